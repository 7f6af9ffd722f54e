package com.aspose.email;

import com.aspose.email.system.Enum;

/**
*
* List folders result options.
*/
public final class ListFoldersReturnOptions extends Enum
{
	/**
	 * 
	 * Neither LIST flag can be specified with this call. This is the default option. 
	*/
	public final static int None = 0;
	/**
	 * 
	 * IMAP - Sends the LIST response only for matching folders which are 
	 * subscribed to active ones.
	*/
	public final static int Subscribed = 1;
	/**
	 * 
	 * IMAP - Requests delivery of CHILDINFO for each returned folder that has a child 
	 * folder that matches the selection critera of the specified FolderListType.
	*/
	public final static int Children = 2;

	static
	{
		Enum.register(new FlaggedEnum(ListFoldersReturnOptions.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
			}
		});
	}
	private ListFoldersReturnOptions() {}
}
