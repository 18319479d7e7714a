/*
 * Plain automation settings holder with mixed widths (byte flags and outputs, long pulses, int
 * delay); setters store values unchecked and every field defaults to zero.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class Automation {

	private byte enabled;
	private byte adress;
	private byte output_on;
	/**
	 * Pulse values are long, so they can hold values past int range that the byte fields could
	 * not.
	 */
	private long pulse_on;
	private byte output_off;
	private long pulse_off;
	private byte act;
	/**
	 * An int, unlike the byte fields around it, so it holds values above 127 without sign wrap.
	 */
	private int delayArme;

	//Gets & Sets 
	public byte getEnabled() {
		return enabled;
	}

	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}

	public byte getAdress() {
		return adress;
	}

	public void setAdress(byte adress) {
		this.adress = adress;
	}

	public byte getOutput_on() {
		return output_on;
	}

	public void setOutput_on(byte output_on) {
		this.output_on = output_on;
	}

	public long getPulse_on() {
		return pulse_on;
	}

	public void setPulse_on(long pulse_on) {
		this.pulse_on = pulse_on;
	}

	public byte getOutput_off() {
		return output_off;
	}

	public void setOutput_off(byte output_off) {
		this.output_off = output_off;
	}

	public long getPulse_off() {
		return pulse_off;
	}

	public void setPulse_off(long pulse_off) {
		this.pulse_off = pulse_off;
	}

	public byte getAct() {
		return act;
	}

	public void setAct(byte act) {
		this.act = act;
	}

	public int getDelayArme() {
		return delayArme;
	}

	public void setDelayArme(int delayArme) {
		this.delayArme = delayArme;
	}
	
}
