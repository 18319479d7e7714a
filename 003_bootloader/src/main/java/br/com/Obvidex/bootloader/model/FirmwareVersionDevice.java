/*
 * Wraps one byte array, and its getter and setter hand over the same array reference.
 */
package br.com.Obvidex.bootloader.model;

public class FirmwareVersionDevice {
	private byte[] firmwareDevices;

	public byte[] getFirmwareDevices() {
		return firmwareDevices;
	}

	public void setFirmwareDevices(byte[] firmwareDevices) {
		this.firmwareDevices = firmwareDevices;
	}
}
