package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 
 <p>Represents possible MAPI object types in a store.</p>
 
*/
final public class MapiObjectType extends Enum
{
	private MapiObjectType()
	{
	}

	/**
	 Address book container.
	
	*/
	public final static int MAPI_ABCONT = 4;

	/**
	 Address book provider.
	
	*/
	public final static int MAPI_ADDRBOOK = 2;

	/**
	 Attachment.
	
	*/
	public final static int MAPI_ATTACH = 7;

	/**
	 Distribution list within the address book.
	
	*/
	public final static int MAPI_DISTLIST = 8;

	/**
	 Message folder.
	
	*/
	public final static int MAPI_FOLDER = 3;

	public final static int MAPI_FORMINFO = 12;

	/**
	 Mail user within the address book.
	
	*/
	public final static int MAPI_MAILUSER = 6;

	/**
	 Message.
	
	*/
	public final static int MAPI_MESSAGE = 5;

	/**
	 Profile section, which represents an equivalent of the MAPIUID and the
	PR_PROFILE_CONFIG_FLAGS property.
	
	*/
	public final static int MAPI_PROFSECT = 9;

	/**
	 This object is a session object.
	
	*/
	public final static int MAPI_SESSION = 11;

	/**
	 Status object within the MAPI subsystem.
	
	*/
	public final static int MAPI_STATUS = 10;

	/**
	 Message store.
	
	*/
	public final static int MAPI_STORE = 1;

	/**
	 Unknown Mapi object type.
	
	*/
	public final static int None = 0;

	/** This static constructor is used for initialize member fields of this type */
	static {
		Enum.register(new Enum.SimpleEnum (MapiObjectType.class, Integer.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 4l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 2l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 7l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 8l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 3l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 12l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 6l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 5l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 9l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 11l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 10l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 1l);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 0l);
		}});
	}

}
