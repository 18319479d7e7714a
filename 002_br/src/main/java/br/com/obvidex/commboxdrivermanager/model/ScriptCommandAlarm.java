/*
 * Adds command, partition, silent, stayMode and coation to a ScriptCommand. Only the four
 * protected fields appear in Model's toString; the private coation is left out.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ScriptCommandAlarm extends ScriptCommand
{
	/**
	 * A fixed serialVersionUID lets streams written earlier still be read after compatible field
	 * changes. Changing this value makes those streams fail to load.
	 */
	private static final long serialVersionUID = 2068051399480184982L;
	
	protected byte command;// [C2-Arm/Desarm]
	protected long partition;// [C5-Partitions mask][00000000]
	protected byte silent;// [C6-Silent]
	protected byte stayMode;
	private byte coation;
	
	public byte getCommand()
	{
		return command;
	}
	public void setCommand(byte command)
	{
		this.command = command;
	}
	public long getPartition()
	{
		return partition;
	}
	public void setPartition(long partition)
	{
		this.partition = partition;
	}
	public byte getSilent()
	{
		return silent;
	}
	public void setSilent(byte silent)
	{
		this.silent = silent;
	}
	public byte getStayMode()
	{
		return stayMode;
	}
	public void setStayMode(byte stayMode)
	{
		this.stayMode = stayMode;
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
