/*
 * Exercises the event listeners of Principal and of its AbaListenerGSM tab over loopback. abrir
 * finds a free port, and each test starts a listener on it over TCP (cmbTipoServidor index 0) or
 * UDP (index 1). Tests send frames built by frame from an opcode and a hex payload, and check each
 * reply with OpcodeUtility and Opcode32bitsReceive. Decoded text is checked in txtLogListener, raw
 * RCV and SND lines in LogFullListener, and for GSM in the tab's log and in what is printed to
 * System.out. UDP tests end by binding the port again to show the listener released it.
 */
package br.com.Obvidex.bootloader.principal;

import static br.com.Obvidex.bootloader.Telas.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import br.com.Obvidex.bootloader.novasTelas.AbaListenerGSM;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

/** The event listeners of Principal on loopback, fed with controller frames made here. */
public class ListenerTest {

	private Principal principal;
	/**
	 * Picked in abrir and shared by whichever listener a test starts.
	 */
	private int porta;

	@Before
	public void abrir() throws Exception {
		// Binding port 0 yields a free port. Closing the socket at once leaves that port for the
		// listener to bind.
		try (ServerSocket livre = new ServerSocket(0)) {
			porta = livre.getLocalPort();
		}
		naEdt(() -> {
			principal = new Principal();
			principal.setVisible(true);
			((JTextField) campo(principal, "txtPortaListener")).setText(Integer.toString(porta));
		});
	}

	@After
	public void fechar() throws Exception {
		JButton botao = campo(principal, "btnListener");
		// A button reading Parar means the listener still runs, so it is stopped before the window
		// is disposed.
		if (botao.getText().equals("Parar"))
			naEdt(botao::doClick);
		naEdt(principal::dispose);
	}

	private void iniciar(int tipo) throws Exception {
		naEdt(() -> {
			((JComboBox<?>) campo(principal, "cmbTipoServidor")).setSelectedIndex(tipo);
			((JButton) campo(principal, "btnListener")).doClick();
		});
		// Gives the listener time to open the port before the first frame is sent.
		Thread.sleep(300);
	}

	/**
	 * Builds a whole frame from the opcode and the payload decoded from hex, the form in which the
	 * controller sends it.
	 */
	static byte[] frame(long opcode, String dadosHex) {
		Opcode32bitsSend o = new Opcode32bitsSend(opcode);
		o.setCampoOpcode(OpcodeUtility.hexStringByteArray(dadosHex));
		return o.buildFrame();
	}

	/** One frame over TCP; the reply, or null when none comes; fechou[0] tells whether the listener closed. */
	private byte[] tcp(byte[] frame, boolean[] fechou) throws Exception {
		try (Socket s = new Socket(InetAddress.getLoopbackAddress(), porta)) {
			// Each read waits at most 1.5 s and a timeout is swallowed. If nothing came, the reply
			// stays null; if a reply came but the connection stayed open, fechou stays untouched.
			s.setSoTimeout(1500);
			s.getOutputStream().write(frame);
			InputStream in = s.getInputStream();
			byte[] buf = new byte[2048];
			byte[] resposta = null;
			try {
				int q = in.read(buf);
				resposta = q > 0 ? Arrays.copyOf(buf, q) : null;
				if (fechou != null)
					fechou[0] = in.read() == -1;
			} catch (SocketTimeoutException e) {
			}
			return resposta;
		}
	}

	private static byte[] udp(int porta, byte[] frame) throws Exception {
		try (DatagramSocket ds = new DatagramSocket()) {
			// A missing reply makes receive throw after 3 s, which fails the test instead of
			// returning null.
			ds.setSoTimeout(3000);
			ds.send(new DatagramPacket(frame, frame.length, InetAddress.getLoopbackAddress(), porta));
			DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
			ds.receive(p);
			// Only the received length is copied, not the whole 2048-byte buffer.
			return Arrays.copyOf(p.getData(), p.getLength());
		}
	}

