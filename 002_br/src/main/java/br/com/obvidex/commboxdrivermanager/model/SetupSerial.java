/*
 * Holds a byte array of devices, null until set and kept by reference.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class SetupSerial
{
	private byte[] devices;
	
	public byte[] getDevices()
	{
		return devices;
	}

	public void setDevices(byte[] devices)
	{
		this.devices = devices;
	}
}
