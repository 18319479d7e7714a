/*
 * Command codes of the 32-bit frame format; 0x3A, 0x1F and 0x26 also name 16-bit codes.
 */
package br.com.obvidex.OpcodeManager.defines;

public class Opcodes32bits {
	
	public static final int EVENT = 0x5A;
	public static final int APB   = 0x3A;
	public static final int ALARM_EVENT   = 0x1F;
	public static final int KEEP_ALIVE   = 0x54;
	public static final int ADJUST_CLOCK   = 0x26;
}
