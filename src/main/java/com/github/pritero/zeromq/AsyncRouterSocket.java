/*
 * Contract for a router socket that runs as a Runnable and can be halted through stop().
 */
package com.github.pritero.zeromq;

public interface AsyncRouterSocket extends Runnable {
    public void stop();
}
