/*
 * Empty entry point; running it does nothing.
 */
package br.com.obvidex.OpcodeManager.tests;

public class testeArray {

	public static void main(String[] args) {
	}

}
