/*
 * Holds SmsPhone entries in a list that is empty at construction. Model's toString prints the
 * list, which dumps each phone in turn.
 */
package br.com.obvidex.commboxdrivermanager.model;

import java.util.ArrayList;

public class SmsConfiguration extends Model
{
	protected ArrayList<SmsPhone> phones;
	
	public SmsConfiguration()
	{
		phones = new ArrayList<SmsPhone>();
	}
	
	public ArrayList<SmsPhone> getPhones()
	{
		return phones;
	}
	
	public void setPhones(ArrayList<SmsPhone> phones)
	{
		this.phones = phones;
	}
	
}
