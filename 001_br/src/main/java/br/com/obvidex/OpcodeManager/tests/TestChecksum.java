/*
 * Builds an opcode-35 frame with the two-argument constructor and extra byte 1, sends it, and
 * dumps the raw reply bytes. The frame is built before `setConexao` is called.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class TestChecksum {

	public static void main(String[] args) {
		Opcode32bitsSend o32 = new Opcode32bitsSend(35L, (byte) 1);
		o32.debug = true;
		byte [] pacoteMontado = o32.buildFrame();
		o32.setConexao(System.getProperty("device.ip", "10.5.5.97"), 4091);
		o32.send(pacoteMontado);
		byte [] pacoteRecebido = o32.receive();
		o32.close();
		
		OpcodeUtility.printByteArray(pacoteRecebido);
	}
}
