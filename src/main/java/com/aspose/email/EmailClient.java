package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.ICredentials;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * <p>Base class for all email clients.
 * Exposes all standard properties and methods to access mail servers</p>
 */
public abstract class EmailClient implements IDisposable {
    private String logFileName;
    private boolean useDateInLogFileName = true;

    final Object loggerLock = new Object();
    private boolean enableLogger = true;
    private final Object enableLoggerLock = new Object();
    Logger logger;
    static final Object globalLock = new Object();
    String password;
    String username;
    String accessToken;
    ITokenProvider tokenProvider;

    /**
     * Initializes a new instance of the EmailClient class.
     */
    protected EmailClient() {
        this(null, -1, null, null, false, 256);
    }

    /**
     * Initializes a new instance of the EmailClient class.
     *
     * @param host The host.
     * @param port The port.
     */
    protected EmailClient(String host, int port) {
        this(host, port, null, null, false, 256);
    }

    /**
     * Initializes a new instance of the EmailClient class.
     *
     * @param host            The host.
     * @param port            The port.
     * @param securityOptions The security options.
     */
    protected EmailClient(String host, int port, int securityOptions) {
        this(host, port, null, null, false, securityOptions);
    }

    /**
     * Initializes a new instance of the EmailClient class.
     *
     * @param host     The host.
     * @param port     The port.
     * @param username The username.
     * @param password The password.
     */
    protected EmailClient(String host, int port, String username, String password) {
        this(host, port, username, password, false, 256);
    }

    /**
     * Initializes a new instance of the EmailClient class.
     *
     * @param host            The host.
     * @param port            The port.
     * @param username        The username.
     * @param password        The password.
     * @param securityOptions The security options.
     */
    protected EmailClient(String host, int port, String username, String password, int securityOptions) {
        this(host, port, username, password, false, securityOptions);
    }

    /**
     * Initializes a new instance of the EmailClient class.
     *
     * @param host     The host.
     * @param port     The port.
     * @param username The username.
     * @param authInfo The password or token.
     * @param useOAuth Defines if OAuth authentication used.
     */
    protected EmailClient(String host, int port, String username, String authInfo, boolean useOAuth) {
        this(host, port, username, authInfo, useOAuth, 256);
    }

    /**
     * Initializes a new instance of the EmailClient class.
     *
     * @param host            The host.
     * @param port            The port.
     * @param username        The username.
     * @param authInfo        The password or token.
     * @param useOAuth        Defines if OAuth authentication used.
     * @param securityOptions The security options.
     */
    protected EmailClient(String host, int port, String username, String authInfo, boolean useOAuth, int securityOptions) {
        initialize();

        this.username = username;

        if (useOAuth) {
            this.accessToken = authInfo;
        } else {
            this.password = authInfo;
        }

        if (!"".equals(StringHelper.trim(host != null ? host : ""))) {
            setHost(host);
        }

        if (port > 0) {
            setPort(port);
        }

        setSecurityOptions(securityOptions);
        resetLogSettings();
        updateCredentials();
    }

    /**
     * Initializes a new instance of the EmailClient class.
     *
     * @param host          The host.
     * @param port          The port.
     * @param username      The username.
     * @param tokenProvider The token provider.
     */
    protected EmailClient(String host, int port, String username, ITokenProvider tokenProvider) {
        this(host, port, username, tokenProvider, 256);
    }

    /**
     * Initializes a new instance of the EmailClient class.
     *
     * @param host            The host.
     * @param port            The port.
     * @param username        The username.
     * @param tokenProvider   The token provider.
     * @param securityOptions The security options.
     */
    protected EmailClient(String host, int port, String username, ITokenProvider tokenProvider, int securityOptions) {
        initialize();

        this.username = username;
        this.tokenProvider = tokenProvider;

        if (!"".equals(StringHelper.trim(host != null ? host : ""))) {
            setHost(host);
        }

        if (port > 0) {
            setPort(port);
        }

        setSecurityOptions(securityOptions);
        resetLogSettings();
        updateCredentials();
    }

