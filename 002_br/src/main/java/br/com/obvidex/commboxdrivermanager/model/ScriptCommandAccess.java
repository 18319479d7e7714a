/*
 * Adds direction and coation bytes to a ScriptCommand. Because coation is private, Model's
 * toString prints direction only.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ScriptCommandAccess extends ScriptCommand
{
	private static final long serialVersionUID = 1L;
	
	protected byte direction;// [C1-In0/Out1]
	private byte coation;
	
	public byte getDirection()
	{
		return direction;
	}
	public void setDirection(byte direction)
	{
		this.direction = direction;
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
