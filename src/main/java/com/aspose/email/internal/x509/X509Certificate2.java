package com.aspose.email.internal.x509;

import com.aspose.email.internal.crypto.AsymmetricAlgorithm;
import com.aspose.email.system.exceptions.CryptographicException;

import java.io.ByteArrayInputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Enumeration;

/**
 * An X.509 certificate that may carry its private key (when read from PKCS#12 data).
 */
public class X509Certificate2 extends X509Certificate
{
	private PrivateKey privateKey;

	/** A certificate with its private key. */
	public X509Certificate2(java.security.cert.X509Certificate certificate, PrivateKey privateKey)
	{
		super(certificate);
		this.privateKey = privateKey;
	}

	/** Reads a DER or PEM certificate, or a PKCS#12 (PFX) file without password. */
	public X509Certificate2(byte[] rawData)
	{
		this(rawData, null);
	}

	/** Reads a DER or PEM certificate, or a PKCS#12 (PFX) file (with its private key) opened with the password. */
	public X509Certificate2(byte[] rawData, String password)
	{
		// The data is first read as a plain certificate. Only if that fails is it read as PKCS#12.
		// The first error is kept in case the store yields no certificate.
		CryptographicException error;
		try
		{
			setCertificate(decode(rawData));
			return;
		}
		catch (CryptographicException e)
		{
			error = e;
		}
		try
		{
			KeyStore store = KeyStore.getInstance("PKCS12");
			// A null password opens the store with an empty one.
			char[] secret = password == null ? new char[0] : password.toCharArray();
			store.load(new ByteArrayInputStream(rawData), secret);
			for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements();)
			{
				String alias = aliases.nextElement();
				java.security.cert.Certificate cert = store.getCertificate(alias);
				if (!(cert instanceof java.security.cert.X509Certificate))
					continue;
				if (store.isKeyEntry(alias))
				{
					Key key = store.getKey(alias, secret);
					if (key instanceof PrivateKey)
						privateKey = (PrivateKey) key;
				}
				// Without a key entry, the first X.509 certificate is kept. A certificate with a
				// private key replaces it and ends the search.
				if (getContext() == null || privateKey != null)
					setCertificate((java.security.cert.X509Certificate) cert);
				if (privateKey != null)
					break;
			}
		}
		catch (Exception e)
		{
			// A failure to read the store, such as a wrong password or non-PKCS#12 data, throws
			// this error with its cause. The earlier DER/PEM error is then dropped.
			throw new CryptographicException("Cannot read the certificate data: " + e.getMessage(), e);
		}
		// Reached when the store loaded but held no X.509 certificate. The original DER/PEM error
		// is thrown.
		if (getContext() == null)
			throw error;
	}

	/** The private key, or null when the certificate came without one. */
	public final AsymmetricAlgorithm getPrivateKey()
	{
		// A new wrapper around the same key on each call.
		return privateKey == null ? null : new AsymmetricAlgorithm(privateKey);
	}
}
