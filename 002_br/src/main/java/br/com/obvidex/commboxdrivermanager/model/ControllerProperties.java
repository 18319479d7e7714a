/*
 * Flat holder for controller settings. Most are single bytes holding flags or small codes, while
 * relayTime and timeoutPamt are int. It does not extend Model, each accessor only stores or
 * returns its field, and unset fields keep Java's default of zero.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ControllerProperties {

	private byte accessType;
	/**
	 * relayTime and timeoutPamt are int rather than byte, so they can hold values above 127 that
	 * the byte fields cannot; this class fixes no unit for them.
	 */
	private int relayTime;
	/**
	 * Byte switches such as bidirectional, sensorMonitor or promiscuousMode are kept as given, and
	 * nothing here limits them to 0 or 1.
	 */
	private byte bidirectional;
	/**
	 * accessTimeOut is a signed byte that tops out at 127, so a value like 200 cast to byte reads
	 * back as -56.
	 */
	private byte accessTimeOut;
	private byte sensorMonitor;
	private byte visitorOutputReader;
	private int timeoutPamt;
	private byte enablePamtAlarm;
	private byte promiscuousMode;
	private byte pneMode;
	private byte relayEmergency;
	
	public byte getAccessTimeOut() {
		return accessTimeOut;
	}
	public void setAccessTimeOut(byte accessTimeOut) {
		this.accessTimeOut = accessTimeOut;
	}
	public byte getAccessType() {
		return accessType;
	}
	public void setAccessType(byte accessType) {
		this.accessType = accessType;
	}
	public byte getBidirectional() {
		return bidirectional;
	}
	public void setBidirectional(byte bidirectional) {
		this.bidirectional = bidirectional;
	}
	public byte getEnablePamtAlarm() {
		return enablePamtAlarm;
	}
	public void setEnablePamtAlarm(byte enablePamtAlarm) {
		this.enablePamtAlarm = enablePamtAlarm;
	}
	public byte getPneMode() {
		return pneMode;
	}
	public void setPneMode(byte pneMode) {
		this.pneMode = pneMode;
	}
	public byte getPromiscuousMode() {
		return promiscuousMode;
	}
	public void setPromiscuousMode(byte promiscuousMode) {
		this.promiscuousMode = promiscuousMode;
	}
	public byte getRelayEmergency() {
		return relayEmergency;
	}
	public void setRelayEmergency(byte relayEmergency) {
		this.relayEmergency = relayEmergency;
	}
	public int getRelayTime() {
		return relayTime;
	}
	public void setRelayTime(int relayTime) {
		this.relayTime = relayTime;
	}
	public byte getSensorMonitor() {
		return sensorMonitor;
	}
	public void setSensorMonitor(byte sensorMonitor) {
		this.sensorMonitor = sensorMonitor;
	}
	public int getTimeoutPamt() {
		return timeoutPamt;
	}
	public void setTimeoutPamt(int timeoutPamt) {
		this.timeoutPamt = timeoutPamt;
	}
	public byte getVisitorOutputReader() {
		return visitorOutputReader;
	}
	public void setVisitorOutputReader(byte visitorOutputReader) {
		this.visitorOutputReader = visitorOutputReader;
	}
}