	private String log() throws Exception {
		// The empty task waits out the event-thread work queued before it, so the text read next
		// includes log lines already posted.
		naEdt(() -> {
		});
		return ((JTextPane) campo(principal, "txtLogListener")).getText();
	}

	private String logFull() throws Exception {
		naEdt(() -> {
		});
		return ((LogFullListener) campo(principal, "logFullListener")).getTxtLogFull().getText();
	}

	/**
	 * Payloads for opcode 0x1E. The log assertions in the first test show what the listener
	 * decodes from each one.
	 */
	private static final String CARTAO = "0001010A0C1A0E1E00" + "0000000B" + "00000001" + "0202" + "000000C9" + "0401D2AE"
			+ "000000000000000000" + "0300" + "000000000000000000000000000000";
	private static final String TECLADO = "0001010A0C1A0E1E00" + "0000000B" + "00000001" + "0101" + "3132333400000000000000000000000000"
			+ "0300" + "000000000000000000000000000000";
	/** a keypad code whose first byte is zero */
	private static final String TECLADO_ZERO = "0001010A0C1A0E1E00" + "0000000B" + "00000001" + "0101" + "0035363738000000000000000000000000"
			+ "0300" + "000000000000000000000000000000";
	/**
	 * Payload for the generic event opcode 0x5A. The six-byte 0x5A payload sent in other tests is
	 * treated as an error instead.
	 */
	private static final String GENERICO = "110C1A0A141E" + "00" + "00" + "0000000B" + "02" + "0102030405060708" + "04" + "01"
			+ "0000000000000000000000000000000000";

