/*
 * Sends typed SOAP request objects to a configured web-service URL over HTTP and returns the typed
 * reply object. Each operation method hands its request and expected reply class to sendRequest,
 * which uses wrapRequest to get the request's root element, marshals it into a SOAP envelope with
 * version, time-zone and impersonation headers, posts it and unmarshals the reply body. Connection
 * settings (URL, credentials, proxy, timeout, extra headers, cookie holder) live in instance
 * fields and are read again on every call, so they must be set before the first operation. The
 * server version info is captured from the first successful reply. JAXB contexts are cached per
 * class in a static map that all instances share.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.net.ServicePointSettings;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.internal.net.HttpWebRequest;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.net.WebRequest;
import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509Chain;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArchiveItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArchiveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindPeopleResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindPeopleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetEventsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAllItemsAsReadResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAllItemsAsReadType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MoveItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MoveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UnsubscribeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestServerVersion;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneContextType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;

/**
 * Holds per-connection settings in mutable fields with no synchronization of its own, so one
 * instance's setters and operations are expected to run on a single thread. Only the static JAXB
 * context cache is guarded by a lock.
 */
class ExchangeServiceClient {

    /**
     * Shared types factory, obtained once in the static initializer; sendRequest uses it only to
     * build the impersonation header element.
     */
    protected static final ObjectFactory objectFactory;

    /**
     * Messages factory used by wrapRequest to create the JAXB root element for each request type,
     * since plain request objects carry no element name of their own.
     */
    protected static final com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory messagesFactory;

    /**
     * Endpoint passed to WebRequest.create on every send; there is no default, so it must be set
     * before any operation is called.
     */
    private String url;

    /**
     * Handed unchanged to each outgoing HTTP request; this class never reads or checks it.
     */
    private ICredentials credentials;

    private WebProxy proxy;

    /**
     * Holds the CookieContainer shared by all requests from this client, so session cookies set by
     * the server are sent back on later calls. sendRequest creates the holder and the container
     * lazily if either is missing.
     */
    private ItemHolder context;

    /**
     * Request timeout; zero or a negative value makes sendRequest use the built-in 180000 fallback
     * in the same unit.
     */
    private int timeout;

    /**
     * When null, the version header sent with each request carries the 2007 SP1 value instead of a
     * caller-chosen version.
     */
    private RequestServerVersion requestServerVersion;

    /**
     * Filled from the header of the first reply that parses successfully and never reset, so later
     * replies don't update it.
     */
    private ServerVersionInfo serverVersionInfo;

    /**
     * When set, marshalled into an extra SOAP header on every request; when null, no impersonation
     * header is sent.
     */
    private ExchangeImpersonationType impersonation;

    /**
     * When set, each request gets a time-zone header holding the id of its time-zone definition.
     */
    private TimeZoneContextType timeZoneContext;

    /**
     * Extra HTTP headers applied to each request after the content type is set, each one replacing
     * any header of the same name.
     */
    private List<KeyValuePair<String, String>> headers;

    /**
     * When true, sendRequest turns on automatic decompression and adds one more fixed header to
     * each request.
     */
    private boolean useAlternateHeaders = false;

    /**
     * Optional sink for request, reply and error text; null turns all logging in this class off.
     */
    private Logger logger;

    /**
     * Kept at 1 or higher by setMaxRetries.
     */
    private int maxRetries = 1;

    Logger getLogger() {
        return this.logger;
    }

    void setLogger(Logger value) {
        this.logger = value;
    }

    /**
     * Clamps to at least 1: for example, 0 or -5 is stored as 1, while 3 stays 3.
     */
    public void setMaxRetries(int value) {
        maxRetries = MathUtil.max(1, value);
    }

    // Accepts the server certificate only when no SSL policy errors were reported.
    public static boolean validateServerCertificate(Object sender, X509Certificate certificate, X509Chain chain, int sslPolicyErrors) {
        // Any nonzero error value rejects the connection, whatever its bits; the sender,
        // certificate and chain are not inspected.
        return sslPolicyErrors == 0;
    }

    /**
     * Returns the stored list itself, so changes made through it affect the next request.
     */
    List<KeyValuePair<String, String>> getHeaders() {
        return this.headers;
    }

    /**
     * Keeps the caller's list reference; sendRequest iterates it on every call, and null means no
     * extra headers.
     */
    void setHeaders(List<KeyValuePair<String, String>> value) {
        this.headers = value;
    }

