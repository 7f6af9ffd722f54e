/*
 * Builds EWS mailbox clients and holds the notification and folder-class state they share. The
 * getEWSClient overloads lead to one of two paths. One picks a concrete client class from a
 * caller-given version code, using fixed version numbers and no network call. The other sends a
 * GetFolder probe for the Inbox, retries with forms-logon cookies when the first call fails in a
 * specific way, and picks the class from the version the server reports. The probe's cookie holder
 * is handed to the new client, and subclasses get per-folder notification delegates, event filters
 * and a two-way folder-class mapping.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.net.CookieCollection;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.internal.net.HttpWebRequest;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.net.WebRequest;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPathsToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestServerVersion;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.Stream;

/**
 * Abstract base; the factory methods below return TimeZoneConverter, EwsClientImpl or
 * ExchangeEwsClient instances typed as IEWSClient, passing version info and a cookie holder to
 * their constructors.
 */
public abstract class EWSClient extends ExchangeClientBase {
    /**
     * Shared factory for EWS type elements; getEWSClient uses it to wrap the extended field path
     * in an ExtendedFieldURI element.
     */
    protected static final ObjectFactory Factory;

    static {
        Factory = ObjectFactory.getInstance();
    }

    /**
     * Factory for EWS message-schema elements, one instance shared by every client.
     */
    protected static final com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory Factory2;

    static {
        Factory2 = com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ObjectFactory.getInstance();
    }

    /**
     * Context holder for subclasses; in the probing factory an ItemHolder of this kind carries the
     * forms-logon CookieContainer over to the new client.
     */
    protected ItemHolder cookieContainer;

    /**
     * Plain stored values with no validation; both stay 0 until set through their setters.
     */
    protected int auto_NotificationTimeout;
    protected int auto_NotificationsCheckInterval;

    /**
     * Each delegate is assigned by the matching public Event's initializer further down, so it is
     * still null while the superclass constructor runs.
     */
    protected EventHandler<ServerNotificationEventArgs> RootFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> CalendarFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> ContactsFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> DeletedItemsFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> DraftsFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> InboxFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> JournalFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> NotesFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> OutboxFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> SentItemsFolderServerNotificationsDelegate;
    protected EventHandler<ServerNotificationEventArgs> TasksFolderServerNotificationsDelegate;

    /**
     * Per-folder event filter values, stored as given with no range check and 0 by default.
     */
    protected int auto_RootFolderEventFilter;
    protected int auto_CalendarFolderEventFilter;
    protected int auto_ContactsFolderEventFilter;
    protected int auto_DeletedItemsFolderEventFilter;
    protected int auto_DraftsFolderEventFilter;
    protected int auto_InboxFolderEventFilter;
    protected int auto_JournalFolderEventFilter;
    protected int auto_NotesFolderEventFilter;
    protected int auto_OutboxFolderEventFilter;
    protected int auto_SentItemsFolderEventFilter;
    protected int auto_TasksFolderEventFilter;

    /**
     * Package-private, so subclasses must live in this package.
     */
    EWSClient(String url, ICredentials credentials, WebProxy proxy) {
        super(url, credentials, proxy);
    }

    /**
     * The short overloads build a NetworkCredential where needed and default the proxy to null,
     * then reach the probing factory with its default timeout.
     */
    public static IEWSClient getEWSClient(String mailboxUri, ICredentials credentials) {
        return getEWSClient(mailboxUri, credentials, null);
    }

    public static IEWSClient getEWSClient(String mailboxUri, String username, String password) {
        return getEWSClient(mailboxUri, new NetworkCredential(username, password), null);
    }

    public static IEWSClient getEWSClient(String mailboxUri, String username, String password, WebProxy proxy) {
        return getEWSClient(mailboxUri, new NetworkCredential(username, password), proxy);
    }

    /**
     * The domain goes into the three-argument NetworkCredential together with the user name and
     * password.
     */
    public static IEWSClient getEWSClient(String mailboxUri, String username, String password, String domain) {
        return getEWSClient(mailboxUri, new NetworkCredential(username, password, domain), null);
    }

    public static IEWSClient getEWSClient(String mailboxUri, String username, String password, String domain, WebProxy proxy) {
        return getEWSClient(mailboxUri, new NetworkCredential(username, password, domain), proxy);
    }

    /**
     * Skips the version probe: forms logon is off and no logon location is passed on.
     */
    public static IEWSClient getEWSClient(int serverVersion, String mailboxUri, ICredentials credentials, WebProxy proxy) {
        return getEWSClient(serverVersion, false, null, mailboxUri, credentials, proxy);
    }

