package br.com.obvidex.commboxdrivermanager.model;

/**
 * Modelo para logsend..
 * 
 *
 */
public class LogSend {
	
	/** Reportar erro de leitura */
	private byte reportMode;
	
	/** Habilitar */
	private byte logMode;

	/**
	 * @return Retorna log mode
	 */
	public byte getLogMode() {
		return logMode;
	}
	
	/**
	 * Seta o log mode
	 * 
	 * @param logMode
	 */
	public void setLogMode(byte logMode) {
		// Both modes are raw bytes, stored unchecked.
		this.logMode = logMode;
	}

	/**
	 * @return Retorna report mode
	 */
	public byte getReportMode() {
		return reportMode;
	}
	
	/**
	 * Seta o report mode
	 * 
	 * @param reportMode
	 */
	public void setReportMode(byte reportMode) {
		this.reportMode = reportMode;
	}

}
