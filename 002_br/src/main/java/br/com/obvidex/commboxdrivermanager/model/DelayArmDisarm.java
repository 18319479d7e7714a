package br.com.obvidex.commboxdrivermanager.model;

/**
 * Holds two long time values as given; neither is checked, and no unit is fixed here.
 */
public class DelayArmDisarm {
	private long timeOn;
	private long timeOff;
	
	/**
	 * @return the timeOff
	 */
	public long getTimeOff() {
		return timeOff;
	}
	/**
	 * @param timeOff the timeOff to set
	 */
	public void setTimeOff(long timeOff) {
		this.timeOff = timeOff;
	}
	/**
	 * @return the timeOn
	 */
	public long getTimeOn() {
		return timeOn;
	}
	/**
	 * @param timeOn the timeOn to set
	 */
	public void setTimeOn(long timeOn) {
		this.timeOn = timeOn;
	}
}
