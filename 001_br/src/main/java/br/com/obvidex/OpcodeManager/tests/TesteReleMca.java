/*
 * Builds one 16-bit ACTING_OUTPUTS frame with a byte, three longs and a byte as its fields. The
 * frame is sent only if the agent reports a live connection.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode16bitsSend;
import br.com.obvidex.OpcodeManager.defines.Opcodes16bits;

public class TesteReleMca {

	public static void main(String[] args) {
		
		Opcode16bitsSend o16 = new Opcode16bitsSend((long) Opcodes16bits.ACTING_OUTPUTS, 0x65L, 0x0001L);
		o16.setCampoOpcode((byte)1);
		o16.setCampoOpcode(100l);
		o16.setCampoOpcode(0l);
		o16.setCampoOpcode(0l);
		o16.setCampoOpcode((byte)0);
		
	SocketAgent sa = new SocketAgent(System.getProperty("device.ip", "10.5.5.105"), 4091);
			 
			sa.debug = true;
			// When the agent is not connected, nothing is sent or closed and the program ends
			// silently.
			if(sa.isConnected()){
				sa.send(o16.buildFrame());
				sa.receive();
				sa.close();
			}
	
	}

}
