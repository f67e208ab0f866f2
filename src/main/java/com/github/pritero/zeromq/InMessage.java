package com.github.pritero.zeromq;

public interface InMessage {
    public boolean isControl();
    public byte[] getId();
    public Payload getPayload();
    /**
     * IllegalStateException is unchecked, so callers are not forced to catch it.
     */
    public byte[] getControlMessage() throws IllegalStateException;
    // Returns the contents of the first frame (before the delimitor)
    public byte[] getAddress();
    // Returns the contents of the first frame (before the delimitor)
    // interpreted as an ascii string
    public String getAddressAsString();
}
