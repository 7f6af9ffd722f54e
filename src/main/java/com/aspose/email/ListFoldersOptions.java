package com.aspose.email;

import com.aspose.email.system.Enum;

/**
*
* List folders call modes.
*/
public final class ListFoldersOptions extends Enum
{
	/**
	 * 
	 * Do not pass any parameters in the LSUB/LIST command when enumerating server's folders.
	*/
	public final static int None = 0;
	/**
	 * 
	 * List only subscribed folders when enumerating server's folders.
	*/
	public final static int Subscribed = 1;
	/**
	 * Indicate that client is prepared to accept flags ('\non-existent'), 
	 *  and folder name attributes like '\marked' from the server.
	*/
	public final static int Remote = 2;
	/**
	 * Indicate that client is requesting flags ('\non-existent') and folder name
	 *attributes like '\marked' in addition to all standard selection options.
	*/
	public final static int RecursiveMatch = 4;

	static
	{
		Enum.register(new FlaggedEnum(ListFoldersOptions.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
			}
		});
	}
	private ListFoldersOptions() {}
}
