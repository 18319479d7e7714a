/*
 * Checks the read and write commands of Principal against a ControladorComNack on a loopback port.
 * Most tests either store data in the controller first with Principal.enviarOpcode, or write it
 * through a form and blank the form. They then read it back through a button and compare the named
 * fields. ler waits for the Comunicacao each read creates. Stopping the controller checks the
 * connection-failure messages, and its nack predicate makes chosen requests fail. Further tests
 * cover the TCP test, the communication test, biometric capture and the memory dump.
 */
package br.com.Obvidex.bootloader.principal;

import static br.com.Obvidex.bootloader.Telas.*;
import static org.junit.Assert.*;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import br.com.Obvidex.bootloader.comunicacao.Comunicacao;
import br.com.Obvidex.bootloader.model.Command;
import br.com.Obvidex.bootloader.model.MioCommand;
import br.com.Obvidex.bootloader.novasTelas.AbaRede;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.model.NetworkConfiguration;
import stubs.ControladorComNack;

public class PrincipalTest {

	private ControladorComNack controlador;
	private Principal principal;
	/**
	 * Kept so testeTcpComOEquipamentoParadoEReiniciado can start a new controller on the same
	 * port.
	 */
	private int porta;

	@Before
	public void abrir() throws Exception {
		controlador = new ControladorComNack();
		porta = controlador.escutar(0);
		naEdt(() -> {
			principal = new Principal();
			principal.setVisible(true);
			((JTextField) campo(principal, "txtIp")).setText("127.0.0.1");
			((JTextField) campo(principal, "txtPorta")).setText(Integer.toString(porta));
		});
	}

	@After
	public void fechar() throws Exception {
		naEdt(principal::dispose);
		controlador.parar();
	}

	private String texto(Object alvo, String nome) {
		return ((JTextField) campo(alvo, nome)).getText();
	}

	private void ler(String botao) throws Exception {
		// The com from before the click is kept so an earlier finished Comunicacao cannot satisfy
		// the wait. Only a new one that finishes within 10 s counts.
		Comunicacao anterior = campo(principal, "com");
		clicar(campo(principal, botao));
		esperar(() -> {
			Comunicacao com = campo(principal, "com");
			return com != null && com != anterior && com.isFinalizou();
		}, 10000);
	}

	@Test
	public void redeLerPreencheAAba() throws Exception {
		NetworkConfiguration rede = new NetworkConfiguration();
		rede.setDhcp(true);
		rede.setIp("192.168.0.20");
		rede.setMask("255.255.255.0");
		rede.setGateway("192.168.0.1");
		rede.setPort(4091);
		rede.setName("PORTARIA");
		// Stores the network settings in the controller; the read below must bring back each of
		// them.
		assertNotNull(principal.enviarOpcode(24, OpcodeCompilerGeneric.setNetworkConfiguration(rede)));
		ler("btnLerRede");
		AbaRede aba = campo(principal, "abaRede");
		assertEquals("192.168.0.20", texto(aba, "txtRedeIp"));
		assertEquals("255.255.255.0", texto(aba, "txtRedeMascara"));
		assertEquals("192.168.0.1", texto(aba, "txtRedeGateway"));
		assertEquals("4091", texto(aba, "txtRedePorta"));
		assertEquals("PORTARIA", texto(aba, "txtRedeNome"));
		// The name also shows in txtNameStatic, outside the tab.
		assertEquals("PORTARIA", texto(principal, "txtNameStatic"));
		assertTrue(aba.getChkDHCP().isSelected());
	}