	@Test
	public void tcpDecodificaCadaEventoERespondeComoEscolhido() throws Exception {
		// Sets the anti-passback and assisted-access answer options before the listener starts;
		// the 0x3A and 0x156 replies below depend on them.
		naEdt(() -> {
			((JComboBox<?>) campo(principal, "cmbApbSentido")).setSelectedIndex(2);
			((JCheckBox) campo(principal, "chkApbAck")).setSelected(true);
			((JComboBox<?>) campo(principal, "cmbAcAsSentido")).setSelectedIndex(1);
		});
		iniciar(0);
		byte[] ack = tcp(frame(0x1E, CARTAO), null);
		assertTrue(OpcodeUtility.isAck32bits(ack));
		tcp(frame(0x1E, TECLADO), null);
		tcp(frame(0x1E, TECLADO_ZERO), null);
		tcp(frame(0x1F, "110C1A0A141E" + "01" + "03" + "07"), null);
		// what goes out is the 32-byte ACK that the log shows as SND
		byte[] ackKeepAlive = tcp(frame(0x54, "110C1A0A141E"), null);
		assertEquals(32, ackKeepAlive.length);
		// The time reply carries the request opcode with the top bit set, then day, month and
		// two-digit year, read in turn by successive getCampoByte calls.
		Opcode32bitsReceive horario = new Opcode32bitsReceive(tcp(frame(0x26, ""), null));
		assertEquals(0x80000026L, horario.getOpcode());
		DateTime agora = new DateTime();
		assertEquals(agora.getDayOfMonth(), horario.getCampoByte());
		assertEquals(agora.getMonthOfYear(), horario.getCampoByte());
		assertEquals(agora.getYear() - 2000, horario.getCampoByte());

		// The anti-passback reply echoes user id 11, the 0000000B sent in the request, between the
		// bytes set by the form options.
		Opcode32bitsReceive apb = new Opcode32bitsReceive(tcp(frame(0x3A, "01" + "0000000B" + "02" + "02" + "000000C9" + "0401D2AE" + "000000000000000000"), null));
		assertEquals(0x8000003AL, apb.getOpcode());
		assertEquals(2, apb.getCampoByte());
		assertEquals(11, apb.getCampoLong());
		assertEquals(1, apb.getCampoByte());
		Opcode32bitsReceive assistido = new Opcode32bitsReceive(tcp(frame(0x156, "01" + "02" + "000000C9" + "0401D2AE" + "000000000000000000"), null));
		assertEquals(0x80000156L, assistido.getOpcode());
		assertEquals(0, assistido.getCampoByte());
		assertEquals(1, assistido.getCampoByte());
		tcp(frame(0x5A, GENERICO), null);

		// Polls until the entries for the last frames appear, then checks the whole log once.
		esperar(() -> {
			try {
				return log().contains("sentido: 1 Entrar |") && log().contains("REQ_ACESSO_ASSISTIDO");
			} catch (Exception e) {
				return false;
			}
		}, 5000);
		String log = log();
		assertTrue(log, log.contains("userId: 11 | idKey: 1 | tipoIdentificador: 2 | driver: 2 | high: 201 | low: 67228334 | nroLeitora: 3 |"));
		assertTrue(log, log.contains("tipoIdentificador: 1 | driver: 1 | NUMERO: 1234 |"));
		assertTrue(log, log.contains("tipoIdentificador: 1 | driver: 1 | NUMERO: 5678 | nroLeitora: 3 |"));
		assertTrue(log, log.contains("online_mode: 1 (online) | device_address: 3 | event_type: 7 (N/A) |"));
		assertTrue(log, log.contains("KEEP ALIVE: 17/12/2026 10:20:30 |"));
		assertTrue(log, log.contains("REQ_APB: 1 Entrar | USER_ID: 11 | INTERFACE_TYPE: 2 Cartao | DRIVER: 2 Wiegand | high: 201 |"));
		assertTrue(log, log.contains("REQ_ACESSO_ASSISTIDO: 1 Entrar | INTERFACE_TYPE: 2 Cartao |"));
		assertTrue(log, log.contains("rtc: 17/12/2026 10:20:30 | event type: 0 acesso | STRUCT TYPE: 0 valido | \nuserId: 11"));
		assertTrue(log, log.contains("identificador: 0102030405060708 | nroLeitora: 4 | sentido: 1 Entrar |"));
		String full = logFull();
		// The full log pairs each received frame with the reply sent back, each as an indented hex
		// line.
		assertTrue(full, full.contains("    RCV: " + OpcodeUtility.byteArrayToHexString(frame(0x1E, CARTAO)) + "\n    SND: " + OpcodeUtility.byteArrayToHexString(ack) + "\n"));
		assertTrue(full, full.contains("SND: " + OpcodeUtility.byteArrayToHexString(ackKeepAlive) + "\n"));
	}

	@Test
	public void semAckNadaVoltaEComFecharAConexaoTermina() throws Exception {
		// With chkEnviaAck off the listener sends nothing, so tcp times out and returns null.
		naEdt(() -> ((JCheckBox) campo(principal, "chkEnviaAck")).setSelected(false));
		iniciar(0);
		assertNull(tcp(frame(0x1E, CARTAO), null));
		naEdt(() -> {
			((JCheckBox) campo(principal, "chkEnviaAck")).setSelected(true);
			((JCheckBox) campo(principal, "chkFecharConexao")).setSelected(true);
		});
		boolean[] fechou = { false };
		assertNotNull(tcp(frame(0x1E, CARTAO), fechou));
		// The listener replied and then closed the connection.
		assertTrue(fechou[0]);
	}

