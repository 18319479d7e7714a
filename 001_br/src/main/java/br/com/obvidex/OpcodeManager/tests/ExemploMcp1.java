/*
 * Load-tests a device by starting five threads that run at the same time. Each thread opens its
 * own connection to `device.ip` on port 4091 and sends 10000 opcode-3 frames, reading one reply
 * after each.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;

public class ExemploMcp1 {
	
	public static void main(String[] args) {
		ExemploMcp1 e = new ExemploMcp1();
		e.runThreads();
	}
	public void runThreads() {
		MIO m1 = new MIO();
		m1.start();
		MIO m2 = new MIO();
		m2.start();
		MIO m3 = new MIO();
		m3.start();
		MIO m4 = new MIO();
		m4.start();
		MIO m5 = new MIO();
		m5.start();
	}
	/**
	 * Declared as an inner, non-static class, so it needs an enclosing `ExemploMcp1` instance.
	 * Threads share no state, and each one swallows its own errors without logging them.
	 */
	public class MIO extends Thread {
		@Override
		public void run() {
			SocketAgent sa = new SocketAgent(System.getProperty("device.ip", "10.5.5.154"), 4091);
			for (int i = 0; i < 10000; i++) {
				try {
					sa.debug = true;
					Opcode32bitsSend o32 = new Opcode32bitsSend(3L);
					byte [] snd = o32.buildFrame();
					sa.send(snd);
					sa.receive();
				} catch (Exception e) {
					
				}
			}
			sa.close();
		}
	}

}
