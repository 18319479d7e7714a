/*
 * Opens a connection, sends one opcode-900 frame and closes without reading a reply, 10000 times,
 * using a new sender each time.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;

public class testeSocket {

	public static void main(String[] args) {
		for(int i = 0; i<10000; i++) {
			Opcode32bitsSend ops = new Opcode32bitsSend(900L);
			byte[] snd = ops.buildFrame();
			ops.setConexao(System.getProperty("device.ip", "10.5.5.100"), 4091);
			ops.send(snd);
			ops.close();
		}
	}
}
