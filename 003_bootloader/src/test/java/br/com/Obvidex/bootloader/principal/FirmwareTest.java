/*
 * Runs firmware updates through Principal against a ControladorComNack on loopback whose firmware
 * block is 1024 bytes. Controller updates write a temporary image, pick it through the
 * JFileChooser that btnAtualizarFirmware opens, and follow the BootloaderStatus dialog and txtLog.
 * Peripheral tests first store frames in the controller with enviarOpcode, then read and update
 * through the boot and app tables. The controller's nack predicate makes chosen requests fail.
 * fechar disposes every window, so dialogs a test leaves open do not carry into the next test.
 */
package br.com.Obvidex.bootloader.principal;

import static br.com.Obvidex.bootloader.Telas.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import stubs.ControladorComNack;

/** Firmware update of the controller and of its peripherals, through Principal, against the stand-in. */
public class FirmwareTest {

	private ControladorComNack controlador;
	private Principal principal;
	private File arquivo;

	@Before
	public void abrir() throws Exception {
		controlador = new ControladorComNack();
		// Block size the controller reports, which the log must show as Tamanho do bloco : 1024.
		controlador.blocoFirmware = 1024;
		int porta = controlador.escutar(0);
		naEdt(() -> {
			principal = new Principal();
			principal.setVisible(true);
			((JTextField) campo(principal, "txtIp")).setText("127.0.0.1");
			((JTextField) campo(principal, "txtPorta")).setText(Integer.toString(porta));
		});
		// Image file shared by the helpers. It is written by aplicacao, deleted in fechar, and
		// also deleted mid-test to give a file that cannot be read.
		arquivo = File.createTempFile("firmware", ".bin");
	}

	@After
	public void fechar() throws Exception {
		for (Window w : Window.getWindows())
			naEdt(w::dispose);
		controlador.parar();
		arquivo.delete();
	}

	/** An application image as BootLoaderManager reads it: signature, size, version and device type. */
	private void aplicacao(byte[] assinatura) throws Exception {
		// The buffer starts zero-filled, and the two absolute putInt calls leave the position
		// alone. The image is therefore the signature at offset 0, two ints at 18944 and 18948,
		// and zeros elsewhere, 20000 bytes in all.
		ByteBuffer b = ByteBuffer.allocate(20000);
		b.put(assinatura);
		b.putInt(18944, 0x00010203);
		b.putInt(18948, 7);
		Files.write(arquivo.toPath(), b.array());
	}

