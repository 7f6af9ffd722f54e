package com.aspose.email;

/**
 * Stores client credentials for a given host, port, and authentication scheme.
 */
@Deprecated
public abstract class CredentialsByHostClient extends EmailClient {
    /// <summary>
    /// Initializes a new instance of the <see cref="CredentialsByHostClient", /> class.
    /// </summary>
    protected CredentialsByHostClient() {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CredentialsByHostClient", /> class.
    /// </summary>
    /// <param name="host">The DNS host name or IP address of the mail server.</param>
    /// <param name="port">The TCP port number.</param>
    protected CredentialsByHostClient(String host, int port) {
        super(host, port);
    }

    protected CredentialsByHostClient(String host, int port, int securityOptions) {
        super(host, port, null, null, false, securityOptions);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CredentialsByHostClient", /> class.
    /// </summary>
    /// <param name="host">The DNS host name or IP address of the mail server.</param>
    /// <param name="port">The TCP port number.</param>
    /// <param name="username">The user name.</param>
    /// <param name="password">The password for the user name.</param>
    protected CredentialsByHostClient(String host, int port, String username, String password) {
        super(host, port, username, password, false, 256);
    }

    protected CredentialsByHostClient(String host, int port, String username, String password, int securityOptions) {
        super(host, port, username, password, false, securityOptions);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CredentialsByHostClient", /> class.
    /// </summary>
    /// <param name="host">The DNS host name or IP address of the mail server.</param>
    /// <param name="port">The TCP port number.</param>
    /// <param name="username">The username or email address.</param>
    /// <param name="authInfo">Password or Access token, depending on the useOAuth parameter.</param>
    /// <param name="useOAuth">Set this to true if you provide an OAuth2.0 Access token, false otherwise.</param>
    protected CredentialsByHostClient(String host, int port, String username, String authInfo, boolean useOAuth) {
        super(host, port, username, authInfo, useOAuth, 256);
    }

    protected CredentialsByHostClient(String host, int port, String username, String authInfo, boolean useOAuth, int securityOptions) {
        super(host, port, username, authInfo, useOAuth, securityOptions);
    }

    protected CredentialsByHostClient(String host, int port, String username, ITokenProvider tokenProvider) {
        super(host, port, username, tokenProvider, 256);
    }

    protected CredentialsByHostClient(String host, int port, String username, ITokenProvider tokenProvider, int securityOptions) {
        super(host, port, username, tokenProvider, securityOptions);
    }
}
