/*
 * Models an email message in memory and moves it to and from several stored formats. The static
 * load methods pick a format from the options or by sniffing the stream. They then parse MIME into
 * a part tree and route each part by media type into alternate views, linked resources or
 * attachments; MSG and TNEF data go through MAPI converters. Saving runs the other way:
 * prepareMimeContent rebuilds the part tree inside the shared MessageHeaders object, which writes
 * it out. Signing, encryption and their checks wrap that same serialized output, and most setters
 * keep the address and body encodings in step with the message charset.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.core.BooleanHelper;
import com.aspose.email.internal.core.IntHelper;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.Stream;
import java.nio.charset.Charset;
import java.util.Date;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.io.InternalDirectory;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.StreamReader;
import java.io.InputStream;
import java.util.Arrays;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.exceptions.FileNotFoundException;
import java.io.OutputStream;
import com.aspose.email.internal.cryptography.CmsSigner;
import com.aspose.email.internal.cryptography.ContentInfo;
import com.aspose.email.internal.helpers.HeaderValueParser;
import com.aspose.email.internal.x509.X509Certificate2;
import com.aspose.email.system.exceptions.CryptographicException;
import java.util.Iterator;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.system.security.RSACryptoServiceProvider;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.collections.Queue;
import com.aspose.email.internal.util.TypeCast;
import com.aspose.email.system.io.StreamWriter;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.regex.RegexPattern;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

/**
 * Represents a mail message.
 */
