/*
 * Plain holder of nine single-byte schedule fields with no validation; every field defaults to
 * zero.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class AlarmScheduler {

	/**
	 * Java bytes are signed, so a value set with a cast such as (byte) 0xC8 reads back as -56;
	 * callers needing 0 to 255 must mask with & 0xFF.
	 */
	private byte schedule_ix;
	private byte hour;
	private byte minute;
	private byte second;
	private byte weekday_mask;
	private byte type;
	private byte cmd_or_alarm_cmd;
	private byte output_address_or_partition_mask;
	/**
	 * Set explicitly to 0x00, which is also the default for a byte field.
	 */
	private byte inactivity_delay_m = 0x00;

    public byte getSchedule_ix() {
		return schedule_ix;
	}
	public void setSchedule_ix(byte schedule_ix) {
		this.schedule_ix = schedule_ix;
	}
	public byte getHour() {
		return hour;
	}
	public void setHour(byte hour) {
		this.hour = hour;
	}
	public byte getMinute() {
		return minute;
	}
	public void setMinute(byte minute) {
		this.minute = minute;
	}
	public byte getSecond() {
		return second;
	}
	public void setSecond(byte second) {
		this.second = second;
	}
	public byte getWeekday_mask() {
		return weekday_mask;
	}
	public void setWeekday_mask(byte weekday_mask) {
		this.weekday_mask = weekday_mask;
	}
	public byte getType() {
		return type;
	}
	public void setType(byte type) {
		this.type = type;
	}
	public byte getCmdOrAlarmCmd() {
		return cmd_or_alarm_cmd;
	}
	public void setCmdOrAlarmCmd(byte cmd_or_alarm_cmd) {
		this.cmd_or_alarm_cmd = cmd_or_alarm_cmd;
	}
	public byte getOutputAddressOrPartitionMask() {
		return output_address_or_partition_mask;
	}
	public void setOutputAddressOrPartitionMask(byte output_address_or_partition_mask) {
		this.output_address_or_partition_mask = output_address_or_partition_mask;
	}
	public byte getInactivity_delay_m() {
		return inactivity_delay_m;
	}
	public void setInactivity_delay_m(byte inactivity_delay_m) {
		this.inactivity_delay_m = inactivity_delay_m;
	}

}
