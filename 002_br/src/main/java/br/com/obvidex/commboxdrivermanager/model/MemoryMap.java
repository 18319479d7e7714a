/*
 * Holds thirty-two long values: eight named slots and twenty-four numbered reserved slots. Each
 * slot is read and written through its own plain getter and setter, with no range check, so a
 * setter stores any long, negatives included. Every slot starts at 0, so a 0 read back cannot be
 * told apart from a slot that was never set. The class does not extend Model, so its toString is
 * the one inherited from Object and prints no slot values; a readable dump has to be built from
 * the getters.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class MemoryMap
{
	/**
	 * The named slots are declared in this order, but their accessors below follow another one
	 * (card, accessLog, alarmLog, bandHoursBasic, bandHoursGroup, biometrics, keyboard,
	 * serviceLog). Find an accessor by its name, not by its position.
	 */
	private long card;
	private long keyboard;
	private long biometrics;
	private long accessLog;
	private long alarmLog;
	private long serviceLog;
	private long bandHoursBasic;
	private long bandHoursGroup;
	
	/**
	 * The reserved slots get the same public getter and setter as the named ones, so callers can
	 * read and overwrite them like any other slot.
	 */
	private long reserved1;
	private long reserved2;
	private long reserved3;
	private long reserved4;
	private long reserved5;
	private long reserved6;
	private long reserved7;
	private long reserved8;
	private long reserved9;
	private long reserved10;
	private long reserved11;
	private long reserved12;
	private long reserved13;
	private long reserved14;
	private long reserved15;
	private long reserved16;
	private long reserved17;
	private long reserved18;
	private long reserved19;
	private long reserved20;
	private long reserved21;
	private long reserved22;
	private long reserved23;
	private long reserved24;
	
	public long getCard()
	{
		return card;
	}
	public void setCard(long card)
	{
		this.card = card;
	}
	
	public long getAccessLog()
	{
		return accessLog;
	}
	public void setAccessLog(long accessLog)
	{
		this.accessLog = accessLog;
	}
	
	public long getAlarmLog()
	{
		return alarmLog;
	}
	public void setAlarmLog(long alarmLog)
	{
		this.alarmLog = alarmLog;
	}
	
	public long getBandHoursBasic()
	{
		return bandHoursBasic;
	}
	public void setBandHoursBasic(long bandHoursBasic)
	{
		this.bandHoursBasic = bandHoursBasic;
	}
	
	public long getBandHoursGroup()
	{
		return bandHoursGroup;
	}
	public void setBandHoursGroup(long bandHoursGroup)
	{
		this.bandHoursGroup = bandHoursGroup;
	}
	
	public long getBiometrics()
	{
		return biometrics;
	}
	public void setBiometrics(long biometrics)
	{
		this.biometrics = biometrics;
	}
	
	public long getKeyboard()
	{
		return keyboard;
	}
	public void setKeyboard(long keyboard)
	{
		this.keyboard = keyboard;
	}
	
	public long getServiceLog()
	{
		return serviceLog;
	}
	public void setServiceLog(long serviceLog)
	{
		this.serviceLog = serviceLog;
	}
	
	/**
	 * The reserved accessors run in text order of their names (1, 10 to 19, 2, 20 to 24, then 3 to
	 * 9), not in numeric order. When adding or checking one, search by name.
	 */
	public long getReserved1()
	{
		return reserved1;
	}
	
	public void setReserved1(long reserved1)
	{
		this.reserved1 = reserved1;
	}
	
	public long getReserved10()
	{
		return reserved10;
	}
	
	public void setReserved10(long reserved10)
	{
		this.reserved10 = reserved10;
	}
	
	public long getReserved11()
	{
		return reserved11;
	}
	
	public void setReserved11(long reserved11)
	{
		this.reserved11 = reserved11;
	}
	
	public long getReserved12()
	{
		return reserved12;
	}
	
	public void setReserved12(long reserved12)
	{
		this.reserved12 = reserved12;
	}
	
	public long getReserved13()
	{
		return reserved13;
	}
	
	public void setReserved13(long reserved13)
	{
		this.reserved13 = reserved13;
	}
	
	public long getReserved14()
	{
		return reserved14;
	}
	
	public void setReserved14(long reserved14)
	{
		this.reserved14 = reserved14;
	}
	
	public long getReserved15()
	{
		return reserved15;
	}
	
	public void setReserved15(long reserved15)
	{
		this.reserved15 = reserved15;
	}
	
	public long getReserved16()
	{
		return reserved16;
	}
	
	public void setReserved16(long reserved16)
	{
		this.reserved16 = reserved16;
	}
	
	public long getReserved17()
	{
		return reserved17;
	}
	
	public void setReserved17(long reserved17)
	{
		this.reserved17 = reserved17;
	}
	
	public long getReserved18()
	{
		return reserved18;
	}
	
	public void setReserved18(long reserved18)
	{
		this.reserved18 = reserved18;
	}
	
	public long getReserved19()
	{
		return reserved19;
	}
	
	public void setReserved19(long reserved19)
	{
		this.reserved19 = reserved19;
	}
	
	public long getReserved2()
	{
		return reserved2;
	}
	
	public void setReserved2(long reserved2)
	{
		this.reserved2 = reserved2;
	}
	
	public long getReserved20()
	{
		return reserved20;
	}
	
	public void setReserved20(long reserved20)
	{
		this.reserved20 = reserved20;
	}
	
	public long getReserved21()
	{
		return reserved21;
	}
	
	public void setReserved21(long reserved21)
	{
		this.reserved21 = reserved21;
	}
	
	public long getReserved22()
	{
		return reserved22;
	}
	
	public void setReserved22(long reserved22)
	{
		this.reserved22 = reserved22;
	}
	
	public long getReserved23()
	{
		return reserved23;
	}
	
	public void setReserved23(long reserved23)
	{
		this.reserved23 = reserved23;
	}
	
	public long getReserved24()
	{
		return reserved24;
	}
	
	public void setReserved24(long reserved24)
	{
		this.reserved24 = reserved24;
	}
	
	public long getReserved3()
	{
		return reserved3;
	}
	
	public void setReserved3(long reserved3)
	{
		this.reserved3 = reserved3;
	}
	
	public long getReserved4()
	{
		return reserved4;
	}
	
	public void setReserved4(long reserved4)
	{
		this.reserved4 = reserved4;
	}
	
	public long getReserved5()
	{
		return reserved5;
	}
	
	public void setReserved5(long reserved5)
	{
		this.reserved5 = reserved5;
	}
	
	public long getReserved6()
	{
		return reserved6;
	}
	
	public void setReserved6(long reserved6)
	{
		this.reserved6 = reserved6;
	}
	
	public long getReserved7()
	{
		return reserved7;
	}
	
	public void setReserved7(long reserved7)
	{
		this.reserved7 = reserved7;
	}
	
	public long getReserved8()
	{
		return reserved8;
	}
	
	public void setReserved8(long reserved8)
	{
		this.reserved8 = reserved8;
	}
	
	public long getReserved9()
	{
		return reserved9;
	}
	
	public void setReserved9(long reserved9)
	{
		this.reserved9 = reserved9;
	}

}
