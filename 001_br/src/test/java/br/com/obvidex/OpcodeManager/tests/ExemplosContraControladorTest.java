/*
 * Runs the example programs in this JVM against a local Controlador and checks what they print, as
 * captured by Saida. A test first sends set frames through enviar so the controller has values to
 * return, then calls the example's main and looks for the expected lines. iniciar and parar wrap
 * every test with a fresh controller on ports 4091, 5000 and 5007.
 */
package br.com.obvidex.OpcodeManager.tests;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.agents.SocketAgentTwo;
import br.com.obvidex.OpcodeManager.constructors.Opcode16bitsSend;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import stubs.Controlador;

/** The example programs of 001 against the controller stand-in on 127.0.0.1, on their own ports. */
public class ExemplosContraControladorTest {

	private Controlador controlador;
	private Saida saida;

	@Before
	public void iniciar() throws Exception {
		// System properties are shared with the examples running in this JVM, so this is set
		// before any of them starts.
		System.setProperty("device.ip", "127.0.0.1");
		controlador = new Controlador(0);
		for (int porta : new int[] { 4091, 5000, 5007 })
			controlador.escutar(porta);
		saida = Saida.capturar();
	}

	@After
	public void parar() {
		controlador.parar();
		// JUnit runs @After even when @Before fails, so saida may still be null here.
		if (saida != null)
			saida.restaurar();
	}

	private static void enviar(int porta, Opcode32bitsSend o) throws Exception {
		o.setConexao("127.0.0.1", porta);
		o.enviarOpcode();
	}

	@Test
	public void mio1LeAConfiguracaoDeRedeGravada() throws Exception {
		Opcode32bitsSend set = new Opcode32bitsSend(24L);
		set.setCampoOpcode((byte) 1);
		set.setCampoOpcode(OpcodeUtility.stringToByteIp("192.168.1.10"));
		set.setCampoOpcode(OpcodeUtility.stringToByteIp("255.255.255.0"));
		set.setCampoOpcode(OpcodeUtility.stringToByteIp("192.168.1.1"));
		set.setCampoOpcode(4091);
		set.setCampoString("MIO", 32);
		set.setCampoOpcode(8080);
		set.setCampoOpcode(42L);
		enviar(4091, set);
		ExemploMio1.main(null);
		int i = saida.linhas.indexOf("192.168.1.10");
		assertTrue(saida.linhas.toString(), i >= 0);
		// After the IP come the mask and gateway, then the trailing bytes of 8080 (0x1F90) and 42
		// (0x0000002A), printed once with dashes and once as plain hex.
		assertEquals(Arrays.asList("192.168.1.10", "255.255.255.0", "192.168.1.1", "1f-90-00-00-00-2a", "1f900000002a"),
				saida.linhas.subList(i, i + 5));
	}

	@Test
	public void mio2EnviaCemFramesEmSequenciaELeUmaResposta() throws Exception {
		ExemploMio2.main(null);
		assertEquals(100, saida.contar("SND : AA55AA55"));
		String rcv = saida.primeira("RCV : ");
		// The first reply has source FFFFFFFF, destination 0, any checksum, and opcode 0x80000001,
		// which is opcode 1 with the ack bit set.
		assertTrue(rcv, rcv.matches(".*RCV : AA55AA55000000010000....FFFFFFFF0000000000000000........80000001.*"));
	}

	@Test
	public void mio3AcionaUmaSaida() {
		ExemploMio3.main(null);
		assertEquals(1, saida.contar("SND : AA55AA55000000010000001200000000FFFFFFFF00000000000006"));
		assertEquals(1, saida.contar("80000001"));
	}

	@Test
	public void mio4LeEntradasSaidasEDescoberta() throws Exception {
		Opcode32bitsSend saidas = new Opcode32bitsSend(2L);
		saidas.setCampoOpcode(5L);
		saidas.setCampoOpcode(0x80000000L);
		enviar(5000, saidas);
		Opcode32bitsSend descoberta = new Opcode32bitsSend(901L);
		descoberta.setCampoOpcode(123456L);
		descoberta.setCampoOpcode(OpcodeUtility.stringToByteIp("127.0.0.1"));
		descoberta.setCampoOpcode(4091);
		descoberta.setCampoOpcode((byte) 7);
		enviar(5000, descoberta);
		ExemploMio4.main(null);
		// 5 and 0x80000000 print as 32-bit binary strings on consecutive lines.
		int i = saida.linhas.indexOf("00000000000000000000000000000101");
		assertTrue(saida.linhas.toString(), i >= 0);
		assertEquals("10000000000000000000000000000000", saida.linhas.get(i + 1));
		assertEquals(Arrays.asList("123456", Long.toString(0x7F000001L), "4091", "7"), saida.linhas.subList(saida.linhas.size() - 4, saida.linhas.size()));
	}

