/*
 * Holds one partitioned arm/disarm request: a flag for each of 8 partitions, plus the command and
 * stay-mode flags; the constructor fills the partition array with false.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class AlarmPartitionedArmDisarm extends Model {

    public static final int PARTITION_AMOUNT = 8;
    
    private boolean[] partitions;     // 8 particoes de 1 bit
    private boolean comand;           // Operacao ligar(true) e desligar(false)
    private boolean stayMode;         // Modo Presenca(true) e modo Ausencia(false)

    // Construtor   
	public AlarmPartitionedArmDisarm(){
		this.partitions = new boolean[PARTITION_AMOUNT];
	};
     
    
    // Gets and Setters
    public boolean getComand(){
    	return comand;
    }
    public void setComand(boolean comand){
    	this.comand = comand;
    }
        
    public boolean isStayMode(){
    	return stayMode;
    }
    public void setStayMode(boolean stayMode){
    	this.stayMode = stayMode;
    }

    public boolean[] getPartitions(){
    	return partitions;
    }
    /**
     * An array shorter than 8 is silently ignored and the old array kept. Longer arrays are stored
     * by reference as given, and a null argument throws at the length check.
     */
    public void setPartitions(boolean[] partitions){
    	if(partitions.length < PARTITION_AMOUNT){
    		return;
    	}
    	
    	this.partitions = partitions;
    }
    
}
