package com.aspose.email.system;

import com.aspose.email.internal.core.UriHelper;

/**
 * Gives the credential to use for an address and an authentication type.
 */
public interface ICredentials
{
	/**
	 * Gives the credential for this address and authentication type.
	 */
	NetworkCredential getCredential(UriHelper uri, String authType);

	NetworkCredential getCredential(String host, int port, String authType);
}
