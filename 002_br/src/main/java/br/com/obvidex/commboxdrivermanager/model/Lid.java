package br.com.obvidex.commboxdrivermanager.model;

/**
 * Modelo para a trava
 * 
 *
 */
public class Lid extends Model {

	/**
	 * Every setter in this class stores its value without checking the documented range.
	 */
	protected byte deviceAddress;

	/** Tempo de funcionamento. |  1-255 */
	protected int relayTime;

	/** Tempo da validação do acesso | Padrão 0 |  0-255 */
	protected byte accessTimeout;

	/** Habilitar o monitor | 0 = False | 1 = True */
	protected byte inputMonitorEnabled;

	/** Tempo para o alarme | Padrão 0 |  0-65535 */
	protected int pamtTimeout;

	protected byte pamtAlarmEnabled;

	/**
	 * @return Retorna Device Address
	 */
	public byte getDeviceAddress() {
		return deviceAddress;
	}

	/**
	 * Seta Device Address
	 * 
	 * @param deviceAddress
	 */
	public void setDeviceAddress(byte deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	/**
	 * @return Retorna Relay Time
	 */
	public int getRelayTime() {
		return relayTime;
	}

	/**
	 * Seta relay time
	 * 
	 * @param relayTime
	 */
	public void setRelayTime(int relayTime) {
		// The documented range is 1 to 255. A value of 0, or one above 255, is accepted here as
		// is.
		this.relayTime = relayTime;
	}

	/**
	 * @return Retorna access time out
	 */
	public byte getAccessTimeout() {
		return accessTimeout;
	}

	/**
	 * Seta access time out
	 * 
	 * @param accessTimeout
	 */
	public void setAccessTimeout(byte accessTimeout) {
		// The documented range 0 to 255 sits in a signed byte. For example, 200 is stored and read
		// back as -56.
		this.accessTimeout = accessTimeout;
	}

	/**
	 * @return Retorna input monitor enabled
	 */
	public byte getInputMonitorEnabled() {
		return inputMonitorEnabled;
	}

	/**
	 * Seta input monitor enabled
	 * 
	 * @param inputMonitorEnabled
	 */
	public void setInputMonitorEnabled(byte inputMonitorEnabled) {
		this.inputMonitorEnabled = inputMonitorEnabled;
	}

	/**
	 * @return Retorna pamt time out
	 */
	public int getPamtTimeout() {
		return pamtTimeout;
	}

	/**
	 * Seta pamt time out
	 * 
	 * @param pamtTimeout
	 */
	public void setPamtTimeout(int pamtTimeout) {
		// The documented range 0 to 65535 needs more than a short, which is why this field is an
		// int.
		this.pamtTimeout = pamtTimeout;
	}

	/**
	 * @return Retorna pamt alarm enabled
	 */
	public byte getPamtAlarmEnabled() {
		return pamtAlarmEnabled;
	}

	/**
	 * Seta pamt alarm enabled
	 * 
	 * @param pamtAlarmEnabled
	 */
	public void setPamtAlarmEnabled(byte pamtAlarmEnabled) {
		this.pamtAlarmEnabled = pamtAlarmEnabled;
	}

}
