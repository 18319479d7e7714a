package testes;

import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerGeneric;
import br.com.obvidex.commboxdrivermanager.compilers.OpcodeCompilerMAP10;
import br.com.obvidex.commboxdrivermanager.decompilers.OpcodeDecompilerGeneric;
import br.com.obvidex.commboxdrivermanager.decompilers.OpcodeDecompilerMAP10;
import br.com.obvidex.commboxdrivermanager.model.ApbConfiguration;
import br.com.obvidex.commboxdrivermanager.model.ArmDisarm;
import br.com.obvidex.commboxdrivermanager.model.ClearMemory;
import br.com.obvidex.commboxdrivermanager.model.ControllerProperties;
import br.com.obvidex.commboxdrivermanager.model.DebugConfiguration;
import br.com.obvidex.commboxdrivermanager.model.DisplayConfiguration;
import br.com.obvidex.commboxdrivermanager.model.DisplayMessage;
import br.com.obvidex.commboxdrivermanager.model.DisplayPrintString;
import br.com.obvidex.commboxdrivermanager.model.DriveOutputs;
import br.com.obvidex.commboxdrivermanager.model.EquipModel;
import br.com.obvidex.commboxdrivermanager.model.FirmwareVersion;
import br.com.obvidex.commboxdrivermanager.model.HostNetworkConfiguration;
import br.com.obvidex.commboxdrivermanager.model.InputsConfiguration;
import br.com.obvidex.commboxdrivermanager.model.InputsReading;
import br.com.obvidex.commboxdrivermanager.model.KeepAlive;
import br.com.obvidex.commboxdrivermanager.model.LogSend;
import br.com.obvidex.commboxdrivermanager.model.MacAddress;
import br.com.obvidex.commboxdrivermanager.model.MemoryMap;
import br.com.obvidex.commboxdrivermanager.model.NetworkConfiguration;
import br.com.obvidex.commboxdrivermanager.model.OperationMode;
import br.com.obvidex.commboxdrivermanager.model.OperationStatus;
import br.com.obvidex.commboxdrivermanager.model.Rtc;
import br.com.obvidex.commboxdrivermanager.model.SetupSerial;
import br.com.obvidex.commboxdrivermanager.model.StatusArmDisarm;
import br.com.obvidex.commboxdrivermanager.model.Tmr;

import java.lang.reflect.Field;

public class Teste {

	/**
	 * Target host for every request: the device.ip system property when it is set, otherwise a
	 * built-in default. The field is not final because teste reassigns it at runtime.
	 */
	private static String ip = System.getProperty("device.ip", "10.5.5.108");
	/**
	 * Port used by every connection enviaBuffer opens; no method changes it.
	 */
	private static int port = 4091;
	
	/**
	 * Only testeTmr runs; every other method runs only if it is called from here.
	 */
	public static void main(String[] args) {
		testeTmr();
	}
	
	/**
	 * Builds a Tmr with a user id, in and out minute values and five-slot arrays in which only
	 * slot 0 holds data. It compiles the Tmr through setTmrGroup and prints the resulting bytes
	 * without opening any connection.
	 */
	public static void testeTmr(){
		
		Tmr tmr = new Tmr();
		
		tmr.setUserId(7L);
		tmr.setMinIn((byte) 10);
		tmr.setMinOut((byte) 10);
		
		// Five entries, of which only the first is non-zero; the explicit zeros equal Java's
		// default array contents.
		long idsTmr[] = new long[5];
		idsTmr[0] = 15L;
		idsTmr[1] = 0L;
		idsTmr[2] = 0L;
		idsTmr[3] = 0L;
		idsTmr[4] = 0L;
		tmr.setIdsTmr(idsTmr);
		
		// fhTypeIn and fhIdxIn run in parallel: entry i of each describes the same slot. The Out
		// pair below follows the same layout with the same values.
		byte[] fhTypeIn = new byte[5];
		fhTypeIn[0] = 10;
		fhTypeIn[1] = 0;
		fhTypeIn[2] = 0;
		fhTypeIn[3] = 0;
		fhTypeIn[4] = 0;
		
		int[] fhIdxIn = new int[5];
		fhIdxIn[0] = 7;
		fhIdxIn[1] = 0;
		fhIdxIn[2] = 0;
		fhIdxIn[3] = 0;
		fhIdxIn[4] = 0;
		
		byte[] fhTypeOut = new byte[5];
		fhTypeOut[0] = 10;
		fhTypeOut[1] = 0;
		fhTypeOut[2] = 0;
		fhTypeOut[3] = 0;
		fhTypeOut[4] = 0;
		
		int[] fhIdxOut = new int[5];
		fhIdxOut[0] = 7;
		fhIdxOut[1] = 0;
		fhIdxOut[2] = 0;
		fhIdxOut[3] = 0;
		fhIdxOut[4] = 0;
		
		// All four arrays are fully filled before being handed to the Tmr, so the compiler sees
		// the final values.
		tmr.setFhTypeIn(fhTypeIn);
		tmr.setFhIdxIn(fhIdxIn);
		tmr.setFhTypeOut(fhTypeOut);
		tmr.setFhIdxOut(fhIdxOut);
		
		
		
		// Only the compiled frame is printed; nothing is sent to a device.
		OpcodeUtility.printByteArray(OpcodeCompilerGeneric.setTmrGroup(tmr));
	}

