/*
 * Turns byte frames received from a controller into model objects. Each public static method wraps
 * the buffer in an Opcode32bitsReceive, or takes one already in use, and calls getCampoByte,
 * getCampoInt, getCampoLong, getCampoIp and getString in exactly the order the fields sit in the
 * frame. The order of those calls is the frame layout, so reordering, adding or dropping a read
 * shifts every later field. Methods that take a reader instead of a byte array leave it just past
 * their record, so a caller can decode several records from one frame. checkTemplateSize guards
 * both biometric template reads, and getScriptCommand picks a ScriptCommand subtype from a decoded
 * type field.
 */
package br.com.obvidex.commboxdrivermanager.decompilers;

import br.com.obvidex.ObvidexUtils.utils.StringsUtils;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.model.AccessHostsConfigurations;
import br.com.obvidex.commboxdrivermanager.model.ApbConfiguration;
import br.com.obvidex.commboxdrivermanager.model.ArmAutomatic;
import br.com.obvidex.commboxdrivermanager.model.Biometrics;
import br.com.obvidex.commboxdrivermanager.model.ControllerProperties;
import br.com.obvidex.commboxdrivermanager.model.DebugConfiguration;
import br.com.obvidex.commboxdrivermanager.model.DiscoveryDevicesNetwork;
import br.com.obvidex.commboxdrivermanager.model.DisplayConfiguration;
import br.com.obvidex.commboxdrivermanager.model.DisplayMessage;
import br.com.obvidex.commboxdrivermanager.model.EquipModel;
import br.com.obvidex.commboxdrivermanager.model.FirmwarePeripherals;
import br.com.obvidex.commboxdrivermanager.model.FirmwareVersion;
import br.com.obvidex.commboxdrivermanager.model.GratuitousARP;
import br.com.obvidex.commboxdrivermanager.model.HostNetworkConfiguration;
import br.com.obvidex.commboxdrivermanager.model.IdentifierRegister;
import br.com.obvidex.commboxdrivermanager.model.InterfaceBiometrics;
import br.com.obvidex.commboxdrivermanager.model.InterfaceCard;
import br.com.obvidex.commboxdrivermanager.model.InterfaceKeyboard;
import br.com.obvidex.commboxdrivermanager.model.InterfaceRfid;
import br.com.obvidex.commboxdrivermanager.model.IpOrigin;
import br.com.obvidex.commboxdrivermanager.model.KeepAlive;
import br.com.obvidex.commboxdrivermanager.model.Kp100;
import br.com.obvidex.commboxdrivermanager.model.Lid;
import br.com.obvidex.commboxdrivermanager.model.LogSend;
import br.com.obvidex.commboxdrivermanager.model.LoginMode;
import br.com.obvidex.commboxdrivermanager.model.MacAddress;
import br.com.obvidex.commboxdrivermanager.model.MemoryMap;
import br.com.obvidex.commboxdrivermanager.model.NetworkConfiguration;
import br.com.obvidex.commboxdrivermanager.model.OperationMode;
import br.com.obvidex.commboxdrivermanager.model.OperationStatus;
import br.com.obvidex.commboxdrivermanager.model.Output;
import br.com.obvidex.commboxdrivermanager.model.ProfileRfid;
import br.com.obvidex.commboxdrivermanager.model.Rtc;
import br.com.obvidex.commboxdrivermanager.model.Script;
import br.com.obvidex.commboxdrivermanager.model.ScriptCommand;
import br.com.obvidex.commboxdrivermanager.model.ScriptCommandAccess;
import br.com.obvidex.commboxdrivermanager.model.ScriptCommandAlarm;
import br.com.obvidex.commboxdrivermanager.model.ScriptCommandGateway;
import br.com.obvidex.commboxdrivermanager.model.ScriptCommandNotification;
import br.com.obvidex.commboxdrivermanager.model.ScriptCommandOutput;
import br.com.obvidex.commboxdrivermanager.model.ScriptCommandPanic;
import br.com.obvidex.commboxdrivermanager.model.ScriptCommandPatrol;
import br.com.obvidex.commboxdrivermanager.model.SmsConfiguration;
import br.com.obvidex.commboxdrivermanager.model.SmsPhone;
import br.com.obvidex.commboxdrivermanager.model.SnmIntertravamento;
import br.com.obvidex.commboxdrivermanager.model.StatusSerial;
import br.com.obvidex.commboxdrivermanager.model.TcpTimeout;
import br.com.obvidex.commboxdrivermanager.model.Tmr;

import java.util.ArrayList;

/**
 * Holds only static decoders and no fields, so calls share no state; each method builds its own
 * reader unless the caller passes one in.
 */
public class OpcodeDecompilerGeneric {

	/**
	 * Reads the enable flag and then the timeout from the start of the buffer; the byte read must
	 * come first because the timeout field starts right after it.
	 */
	public static GratuitousARP getGratuitousARP(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		GratuitousARP gratuitousARP = new GratuitousARP();
		gratuitousARP.setEnable(opcode.getCampoByte());
		gratuitousARP.setTimeout(opcode.getCampoLong());
		return gratuitousARP;
	}
	
	/**
	 * Decodes a single IP field with getCampoIp, so whatever that reader consumes for an address
	 * is the whole payload here.
	 */
	public static IpOrigin getIpOrigin(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		IpOrigin ipOrigin = new IpOrigin();
		ipOrigin.setIp(opcode.getCampoIp());
		return ipOrigin;
	}

	public static LoginMode getLoginMode(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		
		LoginMode loginMode = new LoginMode();
		loginMode.setLoginMode(opcode.getCampoByte());
		
		return loginMode;
	}
	
