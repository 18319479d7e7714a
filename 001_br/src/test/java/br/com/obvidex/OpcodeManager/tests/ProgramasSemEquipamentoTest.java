/*
 * Runs two programs that need no controller and compares their whole console output.
 */
package br.com.obvidex.OpcodeManager.tests;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ProgramasSemEquipamentoTest {

	/**
	 * Swaps System.out for a buffer and restores it in finally, even if the program throws. The
	 * expected texts end lines with a bare newline, so println must end lines the same way.
	 */
	static String saida(Runnable programa) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			programa.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void test485ImprimeOFrameEOsCamposDaResposta() {
		assertEquals("aa5500000101000001\n10\n6\n76\n77\n", saida(() -> test485.main(new String[0])));
	}

	@Test
	public void testeTimeSomaUmMinuto() {
		assertEquals("teste\n16/07/2010 12:00:07\n16/07/2010 12:01:07\n", saida(() -> testeTime.main(new String[0])));
	}
}