    static {
        // Both factories are fetched once, when the class is loaded, and then shared by all
        // instances.
        objectFactory = ObjectFactory.getInstance();
        messagesFactory = com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory.getInstance();
        // Installs the certificate check used for all outgoing connections.
        ServicePointSettings.setServerCertificateValidationCallback(new CertificateValidationCallback() {
            @Override
            public boolean validate(Object sender, X509Certificate certificate, X509Chain chain, int sslPolicyErrors) {
                // Registered from the class initializer, so this check is installed once, when the
                // class first loads, and defers to validateServerCertificate for the decision.
                return ExchangeServiceClient.validateServerCertificate(sender, certificate, chain, sslPolicyErrors);
            }
        });
    }

    /**
     * Read when each request is built, so a change takes effect on the next operation.
     */
    public void setCredentials(ICredentials value) {
        this.credentials = value;
    }

    /**
     * Must be set before the first operation, because sendRequest creates the HTTP request from
     * this value.
     */
    public void setUrl(String value) {
        this.url = value;
    }

    /**
     * Applied only when non-null; a null proxy leaves the request's own default in place.
     */
    public void setProxy(WebProxy value) {
        this.proxy = value;
    }

    /**
     * Replacing the holder switches the cookie container used by later requests; two clients given
     * the same holder share cookies.
     */
    public void setContext(ItemHolder value) {
        this.context = value;
    }

    /**
     * Values of 0 or less are kept as given, but sendRequest replaces them with 180000 at send
     * time.
     */
    public void setTimeout(int value) {
        this.timeout = value;
    }

    /**
     * Null is allowed and makes the version header fall back to the 2007 SP1 value.
     */
    public void setRequestServerVersion(RequestServerVersion value) {
        this.requestServerVersion = value;
    }

    /**
     * Null removes the impersonation header from later requests.
     */
    public void setImpersonation(ExchangeImpersonationType value) {
        this.impersonation = value;
    }

    /**
     * The value must carry a non-null time-zone definition, because sendRequest reads its id
     * unconditionally whenever this field is non-null.
     */
    public void setTimeZoneContext(TimeZoneContextType value) {
        this.timeZoneContext = value;
    }

    /**
     * May return null if no holder was set and no request has run yet; after the first sendRequest
     * call it is always non-null.
     */
    public ItemHolder getContext() {
        return this.context;
    }

    /**
     * Returns only what the caller set; the 2007 SP1 fallback used in sendRequest is not stored
     * here.
     */
    public RequestServerVersion getRequestServerVersion() {
        return this.requestServerVersion;
    }

