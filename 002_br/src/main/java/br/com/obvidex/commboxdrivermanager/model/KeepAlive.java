/*
 * Keeps four per-host on/off bytes and a timeout, and packs the hosts to and from one flags
 * number. setFlags and getFlags use the same layout, with host1 as the lowest bit and host4 as the
 * fourth.
 */
package br.com.obvidex.commboxdrivermanager.model;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

/**
 * Modelo para Keealive
 * 
 *
 */
public class KeepAlive {
	
	/** host1 */
	private byte host1;
	
	/** host2 */
	private byte host2;
	
	/** host3 */
	private byte host3;
	
	/** host4 */
	private byte host4;
	
	/** time out */
	private long timeOut;

	/**
	 * The last character of the padded binary string is read as host1, and earlier ones as host2
	 * to host4. Bits above the fourth are dropped.
	 */
	public void setFlags(long number) {
		String binaryNumber = Long.toBinaryString(number);
		binaryNumber = OpcodeUtility.zeros(binaryNumber, 32);
		
		if (binaryNumber.charAt(31) == '1')
			this.host1 = (byte) 1;
		else
			this.host1 = 0;
		
		if (binaryNumber.charAt(30) == '1')
			this.host2 = (byte) 1;
		else
			this.host2 = 0;
		
		if (binaryNumber.charAt(29) == '1')
			this.host3 = (byte) 1;
		else
			this.host3 = 0;
		
		if (binaryNumber.charAt(28) == '1')
			this.host4 = (byte) 1;
		else
			this.host4 = 0;
	}

	public long getFlags() {
		String dados="";
				
		// Digits run from host4 down to host1. Any host value other than 1 counts as '0', so
		// host1=1 and host3=1 give 0101, which parses as 5.
		dados+=(host4 == 1? '1' : '0');
		dados+=(host3 == 1? '1' : '0');
		dados+=(host2 == 1? '1' : '0');
		dados+=(host1 == 1? '1' : '0');
		
		String teste=OpcodeUtility.zeros(dados, 32);
		System.out.println("teste "+teste);
		return Long.parseLong(teste, 2);
	}

	/**
	 * @return Retorna host1
	 */
	public byte getHost1() {
		return host1;
	}

	/**
	 * Seta host1
	 * 
	 * @param host1
	 */
	public void setHost1(byte host1) {
		this.host1 = host1;
	}

	/**
	 * @return Retorna host2
	 */
	public byte getHost2() {
		return host2;
	}

	/**
	 * Seta host2
	 * 
	 * @param host2
	 */
	public void setHost2(byte host2) {
		this.host2 = host2;
	}

	/**
	 * @return Retorna host3
	 */
	public byte getHost3() {
		return host3;
	}

	/**
	 * Seta host3
	 * 
	 * @param host3
	 */
	public void setHost3(byte host3) {
		this.host3 = host3;
	}

	public byte getHost4() {
		return host4;
	}

	public void setHost4(byte host4) {
		this.host4 = host4;
	}

	public long getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(long timeOut) {
		this.timeOut = timeOut;
	}
}
