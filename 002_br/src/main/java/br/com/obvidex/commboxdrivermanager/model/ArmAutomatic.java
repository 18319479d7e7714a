/*
 * Automatic-arm settings: numeric fields stored without checks, and two 8-character mask strings
 * that are kept at exactly that length.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ArmAutomatic extends Model {

	protected byte enabled;
	protected byte fhType;
	protected int fhIndex;
	protected long inactivity;
	protected long options;
	/**
	 * Both masks start as eight '0' characters, the same value the setters fall back to.
	 */
	protected String partitionsMask = "00000000";
	protected String stayMask = "00000000";
	protected long reservado1 = 0;
    protected long reservado2 = 0;
    
    public  ArmAutomatic(){ }
    
    
    // Gets e Setters
	public byte getEnabled() {
		return enabled;
	}
	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}
	public byte getFhType() {
		return fhType;
	}
	public void setFhType(byte fhType) {
		this.fhType = fhType;
	}
	public int getFhIndex() {
		return fhIndex;
	}
	public void setFhIndex(int fhIndex) {
		this.fhIndex = fhIndex;
	}
	public long getInactivity() {
		return inactivity;
	}
	public void setInactivity(long inactivity) {
		this.inactivity = inactivity;
	}
	public long getOptions() {
		return options;
	}
	public void setOptions(long options) {
		this.options = options;
	}
    public long getReservado1() {
        return reservado1;
    }
    public void setReservado1(long reservado1) {
        this.reservado1 = reservado1;
    }
    public long getReservado2() {
        return reservado2;
    }
    public void setReservado2(long reservado2) {
        this.reservado2 = reservado2;
    }
    
	public String getPartitionsMask() {
		return partitionsMask;
	}
	/**
	 * Any length other than 8 resets the mask to "00000000" instead of keeping the old value; for
	 * example, "1010" becomes "00000000". The characters themselves are not checked, and a null
	 * argument throws at length().
	 */
	public void setPartitionsMask(String partitionsMask) {
		if(partitionsMask.length() > 8 || partitionsMask.length() < 8){
			this.partitionsMask = "00000000";
			return;
		}
		
		this.partitionsMask = partitionsMask;
	}
	public String getStayMask() {
		return stayMask;
	}
	public void setStayMask(String stayMask) {
		if(stayMask.length() > 8 || stayMask.length() < 8){
			this.stayMask = "00000000";
			return;
		}
		
		this.stayMask = stayMask;
	}

}
