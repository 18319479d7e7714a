/*
 * Runs two request/reply exchanges against a local port, each on a new sender with its own
 * connection. The opcode-3 reply is printed as two 32-digit binary values. The opcode-902 reply is
 * printed as two longs, an int and a byte, read in that order.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class ExemploMio4 {

	public static void main(String[] args) {
		Opcode32bitsSend o32 = new Opcode32bitsSend(3L);
		o32.debug = true;
		o32.setConexao("127.0.0.1", 5000);
		byte [] pacoteMontado = o32.buildFrame();
		o32.send(pacoteMontado);
		byte [] pacoteRecebido = o32.receive();
		o32.close();
		
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(pacoteRecebido);

		// `Long.toBinaryString` drops leading zeros (5 becomes "101"), so its result is passed to
		// `OpcodeUtility.zeros` together with the width 32.
		System.out.println(OpcodeUtility.zeros(Long.toBinaryString(o32rcv.getCampoLong()), 32));
		System.out.println(OpcodeUtility.zeros(Long.toBinaryString(o32rcv.getCampoLong()), 32));

		// A new sender object is built because the first one was already closed.
		o32 = new Opcode32bitsSend(902L);
		o32.debug = true;
		o32.setConexao("127.0.0.1", 5000);
		pacoteMontado = o32.buildFrame();
		o32.send(pacoteMontado);
		pacoteRecebido = o32.receive();
		o32.close();
		
		o32rcv = new Opcode32bitsReceive(pacoteRecebido);
		System.out.println(o32rcv.getCampoLong());
		System.out.println(o32rcv.getCampoLong());
		System.out.println(o32rcv.getCampoInt());
		System.out.println(o32rcv.getCampoByte());
	}
}
