/*
 * Runs the program's entry points end to end: the tape translator window, the test server over a
 * real socket, the printed output of the event decoder, both from the class directory and from a
 * freshly built jar, the octal/hex view of a tape, and the bootloader status dialog. Windows are
 * started through their main methods, found among the open frames by type, read and clicked
 * through the Telas helpers, and disposed at the end.
 */
package br.com.Obvidex.bootloader;

import static br.com.Obvidex.bootloader.Telas.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.json.JSONObject;
import org.junit.Test;

import br.com.Obvidex.bootloader.commboxopcodebreaker.main.TapeTradutorFrame;
import br.com.Obvidex.bootloader.commboxopcodebreaker.panels.TradutorPanel;
import br.com.Obvidex.bootloader.commboxopcodebreaker.tools.TapeOctalHexClass;
import br.com.Obvidex.bootloader.commboxopcodebreaker.tools.TapeRootClass;
import br.com.Obvidex.bootloader.principal.BootloaderStatus;
import br.com.Obvidex.bootloader.test.TestServer;
import br.com.Obvidex.bootloader.utils.AbstractEventManager;
import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class ProgramasTest {

	@Test
	public void tradutorAbreVazioEComFrameETraduzASelecao() throws Exception {
		naEdt(() -> TapeTradutorFrame.main(new String[0]));
		esperar(() -> aberta(TapeTradutorFrame.class) != null, 5000);
		// Closes the empty window first, so the wait below can only be satisfied by the window
		// opened with the frame argument.
		naEdt(() -> aberta(TapeTradutorFrame.class).dispose());

		// the frame given on the command line is shown and translated
		naEdt(() -> TapeTradutorFrame.main(new String[] { "AA55AA55000000010000000400000000FFFFFFFF00000000000006A30000001E000004D2" }));
		esperar(() -> aberta(TapeTradutorFrame.class) != null, 5000);
		TapeTradutorFrame[] frame = { (TapeTradutorFrame) aberta(TapeTradutorFrame.class) };
		assertEquals("30", ((JTextField) campo(frame[0], "tapeOpcode")).getText());
		assertTrue(((JTextField) campo(frame[0], "tape")).getText().endsWith("0000001E   00 00 04 D2"));
		TradutorPanel painel = procurar(frame[0], TradutorPanel.class);
		JTextField raiz = campo(painel, "tapeTradutorRootInput");
		String texto = raiz.getText();
		// ini is the first occurrence of "04 D2" in the root field, so selecting ini to ini + 5
		// covers exactly those five characters.
		int ini = texto.indexOf("04 D2");
		naEdt(() -> {
			raiz.select(ini, ini + 5);
			// A right-button click with the popup-trigger flag set, sent straight to the field,
			// opens its context menu; the select and the click run in one event-thread task, so
			// the selection is in place when the click is handled.
			raiz.dispatchEvent(new MouseEvent(raiz, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, true, MouseEvent.BUTTON3));
		});
		// By the time the previous invokeAndWait returns, the menu is in the frame's layered pane;
		// doClick on its "Integer" item runs to the end on the event thread before the translated
		// pane is read.
		naEdt(() -> procurarItem(frame[0].getLayeredPane(), "Integer").doClick());
		String traduzido = ((JTextPane) campo(painel, "tapeTradutorInput")).getText();
		// Expected text is everything before the selection unchanged, then "04 D2" read as an
		// Integer: 0x04D2 = 4 * 256 + 210 = 1234.
		assertEquals(texto.substring(0, ini) + "1234", traduzido.trim());
		naEdt(frame[0]::dispose);
	}

	/**
	 * Frame.getFrames also lists frames already disposed, so only a showing one counts; the first
	 * match is returned, or null.
	 */
	private static Window aberta(Class<?> tipo) {
		for (Frame f : Frame.getFrames())
			if (tipo.isInstance(f) && f.isShowing())
				return f;
		return null;
	}

	/**
	 * For each child of the layered pane, the first JMenuItem found depth-first is checked, then
	 * every JMenuItem beside it under the same parent; no match anywhere fails the test.
	 */
	private static JMenuItem procurarItem(JLayeredPane camada, String texto) {
		for (java.awt.Component c : camada.getComponents()) {
			JMenuItem item = procurar(c, JMenuItem.class);
			if (item != null && item.getText().equals(texto))
				return item;
			if (item != null)
				for (java.awt.Component irmao : item.getParent().getComponents())
					if (irmao instanceof JMenuItem && ((JMenuItem) irmao).getText().equals(texto))
						return (JMenuItem) irmao;
		}
		throw new AssertionError("sem item " + texto);
	}

	@Test
	public void testServerRespondeCadaFrameComUmAckDe32Bytes() throws Exception {
		TestServer.main(null);
		SocketAgent sa = new SocketAgent();
		// Retries the connection every 100 ms, at most 50 times, giving the server started by main
		// about five seconds to accept.
		for (int i = 0; i < 50 && !sa.isConnected(); i++) {
			Thread.sleep(100);
			sa.setConexao("127.0.0.1", 5090);
		}
		// Each opcode goes out in a 32-bit frame with setCampoOpcode(7L), and must come back as a
		// 32-byte ack whose three bytes from offset 29, the last three of the 32, equal the opcode
		// sent.
		for (long opcode : new long[] { 0x1E, 0x1F }) {
			Opcode32bitsSend o = new Opcode32bitsSend(opcode);
			o.setCampoOpcode(7L);
			sa.send(o.buildFrame());
			byte[] ack = sa.receive();
			assertEquals(32, ack.length);
			assertTrue(OpcodeUtility.isAck32bits(ack));
			assertEquals(opcode, OpcodeUtility.byteArrayToLong(OpcodeUtility.subByteArray(ack, 29, 3)));
		}
		sa.close();
	}

	@Test
	public void abstractEventManagerDecodificaOEventoDeExemplo() throws Exception {
		String s = saidaDoMain(AbstractEventManager.class);
		assertTrue(s, s.contains("hora => 18\nminuto => 19\nsegundo => 20\nuserId => 1\n"));
		assertTrue(s, s.contains("tipoIdentificador => Cartao\n"));
		assertTrue(s, s.contains("cardNumber => 1234\nidKey => 4660\n"));
		assertTrue(s, s.contains("sentido => Bidirecional"));

		// packaged in a jar, the json is read from inside the jar
		Path classes = Paths.get(local(AbstractEventManager.class).toURI());
		// Each regular file under the compiled-classes directory becomes an entry named by its
		// relative path, with backslashes turned into the forward slashes that jar entry names
		// use.
		File jar = File.createTempFile("bootloader", ".jar");
		try (JarOutputStream j = new JarOutputStream(new FileOutputStream(jar)); Stream<Path> arquivos = Files.walk(classes)) {
			// Casting the method reference to Iterable lets the stream be walked with a for-each
			// loop; the try closes the stream along with the jar.
			for (Path a : (Iterable<Path>) arquivos.filter(Files::isRegularFile)::iterator) {
				j.putNextEntry(new JarEntry(classes.relativize(a).toString().replace('\\', '/')));
				j.write(Files.readAllBytes(a));
			}
		}
		URL[] urls = { jar.toURI().toURL(), local(OpcodeUtility.class), local(JSONObject.class) };
		// With the platform loader as parent, AbstractEventManager and its resources can only come
		// from the jar, while the other two URLs supply the OpcodeUtility and JSONObject
		// libraries; the output must equal the unpacked run exactly.
		try (URLClassLoader empacotado = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader())) {
			assertEquals(s, saidaDoMain(empacotado.loadClass(AbstractEventManager.class.getName())));
		} finally {
			jar.delete();
		}
	}

	private static URL local(Class<?> classe) {
		return classe.getProtectionDomain().getCodeSource().getLocation();
	}

	/**
	 * Swaps System.out for an auto-flushing buffer while main runs, restores it in finally even if
	 * main throws, and returns everything printed.
	 */
	private static String saidaDoMain(Class<?> classe) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			// Casting null to Object passes one null argument as args; an uncast null would be
			// taken as the varargs array itself and give main no arguments.
			classe.getMethod("main", String[].class).invoke(null, (Object) null);
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void octalHexRefeitoComNovaFitaTemQuatroEntradasDeOpcode() {
		TapeRootClass raiz = new TapeRootClass();
		TapeOctalHexClass octalHex = new TapeOctalHexClass(raiz);
		raiz.setTapeRoot("AA55AA55000000010000000400000000FFFFFFFF00000000000006A30000001E000004D2");
		octalHex.setTapeOctalHex();
		// The same TapeOctalHexClass is rebuilt after the root changes to a shorter tape ending in
		// 0000001F; the expected string holds only those four opcode bytes, so nothing from the
		// first build may remain.
		raiz.setTapeRoot("AA55AA55000000010000000000000000FFFFFFFF00000000000006A30000001F");
		octalHex.setTapeOctalHex();
		assertEquals("\t00\t00\t00\t1F\t", octalHex.getOpcodeOctalHex());
	}

	@Test
	public void dialogoDoBootloaderAbre() throws Exception {
		// The wait passes once any BootloaderStatus window is showing; after it, every instance,
		// shown or not, is disposed on the event thread.
		BootloaderStatus.main(null);
		esperar(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof BootloaderStatus && w.isShowing())
					return true;
			return false;
		}, 5000);
		for (Window w : Window.getWindows())
			if (w instanceof BootloaderStatus)
				naEdt(w::dispose);
	}
}
