package com.aspose.email.internal.tls;

import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509CertificateCollection;

/**
 * Picks the client certificate to show the server (null for none).
 */
public interface CertificateSelectionCallback
{
	/**
	 * clientCertificate holds the previous callback's pick (null for the first); ClientKeyManager
	 * passes issuers as null.
	 */
	X509Certificate selectCertificate(X509CertificateCollection collection, X509Certificate clientCertificate, String targetHost,
			X509CertificateCollection issuers);
}