    /**
     * Builds a client from a caller-chosen version code without contacting the server.
     */
    public static IEWSClient getEWSClient(int serverVersion, boolean formbasedAuthenticationRequired, String formbasedAuthenticationLocation, String mailboxUri, ICredentials credentials, WebProxy proxy) {
        // Checks run in the order credentials, null URL, empty URL, so when several arguments are
        // bad the first in that order is reported, and this happens before the version code is
        // examined.
        if (null == credentials) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        } else if (null == mailboxUri) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        } else if (mailboxUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ServerVersionInfo versionInfo = new ServerVersionInfo();
        switch (serverVersion) {
            default:
                throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
            case 0:
            case 1:
                versionInfo.setMajorVersion(8);
                versionInfo.setMinorVersion(1);
                versionInfo.setMajorBuildNumber(240);
                versionInfo.setMinorBuildNumber(6);
                // Each branch gets its own new ItemHolder, because no probe ran that could have
                // filled one.
                return new TimeZoneConverter(mailboxUri, credentials, proxy, formbasedAuthenticationRequired, formbasedAuthenticationLocation, versionInfo, new ItemHolder());
            case 2:
            case 3:
            case 4:
                versionInfo.setMajorVersion(14);
                versionInfo.setMinorVersion(2);
                versionInfo.setMajorBuildNumber(247);
                versionInfo.setMinorBuildNumber(5);
                return new EwsClientImpl(mailboxUri, credentials, proxy, formbasedAuthenticationRequired, formbasedAuthenticationLocation, versionInfo, new ItemHolder());
            case 5:
                versionInfo.setMajorVersion(15);
                versionInfo.setMinorVersion(0);
                versionInfo.setMajorBuildNumber(847);
                versionInfo.setMinorBuildNumber(32);
                return new ExchangeEwsClient(mailboxUri, credentials, proxy, formbasedAuthenticationRequired, formbasedAuthenticationLocation, versionInfo, new ItemHolder());
            case 7:
                versionInfo.setMajorVersion(15);
                versionInfo.setMinorVersion(1);
                versionInfo.setMajorBuildNumber(225);
                versionInfo.setMinorBuildNumber(42);
                return new ExchangeEwsClient(mailboxUri, credentials, proxy, formbasedAuthenticationRequired, formbasedAuthenticationLocation, versionInfo, new ItemHolder());
        }
    }

    /**
     * The default timeout is 180000, passed unchanged to setTimeout on both the probe client and
     * the client returned.
     */
    public static IEWSClient getEWSClient(String mailboxUri, ICredentials credentials, WebProxy proxy) {
        return getEWSClient(mailboxUri, credentials, proxy, 180000);
    }

    /**
     * Detects the server version with a real request and returns a client matched to the reported
     * major and minor version.
     */
    public static IEWSClient getEWSClient(String mailboxUri, ICredentials credentials, WebProxy proxy, int timeout) {
        // These are the same argument checks as in the versioned overload, made before any network
        // call.
        if (credentials == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (mailboxUri == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (mailboxUri.length() == 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // get version
        ExchangeServiceClient client = new ExchangeServiceClient();
        client.setTimeout(timeout);
        // This holder is both the probe's context and the new client's constructor argument, so a
        // CookieContainer put into it after forms logon goes with the client.
        ItemHolder cookieContainer = new ItemHolder();
        client.setContext(cookieContainer);
        client.setCredentials(credentials);
        client.setUrl(mailboxUri);
        // The probe asks at EXCHANGE_2007_SP_1; the server's own version is read afterwards
        // through getServerVersionInfo.
        RequestServerVersion rsv = new RequestServerVersion();
        rsv.setVersion(ExchangeVersionType.EXCHANGE_2007_SP_1);
        client.setRequestServerVersion(rsv);
        if (proxy != null) {
            client.setProxy(proxy);
        }

        // A small GetFolder on the Inbox, with an ID_ONLY shape and one integer extended property;
        // its reply is used here for the version info it leaves on the client.
        NonEmptyArrayOfBaseFolderIdsType folderIds = new NonEmptyArrayOfBaseFolderIdsType();
        DistinguishedFolderIdType distId = new DistinguishedFolderIdType();
        distId.setId(DistinguishedFolderIdNameType.INBOX);
        folderIds.getFolderIdOrDistinguishedFolderId().add(distId);

        GetFolderType request = new GetFolderType();
        request.setFolderIds(folderIds);
        request.setFolderShape(new FolderResponseShapeType());
        request.getFolderShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);

        PathToExtendedFieldType pte = new PathToExtendedFieldType();
        pte.setPropertyTag(ResourceStringDecoder.decode(new byte[]{}));
        pte.setPropertyType(MapiPropertyTypeType.INTEGER);

        NonEmptyArrayOfPathsToElementType epath = new NonEmptyArrayOfPathsToElementType();
        epath.getPath().add(Factory.createExtendedFieldURI(pte));

        request.getFolderShape().setAdditionalProperties(epath);

        // These stay false and null unless the forms-logon retry runs; both are passed to the
        // client constructor as the forms flag and logon location.
        boolean formsAuthRequired = false;
        String cookieContainerString = null;
        try {
            // If this first GetFolder succeeds, no forms logon happens and the header string stays
            // null.
            client.getFolder(request);
        } catch (WebException e) {
            // Header values are read only when the failure carries a response; otherwise both stay
            // null and the exception is rethrown.
            if (e.getResponse() != null)
                cookieContainerString = e.getResponse().getHeaders().get(ResourceStringDecoder.decode(new byte[]{}));
            String invalidAddressString = null;
            if (e.getResponse() != null) {
                invalidAddressString = e.getResponse().getHeaders().get(ResourceStringDecoder.decode(new byte[]{}));
            }
            // An empty response with both headers set means forms-based logon; retry with its cookies
            if ("Empty response was received".equals(e.getMessage()) && cookieContainerString != null && invalidAddressString != null) {
                formsAuthRequired = true;
                // The first header value serves as the logon URL: getFormsAuthCookies posts the
                // credentials there, its cookies go into the shared holder, and the GetFolder is
                // sent again, with a failure of this second call not caught here.
                CookieCollection cookies = getFormsAuthCookies(cookieContainerString, credentials.getCredential(null, null));
                CookieContainer container = new CookieContainer();
                container.add(cookies);
                client.getContext().setItem(container);
                client.getFolder(request);
            } else {
                // Any other web failure, including an empty response missing either header,
                // reaches the caller unchanged.
                throw e;
            }
        }

        // The version comes from the last successful GetFolder; without it no client class can be
        // chosen.
        if (client.getServerVersionInfo() != null) {
            ServerVersionInfo explicitVersion = client.getServerVersionInfo();
            // Major 8 gives TimeZoneConverter, 14 gives EwsClientImpl, 15 gives ExchangeEwsClient,
            // and every other major throws; each client gets the same timeout as the probe.
            switch (explicitVersion.getMajorVersion()) {
                default:
                    throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
                case 8: {
                    IEWSClient ewsClient = new TimeZoneConverter(mailboxUri, credentials, proxy, formsAuthRequired, cookieContainerString, explicitVersion, cookieContainer);
                    ewsClient.setTimeout(timeout);
                    return ewsClient;
                }
                case 14: {
                    IEWSClient ewsClient = new EwsClientImpl(mailboxUri, credentials, proxy, formsAuthRequired, cookieContainerString, explicitVersion, cookieContainer);
                    ewsClient.setTimeout(timeout);
                    return ewsClient;
                }
                case 15:
                    switch (explicitVersion.getMinorVersion()) {
                        default: {
                            ServerVersionInfo exchange2013Info = new ServerVersionInfo();
                            exchange2013Info.setMajorVersion(explicitVersion.getMajorVersion());
                            exchange2013Info.setMinorVersion(explicitVersion.getMinorVersion());
                            exchange2013Info.setMajorBuildNumber(explicitVersion.getMajorBuildNumber());
                            exchange2013Info.setMinorBuildNumber(explicitVersion.getMinorBuildNumber());
                            IEWSClient ewsClient = new ExchangeEwsClient(mailboxUri, credentials, proxy, formsAuthRequired, cookieContainerString, exchange2013Info, cookieContainer);
                            ewsClient.setTimeout(timeout);
                            return ewsClient;
                        }
                        case 0: {
                            IEWSClient ewsClient = new ExchangeEwsClient(mailboxUri, credentials, proxy, formsAuthRequired, cookieContainerString, explicitVersion, cookieContainer);
                            ewsClient.setTimeout(timeout);
                            return ewsClient;
                        }
                    }
            }
        } else {
            throw new AsposeException("Server version hasn't been retrieved.");
        }
    }

    // Logs on through the forms-based authentication page and returns the issued cookies
    static CookieCollection getFormsAuthCookies(String cookieContainer, NetworkCredential credentials) {
        try {
            UriHelper cookieContainerUri = new UriHelper(cookieContainer);
            // Example: for the query text ?x=1&y=2, splitting on '?' and keeping the last piece
            // gives x=1&y=2, and the '&' and '=' splits then yield the pairs x to 1 and y to 2,
            // while a piece such as z or z=1=2 is dropped because it doesn't split into exactly
            // two.
            String[] parts = StringHelper.split(cookieContainerUri.getQuery(), '?');
            String[] tuples = new String[0];

            // An empty split leaves tuples empty, so both lookups below fall back to the empty
            // string.
            if (parts.length > 0)
                tuples = StringHelper.split(parts[parts.length - 1], '&');

            Dictionary tupleDictionary = new Dictionary();
            for (String tupleItem : tuples) {
                String[] entries = StringHelper.split(tupleItem, '=');
                if (entries.length == 2) {
                    tupleDictionary.addItem(entries[0], entries[1]);
                }
            }

            // Missing keys yield the empty string rather than null, so the body formatting below
            // always gets text for these two slots.
            String srcValue = tupleDictionary.containsKey(ResourceStringDecoder.decode(new byte[]{})) ? (String) tupleDictionary.get_Item(ResourceStringDecoder.decode(new byte[]{})) : StringHelper.EMPTY;
            String ftValue = tupleDictionary.containsKey(ResourceStringDecoder.decode(new byte[]{})) ? (String) tupleDictionary.get_Item(ResourceStringDecoder.decode(new byte[]{})) : StringHelper.EMPTY;

            // The logon request goes to the full URL from the header, with a fresh, empty
            // CookieContainer attached.
            HttpWebRequest formsRequest = (HttpWebRequest) WebRequest.create(cookieContainer);
            formsRequest.setMethod(ResourceStringDecoder.decode(new byte[]{}));
            formsRequest.setCookieContainer(new CookieContainer());
            formsRequest.setContentType(ResourceStringDecoder.decode(new byte[]{}));

            String domainName = StringHelper.isNullOrEmpty(credentials.getDomain()) ? credentials.getUserName() : StringHelper.concat(new String[]{credentials.getDomain(), "\\", credentials.getUserName()});
            // The format arguments, indexed 0 to 7, are the first parsed value, two zeros, the
            // second parsed value, a zero, the account name, the password and the Log On label.
            String body = StringHelper.format(StringHelper.concat(new String[]{}), new Object[]{srcValue, Integer.valueOf(0), Integer.valueOf(0), ftValue, Integer.valueOf(0), domainName, credentials.getPassword(), "Log On"});
            // Content length comes from the UTF-8 byte count rather than the character count, so
            // header and body agree even for non-ASCII passwords.
            byte[] bytes = TextEncoding.getUtf8().getBytes(body);
            formsRequest.setContentLength((long) bytes.length);
            // Redirects are not followed, so the response read below is the logon reply itself
            // with its own cookies.
            formsRequest.setAllowAutoRedirect(false);

            // The body is written and the stream closed before the response is requested.
            Stream requestStream = formsRequest.getRequestStream();
            requestStream.write(bytes, 0, bytes.length);
            requestStream.close();

            HttpWebResponse formsResponse = formsRequest.getResponse();
            // A reply without cookies counts as a failed logon.
            if (formsResponse.getCookies().size() < 1)
                throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));

            return formsResponse.getCookies();
        } catch (AsposeException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new AsposeException(StringHelper.concat(new String[]{}), e);
        }
    }

    public int getNotificationTimeout() {
        return auto_NotificationTimeout;
    }

    public void setNotificationTimeout(int value) {
        auto_NotificationTimeout = value;
    }

    public int getNotificationsCheckInterval() {
        return auto_NotificationsCheckInterval;
    }

    public void setNotificationsCheckInterval(int value) {
        auto_NotificationsCheckInterval = value;
    }

    /**
     * Each public event's instance initializer stores a NotificationRelay1 in the matching
     * protected delegate field; inside the anonymous class this is the Event object, not the
     * client, and these initializers run after the superclass constructor, in declaration order.
     */
    public final Event<EventHandler<ServerNotificationEventArgs>> RootFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            RootFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> CalendarFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            CalendarFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> ContactsFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            ContactsFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> DeletedItemsFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            DeletedItemsFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> DraftsFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            DraftsFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> InboxFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            InboxFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> JournalFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            JournalFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> NotesFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            NotesFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> OutboxFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            OutboxFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> SentItemsFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            SentItemsFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    public final Event<EventHandler<ServerNotificationEventArgs>> TasksFolderServerNotifications = new Event<EventHandler<ServerNotificationEventArgs>>() {
        {
            TasksFolderServerNotificationsDelegate = new NotificationRelay1(this);
        }
    };

    /**
     * One getter and setter per folder filter, each backed by its own field with no shared state
     * between folders.
     */
    public int getRootFolderEventFilter() {return auto_RootFolderEventFilter;}
    public void setRootFolderEventFilter(int value) {auto_RootFolderEventFilter = value;}
    public int getCalendarFolderEventFilter() {return auto_CalendarFolderEventFilter;}
    public void setCalendarFolderEventFilter(int value) {auto_CalendarFolderEventFilter = value;}
    public int getContactsFolderEventFilter() {return auto_ContactsFolderEventFilter;}
    public void setContactsFolderEventFilter(int value) {auto_ContactsFolderEventFilter = value;}
    public int getDeletedItemsFolderEventFilter() {return auto_DeletedItemsFolderEventFilter;}
    public void setDeletedItemsFolderEventFilter(int value) {auto_DeletedItemsFolderEventFilter = value;}
    public int getDraftsFolderEventFilter() {return auto_DraftsFolderEventFilter;}
    public void setDraftsFolderEventFilter(int value) {auto_DraftsFolderEventFilter = value;}
    public int getInboxFolderEventFilter() {return auto_InboxFolderEventFilter;}
    public void setInboxFolderEventFilter(int value) {auto_InboxFolderEventFilter = value;}
    public int getJournalFolderEventFilter() {return auto_JournalFolderEventFilter;}
    public void setJournalFolderEventFilter(int value) {auto_JournalFolderEventFilter = value;}
    public int getNotesFolderEventFilter() {return auto_NotesFolderEventFilter;}
    public void setNotesFolderEventFilter(int value) {auto_NotesFolderEventFilter = value;}
    public int getOutboxFolderEventFilter() {return auto_OutboxFolderEventFilter;}
    public void setOutboxFolderEventFilter(int value) {auto_OutboxFolderEventFilter = value;}
    public int getSentItemsFolderEventFilter() {return auto_SentItemsFolderEventFilter;}
    public void setSentItemsFolderEventFilter(int value) {auto_SentItemsFolderEventFilter = value;}
    public int getTasksFolderEventFilter() {return auto_TasksFolderEventFilter;}
    public void setTasksFolderEventFilter(int value) {auto_TasksFolderEventFilter = value;}

    /**
     * Tests the folder class against seven marker strings in a fixed order and returns the code of
     * the first one found, so a class containing two markers gets the earlier one's code; the
     * (short) 5 argument goes straight to StringHelper.indexOf.
     */
    protected static int folderClassToFolderType(String folderClass) {
        // A null or empty class gives 0, the same result as a class matching no marker.
        if (StringHelper.isNullOrEmpty(folderClass)) {
            return 0;
        }

        if (StringHelper.indexOf(folderClass, ResourceStringDecoder.decode(new byte[]{}), (short) 5) != -1) {
            return 4;
        } else if (StringHelper.indexOf(folderClass, ResourceStringDecoder.decode(new byte[]{}), (short) 5) != -1) {
            return 1;
        } else if (StringHelper.indexOf(folderClass, ResourceStringDecoder.decode(new byte[]{}), (short) 5) != -1) {
            return 2;
        } else if (StringHelper.indexOf(folderClass, ResourceStringDecoder.decode(new byte[]{}), (short) 5) != -1) {
            return 6;
        } else if (StringHelper.indexOf(folderClass, ResourceStringDecoder.decode(new byte[]{}), (short) 5) != -1) {
            return 5;
        } else if (StringHelper.indexOf(folderClass, ResourceStringDecoder.decode(new byte[]{}), (short) 5) != -1) {
            return 3;
        } else if (StringHelper.indexOf(folderClass, ResourceStringDecoder.decode(new byte[]{}), (short) 5) != -1) {
            return 7;
        } else {
            return 0;
        }
    }

    /**
     * Reverse mapping: 0 gives null, 1 to 7 give a decoded class string, and any other value
     * throws with the value in the message, so type 0 round-trips through null back to 0.
     */
    protected static String folderTypeToFolderClass(int folderType) {
        switch (folderType) {
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", folderType);
            case 0:
                return null;
            case 1:
                return ResourceStringDecoder.decode(new byte[]{});
            case 2:
                return ResourceStringDecoder.decode(new byte[]{});
            case 3:
                return ResourceStringDecoder.decode(new byte[]{});
            case 4:
                return ResourceStringDecoder.decode(new byte[]{});
            case 5:
                return ResourceStringDecoder.decode(new byte[]{});
            case 6:
                return ResourceStringDecoder.decode(new byte[]{});
            case 7:
                return ResourceStringDecoder.decode(new byte[]{});
        }
    }
}
