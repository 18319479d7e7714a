/*
 * Holds two single-byte interlock settings, an enabled value and a timeout, which the accessors
 * store and return unchanged with no range check.
 */
package br.com.obvidex.commboxdrivermanager.model;

/**
 * Modelo para habilitar o interlock 
 *
 */
public class InterlockEnable extends Model {

	/**
	 * True/False
	 */
	protected byte enabled;

	/** Interlock timeout */
	protected byte tcpTimeout;

	public byte getEnabled() {
		return enabled;
	}

	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}

	public byte getTcpTimeout() {
		return tcpTimeout;
	}

	public void setTcpTimeout(byte tcpTimeout) {
		this.tcpTimeout = tcpTimeout;
	}

}
