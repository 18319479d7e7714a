/*
 * Adds to a ScriptCommand a four-byte address, device and output selector bytes, command and store
 * bytes, and five long timing and count values, all stored without a check. Every field is
 * protected, so Model's toString lists all ten, with ipAddress shown as signed bytes such as [-64,
 * 10, 0, 1]; getIpAddressText renders that same address as 192.10.0.1.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ScriptCommandOutput extends ScriptCommand
{
	private static final long serialVersionUID = 1L;
	protected byte[] ipAddress = new byte[4];
	protected byte deviceAddress;
	protected byte outputIndex;
	protected byte command;
	protected byte store;
	protected long onTime;
	protected long offTime;
	protected long intervalTime;
	protected long numberHits;
	protected long totalTime;
	
	public byte[] getIpAddress()
	{
		return ipAddress;
	}
	/**
	 * Keeps the caller's array itself, so later writes to that array show up here. An array
	 * shorter than four makes getIpAddressText throw.
	 */
	public void setIpAddress(byte[] ipAddress)
	{
		this.ipAddress = ipAddress;
	}
	
	public String getIpAddressText()
	{
		// Reads only the first four elements and masks each with 0xFF to print 0 to 255.
		return String.valueOf(ipAddress[0] & 0xFF) + "." + String.valueOf(ipAddress[1] & 0xFF) + "." + String.valueOf(ipAddress[2] & 0xFF) + "." + String.valueOf(ipAddress[3] & 0xFF);
	}
	
	public byte getDeviceAddress()
	{
		return deviceAddress;
	}
	public void setDeviceAddress(byte deviceAddress)
	{
		this.deviceAddress = deviceAddress;
	}
	public byte getOutputIndex()
	{
		return outputIndex;
	}
	public void setOutputIndex(byte outputIndex)
	{
		this.outputIndex = outputIndex;
	}
	
	public byte getCommand()
	{
		return command;
	}
	public void setCommand(byte command)
	{
		this.command = command;
	}
	public byte getStore()
	{
		return store;
	}
	public void setStore(byte store)
	{
		this.store = store;
	}
	public long getOnTime()
	{
		return onTime;
	}
	public void setOnTime(long onTime)
	{
		this.onTime = onTime;
	}
	public long getOffTime()
	{
		return offTime;
	}
	public void setOffTime(long offTime)
	{
		this.offTime = offTime;
	}
	public long getIntervalTime()
	{
		return intervalTime;
	}
	public void setIntervalTime(long intervalTime)
	{
		this.intervalTime = intervalTime;
	}
	public long getNumberHits()
	{
		return numberHits;
	}
	public void setNumberHits(long numberHits)
	{
		this.numberHits = numberHits;
	}
	public long getTotalTime()
	{
		return totalTime;
	}
	public void setTotalTime(long totalTime)
	{
		this.totalTime = totalTime;
	}
}
