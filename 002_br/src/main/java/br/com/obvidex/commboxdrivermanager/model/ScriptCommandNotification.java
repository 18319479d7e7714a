/*
 * Script command of the notification type: adds an id and a 20-byte message to the fields
 * inherited from ScriptCommand, all stored unchecked.
 */
package br.com.obvidex.commboxdrivermanager.model;

/**
 * Comando de script do tipo notificação (tipo 6).
 */
public class ScriptCommandNotification extends ScriptCommand {
	private static final long serialVersionUID = 1L;

	protected long id;
	/** Mensagem | 20 Bytes */
	protected String message;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
