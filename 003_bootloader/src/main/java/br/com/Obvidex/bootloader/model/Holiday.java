/*
 * Plain holder for an index, a count and three byte arrays, read and written through accessors
 * with no validation.
 */
package br.com.Obvidex.bootloader.model;

public class Holiday{
	private int index;
	private int numberRegOp;
	private byte[] day;
	private byte[] mon;
	private byte[] yea;
	public int getNumberRegOp() {
		return numberRegOp;
	}
	public void setNumberRegOp(int numberRegOp) {
		this.numberRegOp = numberRegOp;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public byte[] getDay() {
		return day;
	}
	/**
	 * The day, mon and yea arrays are stored by reference, and nothing checks that their lengths
	 * match.
	 */
	public void setDay(byte[] day) {
		this.day = day;
	}
	public byte[] getMon() {
		return mon;
	}
	public void setMon(byte[] mon) {
		this.mon = mon;
	}
	public byte[] getYea() {
		return yea;
	}
	public void setYea(byte[] yea) {
		this.yea = yea;
	}
	
	
}
