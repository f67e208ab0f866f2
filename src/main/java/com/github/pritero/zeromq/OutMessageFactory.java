/*
 * Builds outbound messages either by reading a 0mq socket or from an id and payload, with an
 * optional reply address.
 */
package com.github.pritero.zeromq;

import org.zeromq.ZMQ;

public interface OutMessageFactory {
    public OutMessage fromSocket(ZMQ.Socket socket);
    public OutMessage fromIdMsg(byte[] messageId, Payload msg);
    public OutMessage fromIdMsgAddress(byte[] messageId,
                                       Payload msg,
                                       byte[] replyAddress);
}
