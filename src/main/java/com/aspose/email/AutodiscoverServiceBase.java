package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.cryptography.RandomNumberGenerator;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.internal.net.HttpWebRequest;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.net.WebHeaderCollection;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.net.WebRequest;
import com.aspose.email.internal.xml.ServiceXmlWriter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.Event;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.exceptions.WebException;

/**
 * AutodiscoverService base class.
 */
public abstract class AutodiscoverServiceBase {

    private static final Object staticLock = new Object();

    private int requestedServerVersion = 5;

    private String logFileName;

    private boolean useDateInLogFileName;

    // Log file
    private final Object logLock = new Object();

    private Logger logger;

    private ICredentials credentials;

    private boolean useDefaultCredentials;

    private int timeout = 15 * 1000; // 15 seconds

    private boolean sendClientLatencies = true;

    private boolean preAuthenticate;

    private String userAgent = ResourceStringDecoder.decode(new byte[]{});

    private boolean acceptGzipEncoding = true;

    private boolean keepAlive = true;

    private String connectionGroupName;

    private String clientRequestId;

    private boolean returnClientRequestId;

    private CookieContainer cookieContainer = new CookieContainer();

    private final TimeZoneResolver factory;

    private ServerVersionInfo serverInfo;

    private WebProxy webProxy;

    private final IGenericDictionary<String, String> httpHeaders = new Dictionary<String, String>();

    private final IGenericDictionary<String, String> httpResponseHeaders =
        new Dictionary<String, String>();

    private static byte[] randomKey;

    SerializeSoapHeadersHandler serializeCustomSoapHeaders;

    /**
     * Event that enables the application to serialize custom SOAP headers.
     */
    public final Event<SerializeSoapHeadersHandler> OnSerializeCustomSoapHeaders = new Event<SerializeSoapHeadersHandler>() {};

    /**
     * @param soapHeaderWriter The soap header writer.
     */
    final void raiseSerializeCustomSoapHeaders(ServiceXmlWriter soapHeaderWriter) {
        XmlNames.checkCondition(soapHeaderWriter != null, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

        if (this.serializeCustomSoapHeaders != null) {
            this.serializeCustomSoapHeaders.handle(soapHeaderWriter);
        }
    }

    /**
     * Prepares a web request object.
     *
     * @param url The URL of the service.
     * @param hasCredentials Indicate whether credentials should be sent with request.
     * @param autoRedirect
     * @return A web request object.
     */
    final HttpWebRequest prepareRequest(UriHelper url, boolean hasCredentials, boolean autoRedirect) {
        if (!StringHelper.areEqual(url.getScheme(), UriHelper.SCHEME_HTTP) && !StringHelper.areEqual(url.getScheme(), UriHelper.SCHEME_HTTPS)) {
            throw new LocalServiceException(StringHelper.format("Protocol {0} isn't supported for service requests.", new Object[]{url.getScheme()}));
        }

        HttpWebRequest request = (HttpWebRequest) WebRequest.create(url);

        request.setPreAuthenticate(this.getPreAuthenticate());

        request.setTimeout(this.getTimeout());
        XmlNames.configureRequest(request);
        request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
        request.setUserAgent(this.getUserAgent());
        request.setAllowAutoRedirect(autoRedirect);

        request.setCookieContainer(this.getCookieContainer());

        request.setKeepAlive(keepAlive);

        // Support named connection group on a server
        request.setConnectionGroupName(connectionGroupName);

        if (hasCredentials) {
            request.getHeaders().set(22, ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!StringHelper.isNullOrEmpty(clientRequestId)) {
            request.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), clientRequestId);
            if (returnClientRequestId) {
                request.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            }
        }
        if (webProxy != null) {
            request.setProxy(webProxy);
        }
        if (getHttpHeaders().size() > 0) {
            for (KeyValuePair<String, String> kvp : getHttpHeaders()) {
                request.getHeaders().add(kvp.getKey(), kvp.getValue());
            }
        }
        request.setUseDefaultCredentials(getUseDefaultCredentials());

        if (!request.getUseDefaultCredentials()) {
            if (this.getCredentials() == null) {
                throw new LocalServiceException("Credentials are required to make a service request.");
            } else {
                request.setCredentials(this.getCredentials());
            }
        }

        this.getHttpResponseHeaders().clear();

        return request;
    }