	@Test
	public void bacnetLeDispositivoIpEObjeto() throws Exception {
		Command cmd = new Command();
		cmd.setDados("CENTRAL;123;1");
		// Stores device, IP and object settings; the asserts below show each part of the
		// semicolon-separated dados coming back in its own field.
		principal.enviarOpcode(3002, MioCommand.configureDeviceBacnet(cmd));
		cmd.setDados("47808;9");
		principal.enviarOpcode(3000, MioCommand.configureIpBacnet(cmd));
		cmd.setDados("2;5;PORTA 1");
		principal.enviarOpcode(3100, MioCommand.configureInputOutputBacnet(cmd));
		ler("btnLerBacnetDevice");
		assertEquals("CENTRAL", texto(principal, "txtFieldNome"));
		assertEquals("123", texto(principal, "txtFieldId"));
		assertTrue(((JCheckBox) campo(principal, "chkBacnetDevice")).isSelected());
		ler("btnLerBacnetIp");
		assertEquals("47808", texto(principal, "txtFieldPortaBacnet"));
		assertEquals("9", texto(principal, "txtFieldNumeroBacnet"));
		// The object read uses this index, which matches the 5 stored with PORTA 1.
		naEdt(() -> ((JTextField) campo(principal, "txtFieldIndex")).setText("5"));
		ler("btnLerBacnetIO");
		assertEquals("PORTA 1", texto(principal, "txtFieldNomeIO"));
	}

	@Test
	public void comandoQueFalhouNaoBloqueiaOSeguinte() throws Exception {
		Command cmd = new Command();
		cmd.setDados("CENTRAL;123;1");
		principal.enviarOpcode(3002, MioCommand.configureDeviceBacnet(cmd));
		// 130 does not fit the byte the index is sent in: that read ends with its exception
		naEdt(() -> ((JTextField) campo(principal, "txtFieldIndex")).setText("130"));
		Comunicacao[] falhou = new Comunicacao[1];
		// Clicking and taking com in one event-thread task gets the Comunicacao started by this
		// click.
		naEdt(() -> {
			((JButton) campo(principal, "btnLerBacnetIO")).doClick();
			falhou[0] = campo(principal, "com");
		});
		// The Comunicacao is waited on with join; isFinalizou still false after it ends marks the
		// failed read.
		falhou[0].join(5000);
		assertFalse(falhou[0].isFinalizou());
		// The next read must still go through.
		ler("btnLerBacnetDevice");
		assertEquals("CENTRAL", texto(principal, "txtFieldNome"));
	}

	@Test
	public void indiceVazioEEquipamentoAusenteDaoSuasMensagens() throws Exception {
		// An empty index is refused before anything is sent.
		clicar((JButton) campo(principal, "btnLerBacnetIO"));
		assertEquals("Campo obrigatório", dialogo(5000));
		controlador.parar();
		Object[] resposta = { "nada" };
		// enviarOpcode runs on its own thread so this thread can read the dialog it raises. The
		// initial value nada proves null was really returned.
		Thread t = new Thread(() -> resposta[0] = principal.enviarOpcode(25, OpcodeCompilerGeneric.getNetworkConfiguration()));
		t.start();
		assertEquals("Não foi possível conectar com o equipamento!", dialogo(5000));
		t.join(5000);
		assertNull(resposta[0]);
	}

	private void marcar(String nome, boolean valor) {
		((JCheckBox) campo(principal, nome)).setSelected(valor);
	}

	private boolean marcado(String nome) {
		return ((JCheckBox) campo(principal, nome)).isSelected();
	}

	private void preencher(String nome, String valor) {
		((JTextField) campo(principal, nome)).setText(valor);
	}

	@Test
	public void intertravamentoGravadoLidoDeVolta() throws Exception {
		naEdt(() -> {
			marcar("chkIntertravamentoInput1", true);
			marcar("chkIntertravamentoInput8", true);
			marcar("chkIntertravamentoState3", true);
			marcar("chkIntertravamentoFlag2", true);
			preencher("txtIntertravamentoIndex", "4");
			preencher("txtIntertravamentoDeviceAddress", "9");
			preencher("txtIntertravamentoIp", "192.168.0.77");
			preencher("txtIntertravamentoPort", "4091");
			preencher("txtIntertravamentoReservado2", "6");
			((JButton) campo(principal, "btnGravarIntertravamento")).doClick();
			for (String g : new String[] { "Input", "State", "Flag" })
				for (int i = 1; i <= 8; i++)
					marcar("chkIntertravamento" + g + i, false);
			for (String c : new String[] { "DeviceAddress", "Ip", "Port", "Reservado2" })
				preencher("txtIntertravamento" + c, "");
			((JButton) campo(principal, "btnLerIntertravamento")).doClick();
		});
		assertEquals("4", texto(principal, "txtIntertravamentoIndex"));
		assertEquals("9", texto(principal, "txtIntertravamentoDeviceAddress"));
		assertEquals("192.168.0.77", texto(principal, "txtIntertravamentoIp"));
		assertEquals("4091", texto(principal, "txtIntertravamentoPort"));
		// Reservado1 was never filled and reads back as 0.
		assertEquals("0", texto(principal, "txtIntertravamentoReservado1"));
		assertEquals("6", texto(principal, "txtIntertravamentoReservado2"));
		assertTrue(marcado("chkIntertravamentoInput1") && marcado("chkIntertravamentoInput8") && !marcado("chkIntertravamentoInput2"));
		assertTrue(marcado("chkIntertravamentoState3") && !marcado("chkIntertravamentoState4"));
		assertTrue(marcado("chkIntertravamentoFlag2") && !marcado("chkIntertravamentoFlag1"));
	}