	/**
	 * Reads the firmware version from the default host, switches ip to a second host, reads again
	 * and compares the two objects field by field through reflection. The declared
	 * IllegalAccessException comes from Field.get.
	 */
	public static void teste() throws IllegalAccessException{
		FirmwareVersion fw = lerFirmwareVersion();
		System.out.println("App Version " +fw.getAppVersion());
		System.out.println("OS Version " +fw.getOSVersion());
		
		// This assignment persists, so any later enviaBuffer call in the same run also goes to the
		// second host.
		ip = System.getProperty("device.ip", "10.5.5.102");
		
		FirmwareVersion fw2 = lerFirmwareVersion();
		System.out.println("App Version " +fw2.getAppVersion());
		System.out.println("OS Version " +fw2.getOSVersion());
		
		// Both objects are FirmwareVersion, so both getDeclaredFields arrays come from the same
		// class and index i pairs each field with itself.
		for (int i = 0; i < fw.getClass().getDeclaredFields().length; i++) {
			Field fields1[] = fw.getClass().getDeclaredFields();
			Field fields2[] = fw2.getClass().getDeclaredFields();
			// setAccessible lets Field.get read fields that are private to the model class.
			fields1[i].setAccessible(true);
			fields2[i].setAccessible(true);
			
			// Field.get boxes primitive fields, so equals compares values rather than references.
			// Matches go to stdout and mismatches go to stderr.
			if(fields1[i].get(fw).equals(fields2[i].get(fw2)))
				System.out.println(fields1[i] + " == " + fields2[i]);
			else
				System.err.println(fields1[i] + " 1= " + fields2[i]);
			
		}
	}
	
	/**
	 * Requests the equipment model and prints its model number.
	 */
	public static void lerEquipModel() {

		byte[] buffer = OpcodeCompilerGeneric.getEquipModel();
		
		byte[] rcv = enviaBuffer(buffer);
		
		
		// A null reply means enviaBuffer got no data back, having already printed a message if the
		// connection failed. Each read method skips decoding in that case.
		if (rcv != null) {
			EquipModel equipModel = OpcodeDecompilerGeneric.getEquipModel(rcv);
			
			System.out.println("n\u00c3\u00bamero do modelo " + equipModel.getModelNumber());
			
			
		}
	}
	
	/**
	 * Reads the keep-alive settings and prints the four host values and the timeout.
	 */
	public static void lerKeppAlive() {
		
		byte[] buffer = OpcodeCompilerGeneric.getKeepAlive();

		byte[] rcv = enviaBuffer(buffer);
		
		

		if (rcv != null) {
			
			KeepAlive keepAlive = OpcodeDecompilerGeneric.getKeepAlive(rcv);
			
			System.out.println("host 1 " + keepAlive.getHost1());
			System.out.println("host 2 " + keepAlive.getHost2());
			System.out.println("host 3 " + keepAlive.getHost3());
			System.out.println("host 4 " + keepAlive.getHost4());
			System.out.println("TimeOut " + keepAlive.getTimeOut());
			
		}
	}
	
	/**
	 * Writes keep-alive settings with host 1 set to 0, hosts 2 to 4 set to 1 and a timeout of 10.
	 */
	public static void gravarKeepAlive() {
	
		KeepAlive keepAlive = new KeepAlive();
		
		keepAlive.setHost1((byte) 0);
		keepAlive.setHost2((byte) 1);
		keepAlive.setHost3((byte) 1);
		keepAlive.setHost4((byte) 1);
		
		keepAlive.setTimeOut(10L);
		
		byte[] buffer = OpcodeCompilerGeneric.setKeepAlive(keepAlive);

		enviaBuffer(buffer);
		
		
			
	}
	
	/**
	 * Sends the reset frame; no payload is built and the reply is ignored.
	 */
	public static void resetEquip() {
		
		byte[] buffer = OpcodeCompilerGeneric.resetEquip();
		
		enviaBuffer(buffer);
		
	}
	
	/**
	 * Returns the decoded FirmwareVersion, or null when enviaBuffer yields no reply. teste
	 * dereferences the result directly.
	 */
	public static FirmwareVersion lerFirmwareVersion(){
		
		
		
		byte[] buffer = OpcodeCompilerGeneric.getFirmwareVersion();
		
		byte[] rcv = enviaBuffer(buffer);
		
		if(rcv != null){
			return OpcodeDecompilerGeneric.getFirmwareVersion(rcv);
		}
		
		return null;
	}
	
	/**
	 * Reads the debug configuration and prints each per-subsystem value.
	 */
	public static void lerDebugConfiguration(){

		byte[] buffer = OpcodeCompilerGeneric.getDebugConfiguration();
		
		byte[] rcv = enviaBuffer(buffer);
		
	
		if(rcv != null){
			DebugConfiguration debugConfiguration = OpcodeDecompilerGeneric.getDebugConfiguration(rcv);
			
			System.out.println("Mode " + debugConfiguration.getMode());
			System.out.println("Tasks " + debugConfiguration.getTasks());
			System.out.println("Keep Alive " + debugConfiguration.getKeepAlive());
			System.out.println("Power " + debugConfiguration.getPower());
			System.out.println("RS485 Polling " + debugConfiguration.getPolling());
			System.out.println("AppIO " + debugConfiguration.getAppIO());
			System.out.println("HwTests " + debugConfiguration.getHwTests());
			System.out.println("AppREP " + debugConfiguration.getAppREP());
			System.out.println("AppAccess " + debugConfiguration.getAppAccess());
			System.out.println("AppAlarm " + debugConfiguration.getAppAlarm());
			System.out.println("RS485 " + debugConfiguration.getRs485());
			System.out.println("Database " + debugConfiguration.getDatabase());
			System.out.println("Ethernet " + debugConfiguration.getEthernet());
			System.out.println("TcpIP " + debugConfiguration.getTcpIp());
			
			
		}
		
	}
	