	/**
	 * Takes a reader rather than a buffer so the caller decides where the ten host entries begin
	 * and can keep reading after them. It always returns exactly ten entries, each read as IP,
	 * timeout, then code, so it makes thirty reads in that order.
	 */
	public static AccessHostsConfigurations[] getAccessHostsConfigurations(Opcode32bitsReceive opcode) {

		AccessHostsConfigurations[] arrayObj = new AccessHostsConfigurations[10];
		
		for (int i = 0; i < 10; i++) {
			arrayObj[i] = new AccessHostsConfigurations();
			arrayObj[i].setIp(opcode.getCampoIp());
			arrayObj[i].setTimeout(opcode.getCampoLong());
			arrayObj[i].setCodigo(opcode.getCampoLong());
		}
		
		return arrayObj;
	}

	/**
	 * Reads only the model number byte; any later bytes in the buffer are ignored.
	 */
	public static EquipModel getEquipModel(byte[] buffer)
	{
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		EquipModel equipModel = new EquipModel();
		equipModel.setModelNumber(opcode.getCampoByte());
		return equipModel;
	}
	
	/**
	 * Flags are read before the timeout; both are long fields in that order.
	 */
	public static KeepAlive getKeepAlive(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		KeepAlive keepAlive = new KeepAlive();
		keepAlive.setFlags(opcode.getCampoLong());
		keepAlive.setTimeOut(opcode.getCampoLong());
		return keepAlive;
	}

	/**
	 * The application version precedes the OS version in the frame, so swapping these two reads
	 * would swap the values.
	 */
	public static FirmwareVersion getFirmwareVersion(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		FirmwareVersion firmwareVersion = new FirmwareVersion();
		firmwareVersion.setAppVersion(opcode.getCampoLong());
		firmwareVersion.setOSVersion(opcode.getCampoLong());
		return firmwareVersion;
	}

	public static DebugConfiguration getDebugConfiguration(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		DebugConfiguration debugConfiguration = new DebugConfiguration();
		debugConfiguration.setFlags(opcode.getCampoLong());
		return debugConfiguration;
	}

	/**
	 * Decodes a user identifier record in three parts: a fixed header of user data, a reserved
	 * gap, and then a block whose layout depends on the interface type read second. The type has
	 * to be kept from the header because the switch below uses it to decide how many more bytes
	 * belong to this record.
	 */
	public static IdentifierRegister getIdentifierRegister(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		IdentifierRegister identifierRegister = new IdentifierRegister();
		
		identifierRegister.setIdentifierId(opcode.getCampoLong());
		identifierRegister.setInterfaceType(opcode.getCampoByte());
		identifierRegister.setUserId(opcode.getCampoLong());
		// The password and name are read as fixed-length strings of 11 and 21, so they take those
		// sizes from the frame whatever the text inside them.
		identifierRegister.setUserPassword(opcode.getString(11));
		identifierRegister.setUserName(opcode.getString(21));
		identifierRegister.setBandHoursInType(opcode.getCampoByte());
		identifierRegister.setBandHoursIn(opcode.getCampoInt());
		identifierRegister.setBandHoursOutType(opcode.getCampoByte());
		identifierRegister.setBandHoursOut(opcode.getCampoInt());
		// The validity start and end are each five consecutive raw bytes, kept as arrays and not
		// interpreted here; array initializer elements are evaluated left to right, so the bytes
		// keep their frame order.
		identifierRegister.setValidityBegin( new byte[]{opcode.getCampoByte(),opcode.getCampoByte(),opcode.getCampoByte(),opcode.getCampoByte(),opcode.getCampoByte()} );
		identifierRegister.setValidityEnd( new byte[]{opcode.getCampoByte(),opcode.getCampoByte(),opcode.getCampoByte(),opcode.getCampoByte(),opcode.getCampoByte()} );
		identifierRegister.setTechnologyIn(opcode.getCampoByte());
		identifierRegister.setTechnologyOut(opcode.getCampoByte());
		identifierRegister.setAccompanying(opcode.getCampoByte());
		identifierRegister.setMmrPermission(opcode.getCampoByte());
		identifierRegister.setFlags(opcode.getCampoLong());	
		identifierRegister.setPne(opcode.getCampoByte());
		identifierRegister.setBlocked(opcode.getCampoByte());
		identifierRegister.setCoercion(opcode.getCampoByte());
		identifierRegister.setCategory(opcode.getCampoByte());
		
		// The & 0xFF keeps a high byte positive before it is turned into binary: byte 0x85 alone
		// is -123 and would give "-1111011", while 0x85 & 0xFF is 133, giving "10000101". Padding
		// to 8 then makes, for example, 0x05 into "00000101", so each flag always has its own
		// position in the string.
		String pFlags = OpcodeUtility.zeros(Integer.toString(opcode.getCampoByte() & 0xFF, 2),8);
		identifierRegister.setPartitionFlags(StringsUtils.binStrToBoolArr(pFlags, true));
		
		// Same conversion as the partition flags: one byte, taken unsigned, padded to 8 binary
		// digits and then turned into booleans.
		String pDeniedMask = OpcodeUtility.zeros(Integer.toString(opcode.getCampoByte() & 0xFF, 2),8);
		identifierRegister.setPartDeniedMask(StringsUtils.binStrToBoolArr(pDeniedMask, true));

		String pSafeAreaKioskModeDoorsPermissionFlags = OpcodeUtility.zeros(Integer.toString( (opcode.getCampoByte() & 0xFF), 2),8);
		identifierRegister.setSafeAreaKioskModeDoorsPermissionFlags(StringsUtils.binStrToBoolArr(pSafeAreaKioskModeDoorsPermissionFlags, true));
		
		// The alarm doors mask is kept as a binary string padded to 16 characters instead of a
		// boolean array.
		identifierRegister.setAlarmDoorsPermissionMask( OpcodeUtility.zeros(Integer.toBinaryString(opcode.getCampoInt()),16));
		
		// The reserved bytes are skipped by reading a string as long as the model's reserved
		// array, so the interface block below starts at the right offset; if that array's length
		// changes, every interface field after it moves too.
		identifierRegister.setnReferences(opcode.getCampoByte());
		// descarta os bytes reservados
		opcode.getString(identifierRegister.getReserved().length);
		
		// Only the four listed interface types read more bytes; any other type leaves all four
		// interface members unset and returns the header alone.
		switch (identifierRegister.getInterfaceType()) {
		
			case IdentifierRegister.INTERFACE_TECLADO:
				InterfaceKeyboard interfaceKeyboard = new InterfaceKeyboard();
				// Keyboard data is a fixed 17-length string.
				interfaceKeyboard.setData(opcode.getString(17));
				identifierRegister.setKeyboard(interfaceKeyboard);
				break;
	
			case IdentifierRegister.INTERFACE_CARTAO:
				InterfaceCard interfaceCard = new InterfaceCard();
				// The facility code is read before the card number; both are long fields.
				interfaceCard.setFacilityCode(opcode.getCampoLong());
				interfaceCard.setCardNumber(opcode.getCampoLong());
				identifierRegister.setCard(interfaceCard);
				break;
	
			case IdentifierRegister.INTERFACE_BIOMETRIA:
				InterfaceBiometrics interfaceBiometrics = new InterfaceBiometrics();
				// The header here is driver, identification mode, reference and template size; the
				// size decides how many raw template bytes follow.
				interfaceBiometrics.setDriver(opcode.getCampoByte());
				interfaceBiometrics.setIdentificationMode(opcode.getCampoByte());
				interfaceBiometrics.setReference(opcode.getCampoByte());
				interfaceBiometrics.setTemplateSize(opcode.getCampoInt());
				
				// Runs before the array is built, so a negative or oversized size from a damaged
				// frame throws IllegalArgumentException instead of creating a huge array or
				// failing on a negative size; for example, a size of 70000 in a 600-byte buffer is
				// rejected.
				checkTemplateSize(interfaceBiometrics.getTemplateSize(), buffer);
				byte[] templateData = new byte[interfaceBiometrics.getTemplateSize()];
				
				// Copies the template one byte at a time, so the reader ends just after the
				// template.
				for(int i = 0; i < templateData.length; i++) {
					templateData[i] = opcode.getCampoByte();
				}
				
				interfaceBiometrics.setTemplateData(templateData);
				identifierRegister.setBiometrics(interfaceBiometrics);
				break;
	
			case IdentifierRegister.INTERFACE_RFID:
				InterfaceRfid interfaceRfid = new InterfaceRfid();
				interfaceRfid.setId(opcode.getCampoLong());
				interfaceRfid.setProfileId(opcode.getCampoLong());
				
				// Fills, in place, the array that getReserved() returns, one byte per element, so
				// the bytes consumed equal that array's length.
				for(int i = 0; i < interfaceRfid.getReserved().length; i++) {
					interfaceRfid.getReserved()[i] = opcode.getCampoByte();
				}
				identifierRegister.setRfid(interfaceRfid);
				break;
		}
		
		return identifierRegister;
	}

