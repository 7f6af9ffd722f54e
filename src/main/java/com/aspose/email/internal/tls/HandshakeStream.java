/*
 * Carries out the secure handshake for a SecureConnection over a wrapped stream, using the
 * connection's endpoint host and the security protocol and revocation mode from SecuritySettings.
 * Bytes read before the handshake are placed in the receive buffer. Client authentication uses the
 * first offered certificate and that certificate's private key. Certificate acceptance goes first
 * through any global validation callback, then, on the client side, through any global certificate
 * policy. The first reported error is kept so isRecoverable() can tell whether a retry makes
 * sense.
 */
package com.aspose.email.internal.tls;

import com.aspose.email.internal.crypto.AsymmetricAlgorithm;
import com.aspose.email.internal.net.ConnectionInfo;
import com.aspose.email.internal.net.SecureConnection;
import com.aspose.email.internal.net.SecuritySettings;
import com.aspose.email.internal.security.CertificatePolicy;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509Certificate2;
import com.aspose.email.internal.x509.X509CertificateCollection;
import com.aspose.email.internal.x509.X509Chain;
import com.aspose.email.system.io.Stream;

public class HandshakeStream extends SslStreamBase
{
    private SecureConnection session;
    private int lastErrorCode;
    public HandshakeStream(Stream stream, X509CertificateCollection certs, SecureConnection session, byte[] bufferedData) {
        super(stream, session.getEndpoint().getHost(), false, SecuritySettings.getSecurityProtocol(), certs );
        this.session = session;
        this.lastErrorCode = 0;
        // These bytes are written into the receive buffer during construction, before anything is
        // read from the wrapped stream.
        if (bufferedData != null)
        {
            getReceiveBuffer().write(bufferedData, 0, bufferedData.length);
        }
        super.setRevocationMode(SecuritySettings.getRevocationMode());
        certificateSelectionCallbacks.add(new CertificateSelectionCallback(){
            @Override
            public X509Certificate selectCertificate(X509CertificateCollection collection, X509Certificate clientCertificate,String targetHost,X509CertificateCollection issuers) 
            {
                // Returns the first certificate of the offered collection, or null when it is null
                // or empty.
                return collection != null && collection.size() != 0 ? collection.get(0) : null;
            }
            
        });
        privateKeySelectionCallbacks.add(new PrivateKeySelectionCallback(){
				@Override
				public AsymmetricAlgorithm selectPrivateKey(X509Certificate certificate, String targetHost) {
                    // Only an X509Certificate2 carries a private key here; any other certificate
                    // type yields null.
                    X509Certificate2 x509Cert2 = Operators.as(certificate, X509Certificate2.class);
					return x509Cert2 == null ? null : x509Cert2.getPrivateKey();
				}
        });
    }

    /**
     * Judges only the first error seen by the last validateCertificate() call; 0, meaning no
     * error, is not recoverable.
     */
    public boolean isRecoverable() {
        switch(this.lastErrorCode) {
            case ServerTrustManager.CERT_CHAINING:
            case ServerTrustManager.CERT_UNTRUSTED_ROOT:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean validateCertificate(X509Certificate certificate, int[] error) {
        // An empty error array means the certificate passed, and only the first error code is
        // kept.
        boolean passedCheck = error.length == 0;
        this.lastErrorCode = passedCheck ? 0 : error[0];
        ConnectionInfo connectionInfo;
        // A callback that returns false rejects the certificate at once; one that returns true
        // overrides every reported error.
        if (SecuritySettings.getCertificateValidationCallback() != null) {
            connectionInfo = this.session.getConnectionInfo();
            if (!SecuritySettings.getCertificateValidationCallback().validate(connectionInfo, certificate, this.session, this.lastErrorCode)) {
                return false;
            }

            passedCheck = true;
        }

        // In server mode the certificate policy is not consulted.
        if (this.isServerMode()) {
            return passedCheck;
        }
        else {
            CertificatePolicy customCertPolicy = SecuritySettings.getCertificatePolicy();
            if (customCertPolicy != null) {
                // collect the reported errors into the flags passed to the policy
                int validationFlags = 0;

                // For example errors {CERT_NAME_MISMATCH, CERT_CHAINING} give flags 2 | 4 = 6,
                // since every code other than the two named ones maps to 4.
                for (int sslPolicyError : error) {
                    if (sslPolicyError == ServerTrustManager.CERT_NOT_AVAILABLE) {
                        validationFlags |= 1;
                    } else if (sslPolicyError == ServerTrustManager.CERT_NAME_MISMATCH) {
                        validationFlags |= 2;
                    } else {
                        validationFlags |= 4;
                    }
                }

                X509Certificate2 x509Cert = new X509Certificate2(certificate.getRawData());
                X509Chain chain = new X509Chain();
                // A chain that fails to build adds 4 even when no error was reported, and the
                // policy's answer replaces passedCheck, including a callback's override.
                if (!chain.build(x509Cert)) {
                    validationFlags |= 4;
                }

                return customCertPolicy.checkValidationResult(this.session, x509Cert, chain, validationFlags);
            } else {
                return passedCheck;
            }
        }
    }
}
