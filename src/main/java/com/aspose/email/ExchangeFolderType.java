package com.aspose.email;

/**
 * Defines the folder types in Microsoft Exchange 
 */
@SuppressWarnings("ALL")
public final class ExchangeFolderType  extends com.aspose.email.system.Enum{
    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(ExchangeFolderType.class, Integer.class) {
            {
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), 7L);
            }
        });
    }

    private ExchangeFolderType() {}

	/**
         The folder type is undefined.
        
	 */
	public static final int Undefined = 0;
	/**
         The folder contains appointment items.
        
	 */
	public static final int Appointment = 1;
	/**
         The folder contains contact items.
        
	 */
	public static final int Contact = 2;
	/**
         The folder contains task items.
        
	 */
	public static final int Task = 3;
	/**
         The folder contains note items.
        
	 */
	public static final int Note = 4;
	/**
         The folder contains sticky note items.
        
	 */
	public static final int StickyNote = 5;
	/**
         The folder contains journal items.
        
	 */
	public static final int Journal = 6;
	/**
         The folder is IMAP folder.
        
	 */
	public static final int Imap = 7;
}
