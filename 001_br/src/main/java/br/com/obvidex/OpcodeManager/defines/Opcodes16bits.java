/*
 * Holds the integer command codes of the 16-bit frame format as public constants, with no state
 * and no methods. Because they are static final int values set from literals, Java copies them
 * into any class that reads them at compile time, so changing a value means recompiling those
 * callers too. Several numbers also appear in Opcodes32bits with other meanings, such as 0x1F here
 * and ALARM_EVENT there, so a code only has a meaning once the frame format is known.
 */
package br.com.obvidex.OpcodeManager.defines;

public class Opcodes16bits {
	
	/**
	 * Codes are not contiguous: 0x0005, 0x000C and 0x000D, among others, have no constant, and no
	 * two constants in this class share a value.
	 */
	public static final int ACTING_OUTPUTS = 0x0001;  
	public static final int UPLOAD_OUTPUTS = 0x0002;
	public static final int DOWNLOAD_DRIVER = 0x0003;
	public static final int UPLOAD_DRIVER   = 0x0004;
	public static final int UPLOAD_STATUS = 0x0006;
	public static final int UPLOAD_CARD = 0x0007;
	public static final int DOWNLOAD_FHB = 0x0008;
	public static final int UPLOAD_FHB = 0x0009;
	public static final int DOWNLOAD_FHA = 0x000A;
	public static final int UPLOAD_FHA = 0x000B;
	public static final int GET_TEMPLATE = 0x000E;
	public static final int DOWNLOAD_INTERLOCKING = 0x0013;
	public static final int UPLOAD_INTERLOCKING = 0x0014;
	public static final int DOWNLOAD_APB = 0x0015;
	public static final int DOWNLOAD_TCPIP = 0x0018;
	public static final int UPLOAD_TCPIP = 0x0019;
	public static final int BOOTLOADER = 0x001A;
	public static final int UPLOAD_EVENT = 0x001E;
	public static final int EVENT_IO = 0x001F;
	public static final int DOWNLOAD_PROPERTY = 0x0020;
	public static final int DOWNLOAD_SOCKET = 0x0021;
	public static final int DOWNLOAD_RTC = 0x0022;
	public static final int UPLOAD_RTC = 0x0023;
	public static final int DOWNLOAD_UNLOCKED_DOOR = 0x0024;
	public static final int DOWNLOAD_LOCKED_DOOR = 0x0025;
	public static final int DOWNLOAD_DEFAULT_DOOR = 0x0026;
	public static final int CLEAR_MEMORY = 0x0027;
	public static final int UPLOAD_FIRMWARE = 0x0028;
	public static final int RESET = 0x0029;
	public static final int REQUISICAO_APB = 0x002A;
	
    /**
     * A second run starts at 0x0032, after a gap from 0x002B to 0x0031.
     */
    public static final int DOWNLOAD_USER = 0x0032;
	public static final int UPLOAD_USER   = 0x0033;
	public static final int DOWNLOAD_USER_TEMPLATE = 0x0034;
	public static final int UPLOAD_USER_TEMPLATE = 0x0035;
	public static final int DELETE_USER = 0x0038;
	public static final int DELETE_TEMPLATE = 0x0039;
	public static final int DOWNLOAD_FERIADO = 0x003A;
	public static final int UPLOAD_FERIADO = 0x003B;
	public static final int DOWNLOAD_PAMT = 0x003C;
	public static final int UPLOAD_PAMT = 0x003D;
	public static final int DOWNLOAD_MEMO = 0x003E;
	public static final int UPLOAD_MEMO = 0x003F;
	public static final int DOWNLOAD_ASSISTED = 0x0040;
	public static final int UPLOAD_ASSISTED = 0x0041;
	public static final int DOWNLOAD_PERMISSION = 0x0042;
	public static final int DOWNLOAD_REJECTION = 0x0043;
	public static final int UPLOAD_USER_PRESENT = 0x0044;
	public static final int UPLOAD_LOCK_MODE   = 0x0045;
	public static final int DOWNLOAD_VALIDATION = 0x0046;
	public static final int UPLOAD_VALIDATION   = 0x0047;
	
	/**
	 * These two are written in decimal; 6000 is 0x1770, well above the hex codes but still within
	 * two bytes.
	 */
	public static final int UPLOAD_LOG = 6000;
	public static final int UPLOAD_MEMORY = 6001;
}
