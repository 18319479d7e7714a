/*
 * Holds the device's MAC address as text, with no format check.
 */
package br.com.obvidex.commboxdrivermanager.model;

/**
 * MAC do equipamento (opcode 26).
 */
public class MacAddress extends Model {
	protected String mac;

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}
}
