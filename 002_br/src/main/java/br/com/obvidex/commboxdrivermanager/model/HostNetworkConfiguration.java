package br.com.obvidex.commboxdrivermanager.model;

/**
 * Host para o qual o equipamento envia os eventos (opcodes 13/14).
 */
public class HostNetworkConfiguration extends Model {
	/** Id | 4 Bytes */
	protected long id;
	/** Habilitado | 1 Byte */
	protected byte enable;
	/** Tipo de endereço | 1 Byte */
	protected byte addressType;
	/** Endereço | 32 Bytes */
	protected String address;
	/** Porta | 2 Bytes */
	protected int port;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public byte getEnable() {
		return enable;
	}

	public void setEnable(byte enable) {
		this.enable = enable;
	}

	public byte getAddressType() {
		return addressType;
	}

	public void setAddressType(byte addressType) {
		this.addressType = addressType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
