/*
 * Holds the gratuitous ARP settings: the enable flag as a raw byte and a timeout kept in a long,
 * so a 4-byte value above 2^31-1 stays positive.
 */
package br.com.obvidex.commboxdrivermanager.model;

/**
 * Gratuitous ARP (opcodes 40/41).
 */
public class GratuitousARP extends Model {
	/** Habilitado | 1 Byte */
	protected byte enable;
	/** Timeout | 4 Bytes */
	protected long timeout;

	public byte getEnable() {
		return enable;
	}

	public void setEnable(byte enable) {
		this.enable = enable;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}
}
