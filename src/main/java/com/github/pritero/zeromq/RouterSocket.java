/*
 * Drives a ROUTER socket from one thread: run loops until stop, turning each received frame
 * sequence into a Message on inbox and then draining outbox onto the socket. Other threads reach
 * it only through the two queues and the volatile running flag. It also builds outgoing Messages
 * with or without a reply address.
 */
package com.github.pritero.zeromq;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.zeromq.ZMQ;

// Runs a ROUTER socket on a thread: received messages go on inbox, those on outbox
// are sent. Both message factories too.
public class RouterSocket implements AsyncRouterSocket, InMessageFactory, OutMessageFactory {
    public final BlockingQueue<InMessage> inbox = new LinkedBlockingQueue<>();
    public final BlockingQueue<OutMessage> outbox = new LinkedBlockingQueue<>();
    private final ZMQ.Socket socket;
    private final PayloadFactory<?> payloads;
    private volatile boolean running = true;

    public RouterSocket(ZMQ.Socket socket, PayloadFactory<?> payloads) {
        this.socket = socket;
        this.payloads = payloads;
    }

    public void run() {
        // The 10 ms receive timeout makes recv return null when idle, so the loop still drains
        // outbox and rechecks running.
        socket.setReceiveTimeOut(10);
        while (running) {
            Message in = fromSocket(socket);
            if (in != null) {
                inbox.add(in);
            }
            for (OutMessage out; (out = outbox.poll()) != null; ) {
                out.sendMessage(socket);
            }
        }
    }

    public void stop() {
        running = false;
    }

    public Message fromSocket(ZMQ.Socket socket) {
        byte[] address = socket.recv();
        if (address == null) {
            return null;
        }
        // Reads and drops the empty delimiter frame.
        socket.recv();
        byte[] frame = socket.recv();
        // If the frame after the delimiter was the last one, it holds control bytes; otherwise it
        // is the id and the next frame is the payload.
        if (!socket.hasReceiveMore()) {
            return new Message(address, null, null, frame);
        }
        return new Message(address, frame, payloads.fromBytes(socket.recv()), null);
    }

    public Message fromIdMsg(byte[] messageId, Payload msg) {
        return new Message(null, messageId, msg, null);
    }

    public Message fromIdMsgAddress(byte[] messageId, Payload msg, byte[] replyAddress) {
        return new Message(replyAddress, messageId, msg, null);
    }
}
