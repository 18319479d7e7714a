/*
 * Stores the raw APB flags byte and timeout byte, decoding the flags on demand.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ApbConfiguration {

	private byte   flags;
	private byte   timeOut;
    
	
    public byte getFlags() {
		return flags;
	}
	public void setFlags(byte flags) {
		this.flags = flags;
	}
	public byte getTimeOut() {
		return timeOut;
	}
	public void setTimeOut(byte timeOut) {
		this.timeOut = timeOut;
	}
	/**
	 * Builds a new ApbFlags from the current byte on each call, so objects returned earlier do not
	 * see a later setFlags.
	 */
	public ApbFlags getApbFlags(){
		return new ApbFlags(flags);
	}
}
