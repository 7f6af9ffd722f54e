package com.aspose.email.internal.tls;

import com.aspose.email.internal.crypto.AsymmetricAlgorithm;
import com.aspose.email.internal.x509.X509Certificate;

/**
 * Gives the private key of the chosen client certificate.
 */
public interface PrivateKeySelectionCallback
{
	AsymmetricAlgorithm selectPrivateKey(X509Certificate certificate, String targetHost);
}
