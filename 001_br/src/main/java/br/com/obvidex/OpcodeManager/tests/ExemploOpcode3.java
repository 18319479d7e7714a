/*
 * Polls a device forever over one open connection. Each round sends an opcode-3 frame and prints
 * the two longs of the reply as 32-digit binary strings labelled INPUTS and OUTPUTS. The loop has
 * no exit, so the process must be stopped from outside.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.net.SocketException;

public class ExemploOpcode3 {

	public static void main(String[] args) throws SocketException, InterruptedException {
		
		SocketAgent sa = new SocketAgent(System.getProperty("device.ip", "10.5.5.100"), 4091);
		sa.debug = true;

		while(true) {
			Opcode32bitsSend o32 = new Opcode32bitsSend(3L);
			byte [] snd = o32.buildFrame();
			sa.send(snd);
			Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(sa.receive());
			System.out.println("INPUTS : "+OpcodeUtility.zeros(Long.toBinaryString(o32rcv.getCampoLong()), 32));
			System.out.println("OUTPUTS : "+OpcodeUtility.zeros(Long.toBinaryString(o32rcv.getCampoLong()), 32));
			
			// Each poll is the round trip plus this 20 ms pause.
			Thread.sleep(20);
		
		}
		
	}

}
