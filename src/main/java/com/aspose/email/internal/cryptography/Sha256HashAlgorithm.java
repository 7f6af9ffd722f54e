/*
 * Fixes HashAlgorithm to the JDK's SHA-256 digest.
 */
package com.aspose.email.internal.cryptography;

/**
 * SHA-256.
 */
public class Sha256HashAlgorithm extends HashAlgorithm
{
	public Sha256HashAlgorithm()
	{
		super("SHA-256");
	}
}