    abstract void initialize();

    /**
     * Update internal Logger settings
     */
    public final void resetLogSettings() {
        updateLogger();
    }

    final void updateLogger() {
        String component;

        if (IntegerFormatter.is(this, Pop3Client.class)) {
            component = ResourceStringDecoder.decode(new byte[]{});
        } else if (IntegerFormatter.is(this, SmtpClient.class)) {
            component = ResourceStringDecoder.decode(new byte[]{});
        } else if (IntegerFormatter.is(this, ImapClient.class)) {
            component = ResourceStringDecoder.decode(new byte[]{});
        } else {
            throw new AsposeException("Unexpected value is discovered: {0}", ObjectHelper.getType(this));
        }

        String loggerName = StringHelper.concat(new String[]{});

        synchronized (globalLock) {

            synchronized (loggerLock) {
                if (logger != null) {
                    logger.dispose();
                    logger = null;
                }
            }

            if (LoggerManager.containsLogger(loggerName)) {
                LoggerManager.removeLogger(loggerName);
            }

            String effectiveLog = getLogFileName() != null ? getLogFileName() : "";

            if (("").equals(StringHelper.trim(effectiveLog)) || !getEnableLogger()) {
                return;
            }

            if (!StringHelper.isNullOrEmpty(logFileName)) {
                LogEntryFormatter postApp = new LogEntryFormatter(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{ProtocolConstants.value6, "19.3", component}));

                setLogger(LoggerManager.createLogger(loggerName, new FileAppender(getLogFileName(), getUseDateInLogFileName(), postApp)));
            } else {
                setLogger(LoggerManager.createLogger(loggerName, new NullAppender()));
            }
        }
    }

    /**
     * Gets a value indicating whether logging is enabled.
     */
    public final boolean getEnableLogger() {
        synchronized (enableLoggerLock) {
            return enableLogger;
        }
    }

    /**
     * Sets a value indicating whether logging is enabled.
     */
    public final void setEnableLogger(boolean value) {
        synchronized (enableLoggerLock) {
            enableLogger = value;
        }

        updateLogger();
    }

    /**
     * Gets the name of the log file.
     */
    public final String getLogFileName() {
        return logFileName;
    }

    /**
     * Sets the name of the file used by loggers.
     */
    public final void setLogFileName(String value) {
        if (StringHelper.areEqual(logFileName, value)) {
            return;
        }

        logFileName = value;
        updateLogger();
    }

    /**
     * Gets a value indicating whether to use date in logging file name.
     */
    public final boolean getUseDateInLogFileName() {
        return useDateInLogFileName;
    }

    /**
     * Specifies whether to use date in logging file name.
     */
    public final void setUseDateInLogFileName(boolean value) {
        if (useDateInLogFileName == value) {
            return;
        }

        useDateInLogFileName = value;
        updateLogger();
    }

    Logger getLogger() {
        synchronized (loggerLock) {
            return logger;
        }
    }

    void setLogger(Logger value) {
        synchronized (loggerLock) {
            if (logger != null) {
                logger.dispose();
            }

            logger = value;
        }
    }

    /**
     * Gets the supported encryption.
     */
    public int getSupportedEncryption() {
        return getConnectionManager().getSupportedEncryption();
    }

    public void setSupportedEncryption(int value) {
        getConnectionManager().setSupportedEncryption(value);
    }

    /**
     * <p>Gets or sets whether the client should use pipelining if server supports it.</p>
     */
    public PipeliningStatus getUsePipelining() {
        if (!getConnectionManager().hasDefaultConnection()) {
            getConnectionManager().getDefaultConnection();
        }

        return getConnectionManager().getUsePipelining();
    }

    public void setUsePipelining(PipeliningStatus value) {
        if (!getConnectionManager().hasDefaultConnection()) {
            getConnectionManager().getDefaultConnection();
        }

        getConnectionManager().setUsePipelining(value);
    }

    /**
     * Gets or sets the host used to connect to mail server.
     */
    public String getHost() {
        return getConnectionManager().getHost();
    }

    public void setHost(String value) {
        if (value == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    "The host was not specified.");
        }

        if (StringHelper.isNullOrEmpty(StringHelper.trim(value))) {
            throw new AsposeArgumentException("The host was not specified.");
        }

        getConnectionManager().setHost(StringHelper.trim(value));
    }

    /**
     * Gets the default port.
     */
    public int getDefaultPort() {
        return getConnectionManager().getDefaultPort();
    }

    /**
     * Gets the port to connect clients to.
     */
    public int getPort() {
        return getConnectionManager().getPort();
    }

    public void setPort(int value) {
        if (value <= 0 || value > 65535) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), "Invalid port value.");
        }

        getConnectionManager().setPort(value);
    }

    /**
     * Gets the security options used by the client.
     */
    public int getSecurityOptions() {
        return getConnectionManager().getSecurityOptions();
    }

    public void setSecurityOptions(int value) {
        getConnectionManager().setSecurityOptions(value);
    }

    /**
     * Gets or sets a value indicating whether to use authentication.
     */
    public boolean getUseAuthentication() {
        return getConnectionManager().getUseAuthentication();
    }

    public void setUseAuthentication(boolean value) {
        getConnectionManager().setUseAuthentication(value);
    }

    /**
     * Gets or sets a value indicating timeout interval in milliseconds which is used to perform connection checkup.
     */
    public int getConnectionCheckupPeriod() {
        return getConnectionManager().getConnectionCheckupPeriod();
    }

    public void setConnectionCheckupPeriod(int value) {
        getConnectionManager().setConnectionCheckupPeriod(value);
    }

    /**
     * Gets or sets a value indicating whether to use default credentials or not.
     */
    public boolean getUseDefaultCredentials() {
        return getConnectionManager().getUseDefaultCredentials();
    }

    public void setUseDefaultCredentials(boolean value) {
        getConnectionManager().setUseDefaultCredentials(value);
    }

    /**
     * Gets a socks proxy that the email client (Pop3/IMAP/Smtp) should use.
     */
    @Deprecated
    public SocksProxy getSocksProxy() {
        return (SocksProxy) getProxy();
    }

    @Deprecated
    public void setSocksProxy(SocksProxy value) {
        setProxy(value);
    }

    /**
     * Gets a proxy that the email client (Pop3/IMAP/Smtp) should use.
     */
    public Proxy getProxy() {
        return getConnectionManager().getProxy();
    }

    public void setProxy(Proxy value) {
        getConnectionManager().setProxy(value);
    }

    /**
     * Gets the connection timeout in milliseconds.
     */
    @Deprecated
    public final int getConnectionTimeout() {
        return getTimeout();
    }

    @Deprecated
    public final void setConnectionTimeout(int value) {
        setTimeout(value);
    }

    /**
     * Gets or sets a value indicating timeout interval in milliseconds which is used for connection time out.
     */
    public final int getTimeout() {
        return getConnectionManager().getTimeout();
    }

    public final void setTimeout(int value) {
        getConnectionManager().setTimeout(value);
    }

    /**
     * <p>Gets or sets the password which is used in the authentication process. </p>
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        if (value == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (value.length() == 0) {
            throw new AsposeArgumentException("This property cannot be set to an empty string.",
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        password = value;
        accessToken = null;
        tokenProvider = null;

        updateCredentials();
    }

    /**
     * <p>Gets or sets the access token which is used in the authentication process. </p>
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String value) {
        if (value == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (value.length() == 0) {
            throw new AsposeArgumentException("This property cannot be set to an empty string.",
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        password = null;
        accessToken = value;
        tokenProvider = null;

        updateCredentials();
    }

    /**
     * <p>Gets or sets the token provider which is used to get a token in the authentication process </p>
     */
    public final ITokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public final void setTokenProvider(ITokenProvider value) {
        if (value == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        password = null;
        accessToken = null;
        tokenProvider = value;

        updateCredentials();
    }

    /**
     * <p>Gets or sets the username which is used in the authentication process. </p>
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        if (value == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (value.length() == 0) {
            throw new AsposeArgumentException("This property cannot be set to an empty string.",
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        username = value;

        updateCredentials();
    }

    void updateCredentials() {
        if (username != null && password != null) {
            getConnectionManager().setCredentials(new com.aspose.email.system.NetworkCredential(username, password));
        } else if (username != null && accessToken != null) {
            getConnectionManager().setCredentials(new OAuthNetworkCredential(username, accessToken));
        } else if (username != null && tokenProvider != null) {
            getConnectionManager().setCredentials(new OAuthNetworkCredential(username, tokenProvider));
        } else {
            getConnectionManager().setCredentials((ICredentials) null);
        }
    }

    public String[] getCapabilities() {
        return getConnectionManager().getCapabilities();
    }

    /**
     * Gets the connection state.
     */
    public final int getConnectionState() {
        return getConnectionManager().getConnectionState();
    }

    public void bindIPEndPoint(BindIPEndPointHandler handler) {
        getConnectionManager().bindIPEndPointHandler = handler;
    }

    public final void cancelAsyncOperation(IAsyncResult asyncResult) {
        ClientCommand asyncOperationContext = IntegerFormatter.as(asyncResult, ClientCommand.class);
        if (asyncOperationContext != null) {
            asyncOperationContext.cancel();
        } else {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
    }

    public abstract void noop();

    public abstract void noop(IConnection connection);

    abstract void processConnection(ConnectionBase connection, int state);

    final Object endOperation(IAsyncResult asyncResult) {
        AsyncOperationContext asyncOperationContext = IntegerFormatter.as(asyncResult, AsyncOperationContext.class);
        if (asyncOperationContext != null) {
            return asyncOperationContext.getResult();
        } else {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
    }

    @Override
    public void dispose() {
        dispose(true);
    }

    protected void dispose(boolean disposing) {
        if (logger != null) {
            logger.dispose();
            logger = null;
        }

        MailSettings conn = getConnectionManager();

        if (conn != null) {
            conn.dispose();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            dispose(false);
        } finally {
            super.finalize();
        }
    }

    public IConnection createConnection() {
        return getConnectionManager().createConnection(false, null).getConnection();
    }

    public IConnection createConnection(boolean createAsDefaultConnection) {
        return getConnectionManager().createConnection(createAsDefaultConnection, null).getConnection();
    }

    abstract MailSettings getConnectionManager();

    /**
     * Gets the default connection.
     */
    public IConnection getCurrentConnection() {
        return getConnectionManager().getDefaultConnection().getConnection();
    }

    /**
     * Gets current client connection assignment mode
     */
    public int getConnectionAsgmtMode() {
        return getConnectionManager().getConnectionAsgmtMode();
    }

    /**
     * Sets client connection assignment mode
     */
    public void setConnectionAsgmtMode(int value) {
        getConnectionManager().setConnectionAsgmtMode(value);
    }

    /**
     * Gets client connection count restriction mode
     */
    public int getUseMultyConnection() {
        return getConnectionManager().getUseMultyConnection();
    }

    /**
     * Sets client connection count restriction mode
     */
    public void setUseMultyConnection(int value) {
        getConnectionManager().setUseMultyConnection(value);
    }

    /**
     * Gets the required client connections quantity
     */
    public int getConnectionsQuantity() {
        return getConnectionManager().getConnectionsQuantity();
    }

    /**
     * Sets the required client connections quantity
     */
    public void setConnectionsQuantity(int value) {
        getConnectionManager().setConnectionsQuantity(value);
    }

}
