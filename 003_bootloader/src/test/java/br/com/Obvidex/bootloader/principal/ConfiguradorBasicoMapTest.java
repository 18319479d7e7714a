/*
 * Drives the ConfiguradorBasicoMap window against a Controlador listening on a loopback port. Each
 * test fills named fields through campo, presses the form's buttons and checks what comes back, so
 * renaming a component breaks these tests. Widget changes run inside naEdt. Round trips write
 * values, blank the form, read the values back and compare them. Invalid input is checked through
 * the text that dialogo returns, and one test opens a second window through main to check its
 * layout.
 */
package br.com.Obvidex.bootloader.principal;

import static br.com.Obvidex.bootloader.Telas.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import br.com.Obvidex.bootloader.comunicacao.Comunicacao;
import stubs.Controlador;

public class ConfiguradorBasicoMapTest {

	private Controlador controlador;
	/**
	 * A fresh window for each test, created in abrir and disposed in fechar.
	 */
	private ConfiguradorBasicoMap janela;

	@Before
	public void abrir() throws Exception {
		controlador = new Controlador(0);
		// escutar returns the port the controller listens on, and txtPorta is pointed at it, so
		// every command from the form reaches this controller on loopback.
		int porta = controlador.escutar(0);
		naEdt(() -> {
			janela = new ConfiguradorBasicoMap();
			janela.setVisible(true);
			texto("txtIp", "127.0.0.1");
			texto("txtPorta", Integer.toString(porta));
		});
	}

	@After
	public void fechar() throws Exception {
		// Disposed on the event thread before the controller stops, so each test starts with a new
		// window and a new listening port.
		naEdt(janela::dispose);
		controlador.parar();
	}

	private void texto(String nome, String valor) {
		((JTextField) campo(janela, nome)).setText(valor);
	}

	private String texto(String nome) {
		return ((JTextField) campo(janela, nome)).getText();
	}

	/**
	 * Returns once doClick has run on the event thread. Work the click hands to another thread is
	 * not awaited here, so the read-back waits on com separately.
	 */
	private void clicarEEsperar(String botao) throws Exception {
		naEdt(() -> ((JButton) campo(janela, botao)).doClick());
	}

	@Test
	public void tcpIpGravadoELidoDeVolta() throws Exception {
		naEdt(() -> {
			// the written IP is where the form sends the next command: it stays on loopback
			texto("txtRedeIp", "127.0.0.1");
			texto("txtRedeMascara", "255.0.0.0");
			texto("txtRedeGateway", "127.0.0.254");
			texto("txtRedePorta", "4091");
			texto("txtRedeNome", "CONTROLADORA");
			((JCheckBox) campo(janela, "chkDHCP")).setSelected(true);
		});
		// Writes the network settings. The fields are then blanked and DHCP unchecked, so the
		// values seen after reading can only have come back from the controller.
		clicarEEsperar("jButton4");
		naEdt(() -> {
			for (String c : new String[] { "txtRedeIp", "txtRedeMascara", "txtRedeGateway", "txtRedePorta", "txtRedeNome" })
				texto(c, "");
			((JCheckBox) campo(janela, "chkDHCP")).setSelected(false);
		});
		clicarEEsperar("jButton3");
		// The asserts run only after the Comunicacao held in com reports isFinalizou, within 10 s.
		esperar(() -> ((Comunicacao) campo(janela, "com")).isFinalizou(), 10000);
		assertEquals("127.0.0.1", texto("txtRedeIp"));
		assertEquals("255.0.0.0", texto("txtRedeMascara"));
		assertEquals("127.0.0.254", texto("txtRedeGateway"));
		assertEquals("4091", texto("txtRedePorta"));
		assertEquals("CONTROLADORA", texto("txtRedeNome"));
		assertTrue(((JCheckBox) campo(janela, "chkDHCP")).isSelected());

		clicarEEsperar("jButton23");
		// The controller answers the MAC read with all zeros.
		assertEquals("00-00-00-00-00-00", texto("txtRedeMac"));
	}

