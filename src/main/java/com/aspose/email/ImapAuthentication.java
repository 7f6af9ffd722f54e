package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/** 
This is Imap authentication enumeration.
*/
@Deprecated
public final class ImapAuthentication
{
	private ImapAuthentication(com.aspose.email.internal.core.PropertySetId guid)
	{
		guid.copyTo(state);
	}

	private final com.aspose.email.internal.core.PropertySetId state = new com.aspose.email.internal.core.PropertySetId();

	@Override
	public boolean equals(Object obj)
	{
		ImapAuthentication authentication = com.aspose.email.internal.util.IntegerFormatter.safeCast(obj, ImapAuthentication.class);
		if (authentication == null)
		{
			return false;
		}
		return com.aspose.email.internal.core.PropertySetId.areEqual(this.state, authentication.state);
	}

	@Override
	public int hashCode()
	{
		return state.hashCode();
	}

	@Override
	public String toString()
	{
		if (this == ImapAuthentication.cramMD5Authentication)
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (this == ImapAuthentication.digestMD5Authentication)
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (this == ImapAuthentication.plainTextAuthentication)
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (this == ImapAuthentication.plainTextLogin)
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else if (this == ImapAuthentication.defaultAuthentication)
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
		else
		{
			return StringHelper.concat(new Object[]{ResourceStringDecoder.decode(new byte[]{}),com.aspose.email.internal.util.IntegerFormatter.box(state),"]"});
		}
	}
	/**
	 Gets plain text authentication.
	*/
	private static ImapAuthentication plainTextAuthentication = new ImapAuthentication(new com.aspose.email.internal.core.PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	/** 
	 Gets plain text authentication.
	*/
	public static ImapAuthentication getPlainTextAuthentication()
	{
		return plainTextAuthentication;
	}

	private static ImapAuthentication defaultAuthentication = new ImapAuthentication(new com.aspose.email.internal.core.PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	/** 
	 Gets plain text login.
	*/
	private static ImapAuthentication plainTextLogin = new ImapAuthentication(new com.aspose.email.internal.core.PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	/** 
	 Gets plain text login.
	*/
	public static ImapAuthentication getPlainTextLogin()
	{
		return plainTextLogin;
	}

	/** 
	 Gets Digest Message-Digest algorithm (MD5) authentication
	*/
	private static ImapAuthentication digestMD5Authentication = new ImapAuthentication(new com.aspose.email.internal.core.PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	/** 
	 Gets Digest Message-Digest algorithm (MD5) authentication.
	*/
	public static ImapAuthentication getDigestMD5Authentication()
	{
		return digestMD5Authentication;
	}

	/** 
	 Gets CRAM-MD5 authentication which has the capability
	 to enable a user, knowing his/her password,
	 to authenticate with a server.
	*/
	private static ImapAuthentication cramMD5Authentication = new ImapAuthentication(new com.aspose.email.internal.core.PropertySetId(ResourceStringDecoder.decode(new byte[]{})));

	/** 
	 Gets CRAM-MD5 authentication which has the capability
	 to enable a user, knowing his/her password,
	 to authenticate with a server.
	*/
	public static ImapAuthentication getCramMD5Authentication()
	{
		return cramMD5Authentication;
	}
}
