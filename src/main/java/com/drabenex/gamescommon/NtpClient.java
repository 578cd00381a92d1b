/*
 * Asks an NTP server for the current time over UDP port 123, converts its 64-bit timestamp to Java
 * epoch milliseconds and keeps the last result.
 */
package com.drabenex.gamescommon;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class NtpClient {
	private long lastNetworkTime;
	
	public long requestTime(String ntpServer, int timeout) throws IOException{
		DatagramSocket ntpSocket = new DatagramSocket();
		try {
		ntpSocket.setSoTimeout(timeout);
		InetAddress ip = InetAddress.getByName(ntpServer);
		byte[] requestBuffer = new byte[48];
		DatagramPacket request = new DatagramPacket(requestBuffer, requestBuffer.length, ip, 123);
		// Leap indicator 0, version 3, mode 3 (client)
		requestBuffer[0] = 0x1B;
		// Zeros the eight bytes at offsets 40 to 47 of the 48-byte request; the others are still
		// zero from allocation.
		clearBytes(requestBuffer, 40);
		ntpSocket.send(request);
		
		// The reply overwrites the request buffer in place; receive blocks until it arrives or the
		// timeout throws.
		DatagramPacket response = new DatagramPacket(requestBuffer, requestBuffer.length);
		ntpSocket.receive(response);
		ntpSocket.close();

		this.lastNetworkTime = readTimestampMillis(requestBuffer, 32);
		
		return this.lastNetworkTime;
		} finally {
			ntpSocket.close();
		}
	}
	
    /**
     * Reads four bytes as a big-endian unsigned 32-bit value; each signed byte maps to 0..255,
     * e.g. byte -1 gives (-1 & 0x7F) + 0x80 = 255.
     */
    private long readUnsignedInt(byte[] buffer, int pos) {
    	int v0 = buffer[pos], v1 = buffer[pos + 1], v2 = buffer[pos + 2], v3 = buffer[pos + 3];
        v0 = (v0&0x80) == 0x80 ? (v0&0x7F) + 0x80 : v0;
        v1 = (v1&0x80) == 0x80 ? (v1&0x7F) + 0x80 : v1;
        v2 = (v2&0x80) == 0x80 ? (v2&0x7F) + 0x80 : v2;
        v3 = (v3&0x80) == 0x80 ? (v3&0x7F) + 0x80 : v3;
        return ((long)v0 << 24)
                  + ((long)v1 << 16)
                  + ((long)v2 << 8)
                  + (long)v3;
    }
    
    /**
     * The fraction counts units of 2^-32 seconds, so 0x80000000 adds 500 ms.
     */
    private long readTimestampMillis(byte[] buffer, int pos){
    	long seconds = readUnsignedInt(buffer, pos);
    	long fraction = readUnsignedInt(buffer, pos + 4);
    	// NTP seconds count from 1900, Java time from 1970
    	return (seconds - 2208988800L) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private void clearBytes(byte arr[], int start) {
        for (int i=start; i<start+8; ++i) arr[i] = 0;
    }
}
