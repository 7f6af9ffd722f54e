package com.aspose.email.internal.security;

import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509Chain;

/**
 * Decides whether a server certificate is accepted. policyErrors: 0 = none,
 * 1 = no certificate, 2 = name mismatch, 4 = chain errors (flags).
 */
public interface CertificateValidationCallback
{
	/**
	 * Flags combine: 6 means a name mismatch and chain errors together; true accepts.
	 */
	boolean validate(Object sender, X509Certificate certificate, X509Chain chain, int policyErrors);
}
