/*
 * Base type for script commands, holding an id, fhType, fhIndex and a type. Model's toString on a
 * subclass instance reads only the subclass's own fields, so these four show up only when a
 * ScriptCommand itself is printed.
 */
package br.com.obvidex.commboxdrivermanager.model;

import java.io.Serializable;

public class ScriptCommand extends Model implements Serializable
{
	protected long scriptCommandId;// Script Command Id
	protected byte fhType;// Functional Home Type
	protected int fhIndex;// Functional Home Index
	protected long type;// Command Type
	
	public long getScriptCommandId()
	{
		return scriptCommandId;
	}
	public void setScriptCommandId(long scriptCommandId)
	{
		this.scriptCommandId = scriptCommandId;
	}
	
	public byte getFhType()
	{
		return fhType;
	}
	public void setFhType(byte fhType)
	{
		this.fhType = fhType;
	}
	
	public int getFhIndex()
	{
		return fhIndex;
	}
	public void setFhIndex(int fhIndex)
	{
		this.fhIndex = fhIndex;
	}
	
	public long getType()
	{
		return type;
	}
	public void setType(long type)
	{
		this.type = type;
	}
}
