/*
 * Holds one ZeroMQ message in either of two shapes: a data message with id and payload, or a
 * control message with raw bytes. The data shape can be written back onto a socket as multipart
 * frames. Whether address and control are null decides if the message can be replied to and what
 * kind it is.
 */
package com.github.pritero.zeromq;

import java.nio.charset.StandardCharsets;
import org.zeromq.ZMQ;

// Frames: [address][empty delimitor][id][payload bytes] for a data message,
// [address][empty delimitor][control bytes] for a control message.
public record Message(byte[] address, byte[] id, Payload payload, byte[] control)
        implements InMessage, OutMessage {
    public byte[] getAddress() { return address; }
    public byte[] getReplyAddress() { return address; }
    public String getAddressAsString() { return new String(address, StandardCharsets.US_ASCII); }
    public boolean isRepliable() { return address != null; }
    public byte[] getId() { return id; }
    public Payload getPayload() { return payload; }
    public Payload getMsg() { return payload; }
    public boolean isControl() { return control != null; }

    public byte[] getControlMessage() {
        if (control == null) {
            throw new IllegalStateException("not a control message");
        }
        return control;
    }

    public void sendMessage(ZMQ.Socket socket) {
        if (address != null) {
            socket.sendMore(address);
        }
        // The empty delimiter frame is always sent, even with a null address, so the receiving
        // side sees it before the id.
        socket.sendMore(new byte[0]);
        socket.sendMore(id);
        socket.send(payload.toBytes());
    }
}
