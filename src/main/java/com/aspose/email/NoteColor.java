package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Specifies the color displayed for the note.
*/
public final class NoteColor extends Enum
{
	/** 
	 The blue note.
	*/
	public static final int Blue = 0;
	/** 
	 The green note.
	*/
	public static final int Green = 1;
	/** 
	 The pink note.
	*/
	public static final int Pink = 2;
	/** 
	 The yellow note.
	*/
	public static final int Yellow = 3;
	/** 
	 The white note.
	*/
	public static final int White = 4;

	static
	{
		Enum.register(new Enum.SimpleEnum(NoteColor.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Blue);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Green);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Pink);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Yellow);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), White);
			}
		});
	}

	private NoteColor()
	{
	}
}
