/*
 * Checks the static helpers of OpcodeUtility on hand-built arrays: which byte and bit each
 * format's ack test reads, how ACK and NACK replies are built from a request, and the byte, hex,
 * string and IP conversions, including the inputs that throw.
 */
package br.com.obvidex.OpcodeManager;

import static org.junit.Assert.*;

import org.junit.Test;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class OpcodeUtilityTest {

	@Test
	public void ackENackDos32e16bitsEDo485() {
		byte[] f = new byte[32];
		// An all-zero 32-bit frame is not an ack; only bit 7 of byte 28 makes it one, so 0x80
		// passes and 0x40 fails.
		assertFalse(OpcodeUtility.isAck32bits(f));
		f[28] = (byte) 0x80;
		assertTrue(OpcodeUtility.isAck32bits(f));
		f[28] = 0x40;
		assertFalse(OpcodeUtility.isAck32bits(f));

		// The 16-bit test treats bit 6 of byte 20 as the NACK bit, so zeros and 0xBF pass while
		// 0x40 fails.
		assertTrue(OpcodeUtility.isAck16bits(f));
		f[20] = 0x40;
		assertFalse(OpcodeUtility.isAck16bits(f));
		f[20] = (byte) 0xBF;
		assertTrue(OpcodeUtility.isAck16bits(f));

		// rts sees bit 7 (ACK) or bit 6 (NACK) of byte 28 as an answer, not a command
		f[28] = 0x40;
		assertTrue(rts.AckNack.isAckNack(f));
		f[28] = 0;
		assertFalse(rts.AckNack.isAckNack(f));

		assertFalse(OpcodeUtility.isAck485(f));
		f[5] = (byte) 0x81;
		assertTrue(OpcodeUtility.isAck485(f));
	}

	@Test
	public void montaAckDe32bitsTrocaIdsEMarcaBit7() {
		Opcode32bitsSend o = new Opcode32bitsSend(0x54L);
		o.setSourceId(0x0A0B0C0DL);
		o.setCampoOpcode(0x11223344L);
		byte[] req = o.buildFrame();
		// The clone keeps req as built, whatever the method writes into its argument. The reply is
		// only the 32 header bytes, with source and destination swapped, length 0 and 0x80 set in
		// the opcode's top byte.
		byte[] ack = OpcodeUtility.montaACKNACK32bits(req.clone(), (byte) 0x80);
		assertEquals(32, ack.length);
		assertEquals("AA55AA550000000100000000FFFFFFFF0A0B0C0D00000000", OpcodeUtility.byteArrayToHexString(OpcodeUtility.subByteArray(ack, 0, 24)));
		assertEquals("80000054", OpcodeUtility.byteArrayToHexString(OpcodeUtility.subByteArray(ack, 28, 4)));
		int soma = 0;
		for (int i = 0; i < 32; i++)
			if (i < 24 || i > 27)
				soma += ack[i] & 0xFF;
		assertEquals(soma, OpcodeUtility.byteArrayToLong(OpcodeUtility.subByteArray(ack, 24, 4)));
		assertTrue(OpcodeUtility.isAck32bits(ack));

		byte[] nack = OpcodeUtility.montaACKNACK16bits(new byte[26], (byte) 0x40);
		assertFalse(OpcodeUtility.isAck16bits(nack));
		// A 16-bit NACK built on a blank 26-byte frame carries 6 in both two-byte slots, at bytes
		// 8 and 18.
		assertEquals(6, OpcodeUtility.byteArrayToInt(OpcodeUtility.subByteArray(nack, 8, 2)));
		assertEquals(6, OpcodeUtility.byteArrayToInt(OpcodeUtility.subByteArray(nack, 18, 2)));
	}

	@Test
	public void conversoesHexEBytes() {
		byte[] b = OpcodeUtility.hexStringByteArray("0aFF41");
		assertArrayEquals(new byte[] { 0x0A, (byte) 0xFF, 0x41 }, b);
		assertEquals("0AFF41", OpcodeUtility.byteArrayToHexString(b));
		assertEquals("0a-ff-41", OpcodeUtility.formatByteArray(b, "-"));
		assertEquals(0x0AFF41, OpcodeUtility.byteArrayToInt(b));
		assertEquals(0xFFFFFFFFL, OpcodeUtility.byteArrayToLong(new byte[] { -1, -1, -1, -1 }));
		// Only the low two bytes of 0x30102 are kept, so the 03 is dropped.
		assertArrayEquals(new byte[] { 0x01, 0x02 }, OpcodeUtility.toByteArray(0x30102L, 2));
		assertArrayEquals(new byte[] { 0x41, (byte) 0xFF, 0x0A }, OpcodeUtility.byteArrayInvertData(b));
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0, 1, 0, 1 }, OpcodeUtility.byteToArrayBits((byte) 5));
		assertEquals("AB", OpcodeUtility.byteArrayToString(new byte[] { 'A', 'B', 0, 'C' }));
		assertArrayEquals(new byte[] { (byte) 200, 1, 0, 10 }, OpcodeUtility.stringToByteIp("200.1.0.10"));
		try {
			// Start 2 with length 2 runs past the third and last byte.
			OpcodeUtility.subByteArray(b, 2, 2);
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		try {
			OpcodeUtility.hexStringByteArray("ABC");
			fail();
		} catch (StringIndexOutOfBoundsException e) {
		}
	}
}