	/**
	 * Decodes a text message into three display lines, where 0x0A starts the next line.
	 */
	public static DisplayMessage getDisplayMessage(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		
		int linePosition = 0;
        String[] lines = new String[]{"", "", ""};
        
        // Reads at most 64 bytes. A 0x00 byte ends the message early, and so does a fourth line,
        // which the three display lines have no room for. Lines start as "", so a message with
        // fewer than three lines leaves the rest empty, not null.
        for (int i = 0; i <= 63; i++)
        {
        	byte character = opcode.getCampoByte();
            
            if (character == 0x00)
                break;

            // Mudar a linha de exibição do display
            if (character == 0x0A)
                linePosition++;

            if (linePosition > 2)
                break;

            if ((character == 0x0A))
                continue;
            
            // Each byte is cast straight to char: 0x41 becomes 'A', while bytes 0x80 and above are
            // negative in Java and sign-extend to chars from U+FF80 upward.
            lines[linePosition] = lines[linePosition] + ((char)character);
        }
        
        DisplayMessage displayMessage = new DisplayMessage();
        displayMessage.setLine1( lines[0] );
        displayMessage.setLine2( lines[1] );
        displayMessage.setLine3( lines[2] );
        
		return displayMessage;
	}

	public static DisplayConfiguration getDisplayConfiguration(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		DisplayConfiguration displayConfiguration = new DisplayConfiguration();
		displayConfiguration.setConfiguration(opcode.getCampoByte());
		return displayConfiguration;
	}

	public static LogSend getLogSend(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		LogSend logSend = new LogSend();
		logSend.setReportMode(opcode.getCampoByte());
		logSend.setLogMode(opcode.getCampoByte());
		return logSend;
	}

	/**
	 * Reads the id, enable flag, address type and address, skips a fixed gap and reads the port
	 * last, so the port depends on that gap's exact size.
	 */
	public static HostNetworkConfiguration getHostNetworkConfiguration(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		HostNetworkConfiguration hostNetworkConfiguration = new HostNetworkConfiguration();
		hostNetworkConfiguration.setId(opcode.getCampoLong());
		hostNetworkConfiguration.setEnable(opcode.getCampoByte());
		hostNetworkConfiguration.setAddressType(opcode.getCampoByte());
		hostNetworkConfiguration.setAddress(opcode.getCampoIp());
		
		// descarta 36 bytes não utilizados antes da porta
		for (int i = 0; i < 36 ; i++){
			opcode.getCampoByte();
		}

		hostNetworkConfiguration.setPort(opcode.getCampoInt());
		
		return hostNetworkConfiguration;
	}

	/**
	 * Two reserved fields, one int and one long, are read and dropped so the reader reaches the
	 * MAC bytes.
	 */
	public static MacAddress getMacAddress(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		MacAddress macAddress = new MacAddress();
		opcode.getCampoInt();	// reservado
		opcode.getCampoLong();	// reservado
		// The bytes from getNCamposOpcode are joined with "-" and upper-cased, so the stored MAC
		// string is always in capitals.
		macAddress.setMac( OpcodeUtility.formatByteArray(opcode.getNCamposOpcode(1, 2), "-").toUpperCase() );
		return macAddress;
	}

