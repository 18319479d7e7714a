/*
 * Unpacks and repacks a 32-bit debug word: setFlags splits a long into an 8-bit mode, eleven
 * reserved bits and thirteen one-bit flags, and getFlags rebuilds the word from those fields. Both
 * methods work on a 32-character binary string whose character 0 is the most significant bit, so
 * their index ranges must stay in step. The setters let a caller change a single flag before
 * calling getFlags.
 */
package br.com.obvidex.commboxdrivermanager.model;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class DebugConfiguration {	

	/**
	 * mode holds the top 8 bits, so values 128-255 appear here as negative bytes.
	 */
	private byte mode;
	/**
	 * Eleven slots, one for each reserved bit 8-18. getReserved returns this same array, so edits
	 * to it show up in the next getFlags.
	 */
	private byte [] reserved = new byte[11];
	private byte tasks;
	private byte keepAlive;
	private byte power;
	private byte polling;
	private byte appIO;
	private byte hwTests;
	private byte appREP;
	private byte appAccess;
	private byte appAlarm;
	private byte rs485;
	private byte database;
	private byte ethernet;
	private byte tcpIp;
	
	// 32-bit layout, most significant first: bits 0-7 mode, 8-18 reserved, 19-31 one flag each
	public void setFlags(long number){
		// Long.toBinaryString drops leading zeros, and the fixed indexes below read positions
		// 0-31, so the input is expected to fit in 32 bits.
		String binaryNumber = Long.toBinaryString(number);		
		binaryNumber = OpcodeUtility.zeros(binaryNumber, 32);		
		int j=0;
		String modeString="";
		
		// The first eight characters are parsed in base 2; a top byte of 0x03 gives "00000011" and
		// mode 3.
		for (int i = 0; i<8; i++) {
			modeString +=	
				binaryNumber.charAt(i) == '1' ?  1:0;
		}
		mode = (byte) Integer.parseInt(modeString, 2);
		
		// Bits 8-18 fill reserved[0..10] with 0 or 1, which covers the 11 slots exactly.
		for (int i = 8; i <= 18; i++) {
			reserved[j] = 
				binaryNumber.charAt(i) == '1' ? (byte)1:0;
			j++;
		}
		
		// Bit 19 sets tasks, and each later position sets the next flag, ending with tcpIp at bit
		// 31; an input of 1 sets only tcpIp.
		tasks = 	binaryNumber.charAt(19) == '1' ? (byte)1:0;
		keepAlive = binaryNumber.charAt(20) == '1' ? (byte)1:0;
		power = 	binaryNumber.charAt(21) == '1' ? (byte)1:0;
		polling = 	binaryNumber.charAt(22) == '1' ? (byte)1:0;
		appIO =	binaryNumber.charAt(23) == '1' ? (byte)1:0;
		hwTests =	binaryNumber.charAt(24) == '1' ? (byte)1:0;
		appREP = 	binaryNumber.charAt(25) == '1' ? (byte)1:0;
		appAccess = binaryNumber.charAt(26) == '1' ? (byte)1:0;
		appAlarm = 	binaryNumber.charAt(27) == '1' ? (byte)1:0;
		rs485 = 	binaryNumber.charAt(28) == '1' ? (byte)1:0;
		database =	binaryNumber.charAt(29) == '1' ? (byte)1:0;
		ethernet = binaryNumber.charAt(30) == '1' ? (byte)1:0;
		tcpIp = binaryNumber.charAt(31) == '1' ? (byte)1:0;
		
	}
	
	/**
	 * Builds the string in the same bit order setFlags reads, so setFlags(x) followed by
	 * getFlags() gives back x for a 32-bit x.
	 */
	public long getFlags(){
		// The & 0xFF undoes sign extension, so a mode of (byte)-1 is written as "11111111" rather
		// than 32 ones.
		String dados = OpcodeUtility.zeros(Integer.toBinaryString(mode & 0xFF), 8);
		
		for (int i = 8; i <= 18; i++) {
			// Only an element equal to 1 writes a '1', so a value such as 2 packs as 0. The array
			// must hold at least 11 elements.
			dados += reserved[i - 8]==1?1:0;
		}
		
		// Flags follow the same rule: only 1 counts as set, and 2 or -1 packs as 0.
		dados += (tasks==1?'1':'0');
		dados += (keepAlive==1?'1':'0');
		dados += (power==1?'1':'0');
		dados += (polling==1?'1':'0');
		dados += (appIO==1?'1':'0');
		dados += (hwTests==1?'1':'0');
		dados += (appREP==1?'1':'0');
		dados += (appAccess==1?'1':'0');
		dados += (appAlarm==1?'1':'0');
		dados += (rs485==1?'1':'0');
		dados += (database==1?'1':'0');
		dados += (ethernet==1?'1':'0');
		dados += (tcpIp==1?'1':'0');
		
		// Parsing the 32 digits into a long keeps the value unsigned, so setting bit 0 gives a
		// result above Integer.MAX_VALUE instead of a negative number.
		return Long.parseLong(dados, 2);
	}
	
	public byte getAppAccess() {
		return appAccess;
	}
	public void setAppAccess(byte appAccess) { 
		this.appAccess = appAccess;
	}
	public byte getAppAlarm() {
		return appAlarm;
	}
	public void setAppAlarm(byte appAlarm) {
		this.appAlarm = appAlarm;
	}
	public byte getAppIO() {
		return appIO;
	}
	public void setAppIO(byte appIO) {
		this.appIO = appIO;
	}
	public byte getAppREP() {
		return appREP;
	}
	public void setAppREP(byte appREP) {
		this.appREP = appREP;
	}
	public byte getDatabase() {
		return database;
	}
	public void setDatabase(byte database) {
		this.database = database;
	}
	public byte getEthernet() {
		return ethernet;
	}
	public void setEthernet(byte ethernet) {
		this.ethernet = ethernet;
	}
	public byte getHwTests() {
		return hwTests;
	}
	public void setHwTests(byte hwTests) {
		this.hwTests = hwTests;
	}
	public byte getKeepAlive() {
		return keepAlive;
	}
	public void setKeepAlive(byte keepAlive) {
		this.keepAlive = keepAlive;
	}
	public byte getMode() {
		return mode;
	}
	public void setMode(byte mode) {
		this.mode = mode;
	}
	public byte getPolling() {
		return polling;
	}
	public void setPolling(byte polling) {
		this.polling = polling;
	}
	public byte getPower() {
		return power;
	}
	public void setPower(byte power) {
		this.power = power;
	}
	public byte[] getReserved() {
		return reserved;
	}
	/**
	 * The new array replaces the one setFlags writes into and must have at least 11 elements for
	 * getFlags.
	 */
	public void setReserved(byte[] reserved) {
		this.reserved = reserved;
	}
	public byte getRs485() {
		return rs485;
	}
	public void setRs485(byte rs485) {
		this.rs485 = rs485;
	}
	public byte getTasks() {
		return tasks;
	}
	public void setTasks(byte tasks) {
		this.tasks = tasks;
	}
	public byte getTcpIp() {
		return tcpIp;
	}
	public void setTcpIp(byte tcpIp) {
		this.tcpIp = tcpIp;
	}
}
