package com.github.pritero.zeromq;

import org.zeromq.ZMQ;

// An interface for outbound message payload objects 
// to implement. This interface specifies a function
// for serializing a message payload to a 0mq socket.
// Messages can optionally include a reply address so they
// respond to another client's request on the 
// ROUTER socket.
public interface OutMessage {
    // A "reply address" is an identifier for the client 
    // we're responding to. If the OutMessage isn't a response
    // to another client, then this method returns null.
    public byte[] getReplyAddress();
    
    // Returns the Payload object backing this OutMessage
    public Payload getMsg(); 

    // Return true if we are responding to a 
    // client (i.e. it's "repliable").
    // False otherwise.
    public boolean isRepliable();

    // Write this message to the given socket
    public void sendMessage(ZMQ.Socket socket);

    // Returns the id of this message
    public byte[] getId();
}