    final void copyHttpResponseHeaders(WebHeaderCollection responseHeaders) {
        // Grab all the headers returned with the response.
        // This code assumes that incoming header names have unique case
        // insensitive names
        this.getHttpResponseHeaders().clear();
        for (String key : responseHeaders.getAllKeys()) {
            String[] value = {null};
            boolean found = this.getHttpResponseHeaders().tryGetValue(key, value);
            if (found) {
                this.getHttpResponseHeaders().set_Item(key, StringHelper.concat(new String[]{value[0], ",", responseHeaders.get(key)}));
            } else {
                this.getHttpResponseHeaders().addItem(key, responseHeaders.get(key));
            }
        }
    }

    final void handleErrorResponse(HttpWebResponse response, WebException exception) {
        XmlNames.checkCondition(response.getStatusCode() != 500, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

        this.copyHttpResponseHeaders(response.getHeaders());
        this.writeLogLine(XmlNames.describeResponse(response));

        // This status code signals that the account is locked; the response
        // carries the URL where it can be unlocked.
        if (response.getStatusCode() == 456) {
            UriHelper uri = null;
            String redirectUrl = response.getLocation();
            if (UriHelper.isWellFormedUriString(redirectUrl, 1)) {
                uri = new UriHelper(redirectUrl);
            }

            this.writeLogLine(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{uri}));

            throw new LocalServiceException(StringHelper.format("This account is locked. Visit {0} to unlock it.", new Object[]{uri}), exception);
        }
    }

    static byte[] getRandomKey() {
        synchronized (staticLock) {
            if (randomKey == null) {
                RandomNumberGenerator random = RandomNumberGenerator.create();
                randomKey = new byte[32];
                random.getBytes(randomKey);
            }
            return randomKey;
        }
    }

    final void writeLogLine(String line) {
        // Log to log file if enabled and initialized.
        if (this.getLogger() == null) {
            return;
        }

        this.getLogger().writeLine(line);
    }

    final void traceRequest(HttpWebRequest request) {
        if (this.getLogger() == null) {
            return;
        }

        if (this.getLogger().isEnabled(LogLevel.Trace)) {
            this.writeLogLine(XmlNames.describeRequest(request));
        }
    }

    /**
     * Initializes a new instance of the class.
     */
    protected AutodiscoverServiceBase() {
        this.factory = TimeZoneResolver.getDefaultZone();
    }

    /**
     * Initializes a new instance of the class.
     *
     * @param requestedServerVersion The requested server version.
     */
    protected AutodiscoverServiceBase(Integer requestedServerVersion) {
        this.factory = TimeZoneResolver.getDefaultZone();

        if (requestedServerVersion != null) {
            this.requestedServerVersion = requestedServerVersion;
        }
        this.resetLogger();
    }

