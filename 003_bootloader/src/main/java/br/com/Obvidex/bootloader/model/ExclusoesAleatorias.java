/*
 * Thread subclass that keeps a private Principal reference and declares no methods.
 */
package br.com.Obvidex.bootloader.model;

import br.com.Obvidex.bootloader.principal.Principal;

public class ExclusoesAleatorias extends Thread {
	private Principal principal;
	
}
