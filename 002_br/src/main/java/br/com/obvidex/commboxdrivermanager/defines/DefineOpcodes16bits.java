/*
 * Opcode values for the 16-bit command set; CLEAR_MEMORY here is 0x27, not the 32-bit table's
 * 0x36.
 */
package br.com.obvidex.commboxdrivermanager.defines;

public class DefineOpcodes16bits {
	
	public static final long REQUEST_REMPLATE = 0x000E;
	
	public static final long CLEAR_MEMORY = 0x0027;
	
}
