package br.com.obvidex.commboxdrivermanager.model;

/**
 * Configuração de rede do equipamento (opcodes 24/25).
 */
public class NetworkConfiguration extends Model {
	/** DHCP | 1 Byte */
	protected boolean dhcp;
	/** IP | 4 Bytes */
	protected String ip;
	/** Máscara | 4 Bytes */
	protected String mask;
	/** Gateway | 4 Bytes */
	protected String gateway;
	/** Porta | 2 Bytes */
	protected int port;
	/** Nome | 32 Bytes */
	protected String name;

	public boolean isDhcp() {
		return dhcp;
	}

	public void setDhcp(boolean dhcp) {
		this.dhcp = dhcp;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public int getPort() {
		return port;
	}

	/**
	 * An int holds the full two-byte port range 0-65535, such as 4091.
	 */
	public void setPort(int port) {
		this.port = port;
	}

	public String getName() {
		return name;
	}

	/**
	 * The name goes out as a 32-byte field; "PORTARIA" comes back intact.
	 */
	public void setName(String name) {
		this.name = name;
	}
}