	/**
	 * Builds a debug configuration with an eleven-byte zeroed reserved block. Polling, HwTests,
	 * AppREP, AppAlarm and Rs485 are set to 1 and the other listed values to 0.
	 */
	public static void gravarDebugConfiguration(){
		
		DebugConfiguration debugConfiguration = new DebugConfiguration();
		
		debugConfiguration.setMode((byte) 0);
		debugConfiguration.setReserved(new byte[11]);
		debugConfiguration.setTasks((byte) 0);
		debugConfiguration.setKeepAlive((byte) 0);
		debugConfiguration.setPower((byte) 0);
		debugConfiguration.setPolling((byte) 1);
		debugConfiguration.setAppIO((byte) 0);
		debugConfiguration.setHwTests((byte) 1);
		debugConfiguration.setAppREP((byte) 1);
		debugConfiguration.setAppAccess((byte) 0);
		debugConfiguration.setAppAlarm((byte) 1);
		debugConfiguration.setRs485((byte) 1);
		debugConfiguration.setDatabase((byte) 0);
		debugConfiguration.setEthernet((byte) 0);
		
		byte[] buffer = OpcodeCompilerGeneric.setDebugConfiguration(debugConfiguration);
		
		enviaBuffer(buffer);
	}
	
	public static void lerArmDisarm(){

		byte[] buffer = OpcodeCompilerMAP10.getArmDisarm();

		byte[] rcv = enviaBuffer(buffer);
		
		
		if (rcv != null) {
			ArmDisarm armDisarm = OpcodeDecompilerMAP10.getArmDisarm(rcv);
			
			System.out.println("Arm/Disarm " + armDisarm.isArm());
			
			
		}
	}
	
	/**
	 * Sends an arm command by setting arm to true.
	 */
	public static void gravarArmDisarm() {
	
		ArmDisarm armDisarm = new ArmDisarm();
		
		armDisarm.setArm(true);
		
		byte[] buffer = OpcodeCompilerMAP10.setArmDisarm(armDisarm);

		enviaBuffer(buffer);
		
		
			
	}
	
	/**
	 * Reads the arm/disarm status value through the MAP10 pair.
	 */
	public static void lerStatusArmDisarm() {
		
		byte[] buffer = OpcodeCompilerMAP10.getStatusArmDisarm();

		byte[] rcv = enviaBuffer(buffer);
		
		

		if (rcv != null) {
			
			StatusArmDisarm statusArmDisarm = OpcodeDecompilerMAP10.getStatusArmDisarm(rcv);
			
			System.out.println("Status " + statusArmDisarm.getStatus());
			
			
		}
	}
	
	/**
	 * Drives output index 2 at address 0 with command 1, an on time of 200, a total time of 200
	 * and zero off and interval times. The units are defined by the compiler.
	 */
	public static void enviarDriveOutputs() {
	
		DriveOutputs driveOutputs = new DriveOutputs();
		
		driveOutputs.setAddress((byte) 0x00);
		driveOutputs.setOutputIx((byte) 0x02);
		driveOutputs.setCastedDeviceType((byte) 0x00);
		driveOutputs.setCmd((byte) 0x01);
		driveOutputs.setStoreSetting((byte) 0x00);
		driveOutputs.setOneShotMode((byte) 0x00);
		driveOutputs.setNumberHits(0L);
		driveOutputs.setOnTime(200L);
		driveOutputs.setOffTime(0L);
		driveOutputs.setIntervalTime(0L);
		driveOutputs.setTotalTime(200L);
		
		byte[] buffer = OpcodeCompilerMAP10.setDriveOutputs(driveOutputs);

		enviaBuffer(buffer);
		
		
			
	}

	/**
	 * Prints the first 15 entries of the device list, so the decoded array must hold at least 15
	 * bytes.
	 */
	public static void lerSetupSerial() {
		
		byte[] buffer = OpcodeCompilerMAP10.getSetupSerial();

		byte[] rcv = enviaBuffer(buffer);
		
		

		if (rcv != null) {
			
			SetupSerial setupSerial = OpcodeDecompilerMAP10.getSetupSerial(rcv);
			
			byte[] devices = setupSerial.getDevices();
			
			for (int i = 0; i < 15; i++) {
				System.out.println("Device" + Integer.toString(i) + " " + devices[i]);
			}
			
		}
	}
	