	public static NetworkConfiguration getNetworkConfiguration(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		NetworkConfiguration networkConfiguration = new NetworkConfiguration();
		// DHCP is on only when the byte is exactly 1; 0, 2 or any other value gives false.
		networkConfiguration.setDhcp( (opcode.getCampoByte() == 1) );
		networkConfiguration.setIp( opcode.getCampoIp() );
		networkConfiguration.setMask( opcode.getCampoIp() );
		networkConfiguration.setGateway( opcode.getCampoIp() );
		networkConfiguration.setPort( opcode.getCampoInt() );
		// The device name is a fixed 32-length string and is the last field read.
		networkConfiguration.setName( opcode.getString(32) );
		return networkConfiguration;
	}

	/**
	 * Six single bytes in the order day, month, year, hour, minute, second; each is stored as
	 * read, with no range check.
	 */
	public static Rtc getRtc(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		Rtc rtc = new Rtc();
		rtc.setDay(opcode.getCampoByte());
		rtc.setMon(opcode.getCampoByte());
		rtc.setYea(opcode.getCampoByte());
		rtc.setHor(opcode.getCampoByte());
		rtc.setMin(opcode.getCampoByte());
		rtc.setSec(opcode.getCampoByte());
		return rtc;
	}

	/**
	 * Single bytes and two int fields alternate in a fixed order; the relay time and the PAMT
	 * timeout are the only int reads.
	 */
	public static ControllerProperties getControllerProperties(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		ControllerProperties controllerProperties = new ControllerProperties();
		controllerProperties.setAccessType(opcode.getCampoByte());
		controllerProperties.setRelayTime(opcode.getCampoInt());
		controllerProperties.setBidirectional(opcode.getCampoByte());
		controllerProperties.setAccessTimeOut(opcode.getCampoByte());
		controllerProperties.setSensorMonitor(opcode.getCampoByte());
		controllerProperties.setVisitorOutputReader(opcode.getCampoByte());
		controllerProperties.setTimeoutPamt(opcode.getCampoInt());
		controllerProperties.setEnablePamtAlarm(opcode.getCampoByte());
		controllerProperties.setPromiscuousMode(opcode.getCampoByte());
		controllerProperties.setPneMode(opcode.getCampoByte());
		controllerProperties.setRelayEmergency(opcode.getCampoByte());
		return controllerProperties;
	}

	/**
	 * Eight long counts in a fixed order: card, keyboard, biometrics, access log, alarm log,
	 * service log, basic band hours, group band hours.
	 */
	public static MemoryMap getMemoryMap(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		MemoryMap memoryMap = new MemoryMap();
		memoryMap.setCard(opcode.getCampoLong());
		memoryMap.setKeyboard(opcode.getCampoLong());
		memoryMap.setBiometrics(opcode.getCampoLong());	
		memoryMap.setAccessLog(opcode.getCampoLong());
		memoryMap.setAlarmLog(opcode.getCampoLong());
		memoryMap.setServiceLog(opcode.getCampoLong());
		memoryMap.setBandHoursBasic(opcode.getCampoLong());
		memoryMap.setBandHoursGroup(opcode.getCampoLong());
		return memoryMap;
	}

	/**
	 * The flags byte comes before the timeout byte.
	 */
	public static ApbConfiguration getApbConfiguration(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		ApbConfiguration apbConfiguration = new ApbConfiguration();
		apbConfiguration.setFlags(opcode.getCampoByte());
		apbConfiguration.setTimeOut(opcode.getCampoByte());
		return apbConfiguration;
	}

	public static OperationMode getOperationMode(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		OperationMode operationMode = new OperationMode();
		operationMode.setOfflineMode(opcode.getCampoByte());
		return operationMode;
	}

	public static OperationStatus getOperationStatus(byte[] buffer) {
		Opcode32bitsReceive opcode = new Opcode32bitsReceive(buffer);
		OperationStatus operationStatus = new OperationStatus();
		operationStatus.setStatusMode(opcode.getCampoByte());
		return operationStatus;
	}

	/**
	 * Reads a capture result whose layout depends on the first byte: status 0 is followed by
	 * reference, template size and template bytes, while any other status returns with only the
	 * status set.
	 */
	public static Biometrics captureBiometrics(byte[] buffer) {
		Opcode32bitsReceive opcodeReceive 	= new Opcode32bitsReceive(buffer);
		Biometrics biometrics 				= new Biometrics();
		
		biometrics.setStatus(opcodeReceive.getCampoByte());
		
		switch(biometrics.getStatus()) {
			// 0 = Sucesso
			case 0:
				biometrics.setReference(opcodeReceive.getCampoByte());
				biometrics.setTemplateSize(opcodeReceive.getCampoInt());
				
				// Same guard as for the stored identifier: a negative size, or one larger than the
				// whole received buffer, throws before any array is allocated.
				checkTemplateSize(biometrics.getTemplateSize(), buffer);
				byte[] templateData = new byte[biometrics.getTemplateSize()];
				
				for(int i = 0; i < templateData.length; i++) {
					templateData[i] = opcodeReceive.getCampoByte();
				}
				
				biometrics.setTemplateData(templateData);
				break;
		}		
		
		return biometrics;
	}
	
	/**
	 * The upper bound is the total buffer length, not the bytes left after the header, so a size
	 * that passes can still go past the end during the read loop. A null buffer is rejected here
	 * as well.
	 */
	private static void checkTemplateSize(int templateSize, byte[] buffer) {
		if (templateSize < 0 || buffer == null || templateSize > buffer.length) {
			throw new IllegalArgumentException("Invalid template size: " + templateSize);
		}
	}
	
	/**
	 * Field order mirrors the start of ControllerProperties: address, relay time, access timeout,
	 * input monitor, PAMT timeout, PAMT alarm.
	 */
	public static Lid readLid(byte[] buffer) {
		Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(buffer);
		Lid lid = new Lid();
		lid.setDeviceAddress(opcodeReceive.getCampoByte());
		lid.setRelayTime(opcodeReceive.getCampoInt());
		lid.setAccessTimeout(opcodeReceive.getCampoByte());
		lid.setInputMonitorEnabled(opcodeReceive.getCampoByte());
		lid.setPamtTimeout(opcodeReceive.getCampoInt());
		lid.setPamtAlarmEnabled(opcodeReceive.getCampoByte());
		return lid;
	}

