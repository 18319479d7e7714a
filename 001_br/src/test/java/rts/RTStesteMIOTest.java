/*
 * Runs RTStesteMIO in its own thread against a local Controlador and waits until it has sent two
 * acks with source FFFFFFFF and destination 0. It then stops the controller and expects the
 * program to end, with at least two acks of opcode 0x54 and only daemon CountDownTimer threads
 * left.
 */
package rts;

import static org.junit.Assert.*;

import org.junit.Test;

import br.com.obvidex.OpcodeManager.tests.Saida;
import stubs.Controlador;

public class RTStesteMIOTest {

	@Test
	public void reconheceOsKeepAlivesETerminaQuandoAConexaoTermina() throws Exception {
		System.setProperty("device.ip", "127.0.0.1");
		Controlador controlador = new Controlador(0.3);
		controlador.escutar(4091);
		Saida saida = Saida.capturar();
		Thread programa = new Thread(() -> RTStesteMIO.main(null));
		try {
			programa.start();
			long limite = System.currentTimeMillis() + 10000;
			while (saida.contar("SND : AA55AA550000000100000000FFFFFFFF00000000") < 2 && System.currentTimeMillis() < limite)
				Thread.sleep(50);
			controlador.parar();
			programa.join(10000);
		} finally {
			saida.restaurar();
			controlador.parar();
		}
		assertTrue(saida.contar("80000054") >= 2);
		assertFalse(programa.isAlive());
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof CountDownTimer)
				assertTrue(t.isDaemon());
	}
}
