/*
 * Holds a decoded partitioned-alarm status: flags for 8 partitions, string values for 16 inputs,
 * and an error code. Array setters reject arrays shorter than the fixed counts and otherwise store
 * the caller's array by reference, and getters return the stored array itself. deviceStatus is
 * derived: it changes only when defineDeviceStatus runs, so the partition arrays must be filled
 * before that call and the call repeated after any later change.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class AlarmPartitionedStatus extends Model {

    public static final int PARTITION_AMOUNT = 8;
    public static final int INPUT_AMOUNT = 16;
    
    private int error;                                                	// Erro de processamento
    private boolean[] partitionEnabled = new boolean[PARTITION_AMOUNT]; // Campo que informa se a particao esta ou nao habilitada.
    private boolean[] partitionArmed =   new boolean[PARTITION_AMOUNT]; // Status do Arme/ presenca
    private boolean[] partitionAlarmed = new boolean[PARTITION_AMOUNT]; // Indica que a particao esta acionada. 
    private boolean[] partitionStayed =  new boolean[PARTITION_AMOUNT]; // Status do Arme no modo Presenca
    private String[] inputEnabled = new String[INPUT_AMOUNT];           // Status de ON ou OFF da configuracao de INPUTs.
    private String[] inputArmed = new String[INPUT_AMOUNT];             // Status de ON ou OFF do arme nas particoes.
    /**
     * Unlike inputEnabled, inputArmed and inputStay, the fields inputReserved, inputActivity and
     * inputStatus start as null, so their getters return null until a setter accepts an array.
     */
    private String[] inputReserved;                                     // Reservado.
    private String[] inputStay = new String[INPUT_AMOUNT];		        // Status de ON ou OFF no modo Presenca nas particoes.
    private String[] inputActivity;                                     // Indica se a entrada esta violada ou nao
    private String[] inputStatus;                                       // Status de cada entrada.

    // 0 = desarmado, 1 = armado, 2 = armado em modo presenca ou parcial
    private int deviceStatus;
    
    public AlarmPartitionedStatus(){ }
    
    
    // Gets e Setters
    public int getError(){
        return this.error;
    }
    public void setError(int error){
        this.error = error;
    }

    public boolean[] getPartitionEnabled(){
        return this.partitionEnabled;
    }
    /**
     * Same rule as every array setter here: a shorter array is ignored and the previous one kept;
     * a null argument throws NullPointerException at the length check.
     */
    public void setPartitionEnabled(boolean[] partitionEna){
        if(partitionEna.length < PARTITION_AMOUNT){
            return;
        }
        
        this.partitionEnabled = partitionEna;
    }
    
    public boolean[] getPartitionArmed(){
    	return this.partitionArmed;
    }
    public void setPartitionArmed(boolean[] partitionArm){
        if(partitionArm.length < PARTITION_AMOUNT){
            return;
        }
        
        this.partitionArmed = partitionArm;
    }
    
    public boolean[] getPartitionAlarmed(){
    	return this.partitionAlarmed;
    }
    public void setPartitionAlarmed(boolean[] partitionAlarm){
        if(partitionAlarm.length < PARTITION_AMOUNT){
            return;
        }
        
        this.partitionAlarmed = partitionAlarm;
    }

    public boolean[] getPartitionStayed(){
    	return this.partitionStayed;
    }
    public void setPartitionStayed(boolean[] partitionSt){
        if(partitionSt.length < PARTITION_AMOUNT){
            return;
        }
       
        this.partitionStayed = partitionSt;
    }

    public String[] getInputEnabled(){
        return this.inputEnabled;
    }
    public void setInputEnabled(String[] inputEna){
        if(inputEna.length < INPUT_AMOUNT){
            return;
        }
        
        this.inputEnabled = inputEna;
    }
   
    public String[] getInputArmed(){
        return this.inputArmed;
    }
    public void setInputArmed(String[] inputArm){
        if(inputArm.length < INPUT_AMOUNT){
            return;
        }
        
        this.inputArmed = inputArm;
    }

    public String[] getInputReserved(){
        return this.inputReserved;
    }
    public void setInputReserved(String[] inputReserved){
        if(inputReserved.length < INPUT_AMOUNT){
            return;
        }
        
        this.inputReserved = inputReserved;
    }
    
    public String[] getInputStay(){
        return this.inputStay;
    }
    public void setInputStay(String[] inputStay){
        if(inputStay.length < INPUT_AMOUNT){
            return;
        }
        
        this.inputStay = inputStay;
    }

    public String[] getInputActivity(){
        return this.inputActivity;
    }
    public void setInputActivity(String[] inputActivity){
        if(inputActivity.length < INPUT_AMOUNT){
            return;
        }
        
        this.inputActivity = inputActivity;
    }
    
    public String[] getInputStatus(){
        return this.inputStatus;
    }

    public void setInputStatus(String[] inputStatus){
        if(inputStatus.length < INPUT_AMOUNT){
            return;
        }
        
        this.inputStatus = inputStatus;
    }
    
    /**
     * Derives deviceStatus from the enabled partitions only; disabled partitions never affect
     * either flag, and with none enabled both flags stay true, giving 0. The loop runs over
     * partitionEnabled's length, so partitionArmed and partitionStayed must be at least that long.
     */
    public void defineDeviceStatus(){
        boolean allDisarmedOrOff = true;
        boolean allArmOrOff = true;
        
        for(int i = 0; i < partitionEnabled.length; i++){
            
            // Any enabled partition that is armed rules out status 0.
            if(partitionEnabled[i] && partitionArmed[i]){
                allDisarmedOrOff = false;
            }
            
            // Any enabled partition that is disarmed, or whose stay flag is set, rules out status
            // 1.
            if(partitionEnabled[i] && (!partitionArmed[i] || partitionStayed[i])){
                allArmOrOff = false;
            }
            
        }
        
        // Worked case: partition 0 enabled and armed, partition 1 enabled and disarmed. The first
        // flag falls at partition 0 and the second at partition 1, so the result is 2. With both
        // armed and neither stayed, the result would be 1.
        if(allDisarmedOrOff){
            deviceStatus = 0;
        }else if(allArmOrOff){
            deviceStatus = 1;
        }else{
            deviceStatus = 2;
        }
    }
    
    public int getDeviceStatus(){
        return this.deviceStatus;
    }

}
