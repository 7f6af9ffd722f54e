package com.aspose.email.internal.x509;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds a certificate's chain up to a root the JDK trusts (its cacerts), with the
 * intermediate certificates a peer sent.
 */
public class X509Chain
{
	private final List<java.security.cert.Certificate> intermediates = new ArrayList<java.security.cert.Certificate>();

	public X509Chain()
	{
	}

	/** A chain that may use these certificates (as sent by a server) as intermediates. */
	public X509Chain(java.security.cert.Certificate[] sentChain)
	{
		// null means no intermediates. The elements are used as given.
		if (sentChain != null)
			intermediates.addAll(Arrays.asList(sentChain));
	}

	/** True when a valid chain to a trusted root exists at this time. */
	public final boolean build(X509Certificate2 certificate)
	{
		try
		{
			Set<TrustAnchor> anchors = new HashSet<TrustAnchor>();
			// Every root the default trust manager accepts becomes an anchor. The anchors are
			// rebuilt on each call.
			for (java.security.cert.X509Certificate root : defaultTrustManager().getAcceptedIssuers())
				anchors.add(new TrustAnchor(root, null));
			X509CertSelector target = new X509CertSelector();
			// The selector fixes the end of the path to exactly this certificate.
			target.setCertificate(certificate.getContext());
			PKIXBuilderParameters parameters = new PKIXBuilderParameters(anchors, target);
			// revocation lists are not fetched, as in the JDK's own TLS checks
			parameters.setRevocationEnabled(false);
			List<java.security.cert.Certificate> known = new ArrayList<java.security.cert.Certificate>(intermediates);
			// The target goes into the store too, so the builder can find it through the selector.
			known.add(certificate.getContext());
			parameters.addCertStore(CertStore.getInstance("Collection", new CollectionCertStoreParameters(known)));
			// The path must be valid at the current time. Any failure, such as no path, an expired
			// certificate or a bad signature, is a GeneralSecurityException and gives false.
			CertPathBuilder.getInstance("PKIX").build(parameters);
			return true;
		}
		catch (GeneralSecurityException e)
		{
			return false;
		}
	}

	/** The JDK's default trust manager (cacerts). */
	public static X509TrustManager defaultTrustManager() throws GeneralSecurityException
	{
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory load the JDK default trust store, cacerts, or the one
		// set by javax.net.ssl.trustStore.
		factory.init((KeyStore) null);
		for (TrustManager manager : factory.getTrustManagers())
		{
			if (manager instanceof X509TrustManager)
				return (X509TrustManager) manager;
		}
		// build turns this into false.
		throw new GeneralSecurityException("No X.509 trust manager");
	}
}