	/**
	 * After the script id, it fills the array returned by getCommands() with long values, so the
	 * number of commands read comes from that array's length, not from the frame.
	 */
	public static Script getScript(byte[] buffer) {
		Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(buffer);
		Script script = new Script();
		script.setScriptId(opcodeReceive.getCampoLong());
		
		for(int i = 0; i < script.getCommands().length; i++) {
			script.getCommands()[i] = opcodeReceive.getCampoLong();
		}
		
		return script;
	}
	
	/**
	 * After the profile id, type and band-hour fields, it reads four pairs of long fields in the
	 * order F1, F1a through F4, F4a, and then fills the reserved array in place.
	 */
	public static ProfileRfid getProfileRfid(byte[] buffer) {
		Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(buffer);
		ProfileRfid profileRfid = new ProfileRfid();
		profileRfid.setProfileId(opcodeReceive.getCampoLong());
		profileRfid.setType(opcodeReceive.getCampoByte());
		profileRfid.setBandHourType(opcodeReceive.getCampoByte());
		profileRfid.setBandHourIndex(opcodeReceive.getCampoInt());
		profileRfid.setF1(opcodeReceive.getCampoLong());
		profileRfid.setF1a(opcodeReceive.getCampoLong());
		profileRfid.setF2(opcodeReceive.getCampoLong());
		profileRfid.setF2a(opcodeReceive.getCampoLong());
		profileRfid.setF3(opcodeReceive.getCampoLong());
		profileRfid.setF3a(opcodeReceive.getCampoLong());
		profileRfid.setF4(opcodeReceive.getCampoLong());
		profileRfid.setF4a(opcodeReceive.getCampoLong());
		
		for(int i = 0; i < profileRfid.getReserved().length; i++) {
			profileRfid.getReserved()[i] = opcodeReceive.getCampoByte();
		}
		
		return profileRfid;
	}

	/**
	 * Reads a common header (id, FH type, FH index, type) and then, for types 0 to 6, builds the
	 * matching subtype. The header values are copied into it before its own fields are read from
	 * the rest of the frame.
	 */
	public static ScriptCommand getScriptCommand(byte[] buffer){

		Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(buffer);
		
		ScriptCommand scriptCommand;
		
		scriptCommand = new ScriptCommand();		
		scriptCommand.setScriptCommandId(opcodeReceive.getCampoLong());
		scriptCommand.setFhType(opcodeReceive.getCampoByte());
		scriptCommand.setFhIndex(opcodeReceive.getCampoInt());
		scriptCommand.setType(opcodeReceive.getCampoLong());
		
		// The long type is cast to int, keeping its low 32 bits, before the cases are matched.
		switch((int)scriptCommand.getType()) 
		{
			case 0:
			{ 
				// ======= Saídas
	 			ScriptCommandOutput scriptCommandOutput = new ScriptCommandOutput();
	 			scriptCommandOutput.setScriptCommandId(scriptCommand.getScriptCommandId());
	 			scriptCommandOutput.setFhType(scriptCommand.getFhType());
	 			scriptCommandOutput.setFhIndex(scriptCommand.getFhIndex());
	 			scriptCommandOutput.setType(scriptCommand.getType());
				
				// The four address bytes are read into an array in frame order; array initializers
				// evaluate left to right.
				scriptCommandOutput.setIpAddress(new byte[]{opcodeReceive.getCampoByte(), opcodeReceive.getCampoByte(), opcodeReceive.getCampoByte(), opcodeReceive.getCampoByte()});
				scriptCommandOutput.setDeviceAddress(opcodeReceive.getCampoByte());
				scriptCommandOutput.setOutputIndex(opcodeReceive.getCampoByte());
				scriptCommandOutput.setCommand(opcodeReceive.getCampoByte());
				scriptCommandOutput.setStore(opcodeReceive.getCampoByte());
				scriptCommandOutput.setOnTime(opcodeReceive.getCampoLong());
				scriptCommandOutput.setOffTime(opcodeReceive.getCampoLong());
				scriptCommandOutput.setIntervalTime(opcodeReceive.getCampoLong());
				scriptCommandOutput.setNumberHits(opcodeReceive.getCampoLong());
				scriptCommandOutput.setTotalTime(opcodeReceive.getCampoLong());
				
				// Returning straight from each case means the base object built above is returned
				// only when no case matches.
				return scriptCommandOutput;	
			}
			case 1:
			{
	 			ScriptCommandAlarm scriptCommandAlarm = new ScriptCommandAlarm();
	 			scriptCommandAlarm.setScriptCommandId(scriptCommand.getScriptCommandId());
	 			scriptCommandAlarm.setFhType(scriptCommand.getFhType());
	 			scriptCommandAlarm.setFhIndex(scriptCommand.getFhIndex());
	 			scriptCommandAlarm.setType(scriptCommand.getType());
	 			
	 			scriptCommandAlarm.setCommand(opcodeReceive.getCampoByte());
		 		scriptCommandAlarm.setPartition(opcodeReceive.getCampoLong());
		 		scriptCommandAlarm.setSilent(opcodeReceive.getCampoByte());
		 		scriptCommandAlarm.setStayMode(opcodeReceive.getCampoByte());
		 		scriptCommandAlarm.setCoation(opcodeReceive.getCampoByte());
		 		
				return scriptCommandAlarm;				
			}
			case 2: 
			{
				ScriptCommandPanic scriptCommandPanic = new ScriptCommandPanic();
				scriptCommandPanic.setScriptCommandId(scriptCommand.getScriptCommandId());
				scriptCommandPanic.setFhType(scriptCommand.getFhType());
				scriptCommandPanic.setFhIndex(scriptCommand.getFhIndex());
				scriptCommandPanic.setType(scriptCommand.getType());
				scriptCommandPanic.setSilent(opcodeReceive.getCampoByte());
				
				return scriptCommandPanic;
			}
			case 3: 
			{
				ScriptCommandAccess scriptCommandAccess = new ScriptCommandAccess();
				scriptCommandAccess.setScriptCommandId(scriptCommand.getScriptCommandId());
				scriptCommandAccess.setFhType(scriptCommand.getFhType());
				scriptCommandAccess.setFhIndex(scriptCommand.getFhIndex());
				scriptCommandAccess.setType(scriptCommand.getType());
				scriptCommandAccess.setDirection(opcodeReceive.getCampoByte());
				scriptCommandAccess.setCoation(opcodeReceive.getCampoByte());
				
				return scriptCommandAccess;
			}
			case 4: 
			{

				ScriptCommandPatrol scriptCommandPatrol = new ScriptCommandPatrol();
				scriptCommandPatrol.setScriptCommandId(scriptCommand.getScriptCommandId());
				scriptCommandPatrol.setFhType(scriptCommand.getFhType());
				scriptCommandPatrol.setFhIndex(scriptCommand.getFhIndex());
				scriptCommandPatrol.setType(scriptCommand.getType());
				scriptCommandPatrol.setSilent(opcodeReceive.getCampoByte());
				scriptCommandPatrol.setCoation(opcodeReceive.getCampoByte());
				
				return scriptCommandPatrol;
				
			}
			case 5: 
			{
				ScriptCommandGateway scriptCommandGateway = new ScriptCommandGateway();
				scriptCommandGateway.setScriptCommandId(scriptCommand.getScriptCommandId());
				scriptCommandGateway.setFhType(scriptCommand.getFhType());
				scriptCommandGateway.setFhIndex(scriptCommand.getFhIndex());
				scriptCommandGateway.setType(scriptCommand.getType());
				scriptCommandGateway.setIpAddress(new byte[]{opcodeReceive.getCampoByte(), opcodeReceive.getCampoByte(), opcodeReceive.getCampoByte(), opcodeReceive.getCampoByte()});
				
				return scriptCommandGateway;
			}
			
			case 6:
			{
				ScriptCommandNotification scriptCommandNotification = new ScriptCommandNotification();
				scriptCommandNotification.setScriptCommandId(scriptCommand.getScriptCommandId());
				scriptCommandNotification.setFhType(scriptCommand.getFhType());
				scriptCommandNotification.setFhIndex(scriptCommand.getFhIndex());
				scriptCommandNotification.setType(scriptCommand.getType());
				scriptCommandNotification.setId(opcodeReceive.getCampoLong());
				// The notification message is a fixed 21-length string after the notification id.
				scriptCommandNotification.setMessage(opcodeReceive.getString(21));
				
				return scriptCommandNotification;
				
			}
		}		
		// Reached for any type outside 0 to 6; the result then carries only the four header
		// fields, and any remaining bytes are left unread.
		return scriptCommand;
	}

