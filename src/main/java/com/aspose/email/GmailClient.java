package com.aspose.email;

import com.aspose.email.system.WebProxy;

/**
 * Class allows interaction with gmail user.
 */
public abstract class GmailClient implements IBaseGmailClient {

    private static int defaultTimeout = 100000;
    private TokenProvider tokenProvider;
    private String accessToken;
    private WebProxy proxy;
    private int timeout = GmailClient.getDefaultTimeout();
    private String defaultEmail;

    /**
     * Initialize GmailClient class for working with Gmail service.
     * 
     * @param accessToken        Access token for working with Gmail service
     * @param defaultEmail The email to send the message from
     * @return The GmailClient class instance
     */
    public static IGmailClient getInstance(String accessToken, String defaultEmail) {
        return new GmailClientImpl(accessToken, defaultEmail);
    }

    /**
     * Initialize GmailClient class for working with Gmail service.
     * 
     * @param accessToken        Access token for working with Gmail service
     * @param proxy        The web proxy to access network recourse
     * @param defaultEmail The email to send the message from
     * @return The GmailClient class instance
     */
    public static IGmailClient getInstance(String accessToken, WebProxy proxy, String defaultEmail) {
        return new GmailClientImpl(accessToken, proxy, defaultEmail);
    }

    /**
     * Initialize GmailClient class for working with Gmail service.
     * 
     * @param clientId     Client identifier
     * @param clientSecret Client Secret
     * @param refreshToken Refresh token for working with Gmail service
     * @param defaultEmail The email to send the message from
     * @return The GmailClient class instance
     */
    public static IGmailClient getInstance(String clientId, String clientSecret, String refreshToken,
            String defaultEmail) {
        return new GmailClientImpl(clientId, clientSecret, refreshToken, defaultEmail);
    }

    /**
     * Initialize GmailClient class for working with Gmail service.
     * 
     * @param clientId     Client identifier
     * @param clientSecret Client Secret
     * @param refreshToken Refresh token for working with Gmail service
     * @param proxy        The web proxy to access network recourse
     * @param defaultEmail The email to send the message from
     * @return The GmailClient class instance
     */
    public static IGmailClient getInstance(String clientId, String clientSecret, String refreshToken, WebProxy proxy,
            String defaultEmail) {
        return new GmailClientImpl(clientId, clientSecret, refreshToken, proxy, defaultEmail);
    }

    GmailClient(String clientId, String clientSecret, String refreshToken, String defaultEmail) {
        this(clientId, clientSecret, refreshToken, null, defaultEmail);
    }

    GmailClient(String clientId, String clientSecret, String refreshToken, WebProxy proxy, String defaultEmail) {
        tokenProvider = TokenProvider.Google.getInstance(clientId, clientSecret, refreshToken);
        this.proxy = proxy;
        this.defaultEmail = defaultEmail;
    }

    GmailClient(String accessToken, String defaultEmail) {
        this(accessToken, (WebProxy) null, defaultEmail);
    }

    GmailClient(String accessToken, WebProxy proxy, String defaultEmail) {
        this.accessToken = accessToken;
        this.proxy = proxy;
        this.defaultEmail = defaultEmail;
    }

    /**
     * Method used for refreshing the access token.
     */
    @Override
    public void refreshToken() {
        if (tokenProvider != null) {
            tokenProvider.getAccessToken(true);
        }
    }

    /**
     * Gets default email
     */
    @Override
    public String getDefaultEmail() {
        return defaultEmail;
    }

    /**
     * Gets access token
     * 
     * @return The Access token for working with Gmail service
     */
    @Override
    public String getAccessToken() {
        if (tokenProvider != null) {
            return tokenProvider.getAccessToken().getToken();
        }
        return accessToken;
    }

    /**
     * Sets access token
     * 
     * @param value Access token for working with Gmail service
     */
    @Override
    public void setAccessToken(String value) {
        accessToken = value;
    }

    /**
     * Get Proxy
     * 
     * @return Web proxy to access network recourse
     */
    @Override
    public WebProxy getProxy() {
        return this.proxy;
    }

    /**
     * Sets Proxy
     * 
     * @param value Web proxy to access network recourse
     */
    @Override
    public void setProxy(WebProxy value) {
        proxy = value;
    }

    /**
     * Gets timeout
     * 
     * @return The timeout value
     */
    @Override
    public int getTimeout() {
        return timeout;
    }

    /**
     * Sets timeout
     * 
     * @param value Timeout value in milliseconds
     */
    @Override
    public void setTimeout(int value) {
        timeout = value;
    }

    /**
     * Gets default timeout
     * 
     * @return The default timeout value
     */
    public static int getDefaultTimeout() {
        return defaultTimeout;
    }

    /**
     * Sets default timeout
     * 
     * @param value Timeout value in milliseconds
     */
    public static void setDefaultTimeout(int value) {
    		defaultTimeout = value;
    }

    @Override
    public void dispose() {
    }
}