	@Test
	public void lerMacFicaInteiroDentroDaAbaComOLookAndFeelDoMain() throws Exception {
		// main sets the look and feel; on the event thread it cannot race with the window already open
		naEdt(() -> ConfiguradorBasicoMap.main(new String[0]));
		// One-slot array so the polling lambda can hand the found window out.
		ConfiguradorBasicoMap[] aberta = { null };
		esperar(() -> {
			for (Frame f : Frame.getFrames())
				if (f instanceof ConfiguradorBasicoMap && f != janela && f.isShowing())
					aberta[0] = (ConfiguradorBasicoMap) f;
			return aberta[0] != null;
		}, 5000);
		try {
			JTabbedPane abas = campo(aberta[0], "jTabbedPane1");
			JButton lerMac = campo(aberta[0], "jButton23");
			Rectangle[] onde = new Rectangle[1];
			// Converts the button's bounds from its parent's coordinates into the tab pane's on
			// the event thread. The assert then needs the whole rectangle inside the pane's size
			// and prints the rectangle on failure.
			naEdt(() -> onde[0] = SwingUtilities.convertRectangle(lerMac.getParent(), lerMac.getBounds(), abas));
			assertTrue(onde[0].toString(), new Rectangle(abas.getSize()).contains(onde[0]));
		} finally {
			// Closed even when the assert fails, so the extra window does not outlive the test.
			naEdt(aberta[0]::dispose);
		}
	}

	@Test
	public void tcpIpComCampoVazioOuMalFormadoNaoEnvia() throws Exception {
		naEdt(() -> {
			texto("txtRedeIp", "127.0.0.1");
			texto("txtRedeMascara", "255.0.0");
			texto("txtRedeGateway", "127.0.0.254");
			texto("txtRedePorta", "4091");
			texto("txtRedeNome", "");
		});
		// Clicked with clicar, then the message the click raises is read with dialogo. The empty
		// name is reported ahead of the malformed mask, and the mask is reported only once the
		// name is filled.
		clicar((JButton) campo(janela, "jButton4"));
		assertEquals("Campo obrigatório: txtRedeNome", dialogo(5000));
		naEdt(() -> texto("txtRedeNome", "X"));
		clicar((JButton) campo(janela, "jButton4"));
		assertEquals("IP inválido: txtRedeMascara", dialogo(5000));
	}

	@Test
	public void hostGravadoELidoEOTipoEObrigatorio() throws Exception {
		naEdt(() -> {
			((JCheckBox) campo(janela, "chkHabilitaHost")).setSelected(true);
			texto("txtIpServidor", "192.168.0.50");
			texto("txtServidorPorta", "5090");
			((JComboBox<?>) campo(janela, "cmbTipoEnderecamento")).setSelectedIndex(0);
		});
		// Index 0 of cmbTipoEnderecamento is refused with a message; index 1 is accepted and
		// saved.
		clicar((JButton) campo(janela, "jButton22"));
		assertEquals("Tipo de endereçamento é obrigatório!", dialogo(5000));
		naEdt(() -> ((JComboBox<?>) campo(janela, "cmbTipoEnderecamento")).setSelectedIndex(1));
		clicarEEsperar("jButton22");
		naEdt(() -> {
			texto("txtIpServidor", "");
			texto("txtServidorPorta", "");
			((JCheckBox) campo(janela, "chkHabilitaHost")).setSelected(false);
		});
		// After the host fields are blanked, reading must bring back the saved server IP, port,
		// enabled flag and index 1.
		clicarEEsperar("jButton21");
		assertEquals("192.168.0.50", texto("txtIpServidor"));
		assertEquals("5090", texto("txtServidorPorta"));
		assertTrue(((JCheckBox) campo(janela, "chkHabilitaHost")).isSelected());
		assertEquals(1, ((JComboBox<?>) campo(janela, "cmbTipoEnderecamento")).getSelectedIndex());
	}
}
