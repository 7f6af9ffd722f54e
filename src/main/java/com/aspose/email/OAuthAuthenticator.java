/*
 * Authentication source for OAuth credentials that always sends an initial response. It builds
 * that response from the credential's user name and an access token, taken from the credential or
 * fetched from its token provider, each pair passed through signToken.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.NetworkCredential;

abstract class OAuthAuthenticator extends AuthenticationSource {
    @Override
    public boolean canAuthenticate(NetworkCredential creds) {
        return com.aspose.email.internal.util.IntegerFormatter.isInstance(creds, OAuthNetworkCredential.class);
    }

    private String signToken(String userName, String authToken) {
        // The user name and token are formatted into one string, encoded with CodePage's encoding
        // and returned as Base64.
        String s = StringHelper.format("", new Object[]{userName, authToken});
        byte[] data = com.aspose.email.internal.text.CodePage.getEncoding().getBytes(s);
        s = NumberUtil.toBase64String(data);
        return s;
    }

    private String tokenFromProvider(String userName, ITokenProvider tokenProvider) {
        String token = tokenProvider.getAccessToken(true).getToken();
        return signToken(userName, token);
    }

    @Override
    public AuthResponse createResponse(String host, NetworkCredential creds, Object tag) {
        OAuthNetworkCredential aCreds =
                com.aspose.email.internal.util.IntegerFormatter.tryCast(creds, OAuthNetworkCredential.class);
        // Credentials of any other type yield no response.
        if (aCreds == null) {
            return null;
        }

        // A null or empty stored access token triggers a fetch from the token provider, with true
        // passed to getAccessToken.
        String token = StringHelper.isNullOrEmpty(aCreds.getAccessToken())
                ? tokenFromProvider(aCreds.getUserName(), aCreds.getTokenProvider())
                : signToken(aCreds.getUserName(), aCreds.getAccessToken());
        String auth = signToken(aCreds.getUserName(), Formatter.summerSampleDate);
        return new AuthResponse(token, true, auth);
    }

    @Override
    public String getName() {
        return MessageConstants.OAUTH_AUTH_METHOD;
    }

    @Override
    public boolean hasInitialResponse() {
        return true;
    }
}
