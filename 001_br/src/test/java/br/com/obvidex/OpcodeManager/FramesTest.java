/*
 * Builds frames in the three formats, checks their bytes and reads them back with the receive
 * classes. Fields are appended in call order after a fixed header, and each receive object reads
 * them through a cursor, so the gets must follow the order and widths the fields were set with.
 */
package br.com.obvidex.OpcodeManager;

import static org.junit.Assert.*;

import org.junit.Test;

import br.com.obvidex.OpcodeManager.constructors.Opcode16bitsSend;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.constructors.Opcode485Send;
import br.com.obvidex.OpcodeManager.separator.Opcode16bitsReceive;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.separator.Opcode485Receive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class FramesTest {

	/**
	 * Sums the unsigned bytes outside the inclusive range de..ate; soma(f, 24, 27) leaves out the
	 * checksum's own four bytes in a 32-bit frame.
	 */
	private static int soma(byte[] b, int de, int ate) {
		int s = 0;
		for (int i = 0; i < b.length; i++)
			if (i < de || i > ate)
				s += b[i] & 0xFF;
		return s;
	}

	@Test
	public void frame32bitsIdaEVolta() {
		Opcode32bitsSend o = new Opcode32bitsSend(25L, (byte) 3);
		o.setSourceId(0x01020304L);
		o.setCampoOpcode((byte) -5);
		o.setCampoOpcode(513);
		o.setCampoOpcode(0xC0A80110L);
		o.setCampoOpcode(OpcodeUtility.stringToByteIp("200.1.2.3"));
		o.setCampoString("MIO", 8);
		o.setCampoOpcode(true);
		byte[] f = o.buildFrame();
		// 32 header bytes, then byte 1, int 2, long 4, IP 4, string 8 and boolean 1; those 20 data
		// bytes show as 00000014 in header bytes 8-11.
		assertEquals(32 + 1 + 2 + 4 + 4 + 8 + 1, f.length);
		// A second buildFrame gives the same bytes, so building does not consume the collected
		// fields.
		assertArrayEquals(o.buildFrame(), f);
		// Bytes 0-3 are the marker, 4-7 the value 1, 8-11 the data length, 12-15 the source id,
		// 16-19 FFFFFFFF and 20-23 the app mode 3; the checksum sits at 24-27 and the opcode at
		// 28-31.
		assertEquals("AA55AA55000000010000001401020304FFFFFFFF00000003", OpcodeUtility.byteArrayToHexString(OpcodeUtility.subByteArray(f, 0, 24)));

		Opcode32bitsReceive r = new Opcode32bitsReceive(f);
		// Element 6 of getFrame is the checksum, the part that follows the six header parts listed
		// above.
		assertEquals(soma(f, 24, 27), OpcodeUtility.byteArrayToLong(r.getFrame().get(6)));
		assertEquals(25, r.getOpcode());
		assertEquals(25, r.getOpcodeSent());
		assertEquals(-5, r.getCampoByte());
		assertEquals(513, r.getCampoInt());
		assertEquals(0xC0A80110L, r.getCampoLong());
		assertEquals("200.1.2.3", r.getCampoIp());
		assertEquals("MIO", r.getString(8));
		assertEquals(1, r.getCampoByte());
		// Fields are counted from 1 whatever the cursor has reached: -5, then 513 as 02 01.
		assertArrayEquals(new byte[] { -5, 2, 1 }, r.getNCamposOpcode(1, 2));

		// the app mode set after construction goes into the frame
		o.setAppMode((byte) 5);
		assertEquals(5, o.buildFrame()[23]);
	}

	@Test
	public void frame16bitsEOpcodeComponenteEndereco() {
		Opcode16bitsSend o = new Opcode16bitsSend(51L, 203L, 65000L);
		o.setSourceId(7);
		o.setCampoOpcode((byte) 2);
		o.setCampoOpcode(0x01020304L);
		o.setCampoString("ABCD", 4);
		o.setCampoSenha("1234");
		byte[] f = o.buildFrame();
		assertEquals(26 + 1 + 4 + 4 + 4, f.length);
		// Bytes 0-3 are AAAA0101, then the source id 7 fills bytes 4-7.
		assertEquals("AAAA010100000007", OpcodeUtility.byteArrayToHexString(OpcodeUtility.subByteArray(f, 0, 8)));
		// the reply carries the request's header and its own data after byte 26
		byte[] resposta = new byte[30];
		System.arraycopy(f, 0, resposta, 0, 26);
		System.arraycopy(new byte[] { 9, 8, 7, 6 }, 0, resposta, 26, 4);
		Opcode16bitsReceive r = new Opcode16bitsReceive(resposta);
		assertEquals(51, r.getOpcode());
		assertEquals(203, r.getComponente());
		assertEquals(65000, r.getEndereco());
		assertEquals(0x09080706L, r.getCampoLong());
		// For 16-bit receives, fields 1 and 2 are the header's opcode 51 and componente 203, two
		// bytes each.
		assertArrayEquals(new byte[] { 0, 51, 0, (byte) 203 }, r.getNCamposOpcode(1, 2));
		// Data starts at byte 26; the 4-byte string at 31-34 keeps only "ABC" of "ABCD".
		assertEquals("ABC", OpcodeUtility.byteArrayToString(OpcodeUtility.subByteArray(f, 31, 4)));
		// The four password digits fill the last two bytes, one digit per nibble, and the bytes
		// before them are FF.
		assertEquals("FFFF1234", OpcodeUtility.byteArrayToHexString(OpcodeUtility.subByteArray(f, 35, 4)));
	}

	@Test
	public void frame485TamanhoEChecksumDeOitoBits() {
		Opcode485Send o = new Opcode485Send((byte) 0x10);
		o.setCampoOpcode(0xFFFFFFFFL);
		o.setCampoOpcode((byte) 0x20);
		byte[] f = o.buildFrame();
		// Byte 5 holds the 0x10 from the constructor, byte 7 the data length 5 and byte 8 the
		// checksum, followed by the 5 data bytes.
		assertEquals("AA5500000110000531" + "FFFFFFFF20", OpcodeUtility.byteArrayToHexString(f));
		// The checksum is the low 8 bits of the sum of all other bytes:
		// 0xAA+0x55+0x01+0x10+0x05+4*0xFF+0x20 = 1329, and 1329 & 0xFF = 0x31.
		assertEquals(soma(f, 8, 8) & 0xFF, f[8] & 0xFF);

		// a reply to opcode 1: its opcode byte 5 carries the ack bit
		byte[] resposta = OpcodeUtility.hexStringByteArray("AA55010100810017BA0A064C4D3130300000");
		assertTrue(o.isAck(resposta));
		assertFalse(o.isAck(OpcodeUtility.hexStringByteArray("AA5501010001000000")));
		Opcode485Receive r = new Opcode485Receive(resposta);
		assertEquals(0x81, r.getOpcode());
		assertEquals(10, r.getCampoByte());
		// getOpcode does not move the cursor, so the next field read is still 6.
		assertEquals(0x81, r.getOpcode());
		assertEquals(6, r.getCampoByte());
		assertEquals("LM100", r.getString(6));
		// getCampoOpcode counts fields from 0 while getNCamposOpcode counts from 1; both start at
		// the byte 10 here.
		assertArrayEquals(new byte[] { 10 }, r.getCampoOpcode(0));
		assertArrayEquals(new byte[] { 10, 6 }, r.getNCamposOpcode(1, 2));
	}
}
