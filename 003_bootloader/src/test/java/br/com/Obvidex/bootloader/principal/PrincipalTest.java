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
import stubs.Controlador;

public class PrincipalTest {

	private Controlador controlador;
	private Principal principal;

	@Before
	public void abrir() throws Exception {
		controlador = new Controlador(0);
		int porta = controlador.escutar(0);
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
		assertNotNull(principal.enviarOpcode(24, OpcodeCompilerGeneric.setNetworkConfiguration(rede)));
		ler("btnLerRede");
		AbaRede aba = campo(principal, "abaRede");
		assertEquals("192.168.0.20", texto(aba, "txtRedeIp"));
		assertEquals("255.255.255.0", texto(aba, "txtRedeMascara"));
		assertEquals("192.168.0.1", texto(aba, "txtRedeGateway"));
		assertEquals("4091", texto(aba, "txtRedePorta"));
		assertEquals("PORTARIA", texto(aba, "txtRedeNome"));
		assertEquals("PORTARIA", texto(principal, "txtNameStatic"));
		assertTrue(aba.getChkDHCP().isSelected());
	}

	@Test
	public void bacnetLeDispositivoIpEObjeto() throws Exception {
		Command cmd = new Command();
		cmd.setDados("CENTRAL;123;1");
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
		naEdt(() -> ((JTextField) campo(principal, "txtFieldIndex")).setText("5"));
		ler("btnLerBacnetIO");
		assertEquals("PORTA 1", texto(principal, "txtFieldNomeIO"));
	}

	@Test
	public void indiceVazioEEquipamentoAusenteDaoSuasMensagens() throws Exception {
		clicar((JButton) campo(principal, "btnLerBacnetIO"));
		assertEquals("Campo obrigatório", dialogo(5000));
		controlador.parar();
		Object[] resposta = { "nada" };
		Thread t = new Thread(() -> resposta[0] = principal.enviarOpcode(25, OpcodeCompilerGeneric.getNetworkConfiguration()));
		t.start();
		assertEquals("Não foi possível conectar com o equipamento!", dialogo(5000));
		t.join(5000);
		assertNull(resposta[0]);
	}
}
