package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * Allows to retrieve OAuth access token.
 */
public interface ITokenProvider extends IDisposable {
    /**
     * Gets oAuth access token.
     *
     * @return Valid oAuth access token.
     */
    OAuthToken getAccessToken();

    /**
     * Gets oAuth access token.
     *
     * @param ignoreExistingToken Specifies if existing token should be ignored and a new one requested.
     * @return Valid oAuth access token.
     */
    OAuthToken getAccessToken(boolean ignoreExistingToken);
}
