package rts;

public class AckNack {

	public static boolean isAckNack(byte[] buf) {
		// buf[28] is the top byte of the opcode word: bit 7 marks an ACK and bit 6 a NACK.
		int ACK_NACK_VALUE = (-1073741824);// 1100 0000 0000 0000 0000 0000
											// 0000 0000

		int opcode = (buf[28] & 0xFF) << 24;

		if ((opcode & ACK_NACK_VALUE) != 0)
			return true;

		return false;
	}

}
