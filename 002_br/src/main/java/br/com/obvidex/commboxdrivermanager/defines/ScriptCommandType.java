/*
 * Integer codes 0 through 6 naming script command categories, held as plain int constants with no
 * validation of values outside that range.
 */
package br.com.obvidex.commboxdrivermanager.defines;

public class ScriptCommandType {
	
	public static final int OUTPUT        = 0;
	public static final int ALARM         = 1;
	public static final int PANIC         = 2;
	public static final int ACCESS        = 3;
	public static final int PATROL        = 4;
	public static final int GATEWAY       = 5;
	public static final int NOTIFICATION  = 6;
	
}
