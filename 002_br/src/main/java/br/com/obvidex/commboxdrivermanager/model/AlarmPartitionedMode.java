/*
 * Holds a single on/off flag for the alarm's partitioned mode.
 */
package br.com.obvidex.commboxdrivermanager.model;

/**
 * Modo particionado do alarme.
 */
public class AlarmPartitionedMode extends Model {
	protected boolean enabled;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
