/*
 * Sends 100000 opcode-1 frames, one per second, opening a new connection for each frame and
 * closing it after reading the reply.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;

public class TestAndre {

	public static void main(String[] args) throws InterruptedException {
		
		for(int i=0; i<100000; i++) {
			Opcode32bitsSend o = new Opcode32bitsSend(1L);
			o.setCampoOpcode((long) 1);
			// Alternates the byte field: 0 on even iterations and 1 on odd ones.
			o.setCampoOpcode((byte) (i%2));
			o.setCampoOpcode(100l);
			o.setCampoOpcode(0l);
			o.setCampoOpcode(0l);
			o.setCampoOpcode((byte) 0);
			byte[] buffer = o.buildFrame();
			o.setConexao(System.getProperty("device.ip", "10.5.5.100"), 4091);
			o.send(buffer);
			o.receive();
			o.close();
			Thread.sleep(1000);
		}
	}
}
