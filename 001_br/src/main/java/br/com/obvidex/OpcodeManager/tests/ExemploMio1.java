/*
 * Sends one opcode-25 frame through the sender's own connection, reads the reply and decodes it in
 * order. The decoding prints three IP fields and a 32-byte string and skips the other scalar
 * fields.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class ExemploMio1 {

	public static void main(String[] args) {

		Opcode32bitsSend o32 = new Opcode32bitsSend(25L);
		o32.debug = true;
		o32.setConexao(System.getProperty("device.ip", "10.5.5.95"), 4091);
		byte [] pacoteMontado = o32.buildFrame();
		o32.send(pacoteMontado);
		byte [] pacoteRecebido = o32.receive();
		o32.close();
		
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(pacoteRecebido);
		// Reads without printing still advance the reader, so these calls keep the later fields
		// aligned.
		o32rcv.getCampoByte();
		System.out.println(o32rcv.getCampoIp());
		System.out.println(o32rcv.getCampoIp());
		System.out.println(o32rcv.getCampoIp());
		o32rcv.getCampoInt();
		System.err.println(o32rcv.getString(32));
		o32rcv.getCampoInt();
		o32rcv.getCampoLong();
		
		// The same field group is requested twice: once formatted with "-" separators and once
		// printed raw.
		System.out.println(OpcodeUtility.formatByteArray(o32rcv.getNCamposOpcode(7, 8), "-"));

		OpcodeUtility.printByteArray(o32rcv.getNCamposOpcode(7, 8));
	}
}
