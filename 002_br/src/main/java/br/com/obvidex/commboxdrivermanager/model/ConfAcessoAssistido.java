/*
 * Configuration holder extending Model with four boolean switches and a time split into separate
 * segundos and minutos bytes. Setters store values unchanged, and nothing here combines the two
 * time fields or limits them to a range.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ConfAcessoAssistido extends Model {

	private boolean enabled;
	private boolean localValidation;
	private boolean allowOfflineAccess;
	private boolean multihostCheck;
	/**
	 * The time fields are independent: 1 minute 30 seconds is minutos=1, segundos=30, and a caller
	 * that needs a total works out 1*60+30=90 itself.
	 */
	private byte segundos;
	private byte minutos;
	
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public boolean isLocalValidation() {
		return localValidation;
	}
	public void setLocalValidation(boolean localValidation) {
		this.localValidation = localValidation;
	}
	public boolean isAllowOfflineAccess() {
		return allowOfflineAccess;
	}
	public void setAllowOfflineAccess(boolean allowOfflineAccess) {
		this.allowOfflineAccess = allowOfflineAccess;
	}
	public boolean isMultihostCheck() {
		return multihostCheck;
	}
	public void setMultihostCheck(boolean multihostCheck) {
		this.multihostCheck = multihostCheck;
	}
	public byte getSegundos() {
		return segundos;
	}
	public void setSegundos(byte segundos) {
		this.segundos = segundos;
	}
	public byte getMinutos() {
		return minutos;
	}
	public void setMinutos(byte minutos) {
		this.minutos = minutos;
	}
}
