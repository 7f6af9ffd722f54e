package com.aspose.email.internal.net;

import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.system.NetworkCredential;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Credentials of the running user for servers that ask for them: on the JDK, those the
 * process-wide java.net.Authenticator gives (none when no authenticator is installed).
 */
public class CredentialCache
{
	private static final CredentialCache DEFAULT = new CredentialCache();

	public static CredentialCache getDefault()
	{
		return DEFAULT;
	}

	/** The user name and password for this server and authentication scheme, or null. */
	public final NetworkCredential getCredential(UriHelper uri, String authType)
	{
		// Returns null when no Authenticator is installed or the installed one gives nothing.
		PasswordAuthentication login = Authenticator.requestPasswordAuthentication(uri.getHost(), null, uri.getPort(),
				uri.getScheme(), null, authType);
		if (login == null)
			return null;
		String user = login.getUserName();
		int slash = user.indexOf('\\');
		String password = new String(login.getPassword());
		return slash < 0 ? new NetworkCredential(user, password)
				: new NetworkCredential(user.substring(slash + 1), password, user.substring(0, slash));
	}
}
