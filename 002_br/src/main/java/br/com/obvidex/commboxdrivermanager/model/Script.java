/*
 * Holds an id and an array of ten long commands that stay zero until set. setCommands keeps the
 * caller's array, whatever its length, and Model's toString prints both fields.
 */
package br.com.obvidex.commboxdrivermanager.model;

import java.io.Serializable;

public class Script extends Model implements Serializable
{
	protected long scriptId;// Script Id
	protected long[] commands = new long[10];
	
	public Script()
	{
		for (int i = 0; i < commands.length; i++)
		{
			commands[i] = 0;
		}
	}
	
	public long getScriptId()
	{
		return scriptId;
	}
	public void setScriptId(long scriptId)
	{
		this.scriptId = scriptId;
	}
	
	public long[] getCommands()
	{
		return commands;
	}
	public void setCommands(long[] commands)
	{
		this.commands = commands;
	}
}
