/*
 * Wraps a JDK X.509 certificate, built from encoded bytes parsed by the JDK X.509
 * CertificateFactory or from an existing JDK object, and offers its DER bytes, equality and
 * subject name. Subclasses may start empty through the protected constructor and set the
 * certificate later with setCertificate.
 */
package com.aspose.email.internal.x509;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.CryptographicException;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * An X.509 certificate, on java.security.cert.
 */
public class X509Certificate
{
	private java.security.cert.X509Certificate certificate;

	/**
	 * Leaves the certificate null, so getRawData, equals, hashCode and toString throw
	 * NullPointerException until setCertificate is called.
	 */
	protected X509Certificate()
	{
	}

	public X509Certificate(byte[] rawData)
	{
		setCertificate(decode(rawData));
	}

	public X509Certificate(java.security.cert.X509Certificate certificate)
	{
		if (certificate == null)
			throw new ArgumentNullException("certificate");
		this.certificate = certificate;
	}

	protected final void setCertificate(java.security.cert.X509Certificate value)
	{
		certificate = value;
	}

	static java.security.cert.X509Certificate decode(byte[] rawData)
	{
		if (rawData == null)
			throw new ArgumentNullException("rawData");
		try
		{
			// generateCertificate accepts DER or PEM-wrapped input and returns the first
			// certificate in it.
			return (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(rawData));
		}
		catch (CertificateException | RuntimeException e)
		{
			// Parse errors and runtime errors from the provider both become
			// CryptographicException, which carries only the message, not the cause.
			throw new CryptographicException("Cannot read the certificate data: " + e.getMessage());
		}
	}

	/** The JDK certificate this object stands for. */
	public final java.security.cert.X509Certificate getContext()
	{
		return certificate;
	}

	/** The DER encoding of the certificate. */
	public final byte[] getRawData()
	{
		try
		{
			return certificate.getEncoded();
		}
		catch (CertificateEncodingException e)
		{
			throw new CryptographicException(e.getMessage());
		}
	}

	@Override
	public boolean equals(Object obj)
	{
		// Equality follows the JDK certificate, which compares the encoded forms.
		return obj instanceof X509Certificate && certificate.equals(((X509Certificate) obj).certificate);
	}

	@Override
	public int hashCode()
	{
		return certificate.hashCode();
	}

	@Override
	public String toString()
	{
		// The subject name in the RFC 2253 form given by X500Principal.getName.
		return certificate.getSubjectX500Principal().getName();
	}
}
