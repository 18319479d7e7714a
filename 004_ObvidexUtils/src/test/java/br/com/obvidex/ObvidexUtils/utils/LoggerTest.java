/*
 * Tests the Logger line formats by capturing standard output. capture swaps System.out for a
 * buffer and silences System.err while the logging call runs, then puts both back. Each case
 * checks the numeric code and the fields of one log call, and error logging is also checked for
 * the day's error file.
 */
package br.com.obvidex.ObvidexUtils.utils;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class LoggerTest {

	/**
	 * The finally block restores both streams even when r throws, so later tests still print
	 * normally.
	 */
	private String capture(Runnable r) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		System.setErr(new PrintStream(new ByteArrayOutputStream(), true));
		try {
			r.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buf.toString();
	}

	@Test
	public void linhaDeComunicacaoTemCodigoIpPortaEComandoFormatados() {
		String s = capture(() -> Logger.logComunicacao("Cls", "10.5.5.7", "80", "MAP", "7", "id", "SND", "AA55"));
		// The IP octets are padded to three digits, the port to six and the "7" to three, and
		// communication lines carry code 100.
		assertTrue(s, s.matches("(?s)\\[\\d{4}\\]: \\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\| 100 \\| Cls \\| 010\\.005\\.005\\.007 \\| 000080 \\| MAP \\| 007 \\| id \\| SND \\| AA55\\s*"));
		s = capture(() -> Logger.logSchedulerProcess("RUN", 3, null));
		assertTrue(s, s.trim().endsWith("| 500 | RUN | Agendamento id:3"));
		s = capture(() -> Logger.logProcesso("msg"));
		// logProcesso names the calling class and method, which here is the lambda's generated
		// name.
		assertTrue(s, s.trim().endsWith("| 200 | LoggerTest | lambda$linhaDeComunicacaoTemCodigoIpPortaEComandoFormatados$2 | msg"));
	}

	@Test
	public void erroDesconhecidoGravaArquivoDoDiaEErroConhecidoNao() throws Exception {
		// The day's error file sits in the working directory and is deleted first, so whether it
		// exists reflects only this test.
		File f = new File("error." + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log");
		f.delete();
		String s = capture(() -> Logger.logErroIdentificado("conhecido", new Exception("a")));
		assertTrue(s, s.contains("| 300 |") && s.contains("| conhecido | a"));
		// An identified error (code 300) is printed but writes no file.
		assertFalse(f.exists());
		s = capture(() -> Logger.logErro("falhou", new IllegalStateException("b", new Exception("causa"))));
		// An unidentified error (code 301) prints the message, the exception's message and its
		// cause's message.
		assertTrue(s, s.contains("| 301 |") && s.contains("| falhou | b | causa"));
		String conteudo = new String(Files.readAllBytes(f.toPath()));
		assertTrue(conteudo, conteudo.contains("| LoggerTest |") && conteudo.contains("| falhou | b | causa"));
		// The file also holds the exception's class and message.
		assertTrue(conteudo.contains("java.lang.IllegalStateException: b"));
		f.delete();
	}
}
