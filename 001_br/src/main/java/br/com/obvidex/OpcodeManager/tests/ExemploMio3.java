/*
 * Sends one opcode-1 frame with the same field layout as `ExemploMio2`, but with 0 in the byte
 * field. It connects through `device.ip` and reads the reply without using it.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;

public class ExemploMio3 {

	public static void main(String[] args) {
		
		Opcode32bitsSend o32 = new Opcode32bitsSend(1L);
		o32.debug = true;
		o32.setCampoOpcode((long) 1);
		o32.setCampoOpcode((byte) 0);
		o32.setCampoOpcode(0l);
		o32.setCampoOpcode(0l);
		o32.setCampoOpcode(0l);
		o32.setCampoOpcode((byte) 0);
		o32.setConexao(System.getProperty("device.ip", "10.5.5.100"), 4091);
		o32.send(o32.buildFrame());
		o32.receive();
		o32.close();
	}
}