	@Test
	public void udpDecodificaRespondeEParaLiberandoAPorta() throws Exception {
		iniciar(1);
		byte[] ack = udp(porta, frame(0x1E, CARTAO));
		assertTrue(OpcodeUtility.isAck32bits(ack));
		Opcode32bitsReceive horario = new Opcode32bitsReceive(udp(porta, frame(0x26, "")));
		assertEquals(0x80000026L, horario.getOpcode());
		// an alarm after a longer datagram is answered from its own bytes only
		assertEquals(32, udp(porta, frame(0x1F, "110C1A0A141E" + "01" + "03" + "07")).length);
		esperar(() -> {
			try {
				return log().contains("high: 201 | low: 67228334") && log().contains("device_address: 3 | event_type: 7");
			} catch (Exception e) {
				return false;
			}
		}, 5000, () -> log());
		JButton botao = campo(principal, "btnListener");
		// Stopping turns the button back to Iniciar. After the short sleep, binding the port again
		// proves it was released, since a port still in use makes the DatagramSocket constructor
		// throw.
		naEdt(botao::doClick);
		esperar(() -> botao.getText().equals("Iniciar"), 5000);
		Thread.sleep(200);
		new DatagramSocket(porta).close();
	}

	@Test
	public void gsmImprimeDecodificaERespondeOsDatagramas() throws Exception {
		AbaListenerGSM aba = campo(principal, "abaListenerGSM");
		naEdt(() -> ((JTextField) campo(aba, "txtPorta")).setText(Integer.toString(porta)));
		PrintStream out = System.out;
		ByteArrayOutputStream impresso = new ByteArrayOutputStream();
		// Replaces System.out to capture the hex lines the GSM listener prints. It is restored in
		// finally even when a reply is missing.
		System.setOut(new PrintStream(impresso, true));
		try {
			naEdt(() -> ((JButton) campo(aba, "btnListener")).doClick());
			Thread.sleep(300);
			byte[] ack = udp(porta, frame(0x1E, CARTAO));
			assertTrue(OpcodeUtility.isAck32bits(ack));
			// The ACK carries the request opcode 0x1E with the top bit set.
			assertEquals(0x8000001EL, new Opcode32bitsReceive(ack).getOpcode());
			// an anti-passback keypad request whose code starts with a zero byte is answered
			assertNotNull(udp(porta, frame(0x3A, "01" + "0000000B" + "01" + "01" + "0035363738000000000000000000000000")));
			// a short 0x5A after a longer datagram is judged by its own bytes: ERRO, and the listener stops
			assertEquals(32, udp(porta, frame(0x5A, "110C1A0A141E")).length);
		} finally {
			System.setOut(out);
		}
		// each datagram is printed alone on its line, without the rest of the buffer
		assertTrue(Arrays.asList(impresso.toString().split("\\R")).contains(OpcodeUtility.byteArrayToHexString(frame(0x1E, CARTAO))));
		esperar(() -> ((JTextPane) campo(aba, "txtLog")).getText().contains("high: 201 | low: 67228334"), 5000);
		// The short 0x5A is logged as ERRO, after which the GSM listener stops and its button
		// reads Iniciar again.
		esperar(() -> ((JTextPane) campo(aba, "txtLog")).getText().contains(" ERRO - "), 5000);
		JButton botao = campo(aba, "btnListener");
		esperar(() -> botao.getText().equals("Iniciar"), 5000);
		Thread.sleep(200);
		// Binding the port again shows the GSM listener released it too.
		new DatagramSocket(porta).close();
	}

	@Test
	public void eventoGenericoCurtoEMarcadoComoErro() throws Exception {
		iniciar(1);
		// A longer datagram goes first, so the short one below follows bigger data in the same
		// listener.
		udp(porta, frame(0x1E, CARTAO));
		// The short 0x5A still gets a 32-byte reply, but the listener then fails with the Falha ao
		// iniciar servidor! dialog, returns to Iniciar and logs ERRO.
		assertEquals(32, udp(porta, frame(0x5A, "110C1A0A141E")).length);
		assertEquals("Falha ao iniciar servidor! ", dialogo(5000));
		JButton botao = campo(principal, "btnListener");
		esperar(() -> botao.getText().equals("Iniciar"), 5000);
		esperar(() -> {
			try {
				return log().contains(" ERRO - ");
			} catch (Exception e) {
				return false;
			}
		}, 5000);
	}
}
