package com.aspose.email.internal.cryptography;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.internal.x509.X509Certificate;

/**
 * Who can read an encrypted CMS message: the certificate whose (RSA) key the content key is encrypted for.
 */
public class CmsRecipient
{
	private final X509Certificate certificate;

	/**
	 * Rejecting null here means getCertificate never returns null.
	 */
	public CmsRecipient(X509Certificate certificate)
	{
		if (certificate == null)
			throw new ArgumentNullException("certificate");
		this.certificate = certificate;
	}

	public final X509Certificate getCertificate()
	{
		return certificate;
	}
}
