/*
 * Builds frames with the TIB, MAP and Mio static builders from semicolon-separated data and reads
 * each back with Opcode32bitsReceive. Each getter call moves on to the next field, so the
 * assertions must follow the frame's field order.
 */
package br.com.Obvidex.bootloader.model;

import static org.junit.Assert.*;

import org.junit.Test;

import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;

/** The static frame builders that no window calls, read back field by field. */
public class ConstrutoresDeFramesTest {

	private static Command comando(String dados) {
		Command cmd = new Command();
		cmd.setDados(dados);
		return cmd;
	}

	@Test
	public void tibConfiguraRelogioEHost() {
		// Six values come back as six bytes in the given order; with only two values the builder
		// returns null.
		Opcode32bitsReceive r = new Opcode32bitsReceive(TIBCommand.configurarRelogio(comando("13;45;10;17;12;26")));
		assertEquals(0x22, r.getOpcode());
		assertArrayEquals(new byte[] { 13, 45, 10, 17, 12, 26 },
				new byte[] { r.getCampoByte(), r.getCampoByte(), r.getCampoByte(), r.getCampoByte(), r.getCampoByte(), r.getCampoByte() });
		assertNull(TIBCommand.configurarRelogio(comando("13;45")));

		r = new Opcode32bitsReceive(TIBCommand.sendHost(comando("2;1;1;192.168.0.9;5090")));
		assertEquals(2, r.getCampoLong());
		assertEquals(1, r.getCampoByte());
		assertEquals(1, r.getCampoByte());
		assertEquals("192.168.0.9", r.getCampoIp());
		// Reads and drops a string 36 long, so the next read lands on the port.
		r.getString(36);
		assertEquals(5090, r.getCampoInt());
	}

	@Test
	public void mapTempoLigaDesliga() {
		Opcode32bitsReceive r = new Opcode32bitsReceive(MAPCommand.sendTempoOnOff(comando("70000;300")));
		assertEquals(6, r.getOpcode());
		assertEquals(70000, r.getCampoLong());
		assertEquals(300, r.getCampoLong());
		assertNull(MAPCommand.sendTempoOnOff(comando("1")));
		// The builder returns null both for too few values and for a value that is not a number.
		assertNull(MAPCommand.sendTempoOnOff(comando("x;1")));
	}

	@Test
	public void mioBacnet() {
		Opcode32bitsReceive r = new Opcode32bitsReceive(MioCommand.configureDeviceBacnet(comando("CENTRAL;123;1")));
		assertEquals(3002, r.getOpcode());
		assertEquals("CENTRAL", r.getString(32));
		assertEquals(123, r.getCampoLong());
		assertEquals(1, r.getCampoByte());
		r = new Opcode32bitsReceive(MioCommand.configureInputOutputBacnet(comando("2;5;PORTA 1")));
		assertEquals(3100, r.getOpcode());
		assertEquals(2, r.getCampoByte());
		assertEquals(5, r.getCampoByte());
		assertEquals("PORTA 1", r.getString(28));
		// A single value makes configureIpBacnet return null.
		assertNull(MioCommand.configureIpBacnet(comando("47808")));
	}
}
