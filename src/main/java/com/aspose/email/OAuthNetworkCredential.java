package com.aspose.email;

import com.aspose.email.system.NetworkCredential;

/**
 * Credentials for OAuth 2.0 authentication: a user name with an access token, or with a provider that gives one.
 */
public class OAuthNetworkCredential extends NetworkCredential {
    private final String accessToken;
    private final ITokenProvider tokenProvider;

    public OAuthNetworkCredential(String userName, String accessToken) {
        super(userName, null);
        this.accessToken = accessToken;
        this.tokenProvider = null;
    }

    public OAuthNetworkCredential(String userName, ITokenProvider tokenProvider) {
        super(userName, null);
        this.accessToken = null;
        this.tokenProvider = tokenProvider;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public ITokenProvider getTokenProvider() {
        return tokenProvider;
    }
}
