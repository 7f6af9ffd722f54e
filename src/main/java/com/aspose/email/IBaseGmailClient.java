package com.aspose.email;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.WebProxy;

/**
 * Represents the common members of the clients of Google services.
 */
public interface IBaseGmailClient extends IDisposable {
    /**
     * Method used for refreshing the access token.
     */
    void refreshToken();

    /**
     * Gets default email
     */
    String getDefaultEmail();

    /**
     * Gets access token
     */
    String getAccessToken();

    /**
     * Sets access token
     */
    void setAccessToken(String value);

    /**
     * Gets Proxy
     */
    WebProxy getProxy();

    /**
     * Sets Proxy
     */
    void setProxy(WebProxy value);

    /**
     * Gets timeout
     */
    int getTimeout();

    /**
     * Sets timeout
     */
    void setTimeout(int value);
}
