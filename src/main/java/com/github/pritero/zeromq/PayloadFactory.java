/*
 * Turns raw bytes into a Payload and reports the Class matching the type parameter.
 */
package com.github.pritero.zeromq;

public interface PayloadFactory<T> {
    public Payload fromBytes(byte[] bytes);
    public Class<T> getPayloadType();
}
