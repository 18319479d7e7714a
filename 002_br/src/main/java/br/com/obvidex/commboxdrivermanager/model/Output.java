/*
 * Holds the settings of one output: an address, a type byte, three long timing values, a flash
 * byte and a free-text status. The setters store values exactly as given, so the ranges noted
 * beside the fields are not enforced here. The class does not extend Model, so its toString prints
 * none of these fields. The status string stays null until it is set.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class Output
{
	// type
	public final static byte OFF = 0;
	/**
	 * These constants are meant to be passed to setType, but setType also accepts any other byte.
	 */
	public final static byte ON = 1;
	public final static byte TOGGLE = 2;
		
	private long adress;// [0..7]
	private byte type;// [OFF, ON, TOGGLE](0,1,2)
	private long totalTime;// [0-3600 seconds]
	private long timeSemiCycle1;// [0-1000]
	private long timeSemiCycle2;// [0-1000]
	private byte memoryInFlash;// [yes/no]

	private String status;
	public long getAdress()
	{
		return adress;
	}
	public void setAdress(long adress)
	{
		this.adress = adress;
	}
	public byte getType()
	{
		return type;
	}
	public void setType(byte type)
	{
		this.type = type;
	}
	public long getTotalTime()
	{
		return totalTime;
	}
	public void setTotalTime(long totalTime)
	{
		this.totalTime = totalTime;
	}
	public long getTimeSemiCycle1()
	{
		return timeSemiCycle1;
	}
	public void setTimeSemiCycle1(long timeSemiCycle1)
	{
		this.timeSemiCycle1 = timeSemiCycle1;
	}
	public long getTimeSemiCycle2()
	{
		return timeSemiCycle2;
	}
	public void setTimeSemiCycle2(long timeSemiCycle2)
	{
		this.timeSemiCycle2 = timeSemiCycle2;
	}
	public byte getMemoryInFlash()
	{
		return memoryInFlash;
	}
	public void setMemoryInFlash(byte memoryInFlash)
	{
		this.memoryInFlash = memoryInFlash;
	}
	public String getStatus()
	{
		return status;
	}
	public void setStatus(String status)
	{
		this.status = status;
	}

}
