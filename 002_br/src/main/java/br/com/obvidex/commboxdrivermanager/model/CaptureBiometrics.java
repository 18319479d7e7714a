/*
 * Request parameters for a biometric capture. A new instance starts as COMMAND_START on port 1,
 * with reference 1 and timeout 0x0A (10). COMMAND_POOLING (0x02) is the only other command value
 * defined.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class CaptureBiometrics extends Model {
	
	public static final byte COMMAND_START = 0x01;
	public static final byte COMMAND_POOLING = 0x02;
	
	/**
	 * Any byte is accepted here, not only the two constants above.
	 */
	protected byte command = COMMAND_START;
	protected byte reference = 0x01;
	protected byte timeout = 0x0A;
	protected byte port = 0x01;
	
	public byte getCommand() {
		return command;
	}
	
	public void setCommand(byte command) {
		this.command = command;
	}
	
	public byte getPort() {
		return port;
	}
	
	public void setPort(byte port) {
		this.port = port;
	}
	
	public byte getReference() {
		return reference;
	}
	
	public void setReference(byte reference) {
		this.reference = reference;
	}

	public byte getTimeout() {
		return timeout;
	}

	public void setTimeout(byte timeout) {
		this.timeout = timeout;
	}

}
