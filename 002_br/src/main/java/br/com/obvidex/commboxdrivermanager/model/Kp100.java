package br.com.obvidex.commboxdrivermanager.model;

/**
 * Modelo para Kp100
 * 
 *
 */
public class Kp100 {

	/** Tamanho do identificador */
	private byte lenghtIdentifier;
	
	/** Tamanho da senha */
	private byte lenghtPassword;
	
	/** Tempo de offline */
	private long timeOutOffline;
	
	/** Resetar o tempo */
	private long timeOutReset;


	/**
	 * @return Retorna Tamanho do identificador
	 */
	public byte getLenghtIdentifier() {
		// Both lengths are signed bytes, so a length above 127 reads back negative.
		return lenghtIdentifier;
	}

	/**
	 * Seta Tamanho do identificador
	 * 
	 * @param lenghtIdentifier
	 */
	public void setLenghtIdentifier(byte lenghtIdentifier) {
		this.lenghtIdentifier = lenghtIdentifier;
	}

	/**
	 * @return Retorna Tamanho da senha
	 */
	public byte getLenghtPassword() {
		return lenghtPassword;
	}

	/**
	 * Seta Tamanho da senha
	 * 
	 * @param lenghtPassword
	 */
	public void setLenghtPassword(byte lenghtPassword) {
		this.lenghtPassword = lenghtPassword;
	}

	/**
	 * @return Retorna Tempo para resetar
	 */
	public long getTimeOutReset() {
		// The timeouts are stored as long and are not checked. A caller's value is kept as given.
		return timeOutReset;
	}

	/**
	 * Seta Tempo para resetar
	 * 
	 * @param timeOutReset
	 */
	public void setTimeOutReset(long timeOutReset) {
		this.timeOutReset = timeOutReset;
	}


	/**
	 * @return Retorna Tempo de offline
	 */
	public long getTimeOutOffline() {
		return timeOutOffline;
	}

	/**
	 * Seta Tempo de offline
	 * 
	 * @param timeOutOffline
	 */
	public void setTimeOutOffline(long timeOutOffline) {
		this.timeOutOffline = timeOutOffline;
	}

}
