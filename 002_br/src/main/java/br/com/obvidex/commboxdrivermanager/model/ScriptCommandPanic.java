/*
 * Adds a single protected silent byte to a ScriptCommand, so Model's toString prints only silent.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ScriptCommandPanic extends ScriptCommand
{
	private static final long serialVersionUID = 1L;

	protected byte silent;// [C6-enable silent]
	
	public byte getSilent()
	{
		return silent;
	}
	public void setSilent(byte silent)
	{
		this.silent = silent;
	}
	
}
