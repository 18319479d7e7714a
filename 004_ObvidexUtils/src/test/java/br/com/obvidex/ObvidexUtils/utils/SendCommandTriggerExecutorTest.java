/*
 * Checks that sendEventTrigger connects to a loopback service on port 4043 and sends a timestamp
 * in milliseconds followed by its three int arguments, which comes to 8 + 3×4 = 20 bytes, and then
 * closes the stream.
 */
package br.com.obvidex.ObvidexUtils.utils;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SendCommandTriggerExecutorTest {

	@Test
	public void enviaUmFrameDeVinteBytesAoServicoLocal() throws Exception {
		// The port is fixed, so the test fails if something else already holds 4043.
		try (ServerSocket server = new ServerSocket(4043, 1, InetAddress.getLoopbackAddress())) {
			long antes = System.currentTimeMillis();
			Thread t = new Thread(() -> SendCommandTriggerExecutor.sendEventTrigger(7, 300, 12));
			t.start();
			try (Socket s = server.accept()) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				long hora = in.readLong();
				assertTrue(hora >= antes && hora <= System.currentTimeMillis());
				assertEquals(7, in.readInt());
				assertEquals(300, in.readInt());
				assertEquals(12, in.readInt());
				// -1 shows the sender closed the stream after exactly those 20 bytes.
				assertEquals(-1, in.read());
			}
			t.join();
		}
	}
}