	public static void lerInputsReading() {
		
		// Requests the inputs of device address 0.
		byte[] buffer = OpcodeCompilerMAP10.getInputsReading((byte) 0);

		byte[] rcv = enviaBuffer(buffer);
		
		

		if (rcv != null) {
			
			InputsReading inputsReading = OpcodeDecompilerMAP10.getInputsReading(rcv);
			
			System.out.println("Endere\u00c3\u00a7o " + inputsReading.getAddress());
			
			byte[] inputs = inputsReading.getInputs();
			
			// Prints eight inputs, so the decoded inputs array must hold at least eight entries.
			for (int i = 0; i < 8; i++) {
				System.out.println("Input " + i + " " + inputs[i]);
			}
			
		}
	}
			
	/**
	 * Reads the configuration of eight inputs and prints each input's flags, partition, delays and
	 * armado value. The two flag bytes are split into bits with binaryString.
	 */
	public static void lerInputsConfiguration() {

		byte[] buffer = OpcodeCompilerMAP10.getInputsConfiguration();

		byte[] rcv = enviaBuffer(buffer);
		
		

		if (rcv != null) {
			
			InputsConfiguration inputsConfiguration = OpcodeDecompilerMAP10.getInputsConfiguration(rcv);
			
			byte[] flagsEnabled = inputsConfiguration.getFlagsEnabled();
			
			byte[] partition = inputsConfiguration.getPartition();
			
			int[] armDelay =  inputsConfiguration.getArmDelay();
			
			int[] desarmDelay = inputsConfiguration.getDesarmDelay();
			
			byte[] flagsHours = inputsConfiguration.getFlagsHours();
			
			byte[] armado = inputsConfiguration.getArmado();
			
			byte[] flagsEn;
			byte[] flagsHo;
			
			for (int i = 0; i < 8; i++) {
				
				// binaryString puts the most significant bit at index 0, so index 7 is bit 0. For
				// example, 5 gives [0,0,0,0,0,1,0,1], which prints Enabled 1, Supervised 0 and
				// Activity 1.
				flagsEn = binaryString(flagsEnabled[i]);
				flagsHo = binaryString(flagsHours[i]);
				
				System.out.println("Enabled " + flagsEn[7]);
				System.out.println("Supervised " + flagsEn[6]);
				System.out.println("Activity " + flagsEn[5]);
				
				System.out.println("Partition " + partition[i]);
				
				System.out.println("Arm Delay " + armDelay[i]);
				
				System.out.println("Desarm Delay " + desarmDelay[i]);
				
				// flagsHours uses bits 0 to 4, printed as 24Horas, Silent Mode, Force Arm, Force
				// Alarm and Panic.
				System.out.println("24Horas " + flagsHo[7]);
				System.out.println("Silent Mode " + flagsHo[6]);
				System.out.println("Force Arm " + flagsHo[5]);
				System.out.println("Force Alarm " + flagsHo[4]);
				System.out.println("Panic " + flagsHo[3]);
				System.out.println("Ao Armar " + armado[i]);
			}
		}		
	}
	
	/**
	 * Writes an eight-input configuration to device address 0, alternating two flag patterns and
	 * per-input delays.
	 */
	public static void gravarInputsConfiguration() {
		
		byte[] flagsEnabled = new byte[8];
		
		// Integer.parseInt with radix 2 turns "00000101" into 5 and "00000100" into 4. The mask
		// and cast keep the low byte. Read back through lerInputsConfiguration, 5 sets Enabled and
		// Activity, while 4 sets only Activity.
		flagsEnabled[0] = (byte) (Integer.parseInt("00000101", 2) & 0xFF);
		flagsEnabled[1] = (byte) (Integer.parseInt("00000100", 2) & 0xFF);
		flagsEnabled[2] = (byte) (Integer.parseInt("00000101", 2) & 0xFF);
		flagsEnabled[3] = (byte) (Integer.parseInt("00000100", 2) & 0xFF);
		flagsEnabled[4] = (byte) (Integer.parseInt("00000101", 2) & 0xFF);
		flagsEnabled[5] = (byte) (Integer.parseInt("00000100", 2) & 0xFF);
		flagsEnabled[6] = (byte) (Integer.parseInt("00000101", 2) & 0xFF);
		flagsEnabled[7] = (byte) (Integer.parseInt("00000100", 2) & 0xFF);
		
		// Delays per input, indexed like the flag arrays. Even inputs get a desarm delay and odd
		// inputs an arm delay.
		int[] armDelay = new int[8];
		
		armDelay[0] = 0;
		armDelay[1] = 1;
		armDelay[2] = 0;
		armDelay[3] = 2;
		armDelay[4] = 0;
		armDelay[5] = 5;
		armDelay[6] = 0;
		armDelay[7] = 1;
		
		int[] desarmDelay = new int[8];
		
		desarmDelay[0] = 7;
		desarmDelay[1] = 0;
		desarmDelay[2] = 5;
		desarmDelay[3] = 0;
		desarmDelay[4] = 4;
		desarmDelay[5] = 0;
		desarmDelay[6] = 3;
		desarmDelay[7] = 0;
		
		byte[] flagsHours = new byte[8];
		
		// Same alternating patterns as flagsEnabled. By the read-side labels, 5 sets 24Horas and
		// Force Arm, and 4 sets only Force Arm.
		flagsHours[0] = (byte) (Integer.parseInt("00000101", 2) & 0xFF);
		flagsHours[1] = (byte) (Integer.parseInt("00000100", 2) & 0xFF);
		flagsHours[2] = (byte) (Integer.parseInt("00000101", 2) & 0xFF);
		flagsHours[3] = (byte) (Integer.parseInt("00000100", 2) & 0xFF);
		flagsHours[4] = (byte) (Integer.parseInt("00000101", 2) & 0xFF);
		flagsHours[5] = (byte) (Integer.parseInt("00000100", 2) & 0xFF);
		flagsHours[6] = (byte) (Integer.parseInt("00000101", 2) & 0xFF);
		flagsHours[7] = (byte) (Integer.parseInt("00000100", 2) & 0xFF);
		
		byte[] armado = new byte[8];
		
		armado[0] = 1;
		armado[1] = 2;
		armado[2] = 0;
		armado[3] = 3;
		armado[4] = 0;
		armado[5] = 3;
		armado[6] = 0;
		armado[7] = 2;
		
		
		InputsConfiguration inputsConfiguration = new InputsConfiguration();
		
		// Targets device address 0, the same address lerInputsReading queries.
		inputsConfiguration.setAddressDevice((byte) 0);
		
		inputsConfiguration.setFlagsEnabled(flagsEnabled);
		
		inputsConfiguration.setArmDelay(armDelay);
		
		inputsConfiguration.setDesarmDelay(desarmDelay);

		inputsConfiguration.setFlagsHours(flagsHours);
		
		inputsConfiguration.setArmado(armado);
		
		byte[] buffer = OpcodeCompilerMAP10.setInputsConfiguration(inputsConfiguration);

		enviaBuffer(buffer);
		
		
			
	}
	