public class MailMessage extends com.aspose.email.MessageBase
        implements com.aspose.email.IMessage,
        com.aspose.email.IPreferredTextEncodingProvider,
        IDisposable,
        IGenericEnumerable<MailMessage> {

    private static final String TOKEN = ResourceStringDecoder.decode(new byte[]{});

    private static final String MARKER = ResourceStringDecoder.decode(new byte[]{});

    private static final String LABEL = ResourceStringDecoder.decode(new byte[]{});

    private static final String SYMBOL = ResourceStringDecoder.decode(new byte[]{});

    private static final String KEYWORD = ResourceStringDecoder.decode(new byte[]{});
    /**
     * Name of the draft header
     */
    private static final String draftHeaderName = ResourceStringDecoder.decode(new byte[]{});
    /**
     * Starts as a ChecksummedBlock. setRawData replaces it with the load options' internal object,
     * getTag returns it and deepClone shares the same instance. updateBodyAndSubject casts it back
     * to ChecksummedBlock to extract a payload, so whatever is stored here must be a
     * ChecksummedBlock whenever that method runs.
     */
    private Object syncRoot = new ChecksummedBlock();

    /**
     * Empty byte array
     */
    private static final byte[] emptyBytes = {};
    /**
     * Alternate views of the message
     */
    com.aspose.email.AlternateViewCollection alternateViews = new com.aspose.email.AlternateViewCollection();
    /**
     * Email attachments
     */
    com.aspose.email.AttachmentCollection attachments = new com.aspose.email.AttachmentCollection();
    /**
     * Linked resources (embedded images) for HTML body
     */
    com.aspose.email.LinkedResourceCollection linkedResources = new com.aspose.email.LinkedResourceCollection();
    /**
     * Plain text body of the mail.
     */
    String textBody;
    /**
     * HTML body of the mail.
     */
    String htmlBody;
    /**
     * the BodyEncoding.
     */
    CodePage bodyEncoding;
    /**
     * the IsBodyHtml.
     */
    boolean bodyHtml;
    /**
     * Is message disposed
     */
    boolean disposed;
    /**
     * Stores email message headers
     */
    MessageHeaders headers;
    /**
     * Stores email message headers names
     */
    private String[] headerNames2;
    /**
     * Delivery notification options
     */
    int flags = 0;
    /**
     * the Charset.
     */
    CodePage charset;
    /**
     * The primary view of the message, alternative etc.
     */
    private com.aspose.email.AlternateView primaryView;
    /**
     * The preserve tnef flag
     */
    boolean preserveTnef;
    /**
     * The tnef data extracted from original message
     */
    private MsgStorage tnefData;
    /**
     * The boundaries list.
     */
    List<String> boundaries = new List<String>();
    /**
     * The SignedStream.
     */
    Stream signedStream;
    /**
     * Whether the message is signed
     */
    boolean signed;
    /**
     * Store collection properties values of mail message
     */
    private final Dictionary<com.aspose.email.PropertyDescriptor, Object>
            propertyValues = new Dictionary<com.aspose.email.PropertyDescriptor, Object>();

    /**
     * Whether the format of embedded messages is preserved
     */
    private boolean preserveEmbeddedMessageFormat;
    /**
     * Indicates whether the message was changed.
     */
    boolean hasChanges = false;
    /**
     * Kept outside the shared headers object, unlike From and Sender. Only its two accessors and
     * isEmptyMessage read or write it.
     */
    private com.aspose.email.MailAddress reversePath;

    /**
     * Mail message Constructor.
     * @param from From address.
     * @param to To address.
     * @param subject Mail message subject line.
     * @param body Mail message body.
     */
    public MailMessage(String from, String to, String subject, String body) {
        // Leaves the null and empty checks and the From/To setup to the two-string constructor,
        // which also adds the host-based header. Subject and body are applied afterwards, so
        // setBody sees the charset state of a fresh message, where charset and bodyEncoding are
        // both still null.
        this(from, to);
        setSubject(subject);
        setBody(body);
    }

    /**
     * Mail message Constructor. Specify the from and to recipients of the constructed <see
     * cref="com.aspose.email.MailMessage">message</see>.
     * @param from Email address of the sender.
     * @param to Email address of the recipient.
     */
    public MailMessage(String from, String to) {
        // Runs the no-argument constructor first, so headers exists and the draft and generated
        // headers are already in place before any argument check can throw.
        this();
        // The null checks run before the empty-string checks, so a null from is reported even when
        // to is also null or empty.
        if (from == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        } else if (to == null) {
            throw new ArgumentNullException("");
        } else if (from.length() == 0) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.",
                    new Object[]{ResourceStringDecoder.decode(new byte[]{})}), ResourceStringDecoder.decode(new byte[]{}));
        } else if (to.length() == 0) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.",
                    new Object[]{""}), "");
        } else {
            // The from string is parsed into a single MailAddress, while the to string is handed
            // to the address collection as text through add.
            headers.setFrom(new com.aspose.email.MailAddress(from));
            headers.getToAddresses().add(to);
        }
        // When the parsed sender has a host, add is called again for the same header name that the
        // no-argument constructor already filled. This time a different format string takes both a
        // freshly generated id and that host.
        if (!StringHelper.isNullOrEmpty(headers.getFrom().getHost())) {
            getHeaders().add(ResponseCodeTable.nameOf(15),
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{PropertySetId.generate().asText(),
                                    headers.getFrom().getHost()}));
        }
    }

    /**
     * Constructor of MailMessage. Creates an empty instance of the class.
     */
    public MailMessage() {
        // The provider is a callback, not a snapshot. Each call returns whatever
        // getPreferredTextEncoding gives at that moment, so later setTextEncoding calls are
        // reflected in anything the headers ask for afterwards.
        headers = new MessageHeaders(new EncodingProvider() {
            public com.aspose.email.internal.text.Encoding getEncoding() {
                return com.aspose.email.internal.text.Encoding.fromCharset(getPreferredTextEncoding());
            }
        });
        // Every message built through this constructor starts with the draft header set to "1",
        // which isDraft reads back through its integer path. The private MIME constructors skip
        // this constructor, so a parsed message only has a draft header if its source had one.
        getHeaders().add(draftHeaderName, "1");

        // Adds the header named by ResponseCodeTable entry 15, filled from a format string and a
        // fresh call to PropertySetId.generate().
        getHeaders().add(ResponseCodeTable.nameOf(15),
                StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{PropertySetId.generate().asText()}));
        // Init collections eventHandler
        addCollectionListeners();
    }

    /**
     * Mail message Constructor.
     * @param from Address of the sender.
     * @param to Address of the recipient.
     */
    public MailMessage(com.aspose.email.MailAddress from, com.aspose.email.MailAddress to) {
        // Same order as the string overload: base headers first, then the null checks. There is no
        // empty check here, because MailAddress objects are taken as given.
        this();
        if (from == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (to == null) {
            throw new ArgumentNullException("");
        }
        headers.setFrom(from);
        // addMailAddress takes the object itself, whereas the string constructor passes text to
        // add.
        headers.getToAddresses().addMailAddress(to);
        if (!StringHelper.isNullOrEmpty(headers.getFrom().getHost())) {
            getHeaders().add(ResponseCodeTable.nameOf(15),
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{PropertySetId.generate().asText(),
                                    headers.getFrom().getHost()}));
        }
    }

    /**
     * Constructor of MailMessage. The EncodingConverter instance is MailMessage inner property.
     */
    private MailMessage(MimeStreamPart mime, boolean preserveTnef, boolean checkLicense,
            boolean preserveEmbeddedMessageFormat) {
        // preserveTnef must be set before initFromMime, because parseEmbeddedMessage and
        // addAttachment4 check it while the parts are routed. Neither MIME constructor adds the
        // draft or generated headers; every header comes from the parsed entity.
        this.preserveEmbeddedMessageFormat = preserveEmbeddedMessageFormat;
        setPreserveTnef(preserveTnef);
        initFromMime(mime, checkLicense);
    }

    /**
     * Used for EMLX and for read receipts. preserveTnef keeps its default of false, so embedded
     * message parts that MsgStorage recognizes are expanded into this message instead of being
     * kept as attachments.
     */
    private MailMessage(MimeStreamPart mime, boolean checkLicense) {
        initFromMime(mime, checkLicense);
    }

    private void initFromMime(MimeStreamPart mime, boolean checkLicense) {

        // The listeners are attached before the entity is loaded, so view removals during loading
        // or during the later body update already reach the handlers.
        addCollectionListeners();

        // load abstract entity
        loadFromEntity(mime);
        // Only the checkLicense path runs updateBodyAndSubject here. loadEml and loadEmlx pass
        // false because loadByFormat calls setRawData afterwards, and that runs the update once
        // the options' internal object is in syncRoot.
        if (checkLicense) {
            updateBodyAndSubject();
        }
    }

    /**
     * Returns linked keys with values of the message
     * @return
     */
    final Dictionary<com.aspose.email.PropertyDescriptor, Object> getPropertyValues() {
        // Returns the map field itself, so callers read and modify the same map this message
        // holds.
        return propertyValues;
    }

    final boolean isPreserveTnef() {
        return this.preserveTnef;
    }

    final void setPreserveTnef(boolean value) {
        this.preserveTnef = value;
    }

    /**
     * Gets or sets the preferred text encoding for the message. This property supports <see
     * cref="com.aspose.email.MailMessage"/> infrastructure and is not intended to be used
     * directly from your code.
     * 
     * @return com.aspose.email.MailMessage.getPreferredTextEncoding.
     */
    @Override
    public final Charset getPreferredTextEncoding() {
        // Goes through getOwner, which substitutes CodePage.getDefault() when no charset was
        // chosen, so toCharset never receives a null CodePage from here.
        CodePage charset = getOwner();
        return CodePage.toCharset(charset);
    }

    /**
     * Gets or sets the preferred text encoding for the message. This property supports <see
     * cref="com.aspose.email.MailMessage"/> infrastructure and is not intended to be used
     * directly from your code.
     */
    @Override
    public final void setPreferredTextEncoding(Charset value) {
        // Goes through setTextEncoding, so besides the message charset it also resets the To, Cc
        // and Bcc encodings and the body encoding.
        CodePage charset = CodePage.fromCharset(value);
        setTextEncoding(charset);
    }

    /**
     * Return currently used charset for the message
     * @return
     */
    @Override
    CodePage getOwner() {
        // A null charset means none was set or parsed. The default code page stands in without
        // being stored, so the field stays null and setHtmlBody can still see that no charset was
        // ever chosen.
        CodePage tempOwner = this.charset;

        if (tempOwner == null) {
            tempOwner = CodePage.getDefault();
        }

        return tempOwner;
    }

    /**
     * Sets one code page in five places: the message charset, the To, Cc and Bcc collections, and
     * bodyEncoding. Reply-To, From and Sender are not touched here; their own setters apply the
     * charset when they are assigned.
     */
    @Override
    void setTextEncoding(CodePage value) {
        this.charset = value;
        headers.getToAddresses().setEncoding(value);
        headers.getCcAddresses().setEncoding(value);
        headers.getBccAddresses().setEncoding(value);
        bodyEncoding = value;
    }

    /**
     * Holds the key order recorded by collectHeaderNames each time the message is written through
     * writeTo(MimeWriter), and is null before the first such write.
     */
    final String[] getHeaderNames() {
        return this.headerNames2;
    }

    final void setHeaderNames(String[] value) {
        this.headerNames2 = value;
    }

    /**
     * Gets and Sets the from address for this mail message.
     * 
     * @return com.aspose.email.MailMessage.getFrom.
     */
    @Override
    public com.aspose.email.MailAddress getFrom() {
        return headers.getFrom();
    }

    /**
     * Gets and Sets the from address for this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setFrom.
     */
    public void setFrom(com.aspose.email.MailAddress value) {
        // applyEncoding receives the raw charset field, which is null until an encoding has been
        // set or parsed. getOwner's default is not used here.
        if (value != null) {
            value.applyEncoding(charset);
            headers.setFrom(value);
        } else {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Gets or sets the sender's address for this mail message.
     * 
     * @return com.aspose.email.MailMessage.getSender.
     */
    public com.aspose.email.MailAddress getSender() {
        return headers.getSender();
    }

    /**
     * Gets or sets the sender's address for this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setSender.
     */
    public void setSender(com.aspose.email.MailAddress value) {
        // Unlike setFrom, a null sender is not rejected; it is passed straight to the headers.
        if (value != null) {
            value.applyEncoding(charset);
        }
        headers.setSender(value);
    }

    /**
     * Gets or sets the reverse path address for this mail message.
     * 
     * @return com.aspose.email.MailMessage.getReversePath.
     */
    public com.aspose.email.MailAddress getReversePath() {
        return reversePath;
    }

    /**
     * Gets or sets the reverse path address for this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setReversePath.
     */
    public void setReversePath(com.aspose.email.MailAddress value) {
        // Same pattern as setSender: a non-null address gets the current charset, and null is
        // stored as given.
        if (value != null) {
            value.applyEncoding(charset);
        }
        reversePath = value;
    }

    /**
     * Gets the ReplyTo address for the mail message.
     * 
     * @return com.aspose.email.MailMessage.getReplyToList.
     */
    public com.aspose.email.MailAddressCollection getReplyToList() {
        return headers.getReplyToAddresses();
    }

    /**
     * Sets the ReplyTo address for the mail message.
     * 
     * @param value com.aspose.email.MailMessage.setReplyToList.
     */
    public void setReplyToList(com.aspose.email.MailAddressCollection value) {
        // A non-null collection gets the message charset before it replaces the Reply-To list. The
        // caller's collection object itself is modified and then held by the headers.
        if (value != null) {
            value.setEncoding(charset);
        }
        headers.setReplyToAddresses(value);
    }

    /**
     * Gets the list of addresses to send this mail message to.
     * 
     * @return com.aspose.email.MailMessage.getTo.
     */
    @Override
    public com.aspose.email.MailAddressCollection getTo() {
        return headers.getToAddresses();
    }

    /**
     * Sets the list of addresses to send this mail message to.
     * 
     * @param value com.aspose.email.MailMessage.setTo.
     */
    public void setTo(com.aspose.email.MailAddressCollection value) {
        // The same collection object is stored, so its encoding now follows this message, and
        // later changes the caller makes to it show up in the To list.
        if (value != null) {
            value.setEncoding(charset);
        }
        headers.setToAddresses(value);
    }

    /**
     * Gets or sets the list of "Bcc:" (blind carbon-copy) recipients for this mail.
     * 
     * @return com.aspose.email.MailMessage.getBcc.
     */
    @Override
    public com.aspose.email.MailAddressCollection getBcc() {
        return headers.getBccAddresses();
    }

    /**
     * Gets or sets the list of "Bcc:" (blind carbon-copy) recipients for this mail.
     * 
     * @param value com.aspose.email.MailMessage.setBcc.
     */
    public void setBcc(com.aspose.email.MailAddressCollection value) {
        // Same rule as setTo: the collection takes the message charset and is stored by reference;
        // null is passed through unchanged.
        if (value != null) {
            value.setEncoding(charset);
        }
        headers.setBccAddresses(value);
    }

    final void setDataFlag(boolean value) {
        headers.setFlag(value);
    }

    /**
     * Get list of the cc addresses for this mail mesage.
     * 
     * @return com.aspose.email.MailMessage.getCC.
     */
    public com.aspose.email.MailAddressCollection getCC() {
        return headers.getCcAddresses();
    }

    /**
     * Get list of the cc addresses for this mail mesage.
     * 
     * @param value com.aspose.email.MailMessage.setCC.
     */
    public void setCC(com.aspose.email.MailAddressCollection value) {
        // Same rule as setTo for the Cc list.
        if (value != null) {
            value.setEncoding(charset);
        }
        headers.setCcAddresses(value);
    }

    /**
     * Gets and Sets the priority of this mail message.
     * 
     * @return com.aspose.email.MailMessage.getPriority.
     */
    public com.aspose.email.MailPriority getPriority() {
        return headers.getPriority();
    }

    /**
     * Gets and Sets the priority of this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setPriority.
     */
    public void setPriority(com.aspose.email.MailPriority value) {
        headers.setPriority(value);
    }

    /**
     * Return messages sensitivity getedd from header
     * 
     * @return com.aspose.email.MailMessage.getSensitivity.
     */
    public com.aspose.email.MailSensitivity getSensitivity() {
        return headers.getSensitivity();
    }

    /**
     * Set sensitivity to the mail message.
     * 
     * @param value com.aspose.email.MailMessage.setSensitivity.
     */
    public void setSensitivity(com.aspose.email.MailSensitivity value) {
        headers.setSensitivity(value);
    }

    /**
     * Get or set the notification options for the email message delivery.
     * 
     * @return com.aspose.email.MailMessage.getDeliveryNotificationOptions.
     */
    public int getDeliveryNotificationOptions() {
        return this.flags;
    }

    /**
     * Get or set the notification options for the email message delivery.
     * 
     * @param value com.aspose.email.MailMessage.setDeliveryNotificationOptions.
     */
    public void setDeliveryNotificationOptions(int value) {
        // Accepts 0 to 7, meaning any mix of the three low bits, or exactly 134217728 on its own.
        // The comparison is unsigned, so negative values fail: -1 becomes 4294967295, which is
        // above 7. For example, 6 passes, 8 throws, and 134217728 | 1 throws because it is neither
        // small enough nor equal to 134217728.
        if (7L < (value & 0xFFFFFFFFL) && value != 134217728) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }
        this.flags = value;
    }

    /**
     * Gets and Sets the subject line for this mail message.
     * 
     * @return com.aspose.email.MailMessage.getSubject.
     */
    @Override
    public String getSubject() {
        // Never returns null: a missing subject comes back as the empty string, so toString, which
        // returns getSubject, never returns null either.
        String strValue = headers.getSubject();
        if (strValue == null) {
            strValue = StringHelper.Empty;
        }
        return strValue;
    }

    /**
     * Gets and Sets the subject line for this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setSubject.
     */
    @Override
    public void setSubject(String value) {
        headers.setSubject(value);
    }

    /**
     * Get data as string
     * 
     * @return com.aspose.email.MailMessage.getDataString.
     */
    final String getDataString() {
        return headers.getDataString();
    }

    /**
     * Set message data value
     */
    final void setDataString(String value) {
        headers.setDataString(value);
    }

    /**
     * Gets and Sets the Time Zone of this mail message.
     * 
     * @return com.aspose.email.MailMessage.getTimeZoneOffset.
     */
    public final double getTimeZoneOffset() {
        // Converts the TimeSpan held in the headers' delay slot to milliseconds; a span of two
        // hours gives 7200000.0.
        return TimeSpan.toMilliseconds(this.getTimeZone());
    }

    /**
     * Gets and Sets the Time Zone of this mail message.
     * 
     * @return com.aspose.email.system.TimeSpan.
     */
    /* package */TimeSpan getTimeZone() {
        return headers.getDelay();
    }

    /**
     * Gets and Sets the Time Zone of this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setTimeZoneOffset.
     */
    public final void setTimeZoneOffset(double value) {
        // Inverse of getTimeZoneOffset: 7200000.0 becomes a two-hour TimeSpan that setTimeZone
        // stores in the headers.
        setTimeZone(TimeSpan.fromMilliseconds(value));
    }

    /**
     * Set Time Zone
     */
    void setTimeZone(TimeSpan value) {
        headers.setDelay(value.Clone());
    }

    /**
     * Gets and Sets the date and time of this mail message.
     * 
     * @return com.aspose.email.MailMessage.getDate.
     */
    @Override
    public Date getDate() {
        // Uses DateConverter.toJavaDate without the UTC-kind check that getLocalDate performs.
        return DateConverter.toJavaDate(getRawDate());
    }

    /**
     * Get date
     * 
     * @return
     */
    /* package */DateTime getRawDate() {
        return headers.getDate();
    }

    /**
     * Gets and Sets the date and time of this mail message.
     * 
     * @return java.util.Date.
     */
    public Date getLocalDate() {
        // Values of any kind other than UTC are passed to DateTime.toJava unchanged.
        DateTime date = getRawDate();
        // kind 1 is UTC
        if (date.getKind() == 1L) {
            return DateTime.toJava(date.toLocalTime());
        } else {
            return DateTime.toJava(date);
        }
    }

    /**
     * This method check if a MailMessage date header timezone equals local timezone.
     * 
     * @return boolean.
     */
    public boolean isLocalDate() {
        // Returns true for every kind except UTC, including kinds that carry no zone information
        // at all.
        DateTime date = getRawDate();
        if (date.getKind() == 1L) {
            return false;
        }
        return true;
    }

    /**
     * Gets and Sets the date and time of this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setDate.
     */
    public void setDate(Date value) {
        // Goes through setRawDate, which hands value.Clone() to the headers.
        DateTime dateValue = DateTime.fromJava(value);
        setRawDate(dateValue);
    }

    /**
     * Set Date
     */
    /* package */void setReferences(String value) {
        // set_Item replaces any existing value. The key is the string form of the References
        // header type.
        getHeaders().set_Item(HeaderType.getReferences().toString(), value);
    }

    /* package */String[] getCategories() {
        // Reads one header whose name is decoded at run time; a null or empty value gives null,
        // not an empty array. Otherwise the value is split on commas and each piece is trimmed, so
        // "a, b ,c" gives three entries a, b and c.
        String keywords = getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(keywords)) {
            return null;
        }
        String[] categories = StringHelper.split(keywords, ',');
        for (int i = 0; i < categories.length; i++) {
            categories[i] = StringHelper.trim(categories[i]);
        }
        return categories;
    }

    void setRawDate(DateTime value) {
        headers.setDate(value.Clone());
    }

    /**
     * Gets and sets the message id for this mail message.
     * 
     * @return com.aspose.email.MailMessage.getMessageId.
     */
    public String getMessageId() {
        String strValue = headers.getMessageId();
        if (strValue == null) {
            strValue = StringHelper.Empty;
        }
        return strValue;
    }

    /**
     * Gets and sets the message id for this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setMessageId.
     */
    public void setMessageId(String value) {
        headers.setMessageId(value);
    }

    /**
     * Gets and sets the tool that is used to send the mail message.
     * 
     * @return com.aspose.email.MailMessage.getXMailer.
     */
    public String getXMailer() {
        String strValue = headers.getXMailer();
        if (strValue == null) {
            strValue = StringHelper.Empty;
        }
        return strValue;
    }

    /**
     * Gets and sets the tool that is used to send the mail message.
     * 
     * @param value com.aspose.email.MailMessage.setXMailer.
     */
    public void setXMailer(String value) {
        headers.setXMailer(value);
    }

    /**
     * Gets or sets the encoding to use for this mail message's subject line.
     * 
     * @return java.nio.charset.Charset.
     */
    public Charset getSubjectEncoding() {
        CodePage charset = getSubjectCharset();
        return CodePage.toCharset(charset);
    }

    /**
     * Gets or sets the encoding to use for this mail message's subject line.
     * 
     * @return CodePage.
     */
    /* package */CodePage getSubjectCharset() {
        return headers.getSubjectEncoding();
    }

    /**
     * Set subject encoding should be used for encoding of subject field.
     * 
     * @param value java.nio.charset.Charset.
     */
    public void setSubjectEncoding(Charset value) {
        CodePage charset = CodePage.fromCharset(value);
        this.setSubjectCharset(charset);
    }

    /**
     * Set encoding should be used for encoding of subject field.
     * 
     * @param value CodePage.
     */
    /* package */void setSubjectCharset(CodePage value) {
        headers.setSubjectEncoding(value);
    }

    /**
     * Gets the collection of headers to include in the custom mail header.
     * 
     * @return com.aspose.email.HeaderCollection.
     */
    public com.aspose.email.HeaderCollection getHeaders() {
        return headers.getHeaders();
    }

    /**
     * Gets or sets the body text for this mail message.
     * 
     * @return com.aspose.email.MailMessage.getHtmlBody.
     */
    @Override
    public String getHtmlBody() {
        String strValue = htmlBody;
        if (strValue == null) {
            strValue = StringHelper.Empty;
        }
        return strValue;
    }

    /**
     * Gets or sets the body text for this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setHtmlBody.
     */
    @Override
    public void setHtmlBody(String value) {
        // Stores the text first, then drops the first view that removeTextAlternateView matches.
        // The HTML view itself is swapped in by setAlternateView at the end, which carries over
        // the linked resources of the view it replaces.
        htmlBody = value;
        removeTextAlternateView();
        // Encoding is reconsidered only for text that isValidAsciiHeader rejects, and only while
        // bodyEncoding is null or ASCII. An explicit non-ASCII body encoding is kept as it is.
        if (htmlBody != null && !EncodingConverter.isValidAsciiHeader(htmlBody, true)) {
            if (bodyEncoding == null || StringHelper
                    .equalsOrdinal(bodyEncoding.getWebName(), CodePage.getAscii().getWebName())) {
                // When the message charset is ASCII, it is replaced by the subject charset if that
                // is set and not ASCII, and by CodePages.getDefaultEncoding() otherwise.
                // setTextEncoding also updates bodyEncoding and the recipient lists.
                if (StringHelper
                        .equalsOrdinal(getOwner().getWebName(), CodePage.getAscii().getWebName())) {
                    if (getSubjectCharset() != null && !StringHelper
                            .equalsOrdinal(getSubjectCharset().getWebName(), CodePage.getAscii().getWebName())) {
                        setTextEncoding(this.getSubjectCharset());
                    } else {
                        setTextEncoding(CodePages.getDefaultEncoding());
                    }
                } else if (this.charset == null && this.bodyEncoding == null) {
                    // only the first 2000 characters are used for detection
                    String sample = htmlBody.length() <= 2000 ? htmlBody : StringHelper
                            .substring(htmlBody, 0, 2000);
                    // Detection runs only when neither charset nor bodyEncoding was ever set; a
                    // 5000-character body, for example, is sampled as its first 2000 characters.
                    // The result is written to the charset field directly, bypassing
                    // setTextEncoding, so the recipient encodings keep their old values.
                    CharsetDetector detector = new CharsetDetector();
                    detector.appendString(sample);
                    int codePage = detector.detect();
                    detector.clear();

                    this.charset = CodePages.getEncodingByCodePage(codePage);
                }

                // Whichever branch ran, the body encoding now follows the message charset, or the
                // default code page when charset is still null.
                bodyEncoding = getOwner();
            }
        }

        // setAlternateView replaces the first view whose media type equals HTML ignoring case,
        // moving that view's linked resources onto the new one, or appends the new view when none
        // matches.
        com.aspose.email.AlternateView bodyView = com.aspose.email.AlternateView.createAlternateView(htmlBody,
                bodyEncoding, com.aspose.email.MediaTypeNames.Text
                        .HTML);
        setAlternateView(com.aspose.email.MediaTypeNames.Text.HTML, bodyView);
    }

    @Override
    public String getBody() {
        // Falls back to a plain-text conversion of the HTML body when no text body is set. With
        // neither body set the result is the empty string, never null.
        String strValue = textBody;
        if (strValue == null) {
            strValue = getHtmlBodyText();
        }
        return strValue;
    }

    @Override
    public void setBody(String value) {
        // Unlike setHtmlBody, this fills bodyEncoding only when it is still null and the text is
        // not plain ASCII, and it never changes the message charset. For example, "abc" leaves a
        // null encoding, while text with an accented letter takes getOwner().
        textBody = value;
        removeTextAlternateView();
        if (bodyEncoding == null && textBody != null && !EncodingConverter.isValidAsciiHeader(textBody, true)) {
            bodyEncoding = getOwner();
        }

        // The plain-text view replaces an existing one with the same media type, keeping that
        // view's linked resources, or is appended.
        com.aspose.email.AlternateView bodyView = com.aspose.email.AlternateView.createAlternateView(textBody,
                bodyEncoding, com.aspose.email.MediaTypeNames.Text
                        .PLAIN);
        setAlternateView(com.aspose.email.MediaTypeNames.Text.PLAIN, bodyView);
    }

    /**
     * A new HtmlTextConverter runs on every call and nothing is cached, so getBody pays for the
     * conversion each time it falls back to HTML.
     */
    public final String getHtmlBodyText() {
        return (!StringHelper.isNullOrEmpty(htmlBody))
                ? new HtmlTextConverter().convert(htmlBody)
                : StringHelper.Empty;
    }

    /**
     * Gets or sets the encoding to use for the body of this mail message.
     * 
     * @return java.nio.charset.Charset.
     */
    public Charset getBodyEncoding() {
        CodePage charset = getBodyCharset();

        return CodePage.toCharset(charset);
    }

    /**
     * Gets or sets the encoding to use for the body of this mail message.
     * 
     * @return CodePage.
     */
    /* package */CodePage getBodyCharset() {
        return this.bodyEncoding;
    }

    /**
     * Sets the encoding to use for the body of this mail message.
     * 
     * @param value java.nio.charset.Charset.
     */
    public void setBodyEncoding(Charset value) {
        CodePage charset = CodePage.fromCharset(value);
        this.setBodyCharset(charset);
    }

    /**
     * Sets the encoding to use for the body of this mail message.
     * 
     * @param value CodePage.
     */
    /* package */void setBodyCharset(CodePage value) {
        // Assigns only the body encoding; unlike setTextEncoding, the message charset and the
        // recipient encodings are left alone.
        bodyEncoding = value;
    }

    /**
     * Gets or sets a value that indicates whether the mail message body is in Html.
     * 
     * @return boolean.
     */
    public boolean isBodyHtml() {
        return bodyHtml;
    }

    /**
     * Gets or sets a value that indicates whether the mail message body is in Html.
     */
    public void isBodyHtml(boolean value) {
        // Only flips the flag; the body text and views stay as they are. The flag drives
        // getBodyType, removeRelatedView, and the choice between text and HTML bodies in
        // prepareMimeContent.
        bodyHtml = value;
    }

    /**
     * Returns true if email is signed otherwise false. is readonly
     * 
     * @return boolean.
     */
    public boolean isSigned() {
        // True when the top ContentType (the header from ResponseCodeTable entry 8) has one of
        // three media types and a parameter whose value matches a fixed string, all compared
        // ignoring case. Because && binds tighter than ||, hasSmimeContent alone is also enough
        // for true.
        ContentType hdrContentType = Operators.as(this.headers.getHeaders().getFirstValue(ResponseCodeTable.nameOf(8)),
                ContentType.class);
        // comparison mode 5 ignores case
        if (hdrContentType != null && (StringHelper.equals(hdrContentType.getMediaType(),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5) || StringHelper.equals(hdrContentType.getMediaType(),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5) || StringHelper.equals(hdrContentType.getMediaType(),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                && hdrContentType.getParameters().containsKey(ResourceStringDecoder.decode(new byte[]{}))
                && StringHelper.equals(hdrContentType.getParameters()
                .get_Item(ResourceStringDecoder.decode(new byte[]{})),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5) || hasSmimeContent()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if email is encrypted.
     * 
     * @return boolean.
     */
    public boolean isEncrypted() {
        // Same header test as isSigned, but the fallback is hasBoundaryParameter, which scans
        // every view and attachment for a particular content-type parameter value.
        ContentType hdrContentType = Operators.as(this.headers.getHeaders().getFirstValue(ResponseCodeTable.nameOf(8)),
                ContentType.class);
        if (hdrContentType != null && (StringHelper.equals(hdrContentType.getMediaType(),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5) || StringHelper.equals(hdrContentType.getMediaType(),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5) || StringHelper.equals(hdrContentType.getMediaType(),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                && hdrContentType.getParameters().containsKey(ResourceStringDecoder.decode(new byte[]{}))
                && StringHelper.equals(hdrContentType.getParameters()
                .get_Item(ResourceStringDecoder.decode(new byte[]{})),
                ResourceStringDecoder.decode(new byte[]{}), (short) 5) || hasBoundaryParameter()) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether the MailMessage is read-only.
     * 
     * @return boolean.
     */
    public boolean isReadOnly() {
        return false;
    }

    /**
     * Gets or sets a value indicating whether the mail message is a draft mail message.
     * 
     * @return boolean.
     */
    public boolean isDraft() {
        // Header names are compared after lower-casing and trimming both sides, so a difference in
        // case or surrounding spaces still matches. An absent header gives false.
        boolean resValue = false;

        // The value of the first draft header decides the result
        String[] keys = getHeaders().getAllKeys();

        for (String key : keys) {
            String name = key != null ? key : "";
            String headerName = StringHelper.trim(StringHelper.toLowerInvariant(name));
            if (StringHelper.equalsOrdinal(headerName, StringHelper.toLowerInvariant(draftHeaderName))) {

                // A value that is not a String is treated as an empty string. An integer value
                // goes through NumberUtil.toBoolean; anything else is tried as a boolean word,
                // starting from false.
                String rawValue = Operators.as(getHeaders().getFirstValue(key), String.class);
                if (rawValue == null) {
                    rawValue = "";
                }

                int intValue = 0;
                int[] out1 = {intValue};
                boolean parseResult = IntHelper.tryParse(rawValue, out1);
                intValue = out1[0];
                if (parseResult) {
                    resValue = NumberUtil.toBoolean(Integer.valueOf(intValue));
                } else {
                    boolean[] out2 = {resValue};
                    BooleanHelper.tryParse(rawValue, out2);
                    resValue = out2[0];
                }

                // Only the first matching key counts; any later duplicates are ignored.
                break;
            }
        }

        return resValue;
    }

    /**
     * Gets or sets a value indicating whether the mail message is a draft mail message.
     * 
     * @param value boolean.
     */
    public void isDraft(boolean value) {
        // Find the existing draft header, remove it and add a new one with the given value
        String foundKey = null;
        // Finds the first key that matches after lower-casing and trimming, removes it, then adds
        // a fresh header with "1" or "0".
        com.aspose.email.HeaderCollection messageHeaders = getHeaders();
        String[] keys = messageHeaders.getAllKeys();
        for (String key : keys) {
            String name = key != null ? key : "";
            String headerName = StringHelper.trim(StringHelper.toLowerInvariant(name));
            if (StringHelper.equalsOrdinal(headerName, StringHelper.toLowerInvariant(draftHeaderName))) {
                foundKey = key;
                break;
            }
        }

        if (foundKey != null) {
            getHeaders().remove(foundKey);
        }

        // The new header always uses draftHeaderName as its spelling, so a header originally
        // written in another case is renamed.
        getHeaders().add(draftHeaderName, (value ? "1" : "0"));
    }

    /**
     * Gets a collection of attachments sent with this mail message.
     * 
     * @return com.aspose.email.AttachmentCollection.
     */
    @Override
    public com.aspose.email.AttachmentCollection getAttachments() {

        // A disposed message refuses access to its collections with ObjectDisposedException, named
        // after the runtime class, so subclasses report their own name.
        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(TypeHelper
                    .getType(this).getName());
        }

        // Recreates the collection if the field was nulled, so callers never receive null.
        com.aspose.email.AttachmentCollection tempValue = attachments;
        if (tempValue == null) {
            tempValue = new com.aspose.email.AttachmentCollection();
            this.attachments = tempValue;
        }

        return tempValue;
    }

    /**
     * Gets a collection of linked resources to be sent with this mail message.
     * 
     * @return com.aspose.email.LinkedResourceCollection.
     */
    public com.aspose.email.LinkedResourceCollection getLinkedResources() {

        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(TypeHelper
                    .getType(this).getName());
        }

        com.aspose.email.LinkedResourceCollection tempValue = linkedResources;
        if (tempValue == null) {
            tempValue = new com.aspose.email.LinkedResourceCollection();
            this.linkedResources = tempValue;
        }

        return tempValue;
    }

    /**
     * Gets the alternate of views
     * 
     * @return com.aspose.email.AlternateViewCollection.
     */
    public com.aspose.email.AlternateViewCollection getAlternateViews() {

        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(TypeHelper
                    .getType(this).getName());
        }

        // A view collection recreated here lacks the listeners that addCollectionListeners
        // attached to the original, so clears and removals on it no longer reset the cached
        // bodies.
        com.aspose.email.AlternateViewCollection tempValue = alternateViews;
        if (tempValue == null) {
            tempValue = new com.aspose.email.AlternateViewCollection();
            this.alternateViews = tempValue;
        }

        return tempValue;
    }

    /**
     * Gets the body type: 1 for HTML, 0 for plain text.
     */
    @Override
    public final int getBodyType() {
        // Derived only from the bodyHtml flag, not from which bodies are set; a message that holds
        // only an HTML body but has bodyHtml false reports 0.
        return isBodyHtml() ? 1 : 0;
    }

    /**
     * Gets a value indicating whether the message was created from TNEF data.
     * 
     * @return boolean.
     */
    public boolean getOriginalIsTnef() {
        // tnefData is set by parseEmbeddedMessage, addAttachment4 and setTnefData, and deepClone
        // passes the same object to the clone; neither dispose nor clearState resets it.
        return tnefData != null;
    }

    @Override
    public final IGenericCollection<com.aspose.email.MailAddress> getCc() {
        // Returns the same live collection as getCC, typed for the interface.
        return getCC();
    }

    @Override
    public final void setFrom(IMailAddress value) {
        // instanceof is false for null, so a null argument also ends in ArgumentException rather
        // than ArgumentNullException.
        if (!(value instanceof com.aspose.email.MailAddress)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        setFrom(Operators.as(value, com.aspose.email.MailAddress.class));
    }

    final MessageHeaders getMessageData() {
        return headers;
    }

    final MsgStorage getTnefData() {
        return tnefData;
    }

    final void setTnefData(MsgStorage value) {
        tnefData = value;
    }

    /**
     * Enumerator that yields the message itself once.
     */
    private static class MailMessageEnumerator implements IGenericEnumerator {
        /**
         * The single element the enumerator yields; reset makes it available again.
         */
        private final MailMessage message;
        private boolean consumed;

        public MailMessageEnumerator(MailMessage message) {
            this.message = message;
            this.consumed = false;
        }

        public final MailMessage getMessage() {
            return message;
        }

        @Override
        public final boolean hasNext() {
            // hasNext both tests and consumes: the first call returns true and marks the message
            // as taken, so a second hasNext before next returns false. next itself does no check
            // and returns the message on every call.
            if (consumed) {
                return false;
            }
            consumed = true;
            return true;
        }

        @Override
        public final void reset() {
            consumed = false;
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            // Removing the single element is not supported.
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getMessage();
        }
    }

    private static final String defaultValue = ResourceStringDecoder.decode(new byte[]{});

    /**
     * Holds plain-text body content read during parsing, not the subject header, which lives in
     * headers. addAlternateView2 stores readBody's result here, extractBodyFromViews may fill it,
     * deepClone copies it, and HTML and MHT saving convert it when there is no HTML body.
     */
    String subject;

    /**
     * Loads an email message from a file.
     * <p>The path of the file containing the data.</p>
     * <p>Email Message loaded from the specified file.</p>
     * 
     */
    public static MailMessage load(String fileName) {
        // Rejects a null or empty path before touching the file system. The stream is disposed in
        // finally, even when parsing throws.
        if (StringExtensions.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        FileStream file = FileHelper.openRead(fileName);
        try {
            MailMessage result = parseStream(file);
            // Usage is reported only after a successful parse, because an exception skips this
            // call.
            Metered.reportStreamUsage(file);
            return result;
        } finally {
            if (file != null) {
                file.dispose();
            }
        }
    }

    /**
     * Loads from file or stream.
     * <p>The stream containing the data.</p>
     * <p>Email Message loaded from the specified stream.</p>
     * 
     */
    public static MailMessage load(InputStream inStream) {
        // The InputStream is wrapped and never disposed here, so it stays open for the caller.
        return parseStream(Stream.fromJava(inStream));
    }

    /**
     * Loads from file or stream.
     * <p>The stream containing the data.</p>
     * <p>MailMessage loaded from the specified stream.</p>
     * 
     */
    static MailMessage parseStream(Stream inStream) {
        // Null options make resolveOptions sniff the stream: MSG options when
        // MapiMessage.isMsgStream accepts it, EML options otherwise.
        return loadByFormat(inStream, (LoadOptions) null);
    }

    /**
     * Loads an email message from a file.
     * <p>The path of the file containing the data.</p>
     * <p>An optional LoadOptions object that provides additional information about the input file.</p>
     * <p>Email Message loaded from the specified file.</p>
     * 
     */
    public static MailMessage load(String fileName, LoadOptions options) {
        // Unlike the one-argument file overload, an empty path is not checked here, and usage is
        // reported as the byte length read before parsing.
        FileStream file = FileHelper.openRead(fileName);
        try {
            long length = file.getLength();
            MailMessage result = loadByFormat(file, options);
            Metered.reportBytesUsed(length);
            return result;
        } finally {
            if (file != null) {
                file.dispose();
            }
        }
    }

    /**
     * Reads an email message from a specified stream.
     * <p>The stream containing the data.</p>
     * <p>An optional LoadOptions object that provides additional information about the input file.</p>
     * <p>Email Message loaded from the specified stream.</p>
     * <p><remarks>
     * If no options are given, MSG or EML is chosen by inspecting the stream.
     * </remarks></p>
     * 
     */
    public static MailMessage load(InputStream inStream, LoadOptions options) {
        return parseWithOptions(Stream.fromJava(inStream), options);
    }

    static MailMessage parseWithOptions(Stream inStream, LoadOptions options) {
        return loadByFormat(inStream, options);
    }

    /**
     * The switch index comes from headerNames.indexOf on the format's string form, so cases 0 to 5
     * rely on the order of that table's first six entries.
     */
    private static MailMessage loadByFormat(Stream inStream, LoadOptions options) {
        // single-element array lets resolveOptions replace missing options
        LoadOptions[] optionsHolder = {options};
        resolveOptions(inStream, optionsHolder);
        LoadOptions resolvedOptions = optionsHolder[0];

        MailMessage result;
        // Case 5 ignores the options and reads the stream as MSG storage through fromStream.
        switch (headerNames.indexOf(resolvedOptions.getMessageFormat().toString())) {
            case 0:
                result = loadEml(inStream, Operators.as(resolvedOptions, EmlLoadOptions.class));
                break;
            case 1:
                result = loadMsg(inStream, Operators.as(resolvedOptions, MsgLoadOptions.class));
                break;
            case 2:
                result = loadMhtml(inStream, Operators.as(resolvedOptions, MhtmlLoadOptions.class));
                break;
            case 3:
                result = loadEmlx(inStream);
                break;
            case 4:
                result = loadHtml(inStream, Operators.as(resolvedOptions, HtmlLoadOptions.class));
                break;
            case 5:
                result = fromStream(inStream);
                break;
            default:
                throw new FormatNotSupportedException(ResourceStringDecoder
                        .decode(new byte[]{}));
        }

        // Every format ends here, so setRawData always stores the options' internal object and
        // runs updateBodyAndSubject. Loaders that build with checkLicense false rely on this;
        // loadHtml runs that update a second time.
        result.setRawData(resolvedOptions.getInternalOptions());
        return result;
    }

    /**
     * Three checks in order. The stream must be non-null and readable. Missing options become
     * MsgLoadOptions or EmlLoadOptions depending on the sniff. The chosen format must be one of
     * six and must agree with the sniff, so EML options on an MSG stream throw, and so do MSG
     * options on a non-MSG stream.
     */
    private static void resolveOptions(Stream inStream, LoadOptions[] optionsHolder) {
        LoadOptions options = optionsHolder[0];
        if (inStream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (!inStream.canRead()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }
        // The sniff runs even when options were given, because the mismatch check below needs it.
        boolean isMsg = MapiMessage.isMsgStream(inStream);
        if (options == null && isMsg) {
            options = new MsgLoadOptions();
        } else if (options == null) {
            options = new EmlLoadOptions();
        }
        // Written back so that loadByFormat sees the defaulted options.
        optionsHolder[0] = options;
        if (options.getMessageFormat() != MessageFormat.getEml() && options.getMessageFormat() != MessageFormat
                .getMht() && options.getMessageFormat() != MessageFormat.getEmlx() && options.getMessageFormat() !=
                MessageFormat.getMsg() && options.getMessageFormat() != MessageFormat.getHtml() && options
                .getMessageFormat() != MessageFormat.getTnef()) {
            throw new FormatNotSupportedException(ResourceStringDecoder
                    .decode(new byte[]{}));
        }
        // && binds before ||, so this reads as (MSG stream but another format) or (non-MSG stream
        // but MSG format).
        if (isMsg && options.getMessageFormat() != MessageFormat.getMsg() || !isMsg && options
                .getMessageFormat() == MessageFormat.getMsg()) {
            throw new InvalidOperationException(StringExtensions.format(
                    ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{options.getMessageFormat()}));
        }
    }

    /**
     * checkLicense is false, so no body or subject update happens during construction;
     * loadByFormat does that afterwards.
     */
    private static MailMessage loadEml(Stream inStream, EmlLoadOptions options) {
        MimeStreamPart mime = loadMime(inStream, options);
        MailMessage result = new MailMessage(mime, options.getPreserveTnefAttachments(), false, options
                .getPreserveEmbeddedMessageFormat());
        // For a signed message on a seekable stream, the whole source is copied from position 0
        // into signedStream, so writeEmlContent and checkSignature can later replay the original
        // bytes. Non-seekable input leaves signedStream null.
        if (inStream.canSeek() && result.isSigned()) {
            result.signedStream = new MemoryStream();
            inStream.setPosition(0);
            SeekableStreamBase.copy(inStream, result.signedStream);
        }
        // An explicit encoding overrides the one found during parsing, and setTextEncoding pushes
        // it to the body and the recipient lists as well.
        if (options.getEncoding() != null) {
            result.setTextEncoding(options.getEncoding());
        }
        return result;
    }

    /**
     * options may be null, as loadEmlx and importFromStream pass it; the parser then gets a null
     * encoding.
     */
    private static MimeStreamPart loadMime(Stream inStream, EmlLoadOptions options) {
        CodePages.ignoreName(ResourceStringDecoder.decode(new byte[]{}));

        MimeEntityParser parser = new MimeEntityParser(inStream, options != null && options.getEncoding() != null ? com.aspose.email.internal.text.Encoding.getEncoding(options.getEncoding().getCodePage()) : null);
        return parser.parseDocument();
    }

    /**
     * The reader is disposed in finally, before conversion, so everything the converter needs must
     * already be inside mapiMsg.
     */
    private static MailMessage loadMsg(Stream inStream, MsgLoadOptions options) {
        MapiMessage mapiMsg = null;
        MapiMessageReader reader = new MapiMessageReader(inStream);
        try {
            // 
            //  read message with options
            // 
            reader.setMessageContext(options.getInternalOptions());
            mapiMsg = reader.readMessage();
            // A message whose code page reads as 20127 gets applyCodePageFromStream; an encoding
            // given in the options then overrides either result.
            if (mapiMsg.codePage == 20127) {
                mapiMsg.applyCodePageFromStream();
            }
            if (options.getEncoding() != null) {
                mapiMsg.codePage = options.getEncoding().getCodePage();
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
        // 
        //  build mailMsg
        // 
        MessageConverterBase mc = ProviderRegistry.getInstance().getProvider(mapiMsg.getMessageClass());

        // The converter is chosen by message class and gets the embedded-format flag before
        // converting; preserveTnefAttachments selects convertEmbedded over convert.
        mc.setFlag(options.getPreserveEmbeddedMessageFormat());
        MailMessage mailMsg = options.getPreserveTnefAttachments() ? mc.convertEmbedded(mapiMsg) : mc.convert(mapiMsg);

        // mapiMsg is disposed as soon as conversion returns.
        mapiMsg.dispose();

        return mailMsg;
    }

    /**
     * MHTML is parsed as EML using only the encoding and the TNEF flag from the MHTML options; the
     * embedded-format flag keeps EmlLoadOptions' default.
     */
    private static MailMessage loadMhtml(Stream inStream, MhtmlLoadOptions options) {
        EmlLoadOptions emlOptions = new EmlLoadOptions();
        emlOptions.setEncoding(options.getEncoding());
        emlOptions.setPreserveTnefAttachments(options.getPreserveTnefAttachments());
        MailMessage result = loadEml(inStream, emlOptions);

        // prepareHtmlBodies reads the message from this one-slot array and writes its result
        // there.
        MailMessage[] resultHolder = {result};
        prepareHtmlBodies(resultHolder);
        return resultHolder[0];
    }

    /**
     * Reads the whole stream as text with StreamReader's default decoding; there is no charset
     * detection on this path.
     */
    private static MailMessage loadHtml(Stream inStream, HtmlLoadOptions options) {
        if (inStream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        StreamReader reader = new StreamReader(inStream);
        String html = reader.readToEnd();

        MailMessage result = new MailMessage();

        // Resource files are looked up only when a resource path is set and that directory exists;
        // otherwise only data URIs in the HTML are handled.
        String[] resourceFiles = null;
        if (!StringExtensions
                .isNullOrEmpty(options.getPathToResources()) && InternalDirectory
                .exists(options.getPathToResources())) {
            resourceFiles = InternalDirectory.getFiles(options.getPathToResources());
        }

        if (resourceFiles != null) {
            for (String resourceFile : resourceFiles) {
                String fileName = PathHelper.getFileName(resourceFile);

                // Files with any of three extensions are skipped. Of the rest, files with a fourth
                // extension or one specific name are inlined as text, and every other file becomes
                // a linked resource.
                if (!ResourceStringDecoder.decode(new byte[]{})
                        .equals(PathHelper.getExtension(fileName)) && !ResourceStringDecoder
                        .decode(new byte[]{}).equals(PathHelper.getExtension(fileName)) && !ResourceStringDecoder
                        .decode(new byte[]{}).equals(PathHelper.getExtension(fileName))) {
                    if (ResourceStringDecoder
                            .decode(new byte[]{}).equals(PathHelper
                                    .getExtension(fileName)) || ResourceStringDecoder
                            .decode(new byte[]{})
                            .equals(fileName)) {
                        // The file name is escaped so that its regex metacharacters match
                        // literally. The reference pattern built around it is then replaced with a
                        // format that wraps the file's text.
                        String content = FileHelper.readAllText(resourceFile);
                        String regEx = escapeRegexChars(fileName);
                        html = Regex.replace(html,
                                StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}),
                                        new Object[]{regEx}),
                                StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}),
                                        new Object[]{content}),
                                66);
                    } else {
                        // 
                        //  handling of linked resources
                        // 
                        LinkedResource linkedResource = new LinkedResource(resourceFile);
                        // Each linked resource gets a disposition carrying its file name, and a
                        // content id made of a fixed prefix joined to a new id.
                        ContentDisposition disposition = new ContentDisposition(ResourceStringDecoder
                                .decode(new byte[]{}));
                        disposition.setFileName(fileName);
                        linkedResource.getMimePart().headers.putValues(ResourceStringDecoder
                                .decode(new byte[]{}), disposition);
                        linkedResource.setContentId(StringExtensions.concat(
                                new String[]{ResourceStringDecoder.decode(new byte[]{}), PropertySetId.newId().format("")}));

                        // The resource is kept only if removeContentIdReference found the file
                        // name in the HTML and rewrote it to the content id; files the HTML never
                        // mentions are dropped.
                        boolean[] removed = new boolean[]{false};
                        html = removeContentIdReference(html, fileName, linkedResource.getContentId(), removed);
                        if (removed[0]) {
                            result.getLinkedResources().addItem(linkedResource);
                        }
                    }
                }
            }
        }

        // Data-URI images are turned into linked resources after the file resources, so the
        // content ids of both kinds end up in the same HTML.
        html = embedDataUriImages(html, result);

        // setHtmlBody may choose an encoding for non-ASCII HTML; the bodyHtml flag is set after
        // it.
        result.setHtmlBody(html);
        result.isBodyHtml(true);
        // The plain view is derived from the final HTML, so the file and data-URI rewrites are
        // already applied to it.
        if (options.shouldAddPlainTextView()) {
            result.setBody(result.getHtmlBodyText());
        }

        // Runs here and once more in loadByFormat through setRawData.
        result.updateBodyAndSubject();
        return result;
    }

    /**
     * No options are used: the stream is read as MSG storage and converted by the converter
     * registered for its message class.
     */
    private static MailMessage fromStream(Stream inStream) {
        MapiMessage msg = new MsgStorage(inStream).toMapiMessage();
        MessageConverterBase mc = ProviderRegistry.getInstance().getProvider(msg.getMessageClass());
        return mc.convert(msg);
    }

    private static MailMessage loadEmlx(Stream inStream) {
        // The first line must parse as a nonzero integer; when saving EMLX, saveToStream writes
        // the message's byte count there. Bytes up to the first newline are collected one at a
        // time.
        int ch = -1;
        List<Byte> nums = new List<Byte>();
        while ((ch = inStream.readByte()) != -1 && ch != '\n') {
            nums.addItem((byte) ch);
        }

        int[] pid = new int[]{0};
        byte[] bt = new byte[nums.size()];
        {
            // Copies the collected boxed bytes into a primitive array for ASCII decoding.
            java.lang.Byte[] __arrayElement6 = nums.toArray(new java.lang.Byte[]{});
            Array.copy(Array.boxing(__arrayElement6), 0, Array.boxing(bt), 0, __arrayElement6.length);
        }
        // A line that does not parse, or that parses to 0, leaves pid at 0 and is rejected: "1234"
        // passes, while "abc" and "0" throw InvalidDataException.
        IntegerParser.tryParse(CodePage.getAscii().getString(bt), pid);
        if (pid[0] == 0) {
            throw new InvalidDataException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The input is copied into memory so a trailing block can be cut off by shrinking the
        // stream's length.
        MemoryStream memStream = SeekableStreamBase.toMemoryStream(inStream);
        int signatureLength = findSignatureBlockLength(memStream);
        // Drops the trailing bytes counted by findSignatureBlockLength; a count of 0 leaves the
        // stream intact.
        memStream.setLength(memStream.getLength() - signatureLength);
        // Parsing starts at offset nums.size(), the length of the first line without its newline.
        memStream.seek(nums.size(), 0);

        MimeStreamPart mime = loadMime(memStream, null);
        // there is not options at this point
        MailMessage result = new MailMessage(mime, false);
        // Same signed-copy rule as loadEml, but taken from the original stream, so the copy
        // includes the length line.
        if (inStream.canSeek() && result.isSigned()) {
            result.signedStream = new MemoryStream();
            inStream.setPosition(0);
            SeekableStreamBase.copy(inStream, result.signedStream);
        }
        return result;
    }

    /**
     * Scans from the end by reversing the bytes and reading lines as Latin-1, where each char is
     * one byte, so line lengths are byte counts; each line adds one for its newline. Because the
     * text is reversed, the markers are matched against reversed lines.
     */
    private static int findSignatureBlockLength(MemoryStream memStream) {
        int length = 0;
        byte[] data = memStream.toArray();
        Array.reverse(Array.boxing(data));
        boolean signatureStarted = false;
        java.lang.String line = null;
        {
            StreamReader reader = new StreamReader(new MemoryStream(data), CodePage.getLatin1());
            try {
                while ((line = reader.readLine()) != null) {
                    // Example: reversed lines of 5, 0 and 12 characters add 6, 1 and 13, for a
                    // running total of 20.
                    length += line.length() + 1;
                    if (StringExtensions.areEqual(line, ResourceStringDecoder
                            .decode(new byte[]{}))) {
                        signatureStarted = true;
                    }

                    // A line equal to the end marker stops the scan only after the start marker
                    // was seen. Any line that starts and ends with "--" stops it at any time,
                    // because && binds before ||.
                    if (signatureStarted && StringExtensions.areEqual(line, ResourceStringDecoder
                            .decode(new byte[]{}))
                            || StringExtensions.startsWith(line, "--") && StringExtensions.endsWith(line, "--")) {
                        break;
                    }
                }
                // Without a start marker the count is discarded, so nothing is cut from the
                // stream.
                if (!signatureStarted) {
                    length = 0;
                }

                return length;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        }
    }

    /**
     * Runs only when the HTML contains a trigger string. A base-href match is captured and removed
     * first so data URIs are matched without it, then restored from the captured value at the end.
     */
    private static String embedDataUriImages(String html, MailMessage result) {
        if (StringExtensions.contains(html, ResourceStringDecoder
                .decode(new byte[]{}))) {
            Match matchBase = null;
            String baseHref = null;
            matchBase = Regex.match(html, ResourceStringDecoder
                    .decode(new byte[]{}));
            if (matchBase.success()) {
                baseHref = matchBase.getGroups().get(1).getValue();
                html = Regex
                        .replace(html, ResourceStringDecoder
                                        .decode(new byte[]{}), ResourceStringDecoder
                                .decode(new byte[]{}));
            }
            Regex regex = new Regex(ResourceStringDecoder
                    .decode(new byte[]{}), 0);
            // Groups 2 to 5 hold type, subtype, parameters and data. All four must be non-empty,
            // so a data URI without parameters is left in place.
            for (Match match : regex.matches(html)) {
                String type = match.getGroups().get(2).getValue();
                String subType = match.getGroups().get(3).getValue();
                String parameters = match.getGroups().get(4).getValue();
                String data = match.getGroups().get(5).getValue();
                if (!StringExtensions.isNullOrEmpty(type) && !StringExtensions.isNullOrEmpty(subType)
                        && !StringExtensions.isNullOrEmpty(parameters) && !StringExtensions.isNullOrEmpty(data)) {
                    // NumberUtil.parseBytes turns the data group into bytes, which are wrapped as
                    // a linked resource whose media type is formatted from the type and subtype.
                    byte[] buffer = NumberUtil.parseBytes(data);
                    LinkedResource linkedResource = new LinkedResource(new MemoryStream(buffer), StringExtensions
                            .format(ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{type, subType}));
                    linkedResource.setContentId(StringExtensions.concat(
                            new String[]{ResourceStringDecoder.decode(new byte[]{}), PropertySetId.newId().format("")}));
                    result.getLinkedResources().addItem(linkedResource);

                    // Only the first occurrence of the matched text is replaced by the prefixed
                    // content id, so identical data URIs each get their own resource.
                    html = MapiPropertyWriter.replaceFirstOccurrence(html, match.toString(), StringExtensions
                            .concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), linkedResource.getContentId()}));

                    // An attachment with the same media type and byte-for-byte equal content is
                    // removed, so an image present both as a data URI and as an attachment is kept
                    // only as a linked resource. If several match, the last matching index wins
                    // and only that attachment is removed.
                    int attachmentIndex = -1;
                    for (Attachment attachment : result.getAttachments()) {
                        if (attachment.getContentType() != null && StringExtensions.areEqual(attachment.getContentType()
                                .getMediaType(), linkedResource.getContentType().getMediaType()) && attachment.getMimePart()
                                .getContentStream() != null && linkedResource.getMimePart().getContentStream() != null
                                && attachment.getMimePart().getContentStream().getLength()
                                == linkedResource.getMimePart().getContentStream().getLength()
                                && Arrays.equals(Operators.as(attachment.getMimePart().getContentStream(),
                                        MemoryStream.class).toArray(),
                                Operators.as(linkedResource.getMimePart().getContentStream(),
                                        MemoryStream.class).toArray())) {
                            attachmentIndex = result.getAttachments().indexOfItem(attachment);
                        }
                    }
                    if (attachmentIndex >= 0) {
                        result.getAttachments().removeAt(attachmentIndex);
                    }
                }
            }
            if (baseHref != null) {
                html = Regex.replace(html, ResourceStringDecoder
                                .decode(new byte[]{}),
                        StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{baseHref}));
            }
        }
        return html;
    }
    private static final String fallbackValue = ResourceStringDecoder.decode(new byte[]{});

    /**
     * The path is checked for null or empty and for existence before it is opened; usage is
     * reported only after validation returns.
     */
    public static EmlValidationErrorCollection validateMessage(String inputFile) {
        if (StringHelper.isNullOrEmpty(inputFile))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        if (!FileHelper.exists(inputFile))
            throw new FileNotFoundException(ResourceStringDecoder.decode(new byte[]{}), inputFile);
        FileStream fileStream = FileHelper.openRead(inputFile);
        try {
            EmlValidationErrorCollection errors = validateEml(fileStream);
            Metered.reportStreamUsage(fileStream);
            return errors;
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }

    public static EmlValidationErrorCollection validateMessage(InputStream eml) {
        return validateEml(Stream.fromJava(eml));
    }

    /**
     * EmlSyntaxValidator checks the raw stream; no MailMessage is built.
     */
    static EmlValidationErrorCollection validateEml(Stream eml) {
        if (eml == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        return new EmlSyntaxValidator(eml).initialize();
    }

    public void importMessage(InputStream message) {
        importFromStream(Stream.fromJava(message));
    }

    /**
     * Replaces this message's content in place: clearState drops the collections and headers, and
     * the stream is parsed without options. charset is not reset, so loadFromEntity keeps the
     * existing charset instead of taking the subject or part encoding. boundaries, textBody and
     * tnefData also survive.
     */
    void importFromStream(Stream content) {
        if (content == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        clearState();
        MimeStreamPart root = loadMime(content, null);
        this.headers = new MessageHeaders();
        loadFromEntity(root);
        updateBodyAndSubject();
    }

    /**
     * Starts from a fresh message, so the clone has the constructor's draft and generated headers
     * until setHeaders copies this message's headers in with copyFrom.
     */
    public MailMessage deepClone() {
        MailMessage cloneMessage = new MailMessage();
        cloneMessage.setHeaders(headers);
        if (subject != null)
            cloneMessage.subject = StringHelper.copy(subject);
        if (htmlBody != null)
            cloneMessage.htmlBody = StringHelper.copy(htmlBody);
        // The signed source is rewound and copied into a new MemoryStream, so the clone's
        // signedStream is independent; this message's stream is left at its end.
        if (signedStream != null) {
            signedStream.setPosition(0);
            cloneMessage.signedStream = new MemoryStream();
            SeekableStreamBase.copy(signedStream, cloneMessage.signedStream);
        }

        cloneMessage.bodyHtml = this.bodyHtml;
        cloneMessage.bodyEncoding = this.bodyEncoding;
        cloneMessage.flags = this.flags;
        cloneMessage.setPreserveTnef(this.isPreserveTnef());
        cloneMessage.setTextEncoding(this.getOwner());
        // syncRoot is shared, not copied, so both messages hold the same object.
        cloneMessage.syncRoot = this.syncRoot;

        // Views and linked resources are copied through cloneView and cloneResource, attachments
        // through copy. They go straight into the collections, so setHtmlBody's encoding logic
        // does not run for the clone.
        if (alternateViews.size() > 0) {
            for (int i = 0; i < alternateViews.size(); i++) {
                cloneMessage.alternateViews.addItem(alternateViews.get_Item(i).cloneView());
            }
        }

        if (linkedResources.size() > 0) {
            for (int i = 0; i < linkedResources.size(); i++) {
                cloneMessage.linkedResources.addItem(linkedResources.get_Item(i).cloneResource());
            }
        }

        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                cloneMessage.attachments.addItem(attachments.get_Item(i).copy());
            }
        }

        // The clone holds the same TNEF object, so changes made through one message are seen by
        // the other.
        if (tnefData != null)
            cloneMessage.tnefData = tnefData;

        // Boundary strings are appended so that a signed or boundary-preserving save of the clone
        // reuses them.
        cloneMessage.boundaries.addRange(boundaries);

        return cloneMessage;
    }

    /**
     * Moves attachments, resources and views into the TNEF data only when TNEF is not preserved
     * and TNEF data exists; otherwise nothing happens.
     */
    public final void recomposeTnefContent() {
        if (!isPreserveTnef() && getTnefData() != null) {
            moveResourcesToAttachments();
        }
    }

    @Override
    public void save(String path) {
        if (StringHelper.isNullOrEmpty(path))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        // Always writes EML with the default options. The file stream is disposed even if writing
        // fails.
        FileStream fileStream = new FileStream(path, 2);

        try {
            saveAsEml(fileStream);
            Metered.reportStreamUsage(fileStream);
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }

    /**
     * Accepts any save type; usage is reported only after a successful write.
     */
    public void save(String path, SaveOptions options) {
        if (StringHelper.isNullOrEmpty(path))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        FileStream fileStream = new FileStream(path, 2);

        try {
            saveToStream(fileStream, options);
            Metered.reportStreamUsage(fileStream);
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }

    /**
     * StreamOperations.run adapts the OutputStream to the internal Stream type for the duration of
     * saveToStream.
     */
    public void save(final OutputStream stream, final SaveOptions options) {
        StreamOperations.run(new StreamAction(stream) {
            @Override
            public void run(Stream s) {
                MailMessage.this.saveToStream(s, options);
            }
        });
    }

    /**
     * Null options mean default EML. updateBodyAndSubject and then updateBodyEncoding run before
     * any bytes are written, so every save type sees the updated body and encoding.
     */
    void saveToStream(Stream stream, SaveOptions options) {
        if (stream == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (options == null)
            options = SaveOptions.getDefaultEml();
        updateBodyAndSubject();
        updateBodyEncoding(options);

        // EML and EMLX share one path, and the cast requires an EmlSaveOptions for both. signed is
        // forced on while original boundaries are to be kept, which makes prepareMimeContent reuse
        // the stored boundaries; its earlier value is restored afterwards.
        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat() || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat()) {
            EmlSaveOptions eml = ((EmlSaveOptions)options);
            boolean temp = signed;
            signed = signed || eml.getPreserveOriginalBoundaries();
            MimeHeaderWriter mw = new MimeHeaderWriter(stream);

            if (eml.getMailMessageSaveType().equals(MailMessageSaveType.getEmlxFormat())) {
                // EMLX: reserve a 10-byte length prefix, write the message, then fill in its length
                long position = stream.getPosition();
                // EMLX content uses bare line feeds as line ends.
                mw.setNewLine(new byte[] {(byte) 10});
                stream.setPosition(stream.getPosition() + 10);
                writeEmlContent(stream, eml, mw);

                // The length leaves out the 10-byte prefix: a start at 0 and an end at 1510 give
                // 1500. Exactly 9 bytes of the formatted text are written, followed by a newline,
                // filling the 10 reserved bytes; the formatted text must therefore encode to at
                // least 9 bytes.
                String text = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{(Long) (stream.getPosition() - position - 10)});
                stream.setPosition(position);
                stream.write(CodePage.getDefault().getBytes(text), 0, 9);
                stream.writeByte((byte) '\n');
                stream.seek(0L, 2);
            } else {
                writeEmlContent(stream, eml, mw);
            }
            signed = temp;
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat()) {
            // MHT sets signed to the preserve-boundaries option instead of OR-ing it in, saves a
            // prepared clone as EML, then restores the flag.
            MhtSaveOptions mhtOptions = Operators.as(options, MhtSaveOptions.class);
            boolean temp = signed;
            signed = mhtOptions.getPreserveOriginalBoundaries();
            prepareForMht(mhtOptions).saveAsEml(stream);
            signed = temp;
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormat()) {
            // The ASCII and Unicode MSG saves differ only in the MapiConversionOptions they start
            // from. Dates, signature and the template choice come from MsgSaveOptions, so options
            // of any other class fail here.
            MapiConversionOptions conversionOptions = MapiConversionOptions.getASCIIFormat();
            conversionOptions.setPreserveOriginalDates(Operators.as(options, MsgSaveOptions.class).getPreserveOriginalDates());
            conversionOptions.setPreserveSignature(Operators.as(options, MsgSaveOptions.class).getPreserveSignature());
            // A template is written with writeTemplateStream; otherwise writeMsgStream writes a
            // regular MSG.
            if (Operators.as(options, MsgSaveOptions.class).getSaveAsTemplate())
                MapiMessage.fromMailMessage(this, conversionOptions).writeTemplateStream(stream);
            else MapiMessage.fromMailMessage(this, conversionOptions).writeMsgStream(stream);
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormatUnicode()) {
            MapiConversionOptions conversionOptions = MapiConversionOptions.getUnicodeFormat();
            conversionOptions.setPreserveOriginalDates(Operators.as(options, MsgSaveOptions.class).getPreserveOriginalDates());
            conversionOptions.setPreserveSignature(Operators.as(options, MsgSaveOptions.class).getPreserveSignature());
            if (Operators.as(options, MsgSaveOptions.class).getSaveAsTemplate())
                MapiMessage.fromMailMessage(this, conversionOptions).writeTemplateStream(stream);
            else MapiMessage.fromMailMessage(this, conversionOptions).writeMsgStream(stream);
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat())
            saveHtml(stream, Operators.as(options, HtmlSaveOptions.class));
        else
            throw new MailException(ResourceStringDecoder.decode(new byte[]{}));
    }

    @Override
    public String toString() {
        // Returns the subject, or the empty string when there is none.
        return getSubject();
    }

    /**
     * Three write modes: replay the original signed bytes; write with TNEF recomposed on a clone
     * when compatibility bit 2 is set; or write directly.
     */
    private void writeEmlContent(Stream stream, EmlSaveOptions options, MimeHeaderWriter writer) {
        if (options.getPreserveSignedContent() && signedStream != null) {
            MailMessage parsedMessage = parseStream(this.signedStream);
            // Before the replayed source, only headers that the signed source lacks or has empty
            // are written, so headers added after loading are kept and the signed content stays
            // byte-identical.
            for (String key : getHeaders().getKeys()) {
                if (!parsedMessage.getHeaders().contains(key) || StringHelper.isNullOrEmpty(parsedMessage.getHeaders().get_Item(key))) {
                    writer.writeHeader(key, getHeaders().get_Item(key));
                }
            }
            writer.flushBuffer();
            writeSignedContent(stream);
        } else if ((options.getFileCompatibilityMode() & 2) == 2) {
            if (isPreserveTnef() || getTnefData() == null) {
                writeTo(writer);
                writer.finish(true);
            } else {
                MailMessage cloneMessage = deepClone();
                cloneMessage.tnefData = getTnefData();
                cloneMessage.moveResourcesToAttachments();
                cloneMessage.writeTo(writer);
                writer.finish(true);
            }
        } else {
            writeTo(writer);
            writer.finish(true);
        }
    }

    /**
     * Acts only when there is an HTML body and the save options ask to check the body content
     * encoding; Outlook formats never do.
     */
    private void updateBodyEncoding(SaveOptions options) {
        if (htmlBody == null)
            return;
        boolean checkBodyContent = false;
        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat()
                || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat()) {
            checkBodyContent = Operators.as(options, EmlSaveOptions.class).getCheckBodyContentEncoding();
        }
        else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat())
            checkBodyContent = Operators.as(options, MhtSaveOptions.class).getCheckBodyContentEncoding();
        else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat())
            checkBodyContent = Operators.as(options, HtmlSaveOptions.class).getCheckBodyContentEncoding();
        // If the HTML survives the current body encoding unchanged, nothing happens. Otherwise a
        // different subject charset that can hold the HTML is used, and failing that the value
        // from PreferredEncodingHolder; bodyEncoding then follows getOwner. For example, HTML that
        // ASCII cannot hold, with an ASCII body and a subject charset that can hold it, moves the
        // whole message to the subject charset.
        if (checkBodyContent) {
            if (isRoundTripEncodable(this.htmlBody, this.bodyEncoding))
                return;
            if (!this.isSameEncoding(this.bodyEncoding, this.getSubjectCharset()) &&
                    isRoundTripEncodable(this.htmlBody, this.getSubjectCharset()))
                setTextEncoding(getSubjectCharset());
            else
                setTextEncoding(PreferredEncodingHolder.instance.getTextEncoding());
            this.bodyEncoding = getOwner();
        }
    }

    /**
     * Two nulls count as the same, one null never matches, and otherwise the names are compared.
     */
    private boolean isSameEncoding(CodePage currentEncoding, CodePage newEncoding) {
        if ((currentEncoding == null) && (newEncoding == null)) {
            return true;
        } else if ((currentEncoding != null) && (newEncoding != null) && StringHelper.equals(currentEncoding.getName(), newEncoding.getName())) {
            return true;
        }
        return false;
    }

    // Checks, in chunks of 100 characters, that the text survives encoding and decoding unchanged.
    private boolean isRoundTripEncodable(String message, CodePage encoding) {
        // A null encoding counts as not encodable, so updateBodyEncoding moves on when the body
        // encoding is unset.
        if (encoding == null)
            return false;
        int block = 100;
        int currentWritePosition = 0;
        int length = message.length();
        while (currentWritePosition < length) {
            // Example: 250 characters are checked as 0–100, 100–200 and 200–250; the last block
            // shrinks to 50.
            if (currentWritePosition + block > length)
                block = length - currentWritePosition;
            String textToWrite = StringHelper.substring(message, currentWritePosition, block);
            byte[] writeBuffer = encoding.getBytes(textToWrite);
            if (StringHelper.equals(textToWrite, encoding.getString(writeBuffer)) == false)
                return false;
            currentWritePosition = currentWritePosition + block;
        }
        return true;
    }

    /**
     * Rewinds before copying, so repeated saves always write the full source.
     */
    private void writeSignedContent(Stream stream) {
        this.signedStream.setPosition(0);
        SeekableStreamBase.copy(this.signedStream, stream);
    }

    @Override
    public void save(final OutputStream stream) {
        StreamOperations.run(new StreamAction(stream) {
            @Override
            public void run(Stream s) {
                MailMessage.this.saveAsEml(s);
            }
        });
    }

    /**
     * Writes the message in EML form to a stream (IMAP APPEND).
     */
    final void saveInternal(Stream stream) {
        saveAsEml(stream);
    }

    /**
     * Reads a message in EML form from a stream.
     */
    static MailMessage loadInternal(Stream stream) {
        return parseStream(stream);
    }

    void saveAsEml(Stream stream) {
        this.saveToStream(stream, SaveOptions.getDefaultEml());
    }

    public final MailAddressCollection getReadReceiptTo() {
        return headers.getReadReceiptTo();
    }

    public final void setReadReceiptTo(MailAddressCollection value) {
        headers.setReadReceiptTo(value);
    }

    /**
     * Returns the syncRoot object itself, which deepClone shares between messages.
     */
    final Object getTag() {
        return this.syncRoot;
    }

    final boolean isEmptyMessage() {
        // Empty means: a default ContentType is present, there are no recipients of any kind, the
        // date equals DateTime.MinValue, there is no sender, from or reverse path, and there are
        // no attachments or linked resources. Body text and alternate views are not checked, and a
        // missing ContentType header makes the message non-empty.
        ContentType contentType = Operators.as(this.getHeaders().getFirstValue(ResponseCodeTable.nameOf(8)), ContentType.class);
        if (contentType != null && contentType.isDefault() && headers.getToAddresses().size() == 0 && headers.getCcAddresses().size() == 0 &&
                headers.getBccAddresses().size() == 0 && headers.getReplyToAddresses().size() == 0 && DateTime.op_Equality(headers.getDate(), DateTime.MinValue) &&
                headers.getSender() == null && headers.getFrom() == null && getReversePath() == null &&
                this.getAttachments().size() == 0 && this.getLinkedResources().size() == 0)
            return true;
        return false;
    }

    /**
     * Builds a two-part MIME tree by hand. The text part holds the given body or a default naming
     * the sender; the report part lists the sender and this message's id. Both parts are
     * default-code-page bytes with transfer encoding 2.
     */
    public final MailMessage createReadReceipt(String fromAddress, String body) {
        if (StringHelper.isNullOrEmpty(fromAddress))
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        String subjectFormat = ResourceStringDecoder.decode(new byte[]{});
        String subject = StringHelper.format(subjectFormat, new Object[]{this.getSubject()});
        String rootContentType = ResourceStringDecoder.decode(new byte[]{});
        HeaderCollection rootHeaders = new HeaderCollection();
        rootHeaders.addObject(ResponseCodeTable.nameOf(8), new ContentType(rootContentType));

        String textPartContentType = ResourceStringDecoder.decode(new byte[]{});
        HeaderCollection textPartHeaders = new HeaderCollection();
        textPartHeaders.addObject(ResponseCodeTable.nameOf(8), new ContentType(textPartContentType));

        // A null or empty body falls back to a formatted default that includes fromAddress.
        String responseBody = StringHelper.isNullOrEmpty(body) ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{fromAddress}) : body;

        MimeBodyPart bodyTextPart = new MimeBodyPart(textPartHeaders);
        bodyTextPart.setContentStream(new MemoryStream(CodePage.getDefault().getBytes(responseBody)));
        bodyTextPart.setTransferEncoding(2);

        String reportPartContentType = ResourceStringDecoder.decode(new byte[]{});
        String reportPartHeaderValue = ResourceStringDecoder.decode(new byte[]{});

        HeaderCollection headers2 = new HeaderCollection();
        headers2.addObject(ResponseCodeTable.nameOf(8), new ContentType(reportPartContentType));
        headers2.addObject(ResponseCodeTable.nameOf(4), reportPartHeaderValue);
        StringAccumulator sw = new StringAccumulator();
        sw.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{fromAddress}));
        sw.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getMessageId()}));
        sw.append(ResourceStringDecoder.decode(new byte[]{}));
        MimeBodyPart bodyReportPart = new MimeBodyPart(headers2);

        bodyReportPart.setContentStream(new MemoryStream(CodePage.getDefault().getBytes(sw.toString())));
        bodyReportPart.setTransferEncoding(2);

        List entities = new List<>();
        entities.addItem(bodyTextPart);
        entities.addItem(bodyReportPart);

        MimeStreamPart root = new MimeStreamPart(rootHeaders, entities);
        // checkLicense is true, so updateBodyAndSubject runs during construction, because this
        // message never passes through loadByFormat.
        MailMessage message = new MailMessage(root, true);
        message.setFrom(MailAddress.to_MailAddress(fromAddress));
        // The read-receipt list of this message is passed by reference, and setTo sets its
        // encoding to the receipt's charset, so that collection is shared and altered for both
        // messages.
        message.setTo(getReadReceiptTo());
        message.setSubject(subject);

        return message;
    }

    public void addAlternateView(AlternateView view) {
        if (view == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        getAlternateViews().addItem(view);
    }

    public void addAttachment(Attachment attachment) {
        if (attachment == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        getAttachments().addItem(attachment);
    }

    /**
     * Later calls return at once. Listener removal runs before dispose(true) disposes the
     * collections.
     */
    @Override
    public final void dispose() {
        if (disposed)
            return;
        removeCollectionListeners();
        dispose(true);
    }
    private static final String encryptedMediaTypeA = ResourceStringDecoder.decode(new byte[]{});

    private static final String encryptedMediaTypeB = ResourceStringDecoder.decode(new byte[]{});

    private static final String encryptedMediaTypeC = ResourceStringDecoder.decode(new byte[]{});

    private static final String signedTypeArgument = ResourceStringDecoder.decode(new byte[]{});

    private static final String removedHeaderName = ResourceStringDecoder.decode(new byte[]{});
    String sourceText;
    boolean settingFlag;
    int state = 0;
    boolean statusFlag;

    /**
     * Writes the first view or attachment of one of two media types into memory, and lets
     * DataCodec.decode parse it with no content info. No candidate gives false; a decode failure
     * propagates, and verifySignature turns a CryptographicException into false.
     */
    private boolean hasSignedPart() {
        MemoryStream memoryStream = new MemoryStream();
        try {
            for (AttachmentBase attachmentBase : getAllAttachments()) {
                if (StringHelper.areEqual(attachmentBase.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) || StringHelper.areEqual(attachmentBase.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                    attachmentBase.writeTo(memoryStream);
                    break;
                }
            }
            if (memoryStream.getLength() == 0L) {
                return false;
            }
            DataCodec.decode((byte[]) memoryStream.toArray(), (ContentInfo) null);
            return true;
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
    }

    /**
     * The certificate data and password go to X509Certificate2. This message is not changed; a new
     * signed message is returned.
     */
    public MailMessage attachSignature(byte[] certificateRawData, String certificatePassword) {
        X509Certificate2 secInfo = new X509Certificate2(certificateRawData, certificatePassword);
        return signedCopy(secInfo);
    }

    MailMessage signedCopy(X509Certificate2 secInfo) {
        CmsSigner dc = new CmsSigner(secInfo);
        return addSignatureAttachment(dc);
    }

    /**
     * Serializes this message's MIME content, transforms it with the signer through DataCodec, and
     * wraps the result as the only attachment of a ReadOnlyMailMessage that copies this message's
     * headers and gets signed-content headers.
     */
    MailMessage addSignatureAttachment(CmsSigner dc) {
        // The one-slot array receives the boundary list from prepareMimeContent.
        byte[] data = saveToBytes(new Object[]{null});
        byte[] encData = DataCodec.transform(data, dc, false);
        ReadOnlyMailMessage divertedMessage = new ReadOnlyMailMessage();
        divertedMessage.setHeaders(this.headers);
        setSignedContentHeaders(divertedMessage, signedTypeArgument);
        // A fresh attachment collection replaces the one made at construction, so only the signed
        // data is attached.
        divertedMessage.attachments = new AttachmentCollection();
        divertedMessage.attachments.addItem(new Attachment(new MemoryStream(encData), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})));
        return divertedMessage;
    }

    /**
     * Two headers, looked up by names decoded at run time, are each replaced when present and
     * added otherwise. The content type carries typeArgument through a format string, and the
     * disposition gets a fixed file name. Finally the header under removedHeaderName is dropped.
     */
    private static void setSignedContentHeaders(MailMessage message, String typeArgument) {
        ContentType contentType = new ContentType(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{typeArgument}));
        if (message.getHeaders().contains(ResourceStringDecoder.decode(new byte[]{}))) {
            message.getHeaders().putValues(ResourceStringDecoder.decode(new byte[]{}), contentType);
        } else {
            message.getHeaders().addObject(ResourceStringDecoder.decode(new byte[]{}), contentType);
        }
        ContentDisposition contentDisposition = new ContentDisposition(ResourceStringDecoder.decode(new byte[]{}));
        contentDisposition.setFileName(ResourceStringDecoder.decode(new byte[]{}));
        if (message.getHeaders().contains(ResourceStringDecoder.decode(new byte[]{}))) {
            message.getHeaders().putValues(ResourceStringDecoder.decode(new byte[]{}), contentDisposition);
        } else {
            message.getHeaders().addObject(ResourceStringDecoder.decode(new byte[]{}), contentDisposition);
        }
        message.getHeaders().remove(removedHeaderName);
    }

    /**
     * Same argument checks, disposal and usage reporting as validateMessage.
     */
    public static boolean checkSignature(String fileName) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        if (!FileHelper.exists(fileName)) {
            throw new FileNotFoundException(ResourceStringDecoder.decode(new byte[]{}), fileName);
        }
        FileStream fileStream = FileHelper.openRead(fileName);
        try {
            boolean verifySignature = verifySignature(fileStream);
            Metered.reportStreamUsage(fileStream);
            return verifySignature;
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }

    public static boolean checkSignature(InputStream stream) {
        return verifySignature(Stream.fromJava(stream));
    }

    /**
     * Only the top header block is read first, and its media type picks how to verify. Two types
     * reparse the whole stream and look for a signed part. A third needs a body and one of two
     * parameter values, then decodes the signature part against the raw content part. Other types
     * return false, and a missing media type throws.
     */
    static boolean verifySignature(Stream cms) {
        if (cms == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        MimeEntityParser parser = new MimeEntityParser(cms);
        ContentType contentType = HeaderValueParser.parse(parser.readHeaders().getFirstValue(ResponseCodeTable.nameOf(8)), ContentType.class);
        if (contentType != null && !StringHelper.isNullOrEmpty(contentType.getMediaType())) {
            switch (SWITCH_MAP.getIndex(StringHelper.normalizeCase(contentType.getMediaType()))) {
                case 6:
                case 7:
                    // Rewinds because readHeaders already consumed the header block.
                    cms.seek(0L, 0);
                    MailMessage mm = parseStream(cms);
                    try {
                        return mm.hasSignedPart();
                    } catch (CryptographicException e) {
                        return false;
                    }
                case 8:
                    // An empty reader means the multipart body is missing, which is reported as an
                    // error rather than false.
                    if (parser.getReader().isEmpty()) {
                        throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                    }
                    String parameterValue = contentType.getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
                    if (StringHelper.isNullOrEmpty(parameterValue)) {
                        throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                    }
                    switch (SWITCH_MAP.getIndex(StringHelper.normalizeCase(parameterValue))) {
                        case 9:
                        case 10:
                            // Reads past the first boundary, then the content part, then the part checked against it.
                            byte[] boundary = CodePage.getAscii().getBytes(contentType.getBoundary());
                            parser.getReader().readPart(boundary);
                            MemoryStream contentStream = (MemoryStream) parser.getReader().readPart(boundary);
                            // keys holds the raw bytes of the first part as read, and they become
                            // the ContentInfo that the following part is decoded against.
                            byte[] keys = contentStream.toArray();
                            MimeBodyPart mp2 = (MimeBodyPart) parser.readPart(boundary, null);
                            contentStream = (MemoryStream) mp2.getContentStream();
                            byte[] contentBytes = contentStream.toArray();
                            try {
                                DataCodec.decode(contentBytes, new ContentInfo(keys));
                                return true;
                            } catch (CryptographicException e2) {
                                return false;
                            }
                        default:
                            throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{parameterValue}));
                    }
                default:
                    return false;
            }
        }
        throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
    }

    /**
     * Saves this message to memory, replaying the original signed bytes unless it came from TNEF,
     * and throws InvalidOperationException when verifySignature returns false.
     */
    public void checkSignature() {
        MemoryStream stream = new MemoryStream();
        try {
            EmlSaveOptions emlOptions = SaveOptions.getDefaultEml();
            if (!getOriginalIsTnef()) {
                emlOptions.setPreserveSignedContent(true);
            }
            saveToStream(stream, emlOptions);
            if (!verifySignature(stream)) {
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Three strategies in order. First, for a matching top type with a named attachment of two
     * media types, the message is saved, reparsed, given a blank ContentType and stripped of that
     * attachment. Otherwise the first matching view, then the first matching attachment, is
     * decoded and its content parsed into a new message with this message's headers. With no
     * candidate, InvalidOperationException.
     */
    public MailMessage removeSignature() {
        MemoryStream nextSource = new MemoryStream();
        try {
            boolean found = false;
            ContentType cType = getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{})) != null ? new ContentType(getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{}))) : new ContentType();
            if (StringHelper.areEqual(cType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                int i = 0;
                while (true) {
                    if (i < getAttachments().size()) {
                        Attachment attachment = getAttachments().get_Item(i);
                        if ((StringHelper.areEqual(attachment.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) || StringHelper.areEqual(attachment.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) && StringHelper.areEqual(attachment.getName(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                            // Works on a saved and reparsed copy, so the returned message is
                            // independent and removing index i leaves this message untouched.
                            saveAsEml(nextSource);
                            MailMessage removeFooter = parseStream((Stream) nextSource);
                            removeFooter.getHeaders().putValues(ResourceStringDecoder.decode(new byte[]{}), new ContentType());
                            removeFooter.getAttachments().removeAt(i);
                            return removeFooter;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            }
            for (AlternateView view : getAlternateViews()) {
                if ((ResourceStringDecoder.decode(new byte[]{}).equals(view.getContentType().getMediaType()) || ResourceStringDecoder.decode(new byte[]{}).equals(view.getContentType().getMediaType())) && (ResourceStringDecoder.decode(new byte[]{}).equals(view.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}))) || ResourceStringDecoder.decode(new byte[]{}).equals(view.getContentType().getName()))) {
                    view.writeTo(nextSource);
                    found = true;
                    break;
                }
            }
            for (Attachment attachment2 : getAttachments()) {
                if ((ResourceStringDecoder.decode(new byte[]{}).equals(attachment2.getContentType().getMediaType()) || ResourceStringDecoder.decode(new byte[]{}).equals(attachment2.getContentType().getMediaType())) && (ResourceStringDecoder.decode(new byte[]{}).equals(attachment2.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}))) || ResourceStringDecoder.decode(new byte[]{}).equals(attachment2.getContentType().getName()))) {
                    attachment2.writeTo(nextSource);
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
            }
            byte[] data = DataCodec.decode((byte[]) nextSource.toArray(), (ContentInfo) null);
            MailMessage decrypted = new MailMessage();
            decrypted.setHeaders(this.headers);
            decrypted.getHeaders().putValues(ResourceStringDecoder.decode(new byte[]{}), new ContentType());
            MimeEntityParser parser2 = new MimeEntityParser(new MemoryStream(data));
            try {
                decrypted.parseEntity(parser2.parseDocument());
                return decrypted;
            } finally {
                if (parser2 != null) {
                    parser2.dispose();
                }
            }
        } finally {
            if (nextSource != null) {
                nextSource.dispose();
            }
        }
    }

    /**
     * The certificate passed on is null, which only matters for the parameter case that uses
     * DataCodec.encode.
     */
    public MailMessage decrypt() {
        X509Certificate2 decInfo = null;
        return decryptWith(decInfo);
    }

    public MailMessage decrypt(byte[] certificateRawData, String certificatePassword) {
        X509Certificate2 decInfo = new X509Certificate2(certificateRawData, certificatePassword);
        return decryptWith(decInfo);
    }

    /**
     * First checks the top ContentType: for one of three encrypted media types, the attachment
     * with a specific name is written out and handled by the case its parameter selects. If that
     * yields nothing, every view and attachment of the first two types is tried, and the first one
     * found decides. Still no data means InvalidOperationException.
     */
    MailMessage decryptWith(X509Certificate2 decInfo) {
        byte[] decData = null;
        MemoryStream ms = new MemoryStream();
        try {
            ContentType cType = getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{})) != null ? new ContentType(getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{}))) : new ContentType();
            if (encryptedMediaTypeA.equals(cType.getMediaType()) || encryptedMediaTypeB.equals(cType.getMediaType()) || encryptedMediaTypeC.equals(cType.getMediaType())) {
                Iterator it = getAttachments().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Attachment at = (Attachment) it.next();
                    if (ResourceStringDecoder.decode(new byte[]{}).equals(at.getName())) {
                        at.writeTo(ms);
                        // The parameter value selects DataCodec.decode without a certificate or
                        // DataCodec.encode with one. Any other value leaves decData null, and the
                        // loop still stops at this attachment.
                        switch (SWITCH_MAP.getIndex(cType.getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{})))) {
                            case 11:
                                decData = DataCodec.decode((byte[]) ms.toArray(), (ContentInfo) null);
                                break;
                            case 12:
                                decData = DataCodec.encode(ms.toArray(), decInfo);
                                break;
                        }
                        break;
                    }
                }
            }
            if (decData == null) {
                for (AttachmentBase a : getAllAttachments()) {
                    if (encryptedMediaTypeA.equals(a.getContentType().getMediaType()) || encryptedMediaTypeB.equals(a.getContentType().getMediaType())) {
                        a.writeTo(ms);
                        switch (SWITCH_MAP.getIndex(a.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{})))) {
                            case 11:
                                decData = DataCodec.decode((byte[]) ms.toArray(), (ContentInfo) null);
                                break;
                            case 12:
                                decData = DataCodec.encode(ms.toArray(), decInfo);
                                break;
                        }
                        break;
                    }
                }
            }
            if (decData == null) {
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
            }
            MailMessage decrypted = new MailMessage();
            decrypted.setHeaders(this.headers);
            decrypted.getHeaders().remove(ResourceStringDecoder.decode(new byte[]{}));
            MimeEntityParser parser = new MimeEntityParser(new MemoryStream(decData));
            try {
                decrypted.parseEntity(parser.parseDocument());
            } finally {
                if (parser != null) {
                    parser.dispose();
                }
            }
            // A decrypted message that is itself signed gets the signed-content headers again.
            if (decrypted.isSigned()) {
                setSignedContentHeaders(decrypted, signedTypeArgument);
            }
            return decrypted;
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }
	private static final String DEFAULT_BODY_TOKEN = ResourceStringDecoder.decode(new byte[] {});
	private static final String DEFAULT_CHARSET_TOKEN = ResourceStringDecoder.decode(new byte[] {});
	private static final String protocolParameterName = ResourceStringDecoder.decode(new byte[] {});

	/**
	 Encrypts the message.

	 @param certificateRawData Certificate data.
	 @param certificatePassword Certificate password.
	 @return The encrypted message.
	*/
	public MailMessage encrypt(byte[] certificateRawData, String certificatePassword)
	{
		return this.encryptMessage(new X509Certificate2(certificateRawData, certificatePassword));
	}

	/**
	 * Mirrors addSignatureAttachment: serialize, encode for the certificate through
	 * DataCodec.encodeStream, and return a ReadOnlyMailMessage holding the result as its only
	 * attachment, under signed-content headers built with protocolParameterName.
	 */
	MailMessage encryptMessage(X509Certificate2 certificateInfo)
	{
		if (certificateInfo == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		Object[] additionalAttachments ={ null };

		byte[] data = this.saveToBytes(additionalAttachments);
		List additional = (List)additionalAttachments[0];

		byte[] encryptedData = DataCodec.encodeStream(data, certificateInfo);

		ReadOnlyMailMessage message = new ReadOnlyMailMessage();
		message.setHeaders(this.headers);
		setSignedContentHeaders(message, protocolParameterName);
		message.attachments = new AttachmentCollection();
		Attachment attachment = new Attachment(new MemoryStream(encryptedData), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
		message.attachments.addItem(attachment);
		return message;
	}

	/**
	 DKIM sign message.

	 @param rsa Private key.
	 @param signatureInfo Signature settings parameters.
	*/
	public MailMessage dKIMSign(RSACryptoServiceProvider rsa, DKIMSignatureInfo signatureInfo)
	{
		// A new DkimSigner is created for each call from the key and the settings.
		return new DkimSigner(rsa, signatureInfo).sign(this);
	}

	/**
	 Check whether message is bounced result.

	 @return Bounce result.
	*/
	public BounceResult checkBounced()
	{
		return new BounceAnalyzer().analyze(this);
	}

	@Override
	public final IGenericEnumerator<MailMessage> iterator()
	{
		// Each call returns a new enumerator, so a second loop sees the message again.
		return new MailMessageEnumerator(this);
	}

	final void setHeaders(MessageHeaders headers)
	{
		// Rejects null, then copies into the existing MessageHeaders object instead of replacing
		// the reference, so this.headers stays the same object.
		ArgumentChecks.checkNotNull(headers, ResourceStringDecoder.decode(new byte[] {}));
		this.headers.copyFrom(headers);
	}

	final void loadHeaders(Stream stream)
	{
		// Parses the whole document but keeps only the root headers; a null root gives an empty
		// header set, and the new MessageHeaders replaces the previous object.
		MimeEntityParser parser = new MimeEntityParser(stream);
		MimeStreamPart rootPart = parser.parseDocument();
		this.headers = new MessageHeaders((rootPart != null ? rootPart.getHeaders() : new HeaderCollection()));
	}

	final String toMimeString()
	{
		// Writes only the header block and decodes it as ASCII; no body content is included.
		MemoryStream mem = new MemoryStream();
		try
		{
			MimeHeaderWriter writer = new MimeHeaderWriter(mem);
			writer.writeHeaders(this.headers.getHeaders());
			writer.flushBuffer();
			return CodePage.getAscii().getString(mem.toArray());
		}
		finally
		{
			if (mem != null)
			{
				mem.dispose();
			}
		}
	}

	final void normalize()
	{
	}

	/**
	 * Set while the message is written into an mboxrd file: then every line that matches
	 * ^>*From followed by a space gets one more leading > (the mboxrd quoting rule).
	 */
	boolean writingMboxrd;

	/**
	 * Writes the message in EML (MIME) form to the stream, quoting "From " lines while
	 * {@link #writingMboxrd} is set.
	 */
	final void writeTo(Stream stream)
	{
		// Outside mboxrd mode the EML bytes go straight to the stream. In mboxrd mode the message
		// is saved to memory and copied line by line, with one '>' added to any line whose leading
		// run of '>' is followed by "From ". For example, "From a" becomes ">From a" and ">>From
		// b" becomes ">>>From b", while "Fromage" is unchanged.
		if (!writingMboxrd)
		{
			saveAsEml(stream);
			return;
		}
		MemoryStream buffer = new MemoryStream();
		try
		{
			saveAsEml(buffer);
			byte[] data = buffer.toArray();
			java.io.ByteArrayOutputStream quoted = new java.io.ByteArrayOutputStream(data.length + 64);
			int lineStart = 0;
			// The loop runs up to data.length inclusive, so a last line without a trailing newline
			// is still examined.
			for (int i = 0; i <= data.length; i++)
			{
				if (i == data.length || data[i] == '\n')
				{
					int k = lineStart;
					while (k < i && data[k] == '>')
					{
						k++;
					}
					// i - k >= 5 ensures that five bytes follow the '>' run within the line, so
					// the five index reads stay inside the array.
					if (i - k >= 5 && data[k] == 'F' && data[k + 1] == 'r' && data[k + 2] == 'o' && data[k + 3] == 'm' && data[k + 4] == ' ')
					{
						quoted.write('>');
					}
					// Copies the line with its newline; for a final unterminated line, Math.min
					// keeps the end at data.length.
					quoted.write(data, lineStart, Math.min(i + 1, data.length) - lineStart);
					lineStart = i + 1;
				}
			}
			byte[] result = quoted.toByteArray();
			stream.write(result, 0, result.length);
		}
		finally
		{
			buffer.dispose();
		}
	}

	/**
	 * Gets the date for the "From " separator line of an mbox file: the Date header of the
	 * message, or now when it has none.
	 */
	final DateTime getFromLineDate()
	{
		// The current time comes from DateTime.getNow, so two calls on an undated message can
		// return different values.
		DateTime date = headers.getDate();
		return DateTime.op_Equality(date, DateTime.MinValue) ? DateTime.getNow() : date;
	}

	/**
	 * Gets the value of the List-Unsubscribe header field (RFC 2369): the mailto: and http: URIs
	 * that unsubscribe from the mailing list; null when the message has none.
	 */
	final String getListUnsubscribeValue()
	{
		return getHeaders().get_Item("List-Unsubscribe");
	}

	// records the names of the header fields, in the order they are written
	private void collectHeaderNames()
	{
		setHeaderNames(getHeaders().getAllKeys());
	}

	final void writeTo(MimeWriter writer)
	{
		// Records the header order before writing, and sets the writer's encoding to the message
		// charset or the default code page.
		this.collectHeaderNames();
		writer.setEncoding(this.getOwner());
		this.headers.writeTo(writer);
	}

	/**
	 * Builds text from the delivery-notification value accepted by setDeliveryNotificationOptions.
	 * Bits 1, 2 and 4 add their names in that order, separated by commas after a prefix, so 5
	 * gives the prefix, the first name, a comma and the third name. Zero gives the empty string.
	 */
	final String getFlagsText()
	{
		if (this.flags != 0)
		{
			com.aspose.email.internal.text.StringAccumulator flags = new com.aspose.email.internal.text.StringAccumulator(ResourceStringDecoder.decode(new byte[] {}));

			boolean appended = false;

			// Checked before the bit tests; since the setter never accepts this value combined
			// with other bits, returning early loses no low bits.
			if (this.flags == 134217728)
			{
				flags.append(ResourceStringDecoder.decode(new byte[] {}));
				return flags.toString();
			}

			if ((this.flags & 1) > 0)
			{
				flags.append(ResourceStringDecoder.decode(new byte[] {}));
				appended = true;
			}
			if ((this.flags & 2) > 0)
			{
				if (appended)
				{
					flags.append(",");
				}
				flags.append(ResourceStringDecoder.decode(new byte[] {}));
				appended = true;
			}
			if ((this.flags & 4) > 0)
			{
				if (appended)
				{
					flags.append(",");
				}
				flags.append(ResourceStringDecoder.decode(new byte[] {}));
			}

			return flags.toString();
		}
		else
		{
			return StringHelper.empty;
		}
	}

	/**
	 * Replacing syncRoot changes what updateBodyAndSubject extracts, so the update runs at once
	 * with the new object.
	 */
	final void setRawData(Object data)
	{
		this.syncRoot = data;
		this.updateBodyAndSubject();
	}

	/**
	 * Marks the message disposed first, so the collection getters throw from then on; the
	 * collections are disposed through their fields, which avoids that check. subject, htmlBody
	 * and both encodings are cleared, while textBody, headers and TNEF data are left as they are.
	 */
	protected void dispose(boolean disposing)
	{
		if (disposing && !this.disposed)
		{
			this.disposed = true;
			if (alternateViews != null)
			{
				alternateViews.dispose();
			}

			if (attachments != null)
			{
				attachments.dispose();
			}

			if (primaryView != null)
			{
				primaryView.dispose();
			}

			if (linkedResources != null)
			{
				linkedResources.dispose();
			}

			subject = null;
			htmlBody = null;
			charset = null;
			bodyEncoding = null;
		}

	}

	/**
	 * Rewrites references in the loaded HTML for each top-level linked resource that has a link
	 * value. Absolute URIs with a matching scheme prefix get a new content id and have the first
	 * related reference rewritten. File-backed resources whose stream name equals the link have
	 * every matching reference rewritten. Data URIs are handled last, and the result goes through
	 * setHtmlBody.
	 */
	private static void prepareHtmlBodies(MailMessage[] result)
	{
		String html = result[0].getHtmlBody();
		// Matches are found once from the original HTML, so rewrites made in the loop do not
		// change what later resources are compared against.
		Iterable matches = com.aspose.email.internal.regex.StringFormatter.findMatches(html, ResourceStringDecoder.decode(new byte[] {}), 0);
		for (LinkedResource res : result[0].linkedResources)
		{
			if (res.getLinkValue() != null)
			{
				if (res.getLinkValue().isAbsoluteUri())
				{
					if (StringHelper.startsWith(res.getLinkValue().getScheme(), ResourceStringDecoder.decode(new byte[] {})))
					{
						String matchedString = StringHelper.empty;
						for (com.aspose.email.internal.regex.PatternMatch match : (Iterable<com.aspose.email.internal.regex.PatternMatch>)matches)
						{
							if (StringHelper.isNullOrEmpty(match.getValue()))
							{
								continue;
							}
							// Drops 5 characters at the front and 1 at the end before trimming,
							// because substring takes a start and a length: a 20-character match
							// keeps its characters 5 to 18.
							matchedString = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[] {});
							if (StringHelper.indexOfString(res.getLinkValue().getOriginalString(), matchedString) != -1)
							{
								break;
							}
							matchedString = StringHelper.empty;
						}
						String contentId = StringHelper.replace(StringHelper.normalizeId(res.getContentId()), "-", StringHelper.empty);
						res.setContentId(StringHelper.concat(new String[] { res.getLinkValue().getSegments()[res.getLinkValue().getSegments().length - 1], "@", StringHelper.substring(contentId, 0, 8), ".", StringHelper.substring(contentId, 9, 8) }));
						if (!StringHelper.equalsIgnoreCase(matchedString, StringHelper.empty))
						{
							html = result[0].replaceContentIdReference(html, res, matchedString);
						}
						// The link value is cleared after the rewrite, so the resource is
						// referenced only by its content id.
						res.setLinkValue((UriHelper) null);
					}
				}
				else if (res.getStream() instanceof FileStream && StringHelper.equalsIgnoreCase(((FileStream) res.getStream()).getName(), res.getLinkValue().getOriginalString()))
				{
					for (com.aspose.email.internal.regex.PatternMatch match : (Iterable<com.aspose.email.internal.regex.PatternMatch>)matches)
					{
						if (StringHelper.isNullOrEmpty(match.getValue()))
						{
							continue;
						}
						String matchedString = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[] {});
						// Here the match ignores case and every matching reference is rewritten,
						// whereas the absolute-URI branch stops at the first.
						if (StringHelper.indexOfIgnoreCase(res.getLinkValue().getOriginalString(), matchedString, (short) 5) != -1)
						{
							html = result[0].replaceContentIdReference(html, res, matchedString);
						}
					}
				}
			}
		}

		result[0].setHtmlBody(MailMessage.embedDataUriImages(html, result[0]));
	}

	/**
	 Copies headers from mime body part into header collection.

	 @param part Mime body part.
	 @param headers Header collection.
	*/
	private static void copyHeaders(MimeBodyPart part, HeaderCollection headers)
	{
		// Copies every header of the part except names that STRING_SWITCH maps to index 13. Names
		// for which ResponseCodeTable.isFlagged is true are added as extra values; all other names
		// go through putValues.
		if (part == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (headers == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		for (String name : part.getHeaders().getAllKeys())
		{
			// header names are compared in lower case
			switch (STRING_SWITCH.indexOf(StringHelper.toLowerCase(name)))
			{
				case 13:
					break;
				default:
					HeaderCollection _headers = part.getHeaders();
					for (Object valueObject : _headers.getValues(name))
					{
						if (ResponseCodeTable.isFlagged(name))
						{
							headers.addObject(name, valueObject);
						}
						else
						{
							headers.putValues(name, valueObject);
						}
					}

					break;
			}
		}
	}

	private void moveResourcesToAttachments()
	{
		// current attachments, linked resources and alternate views are handed over to the TNEF data
		if (getTnefData() != null)
		{
			// Collects attachments, top-level linked resources and every view's linked resources
			// into one list, in that order, for updateAttachments.
			List moveToAttachments = new List();
			for (Attachment attachment : attachments)
			{
				moveToAttachments.addItem(attachment);
			}
			for (LinkedResource linkedResource : linkedResources)
			{
				moveToAttachments.addItem(linkedResource);
			}

			// get all linked resources within alternate views
			for (AlternateView view : alternateViews)
			{
				for (LinkedResource linkedResource : view.getLinkedResources())
				{
					moveToAttachments.addItem(linkedResource);
				}
			}
			getTnefData().updateAttachments(moveToAttachments);
			// store alternate views
			getTnefData().setAlternateViews(alternateViews);

			// The three collections are emptied after being handed over, so afterwards the message
			// holds only what the next step adds.
			attachments.clear();
			alternateViews.clear();
			linkedResources.clear();

			// An unmodified TNEF container is written back as one attachment under its own name. A
			// modified one, as parseEmbeddedMessage leaves it, is instead emitted by
			// prepareMimeContent as a body view.
			if (!getTnefData().modified)
			{
				// re-add TNEF data as an attachment
				MemoryStream tnefStream = new MemoryStream();
				getTnefData().writeTo(tnefStream);
				attachments.addItem(new Attachment(tnefStream, getTnefData().name, MsgStorage.EMPTY));
			}
		}
	}

	/**
	 * The fresh collections carry none of the listeners from addCollectionListeners. charset,
	 * textBody, tnefData, boundaries and signedStream are not reset. headers becomes null, so the
	 * caller must assign headers before anything reads them, as importFromStream does.
	 */
	private void clearState()
	{
		alternateViews = new AlternateViewCollection();
		attachments = new AttachmentCollection();
		linkedResources = new LinkedResourceCollection();
		primaryView = null;
		subject = null;
		htmlBody = null;
		bodyEncoding = null;
		bodyHtml = false;
		disposed = false;
		headers = null;
		flags = 0;
	}

	/**
	 Uses syncRoot to update MailMessage body and subject.
	*/
	private void updateBodyAndSubject()
	{
		// Pulls a type and a payload from the ChecksummedBlock in syncRoot. Type 1 derives three
		// texts from the decoded payload; type 0 with checkEvaluationMode() returning 0 derives
		// them from the XorCodec readers; any other case leaves all three null. The texts are then
		// applied to the subject, the HTML body and the plain-text views.
		String subject = null;
		String htmlBody = null;
		String messageBody = null;

		byte[][] key1 ={ null };
		// syncRoot must hold a ChecksummedBlock here; any other object makes this cast throw.
		int type = ChecksummedBlock.extractPayload((ChecksummedBlock)this.syncRoot, key1);
		byte[] key = key1[0];

		String body = this.getBody();

		if (type == 1)
		{
			String messageLabel = XorCodec.decode(key);
			// A null decode is treated as empty, so the format and contains calls below always get
			// a string.
			messageLabel = messageLabel == null ? StringHelper.empty : messageLabel;
			String bodyLabel = messageLabel;
			subject = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { bodyLabel });
			htmlBody = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { bodyLabel });
			// The body text is built only when the current body does not already contain the
			// label, so running the update again, on load and then on save, does not stack it.
			if (body != null && !StringHelper.contains(body, bodyLabel))
			{
				messageBody = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { StringHelper.replace(bodyLabel, ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})), com.aspose.email.internal.b.TimeStamps.current() });
			}
		}
		else if (type == 0 && LicenseLoader.checkEvaluationMode() == 0)
		{
			subject = XorCodec.readSixth();
			String htmlTag = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { XorCodec.readSecond(), XorCodec.readThird() });
			htmlBody = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { XorCodec.readPrefixed(), htmlTag });
			if (body != null && !StringHelper.contains(body, XorCodec.readPrefixed()))
			{
				htmlTag = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { XorCodec.readSecond(), XorCodec.readThird() });
				messageBody = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { StringHelper.replace(XorCodec.readPrefixed(), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})), com.aspose.email.internal.b.TimeStamps.current(), htmlTag });
			}
		}

		// The subject text is appended unless the current subject equals it exactly.
		if (subject != null && !StringHelper.equals(this.getSubject(), subject))
		{
			this.setSubject(StringHelper.concat(new String[] { this.getSubject(), subject }));
		}

		// Insertion needs bodyHtml set and an HTML body. A tag found past index 0 gets the text
		// right after its closing '>': a tag at 6 whose '>' is at 11 inserts at 12. Without a '>'
		// the text goes 6 characters past the tag start. A missing tag inserts at 0, and an empty
		// body is replaced by a formatted wrapper.
		if (htmlBody != null && this.bodyHtml && this.htmlBody != null)
		{
			// sync body and html body
			int bodyPos = StringHelper.indexOfIgnoreCase(this.htmlBody, ResourceStringDecoder.decode(new byte[] {}), (short) 5);
			if (bodyPos > 0 && !StringHelper.contains(this.htmlBody, htmlBody))
			{
				// insert right after the closing bracket of the found tag
				int endBodyPos = StringHelper.indexOf(this.htmlBody, ">", bodyPos, (short) 5);
				this.setHtmlBody(endBodyPos > 0 ? StringHelper.insertAt(this.htmlBody, endBodyPos + 1, htmlBody) : StringHelper.insertAt(this.htmlBody, bodyPos + 6, htmlBody));
			}
			else if (bodyPos == -1 && !StringHelper.contains(this.htmlBody, htmlBody))
			{
				this.setHtmlBody(StringHelper.insertAt(this.htmlBody, 0, htmlBody));
			}
			else if (this.htmlBody.length() == 0)
			{
				this.setHtmlBody(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { htmlBody }));
			}
		}

		if (messageBody != null)
		{
			// The prefixed text is stored in the subject field and then written into every view
			// whose media type starts with one prefix. A view whose charset CodePageInfo does not
			// know has that charset cleared first.
			this.subject = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { messageBody, com.aspose.email.internal.b.TimeStamps.current(), body });
			for (AlternateView alternate : this.getAlternateViews())
			{
				if (alternate.getContentType() != null && StringHelper.startsWithIgnoreCase(alternate.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
				{
					com.aspose.email.internal.text.CodePage[] bogusEncoding2 ={ null };
					boolean ok = alternate.getContentType().getCharSet() != null && !CodePageInfo.tryGetEncoding(alternate.getContentType().getCharSet(), bogusEncoding2);

					com.aspose.email.internal.text.CodePage bogusEncoding = bogusEncoding2[0];

					if (ok)
					{
						alternate.getContentType().setCharSet(null);
					}
					alternate.setFromStringWithType(this.subject, alternate.getContentType());
				}
			}
		}
	}

	/**
	 * Headers come straight from the root entity, then the parts are routed. If no charset was set
	 * beforehand, it is taken from the subject encoding, then from the root's text encoding, then
	 * from the parser's default.
	 */
	private void loadFromEntity(MimeStreamPart rootEntity)
	{
		// obtain top level headers from the entity
		this.headers = new MessageHeaders((rootEntity != null ? rootEntity.getHeaders() : new HeaderCollection()));

		// initialize root entity
		if (rootEntity != null)
		{
			this.loadParts((MultipartEntity)rootEntity);
		}

		if (this.charset == null)
		{
			if (this.getSubjectCharset() != null)
			{
				this.charset = this.getSubjectCharset();
			}
			else if (rootEntity != null)
			{
				this.charset = rootEntity.getTextEncoding();
			}
			else
			{
				this.charset = MimeEntityParser.encoding;
			}
		}

		if (this.getSubjectCharset() == null && this.charset != null)
		{
			// The subject value, read as an EncodedString, gets the message charset only when the
			// subject carried no charset of its own.
			EncodedString s = com.aspose.email.internal.util.IntegerFormatter.asType(this.headers.getHeaders().getFirstValue(ResponseCodeTable.nameOf(30)), EncodedString.class);
			if (s != null)
			{
				s.setEncoding(com.aspose.email.internal.text.Encoding.getEncoding(this.charset.getCodePage()));
			}
		}
	}

	/**
	 * Walks one multipart level. A part without a ContentType gets a default that is written back,
	 * and the lower-cased media type then picks: recurse, multipart parsing, a non-empty view, a
	 * text body while none has been read, or an HTML body. Anything else becomes an attachment
	 * when a disposition header has a certain value, or the type has a certain prefix and a name;
	 * otherwise it becomes a view.
	 */
	private void loadParts(EncodingConverter entity)
	{
		if (entity == null || com.aspose.email.internal.util.IntegerFormatter.asType(entity, MultipartEntity.class) == null)
		{
			return;
		}

		MultipartEntity multipartEntity = (MultipartEntity)com.aspose.email.internal.util.IntegerFormatter.asType(entity, MultipartEntity.class);

		// Boundaries are recorded as the parts are walked, so a later save with preserved
		// boundaries can reuse them.
		this.addBoundary(multipartEntity);
		List parts = ((MultipartEntity)entity).getParts();
		if (parts == null || parts.size() < 1)
		{
			return;
		}

		for (MimeBodyPart part : (java.lang.Iterable<MimeBodyPart>)parts)
		{
			ContentType contentType = part.getContentType();
			if (contentType == null)
			{
				contentType = new ContentType(ResourceStringDecoder.decode(new byte[] {}));
				part.setContentType(contentType);
			}

			String type = StringHelper.toLowerCase(contentType.getMediaType());
			switch (STRING_SWITCH.indexOf(type))
			{
				case 14:
					this.loadParts((MultipartEntity)com.aspose.email.internal.util.IntegerFormatter.asType(part, MultipartEntity.class));
					break;
				case 15:
					this.parseMultipart((EncodingConverter)part, true);
					break;
				case 16:
				case 17:
				{
					AlternateView alternateView = new AlternateView(part);
					// store view only if it isn't empty
					if (alternateView.getStream() != null && alternateView.getStream().getLength() > 0L)
					{
						this.getAlternateViews().addItem(alternateView);
					}
					break;
				}
				case 18:
				{
					// used only while no text body is set
					if (this.subject == null)
					{
						this.addAlternateView2(part, false, null);
					}
					break;
				}
				case 19:
				{
					this.collectAlternateView(part, false, null);
					break;
				}
				default:
					if (part.getHeaders().contains(ResourceStringDecoder.decode(new byte[] {})) && ResourceStringDecoder.decode(new byte[] {}).equals(part.getHeaders().get_Item(ResourceStringDecoder.decode(new byte[] {}))) || StringHelper.startsWith(type, ResourceStringDecoder.decode(new byte[] {})) && !StringHelper.isNullOrEmpty(contentType.getName()))
					{
						this.getAttachments().addItem(new Attachment(part));
					}
					else
					{
						this.getAlternateViews().addItem(new AlternateView(part));
					}
					break;
			}
		}
	}

    /// <summary>
    /// Reads the text of the specified part and stores it as an alternate view.
    /// </summary>
    /// <param name="aPart">The part to read.</param>
    /// <param name="isRoot">if set to <c>true</c> [is root].</param>
    /// <param name="view">The view to fill, or null to create a new one.</param>
    /// <returns>The text read, or null.</returns>
    private String readBody(MimeBodyPart aPart, boolean isRoot, AlternateView view) {
        // With no target view, a part whose disposition type matches a fixed value, ignoring case,
        // goes straight to addAttachment4, and null is returned without reading text.
        String body = null;
        if (view == null) {
            ContentDisposition disposition = aPart.getContentDisposition();
            if (disposition != null && StringHelper.equalsInvariant(disposition.getDispositionType(),
                    ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                addAttachment4(aPart, isRoot);
                return body;
            }
        }
        // Missing or empty content returns null and leaves bodyEncoding unchanged.
        if (aPart.getContentStream() != null && aPart.getContentStream().getLength() != 0L) {
            ContentType contentType = aPart.getContentType();
            CodePage[] found = {null};
            // Encoding order: the declared charset; for one media type, the charset the HTML
            // declares; a charset found in a message header; and finally byte-level detection,
            // with EncodingDefaults.defaultEncoding if detection throws.
            int needsDetection = contentType != null && CodePageInfo.tryGetEncoding(contentType.getCharSet(), found) ? 0 : 1;
            CodePage encoding = found[0];
            if (needsDetection != 0) {
                if (contentType != null
                        && ResourceStringDecoder.decode(new byte[]{}).equals(contentType.getMediaType())) {
                    CodePage contentEncoding = getEncodingFromContent(CodePage.getDefault()
                            .getString(((MemoryStream) aPart.getContentStream()).toArray()));
                    if (contentEncoding != null) {
                        encoding = contentEncoding;
                        // The raw subject bytes are re-decoded with the content's encoding only
                        // when the subject had no charset of its own and is not empty.
                        if (getSubjectCharset() == null && !StringHelper.isNullOrEmpty(getSubject())) {
                            EncodedString rawSubject = IntegerFormatter.tryCast(
                                    this.headers.getHeaders().getFirstValue(ResponseCodeTable.nameOf(30)), EncodedString.class);
                            if (rawSubject != null && rawSubject.getData() != null && rawSubject.getData().length > 0) {
                                setSubject(encoding.getString(rawSubject.getData()));
                            }
                        }
                    }
                }
                if (encoding == null && getHeaders() != null
                        && getHeaders().contains(ResourceStringDecoder.decode(new byte[]{}))) {
                    encoding = TextUtils.parseCharset(getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{})));
                }
                if (encoding == null) {
                    try {
                        // The part is rewound before detection, and each byte is fed to the
                        // detector as a char.
                        aPart.rewind();
                        CharsetDetector detector = new CharsetDetector();
                        int readByte;
                        while ((readByte = aPart.getContentStream().readByte()) != -1) {
                            detector.append((char) readByte);
                        }
                        int codePage = detector.detect();
                        detector.clear();
                        encoding = CodePages.getEncodingByCodePage(codePage);
                    } catch (RuntimeException e) {
                        encoding = EncodingDefaults.defaultEncoding;
                    }
                }
            }
            // ISO-2022-JP content holding 8-bit bytes is read as Shift_JIS
            if (encoding.getCodePage() == 50220 && containsEightBitBytes(aPart.getContentStream())) {
                encoding = CodePages.getEncodingByCodePage(932);
            }
            // Rewinds again because detection may have moved the position.
            aPart.rewind();
            StreamReader reader = new StreamReader(aPart.getContentStream(), encoding);
            String text;
            try {
                // One fixed string is replaced throughout the decoded text before any trimming.
                text = StringHelper.replace(reader.readToEnd(), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
                // For the root part a trailing line break is removed: two characters when the text
                // ends with one marker string, otherwise a single trailing '\n'.
                if (isRoot && !StringHelper.isNullOrEmpty(text)) {
                    if (StringHelper.endsWith(text, ResourceStringDecoder.decode(new byte[]{}))) {
                        text = StringHelper.substring(text, 0, text.length() - 2);
                    } else if (text.charAt(text.length() - 1) == '\n') {
                        text = StringHelper.substring(text, 0, text.length() - 1);
                    }
                }
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
            if (!StringHelper.isNullOrEmpty(text)) {
                body = text;
                // Without a target view a new view is created from the text and added; with one,
                // that view is refilled in place. In both cases addAttachment4 also receives the
                // part, so it is added to the attachments as well unless it holds an embedded
                // message.
                if (view == null) {
                    AlternateView newView = AlternateView.createAlternateViewFromString(body, contentType);
                    addAttachment4(aPart, isRoot);
                    getAlternateViews().addItem(newView);
                } else {
                    view.setFromStringWithType(body, contentType);
                    addAttachment4(aPart, isRoot);
                }
            }
            // bodyEncoding takes the chosen encoding even when the decoded text is empty.
            setBodyCharset(encoding);
            return body;
        }
        return body;
    }

    /// <summary>
    /// Checks whether the stream has bytes with the high bit set before any
    /// <c>$@</c> or <c>$B</c> sequence. The stream is rewound afterwards.
    /// </summary>
    /// <param name="stream">The stream to scan.</param>
    /// <returns>True if an 8-bit byte was found.</returns>
    private boolean containsEightBitBytes(Stream stream) {
        // Scans the raw bytes: a '$' followed by '@' or 'B' ends the scan with false, and a byte
        // with the high bit set, including the one read right after a '$', gives true. For
        // example, 0x24 0x42 gives false, while 0x41 0xC3 gives true.
        int readByte;
        while ((readByte = stream.readByte()) != -1) {
            if (readByte == 36) {
                readByte = stream.readByte();
                if (readByte == 64 || readByte == 66) {
                    stream.setPosition(0L);
                    return false;
                }
                if (readByte == -1) {
                    break;
                }
            }
            if ((readByte & 0x80) > 0) {
                stream.setPosition(0L);
                return true;
            }
        }
        stream.setPosition(0L);
        return false;
    }

    /// <summary>
    /// Parse message entity.
    /// </summary>
    /// <param name="entity">The entity to parse.</param>
    private void parseEntity(MultipartEntity entity) {
        // Entry point for decrypted or unwrapped content. It records the boundary, supplies a
        // default ContentType when one is missing, and routes the root by media type. If no text
        // body was found, extractBodyFromViews tries the views afterwards.
        if (entity == null) {

            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        addBoundary(entity);

        ContentType contentType = entity.getContentType();

        if (contentType == null) {
            contentType = new ContentType(ResourceStringDecoder.decode(new byte[]{}),
                                          true);

            entity.setContentType(contentType);
        }

        String mediaTypeName = StringHelper.toLower(contentType.getMediaType());
        // The case numbers are positions in mediaTypeIndex, which parseMultipart and
        // addAttachment2 also use, so reordering that table changes all three methods.
        switch (mediaTypeIndex.indexOf(mediaTypeName)) {
            case 7:
                addAttachment4(entity, true);
                break;
            case 14:
                loadParts(entity);
                break;
            case 15:
            case 20:
                // A multipart with no parts but a disposition of one type is taken as a single
                // attachment instead of being parsed.
                if (entity.getParts() != null && entity.getParts().size() == 0 &&
                            entity.getContentDisposition() != null &&
                            ResourceStringDecoder.decode(new byte[]{})
                                    .equals(entity.getContentDisposition().getDispositionType())) {
                    addAttachment4(entity, true);
                    break;
                }
                parseMultipart(entity, true);
                break;
            case 16:
                addPartsWithDisposition(entity);
                break;
            case 18:
                addAlternateView2(entity, true,
                                  null);
                break;
            case 19:
                collectAlternateView(entity, true, null);
                break;
            case 21:
                parseEmbeddedMessage((MimeBodyPart) entity);
                break;
            case 22:
                // With parts it is parsed as multipart. Without parts, the content becomes one
                // view that keeps the entity's transfer encoding unless that encoding is -1.
                if (entity.getParts().size() > 0) {
                    parseMultipart(entity, true);
                } else {
                    AlternateView view = new AlternateView(entity.getContentStream(),
                                                           contentType);

                    if (entity.getTransferEncoding() != -1) {
                        view.setTransferEncoding(entity.getTransferEncoding());
                    }

                    getAlternateViews().addItem(view);
                }
                break;
            // Unknown types are routed by prefix: one prefix is parsed as multipart, another as a
            // text body, and everything else becomes an attachment.
            default:
                if (StringHelper.startsWith(mediaTypeName,
                                            ResourceStringDecoder.decode(new byte[]{}))) {
                    parseMultipart(entity, true);
                } else if (StringHelper.startsWith(mediaTypeName,
                                                   ResourceStringDecoder.decode(new byte[]{}))) {
                    addAlternateView2(entity, true, null);
                } else {
                    addAttachment4(entity, true);
                }
                break;
        }

        if (subject == null) {
            extractBodyFromViews();
        }
    }

    /// <summary>
    /// Reads the body from the alternate views of a matching media type.
    /// </summary>
    private void extractBodyFromViews() {
        // For views of one media type, the part is rewound and tried as a MessageItem. On success
        // the header's content-type value becomes the subject field and readBody is skipped;
        // otherwise readBody reads the part as text.
        for (AlternateView alternateView : getAlternateViews()) {
            if (alternateView.getContentType() != null && ResourceStringDecoder.decode(new byte[]{}).
                    equals(alternateView.getContentType().getMediaType())) {
                alternateView.resetPart();
                MessageItem messageInfo = MessageItem.parse(alternateView.getMimePart()
                                                                    .getContentStream());
                if (messageInfo != null) {
                    MessageHeader header = (MessageHeader) messageInfo.getComponent(
                            MessageHeader.HEADER_KIND);
                    if (header != null && header.getContentType() != null && !StringHelper.isNullOrEmpty(
                            header.getContentType().getValue())) {
                        subject = header.getContentType().getValue();
                    }
                    continue;
                }
                readBody(alternateView.getMimePart(), false, null);
            }
        }
    }

    /// <summary>
    /// Collects the alternate view2.
    /// </summary>
    /// <param name="aPart">A part.</param>
    /// <param name="isRoot">if set to <c>true</c> [is root].</param>
    /// <param name="view">The view.</param>
    private void collectAlternateView(MimeBodyPart aPart, boolean isRoot, AlternateView view) {
        // The first HTML part with text becomes htmlBody and sets bodyHtml; later HTML parts
        // become attachments.
        if (aPart == null) {
            return;
        }

        if (htmlBody == null) {
            htmlBody = readBody(aPart, isRoot, view);
            if (!StringHelper.isNullOrEmpty(htmlBody)) {
                bodyHtml = true;
            }
        } else {
            addAttachment4(aPart, isRoot);
        }
    }


    /// <summary>
    /// Adds the alternative view to the AlternateViews collection
    /// </summary>
    /// <param name="aPart">Part of the message which is alternative view</param>
    /// <param name="isRoot">if set to <c>true</c> [is root].</param>
    /// <param name="view">The view.</param>
    private void addAlternateView2(MimeBodyPart aPart, boolean isRoot, AlternateView view) {
        // The first text part fills the subject field, unless MessageItem.isValid accepts its
        // content; then it is read only for readBody's side effects and the field stays null. Once
        // the field is set, further text parts become attachments.
        if (aPart == null) {
            return;
        }

        if (subject == null) {

            if (MessageItem.isValid(aPart.getContentStream())) {
                readBody(aPart, isRoot, view);

            } else {
                this.subject = readBody(aPart, isRoot, view);
            }
        } else {
            addAttachment4(aPart, isRoot);
        }
    }


    /// <summary>
    /// Parses the embedded message.
    /// </summary>
    /// <param name="aPart">A part.</param>
    private void parseEmbeddedMessage(MimeBodyPart aPart) {
        // When MsgStorage recognizes an embedded message and TNEF is not preserved, the whole
        // content is read into memory and loaded into this message through loadMapiAttachment.
        // Otherwise the part is kept as an attachment.
        if (aPart == null) {

            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        aPart.rewind();

        if (MsgStorage.isEmbeddedMessage(aPart) && !isPreserveTnef()) {
            DataReader reader = new DataReader(aPart.getContentStream());
            try {
                // The length is cast to int, so the part must fit in a single Java array.
                byte[] bytes = new byte[(int) reader.getStream().getLength()];
                reader.readBytes(bytes, 0, bytes.length);
                MsgStorage tnef = new MsgStorage(new MemoryStream(bytes));
                loadMapiAttachment(tnef);

                // modified makes prepareMimeContent write the TNEF data as a body view, and keeps
                // moveResourcesToAttachments from re-attaching it.
                tnef.modified = true;
                tnefData = tnef;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }

            }
        } else {
            addAttachment4(aPart, true);
        }
    }


    /// <summary>
    /// Adds the boundary into the collection
    /// </summary>
    /// <param name="part">The entity whose boundary is stored.</param>
    private void addBoundary(EncodingConverter part) {
        // Appends a new non-empty boundary at the end and ignores duplicates. The two-argument
        // overload inserts at the front instead and only checks for null, so the order of the list
        // depends on which one ran.
        if (part.getContentType() != null && !StringHelper.isNullOrEmpty(
                part.getContentType().getBoundary())) {
            if (!boundaries.containsItem(part.getContentType().getBoundary())) {
                boundaries.addItem(part.getContentType().getBoundary());
            }
        }
    }

    /// <summary>
    /// Parse list of alternative parts.
    /// </summary>
    /// <param name="aPartsCollection">to parse</param>
    private void parseAlternatives(List<EncodingConverter> aPartsCollection) {
        // Acts only when the first entry is itself multipart: its parts go through addAttachment2,
        // and then every remaining entry does. If the first entry is not multipart, nothing in the
        // list is processed.
        if (aPartsCollection == null || aPartsCollection.size() == 0) {
            return;
        }

        EncodingConverter subPart = aPartsCollection.get_Item(0);

        if (subPart != null && IntegerFormatter.tryCast(
                subPart, MultipartEntity.class) != null) {
            this.addBoundary(IntegerFormatter.tryCast(
                    subPart, MultipartEntity.class));

            List<EncodingConverter> partCol = ((MultipartEntity) subPart).getParts();
            if (partCol == null || partCol.size() < 1) {
                return;
            }
            // add all parts of the first alternative, then the remaining entries
            for (EncodingConverter part : partCol) {
                this.addAttachment2(part);
            }

            for (int i = 1; i < aPartsCollection.size(); i++) {
                this.addAttachment2(aPartsCollection.get_Item(i));
            }
        }
    }

    /// <summary>
    /// Adds the attachment into the collection
    /// </summary>
    /// <param name="aMimeEntity">Entity to parse</param>
    private void addAttachment2(EncodingConverter aMimeEntity) {
        // Routes one entity: text and HTML become bodies, nested multiparts are flattened
        // recursively, and anything else becomes an attachment.
        ContentType contentType = aMimeEntity.getContentType();

        if (contentType == null) {
            contentType = new ContentType(ResourceStringDecoder.decode(new byte[]{}));
            aMimeEntity.setContentType(contentType);
        }


        String mainType = StringHelper.toLower(contentType.getMediaType());

        switch (mediaTypeIndex.indexOf(mainType)) {
            case 18:
                this.addAlternateView2(IntegerFormatter.tryCast(aMimeEntity, MimeBodyPart.class), false, null);
                break;
            case 19:
                collectAlternateView(IntegerFormatter.tryCast(aMimeEntity, MimeBodyPart.class), false, null);
                break;
            default:
                if (IntegerFormatter.isInstance(aMimeEntity, MultipartEntity.class)) {

                    for (EncodingConverter part : ((MultipartEntity) aMimeEntity).getParts()) {
                        addAttachment2(part);
                    }

                } else {
                    addAttachment4(IntegerFormatter.tryCast(aMimeEntity, MimeBodyPart.class), false);
                }
                break;
        }
    }

    /// <summary>
    /// Takes parts from multipart and adds them into specific collection
    /// </summary>
    /// <param name="entity">Multipart to parse</param>
    /// <param name="isRoot">if set to <c>true</c> [is root].</param>
    private void parseMultipart(EncodingConverter entity, boolean isRoot) {
        // Handles the first part specially, then the rest. The special case is exactly two parts
        // where the first has no type and the second has one particular type: the first part gets
        // a default type and transfer encoding 3 and is read as the text body.
        if (entity == null) {
            return;
        }

        if (IntegerFormatter.tryCast(entity,
                                     MultipartEntity.class) == null) {
            return;
        }

        addBoundary(IntegerFormatter.tryCast(entity,
                                             MultipartEntity.class));

        List<EncodingConverter> partCol = ((MultipartEntity) entity).getParts();

        if (partCol == null || partCol.size() < 1) {
            return;
        }

        EncodingConverter subPart = partCol.get_Item(0);

        ContentType contentType;
        // Tested before the first part receives a default type, so an untyped first part can still
        // take this special path.
        if (partCol.size() == 2 && subPart.getContentType() == null &&
                    partCol.get_Item(1).getContentType() != null &&
                    ResourceStringDecoder.decode(new byte[]{}).equals(
                            partCol.get_Item(1).getContentType().getMediaType())) {

            subPart.setContentType(new ContentType(ResourceStringDecoder.decode(new byte[]{})));
            MimeBodyPart sub = IntegerFormatter.tryCast(
                    subPart, MimeBodyPart.class);
            if (sub != null) {
                sub.setTransferEncoding(3);
            }
            this.addAlternateView2(IntegerFormatter.tryCast(subPart, MimeBodyPart.class), false, null);
        } else {
            contentType = subPart.getContentType();

            if (contentType == null) {
                contentType = new ContentType(ResourceStringDecoder.decode(new byte[]{}));
                subPart.setContentType(contentType);
            }

            String subMediaType = StringHelper.toLower(contentType.getMediaType());
            // For the first part: nested groups recurse as non-root, a related group goes to
            // addPartsWithDisposition, text and HTML become bodies, and one container's children
            // become attachments except those of one media type. An alternatives group is handed
            // to parseAlternatives and ends the method.
            switch (mediaTypeIndex.indexOf(subMediaType)) {
                case 8:
                case 15:
                    this.parseMultipart(subPart, false);
                    break;
                case 14:
                    this.loadParts(subPart);
                    break;
                case 16:
                    this.addPartsWithDisposition(subPart);
                    break;
                case 18:
                    this.addAlternateView2(IntegerFormatter.tryCast(subPart, MimeBodyPart.class), false, null);
                    break;
                case 19:
                    this.collectAlternateView(IntegerFormatter.tryCast(subPart, MimeBodyPart.class), false,
                                              null);
                    break;
                case 23:
                    parseAlternatives(partCol);
                    // Returns rather than breaks, so the loop below is skipped; parseAlternatives
                    // handles the remaining entries itself.
                    return;
                case 24: {
                    List<EncodingConverter> subPartCol = ((MultipartEntity) subPart).getParts();
                    if (subPartCol != null && subPartCol.size() >= 1) {
                        for (EncodingConverter part : subPartCol) {
                            MimeBodyPart mimePart = (MimeBodyPart) part;
                            if (ResourceStringDecoder.decode(new byte[]{}).equals(mimePart
                                                                                .getContentType()
                                                                                .getMediaType())) {
                                continue;
                            }
                            this.addAttachment4(mimePart, false);
                        }
                    }
                    break;
                }
                default:
                    if (StringHelper.startsWith(subMediaType,
                                                ResourceStringDecoder.decode(new byte[]{}))) {
                        this.addAlternateView2(IntegerFormatter.tryCast(
                                subPart, MimeBodyPart.class), false, null);
                    } else {
                        this.addAttachment4(IntegerFormatter
                                                    .tryCast(subPart, MimeBodyPart.class), isRoot);
                    }
                    break;
            }

        }

        // now we have to add all other parts
        for (int i = 1; i < partCol.size(); i++) {
            contentType = partCol.get_Item(i).getContentType();

            if (contentType == null) {
                contentType = new ContentType(ResourceStringDecoder.decode(new byte[]{}));
                partCol.get_Item(i).setContentType(contentType);
            }

            String partMediaType = StringHelper.toLower(
                    contentType.getMediaType());

            switch (mediaTypeIndex.indexOf(partMediaType)) {
                case 14:
                    this.loadParts(partCol.get_Item(i));
                    break;
                case 15:
                    this.parseMultipart(partCol.get_Item(i), false);
                    break;
                case 16:
                case 20:
                case 24: {
                    List<EncodingConverter> subPartCollection = ((MultipartEntity) partCol
                                                                  .get_Item(i)).getParts();
                    if (subPartCollection != null && subPartCollection.size() >= 1) {
                        for (EncodingConverter part : subPartCollection) {
                            MimeBodyPart mimePart = (MimeBodyPart) part;
                            // Children are given a specific disposition when their container has a
                            // certain header value and the child has a certain media type.
                            if (partCol.get_Item(i).getHeaders().contains(
                                    ResourceStringDecoder.decode(new byte[]{})) &&
                                        ResourceStringDecoder.decode(new byte[]{}).equals(
                                        partCol.get_Item(i).getHeaders().get(
                                                ResourceStringDecoder.decode(new byte[]{}))) &&
                                        ResourceStringDecoder.decode(new byte[]{}).equals(
                                        mimePart.getContentType().getMediaType())) {
                                mimePart.setContentDisposition(new ContentDisposition(
                                        ResourceStringDecoder.decode(
                                                new byte[]{})));
                            }
                            this.addAttachment4(mimePart, false);
                        }
                    }
                    break;
                }
                case 18:
                    // A text part with a certain header value, or with a name, becomes an
                    // attachment instead of a second body.
                    if (partCol.get_Item(i).getHeaders().contains(
                            ResourceStringDecoder.decode(new byte[]{})) &&
                                ResourceStringDecoder.decode(new byte[]{}).equals(
                                partCol.get_Item(i).getHeaders().get_Item(
                                        ResourceStringDecoder.decode(new byte[]{}))) ||
                            !StringHelper.isNullOrEmpty(
                                    partCol.get_Item(i).getContentType().getName())) {
                        this.getAttachments().addItem(new Attachment(
                                IntegerFormatter.tryCast(
                                        partCol.get_Item(i), MimeBodyPart.class)));
                        break;
                    }
                    this.addAlternateView2(IntegerFormatter.tryCast(partCol.get_Item(i), MimeBodyPart.class),
                                           false, null);
                    break;
                case 19:
                    this.collectAlternateView(IntegerFormatter.tryCast(partCol.get_Item(i), MimeBodyPart.class),
                                              false, null);
                    break;
                default: {
                    MimeBodyPart part = IntegerFormatter.tryCast(
                            partCol.get_Item(i), MimeBodyPart.class);
                    if (part != null) {
                        // The outcome is decided by isReferencedInHtml: referenced parts become
                        // linked resources, and the rest become attachments. Only an HTML body
                        // read earlier in the walk counts, so a resource placed before the HTML
                        // part becomes an attachment.
                        boolean referenceInHtml = isReferencedInHtml(part);
                        if (!referenceInHtml && (part.getContentId() == null || part.getContentDisposition() == null
                                || !part.getContentDisposition().getInline() || !referenceInHtml)) {
                            this.addAttachment4(IntegerFormatter
                                                        .tryCast(partCol.get_Item(i),
                                                                 MimeBodyPart.class), false);
                            break;
                        }
                        this.getLinkedResources().addItem(new LinkedResource(
                                part));
                    }
                    break;
                }
            }
        }
    }
	
	private boolean userInitialized;
	
	/**
	 * Like loadParts, but non-body parts join the given view's linked resources when that view
	 * already has content, and the message's linked resources otherwise.
	 */
	private void addPartsToView(EncodingConverter entity, AlternateView view)
	{
		if (entity == null || IntegerFormatter.tryCast(entity, MultipartEntity.class) == null)
		{
			return;
		}
		addBoundary((MimeBodyPart)IntegerFormatter.tryCast(entity, MultipartEntity.class), boundaries);
		List list = ((MultipartEntity)entity).getParts();
		if (list == null || list.size() < 1)
		{
			return;
		}
		
		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			EncodingConverter input = (EncodingConverter) iterator.next();
			MimeBodyPart part = (MimeBodyPart)input;
			ContentType contentType;
			ContentType type = part.getContentType();
			if (type == null)
			{
				contentType = new ContentType(ResourceStringDecoder.decode(new byte[]{}));
				part.setContentType(contentType);
			}
			else
			{
				contentType = type;
			}
			
			// case values are the indices returned by the media type switch
			switch (MEDIA_TYPE_SWITCH.indexOf(StringHelper.toLower(contentType.getMediaType())))
			{
				case 14:
					loadParts(input);
					break;
				case 15:
					parseMultipart(input, false);
					break;
				case 18:
					addAlternateView2(part, false, view);
					break;
				case 19:
					collectAlternateView(part, false, view);
					break;
				default:
					// A part of one media type whose name ends with a certain suffix is always an
					// attachment.
					if (StringHelper.equalsIgnoreCase(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) && StringHelper.endsWithIgnoreCase(contentType.getName(), ResourceStringDecoder.decode(new byte[]{}), (short) 5))
					{
						addAttachment4(part, false);
					}
					else if (view.getStream() != null && view.getStream().getLength() > 0L)
					{
						(view.getLinkedResources()).addItem(new com.aspose.email.LinkedResource(part));
					}
					else
					{
						(getLinkedResources()).addItem(new com.aspose.email.LinkedResource(part));
					}
					break;
			}
		}
	}
	
	/**
	 * Removes only the first view whose media type matches a fixed name, ignoring case.
	 */
	private void removeTextAlternateView()
	{
		AlternateView removingView = null;
		
		for (AlternateView view : getAlternateViews())
		{
			if (view != null && 0 == StringHelper.compareIgnoreCase(view.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5))
			{
				removingView = view;
				break;
			}
		}
		if (removingView != null)
		{
			getAlternateViews().removeItem(removingView);
		}
	}
	
	/**
	 * Walks a related container. Nested groups recurse. Text parts become attachments when the
	 * disposition file name equals a fixed value or the type's name starts with a prefix, and
	 * bodies otherwise; HTML becomes a body. Other parts are linked resources when referenced in
	 * the HTML, attachments when any of five type or disposition tests match, and linked resources
	 * otherwise.
	 */
	private void addPartsWithDisposition(EncodingConverter entity)
	{
		if (entity == null || IntegerFormatter.tryCast(entity, MultipartEntity.class) == null)
		{
			return;
		}
		addBoundary((MimeBodyPart)IntegerFormatter.tryCast(entity, MultipartEntity.class), boundaries);
		List list = ((MultipartEntity)entity).getParts();
		if (list == null || list.size() < 1)
		{
			return;
		}
		
		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			EncodingConverter input = (EncodingConverter) iterator.next();
			MimeBodyPart part = (MimeBodyPart)input;
			ContentType contentType;
			ContentType type = part.getContentType();
			if (type == null)
			{
				contentType = new ContentType(ResourceStringDecoder.decode(new byte[]{}));
				part.setContentType(contentType);
			}
			else
			{
				contentType = type;
			}
			// The disposition header is read once before the switch and may be null.
			ContentDisposition disposition = IntegerFormatter.tryCast(part.getHeaders().getFirstValue(ResourceStringDecoder.decode(new byte[]{})), ContentDisposition.class);
			String str = StringHelper.toLower(contentType.getMediaType());
			
			// case values are the indices returned by the media type switch
			switch (MEDIA_TYPE_SWITCH.indexOf(str))
			{
				case 14:
					loadParts(input);
					break;
				case 16:
					// Recursive parsing of nested multipart entities
					addPartsWithDisposition(input);
					break;
				case 18:
					{
						if (disposition != null && disposition.getFileName() != null && StringHelper.equals(disposition.getFileName(), ResourceStringDecoder.decode(new byte[]{})))
						{
							addAttachment4(part, false);
						}
						else
						{
							boolean done = false;
							
							if (!(StringHelper.isNullOrEmpty(contentType.getName())) && StringHelper.startsWith(contentType.getName(), ResourceStringDecoder.decode(new byte[]{})))
							{
								addAttachment4(part, false);
								done = true;
							}
							if (!done)
							{
								addAlternateView2(part, false, null);
							}
						}
					}
					break;
				case 19:
					collectAlternateView(part, false, null);
					break;
				default:
					{
						// The HTML reference check comes first, so a referenced part becomes a
						// linked resource even when it also passes an attachment test.
						if (isReferencedInHtml(part))
						{
							(getLinkedResources()).addItem(new com.aspose.email.LinkedResource(part));
						}
						else if (disposition == null && StringHelper.endsWith(str, ResourceStringDecoder.decode(new byte[]{})) || (disposition == null && StringHelper.endsWith(str, ResourceStringDecoder.decode(new byte[]{}))) || StringHelper.equals(str, ResourceStringDecoder.decode(new byte[]{})) || (disposition != null && !(StringHelper.isNullOrEmpty(disposition.getFileName())) && StringHelper.endsWithIgnoreCase(disposition.getFileName(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) || (disposition != null && StringHelper.equalsIgnoreCase(disposition.getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
						{
							addAttachment4(part, false);
						}
						else
						{
							(getLinkedResources()).addItem(new com.aspose.email.LinkedResource(part));
						}
					}
					break;
			}
		}
	}
	
	
	/**
	 * No HTML means no reference. A part with a content id is referenced when the HTML contains
	 * that id, trimmed and case-normalized, in a formatted pattern. Without a content id, the
	 * content location is compared with matches cut like those in prepareHtmlBodies: 5 characters
	 * off the front and 1 off the end.
	 */
	private boolean isReferencedInHtml(MimeBodyPart part)
	{
		if (StringHelper.isNullOrEmpty(htmlBody))
		{
			return false;
		}
		if (StringHelper.isNullOrEmpty(part.getContentId()))
		{
			if (!StringHelper.isNullOrEmpty(part.getContentLocation()))
			{
				for (RegexMatch match : StringFormatter.findMatches(htmlBody, ResourceStringDecoder.decode(new byte[]{}), 0))
				{
					if (!(StringHelper.isNullOrEmpty(match.getValue())))
					{
						String innerText = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[]{});
						if (StringHelper.indexOf(part.getContentLocation(), innerText) != -1)
						{
							return true;
						}
					}
				}
			}
			return false;
		}
		else
		{
			return StringHelper.contains(htmlBody, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.normalizeCase(StringHelper.trim(part.getContentId(), new char[]{}), new char[]{})}));
		}
	}
	/**
	 * Builds a fallback attachment name from a numbered base plus a suffix picked by media type:
	 * with two attachments already present, the base is formatted with 3. One type gets a fixed
	 * name without a number, and unknown types give null.
	 */
	private String contentTypeOf(MimeBodyPart part)
	{
		if (part == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		ContentType type = part.getContentType();
		String str = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(attachments.size() + 1)});
		if (type.getMediaType() != null)
		{
			String str2;
			
			// case values are the indices returned by the media type switch
			switch (MEDIA_TYPE_SWITCH.indexOf(StringHelper.toLower(type.getMediaType())))
			{
				case 18:
					str2 = StringHelper.concat(new String[]{str, ResourceStringDecoder.decode(new byte[]{})});
					break;
				case 22:
					str2 = StringHelper.concat(str, ResourceStringDecoder.decode(new byte[]{}));
					break;
				case 25:
					str2 = StringHelper.concat(new String[]{str, ResourceStringDecoder.decode(new byte[]{})});
					break;
				case 26:
					str2 = StringHelper.concat(new String[]{str, ResourceStringDecoder.decode(new byte[]{})});
					break;
				case 27:
					str2 = StringHelper.concat(new String[]{str, ResourceStringDecoder.decode(new byte[]{})});
					break;
				case 28:
					str2 = StringHelper.concat(new String[]{str, ResourceStringDecoder.decode(new byte[]{})});
					break;
				case 29:
					str2 = ResourceStringDecoder.decode(new byte[]{});
					break;
				default:
					return null;
			}
			return str2;
		}
		return null;
	}
	
	/**
	 * Records the boundary, builds the attachment, fills in a missing name, then either unpacks an
	 * embedded message into this message or adds the attachment.
	 */
	private void addAttachment4(MimeBodyPart part, boolean isMapiBodyPart)
	{
		if (part == null)
		{
			return;
		}
		addBoundary((MimeBodyPart)part, boundaries);
		Attachment attachment3;
		// For root or MAPI-body parts the attachment is built from the content stream and the type
		// string, with a copied disposition and the header from entry 7 carried over; otherwise
		// the part is wrapped directly.
		if (isMapiBodyPart)
		{
			attachment3 = new Attachment(part.getContentStream(), part.getContentType().toString());
			if (part.getContentDisposition() != null)
			{
				attachment3.getMimePart().setContentDisposition(part.getContentDisposition().copy());
			}
		}
		else
		{
			attachment3 = new Attachment(part);
		}
		
		if (isMapiBodyPart)
		{
			String str = part.getHeaders().get_Item(ResponseCodeTable.nameOf(7));
			if (StringHelper.isNullOrEmpty(attachment3.getName()))
			{
				ContentDisposition disposition = part.getContentDisposition();
				if (disposition != null && !(StringHelper.isNullOrEmpty(disposition.getFileName())))
				{
					attachment3.setName(disposition.getFileName());
				}
			}
			if (!(StringHelper.isNullOrEmpty(str)))
			{
				attachment3.getHeaders().set_Item(ResponseCodeTable.nameOf(7), str);
			}
		}
		
		// Naming happens only for nameless parts that are not inline with a content id. For one
		// media type, the name is the header from entry 30 found inside the embedded content; the
		// stream is rewound before and after, and parse errors are ignored. Otherwise the
		// disposition parameter is decoded, with contentTypeOf as the fallback.
		if (StringHelper.isNullOrEmpty(attachment3.getName()) && !isInlineContentPart(part))
		{
			if (part.getContentType() != null && ResourceStringDecoder.decode(new byte[]{}).equals(part.getContentType().getMediaType()))
			{
				if (part.getContentStream() != null && part.getContentStream().getLength() > 0L)
				{
					part.rewind();
					EncodedString encodedName = null;
					try
					{
						MimeEntityParser reader = new MimeEntityParser(part.getContentStream());
						HeaderCollection headers = reader.readHeaders();
						part.rewind();
						encodedName = IntegerFormatter.tryCast(headers.getFirstValue(ResponseCodeTable.nameOf(30)), EncodedString.class);
					}
					catch (RuntimeException ex)
					{
					}
					if (!(encodedName == null))
					{
						if (!(StringHelper.isNullOrEmpty(encodedName.getText())))
						{
							attachment3.setRawName(encodedName.getText());
						}
					}
				}
			}
			else
			{
				String str2 = getFileNameFromDisposition(part.getContentDisposition());
				if (str2 == null)
				{
					str2 = contentTypeOf(part);
				}
				attachment3.setName(str2);
			}
		}
		
		// An embedded message with content, when TNEF is not preserved, is loaded into this
		// message and kept as tnefData instead of being attached. Unlike parseEmbeddedMessage,
		// this path does not set modified.
		if (MsgStorage.isEmbeddedMessage(part) && !this.isPreserveTnef() && part.getContentStream() != null && part.getContentStream().getLength() > 0L)
		{
			MsgStorage tnef = new MsgStorage(attachment3);
			loadMapiAttachment(tnef);
			tnefData = tnef;
		}
		else
		{
			getAttachments().addItem(attachment3);
		}
	}
	/**
	 * Counts as inline only when the disposition type equals DispositionTypeNames.INLINE exactly
	 * and a content id is present.
	 */
	private boolean isInlineContentPart(MimeBodyPart part)
	{
		ContentDisposition disposition = part.getContentDisposition();
		if (disposition != null && StringHelper.equals(DispositionTypeNames.INLINE, disposition.getDispositionType()))
		{
			return !(StringHelper.isNullOrEmpty(part.getContentId()));
		}
		return false;
	}
	/**
	 * The parameter is split on apostrophes: the first piece names the charset and the last is the
	 * encoded value decoded with it, so charset''name gives three pieces. If the charset lookup
	 * throws, getOwner() is used. A value without apostrophes is a single piece, used both as the
	 * charset name and as the value.
	 */
	private String getFileNameFromDisposition(ContentDisposition disposition)
	{
		String str = null;
		if (disposition != null && disposition.getParameters().containsKey(ResourceStringDecoder.decode(new byte[]{})))
		{
			String[] sourceArray = StringHelper.split(disposition.getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{})), '\'');
			CodePage encoding;
			
			try
			{
				encoding = CodePages.getEncodingByName(sourceArray[0]);
			}
			catch (RuntimeException localException)
			{
				encoding = getOwner();
			}
			str = FieldNameHelper.decode(sourceArray[sourceArray.length - 1], encoding);
		}
		return str;
	}
	/**
	 * Two message classes re-import the converted message as EML, restore the outer headers and
	 * refill the attachments from the TNEF container. A third class re-imports too, but puts the
	 * inner ContentType into the outer headers. Every other class copies attachments, RTF and body
	 * text out of the TNEF data into this message.
	 */
	private void loadMapiAttachment(MsgStorage tnef)
	{
		if (tnef == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		String messageClass = tnef.getMessageClass();
		MapiMessage msg = tnef.toMapiMessage();
		if (!ResourceStringDecoder.decode(new byte[]{}).equals(messageClass) && !ResourceStringDecoder.decode(new byte[]{}).equals(messageClass))
		{
			if (ResourceStringDecoder.decode(new byte[]{}).equals(messageClass))
			{
				// importFromStream resets the collections and headers, so the outer header
				// collection is kept in a local first and restored afterwards, with the inner
				// ContentType put into it.
				MailMessage msg2 = ProviderRegistry.getInstance().getProvider(msg.getMessageClass()).convert(msg);
				HeaderCollection headers = this.getHeaders();
				MemoryStream out4 = new MemoryStream();
				try
				{
					msg2.saveAsEml(out4);
					out4.setPosition(0L);
					this.importFromStream(out4);
				}
				finally
				{
					if (out4 != null)
					{
						out4.dispose();
					}
				}
				
				ContentType contentType = IntegerFormatter.tryCast(this.headers.getHeaders().getFirstValue(ResponseCodeTable.nameOf(8)), ContentType.class);
				headers.putValues(ResponseCodeTable.nameOf(8), contentType);
				this.headers.setHeaders(headers);
			}
			else
			{
				// Attachments are filled first so the body text can be matched against their names
				// and content ids below.
				byte[] bodyRtfCompressed = tnef.getRtfBody();
				tnef.fillAttachments(getAttachments(), userInitialized);
				// The RTF view is added only when compressed RTF exists and the message reports
				// body type 2.
				if (bodyRtfCompressed != null && msg.getBodyType() == 2)
				{
					AlternateView rtfAlternateView = new AlternateView(new MemoryStream(bodyRtfCompressed), ResourceStringDecoder.decode(new byte[]{}));
					getAlternateViews().addItem(rtfAlternateView);
				}
				int[] codePageOut = new int[]{ 0 };
				byte[] bytes = tnef.getBodyBytes(codePageOut);
				int codePage = codePageOut[0];
				CodePage encoding;
				// A code page of 0, or one that CodePages cannot resolve, falls back to
				// CodePage.defaultCodePage().
				encoding = CodePage.defaultCodePage();
				if (codePage != 0)
				{
					try
					{
						encoding = CodePages.getEncodingByCodePage(codePage);
					}
					catch (RuntimeException e1)
					{
						encoding = CodePage.defaultCodePage();
					}
				}
				// Without body bytes, the compressed RTF is decoded through BodyEncoder with the
				// chosen encoding and turned back into bytes.
				if (bytes == null && bodyRtfCompressed != null)
				{
					bytes = encoding.decode(BodyEncoder.decodeStreamWith(new MemoryStream(bodyRtfCompressed), encoding));
				}
				if (bytes != null)
				{
					htmlBody = encoding.encode(bytes);
					if (!(StringHelper.isNullOrEmpty(htmlBody)))
					{
						List linkedItemList = new List();
						if (getAttachments().size() > 0)
						{
							// Iterates over a snapshot array because matching attachments are
							// removed from the live collection inside the loop.
							Attachment[] attArray = new Attachment[getAttachments().size()];
							getAttachments().copyToTArray(attArray, 0);
							for (Attachment att : attArray)
							{
								boolean isFoundLabel = false;
								
								String label;
								// An attachment referenced by content id, or by a name-based label
								// that is then rewritten to the content id, becomes a linked
								// resource of the HTML view with the same bytes, type and
								// disposition.
								label = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{att.getName()});
								if (htmlBody.contains(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{att.getContentId()})))
								{
									isFoundLabel = true;
								}
								else if (StringHelper.contains(htmlBody, label))
								{
									isFoundLabel = true;
									htmlBody = htmlBody.replace(label, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{att.getContentId()}));
								}
								
								if (isFoundLabel)
								{
									LinkedResource itm = new LinkedResource(new MemoryStream(((MemoryStream)att.getStream()).toArray()));
									itm.setContentId(att.getContentId());
									itm.setContentType(att.getContentType());
									itm.getMimePart().setContentDisposition(att.getMimePart().getContentDisposition());
									linkedItemList.addItem(itm);
									getAttachments().removeItem(att);
								}
								
								// On each pass the first remaining occurrence of one marker is
								// also rewritten to point at this attachment's content id. If
								// detectFormatCode recognizes the bytes, the attachment moves to
								// the linked resources as well.
								if (StringHelper.contains(htmlBody, ResourceStringDecoder.decode(new byte[]{})))
								{
									htmlBody = MapiPropertyWriter.replaceFirstOccurrence(htmlBody, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}) + att.getContentId());
									byte[] attBts = ((MemoryStream)att.getStream()).toArray();
									if (MapiPropertyWriter.detectFormatCode(attBts) != -1)
									{
										LinkedResource itm = new LinkedResource(new MemoryStream(attBts));
										itm.setContentId(att.getContentId());
										itm.setContentType(att.getContentType());
										itm.getMimePart().setContentDisposition(att.getMimePart().getContentDisposition());
										linkedItemList.addItem(itm);
										getAttachments().removeItem(att);
									}
								}
							}
						}
						
						ContentType type;
						// The HTML view declares the encoding's name in its ContentType and
						// receives every collected linked resource.
						type = new ContentType(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{encoding.getName()}));
						AlternateView view;
						view = AlternateView.createAlternateViewFromString(htmlBody, type);
						
						
						for (LinkedResource item : (List<LinkedResource>)linkedItemList)
						{
							view.getLinkedResources().addItem(item);
						}
						
						getAlternateViews().addItem(view);
					}
				}
			}
		}
		else
		{
			// These two classes re-import the converted message, restore the outer headers as they
			// were, then replace the attachments with those filled from the TNEF container.
			MailMessage msg2 = ProviderRegistry.getInstance().getProvider(msg.getMessageClass()).convert(msg);
			HeaderCollection headers = this.getHeaders();
			MemoryStream out5 = new MemoryStream();
			try
			{
				msg2.saveAsEml(out5);
				out5.setPosition(0L);
				this.importFromStream(out5);
			}
			finally
			{
				if (out5 != null)
				{
					out5.dispose();
				}
			}
			this.headers.setHeaders(headers);
			
			this.getAttachments().clear();
			tnef.fillAttachments(this.getAttachments(), false);
		}
	}
	/**
	 * For URL links ending with one suffix, every occurrence of str in the HTML becomes a prefixed
	 * content id. For other links, when the HTML does not already contain the prefixed str, the
	 * resource takes str as its content id and str is replaced by that form. The link parameter
	 * holds the HTML text being rewritten.
	 */
	private String replaceContentIdReference(String link, LinkedResource linkedRes, String str)
	{
		if (linkedRes.getLinkValue() != null)
		{
			if (linkedRes.getLinkValue().getUrl())
			{
				if (StringHelper.endsWith(linkedRes.getLinkValue().getValue(), ResourceStringDecoder.decode(new byte[]{})) && !StringHelper.isNullOrEmpty(link))
				{
					link = StringHelper.replace(link, str, StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), linkedRes.getContentId()}));
				}
			}
			else if (!StringHelper.isNullOrEmpty(link) && !StringHelper.contains(link, StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), str})))
			{
				linkedRes.setContentId(str);
				link = StringHelper.replace(link, str, StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), linkedRes.getContentId()}));
			}
		}
		return link;
	}
	/**
	 * Inserts at position 0, so the boundaries recorded last by this overload come first in the
	 * list.
	 */
	private void addBoundary(MimeBodyPart part, List<String> boundaryStrings)
	{
		if (part == null || part.getContentType() == null)
		{
			return;
		}
		if (part.getContentType().getBoundary() != null)
		{
			if (!(boundaryStrings.containsItem(part.getContentType().getBoundary())))
			{
				boundaryStrings.insertItem(0, part.getContentType().getBoundary());
			}
		}
	}
	// S/MIME data: application/pkcs7-mime or application/x-pkcs7-mime (RFC 8551)
	private boolean hasSmimeContent()
	{
		return isMediaType("pkcs7-mime");
	}

	private boolean isMediaType(String mediaType)
	{
		// A substring match ignoring case, so "application/x-pkcs7-mime" matches "pkcs7-mime".
		ContentType ct = (ContentType)headers.getHeaders().getFirstValue(ResourceStringDecoder.decode(new byte[]{}));
		return ct != null && ct.getMediaType() != null && StringHelper.indexOfIgnoreCase(ct.getMediaType(), mediaType, (short) 5) >= 0;
	}
    private static final String RESOURCE_TEXT = ResourceStringDecoder.decode(new byte[]{});
    private static final byte[] RESOURCE_BYTES = {};
    /**
     * Body view built by prepareMimeContent for some layouts; it is disposed and rebuilt on every
     * call.
     */
    private AlternateView bodyView;

    /**
     * Returns one parameter of the top ContentType, or null when the header or the parameter is
     * missing.
     */
    private String getContentTypeParameter()
    {
        ContentType contentType = (ContentType)this.headers.getHeaders().getFirstValue(ResourceStringDecoder.decode(new byte[]{}));
        if (contentType != null && contentType.getParameters().containsKey(ResourceStringDecoder.decode(new byte[]{})))
        {
            return contentType.getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        }
        else
        {
            return null;
        }
    }

    // Builds the MIME tree of the message from its views, linked resources and attachments;
    // returns the list filled by addBoundary.
    private List<String> prepareMimeContent()
    {
        List<String> boundaryList = new List<String>();
        // With no attachments left, a disposition header of a certain type is removed together
        // with one more header.
        if (this.getAttachments().size() == 0 && this.getHeaders().contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            ContentDisposition disposition = new ContentDisposition(this.getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{})));
            if (ResourceStringDecoder.decode(new byte[]{}).equals(disposition.getDispositionType()))
            {
                this.getHeaders().remove(ResourceStringDecoder.decode(new byte[]{}));
                this.getHeaders().remove(ResourceStringDecoder.decode(new byte[]{}));
            }
        }
        // Signed messages hand the stored boundaries to MultipartEntity as a queue, in list order,
        // so the new containers reuse them; otherwise MultipartEntity.reset is called.
        if (this.signed)
        {
            MultipartEntity.setBoundaryPool(new Queue<String>(this.boundaries));
        }
        else
        {
            MultipartEntity.reset();
        }
        // The body view from a previous save is disposed before a new one may be built.
        if (this.bodyView != null)
        {
            this.bodyView.dispose();
            this.bodyView = null;
        }
        ContentType contentType = (ContentType)this.headers.getHeaders().getFirstValue(ResourceStringDecoder.decode(new byte[]{}));
        // Preserved TNEF: a single attachment with a specific name under a specific top type
        // becomes the whole body as it is.
        if (this.isPreserveTnef() && contentType != null && ResourceStringDecoder.decode(new byte[]{}).equals(contentType.getMediaType()) && this.getAttachments().size() == 1 && ResourceStringDecoder.decode(new byte[]{}).equals(this.getAttachments().get_Item(0).getName()))
        {
            this.headers.setBody(this.getAttachments().get_Item(0).getMimePart());
            return boundaryList;
        }
        // No views and no attachments: the body comes from modified TNEF data, else from text when
        // bodyHtml is false, else from HTML. Linked resources wrap it in a container, and with
        // nothing at all only a ContentType header is set.
        if (this.getAlternateViews().size() == 0 && this.getAttachments().size() == 0)
        {
            if (!this.isPreserveTnef() && this.getTnefData() != null && this.getTnefData().modified)
            {
                AlternateView tnefView = new AlternateView();
                MemoryStream stream = new MemoryStream();
                this.getTnefData().writeTo(stream);
                tnefView.setFromBytes(stream.toArray());
                this.bodyView = tnefView;
            }
            else if (this.textBody != null && !this.isBodyHtml())
            {
                this.bodyView = AlternateView.createAlternateView(this.textBody, this.bodyEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (this.htmlBody != null)
            {
                this.bodyView = AlternateView.createAlternateView(this.htmlBody, this.bodyEncoding, MediaTypeNames.Text.HTML);
            }
            if (this.linkedResources.size() > 0)
            {
                if (this.bodyView == null)
                {
                    // Resources without a body go into a kind-0 container; with a body, a kind-3
                    // container holds the body first and then the resources.
                    MultipartEntity container = new MultipartEntity(0);
                    this.addBoundary(container, boundaryList);
                    for (LinkedResource resource : this.linkedResources)
                    {
                        if (resource != null)
                        {
                            resource.resetPart();
                            container.getParts().addItem(resource.getMimePart());
                        }
                    }
                    this.headers.setBody(container);
                }
                else
                {
                    MultipartEntity container = new MultipartEntity(3);
                    this.addBoundary(container, boundaryList);
                    container.getParts().addItem(this.bodyView.getMimePart());
                    for (LinkedResource resource : this.linkedResources)
                    {
                        resource.resetPart();
                        container.getParts().addItem(resource.getMimePart());
                    }
                    this.headers.setBody(container);
                }
            }
            else if (this.bodyView != null)
            {
                this.headers.setBody(this.bodyView.getMimePart());
            }
            else
            {
                this.headers.getHeaders().putValues(ResponseCodeTable.nameOf(8), new ContentType(ResourceStringDecoder.decode(new byte[]{})));
            }
        }
        else if (this.getAlternateViews().size() == 0 && this.getAttachments().size() > 0)
        {
            // Attachments but no views: when the top type and a header value match, the first
            // attachment of two media types becomes the body as it is.
            String headerValue = this.headers.getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{}));
            if (contentType != null && headerValue != null && (StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 4) != -1 || StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 4) != -1) && StringHelper.indexOf(headerValue, ResourceStringDecoder.decode(new byte[]{}), (short) 4) != -1)
            {
                for (Attachment attachment : this.getAttachments())
                {
                    if (attachment != null && (ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getContentType().getMediaType()) || ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getContentType().getMediaType())))
                    {
                        this.headers.setBody(attachment.getMimePart());
                        return boundaryList;
                    }
                }
            }
            // Otherwise a kind-0 container holds the body (text, HTML or an empty view), wrapped
            // together with any linked resources, followed by each attachment after resetPart.
            MultipartEntity container = new MultipartEntity(0);
            this.addBoundary(container, boundaryList);
            if (this.textBody != null && !this.isBodyHtml())
            {
                this.bodyView = AlternateView.createAlternateView(this.textBody, this.bodyEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (this.htmlBody != null)
            {
                this.bodyView = AlternateView.createAlternateView(this.htmlBody, this.bodyEncoding, MediaTypeNames.Text.HTML);
            }
            else
            {
                this.bodyView = AlternateView.createAlternateViewFromString(StringHelper.EMPTY);
            }
            if (this.linkedResources.size() > 0)
            {
                MultipartEntity resourcesPart = new MultipartEntity(3);
                resourcesPart.getParts().addItem(this.bodyView.getMimePart());
                this.addBoundary(resourcesPart, boundaryList);
                for (LinkedResource resource : this.linkedResources)
                {
                    resource.resetPart();
                    resourcesPart.getParts().addItem(resource.getMimePart());
                }
                container.getParts().addItem(resourcesPart);
            }
            else
            {
                container.getParts().addItem(this.bodyView.getMimePart());
            }
            for (Attachment attachment : this.getAttachments())
            {
                if (attachment != null)
                {
                    attachment.resetPart();
                    container.getParts().addItem(attachment.getMimePart());
                }
            }
            this.headers.setBody(container);
        }
        else if (contentType != null && StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 4) == 0 || this.getAlternateViews().size() != 1 || this.getAlternateViews().get_Item(0).getLinkedResources().size() != 0 || this.getAttachments().size() != 0 || this.getLinkedResources().size() != 0 || !this.hasAlternateView(MediaTypeNames.Text.PLAIN) && !this.hasAlternateView(MediaTypeNames.Text.HTML) && !StringHelper.matches(this.getAlternateViews().get_Item(0).getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})))
        {
            // Reached when there is more than one view, a view with resources, attachments,
            // top-level resources, a top type with a certain prefix, or a single view that is
            // neither text nor HTML and fails a pattern. A single plain text or HTML view falls to
            // the final else and is used as the body directly.
            MultipartEntity outerPart = null;
            Object reserved = null;
            MultipartEntity bodyPart;
            // One top type without a certain parameter value removes the related view and groups
            // the views under kind 3; otherwise kind 1.
            if (this.isMediaType(ResourceStringDecoder.decode(new byte[]{})) && !ResourceStringDecoder.decode(new byte[]{}).equals(this.getContentTypeParameter()))
            {
                this.removeRelatedView();
                bodyPart = new MultipartEntity(3);
            }
            else
            {
                bodyPart = new MultipartEntity(1);
            }
            this.addBoundary(bodyPart, boundaryList);
            for (AlternateView view : this.getAlternateViews())
            {
                if (view == null)
                    continue;

                view.resetPart();
                if (view.getLinkedResources().size() > 0)
                {
                    MultipartEntity viewPart = new MultipartEntity(3);
                    this.addBoundary(viewPart, boundaryList);
                    // The two containers exchange boundary strings after the view container's
                    // boundary has been recorded.
                    String boundary = bodyPart.getContentType().getBoundary();
                    bodyPart.getContentType().setBoundary(viewPart.getContentType().getBoundary());
                    viewPart.getContentType().setBoundary(boundary);
                    viewPart.setContentLocation(view.getMimePart().getContentLocation());
                    viewPart.getParts().addItem(view.getMimePart());
                    for (LinkedResource resource : view.getLinkedResources())
                    {
                        resource.resetPart();
                        viewPart.getParts().addItem(resource.getMimePart());
                    }
                    bodyPart.getParts().addItem(viewPart);
                }
                else
                {
                    bodyPart.getParts().addItem(view.getMimePart());
                }
            }
            if (this.linkedResources.size() > 0)
            {
                // If the container's type contains a certain string, the top-level resources join
                // it directly. Otherwise a new kind-3 container holds the views, or the only view
                // alone, followed by the resources.
                if (StringHelper.indexOf(bodyPart.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) >= 0)
                {
                    for (LinkedResource resource : this.linkedResources)
                    {
                        resource.resetPart();
                        bodyPart.getParts().addItem(resource.getMimePart());
                    }
                }
                else
                {
                    MultipartEntity resourcesPart = new MultipartEntity(3);
                    this.addBoundary(resourcesPart, boundaryList);
                    if (bodyPart.getParts().size() == 1)
                    {
                        resourcesPart.getParts().addItem(bodyPart.getParts().get_Item(0));
                    }
                    else
                    {
                        resourcesPart.getParts().addItem(bodyPart);
                    }
                    for (LinkedResource resource : this.linkedResources)
                    {
                        resource.resetPart();
                        resourcesPart.getParts().addItem(resource.getMimePart());
                    }
                    bodyPart = resourcesPart;
                }
            }
            // With no attachments and not one particular top type, a single part is unwrapped only
            // when there is no text body, htmlBody is empty, and either bodyHtml is false or
            // textBody is the empty string; otherwise the container itself is the body.
            if (this.getAttachments().size() <= 0 && !this.isMediaType(ResourceStringDecoder.decode(new byte[]{})))
            {
                if (bodyPart.getParts().size() == 1 && StringHelper.isNullOrEmpty(this.textBody))
                {
                    if (this.bodyHtml && !StringHelper.equals(this.textBody, StringHelper.EMPTY))
                    {
                        this.headers.setBody(bodyPart);
                    }
                    else if (!StringHelper.isNullOrEmpty(this.htmlBody))
                    {
                        this.headers.setBody(bodyPart);
                    }
                    else
                    {
                        this.headers.setBody((EncodingConverter)bodyPart.getParts().get_Item(0));
                    }
                }
                else
                {
                    this.headers.setBody(bodyPart);
                }
            }
            else
            {
                // With attachments, the outer container is chosen by the top type. One layout
                // builds an envelope that copies the top ContentType under a fresh boundary; a
                // single attachment of two media types then joins it directly and the method
                // returns.
                MimeBodyPart deferredPart = null;
                if (this.isMediaType(ResourceStringDecoder.decode(new byte[]{})) && this.isMediaType(ResourceStringDecoder.decode(new byte[]{})))
                {
                    outerPart = new MultipartEntity(4);
                    String boundary = outerPart.getContentType().getBoundary();
                    outerPart.setContentType(new ContentType(ResourceStringDecoder.decode(new byte[]{})));
                    outerPart.getContentType().setBoundary(boundary);
                }
                else if (contentType == null || StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) == -1)
                {
                    outerPart = new MultipartEntity(0, false);
                    this.addBoundary(outerPart, boundaryList);
                }
                MultipartEntity envelopePart = null;
                if (this.isMediaType(ResourceStringDecoder.decode(new byte[]{})))
                {
                    envelopePart = new MultipartEntity(0, false);
                    String envelopeBoundary = envelopePart.getContentType().getBoundary();
                    envelopePart.setContentType(contentType.copy());
                    envelopePart.getContentType().setBoundary(envelopeBoundary);
                    if (this.getAttachments().size() == 1)
                    {
                        envelopePart.getParts().addItem(bodyPart.getParts().size() == 1 ? (EncodingConverter)bodyPart.getParts().get_Item(0) : bodyPart);
                        if (StringHelper.equals(this.getAttachments().get_Item(0).getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})) || StringHelper.equals(this.getAttachments().get_Item(0).getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})))
                        {
                            this.getAttachments().get_Item(0).resetPart();
                            envelopePart.getParts().addItem(this.getAttachments().get_Item(0).getMimePart());
                        }
                        this.headers.setBody(envelopePart);
                        return boundaryList;
                    }
                }
                if (this.isMediaType(ResourceStringDecoder.decode(new byte[]{})))
                {
                    outerPart = bodyPart;
                }
                else
                {
                    // A views container with one part is added unwrapped.
                    outerPart.getParts().addItem(bodyPart.getParts().size() == 1 ? (EncodingConverter)bodyPart.getParts().get_Item(0) : bodyPart);
                }
                for (Attachment attachment : this.getAttachments())
                {
                    if (attachment == null)
                        continue;

                    // Attachments of two media types are held back and added last, either after
                    // the regular attachments or next to the outer container inside the envelope.
                    if (!StringHelper.equals(attachment.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})) && !StringHelper.equals(attachment.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})))
                    {
                        attachment.resetPart();
                        // One media type of attachment is forced to transfer encoding 3 unless
                        // hasChanges is set.
                        if (ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getMimePart().getContentType().getMediaType()) && !this.hasChanges)
                        {
                            attachment.getMimePart().setTransferEncoding(3);
                        }
                        outerPart.getParts().addItem(attachment.getMimePart());
                    }
                    else
                    {
                        deferredPart = attachment.getMimePart();
                    }
                }
                if (envelopePart != null && deferredPart != null)
                {
                    envelopePart.getParts().addItem(outerPart);
                    envelopePart.getParts().addItem(deferredPart);
                    this.headers.setBody(envelopePart);
                }
                else
                {
                    if (deferredPart != null)
                    {
                        outerPart.getParts().addItem(deferredPart);
                    }
                    this.headers.setBody(outerPart);
                }
            }
        }
        else
        {
            this.headers.setBody(this.getAlternateViews().get_Item(0).getMimePart());
        }
        return boundaryList;
    }

    /**
     * Does nothing for a text body, where getBodyType is 0; otherwise removes the first view whose
     * type contains a certain string.
     */
    private void removeRelatedView()
    {
        if (this.getBodyType() == 0)
        {
            return;
        }
        for (int i = 0; i < this.getAlternateViews().size(); i++)
        {
            ContentType contentType = this.getAlternateViews().get_Item(i).getContentType();
            if (contentType != null && StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) >= 0)
            {
                this.getAlternateViews().removeAt(i);
                break;
            }
        }
    }

    // Writes the MIME content of the message; the first slot receives the list from prepareMimeContent.
    byte[] saveToBytes(Object[] boundaryListHolder)
    {
        // Builds the MIME tree, then writes the headers and body into memory with MimeHeaderWriter
        // and returns the bytes.
        boundaryListHolder[0] = this.prepareMimeContent();
        MemoryStream stream = new MemoryStream();
        try
        {
            MimeHeaderWriter writer = new MimeHeaderWriter(stream);
            this.headers.writeTo(writer);
            writer.flushBuffer();
            return stream.toArray();
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    /**
     * Matches by media type ignoring case; only the first match is replaced, and its linked
     * resources are moved onto the new view before set_Item.
     */
    private void setAlternateView(String mediaType, AlternateView entity)
    {
        for (int i = 0; i < this.alternateViews.size(); i++)
        {
            if (StringHelper.compare(this.alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                if (this.alternateViews.get_Item(i).getLinkedResources() != null)
                {
                    for (LinkedResource resource : this.alternateViews.get_Item(i).getLinkedResources())
                    {
                        entity.getLinkedResources().addItem(resource);
                    }
                }
                this.alternateViews.set_Item(i, entity);
                return;
            }
        }
        this.alternateViews.addItem(entity);
    }

    private boolean hasAlternateView(String mediaType)
    {
        for (int i = 0; i < this.alternateViews.size(); i++)
        {
            if (StringHelper.compare(this.alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorts the parts of an IMAP fetch response. The first slot receives the first eligible plain
     * part and the second slot the first eligible HTML part; everything else becomes a
     * metadata-only attachment, view or linked resource.
     */
    final void processPart(ImapFetchResponse part, PartInfo[] mainBodyPart, PartInfo[] attachedFilePart)
    {
        String mediaType = part.getContentType().getMediaType();
        switch (MEDIA_TYPE_SWITCH.getIndex(mediaType))
        {
            case 14:
                this.distributeParts(part, mainBodyPart, attachedFilePart);
                break;
            case 16:
                this.collectRelatedParts(part, mainBodyPart, attachedFilePart);
                break;
            default:
                this.processChildParts(part, mainBodyPart, attachedFilePart);
                break;
        }
    }

    private void processChildParts(ImapFetchResponse part, PartInfo[] mainBodyPart, PartInfo[] attachedFilePart)
    {
        // Only the first child is classified. Every later child becomes an attachment, and a later
        // child that is itself a response contributes its own parts as attachments, one level
        // deep.
        if (part.getParts().size() < 1)
        {
            return;
        }
        String mediaType = ((PartInfo)part.getParts().get_Item(0)).getContentType().getMediaType();
        switch (MEDIA_TYPE_SWITCH.getIndex(mediaType))
        {
            case 14:
                this.distributeParts((ImapFetchResponse)part.getParts().get_Item(0), mainBodyPart, attachedFilePart);
                break;
            case 16:
                this.collectRelatedParts((ImapFetchResponse)part.getParts().get_Item(0), mainBodyPart, attachedFilePart);
                break;
            case 19:
                // The first HTML child without a certain disposition fills the second slot;
                // otherwise it becomes an attachment.
                if (attachedFilePart[0] == null && (((PartInfo)part.getParts().get_Item(0)).getContentDisposition() == null || !StringHelper.equalsWith(((PartInfo)part.getParts().get_Item(0)).getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                {
                    attachedFilePart[0] = (PartInfo)part.getParts().get_Item(0);
                }
                else
                {
                    this.addAttachment3((PartInfo)part.getParts().get_Item(0));
                }
                break;
            default:
                if (StringHelper.startsWith(mediaType, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                {
                    if (mainBodyPart[0] == null && (((PartInfo)part.getParts().get_Item(0)).getContentDisposition() == null || !StringHelper.equalsWith(((PartInfo)part.getParts().get_Item(0)).getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                    {
                        mainBodyPart[0] = (PartInfo)part.getParts().get_Item(0);
                    }
                    else
                    {
                        this.addAttachment3((PartInfo)part.getParts().get_Item(0));
                    }
                }
                else
                {
                    this.addAttachment3((PartInfo)part.getParts().get_Item(0));
                }
                break;
        }
        for (int i = 1; i < part.getParts().size(); i++)
        {
            ImapFetchResponse childPart = TypeCast.as(part.getParts().get_Item(i), ImapFetchResponse.class);
            if (childPart != null)
            {
                Iterator iterator = childPart.getParts().iterator();
                while (iterator.hasNext())
                {
                    this.addAttachment3((PartInfo)iterator.next());
                }
            }
            else
            {
                this.addAttachment3((PartInfo)part.getParts().get_Item(i));
            }
        }
    }
    private static final String AUXILIARY_TEXT = ResourceStringDecoder.decode(new byte[]{});
    private static final String RESERVED_TEXT = ResourceStringDecoder.decode(new byte[]{});

    private boolean optionFlag;
    
    /**
     * Walks an alternatives group. Nested groups go through processChildParts, and a related group
     * becomes a view whose resources addAlternateViewParts collects. The first eligible text and
     * HTML parts fill the slots, and any other part becomes an empty view carrying only its type,
     * id and transfer encoding. The case numbers are positions in headerNames.
     */
    private void distributeParts(ImapFetchResponse parent, PartInfo[] plain, PartInfo[] html) {
        for (PartInfo mp : parent.getParts()) {
            String mt = mp.getContentType().getMediaType();
            switch (headerNames.lookup(mt)) {
                case 15:
                    processChildParts((ImapFetchResponse) mp, plain, html);
                    break;
                case 16:
                    AlternateView av = new AlternateView();
                    av.setContentType(mp.getContentType());
                    av.setContentId(mp.getDescription());
                    av.setTransferEncoding(mp.getTransferKind());
                    this.addAlternateViewParts((ImapFetchResponse) mp, av, plain, html);
                    getAlternateViews().addItem(av);
                    break;
                case 18:
                    if (plain[0] == null && (mp.getContentDisposition() == null
                            || !StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                        plain[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                case 19:
                    if (html[0] == null && (mp.getContentDisposition() == null
                            || !StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                        html[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                default:
                    av = new AlternateView();
                    av.setContentType(mp.getContentType());
                    av.setContentId(mp.getDescription());
                    av.setTransferEncoding(mp.getTransferKind());
                    getAlternateViews().addItem(av);
                    break;
            }
        }
    }
    
    // first plain and html parts go to the arguments, the rest become attachments or linked resources of the view
    private void addAlternateViewParts(ImapFetchResponse parent, AlternateView av, PartInfo[] plain, PartInfo[] html) {
        for (PartInfo mp : parent.getParts()) {
            String mt = mp.getContentType().getMediaType();
            switch (headerNames.lookup(mt)) {
                case 18:
                    if (plain[0] == null)
                        plain[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                case 19:
                    if (html[0] == null)
                        html[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                default:
                    addLinkedResource(mp, av.getLinkedResources());
                    break;
            }
        }
    }
    
    /**
     * Creates a metadata-only resource: the part's description is used as the content id, and no
     * content is loaded.
     */
    private void addLinkedResource(PartInfo mp, LinkedResourceCollection coll) {
        LinkedResource al = new LinkedResource();
        al.setContentId(mp.getDescription());
        al.setContentType(mp.getContentType());
        al.setTransferEncoding(mp.getTransferKind());
        coll.addItem(al);
    }
    
    /**
     * Metadata-only attachment carrying the type, disposition and transfer encoding; the part's
     * name is used when these give no name.
     */
    private void addAttachment3(PartInfo mp) {
        Attachment ma = new Attachment();
        ma.setContentType(mp.getContentType());
        ma.getMimePart().setContentDisposition(mp.getContentDisposition());
        
        ma.setTransferEncoding(mp.getTransferKind());
        if (StringHelper.isNullOrEmpty(ma.getName())) {
            ma.setName(mp.getName());
        }
        
        getAttachments().addItem(ma);
    }
    
    /**
     * In a related group, other parts become attachments when they have no disposition and a
     * certain type prefix, or a disposition of a certain type; the rest become message-level
     * linked resources.
     */
    private void collectRelatedParts(ImapFetchResponse parent, PartInfo[] plain, PartInfo[] html) {
        for (PartInfo mp : parent.getParts()) {
            String mt = mp.getContentType().getMediaType();
            switch (headerNames.lookup(mt)) {
                case 14:
                    distributeParts((ImapFetchResponse) mp, plain, html);
                    break;
                case 18:
                    if (plain[0] == null && (mp.getContentDisposition() == null
                            || !StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                        plain[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                case 19:
                    if (html[0] == null && (mp.getContentDisposition() == null
                            || !StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                        html[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                default:
                    if (mp.getContentDisposition() == null && StringHelper.startsWith(mt, ResourceStringDecoder.decode(new byte[]{})) || mp.getContentDisposition() != null && StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        this.addAttachment3(mp);
                    else
                        addLinkedResource(mp, getLinkedResources());
                    break;
            }
        }
    }

    /**
     * Works on a deep clone, so the message itself is untouched. Steps: strip inline image
     * references if asked; make the HTML declare a charset, or build HTML from the text body; add
     * a header block or CSS; drop non-inline attachments unless bit 2 is set; force transfer
     * encoding 3 under bit 8; reduce the headers to one kept value plus one fixed header.
     */
    private MailMessage prepareForMht(MhtSaveOptions options) {
        int ops = options.getMhtFormatOptions();
        MailMessage clon = deepClone();
        
        if (options.getSkipInlineImages()) {
            String xp = ResourceStringDecoder.decode(new byte[]{});
            com.aspose.email.internal.regex.StringFormatter formatter = new com.aspose.email.internal.regex.StringFormatter(xp);
            com.aspose.email.internal.regex.MatchList matches = formatter.findMatches(clon.getHtmlBody());
            if (matches.getCount() > 0) {
                com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator(clon.getHtmlBody());
                
                Iterator iterator = matches.iterator();
                while (iterator.hasNext()) {
                    // Group 1 of each match is removed wherever it occurs in the HTML.
                    String s = ((com.aspose.email.internal.regex.MatchItem) iterator.next()).getGroups().get(1).getValue();
                    if (s != null && !StringHelper.stringEquals(s, StringHelper.EMPTY))
                        sb.replace(s, StringHelper.EMPTY);
                }
                
                clon.setHtmlBody(sb.toString());
            }
        }
        
        // apply charset to the HTML body, or build the HTML body from the text
        if (!StringHelper.isNullOrEmpty(clon.htmlBody)) {
            clon.htmlBody = StringHelper.replace(clon.htmlBody, ResourceStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
            // When the HTML lacks a charset marker, the text from a certain tag onward is prefixed
            // with a formatted header naming clon.charset, and anything before that tag is
            // dropped. A tag at index 0, or no tag, leaves the HTML unchanged.
            if (StringHelper.indexOf(clon.htmlBody, ResourceStringDecoder.decode(new byte[]{}), CodePages.getIgnoreCaseComparison()) == -1) {
                int bpos = StringHelper.indexOf(clon.htmlBody, ResourceStringDecoder.decode(new byte[]{}), CodePages.getIgnoreCaseComparison());
                if (bpos > 0) {
                    com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator(1024);
                    sb.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[] { clon.charset.getName() });
                    sb.append(StringHelper.substring(clon.htmlBody, bpos, clon.htmlBody.length() - bpos));
                    clon.setHtmlBody(sb.toString());
                }
            }
            else if (clon.getSubjectCharset() != null && clon.charset != null && ResourceStringDecoder.decode(new byte[]{}).equals(clon.charset.getLabel())) {
                String str = rewriteHtmlBody(clon.getHtmlBody(), clon.getSubjectCharset());
                if (!StringHelper.isNullOrEmpty(str))
                    clon.setHtmlBody(str);
            }
            else if (clon.charset != null) {
                String stri = rewriteHtmlBody(clon.getHtmlBody(), clon.charset);
                if (!StringHelper.isNullOrEmpty(stri))
                    clon.setHtmlBody(stri);
            }
        }
        else if (clon.subject != null) {
            // Without HTML, the text body held in the subject field is converted by BodyEncoder,
            // with the standard code page swapped for the replacement one.
            clon.setHtmlBody(clon.getOwner() != null ? BodyEncoder.decodeTextWith(clon.subject, clon.getOwner().equals(com.aspose.email.internal.text.CodePage.standardCodePage()) ? com.aspose.email.internal.text.CodePage.replacementCodePage() : clon.getOwner()) : BodyEncoder.decodeText(clon.subject));
        }
        else {
            clon.setHtmlBody(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { clon.charset.getName() }));
        }
        
        // Bit 1 formats a header block through MhtMessageFormatter2; without it, only the CSS
        // styles are inserted into the HTML.
        if ((ops & 1) == 1) {
            MhtMessageFormatter2 helper = new MhtMessageFormatter2(options);
            helper.formatMessage(clon, ops);
        }
        else {
            clon.setHtmlBody(MhtMessageFormatter2.insertIntoHtml(clon.getHtmlBody(), options.getCssStyles()));
        }
        
        if ((ops & 2) != 2) {
            // Walks backwards so that removeAt does not shift the indices still to be visited.
            for (int i = clon.getAttachments().size() - 1; i >= 0; i--)
                if (!clon.getAttachments().get_Item(i).getContentDisposition().getInline())
                    clon.getAttachments().removeAt(i);
        }
        
        if ((ops & 8) == 8) {
            for (AlternateView av : clon.getAlternateViews()) {
                av.setTransferEncoding(3);
                
                for (LinkedResource r : av.getLinkedResources()) {
                    r.setTransferEncoding(3);
                }
            }
            
            for (Attachment a : clon.getAttachments()) {
                a.setTransferEncoding(3);
            }
            
            for (LinkedResource lr : clon.getLinkedResources()) {
                lr.setTransferEncoding(3);
            }
        }
        
        // clear the headers, keeping only the one read here, then set one header
        String contentLoc = clon.getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        clon.getHeaders().clear();
        if (!StringHelper.isNullOrEmpty(contentLoc))
            clon.getHeaders().set_Item(ResourceStringDecoder.decode(new byte[]{}), contentLoc);
        
        clon.getHeaders().set_Item(ResponseCodeTable.nameOf(16), ResourceStringDecoder.decode(new byte[]{}));
        
        return clon;
    }
    
    /**
     * Finds a marker ignoring case and replaces the text between the marker's end and the next '>'
     * with the encoding name plus a quote. With the marker at 10, a marker length of 8 and '>' at
     * 30, that is the 12 characters from index 18. Every occurrence of that text is replaced. An
     * absent marker returns the empty string, which callers treat as no change.
     */
    private String rewriteHtmlBody(String body, com.aspose.email.internal.text.CodePage enc) {
        String strix = StringHelper.EMPTY;
        int ix = StringHelper.indexOf(body, ResourceStringDecoder.decode(new byte[]{}), CodePages.getIgnoreCaseComparison());
        if (ix != -1) {
            int bpos = StringHelper.indexOfFrom(body, ">", ix);
            strix = StringHelper.replace(body, StringHelper.substring(body, ix + ResourceStringDecoder.decode(new byte[]{}).length(), bpos - (ix + ResourceStringDecoder.decode(new byte[]{}).length())), StringHelper.concat(new Object[] { enc.getName(), Character.valueOf('"') }));
        }
        
        return strix;
    }
    
    /**
     * Cuts the declared value the same way as rewriteHtmlBody, strips quotes and looks it up as an
     * encoding; a failed lookup gives null.
     */
    static com.aspose.email.internal.text.CodePage parseBaseUri(String htmlBody) {
        if (StringHelper.isNullOrEmpty(htmlBody))
             return null;
        
        com.aspose.email.internal.text.CodePage res = null;
        
        int ix = StringHelper.findIndex(htmlBody, ResourceStringDecoder.decode(new byte[]{}), CodePages.getIgnoreCaseComparison());
        if (ix != -1) {
            int bpos = StringHelper.indexOfFrom(htmlBody, ">", ix);
            String pastVal = StringHelper.substring(htmlBody, ix + ResourceStringDecoder.decode(new byte[]{}).length(), bpos - (ix + ResourceStringDecoder.decode(new byte[]{}).length()));
            try {
                res = CodePages.getEncodingByName(StringHelper.replace(pastVal, "\"", StringHelper.EMPTY));
            } catch (RuntimeException e) {
            }
        }
        
        return res;
    }
    
    // the charset that an HTML body declares in its meta elements, or null
    private static CodePage getEncodingFromContent(String html) {
        HtmlCharsetDetector detector = new HtmlCharsetDetector();
        detector.setHtml(html);
        int codePage = detector.detect();
        detector.close();
        // A detected 20127 counts as no declaration and gives null.
        return codePage == 20127 ? null : CodePages.getEncodingByCodePage(codePage);
    }

    /**
     * HTML output. The declared charset is rewritten to the message charset when possible, bit 1
     * adds a header block, resources are either embedded as data or passed to a save handler for a
     * new link, a missing wrapper is added, and the text is written in the body encoding or else
     * the message charset.
     */
    private void saveHtml(Stream stream, HtmlSaveOptions opt) {
        String textBody = StringHelper.EMPTY;
        if (this.charset != null)
            textBody = rewriteHtmlBody(getHtmlBody(), this.charset);
        
        String retval = StringHelper.isNullOrEmpty(textBody) ? getHtmlBody() : textBody;
        
        if ((opt.getHtmlFormatOptions() & 1) == 1) {
            // Example: options 13 set bits 1, 4 and 8, giving a header block with the tag flag and
            // CSS styles but no received headers.
            boolean addHtTag = (opt.getHtmlFormatOptions() & 4) == 4;
            boolean addReceivedHeaders = (opt.getHtmlFormatOptions() & 2) == 2;
            boolean addCssStyles = (opt.getHtmlFormatOptions() & 8) == 8;
            boolean useDefaultTitle = (opt.getHtmlFormatOptions() & 0x10) == 16;
            boolean useExtendedAddress = (opt.getHtmlFormatOptions() & 0x20) == 32;
            boolean isEncoding7Bit = (opt.getHtmlFormatOptions() & 0x40) == 64;
            MhtMessageFormatter2 fl = new MhtMessageFormatter2();
            com.aspose.email.internal.text.StringAccumulator sb = fl.buildHeaderBlock(this, addReceivedHeaders, addCssStyles, true, addHtTag, useDefaultTitle, useExtendedAddress, isEncoding7Bit);
            if (sb.length() > 0)
                sb.append(ResourceStringDecoder.decode(new byte[]{}));
            
            if (StringHelper.isNullOrEmpty(retval) && !StringHelper.isNullOrEmpty(subject))
                retval = BodyEncoder.decodeTextWith(subject, getOwner());
            
            TextInserter sir = new TextInserter();
            sir.setContent(MhtMessageFormatter2.insertIntoHtml(retval, fl.getCssStyles()));
            
            retval = sir.insertText(sb.toString());
        }
        
        // Resources are gathered in order: message linked resources, then attachments, then the
        // resources of the first HTML view.
        List<AttachmentBase> ec = new List<AttachmentBase>();
        for (LinkedResource lr : getLinkedResources()) {
            ec.addItem(lr);
        }
        
        for (Attachment at : getAttachments()) {
            ec.addItem(at);
        }
        
        AlternateView altView = findHtmlAlternateView();
        if (altView != null) {
            for (LinkedResource lr : altView.getLinkedResources()) {
                ec.addItem(lr);
            }

        }
        
        if (opt.getEmbedResources()) {
            for (AttachmentBase ma : ec) {
                retval = MailMessage.embedResource(retval, ma);
            }
        }
        else if (opt.getSaveResourceHandler() != null) {
            for (AttachmentBase ma : ec) {
                String[] args = {null};
                // The handler writes the new link into args[0], and that value replaces the
                // content-id reference for this resource.
                opt.getSaveResourceHandler().invoke(ma, args);
                retval = MailMessage.replaceResourceReference(retval, ma, args[0]);
            }
        }
        
        if (StringHelper.isNullOrEmpty(retval) && !StringHelper.isNullOrEmpty(subject))
            retval = BodyEncoder.decodeTextWith(subject, getOwner());
        
         // The wrapper is added only when neither of two markers occurs, ignoring case.
         if (StringHelper.indexOf(retval, ResourceStringDecoder.decode(new byte[]{}), CodePages.getIgnoreCaseComparison()) < 0
                 && StringHelper.indexOf(retval, ResourceStringDecoder.decode(new byte[]{}), CodePages.getIgnoreCaseComparison()) < 0)
             retval = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { retval });
         
         // body encoding, else the message encoding
         com.aspose.email.internal.text.CodePage ecsf = getBodyCharset();
         if (ecsf == null)
             ecsf = getOwner();

         // write the result to the stream
         StreamWriter sw = new StreamWriter(stream, ecsf);
         // The writer is flushed but never closed, so the caller's stream stays open.
         sw.write(retval);
         sw.flush();
    }
    
    /**
     * Replaces the content-id reference, or the original link text when the body lacks that
     * reference, with a data prefix built from the media type followed by the encoded bytes. The
     * resource stream must be a MemoryStream for the cast.
     */
    private static String embedResource(String body, AttachmentBase ma) {
        String contentType = ma.getContentType() != null && !StringHelper.isNullOrEmpty(ma.getContentType().getMediaType()) ? ma.getContentType().getMediaType() : ResourceStringDecoder.decode(new byte[]{});
        
        String typePart = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { contentType });
        
        String icb = com.aspose.email.internal.core.NumberUtil.encodeBytes(((MemoryStream) ma.getStream()).toArray());
        
        // find related link in message body
        String oldLink = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { ma
                .getContentId() });
        if (!StringHelper.contains(body, oldLink) && ma.getPartBody() != null)
            oldLink = ma.getPartBody().getOriginalString();
        
        return StringHelper.replace(body, oldLink, StringHelper.concatStrings(new String[] { typePart, icb }));
    }
    
    private static String replaceResourceReference(String body, AttachmentBase ma, String newLink) {
        String oldLink = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { ma.getContentId() });
        return StringHelper.replace(body, oldLink, newLink);
    }
    
    /**
     Finds the html alternate view.
     */
    final AlternateView findHtmlAlternateView() {
        // Returns the first view whose media type equals the HTML type ignoring case, or null when
        // there is none.
        for (AlternateView av : getAlternateViews()) {
            if (av.getContentType() != null && !StringHelper.isNullOrEmpty(av.getContentType().getMediaType()) && StringHelper.equalsWithComparison(av.getContentType().getMediaType(), MediaTypeNames.Text.HTML, (short) 5)) {
                return av;
            }
        }
        return null;
    }
    
    /**
     * True for any view or attachment whose media type ends with a suffix, or has a specific
     * parameter value, or is one of two types named in a certain way.
     */
    private boolean hasMatchingContentType() {
        for (AttachmentBase ma : getAllAttachments()) {
            if (ma.getContentType() != null && (StringHelper.endsWith(ma.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})) || ma.getContentType().getParameters().containsKey(ResourceStringDecoder.decode(new byte[]{})) && StringHelper.equalsWithComparison(ma.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) || (ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getMediaType()) || ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getMediaType())) && (ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}))) || ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getName()) && !ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{})))))
                return true;
        }
        return false;
    }
    private MailAddress mailAddress;
    
    /**
     * Looks for a content-type parameter with a particular value in any view or attachment.
     */
    private boolean hasBoundaryParameter()
    {
        for (AttachmentBase item : getAllAttachments())
            if (item.getContentType() != null && item.getContentType().getParameters().containsKey(ResourceStringDecoder.decode(new byte[] {  })) && StringHelper.equals(item.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[] {  })), ResourceStringDecoder.decode(new byte[] {  }), (short) 5))
                return true;
        
        return false;
    }
    
    /**
     * Views first, then attachments, in a new list, so changing the list does not change the
     * message.
     */
    private List<AttachmentBase> getAllAttachments()
    {
        List<AttachmentBase> allItems = new List<AttachmentBase>();
        
        for (AttachmentBase attachment : getAlternateViews())
            allItems.addItem(attachment);
        
        for (AttachmentBase attachment : getAttachments())
            allItems.addItem(attachment);
        
        return allItems;
    }
    
    /**
     * Sets the flag first and clears it on each failing path. It finds the first occurrence of
     * strContentID; of two markers before it, the later one must be the first marker. Everything
     * from that marker to the end of strContentID is then replaced with a formatted string holding
     * attachName: an id at 40 of length 7, with the first marker last at 25 and the second at 10,
     * replaces characters 25 to 46. Empty arguments return the body unchanged with the flag still
     * true.
     */
    private static String removeContentIdReference(String mailBody, String strContentID, String attachName, boolean[] isReplaced)
    {
        isReplaced[0] = true;
        
        if (StringHelper.isNullOrEmpty(mailBody) || StringHelper.isNullOrEmpty(strContentID) || StringHelper.isNullOrEmpty(attachName))
            return mailBody;
        
        int index = StringHelper.indexOf(mailBody, strContentID);
        if (index == -1)
        {
            isReplaced[0] = false;
            return mailBody;
        }
        
        String substr = StringHelper.substring(mailBody, 0, index);
        int x = StringHelper.lastIndexOf(substr, ResourceStringDecoder.decode(new byte[] {  }), (short) 5);
        int y = StringHelper.lastIndexOf(substr, ResourceStringDecoder.decode(new byte[] {  }), (short) 5);
        int i = 0;
        String temp1 = StringHelper.Empty;
        
        if (x > y)
        {
            i = x;
            String temp3 = ResourceStringDecoder.decode(new byte[] {  });
            temp1 = StringHelper.format(temp3, new Object[] { attachName });
        }
        else
        {
            isReplaced[0] = false;
            return mailBody;
        }
        
        return StringHelper.replace(mailBody, StringHelper.substring(mailBody, i, (index + strContentID.length()) - i), temp1);
    }
    
    private static String escapeRegexChars(String input)
    {
        // Ten characters are replaced one after another: . + [ ] $ ^ ( ) { }.
        String output = StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(input, ".", ResourceStringDecoder.decode(new byte[] {  })), "+", ResourceStringDecoder.decode(new byte[] {  })), "[", ResourceStringDecoder.decode(new byte[] {  })), "]", ResourceStringDecoder.decode(new byte[] {  })), "$", ResourceStringDecoder.decode(new byte[] {  })), "^", ResourceStringDecoder.decode(new byte[] {  })), "(", ResourceStringDecoder.decode(new byte[] {  })), ")", ResourceStringDecoder.decode(new byte[] {  })), "{", ResourceStringDecoder.decode(new byte[] {  })), "}", ResourceStringDecoder.decode(new byte[] {  }));
        return output;
    }
    
    private String decodeText(String strContentID, String strBody)
    {
        String strNumber = StringHelper.concat(new String[] {  });
        return new RegexPattern(strNumber, 66).replace(strBody, StringHelper.Empty);
    }
    
    /**
     * Subscribes four handlers. Clearing the views or removing one resets the cached bodies, and
     * removing a linked resource from a view or from the message rewrites the HTML body through
     * onLinkedResourceRemoved.
     */
    private void addCollectionListeners()
    {
        getAlternateViews().clearedEvent.add(new EventHandler()
        {
            @Override
            public void invoke(Object sender, EventArgs e)
            {
                MailMessage.this.onCollectionChanged(sender, e);
            }
        });
        getAlternateViews().itemRemovedEvent.add(new EventHandler()
        {
            public void handle(Object sender, AlternateViewRemovedEventArgs e)
            {
                MailMessage.this.onAlternateViewRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (AlternateViewRemovedEventArgs) e);
            }
        });
        getAlternateViews().linkedResourceRemovedEvent.add(new EventHandler()
        {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e)
            {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
        getLinkedResources().removedEvent.add(new EventHandler()
        {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e)
            {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
    }

    private void removeCollectionListeners()
    {
        getAlternateViews().clearedEvent.remove(new EventHandler()
        {
            @Override
            public void invoke(Object sender, EventArgs e)
            {
                MailMessage.this.onCollectionChanged(sender, e);
            }
        });
        getAlternateViews().itemRemovedEvent.remove(new EventHandler()
        {
            public void handle(Object sender, AlternateViewRemovedEventArgs e)
            {
                MailMessage.this.onAlternateViewRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (AlternateViewRemovedEventArgs) e);
            }
        });
        getAlternateViews().linkedResourceRemovedEvent.remove(new EventHandler()
        {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e)
            {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
        getLinkedResources().removedEvent.remove(new EventHandler()
        {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e)
            {
                MailMessage.this.onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e)
            {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
    }
    
    /**  Event Handler for event AlternateViewRemoved. 
     */
    private void onAlternateViewRemoved(Object sender, AlternateViewRemovedEventArgs e)
    {
        // Index 18 clears the text body field and index 19 clears htmlBody, the same case numbers
        // used for text and HTML elsewhere.
        if (e.getAlternateView() != null && e.getAlternateView().getContentType() != null && !StringHelper.isNullOrEmpty(e.getAlternateView().getContentType().getMediaType()))
        {
            String strMediaType = e.getAlternateView().getContentType().getMediaType();
            switch (mediaTypeSwitch.indexOf(strMediaType))
            {
                case 18:
                    this.subject = null;
                    break;
                case 19:
                    this.htmlBody = null;
                    break;
                default:
                    break;
            }
        }
    }
    
    /**  Event Handler for event CollectionChanged. 
     */
    private void onCollectionChanged(Object sender, EventArgs e)
    {
        // Both cached bodies are dropped, so getBody then falls back to the HTML text, which is
        // now empty as well.
        this.subject = null;
        this.htmlBody = null;
    }
    
    /**  Event Handler for event LinkedResourceRemoved. 
     */
    private void onLinkedResourceRemoved(Object sender, LinkedResourceRemovedEventArgs e)
    {
        // Each removed content id is run through decodeText on the current HTML, and the result is
        // stored with setHtmlBody, which also reruns encoding selection and view replacement.
        String strBody = getHtmlBody();
        for (String item : e.getListContentId())
            strBody = decodeText(item, strBody);
        
        setHtmlBody(strBody);
    }
    
    /**
     * The case numbers in onAlternateViewRemoved are positions in this list, so entries must not
     * be reordered.
     */
    private static final StringSwitchMap mediaTypeSwitch = new StringSwitchMap(
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  })
    );

    /**
     * Used by loadByFormat (cases 0 to 5) and by the IMAP part sorting (cases 14 to 19), so one
     * table serves both.
     */
    private static final StringSwitchMap headerNames = new StringSwitchMap(
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  })
    );

    /**
     * Used by verifySignature and decryptWith; cases 6 to 12 are positions in this list.
     */
    private static final StringSwitchMap SWITCH_MAP = new StringSwitchMap(
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  })
    );

    /**
     * Used by copyHeaders and loadParts; for example, loadParts routes nested groups by indices 14
     * to 19 here.
     */
    private static final StringSwitchMap STRING_SWITCH = new StringSwitchMap(
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  })
    );

    /**
     * Used by addPartsToView, addPartsWithDisposition, contentTypeOf and processPart; their case
     * numbers are positions in this list.
     */
    private static final StringSwitchMap MEDIA_TYPE_SWITCH = new StringSwitchMap(
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  })
    );

    /**
     * Used by parseEntity, parseMultipart and addAttachment2, which share its case numbers.
     */
    private static final StringSwitchMap mediaTypeIndex = new StringSwitchMap(
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  }),
        ResourceStringDecoder.decode(new byte[] {  })
    );
}
