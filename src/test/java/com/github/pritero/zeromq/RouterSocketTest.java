/*
 * Checks RouterSocket end to end over an in-process transport. A DEALER client with a fixed
 * identity sends one data message and one control message, and the test reads both from inbox. It
 * then puts a reply on outbox and reads its frames back at the client.
 */
package com.github.pritero.zeromq;

import static org.junit.Assert.*;

import org.junit.Test;
import org.zeromq.SocketType;
import org.zeromq.ZContext;

public class RouterSocketTest {
    @Test(timeout = 10000)
    public void routesRequestsControlAndReplies() throws Exception {
        ZContext context = new ZContext();
        var router = context.createSocket(SocketType.ROUTER);
        router.bind("inproc://router");
        var socket = new RouterSocket(router, new PayloadFactory<Payload>() {
            public Payload fromBytes(byte[] bytes) { return () -> bytes; }
            public Class<Payload> getPayloadType() { return Payload.class; }
        });
        var thread = new Thread(socket);
        thread.start();
        var client = context.createSocket(SocketType.DEALER);
        client.setIdentity("client".getBytes());
        client.connect("inproc://router");
        // With a null address this writes delimiter, id and payload; the ROUTER prepends the
        // client identity, which becomes the address.
        socket.fromIdMsg("id".getBytes(), () -> "hi".getBytes()).sendMessage(client);
        client.sendMore("");
        client.send("ping");
        InMessage in = socket.inbox.take();
        assertEquals("client", in.getAddressAsString());
        assertArrayEquals("hi".getBytes(), in.getPayload().toBytes());
        assertThrows(IllegalStateException.class, in::getControlMessage);
        assertArrayEquals("ping".getBytes(), socket.inbox.take().getControlMessage());
        socket.outbox.put(socket.fromIdMsgAddress(in.getId(), () -> "re".getBytes(), in.getAddress()));
        // The ROUTER used the address frame to route, so the client receives only delimiter, id
        // and payload.
        assertEquals("", client.recvStr());
        assertEquals("id", client.recvStr());
        assertEquals("re", client.recvStr());
        // run exits within one receive timeout, so join returns.
        socket.stop();
        thread.join();
        context.close();
    }
}
