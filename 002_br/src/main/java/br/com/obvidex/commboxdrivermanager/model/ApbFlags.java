/*
 * Decodes the four highest bits of a flags byte into booleans.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ApbFlags extends Model {

	protected boolean enabled;              //bit 0
	protected boolean hostCheck;            //bit 1
	protected boolean networkCheck;         //bit 2
	protected boolean multihostCheck;       //bit 3
    
	/**
	 * value & 0xFF drops sign extension, and the padding makes the string exactly 8 characters, so
	 * charAt(0) is the most significant bit. For example, 0x80 gives "10000000": enabled is true
	 * and the rest are false. 0x01 leaves all four false.
	 */
	public ApbFlags(byte value){
		String valueStr = 
				String.format("%8s", Integer.toBinaryString(value & 0xFF)).replace(' ', '0');
		
		this.enabled        = (valueStr.charAt(0) == '1');
		this.hostCheck      = (valueStr.charAt(1) == '1');
		this.networkCheck   = (valueStr.charAt(2) == '1');
		this.multihostCheck = (valueStr.charAt(3) == '1');
	}

	public boolean isEnabled() {
		return enabled;
	}
	public boolean isHostCheck() {
		return hostCheck;
	}
	public boolean isNetworkCheck() {
		return networkCheck;
	}
	public boolean isMultihostCheck() {
		return multihostCheck;
	}
}
