/*
 * Holds six byte fields (day, mon, yea, hor, min, sec); each is signed, so it holds -128 to 127,
 * and is set without a check. All six are protected and declared here, so Model's toString lists
 * each of them.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class Rtc extends Model
{
	protected byte day;
	protected byte mon;
	protected byte yea;
	protected byte hor;
	protected byte min;
	protected byte sec;
	
	public byte getDay()
	{
		return day;
	}
	public void setDay(byte day)
	{
		this.day = day;
	}
	
	public byte getHor()
	{
		return hor;
	}
	public void setHor(byte hor)
	{
		this.hor = hor;
	}
	
	public byte getMin()
	{
		return min;
	}
	public void setMin(byte min)
	{
		this.min = min;
	}
	
	public byte getMon()
	{
		return mon;
	}
	public void setMon(byte mon)
	{
		this.mon = mon;
	}
	
	public byte getSec()
	{
		return sec;
	}
	public void setSec(byte sec)
	{
		this.sec = sec;
	}
	
	public byte getYea()
	{
		return yea;
	}
	public void setYea(byte yea)
	{
		this.yea = yea;
	}

}
