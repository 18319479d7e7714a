package br.com.obvidex.commboxdrivermanager.model;

/**
 * Um dos dez hosts de acesso (opcodes 100/101).
 */
public class AccessHostsConfigurations extends Model {
	/** IP do host | 4 Bytes | "" é um host em branco, enviado como FFFFFFFF */
	protected String ip = "";
	/** Timeout | 4 Bytes */
	protected long timeout;
	/** Código | 4 Bytes */
	protected long codigo;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public long getCodigo() {
		return codigo;
	}

	public void setCodigo(long codigo) {
		this.codigo = codigo;
	}
}
