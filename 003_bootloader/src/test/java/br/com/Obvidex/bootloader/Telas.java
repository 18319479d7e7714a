/*
 * Helpers shared by the window tests: read private fields by reflection, run code on the event
 * thread and wait for it, poll for a condition or a message dialog, and find a component of a
 * given type in a window's tree.
 */
package br.com.Obvidex.bootloader;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Drives the real windows: private components, clicks, the worker's end and the message dialogs. */
public class Telas {

	/**
	 * Walks from the runtime class up through each superclass, so inherited fields are found too;
	 * a class lacking the field just moves on, and only a name found nowhere throws. The cast is
	 * unchecked, so a wrong type fails as a ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T campo(Object alvo, String nome) {
		for (Class<?> c = alvo.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(nome);
				f.setAccessible(true);
				return (T) f.get(alvo);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(nome);
	}

	/**
	 * Blocks until r has run on the event thread; calling it from the event thread itself throws.
	 */
	public static void naEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** The click runs on the event thread without waiting, so a modal dialog cannot hold the test. */
	public static void clicar(AbstractButton botao) {
		SwingUtilities.invokeLater(botao::doClick);
	}

	public static void esperar(BooleanSupplier condicao, long ms) throws Exception {
		esperar(condicao, ms, () -> "");
	}

	/**
	 * Polls every 20 ms, and estado is called only on timeout, to add detail to the failure. The
	 * empty invokeAndWait lets events already queued run before the caller goes on.
	 */
	public static void esperar(BooleanSupplier condicao, long ms, java.util.concurrent.Callable<String> estado) throws Exception {
		long limite = System.currentTimeMillis() + ms;
		while (!condicao.getAsBoolean()) {
			if (System.currentTimeMillis() > limite)
				fail("condição não atingida em " + ms + " ms: " + estado.call());
			Thread.sleep(20);
		}
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	/** Waits for a message dialog, closes it and returns its message; null when none came. */
	public static String dialogo(long ms) throws Exception {
		long limite = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < limite) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = procurar(w, JOptionPane.class);
					if (pane != null) {
						String msg = String.valueOf(pane.getMessage());
						SwingUtilities.invokeAndWait(w::dispose);
						return msg;
					}
				}
			}
			Thread.sleep(20);
		}
		return null;
	}

	/**
	 * Depth-first in component order, checking c itself first; null when nothing matches.
	 */
	public static <T> T procurar(Component c, Class<T> tipo) {
		if (tipo.isInstance(c))
			return tipo.cast(c);
		if (c instanceof Container)
			for (Component filho : ((Container) c).getComponents()) {
				T achado = procurar(filho, tipo);
				if (achado != null)
					return achado;
			}
		return null;
	}
}
