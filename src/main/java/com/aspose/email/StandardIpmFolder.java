/*
 * Int constants numbering the standard personal folders from Inbox at 0 to Unspecified at 10, with
 * a static block that pairs each value with a name in the shared enum registry so the values
 * behave as an enum type.
 */
package com.aspose.email;

/**
* 
 <p>Defines standard Personal Folder names</p>

*/
public final class StandardIpmFolder extends com.aspose.email.system.Enum
{
	/**
	* 
	 <p>Inbox folder</p>

	*/
	public final static int Inbox = 0;
	/**
	* 
	 <p>Deleted Items folder</p>

	*/
	public final static int DeletedItems = 1;
	/**
	* 
	 <p>Outbox folder</p>

	*/
	public final static int Outbox = 2;
	/**
	* 
	 <p>Sent Items folder</p>

	*/
	public final static int SentItems = 3;
	/**
	* 
	 <p>Appointments folder</p>

	*/
	public final static int Appointments = 4;
	/**
	* 
	 <p>Contacts folder</p>

	*/
	public final static int Contacts = 5;
	/**
	* 
	 <p>Drafts folder</p>

	*/
	public final static int Drafts = 6;
	/**
	* 
	 <p>Journal folder</p>

	*/
	public final static int Journal = 7;
	/**
	* 
	 <p>Notes folder</p>

	*/
	public final static int Notes = 8;
	/**
	* 
	 <p>Tasks folder</p>

	*/
	public final static int Tasks = 9;
	/**
	* 
	 <p>Unspecified folder</p>

	*/
	public final static int Unspecified = 10;
	
	static
	{
		// Registered as a simple enum: the values are consecutive ordinals rather than bit flags.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(StandardIpmFolder.class, Integer.class) {{
			// Each entry pairs a name with the long form of a field above; adding a folder needs
			// both a new field and a matching entry here.
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 7L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 8L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 9L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 10L);
		}});
	}
	/**
	 * Private, so no instances are created outside this class.
	 */
	private StandardIpmFolder()
	{}
}
