/*
 * Static decoders that turn received byte buffers into model objects. Each method wraps its buffer
 * in a new Opcode32bitsReceive and pulls values from it with getCampoByte, getCampoInt or
 * getCampoLong. The methods share no state, and every call builds a fresh reader and a fresh
 * model. Within a method all values come from one reader through repeated calls, so the order of
 * those calls decides which value reaches which setter. Bit-field bytes are masked with 0xFF
 * before Integer.toString, so a byte of -1 becomes 255, rendered "11111111", rather than "-1".
 */
package br.com.obvidex.commboxdrivermanager.decompilers;

import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.model.AlarmPartitionedMode;
import br.com.obvidex.commboxdrivermanager.model.AlarmPartitionedStatus;
import br.com.obvidex.commboxdrivermanager.model.AlarmScheduler;
import br.com.obvidex.commboxdrivermanager.model.ArmDisarm;
import br.com.obvidex.commboxdrivermanager.model.CancelTimer;
import br.com.obvidex.commboxdrivermanager.model.DelayArmDisarm;
import br.com.obvidex.commboxdrivermanager.model.DoorKpConfig;
import br.com.obvidex.commboxdrivermanager.model.InputsConfiguration;
import br.com.obvidex.commboxdrivermanager.model.InputsReading;
import br.com.obvidex.commboxdrivermanager.model.SetupSerial;
import br.com.obvidex.commboxdrivermanager.model.StatusArmDisarm;

public class OpcodeDecompilerMAP10 extends OpcodeDecompilerGeneric {

	public static StatusArmDisarm getStatusArmDisarm(byte[] bufferRead) {
		// The reply is copied into a fixed 133-byte array. A shorter buffer is padded with zero
		// bytes at the end, and a buffer longer than 133 bytes throws
		// ArrayIndexOutOfBoundsException in the copy loop.
		int numberBitsNewFirmWare = 133;
		byte[] newBuffer = new byte[numberBitsNewFirmWare];
		for (int i = 0; i < bufferRead.length; i++) {
			newBuffer[i] = bufferRead[i]; 
		}
		
		Opcode32bitsReceive receiveOpcode = new Opcode32bitsReceive(newBuffer);
		
		StatusArmDisarm statusArmDisarm = new StatusArmDisarm();
		// setStatus and the flag split below each make their own getCampoByte call rather than
		// sharing one value.
		statusArmDisarm.setStatus(receiveOpcode.getCampoByte());

		byte[] flagsBits = OpcodeUtility.byteToArrayBits(receiveOpcode.getCampoByte());
		// Element 7 of the bit array is stored as is for alarmed. Element 6 becomes a boolean that
		// is true only when it equals exactly 1.
		statusArmDisarm.setAlarmed(flagsBits[7]);
		statusArmDisarm.setStayRequest(flagsBits[6] == 1);

		// Each of the six groups below makes 16 byte reads and joins them into one string. Each
		// byte adds a leading space plus its unsigned binary text passed through
		// OpcodeUtility.zeros with width 8, so a byte of 5 adds " " plus zeros("101", 8). The
		// groups must keep this order: status, enabled, armed, activity, stay, reserved.
		String inputsStatus = "";
		for (int i = 0; i < 16; i++) {
			inputsStatus += " " + OpcodeUtility.zeros(Integer.toString((receiveOpcode.getCampoByte()&0xFF), 2), 8);
		}
		statusArmDisarm.setInputsStatus(inputsStatus);
		String inputsEnabled = "";
		for (int i = 0; i < 16; i++) {
			inputsEnabled += " " + OpcodeUtility.zeros(Integer.toString((receiveOpcode.getCampoByte()&0xFF), 2), 8);
		}
		statusArmDisarm.setInputsEnabled(inputsEnabled);
		String inputsArmed = "";
		for (int i = 0; i < 16; i++) {
			inputsArmed += " " + OpcodeUtility.zeros(Integer.toString((receiveOpcode.getCampoByte()&0xFF), 2), 8);;
		}
		statusArmDisarm.setInputsArmed(inputsArmed);
		String inputsActivity = "";
		for (int i = 0; i < 16; i++) {
			inputsActivity += " " + OpcodeUtility.zeros(Integer.toString((receiveOpcode.getCampoByte()&0xFF), 2), 8);
		}
		statusArmDisarm.setInputsActivity(inputsActivity);
		String inputsStay = "";
		for (int i = 0; i < 16; i++) {
			inputsStay += " " + OpcodeUtility.zeros(Integer.toString((receiveOpcode.getCampoByte()&0xFF), 2), 8);;
		}
		statusArmDisarm.setInputsStay(inputsStay);
		String inputsReserved = "";
		for (int i = 0; i < 16; i++) {
			inputsReserved += " " + OpcodeUtility.zeros(Integer.toString((receiveOpcode.getCampoByte()&0xFF), 2), 8);;
		}
		statusArmDisarm.setInputsReserved(inputsReserved);
		
		return statusArmDisarm;
		
	}
	
