/*
 * Defines a fixed set of shared SMTP authentication instances, each identified by a PropertySetId
 * built from a decoded string. Equality and hashing go by that id, while toString matches by
 * object identity against the shared instances. Callers get instances only through the static
 * getters, because the constructor is private.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.Operators;

/** 
 Specifies the authentication mechanism to use during SMTP.
*/
@Deprecated
public final class SmtpAuthentication
{
	/**
	 * Copies the given id into this object's own PropertySetId instead of keeping the caller's
	 * object. The field initializer below has already run when this body executes, so the copy
	 * target exists.
	 */
	private SmtpAuthentication(PropertySetId guid)
	{
		guid.copyTo(this.guid);
	}

	private final PropertySetId guid = new PropertySetId();

	@Override
    public boolean equals(Object obj)
	{
		// A null result from the cast makes equals return false rather than compare ids.
		SmtpAuthentication authentication = Operators.as(obj, SmtpAuthentication.class);
		if (authentication == null)
		{
			return false;
		}

		return PropertySetId.areEqual(guid, authentication.guid);
	}

	@Override
    public int hashCode()
	{
		// Hashes the same id that equals compares, so equal instances give equal hash codes.
		return guid.hashCode();
	}

	@Override
    public String toString()
	{
		// Identity checks against the shared instances. An instance that matches none of them
		// falls through to the last branch, which prints a decoded prefix, the boxed id and a
		// closing bracket.
		if (this == cramMd5)
		{
			return ResourceStringDecoder.decode(new byte[] {});
		}
		else if (this == digestMd5)
		{
			return ResourceStringDecoder.decode(new byte[] {});
		}
		else if (this == plain)
		{
			return ResourceStringDecoder.decode(new byte[] {});
		}
		else if (this == login)
		{
			return ResourceStringDecoder.decode(new byte[] {});
		}
		else if (this == none)
		{
			return ResourceStringDecoder.decode(new byte[] {});
		}
        else if (this == ntlm)
        {
            return ResourceStringDecoder.decode(new byte[] {});
        }
        else if (this == auto)
        {
            return ResourceStringDecoder.decode(new byte[] {});
        }
        else if (this == xOAuth2)
        {
            return MessageConstants.xoauth2Name;
        }
		else
		{
			return StringHelper.concat(new Object[] {ResourceStringDecoder.decode(new byte[] {}), Operators.box(this.guid), "]"});
		}
	}

	/**
	 * Plain, login and cramMd5 are created here in textual order, before the static block below
	 * runs.
	 */
	private static SmtpAuthentication plain = new SmtpAuthentication(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));
	
	/** 
	 Represents Login client authentication (AUTH LOGIN).
	*/
	private static SmtpAuthentication login = new SmtpAuthentication(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

	private static SmtpAuthentication digestMd5;

	/** 
	 Represents no client authentication (NONE).
	*/
	private static SmtpAuthentication none;

	private static SmtpAuthentication ntlm;
	/** 
	 Represents Cram MD5 client authentication (AUTH CRAM-MD5).
	*/
	private static SmtpAuthentication cramMd5 = new SmtpAuthentication(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

	private static SmtpAuthentication auto;

    /** 
     OAuth 2.0 protocol.
    */
    private static SmtpAuthentication xOAuth2;

	/**
	 * Each getter returns the shared instance itself, not a copy.
	 */
	public static SmtpAuthentication getCramMD5()
	{
		return cramMd5;
	}
	public static SmtpAuthentication getDigestMD5()
	{
		return digestMd5;
	}
	public static SmtpAuthentication getPlain()
	{
		return plain;
	}
	public static SmtpAuthentication getLogin()
	{
		return login;
	}
	public static SmtpAuthentication getNone()
	{
		return none;
	}
	public static SmtpAuthentication getNtlm()
	{
		return ntlm;
	}
	public static SmtpAuthentication getAuto()
	{
		return auto;
	}
    public static SmtpAuthentication getXOAuth2()
    {
        return xOAuth2;
    }

	/**
	 * Creates the other five instances. They stay null until this block has run as part of class
	 * initialization.
	 */
	static
	{
		digestMd5 = new SmtpAuthentication(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));
		none = new SmtpAuthentication(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));
		ntlm = new SmtpAuthentication(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));
		auto = new SmtpAuthentication(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));
        xOAuth2 = new SmtpAuthentication(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));
	}
}
