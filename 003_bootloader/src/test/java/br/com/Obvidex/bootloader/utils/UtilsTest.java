/*
 * Tests the Cadastro field checks and LoggerPrinter. Each check runs on its own thread through
 * emThread while the test thread calls dialogo, and the result of that call is kept in a
 * one-element array that the test compares with the expected message. LoggerPrinter writes into
 * two JTextPane instances, a short log and a full log, and the test then reads their text and
 * colour.
 */
package br.com.Obvidex.bootloader.utils;

import static br.com.Obvidex.bootloader.Telas.*;
import static org.junit.Assert.*;

import java.awt.Component;

import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

import org.junit.Test;

public class UtilsTest {

	private static JTextField campo(String nome, String texto) {
		JTextField f = new JTextField(texto);
		f.setName(nome);
		return f;
	}

	/**
	 * Runs regra on a new thread while dialogo(1000) is called here, and keeps that call's result
	 * in mensagem[0]; join waits at most five seconds, and ok[0] stays false if the rule has not
	 * finished by then.
	 */
	private static boolean emThread(java.util.function.BooleanSupplier regra, String[] mensagem) throws Exception {
		boolean[] ok = new boolean[1];
		Thread t = new Thread(() -> ok[0] = regra.getAsBoolean());
		t.start();
		mensagem[0] = dialogo(1000);
		t.join(5000);
		return ok[0];
	}

	@Test
	public void cadastroExigeTodosOsCamposEIpsValidos() throws Exception {
		String[] msg = new String[1];
		assertTrue(emThread(() -> Cadastro.validaCampos(new Component[] { campo("a", "1"), campo("b", "x") }), msg));
		assertNull(msg[0]);
		// A value of only spaces counts as empty, and the message names the field by the name that
		// campo gave it.
		assertFalse(emThread(() -> Cadastro.validaCampos(new Component[] { campo("a", "1"), campo("b", "  ") }), msg));
		assertEquals("Campo obrigatório: b", msg[0]);

		// Both ends of the octet range, 0 and 255, pass.
		assertTrue(emThread(() -> Cadastro.validaIps(new Component[] { campo("ip", "0.0.0.0"), campo("gw", "255.255.255.255") }), msg));
		// Rejected cases are an octet above 255, three or five octets, letters, an empty octet and
		// a negative one, and each gives the same message for field ip.
		for (String invalido : new String[] { "256.1.1.1", "1.1.1", "1.1.1.1.1", "a.b.c.d", "1..1.1", "1.1.1.-1" }) {
			assertFalse(invalido, emThread(() -> Cadastro.validaIps(new Component[] { campo("ip", invalido) }), msg));
			assertEquals("IP inválido: ip", msg[0]);
		}
	}

	@Test
	public void loggerPrinterEscreveUmaLinhaPorFrameEOHexaNoLogCompleto() throws Exception {
		JTextPane log = new JTextPane();
		JTextPane logFull = new JTextPane();
		LoggerPrinter p = new LoggerPrinter(log, logFull);
		p.setIp("127.0.0.1");
		p.setSequence(3);
		p.addField("userId", "11");
		p.addField("sentido", "1", "Entrar");
		p.addField("vazio", "2", "");
		p.setRcv("AA55");
		p.setSnd("BB66");
		p.newLine();

		LoggerPrinter erro = new LoggerPrinter(log, null);
		erro.setError(true);
		erro.setRcv("CC");
		erro.newLine();
		// An empty task goes to naEdt before the panes are read, so the reads below come after it.
		naEdt(() -> {
		});
		String[] linhas = log.getText().split("\n");
		assertEquals(2, linhas.length);
		assertTrue(linhas[0], linhas[0].startsWith("[3] "));
		// An empty description adds nothing after the value, so the vazio field ends as "2 | ".
		assertTrue(linhas[0], linhas[0].endsWith(" 127.0.0.1 - userId: 11 | sentido: 1 Entrar | vazio: 2 | "));
		assertTrue(linhas[1], linhas[1].contains(" ERRO - "));
		// The character two from the end of the text lies in the error line, so this checks that
		// the error line is drawn in red.
		assertEquals(java.awt.Color.RED, StyleConstants.getForeground(log.getStyledDocument().getCharacterElement(log.getText().length() - 2).getAttributes()));
		String full = logFull.getText();
		// Received and sent hex go only to the full log, each on its own line indented by four
		// spaces; the second printer has no full log, so its CC never reaches it.
		assertTrue(full, full.contains("userId: 11") && full.contains("    RCV: AA55\n    SND: BB66\n"));
		assertFalse(full.contains("CC"));
	}
}