	public static ArmDisarm getArmDisarm(byte[] bufferRead) {
		
		Opcode32bitsReceive array = new Opcode32bitsReceive(bufferRead); 

		ArmDisarm armDisarm = new ArmDisarm();	
		// Arm is true only for a byte of exactly 1, so 0, 2 or any other value gives false.
		armDisarm.setArm(array.getCampoByte()==1);
		
		return armDisarm;
	
	}

	public static DelayArmDisarm getDelayArmDisarm(byte[] bufferRead) {

		Opcode32bitsReceive array = new Opcode32bitsReceive(bufferRead);
		
		DelayArmDisarm delayArmDisarm = new DelayArmDisarm(); 
		// Two long reads in a row: the first becomes the on time and the second the off time.
		delayArmDisarm.setTimeOn(array.getCampoLong());
		delayArmDisarm.setTimeOff(array.getCampoLong());
		
		return delayArmDisarm; 
	}

	public static SetupSerial getSetupSerial(byte[] bufferRead) {

		Opcode32bitsReceive array = new Opcode32bitsReceive(bufferRead);
		
		SetupSerial setupSerial = new SetupSerial(); 
		// Exactly 15 device bytes are read whatever the buffer length, so the array size and the
		// loop bound must change together.
		byte[] devices = new byte[15];
		
		for (int i = 0; i < 15; i++) {
			devices[i] = array.getCampoByte();
		}
		
		setupSerial.setDevices(devices);
		
		return setupSerial; 
	}
	
	public static InputsReading getInputsReading(byte[] bufferRead) {
		
		Opcode32bitsReceive array = new Opcode32bitsReceive(bufferRead);
		
		InputsReading inputsReading = new InputsReading();
		// The address byte is read before the eight input bytes, so it must stay first.
		inputsReading.setAddress(array.getCampoByte());
		byte[] inputs = new byte[8];
		for (int i = 0; i < 8; i++) {
			inputs[i] = array.getCampoByte();
		}
		inputsReading.setInputs(inputs);
		
		return inputsReading; 
	}

	public static InputsConfiguration getInputsConfiguration(byte[] bufferRead) {
		
		Opcode32bitsReceive array = new Opcode32bitsReceive(bufferRead);
		
		InputsConfiguration input = new InputsConfiguration();

		byte[] flagsEnabled = new  byte[8];
		byte[] partition = new  byte[8];
		int[] armDelay = new  int[8];
		int[] desarmDelay = new  int[8];
		byte[] flagsHour = new  byte[8];
		byte[] armado = new  byte[8];
		byte[] reserved1 = new  byte[8];
		byte[] reserved2 = new  byte[8];
		byte[] reserved3 = new  byte[8];
		byte[] reserved4 = new  byte[8];
		byte[] reserved5 = new  byte[8];
		byte[] reserved6 = new  byte[8];		
		
		// The device address is read once, before the per-input records.
		input.setAddressDevice(array.getCampoByte());
		// Unlike getPartitionedAlarmStatus, the fields here are interleaved per input. For each of
		// the 8 inputs the body reads two bytes, two ints and then eight bytes before moving to
		// the next input, so all twelve reads must keep this order.
		for (int i = 0; i <= 7; i++) {
			flagsEnabled[i] = array.getCampoByte();
			partition[i] = array.getCampoByte();
			armDelay[i] = array.getCampoInt();
			desarmDelay[i] = array.getCampoInt();
			flagsHour[i] = array.getCampoByte();
			armado[i] = array.getCampoByte();
			reserved1[i] = array.getCampoByte();
			reserved2[i] = array.getCampoByte();
			reserved3[i] = array.getCampoByte();
			reserved4[i] = array.getCampoByte();
			reserved5[i] = array.getCampoByte();
			reserved6[i] = array.getCampoByte();
		}
		
		input.setFlagsEnabled(flagsEnabled); 
		input.setPartition(partition);
		input.setArmDelay(armDelay);;
		input.setDesarmDelay(desarmDelay);
		input.setFlagsHours(flagsHour);
		input.setArmado(armado);
		input.setReserved1(reserved1);
		input.setReserved2(reserved2);
		input.setReserved3(reserved3);
		input.setReserved4(reserved4);
		input.setReserved5(reserved5);
		input.setReserved6(reserved6);
		
		return input; 
	}
	
