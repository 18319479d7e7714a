/*
 * Runs offline, with no network. It prints a frame built by `Opcode485Send`, then parses a fixed
 * hex reply with `Opcode485Receive` and prints its first four byte fields, read in sequence.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.constructors.Opcode485Send;
import br.com.obvidex.OpcodeManager.separator.Opcode485Receive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class test485 {

	public static void main(String[] args) {
		Opcode485Send o = new Opcode485Send((byte)1);
		OpcodeUtility.printByteArray(o.buildFrame());
		Opcode485Receive or = new Opcode485Receive(OpcodeUtility.hexStringByteArray("AA55010100810017BA0A064C4D313030204D6966617265205265616465720000"));
		System.out.println(or.getCampoByte());
		System.out.println(or.getCampoByte());
		System.out.println(or.getCampoByte());
		System.out.println(or.getCampoByte());
	}

}
