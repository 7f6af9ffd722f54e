package com.aspose.email.internal.streams;

import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.internal.tls.ServerTrustManager;
import com.aspose.email.internal.tls.SslStreamBase;
import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509CertificateCollection;
import com.aspose.email.system.io.Stream;

/**
 * A TLS client stream over another stream: usable once load (the client handshake) has run.
 * The server certificate goes to the validation callback with the SslPolicyErrors flags found.
 */
public class DeferredStream extends SslStreamBase
{
	private final CertificateValidationCallback validationCallback;

	public DeferredStream(Stream innerStream, boolean leaveInnerStreamOpen, CertificateValidationCallback validationCallback)
	{
		super(innerStream, null, !leaveInnerStreamOpen, 0, null);
		this.validationCallback = validationCallback;
	}

	/** The stream under the TLS layer. */
	public final Stream getSourceStream()
	{
		return getInnerStream();
	}

	/** True once the handshake has succeeded. */
	public final boolean isLoaded()
	{
		return isAuthenticated();
	}

	/**
	 * Runs the client handshake with the server targetHost. protocols: SslProtocols flags (0 = the JDK's
	 * defaults); checkRevocation: also check the server chain for revoked certificates.
	 */
	public final void load(String targetHost, X509CertificateCollection clientCertificates, int protocols, boolean checkRevocation)
	{
		authenticate(targetHost, clientCertificates, protocols, checkRevocation ? 1 : 0);
	}

	@Override
	public boolean validateCertificate(X509Certificate certificate, int[] errors)
	{
		// errors become the flag form the callback takes: 0, 1, 2, 4 or a sum of them.
		int policyErrors = ServerTrustManager.toPolicyErrors(errors);
		// Without a callback, only a certificate with no policy errors is accepted.
		if (validationCallback == null)
			return policyErrors == 0;
		// The callback sees this stream as sender and the peer's chain; its answer alone decides.
		return validationCallback.validate(this, certificate, getPeerChain(), policyErrors);
	}
}
