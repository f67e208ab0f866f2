package com.github.pritero.zeromq;

// An interface for message payloads to be sent over 0mq sockets
public interface Payload {
    public byte[] toBytes();
}
