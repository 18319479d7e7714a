/*
 * Connects to a device on port 4091, with the address taken from device.ip. It sends opcode 7000
 * and then opcode 7002, reading one reply after each, and then handles incoming frames without
 * end. Each received frame is printed in hex and, unless it is already an ACK or NACK, answered
 * with an ACK built by the local montaACKNACK32bits. Whenever receive yields null, an opcode 6
 * frame is sent.
 */
package rts;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.nio.ByteBuffer;

public class teste {

	public static void main(String[] args) {

		// conexao
		SocketAgent sa = new SocketAgent();
		sa.debugExcept = true;
		sa.soTimeout = 5000;
		sa.setConexao(System.getProperty("device.ip", "10.5.5.100"), 4091);
		try {
			sa.debug = true;
			Opcode32bitsSend o32 = new Opcode32bitsSend((long) 7000);
			o32.setCampoOpcode((long) 10);
			byte[] snd = o32.buildFrame();
			sa.send(snd);

			sa.receive();
		} catch (Exception e) {
			System.out.println("erro 7000");
			e.printStackTrace();
		}
		try {

			Opcode32bitsSend o32 = new Opcode32bitsSend((long) 7002);

			o32.setCampoOpcode((byte) 1);
			byte[] snd = o32.buildFrame();
			sa.send(snd);

			sa.receive();

		} catch (Exception e) {
			System.out.println("erro 7002");
			e.printStackTrace();
		}

		// The loop has no exit, so only an exception thrown by send or receive ends the program.
		while (true) {
			byte[] rcv = sa.receive();
			if (rcv != null) {
				OpcodeUtility.printByteArray(rcv);
				if (!AckNack.isAckNack(rcv)) {
					// 0b10000000 sets bit 7 of byte 28, which is the ACK bit that
					// AckNack.isAckNack tests.
					byte[] ret = montaACKNACK32bits(rcv, (byte) 0b10000000);
					sa.send(ret);

				}
				continue;
			}
			Opcode32bitsSend o32 = new Opcode32bitsSend((long) 6);
			byte[] snd = o32.buildFrame();
			sa.send(snd);
		}
	}

	// troca origem e destino, seta valueACKNACK no byte 28 e recalcula a soma
	private static byte[] montaACKNACK32bits(byte[] op, byte valueACKNACK) {
		// wrap shares op's array, so the received frame is changed in place; op needs at least 32
		// bytes.
		ByteBuffer bb = ByteBuffer.wrap(op);

		byte[] ipOrigem = new byte[4];
		byte[] ipDestino = new byte[4];
		// substitui origem por destino e vice e versa
		// pega dados da origem
		bb.position(12);
		bb.get(ipOrigem, 0, 4);
		bb.get(ipDestino, 0, 4);
		// substitui
		bb.position(12);
		bb.put(ipDestino, 0, 4);
		bb.put(ipOrigem, 0, 4);

		// seta flag
		bb.put(28, (byte) (bb.get(28) | valueACKNACK)); // seta flag

		bb.position(8);
		bb.putInt(0); // tamanho ACK/NACK

		// calcula soma
		int soma = 0;
		for (int i = 0; i < 32; i++) {
			if (!((i >= 24) && (i <= 27))) {
				soma += (bb.get(i) & 0xFF);
			}

		}
		bb.position(24);
		bb.putInt(soma);
		byte[] ret = new byte[32];
		bb.position(0);
		bb.get(ret, 0, 32);
		return ret;

	}
}
