/*
 * Adapts one accepted TCP SocketChannel to ListenerChannel: read() fills the ByteBuffer b once and
 * returns the bytes received, write() sends a whole array, and close() closes the channel.
 */
package br.com.Obvidex.bootloader.comunicacao;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ListenerChannelTCP extends ListenerChannel {
	private SocketChannel s;
	private ByteBuffer b;
	
	public ListenerChannelTCP(SocketChannel s) {
		this.s = s;
	}	
	
	/**
	 * b must be set through setB before the first read; one read may return part of a frame or
	 * several frames, as TCP keeps no message boundaries.
	 */
	public byte[] read(){
		b.clear();
		try {
			int numBytesRead = s.read(b);
			// -1 means the peer closed its side; the channel is closed and null is returned, the
			// same null an IOException yields.
			if (numBytesRead == -1) {
				s.finishConnect();
				s.close();
				return null;
			}
			byte[] buf = new byte[numBytesRead];
			b.flip();
			b.get(buf, 0, numBytesRead);
			ByteBuffer buffer3 = ByteBuffer.wrap(buf);
			buffer3.flip();
			return buf;
		} catch (IOException ex) {
			Logger.getLogger(ListenerChannelTCP.class.getName()).log(Level.SEVERE, null, ex);
			return null;
		}
	}

	@Override
	public void write(byte[] buf) {
			try {
				s.write((ByteBuffer.wrap(buf)));
			} catch (IOException ex) {
				Logger.getLogger(ListenerChannelTCP.class.getName()).log(Level.SEVERE, null, ex);
			}
	}

	@Override
	public void close() {
		try {
			s.finishConnect();
			s.close();
		} catch (IOException ex) {
			Logger.getLogger(ListenerChannelTCP.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	public ByteBuffer getB() {
		return b;
	}

	public void setB(ByteBuffer b) {
		this.b = b;
	}

	@Override
	public String getIp() {
		return s.socket().getInetAddress().getHostAddress();
	}	
	
}
