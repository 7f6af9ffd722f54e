/*
 * Holds a user name, password and optional domain, and serves as its own ICredentials source. The
 * getters turn an unset (null) field into an empty string, so callers never receive null. The
 * two-argument constructor leaves the domain unset.
 */
package com.aspose.email.system;

import com.aspose.email.internal.core.UriHelper;

/**
 * A user name, password and domain.
 */
public class NetworkCredential implements ICredentials
{
	private String userName;
	private String password;
	private String domain;

	public NetworkCredential()
	{
	}

	public NetworkCredential(String userName, String password)
	{
		this(userName, password, null);
	}

	public NetworkCredential(String userName, String password, String domain)
	{
		this.userName = userName;
		this.password = password;
		this.domain = domain;
	}

	public String getUserName()
	{
		return userName == null ? "" : userName;
	}

	public String getPassword()
	{
		return password == null ? "" : password;
	}

	public String getDomain()
	{
		return domain == null ? "" : domain;
	}

	/**
	 * Returns this same credential whatever the address, port or authentication type, so one
	 * instance answers every lookup.
	 */
	public NetworkCredential getCredential(UriHelper uri, String authType)
	{
		return this;
	}

	public NetworkCredential getCredential(String host, int port, String authType)
	{
		return this;
	}
}