	@Test
	public void intertravamentoSemEquipamentoMostraAMensagemEMantemOFormulario() throws Exception {
		controlador.parar();
		naEdt(() -> {
			preencher("txtIntertravamentoIndex", "4");
			preencher("txtIntertravamentoIp", "1.2.3.4");
		});
		clicar((JButton) campo(principal, "btnLerIntertravamento"));
		assertEquals("Não foi possível conectar com o equipamento!", dialogo(5000));
		esperar(() -> true, 0);
		// A failed read leaves the form as typed.
		assertEquals("1.2.3.4", texto(principal, "txtIntertravamentoIp"));
	}

	@Test
	public void autenticacaoGravadaLidaDeVoltaComLinhaEmBranco() throws Exception {
		Object aba = campo(principal, "abaAutenticacao");
		// Rows of the authentication tab; only rows 0 and 1 are filled, and the others stay blank.
		Object[] linhas = campo(aba, "loginHosts");
		naEdt(() -> {
			preencher(linhas[0], "txtIp", "10.0.0.7");
			preencher(linhas[0], "txtTimeout", "30");
			preencher(linhas[0], "txtCodigo", "1234");
			preencher(linhas[1], "txtIp", "10.0.0.8");
			preencher(linhas[1], "txtTimeout", "60");
			preencher(linhas[1], "txtCodigo", "99");
			((JButton) campo(aba, "btnGravar")).doClick();
			for (Object linha : linhas)
				for (String c : new String[] { "txtIp", "txtTimeout", "txtCodigo" })
					preencher(linha, c, "");
			((JButton) campo(aba, "btnLer")).doClick();
		});
		assertEquals("10.0.0.7", texto(linhas[0], "txtIp"));
		assertEquals("30", texto(linhas[0], "txtTimeout"));
		assertEquals("1234", texto(linhas[0], "txtCodigo"));
		assertEquals("10.0.0.8", texto(linhas[1], "txtIp"));
		assertEquals("99", texto(linhas[1], "txtCodigo"));
		assertEquals("255.255.255.255", texto(linhas[2], "txtIp"));
		assertEquals("4294967295", texto(linhas[9], "txtTimeout"));
	}

	private static void preencher(Object alvo, String nome, String valor) {
		((JTextField) campo(alvo, nome)).setText(valor);
	}

	private String log() {
		return ((javax.swing.JTextArea) campo(principal, "txtLog")).getText();
	}

	@Test
	public void testeTcpComOEquipamentoParadoEReiniciado() throws Exception {
		controlador.parar();
		// With the controller down, the TCP test asks for the cable, then keeps trying until the
		// restarted controller answers with its MAC.
		clicar((JButton) campo(principal, "btnTesteTcp"));
		esperar(() -> texto(principal, "txtInstrucoes").equals("2 - Plug o cabo de rede!"), 5000);
		controlador = new ControladorComNack();
		controlador.escutar(porta);
		esperar(() -> log().contains("MAC: 00-00-00-00-00-00"), 5000);
		controlador.parar();
		// Stopping again ends the test with the connection message in the log and lblStatus
		// reading Stoped.
		esperar(() -> texto(principal, "txtInstrucoes").equals("3 - Teste concluído"), 5000);
		assertTrue(log().contains("Não foi possível conectar com o equipamento!"));
		esperar(() -> ((javax.swing.JLabel) campo(principal, "lblStatus")).getText().equals("Stoped"), 5000);
	}