    /**
     * Create logger based on current settings
     */
    final void resetLogger() {
        String loggerFormat = ResourceStringDecoder.decode(new byte[]{});

        // Log to log file
        synchronized (logLock) {
            if (logger != null) {
                logger.dispose();
                logger = null;
            }
        }
        String loggerName = StringHelper.concat(new String[]{});
        if (LoggerManager.containsLogger(loggerName)) {
            LoggerManager.removeLogger(loggerName);
        }
        if (!StringHelper.isNullOrEmpty(this.logFileName)) {
            // Create logger
            LogEntryFormatter formatter = new LogEntryFormatter(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ProtocolConstants.PRODUCT_NAME, "19.3", loggerFormat}));
            this.setLogger(LoggerManager.createLogger(loggerName, new FileAppender(this.getLogFileName(), this.getUseDateInLogFileName(), formatter)));
        } else {
            this.setLogger(LoggerManager.createLogger(loggerName, new NullAppender()));
        }
    }

    /**
     * Gets the name of Log File.
     * @return The name of Log File.
     */
    public final String getLogFileName() {
        return this.logFileName;
    }

    /**
     * Sets the name of Log File.
     * @param value The name of Log File.
     */
    public final void setLogFileName(String value) {
        if (StringHelper.areEqual(this.logFileName, value)) {
            return;
        }

        this.logFileName = value;
        this.resetLogger();
    }

    /**
     * Gets a value indicating whether add date to Log File Name.
     * @return Value indicating whether add date to Log File Name.
     */
    public final boolean getUseDateInLogFileName() {
        return this.useDateInLogFileName;
    }

    /**
     * Sets a value indicating whether add date to Log File Name.
     * @param value Value indicating whether add date to Log File Name.
     */
    public final void setUseDateInLogFileName(boolean value) {
        if (this.useDateInLogFileName == value) {
            return;
        }
        this.useDateInLogFileName = value;
        this.resetLogger();
    }

    final Logger getLogger() {
        synchronized (logLock) {
            return logger;
        }
    }

    private void setLogger(Logger value) {
        synchronized (logLock) {
            if (logger != null) {
                logger.dispose();
            }
            logger = value;
        }
    }

    /**
     * Get the cookie container.
     * @return The cookie container.
     *
     */
    public final CookieContainer getCookieContainer() {
        return cookieContainer;
    }

    /**
     * Set the cookie container.
     * @param value The cookie container.
     *
     */
    public final void setCookieContainer(CookieContainer value) {
        cookieContainer = value;
    }

    /**
     * Gets Text Encoding Factory.
     *
     * @return Text Encoding Factory.
     */
    final TimeZoneResolver getFactory() {
        return this.factory;
    }

    /**
     * Gets a value indicating whether [send client latencies].
     *
     * @return true if [send client latencies]; otherwise, false.
     */
    public final boolean getSendClientLatencies() {
        return sendClientLatencies;
    }

    /**
     * Sets a value indicating whether [send client latencies].
     *
     * @param value true if [send client latencies]; otherwise, false.
     */
    public final void setSendClientLatencies(boolean value) {
        this.sendClientLatencies = value;
    }

    /**
     * Credentials used to authenticate with the service.
     *
     * @return {@link com.aspose.email.system.ICredentials}
     */
    public final ICredentials getCredentials() {
        return this.credentials;
    }

    /**
     * Credentials used to authenticate with the service.
     *
     * @param value {@link com.aspose.email.system.ICredentials}
     */
    public final void setCredentials(ICredentials value) {
        this.credentials = value;
        this.useDefaultCredentials = false;
        this.cookieContainer = new CookieContainer();
    }

    /**
     * Gets a value indicating whether the default credentials of the user running the application should be used.
     *
     * @return true if [use default credentials]; otherwise, false.
     */
    public final boolean getUseDefaultCredentials() {
        return this.useDefaultCredentials;
    }

    /**
     * Sets a value indicating whether the default credentials of the user running the application should be used.
     *
     * @param value true if [use default credentials]; otherwise, false.
     */
    public final void setUseDefaultCredentials(boolean value) {
        this.useDefaultCredentials = value;

        if (this.useDefaultCredentials) {
            // Clears out all explicit credential settings
            this.credentials = null;
            this.cookieContainer = new CookieContainer();
        }
    }

    /**
     * The time-out value of a request, in milliseconds.
     *
     * @return The time-out value of a request in milliseconds.
     */
    public final int getTimeout() {
        return this.timeout;
    }

    /**
     * The time-out value of a request, in milliseconds.
     *
     * @param value The time-out value of a request in milliseconds.
     */
    public final void setTimeout(int value) {
        if (value < 1) {
            throw new AsposeArgumentException("Timeout must be greater than zero.");
        }

        this.timeout = value;
    }

    /**
     * Gets a value indicating whether authentication is pre-authenticated.
     *
     * @return true if [pre authenticate]; otherwise, false.
     */
    public final boolean getPreAuthenticate() {
        return this.preAuthenticate;
    }

    /**
     * Sets a value indicating whether authentication is pre-authenticated.
     *
     * @param value true if [pre authenticate]; otherwise, false.
     */
    public final void setPreAuthenticate(boolean value) {
        this.preAuthenticate = value;
    }

    /**
     * Gets whether requests will accept gzip-compressed content encoding.
     *
     * @return true if accept gzip encoding; otherwise, false.
     */
    public final boolean getAcceptGzipEncoding() {
        return this.acceptGzipEncoding;
    }

    /**
     * Sets whether requests will accept gzip-compressed content encoding.
     *
     * @param value true if accept gzip encoding; otherwise, false.
     */
    public final void setAcceptGzipEncoding(boolean value) {
        this.acceptGzipEncoding = value;
    }

    /**
     * Gets the requested server version.
     *
     * @return The requested server version.
     */
    public final int getRequestedServerVersion() {
        return this.requestedServerVersion;
    }

    /**
     * Gets or sets the user agent string.
     */
    public final String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Gets or sets the user agent string.
     *
     * @param value The user agent string.
     */
    public final void setUserAgent(String value) {
        this.userAgent = value;
    }

    /**
     * Gets a ServerVersionInfo instance containing server version information.
     *
     * @return {@link com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo}
     */
    public final ServerVersionInfo getServerInfo() {
        return this.serverInfo;
    }

    /**
     * Sets the server info.
     *
     * @param value The value.
     */
    final void setServerInfo(ServerVersionInfo value) {
        this.serverInfo = value;
    }

    /**
     * Webproxy to use for service communication.
     *
     * @return {@link com.aspose.email.system.WebProxy}
     */
    public final WebProxy getWebProxy() {
        return this.webProxy;
    }

    /**
     * Webproxy to use for service communication.
     *
     * @param value {@link com.aspose.email.system.WebProxy}
     */
    public final void setWebProxy(WebProxy value) {
        this.webProxy = value;
    }

    /**
     * Enable/disable http keepalive. This property is enabled by default.
     *
     * @return <code>true</code> if keep alive; otherwise, <code>false</code>.
     */
    public final boolean getKeepAlive() {
        return this.keepAlive;
    }

    /**
     * Enable/disable http keepalive. This property is enabled by default.
     *
     * @param value <code>true</code> if keep alive; otherwise, <code>false</code>.
     */
    public final void setKeepAlive(boolean value) {
        this.keepAlive = value;
    }

    /**
     * Http connection group name. This property is null by default.
     *
     * @return Connection group name.
     */
    public final String getConnectionGroupName() {
        return this.connectionGroupName;
    }

    /**
     * Http connection group name. This property is null by default.
     *
     * @param value Connection group name.
     */
    public final void setConnectionGroupName(String value) {
        this.connectionGroupName = value;
    }

    /**
     * Gets or sets ClientRequestId. This property is null by default.
     *
     * @return {@link java.lang.String}
     */
    public final String getClientRequestId() {
        return this.clientRequestId;
    }

    /**
     * Gets or sets ClientRequestId. This property is null by default.
     *
     * @param value {@link java.lang.String}
     */
    public final void setClientRequestId(String value) {
        this.clientRequestId = value;
    }

    /**
     * Gets or sets ReturnClientRequestId. This property is false by default.
     *
     * @return {@link Boolean}
     */
    public final boolean getReturnClientRequestId() {
        return this.returnClientRequestId;
    }

    /**
     * Gets or sets ReturnClientRequestId. This property is false by default.
     *
     * @param value {@link Boolean}
     */
    public final void setReturnClientRequestId(boolean value) {
        this.returnClientRequestId = value;
    }

    /**
     * Gets the key is the name of the header. The value is the value for the header.
     *
     * @return {@link com.aspose.email.system.collections.generic.IGenericDictionary}`2[String,String]
     */
    public final IGenericDictionary<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    /**
     * Gets the key is the name of the header. The value is the value for the header.
     *
     * @return {@link com.aspose.email.system.collections.generic.IGenericDictionary}`2[String,String]
     */
    public final IGenericDictionary<String, String> getHttpResponseHeaders() {
        return httpResponseHeaders;
    }

    /**
     * Represents callback for the OnSerialize custom SOAP headers event.
     */
    abstract static class SerializeSoapHeadersHandler extends MulticastDelegate {
        // Method that is invoked when the SerializeCustomSoapHeaders event is fired.
        public abstract void handle(ServiceXmlWriter soapHeaderWriter);

    }

}
