/*
 * Tests StringsUtils padding, IP formatting, conversion between bit strings and boolean arrays,
 * accent and symbol removal, joining and one-sided trimming.
 */
package br.com.obvidex.ObvidexUtils.utils;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class StringsUtilsTest {

	@Test
	public void zerosEFormataIp() {
		assertEquals("007", StringsUtils.zeros("7", 3));
		// A value longer than the width is kept whole, not cut.
		assertEquals("1234", StringsUtils.zeros("1234", 3));
		assertEquals("192.168.001.010", StringsUtils.formataIp("192.168.1.10"));
		// Text that is not a dotted IP comes back unchanged.
		assertEquals("sem-ip", StringsUtils.formataIp("sem-ip"));
	}

	@Test
	public void strPadNasDuasDirecoes() {
		assertEquals("005", StringsUtils.strPad("5", 3, "0", 'L'));
		assertEquals("5  ", StringsUtils.strPad("5", 3, " ", 'R'));
		// null is padded as if it were empty.
		assertEquals("00", StringsUtils.strPad(null, 2, "0", 'L'));
		assertEquals("--", StringsUtils.strPad("5", 3, "-", 'X'));
	}

	@Test
	public void bitsIdaEVolta() {
		boolean[] arr = { true, false, false };
		// With the flag set, the bits come out in reverse, so {true,false,false} gives "001".
		assertEquals("100", StringsUtils.boolArrToBinStr(arr, false));
		assertEquals("001", StringsUtils.boolArrToBinStr(arr, true));
		// Reading "001" with the flag set reverses it back into the original array.
		assertArrayEquals(arr, StringsUtils.binStrToBoolArr("001", true));
		// Any character other than '1' reads as false.
		assertArrayEquals(new boolean[] { true, false }, StringsUtils.binStrToBoolArr("1x", false));
	}

	@Test
	public void textos() {
		// Accented letters lose their marks, "à" included, and "!" is dropped.
		assertEquals("Acao Eletrica a", StringsUtils.removeAcentos("Ação Elétrica à!"));
		assertEquals("ddMM", StringsUtils.removeAcentos("dd/MM"));
		// each symbol is removed on its own, not only as part of one fixed sequence
		assertEquals("Preco 50 ", StringsUtils.removeAcentos("Preço 50% *"));
		// Braces, brackets, '=', '~' and '^' are removed.
		assertEquals("xab", StringsUtils.removeAcentos("x={a}[b]~^"));
		// A null element is written as "null", and non-string elements appear as their text.
		assertEquals("a;null;1", StringsUtils.join(Arrays.asList("a", null, 1), ";"));
		assertEquals("", StringsUtils.join(null, ";"));
		// ltrim removes only leading spaces and rtrim only trailing ones.
		assertEquals("a ", StringsUtils.ltrim("  a "));
		assertEquals(" a", StringsUtils.rtrim(" a  "));
	}
}
