package rts;

public class AckNack {

	public static boolean isAckNack(byte[] buf) {
		// buf[28] is sign-extended, so the mask matches only when bit 7 of that byte is set.
		int ACK_NACK_VALUE = (-1073741824);// 1100 0000 0000 0000 0000 0000
											// 0000 0000

		int opcode = buf[28];

		if ((opcode & ACK_NACK_VALUE) != 0)
			return true;

		return false;
	}

}
