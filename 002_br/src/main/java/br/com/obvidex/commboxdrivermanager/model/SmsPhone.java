/*
 * Holds one phone number and ten boolean flags, all false until set, each with its own is and set
 * pair. All eleven fields are protected and declared here, so Model's toString prints every flag
 * as true or false and the number as plain text. The setters store values as given with no check.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class SmsPhone extends Model
{
	protected boolean enabled;// C0
	protected boolean arm;// C1
	protected boolean desarm;// C2
	protected boolean alarm;// C3
	protected boolean panic;// C4
	protected boolean patrol;// C5
	protected boolean statusAC;// C6
	protected boolean sensorActivity;// C7
	
	protected boolean notification;// C8
	protected boolean statusEthernet;
	
	/**
	 * Starts as an empty string rather than null, so callers and the dump see blank text until it
	 * is set. setPhoneNumber can still store null.
	 */
	protected String phoneNumber = "";
	
	public boolean isEnabled()
	{
		return enabled;
	}
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
	
	public boolean isAlarm()
	{
		return alarm;
	}
	public void setAlarm(boolean alarm)
	{
		this.alarm = alarm;
	}
	
	public boolean isArm()
	{
		return arm;
	}
	public void setArm(boolean arm)
	{
		this.arm = arm;
	}
	public boolean isDesarm()
	{
		return desarm;
	}
	public void setDesarm(boolean desarm)
	{
		this.desarm = desarm;
	}
	public boolean isNotification()
	{
		return notification;
	}
	public void setNotification(boolean notification)
	{
		this.notification = notification;
	}
	public boolean isPanic()
	{
		return panic;
	}
	public void setPanic(boolean panic)
	{
		this.panic = panic;
	}
	public boolean isPatrol()
	{
		return patrol;
	}
	public void setPatrol(boolean patrol)
	{
		this.patrol = patrol;
	}
	
	public String getPhoneNumber()
	{
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}
	
	public boolean isSensorActivity()
	{
		return sensorActivity;
	}
	/**
	 * The parameter is named sensorEvent, but the setter writes sensorActivity, which
	 * isSensorActivity reads back.
	 */
	public void setSensorActivity(boolean sensorEvent)
	{
		this.sensorActivity = sensorEvent;
	}
	public boolean isStatusAC()
	{
		return statusAC;
	}
	public void setStatusAC(boolean statusAC)
	{
		this.statusAC = statusAC;
	}

	public boolean isStatusEthernet()
	{
		return statusEthernet;
	}

	public void setStatusEthernet(boolean statusEthernet)
	{
		this.statusEthernet = statusEthernet;
	}
	
}
