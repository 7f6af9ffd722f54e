package com.aspose.email.internal.crypto;

import java.security.PrivateKey;

/**
 * A private key (RSA, DSA or EC) on java.security.
 */
public class AsymmetricAlgorithm
{
	private final PrivateKey key;

	/**
	 * The key is stored as given; null is not rejected.
	 */
	public AsymmetricAlgorithm(PrivateKey key)
	{
		this.key = key;
	}

	public final PrivateKey getKey()
	{
		return key;
	}

}
