package br.com.obvidex.commboxdrivermanager.compilers;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.defines.DefineOpcodes32bits;
import br.com.obvidex.commboxdrivermanager.model.AlarmPartitionedArmDisarm;
import br.com.obvidex.commboxdrivermanager.model.AlarmPartitionedMode;
import br.com.obvidex.commboxdrivermanager.model.AlarmScheduler;
import br.com.obvidex.commboxdrivermanager.model.ArmDisarm;
import br.com.obvidex.commboxdrivermanager.model.CancelTimer;
import br.com.obvidex.commboxdrivermanager.model.DelayArmDisarm;
import br.com.obvidex.commboxdrivermanager.model.DoorKpConfig;
import br.com.obvidex.commboxdrivermanager.model.DriveOutputs;
import br.com.obvidex.commboxdrivermanager.model.InputsConfiguration;

public class OpcodeCompilerMAP10 extends OpcodeCompilerGeneric {

	public static byte[] setDriveOutputs(DriveOutputs driveOutputs) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_DRIVE_OUTPUTS, APP_MODE);

		// The sequence of setCampoOpcode calls decides where each value lands in the frame, so
		// adding or reordering fields here changes what the device reads.
		op32.setCampoOpcode(driveOutputs.getAddress());
		op32.setCampoOpcode(driveOutputs.getOutputIx());
		op32.setCampoOpcode(driveOutputs.getCastedDeviceType());
		op32.setCampoOpcode(driveOutputs.getCmd());
		op32.setCampoOpcode(driveOutputs.getStoreSetting());
		op32.setCampoOpcode(driveOutputs.getOneShotMode());
		// Timing values are longs, so they use the Long form of setCampoOpcode.
		op32.setCampoOpcode(driveOutputs.getNumberHits());
		op32.setCampoOpcode(driveOutputs.getOnTime());
		op32.setCampoOpcode(driveOutputs.getOffTime());
		op32.setCampoOpcode(driveOutputs.getIntervalTime());
		op32.setCampoOpcode(driveOutputs.getTotalTime());

		// The frame is built once for printByteArray to print and once more for the return value;
		// setArmDisarm, setDelayArmDisarm and setInputsConfiguration follow the same pattern.
		OpcodeUtility.printByteArray(op32.buildFrame());

		return op32.buildFrame();
	}

	/**
	 * Builds a request with no payload fields, only the opcode and the mode.
	 */
	public static byte[] getStatusArmDisarm() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_STATUS_ARM_DISARM, APP_MODE);

		return op32.buildFrame();
	}

	public static byte[] setArmDisarm(ArmDisarm armDisarm) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_ARM_DISARM, APP_MODE);

		// The boolean goes straight to setCampoOpcode, unlike setPartitionedModeEnable, which
		// first turns its flag into a 1 or 0 byte.
		op32.setCampoOpcode(armDisarm.isArm());

		OpcodeUtility.printByteArray(op32.buildFrame());

		return op32.buildFrame();

	}

	public static byte[] getArmDisarm() {

		// This method and several below pass a literal opcode number instead of a
		// DefineOpcodes32bits constant, so a change to those constants does not reach them.
		Opcode32bitsSend op32 = new Opcode32bitsSend(5L, APP_MODE);

		return op32.buildFrame();

	}

	public static byte[] setDelayArmDisarm(DelayArmDisarm delayArmDisarm) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(6L, APP_MODE);

		op32.setCampoOpcode(delayArmDisarm.getTimeOn());
		op32.setCampoOpcode(delayArmDisarm.getTimeOff());

		OpcodeUtility.printByteArray(op32.buildFrame());

		return op32.buildFrame();
	}

	public static byte[] getDelayArmDisarm() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(7L, APP_MODE);

		return op32.buildFrame();
	}

	//
	// GATEWAY APP - SERIAL
	//

	/*
	 * Solicita ao CBX a configuração da serial da Interface 1 e Interface 2
	 * 
	 *
	 */
	public static byte[] getSetupSerial() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_SETUP_SERIAL, APP_MODE);

		return op32.buildFrame();
	}

	/*
	 * Solicita ao CBX a leitura das entradas do endereço informado
	 * 
	 *
	 */
	public static byte[] getInputsReading(byte address) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_INPUTS_READING, APP_MODE);

		// The address is the only payload field and picks whose inputs are read.
		op32.setCampoOpcode(address);

		return op32.buildFrame();
	}

	/**
	 * Cadastra as configurações de Áreas / Inputs / Delays EE
	 * 
	 * @param inputsConfiguration
	 * 
	 *
	 */
	public static byte[] setInputsConfiguration(InputsConfiguration inputsConfiguration) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_INPUTS_CONFIGURATION, APP_MODE);

		// The device address is sent once, ahead of the per-input records that the loop below
		// appends.
		op32.setCampoOpcode(inputsConfiguration.getAddressDevice());

		byte[] flagsHabilitado = inputsConfiguration.getFlagsEnabled();
		byte[] particao = inputsConfiguration.getPartition();
		int[] delayAtivacao = inputsConfiguration.getArmDelay();
		int[] delayDesativacao = inputsConfiguration.getDesarmDelay();
		byte[] flagHorarios = inputsConfiguration.getFlagsHours();
		byte[] reservados = inputsConfiguration.getArmado();
		byte[] reservado1 = inputsConfiguration.getReserved1();
		byte[] reservado2 = inputsConfiguration.getReserved2();
		byte[] reservado3 = inputsConfiguration.getReserved3();
		byte[] reservado4 = inputsConfiguration.getReserved4();
		byte[] reservado5 = inputsConfiguration.getReserved5();
		byte[] reservado6 = inputsConfiguration.getReserved6();

		// Writes eight records, one per input, each taking that input's entry from all twelve
		// arrays in turn. Every array must hold at least eight entries, or an
		// ArrayIndexOutOfBoundsException is thrown partway through; entries past the eighth are
		// ignored.
		for (int i = 0; i < 8; i++) {

			op32.setCampoOpcode(flagsHabilitado[i]);
			op32.setCampoOpcode(particao[i]);
			// The two delay arrays are int[], so these fields use the int form of setCampoOpcode
			// while the rest of the record uses bytes.
			op32.setCampoOpcode(delayAtivacao[i]);
			op32.setCampoOpcode(delayDesativacao[i]);
			op32.setCampoOpcode(flagHorarios[i]);
			op32.setCampoOpcode(reservados[i]);
			op32.setCampoOpcode(reservado1[i]);
			op32.setCampoOpcode(reservado2[i]);
			op32.setCampoOpcode(reservado3[i]);
			op32.setCampoOpcode(reservado4[i]);
			op32.setCampoOpcode(reservado5[i]);
			op32.setCampoOpcode(reservado6[i]);
		}

		OpcodeUtility.printByteArray(op32.buildFrame());

		return op32.buildFrame();
	}

	/**
	 * Solicita as configurações de Áreas / Inputs / Delays EE
	 * 
	 * 
	 *
	 */
	public static byte[] getInputsConfiguration() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_INPUTS_CONFIGURATION, APP_MODE);

		return op32.buildFrame();
	}

	/*
	 * Solicita o status do modo particionado
	 * 
	 * 
	 *
	 */
	public static byte[] getPartitionedModeEnable() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(46L, APP_MODE);
		return op32.buildFrame();
	}

	/*
	 * Define se o modo particionado deve ser habilitado
	 * 
	 * @param partitionedMode habilitado envia 1, desabilitado envia 0
	 * 
	 *
	 */
	public static byte[] setPartitionedModeEnable(AlarmPartitionedMode partitionedMode) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(47L, APP_MODE);

		op32.setCampoOpcode((byte) (partitionedMode.isEnabled() ? 1 : 0));

		return op32.buildFrame();
	}

	/*
	 * Liga/desliga partições do mAP10S no modo particionado
	 * 
	 * @param armDisarm comando, modo stay e partições afetadas. As partições são
	 * enviadas como bitmap. Ex. 0x01 - P1 0x02 - P2 0x03 - P1 e P2 0x04 - P3 0x05 -
	 * P1 e P3 0x06 - P2 e P3 0x07 - P1, P2, P3
	 *
	 */
	public static byte[] setPartitionedArmDisarm(AlarmPartitionedArmDisarm armDisarm) {

		// Builds a binary string with the last partition first, so partition i becomes bit i of
		// the mask. For example, {true, false, true, false} gives "0101", which parses to 5,
		// meaning P1 and P3.
		boolean[] particoes = armDisarm.getPartitions();
		char auxParticoes[] = new char[particoes.length];
		int particaoAux;
		// Inverte a ordem: a primeira partição vira o bit menos significativo
		for (int i = 0; i < particoes.length; i++) {
			particaoAux = (particoes.length - 1 - i);
			if (particoes[particaoAux]) {
				auxParticoes[i] = '1';
			} else {
				auxParticoes[i] = '0';
			}
		}

		Opcode32bitsSend op32 = new Opcode32bitsSend(48L, APP_MODE);

		// Command and stay mode are each sent as a 1 or 0 byte, before the partition mask.
		op32.setCampoOpcode((byte) (armDisarm.getComand() ? 1 : 0));
		op32.setCampoOpcode((byte) (armDisarm.isStayMode() ? 1 : 0));
		// Parsing the string in base 2 and keeping the low 8 bits yields the partition byte, so
		// partitions past the eighth are dropped. An empty partitions array gives an empty string,
		// and parseInt throws NumberFormatException. It also throws once a partition at index 31
		// or above is set, because the value then exceeds Integer.MAX_VALUE.
		op32.setCampoOpcode((byte) (Integer.parseInt(new String(auxParticoes), 2) & 0x000000FF));

		return op32.buildFrame();
	}

	/*
	 * Solicita o status dos modo particionado
	 * 
	 * 
	 *
	 */
	public static byte[] getPartitionedAlarmStatus() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(49L, APP_MODE);

		return op32.buildFrame();
	}

	/*
	 * Configuração de portas/KP 800
	 * 
	 *
	 */
	public static byte[] setDoorKpConfig(DoorKpConfig doorKpConfig) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.WRITE_ALARM_DOORS_CONFIG, APP_MODE);

		op32.setCampoOpcode(doorKpConfig.getDoorIndex());
		op32.setCampoOpcode(doorKpConfig.getKpAddress());
		op32.setCampoOpcode(doorKpConfig.getInputAddressSensor());
		op32.setCampoOpcode(doorKpConfig.getInputAddressBotoeira());
		op32.setCampoOpcode(doorKpConfig.getInputAddressEmergency());
		op32.setCampoOpcode(doorKpConfig.getOutputAddress());
		op32.setCampoOpcode(doorKpConfig.getPulsedOutput());
		op32.setCampoOpcode(doorKpConfig.getUnlockTime());
		op32.setCampoOpcode(doorKpConfig.getEntryDelay());
		op32.setCampoOpcode(doorKpConfig.getExitDelay());
		op32.setCampoOpcode(doorKpConfig.getForcedReopenTolerance());
		// The interlock mask is a string of '0' and '1' characters, parsed in base 2, cut to 16
		// bits and sent with the int form of setCampoOpcode. For example, "101" becomes 5; a null,
		// empty or non-binary string throws NumberFormatException.
		op32.setCampoOpcode(Integer.parseInt(doorKpConfig.getInterlockMask(), 2) & 0x0000FFFF);
		op32.setCampoOpcode(doorKpConfig.getPartitionIx());
		// The related partition mask is parsed the same way but kept to 8 bits and cast to byte,
		// so "00000110" becomes 6.
		op32.setCampoOpcode((byte) (Integer.parseInt(doorKpConfig.getRelatedPartitionMask(), 2) & 0x000000FF));
		op32.setCampoOpcode(doorKpConfig.getTimeout());
		op32.setCampoOpcode(doorKpConfig.getReportTimeout());
		op32.setCampoOpcode(doorKpConfig.getLocalBeeperProfile());
		op32.setCampoOpcode(doorKpConfig.getFlags());
		op32.setCampoOpcode(doorKpConfig.getReauthenticationWindowTime());
		op32.setCampoOpcode(doorKpConfig.getOpeningWindowTime());
		op32.setCampoOpcode(doorKpConfig.getEntryExitDelayPreTimeout());
		op32.setCampoOpcode(doorKpConfig.getActivationWindowPreTimeout());

		return op32.buildFrame();
	}

	/*
	 * Configuração de portas/KP 801
	 * 
	 *
	 */
	public static byte[] getDoorKpConfig(byte doorIndex) {

		// The door index is the only payload; delDoorKpConfig below sends the same single field
		// with its delete opcode.
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.READ_ALARM_DOORS_CONFIG, APP_MODE);

		op32.setCampoOpcode(doorIndex);

		return op32.buildFrame();
	}

	/*
	 * Configuração de portas/KP 802
	 * 
	 *
	 */
	public static byte[] delDoorKpConfig(byte doorIndex) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.DELETE_ALARM_DOORS_CONFIG, APP_MODE);

		opcodeSend.setCampoOpcode(doorIndex);

		return opcodeSend.buildFrame();
	}

	/*
	 * Configuração de scheduler de armamento 1210
	 * 
	 *
	 */
	public static byte[] setAlarmScheduler(AlarmScheduler alarmScheduler) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(1210L, APP_MODE);

		op32.setCampoOpcode(alarmScheduler.getSchedule_ix());
		op32.setCampoOpcode(alarmScheduler.getHour());
		op32.setCampoOpcode(alarmScheduler.getMinute());
		op32.setCampoOpcode(alarmScheduler.getSecond());
		op32.setCampoOpcode(alarmScheduler.getWeekday_mask());
		op32.setCampoOpcode(alarmScheduler.getType());
		op32.setCampoOpcode(alarmScheduler.getCmdOrAlarmCmd());
		op32.setCampoOpcode(alarmScheduler.getOutputAddressOrPartitionMask());
		op32.setCampoOpcode(alarmScheduler.getInactivity_delay_m());

		return op32.buildFrame();
	}

	/*
	 * Get Configuração de scheduler de armamento 1211
	 * 
	 *
	 */
	public static byte[] getAlarmScheduler(byte scheduleIx) {

		// getAlarmScheduler and deleteAlarmScheduler differ only in opcode, and each sends the
		// schedule index as its only field.
		Opcode32bitsSend op32 = new Opcode32bitsSend(1211L, APP_MODE);

		op32.setCampoOpcode(scheduleIx);

		return op32.buildFrame();
	}

	/*
	 * Deleta configuração de scheduler de armamento 1212
	 * 
	 *
	 */
	public static byte[] deleteAlarmScheduler(byte scheduleIx) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(1212L, APP_MODE);

		op32.setCampoOpcode(scheduleIx);

		return op32.buildFrame();
	}

	/*
	 * Define cancel timer configuration
	 *
	 */
	public static byte[] setCancelTimer(CancelTimer cancelTimer) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(147L, APP_MODE);

		op32.setCampoOpcode(cancelTimer.getEnabled());
		op32.setCampoOpcode(cancelTimer.getHour_init());
		op32.setCampoOpcode(cancelTimer.getMinute_init());
		op32.setCampoOpcode(cancelTimer.getHour_end());
		op32.setCampoOpcode(cancelTimer.getMinute_end());
		op32.setCampoOpcode(cancelTimer.getDays_enabled());

		return op32.buildFrame();
	}

	/*
	 * Get cancel timer configuration
	 *
	 */
	public static byte[] getCancelTimer(CancelTimer cancelTimer) {

		// Builds a frame from the opcode and mode alone; nothing from the CancelTimer argument
		// goes into it.
		Opcode32bitsSend op32 = new Opcode32bitsSend(148L, APP_MODE);

		return op32.buildFrame();
	}

}
