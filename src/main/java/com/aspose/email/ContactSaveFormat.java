package com.aspose.email;

/** 
 <p>This enum represents all possible formats of contacts for the Contact class save methods.
 Specified value is used in Contact.save(java.io.OutputStream, int).</p>
*/
public final class ContactSaveFormat extends com.aspose.email.system.Enum
{
	/** 
	 Save to vcard.
	 This value is default, so if not specified, vcard format will be used.
	 To configure the save options, use the Contact.save(java.io.OutputStream, ContactSaveOptions) method.
	*/
	public static final int VCard = 0;
	/** 
	 Save to WebDav contact format.
	 To configure the save options, use the Contact.save(java.io.OutputStream, ContactSaveOptions) method.
	*/
	public static final int WebDav = 1;
	/** 
	 Save to MSG format.
	 To configure the save options, use the Contact.save(java.io.OutputStream, ContactSaveOptions) method.
	*/
	public static final int Msg = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ContactSaveFormat.class, Integer.class)
		{
			{
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
			}
		});
	}

	private ContactSaveFormat()
	{
	}
}
