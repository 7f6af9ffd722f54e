/*
 * An ArrayList of certificates; the one-argument constructor starts it holding that certificate.
 */
package com.aspose.email.internal.x509;

/**
 * A list of certificates.
 */
public class X509CertificateCollection extends java.util.ArrayList<X509Certificate>
{
	public X509CertificateCollection()
	{
	}

	public X509CertificateCollection(X509Certificate certificate)
	{
		add(certificate);
	}
}
