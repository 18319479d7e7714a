package br.com.obvidex.commboxdrivermanager.model;

/**
 * Configuração do envio de log (opcode 105).
 */
public class LogToSend extends Model {
	/** Informação | 32 Bytes */
	protected String info;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
