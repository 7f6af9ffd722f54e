package com.aspose.email;

import com.aspose.email.system.Enum;

/**
*
* Intended Status in the Microsoft Outlook meeting.
*/

public final class MSIntendedStatus extends Enum
{
	/**
	 * 
	 * Not defined.
	*/
	public final static int NotDefined = -1;
	/**
	 * 
	 * The Microsoft Outlook should show a "Free".
	*/
	public final static int Free = 0;
	/**
	 * 
	 * The Microsoft Outlook should show a "Tentative".
	*/
	public final static int Tentative = 1;
	/**
	 * 
	 * The Microsoft Outlook should show a "Busy".
	*/
	public final static int Busy = 2;
	/**
	 * 
	 * The Microsoft Outlook should show a "Out of office".
	*/
	public final static int Oof = 3;

	static
	{
		Enum.register(new SimpleEnum(MSIntendedStatus.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), -1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
			}
		});
	}
	private MSIntendedStatus() {}
}
