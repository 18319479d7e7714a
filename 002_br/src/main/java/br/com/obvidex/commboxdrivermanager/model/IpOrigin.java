package br.com.obvidex.commboxdrivermanager.model;

/**
 * IP de origem da conexão (opcode 104).
 */
public class IpOrigin extends Model {
	protected String ip;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
