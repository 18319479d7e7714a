/*
 * Holds what opcode 78 prints on the display: a timeout byte, an options byte and three lines of
 * text, all stored unchecked.
 */
package br.com.obvidex.commboxdrivermanager.model;

/**
 * Texto impresso no display por um tempo (opcode 78).
 */
public class DisplayPrintString extends Model {
	/**
	 * This field is a byte, so values above 127 are stored as negative numbers.
	 */
	protected byte timeOut;
	protected byte options;
	/**
	 * Null lines stay null; nothing here fills in a default.
	 */
	protected String line1;
	protected String line2;
	protected String line3;

	public byte getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(byte timeOut) {
		this.timeOut = timeOut;
	}

	public byte getOptions() {
		return options;
	}

	public void setOptions(byte options) {
		this.options = options;
	}

	public String getLine1() {
		return line1;
	}

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	public String getLine2() {
		return line2;
	}

	public void setLine2(String line2) {
		this.line2 = line2;
	}

	public String getLine3() {
		return line3;
	}

	public void setLine3(String line3) {
		this.line3 = line3;
	}
}
