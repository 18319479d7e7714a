/*
 * Sends 100 opcode-1 frames to a local port 100 ms apart without reading any reply, then waits 10
 * s and reads once.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;

import java.net.SocketException;

public class ExemploMio2 {

	public static void main(String[] args) throws SocketException, InterruptedException {
		
		SocketAgent sa = new SocketAgent("127.0.0.1", 5007);
		sa.debug = true;
		for(int i = 0; i<100; i++) {
			Opcode32bitsSend o32 = new Opcode32bitsSend(1L);
			// Cast and suffix pick the field width: long, byte, three longs, byte.
			o32.setCampoOpcode((long) 1);
			o32.setCampoOpcode((byte) 1);
			o32.setCampoOpcode(0l);
			o32.setCampoOpcode(0l);
			o32.setCampoOpcode(0l);
			o32.setCampoOpcode((byte) 0);
			byte[] snd = o32.buildFrame();
			sa.send(snd);
			Thread.sleep(100);
		}
		Thread.sleep(10000);
		sa.receive();
	}
}
