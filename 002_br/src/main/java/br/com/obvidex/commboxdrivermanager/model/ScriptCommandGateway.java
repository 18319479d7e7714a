/*
 * Adds a four-byte address to a ScriptCommand and renders it as dotted decimal text.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class ScriptCommandGateway extends ScriptCommand
{
	private static final long serialVersionUID = 1L;
	protected byte[] ipAddress = new byte[4];
	
	public byte[] getIpAddress()
	{
		return ipAddress;
	}
	public void setIpAddress(byte[] ipAddress)
	{
		this.ipAddress = ipAddress;
	}
	
	public String getIpAddressText()
	{
		// Each & 0xFF lifts a signed byte into 0 to 255, so -64 prints as 192. The array needs at
		// least four elements.
		return String.valueOf(ipAddress[0] & 0xFF) + "." + String.valueOf(ipAddress[1] & 0xFF) + "." + String.valueOf(ipAddress[2] & 0xFF) + "." + String.valueOf(ipAddress[3] & 0xFF);
	}
	
}
