package com.aspose.email.internal.net;

import com.aspose.email.internal.x509.X509Certificate;

/**
 * Decides on a server certificate of a secure connection; errorCode is the first error
 * found (0 = none).
 */
public interface ConnectionValidationCallback
{
	/**
	 * errorCode is 0 when earlier checks found nothing, and the return value decides whether the
	 * certificate is accepted.
	 */
	boolean validate(ConnectionInfo connectionInfo, X509Certificate certificate, SecureConnection connection, int errorCode);
}
