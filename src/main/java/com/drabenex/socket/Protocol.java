package com.drabenex.socket;

/**
 * Turns the socket's text and binary frames into packets and back.
 */
public interface Protocol {

    Packet<String> adaptString(String txtPacket) throws Exception;

    Packet<byte[]> adaptBinary(byte[] binPacket) throws Exception;

    String adaptTextPacket(Packet<String> packet) throws Exception;

    byte[] adaptBinaryPacket(Packet<byte[]> packet) throws Exception;
}