	@Test
	public void mcp1FazCincoVezesDezMilLeituras() throws Exception {
		new ExemploMcp1().runThreads();
		// the five threads run at once, so runThreads returns while they are still reading
		assertTrue(saida.contar("RCV : AA55AA55") < 50000);
		long limite = System.currentTimeMillis() + 60000;
		// Polls every 100 ms, for up to 60 seconds, until all 50000 replies have been printed.
		while (saida.contar("RCV : AA55AA55") < 50000 && System.currentTimeMillis() < limite)
			Thread.sleep(100);
		assertEquals(50000, saida.contar("RCV : AA55AA55"));
	}

	@Test
	public void testChecksumImprimeARespostaComChecksumValido() {
		TestChecksum.main(null);
		String frame = saida.linhas.get(saida.linhas.size() - 1);
		assertTrue(frame, frame.startsWith("aa55aa5500000001000003c8"));
		// Hex characters 56-63 are bytes 28-31, the opcode: 0x23 with the ack bit set.
		assertEquals("80000023", frame.substring(56, 64));
	}

	@Test
	public void testeSocketAbreDezMilConexoes() {
		testeSocket.main(null);
		assertEquals(10000, saida.contar("Iniciando a comunica"));
		// Up to 100 of the connections may lack the timing line.
		assertTrue(saida.contar("Tempo para conex") > 9900);
	}

	@Test
	public void mcaLeOsSlotsComSenhaDeQuatroBytes() throws Exception {
		Opcode16bitsSend o = new Opcode16bitsSend(50L, 203L, 9L);
		o.setCampoOpcode((byte) 1);
		o.setCampoOpcode(77L);
		o.setCampoOpcode(1);
		o.setCampoOpcode(2);
		o.setCampoOpcode(3);
		o.setCampoOpcode(4);
		o.setCampoOpcode(5);
		o.setCampoOpcode(6L);
		o.setCampoOpcode(67229102L);
		o.setCampoOpcode((byte) 4);
		o.setCampoOpcode(0x12345678L);
		SocketAgent sa = new SocketAgent("127.0.0.1", 4091);
		sa.send(o.buildFrame());
		assertTrue(OpcodeUtility.isAck16bits(sa.receive()));
		sa.close();
		ExemploMCA.main(null);
		// 0x12345678 prints in decimal as 305419896.
		assertTrue(saida.linhas.contains("1;1;77;1;2;3;4;5;6;67229102;4;305419896"));
		assertEquals(1, saida.contar("65000;1;77;"));
	}

	@Test
	public void releMcaRecebeAck16bits() {
		TesteReleMca.main(null);
		String rcv = saida.primeira("RCV : ");
		assertNotNull(saida.linhas.toString(), rcv);
		// Skips "RCV : " and 40 hex characters to read bytes 20-23, where the 16-bit ack bits sit.
		assertEquals("80010065", rcv.substring(rcv.indexOf("RCV : ") + 6 + 40, rcv.indexOf("RCV : ") + 6 + 48));
	}

	@Test
	public void socketAgentTwoEnviaRecebeELancaOsErros() throws Exception {
		SocketAgentTwo sa = new SocketAgentTwo();
		sa.debugExcept = false;
		sa.connect("127.0.0.1", 4091);
		assertTrue(sa.isConnected());
		sa.send(new Opcode32bitsSend(8L).buildFrame());
		byte[] rcv = sa.receive();
		assertTrue(OpcodeUtility.isAck32bits(rcv));
		// For this ack, receive returns 1000 bytes.
		assertEquals(1000, rcv.length);
		// Stopping the controller mid-test makes the next receive return null without recording an
		// exception. parar runs again in @After, so repeated calls must be harmless.
		controlador.parar();
		assertNull(sa.receive());
		assertFalse(sa.hasException());
		sa.close();

		SocketAgentTwo semEquipamento = new SocketAgentTwo();
		semEquipamento.debugExcept = false;
		semEquipamento.connect("127.0.0.1", 4091);
		// With no controller listening, connect leaves the agent unconnected, and send and receive
		// each throw and set their own error code.
		assertFalse(semEquipamento.isConnected());
		try {
			semEquipamento.send(new byte[] { 1 });
			fail();
		} catch (Exception e) {
			assertEquals(SocketAgentTwo.ERRO_SEND, semEquipamento.getErrorCode());
		}
		try {
			semEquipamento.receive();
			fail();
		} catch (Exception e) {
			assertEquals(SocketAgentTwo.ERRO_RECEIVE, semEquipamento.getErrorCode());
		}
	}
}
