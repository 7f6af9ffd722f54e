/*
 * Supplies at most one client certificate and private key to the JDK's TLS engine during the
 * handshake. Each choose call, reached through either alias method, picks the certificate and key
 * again and stores them in fields, which getCertificateChain, getPrivateKey and getClientAliases
 * then report under the single alias client. The server-side methods answer null.
 */
package com.aspose.email.internal.tls;

import com.aspose.email.internal.crypto.AsymmetricAlgorithm;
import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509Certificate2;
import com.aspose.email.internal.x509.X509CertificateCollection;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.util.List;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

/**
 * Shows the client certificate that the selection callbacks pick (by default the first one with a private key).
 */
public final class ClientKeyManager extends X509ExtendedKeyManager
{
	private final X509CertificateCollection clientCertificates;
	private final String targetHost;
	private final List<CertificateSelectionCallback> certificateSelectionCallbacks;
	private final List<PrivateKeySelectionCallback> privateKeySelectionCallbacks;
	private X509Certificate selected;
	private PrivateKey key;

	public ClientKeyManager(X509CertificateCollection clientCertificates, String targetHost,
			List<CertificateSelectionCallback> certificateSelectionCallbacks, List<PrivateKeySelectionCallback> privateKeySelectionCallbacks)
	{
		this.clientCertificates = clientCertificates;
		this.targetHost = targetHost;
		this.certificateSelectionCallbacks = certificateSelectionCallbacks;
		this.privateKeySelectionCallbacks = privateKeySelectionCallbacks;
	}

	/**
	 * Without selection callbacks, the first certificate that is an X509Certificate2 with a
	 * private key wins, and its key comes with it. With callbacks, each one receives the previous
	 * one's choice, so the last callback decides; every key callback then runs on that
	 * certificate, and the last non-null key wins.
	 */
	private String choose()
	{
		// Cleared first so an earlier handshake's choice never carries into this one.
		selected = null;
		key = null;
		if (certificateSelectionCallbacks.isEmpty())
		{
			for (X509Certificate candidate : clientCertificates)
			{
				AsymmetricAlgorithm k = candidate instanceof X509Certificate2 ? ((X509Certificate2) candidate).getPrivateKey() : null;
				if (k != null)
				{
					selected = candidate;
					key = k.getKey();
					break;
				}
			}
		}
		else
		{
			// the server names the issuers it accepts, not their certificates: none are passed on
			for (CertificateSelectionCallback callback : certificateSelectionCallbacks)
				selected = callback.selectCertificate(clientCertificates, selected, targetHost, null);
			if (selected != null)
			{
				for (PrivateKeySelectionCallback callback : privateKeySelectionCallbacks)
				{
					AsymmetricAlgorithm k = callback.selectPrivateKey(selected, targetHost);
					if (k != null)
						key = k.getKey();
				}
			}
		}
		// Both a certificate and a key are needed; otherwise null tells the engine there is no
		// client certificate to send.
		return selected != null && key != null ? "client" : null;
	}

	@Override
	public String chooseEngineClientAlias(String[] keyType, Principal[] issuers, SSLEngine sslEngine)
	{
		return choose();
	}

	@Override
	public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket)
	{
		return choose();
	}

	@Override
	public java.security.cert.X509Certificate[] getCertificateChain(String alias)
	{
		// Only the chosen certificate itself, without its issuers.
		return selected == null ? null : new java.security.cert.X509Certificate[] { selected.getContext() };
	}

	@Override
	public PrivateKey getPrivateKey(String alias)
	{
		return key;
	}

	@Override
	public String[] getClientAliases(String keyType, Principal[] issuers)
	{
		return selected == null ? null : new String[] { "client" };
	}

	@Override
	public String[] getServerAliases(String keyType, Principal[] issuers)
	{
		return null;
	}

	@Override
	public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket)
	{
		return null;
	}
}
