/*
 * Integer constants for meeting busy states. The static block registers them with the Enum
 * registry when the class loads, so values can be mapped to names.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
*
* Busy Status in the Microsoft Outlook meeting.
*/

public final class MSBusyStatus extends Enum
{
	/**
	 * 
	 *Not defined.
	*/
	public final static int NotDefined = -1;
	/**
	 * 
	 *Free.
	*/
	public final static int Free = 0;
	/**
	 * 
	 *Tentative.
	*/
	public final static int Tentative = 1;
	/**
	 * 
	 *Busy.
	*/
	public final static int Busy = 2;
	/**
	 * 
	 *Out of office.
	*/
	public final static int Oof = 3;

	static
	{
		Enum.register(new SimpleEnum(MSBusyStatus.class, Integer.class)
		{
			{
				// Each value here matches one public int field above, from -1 to 3; a new field
				// needs a matching entry.
				addConstant(ResourceStringDecoder.decode(new byte[]{}), -1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
			}
		});
	}
	private MSBusyStatus() {}
}
