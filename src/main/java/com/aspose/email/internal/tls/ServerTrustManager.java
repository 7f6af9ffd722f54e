/*
 * Acts as the trust manager a TLS client installs. Each of the three server-check methods runs the
 * chain through an inner JDK PKIX trust manager and a host-name match, gathers the error codes and
 * hands them to the subclass's accept, throwing CertificateException with the REJECTED message
 * when accept returns false. The inner manager is built once in the constructor and also supplies
 * the accepted issuers. The client-check methods always throw, since this side only checks
 * servers.
 */
package com.aspose.email.internal.tls;

import java.net.IDN;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXReason;
import java.security.cert.X509CertSelector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.CertPathTrustManagerParameters;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import com.aspose.email.internal.x509.X509Chain;

/**
 * Checks a server's certificates as a TLS client: the chain against the JDK's trusted roots
 * (revocation too when asked) and the host name; the error codes found go to accept, which decides.
 * Error codes: -2146762490 no certificate, -2146762481 name mismatch; chain errors: -2146762495 expired,
 * -2146762487 untrusted root, -2146762486 no chain, -2146885616 revoked.
 */
public abstract class ServerTrustManager extends X509ExtendedTrustManager
{
	public static final int CERT_NOT_AVAILABLE = -2146762490;
	public static final int CERT_NAME_MISMATCH = -2146762481;
	public static final int CERT_EXPIRED = -2146762495;
	public static final int CERT_UNTRUSTED_ROOT = -2146762487;
	public static final int CERT_CHAINING = -2146762486;
	public static final int CERT_REVOKED = -2146885616;

	private final String targetHost;
	/**
	 * The inner PKIX trust manager; any chain error comes from its checkServerTrusted.
	 */
	private final X509TrustManager roots;

	/** targetHost: the name the server must have (null: not checked); revocationMode 0 = no revocation check. */
	protected ServerTrustManager(String targetHost, int revocationMode) throws GeneralSecurityException
	{
		this.targetHost = targetHost;
		this.roots = createTrustManager(revocationMode);
	}

	/** Decides on the server's chain; errors holds the codes found (empty when none). */
	protected abstract boolean accept(java.security.cert.X509Certificate[] chain, int[] errors);

	/** The SslPolicyErrors flags of error codes: 1 = no certificate, 2 = name mismatch, 4 = chain errors. */
	public static int toPolicyErrors(int[] errors)
	{
		// Each code sets one bit, and anything other than the two certificate codes counts as a
		// chain error: {CERT_EXPIRED, CERT_NAME_MISMATCH} gives 4 | 2 = 6, and an empty array
		// gives 0.
		int flags = 0;
		for (int error : errors)
			flags |= error == CERT_NOT_AVAILABLE ? 1 : error == CERT_NAME_MISMATCH ? 2 : 4;
		return flags;
	}

