/*
 * Builds a one-line text dump, for any subclass, of the runtime class's simple name followed by
 * name and value pairs, e.g. { Model: Rtc, day: 5, mon: 3 }.
 */
package br.com.obvidex.commboxdrivermanager.model;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Model
{
	@Override
	public String toString()
	{
		StringBuilder output = new StringBuilder();
		
		output.append("{ Model: ").append(this.getClass().getSimpleName());
		
		// getDeclaredFields sees only fields declared in the runtime class itself, not inherited
		// ones, and gives them in no guaranteed order.
		for (Field field : this.getClass().getDeclaredFields())
		{
			// Only protected fields are listed, so private and public fields never appear.
			if (Modifier.isProtected(field.getModifiers()))
			{
				try
				{
					// Array elements print one by one; byte values print signed, so 0xC8 shows as
					// -56.
					if (field.getType().isArray())
					{
						Object object = field.get(this);
						
						output.append(", ").append(field.getName()).append(": ");
						
						output.append("[");
						
						int length = Array.getLength(object);
						
						for (int i = 0; i < length; i++)
						{
							if (i == 0)
							{
								output.append(Array.get(object, i));
							}
							else
							{
								output.append(", ").append(Array.get(object, i));
							}
						}
						
						output.append("]");
					}
					else
					{
						output.append(", ").append(field.getName()).append(": ").append(field.get(this));
					}
				}
				catch (Exception e)
				{
					// A field that fails to read prints as null instead of stopping the dump.
					output.append(", ").append(field.getName()).append(": ").append("null");
				}
			}
		}
		
		output.append(" }");
		
		return output.toString();
	}
}