    /**
     * Returns at once without a logger. Otherwise it tags the text with a formatted zero, a fixed
     * label, a direction label and the current time. sendRequest passes false for the outgoing
     * envelope and true for replies and errors, so the third tag tells the two apart.
     */
    private void writeLog(String s, boolean send) {
        if (getLogger() == null) return;
        Dictionary<String, String> tags = new Dictionary<String, String>();
        tags.addItem(LogEntryFormatter.FIRST_KEY, NumberFormatter.format(0));
        tags.addItem(LogEntryFormatter.SECOND_KEY, ResourceStringDecoder.decode(new byte[]{}));
        tags.addItem(LogEntryFormatter.THIRD_KEY, (send ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{})));
        tags.addItem(LogEntryFormatter.FOURTH_KEY, DateTime.getNow().toString());
        LogEntry entry = new LogEntry(s, tags);
        getLogger().writeLine(entry);
    }

    /**
     * Static and shared by all instances, because building a JAXB context is costly; access goes
     * only through getJaxbContext, which locks on this map.
     */
    private static final Map<Class<?>, JAXBContext> contextCache = new HashMap<Class<?>, JAXBContext>();

    /**
     * Returns the cached context for the class, building and storing it on first use. A
     * JAXBException becomes an IllegalAccessError, which is an Error rather than an Exception, so
     * sendRequest's catch block does not log or wrap it.
     */
    private static JAXBContext getJaxbContext(Class<?> clazz) {
        synchronized (contextCache) {
            JAXBContext context = contextCache.get(clazz);
            if (context == null) {
                try {
                    // Built while the lock is held, so concurrent first calls for different
                    // classes wait on each other; later calls are only a map lookup.
                    context = JAXBContext.newInstance(clazz);
                } catch (JAXBException e) {
                    throw new IllegalAccessError(e.getMessage());
                }
                contextCache.put(clazz, context);
            }
            return context;
        }
    }

    /**
     * Performs one full round trip: marshal, envelope, HTTP post, parse and unmarshal. Any
     * Exception on the way is logged and rethrown as IllegalStateException, and the HTTP response
     * is closed before that happens. The returned value is the unwrapped reply object, which the
     * caller casts to the type it passed in.
     */
    private Object sendRequest(Object request, Class<?> responseType) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            javax.xml.parsers.DocumentBuilder docBuilder = dbf.newDocumentBuilder();
            Document reqDoc = docBuilder.newDocument();
            // The marshaller comes from the context of the request's runtime class, and
            // wrapRequest supplies the root element that JAXB needs in order to marshal it.
            Marshaller marshaller = getJaxbContext(request.getClass()).createMarshaller();
            marshaller.marshal(wrapRequest(request), reqDoc);
            javax.xml.soap.MessageFactory messageFactory = javax.xml.soap.MessageFactory.newInstance();
            // A fresh SOAP message for each call; its header gets the version element first, then
            // the optional time-zone and impersonation elements.
            SOAPMessage msg = messageFactory.createMessage();
            javax.xml.soap.SOAPHeader header = msg.getSOAPHeader();
            // The version header is always added, so every request states a schema version even
            // when none was configured.
            SOAPHeaderElement element = header.addHeaderElement(new QName(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})));
            if (this.requestServerVersion == null) {
                element.addAttribute(new QName("", ResourceStringDecoder.decode(new byte[]{})), ExchangeVersionType.EXCHANGE_2007_SP_1.value());
            } else {
                element.addAttribute(new QName("", ResourceStringDecoder.decode(new byte[]{})), requestServerVersion.getVersion().value());
            }

            // Adds a header element with a child whose attribute holds the time-zone definition
            // id; it is skipped entirely when no time-zone context is set.
            if (timeZoneContext != null) {
                header.addHeaderElement(new QName(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})))
                        .addChildElement(new QName("", ResourceStringDecoder.decode(new byte[]{}))).addAttribute(new QName("", ""), timeZoneContext.getTimeZoneDefinition().getId());
            }
            // The impersonation object is marshalled with its own context into a separate DOM
            // document, and its root element is then copied into the SOAP header through
            // SOAPFactory.createElement.
            if (impersonation != null) {
                JAXBElement<ExchangeImpersonationType> imp = objectFactory.createExchangeImpersonation(impersonation);
                marshaller = getJaxbContext(ExchangeImpersonationType.class).createMarshaller();
                Document impDoc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                marshaller.marshal(imp, impDoc);
                header.addChildElement(SOAPFactory.newInstance().createElement(impDoc.getDocumentElement()));
            }
            SOAPBody soapBody = msg.getSOAPBody();
            // The marshalled request document becomes the SOAP body content; the header has to be
            // complete before the message is serialized below.
            soapBody.addDocument(reqDoc);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Serializes the whole envelope once, so the same bytes are logged, counted for
            // Content-Length and written to the wire.
            msg.writeTo(body);
            if (getLogger() != null) {
                // The log line is prefixed with the request class's simple name after one fixed
                // substring is removed, followed by the full envelope text.
                writeLog("(" + request.getClass().getSimpleName().replace(ResourceStringDecoder.decode(new byte[]{}), "") + ") " + new String(body.toByteArray()), false);
            }
            // A new HTTP request is created on every call, so the URL must be non-null and must
            // name a scheme that WebRequest can handle.
            HttpWebRequest req = (HttpWebRequest) WebRequest.create(url);
            if (proxy != null) {
                req.setProxy(proxy);
            }
            // For example, setTimeout(5000) sends 5000, while setTimeout(0) or a negative value
            // sends 180000.
            if (timeout > 0) {
                req.setTimeout(timeout);
            } else {
                req.setTimeout(180000);
            }
            req.setContentType(ResourceStringDecoder.decode(new byte[]{}));
            if (getHeaders() != null) {
                // Removing each name before adding it makes a custom header replace an existing
                // value instead of adding a second header with the same name.
                for (KeyValuePair<String, String> header1 : getHeaders()) {
                    req.getHeaders().remove(header1.getKey());
                    req.getHeaders().add(header1.getKey(), header1.getValue());
                }
            }
            req.setCredentials(credentials);
            req.setMethod(ResourceStringDecoder.decode(new byte[]{}));
            // Set from the serialized byte count, which matches the bytes written to the request
            // stream below.
            req.setContentLength((long) body.size());
            if (useAlternateHeaders) {
                req.setAutomaticDecompression(3);
                req.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            }
            // The first call creates the holder and its CookieContainer, and later calls reuse
            // them. A caller-supplied holder whose item is not a CookieContainer makes the cast
            // below throw, and that error ends up wrapped in IllegalStateException.
            if (context == null) {
                context = new ItemHolder();
            }
            if (context.getItem() == null) {
                context.setItem(new CookieContainer());
            }
            req.setCookieContainer((CookieContainer) context.getItem());
            req.setKeepAlive(true);
            // The finally block closes the stream even if writing fails, before the code moves on
            // to read the reply.
            Stream stream = req.getRequestStream();
            try {
                stream.write(body.toByteArray(), 0, body.size());
            } finally {
                stream.close();
            }
            // Whatever happens while reading and parsing, the finally block closes and then
            // disposes the response.
            HttpWebResponse response = (HttpWebResponse) req.getResponse();
            try {
                StreamReader responseStream = new StreamReader(response.getResponseStream());
                // The reader has to be initialized before encoding detection, and detection must
                // run before readToEnd so the text is decoded with the detected charset.
                responseStream.initialize();
                responseStream.detectEncoding();
                // A fixed regular-expression replacement runs over the raw reply text before
                // logging and parsing, so the logged text already includes the change.
                String responseBody = responseStream.readToEnd().replaceAll(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
                if (getLogger() != null)
                    writeLog("(" + responseType.getSimpleName().replace(ResourceStringDecoder.decode(new byte[]{}), "") + ") " + responseBody, true);
                // The edited text is encoded back to bytes with a fixed charset name and parsed
                // again as a SOAP message.
                SOAPMessage msg1 = javax.xml.soap.MessageFactory.newInstance().createMessage(null, new ByteArrayInputStream(responseBody.getBytes(ResourceStringDecoder.decode(new byte[]{}))));
                Unmarshaller unmarshaller = getJaxbContext(responseType).createUnmarshaller();
                // The body content is unmarshalled with the context of the expected reply class,
                // so passing the wrong class makes this step or the caller's cast fail.
                JAXBElement<Object> res = (JAXBElement<Object>) unmarshaller.unmarshal(msg1.getSOAPBody().extractContentAsDocument());
                // Only the first successful reply sets this value. The first SOAP header element
                // of the reply is unmarshalled and cast to ServerVersionInfo.
                if (serverVersionInfo == null)
                    serverVersionInfo = (ServerVersionInfo) unmarshaller.unmarshal((SOAPHeaderElement) msg1.getSOAPHeader().extractAllHeaderElements().next());
                // Returns the object inside the JAXB element; each public wrapper casts it to its
                // own reply type.
                return res.getValue();
            } finally {
                response.close();
                response.dispose();
            }
        } catch (Exception ex) {
            // This runs after the finally blocks have closed the response. The message is logged
            // with the reply type's name and the direction flag set to true, and the cause is kept
            // inside the IllegalStateException that is thrown.
            if (getLogger() != null)
                writeLog("(" + responseType.getSimpleName().replace(ResourceStringDecoder.decode(new byte[]{}), "") + ") " + ex.getMessage(), true);
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Maps each supported request class to its messages-factory root element through a chain of
     * instanceof checks. A new operation needs a branch here as well as a wrapper method;
     * otherwise the final throw fires inside sendRequest's try and reaches the caller as
     * IllegalStateException.
     */
    private Object wrapRequest(Object request) {
        if (request instanceof GetFolderType)
            return messagesFactory.createGetFolder((GetFolderType) request);
        if (request instanceof FindFolderType)
            return messagesFactory.createFindFolder((FindFolderType) request);
        if (request instanceof CreateFolderType)
            return messagesFactory.createCreateFolder((CreateFolderType) request);
        if (request instanceof MoveItemType)
            return messagesFactory.createMoveItem((MoveItemType) request);
        if (request instanceof CreateItemType)
            return messagesFactory.createCreateItem((CreateItemType) request);
        if (request instanceof UpdateItemType)
            return messagesFactory.createUpdateItem((UpdateItemType) request);
        if (request instanceof FindItemType)
            return messagesFactory.createFindItem((FindItemType) request);
        if (request instanceof CreateAttachmentType)
            return messagesFactory.createCreateAttachment((CreateAttachmentType) request);
        if (request instanceof DeleteFolderType)
            return messagesFactory.createDeleteFolder((DeleteFolderType) request);
        if (request instanceof GetItemType)
            return messagesFactory.createGetItem((GetItemType) request);
        if (request instanceof DeleteItemType)
            return messagesFactory.createDeleteItem((DeleteItemType) request);
        if (request instanceof CopyItemType)
            return messagesFactory.createCopyItem((CopyItemType) request);
        if (request instanceof GetAttachmentType)
            return messagesFactory.createGetAttachment((GetAttachmentType) request);
        if (request instanceof UpdateFolderType)
            return messagesFactory.createUpdateFolder((UpdateFolderType) request);
        if (request instanceof ResolveNamesType)
            return messagesFactory.createResolveNames((ResolveNamesType) request);
        if (request instanceof AddDelegateType)
            return messagesFactory.createAddDelegate((AddDelegateType) request);
        if (request instanceof GetDelegateType)
            return messagesFactory.createGetDelegate((GetDelegateType) request);
        if (request instanceof UpdateDelegateType)
            return messagesFactory.createUpdateDelegate((UpdateDelegateType) request);
        if (request instanceof RemoveDelegateType)
            return messagesFactory.createRemoveDelegate((RemoveDelegateType) request);
        // The availability, inbox-rule, tracking-report and mail-tip request types have factory
        // methods whose names differ from the class name, so each branch must call its matching
        // method by hand.
        if (request instanceof GetUserAvailabilityRequestType)
            return messagesFactory.createGetUserAvailabilityRequest((GetUserAvailabilityRequestType) request);
        if (request instanceof SubscribeType)
            return messagesFactory.createSubscribe((SubscribeType) request);
        if (request instanceof SendItemType)
            return messagesFactory.createSendItem((SendItemType) request);
        if (request instanceof UnsubscribeType)
            return messagesFactory.createUnsubscribe((UnsubscribeType) request);
        if (request instanceof GetEventsType)
            return messagesFactory.createGetEvents((GetEventsType) request);
        if (request instanceof DeleteAttachmentType)
            return messagesFactory.createDeleteAttachment((DeleteAttachmentType) request);
        if (request instanceof MarkAsJunkType)
            return messagesFactory.createMarkAsJunk((MarkAsJunkType) request);
        if (request instanceof MarkAllItemsAsReadType)
            return messagesFactory.createMarkAllItemsAsRead((MarkAllItemsAsReadType) request);
        if (request instanceof CreateFolderPathType)
            return messagesFactory.createCreateFolderPath((CreateFolderPathType) request);
        if (request instanceof EmptyFolderType)
            return messagesFactory.createEmptyFolder((EmptyFolderType) request);
        if (request instanceof UpdateInboxRulesRequestType)
            return messagesFactory.createUpdateInboxRules((UpdateInboxRulesRequestType) request);
        if (request instanceof GetInboxRulesRequestType)
            return messagesFactory.createGetInboxRules((GetInboxRulesRequestType) request);
        if (request instanceof GetMailTipsType)
            return messagesFactory.createGetMailTips((GetMailTipsType) request);
        if (request instanceof CreateUserConfigurationType)
            return messagesFactory.createCreateUserConfiguration((CreateUserConfigurationType) request);
        if (request instanceof UpdateUserConfigurationType)
            return messagesFactory.createUpdateUserConfiguration((UpdateUserConfigurationType) request);
        if (request instanceof GetUserConfigurationType)
            return messagesFactory.createGetUserConfiguration((GetUserConfigurationType) request);
        if (request instanceof DeleteUserConfigurationType)
            return messagesFactory.createDeleteUserConfiguration((DeleteUserConfigurationType) request);
        if (request instanceof FindMessageTrackingReportRequestType)
            return messagesFactory.createFindMessageTrackingReport((FindMessageTrackingReportRequestType) request);
        if (request instanceof GetMessageTrackingReportRequestType)
            return messagesFactory.createGetMessageTrackingReport((GetMessageTrackingReportRequestType) request);
        if (request instanceof ApplyConversationActionType)
            return messagesFactory.createApplyConversationAction((ApplyConversationActionType) request);
        if (request instanceof FindConversationType)
            return messagesFactory.createFindConversation((FindConversationType) request);
        if (request instanceof UploadItemsType)
            return messagesFactory.createUploadItems((UploadItemsType) request);
        if (request instanceof DisconnectPhoneCallType)
            return messagesFactory.createDisconnectPhoneCall((DisconnectPhoneCallType) request);
        if (request instanceof GetPhoneCallInformationType)
            return messagesFactory.createGetPhoneCallInformation((GetPhoneCallInformationType) request);
        if (request instanceof GetServiceConfigurationType)
            return messagesFactory.createGetServiceConfiguration((GetServiceConfigurationType) request);
        if (request instanceof PlayOnPhoneType)
            return messagesFactory.createPlayOnPhone((PlayOnPhoneType) request);
        if (request instanceof ExportItemsType)
            return messagesFactory.createExportItems((ExportItemsType) request);
        if (request instanceof GetServerTimeZonesType)
            return messagesFactory.createGetServerTimeZones((GetServerTimeZonesType) request);
        if (request instanceof SyncFolderItemsType)
            return messagesFactory.createSyncFolderItems((SyncFolderItemsType) request);
        if (request instanceof SyncFolderHierarchyType)
            return messagesFactory.createSyncFolderHierarchy((SyncFolderHierarchyType) request);
        if (request instanceof ExpandDLType)
            return messagesFactory.createExpandDL((ExpandDLType) request);
        if (request instanceof ConvertIdType)
            return messagesFactory.createConvertId((ConvertIdType) request);
        if (request instanceof FindPeopleType)
            return messagesFactory.createFindPeople((FindPeopleType) request);
        if (request instanceof ArchiveItemType)
            return messagesFactory.createArchiveItem((ArchiveItemType) request);
        if (request instanceof GetSearchableMailboxesType)
            return messagesFactory.createGetSearchableMailboxes((GetSearchableMailboxesType) request);
        // Reached only when none of the checks above match, including a null request, since
        // instanceof is false for null.
        throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
    }

    /**
     * Null until a request has completed and been parsed; after that it keeps the first reply's
     * version info.
     */
    public ServerVersionInfo getServerVersionInfo() {
        return serverVersionInfo;
    }

    /**
     * Each operation below is one HTTP round trip through sendRequest. The class it passes selects
     * the unmarshalling context and must match the reply element for the request type it sends.
     */
    public GetFolderResponseType getFolder(GetFolderType request) {
        return (GetFolderResponseType) sendRequest(request, GetFolderResponseType.class);
    }

    /**
     * Same pattern as getFolder: the folder search request goes through wrapRequest's matching
     * branch and comes back cast to its reply type.
     */
    public FindFolderResponseType findFolder(FindFolderType request) {
        return (FindFolderResponseType) sendRequest(request, FindFolderResponseType.class);
    }

    public CreateFolderResponseType createFolder(CreateFolderType request) {
        return (CreateFolderResponseType) sendRequest(request, CreateFolderResponseType.class);
    }

    public MoveItemResponseType moveItem(MoveItemType request) {
        return (MoveItemResponseType) sendRequest(request, MoveItemResponseType.class);
    }

    public CreateItemResponseType createItem(CreateItemType request) {
        return (CreateItemResponseType) sendRequest(request, CreateItemResponseType.class);
    }

    public UpdateItemResponseType updateItem(UpdateItemType request) {
        return (UpdateItemResponseType) sendRequest(request, UpdateItemResponseType.class);
    }

    public FindItemResponseType findItem(FindItemType request) {
        return (FindItemResponseType) sendRequest(request, FindItemResponseType.class);
    }

    public CreateAttachmentResponseType createAttachment(CreateAttachmentType request) {
        return (CreateAttachmentResponseType) sendRequest(request, CreateAttachmentResponseType.class);
    }

    public DeleteFolderResponseType deleteFolder(DeleteFolderType request) {
        return (DeleteFolderResponseType) sendRequest(request, DeleteFolderResponseType.class);
    }

    public GetItemResponseType getItem(GetItemType request) {
        return (GetItemResponseType) sendRequest(request, GetItemResponseType.class);
    }

    /**
     * Configuration failures reach callers as IllegalStateException from sendRequest, but a
     * ClassCastException from the cast here happens outside that try block and is neither logged
     * nor wrapped.
     */
    public DeleteItemResponseType deleteItem(DeleteItemType request) {
        return (DeleteItemResponseType) sendRequest(request, DeleteItemResponseType.class);
    }

    /**
     * Its request and reply classes map to the ExpandDL factory element in wrapRequest, even
     * though the method name uses a different case.
     */
    public ExpandDLResponseType expandDl(ExpandDLType request) {
        return (ExpandDLResponseType) sendRequest(request, ExpandDLResponseType.class);
    }

    public CopyItemResponseType copyItem(CopyItemType request) {
        return (CopyItemResponseType) sendRequest(request, CopyItemResponseType.class);
    }

    public GetAttachmentResponseType getAttachment(GetAttachmentType request) {
        return (GetAttachmentResponseType) sendRequest(request, GetAttachmentResponseType.class);
    }

    public UpdateFolderResponseType updateFolder(UpdateFolderType request) {
        return (UpdateFolderResponseType) sendRequest(request, UpdateFolderResponseType.class);
    }

    public ResolveNamesResponseType resolveNames(ResolveNamesType request) {
        return (ResolveNamesResponseType) sendRequest(request, ResolveNamesResponseType.class);
    }

    public ConvertIdResponseType convertId(ConvertIdType request) {
        return (ConvertIdResponseType) sendRequest(request, ConvertIdResponseType.class);
    }

    /**
     * The delegate operations expect reply classes named ...ResponseMessageType; each class passed
     * here decides which JAXB context parses the reply body.
     */
    public AddDelegateResponseMessageType addDelegate(AddDelegateType request) {
        return (AddDelegateResponseMessageType) sendRequest(request, AddDelegateResponseMessageType.class);
    }

    public GetDelegateResponseMessageType getDelegate(GetDelegateType request) {
        return (GetDelegateResponseMessageType) sendRequest(request, GetDelegateResponseMessageType.class);
    }

    public UpdateDelegateResponseMessageType updateDelegate(UpdateDelegateType request) {
        return (UpdateDelegateResponseMessageType) sendRequest(request, UpdateDelegateResponseMessageType.class);
    }

    public RemoveDelegateResponseMessageType removeDelegate(RemoveDelegateType request) {
        return (RemoveDelegateResponseMessageType) sendRequest(request, RemoveDelegateResponseMessageType.class);
    }

    /**
     * Takes the availability request class, which wrapRequest maps to the request-element factory
     * method rather than one named after the operation.
     */
    public GetUserAvailabilityResponseType getUserAvailability(GetUserAvailabilityRequestType request) {
        return (GetUserAvailabilityResponseType) sendRequest(request, GetUserAvailabilityResponseType.class);
    }

    /**
     * Subscribing, unsubscribing and fetching events each send a separate request, and they share
     * session cookies only through the cookie holder.
     */
    public SubscribeResponseType subscribe(SubscribeType request) {
        return (SubscribeResponseType) sendRequest(request, SubscribeResponseType.class);
    }

    public SendItemResponseType sendItem(SendItemType request) {
        return (SendItemResponseType) sendRequest(request, SendItemResponseType.class);
    }

    public UnsubscribeResponseType unsubscribe(UnsubscribeType request) {
        return (UnsubscribeResponseType) sendRequest(request, UnsubscribeResponseType.class);
    }

    public GetEventsResponseType getEvents(GetEventsType request) {
        return (GetEventsResponseType) sendRequest(request, GetEventsResponseType.class);
    }

    public DeleteAttachmentResponseType deleteAttachment(DeleteAttachmentType request) {
        return (DeleteAttachmentResponseType) sendRequest(request, DeleteAttachmentResponseType.class);
    }

    public MarkAsJunkResponseType markAsJunk(MarkAsJunkType request) {
        return (MarkAsJunkResponseType) sendRequest(request, MarkAsJunkResponseType.class);
    }

    public MarkAllItemsAsReadResponseType markAllItemsAsRead(MarkAllItemsAsReadType request) {
        return (MarkAllItemsAsReadResponseType) sendRequest(request, MarkAllItemsAsReadResponseType.class);
    }

    public CreateFolderPathResponseType createFolderPath(CreateFolderPathType request) {
        return (CreateFolderPathResponseType) sendRequest(request, CreateFolderPathResponseType.class);
    }

    public EmptyFolderResponseType emptyFolder(EmptyFolderType request) {
        return (EmptyFolderResponseType) sendRequest(request, EmptyFolderResponseType.class);
    }

    /**
     * Both inbox-rule operations take classes named ...RequestType, which wrapRequest turns into
     * the plain inbox-rule elements.
     */
    public UpdateInboxRulesResponseType updateInboxRules(UpdateInboxRulesRequestType request) {
        return (UpdateInboxRulesResponseType) sendRequest(request, UpdateInboxRulesResponseType.class);
    }

    public GetInboxRulesResponseType getInboxRules(GetInboxRulesRequestType request) {
        return (GetInboxRulesResponseType) sendRequest(request, GetInboxRulesResponseType.class);
    }

    public GetMailTipsResponseMessageType getMailTips(GetMailTipsType request) {
        return (GetMailTipsResponseMessageType) sendRequest(request, GetMailTipsResponseMessageType.class);
    }

    public CreateUserConfigurationResponseType createUserConfiguration(CreateUserConfigurationType request) {
        return (CreateUserConfigurationResponseType) sendRequest(request, CreateUserConfigurationResponseType.class);
    }

    public UpdateUserConfigurationResponseType updateUserConfiguration(UpdateUserConfigurationType request) {
        return (UpdateUserConfigurationResponseType) sendRequest(request, UpdateUserConfigurationResponseType.class);
    }

    public GetUserConfigurationResponseType getUserConfiguration(GetUserConfigurationType request) {
        return (GetUserConfigurationResponseType) sendRequest(request, GetUserConfigurationResponseType.class);
    }

    public DeleteUserConfigurationResponseType deleteUserConfiguration(DeleteUserConfigurationType request) {
        return (DeleteUserConfigurationResponseType) sendRequest(request, DeleteUserConfigurationResponseType.class);
    }

    /**
     * The tracking-report operations also take ...RequestType classes and expect
     * ...ResponseMessageType replies.
     */
    public FindMessageTrackingReportResponseMessageType findMessageTrackingReport(FindMessageTrackingReportRequestType request) {
        return (FindMessageTrackingReportResponseMessageType) sendRequest(request, FindMessageTrackingReportResponseMessageType.class);
    }

    public GetMessageTrackingReportResponseMessageType getMessageTrackingReport(GetMessageTrackingReportRequestType request) {
        return (GetMessageTrackingReportResponseMessageType) sendRequest(request, GetMessageTrackingReportResponseMessageType.class);
    }

    public ApplyConversationActionResponseType applyConversationAction(ApplyConversationActionType request) {
        return (ApplyConversationActionResponseType) sendRequest(request, ApplyConversationActionResponseType.class);
    }

    public FindConversationResponseMessageType findConversation(FindConversationType request) {
        return (FindConversationResponseMessageType) sendRequest(request, FindConversationResponseMessageType.class);
    }

    public UploadItemsResponseType uploadItems(UploadItemsType request) {
        return (UploadItemsResponseType) sendRequest(request, UploadItemsResponseType.class);
    }

    /**
     * The phone-call operations use the same send path as all the others, with no extra headers
     * beyond those already configured.
     */
    public DisconnectPhoneCallResponseMessageType disconnectPhoneCall(DisconnectPhoneCallType request) {
        return (DisconnectPhoneCallResponseMessageType) sendRequest(request, DisconnectPhoneCallResponseMessageType.class);
    }

    public GetPhoneCallInformationResponseMessageType getPhoneCallInformation(GetPhoneCallInformationType request) {
        return (GetPhoneCallInformationResponseMessageType) sendRequest(request, GetPhoneCallInformationResponseMessageType.class);
    }

    public GetServiceConfigurationResponseMessageType getServiceConfiguration(GetServiceConfigurationType request) {
        return (GetServiceConfigurationResponseMessageType) sendRequest(request, GetServiceConfigurationResponseMessageType.class);
    }

    public PlayOnPhoneResponseMessageType playOnPhone(PlayOnPhoneType request) {
        return (PlayOnPhoneResponseMessageType) sendRequest(request, PlayOnPhoneResponseMessageType.class);
    }

    public ExportItemsResponseType exportItems(ExportItemsType request) {
        return (ExportItemsResponseType) sendRequest(request, ExportItemsResponseType.class);
    }

    public GetServerTimeZonesResponseType getServerTimeZones(GetServerTimeZonesType request) {
        return (GetServerTimeZonesResponseType) sendRequest(request, GetServerTimeZonesResponseType.class);
    }

    /**
     * Synchronization state travels only inside the request and reply objects; this client keeps
     * none of it between calls.
     */
    public SyncFolderItemsResponseType syncFolderItems(SyncFolderItemsType request) {
        return (SyncFolderItemsResponseType) sendRequest(request, SyncFolderItemsResponseType.class);
    }

    public SyncFolderHierarchyResponseType syncFolderHierarchy(SyncFolderHierarchyType request) {
        return (SyncFolderHierarchyResponseType) sendRequest(request, SyncFolderHierarchyResponseType.class);
    }

    public FindPeopleResponseMessageType findPeople(FindPeopleType request) {
        return (FindPeopleResponseMessageType) sendRequest(request, FindPeopleResponseMessageType.class);
    }

    public ArchiveItemResponseType archiveItem(ArchiveItemType request) {
        return (ArchiveItemResponseType) sendRequest(request, ArchiveItemResponseType.class);
    }

    /**
     * The last operation follows the same pattern; its request class is the final branch checked
     * in wrapRequest before the unsupported-type exception.
     */
    public GetSearchableMailboxesResponseMessageType getSearchableMailboxes(GetSearchableMailboxesType request) {
        return (GetSearchableMailboxesResponseMessageType) sendRequest(request, GetSearchableMailboxesResponseMessageType.class);
    }

    /**
     * Read on each send, so it affects only requests that start after the change.
     */
    public void setUseAlternateHeaders(boolean value) {
        this.useAlternateHeaders = value;
    }

}
