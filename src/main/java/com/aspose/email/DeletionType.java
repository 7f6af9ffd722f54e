package com.aspose.email;

/**
 
 Specifies types deletion allowed for calendar items.

*/
public final class DeletionType extends com.aspose.email.system.Enum
{
	/**
	 
	 If FolderExists it specifies moving the item to the Deleted Items folder if it exists and delete it permanently otherwise.

	*/
	public static final int Default = 0;
	/**
	 
	 Specifies moving the item to the Deleted Items Folder.

	*/
	public static final int MoveToDeletedItems = 1;
	/**
	 
	 Specifies permanently deleting the item.

	*/
	public static final int Permanently = 2;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DeletionType.class, Integer.class)
		{{
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
		}});
	}

	private DeletionType()
	{
	}
}
