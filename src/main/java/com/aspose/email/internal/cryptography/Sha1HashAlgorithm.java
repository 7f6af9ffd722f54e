/*
 * Fixes HashAlgorithm to the JDK's SHA-1 digest.
 */
package com.aspose.email.internal.cryptography;

/**
 * SHA-1.
 */
public class Sha1HashAlgorithm extends HashAlgorithm
{
	public Sha1HashAlgorithm()
	{
		super("SHA-1");
	}
}
