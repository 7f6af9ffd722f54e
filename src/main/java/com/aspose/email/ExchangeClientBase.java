package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;

/**
 * The base class for Exchange Client classes. Not supposed to be used directly. Use ExchangeClient or EWSClient instead.
 */
public abstract class ExchangeClientBase implements IExchangeClientBase {
    /**
     * Lock synchronizing access to the client properties.
     */
    Object syncLock = new Object();
    private ICredentials credentials;
    private WebProxy proxy;
    private final String mailboxUri;

    private int timeout = 100000;

    private String logFileName;
    private boolean useDateInLogFileName = true;
    private final java.lang.Object loggerLock = new java.lang.Object();
    private static final java.lang.Object staticLoggerLock = new java.lang.Object();
    private Logger instanceLogger;
    private static Logger sharedLogger;
    // The shared static logger is used until the log settings are changed on this instance.
    private boolean useSharedLogger = true;

    ExchangeClientBase(String mailboxUri, ICredentials credentials, WebProxy proxy) {
        this.credentials = credentials;
        this.proxy = proxy;
        this.mailboxUri = mailboxUri;
    }

    /**
     * Gets the proxy server.
     *
     */
    @Override
    public WebProxy getProxy() {
        synchronized (syncLock) {
            return proxy;
        }
    }

    /**
     * Sets the proxy server.
     *
     */
    @Override
    public void setProxy(WebProxy value) {
        synchronized (syncLock) {
            proxy = value;
        }
    }

    /**
     * Gets the credentials.
     *
     */
    @Override
    public ICredentials getCredentials() {
        synchronized (syncLock) {
            return credentials;
        }
    }

    /**
     * Sets the credentials.
     *
     */
    @Override
    public void setCredentials(ICredentials value) {
        synchronized (syncLock) {
            credentials = value;
        }
    }

    /**
     * Gets the mailbox Uri.
     *
     */
    public String getMailboxUri() {
        synchronized (syncLock) {
            return mailboxUri;
        }
    }

    /**
     * Has no effect; the mailbox Uri is fixed at construction.
     *
     */
    public void setMailboxUri(String value) {
    }

    /**
     * Gets the timeout.
     *
     */
    @Override
    public int getTimeout() {
        synchronized (syncLock) {
            return timeout;
        }
    }

    /**
     * Sets the timeout.
     *
     */
    @Override
    public void setTimeout(int value) {
        synchronized (syncLock) {
            this.timeout = value;
        }
    }

    /**
     * Disposes object's resources.
     */
    @Override
    public final void dispose() {
        dispose(true);
    }

    /**
     * Disposes object's resources.
     */
    protected void dispose(boolean disposing) {
    }


    /**
     * Resets the current log settings.
     */
    public final void resetLogSettings() {
        reconfigureLogger();
    }

    final void reconfigureLogger() {
        String componentName = null;

        if (com.aspose.email.internal.util.IntegerFormatter.isInstanceOf(this, EWSClient.class)) {
            componentName = ResourceStringDecoder.decode(new byte[]{});
        }

        else if (com.aspose.email.internal.util.IntegerFormatter.isInstanceOf(this, ExchangeClient.class)) {
            componentName = ResourceStringDecoder.decode(new byte[]{});
        }

        else {
            throw new AsposeException("Unexpected value is discovered: {0}", com.aspose.email.internal.core.ObjectHelper.getType(this));
        }

        String mode = StringHelper.concat(componentName, useSharedLogger ? ResourceStringDecoder.decode(new byte[]{}) : "");

        synchronized (staticLoggerLock) {
            synchronized (loggerLock) {
                if (instanceLogger != null) {
                    instanceLogger.dispose();
                    instanceLogger = null;
                }

                if (sharedLogger != null && useSharedLogger) {
                    return;
                }
            }


            String loggerId = StringHelper.concatAll(new String[]{});

            if (LoggerManager.containsLogger(loggerId)) {
                LoggerManager.removeLogger(loggerId);
            }

            if (StringHelper.isNullOrEmpty(logFileName)) {
                setLogger(LoggerManager.createLogger(loggerId, new NullAppender()));
            }
            else {
                LogEntryFormatter loggerEntryFormatter = new LogEntryFormatter(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ProtocolConstants.productName, "19.3", mode}));
                setLogger(LoggerManager.createLogger(loggerId, new FileAppender(getLogFileName(), getUseDateInLogFileName(), loggerEntryFormatter)));
            }
        }
    }

    /**
     * Gets the name of the log file. If the name is null or empty, the log is disabled.
     */
    public final String getLogFileName() {
        return logFileName;
    }
    /**
     * Sets the name of the log file. If the name is null or empty, the log is disabled.
     *
     */
    public final void setLogFileName(String value) {
        if (StringHelper.areEqual(logFileName, value)) return;

        logFileName = value;
        useSharedLogger = false;
        reconfigureLogger();
    }

    /**
     * Gets a value indicating whether the date is used in the name of the log file.
     */
    public final boolean getUseDateInLogFileName() {
        return useDateInLogFileName;
    }
    /**
     * Sets a value indicating whether the date is used in the name of the log file.
     *
     */
    public final void setUseDateInLogFileName(boolean value) {
        if (useDateInLogFileName == value) return;
        useDateInLogFileName = value;
        useSharedLogger = false;
        reconfigureLogger();
    }

    final Logger getLogger() {
        synchronized (loggerLock) {
            return useSharedLogger ? sharedLogger : instanceLogger;
        }
    }
    
    private void setLogger(Logger newLogger) {
        synchronized (loggerLock) {
			Logger currentLogger = useSharedLogger ? sharedLogger : instanceLogger;

            if (currentLogger != null) {
                currentLogger.dispose();
            }


            if (useSharedLogger) {
                sharedLogger = newLogger;
            }
            else {
                instanceLogger = newLogger;
            }
        }
    }
}
