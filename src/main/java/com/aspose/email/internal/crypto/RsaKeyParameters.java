package com.aspose.email.internal.crypto;

import java.math.BigInteger;
import java.security.spec.KeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

/**
 * The parts of an RSA key as big-endian unsigned byte arrays.
 */
public class RsaKeyParameters
{
	public byte[] modulus;
	public byte[] exponent;
	public byte[] d;
	public byte[] p;
	public byte[] q;
	public byte[] dp;
	public byte[] dq;
	public byte[] inverseQ;

	/** The key as a JDK key spec: a private CRT key when d is set, else a public key. */
	public final KeySpec toRsaParameters()
	{
		// Without d this is a public key; with d, all five CRT parts must be set as well.
		if (d == null)
			return new RSAPublicKeySpec(toInteger(modulus), toInteger(exponent));
		return new RSAPrivateCrtKeySpec(toInteger(modulus), toInteger(exponent), toInteger(d), toInteger(p), toInteger(q),
				toInteger(dp), toInteger(dq), toInteger(inverseQ));
	}

	private static BigInteger toInteger(byte[] value)
	{
		// Signum 1 reads the bytes as unsigned: {0x80} is 128, not -128.
		return new BigInteger(1, value);
	}
}
