/*
 * Builds byte frames for the device command set, one public static method per command, with
 * setAppMode as the one method that builds none. Each builder creates an Opcode32bitsSend for an
 * opcode from DefineOpcodes32bits, appends fields taken from a model object with setCampoOpcode or
 * setCampoString, and returns what buildFrame gives. Fields are appended in call order, so the
 * call sequence in each method fixes the frame layout. The public static APP_MODE is handed to
 * almost every builder, so a change through setAppMode alters all frames built after it. Several
 * record commands have a plain and a WithSlot entry point that differ only in the opcode they pass
 * to a shared overload.
 */
package br.com.obvidex.commboxdrivermanager.compilers;

import br.com.obvidex.ObvidexUtils.utils.StringsUtils;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.defines.DefineOpcodes32bits;
import br.com.obvidex.commboxdrivermanager.model.AccessHostsConfigurations;
import br.com.obvidex.commboxdrivermanager.model.ApbConfiguration;
import br.com.obvidex.commboxdrivermanager.model.ArmAutomatic;
import br.com.obvidex.commboxdrivermanager.model.Automation;
import br.com.obvidex.commboxdrivermanager.model.CaptureBiometrics;
import br.com.obvidex.commboxdrivermanager.model.ClearMemory;
import br.com.obvidex.commboxdrivermanager.model.ControllerProperties;
import br.com.obvidex.commboxdrivermanager.model.DebugConfiguration;
import br.com.obvidex.commboxdrivermanager.model.DisplayConfiguration;
import br.com.obvidex.commboxdrivermanager.model.DisplayMessage;
import br.com.obvidex.commboxdrivermanager.model.DisplayPrintString;
import br.com.obvidex.commboxdrivermanager.model.FirmwarePeripherals;
import br.com.obvidex.commboxdrivermanager.model.GratuitousARP;
import br.com.obvidex.commboxdrivermanager.model.Holiday;
import br.com.obvidex.commboxdrivermanager.model.HostNetworkConfiguration;
import br.com.obvidex.commboxdrivermanager.model.IdentifierRegister;
import br.com.obvidex.commboxdrivermanager.model.KeepAlive;
import br.com.obvidex.commboxdrivermanager.model.Kp100;
import br.com.obvidex.commboxdrivermanager.model.LiberateAccess;
import br.com.obvidex.commboxdrivermanager.model.Lid;
import br.com.obvidex.commboxdrivermanager.model.LogSend;
import br.com.obvidex.commboxdrivermanager.model.LogToSend;
import br.com.obvidex.commboxdrivermanager.model.LoginMode;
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
import br.com.obvidex.commboxdrivermanager.model.TcpTimeout;
import br.com.obvidex.commboxdrivermanager.model.TimeBand;
import br.com.obvidex.commboxdrivermanager.model.TimeBandBasic;
import br.com.obvidex.commboxdrivermanager.model.TimeBandGrouped;
import br.com.obvidex.commboxdrivermanager.model.Tmr;
import br.com.obvidex.commboxdrivermanager.model.UserBiometrics;

import org.joda.time.DateTime;

/**
 * Holds no instance state, and every builder call starts its own Opcode32bitsSend, so no two
 * frames share a builder.
 */
public class OpcodeCompilerGeneric {

	/**
	 * Mode byte given as the second constructor argument to the builders. It starts at 1, is
	 * public and mutable, and is read each time a builder is created, so a new value takes effect
	 * for every frame built afterwards.
	 */
	public static byte APP_MODE = 1;

	/**
	 * Query frame: opcode and mode only, with no fields appended before buildFrame.
	 */
	public static byte[] getGratuitousARP(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_GRATUITOUS_ARP, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Enable first, then timeout. Which setCampoOpcode overload receives each value is decided by
	 * the getter's static return type.
	 */
	public static byte[] setGratuitousARP(GratuitousARP gratuitousARP){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_GRATUITOUS_ARP, APP_MODE);

		op32.setCampoOpcode(gratuitousARP.getEnable());
		op32.setCampoOpcode(gratuitousARP.getTimeout());

		return op32.buildFrame();
	}

	/**
	 * The log info text goes out as one string field sized 32 through setCampoString.
	 */
	public static byte[] sendLogConfig(LogToSend logToSend){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SEND_LOG_CONFIG, APP_MODE);

		op32.setCampoString(logToSend.getInfo(), 32);

