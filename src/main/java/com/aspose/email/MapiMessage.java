/*
 * Models a MAPI message as a tagged property collection with recipient and attachment tables, and
 * moves it between memory, compound-document storage, TNEF and MailMessage. Accessors read and
 * write tagged properties, usually picking the wide or narrow string tag from isStoreUnicodeOk().
 * The static load and from* methods build instances through MapiMessageReader, MsgStorage or one
 * of several MailMessage conversion routes. The save methods either write the compound document
 * directly or convert to MailMessage first. Two fields carry state across these paths: storage,
 * which loaders replace and toMailMessage and the MHT save pass on as raw data, and headers, a
 * cache parsed lazily from the transport-header property and written back to it before a
 * compound-document save.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.text.NumberConverter;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.common.TimeZoneHelper;
import com.aspose.email.internal.core.Uri;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.ht.StreamHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

/**
 *Represents MapiMessage.
*/
public final class MapiMessage  extends MapiMessageItemBase
{
    /**
     * Text that setProperty(MapiAttachment, ...) puts into an empty subject, or appends once to a
     * non-empty one, when it does not add the attachment.
     */
    private static final String defaultSubject = ResourceStringDecoder.decode(new byte[] {});
    /**
     * Address-type strings returned by detectAddressType; the SMTP one is also compared with the
     * stored sender and sent-representing address types in the SMTP-address getters to decide
     * whether the plain address can serve as the SMTP address.
     */
    private static final String smtpAddressType = ResourceStringDecoder.decode(new byte[] {});
    private static final String otherAddressType = ResourceStringDecoder.decode(new byte[] {});
    private static final String unknownAddressType = ResourceStringDecoder.decode(new byte[] {});
    /**
     * Cache of parsed transport headers. A null or empty value makes getHeaders() parse the
     * transport-header property again; constructors reset it to null, deepClone copies it, and
     * writeToStream writes a non-empty cache back into that property before saving.
     */
    private HeaderCollection headers;
    /**
     * Context object. Constructors start with a fresh ChecksummedBlock, createFromStorage and
     * setStorage replace it, and updateSubjectPrefix and setProperty(MapiAttachment, ...) cast it
     * to ChecksummedBlock, so any value stored here has to be of that type. toMailMessage and the
     * MHT save path hand it on unchanged as raw data.
     */
    private Object storage = new ChecksummedBlock();
    
    /**
     * Builds an empty shell for a reader or converter to fill: the two properties written by the
     * default constructor are cleared along with recipients and attachments, the code page is
     * reset to 0, and the given block becomes storage directly, without the subject update that
     * setStorage performs.
     */
    static MapiMessage createFromStorage(ChecksummedBlock h)
    {
        MapiMessage message = new MapiMessage();
        message.codePage = 0;
        message.properties.clear();
        message.recipients.clear();
        message.attachments.clear();
        message.storage = h;
        return message;
    }
    
