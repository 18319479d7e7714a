/*
 * Holds a single byte value, stored by its setter with no range check.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class OperationMode
{
	private byte OfflineMode;

	public byte getOfflineMode()
	{
		return OfflineMode;
	}

	public void setOfflineMode(byte offlineMode)
	{
		OfflineMode = offlineMode;
	}
}
