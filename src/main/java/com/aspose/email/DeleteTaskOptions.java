/*
 * Deprecated options for deleting tasks, registered as a flag enum so values combine bitwise; None
 * is 0 and DeletePermanently is 1.
 */
package com.aspose.email;

/**
 * 
 * Delete options used while deleting tasks
 *
 */
@Deprecated
public final class DeleteTaskOptions extends com.aspose.email.system.Enum
{
	public static final int None = 0;
	public static final int DeletePermanently = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(DeleteTaskOptions.class, Integer.class)
		{{
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
		}});
	}

	private DeleteTaskOptions()
	{
	}
}