    /**
     Initializes a new instance of the {@link MapiMessage} class.
    */
    public MapiMessage()
    {
        // Writes the same two starting properties as the Unicode branch of the full constructor:
        // the numeric property with value 265849 and a string property whose tag has low word
        // 0x1F, the wide string type that setStringPropertyValue pairs with
        // TextEncoding.unicode(). deepClone relies on this constructor pattern before copying
        // properties over.
        setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));
        setProperty(new MapiProperty(1703967L, TextEncoding.unicode().getBytes(
            ResourceStringDecoder.decode(new byte[] {}))));
        headers = null;
    }

    /**
     Initializes a new instance of the {@link MapiMessage} class.
     <param name="format">
     The item format.
     </param>
    */
    public MapiMessage(int format)
    {
        // Starts from the narrow value that toAsciiMessage writes; format 1 sets bit 0x40000, and
        // since 3705 has no bit in common with it the result is 3705 + 262144 = 265849, the value
        // toUnicodeMessage writes. Any format other than 1 keeps 3705.
        long l = 3705L;
        if (format == 1)
            l |= 0x40000L;
        setPropertyLong(873267203L, l);
        setPropertyString(1703966L, ResourceStringDecoder.decode(new byte[] {}));
        headers = null;
    }

    /**
     * Shared constructor behind the public (from, to, subject, body[, format]) overloads and
     * fromCalendarItem; the latter passes checkAddressFields false so an empty recipient string
     * and an unchecked organizer address are accepted. It stamps three times with the current
     * time, writes fixed numeric properties, writes wide or narrow string properties by format,
     * sets subject, plain body and an RTF body, then the sender and the parsed 'to' list, and ends
     * with a named property and message flags.
     */
    MapiMessage(String from, String to, String subject, String body, int format, boolean checkAddressFields)
    {

        if (checkAddressFields)
        {
            // With checking on, a null or empty 'to' throws ArgumentNullException; a null 'from'
            // passes, but a non-null one must satisfy MapiPropertyWriter.isValidAddress or
            // ArgumentException is thrown.
            if (StringHelper.isNullOrEmpty(to))
                throw new ArgumentNullException("", ResourceStringDecoder.decode(new byte[] {}));
            if (from != null && !MapiPropertyWriter.isValidAddress(from))
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}),
                    ResourceStringDecoder.decode(new byte[] {}));
        }

        //create minimal set of properties

        boolean unicode = format == 1;
        long l = 34062L;
        String s = ResourceStringDecoder.decode(new byte[] {});
        String s1 = ResourceStringDecoder.decode(new byte[] {});
        // All three date properties receive the current time; fromCalendarItem later overwrites
        // them from the event timestamp, or removes the third when the event has none.
        setPropertyDateTime(805765184L, DateTime.getNow().Clone());
        setPropertyDateTime(805830720L, DateTime.getNow().Clone());
        setPropertyDateTime(3735616L, DateTime.getNow().Clone());
        setPropertyLong(267845635L, 0L);
        setPropertyLong(267649027L, 2L);
        setPropertyLong(1071513603L, this.getCodePage());
        setPropertyLong(1507331L, 1L);
        setPropertyLong(236650507L, 0L);
        // Format 1 writes the tags whose type is 31 with TextEncoding.unicode() bytes; any other
        // value writes the type-30 variants as ASCII and derives codePage by feeding the body and
        // then the subject to CharsetDetector.
        if (unicode)
        {
            setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));
            setProperty(new MapiProperty(1703967L, TextEncoding.unicode().getBytes(s)));
            setProperty(new MapiProperty(203292703L, TextEncoding.unicode().getBytes(s1)));
        }
        else
        {
            setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 3705L));
            setProperty(new MapiProperty(1703966L, TextEncoding.ascii().getBytes(s)));
            setProperty(new MapiProperty(203292702L, TextEncoding.ascii().getBytes(s1)));
            CharsetDetector fmtLog = new CharsetDetector();
            fmtLog.appendString(body);
            fmtLog.appendString(subject);
            codePage = fmtLog.detect();
        }
        // Subject and body go through the regular setters, after the string tags above are in
        // place; setBodyContent receives body type 0, the same type getBody compares against when
        // deciding whether an empty plain body counts.
        setSubject(subject);
        setBodyContent(body, 0);

        //RTF compression
        String rtfBody = BodyEncoder.textToRtf(body);
        // The RTF produced by BodyEncoder.textToRtf is stored as ASCII bytes wrapped in
        // CompressedTextProperty under PR_RTF_COMPRESSED; getBody falls back to this RTF when the
        // plain-text body is unusable.
        byte[] compressedRtfStream = TextEncoding.ascii().getBytes(rtfBody);
        getProperties().add(MapiPropertyTag.PR_RTF_COMPRESSED, new CompressedTextProperty(compressedRtfStream));
        // One sender string fills both the name and the address; setSenderEmailAddress then
        // derives the address type, the byte properties and the entry id from it.
        if (from != null)
        {
            setSenderName(from);
            setSenderEmailAddress(from);
        }
        if (to != null)
        {
            String[] recipients = StringHelper.split(to, ';');
            for (String address : recipients)
            {
                String strippedAddress = StringHelper.trim(address);
                if (!StringHelper.equals(strippedAddress, StringHelper.empty))
                {
                    if (!MapiPropertyWriter.isValidAddress(strippedAddress))
                        throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
                    String dispName = StringHelper.empty;
                    String emailName = StringHelper.empty;
                    int ltIndex = StringHelper.indexOf(strippedAddress, '<');
                    if (ltIndex > 0)
                    {
                        int gtIndex = StringHelper.indexOf(strippedAddress, '>');
                        if (gtIndex > 0 && ltIndex < gtIndex)
                        {
                            dispName = StringHelper.trim(StringHelper.substring(strippedAddress, 0, ltIndex));
                            emailName = StringHelper.substring(strippedAddress, ltIndex + 1, gtIndex - ltIndex - 1);
                        }
                    }
                    // Without a display name the whole piece is used for both arguments. With one,
                    // the first argument gets the bracketed address and the second the display
                    // name; 'Ann <>' has an empty bracketed part, so both arguments fall back to
                    // the whole piece.
                    if (StringHelper.isNullOrEmpty(dispName))
                        getRecipients().add(strippedAddress, strippedAddress, 1);
                    else
                        getRecipients().add(StringHelper.isNullOrEmpty(emailName) ? strippedAddress : emailName,
                            StringHelper.isNullOrEmpty(emailName) ? strippedAddress : dispName, 1);
                }
            }
        }

        // Adds a named property of type 11 in the common set holding an 8-byte zero, then replaces
        // the message flags with 8; fromMailMessageContent, applyMailHeaders and fromCalendarItem
        // later replace these flags again.
        setNamedProperty(11, BitConverter.getBytesInt64(0L), 34062L, MapiDefaults.COMMON);
        setMessageFlags(8L);
        headers = null;
    }

    /**
     Initializes a new instance of the {@link MapiMessage} class.
     <param name="from">
     From sender address.
     </param>
     <param name="to">
     Recipients addresses separated by ;.
     </param>
     <param name="subject">
     The message subject.
     </param>
     <param name="body">
     The message body.
     </param>
     <param name="format">
     The item format.
     </param>
    */
    public MapiMessage(String from, String to, String subject, String body, int format)
    {
        this(from, to, subject, body, format, true);
    }

    /**
     Initializes a new instance of the {@link MapiMessage} class.
     <param name="from">
     From sender address.
     </param>
     <param name="to">
     Recipients addresses separated by ;.
     </param>
     <param name="subject">
     The message subject.
     </param>
     <param name="body">
     The message body.
     </param>
    */
    public MapiMessage(String from, String to, String subject, String body)
    {
        // Defaults to format 1, so the public four-argument form always builds a Unicode-store
        // message with address checks on.
        this(from, to, subject, body, 1);
    }

    /**
     * Wraps an existing collection through the base constructor without adding the default
     * properties; fromPropertyCollection uses it after its null, empty and sanitising steps.
     */
    private MapiMessage(MapiPropertyCollection properties)
    {
        super(properties);
        headers = null;
    }

    /**
     Gets or sets the message body.
    */
    @Override
    public final String getBody()
    {
        checkIsDisposed();

        // Sources are tried in order: the stored plain-text property (wide tag in a Unicode store,
        // narrow otherwise), then decoded body bytes with the stored code page, then text
        // extracted from the RTF body, and last the first lookup result, which may be null or
        // empty.
        String result = tryGetPropertyString(this.isStoreUnicodeOk() ? 268435487L : 268435486L);
        // The stored text is returned only if it is not a placeholder, is non-empty or the body
        // type is non-zero, and MapiPropertyWriter.isBodyValid accepts the message as a whole.
        if (!MapiPropertyWriter.isBodyPlaceholder(result)
                && (!StringHelper.isNullOrEmpty(result) || getBodyType() != 0)
                && MapiPropertyWriter.isBodyValid((MapiPropertyContainer) this))
        {
            return result;
        }
        // The decoded-body route needs both decoded bytes and a code-page property that
        // tryGetPropertyInt32 can read; a Unicode store decodes with TextEncoding.unicode() and
        // ignores that value, any other store maps it to an encoding through CodePages.
        if (this.getProperties().getDecodedBody() != null && this.getProperties().containsKey(1071513603L))
        {
            int[] codePage = new int[]{0};
            boolean haveCodePage = tryGetPropertyInt32(1071513603L, codePage);
            int codePage1 = codePage[0];
            if (haveCodePage)
            {
                TextEncoding encoding = this.isStoreUnicodeOk() ? TextEncoding.unicode() : CodePages.getEncoding(codePage1);
                return encoding.getString(this.getProperties().getDecodedBody());
            }
        }
        // Only when the first two routes give nothing is the compressed RTF body converted back to
        // text.
        if (this.getBodyRtf() != null)
        {
            return BodyEncoder.rtfToText(this.getBodyRtf());
        }
        return result;
    }
    /**setter*/
    @Override
    public final void setBody(String value)
    {
        // A null value becomes empty so setBodyContent always receives a string; the current body
        // type is passed on unchanged.
        checkIsDisposed();
        if (value == null)
            value = StringHelper.empty;
        setBodyContent(value, getBodyType());
    }


    /**
     Gets or sets the reply-to message recipients.
    */
    public final String getReplyTo()
    {
        // The reply-to property holds the binary layout that setReplyTo builds;
        // decodeRecipientsString turns it back into display text, and an absent property reads as
        // an empty string.
        byte[] data = tryGetPropertyData(5177602L);
        if (data != null)
            return decodeRecipientsString(data);
        else
            return StringHelper.empty;
    }
    /**setter*/
    public final void setReplyTo(String value)
    {
        // A null value throws ArgumentNullException before any trimming or splitting.
        if (value == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
                ResourceStringDecoder.decode(new byte[] {}));
        value = StringHelper.trim(StringHelper.trim(value), new char[] {});

        byte[] recipients = null;
        // The value is split on ';' and each non-empty piece becomes one wrapped entry: a 4-byte
        // length, the entry id and 2 zero bytes, as wrapRecipientData lays out.
        String[] emailAddresses = StringHelper.split(value, ';');
        for (String emailAddress : emailAddresses)
        {
            if (!StringHelper.equals(emailAddress, StringHelper.empty))
            {
                //reuse the entry id of an existing recipient, otherwise build a new one
                byte[] recipientDataEntries = findRecipientEntryId(emailAddress);
                if (recipientDataEntries == null)
                    recipientDataEntries = MapiPropertyWriter.createEntryId(emailAddress, null, ResourceStringDecoder.decode(new byte[] {}));
                recipients = MapiPropertyHelper.concatBytes(recipients, wrapRecipientData(recipientDataEntries));
            }
        }
        // When at least one entry was built, the property is written as a 4-byte count (the number
        // of pieces from the split), a 4-byte total length and then the entries; for one address
        // with a 20-byte entry id that is 4 + 4 + 26 = 34 bytes. The text itself goes into a
        // second string property in the message encoding. When no entry is built, nothing is
        // written and any earlier value stays.
        if (recipients != null && !StringHelper.equals(value, StringHelper.empty))
        {
            setPropertyBytes(5177602L, MapiPropertyHelper.concatBytes(MapiPropertyHelper.concatBytes(BitConverter.getBytesInt32(emailAddresses.length), BitConverter.getBytesInt32(recipients.length)), recipients));
            setPropertyStringEncoded(5242910L, value, this.getEncoding());
        }
    }

    /**
     Gets the normalized subject.
    */
    public final String getNormalizedSubject()
    {
        checkIsDisposed();

        // Reads the narrow tag through tryGetPropertyString; unlike the sender address getters, no
        // wide tag is chosen from isStoreUnicodeOk().
        return tryGetPropertyString(236781598L);
    }

    /**
     Gets the display to.
    */
    public final String getDisplayTo()
    {
        checkIsDisposed();

        return tryGetPropertyString(235143198L);
    }

    /**
     Gets the display name prefix.
    */
    public final String getDisplayNamePrefix()
    {
        checkIsDisposed();

        return tryGetPropertyString(977600542L);
    }

    /**
     Gets the display name.
    */
    public final String getDisplayName()
    {
        checkIsDisposed();

        return tryGetPropertyString(805371934L);
    }


    /**
     Gets the display Cc.
    */
    public final String getDisplayCc()
    {
        checkIsDisposed();

        return tryGetPropertyString(235077662L);
    }

    /**
     Gets the display Bcc.
    */
    public final String getDisplayBcc()
    {
        checkIsDisposed();

        return tryGetPropertyString(235012126L);
    }

    /**
     Gets or sets the sender email address.
    */
    public final String getSenderEmailAddress()
    {
        checkIsDisposed();

        // A Unicode store reads the tag one above the narrow one (203358239 instead of 203358238),
        // the same +1 shift that setAddressPropertyPair applies when writing.
        return this.isStoreUnicodeOk() ? tryGetPropertyString(203358239L) : tryGetPropertyString(203358238L);
    }
    /**setter*/
    public final void setSenderEmailAddress(String value)
    {
        checkIsDisposed();

        // A null value becomes empty; setAddressProperty then writes the address, its type, a byte
        // property and an entry id, or nothing at all when no address type is detected.
        if (value == null)
            value = StringHelper.empty;
        setAddressProperty(value, 203358238L);

        // A missing sender name is filled through setSenderName, which, given an empty value,
        // copies the sender address just written into the name.
        if (getSenderName() == null)
            setSenderName(StringHelper.empty);

    }

    /**
     * Writes nothing when detectAddressType returns null, that is for an empty value or one whose
     * lower-case form equals the excluded resource string.
     */
    private void setAddressProperty(String value, long propId)
    {
        String addressType = detectAddressType(value);
        if (addressType != null)
            setAddressPropertyPair(value, addressType, propId);
    }

    /**
     * Tests isValidAddress, isExchangeAddress, isOtherAddress and isUnknownAddress in that order,
     * and the first match decides the type string returned. Any other non-empty text falls back to
     * the SMTP type unless its lower-case form equals the excluded resource string; that case and
     * empty input return null, which callers treat as 'write nothing'.
     */
    static String detectAddressType(String value)
    {
        if (MapiPropertyWriter.isValidAddress(value))
        {
            return smtpAddressType;
        }

        if (MapiPropertyWriter.isExchangeAddress(value))
            return "";

        if (MapiPropertyWriter.isOtherAddress(value))
            return otherAddressType;

        if (MapiPropertyWriter.isUnknownAddress(value))
            return unknownAddressType;

        if (!StringHelper.equals(value, StringHelper.empty) && !StringHelper.equalsOrdinal(StringHelper.toLower(value), ResourceStringDecoder.decode(new byte[] {})))
            return smtpAddressType;
        else
            return null;

    }

    /**
     * Writes four properties for either the sender or the sent-representing address: an ASCII byte
     * string combining the address type with the lower-cased address, an entry id from
     * createEntryId, and the address type and the address as strings in the store encoding. propId
     * is the narrow tag; adding isWide gives the wide tag in a Unicode store.
     */
    private void setAddressPropertyPair(String value, String addressType, long propId)
    {
        int isWide = this.isStoreUnicodeOk() ? 1 : 0;
        TextEncoding sentrepr_encoder = this.isStoreUnicodeOk() ? TextEncoding.unicode() : TextEncoding.ascii();
        long id = propId + isWide;
        long binId;
        long kindOfBinId;
        long nameId;
        // The switch tests the adjusted id, so both the narrow and the wide form of the
        // sent-representing tag reach the first case, and every other id, including the sender
        // tag, takes the default.
        switch ((int) id)
        {

            case 6619166:
            case 6619167:
                //sent representing props
                binId = 3866882L;
                kindOfBinId = 4260098L;
                // The type property receives the same +isWide shift so the type and the address
                // use matching string types.
                nameId = 6553630L + isWide;
                break;
            default:
                //sender props
                binId = 203227394L;
                kindOfBinId = 202965250L;
                nameId = 203292702L + isWide;
                break;
        }
        // This byte string is ASCII regardless of store format, and the address is lower-cased
        // before it is combined with the type through the format pattern.
        byte[] addrData = TextEncoding.ascii().getBytes(StringHelper.format(StringHelper.concat(new String[] { addressType, "" }), new Object[] { StringHelper.toLower(value) }));
        byte[] bindata = MapiPropertyWriter.createEntryId(value, null, addressType);
        setPropertyBytes(binId, addrData);
        setPropertyBytes(kindOfBinId, bindata);
        setPropertyBytes(nameId, sentrepr_encoder.getBytes(addressType));
        setPropertyBytes(id, sentrepr_encoder.getBytes(value));
    }

    /**
     Gets or sets the sender SMTP address.
    */
    public final String getSenderSmtpAddress()
    {
        checkIsDisposed();

        // Prefers the dedicated SMTP-address property. When it is empty and the stored sender
        // address type equals the SMTP type, the narrow sender address is returned instead;
        // otherwise null, so an empty stored value never comes back as an empty string.
        String result = isStoreUnicodeOk() ? tryGetPropertyString(1560346655L) : tryGetPropertyString(1560346654L);
        if (!StringHelper.isNullOrEmpty(result))
        {
            return result;
        }
        else if (StringHelper.isNullOrEmpty(result) && smtpAddressType.equals(getSenderAddressType()))
        {
            return tryGetPropertyString(203358238L);
        }
        else
        {
            return null;
        }
    }
    /**setter*/
    public final void setSenderSmtpAddress(String value)
    {
        checkIsDisposed();

        // A null value becomes empty. A non-empty value must pass isValidAddress unless its
        // lower-case form equals the exempt resource string, otherwise ArgumentException is
        // thrown; the value is then stored under the narrow tag.
        if (value == null)
            value = StringHelper.empty;
        if (!StringHelper.equals(value, StringHelper.empty)
            && !StringHelper.equalsOrdinal(StringHelper.toLower(value), ResourceStringDecoder.decode(new byte[] {}))
            && !MapiPropertyWriter.isValidAddress(value))
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
        }
        setPropertyString(1560346654L, value);
    }

    /**
     Gets the sender address type.
    */
    public final String getSenderAddressType()
    {
        checkIsDisposed();
        return tryGetPropertyString(203292702L);
    }

    /**
     Gets or sets the name of the sender.
    */
    public final String getSenderName()
    {
        checkIsDisposed();

        return tryGetPropertyString(203030558L);
    }
    /**setter*/
    public final void setSenderName(String value)
    {
        checkIsDisposed();

        if (value == null)
            value = StringHelper.empty;
        // An empty name is replaced by the current sender address, or stays empty when there is
        // none, so calling this before the address is set stores an empty name.
        if (StringHelper.equals(value, StringHelper.empty))
        {
            value = !StringHelper.isNullOrEmpty(getSenderEmailAddress()) ? getSenderEmailAddress() : StringHelper.empty;
        }
        setPropertyString(203030558L, value);
    }

    /**
     Gets the transport message headers.
    */
    public final String getTransportMessageHeaders()
    {
        checkIsDisposed();

        return tryGetPropertyString(8192030L);
    }


    /**
     Gets the internet message id.
    */
    public final String getInternetMessageId()
    {
        checkIsDisposed();

        return tryGetPropertyString(271908894L);
    }

    /**
     Gets the conversation topic.
    */
    public final String getConversationTopic()
    {
        checkIsDisposed();

        return tryGetPropertyString(7340062L);
    }

    /**
     Gets or sets the sent representing email address.
    */
    public final String getSentRepresentingEmailAddress()
    {
        checkIsDisposed();
        return tryGetPropertyString(6619166L);
    }

    /**setter*/
    public final void setSentRepresentingEmailAddress(String value)
    {
        checkIsDisposed();

        // Same flow as setSenderEmailAddress for the sent-representing tag, which
        // setAddressPropertyPair routes to its first case; unlike the sender setter, the name
        // property is not touched.
        if (value == null)
            value = StringHelper.empty;
        setAddressProperty(value, 6619166L);
    }

    /**
     Gets the sent representing SMTP address.
    */
    public final String getSentRepresentingSmtpAddress()
    {
        checkIsDisposed();

        // Same rule as getSenderSmtpAddress: the SMTP-address property first, then the narrow
        // sent-representing address when the stored type equals the SMTP type, else null.
        String result = isStoreUnicodeOk() ? tryGetPropertyString(1560412191L) : tryGetPropertyString(1560412190L);
        if (!StringHelper.isNullOrEmpty(result))
        {
            return result;
        }
        else if (StringHelper.isNullOrEmpty(result) && smtpAddressType.equals(getSentRepresentingAddressType()))
        {
            return tryGetPropertyString(6619166L);
        }
        else
        {
            return null;
        }
    }

    /**
     Gets the sent representing address type.
    */
    public final String getSentRepresentingAddressType()
    {
        checkIsDisposed();

        return this.tryGetPropertyString(6553630L);
    }



    /**
     Gets or sets the sent representing name.
    */
    public final String getSentRepresentingName()
    {
        checkIsDisposed();

        String name = tryGetPropertyString(4325406L);
        if (name == null)
            return null;
        int index = StringHelper.lastIndexOf(name, '<');
        if (index > 0)
        {
            return StringHelper.substring(name, 0, index - 1);
        }
        else
        {
            return name;
        }
    }
    /**setter*/
    public final void setSentRepresentingName(String value)
    {
        checkIsDisposed();

        if (value == null)
            value = StringHelper.empty;
        // An empty name becomes the current sent-representing address, or empty when there is
        // none.
        String currentSenderEmailAddress = this.getSentRepresentingEmailAddress();
        if (StringHelper.equals(value, StringHelper.empty))
        {
            //If display name is not supplied, use the address or an empty string
            value = currentSenderEmailAddress != null ? currentSenderEmailAddress : StringHelper.empty;
        }
        // When a different, non-empty address exists, it is appended after the name through a
        // three-part concatenation; getSentRepresentingName cuts the stored value at its last '<'
        // to recover the name.
        if (!StringHelper.equals(value, currentSenderEmailAddress) && !StringHelper.isNullOrEmpty(
            currentSenderEmailAddress))
            value = StringHelper.concat(value, StringHelper.concat(new String[] { "", currentSenderEmailAddress, "" }));
        setPropertyString(4325406L, value);
    }

    /**
     Gets or sets the client submit time.
    */
    public final Date getClientSubmitTime()
    {
        // DateConverter turns the internal DateTime into java.util.Date; when the property is
        // absent the input is DateTime.MinValue, not the local conversion.
        return DateConverter.toDate(this.getClientSubmitDateTime());
    }

    DateTime getClientSubmitDateTime()
    {
        checkIsDisposed();
        // tryGetPropertyTime reports through a one-element array whose value CloneTo copies into
        // dt. A found time is converted with toLocalTime, while a missing one stays
        // DateTime.MinValue without conversion, so callers can test against MinValue.
        DateTime dt = DateTime.MinValue.Clone();
        DateTime [] outPutValue = {dt};
        boolean found = tryGetPropertyTime(3735616L, outPutValue);
        outPutValue[0].CloneTo(dt);

        if (found)
        {
            return dt.toLocalTime();
        }
        else
            return dt;
    }
    /**setter*/
    public final void setClientSubmitTime(Date value)
    {
        setClientSubmitDateTime(DateTime.fromJava(value));
    }

    void setClientSubmitDateTime(DateTime value)
    {
        checkIsDisposed();
        // The Date header in the transport headers is rewritten first, keeping the stored header
        // string and the submit-time property on the same time.
        this.setDateHeader(value.Clone());
        this.setPropertyDateTime(3735616L, value.Clone());
    }

    /**
     Updates the date header in the transport message headers, if present.
    */
    final boolean setDateHeader(DateTime value)
    {

        // Only an existing Date header is replaced: the headers must be non-empty and already hold
        // the name from ResponseCodeTable.nameOf(9). The rewritten header set is saved into the
        // transport-header property, and true reports that this happened.
        if (this.getHeaders() != null && this.getHeaders().size() > 0)
        {
            if (this.getHeaders().get(ResponseCodeTable.nameOf(9)) != null)
            {
                this.getHeaders().set(ResponseCodeTable.nameOf(9), DateHeaderFormatter.format(value.Clone(), null));
                this.setPropertyString(8192030L, this.getHeaders().toHeaderString());
                return true;
            }
        }
        return false;
    }

    /**
     True when the transport headers carry a Date header of their own, other than the given date:
     that header date then stands over the date property (MessageConverterBase).
    */
    final boolean isDateOverride(DateTime date)
    {
        // An absent or empty Date header counts as no override, and so does one that
        // DateHeaderParser turns into DateTime.MinValue.
        String value = this.getHeaders() == null ? null : this.getHeaders().get(ResponseCodeTable.nameOf(9));
        if (StringHelper.isNullOrEmpty(value))
            return false;
        DateTime headerDate = DateHeaderParser.parseDate(value);
        return DateTime.op_Inequality(headerDate, DateTime.MinValue) && DateTime.op_Inequality(headerDate, date);
    }

    /**
     Gets or sets the delivery time.
    */
    public final Date getDeliveryTime()
    {
        return DateConverter.toDate(this.getDeliveryDateTime());
    }

    DateTime getDeliveryDateTime()
    {
        // Same lookup as getClientSubmitDateTime for the delivery-time tag: local time when found,
        // DateTime.MinValue otherwise.
        checkIsDisposed();
        DateTime dt = DateTime.MinValue.Clone();
        DateTime [] outPutValue = new DateTime[] {dt};
        boolean found = tryGetPropertyTime(235274304L, outPutValue);
        outPutValue[0].CloneTo(dt);
        if (found)
        {
            return dt.toLocalTime();
        }
        else
            return dt;
    }
    /**setter*/
    public final void setDeliveryTime(Date value)
    {
        setDeliveryDateTime(DateTime.fromJava(value ));
    }

    void setDeliveryDateTime(DateTime value)
    {
        checkIsDisposed();
        this.setPropertyDateTime(235274304L, value.Clone());
    }

    /**
     Gets or sets the headers.
    */
    public final HeaderCollection getHeaders()
    {
        checkIsDisposed();

        // The cache is rebuilt whenever it is null or empty, so an empty collection is parsed
        // again on the next call. An absent or empty transport string first gives a new empty
        // collection; a non-null string, even an empty one, is then parsed by MimeEntityParser
        // from its ASCII bytes and that result replaces the collection.
        if (headers == null || (headers).size() == 0)
        {
            String transportString = this.tryGetPropertyString(8192030L);
            if (StringHelper.isNullOrEmpty(transportString))
                headers = new HeaderCollection();
            if (transportString != null)
            {
                MemoryStream transportStream = new MemoryStream(TextEncoding.ascii().getBytes(transportString));
                try
                {
                    headers = new MimeEntityParser(transportStream).readHeaders();
                }
                finally
                {
                    // The memory stream is disposed in finally, so parser failures still release
                    // it before the exception leaves getHeaders.
                    if (transportStream != null)
                        transportStream.dispose();
                }
            }
        }
        return headers;
    }
    /**setter*/
    public final void setHeaders(HeaderCollection value)
    {

        // A null collection fails in ArgumentChecks. Only the transport-header property is written
        // here; the headers field is left as it was, and getHeaders parses the property again only
        // when that cache is null or empty.
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[] {}));
        this.setPropertyString(8192030L, value.toHeaderString());
    }

    /**
     Gets the message flags.
    */
    public final long getFlags()
    {
        checkIsDisposed();
        // Reads the first 4 bytes as an unsigned 32-bit value; a missing property or fewer than 4
        // bytes gives 0. The 0xffffffff mask keeps high values positive, e.g. 0x80000000 reads as
        // 2147483648.
        if (getProperties().containsKey(235339779L))
        {
            byte[] data = getProperties().get_Item(235339779L).getData();
            if (data != null && data.length >= 4)
                return BitConverter.toUInt32(data, 0) & 0xffffffffL;
        }
        return 0L;
    }


    /**
     Gets or sets a value indicating whether a read receipt is requested.
    */
    public final boolean getReadReceiptRequested()
    {
        checkIsDisposed();


        // True only when the stored 32-bit value is exactly 1; any other value, a short byte array
        // or an absent property reads false, matching the 1 and 0 the setter writes.
        if (getProperties().containsKey(2686987L))
        {
            byte[] data = getProperties().get_Item(2686987L).getData();
            if (data != null && data.length >= 4 && (BitConverter.toUInt32(data, 0) & 0xffffffffL) == 1L)
                return true;
        }
        return false;
    }

    /**setter*/
    public final void setReadReceiptRequested(boolean value)
    {

        setPropertyLong(2686987L, value ? 1 : 0);
    }

    /**
     Gets the message format.
    */
    public final int getMessageFormat()
    {
        // 1 for a Unicode store and 0 otherwise, the same values the format constructor and
        // MapiConversionOptions.getFormat() use.
        return isStoreUnicodeOk() ? 1 : 0;
    }

    /**
     Loads {@link MapiMessage} from a stream.
     <param name="stream">
     The stream containing message data.
     </param>
     <param name="options">
     Document load options. See {@link LoadOptions}.
     </param>
     <returns>
     Loaded message instance.
     </returns>
    */
    public static MapiMessage load(InputStream stream, LoadOptions options)
    {
        return loadWithOptions(Stream.fromJava(stream), options);
    }

    /**
     * Dispatches on the position of the options' format name in formatMap: positions 0 to 3 parse
     * a MailMessage and convert it as Unicode, 4 reads compound-document storage with clear-signed
     * handling, 5 reads TNEF, and any other result throws FormatNotSupportedException.
     */
    static MapiMessage loadWithOptions(Stream stream, LoadOptions options)
    {
        MapiMessage msg;

        // Options must be non-null before their format name is looked up.
        ArgumentChecks.checkNotNull(options, ResourceStringDecoder.decode(new byte[] {}));


        switch (formatMap.indexOf(options.getMessageFormat().toString()) )
        {

            case 0:
            case 1:
            case 2:
            case 3:
                msg = MapiMessage.fromMailMessage(MailMessage.parseWithOptions(stream, options), MapiConversionOptions.getUnicodeFormat());
                break;
            case 4: {

                LoadOptions[] outputRef = new LoadOptions[]
                        {
                        options

                        };
                // checkLoadOptions validates the stream and the format before anything is read; it
                // receives a one-element array but only reads from it.
                checkLoadOptions(stream, outputRef);
                options = outputRef[0];
                msg = loadFromStreamWithStorage(stream, options.getInternalOptions());
                // The cast assumes the options at this position are MsgLoadOptions. When decoding
                // of clear-signed content is requested and the message is clear-signed, it is
                // converted to MailMessage through the provider for its message class and back,
                // keeping its Unicode or ASCII form.
                if (((MsgLoadOptions) options).getDecodeClearSignedContent() && MapiPropertyWriter.isClearSigned(msg))
                {
                    MessageConverterBase tnefBuilder = ProviderRegistry.getInstance().getProvider(msg.getMessageClass());
                    tnefBuilder.setFlag(options.getPreserveEmbeddedMessageFormat());
                    msg = MapiMessage.fromMailMessage(tnefBuilder.convert(msg), msg.isStoreUnicodeOk() ? MapiConversionOptions.getUnicodeFormat() : MapiConversionOptions.getASCIIFormat());
                }
                break;
            }
            case 5: {

                LoadOptions[] outputRef = new LoadOptions[]
                        {
                        options

                        };
                checkLoadOptions(stream, outputRef);
                options = outputRef[0];
                msg = MapiMessage.loadFromTnefStream(stream);
                break;
            }
            default:
                throw new FormatNotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        }

        // The internal options become the storage, and setStorage then runs updateSubjectPrefix on
        // the loaded message.
        if (options != null)
            msg.setStorage((Object) options.getInternalOptions());

        return msg;
    }

    /**
     Loads {@link MapiMessage} from a file.
     <param name="fileName">
     The file name containing message data.
     </param>
     <param name="options">
     Document load options. See {@link LoadOptions}.
     </param>
     <returns>
     Loaded message instance.
     </returns>
    */
    public static MapiMessage load(String fileName, LoadOptions options)
    {
        // The file stream is disposed in finally even when loading fails; usage is reported only
        // after a successful load.
        FileStream fs = FileHelper.openRead(fileName);
        try
        {
            MapiMessage result = loadWithOptions(fs, options);
            Metered.reportStreamUsage(fs);
            return result;
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     * Rejects a null or unreadable stream and any message format other than the six listed
     * getters; formats are compared by reference with !=.
     */
    private static void checkLoadOptions(Stream stream, LoadOptions[] optionsRef)
    {
        if (stream == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

        if (!stream.canRead())
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        if (optionsRef[0].getMessageFormat() != MessageFormat.getEml()
            && optionsRef[0].getMessageFormat() != MessageFormat.getMht()
            && optionsRef[0].getMessageFormat() != MessageFormat.getEmlx()
            && optionsRef[0].getMessageFormat() != MessageFormat.getMsg()
            && optionsRef[0].getMessageFormat() != MessageFormat.getHtml()
            && optionsRef[0].getMessageFormat() != MessageFormat.getTnef())
            throw new FormatNotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
    }

    /**
     * Every storage replacement re-runs updateSubjectPrefix, so each caller of setStorage may
     * change the subject.
     */
    final void setStorage(Object h)
    {
        storage = h;

        updateSubjectPrefix();
    }

    /**
     * extractPayload returns a status and hands the payload back through a one-element array.
     * Status 1 builds a prefix from XorCodec.decode(payload) through a format pattern, a null
     * result counting as empty; status 0 takes XorCodec.readSixth() only when
     * LicenseLoader.checkEvaluationMode() returns 0; any other status leaves no prefix.
     */
    private void updateSubjectPrefix()
    {
        String prefix = null;
        byte[][] keyHolder = {null};

        int keyStatus = ChecksummedBlock.extractPayload((ChecksummedBlock) storage, keyHolder);
        byte[] key = keyHolder[0];
        if (keyStatus == 1)
        {
            String rawHeader = XorCodec.decode(key);
            if (rawHeader == null)
                rawHeader = StringHelper.empty;
            prefix = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { rawHeader });
        }
        else if (keyStatus == 0 && LicenseLoader.checkEvaluationMode() == 0)
        {
            prefix = XorCodec.readSixth();
        }
        // The prefix is appended after the subject only when the subject is null or does not
        // already contain it, so repeated setStorage calls do not stack it.
        if (prefix != null && (getSubject() == null || !StringHelper.contains(getSubject(), prefix)))
        {
            setSubject(StringHelper.concat(new String[] { getSubject(), prefix }));
        }
    }

    /**
     Initializes a new instance of the {@link MapiMessage} class from the file.
     <param name="path">
     Source file path.
     </param>
     <returns>
     a new instance of MapiMessage
     </returns>
    */
    public static MapiMessage fromFile(String path)
    {
        // Reads the whole file through MapiMessageReader, initialises the named-property mapping
        // from the loaded properties, and disposes the reader in finally; no message context is
        // set on this reader, unlike loadFromStreamWithStorage.
        MapiMessageReader reader = new MapiMessageReader(path);
        try
        {
            MapiMessage msg = reader.readMessage();
            msg.initNamedPropertyMappingStorage();
            return msg;
        }
        finally
        {
            if (reader != null)
                reader.dispose();
        }
    }

    /**
     Initializes a new instance of the {@link MapiMessage} class from the InputStream.
     <param name="stream">
     Source stream.
     </param>
     <returns>
     a new instance of MapiMessage
     </returns>
    */
    public static MapiMessage fromStream(InputStream stream)
    {
        // A fresh ChecksummedBlock serves as the reader context.
        return loadFromStreamWithStorage(Stream.fromJava(stream), new ChecksummedBlock());
    }

    static MapiMessage loadFromStream(Stream stream)
    {
        return loadFromStreamWithStorage(stream, new ChecksummedBlock());
    }

    static MapiMessage loadFromStreamWithStorage(Stream stream, ChecksummedBlock h)
    {
        // The context has to be set before readMessage; the named-property mapping is initialised
        // after reading, once the properties exist, and the reader is disposed in finally.
        MapiMessageReader reader = new MapiMessageReader(stream);
        try
        {
            reader.setMessageContext(h);
            MapiMessage msg = reader.readMessage();
            msg.initNamedPropertyMappingStorage();
            return msg;
        }
        finally
        {
            if (reader != null)
                reader.dispose();
        }
    }

    /**
     Initializes a new instance of the {@link MapiMessage} class from a collection of properties.
     <param name="properties">
     The properties collection.
     </param>
     <returns>
     a new instance of MapiMessage
     </returns>
    */
    public static MapiMessage fromProperties(MapiPropertyCollection properties)
    {
        // Passes true, so removable tags are deleted from the caller's collection itself before it
        // is wrapped.
        return fromPropertyCollection(properties, true);
    }

    /**
     Initializes a new instance of the {@link MapiMessage} class from a mail message file.
     <param name="fileName">
     Mail message file name</param>
     <returns>
     a new instance of MapiMessage
     </returns>
    */
    public static MapiMessage fromMailMessage(String fileName)
    {
        // Null and empty names throw different exceptions; the file is loaded with
        // MailMessage.load and converted in ASCII format by the overload below.
        if (fileName == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (fileName.length() == 0)
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        return fromMailMessage(MailMessage.load(fileName));
    }

    /**
     Initializes a new instance of the {@link MapiMessage} class from MailMessage.
     <param name="message">
     Converting Message.
     </param>
     <returns>
     a new instance of MapiMessage
     </returns>
    */
    public static MapiMessage fromMailMessage(MailMessage message)
    {
        if (message == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        // Converts in ASCII format and then makes the mail message's tag the storage, which runs
        // updateSubjectPrefix on the result.
        MapiConversionOptions options = MapiConversionOptions.getASCIIFormat();
        MapiMessage msg = fromMailMessage(message, options);
        msg.setStorage(message.getTag());

        return msg;
    }

    /**
     Initializes a new instance of the {@link MapiMessage} class from MailMessage.
     <param name="message">
     Converting Message.
     </param>
     <param name="options">
     {@link MapiConversionOptions}.
     </param>
     <returns>
     a new instance of MapiMessage
     </returns>
    */
    public static MapiMessage fromMailMessage(MailMessage message, MapiConversionOptions options)
    {
        // Null or disposed messages are rejected before a route is chosen.
        if (message == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (message.disposed)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));

        // Modified TNEF data is rebuilt from that data; any RuntimeException there falls back to
        // the generic fill from the mail content.
        if (message.getTnefData() != null && (message.getTnefData()).modified)
        {
            try
            {
                return fromMailMessageContent(message, options);
            }
            catch (RuntimeException e)
            {
                return fromMailMessageFallback(message, options);
            }
        }
        // && binds tighter than ||, so this reads (neither signed nor encrypted) or (signature not
        // preserved); only a signed or encrypted message with signatures preserved skips it.
        if (!message.isSigned() && !message.isEncrypted() || !options.getPreserveSignature())
        {
            // Views are checked in order and, for each view, the calendar media type is tested
            // before the HTML one, so the first matching view decides; with no match the generic
            // fill is used.
            for (AlternateView view : message.getAlternateViews())
            {
                if (ResourceStringDecoder.decode(new byte[] {}).equals(view.getContentType().getMediaType()))
                {
                    return fromCalendarView(message, options);
                }
                if (ResourceStringDecoder.decode(new byte[] {}).equals(view.getContentType().getMediaType()))
                {
                    return fromHtmlView(message, options);
                }
            }
            return fromMailMessageFallback(message, options);
        }
        //signed or encrypted message is kept as an attachment
        return fromMessageWithAttachment(message, options);
    }

    /**
     Removes attachments from mapi message file.
     <param name="path">
     Path to file.
     </param>
     <returns>
     Collection all removed attachments
     </returns>
    */
    public static MapiAttachmentCollection removeAttachments(String path)
    {
        if (path == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (path.length() == 0)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        // Validates the path, then hands both reading and rewriting of the file to
        // MapiMessageReader.removeAttachments, which returns the removed attachments.
        return new MapiMessageReader(path).removeAttachments(path);
    }

    /**
     Destroys attachments.
     <param name="path">
     Mapi Message path.
     </param>
    */
    public static void destroyAttachments(String path)
    {
        if (path == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (path.length() == 0)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        // Same checks as removeAttachments; the reader's destroyAttachments does the work and
        // nothing is returned.
        new MapiMessageReader(path).destroyAttachments(path);
    }


    /**
     Loads {@link MapiMessage} from Tnef stream.
     <param name="stream">
     Source stream.
     </param>
     <returns>
     a new instance of MapiMessage
     </returns>
    */
    public static MapiMessage loadFromTnef(InputStream stream)
    {
        return loadFromTnefStream(Stream.fromJava(stream));
    }

    static MapiMessage loadFromTnefStream(Stream stream)
    {
        // Null or unreadable streams are rejected before MsgStorage parses the stream and converts
        // it to a message.
        if (stream == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (!stream.canRead())
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        return (new MsgStorage(stream)).toMapiMessage();
    }

    /**
     Loads the {@link MapiMessage} from Tnef file.
     <param name="fileName">
     File to open.
     </param>
     <returns>
     a new instance of MapiMessage
     </returns>
    */
    public static MapiMessage loadFromTnef(String fileName)
    {
        if (StringHelper.isNullOrEmpty(fileName))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        FileStream fs = FileHelper.openRead(fileName);
        try
        {
            // The length is read before parsing and reported as bytes used only after a successful
            // load; the stream is disposed in finally.
            long fileSize = fs.getLength();

            MapiMessage result = loadFromTnefStream(fs);
            Metered.reportBytesUsed(fileSize);
            return result;
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     Determines whether file is stored in Msg format.
     <param name="fileName">
     File name to check.
     </param>
     <returns>
     True if msg format, false otherwise
     </returns>
    */
    public static boolean isMsgFormat(String fileName)
    {
        // Null or empty names throw; the file is opened for reading and disposed after the format
        // check.
        if (StringHelper.isNullOrEmpty(fileName))
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
        FileStream fs = FileHelper.openRead(fileName);
        try
        {
            return MapiMessage.isMsgStream(fs);
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     Determines whether stream is stored in Msg format
     <param name="stream">
     Stream to check.
     </param>
     <returns>
     True if msg format, false otherwise
     </returns>
    */
    public static boolean isMsgFormat(InputStream stream)
    {
        return isMsgStream(Stream.fromJava(stream));
    }

    static boolean isMsgStream(Stream stream)
    {
        // A null stream fails in ArgumentChecks; the detection itself is done by
        // FileFormatUtil.isMsgFormatStream.
        ArgumentChecks.checkNotNull(stream, ResourceStringDecoder.decode(new byte[] {}));
        return FileFormatUtil.isMsgFormatStream(stream);
    }

    /**
     Sets the string property value.
     <param name="tag">
     The property tag.
     </param>
     <param name="value">
     The value.
     </param>
    */
    public final void setStringPropertyValue(long tag, String value)
    {
        checkIsDisposed();

        if (value == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        // The low byte of the tag is its type and only 30 and 31 are accepted. The type is then
        // forced to the store's form: a Unicode store rewrites it to 31 with
        // TextEncoding.unicode(), any other store to 30 with ASCII. The 0xffff0000 mask keeps the
        // property id, so 0x1234001E becomes 0x1234001F in a Unicode store.
        long type = tag & 0xffL;
        if (type != 31L && type != 30L)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        TextEncoding encoding = TextEncoding.ascii();
        if (isStoreUnicodeOk())
        {
            encoding = TextEncoding.unicode();
            tag = tag & 0xffff0000L | 0x1fL;
        }
        else
            tag = tag & 0xffff0000L | 0x1eL;
        setProperty(MapiProperty.createMapiPropertyFromString(tag, value, encoding));
    }

    /**
     Adds the custom property.
     <param name="property">
     The property.
     </param>
     <param name="stringNameId">
     The string name for the property.
     </param>
    */
    public final void addCustomProperty(MapiProperty property, String stringNameId)
    {
        // Sets the property and maps it by name in the public-strings set, then updates the binary
        // table kept in named property 34112: an existing table gets one more entry appended and
        // its record count raised by appendRecipientData, otherwise a one-entry table from
        // buildRecipientEntry is stored as type 258.
        this.setProperty(property);
        this.getNamedPropertyMapping().addMappingByName(property, stringNameId, MapiNamedPropertyMappingStorage.PUBLIC_STRINGS_GUID);
        long tag = getNamedPropertyTag(34112);
        byte[] recipientTable = tryGetPropertyData(tag);
        if (recipientTable != null)
        {
            setPropertyBytes(tag, appendRecipientData(recipientTable, stringNameId, property.getDataType()));
        }
        else
        {
            setNamedProperty(258, buildRecipientEntry(stringNameId, property.getDataType()), 34112L, MapiDefaults.COMMON);
        }
    }

    /**
     Detects the message class and converts this message to the matching item type.
     <returns>
     the {@link IMapiMessageItem}
     </returns>
    */
    public final IMapiMessageItem toMapiMessageItem()
    {
        checkIsDisposed();

        // Classes are compared with StringHelper.equals and comparison code 5 against resource
        // strings. A match with either of the first two strings returns a deep clone of this
        // message. Otherwise specific strings select MapiNote, MapiContact, MapiDistributionList
        // and MapiJournal; a class starting with the prefix string or equal to one of two further
        // strings becomes MapiCalendar; one more string gives MapiTask, and anything else throws
        // NotSupportedException carrying the class.
        if (!StringHelper.equals(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5)
            && !StringHelper.equals(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
        {
            if (StringHelper.equals(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
            {
                return new MapiNote(this);
            }
            if (StringHelper.equals(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
            {
                return new MapiContact(this);
            }
            if (StringHelper.equals(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
            {
                return new MapiDistributionList(this);
            }
            if (StringHelper.equals(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
            {
                return new MapiJournal(this);
            }
            if (!StringHelper.startsWith(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5)
                && !StringHelper.equals(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5)
                && !StringHelper.equals(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
            {
                if (StringHelper.equals(getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
                {
                    return new MapiTask(this);
                }
                throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { getMessageClass() }));
            }
            return new MapiCalendar(this);
        }
        return this.deepClone();
    }

    /**
     Converts mapi message into Mail Message.
     <param name="options">
     Conversion options {@link MailConversionOptions}.
     </param>
     <returns>
     Message in mail message format {@link MailMessage}.
     </returns>
    */
    public final MailMessage toMailMessage(MailConversionOptions options)
    {
        checkIsDisposed();

        if (options == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

        // The converter comes from the provider registry keyed by message class, and its flag
        // carries the preserve-embedded-format option. convertEmbedded is used when TNEF
        // conversion is requested, convert otherwise, and storage is attached to the result as raw
        // data.
        MessageConverterBase converter = ProviderRegistry.getInstance().getProvider(getMessageClass());
        converter.setFlag(options.getPreserveEmbeddedMessageFormat());

        MailMessage result = options.getConvertAsTnef() ? converter.convertEmbedded(this) : converter.convert(this);
        result.setRawData(this.storage);

        return result;
    }

    /**
     Saves this {@link MapiMessage} to the file specified using the given options.
     <param name="fileName">
     The name of the file.
     </param>
     <param name="options">
     The {@link SaveOptions}.
     </param>
    */
    public final void save(String fileName, SaveOptions options)
    {
        checkIsDisposed();

        if (fileName == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (fileName.length() == 0)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        // Mode 2 is passed to FileStream; the stream is disposed in finally, and usage is reported
        // only after a successful save.
        FileStream fs = new FileStream(fileName, 2);
        try
        {
            saveWithOptions(fs, options);
            Metered.reportStreamUsage(fs);
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     Saves this {@link MapiMessage} to the stream specified using the given options.
     <param name="stream">
     The output stream.
     </param>
     <param name="options">
     The {@link SaveOptions}.
     </param>
    */
    public final void save(final OutputStream stream, final SaveOptions options)
    {

        // StreamHelper.run supplies the internal Stream that write receives; the anonymous action
        // forwards it with the final options to saveWithOptions.
        StreamHelper.run(new StreamAction (stream)
        {

            @Override
            public void write(Stream s)
            {
                MapiMessage.this.saveWithOptions(s, options);
            }
        });
    }

    void saveWithOptions(Stream stream, SaveOptions options)
    {
        checkIsDisposed();

        if (stream == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (options == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

        // The save type's name is looked up in the same formatMap as loading. Positions 0, 2 and 3
        // convert to MailMessage and save that, copying the preserve-embedded-format flag when the
        // options are EmlSaveOptions; 1 goes through the message-class converter with MHT
        // handling; 4 writes the compound document, converting string encodings first if needed;
        // anything else throws InvalidOperationException.
        switch (formatMap.indexOf(options.getMailMessageSaveType().toString()) )
        {

            case 0:
            case 2:
            case 3: {

                MailConversionOptions mailOptions = new MailConversionOptions();
                EmlSaveOptions so = TypeHelper.asType(options, EmlSaveOptions.class);
                if (so != null)
                {
                    mailOptions.setPreserveEmbeddedMessageFormat(so.getPreserveEmbeddedMessageFormat());
                }
                toMailMessage(mailOptions).saveToStream(stream, options);
                break;
            }
            case 1: {

                MessageConverterBase converter = ProviderRegistry.getInstance().getProvider(getMessageClass());
                // The bit tested is 0x2000, whose value is 8192, and the MhtSaveOptions casts are
                // reached only after the converter check succeeds; null options are then passed to
                // saveToStream.
                if (TypeHelper.isInstance(converter, MhtMessageFormatter.class)
                    && (((MhtSaveOptions) options).getMhtFormatOptions() & 0x2000) == 8192)
                {
                    //the formatter takes the save options itself
                    ((MhtMessageFormatter) converter).setSaveOptions((MhtSaveOptions) options);
                    options = null;
                }
                MailMessage m = converter.convert(this);
                m.setRawData(this.storage);
                m.saveToStream(stream, options);
                break;
            }
            case 4: {

                // recipientsUnicode is true for the Unicode MSG save type. attachmentsUnicode
                // starts from this store's form; for a Unicode target it is ANDed over attachments
                // (true only if all are Unicode), for an ASCII target ORed (true if any is). So an
                // ASCII target with a Unicode message and ASCII attachments stays true and
                // toAsciiMessage runs, while an all-ASCII message stays false and is written as it
                // is.
                boolean recipientsUnicode = options.getMailMessageSaveType()
                    .equals(MailMessageSaveType.getOutlookMessageFormatUnicode());
                boolean attachmentsUnicode = this.isStoreUnicodeOk();
                for (MapiAttachment attachment : getAttachments())
                {
                    if (recipientsUnicode)
                        attachmentsUnicode &= attachment.isStoreUnicodeOk();
                    else
                        attachmentsUnicode |= attachment.isStoreUnicodeOk();
                }
                MapiMessage footprint = this;
                if (recipientsUnicode && !attachmentsUnicode)
                {
                    footprint = this.toUnicodeMessage();
                }
                else if (!recipientsUnicode && attachmentsUnicode)
                {
                    footprint = this.toAsciiMessage();
                }

                footprint.writeMsgStream(stream);
                break;
            }
            default:
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
        }
    }

    /**
     Saves {@link MapiMessage} into TNEF format.
     <param name="stream">
     The output stream.
     </param>
    */
    public final void saveAsTnef(final OutputStream stream)
    {
        StreamHelper.run(new StreamAction (stream)
        {

            @Override
            public void write(Stream s)
            {
                MapiMessage.this.writeTnefStream(s);
            }
        });
    }

    void writeTnefStream(Stream stream)
    {
        checkIsDisposed();

        // A null stream throws before MsgStorage serialises the message as TNEF.
        if (stream == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        new MsgStorage(this).writeTo(stream);
    }

    /**
     Saves {@link MapiMessage} into TNEF format.
     <param name="fileName">
     TNEF file name.
     </param>
    */
    public final void saveAsTnef(String fileName)
    {
        checkIsDisposed();

        if (fileName == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (fileName.length() == 0)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        FileStream fs = new FileStream(fileName, 2);
        try
        {
            // Same file handling as save(String): the stream is disposed in finally and usage
            // reported after a successful write.
            this.writeTnefStream(fs);
            Metered.reportStreamUsage(fs);
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     Writes mapi message into msg file.
     <param name="fileName">
     Destination file name.
     </param>
    */
    public final void save(String fileName)
    {
        checkIsDisposed();

        if (fileName == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (fileName.length() == 0)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        FileStream fs = new FileStream(fileName, 2);
        try
        {
            // Writes the compound document straight to the file; unlike saveWithOptions, no
            // encoding conversion of the store or attachments is performed.
            writeMsgStream(fs);

            Metered.reportStreamUsage(fs);
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }
    
    /**
     Writes mapi message into msg-template file.
     <param name="fileName">
     Destination file name.
     </param>
    */
    public final void saveAsTemplate(String fileName)
    {
        checkIsDisposed();

        if (fileName == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (fileName.length() == 0)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        FileStream fs = new FileStream(fileName, 2);
        try
        {
            // Same flow as save(String), but writeTemplateStream creates the compound document
            // with the template's property-set id.
            writeTemplateStream(fs);

            Metered.reportStreamUsage(fs);
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     Writes mapi message into msg stream.
     <param name="stream">
     Destination stream.
     </param>
    */
    public final void save(final OutputStream stream)
    {

        StreamHelper.run(new StreamAction (stream)
        {

            @Override
            public void write(Stream s)
            {
                MapiMessage.this.writeMsgStream(s);
            }
        });
    }

    void writeMsgStream(Stream stream)
    {
        checkIsDisposed();

        if (stream == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        // A new CompoundDocument is created for every save with a property-set id built from a
        // resource string; writeTemplateStream differs only in that id.
        writeToStream(stream, new CompoundDocument(new PropertySetId(ResourceStringDecoder.decode(new byte[] {}))));
    }

    /**
     Writes mapi message into msg-template stream.
     <param name="stream">
     Destination stream.
     </param>
    */
    public final void saveAsTemplate(final OutputStream stream)
    {
        StreamHelper.run(new StreamAction (stream)
        {

            @Override
            public void write(Stream s)
            {
                MapiMessage.this.writeTemplateStream(s);
            }
        });
    }
    
    void writeTemplateStream(Stream stream)
    {
        checkIsDisposed();

        if (stream == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        // Apart from the property-set id of the new document, the layout is the one writeToStream
        // builds for writeMsgStream.
        writeToStream(stream, new CompoundDocument(new PropertySetId(ResourceStringDecoder.decode(new byte[] {}))));
    }

    /**
     * Lays out the compound-document root: the named-property mapping item, one stream per
     * variable-length property, one item per recipient, one per attachment with embedded messages
     * or OLE data as sub storages, and finally the fixed-size property stream, then writes the
     * whole document.
     */
    private void writeToStream(Stream stream, CompoundDocument doc)
    {

        // For a MemoryStream destination, capacity is raised in advance by twice getSizeEstimate;
        // other stream types are left alone.
        this.ensureCapacity(stream);
        if (this.getNamedPropertyMapping() != null)
        {
            doc.getRoot().addItem(this.getNamedPropertyMapping().getName(), this.getNamedPropertyMapping().getContent());
        }
        // A non-empty header cache is written back to the transport-header property before
        // properties are serialised, so edits made through getHeaders() reach the saved string.
        if (headers != null && headers.size() != 0)
        {
            this.setPropertyString(8192030L, headers.toHeaderString());
        }
        for (MapiProperty property : (IGenericCollection<MapiProperty>) this.getProperties().getValues())
        {
            writeStorageProperty(doc.getRoot(), property);
        }
        // Recipient items are named by position through a format pattern, 0, 1, 2 and so on, in
        // list order.
        for (int i = 0; i < recipients.size(); i++)
        {
            doc.getRoot().addItem(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(i) }), recipients.get_Item(i).getContent());
        }

        for (int i = 0; i < attachments.size(); i++)
        {
            // The attachment item name uses the attachment's stored number property when present
            // and the list index otherwise, so the stored number, not the list position, decides
            // the name.
            int roid = i;
            if (attachments.get_Item(i).getProperties().containsKey(237043715L))
                roid = attachments.get_Item(i).getProperties().get_Item(237043715L).getInt32();
            String sss = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(roid) });
            doc.getRoot().addItem(sss, attachments.get_Item(i).getContent());
            // An attachment with object data loses one child item and gains a sub storage instead:
            // an embedded Outlook message through writeEmbeddedSubStorage, anything else through
            // writeOleStorage.
            if (attachments.get_Item(i).getObjectData() != null)
            {
                ((PropertyBag) doc.getRoot().get(sss)).removeItemByKey(ResourceStringDecoder.decode(new byte[] {}));
                if (attachments.get_Item(i).getObjectData().isOutlookMessage())
                    writeEmbeddedSubStorage(TypeHelper.asType(doc.getRoot().get(sss), PropertyBag.class), attachments.get_Item(i).getObjectData());
                else
                    writeOleStorage(TypeHelper.asType(doc.getRoot().get(sss), PropertyBag.class), attachments.get_Item(i).getObjectData());
            }
        }
        // The property stream is added after every variable-length property, recipient and
        // attachment item is in place, and the document is written in one go.
        doc.getRoot().addItem(getPropertyStream().getName(), getPropertyStream().getContent());
        doc.write(stream);

    }


    /**
     * Fixed-length properties return early because they are carried in the property stream; each
     * variable-length one gets a stream named from its tag through a format pattern.
     */
    private void writeStorageProperty(PropertyBag bag, MapiProperty p)
    {
        if (!p.isVariableLength())
            return;
        String keyValue = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Long.valueOf(p.getTag()) });
        // The switch uses the low 16 bits of the tag: 4126 and 4127 (0x101E and 0x101F) are
        // handled as lists of strings, 4354 (0x1102) as a list of byte arrays, and any other type
        // as one stream of getData().
        int type = (int)(p.getTag() & 0xffffL);
        switch (type)
        {
            case 4126:
            case 4127:
            {
                // Type 4127 is written with TextEncoding.unicode(), 4126 with the encoding of the
                // message code page.
                TextEncoding arrayEncoding = type != 4127 ? CodePages.getEncoding(this.getCodePage()) : TextEncoding.unicode();
                MemoryStream memLengthsMPV = new MemoryStream();
                try
                {
                    int nEntryMPV = 0;
                    // Each value gets its own numbered stream, with null or non-string entries
                    // written as empty strings, while a 4-byte length per value is collected into
                    // the lengths stream stored under the base name; two values give two numbered
                    // streams and 8 bytes of lengths.
                    for (Object value : p.getMVEntries())
                    {
                        String s = TypeHelper.asType(value, String.class);
                        if (s == null)
                        {
                            s = StringHelper.empty;
                        }
                        byte[] mpvData = arrayEncoding.getBytes(StringHelper.concat(new String[] { s, "" }));
                        memLengthsMPV.write(BitConverter.getBytesInt32(mpvData.length), 0, 4);
                        bag.put(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { keyValue, Integer.valueOf(nEntryMPV) }), new MemoryStream(mpvData));
                        nEntryMPV++;
                    }
                    bag.put(keyValue, new MemoryStream(memLengthsMPV.toArray()));
                }
                finally
                {
                    if (memLengthsMPV != null)
                        memLengthsMPV.dispose();
                }
                break;
            }
            case 4354:
            {
                MemoryStream memLengths = new MemoryStream();
                try
                {
                    int nEntry = 0;
                    // Byte-array entries use 8-byte lengths and non-array values are skipped
                    // without using a number, so numbering stays contiguous: entries [bytes, null,
                    // bytes] give streams 0 and 1 and 16 bytes of lengths.
                    for (Object value : p.getMVEntries())
                    {
                        byte[] bytes = TypeHelper.asType(value, byte[].class);
                        if (bytes != null)
                        {
                            memLengths.write(BitConverter.getBytesInt64(bytes.length), 0, 8);
                            bag.put(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { keyValue, Integer.valueOf(nEntry) }), new MemoryStream(bytes));
                            nEntry++;
                        }
                    }
                    bag.put(keyValue, new MemoryStream(memLengths.toArray()));
                }
                finally
                {
                    if (memLengths != null)
                        memLengths.dispose();
                }
                break;
            }
            default:
                bag.put(keyValue, new MemoryStream(p.getData()));
                break;
        }
    }

    /**
     Checks whether the message is a bounce message.
     <returns>
     {@link BounceResult}.
     </returns>
    */
    public final BounceResult checkBounced()
    {
        // A new BounceAnalyzer examines this message on every call; nothing is cached.
        BounceAnalyzer ba = new BounceAnalyzer();
        return ba.analyze(this);
    }

    /**
     Creates a deep copy of this instance.
     <returns>
     a new instance of MapiMessage
     </returns>
    */
    public final MapiMessage deepClone()
    {
        checkIsDisposed();

        // Starts from a new instance of the same format, so the constructor's starting properties
        // exist before copyTo runs. Properties, recipients and attachments are copied into it, the
        // header cache goes through HeaderCollection's copy constructor, storage is assigned by
        // reference and the named-property mapping goes through copy(); setStorage is not called,
        // so the subject is left unchanged.
        MapiMessage msg = new MapiMessage(this.getMessageFormat());
        this.properties.copyTo(msg.getProperties());
        this.recipients.copyTo(msg.getRecipients());
        this.attachments.copyTo(msg.getAttachments());
        msg.headers = this.headers == null ? null : new HeaderCollection(this.headers);
        msg.storage = this.storage;
        msg.codePage = this.codePage;
        msg.namedPropertyMappingStorage = this.namedPropertyMappingStorage.copy();
        return msg;
    }

    static MapiMessage fromPropertyCollection(MapiPropertyCollection properties, boolean sanitizeNamedProperties)
    {
        // Null and empty collections are rejected. When sanitising, the keys are first taken as an
        // array, so removing tags from the collection during the loop does not disturb the
        // iteration.
        if (properties == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (properties.size() == 0)
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));

        if (sanitizeNamedProperties)
        {
            Long[] keys = properties.getKeyArray();
            for (Long key : keys)
            {
                long k = key;
                if (MapiPropertyWriter.isRemovableTag(k))
                {
                    properties.remove(k);
                }
            }
        }
        return new MapiMessage(properties);
    }

    /**
     * Starts from the message rebuilt from the template's TNEF data and overlays values from the
     * parsed mail: transport headers, dates, sender fields, recipients, flags and attachment
     * defaults, then converts to the requested string format.
     */
    private static MapiMessage fromMailMessageContent(MailMessage template, MapiConversionOptions options)
    {
        MapiMessage msg = template.getTnefData().toMapiMessage();
        int isWide = msg.isStoreUnicodeOk() ? 1 : 0;
        // Store strings use TextEncoding.unicode() in a Unicode store and the body charset
        // otherwise; some address strings below always use the body charset.
        Encoding sentrepr_encoder = isWide == 1 ? TextEncoding.unicode() : TextEncoding.fromCharset(template.getBodyEncoding());
        Encoding bodyEncoding = TextEncoding.fromCharset(template.getBodyEncoding());

        msg.setPropertyStringEncoded(8192030L, template.getHeaders().toHeaderString(), sentrepr_encoder);

        // Submit and delivery times take the raw date only when it is set, that is when it differs
        // from DateTime.MinValue.
        if (DateTime.op_Inequality(template.getRawDate(), DateTime.MinValue))
        {
            msg.setPropertyDateTime(3735616L, template.getRawDate().Clone());
            msg.setPropertyDateTime(235274304L, template.getRawDate().Clone());
        }
        // Sender falls back to From, and the display name falls back to the address when it is
        // empty; without either address the sender block is skipped.
        MailAddress sender = template.getSender();
        if (sender == null)
            sender = template.getFrom();
        if (sender != null)
        {
            String adr = sender.getAddress();
            String disp = sender.getDisplayName().length() > 0 ? sender.getDisplayName() : sender.getAddress();

            // One ASCII byte string goes into properties 3866882 and 203227394, and one entry id
            // into 4260098 and 202965250, the same pairs setAddressPropertyPair uses for the
            // sent-representing and sender addresses.
            String prselEA = StringHelper.format("", new Object[] { StringHelper.toLower(adr) });
            byte[] prselEAb = TextEncoding.ascii().getBytes(prselEA);
            msg.setPropertyBytes(3866882L, prselEAb);
            msg.setPropertyBytes(203227394L, prselEAb);

            byte[] sentreprEAb = MapiPropertyWriter.createEntryId(adr, null, ResourceStringDecoder.decode(new byte[] {}));
            msg.setPropertyBytes(4260098L, sentreprEAb);
            msg.setPropertyBytes(202965250L, sentreprEAb);
            msg.setPropertyStringEncoded(203030558L, disp, sentrepr_encoder);
            msg.setPropertyStringEncoded(6619166L, adr, bodyEncoding);
            msg.setSentRepresentingName(disp);
            // The narrow sender address is written when the address is empty or valid and left
            // alone otherwise.
            if (StringHelper.isNullOrEmpty(adr) || MapiPropertyWriter.isValidAddress(adr))
                msg.setPropertyStringEncoded(203358238L, adr, bodyEncoding);
            // Fill-ins happen only for absent properties: the second time property copies the
            // bytes of the first, and two numeric properties get 7 and 1 as 8-byte values.
            if (!msg.getProperties().containsKey(805830720L) && msg.getProperties().containsKey(805765184L))
                msg.setPropertyBytes(805830720L, msg.getProperties().get_Item(805765184L).getData());
            if (!msg.getProperties().containsKey(267649027L))
                msg.setPropertyBytes(267649027L, BitConverter.getBytesInt64(7L));
            if (!msg.getProperties().containsKey(267845635L))
                msg.setPropertyBytes(267845635L, BitConverter.getBytesInt64(1L));
        }

        // Recipients from the TNEF data are replaced only when the template has To addresses, and
        // Cc and Bcc are added only inside this branch. Each new recipient's row index is the
        // current recipient count.
        if (template.getTo() != null && template.getTo().size() != 0)
        {
            msg.recipients.clear();
            for (MailAddress ma : template.getTo())
            {
                MapiRecipient r = new MapiRecipient(ma.getAddress(), ma.getDisplayName(), 1, msg.getRecipients().size(), isWide, msg.getCodePage());
                msg.recipients.addMapiRecipient(r);
            }
            msg.setPropertyStringEncoded(235143198L, MapiPropertyWriter.joinAddresses(template.getTo(), options.getPreserveOriginalAddresses()), bodyEncoding);
            if (template.getCC() != null && template.getCC().size() != 0)
            {
                for (MailAddress ma : template.getCC())
                {
                    MapiRecipient r = new MapiRecipient(ma.getAddress(), ma.getDisplayName(), 2, msg.getRecipients().size(), isWide, msg.getCodePage());
                    msg.recipients.addMapiRecipient(r);
                }
                msg.setPropertyStringEncoded(235077662L, MapiPropertyWriter.joinAddresses(template.getCC(), options.getPreserveOriginalAddresses()), bodyEncoding);
            }
            if (template.getBcc() != null && template.getBcc().size() != 0)
            {
                msg.setPropertyStringEncoded(235012126L, MapiPropertyWriter.joinAddresses(template.getBcc(), options.getPreserveOriginalAddresses()), bodyEncoding);
                for (MailAddress ma : template.getBcc())
                {
                    MapiRecipient r = new MapiRecipient(ma.getAddress(), ma.getDisplayName(), 3, msg.getRecipients().size(), isWide, msg.getCodePage());
                    msg.recipients.addMapiRecipient(r);
                }
            }
        }
        //computing message flags
        long messageFlags = 1L;

        // Flags start at 1 and gain 0x10 when attachments exist; setMessageFlags then replaces
        // whatever the TNEF data held.
        if (msg.getAttachments().size() > 0)
        {
            messageFlags |= 0x10L;
        }

        //mark all attachments without explicit rendering info
        for (MapiAttachment a : msg.getAttachments())
        {
            // Only missing values are filled: attach method 1, and -1 for property 923467779.
            if (!a.getProperties().containsKey(MapiPropertyTag.PR_ATTACH_METHOD))
            {
                a.setPropertyLong(MapiPropertyTag.PR_ATTACH_METHOD, 1L);
            }
            if (!a.getProperties().containsKey(923467779L))
            {
                a.setPropertyLong(923467779L, -1L);
            }
        }
        msg.setMessageFlags(messageFlags);
        // A mismatch between the requested format and the store form is resolved by converting a
        // clone: format 1 over an ASCII store uses toUnicodeMessage, format 0 over a Unicode store
        // toAsciiMessage.
        if (options.getFormat() == 1 && isWide == 0)
            return msg.toUnicodeMessage();
        if (options.getFormat() == 0 && isWide == 1)
            return msg.toAsciiMessage();
        return msg;
    }

    private static MapiMessage fromMailMessageFallback(MailMessage template, MapiConversionOptions options)
    {
        // Builds a starting message through the public constructor with a null sender, a resource
        // recipient string, and empty subject and body in the requested format, then lets
        // fillMapiMessage overwrite it from the template.
        ArgumentChecks.checkNotNull(options, ResourceStringDecoder.decode(new byte[] {}));
        int fmt = options.getFormat();
        return MapiMessage.fillMapiMessage(template, new MapiMessage(null, ResourceStringDecoder.decode(new byte[] {}), StringHelper.empty, StringHelper.empty, fmt), options);
    }


    MapiMessage toUnicodeMessage()
    {
        // Works on a deep clone: type-30 string properties on the message, its recipients and
        // attachments are re-tagged as 31, the numeric property is set to 265849 (3705 | 0x40000)
        // and codePage is reset to 0.
        MapiMessage msg = convertPropertyTags(30L, 31L);
        msg.setPropertyLong(873267203L, 265849L);
        msg.codePage = 0;
        return msg;
    }

    private MapiMessage toAsciiMessage()
    {
        // The reverse conversion, 31 to 30, with value 3705; codePage keeps the cloned value.
        MapiMessage msg = convertPropertyTags(31L, 30L);
        msg.setPropertyLong(873267203L, 3705L);
        return msg;
    }

    private MapiMessage convertPropertyTags(long srcEncoding, long destEncoding)
    {
        //deep clone for properties, recipients and attachments
        MapiMessage msg = this.deepClone();
        // The code page of this message's encoding is read before conversion, and that one value
        // is used for the message, every recipient and every attachment.
        int cp = this.getEncoding().getCodePage();

        MapiPropertyHelper.convertPropertyEncoding(msg.getProperties(), srcEncoding, destEncoding, cp);

        Iterator recipientIterator = msg.getRecipients().iterator();
        while (recipientIterator.hasNext())
        {
            MapiPropertyHelper.convertPropertyEncoding(((MapiRecipient) recipientIterator.next()).getProperties(), srcEncoding, destEncoding, cp);
        }
        Iterator attachmentIterator = msg.getAttachments().iterator();
        while (attachmentIterator.hasNext())
        {
            MapiPropertyHelper.convertPropertyEncoding(((MapiAttachment) attachmentIterator.next()).getProperties(), srcEncoding, destEncoding, cp);
        }
        return msg;
    }

    @Override
    MapiMessage toMapiMessage()
    {
        // The message is already a MapiMessage, so the base-class conversion returns this instance
        // itself, not a copy.
        return this;
    }

    public void setProperty(MapiAttachment value, long signed, long key)
    {
        // Attachments are added without further checks while fewer than 3 exist. From the fourth
        // on, the storage payload status decides: the attachment is still added when the status is
        // neither 1 nor 0, or is 0 while checkEvaluationMode() is non-zero; otherwise it is not
        // added and the subject becomes defaultSubject, or gets it appended once through a format
        // pattern.
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[] {}));
        if (this.getAttachments().size() >= 3)
        {
            byte[][] keyHolder = {null};

            int keyStatus = ChecksummedBlock.extractPayload((ChecksummedBlock) storage, keyHolder);
            byte[] keyData = keyHolder[0];
            if (keyStatus != 1 && (keyStatus != 0 || LicenseLoader.checkEvaluationMode() != 0))
            {
                attachments.addMapiAttachment(value);
            }
            else if (StringHelper.isNullOrEmpty(this.getSubject()))
                this.setSubject(MapiMessage.defaultSubject);
            else if (!StringHelper.endsWith(this.getSubject(), MapiMessage.defaultSubject))
                this.setSubject(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { this.getSubject(), MapiMessage.defaultSubject }));
        }
        else
        {
            attachments.addMapiAttachment(value);
        }
    }

    public void setProperty(MapiRecipient value, long signed, long key)
    {
        // A null recipient fails in ArgumentChecks; any other recipient is appended with no limit
        // on the count.
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[] {}));
        this.recipients.addMapiRecipient(value);
    }

    private static MapiMessage fromMessageWithAttachment(MailMessage template, MapiConversionOptions options)
    {
        // A message that came from TNEF returns the message built from that data directly, without
        // the content-type handling below.
        if (template.getOriginalIsTnef() && template.getTnefData() != null)
        {
            return template.getTnefData().toMapiMessage();
        }
        String s = (template.getHeaders()).get_Item(ResourceStringDecoder.decode(new byte[] {}));
        ContentType ct = new ContentType(s);

        // unicodeOffset moves narrow tags to their wide form when format 1 is requested.
        int unicodeOffset = options.getFormat() == 1 ? 1 : 0;

        String body = ResourceStringDecoder.decode(new byte[] {});

        // A base message is filled from the template first; for three content media types its body
        // and attachments are then replaced by a single attachment holding the original content.
        MapiMessage msg = MapiMessage.fillMapiMessage(template, new MapiMessage(null, ResourceStringDecoder.decode(new byte[] {}), StringHelper.empty, StringHelper.empty, options.getFormat()), options);

        if (ResourceStringDecoder.decode(new byte[] {}).equals(ct.getMediaType())
            || ResourceStringDecoder.decode(new byte[] {}).equals(ct.getMediaType())
            || ResourceStringDecoder.decode(new byte[] {}).equals(ct.getMediaType()))
        {
            // For the first media type a resource suffix is added to body; for the other two the
            // stored plain-body property in the requested form is removed.
            if (ResourceStringDecoder.decode(new byte[] {}).equals(ct.getMediaType()))
                body = StringHelper.concat(body, ResourceStringDecoder.decode(new byte[] {}));
            else
                msg.getProperties().remove(268435486L + unicodeOffset);

            // Writes body into tag 1703966 in the requested format and discards the attachments
            // made by the fill.
            msg.setPropertyStringCodePage(1703966L, body, options.getFormat());
            msg.getAttachments().clear();

            // The raw content-type header is stored as a named string property, type 30 or 31 by
            // format, so the original type survives the conversion.
            msg.setNamedProperty(30 + unicodeOffset, MapiPropertyWriter.encodeByCodePage(s, options.getFormat()), ResourceStringDecoder.decode(new byte[] {}),
                new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));
            MemoryStream ms = new MemoryStream();
            try
            {
                // The single attachment gets attach method 1, the media type, and number 0, which
                // writeToStream uses to name its storage item.
                MapiAttachment att = new MapiAttachment();
                att.setPropertyLong(MapiPropertyTag.PR_ATTACH_METHOD, 1L);
                att.setPropertyStringCodePage(923664414L, ct.getMediaType(), options.getFormat());
                att.setPropertyLong(237043715L, 0L);

                // For this media type, a deep clone keeping only the content-type header is saved
                // as EML with signed content preserved, so the attachment carries the original
                // signed structure; otherwise a file-name property is set and the template's first
                // attachment is written as it is.
                if (ResourceStringDecoder.decode(new byte[] {}).equals(ct.getMediaType()))
                {
                    //the signed content is saved as is
                    MailMessage empty = template.deepClone();
                    empty.getHeaders().clear();
                    empty.getHeaders()
                        .add(ResourceStringDecoder.decode(new byte[] {}), s);
                    EmlSaveOptions emlo = SaveOptions.getDefaultEml();
                    emlo.setPreserveSignedContent(true);
                    empty.saveToStream(ms, emlo);
                }
                else
                {
                    att.setPropertyStringCodePage(923205662L, ResourceStringDecoder.decode(new byte[] {}), options.getFormat());
                    template.getAttachments().get_Item(0).writeTo(ms);
                }
                // The collected bytes become the attachment's binary data before the attachment is
                // added; the memory stream is disposed in finally.
                att.setPropertyBytes(922812674L, ms.toArray());
                msg.getAttachments().addMapiAttachment(att);
            }
            finally
            {
                if (ms != null)
                    ms.dispose();
            }
        }
        if (template.getCategories() != null && msg != null)
        {
            String[] categories = template.getCategories();
            for (String category : categories)
            {
                FollowUpManager.addCategory(msg, category);
            }
        }

        return msg;
    }

    final void applyCodePageFromStream()
    {
        // Looks for a resource marker in the decoded body bytes; at a positive index p1, the
        // number starts 8 bytes later and runs up to the next occurrence of a second marker.
        byte[] body = this.getProperties().getDecodedBody();
        if (body != null)
        {
            int p1 = MapiPropertyWriter.indexOfBytes(body, ResourceStringDecoder.decode(new byte[] {}));
            if (p1 > 0)
            {
                int start = p1 + 8;
                int p2 = MapiPropertyWriter.indexOfBytesFrom(body, "", start);
                int[] outPutValue = new int[]{0};
                IntegerParser.tryParse(MapiPropertyWriter.decodeRange(body, start, p2 - start), outPutValue);
                int codePage = outPutValue[0];
                // A non-zero parsed value is passed to CultureHelper and its ANSI code page
                // becomes codePage; a failed parse leaves 0 and keeps codePage as it was.
                if (codePage != 0)
                {
                    this.codePage = new CultureHelper(codePage).getTextInfo().getAnsiCodePage();
                }
                // Recipients and attachments receive the message code page whenever the marker was
                // found after index 0, even when the parsed number was 0.
                Iterator recipientIterator = this.getRecipients().iterator();
                while (recipientIterator.hasNext())
                {
                    ((MapiRecipient) recipientIterator.next()).codePage = this.getCodePage();
                }
                Iterator attachmentIterator = this.getAttachments().iterator();
                while (attachmentIterator.hasNext())
                {
                    ((MapiAttachment) attachmentIterator.next()).codePage = this.getCodePage();
                }
            }
        }
    }


    private static MapiMessage fromHtmlView(MailMessage template, MapiConversionOptions options)
    {
        // Starts from an empty shell; each alternate view with the matching media type is parsed
        // by MsgStorage into a new message that replaces it, and the last such view wins.
        MapiMessage msg = MapiMessage.createFromStorage(new ChecksummedBlock());
        for (AlternateView view : template.getAlternateViews())
        {
            if (ResourceStringDecoder.decode(new byte[] {}).equals(view.getContentType().getMediaType()))
            {
                // The view stream is moved back to offset 0 when it is not already there, so
                // MsgStorage reads it from the start.
                if (view.getStream().getPosition() != 0L)
                    view.getStream().seek(0L, 0);
                msg = new MsgStorage(view.getStream()).toMapiMessage();
                // Recipients from the parsed view are dropped only when the template has To
                // addresses; fillRecipients then adds the template's To, Cc and Bcc without
                // duplicating what remains.
                if (template.getTo().size() > 0)
                    msg.getRecipients().clear();
                msg.fillRecipients(template, options);
            }
        }
        // The attachment property and bit 0x10 of the message flags are set from the template's
        // attachment count before the attachments themselves are added.
        if (template.getAttachments().size() != 0)
        {
            msg.setPropertyLong(236650507L, 1L);
            if ((msg.getFlags() & 0x10L) != 16L)
            {
                msg.setMessageFlags(msg.getFlags() | 0x10L);
            }
        }

        // Each template attachment goes through createAttachment with the original options.
        options.copy();
        Iterator attachmentIterator = template.getAttachments().iterator();
        while (attachmentIterator.hasNext())
        {
            msg.addAttachment((Attachment) attachmentIterator.next(), options);
        }
        // applyMailHeaders runs only for a non-empty subject with a non-null body and From, and
        // after the attachments, so its flags replace the ones set above.
        if (!StringHelper.isNullOrEmpty(template.getSubject())
            && template.getBody() != null && template.getFrom() != null)
        {
            msg.applyMailHeaders(template, options);
        }
        if (template.getCategories() != null && msg != null)
        {
            String[] categories = template.getCategories();
            for (String category : categories)
            {
                FollowUpManager.addCategory(msg, category);
            }
        }

        // Importance follows the template priority: High writes 2, Low writes 0, other priorities
        // leave it.
        setCalendarSensitivity(msg, template.getPriority());
        return msg;
    }

    /** Marks a converted message with attachments: PR_HASATTACH and MSGFLAG_HASATTACH, as the other conversions do. */
    private void completeConversion()
    {
        if (this.attachments.size() != 0)
        {
            this.setPropertyLong(236650507L, 1L);
            // The bit is only added when it is missing, and the OR keeps the other flags intact.
            if ((this.getFlags() & 0x10L) != 16L)
            {
                this.setMessageFlags(this.getFlags() | 0x10L);
            }
        }
    }

    /** Sets PR_IMPORTANCE of a converted message from the mail priority, as applyMailHeaders does. */
    private static void setCalendarSensitivity(MapiMessage msg, MailPriority priority)
    {
        // Normal priority writes nothing, keeping whatever the constructor or earlier conversion
        // steps stored.
        if (priority == MailPriority.High)
            msg.setPropertyLong(1507331L, 2L);
        else if (priority == MailPriority.Low)
            msg.setPropertyLong(1507331L, 0L);
    }

    private static MapiMessage fromCalendarView(MailMessage template, MapiConversionOptions options)
    {
        // Like fromHtmlView, but each matching view is parsed as a MessageItem and converted by
        // fromCalendarItem; if no view parses, the empty shell is what receives attachments and
        // headers.
        MapiMessage msg = MapiMessage.createFromStorage(new ChecksummedBlock());
        for (AlternateView view : template.getAlternateViews())
        {
            if (ResourceStringDecoder.decode(new byte[] {}).equals(view.getContentType().getMediaType()))
            {
                if (view.getStream().getPosition() != 0L)
                    view.getStream().seek(0L, 0);
                MessageItem item = MessageItem.parse(view.getStream());
                if (item != null)
                {
                    ArgumentChecks.checkNotNull(options, ResourceStringDecoder.decode(new byte[] {}));
                    // The sender passed on is From.toString() when From has a non-empty address,
                    // otherwise an empty string; a null result from fromCalendarItem throws
                    // ArgumentException.
                    msg = MapiMessage.fromCalendarItem(item, options.getFormat(), template.getFrom() != null ? StringHelper.isNullOrEmpty(template.getFrom().getAddress()) ? StringHelper.empty : template.getFrom().toString() : StringHelper.empty);

                    if (msg == null)
                        throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));

                    if (template.getTo().size() > 0)
                        msg.getRecipients().clear();
                    msg.fillRecipients(template, options);
                }
            }
        }
        // Attachment indicators are set before the attachments are added, as in fromHtmlView.
        if (template.getAttachments().size() != 0)
        {
            msg.setPropertyLong(236650507L, 1L);
            if ((msg.getFlags() & 0x10L) != 16L)
            {
                msg.setMessageFlags(msg.getFlags() | 0x10L);
            }
        }
        options.copy();
        Iterator attachmentIterator = template.getAttachments().iterator();
        while (attachmentIterator.hasNext())
        {
            msg.addAttachment((Attachment) attachmentIterator.next(), options);
        }
        if (!StringHelper.isNullOrEmpty(template.getSubject())
            && template.getBody() != null && template.getFrom() != null)
        {
            msg.applyMailHeaders(template, options);
        }
        if (template.getCategories() != null && msg != null)
        {
            String[] categories = template.getCategories();
            for (String category : categories)
                FollowUpManager.addCategory(msg, category);
        }

        setCalendarSensitivity(msg, template.getPriority());
        return msg;
    }

    private static MapiMessage fillMapiMessage(MailMessage template, MapiMessage msg, MapiConversionOptions options)
    {
        // Overwrites the freshly built message from the template: code page from the body charset,
        // headers and bodies, recipients, reply-to, attachments, linked resources and matching
        // views as attachments, a named property when only linked resources exist, attachment
        // indicators and categories.
        boolean preserveDates = options.getPreserveOriginalDates();

        // The charset name is compared with code 5 against a resource string; when it differs,
        // codePage comes from that charset, before applyMailHeaders writes the code-page property.
        if (template.getBodyEncoding() != null && StringHelper.compare(template.getBodyEncoding().name(), ResourceStringDecoder.decode(new byte[] {}), (short) 5) != 0)
        {
            msg.codePage = TextEncoding.fromCharset(template.getBodyEncoding()).getCodePage();
        }
        msg.applyMailHeaders(template, options);
        // Recipients and attachments from the constructor are cleared so only the template's end
        // up in the message.
        msg.recipients.clear();
        msg.attachments.clear();
        msg.fillRecipients(template, options);
        // Reply-to addresses that are neither valid nor already a recipient are skipped, which is
        // why recipients are filled first. The kept ones are joined through a format pattern and
        // passed to setReplyTo.
        if (template.getReplyToList() != null && template.getReplyToList().size() != 0)
        {
            String res = StringHelper.empty;
            for (MailAddress replyto : template.getReplyToList())
            {
                if (!MapiPropertyWriter.isValidAddress(replyto.getAddress()) && msg.findRecipientEntryId(replyto.getAddress()) == null)
                    continue;
                res = StringHelper.concat(res, StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { replyto.getAddress() }));
            }
            if (!StringHelper.isNullOrEmpty(res))
            {
                msg.setReplyTo(res);
            }
        }
        //adding attachments
        Iterator attachmentIterator = template.getAttachments().iterator();
        while (attachmentIterator.hasNext())
        {
            msg.addAttachment((Attachment) attachmentIterator.next(), options);
        }
        //adding embedded objects
        int idx = 1;
        for (int i = 0; i < template.getAlternateViews().size(); i++)
        {
            if (template.getAlternateViews().get_Item(i).getLinkedResources() != null)
                for (int j = 0; j < template.getAlternateViews().get_Item(i).getLinkedResources().size(); j++)
                    msg.addLinkedResource(template.getAlternateViews().get_Item(i).getLinkedResources().get_Item(j),
                        options.getFormat(), i * 10 + j + 1, preserveDates);
            // Views of this media type also become ordinary attachments, named from the content
            // type or from the numbered pattern.
            if (ResourceStringDecoder.decode(new byte[] {}).equals(template.getAlternateViews().get_Item(i).getContentType().
                getMediaType()))
            {
                String fileName = !StringHelper.isNullOrEmpty(template.getAlternateViews().get_Item(i).getContentType().getName()) ?
                    template.getAlternateViews().get_Item(i).getContentType().getName() :
                    StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(idx++) });
                msg.addAttachment(new Attachment(template.getAlternateViews().get_Item(i).getStream(), fileName,
                    template.getAlternateViews().get_Item(i).getContentType().getMediaType()), options);
            }
        }
        for (int i = 0; i < template.getLinkedResources().size(); i++)
        {
            msg.addLinkedResource(template.getLinkedResources().get_Item(i), options.getFormat(), i + 1, preserveDates);
        }

        // With linked resources but no attachments, a type-11 property with value 1 is added at
        // the next free named-property id and mapped by id 34068 in the common set.
        if (template.getAttachments().size() == 0 && template.getLinkedResources().size() != 0)
        {
            MapiProperty extraEntry = MapiProperty.createMapiPropertyFromLong(msg.getNamedPropertyMapping()
                .getNextAvailablePropertyId(11), 1L);
            msg.setProperty(extraEntry);
            msg.getNamedPropertyMapping().addMappingById(extraEntry, 34068L, MapiDefaults.COMMON);
        }
        // Attachment indicators are set after every attachment source above has been processed.
        msg.completeConversion();
        if (template.getCategories() != null && msg != null)
        {
            String[] categories = template.getCategories();
            for (String category : categories)
            {
                FollowUpManager.addCategory(msg, category);
            }
        }
        return msg;
    }

    private void fillRecipients(MailMessage template, MapiConversionOptions options)
    {

        //build fast addr => recipient lookup table
        Dictionary<String, Boolean> visibleRecipientSet = new Dictionary<String, Boolean>();
        // Keys join the address with the recipient type name, so one address may appear once as To
        // and once as Cc but not twice as To; existing recipients are seeded first so they are not
        // added again.
        for (MapiRecipient r : recipients)
        {
            visibleRecipientSet.set_Item(StringHelper.concat(new String[] { r.getEmailAddress(), EnumExtensions.toString(MapiRecipientType.class, r.getRecipientType()) }), true);
        }

        // To, Cc and Bcc are added in that order with types 1, 2 and 3, sharing one lookup table.
        this.addRecipientsFromCollection(template.getTo(), 1, options, visibleRecipientSet);
        this.addRecipientsFromCollection(template.getCC(), 2, options, visibleRecipientSet);
        this.addRecipientsFromCollection(template.getBcc(), 3, options, visibleRecipientSet);
    }

    private void addRecipientsFromCollection(MailAddressCollection recipientCollection, int rtype, MapiConversionOptions options, Dictionary<String, Boolean> recipientUniqueTable)
    {
        // A Unicode store always creates wide recipients; otherwise the requested format decides.
        int isWide = this.isStoreUnicodeOk() ? 1 : options.getFormat();
        int codePage = this.getCodePage();
        for (MailAddress ma : recipientCollection)
        {
            // With original addresses preserved, the raw address string is used after a
            // replacement; otherwise the parsed address.
            String address = options.getPreserveOriginalAddresses() ? StringHelper.replace(ma.getOriginalAddressString(), "", " ") : ma.getAddress();
            //skip duplicated addresses
            if (recipientUniqueTable.containsKey(StringHelper.concat(new String[] { address, EnumExtensions.toString(MapiRecipientType.class, rtype) })))
                continue;
            // An empty address falls back to the display name, and each row index is the current
            // recipient count. The table then records the recipient's own stored address, which
            // may differ from the lookup key used above.
            String recipientAddress = StringHelper.isNullOrEmpty(address) ? ma.getDisplayName() : address;
            MapiRecipient r = new MapiRecipient(recipientAddress, ma.getDisplayName(), rtype, this.getRecipients().size(), isWide, codePage);
            this.recipients.addMapiRecipient(r);
            recipientUniqueTable.set_Item(StringHelper.concat(new String[] { r.getEmailAddress(), EnumExtensions.toString(MapiRecipientType.class, r.getRecipientType()) }), true);
        }
        // Display-name properties for this type are refreshed once per call, even when nothing was
        // added.
        this.setRecipientDisplayNames(rtype);
    }

    private static byte[] wrapRecipientData(byte[] recipentData)
    {
        // Layout: 4-byte length, the data, 2 zero bytes; a 20-byte entry id gives 26 bytes.
        return MapiPropertyHelper.concatBytes(MapiPropertyHelper.concatBytes(BitConverter.getBytesInt32(recipentData.length), recipentData), BitConverter.getBytesUInt16(0));
    }

    final void setSubjectValue(String value)
    {
        // Writes the value straight into tag 1703966 through setPropertyString.
        setPropertyString(1703966L, value);
    }

    private void addLinkedResource(LinkedResource linkedResource, int fmt, int resourceContentId, boolean preserveDates)
    {
        // The resource converts itself, receiving the current attachment count as its position; a
        // null result is skipped.
        MapiAttachment a = linkedResource.toMapiAttachment(fmt, resourceContentId, attachments.size(), preserveDates);
        if (a != null)
            this.getAttachments().addMapiAttachment(a);
    }

    /**
     * Two routes: a message media type, unless embedded formats are preserved, is parsed (as MSG
     * when isMsgStream says so, else EML) and converted into an embedded MapiMessage attachment;
     * everything else is serialised to bytes as a file attachment. Both routes then record the
     * media type, the Content-ID and inline disposition.
     */
    private MapiAttachment createAttachment(Attachment attachment, MapiConversionOptions options)
    {
        String nonameString = ResourceStringDecoder.decode(new byte[] {});
        MapiAttachment newAttachment;
        if (ResourceStringDecoder.decode(new byte[] {}).equals(attachment.getContentType().getMediaType()) && !options.getPreserveEmbeddedMessageFormat())
        {
            LoadOptions mo;
            if (isMsgStream(attachment.getStream()))
                mo = new MsgLoadOptions();
            else
                mo = new EmlLoadOptions();
            MailMessage embeddedMessage;
            // An empty stream gives an empty MailMessage; otherwise the stream is moved to
            // position 0 before parsing.
            if (attachment.getStream().getLength() > 0L)
            {
                attachment.getStream().setPosition(0L);
                embeddedMessage = MailMessage.parseWithOptions(attachment.getStream(), mo);
            }
            else
                embeddedMessage = new MailMessage();

            // The name falls back to the embedded subject; a given name has a resource substring
            // removed.
            String name = StringHelper.isNullOrEmpty(attachment.getName()) ? embeddedMessage.getSubject() : StringHelper.replace(attachment.getName(), nonameString, StringHelper.empty);
            // A parsable calendar view takes priority; otherwise the embedded mail is converted,
            // as Unicode when its body encoding is the default encoding, taking this message's
            // code page.
            MapiMessage msg = this.convertAlternateEmbedded(embeddedMessage, options);
            if (msg != null)
            {
                // copyNamedProperties re-adds the embedded message's named properties through its
                // own mapping.
                this.copyNamedProperties(msg);
            }
            else
            {
                if (embeddedMessage.getBodyEncoding() != null && embeddedMessage.getBodyEncoding().equals(TextEncoding.defaultEncoding()))
                {
                    MapiConversionOptions tmpOptions = options.copy();
                    tmpOptions.setFormat(1);
                    // A disposed embedded message cannot be converted, so an empty MapiMessage is
                    // used instead.
                    if (embeddedMessage.disposed)
                    {
                        msg = new MapiMessage();
                    }
                    else
                        msg = MapiMessage.fromMailMessage(embeddedMessage, tmpOptions);
                    msg.codePage = this.codePage;
                }
                else
                {
                    msg = MapiMessage.fromMailMessage(embeddedMessage, options);
                }
                this.copyNamedProperties(msg);
            }
            newAttachment = new MapiAttachment(name, msg, this.attachments.size(), options.getFormat(), options.getPreserveOriginalDates());
        }
        else
        {
            // Names containing a resource marker under one media type lose that substring; an
            // empty name becomes a numbered one from the media type and the 1-based position.
            String name = ResourceStringDecoder.decode(new byte[] {}).equals(attachment.getContentType().getMediaType()) && StringHelper.contains(attachment.getName(), ResourceStringDecoder.decode(new byte[] {})) ? StringHelper.replace(attachment.getName(), nonameString, StringHelper.empty) : attachment.getName();
            if (StringHelper.isNullOrEmpty(name))
                name = Attachment.formatNumberedName(attachment.getContentType().getMediaType(), this.attachments.size() + 1);
            byte[] fileStore;
            MemoryStream stream = new MemoryStream();
            try
            {
                // The attachment is serialised into a memory buffer whose bytes become the file
                // data; the buffer is disposed in finally.
                attachment.writeTo(stream);
                fileStore = stream.toArray();
            }
            finally
            {
                if (stream != null)
                    stream.dispose();
            }
            newAttachment = new MapiAttachment(name, fileStore, this.attachments.size(), options.getFormat(), options.getPreserveOriginalDates(), this.codePage);
        }

        //store the content type

        if (attachment.getContentType() != null && !StringHelper.isNullOrEmpty(
            attachment.getContentType().getMediaType()))
        {
            // After the media type is stored, a size property, if present, is raised by the byte
            // length of that stored value, with unicodeOffset picking the wide or narrow copy.
            newAttachment.setPropertyStringCodePage(923664414L, (attachment.getContentType()).getMediaType(), options.getFormat());
            int[] outPutVar = new int[]{0};
            boolean parsed = newAttachment.tryGetPropertyInt32(236978179L, outPutVar);
            int size = outPutVar[0];
            if (parsed)
            {
                int unicodeOffset = options.getFormat() == 1 ? 1 : 0;
                newAttachment.setPropertyLong(236978179L, size + newAttachment.getProperties().get_Item(923664414L + unicodeOffset).getData().length);
            }
        }
        // A trimmed, non-empty Content-ID sets the content-id property and writes 4 to property
        // 924057603; the size becomes getPropertySize(), plus 4 when no size was stored.
        String contentID = attachment.mimePart.getHeaders().get_Item(ResponseCodeTable.nameOf(5));
        if (!StringHelper.isNullOrEmpty(contentID))
        {
            String trimmedId = StringHelper.trimEnd(StringHelper.trimStart(contentID, new char[] {}), new char[] {});
            if (trimmedId.length() > 0)
            {
                newAttachment.setPropertyStringCodePage(923926558L, trimmedId, options.getFormat());
                newAttachment.setPropertyLong(924057603L, 4L);
                newAttachment.setPropertyLong(236978179L,
                        newAttachment.getProperties().containsKey(236978179L) ? newAttachment.getPropertySize() : newAttachment.getPropertySize() + 4);
            }
        }
        // An inline disposition sets property 2147352587 to 1.
        if (attachment.getContentDisposition().getInline())
            newAttachment.setPropertyLong(2147352587L, 1L);
        return newAttachment;
    }

    private void addAttachment(Attachment attachment, MapiConversionOptions options)
    {
        MapiAttachment newAttachment = this.createAttachment(attachment, options);
        if (newAttachment != null)
            this.getAttachments().addMapiAttachment(newAttachment);
    }

    static MapiMessage readEmbeddedMessage(MapiObjectProperty objectProperty)
    {
        // Null, missing or empty data gives null; otherwise the bytes are read as a full message,
        // without the named-property mapping initialisation that fromFile performs.
        if (objectProperty == null || objectProperty.getData() == null || objectProperty.getData().length == 0)
            return null;

        MapiMessageReader reader = new MapiMessageReader(new MemoryStream(objectProperty.getData()));
        try
        {
            return reader.readMessage();
        }
        finally
        {
            if (reader != null)
                reader.dispose();
        }

    }

    private void copyNamedProperties(MapiMessage templateMessage)
    {
        //copying named properties and cleaning old mapping
        List<MapiNamedProperty> plist = new List<MapiNamedProperty>();
        // Two passes: named properties are first removed by tag, then re-added by id (kind 0) or
        // by name, so the target's mapping assigns their tags again. Collecting them into a list
        // first avoids changing the collection while it is iterated.
        Iterator iterator = templateMessage.getNamedProperties().getValues().iterator();
        while (iterator.hasNext())
            plist.addItem((MapiNamedProperty) (MapiProperty) iterator.next());
        for (MapiNamedProperty prop : plist)
        {
            templateMessage.getProperties().remove(prop.getTag());
        }
        for (MapiNamedProperty prop : plist)
        {
            if (prop.getKind() == 0)
            {
                templateMessage.addPropertyById(prop.getDataType(), prop.getData(), prop.propId, prop.joinMVEntries());
                continue;
            }
            templateMessage.addPropertyByName(prop.getDataType(), prop.getData(), prop.getNameId(), prop.joinMVEntries());
        }
    }

    /**
     * Converts the first event without a recurrence id (or the first event) into a message with
     * appointment properties: exceptions sharing its UID, sender from the organizer, body from the
     * description, method-dependent statuses and message class, a time zone from the calendar's
     * time-zone component, a recurrence blob, start and end in UTC, timestamps, organizer and
     * attendee recipients and reminder settings. Without an event, a task component is converted;
     * otherwise null is returned.
     */
    static MapiMessage fromCalendarItem(MessageItem calendarItem, int format, String mailFrom)
    {
        ArgumentChecks.checkNotNull(calendarItem, ResourceStringDecoder.decode(new byte[] {}));
        ItemCollection itemArray = calendarItem.getComponentsNamed(JsonNode.eventComponent);
        MessageHeader rootItem = null;
        //use the first item without a recurrence id as the root item
        Iterator iterator = itemArray.iterator();
        // The loop stops at the first event without a recurrence id, which becomes the root.
        while (iterator.hasNext())
        {
            MessageHeader item = (MessageHeader) (JsonNode) iterator.next();
            if (item.getValue(BaseOption.RECURRENCE_ID) == null)
            {
                rootItem = item;
                break;
            }
        }
        // When every event has a recurrence id, the first item is used as the root instead.
        if (rootItem == null && itemArray.size() > 0)
        {
            rootItem = TypeHelper.asType(itemArray.get_Item(0), MessageHeader.class);
        }

        if (rootItem != null)
        {
            //collect all exceptions of the root item
            List<MessageHeader> exceptions = new List<MessageHeader>();
            // An exception needs a non-empty recurrence id and a UID equal to the root's UID.
            Iterator exceptionIterator = itemArray.iterator();
            while (exceptionIterator.hasNext())
            {
                MessageHeader exception = (MessageHeader) (JsonNode) exceptionIterator.next();
                if (exception.getValue(BaseOption.RECURRENCE_ID) != null && !StringHelper.isNullOrEmpty(exception.getValue(BaseOption.RECURRENCE_ID).getValue())
                    && ((UidProperty) exception.getValue(BaseOption.uniqueIdOption)) != null && StringHelper.equals(((UidProperty) exception.getValue(BaseOption.uniqueIdOption)).getValue(), ((UidProperty) rootItem.getValue(BaseOption.uniqueIdOption)).getValue()))
                    exceptions.addItem(exception);
            }
            String subject = rootItem.getDates() != null ? rootItem.getDates().getValue() : StringHelper.empty;
            String sender = mailFrom;
            String senderName = StringHelper.empty;
            String organizer = ((OrganizerProperty) rootItem.getValue(OrganizerProperty.ORGANIZER)) == null ? null : ((OrganizerProperty) rootItem.getValue(OrganizerProperty.ORGANIZER)).getValue();
            // A non-empty organizer replaces mailFrom as sender after a resource substring is
            // removed, and its name parameter, when non-empty, becomes the sender name.
            if (!StringHelper.isNullOrEmpty(organizer))
            {
                sender = StringHelper.replace(organizer, ResourceStringDecoder.decode(new byte[] {}), StringHelper.empty);
                HeaderKeys nameParameter = ((OrganizerProperty) rootItem.getValue(OrganizerProperty.ORGANIZER)).getParameter("");
                if (nameParameter != null && !StringHelper.isNullOrEmpty(nameParameter.getValue()))
                {
                    senderName = nameParameter.getValue();
                }
            }
            String body = StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(rootItem.getValue(BaseOption.STRING_PROPERTY_ITEM_NAME) != null ? rootItem.getValue(BaseOption.STRING_PROPERTY_ITEM_NAME).getValue() : StringHelper.empty, ResourceStringDecoder.decode(new byte[] {}),
                    ResourceStringDecoder.decode(new byte[] {})), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})),
                    ResourceStringDecoder.decode(new byte[] {}), ""), ResourceStringDecoder.decode(new byte[] {}), "");
            // Defaults are status 3, response requested and busy 5. Method code 1 sets status 1
            // without an organizer (3 with one), no response and busy 1; code 3 sets busy 3; code
            // 5 sets status 7; each of these also picks its own message class.
            long meetingStatus = 3L;
            boolean responseRequested = true;
            long busyStatus = 5L;
            String messageClass = ResourceStringDecoder.decode(new byte[] {});
            switch (AppointmentMethod.toCode(calendarItem.getInnerLine()))
            {
                case 1:
                    meetingStatus = StringHelper.isNullOrEmpty(organizer) ? 1L : 3L;
                    responseRequested = false;
                    busyStatus = 1L;
                    messageClass = ResourceStringDecoder.decode(new byte[] {});
                    break;
                case 3:
                    busyStatus = 3L;
                    messageClass = ResourceStringDecoder.decode(new byte[] {});
                    break;
                case 5:
                    meetingStatus = 7L;
                    messageClass = ResourceStringDecoder.decode(new byte[] {});
                    break;
                default:
                    break;
            }
            // false skips the address checks, so an empty recipient string and any sender text are
            // accepted.
            MapiMessage message = new MapiMessage(sender, StringHelper.empty, subject, body, format, false);
            if (!StringHelper.isNullOrEmpty(senderName))
            {
                message.setSenderName(senderName);
            }
            BaseOption altDescription = rootItem.getValue(BaseOption.ALT_DESCRIPTION);
            byte[] rtfBytes;
            // RTF comes from the alternate description after two resource substrings are replaced,
            // or from the plain body when there is none.
            if (altDescription != null && !StringHelper.isNullOrEmpty(altDescription.getValue()))
            {
                rtfBytes = TextEncoding.ascii()
                    .getBytes(BodyEncoder.prepareRtf(StringHelper.replace(StringHelper.replace(altDescription.getValue(), ResourceStringDecoder.decode(new byte[] {}), StringHelper.empty), ResourceStringDecoder.decode(new byte[] {}), "")));
            }
            else
            {
                rtfBytes = TextEncoding.ascii().getBytes(BodyEncoder.textToRtf(body));
            }
            message.getProperties().add(MapiPropertyTag.PR_RTF_COMPRESSED, new CompressedTextProperty(rtfBytes));
            message.setBooleanProperty(true, 33350L, MapiDefaults.APPOINTMENT);
            message.setInt64Property(meetingStatus, 33303L, MapiDefaults.APPOINTMENT);
            message.setBooleanProperty(false, 33301L, MapiDefaults.APPOINTMENT);
            message.setInt64Property(getCalendarSensitivity(rootItem), 33285, MapiDefaults.APPOINTMENT);
            // A non-empty UID is parsed into the global object id, otherwise a new id is created;
            // the same bytes go into meeting properties 35 and 3.
            byte[] globalObjectId = ((UidProperty) rootItem.getValue(BaseOption.uniqueIdOption)) != null && !StringHelper.isNullOrEmpty(((UidProperty) rootItem.getValue(BaseOption.uniqueIdOption)).getValue()) ? MapiPropertyWriter.parseGlobalObjectId(((UidProperty) rootItem.getValue(BaseOption.uniqueIdOption)).getValue()) : MapiPropertyWriter.createGlobalObjectId();
            message.setBinaryProperty(globalObjectId, 35L, MapiDefaults.MEETING);
            message.setBinaryProperty(globalObjectId, 3L, MapiDefaults.MEETING);
            message.setInt64Property(0L, 33345L, MapiDefaults.APPOINTMENT);
            message.setBooleanProperty(responseRequested, 33321L, MapiDefaults.APPOINTMENT);
            message.setInt64Property(2L, 33316L, MapiDefaults.APPOINTMENT);

            //build the time zone
            ItemEntry timeZoneComponent = (ItemEntry) calendarItem.getComponent(ResourceStringDecoder.decode(new byte[] {}));
            // Without a time-zone component, the offset is the JVM default zone's current UTC
            // offset in minutes; with one, MimeHeader2 reports milliseconds divided by 60000.
            // UTC+2 gives 120 and a bias of -120.
            int offsetMinutes = timeZoneComponent == null
                    ? TypeHelper.toInt32(Double.valueOf(TimeZoneHelper.getUtcOffset(TimeZone.getDefault(),
                    DateTime.getNow().Clone()).getTotalMinutes()), 14) : new MimeHeader2(timeZoneComponent).getOffset() / 60000;
            MapiCalendarTimeZone zone = new MapiCalendarTimeZone();
            zone.setKeyName(timeZoneComponent != null && timeZoneComponent.getTimeZoneId() != null && timeZoneComponent.getTimeZoneId().getValue() != null ? timeZoneComponent.getTimeZoneId().getValue()
                    : ResourceStringDecoder.decode(new byte[] {}));
            // Standard and daylight rules are looked up among the component's children by resource
            // names; either may be null.
            SortableItem standardRule = timeZoneComponent == null ? null : (SortableItem) timeZoneComponent.getChildren().find(ResourceStringDecoder.decode(new byte[] {}));
            SortableItem daylightRule = timeZoneComponent == null ? null : (SortableItem) timeZoneComponent.getChildren().find(ResourceStringDecoder.decode(new byte[] {}));
            MapiCalendarTimeZoneInfo info = new MapiCalendarTimeZoneInfo();
            // Flags start at 2 and are raised to 3 below when the event recurs.
            info.setTimeZoneFlags(2);
            info.setYear(1601);
            info.setBias(-offsetMinutes);
            // Standard bias is the offset minus the standard rule's value in minutes. Daylight
            // bias is the difference of the daylight rule's two values in minutes, e.g. 7,200,000
            // and 3,600,000 ms give 60.
            info.setStandardBias(standardRule == null ? 0 : offsetMinutes - (int) standardRule.getLocatorList().getLocator().getMillis() / 60000);
            info.setDaylightBias(daylightRule == null ? 0 : (int) (daylightRule.getLocator().getLocator().getMillis() - daylightRule.getLocatorList().getLocator().getMillis()) / 60000);
            info.setStandardDate(buildTimeZoneRule(standardRule));
            info.setDaylightDate(buildTimeZoneRule(daylightRule));
            zone.getTimeZoneRules().addItem(info);
            boolean recurring = false;
            // buildRecurrenceBlob returns null for a single event; with data, the blob, the zone
            // and the fixed-size rule are stored and the flags become 3.
            byte[] recurrencePattern = MapiCalendarRecurrencePatternFactory.buildRecurrenceBlob(rootItem, exceptions, zone, message);
            if (recurrencePattern != null)
            {
                message.setBinaryProperty(recurrencePattern, 33302L, MapiDefaults.APPOINTMENT);
                recurring = true;
                info.setTimeZoneFlags(3);
                message.setBinaryProperty(zone.toBytes(), 33376, MapiDefaults.APPOINTMENT);
                message.setBinaryProperty(info.toFixedBytes(), 33331, MapiDefaults.APPOINTMENT);
            }
            // These two time-zone properties are written for every event, recurring or not.
            message.setBinaryProperty(zone.toBytes(), 33374, MapiDefaults.APPOINTMENT);
            message.setBinaryProperty(zone.toBytes(), 33375, MapiDefaults.APPOINTMENT);
            // A string is formatted from whole hours of the offset; 330 minutes give 5 through
            // integer division.
            message.setStringPropertyWithCodePage(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
                    new Object[] { TypeHelper.box(offsetMinutes / 60) }), format, 33332, MapiDefaults.APPOINTMENT);
            EndDateProperty endTime = rootItem.getCharset();
            // The end time is converted from the zone's local time to UTC before storing;
            // DateTime.MinValue means no end.
            if (endTime != null && DateTime.op_Inequality(endTime.getDateValue().getDate(), DateTime.MinValue))
            {
                DateTime time = endTime.getDateValue().getDate().Clone();
                zone.convertToUtc(time.Clone()).CloneTo(time);
                message.setNamedProperty(64, MapiProperty.dateTimeToBytes(time.Clone()), 33294L, MapiDefaults.APPOINTMENT);
            }
            message.setBooleanProperty(false, 33370L, MapiDefaults.APPOINTMENT);
            // The sequence number defaults to 0 when absent.
            SequenceProperty sequence = (SequenceProperty) rootItem.getValue(BaseOption.sequenceOption);
            long sequenceNumber = 0L;
            if (sequence != null)
            {
                sequenceNumber = sequence.getSequenceNumber();
            }
            message.setInt64Property(sequenceNumber, 33281L, MapiDefaults.APPOINTMENT);
            StartDateProperty startTime = rootItem.getEncoding();
            // The start time receives the same local-to-UTC conversion as the end time.
            if (startTime != null && DateTime.op_Inequality(startTime.getDateValue().getDate(), DateTime.MinValue))
            {
                DateTime time = startTime.getDateValue().getDate().Clone();
                zone.convertToUtc(time.Clone()).CloneTo(time);
                message.setNamedProperty(64, MapiProperty.dateTimeToBytes(time.Clone()), 33293L, MapiDefaults.APPOINTMENT);
            }
            message.setBooleanProperty(recurring, 5L, MapiDefaults.MEETING);
            message.setBooleanProperty(recurring, 33315L, MapiDefaults.APPOINTMENT);
            message.setStringPropertyWithCodePage(rootItem.getValue(BaseOption.TEXT_PROPERTY_NAME) != null ? rootItem.getValue(BaseOption.TEXT_PROPERTY_NAME).getValue() : StringHelper.empty, format, 33288L, MapiDefaults.APPOINTMENT);
            // A valid timestamp fills the three times the constructor set; without a timestamp the
            // constructor's submit time is removed.
            TimestampProperty stampTime = (TimestampProperty) rootItem.getValue(BaseOption.TIMESTAMP);
            DateTime time = new DateTime();
            if (stampTime != null)
            {
                stampTime.getValue2().getDate().CloneTo(time);
                if (DateTime.op_Inequality(time, DateTime.MinValue))
                {
                    message.setPropertyDateTime(805765184L, time.Clone());
                    message.setPropertyDateTime(805830720L, time.Clone());
                    message.setPropertyDateTime(3735616L, time.Clone());
                }
            }
            else
            {
                message.getProperties().remove(3735616L);
            }
            // time is reused: the last-modified value and then an owner-time resource property
            // overwrite it in turn, so the later one present wins; it is stored under meeting id
            // 26 when not DateTime.MinValue.
            LastModifiedProperty lastModified = rootItem.getSubject();
            if (lastModified != null)
            {
                lastModified.getDateValue().getDate().CloneTo(time);
            }
            BaseOption ownerTime = rootItem.getValue(ResourceStringDecoder.decode(new byte[] {}));
            if (ownerTime != null)
            {
                new LastModifiedProperty(ownerTime.getValue()).getDateValue().getDate().CloneTo(time);
            }
            if (DateTime.op_Inequality(time, DateTime.MinValue))
            {
                message.setNamedProperty(64, MapiProperty.dateTimeToBytes(time.Clone()), 26L, MapiDefaults.MEETING);
            }
            message.setInt64Property(busyStatus, 33304L, MapiDefaults.APPOINTMENT);
            // An importance property is parsed as an integer and stored directly.
            BaseOption importance = rootItem.getValue(ResourceStringDecoder.decode(new byte[] {}));
            if (importance != null)
            {
                message.setPropertyLong(1507331L, IntegerParser.parse(importance.getValue()));
            }
            // The chosen message class goes into tag 1703966, and property 6488075 is 1 when the
            // class ends with a resource suffix.
            message.setPropertyStringCodePage(1703966L, messageClass, format);
            message.setPropertyLong(202833931L, 1L);
            message.setPropertyLong(6488075L, StringHelper.endsWith(messageClass, ResourceStringDecoder.decode(new byte[] {})) ? 1L : 0L);
            long allDay = 0L;
            BaseOption allDayProperty = rootItem.getValue(ResourceStringDecoder.decode(new byte[] {}));
            // All-day is 1 only when a resource property equals a resource value; it is written to
            // named id 33301, replacing the false written earlier.
            if (allDayProperty != null && ResourceStringDecoder.decode(new byte[] {}).equals(allDayProperty.getValue()))
            {
                allDay = 1L;
            }
            message.setNamedProperty(11, BitConverter.getBytesInt64(allDay), 33301L, MapiDefaults.APPOINTMENT);
            message.setStringPropertyWithCodePage(ResourceStringDecoder.decode(new byte[] {}), format, 36L,
                    MapiDefaults.MEETING);
            message.setMessageFlags(1L);
            // The organizer becomes recipient 0 with value 3 in property 1610416131, and each
            // attendee gets the next index with value 1.
            if (((OrganizerProperty) rootItem.getValue(OrganizerProperty.ORGANIZER)) != null && !StringHelper.isNullOrEmpty(((OrganizerProperty) rootItem.getValue(OrganizerProperty.ORGANIZER)).getValue()))
            {
                MapiRecipient recipient = MapiRecipient.fromRecipientEntry(((OrganizerProperty) rootItem.getValue(OrganizerProperty.ORGANIZER)), format, 0, message.getCodePage());
                recipient.setPropertyLong(1610416131L, 3L);
                message.getRecipients().addMapiRecipient(recipient);
            }
            Iterator attendeeIterator = rootItem.getSection(BaseOption.ATTENDEE).iterator();
            while (attendeeIterator.hasNext())
            {
                MapiRecipient recipient = MapiRecipient.fromRecipientEntry((BaseOption) attendeeIterator.next(), format, message.getRecipients().size(),
                        message.getCodePage());
                recipient.setPropertyLong(1610416131L, 1L);
                message.getRecipients().addMapiRecipient(recipient);
            }
            // An alarm adds a reminder of 15 minutes by default; a structured trigger gives
            // weeks*7 days or its day, hour, minute and second span, e.g. 1 hour 30 minutes gives
            // 90.
            NullNode alarm = rootItem.getHeaders() == null ? null : (NullNode) rootItem.getHeaders().find(NullNode.ALARM_KIND);
            if (alarm != null)
            {
                message.setBooleanProperty(true, 34051, MapiDefaults.COMMON);
                int reminderMinutes = 15;
                if (alarm.getTrigger() != null && alarm.getTrigger().getStructured() != null)
                {
                    if (alarm.getTrigger().getStructured().getWeeks() > 0)
                    {
                        int days = alarm.getTrigger().getStructured().getWeeks() * 7;
                        reminderMinutes = (int) new TimeSpan(days, 0, 0, 0).getTotalMinutes();
                    }
                    else
                    {
                        reminderMinutes = (int) new TimeSpan(alarm.getTrigger().getStructured().getDays(), alarm.getTrigger().getStructured().getHours(), alarm.getTrigger().getStructured().getMinutes(), alarm.getTrigger().getStructured().getSeconds())
                                .getTotalMinutes();
                    }
                }
                else if (alarm.getTrigger() != null && alarm.getTrigger().getValue2() != null)
                {
                    // A date trigger measures from the start time's ticks, so this case requires
                    // the event to have a start time.
                    reminderMinutes = (int) new TimeSpan(alarm.getTrigger().getValue2().getDate().getTicks() - startTime.getDateValue().getDate().getTicks()).getTotalMinutes();
                }
                message.setInt64Property(NumberConverter.toInt64(reminderMinutes), 34049, MapiDefaults.COMMON);
                // An action equal to NamedStringConstant.two sets a further flag, and a sound URI,
                // absolute form preferred, sets two more properties.
                if (alarm.getAction() != null && StringHelper.equals(alarm.getAction().getValue(), NamedStringConstant.two.getValue()))
                {
                    message.setBooleanProperty(true, 34078, MapiDefaults.COMMON);
                    com.aspose.email.internal.core.UriHelper soundUri = alarm.getAttachment() != null ? alarm.getAttachment().getStream() : null;
                    if (soundUri != null && !StringHelper.isNullOrEmpty(soundUri.isAbsoluteUri() ? soundUri.getAbsoluteUri() : soundUri.toString()))
                    {
                        message.setBooleanProperty(true, 34076, MapiDefaults.COMMON);
                        message.setNamedProperty(soundUri.isAbsoluteUri() ? soundUri.getAbsoluteUri() : soundUri.toString(), 34079, MapiDefaults.COMMON);
                    }
                }
            }
            return message;
        }
        // With no event, a task component is converted through TaskConverter; otherwise null,
        // which fromCalendarView turns into an ArgumentException.
        if (calendarItem.getComponent(JsonNode.TASK) != null)
        {
            return new TaskConverter(calendarItem).toMapiTask().toMapiMessage();
        }
        return null;
    }

    private static int getCalendarSensitivity(MessageHeader option)
    {
        // Defaults to 1. A standard class property decides alone: default 0, private 1,
        // confidential 2, any other value 1. Only when it is absent is a resource-named property
        // consulted, which can give 0 or 2.
        int sensitivity = 1;

        EventClassProperty classification = (EventClassProperty) option.getValue(EventClassProperty.CLASS_NAME);
        if (classification != null)
        {
            if (StringHelper.equals(classification.getValue(), EventClassProperty.DEFAULT.getValue()))
                sensitivity = 0;
            else if (StringHelper.equals(classification.getValue(), EventClassProperty.PRIVATE.getValue()))
                sensitivity = 1;
            else if (StringHelper.equals(classification.getValue(), EventClassProperty.CONFIDENTIAL.getValue()))
                sensitivity = 2;
            return sensitivity;
        }

        BaseOption xclass = option.getValue(ResourceStringDecoder.decode(new byte[] {}));
        if (xclass != null)
        {
            if (StringHelper.equals(xclass.getValue(), EventClassProperty.DEFAULT.getValue()))
                sensitivity = 0;
            else if (StringHelper.equals(xclass.getValue(), EventClassProperty.CONFIDENTIAL.getValue()))
                sensitivity = 2;
        }


        return sensitivity;
    }

    private static MapiCalendarTimeZoneRule buildTimeZoneRule(SortableItem vcalrule)
    {
        // A missing rule or header gives an all-default rule.
        MapiCalendarTimeZoneRule result = new MapiCalendarTimeZoneRule();

        if (vcalrule == null || vcalrule.getHeader() == null)
            return result;

        // Time and month come from the rule's start date, each masked to 16 bits.
        DateTime dateTime = vcalrule.getHeader().getEntry().getDate().Clone();
        result.setMilliseconds(dateTime.getMillisecond() & 0xFFFF);
        result.setSeconds(dateTime.getSecond() & 0xFFFF);
        result.setMinute(dateTime.getMinute() & 0xFFFF);
        result.setHour(dateTime.getHour() & 0xFFFF);
        result.setMonth(dateTime.getMonth() & 0xFFFF);
        //take the weekday position from the recurrence rule
        RecurrenceRuleProperty recur = (RecurrenceRuleProperty) vcalrule.getValue(ResourceStringDecoder.decode(new byte[] {}));
        if (recur != null)
        {
            // The day of week is the index of the first byDay entry's suffix in the seven-item
            // list; its number maps 1 to 4 to that position, -1 or 5 to 5, and anything else to 0,
            // e.g. 2 gives 2 and -2 gives 0.
            TaggedNumberList byDay = recur.getRule().getCharset();
            if (byDay.size() > 0)
            {
                TaggedNumber byDayRule = byDay.get_Item(0);
                TaggedNumber[] weekDays = { TaggedNumber.FIRST, TaggedNumber.SECOND, TaggedNumber.THIRD, TaggedNumber.FOURTH, TaggedNumber.FIFTH, TaggedNumber.SIXTH, TaggedNumber.SEVENTH };
                for (int d = 0; d < weekDays.length; d++)
                    if (StringHelper.areEqual(weekDays[d].getSuffix(), byDayRule.getSuffix()))
                        result.setDayOfWeek(d);
                if (byDayRule.getNumber() > 0 && byDayRule.getNumber() < 5)
                    result.setPosition(byDayRule.getNumber());
                else if (byDayRule.getNumber() == -1 || byDayRule.getNumber() == 5)
                    //5 denotes the last week
                    result.setPosition(5);
                else
                    result.setPosition(0);
            }

            //month from the recurrence rule overrides the month of the start date
            if (recur.getRule().getListG().size() > 0)
                result.setMonth(recur.getRule().getListG().get_Item(0).intValue() & 0xFFFF);
        }
        return result;
    }

    private MapiMessage convertAlternateEmbedded(MailMessage template, MapiConversionOptions options)
    {
        // Returns a calendar message for the first view with the matching media type that parses;
        // the stream is moved to 0 before each parse, and null sends createAttachment to normal
        // mail conversion.
        for (AlternateView view : template.getAlternateViews())
        {
            if (!ResourceStringDecoder.decode(new byte[] {}).equals(view.getContentType().getMediaType()))
                continue;

            view.getStream().setPosition(0L);
            if (MessageItem.parse(view.getStream()) != null)
            {
                return MapiMessage.fromCalendarView(template, options);
            }
        }
        return null;
    }

    private void applyMailHeaders(MailMessage template, MapiConversionOptions options)
    {
        options.getPreserveOriginalDates();
        // fmt is 1 only for requested format 1; any other value counts as ASCII.
        int fmt = options.getFormat() == 1 ? 1 : 0;

        // sentDate is now; created is the raw date, or now when unset; delivery is the latest
        // header date, falling back to created. Submit time uses created only when original dates
        // are preserved.
        DateTime sentDate = DateTime.getNow().Clone();
        DateTime created = (DateTime.op_Equality(template.getRawDate(), DateTime.MinValue) ? sentDate : template.getRawDate()).Clone();
        DateTime deliveredDate = MapiPropertyWriter.getLatestHeaderDate(template).Clone();
        if (DateTime.op_Equality(deliveredDate, DateTime.MinValue))
            created.CloneTo(deliveredDate);
        if (options.getPreserveOriginalDates())
            this.setClientSubmitDateTime(created.Clone());
        else
            this.setClientSubmitDateTime(sentDate.Clone());
        this.setDeliveryDateTime(deliveredDate.Clone());
        // These two times always get the current time, whatever the options.
        this.setPropertyDateTime(805765184L, sentDate.Clone());
        this.setPropertyDateTime(805830720L, sentDate.Clone());
        if (template.getHeaders().contains(ResponseCodeTable.nameOf(39)))
        {
            this.setPropertyString(1703966L, template.getHeaders().get_Item(ResponseCodeTable.nameOf(39)));
        }
        if (template.getHeaders().contains(ResponseCodeTable.nameOf(40)))
        {
            this.setPropertyString(7602206L, template.getHeaders().get_Item(ResponseCodeTable.nameOf(40)));
        }

        //codepage
        this.setProperty(MapiProperty.createMapiPropertyFromLong(1071513603L, this.getCodePage()));

        // Subjects longer than 255 characters keep the first 255, so 300 characters become 255.
        String subject = template.getSubject().length() > 255 ? StringHelper.substring(template.getSubject(), 0, 255) : template.getSubject();
        this.setSubject(subject);

        // Sender properties are set only for a non-empty class that matches neither of two
        // resource strings.
        if (!StringHelper.isNullOrEmpty(this.getMessageClass()) && !StringHelper.equals(this.getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5)
            && !StringHelper.equals(this.getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
        {
            this.setSenderProperties(template, fmt, this.getEncoding());
        }

        this.setPropertyString(235143198L, MapiPropertyWriter.joinAddresses(template.getTo(), options.getPreserveOriginalAddresses()));
        this.setPropertyString(235077662L, MapiPropertyWriter.joinAddresses(template.getCC(), options.getPreserveOriginalAddresses()));
        this.setPropertyString(235012126L, MapiPropertyWriter.joinAddresses(template.getBcc(), options.getPreserveOriginalAddresses()));
        this.setPropertyString(8192030L, template.getHeaders().toHeaderString());
        // The plain and HTML texts come from the template; HTML not ending with a resource suffix
        // has its newlines replaced.
        String msgString = MapiPropertyWriter.getPlainTextBody(template);
        String htmlString = MapiPropertyWriter.getHtmlBodyOrAlternate(template);
        if (!StringHelper.endsWith(htmlString, ResourceStringDecoder.decode(new byte[] {})))
            htmlString = StringHelper.replace(htmlString, "\n", ResourceStringDecoder.decode(new byte[] {}));
        // For the two forced classes with forced RTF on, only a compressed RTF body is written;
        // otherwise plain, HTML or both are chosen.
        if (options.getForcedRtfBodyForAppointment() && !StringHelper.isNullOrEmpty(this.getMessageClass()) &&
            (StringHelper.equals(this.getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5)
                || StringHelper.equals(this.getMessageClass(), ResourceStringDecoder.decode(new byte[] {}), (short) 5)))
            setBodyCompressed(template, options.getUseBodyCompression());
        else
        {
            // Plain only needs the plain body type, non-empty text and no HTML. The HTML route
            // applies when text is empty with HTML, or the body type is HTML with HTML; the bytes
            // use the body charset, and the flag becomes 265849 or 134777 by format.
            if (template.getBodyType() == 0 && !StringHelper.isNullOrEmpty(msgString) && StringHelper.isNullOrEmpty(htmlString))
            {
                setPropertyString(268435486L, msgString);
            }
            else if ((StringHelper.isNullOrEmpty(msgString) && !StringHelper.isNullOrEmpty(htmlString)) ||
                (template.getBodyType() == 1 && !StringHelper.isNullOrEmpty(htmlString)))
            {
                setPropertyBytes(269680898L, htmlString.getBytes(template.getBodyEncoding()));
                setPropertyLong(236912651L, 1L);
                setPropertyLong(873267203L, fmt == 1 ? 265849 : 134777);

                // Only HTML shorter than 50,000,000 characters is converted back to text for
                // comparison.
                if (!StringHelper.isNullOrEmpty(htmlString) && htmlString.length() < 50000000)
                {
                    String mimeText = BodyEncoder.htmlToText(htmlString, template.getBodyEncoding());
                    //prefer the text taken from the html body when the beginnings differ
                    if (!StringHelper.isNullOrEmpty(msgString) && !StringHelper.isNullOrEmpty(mimeText) && mimeText.length() > 10 &&
                        msgString.length() > 10 && !StringHelper.equals(StringHelper.substring(mimeText, 0, 10),
                        StringHelper.substring(msgString, 0, 10)))
                    {
                        msgString = mimeText;
                    }
                }
            }
            // Within this branch setBodyProperty runs for both routes, adding the compressed RTF
            // body.
            setBodyProperty(template, msgString, htmlString, options.getUseBodyCompression());
        }

        // If getBody() still yields nothing, the plain text goes into the narrow body tag.
        if (!StringHelper.isNullOrEmpty(msgString) && StringHelper.isNullOrEmpty(getBody()))
            setPropertyString(268435486L, msgString);

        if (!StringHelper.isNullOrEmpty(template.getMessageId()))
            this.setPropertyString(271908894L, template.getMessageId());
        // Flags start at 1, gain 0x10 for attachments or linked resources, and gain 8 when a
        // resource header equals a fixed literal, which also removes submit and delivery times.
        long flags = 1L;

        if (template.getAttachments().size() > 0 || template.getLinkedResources().size() > 0)
            flags |= 0x10L;

        String nrKey = ResourceStringDecoder.decode(new byte[] {});
        if (template.getHeaders().contains(nrKey) && "".equals(template.getHeaders().get_Item(nrKey)))
        {
            flags |= 8L;
            this.getProperties().remove(3735616L);
            this.getProperties().remove(235274304L);
        }
        if (template.getReadReceiptTo().size() > 0)
        {
            this.setReadReceiptRequested(true);
        }

        this.setMessageFlags(flags);
        // High priority writes 2, Low writes 0, and any other priority leaves the property alone.
        switch (template.getPriority())
        {
            case High:
                this.setPropertyLong(1507331L, 2L);
                break;
            case Low:
                this.setPropertyLong(1507331L, 0L);
                break;
            default:
                break;
        }
        // Values from Normal to CompanyConfidential store getValue() minus 1, so 3 stores 2; None
        // stores 0, and anything else throws ArgumentOutOfRangeException.
        switch (template.getSensitivity())
        {

            case Normal:
            case Personal:
            case Private:
            case CompanyConfidential:
                this.setPropertyLong(3538947L, template.getSensitivity().getValue() - 1);
                break;
            case None:
                this.setPropertyLong(3538947L, 0L);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
        // The presence of a resource header, whatever its value, sets property 2293771 to 1.
        if (template.getHeaders().contains(ResourceStringDecoder.decode(new byte[] {})))
        {
            this.setPropertyLong(2293771L, 1L);
        }
        //conversation index built from the subject hash and the message date
        byte[] convInBytes = MapiPropertyHelper.concatBytes(BitConverter.getBytesInt64(!StringHelper.isNullOrEmpty(subject) ? ByteHasher.create(0L, 0L).compute(subject) & 0xffffffffL : 0L), BitConverter.getBytesInt64(template.getRawDate().getTicks()));
        // Sixteen bytes: the low 32 bits of the subject hash (0 for an empty subject) as 8 bytes,
        // then the raw date's ticks as 8 bytes.
        this.setPropertyBytes(806027522L, convInBytes);
        // The sent-representing address type is set to StringHelper.empty at the end.
        this.setPropertyString(6553630L, StringHelper.empty);
    }

    private void setSenderProperties(MailMessage eml, int unicode, TextEncoding sentrepr_encoder)
    {
        //use Sender and fall back to From
        MailAddress typicalSender = eml.getSender();
        if (typicalSender == null && eml.getFrom() != null)
            typicalSender = eml.getFrom();
        if (typicalSender != null)
        {
            String adr = typicalSender.getAddress();
            String disp = typicalSender.getDisplayName().length() > 0 ? typicalSender.getDisplayName() : typicalSender.getAddress();

            this.setAddressPropertyWithIndex(adr, disp, 203358238L, unicode, sentrepr_encoder);
            if (eml.getFrom() == null)
            {
                this.setAddressPropertyWithIndex(adr, disp, 6619166L, unicode, sentrepr_encoder);
            }
        }
        else
        {
            //clear existing sender props
            this.getProperties().remove(203292702L + unicode);
            // With neither Sender nor From, the sender type, address, two byte properties and name
            // are removed, in the tag form selected by unicode.
            this.getProperties().remove(203358238L + unicode);
            this.getProperties().remove(203227394L);
            this.getProperties().remove(202965250L);
            this.getProperties().remove(203030558L + unicode);
        }
        if (eml.getFrom() != null)
        {
            MailAddress from = eml.getFrom();
            String adr = from.getAddress();
            // From's lower-cased address goes into the sent-representing byte property as ASCII;
            // its address string is removed when non-empty and invalid, else written.
            String prselEA = StringHelper.format("", new Object[] { StringHelper.toLower(adr) });
            this.setPropertyBytes(3866882L, TextEncoding.ascii().getBytes(prselEA));
            long addressPropertyId = 6619166L + unicode;
            if (!StringHelper.isNullOrEmpty(adr) && !MapiPropertyWriter.isValidAddress(adr))
            {
                this.getProperties().remove(addressPropertyId);
            }
            else
            {
                this.setPropertyBytes(addressPropertyId, sentrepr_encoder.getBytes(adr));
            }
            this.setSentRepresentingName(from.getDisplayName());
        }
    }

    private void setAddressPropertyWithIndex(String emailAddress, String name, long propId, int unicode, TextEncoding sentrepr_encoder)
    {
        // Accepts only the narrow sender or sent-representing tag; any other id throws
        // NotSupportedException.
        long indexedProperty = propId + unicode;
        long simpleDisplayNameId;
        long entryId;
        if (propId == 203358238L)
        {
            simpleDisplayNameId = 203227394L;
            entryId = 202965250L;
        }
        else
        {
            if (propId != 6619166L)
                throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
            simpleDisplayNameId = 3866882L;
            entryId = 4260098L;
        }

        String prselEA = StringHelper.format("", new Object[] { StringHelper.toLower(emailAddress) });
        byte[] prselEAb = TextEncoding.ascii().getBytes(prselEA);
        byte[] binDataName = MapiPropertyWriter.createEntryId(emailAddress, null, ResourceStringDecoder.decode(new byte[] {}));

        this.setPropertyBytes(simpleDisplayNameId, prselEAb);

        // The address string is written only for a non-empty valid address and removed otherwise.
        if (!StringHelper.isNullOrEmpty(emailAddress) && MapiPropertyWriter.isValidAddress(emailAddress))
        {
            this.setPropertyBytes(indexedProperty, sentrepr_encoder.getBytes(emailAddress));
        }
        else
        {
            this.getProperties().remove(indexedProperty);
        }
        // For the sender, entry id and name bytes are written directly; for sent-representing, the
        // name goes through setSentRepresentingName, and no entry id is written.
        if (propId == 203358238L)
        {
            this.setPropertyBytes(entryId, binDataName);
            this.setPropertyBytes(203030558L + unicode, sentrepr_encoder.getBytes(name));
        }
        else
        {
            this.setSentRepresentingName(name);
        }
    }

    private void setBodyCompressed(MailMessage template, boolean useBodyCompression)
    {
        // An empty template body writes nothing; otherwise the template's RTF text is encoded and
        // stored, compressed or not per the flag.
        if ((template.getBody()).length() == 0)
            return;
        byte[] compressedRtfStream = MapiPropertyWriter.toRtfBytes(MapiPropertyWriter.getRtfText(template));
        this.getProperties().add(MapiPropertyTag.PR_RTF_COMPRESSED, new CompressedTextProperty(compressedRtfStream, useBodyCompression));
    }

    private void setBodyProperty(MailMessage template, String msgString, String htmlString, boolean useBodyCompression)
    {
        // RTF bytes carried by the template are used when present; otherwise RTF is built from
        // HTML after relative content links are rewritten through two format patterns, or from
        // plain text. A RuntimeException is caught and ignored, leaving no compressed RTF body.
        byte[] array = MapiPropertyWriter.getRtfBytes(template);
        try
        {
            if (array == null)
            {
                String content;
                if (!StringHelper.isNullOrEmpty(htmlString))
                {
                    for (LinkedResource lr : template.getLinkedResources())
                    {
                        if (lr.getContentLink() != null && !lr.getContentLink().isAbsolute())
                        {
                            String cid = lr.getContentLink().toString();
                            htmlString = StringHelper.replace(htmlString,
                                StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { cid }),
                                StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { cid }));
                        }
                    }
                    content = BodyEncoder.htmlToRtf(htmlString);
                }
                else
                    content = MapiPropertyWriter.buildRtfBody(htmlString, msgString);
                array = MapiPropertyWriter.toRtfBytes(content);
            }
            CompressedTextProperty cp = new CompressedTextProperty(array, useBodyCompression);
            this.getProperties().add(cp.getTag(), cp);
        }
        catch (RuntimeException e)
        {
        }
    }

    /**
     Finds the entry id of the recipient with the given address, returns null if nothing found
     <param name="emailAddress">
     the email address, not null
     </param>
     <returns>
     matching record entry id
     </returns>
    */
    private byte[] findRecipientEntryId(String emailAddress)
    {
        // Compares each recipient's address with the trimmed input through StringHelper.equals;
        // the first match returns its entry-id data, which that recipient must hold.
        for (MapiRecipient recipient : this.getRecipients())
        {
            if (StringHelper.equals(recipient.getEmailAddress(), StringHelper.trim(emailAddress)))
            {
                return recipient.properties.get_Item(268370178L).getData();
            }
        }

        return null;
    }

    private void writeEmbeddedSubStorage(final PropertyBag doc, final MapiObjectProperty attachmentProperty)
    {
        // Parses the attachment data as a message and writes it into a new child bag: sub-storage
        // properties, recipient and attachment items numbered by position, recursion for nested
        // messages and OLE objects, and finally the message's property stream.
        doc.addBag(ResourceStringDecoder.decode(new byte[] {}), new PropertyBag());
        MapiMessage template = MapiMessage.readEmbeddedMessage(attachmentProperty);

        for (MapiProperty property : (IGenericCollection<MapiProperty>) template.getSubStorages().getValues())
        {
            writeStorageProperty((PropertyBag) doc.get(ResourceStringDecoder.decode(new byte[] {})), property);
        }
        for (int i = 0; i < template.recipients.size(); i++)
        {
            ((PropertyBag) doc.get(ResourceStringDecoder.decode(new byte[] {})))
                .addItem(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(i) }), template.recipients.get_Item(i).getContent());
        }
        for (int i = 0; i < template.attachments.size(); i++)
        {
            ((PropertyBag) doc.get(ResourceStringDecoder.decode(new byte[] {})))
                .addItem(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(i) }), template.attachments.get_Item(i).getContent());

            if (template.attachments.get_Item(i).getObjectData() != null)
            {
                if (template.attachments.get_Item(i).getObjectData().isOutlookMessage())
                {
                    ((PropertyBag) ((PropertyBag) doc.get(ResourceStringDecoder.decode(new byte[] {})))
                        .get(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(i) })))
                        .removeItemByKey(ResourceStringDecoder.decode(new byte[] {}));
                    writeEmbeddedSubStorage(TypeHelper.asType(((PropertyBag) doc.get(ResourceStringDecoder.decode(new byte[] {})))
                            .get(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(i) })), PropertyBag.class),
                        template.attachments.get_Item(i).getObjectData());
                }
                else
                {
                    ((PropertyBag) ((PropertyBag) doc.get(ResourceStringDecoder.decode(new byte[] {})))
                        .get(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(i) })))
                        .removeItemByKey(ResourceStringDecoder.decode(new byte[] {}));
                    writeOleStorage(TypeHelper.asType(((PropertyBag) doc.get(ResourceStringDecoder.decode(new byte[] {})))
                            .get(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { Integer.valueOf(i) })), PropertyBag.class),
                        template.attachments.get_Item(i).getObjectData());
                }
            }
        }

        //write the property stream of the embedded message into its sub storage
        MemoryStream stream = attachmentProperty.extractMessageStream(template);
        ((PropertyBag) doc.get(ResourceStringDecoder.decode(new byte[] {})))
            .put(ResourceStringDecoder.decode(new byte[] {}), stream);
    }

    static String decodeRecipientsString(byte[] entryData)
    {
        if (entryData == null || entryData.length == 0)
            return StringHelper.empty;
        //the first 4 bytes hold the number of items
        int count = BitConverter.toInt32(entryData, 0);
        // Inverse of setReplyTo's layout: count at 0, entries from 8. For an entry at 8 with
        // length 100, the type is checked at 16, the name data starts at 32 and the next entry at
        // 112.
        int startIndex = 8;
        StringAccumulator namesBuilder = new StringAccumulator();
        for (int i = 0; i < count; i++)
        {
            int length = BitConverter.toInt32(entryData, startIndex);
            if (length <= 0 || length > 1000)
            {
                //the entry size field is sometimes shifted by two bytes
                startIndex += 2;
                // A length of 0 or less, or above 1000, makes the reader look 2 bytes further on
                // and read again.
                length = BitConverter.toInt32(entryData, startIndex);
            }
            startIndex += 4;
            startIndex += 4;

            // detectPrefix type 0 decodes with decodeUnicodeString; any other type with
            // decodeAnsiString.
            int type = BomDetector.detectPrefix(entryData, startIndex);
            startIndex += 16;
            String displayName;
            switch (type)
            {

                case 0:
                    displayName = decodeUnicodeString(entryData, startIndex, length);
                    break;
                case 1:
                    displayName = decodeAnsiString(entryData, startIndex, length);
                    break;
                default:
                    displayName = decodeAnsiString(entryData, startIndex, length);
                    break;
            }
            startIndex += length - 20;
            namesBuilder.append(displayName);
            // A separator follows each non-empty name except the last.
            if (!StringHelper.isNullOrEmpty(displayName) && i != count - 1)
                namesBuilder.append("");
        }
        return namesBuilder.toString();
    }

    private static String decodeAnsiString(byte[] data, int startIndex, int length)
    {
        int offset = 24;
        // Skips 4 more bytes, decodes length - 24 bytes with TextEncoding.unicode(), splits on
        // NUL, and returns the first part when it equals the third, else both through a pattern.
        // Any RuntimeException gives an empty string.
        startIndex += 4;
        try
        {
            String [] strings = StringHelper.split(TextEncoding.unicode().getString(data, startIndex, length - 24), new char[] { '\0'}, (short) 1);
            return StringHelper.equals(strings[0], strings[2]) ? strings[0] : StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[]{ strings[0] , strings[2]});
        }
        catch (RuntimeException e)
        {
            return StringHelper.empty;
        }
    }

    private static String decodeUnicodeString(byte[] data, int startIndex, int length)
    {
        int offset = 28;
        // Skips 8 bytes and decodes length - 29 bytes as ASCII.
        startIndex += 4;
        startIndex += 4;
        return TextEncoding.ascii().getString(data, startIndex, length - 28 - 1);
    }

    private void writeOleStorage(final PropertyBag doc, final MapiObjectProperty attachmentProperty)
    {
        // The child bag takes the OLE format's GUID, or a resource-based id when the format is
        // unknown; each blob property becomes a stream under its name.
        doc.addBag(ResourceStringDecoder.decode(new byte[] {}),
            attachmentProperty.getOleDocumentFormat() == OleDocumentFormat.getUnknown()
                ? new PropertyBag(new PropertySetId(ResourceStringDecoder.decode(new byte[] {}))) : new PropertyBag(attachmentProperty.getOleDocumentFormat().getGuid()));
        for (MapiProperty blobProperty : (IGenericCollection<MapiProperty>) attachmentProperty.getProperties().getValues())
        {
            ((PropertyBag) doc.get(ResourceStringDecoder.decode(new byte[] {}))).put(blobProperty.getName(), new MemoryStream(blobProperty.getData()));
        }
    }

    private byte[] getPropertyTypeBytes(int type)
    {
        // Maps a property type to a 2-byte code: 2 and 3 share 3, 30 and 31 share 8, types with
        // the 0x1000 bit set the second byte to 20, and unlisted types throw
        // NotSupportedException.
        switch (type)
        {
            case 2:
            case 3:
                return new byte[] { 3, 0 };
            case 4:
                return new byte[] { 4, 0 };
            case 5:
                return new byte[] { 5, 0 };
            case 11:
                return new byte[] { 11, 0 };
            case 30:
            case 31:
                return new byte[] { 8, 0 };
            case 64:
                return new byte[] { 7, 0 };
            case 4098:
            case 4099:
                return new byte[] { 3, 20 };
            case 4101:
                return new byte[] { 5, 20 };
            case 4107:
                return new byte[] { 11, 20 };
            case 4126:
            case 4127:
                return new byte[] { 8, 20 };
            default:
                throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { EnumExtensions.toString(MapiPropertyType.class, type) }));
        }
    }

    private byte[] appendRecipientData(byte[] recipientData, String stringId, int type)
    {
        // Appends a new entry and rewrites the 4-byte count at offset 2, after the 2-byte flags
        // that buildRecipientEntry writes; a count of 1 becomes 2.
        List<Byte> recipientList = new List<Byte>();
        recipientList.addRange(Array.toGenericList(Array.boxing(recipientData)));
        recipientList.addRange(this.buildRecipientList(stringId, type));
        //recalculating the record count
        int recordCount = BitConverter.toInt32(toByteArray((Byte[]) recipientList.getRange(2, 4).toArray(new Byte[0])), 0);
        recordCount++;
        recipientList.removeRange(2, 4);
        recipientList.insertRange(2, Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(recordCount))));
        return toByteArray((Byte[]) recipientList.toArray(new Byte[0]));
    }

    byte[] toByteArray(Byte[] input)
    {
        // Unboxes, mapping null elements to 0.
        byte[] result = new byte[input.length];
        for (int i = 0; i < input.length; i++)
        {
            result[i] = input[i] == null ? (byte) 0 : input[i].byteValue();
        }
        return result;
    }

    private byte[] buildRecipientEntry(String stringId, int type)
    {
        // Layout: 2-byte flags value 259, 4-byte count 1, then one entry from buildRecipientList.
        List<Byte> recipientListBytes = new List<Byte>();
        //flags
        recipientListBytes.addRange(Array.toGenericList(Array.boxing(BitConverter.getBytesInt16((short) 259))));
        //row count
        recipientListBytes.addRange(Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(1))));
        recipientListBytes.addRange(buildRecipientList(stringId, type));
        return toByteArray((Byte[]) recipientListBytes.toArray(new Byte[0]));
    }

    private List<Byte> buildRecipientList(String stringId, int type)
    {
        // One entry: 45, type code, 4 zero bytes, character count, unicode bytes, a count byte,
        // ANSI bytes, 8 zero bytes, count*2+1, a count byte, unicode bytes again, 4 zero bytes.
        // For 'Tag' the value is 7; one-byte counts wrap past 255 characters.
        short stringIdLength = (short) stringId.length();
        byte[] unicodeAddress = TextEncoding.unicode().getBytes(stringId);
        byte[] asciiAddress = CodePages.getAnsiEncoding().getBytes(stringId);
        List<Byte> tagRow = new List<Byte>();
        tagRow.addRange(Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(45))));
        tagRow.addRange(Array.toGenericList(Array.boxing(this.getPropertyTypeBytes(type))));
        tagRow.addRange(Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(0))));
        tagRow.addRange(Array.toGenericList(Array.boxing(BitConverter.getBytesInt16(stringIdLength))));
        tagRow.addRange(Array.toGenericList(Array.boxing(unicodeAddress)));
        tagRow.addItem((byte) stringIdLength);
        tagRow.addRange(Array.toGenericList(Array.boxing(asciiAddress)));
        tagRow.addItem((byte) 0);
        tagRow.addItem((byte) 0);
        tagRow.addItem((byte) 0);
        tagRow.addItem((byte) 0);
        tagRow.addItem((byte) 0);
        tagRow.addItem((byte) 0);
        tagRow.addItem((byte) 0);
        tagRow.addItem((byte) 0);
        tagRow.addRange(Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(stringIdLength * 2 + 1))));
        tagRow.addItem((byte) stringIdLength);
        tagRow.addRange(Array.toGenericList(Array.boxing(unicodeAddress)));
        tagRow.addRange(Array.toGenericList(Array.boxing(BitConverter.getBytesInt32(0))));
        return tagRow;
    }

    final int getSizeEstimate()
    {
        // Sums total property length, each attachment's stored size (or its property size) and
        // each recipient's property count, a rough figure for presizing streams.
        int estimate = 0 + this.getProperties().getTotalLength();
        for (MapiAttachment attachment : this.getAttachments())
        {
            int[] outPutValue = new int[]{0};
            boolean parsed = attachment.tryGetPropertyInt32(236978179L, outPutValue);
            int length = outPutValue[0];
            if (parsed)
            {
                estimate += length;
                continue;
            }
            estimate += attachment.getPropertySize();
        }
        Iterator recipientIterator = this.getRecipients().iterator();
        while (recipientIterator.hasNext())
        {
            estimate += ((MapiRecipient) recipientIterator.next()).getPropertyCount();
        }
        return estimate;
    }

    private void ensureCapacity(Stream dest)
    {
        // Capacity grows by twice the estimate: estimate 5,000 with capacity 1,024 gives 11,024.
        MemoryStream mem = TypeHelper.asType(dest, MemoryStream.class);
        if (mem != null)
            mem.setCapacity(mem.getCapacity() + this.getSizeEstimate() * 2);
    }

    /**
     * Ten resource names looked up by position in loadWithOptions and saveWithOptions; the
     * position selects the branch, so reordering entries changes which format takes which route.
     */
    private static final CharsetMap formatMap = new CharsetMap(
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}));
}