		return op32.buildFrame();
	}

	/**
	 * Request with no payload; the opcode alone identifies it.
	 */
	public static byte[] getIpOrigin(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_IP_ORIGIN, APP_MODE);

		return op32.buildFrame();
	}

	public static byte[] getLoginMode(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_LOGIN_MODE, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * A single field carrying the value from getLoginMode.
	 */
	public static byte[] setLoginMode(LoginMode loginMode){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_LOGIN_MODE, APP_MODE);

		op32.setCampoOpcode(loginMode.getLoginMode());

		return op32.buildFrame();
	}

	/**
	 * Reads the access host table; no fields are sent.
	 */
	public static byte[] getAccessHostsConfigurations(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_ACCESS_HOSTS_CONFIGURATIONS, APP_MODE);

		return op32.buildFrame();

	}

	/**
	 * Writes exactly ten host entries of three fields each: address, timeout, code. The array must
	 * hold at least ten elements, because a shorter one throws ArrayIndexOutOfBoundsException and
	 * elements past the tenth are never read. A null IP string throws NullPointerException at the
	 * equals test.
	 */
	public static byte[] setAccessHostsConfigurations(AccessHostsConfigurations[] arrayAccessHostConfiguration){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_ACCESS_HOSTS_CONFIGURATIONS, APP_MODE);

		for (int i = 0; i < 10; i++) {

			// An entry whose IP is empty is written as three long fields of 0xFFFFFFFFL in place
			// of address, timeout and code. Every slot therefore takes three fields, and the
			// entries after it keep their positions in the frame.
			if(arrayAccessHostConfiguration[i].getIp().equals("")){

				op32.setCampoOpcode(0xFFFFFFFFL);
				op32.setCampoOpcode(0xFFFFFFFFL);
				op32.setCampoOpcode(0xFFFFFFFFL);

			}else{
				// The dotted IP text is converted by OpcodeUtility.stringToByteIp before it is
				// appended, and timeout and code follow in that order.
				op32.setCampoOpcode(OpcodeUtility.stringToByteIp(arrayAccessHostConfiguration[i].getIp()));
				op32.setCampoOpcode(arrayAccessHostConfiguration[i].getTimeout());
				op32.setCampoOpcode(arrayAccessHostConfiguration[i].getCodigo());
			}
		}
		return op32.buildFrame();
	}

	/**
	 * Model query with no fields.
	 */
	public static byte[] getEquipModel(){
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_EQUIP_MODEL, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * Flags come before the timeout. Swapping these two calls would swap the two fields in the
	 * frame.
	 */
	public static byte[] setKeepAlive(KeepAlive keepAlive){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_KEEP_ALIVE, APP_MODE);

		op32.setCampoOpcode(keepAlive.getFlags());
		op32.setCampoOpcode(keepAlive.getTimeOut());

		return op32.buildFrame();
	}

	/**
	 * Reads the keep-alive settings; payload is empty.
	 */
	public static byte[] getKeepAlive(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_KEEP_ALIVE, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Command with no payload, built the same way as the queries.
	 */
	public static byte[] resetEquip(){
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.RESET_EQUIP, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * Version query with no fields.
	 */
	public static byte[] getFirmwareVersion(){
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_FIRMWARE_VERSION, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * The single flags value from the model is the whole payload.
	 */
	public static byte[] setDebugConfiguration(DebugConfiguration debugConfiguration){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_DEBUG_CONFIGURATION, APP_MODE);

		op32.setCampoOpcode(debugConfiguration.getFlags());

		return op32.buildFrame();
	}

	public static byte[] getDebugConfiguration(){
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_DEBUG_CONFIGURATION, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * Sends CLEAR_MEMORY with the one type field taken from the model.
	 */
	public static byte[] setClearMemory(ClearMemory clearMemory){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.CLEAR_MEMORY, APP_MODE);

		op32.setCampoOpcode(clearMemory.getType());

		return op32.buildFrame();
	}

	/**
	 * Delegates to the shared overload with the fixed opcode value 50.
	 * setIdentifierRegisterWithSlot passes 150 instead, so the two frames differ only in their
	 * opcode.
	 */
	public static byte[] setIdentifierRegister(IdentifierRegister identifierRegister) {
		return setIdentifierRegister(50, identifierRegister);
	}

	public static byte[] setIdentifierRegisterWithSlot(IdentifierRegister identifierRegister) {
		return setIdentifierRegister(150, identifierRegister);
	}

	/**
	 * Serializes a full identifier record. The order is: the user, band-hour, validity, technology
	 * and permission fields; flags and the PNE, blocked, coercion and category values; three
	 * one-byte masks built from boolean arrays; the alarm door mask, reference count and reserved
	 * value; and last a payload chosen by interface type. Because fields are appended in call
	 * order, moving any call shifts every later field.
	 */
	public static byte[] setIdentifierRegister(long opcode, IdentifierRegister identifierRegister){

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(opcode, APP_MODE);

		opcodeSend.setCampoOpcode(identifierRegister.getIdentifierId());
		opcodeSend.setCampoOpcode(identifierRegister.getInterfaceType());
		opcodeSend.setCampoOpcode(identifierRegister.getUserId());
		opcodeSend.setCampoString(identifierRegister.getUserPassword(), 11);
		opcodeSend.setCampoString(identifierRegister.getUserName(), 21);
		opcodeSend.setCampoOpcode(identifierRegister.getBandHoursInType());
		opcodeSend.setCampoOpcode(identifierRegister.getBandHoursIn());
		opcodeSend.setCampoOpcode(identifierRegister.getBandHoursOutType());
		opcodeSend.setCampoOpcode(identifierRegister.getBandHoursOut());
		opcodeSend.setCampoOpcode(identifierRegister.getValidityBegin());
		opcodeSend.setCampoOpcode(identifierRegister.getValidityEnd());
		opcodeSend.setCampoOpcode(identifierRegister.getTechnologyIn());
		opcodeSend.setCampoOpcode(identifierRegister.getTechnologyOut());
		opcodeSend.setCampoOpcode(identifierRegister.getAccompanying());
		opcodeSend.setCampoOpcode(identifierRegister.getMmrPermission());

		opcodeSend.setCampoOpcode(identifierRegister.getFlags());

		opcodeSend.setCampoOpcode(identifierRegister.getPne());
		opcodeSend.setCampoOpcode(identifierRegister.getBlocked());
		opcodeSend.setCampoOpcode(identifierRegister.getCoercion());
		opcodeSend.setCampoOpcode(identifierRegister.getCategory());

		// Packs the partition flags into one byte with element 0 as the least significant bit. The
		// loop writes the array in reverse into a binary string, and Integer.parseInt reads it in
		// base 2. For {true, false, true, false} the string is 0101, giving 5. The 0xFF mask keeps
		// only eight bits, and a null array sends a zero byte, so the field is present in both
		// branches.
		boolean[] pFlags = identifierRegister.getPartitionFlags();
		if (pFlags != null){
			char[] flags = new char[pFlags.length];

			// A non-null but empty array yields a zero-length string, which Integer.parseInt
			// rejects with NumberFormatException.
			for (int i = 0; i < pFlags.length; i++) {
				flags[i] = pFlags[pFlags.length - 1 - i] ? '1' : '0';
			}

			opcodeSend.setCampoOpcode((byte)(Integer.parseInt(new String(flags), 2) & 0xFF));
		}
		else
			opcodeSend.setCampoOpcode((byte)0);

		// The denied-partition mask uses the same reverse-and-parse packing, so element 0 again
		// becomes bit 0. For example, {false, true} becomes 10, which is 2.
		boolean[] pDenyMask = identifierRegister.getPartDeniedMask();
		if (pDenyMask != null){
			char[] denyMask = new char[pDenyMask.length];

			for (int i = 0; i < pDenyMask.length; i++){
				denyMask[i] = pDenyMask[pDenyMask.length - 1 - i] ? '1' : '0';
			}

			opcodeSend.setCampoOpcode((byte)(Integer.parseInt(new String(denyMask), 2) & 0xFF));
		}
		else
			opcodeSend.setCampoOpcode((byte)0);

		// Kiosk-mode door permissions are packed into one byte the same way, and a null array
		// again sends a zero byte.
		boolean[] safeAreaKioskModeDoorsPermissionFlags = identifierRegister.getSafeAreaKioskModeDoorsPermissionFlags();
		if (safeAreaKioskModeDoorsPermissionFlags != null){
			char[] kioskFlags = new char[safeAreaKioskModeDoorsPermissionFlags.length];
			for(int i = 0; i < safeAreaKioskModeDoorsPermissionFlags.length; i++){
				kioskFlags[i] = safeAreaKioskModeDoorsPermissionFlags[safeAreaKioskModeDoorsPermissionFlags.length - 1 - i] ? '1' : '0';
			}

			opcodeSend.setCampoOpcode((byte)(Integer.parseInt(new String(kioskFlags), 2) & 0xFF));
		}
		else
			opcodeSend.setCampoOpcode((byte)0);

		// The alarm door mask arrives as binary text, so 1011 gives 11. Unlike the three masks
		// above, it is neither masked nor cast to byte, so it goes through the int overload. A
		// null or non-binary string throws NumberFormatException.
		opcodeSend.setCampoOpcode(Integer.parseInt(identifierRegister.getAlarmDoorsPermissionMask(), 2));
		opcodeSend.setCampoOpcode(identifierRegister.getnReferences());
		opcodeSend.setCampoOpcode(identifierRegister.getReserved());

		// Only the trailing payload depends on interface type: keyboard data as a string sized 17,
		// card facility code and number, the five biometric values, or the RFID id, profile and
		// reserved value. Type 0 and any unlisted type append nothing, so the frame ends after the
		// common fields.
		switch (identifierRegister.getInterfaceType()) {
			case IdentifierRegister.INTERFACE_TECLADO:
				opcodeSend.setCampoString(identifierRegister.getKeyboard().getData(), 17);
				break;
			case IdentifierRegister.INTERFACE_CARTAO:
				opcodeSend.setCampoOpcode(identifierRegister.getCard().getFacilityCode());
				opcodeSend.setCampoOpcode(identifierRegister.getCard().getCardNumber());
				break;
			case IdentifierRegister.INTERFACE_BIOMETRIA:
				opcodeSend.setCampoOpcode(identifierRegister.getBiometrics().getDriver());
				opcodeSend.setCampoOpcode(identifierRegister.getBiometrics().getIdentificationMode());
				opcodeSend.setCampoOpcode(identifierRegister.getBiometrics().getReference());
				opcodeSend.setCampoOpcode(identifierRegister.getBiometrics().getTemplateSize());
				opcodeSend.setCampoOpcode(identifierRegister.getBiometrics().getTemplateData());

				break;
			case IdentifierRegister.INTERFACE_RFID:
				opcodeSend.setCampoOpcode(identifierRegister.getRfid().getId());
				opcodeSend.setCampoOpcode(identifierRegister.getRfid().getProfileId());
				opcodeSend.setCampoOpcode(identifierRegister.getRfid().getReserved());
				break;
			case 0:
			default:
				break;
		}

		return opcodeSend.buildFrame();
	}

	/**
	 * Key-only lookup built from loose values: identifier type, then facility code, then the card
	 * number only when the type is 2, then nine zero bytes. Type 2 therefore gives three value
	 * fields plus the padding, and any other type gives two.
	 */
	@Deprecated
	public static byte[] getIdentifierRegister(byte identifierType, long facilityCode, long cardNumber){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_IDENTIFIER_REGISTER, APP_MODE);

		op32.setCampoOpcode(identifierType);

		op32.setCampoOpcode(facilityCode);

		if(identifierType == 2){

			op32.setCampoOpcode(cardNumber);
		}

		for (int i = 0; i < 9; i++) {
			op32.setCampoOpcode((byte) 0);
		}

		return op32.buildFrame();

	}

	/**
	 * Lookup through the shared overload with GET_IDENTIFIER_REGISTER. The WithSlot variant below
	 * changes only the opcode.
	 */
	public static byte[] getIdentifierRegister(IdentifierRegister identifierRegister) {
		return getIdentifierRegister(DefineOpcodes32bits.GET_IDENTIFIER_REGISTER, identifierRegister);
	}

	public static byte[] getIdentifierRegisterWithSlot(IdentifierRegister identifierRegister) {
		return getIdentifierRegister(DefineOpcodes32bits.GET_IDENTIFIER_REGISTER_WITH_SLOT, identifierRegister);
	}

	/**
	 * Writes the interface type and then only the key for that type: keyboard data, card facility
	 * code and number, or RFID id. Unlike setIdentifierRegister, the RFID key has no profile or
	 * reserved field and there is no biometric case, so a biometric type yields a frame holding
	 * just the type field.
	 */
	public static byte[] getIdentifierRegister(long opcode, IdentifierRegister identifierRegister){

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(opcode, APP_MODE);

		opcodeSend.setCampoOpcode(identifierRegister.getInterfaceType());

		switch (identifierRegister.getInterfaceType()) {
			case IdentifierRegister.INTERFACE_TECLADO:
				opcodeSend.setCampoString(identifierRegister.getKeyboard().getData(), 17);
				break;
			case IdentifierRegister.INTERFACE_CARTAO:
				opcodeSend.setCampoOpcode(identifierRegister.getCard().getFacilityCode());
				opcodeSend.setCampoOpcode(identifierRegister.getCard().getCardNumber());
				break;
			case IdentifierRegister.INTERFACE_RFID:
				opcodeSend.setCampoOpcode(identifierRegister.getRfid().getId());
				break;
			case 0:
			default:
				break;
		}

		return opcodeSend.buildFrame();
	}

	/**
	 * Uses DEL_IDENTIFIER_REGISTER; delIdentifierRegisterWithSlot passes
	 * DEL_IDENTIFIER_REGISTER_WITH_SLOT to the same overload.
	 */
	public static byte[] delIdentifierRegister(IdentifierRegister identifierRegister) {
		return delIdentifierRegister(DefineOpcodes32bits.DEL_IDENTIFIER_REGISTER, identifierRegister);
	}

	public static byte[] delIdentifierRegisterWithSlot(IdentifierRegister identifierRegister) {
		return delIdentifierRegister(DefineOpcodes32bits.DEL_IDENTIFIER_REGISTER_WITH_SLOT, identifierRegister);
	}

	/**
	 * Builds the same type-dependent key layout as getIdentifierRegister(long,
	 * IdentifierRegister); the opcode passed in is the only difference.
	 */
	public static byte[] delIdentifierRegister(long opcode, IdentifierRegister identifierRegister){

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(opcode, APP_MODE);

		opcodeSend.setCampoOpcode(identifierRegister.getInterfaceType());

		switch (identifierRegister.getInterfaceType()) {
			case IdentifierRegister.INTERFACE_TECLADO:
				opcodeSend.setCampoString(identifierRegister.getKeyboard().getData(), 17);
				break;
			case IdentifierRegister.INTERFACE_CARTAO:
				opcodeSend.setCampoOpcode(identifierRegister.getCard().getFacilityCode());
				opcodeSend.setCampoOpcode(identifierRegister.getCard().getCardNumber());
				break;
			case IdentifierRegister.INTERFACE_RFID:
				opcodeSend.setCampoOpcode(identifierRegister.getRfid().getId());
				break;
			case 0:
			default:
				break;
		}

		return opcodeSend.buildFrame();
	}


	public static byte[] setUserBiometrics(UserBiometrics userBiometrics) {
		return setUserBiometrics(DefineOpcodes32bits.SET_USER_BIOMETRICS, userBiometrics);
	}

	public static byte[] setUserBiometricsWithSlot(UserBiometrics userBiometrics) {
		return setUserBiometrics(DefineOpcodes32bits.SET_USER_BIOMETRICS_WITH_SLOT, userBiometrics);
	}

	/**
	 * Returns null unless the interface type equals IdentifierRegister.INTERFACE_BIOMETRIA, so
	 * callers must check the result before sending it. For a biometric user it writes the same
	 * leading fields as setIdentifierRegister, then driver, identification mode, reference and
	 * template size, then the template bytes.
	 */
	public static byte[] setUserBiometrics(long opcode, UserBiometrics userBiometrics){

		if(userBiometrics.getInterfaceType() == IdentifierRegister.INTERFACE_BIOMETRIA){

			Opcode32bitsSend op32 = new Opcode32bitsSend(opcode, APP_MODE);

			op32.setCampoOpcode(userBiometrics.getIdentifierId());
			op32.setCampoOpcode(userBiometrics.getInterfaceType());

			op32.setCampoOpcode(userBiometrics.getUserId());
			op32.setCampoString(userBiometrics.getUserPassword(), 11);
			op32.setCampoString(userBiometrics.getUserName(), 21);
			op32.setCampoOpcode(userBiometrics.getBandHoursInType());
			op32.setCampoOpcode(userBiometrics.getBandHoursIn());
			op32.setCampoOpcode(userBiometrics.getBandHoursOutType());
			op32.setCampoOpcode(userBiometrics.getBandHoursOut());
			op32.setCampoOpcode(userBiometrics.getValidityBegin());
			op32.setCampoOpcode(userBiometrics.getValidityEnd());
			op32.setCampoOpcode(userBiometrics.getTechnologyIn());
			op32.setCampoOpcode(userBiometrics.getTechnologyOut());
			op32.setCampoOpcode(userBiometrics.getAccompanying());
			op32.setCampoOpcode(userBiometrics.getMmrPermission());

			System.out.println("userBiometrics.getFlags() "+userBiometrics.getFlags());

			op32.setCampoOpcode(userBiometrics.getFlags());

			op32.setCampoOpcode(userBiometrics.getPne());
			op32.setCampoOpcode(userBiometrics.getBlocked());
			op32.setCampoOpcode(userBiometrics.getCoercion());
			op32.setCampoOpcode(userBiometrics.getCategory());

			// Partition flags and the denied mask are turned into binary text by
			// StringsUtils.boolArrToBinStr with true, then parsed in base 2 and masked to one
			// byte. A null array sends a zero byte instead.
			boolean[] pFlags = userBiometrics.getPartitionFlags();
			if (pFlags != null)
				op32.setCampoOpcode((byte)(Integer.parseInt(StringsUtils.boolArrToBinStr(pFlags, true), 2) & 0xFF));
			else
				op32.setCampoOpcode((byte)0);

			boolean[] pDenyMask = userBiometrics.getPartDeniedMask();
			if (pDenyMask != null)
				op32.setCampoOpcode((byte)(Integer.parseInt(StringsUtils.boolArrToBinStr(pDenyMask, true), 2) & 0xFF));
			else
				op32.setCampoOpcode((byte)0);

			// Kiosk door permissions use the inline reverse packing, which puts element 0 in bit
			// 0, as setIdentifierRegister does.
			boolean[] safeAreaKioskModeDoorsPermissionFlags = userBiometrics.getSafeAreaKioskModeDoorsPermissionFlags();
			if (safeAreaKioskModeDoorsPermissionFlags != null){
				char[] kioskFlags = new char[safeAreaKioskModeDoorsPermissionFlags.length];
				for(int i = 0; i < safeAreaKioskModeDoorsPermissionFlags.length; i++){
					kioskFlags[i] = safeAreaKioskModeDoorsPermissionFlags[safeAreaKioskModeDoorsPermissionFlags.length - 1 - i] ? '1' : '0';
				}

				op32.setCampoOpcode((byte)(Integer.parseInt(new String(kioskFlags), 2) & 0xFF));
			}
			else
				op32.setCampoOpcode((byte)0);

			// Binary text parsed to an int and sent unmasked through the int overload; any
			// character other than 0 or 1 throws NumberFormatException.
			op32.setCampoOpcode(Integer.parseInt(userBiometrics.getAlarmDoorsPermissionMask(), 2));
			op32.setCampoOpcode(userBiometrics.getnReferences());
			op32.setCampoOpcode(userBiometrics.getReserved());

			op32.setCampoOpcode(userBiometrics.getDriver());
			op32.setCampoOpcode(userBiometrics.getIdentificationMode());
			op32.setCampoOpcode(userBiometrics.getReference());
			op32.setCampoOpcode(userBiometrics.getTemplateSize());

			// Each template byte is appended as its own byte field, so the frame grows with the
			// array. The template size field written just before comes from getTemplateSize, not
			// from this array's length.
			for (byte b : userBiometrics.getTemplateData()){
				op32.setCampoOpcode(b);
			}


			return op32.buildFrame();

		}
		return null;
	}

	public static byte[] getUserBiometrics(UserBiometrics userBiometrics) {
		return getUserBiometrics(DefineOpcodes32bits.GET_USER_BIOMETRICS, userBiometrics);
	}

	public static byte[] getUserBiometricsWithSlot(UserBiometrics userBiometrics) {
		return getUserBiometrics(DefineOpcodes32bits.GET_USER_BIOMETRICS_WITH_SLOT, userBiometrics);
	}

	/**
	 * Only user id and biometric reference are sent, and this builder does not check the interface
	 * type, unlike setUserBiometrics.
	 */
	public static byte[] getUserBiometrics(long opcode, UserBiometrics userBiometrics){

		Opcode32bitsSend op32 = new Opcode32bitsSend(opcode, APP_MODE);

		op32.setCampoOpcode(userBiometrics.getUserId());
		op32.setCampoOpcode(userBiometrics.getReference());

		return op32.buildFrame();
	}

	public static byte[] delUserBiometrics(UserBiometrics userBiometrics) {
		return delUserBiometrics(DefineOpcodes32bits.DEL_USER_BIOMETRICS, userBiometrics);
	}

	public static byte[] delUserBiometricsWithSlot(UserBiometrics userBiometrics) {
		return delUserBiometrics(DefineOpcodes32bits.DEL_USER_BIOMETRICS_WITH_SLOT, userBiometrics);
	}

	/**
	 * Same two key fields as the lookup; the opcode passed in selects the plain or WithSlot
	 * delete.
	 */
	public static byte[] delUserBiometrics(long opcode, UserBiometrics userBiometrics){

		Opcode32bitsSend op32 = new Opcode32bitsSend(opcode, APP_MODE);

		op32.setCampoOpcode(userBiometrics.getUserId());
		op32.setCampoOpcode(userBiometrics.getReference());

		return op32.buildFrame();
	}

	/**
	 * Timeout and options come before the text. The three lines are joined by newline characters
	 * into one string field sized 65. Lines A, BC and D give A, newline, BC, newline, D, which is
	 * seven characters. StringBuilder appends a null line as the four letters null.
	 */
	public static byte[] setDisplayPrintString(DisplayPrintString displayPrintString) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_DISPLAY_PRINT_STRING, APP_MODE);

		op32.setCampoOpcode(displayPrintString.getTimeOut());
		op32.setCampoOpcode(displayPrintString.getOptions());

		StringBuilder dados = new StringBuilder();
		dados.append(displayPrintString.getLine1());
		dados.append('\n');
		dados.append(displayPrintString.getLine2());
		dados.append('\n');
		dados.append(displayPrintString.getLine3());

		op32.setCampoString(dados.toString(), 65);

		return op32.buildFrame();
	}

	/**
	 * Reads the current display message; no fields are sent.
	 */
	public static byte[] getDisplayMessage() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_DISPLAY_MESSAGE, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * Same three-line newline join as setDisplayPrintString, but with no timeout or options in
	 * front and a string field sized 41.
	 */
	public static byte[] setDisplayMessage(DisplayMessage displayMessage) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_DISPLAY_MESSAGE, APP_MODE);

		StringBuilder dados = new StringBuilder();
		dados.append(displayMessage.getLine1());
		dados.append('\n');
		dados.append(displayMessage.getLine2());
		dados.append('\n');
		dados.append(displayMessage.getLine3());

		op32.setCampoString(dados.toString(), 41);

		return op32.buildFrame();
	}

	/**
	 * Configuration query with an empty payload.
	 */
	public static byte[] getDisplayConfiguration() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_DISPLAY_CONFIGURATION, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * The one configuration value from the model is the whole payload.
	 */
	public static byte[] setDisplayConfiguration(DisplayConfiguration displayConfiguration) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_DISPLAY_CONFIGURATION, APP_MODE);

		op32.setCampoOpcode(displayConfiguration.getConfiguration());

		return op32.buildFrame();
	}

	/**
	 * Reset command carrying only the opcode and mode.
	 */
	public static byte[] setResetDisplayConfiguration() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.RESET_DISPLAY_CONFIGURATION, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * Queries the log send settings with no payload.
	 */
	public static byte[] getLogSend(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_LOG_SEND, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Report mode is written before log mode.
	 */
	public static byte[] setLogSend(LogSend logSend){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_LOG_SEND, APP_MODE);

		op32.setCampoOpcode(logSend.getReportMode());
		op32.setCampoOpcode(logSend.getLogMode());

		return op32.buildFrame();
	}

	/**
	 * Host network query; no fields.
	 */
	public static byte[] getHostNetworkConfiguration(){
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_HOST_NETWORK_CONFIGURATION, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * Id, enable flag and address type lead the frame. The address text goes through
	 * stringToByteIp whatever the address type field holds.
	 */
	public static byte[] setHostNetworkConfiguration(HostNetworkConfiguration hostNetworkConfiguration){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_HOST_NETWORK_CONFIGURATION, APP_MODE);

		op32.setCampoOpcode(hostNetworkConfiguration.getId());
		op32.setCampoOpcode(hostNetworkConfiguration.getEnable());
		op32.setCampoOpcode(hostNetworkConfiguration.getAddressType());
		op32.setCampoOpcode(OpcodeUtility.stringToByteIp(hostNetworkConfiguration.getAddress()));
		// Thirty-six zero bytes sit between the address and the port, as getHostNetworkConfiguration
		// reads them.
		for (int i=0; i<36; i++)
			op32.setCampoOpcode((byte)0);
		op32.setCampoOpcode(hostNetworkConfiguration.getPort());

		return op32.buildFrame();
	}

	/**
	 * MAC address query with an empty payload.
	 */
	public static byte[] getMacAddress() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_MAC_ADDRESS, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * The order is DHCP flag, IP, mask, gateway, port, then the name as a string sized 32. The
	 * three addresses each pass through stringToByteIp, and the boolean from isDhcp goes straight
	 * to the boolean overload of setCampoOpcode.
	 */
	public static byte[] setNetworkConfiguration(NetworkConfiguration networkConfiguration) {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_NETWORK_CONFIGURATION, APP_MODE);

		op32.setCampoOpcode(networkConfiguration.isDhcp());
		op32.setCampoOpcode(OpcodeUtility.stringToByteIp(networkConfiguration.getIp()));
		op32.setCampoOpcode(OpcodeUtility.stringToByteIp(networkConfiguration.getMask()));
		op32.setCampoOpcode(OpcodeUtility.stringToByteIp(networkConfiguration.getGateway()));
		op32.setCampoOpcode(networkConfiguration.getPort());

		op32.setCampoString(networkConfiguration.getName(), 32);
		return op32.buildFrame();
	}

	/**
	 * Network configuration query; no fields.
	 */
	public static byte[] getNetworkConfiguration() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_NETWORK_CONFIGURATION, APP_MODE);
		return op32.buildFrame();
	}

	/**
	 * Day, month, year, hour, minute and second are written in that order, each as its Rtc getter
	 * returns it.
	 */
	public static byte[] setRtc(Rtc rtc){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_RTC, APP_MODE);

		op32.setCampoOpcode(rtc.getDay());
		op32.setCampoOpcode(rtc.getMon());
		op32.setCampoOpcode(rtc.getYea());
		op32.setCampoOpcode(rtc.getHor());
		op32.setCampoOpcode(rtc.getMin());
		op32.setCampoOpcode(rtc.getSec());

		return op32.buildFrame();
	}

	/**
	 * Clock query with no payload.
	 */
	public static byte[] getRtc(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_RTC, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Eleven controller settings, from access type to relay emergency, in a fixed order. Inserting
	 * or moving one call shifts every later field.
	 */
	public static byte[] setControllerProperties(ControllerProperties controllerProperties){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_CONTROLLER_PROPERTIES, APP_MODE);

		op32.setCampoOpcode(controllerProperties.getAccessType());
		op32.setCampoOpcode(controllerProperties.getRelayTime());
		op32.setCampoOpcode(controllerProperties.getBidirectional());
		op32.setCampoOpcode(controllerProperties.getAccessTimeOut());
		op32.setCampoOpcode(controllerProperties.getSensorMonitor());
		op32.setCampoOpcode(controllerProperties.getVisitorOutputReader());
		op32.setCampoOpcode(controllerProperties.getTimeoutPamt());
		op32.setCampoOpcode(controllerProperties.getEnablePamtAlarm());
		op32.setCampoOpcode(controllerProperties.getPromiscuousMode());
		op32.setCampoOpcode(controllerProperties.getPneMode());
		op32.setCampoOpcode(controllerProperties.getRelayEmergency());

		return op32.buildFrame();
	}

	/**
	 * Reads the controller properties; empty payload.
	 */
	public static byte[] getControllerProperties(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_CONTROLLER_PROPERTIES, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Eight memory map fields from getCard to getBandHoursGroup, in the order the getters are
	 * called.
	 */
	public static byte[] setMemoryMap(MemoryMap memoryMap){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_MEMORY_MAP, APP_MODE);

		op32.setCampoOpcode(memoryMap.getCard());
		op32.setCampoOpcode(memoryMap.getKeyboard());
		op32.setCampoOpcode(memoryMap.getBiometrics());
		op32.setCampoOpcode(memoryMap.getAccessLog());
		op32.setCampoOpcode(memoryMap.getAlarmLog());
		op32.setCampoOpcode(memoryMap.getServiceLog());
		op32.setCampoOpcode(memoryMap.getBandHoursBasic());
		op32.setCampoOpcode(memoryMap.getBandHoursGroup());

		return op32.buildFrame();
	}

	/**
	 * Memory map query; no fields.
	 */
	public static byte[] getMemoryMap(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_MEMORY_MAP, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Flags first, then timeout, as in setKeepAlive.
	 */
	public static byte[] setApbConfiguration(ApbConfiguration apbConfiguration){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_APB_CONFIGURATION, APP_MODE);

		op32.setCampoOpcode(apbConfiguration.getFlags());
		op32.setCampoOpcode(apbConfiguration.getTimeOut());

		return op32.buildFrame();
	}

	/**
	 * Anti-passback configuration query with no payload.
	 */
	public static byte[] getApbConfiguration(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_APB_CONFIGURATION, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Sends only the value from getOfflineMode.
	 */
	public static byte[] setOperationMode(OperationMode operationMode){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_OPERATION_MODE, APP_MODE);

		op32.setCampoOpcode(operationMode.getOfflineMode());

		return op32.buildFrame();
	}

	/**
	 * Operation mode query; no fields.
	 */
	public static byte[] getOperationMode(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_OPERATION_MODE, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Sends only the status mode value.
	 */
	public static byte[] setOperationStatus(OperationStatus operationStatus){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_OPERATION_STATUS, APP_MODE);

		op32.setCampoOpcode(operationStatus.getStatusMode());

		return op32.buildFrame();
	}

	/**
	 * Operation status query with an empty payload.
	 */
	public static byte[] getOperationStatus(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_OPERATION_STATUS, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Command, reference, timeout and port are written in that order.
	 */
	public static byte[] captureBiometrics(CaptureBiometrics captureBiometrics){

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.CAPTURE_BIOMETRICS, APP_MODE);

		opcodeSend.setCampoOpcode(captureBiometrics.getCommand());
		opcodeSend.setCampoOpcode(captureBiometrics.getReference());
		opcodeSend.setCampoOpcode(captureBiometrics.getTimeout());
		opcodeSend.setCampoOpcode(captureBiometrics.getPort());

		return opcodeSend.buildFrame();
	}

	/**
	 * User id comes first, followed by the apb check, interlock check and direction values.
	 */
	public static byte[] liberateAccess(LiberateAccess liberateAccess) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.LIBERATE_ACCESS, APP_MODE);

		opcodeSend.setCampoOpcode(liberateAccess.getUserId());
		opcodeSend.setCampoOpcode(liberateAccess.getApbCheck());
		opcodeSend.setCampoOpcode(liberateAccess.getInterlockCheck());
		opcodeSend.setCampoOpcode(liberateAccess.getDirection());

		return opcodeSend.buildFrame();

	}

    /**
     * Lid unlock command with no payload.
     */
    public static byte[] unlockLid() {
		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.UNLOCK_LID, APP_MODE);
        return opcodeSend.buildFrame();
    }

	/**
	 * Lid lock command with no payload.
	 */
	public static byte[] lockLid() {
		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.LOCK_LID, APP_MODE);
		return opcodeSend.buildFrame();
	}

	/**
	 * Device address leads the frame, as it does in readLid. Relay time, access timeout, input
	 * monitor flag, Pamt timeout and Pamt alarm flag follow.
	 */
	public static byte[] writeLid(Lid lid) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.WRITE_LID, APP_MODE);

		opcodeSend.setCampoOpcode(lid.getDeviceAddress());
		opcodeSend.setCampoOpcode(lid.getRelayTime());
		opcodeSend.setCampoOpcode(lid.getAccessTimeout());
		opcodeSend.setCampoOpcode(lid.getInputMonitorEnabled());
		opcodeSend.setCampoOpcode(lid.getPamtTimeout());
		opcodeSend.setCampoOpcode(lid.getPamtAlarmEnabled());

		return opcodeSend.buildFrame();
	}

	/**
	 * Only the device address is sent, to name which lid to read.
	 */
	public static byte[] readLid(Lid lid) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.READ_LID, APP_MODE);

		opcodeSend.setCampoOpcode(lid.getDeviceAddress());

		return opcodeSend.buildFrame();
	}

	/**
	 * Script id, then every element of the command array in index order. No count field is written
	 * ahead of the commands, and a null command array throws NullPointerException.
	 */
	public static byte[] setScript(Script script) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.SET_SCRIPT, APP_MODE);

		opcodeSend.setCampoOpcode(script.getScriptId());
		for(int i = 0; i < script.getCommands().length; i++)
			opcodeSend.setCampoOpcode(script.getCommands()[i]);

		return opcodeSend.buildFrame();
	}

	/**
	 * Lookup keyed only by script id.
	 */
	public static byte[] getScript(Script script) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.GET_SCRIPT, APP_MODE);

		opcodeSend.setCampoOpcode(script.getScriptId());

		return opcodeSend.buildFrame();
	}

	/**
	 * Delete keyed only by script id.
	 */
	public static byte[] delScript(Script script) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.DEL_SCRIPT, APP_MODE);

		opcodeSend.setCampoOpcode(script.getScriptId());

		return opcodeSend.buildFrame();
	}

	/**
	 * Thirteen fields: profile id, type, band-hour type and index, getF1 through getF4a as four
	 * pairs, and the reserved value.
	 */
	public static byte[] setProfileRfid(ProfileRfid profileRfid) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.SET_PROFILE_RFID, APP_MODE);

		opcodeSend.setCampoOpcode(profileRfid.getProfileId());
		opcodeSend.setCampoOpcode(profileRfid.getType());
		opcodeSend.setCampoOpcode(profileRfid.getBandHourType());
		opcodeSend.setCampoOpcode(profileRfid.getBandHourIndex());
		opcodeSend.setCampoOpcode(profileRfid.getF1());
		opcodeSend.setCampoOpcode(profileRfid.getF1a());
		opcodeSend.setCampoOpcode(profileRfid.getF2());
		opcodeSend.setCampoOpcode(profileRfid.getF2a());
		opcodeSend.setCampoOpcode(profileRfid.getF3());
		opcodeSend.setCampoOpcode(profileRfid.getF3a());
		opcodeSend.setCampoOpcode(profileRfid.getF4());
		opcodeSend.setCampoOpcode(profileRfid.getF4a());
		opcodeSend.setCampoOpcode(profileRfid.getReserved());

		return opcodeSend.buildFrame();
	}

	/**
	 * Lookup keyed only by profile id; delProfileRfid below sends the same single field.
	 */
	public static byte[] getProfileRfid(ProfileRfid profileRfid) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.GET_PROFILE_RFID, APP_MODE);

		opcodeSend.setCampoOpcode(profileRfid.getProfileId());

		return opcodeSend.buildFrame();
	}

	public static byte[] delProfileRfid(ProfileRfid profileRfid) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.DEL_PROFILE_RFID, APP_MODE);

		opcodeSend.setCampoOpcode(profileRfid.getProfileId());

		return opcodeSend.buildFrame();
	}

	/**
	 * Writes the common header first: command id, getFhType, getFhIndex and the command type. A
	 * payload chosen by that type follows.
	 */
	public static byte[] setScriptCommand(ScriptCommand scriptCommand) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.SET_SCRIPT_COMMAND, APP_MODE);

		opcodeSend.setCampoOpcode(scriptCommand.getScriptCommandId());
		opcodeSend.setCampoOpcode(scriptCommand.getFhType());
		opcodeSend.setCampoOpcode(scriptCommand.getFhIndex());
		opcodeSend.setCampoOpcode(scriptCommand.getType());

		// The type picks both the payload and the subclass cast: 0 output, 1 alarm, 2 panic, 3
		// access, 4 patrol, 5 gateway, 6 notification. If the object is not that subclass, the
		// cast throws ClassCastException. A type outside 0 to 6 leaves the frame with only the
		// header.
		switch((int)scriptCommand.getType()){

			case 0:
				ScriptCommandOutput scriptCommandOutput = (ScriptCommandOutput)scriptCommand;

				opcodeSend.setCampoOpcode(scriptCommandOutput.getIpAddress());
				opcodeSend.setCampoOpcode(scriptCommandOutput.getDeviceAddress());
				opcodeSend.setCampoOpcode(scriptCommandOutput.getOutputIndex());
				opcodeSend.setCampoOpcode(scriptCommandOutput.getCommand());
				opcodeSend.setCampoOpcode(scriptCommandOutput.getStore());
				opcodeSend.setCampoOpcode(scriptCommandOutput.getOnTime());
				opcodeSend.setCampoOpcode(scriptCommandOutput.getOffTime());
				opcodeSend.setCampoOpcode(scriptCommandOutput.getIntervalTime());
				opcodeSend.setCampoOpcode(scriptCommandOutput.getNumberHits());
				opcodeSend.setCampoOpcode(scriptCommandOutput.getTotalTime());
				break;
			case 1:
				ScriptCommandAlarm scriptCommandAlarm = (ScriptCommandAlarm)scriptCommand;

				opcodeSend.setCampoOpcode(scriptCommandAlarm.getCommand());
				opcodeSend.setCampoOpcode(scriptCommandAlarm.getPartition());
				opcodeSend.setCampoOpcode(scriptCommandAlarm.getSilent());
				opcodeSend.setCampoOpcode(scriptCommandAlarm.getStayMode());
				opcodeSend.setCampoOpcode(scriptCommandAlarm.getCoation());
				break;
			case 2:
				ScriptCommandPanic scriptCommandPanic = (ScriptCommandPanic)scriptCommand;

				opcodeSend.setCampoOpcode(scriptCommandPanic.getSilent());

				break;
			case 3:
				ScriptCommandAccess scriptCommandAccess = (ScriptCommandAccess)scriptCommand;

				opcodeSend.setCampoOpcode(scriptCommandAccess.getDirection());
				opcodeSend.setCampoOpcode(scriptCommandAccess.getCoation());

				break;
			case 4:
				ScriptCommandPatrol scriptCommandPatrol = (ScriptCommandPatrol)scriptCommand;

				opcodeSend.setCampoOpcode(scriptCommandPatrol.getSilent());
				opcodeSend.setCampoOpcode(scriptCommandPatrol.getCoation());

				break;
			case 5:
				ScriptCommandGateway scriptCommandGateway = (ScriptCommandGateway)scriptCommand;

				opcodeSend.setCampoOpcode(scriptCommandGateway.getIpAddress());

				break;
			case 6:
				ScriptCommandNotification scriptCommandNotification = (ScriptCommandNotification)scriptCommand;

				opcodeSend.setCampoOpcode(scriptCommandNotification.getId());
				// The notification text is a string field sized 20, followed by one extra zero
				// byte.
				opcodeSend.setCampoString(scriptCommandNotification.getMessage(), 20);
				opcodeSend.setCampoOpcode((byte)0);

				break;
		}

		return opcodeSend.buildFrame();
	}

	/**
	 * Lookup needs only the script command id.
	 */
	public static byte[] getScriptCommand(ScriptCommand scriptCommand) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.GET_SCRIPT_COMMAND, APP_MODE);

		opcodeSend.setCampoOpcode(scriptCommand.getScriptCommandId());

		return opcodeSend.buildFrame();
	}

	/**
	 * Delete keyed by script command id alone.
	 */
	public static byte[] delScriptCommand(ScriptCommand scriptCommand) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.DEL_SCRIPT_COMMAND, APP_MODE);

		opcodeSend.setCampoOpcode(scriptCommand.getScriptCommandId());

		return opcodeSend.buildFrame();
	}

	/**
	 * Serial status query with no payload.
	 */
	public static byte[] getStatusSerial() {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.GET_STATUS_SERIAL, APP_MODE);

		return opcodeSend.buildFrame();
	}

	/**
	 * Enabled flag, getFhType, getFhIndex, inactivity and options come first. The partition and
	 * stay masks are binary strings parsed in base 2 and reduced to one byte, so 00000101 becomes
	 * 5. getReservado1 is cast to int to choose the int overload.
	 */
	public static byte[] setArmAutomatic(ArmAutomatic armAutomatic) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.SET_ARM_AUTOMATIC, APP_MODE);

		opcodeSend.setCampoOpcode(armAutomatic.getEnabled());
		opcodeSend.setCampoOpcode(armAutomatic.getFhType());
		opcodeSend.setCampoOpcode(armAutomatic.getFhIndex());
		opcodeSend.setCampoOpcode(armAutomatic.getInactivity());
		opcodeSend.setCampoOpcode(armAutomatic.getOptions());
		opcodeSend.setCampoOpcode((byte)(Integer.parseInt(armAutomatic.getPartitionsMask(), 2) & 0xFF));
		opcodeSend.setCampoOpcode((byte)(Integer.parseInt(armAutomatic.getStayMask(), 2) & 0xFF));
		opcodeSend.setCampoOpcode((int)armAutomatic.getReservado1());
		opcodeSend.setCampoOpcode(armAutomatic.getReservado2());

		return opcodeSend.buildFrame();
	}

	/**
	 * Auto-arm settings query; no fields.
	 */
	public static byte[] getArmAutomatic() {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.GET_ARM_AUTOMATIC, APP_MODE);

		return opcodeSend.buildFrame();
	}

	/**
	 * Firmware serial query with an empty payload.
	 */
	public static byte[] getFirmwareSerial() {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.GET_FIRMWARE_SERIAL, APP_MODE);

		return opcodeSend.buildFrame();
	}


	/**
	 * For each phone in list order, writes an enabled byte, a nine-bit event mask and the phone
	 * number as a string sized 21. The number of phones is not written as a separate field.
	 */
	public static byte[] setSmsConfiguration(SmsConfiguration smsConfiguration) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.SET_SMS_CONFIGURATION, APP_MODE);

		for(SmsPhone smsPhone : smsConfiguration.getPhones()){

			// The mask string is built most significant bit first, so status Ethernet lands in bit
			// 8 and arm in bit 0. A phone with only alarm and arm set gives 000000101, which
			// Long.parseLong reads as 5. Because the value is a long, it goes through the long
			// overload.
			String enabledEvents = "";

			enabledEvents += (smsPhone.isStatusEthernet() ? "1" : "0");
			enabledEvents += (smsPhone.isNotification() ? "1" : "0");
			enabledEvents += (smsPhone.isSensorActivity() ? "1" : "0");
			enabledEvents += (smsPhone.isStatusAC() ? "1" : "0");
			enabledEvents += (smsPhone.isPatrol() ? "1" : "0");
			enabledEvents += (smsPhone.isPanic() ? "1" : "0");
			enabledEvents += (smsPhone.isAlarm() ? "1" : "0");
			enabledEvents += (smsPhone.isDesarm() ? "1" : "0");
			enabledEvents += (smsPhone.isArm() ? "1" : "0");

			opcodeSend.setCampoOpcode((byte)(smsPhone.isEnabled() ? 1 : 0));
			opcodeSend.setCampoOpcode(Long.parseLong(enabledEvents, 2));
			opcodeSend.setCampoString(smsPhone.getPhoneNumber(), 21);

		}

	    return opcodeSend.buildFrame();
	}

	/**
	 * SMS configuration query; no fields.
	 */
	public static byte[] getSmsConfiguration() {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.GET_SMS_CONFIGURATION, APP_MODE);

	    return opcodeSend.buildFrame();
	}

	/**
	 * Each value is cast to int and then to byte, keeping its low eight bits. For example, 200
	 * becomes the byte -56, whose bit pattern 0xC8 reads as 200 when taken unsigned.
	 */
	public static byte[] setTcpTimeout(TcpTimeout tcpTimeout) {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.SET_TCP_TIMEOUT, APP_MODE);

		opcodeSend.setCampoOpcode((byte)(int)tcpTimeout.getControlTimeout());
		opcodeSend.setCampoOpcode((byte)(int)tcpTimeout.getInactivityTimeout());
		opcodeSend.setCampoOpcode((byte)(int)tcpTimeout.getMaxRetransmition());

	    return opcodeSend.buildFrame();
	}

	/**
	 * TCP timeout query with no payload.
	 */
	public static byte[] getTcpTimeout() {

		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(DefineOpcodes32bits.GET_TCP_TIMEOUT, APP_MODE);

	    return opcodeSend.buildFrame();
	}

	/**
	 * Index and count come from the model, followed by five fields per band: start hour, start
	 * minute, end hour, end minute, weekdays. The count field is written as getCount returns it,
	 * whatever number of bands the loop appends.
	 */
	public static byte[] setTimeBandBasic(TimeBandBasic timeBandBasic) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_TIME_BAND_BASIC, APP_MODE);

		op32.setCampoOpcode(timeBandBasic.getIndex());
		op32.setCampoOpcode(timeBandBasic.getCount());

		for(TimeBand timeBand: timeBandBasic.getTimeBands()){

			op32.setCampoOpcode(timeBand.getHourInitial());
			op32.setCampoOpcode(timeBand.getMinuteInitial());
			op32.setCampoOpcode(timeBand.getHourFinal());
			op32.setCampoOpcode(timeBand.getMinuteFinal());
			op32.setCampoOpcode(timeBand.getWeekdays());

		}

		return op32.buildFrame();
	}

	/**
	 * Deletion sends only index and count, with no band data.
	 */
	public static byte[] delTimeBandBasic(TimeBandBasic timeBandBasic) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_TIME_BAND_BASIC, APP_MODE);

		op32.setCampoOpcode(timeBandBasic.getIndex());
		op32.setCampoOpcode(timeBandBasic.getCount());

		return op32.buildFrame();
	}

	/**
	 * Index and count, then each grouped entry through intValue. A null element throws
	 * NullPointerException when unboxed.
	 */
	public static byte[] setTimeBandGrouped(TimeBandGrouped timeBandGrouped) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_TIME_BAND_GROUPED, APP_MODE);

		op32.setCampoOpcode(timeBandGrouped.getIndex());
		op32.setCampoOpcode(timeBandGrouped.getCount());

		for(Integer timeBand: timeBandGrouped.getTimeBands())
			op32.setCampoOpcode(timeBand.intValue());

		return op32.buildFrame();
	}

	/**
	 * Same index-and-count layout as delTimeBandBasic, under the grouped delete opcode.
	 */
	public static byte[] delTimeBandGrouped(TimeBandGrouped timeBandGrouped) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_TIME_BAND_GROUPED, APP_MODE);

		op32.setCampoOpcode(timeBandGrouped.getIndex());
		op32.setCampoOpcode(timeBandGrouped.getCount());

		return op32.buildFrame();
	}

	/**
	 * Each holiday becomes three byte fields: day of month, month of year and year. Every cast to
	 * byte keeps only the low eight bits of its value.
	 */
	public static byte[] setHoliday(Holiday holiday) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_HOLIDAY, APP_MODE);

		op32.setCampoOpcode(holiday.getIndex());
		op32.setCampoOpcode(holiday.getCount());

		for(DateTime dateTime: holiday.getHolidays()){

			op32.setCampoOpcode((byte) dateTime.getDayOfMonth());
			op32.setCampoOpcode((byte) dateTime.getMonthOfYear());
			op32.setCampoOpcode((byte) dateTime.getYear());

		}

		return op32.buildFrame();
	}

	/**
	 * Removes by index and count only.
	 */
	public static byte[] delHoliday(Holiday holiday) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_HOLIDAY, APP_MODE);

		op32.setCampoOpcode(holiday.getIndex());
		op32.setCampoOpcode(holiday.getCount());

		return op32.buildFrame();
	}

	/**
	 * Replaces the shared mode byte for every frame created afterwards. Frames already built keep
	 * the mode they were created with, and builders made with the one-argument constructor never
	 * read it.
	 */
	public static void setAppMode(byte mode) {
		APP_MODE = mode;
	}


	/**
	 * Identifier length, password length, offline timeout and reset timeout, in that order.
	 */
	public static byte[] setKp100(Kp100 kp100) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_KP100, APP_MODE);

		op32.setCampoOpcode(kp100.getLenghtIdentifier());
		op32.setCampoOpcode(kp100.getLenghtPassword());
		op32.setCampoOpcode(kp100.getTimeOutOffline());
		op32.setCampoOpcode(kp100.getTimeOutReset());

		return op32.buildFrame();
	}

	/**
	 * KP100 settings query; no fields.
	 */
	public static byte[] getKp100(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_KP100, APP_MODE);

		return op32.buildFrame();
	}


	/**
	 * The single address byte is the whole payload.
	 */
	public static byte[] resetKp100(byte adressKp100) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.RESET_KP100, APP_MODE);

		op32.setCampoOpcode(adressKp100);

		return op32.buildFrame();
	}

	/**
	 * Built with the one-argument constructor, so APP_MODE is not passed and setAppMode has no
	 * effect on this frame.
	 */
	public static byte[] getVersionPeripheralBoot(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_VERSION_PERIPHERAL_BOOT);

		return op32.buildFrame();
	}

	/**
	 * Peripheral type, firmware version, file size and checksum, in that order.
	 * getSizeBlockAppPeripherals uses the same layout under its own opcode.
	 */
	public static byte[] getSizeBlockBootPeripherals(FirmwarePeripherals firmwarePeripherals){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_SIZE_BLOCK_BOOT_PERIPHERALS, APP_MODE);

		op32.setCampoOpcode(firmwarePeripherals.getTypePeripheral());
		op32.setCampoOpcode(firmwarePeripherals.getVersionFirmware());
		op32.setCampoOpcode(firmwarePeripherals.getSizeFile());
		op32.setCampoOpcode(firmwarePeripherals.getCheckSumfile());

		return op32.buildFrame();
	}

	/**
	 * One block per frame: block index, block size and block data, each as the model holds it.
	 */
	public static byte[] sendBlocksBootPeripherals(FirmwarePeripherals firmwarePeripherals){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SEND_BLOCKS_BOOT_PERIPHERALS, APP_MODE);

		op32.setCampoOpcode(firmwarePeripherals.getBlockIndex());
		op32.setCampoOpcode(firmwarePeripherals.getBlockSize());
		op32.setCampoOpcode(firmwarePeripherals.getBlockData());

		return op32.buildFrame();
	}

	/**
	 * Only the peripheral type is sent.
	 */
	public static byte[] getVersionBootPeripherals(FirmwarePeripherals firmwarePeripherals){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_VERSION_BOOT_PERIPHERALS, APP_MODE);

		op32.setCampoOpcode(firmwarePeripherals.getTypePeripheral());

		return op32.buildFrame();
	}

	/**
	 * Peripheral type, then the address to update.
	 */
	public static byte[] updateVersionBootPeripherals(FirmwarePeripherals firmwarePeripherals){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.UPDATE_VERSION_BOOT_PERIPHERALS, APP_MODE);

		op32.setCampoOpcode(firmwarePeripherals.getTypePeripheral());
		op32.setCampoOpcode(firmwarePeripherals.getAdressPeripheralsUpdate());

		return op32.buildFrame();
	}

	/**
	 * Boot update status query; no payload.
	 */
	public static byte[] getStatusVersionBootPeripherals(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.STATUS_VERSION_BOOT_PERIPHERALS, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Same four-field header as the boot variant, under the app opcode.
	 */
	public static byte[] getSizeBlockAppPeripherals(FirmwarePeripherals firmwarePeripherals){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_SIZE_BLOCK_APP_PERIPHERALS, APP_MODE);

		op32.setCampoOpcode(firmwarePeripherals.getTypePeripheral());
		op32.setCampoOpcode(firmwarePeripherals.getVersionFirmware());
		op32.setCampoOpcode(firmwarePeripherals.getSizeFile());
		op32.setCampoOpcode(firmwarePeripherals.getCheckSumfile());

		return op32.buildFrame();
	}

	/**
	 * Same index, size and data layout as sendBlocksBootPeripherals, under the app opcode.
	 */
	public static byte[] sendBlocksAppPeripherals(FirmwarePeripherals firmwarePeripherals){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SEND_BLOCKS_APP_PERIPHERALS, APP_MODE);

		op32.setCampoOpcode(firmwarePeripherals.getBlockIndex());
		op32.setCampoOpcode(firmwarePeripherals.getBlockSize());
		op32.setCampoOpcode(firmwarePeripherals.getBlockData());

		return op32.buildFrame();
	}

	/**
	 * Only the peripheral type is sent.
	 */
	public static byte[] getVersionAppPeripherals(FirmwarePeripherals firmwarePeripherals){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_VERSION_APP_PERIPHERALS, APP_MODE);

		op32.setCampoOpcode(firmwarePeripherals.getTypePeripheral());

		return op32.buildFrame();
	}

	/**
	 * Peripheral type followed by the update address, as in the boot variant.
	 */
	public static byte[] updateVersionAppPeripherals(FirmwarePeripherals firmwarePeripherals){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.UPDATE_VERSION_APP_PERIPHERALS, APP_MODE);

		op32.setCampoOpcode(firmwarePeripherals.getTypePeripheral());
		op32.setCampoOpcode(firmwarePeripherals.getAdressPeripheralsUpdate());

		return op32.buildFrame();
	}

	/**
	 * App update status query with no fields.
	 */
	public static byte[] getStatusVersionAppPeripherals(){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.STATUS_VERSION_APP_PERIPHERALS, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Peripheral type, file type, initial position and block size, in that order.
	 */
	public static byte[] getFileFirmwarePeripheral(FirmwarePeripherals firmwarePeripherals){

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_FILE_FIRMWARE_PERIPHERALS, APP_MODE);

		op32.setCampoOpcode(firmwarePeripherals.getTypePeripheral());
		op32.setCampoOpcode(firmwarePeripherals.getTypeFile());
		op32.setCampoOpcode(firmwarePeripherals.getPositionInitial());
		op32.setCampoOpcode(firmwarePeripherals.getSizeBlock());

		return op32.buildFrame();
	}

	/**
	 * Two groups of five fields each (index, input mask, input state, delay, output delay) for
	 * entries 0 and 1. These are followed by getTypeFh, getIndexFh and the discard-link-fail
	 * value.
	 */
	public static byte[] setSnmIntertravamento(SnmIntertravamento snmIntertravamento) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_SNM_INTERLOCK, APP_MODE);

		op32.setCampoOpcode(snmIntertravamento.getIndex0());
		op32.setCampoOpcode(snmIntertravamento.getMaskInput0());
		op32.setCampoOpcode(snmIntertravamento.getStateInput0());
		op32.setCampoOpcode(snmIntertravamento.getDelay0());
		op32.setCampoOpcode(snmIntertravamento.getOutputDelay0());
		op32.setCampoOpcode(snmIntertravamento.getIndex1());
		op32.setCampoOpcode(snmIntertravamento.getMaskInput1());
		op32.setCampoOpcode(snmIntertravamento.getStateInput1());
		op32.setCampoOpcode(snmIntertravamento.getDelay1());
		op32.setCampoOpcode(snmIntertravamento.getOutputDelay1());
		op32.setCampoOpcode(snmIntertravamento.getTypeFh());
		op32.setCampoOpcode(snmIntertravamento.getIndexFh());
		op32.setCampoOpcode(snmIntertravamento.getDiscardLinkFail());

		return op32.buildFrame();
	}

	/**
	 * Interlock configuration query with an empty payload.
	 */
	public static byte[] getSnmIntertravamento() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_SNM_INTERLOCK, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * The boolean from isEnabled is handed straight to setCampoOpcode as the only field.
	 */
	public static byte[] setSnmIntertravamentoHabilitado(SnmIntertravamento snmIntertravamento) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_SNM_INTERLOCK_ENABLED, APP_MODE);

		op32.setCampoOpcode(snmIntertravamento.isEnabled());

		return op32.buildFrame();
	}

	/**
	 * Query with no fields.
	 */
	public static byte[] getSnmIntertravamentoHabilitado() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_SNM_INTERLOCK_ENABLED, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * The single enabled value is the whole payload.
	 */
	public static byte[] setAutomationEnabled(Automation automation) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_AUTOMATION_ENABLED, APP_MODE);

		op32.setCampoOpcode(automation.getEnabled());

		return op32.buildFrame();
	}

	/**
	 * Automation enabled query; no fields.
	 */
	public static byte[] getAutomationEnabled() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_AUTOMATION_ENABLED, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * The arm delay is cast to byte and leads the frame. Address, then output and pulse values for
	 * on and off, follow.
	 */
	public static byte[] setAutomationConfig(Automation automation) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_AUTOMATION_CONFIG, APP_MODE);

		op32.setCampoOpcode((byte)automation.getDelayArme());
		op32.setCampoOpcode(automation.getAdress());
		op32.setCampoOpcode(automation.getOutput_on());
		op32.setCampoOpcode(automation.getPulse_on());
		op32.setCampoOpcode(automation.getOutput_off());
		op32.setCampoOpcode(automation.getPulse_off());

		return op32.buildFrame();
	}

	/**
	 * Automation configuration query with no payload.
	 */
	public static byte[] getAutomationConfig() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_AUTOMATION_CONFIG, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Sends the single act value from the model.
	 */
	public static byte[] actAutomation(Automation automation) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.ACT_AUTOMATION, APP_MODE);

		op32.setCampoOpcode(automation.getAct());

		return op32.buildFrame();
	}


	/**
	 * Address, type, total time, two semi-cycle times and the flash storage value, in that order.
	 */
	public static byte[] setActOutput(Output output) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_ACT_OUTPUTS, APP_MODE);

		op32.setCampoOpcode(output.getAdress());
		op32.setCampoOpcode(output.getType());
		op32.setCampoOpcode(output.getTotalTime());
		op32.setCampoOpcode(output.getTimeSemiCycle1());
		op32.setCampoOpcode(output.getTimeSemiCycle2());
		op32.setCampoOpcode(output.getMemoryInFlash());

		return op32.buildFrame();
	}

	/**
	 * Outputs query; no fields.
	 */
	public static byte[] getActOutputs() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_ACT_OUTPUTS, APP_MODE);

		return op32.buildFrame();
	}

	/**
	 * Built without APP_MODE. User id and the in and out minute values come first. Then five slots
	 * of seven fields are written, reading index i of each array in turn, so all seven arrays need
	 * at least five elements or ArrayIndexOutOfBoundsException is thrown.
	 */
	public static byte[] setTmrGroup(Tmr tmr) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_TMR_GROUP);

		op32.setCampoOpcode(tmr.getUserId());

		op32.setCampoOpcode(tmr.getMinIn());
		op32.setCampoOpcode(tmr.getMinOut());

		for(int i = 0; i < 5; i++){

			op32.setCampoOpcode(tmr.getIdsTmr()[i]);
			op32.setCampoOpcode(tmr.getFhTypeIn()[i]);
			op32.setCampoOpcode(tmr.getFhIdxIn()[i]);
			op32.setCampoOpcode(tmr.getFhTypeOut()[i]);
			op32.setCampoOpcode(tmr.getFhIdxOut()[i]);
			op32.setCampoOpcode(tmr.getTecIn()[i]);
			op32.setCampoOpcode(tmr.getTecOut()[i]);

		}

		return op32.buildFrame();
	}

	/**
	 * Only the user id is sent, and the builder omits APP_MODE as setTmrGroup does.
	 */
	public static byte[] getTmrGroup(Tmr tmr) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_TMR_GROUP);

		op32.setCampoOpcode(tmr.getUserId());

		return op32.buildFrame();
	}

	/**
	 * Delete keyed by user id, again built without APP_MODE.
	 */
	public static byte[] delTmrGroup(Tmr tmr) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_TMR_GROUP);

		op32.setCampoOpcode(tmr.getUserId());

		return op32.buildFrame();
	}

}
