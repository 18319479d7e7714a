package br.com.obvidex.commboxdrivermanager.model;

/**
 * Modelo de configuração do interlock
 *
 */
public class InterlockIndex extends Model {

	/**
	 * All byte fields here are signed in Java, so the values 0x80 to 0xFF read back as negative
	 * numbers.
	 */
	protected byte index;
	protected byte deviceAddress;
	/**
	 * Kept as long and int, with no range check in the setters.
	 */
	protected long ip;
	protected int port;
	/**
	 * The input and state masks are single bytes, so each holds 8 bits.
	 */
	protected byte inputMask;
	protected byte stateMask;
	protected byte flags;
	

	/**
	 * @return Retorna Device Address
	 */
	public byte getDeviceAddress() {
		return deviceAddress;
	}

	/**
	 * Seta Device Address
	 * 
	 * @param deviceAddress
	 */
	public void setDeviceAddress(byte deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	/**
	 * @return Retorna Flags
	 */
	public byte getFlags() {
		return flags;
	}

	/**
	 * Seta Flags
	 * 
	 * @param flags
	 */
	public void setFlags(byte flags) {
		this.flags = flags;
	}

	/**
	 * @return Retorna Index
	 */
	public byte getIndex() {
		return index;
	}

	/**
	 * Seta Index
	 * 
	 * @param index
	 */
	public void setIndex(byte index) {
		this.index = index;
	}

	/**
	 * @return Retorna Input Mask
	 */
	public byte getInputMask() {
		return inputMask;
	}

	/**
	 * Seta Input Mask
	 * 
	 * @param inputMask
	 */
	public void setInputMask(byte inputMask) {
		this.inputMask = inputMask;
	}

	/**
	 * @return Retorna o IP
	 */
	public long getIp() {
		return ip;
	}

	/**
	 * Seta o IP
	 * 
	 * @param ip
	 */
	public void setIp(long ip) {
		this.ip = ip;
	}

	/**
	 * @return Retorna port
	 */
	public int getPort() {
		return port;
	}

	/**
	 * Seta port
	 * 
	 * @param port
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return Retorna state mask
	 */
	public byte getStateMask() {
		return stateMask;
	}

	/**
	 * Seta state mask
	 * 
	 * @param stateMask
	 */
	public void setStateMask(byte stateMask) {
		this.stateMask = stateMask;
	}



}
