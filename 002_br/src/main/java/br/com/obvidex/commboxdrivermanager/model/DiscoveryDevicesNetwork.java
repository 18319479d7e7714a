/*
 * Plain holder for one device found on the network: its id, its IP as text, its port and its model
 * byte. The setters store values unchecked and the getters return them as stored.
 */
package br.com.obvidex.commboxdrivermanager.model;

/**
 * Equipamento encontrado na rede (opcode 902).
 */
public class DiscoveryDevicesNetwork extends Model {
	protected long id;
	protected String ip;
	protected int port;
	protected byte modelDevice;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public byte getModelDevice() {
		return modelDevice;
	}

	public void setModelDevice(byte modelDevice) {
		this.modelDevice = modelDevice;
	}
}