	private void check(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException
	{
		// accept is called even when there are no errors, so a subclass may also reject a clean
		// chain.
		if (!accept(chain, checkServer(chain, authType)))
			throw new CertificateException(REJECTED);
	}

	/** The message of the failure when accept said no. */
	static final String REJECTED = "The remote certificate is invalid according to the validation procedure.";

	/** The JDK's PKIX trust manager over its cacerts, checking revocation when asked. */
	private static X509TrustManager createTrustManager(int revocationMode) throws GeneralSecurityException
	{
		// Mode 0 reuses the default trust manager of X509Chain unchanged.
		if (revocationMode == 0)
			return X509Chain.defaultTrustManager();
		KeyStore roots = KeyStore.getInstance(KeyStore.getDefaultType());
		try
		{
			// Loading with null makes an empty key store, which is then filled from the default
			// manager's accepted issuers under the aliases root0, root1 and so on.
			roots.load(null, null);
		}
		catch (java.io.IOException e)
		{
			throw new GeneralSecurityException(e);
		}
		int i = 0;
		for (java.security.cert.X509Certificate root : X509Chain.defaultTrustManager().getAcceptedIssuers())
			roots.setCertificateEntry("root" + i++, root);
		// An empty selector puts no limit on the target certificate; revocation is turned on in
		// these parameters, and the factory is built from them rather than from the key store
		// alone.
		PKIXBuilderParameters parameters = new PKIXBuilderParameters(roots, new X509CertSelector());
		parameters.setRevocationEnabled(true);
		TrustManagerFactory factory = TrustManagerFactory.getInstance("PKIX");
		factory.init(new CertPathTrustManagerParameters(parameters));
		// The first X.509 manager the factory returns is used.
		for (TrustManager manager : factory.getTrustManagers())
		{
			if (manager instanceof X509TrustManager)
				return (X509TrustManager) manager;
		}
		throw new GeneralSecurityException("No X.509 trust manager");
	}

	/** The errors of the server's certificate chain, in the order they are reported. */
	private int[] checkServer(java.security.cert.X509Certificate[] chain, String authType)
	{
		List<Integer> errors = new ArrayList<Integer>();
		// A missing or empty chain gives only CERT_NOT_AVAILABLE; neither the chain nor the host
		// is checked.
		if (chain == null || chain.length == 0)
		{
			errors.add(CERT_NOT_AVAILABLE);
		}
		else
		{
			try
			{
				// The PKIX check stops at its first failure, so at most one chain error is
				// recorded.
				roots.checkServerTrusted(chain, authType);
			}
			catch (CertificateException e)
			{
				errors.add(classify(e));
			}
			// The host is matched against the leaf even when the chain failed, so the result can
			// hold a chain error followed by CERT_NAME_MISMATCH; an empty host skips the check.
			if (targetHost != null && targetHost.length() > 0 && !matchesHost(chain[0], targetHost))
				errors.add(CERT_NAME_MISMATCH);
		}
		int[] result = new int[errors.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = errors.get(i);
		return result;
	}

	private static int classify(Throwable e)
	{
		// Walks the cause chain, stopping at a cause that points to itself, and returns the code
		// of the first link it recognizes.
		for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause())
		{
			if (t instanceof CertificateExpiredException || t instanceof CertificateNotYetValidException)
				return CERT_EXPIRED;
			if (t instanceof CertPathValidatorException)
			{
				CertPathValidatorException.Reason reason = ((CertPathValidatorException) t).getReason();
				if (reason == CertPathValidatorException.BasicReason.EXPIRED
						|| reason == CertPathValidatorException.BasicReason.NOT_YET_VALID)
					return CERT_EXPIRED;
				if (reason == CertPathValidatorException.BasicReason.REVOKED)
					return CERT_REVOKED;
				if (reason == PKIXReason.NO_TRUST_ANCHOR)
					return CERT_UNTRUSTED_ROOT;
			}
			// A path that could not be built at all counts as CERT_CHAINING.
			if (t instanceof CertPathBuilderException)
				return CERT_CHAINING;
		}
		// Anything unrecognized is reported as an untrusted root.
		return CERT_UNTRUSTED_ROOT;
	}

	/** Host name check of RFC 6125: DNS names (with a wildcard in the first label) or IP addresses, else the CN. */
	private static boolean matchesHost(java.security.cert.X509Certificate certificate, String host)
	{
		// Lower case and without a trailing dot, so MAIL.Example.COM. matches mail.example.com.
		String name = host.toLowerCase(Locale.ROOT);
		if (name.endsWith("."))
			name = name.substring(0, name.length() - 1);
		// A colon marks an IPv6 literal, and only digits and dots an IPv4 one; literals are
		// matched only against IP address entries.
		boolean literal = name.indexOf(':') >= 0 || name.matches("[0-9.]+");
		boolean hasDnsNames = false;
		try
		{
			Collection<List<?>> alternatives = certificate.getSubjectAlternativeNames();
			if (alternatives != null)
			{
				for (List<?> entry : alternatives)
				{
					// Each entry holds its type first: 2 is a DNS name and 7 an IP address, as in
					// X.509 subject alternative names.
					int type = (Integer) entry.get(0);
					String value = String.valueOf(entry.get(1));
					if (type == 2)
					{
						hasDnsNames = true;
						if (!literal && matchesDnsName(value, name))
							return true;
					}
					else if (type == 7 && literal && sameAddress(value, name))
					{
						return true;
					}
				}
			}
		}
		catch (CertificateParsingException e)
		{
			return false;
		}
		// The common name is used only when there are no DNS names and the host is not an address
		// literal.
		if (hasDnsNames || literal)
			return false;
		String subject = certificate.getSubjectX500Principal().getName();
		try
		{
			for (javax.naming.ldap.Rdn rdn : new javax.naming.ldap.LdapName(subject).getRdns())
			{
				if ("CN".equalsIgnoreCase(rdn.getType()) && matchesDnsName(String.valueOf(rdn.getValue()), name))
					return true;
			}
		}
		catch (javax.naming.InvalidNameException e)
		{
			return false;
		}
		return false;
	}

	private static boolean matchesDnsName(String pattern, String host)
	{
		// Both sides go to ASCII form so internationalized names compare, and the host is already
		// lower case. With pattern *.example.com and host mail.example.com, dot is 4 and
		// .example.com equals .example.com, so they match; a.b.example.com gives .b.example.com
		// and fails; *.com fails because the pattern has no second dot.
		String p = IDN.toASCII(pattern, IDN.ALLOW_UNASSIGNED).toLowerCase(Locale.ROOT);
		String h = IDN.toASCII(host, IDN.ALLOW_UNASSIGNED);
		if (p.endsWith("."))
			p = p.substring(0, p.length() - 1);
		if (!p.startsWith("*."))
			return p.equals(h);
		int dot = h.indexOf('.');
		// the wildcard stands for exactly one label, and not for a top-level domain
		return dot > 0 && p.indexOf('.', 2) > 0 && h.substring(dot).equals(p.substring(1));
	}

	private static boolean sameAddress(String a, String b)
	{
		// One-element arrays receive the address tryParse produces; both strings must parse.
		com.aspose.email.internal.net.IPAddress[] x = { null };
		com.aspose.email.internal.net.IPAddress[] y = { null };
		return com.aspose.email.internal.net.IPAddress.tryParse(a, x) && com.aspose.email.internal.net.IPAddress.tryParse(b, y)
				&& x[0].equals(y[0]);
	}

	@Override
	public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType, SSLEngine sslEngine)
			throws CertificateException
	{
		check(chain, authType);
	}

	@Override
	public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType, Socket socket)
			throws CertificateException
	{
		check(chain, authType);
	}

	@Override
	public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException
	{
		check(chain, authType);
	}

	@Override
	public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType, SSLEngine sslEngine)
			throws CertificateException
	{
		// This manager serves only the client role, so any client chain is refused.
		throw new CertificateException("This stream is a client.");
	}

	@Override
	public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType, Socket socket)
			throws CertificateException
	{
		throw new CertificateException("This stream is a client.");
	}

	@Override
	public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException
	{
		throw new CertificateException("This stream is a client.");
	}

	@Override
	public java.security.cert.X509Certificate[] getAcceptedIssuers()
	{
		return roots.getAcceptedIssuers();
	}
}
