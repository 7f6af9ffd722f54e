/*
 * Implements a mailbox client that talks to a mail server over HTTP. Each operation builds a
 * request through createRequest, writes an XML or MIME body if it needs one, and reads the reply
 * either as XML or as a raw byte stream. Listing, search and property calls share
 * fetchFolderItems, buildSearchXml, parseMultiStatus and parseProperties, which turn nested
 * response XML into MessageRecord, MimePartBlock and MailAddressEntry objects. Higher methods
 * convert those into message, folder and contact collections. Backup copies server folders into a
 * PersonalStorage file, and restore walks a PersonalStorage tree back, creating missing folders
 * and appending or deleting messages. Several helpers store their request in the shared request
 * field, and getMailboxInfo() caches the mailbox folder URIs from its first call.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.CharHelper;
import com.aspose.email.internal.core.DoubleHelper;
import com.aspose.email.internal.core.FloatHelper;
import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.core.RandomSource;
import com.aspose.email.internal.core.ShortHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UInt16Helper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.globalization.CultureInfoProvider;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.streams.StreamAdapter;
import com.aspose.email.internal.streams.StreamAdapterRunner;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.web.HttpUtility;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlTextWriter;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.Hashtable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.system.io.StreamWriter;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * Holds per-client connection settings (credentials, proxy, cookies, certificate, keep-alive,
 * pre-authentication, chunking, timeout), which createBaseRequest copies onto each new request.
 * Every request in this class is built through createRequest, so a setting changed between calls
 * applies to the next request created.
 */
