/*
 * Opens a TCP connection to a fixed local port, writes one 20-byte big-endian record (8-byte
 * current millis, then the three ints in argument order) and closes; IOExceptions are printed and
 * swallowed.
 */
package br.com.obvidex.ObvidexUtils.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

public class SendCommandTriggerExecutor {

	private static final String HOST_SERVICE_TRIGGER = "localhost";
	private static final int PORT_SERVICE_TRIGGER = 4043;

	public static void sendEventTrigger(int typeOcurrence, int typeEvent, int idEquipament) {
		try (Socket socket = new Socket()) {
			// Reads time out after 10 s and connect after 5 s.
			socket.setSoTimeout(10000);
			socket.setTcpNoDelay(false);
			socket.connect(new InetSocketAddress(HOST_SERVICE_TRIGGER, PORT_SERVICE_TRIGGER), 5000);

			OutputStream outputStream = socket.getOutputStream();

			ByteBuffer bt = ByteBuffer.allocate(1000);

			bt.putLong(System.currentTimeMillis()); //TIME
			bt.putInt(typeOcurrence); //CODE_OCURRENCE
			bt.putInt(typeEvent); //TYPE_EVENT
			bt.putInt(idEquipament); //ID_CLIENT

			// Position is 20 after the four puts; absolute get(i) copies without moving it.
			byte[] bits = new byte[bt.position()];

			for(int i = 0; i < bt.position(); i++) {
				bits[i] = bt.get(i);
			}

			outputStream.write(bits);

			outputStream.flush();

			outputStream.close();

			socket.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
