/*
 * Replaces System.out with an autoflushing PrintStream that writes here and splits the bytes into
 * lines at each newline. capturar and restaurar must be called as a pair.
 */
package br.com.obvidex.OpcodeManager.tests;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Lines a program prints on System.out while it runs, each cut at 300 characters. */
public class Saida extends OutputStream {

	public final List<String> linhas = Collections.synchronizedList(new ArrayList<String>());
	private final StringBuilder linha = new StringBuilder();
	private PrintStream anterior;

	public static Saida capturar() {
		Saida s = new Saida();
		s.anterior = System.out;
		System.setOut(new PrintStream(s, true));
		return s;
	}

	public void restaurar() {
		System.setOut(anterior);
	}

	@Override
	public synchronized void write(int b) {
		// Each byte becomes one char, so multi-byte characters are split and a trailing carriage
		// return stays in the line. Text after the last newline is never added.
		if (b == '\n') {
			linhas.add(linha.toString());
			linha.setLength(0);
		} else if (linha.length() < 300)
			linha.append((char) b);
	}

	public long contar(String trecho) {
		// Streaming over a synchronized list requires the caller to hold the list's lock.
		synchronized (linhas) {
			return linhas.stream().filter(l -> l.contains(trecho)).count();
		}
	}

	public String primeira(String trecho) {
		synchronized (linhas) {
			return linhas.stream().filter(l -> l.contains(trecho)).findFirst().orElse(null);
		}
	}
}
