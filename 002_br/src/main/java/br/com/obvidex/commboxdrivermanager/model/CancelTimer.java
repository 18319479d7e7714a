/*
 * Plain holder for a cancel timer window: an enabled byte, start and end hours and minutes, and a
 * days_enabled byte, each stored as given without range checks. Unlike Biometrics, it does not
 * extend Model.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class CancelTimer {

	private byte enabled;
	/**
	 * Hours and minutes are signed Java bytes, so 0-23 and 0-59 fit, while anything above 127
	 * would read back negative.
	 */
	private byte hour_init;
	private byte minute_init;
	private byte hour_end;
	private byte minute_end;
	/**
	 * One byte covers all days, and this class does not decode it into individual days.
	 */
	private byte days_enabled;
	
	public byte getEnabled() {
		return enabled;
	}
	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}
	public byte getHour_init() {
		return hour_init;
	}
	public void setHour_init(byte hour_init) {
		this.hour_init = hour_init;
	}
	public byte getMinute_init() {
		return minute_init;
	}
	public void setMinute_init(byte minute_init) {
		this.minute_init = minute_init;
	}
	public byte getHour_end() {
		return hour_end;
	}
	public void setHour_end(byte hour_end) {
		this.hour_end = hour_end;
	}
	public byte getMinute_end() {
		return minute_end;
	}
	public void setMinute_end(byte minute_end) {
		this.minute_end = minute_end;
	}
	public byte getDays_enabled() {
		return days_enabled;
	}
	public void setDays_enabled(byte days_enabled) {
		this.days_enabled = days_enabled;
	}
	
}
