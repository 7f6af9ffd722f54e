package com.aspose.email;

/// Names of the authentication mechanisms the mail clients announce and compare.
class MessageConstants
{
	/// Name of the mechanism that ProtocolHandlerBase implements.
	public final static String value1 = "NTLM";

	/// Name of the OAuth 2.0 mechanism.
	public final static String xoauth2Name = "XOAUTH2";

	/// Name of the OAuth 2.0 mechanism (as the server capabilities list it).
	public final static String value2 = xoauth2Name;

	/// Name of the OAuth 2.0 mechanism (as the OAuth authenticator gives it).
	public final static String OAUTH_AUTH_METHOD = xoauth2Name;
}
