/*
 * Wraps a single MessageDigest chosen by the subclass's algorithm name. computeHash resets it and
 * digests a whole buffer. dispose drops the digest, so later computeHash calls throw
 * ObjectDisposedException.
 */
package com.aspose.email.internal.cryptography;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.CryptographicException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A message digest on java.security.MessageDigest.
 */
public abstract class HashAlgorithm
{
	private MessageDigest digest;

	protected HashAlgorithm(String algorithm)
	{
		try
		{
			digest = MessageDigest.getInstance(algorithm);
		}
		catch (NoSuchAlgorithmException e)
		{
			// An algorithm name the JDK does not know fails here, at construction.
			throw new CryptographicException(e.getMessage());
		}
	}

	public final byte[] computeHash(byte[] buffer)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer");
		if (digest == null)
			throw new ObjectDisposedException(getClass().getName());
		// The reset discards any leftover state, so each call hashes only its own buffer.
		digest.reset();
		return digest.digest(buffer);
	}

	public final void dispose()
	{
		digest = null;
	}
}
