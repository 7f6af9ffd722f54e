package com.aspose.email.system.security;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.CryptographicException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.KeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Locale;

/**
 * An RSA key (private, or public only) that signs with PKCS #1 v1.5, on the JDK's RSA.
 */
public class RSACryptoServiceProvider
{
	private PrivateKey privateKey;
	private PublicKey publicKey;

	public RSACryptoServiceProvider()
	{
	}

	/** Takes the key: an RSA private (CRT) key spec, or an RSAPublicKeySpec. */
	public void importParameters(KeySpec parameters)
	{
		if (parameters == null)
			throw new ArgumentNullException("parameters");
		try
		{
			KeyFactory factory = KeyFactory.getInstance("RSA");
			if (parameters instanceof RSAPublicKeySpec)
			{
				publicKey = factory.generatePublic(parameters);
				// Only one key is held at a time. After a public key, signData throws "Key does
				// not exist.".
				privateKey = null;
			}
			else
			{
				privateKey = factory.generatePrivate(parameters);
				publicKey = null;
			}
		}
		catch (GeneralSecurityException e)
		{
			throw new CryptographicException("Bad Data.", e);
		}
	}

	/** Hashes data with the named algorithm ("SHA1", "SHA256", "MD5" ...) and signs the hash with the private key. */
	public byte[] signData(byte[] buffer, String hashAlgorithm)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer");
		if (hashAlgorithm == null)
			throw new ArgumentNullException("halg");
		if (privateKey == null)
			throw new CryptographicException("Key does not exist.");
		// Locale.ROOT avoids locale case rules such as Turkish dotless i. "sha-256" becomes
		// "SHA256", then "SHA256withRSA".
		String name = hashAlgorithm.toUpperCase(Locale.ROOT).replace("-", "");
		// The object identifiers for SHA-1 and SHA-256 are also taken; replace leaves them
		// unchanged, as they contain no dash.
		if (name.equals("1.3.14.3.2.26"))
			name = "SHA1";
		else if (name.equals("2.16.840.1.101.3.4.2.1"))
			name = "SHA256";
		try
		{
			Signature signature = Signature.getInstance(name + "withRSA");
			signature.initSign(privateKey);
			signature.update(buffer);
			return signature.sign();
		}
		catch (GeneralSecurityException e)
		{
			throw new CryptographicException(e.getMessage(), e);
		}
	}
}