	/**
	 * Reads up to 31 four-byte serial port status entries: configured, installed, firmware and
	 * online. An entry is added only after all four of its reads succeed.
	 */
	public static ArrayList<StatusSerial> getStatusSerial(byte[] buffer){
		Opcode32bitsReceive opcodeReceive 			= new Opcode32bitsReceive(buffer);
		ArrayList<StatusSerial> statusSerials 		= new ArrayList<>();
		
		try {
			for (int i = 0; i < 31; i++) {
				StatusSerial statusSerial = new StatusSerial();
				statusSerial.setConfigured( opcodeReceive.getCampoByte());
				statusSerial.setInstalled( opcodeReceive.getCampoByte());
				statusSerial.setFirmware( opcodeReceive.getCampoByte());
				statusSerial.setOnline( opcodeReceive.getCampoByte());
				statusSerials.add(statusSerial);
			}
		} catch (Exception e) {return statusSerials;}	
		
		return statusSerials;
	}

	/**
	 * The partition and stay masks are single bytes turned into 8-character binary strings, with &
	 * 0xFF so bytes from 0x80 upward do not turn into negative-number strings.
	 */
	public static ArmAutomatic getArmAutomatic(byte[] buffer)
	{
		Opcode32bitsReceive opcodeReceive 	= new Opcode32bitsReceive(buffer);
		ArmAutomatic armAutomatic			= new ArmAutomatic();
		
		armAutomatic.setEnabled( opcodeReceive.getCampoByte() );
		armAutomatic.setFhType( opcodeReceive.getCampoByte() );
		armAutomatic.setFhIndex( opcodeReceive.getCampoInt() );
		armAutomatic.setInactivity( opcodeReceive.getCampoLong() );
		armAutomatic.setOptions( opcodeReceive.getCampoLong() );
		armAutomatic.setPartitionsMask(OpcodeUtility.zeros(Integer.toString((opcodeReceive.getCampoByte() &0xFF), 2),8));
		armAutomatic.setStayMask(OpcodeUtility.zeros(Integer.toString((opcodeReceive.getCampoByte()&0xFF),2),8));
		armAutomatic.setReservado1( opcodeReceive.getCampoInt() );
		armAutomatic.setReservado2( opcodeReceive.getCampoLong() );
		
		return armAutomatic;
	}

	/**
	 * Reads exactly 15 bytes. Each is widened from a signed byte, so 0xFF is stored as -1, not
	 * 255.
	 */
	public static ArrayList<Integer> getFirmwareSerial(byte[] buffer)
	{
		ArrayList<Integer> firmwareSerial = new ArrayList<>();
		Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(buffer);
		for (int i = 0; i < 15; i++) {
			firmwareSerial.add( (int)opcodeReceive.getCampoByte());
		}
		return firmwareSerial;
	}

