/*
 * Fills a whole array with random bytes, using one SecureRandom per instance.
 */
package com.aspose.email.internal.cryptography;

import java.security.SecureRandom;

/**
 * A cryptographically strong random source.
 */
public class RandomNumberGenerator
{
	private final SecureRandom random = new SecureRandom();

	public static RandomNumberGenerator create()
	{
		return new RandomNumberGenerator();
	}

	public final void getBytes(byte[] data)
	{
		random.nextBytes(data);
	}
}
