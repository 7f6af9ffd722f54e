package com.aspose.email.internal.cryptography;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.internal.x509.X509Certificate2;

/**
 * Who signs a CMS message: a certificate with its private key.
 */
public class CmsSigner
{
	private final X509Certificate2 certificate;

	/**
	 * Rejecting null here means getCertificate never returns null.
	 */
	public CmsSigner(X509Certificate2 certificate)
	{
		if (certificate == null)
			throw new ArgumentNullException("certificate");
		this.certificate = certificate;
	}

	public final X509Certificate2 getCertificate()
	{
		return certificate;
	}
}
