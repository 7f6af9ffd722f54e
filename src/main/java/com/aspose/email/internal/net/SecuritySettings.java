/*
 * Keeps the TLS settings in static volatile fields behind plain getters and setters, so a write is
 * seen by every thread that reads later. No setter validates, combines or converts its value. Each
 * setter replaces one field on its own, with no lock across fields, so a reader may see one field
 * already changed and another not yet. There is no order in which the setters must be called.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.security.CertificatePolicy;

/**
 * Process-wide settings of the TLS streams: protocols (48 = SSL 3, 192 = TLS 1.0, 768 = TLS 1.1,
 * 3072 = TLS 1.2, 12288 = TLS 1.3, other values = the JDK's defaults), revocation checks
 * (0 = none, otherwise on), certificate callback and policy, cipher suite filters.
 */
public final class SecuritySettings
{
	/**
	 * Starts at a negative value, which matches none of the listed protocol numbers.
	 */
	private static volatile int securityProtocol = -1073741824;
	/**
	 * Defaults to 0, so revocation checks start off.
	 */
	private static volatile int revocationMode;
	/**
	 * This and the three fields below stay null until set, so readers must allow for an unset
	 * callback, policy or filter.
	 */
	private static volatile ConnectionValidationCallback certificateValidationCallback;
	private static volatile CertificatePolicy certificatePolicy;
	private static volatile CipherSuiteFilter tlsCipherSuiteFilter;
	private static volatile CipherSuiteFilter sslCipherSuiteFilter;

	/**
	 * Static-only holder, with no instances.
	 */
	private SecuritySettings()
	{
	}

	public static int getSecurityProtocol()
	{
		return securityProtocol;
	}

	public static void setSecurityProtocol(int value)
	{
		securityProtocol = value;
	}

	public static int getRevocationMode()
	{
		return revocationMode;
	}

	public static void setRevocationMode(int value)
	{
		revocationMode = value;
	}

	public static ConnectionValidationCallback getCertificateValidationCallback()
	{
		return certificateValidationCallback;
	}

	public static void setCertificateValidationCallback(ConnectionValidationCallback value)
	{
		certificateValidationCallback = value;
	}

	public static CertificatePolicy getCertificatePolicy()
	{
		return certificatePolicy;
	}

	public static void setCertificatePolicy(CertificatePolicy value)
	{
		certificatePolicy = value;
	}

	public static CipherSuiteFilter getTlsCipherSuiteFilter()
	{
		return tlsCipherSuiteFilter;
	}

	public static void setTlsCipherSuiteFilter(CipherSuiteFilter value)
	{
		tlsCipherSuiteFilter = value;
	}

	public static CipherSuiteFilter getSslCipherSuiteFilter()
	{
		return sslCipherSuiteFilter;
	}

	public static void setSslCipherSuiteFilter(CipherSuiteFilter value)
	{
		sslCipherSuiteFilter = value;
	}
}
