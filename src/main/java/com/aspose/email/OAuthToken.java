package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

/** 
 Represents an OAuth access token.
*/
public class OAuthToken
{
	private final int tokenType;
	private final String token;
	private final DateTime expirationDate = new DateTime();


	/** 
	 Initializes a new instance of the OAuthToken class.
	 
	 @param token The access token to wrap into access token object.
	*/
	public OAuthToken(String token)
	{
		this(token, 1, DateTime.MaxValue.Clone());
	}

	/** 
	 Initializes a new instance of the OAuthToken class.
	 
	 @param token The access token to wrap into access token object.
	 @param expirationDate The date when token will expire.
	*/
	public OAuthToken(String token, java.util.Date expirationDate)
	{
		this(token, DateTime.fromJava(expirationDate));
	}

	OAuthToken(String token, DateTime expirationDate)
	{
		this(token, 0, expirationDate.Clone());
	}

	/** 
	 Initializes a new instance of the OAuthToken class.
	 
	 @param token The access token to wrap into access token object.
	 @param tokenType Defines the type of wrapped token.
	 @param expirationDate The date when token will expire.
	*/
	public OAuthToken(String token, int tokenType, java.util.Date expirationDate)
	{
		this(token, tokenType, DateTime.fromJava(expirationDate));
	}

	OAuthToken(String token, int tokenType, DateTime expirationDate)
	{
		if (StringHelper.isNullOrEmpty(token))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		else
		{
			this.tokenType = tokenType;
			this.token = token;
			expirationDate.CloneTo(this.expirationDate);
		}
	}

	/** 
	 Gets the access token type.
	*/
	public final int getTokenType()
	{
		return this.tokenType;
	}

	/** 
	 Provides access to access token.
	*/
	public final String getToken()
	{
		return this.token;
	}

	/** 
	 Gets the expiration date of access token.
	*/
	public final java.util.Date getExpirationDate()
	{
		return DateTime.toJava(getExpirationDateTime());
	}

	DateTime getExpirationDateTime()
	{
		return this.expirationDate;
	}

	/** 
	 Returns true if access token is expired.
	*/
	public final boolean getExpired()
	{

		return DateTime.op_GreaterThanOrEqual(DateTime.getNow().toUniversalTime(), getExpirationDateTime().toUniversalTime());
	}

	@Override
	public boolean equals(Object obj)
	{
		OAuthToken other = IntegerFormatter.castAs(obj, OAuthToken.class);
		if (other == null)
		{
			return false;
		}

		return StringHelper.equals(this.getToken(), other.getToken()) && this.getTokenType() == other.getTokenType();
	}

	@Override
	public int hashCode()
	{
		return this.token.hashCode() ^ this.tokenType;
	}

	@Override
	public String toString()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.boxInt(tokenType), token, IntegerFormatter.boxDateTime(this.expirationDate)});
	}
}
