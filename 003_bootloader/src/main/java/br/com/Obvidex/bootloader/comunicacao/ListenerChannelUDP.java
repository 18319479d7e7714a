/*
 * Adapts one received datagram and the listener's shared DatagramSocket to ListenerChannel, so
 * replies go back to that datagram's sender.
 */
package br.com.Obvidex.bootloader.comunicacao;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ListenerChannelUDP extends ListenerChannel{
	
	private DatagramSocket datagramSocket = null;
	private DatagramPacket receivePacket = null;
	
	public ListenerChannelUDP(DatagramSocket sUDP, DatagramPacket receivePacket){
		this.datagramSocket = sUDP;
		this.receivePacket = receivePacket ;
		close = true;
	}

	@Override
	public byte[] read() {
		System.out.println("Read ");
		if(receivePacket != null)
			return Arrays.copyOf(receivePacket.getData(), receivePacket.getLength());
		else
			return null;
	}

	@Override
	public void write(byte[] buf) {
		InetAddress IPAddress = receivePacket.getAddress();
		int port = receivePacket.getPort();
		DatagramPacket sendPacket = new DatagramPacket(buf, buf.length, IPAddress, port);
		System.out.println("Write ");
		try {
			datagramSocket.send(sendPacket);
		} catch (IOException ex) {
			Logger.getLogger(ListenerChannelUDP.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Left empty because the socket is shared by every datagram; closing it here would end the
	 * listener's receive loop.
	 */
	@Override
	public void close() {
		
	}

	@Override
	public String getIp() {
		return receivePacket.getAddress().getHostAddress();
	}
	
}