public final class ExchangeClient extends ExchangeClientBase {
    /**
     * Joined once, when the class loads, from eleven decoded pieces and a single trailing space.
     */
    private final static String delimiter = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), " "});


    /**
     * Final and set to true by each constructor, so fetchFolderItems always sets the content
     * length of its body.
     */
    private final boolean lengthRequired;
    /**
     * Final and set to true by each constructor; createBaseRequest copies it to each request as
     * the auto-redirect flag.
     */
    private final boolean followRedirects;

    /**
     * Cache filled by the first getMailboxInfo() call. It is assigned nowhere else, so the drafts,
     * submission, contacts and root URIs are looked up once per client and then reused.
     */
    private ExchangeMailboxInfo mailboxInfo;

    /**
     * Defaults to false; copied onto each request by createBaseRequest.
     */
    private boolean sendChunked;
    /**
     * UTF-8 unless setEncoding changes it. It is used to count body bytes when setting the content
     * length of search, property and folder requests.
     */
    private Encoding encoding;
    /**
     * Shared by the methods that assign this.request instead of a local variable, such as
     * getMailboxSize, fetchAttachment, queryProperties, fetchFolderItems, fetchFolderResponse,
     * fetchContacts and listMessagesByOption. A call on the same instance replaces the request
     * left here by the previous one.
     */
    private SessionWrapper request;
    /**
     * When non-null, it is added to the client certificate list of each request that
     * createBaseRequest builds.
     */
    private X509Certificate clientCertificate;
    /**
     * When non-null, it is attached to each request twice: once in createBaseRequest and again in
     * createRequest.
     */
    private CookieContainer cookieContainer;
    /**
     * Defaults to true in every constructor; copied to each request.
     */
    private boolean keepAlive;
    /**
     * Defaults to true in every constructor; copied to each request so credentials can be sent
     * with the first attempt.
     */
    private boolean preAuthenticate;


    /**
     * Wraps the username and password in a NetworkCredential. The base constructor receives the
     * URI through escapeUri before the null and empty checks run, because Java requires the super
     * call to come first.
     */
    public ExchangeClient(String mailboxUri, String username, String password) {
        super(FieldNameHelper.escapeUri(mailboxUri), new NetworkCredential(username, password), null);

        if (mailboxUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (mailboxUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The same five defaults are set in all three constructors, and resetLogSettings runs
        // after them. A new default has to be added to each constructor to take effect for every
        // way of creating the client.
        this.preAuthenticate = true;
        this.encoding = Encoding.getUtf8();
        this.keepAlive = true;
        this.followRedirects = true;
        this.lengthRequired = true;
        resetLogSettings();

    }

    /**
     * Same as the three-argument form, but the domain is passed into the NetworkCredential as
     * well.
     */
    public ExchangeClient(String mailboxUri, String username, String password, String domain) {
        super(FieldNameHelper.escapeUri(mailboxUri), new NetworkCredential(username, password, domain), null);

        if (mailboxUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (mailboxUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        this.preAuthenticate = true;
        this.encoding = Encoding.getUtf8();
        this.keepAlive = true;
        this.followRedirects = true;
        this.lengthRequired = true;
        resetLogSettings();

    }

    /**
     * Accepts any ICredentials. Unlike the other two constructors, it also rejects null
     * credentials, after the mailbox URI checks.
     */
    public ExchangeClient(String mailboxUri, ICredentials credentials) {
        super(FieldNameHelper.escapeUri(mailboxUri), credentials, null);

        if (mailboxUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (mailboxUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (credentials == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        this.preAuthenticate = true;
        this.encoding = Encoding.getUtf8();
        this.keepAlive = true;
        this.followRedirects = true;
        this.lengthRequired = true;
        resetLogSettings();

    }

    public final X509Certificate getClientCertificate() {
        return clientCertificate;
    }

    public final void setClientCertificate(X509Certificate value) {
        this.clientCertificate = value;
    }

    public final boolean getKeepAlive() {
        return this.keepAlive;
    }

    public final void setKeepAlive(boolean value) {
        this.keepAlive = value;
    }

    public final boolean getPreAuthenticate() {
        return this.preAuthenticate;
    }

    public final void setPreAuthenticate(boolean value) {
        this.preAuthenticate = value;
    }

    /**
     * Converts the stored Encoding to a Charset on each call; setEncoding does the reverse through
     * Encoding.fromCharset.
     */
    public final Charset getEncoding() {
        return Encoding.toCharset(getEncodingValue());
    }

    Encoding getEncodingValue() {
        return this.encoding;
    }

    public final void setEncoding(Charset value) {
        setEncodingValue(Encoding.fromCharset(value));
    }

    void setEncodingValue(Encoding value) {
        this.encoding = value;
    }

    /**
     * Lazily fetches and caches the mailbox information for the client's own mailbox. Only the
     * first call goes to the server; later calls return the same object even if the server's
     * folders change.
     */
    public final ExchangeMailboxInfo getMailboxInfo() {
        if (mailboxInfo == null) {
            mailboxInfo = getMailboxInfo(null);
        }
        return mailboxInfo;
    }

    public final CookieContainer getCookieContainer() {
        return cookieContainer;
    }

    /**
     * <p>设置Cookie容器。</p>
     **/
    public final void setCookieContainer(CookieContainer value) {
        cookieContainer = value;
    }

    public final boolean getSendChunked() {
        return sendChunked;
    }

    public final void setSendChunked(boolean value) {
        sendChunked = value;
    }


    /**
     * Moves a single message, addressed by its unique URI, without overwrite. A destination made
     * only of whitespace is rejected after trimming, and the actual move is delegated to
     * moveItems.
     */
    public final void moveMessage(ExchangeMessageInfo msgInfo, String destinationFolderUri) {
        if (msgInfo == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (destinationFolderUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(StringHelper.trim(destinationFolderUri))) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        moveItems(destinationFolderUri, false, new String[]{msgInfo.getUniqueUri()});
    }

    /**
     * Same checks as the two-argument form, with the overwrite flag passed on to moveItems.
     */
    public final void moveMessage(ExchangeMessageInfo msgInfo, String destinationFolderUri, boolean overwrite) {
        if (msgInfo == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (destinationFolderUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(StringHelper.trim(destinationFolderUri))) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        moveItems(destinationFolderUri, overwrite, new String[]{msgInfo.getUniqueUri()});
    }


    /**
     * The destination comes first and the message URI second. Both are rejected when null or
     * empty, but whitespace is not trimmed here, unlike the ExchangeMessageInfo overloads.
     */
    public final void moveMessage(String destinationFolderUri, String messageUri) {

        if (StringHelper.isNullOrEmpty(messageUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(destinationFolderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        moveItems(destinationFolderUri, false, new String[]{messageUri});
    }

    /**
     * String form with an overwrite flag; the overwrite flag sits between the destination and the
     * message URI.
     */
    public final void moveMessage(String destinationFolderUri, boolean overwrite, String messageUri) {

        if (StringHelper.isNullOrEmpty(messageUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(destinationFolderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        moveItems(destinationFolderUri, overwrite, new String[]{messageUri});
    }

    /**
     * Moves the items without overwrite; the vararg array must hold at least one URI.
     */
    public final void moveItems(String destinationFolderUri, String... itemsUriArray) {
        moveItems(destinationFolderUri, false, itemsUriArray);
    }

    /**
     * Moves each source URI into the destination folder under a newly generated name, one request
     * per item, in array order. An error on one item ends the call, so items earlier in the array
     * have already been moved.
     */
    public final void moveItems(String destinationFolderUri, boolean overwrite, String... itemsUriArray) {

        if (StringHelper.isNullOrEmpty(destinationFolderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (itemsUriArray == null || itemsUriArray.length == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // One RandomSource serves every item and every retry of this call.
        RandomSource random = new RandomSource();
        for (String sourceUri : itemsUriArray) {
            boolean retry = true;
            while (retry) {
                // The target is the destination, a slash, the current tick count, a dash, the GUID
                // text with its dashes removed (32 hex digits), a dash and a random integer. For
                // destination d, that gives d/ followed by the ticks, the GUID digits and the
                // random number, joined by dashes. Each retry builds a fresh name.
                String targetUri = StringHelper.concat(new String[]{destinationFolderUri, "/",
                        NumberFormatter.format(DateTime.getNow().getTicks()), "-",
                        StringHelper.replace(PropertySetId.newGuid().toString(), "-", ""), "-",
                        IntegerHelper.format(random.nextInt())});

                try {
                    // Passes the client timeout and MailSchemaNames.depthValue, with ICS
                    // suppression off; retry is cleared only when the move returns without error.
                    moveItem(sourceUri, targetUri, overwrite, false, MailSchemaNames.depthValue, getTimeout());
                    retry = false;
                } catch (WebException e) {
                    // tryCast yields null when the response is not an HttpWebResponse. A missing
                    // status description becomes an empty string, so the upper-case comparison
                    // below never sees null.
                    HttpWebResponse response = IntegerFormatter.tryCast(e.getResponse(), HttpWebResponse.class);
                    String responseText = response != null ? response.getStatusDescription() : null;
                    if (responseText == null)
                        responseText = "";

                    // on this 412 reply the move is retried with a freshly generated target name
                    if (response != null && response.getStatusCode() == 412 && ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toUpper(responseText)))
                        continue;

                    // Any other web error, including a 412 whose description does not match, is
                    // rethrown and stops the remaining items.
                    throw e;
                }
            }
        }
    }

    /**
     * Sends one request to sourceUri with the target URI, content language, overwrite and ICS
     * flags as headers. The response is opened only to complete the exchange, its status code is
     * not checked here, and the finally block closes it.
     */
    private void moveItem(String sourceUri, String targetUri, boolean overwriteExisting, boolean suppressIcs, String contentLanguage, int timeout) {
        SessionHandle sessionHandle = null;
        try {
            SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), sourceUri);
            request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), targetUri);
            request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), contentLanguage);
            // The per-call timeout replaces the client timeout that createBaseRequest set; send
            // passes 86,400,000 ms here.
            request.setTimeout(timeout);

            request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), overwriteExisting ? "" : "");
            request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), suppressIcs ? "" : "");
            sessionHandle = request.getResponse();
        } finally {
            if (sessionHandle != null) {
                sessionHandle.close();
            }

        }
    }


    /**
     * Size of the client's own mailbox; a null mailbox makes resolveFolderUri use the mailbox URI.
     */
    public final long getMailboxSize() {
        return getMailboxSize(null);
    }


    /**
     * Resolves the folder URI, formats a search body with it, sends it and sums the size values
     * from the reply through readTotalSize. A null or empty mailbox means the client's own mailbox
     * URI.
     */
    public final long getMailboxSize(String mailbox) {
        String searchTemplate = ResourceStringDecoder.decode(new byte[]{});
        SessionHandle sessionHandle = null;
        String folderUri = resolveFolderUri(mailbox);

        try {
            request = createRequest(ResourceStringDecoder.decode(new byte[]{}), folderUri);
            String xml = buildSearchXml(StringHelper.format(searchTemplate, new Object[]{folderUri}), null, null);
            request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
            request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), "");
            // The length is counted with the client encoding before the body is written, so the
            // count and the bytes the StreamWriter writes must agree for the request to be
            // accepted.
            request.setContentLength((long) encoding.getByteCount(xml));
            StreamWriter writer = new StreamWriter(request.getRequestStream());

            try {
                writer.write(xml);
            } finally {
                writer.close();
            }

            // readTotalSize closes the response stream itself; the finally block still closes the
            // session handle.
            sessionHandle = request.getResponse();
            return readTotalSize(sessionHandle.getResponseStream());
        } catch (RuntimeException ex) {
            throw ex;
        } finally {
            if (sessionHandle != null) {
                sessionHandle.close();
            }
        }
    }

    /**
     * Posts a UTF-8 body formatted with the mailbox URI, then returns one header of the response
     * rather than its body. The request stream is disposed before getResponse, and the response is
     * disposed after the header is read.
     */
    public final String getVersionInfo() {
        byte[] requestData = Encoding.getUtf8().getBytes(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getMailboxUri()}));
        SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), getMailboxUri());
        // The length is taken from the UTF-8 byte array that is then written, so it matches the
        // body exactly.
        request.setContentLength((long) requestData.length);
        request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
        Stream requestStream = request.getRequestStream();

        try {
            requestStream.write(requestData, 0, requestData.length);
        } finally {
            if (requestStream != null)
                requestStream.dispose();
        }

        SessionHandle sessionHandle = request.getResponse();

        try {
            return sessionHandle.getHeaders().get(ResourceStringDecoder.decode(new byte[]{}));
        } finally {
            if (sessionHandle != null)
                sessionHandle.dispose();
        }
    }

    /**
     * <p>返回邮箱的信息</p>
     **/
    public final ExchangeMailboxInfo getMailboxInfo(String mailbox) {
        // Uses the folder entries of a new ExchangeMailboxFolderUris as property descriptors: each
        // entry's display name is a property name and its email address is the namespace, which is
        // the same pairing parseProperties produces for reply fields. All of them are requested in
        // one call.
        ExchangeMailboxFolderUris folders = new ExchangeMailboxFolderUris();
        try {
            String baseUri = resolveFolderUri(mailbox);
            // Copies the name and namespace of each folder entry into a descriptor array of the
            // same length, in the same order.
            MailAddressEntry[] descriptors = new MailAddressEntry[folders.getFolders().length];
            for (int i = 0; i < folders.getFolders().length; i++) {
                String prefix = folders.getFolders()[i].getDisplayName();
                String ns = folders.getFolders()[i].getEmailAddress();
                descriptors[i] = new MailAddressEntry(prefix, ns);
            }

            // A single request fetches every property; the reply fields come back in whatever
            // order the server sends them.
            MailAddressEntry[] fields = queryProperties(baseUri, descriptors);
            // A reply field fills a folder entry only when both its name and its namespace match.
            // Entries with no match keep their previous kind, and matched values pass through
            // urlDecode first.
            for (int i = 0; i < folders.getFolders().length; i++) {
                for (int j = 0; j < fields.length; j++) {
                    if (StringHelper.areEqual(folders.getFolders()[i].getDisplayName(), fields[j].getDisplayName()) && StringHelper.areEqual(folders.getFolders()[i].getEmailAddress(), fields[j].getEmailAddress())) {
                        folders.getFolders()[i].setKind(urlDecode(fields[j].getKind()));
                    }
                }
            }

            folders.setMailboxUri(baseUri);
            return folders;
        } catch (ExchangeException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new ExchangeException(ex.getMessage(), ex);
        }
    }


    /**
     * Lists messages of one class, either at one level or with the filter template. The folder is
     * escaped first and, together with the message class, fills the template's two placeholders.
     */
    public final ExchangeMessageInfoCollection listMessages(String folder, String messageClass, boolean recursive) {
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        String oneLevelSearchTemplate = StringHelper.concat(new String[]{});
        String filterSearchTemplate = StringHelper.concat(new String[]{});

        String baseUri = FieldNameHelper.escapeUri(folder);
        String searchXml = StringHelper.format(recursive ? filterSearchTemplate : oneLevelSearchTemplate, new Object[]{baseUri, messageClass});
        // A count of -1 tells fetchFolderItems not to add a range, so every matching item is
        // returned.
        return ExchangeMessageInfoCollectionBuilder.fromMessageData(fetchFolderItems(baseUri, searchXml, -1));
    }


    public final ExchangeMessageInfoCollection listMessages(String folder, boolean recursive) {
        // Maps the flag to bit 1 of the options, which listMessagesByOption uses to pick the
        // filter template.
        return listMessagesByOption(folder, -1, recursive ? 1 : 0);
    }


    /**
     * The query text is escaped with escapeUri and sent as the search filter as it stands; no
     * template is added around it.
     */
    public final ExchangeMessageInfoCollection listMessages(String folder, String query) {
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(query)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        String uri = FieldNameHelper.escapeUri(folder);
        String xml = FieldNameHelper.escapeUri(query);

        return ExchangeMessageInfoCollectionBuilder.fromMessageData(fetchFolderItems(uri, xml, -1));
    }


    /**
     * Turns the MailQuery into a filter string with buildQuery, escapes it, and formats it with
     * the folder URI into one of the two templates. The second empty-folder check below repeats
     * the first and is never reached with an empty folder.
     */
    public final ExchangeMessageInfoCollection listMessages(String folder, MailQuery query, boolean recursive) {
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (query == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        String folderUri = FieldNameHelper.escapeUri(folder);
        String oneLevelSearchTemplate = StringHelper.concat(new String[]{});
        String filterSearchTemplate = StringHelper.concat(new String[]{});

        String queryXml = FieldNameHelper.escapeUri(buildQuery(query));
        String searchXml = StringHelper.format(recursive ? filterSearchTemplate : oneLevelSearchTemplate, new Object[]{folderUri, queryXml});
        return ExchangeMessageInfoCollectionBuilder.fromMessageData(fetchFolderItems(folderUri, searchXml, -1));
    }


    /**
     * Normalises the message id to the angle-bracket form before searching. For example, abc@x
     * becomes <abc@x>, and <abc@x becomes <abc@x> by adding only the missing closing bracket.
     */
    public final ExchangeMessageInfoCollection listMessagesById(String folder, String messageId) {
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(messageId)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!StringHelper.startsWith(messageId, "<")) {
            messageId = StringHelper.concat(new String[]{"<", messageId});
        }

        if (!StringHelper.endsWith(messageId, ">")) {
            messageId = StringHelper.concat(messageId, ">");
        }

        return listMessages(folder,
                StringHelper.format(StringHelper.concat(new String[]{}), new Object[]{folder, messageId}));
    }


    /**
     * <p>根据给定的选项列出一个文件夹中的电子邮件</p>
     **/
    public final ExchangeMessageInfoCollection listMessagesByOption(String folder, int options) {
        // No limit on the number of messages; -1 is passed as the maximum.
        return listMessagesByOption(folder, -1, options);
    }


    /**
     * <p>将给定URI内的电子邮件保存至给定路径</p>
     **/
    public final void saveMessage(String messageUri, String path) {
        if (messageUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (messageUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (path == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (path.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Only the URI used for the request is escaped; the file path is used as given.
        messageUri = FieldNameHelper.escapeUri(messageUri);
        SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), messageUri);

        request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), "");
        // The file is opened before the request is sent and disposed in finally, so a download
        // that fails midway leaves the bytes received so far in the file.
        final FileStream fs = new FileStream(path, 2, 2);

        try {
            // Each begin call is ended at once, so these calls wait for their result just as the
            // synchronous forms would.
            SessionHandle session = request.endOperation(request.beginOperation(null, null));
            Stream rs = session.getResponseStream();
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until a read returns zero.
            int bytesRead = rs.endRead(rs.beginRead(buffer, 0, buffer.length, null, null));
            while (bytesRead > 0) {
                fs.write(buffer, 0, bytesRead);
                bytesRead = rs.endRead(rs.beginRead(buffer, 0, buffer.length, null, null));
            }

            rs.close();
            // Usage is reported once for the whole file, after the copy has finished.
            Metered.reportStreamUsage(fs);
        } finally {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     * <p>将给定链接的电子邮件保存至特定的流</p>
     **/
    public final void saveMessage(final String messageUri, OutputStream stream) {
        // Wraps the Java OutputStream so that saveMessageInternal can write to it as a Stream.
        StreamAdapterRunner.run(new StreamAdapter(stream) {
            @Override
            public void process(Stream targetStream) {
                ExchangeClient.this.saveMessageInternal(messageUri, targetStream);
            }
        });
    }

    /**
     * Downloads the raw message at the escaped URI into the given stream. The target is neither
     * closed nor rewound; loadMessage rewinds its own MemoryStream before parsing it.
     */
    public void saveMessageInternal(String messageUri, Stream stream) {
        if (StringHelper.isNullOrEmpty(messageUri)) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (stream == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        messageUri = FieldNameHelper.escapeUri(messageUri);

        SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), messageUri);
        request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), "");
        SessionHandle session = request.endOperation(request.beginOperation(null, null));
        Stream rs = session.getResponseStream();
        byte[] buffer = new byte[1024];
        int bytesRead = rs.endRead(rs.beginRead(buffer, 0, buffer.length, null, null));
        while (bytesRead > 0) {
            // Each chunk is reported to Metered as it is copied, whereas the file overload reports
            // the whole stream at the end.
            Metered.reportBytesUsed(bytesRead);
            stream.write(buffer, 0, bytesRead);
            bytesRead = rs.endRead(rs.beginRead(buffer, 0, buffer.length, null, null));
        }

        rs.close();
    }


    /**
     * Sends a message in two server steps: it uploads the MIME content as a new item in the drafts
     * folder, then moves that item to the submission URI. Both URIs come from the cached
     * getMailboxInfo().
     */
    public final void send(MailMessage message) {
        if (message == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The draft flag is cleared on the caller's own object; unlike appendMessage, no clone is
        // made.
        message.isDraft(false);
        String uuid = PropertySetId.newGuid().toString();
        // The new item's URI is the drafts URI, a slash, a fresh GUID and a decoded suffix. The
        // first getMailboxInfo() call on a client issues its own request here.
        String messageUri = StringHelper.concat(new String[]{getMailboxInfo().getDraftsUri(), "/", uuid, ResourceStringDecoder.decode(new byte[]{})});
        SessionHandle sessionHandle = null;

        try {
            SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), messageUri);
            MemoryStream ms = new MemoryStream();

            try {
                // The message is saved to memory first so the exact byte count can be set as the
                // content length before anything is written.
                message.saveInternal(ms);
                ms.setPosition(0L);
                byte[] data = ms.toArray();
                request.setContentLength((long) data.length);
                Stream rs = request.getRequestStream();
                if (rs != null) {
                    rs.write(data, 0, data.length);
                    rs.close();
                }
            } finally {
                if (ms != null)
                    ms.dispose();
            }

            sessionHandle = request.getResponse();

            // Only 201 is accepted for the upload; any other status throws before the move is
            // attempted.
            if (sessionHandle.getStatusCode() != 201) {
                throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
            }

            // move the saved draft to the submission folder to send it
            moveItem(messageUri, getMailboxInfo().getSubmissionUri(), false, false, MailSchemaNames.depthValue, 86400000);
        } catch (ExchangeException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            // Errors that are not already ExchangeException are wrapped, so callers see one
            // exception type.
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}), ex);
        } finally {
            if (sessionHandle != null) {
                sessionHandle.close();
            }

        }
    }


    /**
     * Passes true for suppressReceipt.
     */
    public final void setReadFlag(String messageUri) {
        setReadFlag(messageUri, true);
    }


    public final void setReadFlag(String messageUri, boolean suppressReceipt) {
        if (StringHelper.isNullOrEmpty(messageUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The body comes from a fixed template formatted with no arguments. messageUri is used as
        // the request address as given, without escapeUri.
        String xml = StringHelper.format(StringHelper.concat(new String[]{}),
                new Object[]{});
        SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), messageUri);
        request.setContentType(ResourceStringDecoder.decode(new byte[]{}));

        // The length is measured in UTF-8 bytes, while the StreamWriter below writes with its own
        // default encoding.
        request.setContentLength((long) Encoding.getUtf8().getBytes(xml).length);
        StreamWriter sw = new StreamWriter(request.getRequestStream());

        try {
            sw.write(xml);
        } finally {
            sw.close();
        }

        // The response is closed at once; its status is not inspected.
        request.getResponse().close();
    }


    /**
     * <p>列举Exchange服务器里的公共文件夹</p>
     **/
    public final ExchangeFolderInfoCollection listPublicFolders() {

        // Builds the public folder address from the cached root URI: scheme and host, then the
        // port only when it is not the scheme's default, then a fixed path. For a root on port
        // 8080, the port part is added; on the default port, it is left out.
        UriHelper builder = new UriHelper(getMailboxInfo().getRootUri());
        StringAccumulator queryUri = new StringAccumulator();

        queryUri.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{builder.getScheme(), builder.getHost()});

        if (!builder.isDefaultPort()) {
            queryUri.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{Integer.valueOf(builder.getPort())});
        }

        queryUri.append(ResourceStringDecoder.decode(new byte[]{}));
        return listSubFolders(queryUri.toString());
    }


    /**
     * <p>List the sub folders of the specified parent folder</p>
     * <param name="parentFolderUri">URI of the parent folder</param>
     * <returns>Collection of available sub folders as objects of the <see cref="ExchangeFolderInfo" /> class</returns>
     **/
    public final ExchangeFolderInfoCollection listSubFolders(String parentFolderUri) {

        // A null child name makes listFolders use the one-level template, which lists every direct
        // subfolder.
        return listFolders(parentFolderUri, null);
    }


    /**
     * <p>获取特定邮件的信息</p>
     * <param name="messageUri">特定邮件的链接</param>
     **/
    public final MailMessage fetchMessage(String messageUri) {

        if (messageUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (messageUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Escapes the URI and downloads the whole message into memory before parsing it.
        return loadMessage(FieldNameHelper.escapeUri(messageUri));
    }


    /**
     * <p>获取特定邮件的信息</p>
     * <param name="messageUri">特定邮件的链接</param>
     **/
    public final MapiMessage fetchMapiMessage(String messageUri) {

        if (messageUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (messageUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Makes two requests: one downloads the MIME message, the other fetches the named property
        // values, which are then written into the converted MapiMessage.
        MailMessage message = fetchMessage(messageUri);
        NamedPropertyInfo[] attachments = fetchAttachmentInfos(FieldNameHelper.escapeUri(messageUri));
        MapiMessage mapiMessage = MapiMessage.fromMailMessage(message);

        applyNamedProperties(mapiMessage, attachments);
        return mapiMessage;
    }

    /**
     * Appends each fetched property to the message's named-property mapping. For each one it
     * writes the name into the name stream at entry 262402, writes an 8-byte index entry into
     * entry 196866, adds the value under a derived id, and adds an 8-byte record to a hash bucket
     * keyed by the name's hash. Both streams start as copies of the existing data, so new entries
     * are numbered after the ones the conversion already created.
     */
    private void applyNamedProperties(MapiMessage message, NamedPropertyInfo[] namedProps) {

        MemoryStream nameIdStream = new MemoryStream();

        try {
            // Seeds the name stream with the current contents of entry 262402, so new names start
            // at its end.
            nameIdStream.write(message.namedPropertyMappingStorage.getProperties().get_Item(262402L).getData(), 0, message.namedPropertyMappingStorage.getProperties().get_Item(262402L).getData().length);
            MemoryStream stringStream = new MemoryStream();

            try {
                // Seeds the index stream with the current contents of entry 196866. Each index
                // record is 8 bytes, so its length divided by 8 is the next index.
                stringStream.write(message.namedPropertyMappingStorage.getProperties().get_Item(196866L).getData(), 0, message.namedPropertyMappingStorage.getProperties().get_Item(196866L).getData().length);

                for (NamedPropertyInfo namedProp : namedProps) {
                    // An entry whose name matches the decoded string sets the message class and
                    // adds no named property.
                    if (ResourceStringDecoder.decode(new byte[]{}).equals(namedProp.getName())) {
                        message.setMessageClass(namedProp.getValue());
                    } else {

                        String value = FieldNameHelper.unescape(namedProp.getValue());
                        // The name's offset is the name stream length before writing, read as an
                        // unsigned 32-bit value.
                        long offset = nameIdStream.getLength() & 0xffffffffL;
                        byte[] bytes = Encoding.getUnicode().getBytes(namedProp.getName());
                        // Each name is written as a 4-byte length followed by its Unicode bytes.
                        // For a three-character name encoded as 6 bytes, 10 bytes are written.
                        nameIdStream.write(BitConverter.getBytesInt32(bytes.length), 0, 4);
                        nameIdStream.write(bytes, 0, bytes.length);

                        // align on a four-byte boundary
                        if (nameIdStream.getLength() % 4L > 0L) {
                            // Pads with zero bytes to the next multiple of four. A stream of
                            // length 10 gets 2 bytes and ends at 12; a stream already at a
                            // multiple of four gets none.
                            nameIdStream.write(new byte[(int) (4L - nameIdStream.getLength() % 4L)], 0, (int) (4L - nameIdStream.getLength() % 4L));
                        }

                        // The new entry's index equals the number of 8-byte records already
                        // present. For example, 24 bytes give index 3.
                        int namedPropertyIndex = (int) (stringStream.getLength() / 8L);
                        // The index record is the name offset (4 bytes), the value 5 (2 bytes) and
                        // the index (2 bytes), adding up to the 8 bytes assumed above.
                        stringStream.write(BitConverter.getBytesUInt32(offset), 0, 4);
                        stringStream.write(BitConverter.getBytesUInt16(5), 0, 2);
                        stringStream.write(BitConverter.getBytesUInt16(namedPropertyIndex), 0, 2);
                        // Java precedence makes this ((32768 + index) << 16) | type. For index 3
                        // and type 3, that is 0x80030003: the high half is 0x8003 and the low half
                        // is the type.
                        long id = 32768L + (namedPropertyIndex & 0xffff) << 16 | namedProp.getType() & 0xffffffffL;

                        String name1 = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), NumberFormatter.format(id, "")});
                        byte[] idBytes = new byte[8];
                        MapiProperty property;
                        // The property type picks how the text value is parsed and laid out.
                        // Fixed-size values go into an 8-byte buffer, and other types fall through
                        // to a string property.
                        switch (namedProp.getType()) {
                            case 2:
                            case 11:
                                // Types 2 and 11 are both parsed as a 16-bit integer. Its two
                                // bytes go at the start of the 8-byte buffer, and the rest stays
                                // zero.
                                Array.boxing(BitConverter.getBytesInt16(ShortHelper.parse(value)))
                                        .copyTo(Array.boxing(idBytes), 0);
                                property = new MapiProperty(id, idBytes);
                                break;
                            case 3:
                                Array.boxing(BitConverter.getBytesInt32(IntegerHelper.parse(value)))
                                        .copyTo(Array.boxing(idBytes), 0);
                                property = new MapiProperty(id, idBytes);
                                break;
                            case 4:
                                // The float's four bytes go at the start of the 8-byte buffer.
                                Array.boxing(BitConverter.getBytesSingle(FloatHelper.parse(value))).copyTo(Array.boxing(idBytes), 0);
                                property = new MapiProperty(id, idBytes);
                                break;
                            case 5:
                                // A double already fills 8 bytes, so its bytes are used directly.
                                property = new MapiProperty(id, BitConverter.getBytesDouble(DoubleHelper.parse(value)));
                                break;
                            case 6: {
                                // The value is scaled by 10,000 and stored as a 64-bit integer.
                                // For example, 12.5 becomes 125000.
                                long mapiValue = IntegerFormatter.convertToInt64(FloatHelper.parse(value) * 10000.0F, 13);
                                property = new MapiProperty(id, BitConverter.getBytesInt64(mapiValue));
                                break;
                            }
                            case 20:
                                property = new MapiProperty(id, BitConverter.getBytesInt64(NumberFormatter.parseLong(value)));
                                break;
                            case 64:
                                // The text is parsed as a date and stored through the file-time
                                // helper.
                                property = MapiProperty.createMapiPropertyFromFileTime(id, DateTime.parse(value).Clone());
                                break;
                            default:
                                // Any other type keeps the unescaped text as bytes of the default
                                // encoding, under a name built from the decoded prefix and the id,
                                // with type 6.
                                property = new MapiProperty(name1, id, 6L, Encoding.getDefault().getBytes(value));
                                break;
                        }

                        message.getNamedProperties().add(id, property);
                        // The bucket key is ((4096 + ((hash ^ 5) % 31)) << 16) | 0x102. If (hash ^
                        // 5) % 31 is 7, the key is 0x10070102, so every name lands in one of 31
                        // buckets.
                        long hash = MapiPropertyHelper.hashBytes(bytes);
                        long key = 4096L + (((hash & 0xffffffffL ^ 5L) & 0xffffffffL) % 31L & 0xffffffffL) << 16 | 0x102L;
                        byte[] entryBytes = new byte[8];

                        // The bucket record is the name hash (4 bytes), the value 5 (2 bytes) and
                        // the entry index (2 bytes).
                        Array.boxing(BitConverter.getBytesUInt32(hash)).copyTo(Array.boxing(entryBytes), 0);
                        Array.boxing(BitConverter.getBytesUInt16(5)).copyTo(Array.boxing(entryBytes), 4);
                        Array.boxing(BitConverter.getBytesUInt16(namedPropertyIndex)).copyTo(Array.boxing(entryBytes), 6);

                        // A bucket that already exists grows by one 8-byte record appended at its
                        // end; otherwise a new bucket property is created holding only this
                        // record.
                        if (message.namedPropertyMappingStorage.getProperties().containsKey(key)) {
                            byte[] oldData = new byte[message.namedPropertyMappingStorage.getProperties().get_Item(key).getData().length + 8];
                            Array.boxing(message.namedPropertyMappingStorage.getProperties().get_Item(key).getData())
                                    .copyTo(Array.boxing(oldData), 0);
                            Array.boxing(entryBytes).copyTo(Array.boxing(oldData), oldData.length - 8);
                            message.namedPropertyMappingStorage.getProperties().get_Item(key).setDataCopy(oldData);
                        } else {
                            message.namedPropertyMappingStorage.getProperties().add(key, new MapiProperty(key, entryBytes));
                        }

                    }

                }

                // The grown index stream is written back before its stream is disposed; the name
                // stream is written back after it, in the outer block.
                message.namedPropertyMappingStorage.getProperties().get_Item(196866L).setDataCopy(stringStream.toArray());
            } finally {
                if (stringStream != null) {
                    stringStream.dispose();
                }

            }

            message.namedPropertyMappingStorage.getProperties().get_Item(262402L).setDataCopy(nameIdStream.toArray());
        } finally {
            if (nameIdStream != null) {
                nameIdStream.dispose();
            }

        }

    }


    /**
     * <p>删除特定的信息</p>
     **/
    public final void deleteMessage(String messageUri) {
        // Deletes without the extra receipt-suppression request.
        deleteMessage(messageUri, false);
    }


    /**
     * Deletes a message and accepts 204, 200 or 202 as success. Other statuses throw
     * ExchangeException, and other runtime errors are wrapped in one.
     */
    public final void deleteMessage(String messageUri, boolean suppressReceipt) {
        if (messageUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (messageUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        SessionHandle session = null;

        String encodedUri = FieldNameHelper.escapeUri(messageUri);

        try {
            String xml = StringHelper.concat(new String[]{});

            // With suppressReceipt set, a separate request carrying a fixed body is sent to the
            // URI as given and its response closed first. Only then does the delete request go to
            // the escaped URI.
            if (suppressReceipt) {
                SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), messageUri);
                request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
                request.setContentLength((long) Encoding.getUtf8().getBytes(xml).length);
                StreamWriter sw = new StreamWriter(request.getRequestStream());

                try {
                    sw.write(xml);
                } finally {
                    sw.close();
                }

                session = request.getResponse();
                session.close();
            }

            // session now holds the delete response, which the finally block closes after the
            // status check.
            session = createRequest(ResourceStringDecoder.decode(new byte[]{}), encodedUri).getResponse();

            if (session.getStatusCode() != 204 && session.getStatusCode() != 200 && session.getStatusCode() != 202) {
                throw new ExchangeException(StringHelper.concat(new String[]{}));
            }
        } catch (ExchangeException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new ExchangeException(ex.getMessage(), ex);
        } finally {
            if (session != null) {
                session.close();
            }

        }

    }


    /**
     * Treats a message that is not a draft as sent. The message must not be null here, because
     * isDraft is read before the three-argument overload checks it.
     */
    public final String appendMessage(String folder, MailMessage message) {
        return appendMessage(folder, message, !message.isDraft());
    }


    /**
     * <param name="folder">URI of the parent folder</param>
     * <param name="message">the source of the mail message object</param>
     * <returns>URI of the added message</returns>
     **/
    public final String appendMessage(String folder, MailMessage message, boolean markAsSent) {
        // Stores the message as a new item in the folder and returns the new item's URI. The
        // caller's message is never modified: a deep clone is made whenever its draft state has to
        // change.
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (message == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Clones only when the current sent state differs from markAsSent. A draft saved with
        // markAsSent true is cloned and its clone marked as not draft; a draft saved with
        // markAsSent false is used as is.
        if (!message.isDraft() != markAsSent) {
            message = message.deepClone();
            message.isDraft(!markAsSent);
        }

        String uuid = PropertySetId.newGuid().toString();
        // Adds a slash only when the folder lacks one, then a fresh GUID and a decoded suffix.
        // Both a/b and a/b/ give a/b/ followed by the GUID and suffix.
        String messageUri = StringHelper.concat(new String[]{(folder.charAt(folder.length() - 1) == '/') ? folder : StringHelper.concat(new String[]{folder, "/"}), uuid, ResourceStringDecoder.decode(new byte[]{})});
        SessionHandle session = null;
        try {
            SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), messageUri);
            // For an unsent message, an empty item is created first and must answer 201. A new
            // request is then built for the content upload, since a request's body can be sent
            // only once.
            if (!markAsSent) {
                request.setContentLength(0L);
                session = request.getResponse();
                if (session.getStatusCode() != 201) {
                    throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{session.getStatusDescription()}));
                }

                session.close();
                request = createRequest(ResourceStringDecoder.decode(new byte[]{}), messageUri);
            }

            MemoryStream ms = new MemoryStream();
            try {
                message.saveInternal(ms);
                ms.setPosition(0L);
                byte[] data = ms.toArray();
                request.setContentLength((long) data.length);
                Stream rs = request.getRequestStream();
                if (rs != null) {
                    rs.write(data, 0, data.length);
                    rs.close();
                }

            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }

            // The content upload accepts 200 or 201; any other status throws with the server's
            // description.
            session = request.getResponse();
            if (session.getStatusCode() != 200 && session.getStatusCode() != 201) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{session.getStatusDescription()}));
            }
        } catch (ExchangeException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}), ex);
        } finally {
            if (session != null) {
                session.close();
            }

        }

        // The generated URI is returned even though the server may store the item under its own
        // name.
        return messageUri;
    }


    /**
     * <p>List messages in a folder according to the specified options</p>
     **/
    public ExchangeMessageInfoCollection listMessagesByOption(String folder, int maxNumberOfMessages, int options) {
        // Lists messages, optionally recursively and optionally with attachment details. Bit 1 of
        // options picks the filter template, bit 2 adds one extra request per message to read its
        // attachments, and maxNumberOfMessages of -1 means no limit.
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The escaped folder is used both as the request address and as the template argument.
        folder = FieldNameHelper.escapeUri(folder);
        String oneLevelSearchTemplate = StringHelper.concat(new String[]{});
        String filterSearchTemplate = StringHelper.concat(new String[]{});

        ExchangeMessageInfoCollection messages = ExchangeMessageInfoCollectionBuilder.fromMessageData(fetchFolderItems(folder, StringHelper.format((options & 1) == 1 ? filterSearchTemplate : oneLevelSearchTemplate, new Object[]{folder}), maxNumberOfMessages));

        // Without bit 2, the list from the single search is returned unchanged.
        if ((options & 2) != 2) {
            return messages;
        }
        // fetch attachment Uris and add them to the ExchangeMessageInfo
        for (ExchangeMessageInfo mi : messages) {

            // One request per listed message, stored in the shared request field. A list of 50
            // messages therefore makes 51 requests in total.
            request = createRequest(ResourceStringDecoder.decode(new byte[]{}), mi.getUniqueUri());
            SessionHandle sessionHandle = request.getResponse();

            try {
                XmlReader xr = new XmlReader(sessionHandle.getResponseStream());
                try {
                    xr.read();
                    MultistatusData msData = parseMultiStatus(xr);
                    MessageRecord[] msResponses = msData.getResponses();
                    // A message with no response records is skipped. The continue still runs both
                    // finally blocks, so the reader and the response are disposed.
                    if (msResponses == null || msResponses.length <= 0)
                        continue;
                    for (MessageRecord msResponse : msResponses) {
                        ExchangeAttachmentInfo[] attachmentHolder = new ExchangeAttachmentInfo[]{null};
                        // The one-element array acts as an out parameter: readAttachmentInfo fills
                        // slot 0 and returns whether the record was an attachment, and only those
                        // records are added.
                        boolean successfullyRead = ExchangeAttachmentInfo.readAttachmentInfo(msResponse, attachmentHolder);
                        ExchangeAttachmentInfo attachment = attachmentHolder[0];
                        if (successfullyRead)
                            mi.getAttachments().addItem(attachment);
                    }
                } finally {
                    if (xr != null)
                        xr.dispose();
                }
            } finally {
                if (sessionHandle != null)
                    sessionHandle.dispose();
            }

        }

        return messages;
    }


    /**
     * <p>Fetches the specified attachment</p>
     * <param name="attachmentUri">URI of the attachment</param>
     * <returns>Item of class <see cref="Attachment"/></returns>
     **/
    public final Attachment fetchAttachment(String attachmentUri) {
        // Downloads one attachment completely into memory and wraps it in an Attachment named
        // after the last part of the URL-decoded URI.
        if (StringHelper.isNullOrEmpty(attachmentUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The file name comes from the URL-decoded URI, while the request goes to the escaped URI.
        String fileName = FieldNameHelper.getFileName(HttpUtility.urlDecode(attachmentUri));
        String uri = FieldNameHelper.escapeUri(attachmentUri);
        request = createRequest(ResourceStringDecoder.decode(new byte[]{}), uri);
        request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), "");
        SessionHandle sessionHandle = request.getResponse();

        byte[] buffer = new byte[4096];
        int bytesRead;
        Stream responseStream = sessionHandle.getResponseStream();
        MemoryStream ms = new MemoryStream();

        // Reads 4096-byte chunks until read returns less than 1, so the whole attachment is held
        // in memory.
        while ((bytesRead = responseStream.read(buffer, 0, buffer.length)) >= 1) {
            ms.write(buffer, 0, bytesRead);
        }

        sessionHandle.close();
        // The memory stream is rewound so the Attachment reads it from the start.
        ms.seek(0L, 0);
        Metered.reportStreamUsage(ms);
        return new Attachment(ms, fileName);
    }


    /**
     * Creates a new PersonalStorage file and backs the folders up into it. The storage is disposed
     * even when the backup fails, which leaves whatever had been written so far.
     */
    public final void backup(ExchangeFolderInfoCollection folders, String fileName, int options) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        PersonalStorage pst = PersonalStorage.create(fileName, 0);
        try {
            backupFolders(folders, pst, options);
        } finally {

            if (pst != null)
                pst.dispose();

        }
    }


    /**
     * Wraps the Java OutputStream and runs backupInternal on it.
     */
    public final void backup(final ExchangeFolderInfoCollection folders, OutputStream stream, final int options) {
        StreamAdapterRunner.run(new StreamAdapter(stream) {
            @Override
            public void process(Stream targetStream) {
                ExchangeClient.this.backupInternal(folders, targetStream, options);
            }
        });
    }

    /**
     * Writes a new PersonalStorage into the given stream. The stream must be writable; otherwise
     * NotSupportedException is thrown before anything is written.
     */
    public void backupInternal(ExchangeFolderInfoCollection folders, Stream stream, int options) {
        if (folders == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (stream == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!stream.canWrite()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        PersonalStorage pst = PersonalStorage.create(stream, 0);
        try {
            backupFolders(folders, pst, options);
        } finally {

            if (pst != null)
                pst.dispose();

        }
    }


    /**
     * <p>获取在服务器上的特定文件夹的信息</p>
     * <param name="folderUri">URI of the folder available in exchange server</param>
     * <returns> Folder metadata</returns>
     **/
    public final ExchangeFolderInfo getFolderInfo(String folderUri) {
        // Reads six properties of one folder in a single request and fills a new
        // ExchangeFolderInfo from them. A reply with no fields throws ExchangeException.
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        MailAddressEntry[] descriptors = new MailAddressEntry[]{
                new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
                new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
                new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
                new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
                new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})),
                new MailAddressEntry(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}))};
        MailAddressEntry[] fields = queryProperties(folderUri, descriptors);
        if (fields == null || fields.length < 1) {
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Only the fields applyFolderProperties recognises are copied; the rest are ignored.
        ExchangeFolderInfo folder = new ExchangeFolderInfo();
        applyFolderProperties(folder, fields);
        return folder;
    }

    /**
     * Copies properties from status blocks whose status ends with the decoded suffix and that
     * carry at least one item; other blocks are ignored.
     */
    private void applyFolderProperties(ExchangeFolderInfo targetFolder, MimePartBlock[] fields) {
        if (fields == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        for (MimePartBlock field : fields) {
            if (field.getStatus() != null && StringHelper.endsWith(field.getStatus(), ResourceStringDecoder.decode(new byte[]{})) && field.getPropertyList() != null
                    && field.getPropertyList().getItems() != null && field.getPropertyList().getItems().length > 0) {
                applyFolderProperties(targetFolder, field.getPropertyList().getItems());
            }
        }

    }

    /**
     * Maps each field by the lower-cased position of its name in typeLookup: 0 is the URI, 1 the
     * display name, 2 the item count, 3 and 4 the two unread counters, and 5 the parent URI.
     */
    private void applyFolderProperties(ExchangeFolderInfo targetFolder, MailAddressEntry[] fields) {
        int unreadItemCount = 0;
        int itemRead = 0;
        int itemCount = 0;
        for (MailAddressEntry field : fields) {
            if (field.getDisplayName() != null) {
                switch (ExchangeClient.typeLookup.indexOf(StringHelper.toLower(field.getDisplayName()))) {
                    case 0:
                        targetFolder.setUri(field.getKind());
                        break;
                    case 1:
                        targetFolder.setDisplayName(field.getKind());
                        break;
                    case 2: {
                        // The one-element array is preloaded with the current value and passed to
                        // tryParse as an out parameter; the parse result is not checked.
                        int[] parsed = new int[]{itemCount};
                        IntegerHelper.tryParse(field.getKind(), parsed);
                        itemCount = parsed[0];
                        targetFolder.setItemCount(itemCount);
                        break;
                    }
                    case 3: {
                        int[] parsed = new int[]{unreadItemCount};
                        IntegerHelper.tryParse(field.getKind(), parsed);
                        unreadItemCount = parsed[0];
                        break;
                    }
                    case 4: {
                        int[] parsed = new int[]{itemRead};
                        IntegerHelper.tryParse(field.getKind(), parsed);
                        itemRead = parsed[0];
                        break;
                    }
                    case 5:
                        targetFolder.setParentUri(field.getKind());
                        break;
                    default:
                        break;
                }
            }
        }

        // Sets the unread count to the first counter minus the second, and only when the first is
        // above zero. With 7 and 2 the count becomes 5; with 0 the folder's unread count is left
        // as it was.
        if (unreadItemCount > 0) {
            targetFolder.setUnreadCount(unreadItemCount - itemRead);
        }

    }


    /**
     * <p>检测特定文件夹是否存在</p>
     * <param name="folderName">待检测的文件夹名称</param>
     * <returns>是否有此文件夹</returns>
     **/
    public final boolean folderExists(String parentFolderUri, String folderName, ExchangeFolderInfo[] folder) {
        // Looks for a direct subfolder by name with the filter template. The first match is
        // written into slot 0 of the holder array; with no match, the slot is set to null and
        // false is returned.
        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(folderName)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // When several subfolders match, the first one in reply order is reported.
        ExchangeFolderInfoCollection subFolders = listFolders(parentFolderUri, folderName);
        if (subFolders.size() == 0) {
            folder[0] = null;
            return false;
        } else {
            folder[0] = subFolders.get_Item(0);
            return true;
        }
    }


    /**
     * <p>Creates a folder in exchange server</p>
     **/
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name) {

        // Creates a folder and requires status 201. The returned value is always null, so a caller
        // that needs the folder looks it up again, as restoreFolder does with folderExists.
        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Adds a slash only when the parent lacks one, and always ends with a slash. Both p and p/
        // with name n give p/n/.
        String folderUri = StringHelper.concat(new String[]{(parentFolderUri.charAt(parentFolderUri.length() - 1) == '/')
                ? parentFolderUri
                : StringHelper.concat(new String[]{parentFolderUri, "/"}), name, "/"});

        SessionHandle sessionHandle = createRequest(ResourceStringDecoder.decode(new byte[]{}), folderUri).getResponse();
        try {
            if (sessionHandle.getStatusCode() != 201) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{sessionHandle.getStatusDescription()}));
            }
        } finally {
            if (sessionHandle != null)
                sessionHandle.dispose();
        }

        return null;
    }


    /**
     * <p>删除特定文件夹</p>
     **/
    public final void deleteFolder(String folderUri) {

        // Deletes the folder at the URI as given, without escapeUri, and accepts 204, 200 or 202.
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        SessionHandle sessionHandle = createRequest(ResourceStringDecoder.decode(new byte[]{}), folderUri).getResponse();

        try {
            if (sessionHandle.getStatusCode() != 204 && sessionHandle.getStatusCode() != 200 && sessionHandle.getStatusCode() != 202) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{sessionHandle.getStatusDescription()}));
            }
        } finally {

            if (sessionHandle != null)
                sessionHandle.dispose();

        }
    }


    /**
     * Opens the PersonalStorage file and restores all of its top-level folders into the mailbox
     * root.
     */
    public final void restore(String fileName, int options) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        PersonalStorage pst = PersonalStorage.fromFile(fileName, false);
        try {
            restore(pst, options);
        } finally {

            if (pst != null)
                pst.dispose();

        }
    }


    public final void restore(InputStream stream, int options) {
        restoreInternal(Stream.fromJava(stream), options);
    }

    /**
     * The stream must be readable; otherwise NotSupportedException is thrown before the storage is
     * opened.
     */
    public void restoreInternal(Stream stream, int options) {
        if (stream == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!stream.canRead()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        PersonalStorage pst = PersonalStorage.open(stream, false);
        try {
            restore(pst, options);
        } finally {

            if (pst != null)
                pst.dispose();

        }
    }

    /**
     * Restores each top-level folder of the storage under the mailbox root URI, except the folder
     * whose name matches the decoded string.
     */
    public final void restore(PersonalStorage pst, int options) {
        if (pst == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Loop through each folder in the PST that has the top of the information store as a parent.
        for (FolderInfo folder : pst.getRootFolder().getSubFolders()) {
            if (!StringHelper.areEqual(folder.getDisplayName(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                // restoreFolder creates the folder on the server when it is missing and then
                // recurses into it.
                restoreFolder(pst, folder, getMailboxInfo().getRootUri(), options);
            }
        }
    }


    public final void restore(String fileName, ExchangeFolderInfoCollection folders, int options) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        PersonalStorage pst = PersonalStorage.fromFile(fileName, false);
        try {

            restore(pst, folders, options);
        } finally {

            if (pst != null)
                pst.dispose();

        }
    }


    public final void restore(InputStream stream, ExchangeFolderInfoCollection folders, int options) {
        restoreInternal(Stream.fromJava(stream), folders, options);
    }

    public void restoreInternal(Stream stream, ExchangeFolderInfoCollection folders, int options) {
        if (stream == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!stream.canRead()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        PersonalStorage pst = PersonalStorage.open(stream, false);
        try {

            restore(pst, folders, options);
        } finally {

            if (pst != null)
                pst.dispose();

        }
    }


    /**
     * Restores only the listed server folders. Each one is matched to the storage folder at the
     * same path, and folders without a match are skipped silently.
     */
    public final void restore(PersonalStorage pst, ExchangeFolderInfoCollection folders, int options) {
        if (pst == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folders == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // An empty collection returns before any request is made.
        if (folders.size() == 0) {
            return;
        }

        Iterator iterator = folders.iterator();
        while (iterator.hasNext()) {
            // Get the folder from the PST.
            restoreExistingFolder(pst, (ExchangeFolderInfo) iterator.next(), options);
        }
    }


    /**
     * Decodes '+' and percent escapes. Runs of consecutive escapes are gathered into one byte
     * array and decoded as UTF-8 together, so a multi-byte character split over several escapes
     * comes out as one character. A null input gives null.
     */
    static String urlDecode(String value) {
        if (value == null)
            return null;

        boolean hasEscape = false;
        StringAccumulator buffer = new StringAccumulator();
        int length = value.length();
        int i = 0;
        while (i < length) {
            char c = value.charAt(i);
            switch (c) {
                // A plus sign becomes a space and counts as an escape.
                case '+':
                    buffer.append(' ');
                    i++;
                    hasEscape = true;
                    break;

                case '%': {
                    // Each escape takes three characters, so (length - i) / 3 bytes is room for
                    // every escape that can still fit.
                    byte[] bytes = new byte[(length - i) / 3];
                    int count = 0;

                    // Collects consecutive escapes. Each one needs two characters after the '%',
                    // read as a base-16 number. For "a%20b", one byte 0x20 is collected, i moves
                    // to 4, and the loop stops at 'b'.
                    while (i + 2 < length && c == '%') {
                        bytes[count++] = (byte) NumberUtil.toInt32(StringHelper.substring(value, i + 1, 2), 16);
                        i += 3;
                        if (i < length)
                            c = value.charAt(i);
                    }

                    // For "ab%" the two characters are missing, count stays 0, and the '%' is
                    // copied literally; for "%4" the same happens, and the '4' follows through the
                    // default branch.
                    if (count == 0) {
                        // a '%' without two following characters is kept as it is
                        buffer.append(c);
                        i++;
                        break;
                    }

                    // Decoding all collected bytes at once turns %C3%A9 into the single character
                    // é rather than two separate bytes.
                    buffer.append(Encoding.getUtf8().getString(bytes, 0, count));
                    hasEscape = true;
                    break;
                }

                default: {
                    buffer.append(c);
                    i++;
                    break;
                }
            }
        }

        // When nothing was decoded, the input object itself is returned.
        return (!hasEscape ? value : buffer.toString());
    }

    /**
     * Adds up the text of every element with the decoded name and namespace found at depth 4;
     * same-named elements at other depths are ignored. Two matches of 100 and 250 give 350, and a
     * reply with no match gives 0.
     */
    final long readTotalSize(Stream reply) {
        long totalSize = 0L;
        XmlReader xr = null;
        try {
            xr = new XmlReader(reply);
            xr.setWhitespaceHandling(2);

            while (xr.read()) {
                if (xr.isStartElement(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{})) && xr.getDepth() == 4) {
                    totalSize += NumberFormatter.parseLong(xr.readString());
                }

            }

        } catch (RuntimeException ex) {
            throw ex;
        } finally {
            // Closes the reply stream and the reader in finally, so the caller must not read the
            // stream afterwards.
            if (reply != null)
                reply.close();

            if (xr != null)
                xr.close();

        }

        return totalSize;
    }

    /**
     * Serialises the MailQuery into an in-memory XML document with the query root element, then
     * selects that root through a namespace-qualified selector. The result is turned into a filter
     * string by buildFilterExpression.
     */
    final String buildQuery(MailQuery query) {
        String queryTemplateNs = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{QueryXmlNames.rootElement, QueryXmlNames.rootNamespace});
        XmlDocument doc = new XmlDocument();

        MemoryStream stream = new MemoryStream();
        try {
            XmlWriter writer = XmlWriter.create(stream);
            writer.writeStartElement(QueryXmlNames.rootElement);
            // fillSchema writes the query's nodes under the root element opened just above.
            query.fillSchema(writer);
            writer.writeEndDocument();
            writer.flush();
            // The stream is rewound after the flush so load reads the document from its start.
            stream.seek(0L, 0);
            doc.load(stream);
            writer.close();
        } finally {

            if (stream != null)
                stream.dispose();

        }

        return StringHelper.trim(buildFilterExpression(doc.selectSingleNode(queryTemplateNs)));
    }

    /**
     * Asks for the properties of the given item with a "0" header and parses the reply into
     * NamedPropertyInfo entries. The response is disposed once parsing has finished.
     */
    final NamedPropertyInfo[] fetchAttachmentInfos(String folderUri) {
        if (folderUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folderUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        request = createRequest(ResourceStringDecoder.decode(new byte[]{}), folderUri);
        String actionXml = StringHelper.concat(new String[]{});
        request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
        request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), "0");
        request.setContentLength((long) encoding.getByteCount(actionXml));
        StreamWriter sw = new StreamWriter(request.getRequestStream());
        try {
            sw.write(actionXml);
        } finally {
            if (sw != null)
                sw.dispose();

        }

        SessionHandle sessionHandle = request.getResponse();

        try {
            return parseAttachmentInfos(sessionHandle.getResponseStream());
        } finally {
            if (sessionHandle != null)
                sessionHandle.dispose();

        }
    }

    /**
     * Sends a property request for the given descriptors, with a "0" header, to one URI and
     * returns the reply fields as MailAddressEntry objects. Each entry holds the property name,
     * its namespace and its text value.
     */
    final MailAddressEntry[] queryProperties(String folderUri, MailAddressEntry[] propDescs) {
        SessionHandle sessionHandle = null;

        try {
            request = createRequest(ResourceStringDecoder.decode(new byte[]{}), folderUri);
            String searchXml = buildPropFindXml(propDescs);
            request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
            request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), "0");
            request.setContentLength((long) encoding.getByteCount(searchXml));
            StreamWriter sw = new StreamWriter(request.getRequestStream());
            sw.write(searchXml);
            // The writer is closed before getResponse, so the body is complete when the response
            // is requested.
            sw.close();
            sessionHandle = request.getResponse();

            return parseProperties(sessionHandle.getResponseStream());
        } catch (RuntimeException ex) {
            throw ex;
        } finally {
            if (sessionHandle != null) {
                sessionHandle.close();
            }

        }
    }

    /**
     * Downloads the message into memory and rewinds the stream before parsing it, since
     * saveMessageInternal leaves the position at the end.
     */
    final MailMessage loadMessage(String messageUri) {
        MemoryStream ms = new MemoryStream();
        try {
            saveMessageInternal(messageUri, ms);
            ms.setPosition(0L);
            return MailMessage.loadInternal(ms);
        } finally {
            if (ms != null) {
                ms.dispose();
            }

        }
    }

    /**
     * Finds the first element with the decoded name and namespace and reads its direct children as
     * NamedPropertyInfo, with the name decoded, the type attribute and the text. Later matching
     * elements are not read, because the loop breaks after the first one.
     */
    private static NamedPropertyInfo[] parseAttachmentInfos(Stream responseStream) {
        XmlReader xr = new XmlReader(responseStream);
        try {
            ArrayList attInfos = new ArrayList();
            xr.setWhitespaceHandling(2);
            while (xr.read()) {
                if (!ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                        || !ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                    continue;
                }

                // Children sit one level below the matched element; the loop below stops when the
                // reader leaves that depth.
                int attDepth = xr.getDepth() + 1;
                if (!xr.read()) {
                    continue;
                }

                // readElementContentAsString moves the reader past the element, so every iteration
                // advances, including the ones that end in continue.
                while (xr.getDepth() == attDepth) {
                    String elem = xr.getNamespaceUri();
                    NamedPropertyInfo propDesc = new NamedPropertyInfo();
                    propDesc.setName(decodeName(xr.getLocalName()));
                    String type = xr.getAttribute("", ResourceStringDecoder.decode(new byte[]{}));
                    // A missing type attribute becomes an empty string.
                    if (type == null) {
                        type = StringHelper.EMPTY;
                    }

                    propDesc.setType(type);
                    propDesc.setValue(xr.readElementContentAsString());
                    // A child is kept when its name matches the decoded string or when it has no
                    // namespace; other namespaced children are dropped.
                    if (!ResourceStringDecoder.decode(new byte[]{}).equals(propDesc.getName()) && !StringHelper.isNullOrEmpty(elem)) {
                        continue;
                    }

                    attInfos.addItem(propDesc);
                }

                break;
            }

            return IntegerFormatter.castArray(attInfos.toArray(IntegerFormatter.typeOf(NamedPropertyInfo.class)), NamedPropertyInfo[].class);
        } finally {
            if (xr != null) {
                xr.dispose();
            }

        }
    }

    /**
     * Splits the name on a decoded delimiter. Parts starting with '_' are turned back into one
     * character each; other parts are copied unchanged. Empty parts are dropped.
     */
    private static String decodeName(String encodedName) {
        String[] parts = StringFormatter.split(encodedName, ResourceStringDecoder.decode(new byte[]{}));
        StringAccumulator buffer = new StringAccumulator();
        for (String part : parts) {
            if (StringHelper.isNullOrEmpty(part)) {
                continue;
            }

            if (part.charAt(0) == '_') {
                // StringHelper.substring takes a start and a length, so a part of 7 characters
                // yields the 4 characters from index 2 onward, dropping the leading two and the
                // last one. The number parsed from them becomes the two bytes of one Unicode
                // character.
                int value = UInt16Helper.parse(StringHelper.substring(part, 2, part.length() - 3), 515);
                buffer.append(Encoding.getUnicode().getString(BitConverter.getBytesUInt16(value)));
            } else //not encoded
            {
                buffer.append(part);
            }

        }

        return buffer.toString();
    }

    /**
     * Writes a property request document: namespaces are declared on the root element, and there
     * is one empty element per requested property. The XML is built in memory and returned as a
     * string.
     */
    private static String buildPropFindXml(MailAddressEntry[] properties) {
        boolean emptyNsSpec = false;
        Hashtable namespaceMap = new Hashtable();
        // The decoded namespace is preloaded with an empty prefix, so it is never declared again
        // by the loop below.
        namespaceMap.addItem(ResourceStringDecoder.decode(new byte[]{}), "");

        Stream stream = new MemoryStream();
        XmlTextWriter xtw = new XmlTextWriter(stream, Encoding.getUtf8());
        xtw.writeStartDocument();
        xtw.writeStartElement("", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

        int id = 0;
        // The first pass gives each new namespace a prefix numbered from a counter and declares it
        // once. A namespace repeated in later descriptors reuses the prefix it already has.
        for (int i = 0; i < properties.length; i++) {
            String ns = properties[i].getEmailAddress();
            if (!namespaceMap.containsKey(ns)) {
                namespaceMap.addItem(ns, StringHelper.concat(new String[]{"", IntegerHelper.format(id)}));
                xtw.writeAttributeString(StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}),
                        IntegerHelper.format(id)}), ns);
                id++;
            }

        }

        xtw.writeStartElement("", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        // The second pass writes one empty element per property, named with the namespace prefix,
        // a colon and the property name.
        for (int i = 0; i < properties.length; i++) {
            String attrName = properties[i].getDisplayName();
            String nsUri = properties[i].getEmailAddress();

            // Names that start with the given prefix are rewritten and flagged, and the flag
            // triggers a final replace over the finished XML.
            if (StringHelper.startsWith(attrName, "")) {
                attrName = StringHelper.replace(attrName, "", ResourceStringDecoder.decode(new byte[]{}));
                emptyNsSpec = true;
            }

            // Every namespace was added in the first pass, so this lookup finds a prefix for each
            // descriptor.
            xtw.writeStartElement(StringHelper.concat(new String[]{(String) namespaceMap.get_Item(nsUri), ":", attrName}));
            xtw.writeEndElement();
        }

        xtw.writeEndElement();
        xtw.writeEndDocument();
        xtw.flush();
        // The stream is flushed and rewound before being read back as UTF-8.
        stream.seek(0L, 0);
        StreamReader sr = new StreamReader(stream, Encoding.getUtf8());
        String xml = sr.readToEnd();
        xtw.close();
        sr.close();
        if (emptyNsSpec) {
            xml = StringHelper.replace(xml, ResourceStringDecoder.decode(new byte[]{}), "");
        }

        return xml;
    }

    /**
     * Builds a search document that holds the filter expression and, when option is not null, an
     * extra block with an attribute, the option text and an optional list of result names. The
     * callers in this file pass null for both option and results.
     */
    private static String buildSearchXml(String filterExpr, String option, String[] results) {

        Stream stream = new MemoryStream();
        XmlTextWriter xtw = new XmlTextWriter(stream, Encoding.getUtf8());
        xtw.writeStartDocument();

        xtw.writeStartElement("", ResourceStringDecoder.decode(new byte[]{}),
                ResourceStringDecoder.decode(new byte[]{}));

        if (option != null) {
            xtw.writeAttributeString(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
            xtw.writeStartElement(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
            xtw.writeStartElement(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
            // An empty option writes an empty element rather than no element.
            if (option.length() > 0) {
                xtw.writeString(option);
            }

            xtw.writeEndElement();

            if (results != null) {
                xtw.writeStartElement(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}));

                for (int i = 0; i < results.length; i++) {
                    xtw.writeStartElement(ResourceStringDecoder.decode(new byte[]{}),
                            ResourceStringDecoder.decode(new byte[]{}));
                    xtw.writeString(results[i]);
                    xtw.writeEndElement();
                }

                xtw.writeEndElement();
            }

            xtw.writeEndElement();
        }

        // The filter element is always written, after the optional block.
        xtw.writeStartElement(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        xtw.writeString(filterExpr);
        xtw.writeEndElement();

        xtw.writeEndDocument();
        xtw.flush();
        stream.seek(0L, 0);
        StreamReader sr = new StreamReader(stream, Encoding.getUtf8());
        String xml = sr.readToEnd();
        xtw.close();
        sr.close();
        return xml;
    }

    /**
     * Turns one query node into filter text, recursing into child nodes. A node with an operator
     * attribute joins its children in parentheses; a node with a name attribute becomes a single
     * clause; a node with neither gives an empty string.
     */
    private String buildFilterExpression(SignedData filterNode) {
        if (filterNode == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        String expression = StringHelper.EMPTY;
        if (filterNode.getAttributes() != null) {
            if (filterNode.getAttributes().getNamedItem(QueryXmlNames.operatorAttribute) != null) {
                // Logical operation: join the child expressions
                String opName = filterNode.getAttributes().getNamedItem(QueryXmlNames.operatorAttribute).getValue();
                StringAccumulator expressionBuilder = new StringAccumulator("(");

                // Only the default operator or an empty operator name joins its children; with any
                // other operator, the builder stays at "(" and only the wrapper is produced.
                if (QueryXmlNames.defaultOperator.equals(opName) || "".equals(opName)) {
                    for (SignedData node : (Iterable<SignedData>) filterNode.getChildNodes()) {
                        // While the builder still holds only "(", a child's expression is appended
                        // as is; later children go through a format with the upper-cased operator
                        // name. A first child that yields an empty string therefore leaves the
                        // second one unformatted too.
                        expressionBuilder.append("(".equals(expressionBuilder.toString())
                                ? buildFilterExpression(node)
                                : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{StringHelper.toUpper(opName), buildFilterExpression(node)}));
                    }
                }

                // The joined text is trimmed and then wrapped by a format.
                expression = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{StringHelper.trim(expressionBuilder.toString())});
            } else if (filterNode.getAttributes().getNamedItem(QueryXmlNames.nameAttribute) != null) {
                // It might be just filter clause without logical operations; use it as is
                String clause = buildFilterClause(filterNode);

                // A named node that yields no clause is treated as invalid, and
                // InvalidOperationException is thrown.
                if (StringHelper.isNullOrEmpty(clause)) {
                    throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                }

                expression = StringHelper.concat(expression, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{clause}));
            }

        }

        return expression;
    }

    /**
     * Builds one filter clause from the name, operation and value attributes of a node. A node
     * without attributes, name or operation gives an empty string; an unsupported name or
     * operation throws NotSupportedException.
     */
    private String buildFilterClause(SignedData filterNode) {
        if (filterNode == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (filterNode.getAttributes() == null) {
            return StringHelper.EMPTY;
        }

        // name and operation are required
        String name = StringHelper.EMPTY;
        String op = StringHelper.EMPTY;
        String value = StringHelper.EMPTY;

        if (filterNode.getAttributes().getNamedItem(QueryXmlNames.nameAttribute) != null) {
            name = filterNode.getAttributes().getNamedItem(QueryXmlNames.nameAttribute).getValue();
        }

        if (filterNode.getAttributes().getNamedItem(QueryXmlNames.operationAttribute) != null) {
            op = filterNode.getAttributes().getNamedItem(QueryXmlNames.operationAttribute).getValue();
        }

        if (filterNode.getAttributes().getNamedItem(QueryXmlNames.valueAttribute) != null) {
            value = filterNode.getAttributes().getNamedItem(QueryXmlNames.valueAttribute).getValue();
        }

        // Both a name and an operation are needed; the value may be empty.
        if (!StringHelper.isNullOrEmpty(name) && !StringHelper.isNullOrEmpty(op)) {
            // Differentiate the output based on the field name; value type and operation may differ for different types
            switch (ExchangeClient.typeLookup.indexOf(name)) {
                // Names at positions 6 to 14 of typeLookup support the six operations at positions
                // 20 to 25.
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    // The operation's position in typeLookup picks the form: position 23 is "="
                    // and position 25 is "!=", each mapped through getOperatorSymbol.
                    switch (ExchangeClient.typeLookup.indexOf(op)) {
                        case 20:
                            // When the value is empty, the clause switches to the empty-operator
                            // form and uses no value.
                            return !StringHelper.isNullOrEmpty(value)
                                    ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.matchOperator), value})
                                    : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.emptyOperator)});
                        case 21:
                            return !StringHelper.isNullOrEmpty(value)
                                    ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.matchOperator), value, MessageFieldNameMap.getOperatorSymbol(QuerySymbols.closingSymbol)})
                                    : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.emptyOperator), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.closingSymbol)});
                        case 22:
                            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.emptyOperator)});
                        case 23:
                            return !StringHelper.isNullOrEmpty(value)
                                    ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol("="), value})
                                    : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.emptyOperator)});
                        case 24:
                            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.emptyOperator), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.closingSymbol)});
                        case 25:
                            return !StringHelper.isNullOrEmpty(value)
                                    ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol("!="), value})
                                    : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.emptyOperator), MessageFieldNameMap.getOperatorSymbol(QuerySymbols.closingSymbol)});
                        default:
                            throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{op}));
                    }
                // Names at positions 15 and 16 are dates. The value is parsed with the invariant
                // culture before the operation is chosen, so a value that is not a date fails even
                // for an operation that would be rejected.
                case 15:
                case 16: {
                    DateTime date = DateTime.parse(value, CultureInfoProvider.getInvariantCulture()).Clone();
                    String dateValue = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{date.Clone()});
                    switch (ExchangeClient.typeLookup.indexOf(op)) {
                        case 23: {
                            // an equality on a date becomes a range up to the next day
                            String lowerBoundFilter = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(">="), dateValue});
                            // addDays adds exactly one day to the parsed value, so a value at noon
                            // yields a range from that noon up to noon the next day, not a
                            // calendar day.
                            DateTime limit = date.addDays(1.0).Clone();
                            String upperBoundValue = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{limit.Clone()});
                            String upperBoundFilter = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol("<"), upperBoundValue});
                            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{lowerBoundFilter, MessageFieldNameMap.getOperatorSymbol("&"), upperBoundFilter});
                        }
                        // Positions 25, 26 and 27 are "!=", "<" and ">=", each passed to
                        // getOperatorSymbol and compared with the formatted date.
                        case 25:
                        case 26:
                        case 27:
                            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{MessageFieldNameMap.getHeaderName(name), MessageFieldNameMap.getOperatorSymbol(op), dateValue});
                        default:
                            throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{op}));
                    }
                }
                // Names at positions 17 to 19 allow only "=", and the value is inserted without an
                // operator symbol.
                case 17:
                case 18:
                case 19:
                    if ("=".equals(op)) {
                        return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{MessageFieldNameMap.getHeaderName(name), value});
                    }
                    throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{op}));
                // Any other name, including one not found in typeLookup, is rejected with the name
                // in the message.
                default:
                    throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name}));
            }
        }

        return StringHelper.EMPTY;
    }


    /**
     * Reads the direct children of the first element with the decoded name and namespace into
     * MailAddressEntry objects: local name as display name, namespace as email address, text as
     * kind. A reply without that element gives an empty array.
     */
    private MailAddressEntry[] parseProperties(Stream reply) {
        ArrayList fields = new ArrayList();
        XmlReader xr = new XmlReader(reply);

        xr.setWhitespaceHandling(2);
        while (xr.read()) {
            if (!ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                    || !ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                continue;
            }

            int propDepth = xr.getDepth() + 1;
            if (!xr.read()) {
                continue;
            }

            // readElementContentAsString advances the reader, so the loop ends once the reader
            // leaves the children's depth.
            while (xr.getDepth() == propDepth) {
                MailAddressEntry prop = new MailAddressEntry();
                prop.setDisplayName(xr.getLocalName());
                prop.setEmailAddress(xr.getNamespaceUri());
                prop.setKind(xr.readElementContentAsString());
                Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(prop.toString()));
                fields.addItem(prop);
            }

            // Only the first matching element is read.
            break;
        }

        // Return those fields
        MailAddressEntry[] fieldsArray = new MailAddressEntry[fields.size()];

        for (int i = 0; i < fields.size(); i++) {
            fieldsArray[i] = (MailAddressEntry) fields.get_Item(i);
        }

        return fieldsArray;
    }

    /**
     * Sends a search with the given filter to a folder and returns the response records. A count
     * of -1 means no range; any other count asks for items 0 to count - 1, so 10 asks for items 0
     * through 9.
     */
    private MessageRecord[] fetchFolderItems(String folderUri, String xml, int count) {
        XmlReader xr = null;
        SessionHandle sessionHandle = null;

        try {
            request = createRequest(ResourceStringDecoder.decode(new byte[]{}), folderUri);
            String actionXml = buildSearchXml(xml, null, null);
            request.setContentType(ResourceStringDecoder.decode(new byte[]{}));

            if (count != -1) {
                request.addRange(ResourceStringDecoder.decode(new byte[]{}), 0, count - 1);
            }

            // lengthRequired is true for every instance, so the length is always set.
            if (lengthRequired) {
                request.setContentLength((long) encoding.getByteCount(actionXml));
            }

            StreamWriter sw = new StreamWriter(request.getRequestStream());
            sw.write(actionXml);
            sw.close();
            sessionHandle = request.getResponse();

            xr = new XmlReader(sessionHandle.getResponseStream());
            // The first read positions the reader at the start of the document before
            // parseMultiStatus continues from there.
            xr.read();
            return parseMultiStatus(xr).getResponses();
        } finally {
            if (sessionHandle != null) {
                sessionHandle.close();
            }

            if (xr != null) {
                xr.close();
            }

        }
    }

    /**
     * Walks the whole reply. It records the description and status of the reply and builds one
     * MessageRecord per response element, with its URI, subject and MIME type, plus one
     * MimePartBlock per status group holding that group's property list and status.
     */
    private MultistatusData parseMultiStatus(XmlReader xr) {
        ArrayList responses = new ArrayList();
        MultistatusData msData = new MultistatusData();
        xr.setWhitespaceHandling(2);
        try {
            while (xr.read()) {
                // The read inside this condition moves the reader even when the following name
                // test fails, so the checks below see the next node.
                if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName()) && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri()) && xr.isStartElement() && xr.read()
                        && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                        && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                    msData.setResponseDescription(xr.readString());
                    xr.skip();
                }

                // A response element's children sit one level below it, and the depth loop reads
                // exactly those.
                if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                        && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri()) && xr.isStartElement()) {
                    int respDepth = xr.getDepth() + 1;
                    MessageRecord response = new MessageRecord();
                    ArrayList propstats = new ArrayList();

                    if (xr.read()) {
                        // Each branch must move the reader, whether by reading content or by skip,
                        // or this depth loop would never end.
                        while (xr.getDepth() == respDepth) {
                            if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                                    && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri()) && xr.isStartElement()) {
                                // A status group is read down to its own children: the property
                                // list, the status and a type name.
                                MimePartBlock propstat = new MimePartBlock();
                                int propstatDepth = xr.getDepth() + 1;
                                if (!xr.read()) {
                                    continue;
                                }

                                while (xr.getDepth() == propstatDepth) {
                                    if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                                            && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri()) && xr.isStartElement()) {
                                        MimePartBlock.Entries status = new MimePartBlock.Entries();
                                        ArrayList properties = new ArrayList();
                                        int propsDepth = xr.getDepth() + 1;
                                        if (xr.read()) {
                                            // Each property becomes a MailAddressEntry holding its
                                            // local name, namespace and text.
                                            while (xr.getDepth() == propsDepth) {
                                                MailAddressEntry property = new MailAddressEntry();
                                                property.setDisplayName(xr.getLocalName());
                                                property.setEmailAddress(xr.getNamespaceUri());
                                                property.setKind(xr.readElementContentAsString());
                                                properties.addItem(property);
                                            }

                                        }

                                        MailAddressEntry[] propArray = new MailAddressEntry[properties.size()];
                                        for (int i = 0; i < properties.size(); i++) {
                                            propArray[i] = (MailAddressEntry) properties.get_Item(i);
                                        }

                                        status.setItems(propArray);
                                        propstat.setPropertyList(status);
                                        // The reader is already past the property list here, so
                                        // the loop checks the next sibling.
                                        continue;
                                    }

                                    if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                                            && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                                        propstat.setStatus(xr.readString());
                                        xr.skip();
                                        continue;
                                    }

                                    if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                                            && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                                        propstat.setTypeName(xr.readString());
                                        xr.skip();
                                        continue;
                                    }

                                    // Unknown elements inside a status group are skipped whole.
                                    xr.skip();
                                }

                                propstats.addItem(propstat);
                                continue;
                            }

                            if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                                    && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                                response.setUri(xr.readString());
                                xr.skip();
                                continue;
                            }

                            if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                                    && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                                response.setSubject(xr.readString());
                                xr.skip();
                                continue;
                            }

                            if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                                    && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                                response.setMimeType(xr.readString());
                                xr.skip();
                                continue;
                            }

                            if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName())
                                    && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                                xr.skip();
                                continue;
                            }

                            // Unknown children of a response are skipped whole, so unexpected
                            // elements do not stop the walk.
                            xr.skip();
                        }

                        MimePartBlock[] propstatsArray = new MimePartBlock[propstats.size()];
                        for (int i = 0; i < propstats.size(); i++) {
                            propstatsArray[i] = (MimePartBlock) propstats.get_Item(i);
                        }

                        // The status groups are stored as the record's attachments; listFolders
                        // and readAttachmentInfo read them from there.
                        response.setAttachments(propstatsArray);
                    }

                    responses.addItem(response);
                    continue;
                }

                // The reply-level status is read wherever a matching element appears in the walk.
                if (ResourceStringDecoder.decode(new byte[]{}).equals(xr.getLocalName()) && ResourceStringDecoder.decode(new byte[]{}).equals(xr.getNamespaceUri())) {
                    msData.setStatus(xr.readString());
                }

            }

            MessageRecord[] responsesArray = new MessageRecord[responses.size()];
            for (int i = 0; i < responses.size(); i++) {
                responsesArray[i] = (MessageRecord) responses.get_Item(i);
            }

            msData.setResponses(responsesArray);
            return msData;
        } catch (RuntimeException ex) {
            throw ex;
        }
    }

    /**
     * Creates a request for the address and copies every client setting onto it. A null cookie
     * container, certificate, credential set or proxy is simply not applied, and the user agent is
     * a fixed decoded string.
     */
    private SessionWrapper createBaseRequest(String address) {
        try {
            SessionWrapper request = new SessionWrapper(address, getLogger());
            request.setSendChunked(sendChunked);
            request.setAllowAutoRedirect(followRedirects);
            request.setPreAuthenticate(preAuthenticate);
            request.setKeepAlive(keepAlive);
            request.setTimeout(getTimeout());
            if (cookieContainer != null) {
                request.setCookieContainer(cookieContainer);
            }

            if (clientCertificate != null) {
                request.getClientCertificates().add(clientCertificate);
            }

            if (this.getCredentials() != null) {
                request.setCredentials(this.getCredentials());
            }

            if (this.getProxy() != null) {
                request.setProxy(this.getProxy());
            }

            request.setUserAgent(ResourceStringDecoder.decode(new byte[]{}));
            return request;
        } catch (RuntimeException ex) {
            throw ex;
        }
    }

    /**
     * Every request in this class is built here. The cookie container is applied again after the
     * method is set.
     */
    private SessionWrapper createRequest(String method, String address) {

        SessionWrapper request = createBaseRequest(address);

        request.setMethod(method);
        if (cookieContainer != null) {
            request.setCookieContainer(cookieContainer);
        }

        return request;
    }

    /**
     * A null or empty path gives the mailbox URI unchanged. Otherwise the result is the mailbox's
     * scheme and host, the port only when it is not the default, and then the path formatted in.
     */
    private String resolveFolderUri(String folderPath) {
        if (StringHelper.isNullOrEmpty(folderPath)) {
            return getMailboxUri();
        }

        UriHelper builder = new UriHelper(getMailboxUri());
        StringAccumulator uri = new StringAccumulator();
        uri.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{builder.getScheme(), builder.getHost()});
        if (!builder.isDefaultPort()) {
            uri.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{Integer.valueOf(builder.getPort())});
        }

        uri.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{folderPath});
        return uri.toString();
    }

    /**
     * Sends a fixed property request with the depth header MailSchemaNames.depthValue and returns
     * the open response. The caller must dispose it, as getContacts and listContacts do.
     */
    private SessionHandle fetchFolderResponse(String folderUri) {
        request = createRequest(ResourceStringDecoder.decode(new byte[]{}), folderUri);
        String xml = StringHelper.concat(new String[]{});

        request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
        request.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), MailSchemaNames.depthValue);
        request.setContentLength((long) encoding.getByteCount(xml));
        StreamWriter sw = new StreamWriter(request.getRequestStream());
        try {
            sw.write(xml);
        } finally {
            if (sw != null)
                sw.dispose();

        }
        return request.getResponse();
    }

    /**
     * Lists direct subfolders, or only those matching childFolderName when one is given. Each
     * response record that has status groups becomes one ExchangeFolderInfo.
     */
    private ExchangeFolderInfoCollection listFolders(String baseUri, String childFolderName) {
        if (StringHelper.isNullOrEmpty(baseUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        String oneLevelSearchTemplate = StringHelper.concat(new String[]{});
        String filterSearchTemplate = StringHelper.concat(new String[]{});
        String uri = FieldNameHelper.escapeUri(baseUri);

        String xml = StringHelper.isNullOrEmpty(childFolderName)
                ? StringHelper.format(oneLevelSearchTemplate, new Object[]{uri})
                : StringHelper.format(filterSearchTemplate, new Object[]{uri, childFolderName});

        MessageRecord[] responses = fetchFolderItems(uri, xml, -1);

        ExchangeFolderInfoCollection folders = new ExchangeFolderInfoCollection();

        if (responses != null && responses.length > 0) {
            for (MessageRecord response : responses) {
                // Records without status groups, such as a record with no properties, are skipped.
                if (response != null && response.getAttachments() != null && response.getAttachments().length > 0) {
                    ExchangeFolderInfo folder = new ExchangeFolderInfo();
                    applyFolderProperties(folder, response.getAttachments());
                    folders.addItem(folder);
                }

            }

        }

        return folders;
    }


    /**
     * Backs up each listed folder at the storage root; a null parent makes backupFolder rebuild
     * the folder's ancestor path first.
     */
    private void backupFolders(ExchangeFolderInfoCollection folders, PersonalStorage pst, int options) {
        if (folders == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (pst == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folders.size() == 0) {
            return;
        }

        // Call the utility method to backup each folder at the root level
        Iterator iterator = folders.iterator();
        while (iterator.hasNext()) {
            backupFolder((ExchangeFolderInfo) iterator.next(), pst, null, options);
        }
    }

    /**
     * Copies one server folder and its messages into the storage, recursing into subfolders when
     * options bit 1 is set. Existing storage folders with the same display name are reused, so
     * repeated backups into one storage merge into the same folders.
     */
    private void backupFolder(ExchangeFolderInfo exchangeFolderInfo, PersonalStorage pst, FolderInfo parent, int options) {
        if (exchangeFolderInfo == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (pst == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        FolderInfo currentFolder;
        StringCollection path = new StringCollection();
        // If no parent is supplied, then recreate the folder structure at the root level
        if (parent == null) {
            path.addItem(exchangeFolderInfo.getDisplayName());
            ExchangeFolderInfo f = exchangeFolderInfo;
            // Walks up the parent chain, one getFolderInfo request per level, and records every
            // ancestor except the topmost one, which has no parent. For X under P1 under P0, the
            // path becomes X, P1, and it is created from the root as P1 then X.
            while (!StringHelper.isNullOrEmpty(f.getParentUri())) {
                f = getFolderInfo(f.getParentUri());
                if (!StringHelper.isNullOrEmpty(f.getParentUri())) {
                    path.addItem(f.getDisplayName());
                }
            }

            // Root folder
            currentFolder = pst.getRootFolder();

            // Create subfolders as needed
            for (int i = path.size() - 1; i >= 0; i--) {
                // The path was collected from child to parent, so it is walked backwards, creating
                // each missing level.
                FolderInfo existing = currentFolder.getSubFolder(path.get_Item(i));
                if (existing == null) {
                    existing = currentFolder.addSubFolder(path.get_Item(i));
                }

                currentFolder = existing;
            }
        } else // create the folder in the given parent folder
        {
            // Under a given parent, only the folder's own display name is used.
            FolderInfo existing = parent.getSubFolder(exchangeFolderInfo.getDisplayName());
            if (existing == null) {
                existing = parent.addSubFolder(exchangeFolderInfo.getDisplayName());
            }

            currentFolder = existing;
        }

        // Add the contents of this folder, converted to MAPI messages in unicode format
        Iterator iterator = listMessages(exchangeFolderInfo.getUri()).iterator();
        while (iterator.hasNext()) {
            // Each message is downloaded in full and converted to a MapiMessage in Unicode format,
            // which costs one request per message after the listing.
            currentFolder.addMessage(MapiMessage.fromMailMessage(fetchMessage(((ExchangeMessageInfo) iterator.next()).getUniqueUri()), MapiConversionOptions.getUnicodeFormat()));
        }

        // Make a recursive call for all the subfolders within this folder
        if ((options & 1) == 1) {
            // Subfolders are placed under currentFolder, so the storage mirrors the server tree.
            Iterator subFolders = listSubFolders(exchangeFolderInfo.getUri()).iterator();
            while (subFolders.hasNext()) {
                backupFolder((ExchangeFolderInfo) subFolders.next(), pst, currentFolder, options);
            }
        }

    }

    /**
     * Finds or creates the server folder matching a storage folder under parentUri, then restores
     * its contents and subfolders. createFolder returns null, so the new folder is looked up again
     * with folderExists.
     */
    private void restoreFolder(PersonalStorage pst, FolderInfo folder, String parentUri, int options) {
        if (pst == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folder == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeFolderInfo[] exchangeFolderHolder = new ExchangeFolderInfo[]{null};
        boolean missing = !folderExists(parentUri, folder.getDisplayName(), exchangeFolderHolder);
        ExchangeFolderInfo exchangeFolder = exchangeFolderHolder[0];

        if (missing) {
            createFolder(parentUri, folder.getDisplayName());
            exchangeFolderHolder[0] = exchangeFolder;
            folderExists(parentUri, folder.getDisplayName(), exchangeFolderHolder);
            exchangeFolder = exchangeFolderHolder[0];
        }

        // Passing true makes restoreFolderContents recurse into the subfolders whatever bit 1
        // holds.
        restoreFolderContents(pst, folder, exchangeFolder, options, true);
    }

    /**
     * Brings one server folder in line with one storage folder. Bit 2 deletes server subfolders
     * missing from the storage, bit 4 deletes server messages missing from the storage, and
     * storage messages not found on the server are appended.
     */
    private void restoreFolderContents(PersonalStorage pst, FolderInfo folder, ExchangeFolderInfo exchangeFolder, int options, boolean isFirstEntry) {
        if (pst == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folder == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        FolderInfoCollection pfolders = folder.getSubFolders();
        // Verify if we are deleting missing folders?
        if ((options & 2) == 2) {
            // Delete the Exchange folders that do not exist in the PST
            deleteMissingFolders(pfolders, listSubFolders(exchangeFolder.getUri()));
        }

        // If recursion is enabled, then restore the subfolders within this folder.
        if (isFirstEntry || (options & 1) == 1) {
            // Subfolders go through restoreFolder, which always passes true, so once recursion
            // starts every deeper level is restored. Bit 1 only decides whether recursion starts
            // for a folder reached from restoreExistingFolder.
            Iterator iterator = pfolders.iterator();
            while (iterator.hasNext()) {
                restoreFolder(pst, (FolderInfo) iterator.next(), exchangeFolder.getUri(), options);
            }
        }

        // Get all the contents of the PST folder and Exchange folder. Then look for the
        // mails in the PST folder that do not exist in the Exchange folder. Those are the
        // ones we need to add to the Exchange server.
        Iterable emails = folder.getContents();
        // The server list is taken once, before any append, so messages appended below are not
        // candidates for deletion later.
        Iterable exemails = listMessages(exchangeFolder.getUri());
        for (MessageInfo email : (Iterable<MessageInfo>) emails) {
            boolean exists = false;
            // Each storage message is extracted once for the append pass.
            MapiMessage msgStore = pst.extractMessage(email);

            // There is no unique id shared by both sides, so subject + delivery date
            // are used to decide whether the Exchange folder already has this email.
            for (ExchangeMessageInfo exinfo : (Iterable<ExchangeMessageInfo>) exemails) {
                // Two messages match when their subjects are equal, or both null, and their
                // delivery times are equal in UTC. A server time equal to DateTime.MinValue also
                // counts as a match on time.
                if (((exinfo.getSubject() == null && msgStore.getSubject() == null) || (exinfo.getSubject() != null && StringHelper.areEqual(exinfo.getSubject(), msgStore.getSubject()))) && (DateTime.op_Equality(exinfo.getDateTime().toUniversalTime(), msgStore.getDeliveryDateTime().toUniversalTime()) || DateTime.op_Equality(exinfo.getDateTime(), DateTime.MinValue))) {
                    exists = true;
                    break;
                }

            }

            if (exists == false) // Add the e-mail to the Exchange server
            {
                // The conversion back to a MailMessage is chosen by the message class through
                // ProviderRegistry.
                appendMessage(exchangeFolder.getUri(), ProviderRegistry.getInstance().getProvider(msgStore.getMessageClass()).convert(msgStore));
            }

        }

        // Every server message is compared against every storage message, and each comparison
        // extracts the storage message again, so 20 server and 30 storage messages mean up to 600
        // extractions.
        if ((options & 4) == 4) // Delete missing messages?
        {
            // Delete the emails which exist in Exchange but not in the PST
            for (ExchangeMessageInfo exinfo : (Iterable<ExchangeMessageInfo>) exemails) {
                boolean exists = false;
                for (MessageInfo email : (Iterable<MessageInfo>) emails) {
                    MapiMessage msgStore = pst.extractMessage(email);
                    if (((exinfo.getSubject() == null && msgStore.getSubject() == null) || (exinfo.getSubject() != null && StringHelper.areEqual(exinfo.getSubject(), msgStore.getSubject()))) && (DateTime.op_Equality(exinfo.getDateTime().toUniversalTime(), msgStore.getDeliveryDateTime().toUniversalTime()) || DateTime.op_Equality(exinfo.getDateTime(), DateTime.MinValue))) {
                        exists = true;
                        break;
                    }

                }

                if (exists == false) {
                    deleteMessage(exinfo.getUniqueUri());
                }

            }

        }

    }

    /**
     * Finds the storage folder at the same path as the server folder and restores into it,
     * starting without forced recursion. A server folder with no matching storage path is left
     * untouched.
     */
    private void restoreExistingFolder(PersonalStorage pst, ExchangeFolderInfo folderInfo, int options) {
        if (pst == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The path is collected from child to parent.
        StringCollection path = new StringCollection();
        path.addItem(folderInfo.getDisplayName());
        ExchangeFolderInfo f = folderInfo;
        // The same parent walk as in backupFolder: one request per level, and the topmost ancestor
        // is left out of the path.
        while (!StringHelper.isNullOrEmpty(f.getParentUri())) {
            f = getFolderInfo(f.getParentUri());
            if (!StringHelper.isNullOrEmpty(f.getParentUri())) {
                path.addItem(f.getDisplayName());
            }

        }

        FolderInfo currentFolder = pst.getRootFolder();
        // The path is followed from the storage root; a missing level ends the restore for this
        // folder.
        for (int i = path.size() - 1; i >= 0; i--) {
            currentFolder = currentFolder.getSubFolder(path.get_Item(i));
            if (currentFolder == null) {
                // we do not restore if the folder does not exist in the PST
                return;
            }
        }

        restoreFolderContents(pst, currentFolder, folderInfo, options, false);
    }

    /**
     * Deletes each server folder whose display name matches none of the storage folders; matching
     * is by exact name only.
     */
    private void deleteMissingFolders(FolderInfoCollection pfolders, ExchangeFolderInfoCollection exfolders) {
        for (ExchangeFolderInfo exfolder : exfolders) {
            // Loop through all the PST folders looking for this Exchange folder
            boolean exists = false;
            for (FolderInfo f : pfolders) {
                if (StringHelper.areEqual(exfolder.getDisplayName(), f.getDisplayName())) {
                    exists = true;
                    break;
                }

            }

            if (exists == false) // Delete this Exchange folder
            {
                deleteFolder(exfolder.getUri());
            }

        }

    }


    /**
     * <p>在服务器上创建一个联系人</p>
     **/
    @Deprecated
    public final String createContact(MapiContact contact) {

        // Uploads the contact into the contacts folder under a new GUID name. The generated URI is
        // stored in the contact's nickname, which deleteContact(MapiContact) later reads.
        if (contact == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        try {
            contact.setNickname(StringHelper.concat(new String[]{getMailboxInfo().getContactsUri(), "/", PropertySetId.newGuid().toString()}));
            SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), contact.getNickname());
            MemoryStream ms = new MemoryStream();
            // The contact is written into memory first so the content length can be set before the
            // request stream is opened.
            contact.writeFormat(ms, 1);
            byte[] data = ms.toArray();
            request.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), "");
            request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
            request.setContentLength((long) data.length);
            Stream rs = request.getRequestStream();
            try {

                rs.write(data, 0, data.length);
            } finally {
                if (rs != null) {
                    rs.dispose();
                }

            }

            SessionHandle sessionHandle = request.getResponse();

            try {

                // Both 201 and 207 count as success.
                if (sessionHandle.getStatusCode() != 201 && sessionHandle.getStatusCode() != 207) {
                    throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{sessionHandle.getStatusDescription()}));
                }
            } finally {
                if (sessionHandle != null) {
                    sessionHandle.dispose();
                }

            }

            return contact.getNickname();
        } catch (ExchangeException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}), ex);
        }

    }


    /**
     * <p>在服务器上创建联系人</p>
     **/
    public final String createContact(Contact contact) {

        // Uploads the contact under a new GUID name in the contacts folder. The generated URI is
        // stored as the contact's WebDavId and returned.
        if (contact == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        try {
            contact.getId().setWebDavId(StringHelper.concat(new String[]{getMailboxInfo().getContactsUri(), "/", PropertySetId.newGuid().toString()}));

            SessionWrapper request = createRequest(ResourceStringDecoder.decode(new byte[]{}), contact.getId().getWebDavId());
            MemoryStream ms = new MemoryStream();
            contact.saveTo(ms, 1);
            byte[] data = ms.toArray();
            request.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), "");
            request.setContentType(ResourceStringDecoder.decode(new byte[]{}));
            request.setContentLength((long) data.length);
            Stream rs = request.getRequestStream();
            try {
                rs.write(data, 0, data.length);
            } finally {
                if (rs != null) {
                    rs.dispose();
                }

            }

            SessionHandle sessionHandle = request.getResponse();

            try {

                if (sessionHandle.getStatusCode() != 201 && sessionHandle.getStatusCode() != 207) {
                    throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{sessionHandle.getStatusDescription()}));
                }
            } finally {
                if (sessionHandle != null) {
                    sessionHandle.dispose();
                }

            }

            return contact.getId().getWebDavId();
        } catch (ExchangeException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}), ex);
        }

    }


    /**
     * <p>从Exchange服务器上删除给定的联系人</p>
     **/
    public final void deleteContact(Contact contact) {

        // A contact must carry a WebDavId, as set by createContact(Contact); otherwise
        // ExchangeException is thrown without any request.
        if (contact.getId() == null || StringHelper.isNullOrEmpty(contact.getId().getWebDavId())) {
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        deleteContact(contact.getId().getWebDavId());
    }


    /**
     * <p>从Exchange服务器上删除给定的联系人</p>
     **/
    public final void deleteContact(MapiContact contact) {
        // Uses the nickname as the item URI, the same field createContact(MapiContact) writes it
        // to.
        if (StringHelper.isNullOrEmpty(contact.getNickname())) {
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        deleteContact(contact.getNickname());
    }


    /**
     * <p>从Exchange服务器中删除给定ID的联系人</p>
     * <p>联系人的uri或id</p>
     **/
    public final void deleteContact(String id) {

        // Deletes the item at the escaped URI and accepts 204, 200 or 202 as success; other
        // runtime errors are wrapped in ExchangeException.
        if (id == null) {
            throw new AsposeArgumentNullException("");
        }

        if (id.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        SessionHandle sessionHandle = null;

        id = FieldNameHelper.escapeUri(id);
        try {
            sessionHandle = createRequest(ResourceStringDecoder.decode(new byte[]{}), id).getResponse();
            if (sessionHandle.getStatusCode() != 204 && sessionHandle.getStatusCode() != 200 && sessionHandle.getStatusCode() != 202) {
                throw new ExchangeException(StringHelper.concat(new String[]{}));
            }

        } catch (ExchangeException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new ExchangeException(ex.getMessage(), ex);
        } finally {
            if (sessionHandle != null) {
                sessionHandle.close();
            }

        }
    }


    /**
     * <p>此文件夹中的列表联系人</p>
     **/
    public final Contact[] getContacts(String folderUri) {

        // Reads the property groups of the folder in one request and converts each group to a
        // Contact. Groups that ContactConverter rejects with InvalidOperationException are left
        // out.
        if (folderUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folderUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        SessionHandle sessionHandle = fetchFolderResponse(folderUri);

        try {
            Iterable<Iterable<MailAddressEntry>> cgs = parseContactGroups(sessionHandle.getResponseStream());
            List<Contact> contacts = new List<Contact>();

            for (Iterable<MailAddressEntry> cg : cgs) {
                try {
                    // One bad group does not stop the others, so the returned array can be shorter
                    // than the number of groups.
                    contacts.addItem(new ContactConverter(cg, 0).toContact());
                } catch (InvalidOperationException ex) {
                    // items that cannot be converted are skipped
                }
            }

            return contacts.toArray(new Contact[0]);
        } finally {
            if (sessionHandle != null) {
                sessionHandle.dispose();
            }

        }
    }


    /**
     * <p>此文件夹中的列表联系人</p>
     **/
    public final MapiContact[] listContacts(String folderUri) {
        // Same flow as getContacts, but each group is converted to a MapiContact.
        if (folderUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (folderUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        SessionHandle sessionHandle = fetchFolderResponse(folderUri);

        try {
            Iterable<Iterable<MailAddressEntry>> cgs = parseContactGroups(sessionHandle.getResponseStream());
            List<MapiContact> contacts = new List<MapiContact>();

            for (Iterable<MailAddressEntry> cg : cgs) {
                try {

                    contacts.addItem(new ContactConverter(cg, 0).toMapiContact());
                } catch (InvalidOperationException ex) {
                    // items that cannot be converted are skipped
                }
            }
            return contacts.toArray(new MapiContact[0]);
        } finally {
            if (sessionHandle != null) {
                sessionHandle.dispose();
            }
        }
    }

    /**
     * Collects property children into a current group and closes that group when the second
     * decoded element appears. The last open group is added at the end, and empty groups are never
     * added.
     */
    private static Iterable<Iterable<MailAddressEntry>> parseContactGroups(Stream stream) {

        XmlReader xr = new XmlReader(stream);
        try {
            xr.setWhitespaceHandling(2);
            List<Iterable<MailAddressEntry>> cgs = new List<Iterable<MailAddressEntry>>();

            List<MailAddressEntry> cg = new List<MailAddressEntry>();
            while (xr.read()) {
                if (ResourceStringDecoder.decode(new byte[]{}).
                        equals(xr.getLocalName()) && ResourceStringDecoder.decode(new byte[]{}).
                        equals(xr.getNamespaceUri())) {
                    // The properties are the direct children of the matched element.
                    int propDepth = xr.getDepth() + 1;

                    if (xr.read()) {
                        while (xr.getDepth() == propDepth) {
                            MailAddressEntry prop = new MailAddressEntry();
                            prop.setDisplayName(xr.getLocalName());
                            prop.setEmailAddress(xr.getNamespaceUri());
                            prop.setKind(xr.readElementContentAsString());
                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(prop.toString()));
                            cg.addItem(prop);
                        }
                    }

                }
                // A closing element with an empty current group is ignored, so no empty groups are
                // produced.
                if (ResourceStringDecoder.decode(new byte[]{}).
                        equals(xr.getLocalName()) && ResourceStringDecoder.decode(new byte[]{}).
                        equals(xr.getNamespaceUri()) && cg.size() > 0) {
                    cgs.addItem(cg);
                    cg = new List<MailAddressEntry>();
                }

            }

            if (cg.size() > 0) {
                cgs.addItem(cg);
            }

            return cgs;
        } finally {

            if (xr != null) {
                xr.dispose();
            }

        }
    }


    /**
     * <p>解决在Exchange服务器上的邮件地址</p>
     **/
    @Deprecated
    public final MapiContactCollection resolveContact(String unresolvedEntry) {
        // Resolves the entry on the server and converts each returned folder-URI set to a
        // MapiContact.
        List<MailboxFolderUriSet> personaData = new List<MailboxFolderUriSet>();

        fetchContacts(unresolvedEntry, personaData);
        MapiContactCollection result = new MapiContactCollection();
        for (MailboxFolderUriSet persona : personaData) {
            ContactConverter converter = new ContactConverter(persona);
            result.addItem(converter.toMapiContact());
        }

        return result;
    }


    /**
     * <p>解决在Exchange服务器上的邮件地址</p>
     **/
    public final Contact[] resolveContacts(String unresolvedEntry) {
        // Same lookup as resolveContact, converted to Contact objects.
        List<MailboxFolderUriSet> personaData = new List<MailboxFolderUriSet>();
        fetchContacts(unresolvedEntry, personaData);

        List<Contact> contacts = new List<Contact>();
        for (MailboxFolderUriSet persona : personaData) {
            ContactConverter converter = new ContactConverter(persona);
            contacts.addItem(converter.toContact());
        }

        return contacts.toArray(new Contact[0]);
    }

    /**
     * Looks up the entry on the server and adds one MailboxFolderUriSet per result to personaData.
     * The entry is formatted into the request address as given, and results are appended without
     * removing duplicates.
     */
    private void fetchContacts(String unresolvedEntry, List<MailboxFolderUriSet> personaData) {

        if (StringHelper.isNullOrEmpty(unresolvedEntry)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified",
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (personaData == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The search address is built from the mailbox's scheme and host, adding the port only
        // when it is not the default.
        UriHelper builder = new UriHelper(getMailboxUri());
        StringAccumulator uri = new StringAccumulator();
        uri.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{builder.getScheme(), builder.getHost()});
        if (!builder.isDefaultPort()) {
            uri.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(builder.getPort())});
        }

        uri.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[0]);

        String searchUri = uri.toString();
        request = createRequest(ResourceStringDecoder.decode(new byte[]{}),
                StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{searchUri, unresolvedEntry}));

        SessionHandle sessionHandle = request.getResponse();

        try {
            XmlReader xr = new XmlReader(sessionHandle.getResponseStream());
            try {
                while (xr.read()) {
                    // Results are nested: an outer element holds result elements, and the reader
                    // walks only while it stays deeper than the element it started from.
                    if (StringHelper.areEqual(xr.getLocalName(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                        int ct4Depth = xr.getDepth();
                        while (xr.read() && xr.getDepth() > ct4Depth) {
                            if (StringHelper.areEqual(xr.getLocalName(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                                MailboxFolderUriSet info = new MailboxFolderUriSet();
                                int e2Depth = xr.getDepth();
                                while (xr.read() && xr.getDepth() > e2Depth) {
                                    // Lower-cased local names at positions 28 to 38 of typeLookup
                                    // select which folder URI is set; any other name is ignored.
                                    // Every value read is also reported to Metered.
                                    switch (ExchangeClient.typeLookup.indexOf(StringHelper.toLower(xr.getLocalName()))) {
                                        case 28:
                                            info.setCalendarUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getCalendarUri()));
                                            break;
                                        case 29:
                                            info.setJournalUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getJournalUri()));
                                            break;
                                        case 30:
                                            info.setSentItemsUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getSentItemsUri()));
                                            break;
                                        case 31:
                                            info.setInboxUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getInboxUri()));
                                            break;
                                        case 32:
                                            info.setDeletedItemsUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getDeletedItemsUri()));
                                            break;
                                        case 33:
                                            info.setContactsUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getContactsUri()));
                                            break;
                                        case 34:
                                            info.setSubmissionUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getSubmissionUri()));
                                            break;
                                        case 35:
                                            info.setNotesUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getNotesUri()));
                                            break;
                                        case 36:
                                            info.setOutboxUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getOutboxUri()));
                                            break;
                                        case 37:
                                            info.setDraftsUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getDraftsUri()));
                                            break;
                                        case 38:
                                            info.setRootUri(xr.readString());
                                            Metered.reportBytesUsed(Encoding.getUtf8().getByteCount(info.getRootUri()));
                                            break;
                                        default:
                                            break;
                                    }

                                }

                                // A result is added even when none of its fields matched.
                                personaData.addItem(info);
                            }

                        }

                    }

                }

            } finally {
                if (xr != null) {
                    xr.dispose();
                }

            }

        } finally {
            if (sessionHandle != null) {
                sessionHandle.dispose();
            }

        }

    }


    /**
     * <p>Lists mailboxes on the Exchange server.</p>
     **/
    public final MapiContactCollection listMailboxes() {
        // Makes 26 lookups, one for each letter from a to z, and converts every result. Results
        // are not merged, so an entry returned for several letters appears once per letter.
        MapiContactCollection result = new MapiContactCollection();
        List<MailboxFolderUriSet> personaData = new List<MailboxFolderUriSet>();

        for (char c = 'a'; c <= 'z'; c++) {
            fetchContacts(CharHelper.toString(c), personaData);
        }

        for (MailboxFolderUriSet persona : personaData) {
            result.addItem(new ContactConverter(persona).toMapiContact());
        }

        return result;
    }


    /**
     * <p>Get mailboxes from Exchange server.</p>
     **/
    public final Contact[] getMailboxes() {
        // Same 26 lookups as listMailboxes, converted to Contact objects.
        List<Contact> cdf = new List<Contact>();
        List<MailboxFolderUriSet> personaData = new List<MailboxFolderUriSet>();

        for (char c = 'a'; c <= 'z'; c++) {
            fetchContacts(CharHelper.toString(c), personaData);
        }

        for (MailboxFolderUriSet persona : personaData) {
            cdf.addItem(new ContactConverter(persona).toContact());
        }

        return cdf.toArray(new Contact[0]);
    }


    /**
     * <p>Lists the sub folders of the specified parent folder</p>
     * <param name="parentFolder">Folder to list sub folders for.</param>
     * <returns>Collection of available sub folders as objects of the <see cref="ExchangeFolderInfo"/> class</returns>
     **/
    public final ExchangeFolderInfoCollection listSubFolders(ExchangeFolderInfo parentFolder) {
        // Lists the direct subfolders of the folder's URI.
        return listSubFolders(parentFolder.getUri());
    }


    /**
     * <p>List the messages in the specified folder</p>
     * <param name="folder">URI of the folder</param>
     * <returns>Collection of available messages as objects of the <see cref="ExchangeMessageInfo"/> class</returns>
     **/
    public final ExchangeMessageInfoCollection listMessages(String folder) {
        // One level and no limit: options 0 and maximum -1.
        return listMessagesByOption(folder, 0);
    }


    /**
     * <p>List the messages in the specified folder</p>
     * <param name="folder">URI of the folder</param>
     **/
    public final ExchangeMessageInfoCollection listMessages(String folder, int maxNumberOfMessages) {
        // One level, with the given maximum passed to fetchFolderItems as a range.
        return listMessagesByOption(folder, maxNumberOfMessages, 0);
    }


    /**
     * <param name="folder">the folder URI</param>
     **/
    public final ExchangeMessageInfoCollection listMessagesByMaxNumberOfMessages(String folder, int maxNumberOfMessages) {
        // Same as listMessages with a maximum.
        return listMessagesByOption(folder, maxNumberOfMessages, 0);
    }


    /**
     * <p>检查特定文件夹是否存在</p>
     **/
    public final boolean folderExists(String parentFolderUri, String folderName) {
        // Discards the found folder and returns only whether one exists.
        return folderExists(parentFolderUri, folderName, new ExchangeFolderInfo[]{null});
    }

    /**
     * The lookup table behind the switches in this class: each case number is a position in this
     * list. Positions 0 to 5 are folder fields, 6 to 19 query field names, 20 to 27 operations,
     * and 28 to 38 folder URI names. Inserting or removing an entry shifts every later case
     * number.
     */
    private static final StringSwitchMap typeLookup = new StringSwitchMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), "",
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            "", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), "=",
            ResourceStringDecoder.decode(new byte[]{}), "!=", "<", ">=", "", "", "", "",
            "", "", "", "", "", "", "");
}
