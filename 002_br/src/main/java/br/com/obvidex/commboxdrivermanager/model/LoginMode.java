package br.com.obvidex.commboxdrivermanager.model;

/**
 * Modelo para logar
 * 
 *
 */
public class LoginMode {
	
	/** Modo de logar */
	private byte loginMode = 0;

	/**
	 * @return Retorna o login mode
	 */
	public byte getLoginMode() {
		// Reads 0 until setLoginMode is called.
		return loginMode;
	}

	/**
	 * Seta login mdoe
	 * 
	 * @param loginMode
	 */
	public void setLoginMode(byte loginMode) {
		this.loginMode = loginMode;
	}

}