	/**
	 * Sends a clear-memory command of type 0.
	 */
	public static void clearMemory() {
		
		ClearMemory clearMemory = new ClearMemory();
		
		clearMemory.setType((byte) 0);
		
		byte[] buffer = OpcodeCompilerGeneric.setClearMemory(clearMemory);
		
		enviaBuffer(buffer);
		
	}
	
	/**
	 * Reads the display configuration byte and prints it.
	 */
	public static void lerDisplayConfiguration() {
		
		byte[] buffer = OpcodeCompilerGeneric.getDisplayConfiguration();

		byte[] rcv = enviaBuffer(buffer);
		
		
		if (rcv != null) {
			DisplayConfiguration displayConfiguration = OpcodeDecompilerGeneric.getDisplayConfiguration(rcv);
			
			System.out.println("Configura\u00c3\u00a7\u00c3\u00a3o Display " + displayConfiguration.getConfiguration());
			
		}
	}
	
	/**
	 * Reads the three stored display lines and prints them.
	 */
	public static void lerDisplayMessage() {
		
		byte[] buffer = OpcodeCompilerGeneric.getDisplayMessage();

		byte[] rcv = enviaBuffer(buffer);
		
	
		if (rcv != null) {
			DisplayMessage displayMessage = OpcodeDecompilerGeneric.getDisplayMessage(rcv);
			
			System.out.println("line 1 " + displayMessage.getLine1());
			System.out.println("line 2 " + displayMessage.getLine2());
			System.out.println("line 3 " + displayMessage.getLine3());
		}
	}
	
	/**
	 * Writes display configuration 0.
	 */
	public static void gravarDisplayConfiguration() {
		
		DisplayConfiguration displayConfiguration = new DisplayConfiguration();
		
		displayConfiguration.setConfiguration((byte) 0);
		
		byte[] buffer = OpcodeCompilerGeneric.setDisplayConfiguration(displayConfiguration);

		enviaBuffer(buffer);
		
	}
	
	/**
	 * Sends the reset-display-configuration frame, which carries no model object.
	 */
	public static void resetDisplayConfiguration() {
		
		byte[] buffer = OpcodeCompilerGeneric.setResetDisplayConfiguration();

		enviaBuffer(buffer);
		
	}
	
	/**
	 * Stores three text lines on the display.
	 */
	public static void gravarDisplayMessage() {
		
		DisplayMessage displayMessage = new DisplayMessage();

		displayMessage.setLine1("OBVIDEX MCAV2");
		displayMessage.setLine2("10.5.5.105");
		displayMessage.setLine3("BANCADA PEDRO");
		
		byte[] buffer = OpcodeCompilerGeneric.setDisplayMessage(displayMessage);

		enviaBuffer(buffer);
		
		
			
	}
	
	/**
	 * Sends three lines for immediate printing, with a timeout of 5 and options 0.
	 */
	public static void enviarDisplayPrintString() {
		
		DisplayPrintString displayPrintString = new DisplayPrintString();

		displayPrintString.setTimeOut((byte) 5);
		displayPrintString.setOptions((byte) 0);
		displayPrintString.setLine1("PRINT TESTE");
		displayPrintString.setLine2("TESTE TESTE");
		displayPrintString.setLine3("BANCADA_TESTE");
		
		byte[] buffer = OpcodeCompilerGeneric.setDisplayPrintString(displayPrintString);

		enviaBuffer(buffer);
		
			
	}
	
