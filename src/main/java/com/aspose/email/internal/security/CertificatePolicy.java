package com.aspose.email.internal.security;

import com.aspose.email.internal.net.SecureConnection;
import com.aspose.email.internal.x509.X509Certificate2;
import com.aspose.email.internal.x509.X509Chain;

/**
 * A custom acceptance policy for server certificates; problems holds the error flags
 * (1 = no certificate, 2 = name mismatch, 4 = chain errors).
 */
public interface CertificatePolicy
{
	/**
	 * Returning true accepts the certificate; problems may combine flags, e.g. 6 = name mismatch
	 * plus chain errors.
	 */
	boolean checkValidationResult(SecureConnection connection, X509Certificate2 certificate, X509Chain chain, int problems);
}
