/*
 * Repeats a fixed exchange sequence forever until a reply is too short. Each round sends two
 * hard-coded frames on one connection, closes it, and reopens the same agent with `setConexao`. It
 * then sends three frames and closes again. Every reply goes through `testSize`, which ends the
 * process with status 1 on the first short reply.
 */
package br.com.obvidex.OpcodeManager.tests;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class TestMap {

	public static void main(String[] args) {
		while (true) {
			SocketAgent sa = new SocketAgent(System.getProperty("device.ip", "10.5.5.78"), 4091);
			sa.debug = true;
			byte[] snd = OpcodeUtility.hexStringByteArray("AA55AA55000000010000000000000000FFFFFFFF000000010000061F00000023");
			sa.send(snd);
			testSize(sa.receive());

			snd = OpcodeUtility.hexStringByteArray("AA55AA55000000010000000000000000FFFFFFFF00000001000006290000002D");
			sa.send(snd);
			testSize(sa.receive());
			sa.close();

			// Reopens the closed agent instead of creating a new one, so this path exercises
			// reconnecting an existing agent.
			sa.setConexao(System.getProperty("device.ip", "10.5.5.78"), 4091);
			snd = OpcodeUtility.hexStringByteArray("AA55AA55000000010000000600000000FFFFFFFF000000010000068A000000221E0810111807");
			sa.send(snd);
			testSize(sa.receive());

			snd = OpcodeUtility.hexStringByteArray("AA55AA55000000010000000000000000FFFFFFFF000000010000061F00000023");
			sa.send(snd);
			testSize(sa.receive());

			snd = OpcodeUtility.hexStringByteArray("AA55AA55000000010000000000000000FFFFFFFF00000001000006290000002D");
			sa.send(snd);
			testSize(sa.receive());

			sa.close();
			// Waits 1 ms between rounds; an interruption is ignored.
			try {
				Thread.sleep(1);
			} catch (Exception e) {
				
			}
		}
	}

	/**
	 * Called right after every `receive` in `main`.
	 */
	public static void testSize(byte [] buffer) {
		// A null reply passes this check. Only a non-null reply under 32 bytes ends the process,
		// and it exits with status 1.
		if (buffer!=null && buffer.length<32) {
			System.err.println("ERRO");
			System.exit(1);
		}
	}
}