	/**
	 * Reads the log-send settings. The log mode's binary digits are read from the end of the
	 * string: the last digit is Enable, the next is Always and the third is link_fail. For
	 * example, log mode 6 gives "110", which prints Enable 0, Always 1 and link_fail 1.
	 */
	public static void lerLogSend() {
		
		byte[] buffer = OpcodeCompilerGeneric.getLogSend();

		byte[] rcv = enviaBuffer(buffer);
		
		

		if (rcv != null) {
			LogSend logSend = OpcodeDecompilerGeneric.getLogSend(rcv);

			// The string is built with a length argument of 3, which the charAt(length - 3) lookup
			// below depends on.
			String flags = OpcodeUtility.zeros(Integer.toBinaryString(logSend.getLogMode()), 3);
			
			System.out.println("Report mode enable " + logSend.getReportMode());
			System.out.println("Enable " + flags.charAt(flags.length() - 1));
			System.out.println("Always " + flags.charAt(flags.length() - 2));
			System.out.println("link_fail " + flags.charAt(flags.length() - 3));
		}
	}
	
	/**
	 * Packs three mode flags into one byte, using the same bit order lerLogSend decodes, and
	 * enables report mode.
	 */
	public static void gravarLogSend() {
		
		LogSend logSend = new LogSend();
		
		int logModeEnable = 0;
		int logModeAlways = 1;
		int logModeLinkFail = 1;
		
		// Concatenating link_fail, then always, then enable puts enable in the lowest digit. With
		// the values above the string is "110", which parses in base 2 to 6.
		String number = OpcodeUtility.zeros(Integer.toString(logModeLinkFail) + Integer.toString(logModeAlways) + Integer.toString(logModeEnable), 3);
		
		byte flags = (byte) (Integer.parseInt(number, 2) & 0xFF);
		
		logSend.setReportMode((byte) 1);
		logSend.setLogMode(flags);
		
		byte[] buffer = OpcodeCompilerGeneric.setLogSend(logSend);

		enviaBuffer(buffer);
	}
	
/**
 * Reads a host network entry and prints its id, enable flag, address type, address and port.
 */
public static void lerHostNetworkConfiguration() {
		
		byte[] buffer = OpcodeCompilerGeneric.getHostNetworkConfiguration();

		byte[] rcv = enviaBuffer(buffer);
		
	

		if (rcv != null) {
			HostNetworkConfiguration hostNetworkConfiguration = OpcodeDecompilerGeneric.getHostNetworkConfiguration(rcv);
			
			System.out.println("ID " + hostNetworkConfiguration.getId());
			System.out.println("HABILITA " + hostNetworkConfiguration.getEnable());
			System.out.println("TIPO DE ENDERE\u00c3\u2021AMENTO " + hostNetworkConfiguration.getAddressType());
			System.out.println("IP do Servidor " + hostNetworkConfiguration.getAddress());
			System.out.println("Porta " + hostNetworkConfiguration.getPort());
			
		}
	}
	
	/**
	 * Writes host entry 2 as disabled, with address type 0 and the shared port number.
	 */
	public static void gravarHostNetworkConfiguration() {
		
		HostNetworkConfiguration hostNetworkConfiguration = new HostNetworkConfiguration();

		hostNetworkConfiguration.setId(2L);
		hostNetworkConfiguration.setEnable((byte) 0);
		hostNetworkConfiguration.setAddressType((byte) 0);
		hostNetworkConfiguration.setAddress("10.5.5.55");
		hostNetworkConfiguration.setPort(4091);
		
		byte[] buffer = OpcodeCompilerGeneric.setHostNetworkConfiguration(hostNetworkConfiguration);

		enviaBuffer(buffer);
		
		
	}
	
/**
 * Reads the device MAC address and prints it as decoded.
 */
public static void lerMacAddress() {
		
		byte[] buffer = OpcodeCompilerGeneric.getMacAddress();

		byte[] rcv = enviaBuffer(buffer);
		
	
		
		if (rcv != null) {
			MacAddress macAddress = OpcodeDecompilerGeneric.getMacAddress(rcv);
			
			System.out.println("MAC " + macAddress.getMac());
			
		}
	}
	
	/**
	 * Writes network settings with DHCP on, plus a static IP, mask, gateway, port and device name.
	 */
	public static void gravarNetworkConfiguration() {
		
		NetworkConfiguration networkConfiguration = new NetworkConfiguration();
		
		networkConfiguration.setDhcp(true);
		networkConfiguration.setIp("10.5.5.105");
		networkConfiguration.setPort(4091);
		networkConfiguration.setMask("255.255.255.0");
		networkConfiguration.setGateway("10.5.5.1");
		networkConfiguration.setName("MCA BANCADA PEDRO");
		
		byte[] buffer = OpcodeCompilerGeneric.setNetworkConfiguration(networkConfiguration);

		enviaBuffer(buffer);
	}
	