	/**
	 * tipo is the cmbTipoFirmware index; verificar sets chkVerificarFirmware.
	 */
	private void escolherArquivo(int tipo, boolean verificar) throws Exception {
		naEdt(() -> {
			((JComboBox<?>) campo(principal, "cmbTipoFirmware")).setSelectedIndex(tipo);
			((JCheckBox) campo(principal, "chkVerificarFirmware")).setSelected(verificar);
		});
		// Clicked with clicar so this thread can go on polling for the chooser dialog the click
		// shows.
		clicar((JButton) campo(principal, "btnAtualizarFirmware"));
		JFileChooser[] seletor = new JFileChooser[1];
		// Polls the open windows for up to 5 s until a showing JDialog holds a JFileChooser.
		esperar(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && procurar(w, JFileChooser.class) != null)
					seletor[0] = procurar(w, JFileChooser.class);
			return seletor[0] != null;
		}, 5000);
		naEdt(() -> {
			// Selecting and approving on the event thread closes the chooser with this file as the
			// choice.
			seletor[0].setSelectedFile(arquivo);
			seletor[0].approveSelection();
		});
	}

	private BootloaderStatus dialogoDeStatus() {
		// First showing BootloaderStatus, or null when none is up.
		for (Window w : Window.getWindows())
			if (w instanceof BootloaderStatus && w.isShowing())
				return (BootloaderStatus) w;
		return null;
	}

	private String log() {
		return ((JTextArea) campo(principal, "txtLog")).getText();
	}

	private void atualizaComSucesso(boolean verificar, long ms) throws Exception {
		// This signature is accepted, unlike the one written in arquivoInvalidoNaoEnviaNada.
		aplicacao(new byte[] { 0x20, 0x00, (byte) 0xFF, (byte) 0xFC });
		escolherArquivo(0, verificar);
		esperar(() -> dialogoDeStatus() != null, 5000);
		// Principal stays disabled while the status dialog is up and is enabled again once
		// btnFechar is pressed.
		assertFalse(principal.isEnabled());
		BootloaderStatus status = dialogoDeStatus();
		// Waits for lblSucesso to show. The caller passes a longer ms when verification is on.
		esperar(() -> ((JLabel) campo(status, "lblSucesso")).isVisible(), ms, this::log);
		assertTrue(log(), log().contains("000003E807000000") && log().contains("00004E20"));
		// The 1024 here is the blocoFirmware set in abrir.
		assertTrue(log(), log().contains("Tamanho do bloco : 1024"));
		assertTrue(log(), log().contains("Quantidade de blocos : 19"));
		naEdt(((JButton) campo(status, "btnFechar"))::doClick);
		assertTrue(principal.isEnabled());
	}

	@Test
	public void aplicacaoEnviadaBlocoABloco() throws Exception {
		atualizaComSucesso(false, 10000);
	}

	@Test
	public void aplicacaoVerificadaDepoisDoReinicio() throws Exception {
		atualizaComSucesso(true, 20000);
	}

	@Test
	public void arquivoInvalidoNaoEnviaNada() throws Exception {
		aplicacao(new byte[] { 0x12, 0x34, 0x56, 0x78 });
		escolherArquivo(0, false);
		assertEquals("Arquivo de firmware inválido!", dialogo(5000));
		// com staying null shows that no communication was started for the rejected file.
		assertNull(campo(principal, "com"));
		assertNull(dialogoDeStatus());

		// a peripheral file that cannot be read gets the same message
		arquivo.delete();
		// Type index 2 is a peripheral firmware; the file no longer exists.
		escolherArquivo(2, false);
		assertEquals("Arquivo de firmware inválido!", dialogo(5000));
		assertNull(campo(principal, "com"));
	}

	@Test
	public void perifericosLidosEAtualizadosPelaCom1() throws Exception {
		Opcode32bitsSend bloco = new Opcode32bitsSend(1005L);
		bloco.setCampoOpcode(9L);
		// Stores the boot and app versions in the controller through Principal, so the two reads
		// below must show 9 and 12.
		assertNotNull(principal.enviarOpcode(1005, bloco.buildFrame()));
		Opcode32bitsSend blocoApp = new Opcode32bitsSend(1010L);
		blocoApp.setCampoOpcode(12L);
		assertNotNull(principal.enviarOpcode(1010, blocoApp.buildFrame()));
		naEdt(() -> {
			((JButton) campo(principal, "btnLerBoot")).doClick();
			((JButton) campo(principal, "btnLerApp")).doClick();
		});
		assertEquals("9", ((JTextField) campo(principal, "txtBootFirmwareVersion")).getText());
		assertEquals("12", ((JTextField) campo(principal, "txtAppFirmwareVersion")).getText());

		clicar((JButton) campo(principal, "btnAtualizarApp"));
		// With no peripheral chosen, the update is refused before anything is sent.
		assertEquals("Selecione pelo menos 1 periférico para atualizar", dialogo(5000));
		naEdt(() -> {
			((JComboBox<?>) campo(principal, "cbxTypePeripheralBoot")).setSelectedIndex(9);
			((JCheckBox) campo(principal, "chkPathPeripheralsCom1")).setSelected(true);
			((JButton) campo(principal, "btnAtualizarBoot")).doClick();
		});
		// The boot update for type 9 over COM1 goes out as opcode 1007.
		assertTrue(log(), log().contains("opcode:1007 - ") && log().contains("000003EF0980000001"));
	}

	@Test
	public void tabelasMostramAsUnidadesDoTipoEAtualizamAMarcada() throws Exception {
		// status of the serial slots (opcode 331, kept under 330): configured, installed, firmware,
		// online; two units of type 9 in slots 2 and 5
		Opcode32bitsSend status = new Opcode32bitsSend(330L);
		status.setCampoOpcode(new byte[] { 0, 0, 0, 0, 1, 9, 21, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 9, 22, 0 });
		assertNotNull(principal.enviarOpcode(330, status.buildFrame()));
		// boot versions (opcode 334, kept under 333), one byte a slot
		Opcode32bitsSend versoes = new Opcode32bitsSend(333L);
		// Index 1 holds 31 and index 4 holds 32, which the table shows for slots 2 and 5: slot n
		// is read from index n − 1.
		versoes.setCampoOpcode(new byte[] { 0, 31, 0, 0, 32 });
		assertNotNull(principal.enviarOpcode(333, versoes.buildFrame()));
		naEdt(() -> {
			((JComboBox<?>) campo(principal, "cbxTypePeripheralBoot")).setSelectedIndex(9);
			((JComboBox<?>) campo(principal, "cbxTypePeripheralApp")).setSelectedIndex(9);
			((JButton) campo(principal, "btnLerBoot")).doClick();
			((JButton) campo(principal, "btnLerApp")).doClick();
		});
		TableModel boot = ((JTable) campo(principal, "tableBootEquipaments")).getModel();
		TableModel app = ((JTable) campo(principal, "tableAppEquipaments")).getModel();
		// Only the two units of type 9 become rows, in slot order.
		assertEquals(2, boot.getRowCount());
		assertEquals(2, boot.getValueAt(0, 0));
		assertEquals("KP100", boot.getValueAt(0, 1));
		assertEquals(31, boot.getValueAt(0, 2));
		assertEquals(5, boot.getValueAt(1, 0));
		assertEquals(32, boot.getValueAt(1, 2));
		assertEquals(22, app.getValueAt(1, 2));
		naEdt(() -> {
			// Ticks column 4 of the second row, slot 5, as the unit to update.
			app.setValueAt(true, 1, 4);
			((JButton) campo(principal, "btnAtualizarApp")).doClick();
		});
		// slot 5 is bit 4 of the address
		assertTrue(log(), log().contains("opcode:1012 - ") && log().contains("000003F40900000010"));

		// boot versions refused: the table is still rebuilt, without them
		controlador.nack = req -> ByteBuffer.wrap(req, 28, 4).getInt() == 334;
		clicar((JButton) campo(principal, "btnLerBoot"));
		assertEquals("NACK", dialogo(5000));
		// The table model is replaced rather than edited, so a different model shows the rebuild
		// is done.
		esperar(() -> ((JTable) campo(principal, "tableBootEquipaments")).getModel() != boot, 5000);
		TableModel semVersoes = ((JTable) campo(principal, "tableBootEquipaments")).getModel();
		assertEquals(2, semVersoes.getRowCount());
		// Without versions, the version column falls back to 0.
		assertEquals(0, semVersoes.getValueAt(1, 2));
	}

	@Test
	public void atualizacaoSoComecaQuandoAAnteriorTermina() throws Exception {
		// the communication test runs until it is stopped
		clicar((JButton) campo(principal, "btnTesteComunicacao"));
		// An instruction count of 1 shows the communication test is running.
		esperar(() -> ((JTextField) campo(principal, "txtInstrucoes")).getText().equals("1"), 5000);
		clicar((JButton) campo(principal, "btnAtualizarFirmware"));
		// Allows half a second for a dialog to appear; none may show while the test still runs.
		Thread.sleep(500);
		for (Window w : Window.getWindows())
			assertFalse(w instanceof JDialog && w.isShowing());
		// Stops the running communication test before fechar.
		naEdt(((JButton) campo(principal, "btnPararTeste"))::doClick);
	}
}