	/**
	 * Decodes three phone entries, each made of an enable byte, a long holding event flags and a
	 * 21-length phone number, and adds them to the list from getPhones() in frame order.
	 */
	public static SmsConfiguration getSmsConfiguration(byte[] buffer) {
		Opcode32bitsReceive opcodeReceive 	= new Opcode32bitsReceive(buffer);
		SmsConfiguration smsConfiguration 	= new SmsConfiguration();
		
		for(int i=0; i<3; i++) {
			SmsPhone smsPhone = new SmsPhone();
			smsPhone.setEnabled( (opcodeReceive.getCampoByte() == 1) );
			
			// The flags become a binary string padded to 9 characters, and the last character is
			// the lowest bit. For example, 5 gives "000000101": position 8 turns arm on, position
			// 7 leaves disarm off and position 6 turns alarm on.
			String enabledEvents = OpcodeUtility.zeros(Long.toBinaryString(opcodeReceive.getCampoLong()),9);
			
			smsPhone.setArm( (enabledEvents.charAt(8) == '1') );
			smsPhone.setDesarm( (enabledEvents.charAt(7) == '1') );
			smsPhone.setAlarm( (enabledEvents.charAt(6) == '1') );
			smsPhone.setPanic( (enabledEvents.charAt(5) == '1') );
			smsPhone.setPatrol( (enabledEvents.charAt(4) == '1') );
			smsPhone.setStatusAC( (enabledEvents.charAt(3) == '1') );
			smsPhone.setSensorActivity( (enabledEvents.charAt(2) == '1') );
			smsPhone.setNotification( (enabledEvents.charAt(1) == '1') );
			smsPhone.setStatusEthernet( (enabledEvents.charAt(0) == '1') );
			smsPhone.setPhoneNumber( opcodeReceive.getString(21) );
			
			smsConfiguration.getPhones().add(smsPhone);
		}
		
		return smsConfiguration;
	}

	public static TcpTimeout getTcpTimeout(byte[] buffer) {
		Opcode32bitsReceive opcodeReceive 	= new Opcode32bitsReceive(buffer);
		TcpTimeout tcpTimeout 				= new TcpTimeout();
		
		// The & 0xFF reads each timeout byte as unsigned, 0 to 255: 0xC8 is stored as 200, not
		// -56.
		tcpTimeout.setControlTimeout( opcodeReceive.getCampoByte() & 0XFF);
		tcpTimeout.setInactivityTimeout( opcodeReceive.getCampoByte() & 0XFF);
		tcpTimeout.setMaxRetransmition( opcodeReceive.getCampoByte() & 0XFF);
		
		return tcpTimeout;
	}

	/**
	 * Two length bytes, for the identifier and the password, come before the two long timeouts.
	 */
	public static Kp100 getKp100(byte[] buffer) {
		
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buffer);
		Kp100 kp100 = new Kp100();
		kp100.setLenghtIdentifier( o32rcv.getCampoByte() );
		kp100.setLenghtPassword( o32rcv.getCampoByte() );
		kp100.setTimeOutOffline( o32rcv.getCampoLong() );
		kp100.setTimeOutReset( o32rcv.getCampoLong() );
		