	/**
	 * Reads the network settings and prints each field.
	 */
	public static void lerNetworkConfiguration() {
		
		byte[] buffer = OpcodeCompilerGeneric.getNetworkConfiguration();

		byte[] rcv = enviaBuffer(buffer);
		
	

		if (rcv != null) {
			NetworkConfiguration networkConfiguration = OpcodeDecompilerGeneric.getNetworkConfiguration(rcv);
			
			System.out.println("DHCP " + networkConfiguration.isDhcp());
			System.out.println("IP " + networkConfiguration.getIp());
			System.out.println("PORTA " + networkConfiguration.getPort());
			System.out.println("M\u00c3\ufffdSCARA DE REDE " + networkConfiguration.getMask());
			System.out.println("GATEWAY " + networkConfiguration.getGateway());
			System.out.println("NOME " + networkConfiguration.getName());
			
		}
	}
	
/**
 * Reads the memory map and prints its eight region values: three credential types, three logs and
 * two band-hour tables.
 */
public static void lerMemoryMap() {
		
		byte[] buffer = OpcodeCompilerGeneric.getMemoryMap();

		byte[] rcv = enviaBuffer(buffer);
		
		

		if (rcv != null) {
			MemoryMap memoryMap = OpcodeDecompilerGeneric.getMemoryMap(rcv);
			
			System.out.println("Cart\u00c3\u00a3o " + memoryMap.getCard());
			System.out.println("Teclado " + memoryMap.getKeyboard());
			System.out.println("Biometria " + memoryMap.getBiometrics());
			
			System.out.println("Log acesso " + memoryMap.getAccessLog());
			System.out.println("Log alarme " + memoryMap.getAlarmLog());
			System.out.println("Log servi\u00c3\u00a7o " + memoryMap.getServiceLog());
			
			System.out.println("Fh basica " + memoryMap.getBandHoursBasic());
			System.out.println("Fh agrupada " + memoryMap.getBandHoursGroup());
			
			
		}
	}
	
/**
 * Writes all eight memory-map values in a single frame.
 */
public static void gravarMemoryMap() {
	
	MemoryMap memoryMap = new MemoryMap();
	
	memoryMap.setCard(12000L);
	memoryMap.setKeyboard(13000L);
	memoryMap.setBiometrics(14000L);
	
	memoryMap.setAccessLog(15000L);
	memoryMap.setAlarmLog(16000L);
	memoryMap.setServiceLog(17000L);
	
	memoryMap.setBandHoursBasic(18000L);
	memoryMap.setBandHoursGroup(19000L);
	
	byte[] buffer = OpcodeCompilerGeneric.setMemoryMap(memoryMap);

	enviaBuffer(buffer);
	
}
	
/**
 * Reads the APB flags byte and timeout. Index 7 of the bit array is bit 0 (Enable) and index 6 is
 * bit 1 (Host Check).
 */
public static void lerApbConfiguration() {
	
	byte[] buffer = OpcodeCompilerGeneric.getApbConfiguration();

	byte[] rcv = enviaBuffer(buffer);
	
	
	if (rcv != null) {
		ApbConfiguration apbConfiguration = OpcodeDecompilerGeneric.getApbConfiguration(rcv);
		
		byte[] flags = binaryString(apbConfiguration.getFlags());
		
		System.out.println("Enable " + flags[7]);
		System.out.println("Host Check " + flags[6]);
		
		// Each remaining label is the bit number: flags[5] is bit 2, down to flags[0], which is
		// bit 7.
		System.out.println("2 " + flags[5]);
		System.out.println("3 " + flags[4]);
		System.out.println("4 " + flags[3]);
		System.out.println("5 " + flags[2]);
		System.out.println("6 " + flags[1]);
		System.out.println("7 " + flags[0]);
		
		System.out.println("Timeout " + apbConfiguration.getTimeOut());
	}
}

/**
 * Writes APB flags and a timeout of 50.
 */
public static void gravarApbConfiguration() {
	
	ApbConfiguration apbConfiguration = new ApbConfiguration();
	
	// "01010101" parses to 85 and sets bits 0, 2, 4 and 6. By lerApbConfiguration's labels that
	// means Enable 1 and Host Check 0.
	byte flags = (byte) (Integer.parseInt("01010101", 2) & 0xFF);
	
	
	byte teste = 50;
	apbConfiguration.setFlags(flags);
	apbConfiguration.setTimeOut(teste);
	
	byte[] buffer = OpcodeCompilerGeneric.setApbConfiguration(apbConfiguration);

	enviaBuffer(buffer);
	
}

/**
 * Reads the operation status mode and prints it.
 */
public static void lerOperationStatus() {
	
	byte[] buffer = OpcodeCompilerGeneric.getOperationStatus();

	byte[] rcv = enviaBuffer(buffer);
	
	

	if (rcv != null) {
		OperationStatus operationStatus = OpcodeDecompilerGeneric.getOperationStatus(rcv);
		
		System.out.println("modo de funcionamento " + operationStatus.getStatusMode());
		
	}
}

/**
 * Writes operation status mode 0.
 */
public static void gravarOperationStatus() {
	
	OperationStatus operationStatus = new OperationStatus();
	
	operationStatus.setStatusMode((byte) 0);
	
	byte[] buffer = OpcodeCompilerGeneric.setOperationStatus(operationStatus);

	enviaBuffer(buffer);
	
}

/**
 * Reads the offline-mode value and prints it.
 */
public static void lerOperationMode() {
	
	byte[] buffer = OpcodeCompilerGeneric.getOperationMode();

	byte[] rcv = enviaBuffer(buffer);
	
	

	if (rcv != null) {
		OperationMode operationMode = OpcodeDecompilerGeneric.getOperationMode(rcv);
		
		System.out.println("modo online/offline " + operationMode.getOfflineMode());
		
	}
}

/**
 * Writes offline mode 1.
 */
public static void gravarOperationMode() {
	
	OperationMode operationMode = new OperationMode();
	
	operationMode.setOfflineMode((byte) 1);
	
	byte[] buffer = OpcodeCompilerGeneric.setOperationMode(operationMode);

	enviaBuffer(buffer);
	
}

/**
 * Reads the controller properties and prints every decoded field.
 */
public static void lerControllerProperties() {
	
	byte[] buffer = OpcodeCompilerGeneric.getControllerProperties();

	byte[] rcv = enviaBuffer(buffer);
	
	

	if (rcv != null) {
		ControllerProperties controllerProperties = OpcodeDecompilerGeneric.getControllerProperties(rcv);
		
		System.out.println("tipo de acesso " + controllerProperties.getAccessType());
		System.out.println("tempo de rel\u00c3\u00a9 " + controllerProperties.getRelayTime());
		System.out.println("bidirecional " + controllerProperties.getBidirectional());
		System.out.println("tempo de sa\u00c3\u00adda " + controllerProperties.getAccessTimeOut());
		System.out.println("monitoramento de sensores " + controllerProperties.getSensorMonitor());
		System.out.println("leitora sa\u00c3\u00adda visitante " + controllerProperties.getVisitorOutputReader());
		System.out.println("timeout pamt " + controllerProperties.getTimeoutPamt());
		System.out.println("habilitar alarm pamt " + controllerProperties.getEnablePamtAlarm());
		System.out.println("modo prom\u00c3\u00adscuo " + controllerProperties.getPromiscuousMode());
		System.out.println("pne " + controllerProperties.getPneMode());
		System.out.println("rel\u00c3\u00a9 de emerg\u00c3\u00aancia " + controllerProperties.getRelayEmergency());
	}
}

/**
 * Writes a full set of controller properties; every field that lerControllerProperties prints is
 * set here.
 */
public static void gravarControllerProperties() {
	
	ControllerProperties controllerProperties = new ControllerProperties();
	
	controllerProperties.setAccessType((byte) 1);
	controllerProperties.setRelayTime(-106);
	controllerProperties.setBidirectional((byte) 1);
	controllerProperties.setAccessTimeOut((byte) 15);
	controllerProperties.setSensorMonitor((byte) 1);
	controllerProperties.setVisitorOutputReader((byte) 1);
	controllerProperties.setTimeoutPamt(10);
	controllerProperties.setEnablePamtAlarm((byte) 1);
	controllerProperties.setPromiscuousMode((byte) 2);
	controllerProperties.setPneMode((byte) 1);
	controllerProperties.setRelayEmergency((byte) 1);
	
	byte[] buffer = OpcodeCompilerGeneric.setControllerProperties(controllerProperties);

	enviaBuffer(buffer);
	
}

/**
 * Reads the real-time clock and prints its day, month, year, hour, minute and second.
 */
public static void lerRtc() {
	
	byte[] buffer = OpcodeCompilerGeneric.getRtc();

	byte[] rcv = enviaBuffer(buffer);
	
	

	if (rcv != null) {
		Rtc rtc = OpcodeDecompilerGeneric.getRtc(rcv);
		
		System.out.println("dia " +  rtc.getDay());
		System.out.println("mes " +  rtc.getMon());
		System.out.println("ano " +  rtc.getYea());
		System.out.println("hora " +  rtc.getHor());
		System.out.println("minuto " +  rtc.getMin());
		System.out.println("segundo " +  rtc.getSec());
		
	}
}

/**
 * Sets the real-time clock, passing each date and time field as a single byte.
 */
public static void gravarRtc() {
	
	Rtc rtc = new Rtc();
	
	rtc.setDay((byte) 29);
	rtc.setMon((byte) 10);
	rtc.setYea((byte) 12);
	rtc.setHor((byte) 0);
	rtc.setMin((byte) 1);
	rtc.setSec((byte) 2);
	
	byte[] buffer = OpcodeCompilerGeneric.setRtc(rtc);

	enviaBuffer(buffer);
	
}

