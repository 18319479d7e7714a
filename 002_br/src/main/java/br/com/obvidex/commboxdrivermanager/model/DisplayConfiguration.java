/*
 * Holds a single raw display configuration byte, stored and returned unchanged.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class DisplayConfiguration {
	private byte Configuration;

	public byte getConfiguration() {
		return Configuration;
	}
	public void setConfiguration(byte configuration) {
		this.Configuration = configuration;
	}
}
