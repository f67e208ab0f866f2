/*
 * Contract for building an inbound message by reading it from a 0mq socket.
 */
package com.github.pritero.zeromq;

import org.zeromq.ZMQ;

public interface InMessageFactory {
    public InMessage fromSocket(ZMQ.Socket socket);
}