	/**
	 * Opens a new SocketAgent per call, with debug on, to the current ip and port. When connected,
	 * it sends the frame, takes one reply from receive, then closes. When not connected, it prints
	 * a message and returns null without sending. The return value is whatever receive produced.
	 */
	private static byte[] enviaBuffer(byte buffer[]) {

		byte rcv[] = null;

		SocketAgent sa = new SocketAgent();
		sa.debug = true;
		sa.setConexao(ip, port);

		if (sa.isConnected()) {
			
			sa.send(buffer);

			rcv = sa.receive();

			sa.close();
		} else {
			System.out.println("N\u00c3\u00a3o foi possivel conectar o equipamento!");
		}

		return rcv;
	}
	
	/**
	 * Converts a byte into eight 0/1 entries, most significant bit first. The 0xFF mask makes
	 * negative bytes give eight digits: -123 becomes 133, which is "10000101". Short values are
	 * padded by the %08d format: 5 gives "101", then the integer 101, then "00000101". The largest
	 * value, "11111111", still fits in an int.
	 */
	public static byte[] binaryString(byte number) {
		
   String binaryNumber = String.format("%08d", Integer.parseInt(Integer.toBinaryString(number & 0xFF)));
   byte[] byteArray = new byte[8];
   for (int i = 0; i < byteArray.length; i++) {
      byteArray[i] = binaryNumber.charAt(i) == '1' ? (byte)1 : (byte)0;
   }
   return byteArray;
}
}
