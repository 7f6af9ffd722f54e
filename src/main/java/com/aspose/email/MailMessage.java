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

/**
 * Represents a mail message.
 */
public class MailMessage extends com.aspose.email.MessageBase
        implements com.aspose.email.IMessage,
        com.aspose.email.IPreferredTextEncodingProvider,
        IDisposable,
        IGenericEnumerable<MailMessage> {

    private static final String TOKEN = ByteDecoder.decode(new byte[]{});

    private static final String MARKER = ByteDecoder.decode(new byte[]{});

    private static final String LABEL = ByteDecoder.decode(new byte[]{});

    private static final String SYMBOL = ByteDecoder.decode(new byte[]{});

    private static final String KEYWORD = ByteDecoder.decode(new byte[]{});
    /**
     * Name of the draft header
     */
    private static final String draftHeaderName = ByteDecoder.decode(new byte[]{});
    private Object syncRoot = new com.aspose.email.ContentReader();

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
    MessageData headers;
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
    private TnefData tnefData;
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
    private com.aspose.email.MailAddress reversePath;

    /**
     * Mail message Constructor.
     * @param from From address.
     * @param to To address.
     * @param subject Mail message subject line.
     * @param body Mail message body.
     */
    public MailMessage(String from, String to, String subject, String body) {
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
        this();
        if (from == null) {
            throw new ArgumentNullException(ByteDecoder.decode(new byte[]{}));
        } else if (to == null) {
            throw new ArgumentNullException("");
        } else if (from.length() == 0) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.",
                    new Object[]{ByteDecoder.decode(new byte[]{})}), ByteDecoder.decode(new byte[]{}));
        } else if (to.length() == 0) {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.",
                    new Object[]{""}), "");
        } else {
            headers.setFrom(new com.aspose.email.MailAddress(from));
            headers.getTo().add(to);
        }
        if (!StringHelper.isNullOrEmpty(headers.getFrom().getHost())) {
            getHeaders().add(HeaderNameTable.nameOf(15),
                    StringHelper.format(ByteDecoder.decode(new byte[]{}),
                            new Object[]{PropertySetId.generate().asText(),
                                    headers.getFrom().getHost()}));
        }
    }

    /**
     * Constructor of MailMessage. Creates an empty instance of the class.
     */
    public MailMessage() {
        headers = new MessageData(this);
        getHeaders().add(draftHeaderName, "1");

        getHeaders().add(HeaderNameTable.nameOf(15),
                StringHelper.format(ByteDecoder.decode(new byte[]{}),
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
        this();
        if (from == null) {
            throw new ArgumentNullException(ByteDecoder.decode(new byte[]{}));
        }
        if (to == null) {
            throw new ArgumentNullException("");
        }
        headers.setFrom(from);
        headers.getTo().addMailAddress(to);
        if (!StringHelper.isNullOrEmpty(headers.getFrom().getHost())) {
            getHeaders().add(HeaderNameTable.nameOf(15),
                    StringHelper.format(ByteDecoder.decode(new byte[]{}),
                            new Object[]{PropertySetId.generate().asText(),
                                    headers.getFrom().getHost()}));
        }
    }

    /**
     * Constructor of MailMessage. The MimeEntity instance is MailMessage inner property.
     */
    private MailMessage(MimeEntity mime, boolean preserveTnef, boolean checkLicense,
            boolean preserveEmbeddedMessageFormat) {
        this.preserveEmbeddedMessageFormat = preserveEmbeddedMessageFormat;
        setPreserveTnef(preserveTnef);
        initFromMime(mime, checkLicense);
    }

    private MailMessage(MimeEntity mime, boolean checkLicense) {
        initFromMime(mime, checkLicense);
    }

    private void initFromMime(MimeEntity mime, boolean checkLicense) {

        addCollectionListeners();

        // load abstract entity
        loadFromEntity(mime);
        if (checkLicense) {
            updateBodyAndSubject();
        }
    }

    /**
     * Returns linked keys with values of the message
     * @return
     */
    final Dictionary<com.aspose.email.PropertyDescriptor, Object> getPropertyValues() {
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
        CodePage charset = CodePage.fromCharset(value);
        setTextEncoding(charset);
    }

    /**
     * Return currently used charset for the message
     * @return
     */
    @Override
    CodePage getOwner() {
        CodePage tempOwner = this.charset;

        if (tempOwner == null) {
            tempOwner = CodePage.getDefault();
        }

        return tempOwner;
    }

    @Override
    void setTextEncoding(CodePage value) {
        this.charset = value;
        headers.getTo().setEncoding(value);
        headers.getCc().setEncoding(value);
        headers.getBcc().setEncoding(value);
        bodyEncoding = value;
    }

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
        if (value != null) {
            value.applyEncoding(charset);
            headers.setFrom(value);
        } else {
            throw new ArgumentNullException(ByteDecoder.decode(new byte[]{}));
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
        return headers.getReplyToList();
    }

    /**
     * Sets the ReplyTo address for the mail message.
     * 
     * @param value com.aspose.email.MailMessage.setReplyToList.
     */
    public void setReplyToList(com.aspose.email.MailAddressCollection value) {
        if (value != null) {
            value.setEncoding(charset);
        }
        headers.setReplyToList(value);
    }

    /**
     * Gets the list of addresses to send this mail message to.
     * 
     * @return com.aspose.email.MailMessage.getTo.
     */
    @Override
    public com.aspose.email.MailAddressCollection getTo() {
        return headers.getTo();
    }

    /**
     * Sets the list of addresses to send this mail message to.
     * 
     * @param value com.aspose.email.MailMessage.setTo.
     */
    public void setTo(com.aspose.email.MailAddressCollection value) {
        if (value != null) {
            value.setEncoding(charset);
        }
        headers.setTo(value);
    }

    /**
     * Gets or sets the list of "Bcc:" (blind carbon-copy) recipients for this mail.
     * 
     * @return com.aspose.email.MailMessage.getBcc.
     */
    @Override
    public com.aspose.email.MailAddressCollection getBcc() {
        return headers.getBcc();
    }

    /**
     * Gets or sets the list of "Bcc:" (blind carbon-copy) recipients for this mail.
     * 
     * @param value com.aspose.email.MailMessage.setBcc.
     */
    public void setBcc(com.aspose.email.MailAddressCollection value) {
        if (value != null) {
            value.setEncoding(charset);
        }
        headers.setBcc(value);
    }

    final void setDataFlag(boolean value) {
        headers.setDataFlag(value);
    }

    /**
     * Get list of the cc addresses for this mail mesage.
     * 
     * @return com.aspose.email.MailMessage.getCC.
     */
    public com.aspose.email.MailAddressCollection getCC() {
        return headers.getCc();
    }

    /**
     * Get list of the cc addresses for this mail mesage.
     * 
     * @param value com.aspose.email.MailMessage.setCC.
     */
    public void setCC(com.aspose.email.MailAddressCollection value) {
        if (value != null) {
            value.setEncoding(charset);
        }
        headers.setCc(value);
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
        if (7L < (value & 0xFFFFFFFFL) && value != 134217728) {
            throw new ArgumentOutOfRangeException(ByteDecoder.decode(new byte[]{}));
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
        return TimeSpan.toMilliseconds(this.getTimeZone());
    }

    /**
     * Gets and Sets the Time Zone of this mail message.
     * 
     * @return com.aspose.email.system.TimeSpan.
     */
    /* package */TimeSpan getTimeZone() {
        return headers.getTimeZoneOffset();
    }

    /**
     * Gets and Sets the Time Zone of this mail message.
     * 
     * @param value com.aspose.email.MailMessage.setTimeZoneOffset.
     */
    public final void setTimeZoneOffset(double value) {
        setTimeZone(TimeSpan.fromMilliseconds(value));
    }

    /**
     * Set Time Zone
     */
    void setTimeZone(TimeSpan value) {
        headers.setTimeZoneOffset(value.Clone());
    }

    /**
     * Gets and Sets the date and time of this mail message.
     * 
     * @return com.aspose.email.MailMessage.getDate.
     */
    @Override
    public Date getDate() {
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
        DateTime dateValue = DateTime.fromJava(value);
        setRawDate(dateValue);
    }

    /**
     * Set Date
     */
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
        htmlBody = value;
        removeTextAlternateView();
        if (htmlBody != null && !TextUtils.isValidAsciiHeader(htmlBody, true)) {
            if (bodyEncoding == null || StringHelper
                    .equalsOrdinal(bodyEncoding.getWebName(), CodePage.getAscii().getWebName())) {
                if (StringHelper
                        .equalsOrdinal(getOwner().getWebName(), CodePage.getAscii().getWebName())) {
                    if (getSubjectCharset() != null && !StringHelper
                            .equalsOrdinal(getSubjectCharset().getWebName(), CodePage.getAscii().getWebName())) {
                        setTextEncoding(this.getSubjectCharset());
                    } else {
                        setTextEncoding(EncodingSettings.current.getCodePage());
                    }
                } else if (this.charset == null && this.bodyEncoding == null) {
                    // only the first 2000 characters are used for detection
                    String sample = htmlBody.length() <= 2000 ? htmlBody : StringHelper
                            .substring(htmlBody, 0, 2000);
                    CharsetDetector detector = new CharsetDetector();
                    detector.appendString(sample);
                    int codePage = detector.getLength();
                    detector.clear();

                    this.charset = EncodingLookup
                            .getEncodingByCodePage(codePage);
                }

                bodyEncoding = getOwner();
            }
        }

        com.aspose.email.AlternateView bodyView = com.aspose.email.AlternateView.createAlternateView(htmlBody,
                bodyEncoding, com.aspose.email.MediaTypeNames.Text
                        .HTML);
        setAlternateView(com.aspose.email.MediaTypeNames.Text.HTML, bodyView);
    }

    @Override
    public String getBody() {
        String strValue = textBody;
        if (strValue == null) {
            strValue = getHtmlBodyText();
        }
        return strValue;
    }

    @Override
    public void setBody(String value) {
        textBody = value;
        removeTextAlternateView();
        if (bodyEncoding == null && textBody != null && !TextUtils.isValidAsciiHeader(textBody, true)) {
            bodyEncoding = getOwner();
        }

        com.aspose.email.AlternateView bodyView = com.aspose.email.AlternateView.createAlternateView(textBody,
                bodyEncoding, com.aspose.email.MediaTypeNames.Text
                        .PLAIN);
        setAlternateView(com.aspose.email.MediaTypeNames.Text.PLAIN, bodyView);
    }

    public final String getHtmlBodyText() {
        return (!StringHelper.isNullOrEmpty(htmlBody))
                ? new com.aspose.email.HtmlConverter().convert(htmlBody)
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
        bodyHtml = value;
    }

    /**
     * Returns true if email is signed otherwise false. is readonly
     * 
     * @return boolean.
     */
    public boolean isSigned() {
        ContentType hdrContentType = Operators.as(this.headers.getHeaders().getFirstValue(HeaderNameTable.nameOf(8)),
                ContentType.class);
        // comparison mode 5 ignores case
        if (hdrContentType != null && (StringHelper.equals(hdrContentType.getMediaType(),
                ByteDecoder.decode(new byte[]{}), (short) 5) || StringHelper.equals(hdrContentType.getMediaType(),
                ByteDecoder.decode(new byte[]{}), (short) 5) || StringHelper.equals(hdrContentType.getMediaType(),
                ByteDecoder.decode(new byte[]{}), (short) 5))
                && hdrContentType.getParameters().containsKey(ByteDecoder.decode(new byte[]{}))
                && StringHelper.equals(hdrContentType.getParameters()
                .get_Item(ByteDecoder.decode(new byte[]{})),
                ByteDecoder.decode(new byte[]{}), (short) 5) || hasSmimeContent()) {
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
        ContentType hdrContentType = Operators.as(this.headers.getHeaders().getFirstValue(HeaderNameTable.nameOf(8)),
                ContentType.class);
        if (hdrContentType != null && (StringHelper.equals(hdrContentType.getMediaType(),
                ByteDecoder.decode(new byte[]{}), (short) 5) || StringHelper.equals(hdrContentType.getMediaType(),
                ByteDecoder.decode(new byte[]{}), (short) 5) || StringHelper.equals(hdrContentType.getMediaType(),
                ByteDecoder.decode(new byte[]{}), (short) 5))
                && hdrContentType.getParameters().containsKey(ByteDecoder.decode(new byte[]{}))
                && StringHelper.equals(hdrContentType.getParameters()
                .get_Item(ByteDecoder.decode(new byte[]{})),
                ByteDecoder.decode(new byte[]{}), (short) 5) || hasBoundaryParameter()) {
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
        boolean resValue = false;

        // The value of the first draft header decides the result
        String[] keys = getHeaders().getAllKeys();

        for (String key : keys) {
            String name = key != null ? key : "";
            String headerName = StringHelper.trim(StringHelper.toLowerInvariant(name));
            if (StringHelper.equalsOrdinal(headerName, StringHelper.toLowerInvariant(draftHeaderName))) {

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

        getHeaders().add(draftHeaderName, (value ? "1" : "0"));
    }

    /**
     * Gets a collection of attachments sent with this mail message.
     * 
     * @return com.aspose.email.AttachmentCollection.
     */
    @Override
    public com.aspose.email.AttachmentCollection getAttachments() {

        if (disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(TypeHelper
                    .getType(this).getFullName());
        }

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
                    .getType(this).getFullName());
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
                    .getType(this).getFullName());
        }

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
        return isBodyHtml() ? 1 : 0;
    }

    /**
     * Gets a value indicating whether the message was created from TNEF data.
     * 
     * @return boolean.
     */
    public boolean getOriginalIsTnef() {
        return tnefData != null;
    }

    @Override
    public final IGenericCollection<com.aspose.email.MailAddress> getCc() {
        return getCC();
    }

    @Override
    public final void setFrom(IMailAddress value) {
        if (!(value instanceof com.aspose.email.MailAddress)) {
            throw new ArgumentException(ByteDecoder.decode(new byte[]{}));
        }
        setFrom(Operators.as(value, com.aspose.email.MailAddress.class));
    }

    final MessageData getMessageData() {
        return headers;
    }

    final TnefData getTnefData() {
        return tnefData;
    }

    final void setTnefData(TnefData value) {
        tnefData = value;
    }

    /**
     * Enumerator that yields the message itself once.
     */
    private static class MailMessageEnumerator implements IGenericEnumerator {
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
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getMessage();
        }
    }

}
