package br.com.obvidex.commboxdrivermanager.model;

/**
 * toString prints every protected field here, including all reserved bytes, since each is declared
 * in this class.
 */
public class ProfileRfid extends Model
{
	protected long profileId;// RFID
	protected byte type;// 1 Access Profiles (TLV) // 3 Basic Band Hours// 4 Group Band Hours
		
	// Band Hours
	protected byte bandHourType;// [0-Basic][1-Group]
	/**
	 * Stored as an int although noted as 0 to 15. No setter enforces the range.
	 */
	protected int bandHourIndex;// [0-15] // be paired with Access Profile
	
	// 0 - Entire period
	// 1 - Weekend
	// 2 - Monday - Friday
	// 3 - Sunday
	// 4 - Saturday
	// 5 - Friday
	// 6 - Thursday
	// 7 - Wednesday
	// 8 - Tuesday
	// 9 - Monday
	
	protected long f1;// Time01 end time (hh:mm)
	/**
	 * The meaning of f1 to f4a depends on type. The same slot holds different data for access
	 * profiles and band hours.
	 */
	protected long f1a; // Access Profiles: Button options // Band Hours: Time 2 end time
	protected long f2;
	protected long f2a;
	protected long f3;
	protected long f3a;
	protected long f4; // Access Profiles: Door Profiles Count // Band Hours: Dates mask
	protected long f4a; // Band Hours: Dates start time
	
	/**
	 * Defaults to 24 zero bytes. setReserved stores the given array as is, of any length or null.
	 */
	protected byte[] reserved = new byte[24];
	
	public long getProfileId()
	{
		return profileId;
	}
	public void setProfileId(long profileId)
	{
		this.profileId = profileId;
	}
	
	public byte getType()
	{
		return type;
	}
	public void setType(byte type)
	{
		this.type = type;
	}
	
	public byte getBandHourType()
	{
		return bandHourType;
	}
	public void setBandHourType(byte bandHourType)
	{
		this.bandHourType = bandHourType;
	}
	
	public int getBandHourIndex()
	{
		return bandHourIndex;
	}
	public void setBandHourIndex(int bandHourIndex)
	{
		this.bandHourIndex = bandHourIndex;
	}
	
	public long getF1()
	{
		return f1;
	}
	
	public void setF1(long f1)
	{
		this.f1 = f1;
	}
	
	public long getF1a()
	{
		return f1a;
	}
	
	public void setF1a(long f1a)
	{
		this.f1a = f1a;
	}
	
	public long getF2()
	{
		return f2;
	}
	
	public void setF2(long f2)
	{
		this.f2 = f2;
	}
	
	public long getF2a()
	{
		return f2a;
	}
	
	public void setF2a(long f2a)
	{
		this.f2a = f2a;
	}
	
	public long getF3()
	{
		return f3;
	}
	
	public void setF3(long f3)
	{
		this.f3 = f3;
	}
	
	public long getF3a()
	{
		return f3a;
	}
	
	public void setF3a(long f3a)
	{
		this.f3a = f3a;
	}
	
	public long getF4()
	{
		return f4;
	}
	
	public void setF4(long f4)
	{
		this.f4 = f4;
	}
	
	public long getF4a()
	{
		return f4a;
	}
	
	public void setF4a(long f4a)
	{
		this.f4a = f4a;
	}
	
	public byte[] getReserved()
	{
		return reserved;
	}
	public void setReserved(byte[] reserved)
	{
		this.reserved = reserved;
	}
}