	public static AlarmPartitionedMode getPartitionedModeEnable(byte[] bufferRead) {
		
		Opcode32bitsReceive array = new Opcode32bitsReceive(bufferRead);
		
		AlarmPartitionedMode partitionedMode = new AlarmPartitionedMode(); 
		// As in getArmDisarm, only a byte of exactly 1 counts as enabled.
		partitionedMode.setEnabled(array.getCampoByte()==1);
		
		return partitionedMode; 
	}
	
	public static AlarmPartitionedStatus getPartitionedAlarmStatus(byte[] bufferRead) {
		
		Opcode32bitsReceive array = new Opcode32bitsReceive(bufferRead); 
		
		int  error = 0;
		// The error byte is read only when getOpcodeSent returns 0x30. For any other opcode, error
		// stays 0 and the first byte read is the enabled mask, so every later field moves by one
		// read between the two cases.
		if (array.getOpcodeSent() == 0x30) {
			error = array.getCampoByte()&0xFF;
		}
		
		int length = AlarmPartitionedStatus.PARTITION_AMOUNT;
		// Each of these four bytes is a partition bit mask, turned into unsigned binary text and
		// passed through zeros with width PARTITION_AMOUNT.
		char[] pEnabled = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), length).toCharArray();
		char[] pArmed = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), length).toCharArray();
		char[] pAlarmed = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), length).toCharArray();
		char[] pStayed = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), length).toCharArray();

		boolean[] partitionEnabled = new boolean[length];
		boolean[] partitionArmed = new boolean[length];
		boolean[] partitionAlarmed = new boolean[length];
		boolean[] partitionStayed = new boolean[length];
		
		// pos walks each char array backwards from its last digit, so partition 0 takes the
		// rightmost, lowest-order binary digit. For a mask of 5, whose text ends in "101",
		// partitions 0 and 2 are true and partition 1 is false.
		int pos = length-1;
		for (int i = 0; i < length; i++) {
			partitionEnabled[i] = pEnabled[pos] == '1';
			partitionArmed[i] = pArmed[pos] == '1';
			partitionAlarmed[i] = pAlarmed[pos] == '1';
			partitionStayed[i] = pStayed[pos] == '1';
			pos--;
		}
		
		length = AlarmPartitionedStatus.INPUT_AMOUNT;
		String[] iStatus = new String[length];
		String[] iEnabled = new String[length];
		String[] iArmed = new String[length];
		String[] iActivity = new String[length];
		String[] iStay = new String[length];
		String[] iReserved = new String[length];
		
		// Input data is read column by column: all INPUT_AMOUNT status bytes first, then all
		// enabled bytes, and so on. Each byte is kept as binary text padded through zeros to width
		// 8.
		for (int i = 0; i < length; i++) iStatus[i] = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), 8);
		for (int i = 0; i < length; i++) iEnabled[i] = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), 8);
		for (int i = 0; i < length; i++) iArmed[i] = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), 8);
		for (int i = 0; i < length; i++) iActivity[i] = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), 8);
		for (int i = 0; i < length; i++) iStay[i] = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), 8);
		for (int i = 0; i < length; i++) iReserved[i] = OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), 8);
		
		AlarmPartitionedStatus partitionedStatus = new AlarmPartitionedStatus(); 
		partitionedStatus.setError(error);
		partitionedStatus.setPartitionEnabled(partitionEnabled);
		partitionedStatus.setPartitionArmed(partitionArmed);
		partitionedStatus.setPartitionAlarmed(partitionAlarmed);
		partitionedStatus.setPartitionStayed(partitionStayed);
		
		partitionedStatus.setInputStatus(iStatus);
		partitionedStatus.setInputEnabled(iEnabled);
		partitionedStatus.setInputArmed(iArmed);
		partitionedStatus.setInputActivity(iActivity);
		partitionedStatus.setInputStay(iStay);
		partitionedStatus.setInputReserved(iReserved);
		
		// defineDeviceStatus is called only after every setter above, so the error, partition and
		// input fields are already filled when it runs.
		partitionedStatus.defineDeviceStatus();
		
		return partitionedStatus; 
	}
	
	
	public static DoorKpConfig getDoorKpConfig(byte[] bufferRead) {
		
		Opcode32bitsReceive array = new Opcode32bitsReceive(bufferRead);
		
		DoorKpConfig doorKpConfig = new DoorKpConfig(); 
		
		// The door layout mixes byte and int reads across 22 fields, and this exact sequence of
		// calls fixes which value each setter receives.
		doorKpConfig.setDoorIndex(array.getCampoByte());
		doorKpConfig.setKpAddress(array.getCampoByte());
		doorKpConfig.setInputAddressSensor(array.getCampoByte());
		doorKpConfig.setInputAddressBotoeira(array.getCampoByte());
		doorKpConfig.setInputAddressEmergency(array.getCampoByte());
		doorKpConfig.setOutputAddress(array.getCampoByte());
		doorKpConfig.setPulsedOutput(array.getCampoByte());
		doorKpConfig.setUnlockTime(array.getCampoByte());
		doorKpConfig.setEntryDelay(array.getCampoInt());
		doorKpConfig.setExitDelay(array.getCampoInt());
		doorKpConfig.setForcedReopenTolerance(array.getCampoByte());
		doorKpConfig.setInterlockMask(OpcodeUtility.zeros(Integer.toString(array.getCampoInt(), 2), 16));
		doorKpConfig.setPartitionIx(array.getCampoByte());
		// The related partition mask is one unsigned byte shown as 8 binary digits. The interlock
		// mask before it comes from an int read and is padded to 16.
		doorKpConfig.setRelatedPartitionMask(OpcodeUtility.zeros(Integer.toString(array.getCampoByte()&0xFF, 2), 8));
		doorKpConfig.setTimeout(array.getCampoInt());
		doorKpConfig.setReportTimeout(array.getCampoInt());
		doorKpConfig.setLocalBeeperProfile(array.getCampoByte());
		doorKpConfig.setFlags(array.getCampoInt());
		doorKpConfig.setReauthenticationWindowTime(array.getCampoInt());
		doorKpConfig.setOpeningWindowTime(array.getCampoInt());
		doorKpConfig.setEntryExitDelayPreTimeout(array.getCampoInt());
		doorKpConfig.setActivationWindowPreTimeout(array.getCampoInt());
		
		return doorKpConfig; 
	}
	
	
	
	public static AlarmScheduler getAlarmScheduler(byte[] bufferRead) {
		
		Opcode32bitsReceive op = new Opcode32bitsReceive(bufferRead);
		
		AlarmScheduler alarmScheduler = new AlarmScheduler();
		// Nine single-byte reads in a fixed order: index, hour, minute, second, weekday mask,
		// type, command, output address or partition mask, then inactivity delay.
		alarmScheduler.setSchedule_ix(op.getCampoByte());
		alarmScheduler.setHour(op.getCampoByte());
		alarmScheduler.setMinute(op.getCampoByte());
		alarmScheduler.setSecond(op.getCampoByte());
		alarmScheduler.setWeekday_mask(op.getCampoByte());
		alarmScheduler.setType(op.getCampoByte());
		alarmScheduler.setCmdOrAlarmCmd(op.getCampoByte());
		alarmScheduler.setOutputAddressOrPartitionMask(op.getCampoByte());
		alarmScheduler.setInactivity_delay_m(op.getCampoByte());
		
		return alarmScheduler; 
	}
	
	
	
	public static CancelTimer getCancelTimer(byte[] bufferRead) {
		
		Opcode32bitsReceive op = new Opcode32bitsReceive(bufferRead);
		
		CancelTimer cancelTimer = new CancelTimer();
		// Six single-byte reads: the enabled byte, start hour and minute, end hour and minute,
		// then the days byte.
		cancelTimer.setEnabled(op.getCampoByte());
		cancelTimer.setHour_init(op.getCampoByte());
		cancelTimer.setMinute_init(op.getCampoByte());
		cancelTimer.setHour_end(op.getCampoByte());
		cancelTimer.setMinute_end(op.getCampoByte());
		cancelTimer.setDays_enabled(op.getCampoByte());
		
		return cancelTimer; 
	}
	
}