	@Test
	public void testeDeComunicacaoContaAsLeiturasAtePararem() throws Exception {
		String[] instrucao = new String[1];
		naEdt(() -> {
			((JButton) campo(principal, "btnTesteComunicacao")).doClick();
			// Read in the same task as the click, the instruction field is still empty.
			instrucao[0] = texto(principal, "txtInstrucoes");
		});
		// no cable is pulled in this test
		assertEquals("", instrucao[0]);
		esperar(() -> texto(principal, "txtInstrucoes").equals("1"), 5000);
		clicar((JButton) campo(principal, "btnPararTeste"));
		esperar(() -> ((Comunicacao) campo(principal, "com")).isFinalizou(), 5000);
		// More than two pieces after the split means at least two opcode 0026 reads were logged.
		assertTrue(log(), log().split("opcode:0026 - ").length > 2);
	}

	@Test
	public void capturaDeBiometriaEnviaOsCamposEPreencheOTemplate() throws Exception {
		naEdt(() -> {
			preencher("txtCapNReferencia", "3");
			preencher("txtTimeOut", "20");
			preencher("txtComPort", "2");
			preencher("txtCapDeviceAdress", "5");
			// Not a number; after the capture the field holds 0.
			preencher("txtTemplateSize", "x");
		});
		clicar((JButton) campo(principal, "btnCapturar"));
		assertEquals("Biometria capturada com sucesso!", dialogo(5000));
		// Both capture frames carry the form values in order: 03 reference, 14 hex for the 20 s
		// timeout, 02 COM port, 05 address. The byte before them is 01 in the first frame and 02
		// in the second.
		assertTrue(log(), log().contains("0000008C0103140205"));
		assertTrue(log(), log().contains("0000008C0203140205"));
		assertEquals("0", texto(principal, "txtTemplateSize"));

		// a NACK to a poll ends the capture with one message
		controlador.nack = req -> req.length > 32 && req[31] == (byte) 0x8C && req[32] == 2;
		esperar(() -> ((Comunicacao) campo(principal, "com")).isFinalizou(), 5000);
		clicar((JButton) campo(principal, "btnCapturar"));
		assertEquals("NACK", dialogo(5000));
		esperar(() -> ((Comunicacao) campo(principal, "com")).isFinalizou(), 5000);
		// No second dialog may appear within 1.5 s.
		assertNull(dialogo(1500));

		controlador.parar();
		esperar(() -> ((Comunicacao) campo(principal, "com")).isFinalizou(), 5000);
		clicar((JButton) campo(principal, "btnCapturar"));
		assertEquals("Não foi possível conectar o equipamento!", dialogo(5000));
	}

	@Test
	public void leituraDeMemoriaQuebraODumpNaLargura() throws Exception {
		naEdt(() -> {
			preencher("txtMidia", "1");
			preencher("txtEndereco", "256");
			preencher("txtQuantidade", "3");
			preencher("txtNBytes", "8");
			preencher("txtQuebra", "4");
			((JButton) campo(principal, "btnLerMemoria")).doClick();
		});
		javax.swing.JTextArea debug = campo(principal, "txtLogDebug");
		javax.swing.JTextArea dump = campo(principal, "txtDump");
		// 3 reads of 8 bytes, each broken every 4 bytes, give 6 dump lines of 8 hex digits.
		esperar(() -> dump.getText().split("\n").length == 6, 5000);
		assertEquals("00000000\n00000000\n00000000\n00000000\n00000000\n00000000\n", dump.getText());
		// One SND per read, 3 in all.
		assertEquals(3, debug.getText().split("SND: ").length - 1);
		// Request fields are media 01, address 00000100 (256) and byte count 0008. The second read
		// starts 8 bytes later, at 00000108 (264).
		assertTrue(debug.getText(), debug.getText().contains("RCV: AA55AA55") && debug.getText().contains("80001771" + "01000001000008" + "0000000000000000"));
		assertTrue(debug.getText(), debug.getText().contains("00001771" + "01000001080008"));
	}
}
