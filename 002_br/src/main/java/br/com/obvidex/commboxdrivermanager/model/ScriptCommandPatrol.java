/*
 * Adds silent and coation bytes to a ScriptCommand; only the protected silent appears in Model's
 * toString, as coation is private.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ScriptCommandPatrol extends ScriptCommand
{
	private static final long serialVersionUID = 1L;

	protected byte silent;// [C6-enable silent]
	private byte coation;
	
	public byte getSilent()
	{
		return silent;
	}
	public void setSilent(byte silent)
	{
		this.silent = silent;
	}
	public byte getCoation()
	{
		return coation;
	}
	public void setCoation(byte coation)
	{
		this.coation = coation;
	}
}
