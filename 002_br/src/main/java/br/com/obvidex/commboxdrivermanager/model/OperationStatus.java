/*
 * Carries one byte status value; the setter stores any byte without a check.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class OperationStatus
{
	private byte statusMode;

	public byte getStatusMode()
	{
		return statusMode;
	}

	public void setStatusMode(byte statusMode)
	{
		this.statusMode = statusMode;
	}
}