		return kp100;
	}

	/**
	 * Reads a single long block size; the boot and application variants below read the same
	 * layout.
	 */
	public static FirmwarePeripherals getSizeBlockBootPeripherals(byte[] buffer) {
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buffer);
		FirmwarePeripherals firmwarePeripherals = new FirmwarePeripherals();
		firmwarePeripherals.setBlockSize(o32rcv.getCampoLong());
	
		return firmwarePeripherals;
	}

	public static FirmwarePeripherals getVersionBootPeripherals(byte[] buffer) {
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buffer);
		FirmwarePeripherals firmwarePeripherals = new FirmwarePeripherals();
		firmwarePeripherals.setVersionFirmware(o32rcv.getCampoLong());
	
		return firmwarePeripherals;
	}
	
	/**
	 * Reads the peripheral type byte and then three long counters: updates, completed updates and
	 * update errors. The two status methods further down read the same layout.
	 */
	public static FirmwarePeripherals statusVersionBootPeripherals(byte[] buffer) {
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buffer);
		FirmwarePeripherals firmwarePeripherals = new FirmwarePeripherals();
		firmwarePeripherals.setTypePeripheral(o32rcv.getCampoByte());
		firmwarePeripherals.setPeripheralsUpdate(o32rcv.getCampoLong());
		firmwarePeripherals.setPeripheralsUpdateCompleted(o32rcv.getCampoLong());
		firmwarePeripherals.setPeripheralsUpdateError(o32rcv.getCampoLong());
		
		return firmwarePeripherals;
	}
	
	public static FirmwarePeripherals getSizeBlockAppPeripherals(byte[] buffer) {
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buffer);
		FirmwarePeripherals firmwarePeripherals = new FirmwarePeripherals();
		firmwarePeripherals.setBlockSize(o32rcv.getCampoLong());
	
		return firmwarePeripherals;
	}
	
	public static FirmwarePeripherals getVersionAppPeripherals(byte[] buffer) {
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buffer);
		FirmwarePeripherals firmwarePeripherals = new FirmwarePeripherals();
		firmwarePeripherals.setVersionFirmware(o32rcv.getCampoLong());
	
		return firmwarePeripherals;
	}
	
	public static FirmwarePeripherals getStatusVersionAppPeripherals(byte[] buffer) {
		Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(buffer);
		FirmwarePeripherals firmwarePeripherals		= new FirmwarePeripherals();
		firmwarePeripherals.setTypePeripheral(o32rcv.getCampoByte());
		firmwarePeripherals.setPeripheralsUpdate(o32rcv.getCampoLong());
		firmwarePeripherals.setPeripheralsUpdateCompleted(o32rcv.getCampoLong());
		firmwarePeripherals.setPeripheralsUpdateError(o32rcv.getCampoLong());
	
		return firmwarePeripherals;
	}
	
	public static FirmwarePeripherals getStatusVersionBootPeripherals(byte[] buffer) {
		Opcode32bitsReceive o32rcv 			= new Opcode32bitsReceive(buffer);
		FirmwarePeripherals firmwarePeripherals	= new FirmwarePeripherals();
		firmwarePeripherals.setTypePeripheral(o32rcv.getCampoByte());
		firmwarePeripherals.setPeripheralsUpdate(o32rcv.getCampoLong());
		firmwarePeripherals.setPeripheralsUpdateCompleted(o32rcv.getCampoLong());
		firmwarePeripherals.setPeripheralsUpdateError(o32rcv.getCampoLong());
	
		return firmwarePeripherals;
	}

	/**
	 * Reads two input groups, each made of index, input mask, input state, delay and an int output
	 * delay, then the FH type and index and the link-fail byte. The caller's reader is left just
	 * after this record.
	 */
	public static SnmIntertravamento getSnmIntertravamento(Opcode32bitsReceive op) {
		SnmIntertravamento snmIntertravamento =  new SnmIntertravamento();
		snmIntertravamento.setIndex0(op.getCampoByte());
		snmIntertravamento.setMaskInput0(op.getCampoByte());
		snmIntertravamento.setStateInput0(op.getCampoByte());
		snmIntertravamento.setDelay0(op.getCampoByte());
		snmIntertravamento.setOutputDelay0(op.getCampoInt());
		snmIntertravamento.setIndex1(op.getCampoByte());
		snmIntertravamento.setMaskInput1(op.getCampoByte());
		snmIntertravamento.setStateInput1(op.getCampoByte());
		snmIntertravamento.setDelay1(op.getCampoByte());
		snmIntertravamento.setOutputDelay1(op.getCampoInt());
		snmIntertravamento.setTypeFh(op.getCampoByte());
		snmIntertravamento.setIndexFh(op.getCampoInt());
		snmIntertravamento.setDiscardLinkFail(op.getCampoByte());
		
		return snmIntertravamento;
	}

	/**
	 * Enabled only when the byte is exactly 1.
	 */
	public static SnmIntertravamento getSnmIntertravamentoEnabled(Opcode32bitsReceive op) 
	{
		SnmIntertravamento snmIntertravamento =  new SnmIntertravamento();
		snmIntertravamento.setEnabled((op.getCampoByte() == 1));
		
		return snmIntertravamento;
	}
	
	/**
	 * The & 0xFFL keeps only the low 8 bits of the long, and the binary string is padded to 32
	 * characters. For example, 5 gives "101", is padded to 29 zeros followed by "101", and is then
	 * reversed to "101" followed by zeros, so outputs 0 and 2 read as on.
	 */
	public static Output getActOutputs(Opcode32bitsReceive op) {
		Output output = new Output();

		// invertido para que o índice 0 corresponda ao bit menos significativo
		String statusOutputs = new StringBuilder(OpcodeUtility.zeros
				(Long.toString((op.getCampoLong())&(0xFFL), 2), 32)).reverse().toString();
		output.setStatus(statusOutputs);
		return output;
	}
	
	/**
	 * Reads a device's id, IP, port and model byte in that order.
	 */
	public static DiscoveryDevicesNetwork discoveryDevicesNetwork(byte[] bytes) {
		Opcode32bitsReceive rc = new Opcode32bitsReceive(bytes);
		DiscoveryDevicesNetwork discoveryDevicesNetwork = new DiscoveryDevicesNetwork();
		discoveryDevicesNetwork.setId(rc.getCampoLong());
		discoveryDevicesNetwork.setIp(rc.getCampoIp());
		discoveryDevicesNetwork.setPort(rc.getCampoInt());
		discoveryDevicesNetwork.setModelDevice(rc.getCampoByte());
		return discoveryDevicesNetwork;
	}
	
	/**
	 * Runs getTmrGroup once on a fixed hex frame and discards the result.
	 */
	public static void main(String[] args) {
		getTmrGroup (OpcodeUtility.hexStringByteArray("AA55AA550000000100000042A345A36C00000000000000000000000080000091000000050101000000010300040300010202000000020000000000000202000000030000000000000202000000040000000000000202000000050000000000000202"));
	}

	/**
	 * After the user id and two minimum bytes, it reads five entries. Each entry's fields are next
	 * to each other in the frame (id, input FH type and index, output FH type and index, input and
	 * output technology), and they are split here into parallel arrays where index i is entry i.
	 */
	public static Tmr getTmrGroup(byte[] bytes) {
		
		Opcode32bitsReceive rec = new Opcode32bitsReceive(bytes); 	
		
		Tmr tmr = new Tmr();
		tmr.setUserId(rec.getCampoLong());
		tmr.setMinIn(rec.getCampoByte());
		tmr.setMinOut(rec.getCampoByte());
		
		long[] idsTmr 	= new long[5];
		byte[] fhTypeIn = new byte[5];
		int[] 	fhIdxIn	= new int[5];
		
		byte[] fhTypeOut= new byte[5];
		int[] 	fhIdxOut= new int[5];
		
		byte[] tecIn		= new byte[5];
		byte[] tecOut		= new byte[5];
		
		
		// Always reads all five entries, so the reads happen per entry, not per field.
		for (int i = 0; i < 5; i++) {
			idsTmr[i]	= rec.getCampoLong();
			fhTypeIn[i]	= rec.getCampoByte();
			fhIdxIn[i]	= rec.getCampoInt();
			
			fhTypeOut[i]= rec.getCampoByte();
			fhIdxOut[i]	= rec.getCampoInt();
			
			tecIn[i]	= rec.getCampoByte();
			tecOut[i]	= rec.getCampoByte();
		}
		
		tmr.setFhTypeIn(fhTypeIn);
		tmr.setFhIdxIn(fhIdxIn);
		
		tmr.setFhTypeOut(fhTypeOut);
		tmr.setFhIdxOut(fhIdxOut);
	
		tmr.setTecIn(tecIn);
		tmr.setTecOut(tecOut);
		
		// Every array is stored on the Tmr only after the loop has filled it.
		tmr.setIdsTmr(idsTmr);
		
		return tmr;
	}
}
