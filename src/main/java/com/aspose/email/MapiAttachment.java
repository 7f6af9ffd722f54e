/*
 * Represents one attachment of a MAPI message as a property container whose values are keyed by
 * numeric tags. The package-private constructors fill that set for three kinds of attachment: raw
 * bytes, a stream with a content id, and an embedded MapiMessage. Each finishes by storing a size
 * or object property built from what was set before it. Name readers such as getFileName take a
 * code-page index from the parent item set through setParentItem. writeTo, which save,
 * toMemoryStream and toMapiMessage all use, emits the attachment's bytes from the first source
 * that has content. setProperty(PropertyDescriptor, Object) turns typed values into raw bytes or
 * value lists and hands named properties to the parent item, so parentItem must be set before
 * named descriptors are used.
 */
package com.aspose.email;

import com.aspose.email.internal.util.ArrayHelper;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.BooleanHelper;
import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.globalization.CultureInfo;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/**
 * Keeps state outside the property collection: a cached long name, a cached resolved file name, an
 * item id and the owning item used for code pages and named-property mapping.
 */
public class MapiAttachment extends MapiPropertyContainer
{
    /**
     * Mirror of the long-file-name property, kept in step by setFileNames and the setProperty
     * override; getLongFileName returns it whenever the code-page index is zero.
     */
    private String longFileName;
    /**
     * Cache filled by resolveFileName; once it holds a non-empty value it is never recomputed, and
     * copy does not carry it over.
     */
    private String attachFileName;
    /**
     * Set only by the constructors that take an itemId; all others leave it null.
     */
    private String itemId;
    /**
     * Owning message item; while null, getAttachmentIndex returns 0 and getNamedProperties returns
     * an empty collection.
     */
    private MapiMessageItemBase parentItem;

    /**
     * Leaves the property collection empty; copy uses it and then fills the properties itself.
     */
    MapiAttachment()
    {
    }

    /**
     * Same as the media-type overload with a null media type, so no MIME property is written.
     */
    MapiAttachment(String itemId, String attachName, byte[] attachData, int count)
    {
        this(itemId, attachName, attachData, null, count);
    }

    MapiAttachment(String itemId, String attachName, byte[] attachData, String mediaType, int count)
    {
        // Builds a binary attachment with format 1, current dates and code page 0 before the extra
        // properties below are added.
        this(attachName, attachData, count, 1, false, 0);

        this.itemId = itemId;

        // A null or empty mediaType adds nothing; otherwise the text is stored as Unicode bytes.
        if (!(StringHelper.isNullOrEmpty(mediaType)))
        {
            setProperty(MapiProperty.createMapiPropertyFromBytes(923664414L + 1, CodePage.getUnicode().getBytes(mediaType)));
        }
        // Recomputes the size, because the MIME property may have grown the collection after
        // initBinaryAttachment stored it; since the size tag already exists at this point, the
        // plain total is stored.
        setPropertyLong(236978179L, getProperties().containsKey(236978179L) ? getPropertySize() : (getPropertySize() + 4));
    }

    /**
     * @param attachName specifies the name of the attachment
     * @param attachData array of bytes that contains the binary data of the attachment
     *
     */
    MapiAttachment(String attachName, byte[] attachData, int count, int format, boolean preserveDates, int codePage)
    {
        this();
        // Assigned before initialisation runs; the embedded-message constructor takes its code
        // page from the message instead.
        this.codePage = codePage;
        initBinaryAttachment(attachName, attachData, count, format, preserveDates);
    }

    /**
     * ctor
     * @param attachName specifies the name of the attachment
     * @param attachContentId content id of the attachment
     */
    MapiAttachment(String attachName, String attachContentId, byte[] attachData, int count, int format, boolean preserveDates)
    {
        this();
        // Unlike the binary constructor, this writes no short name or extension, because
        // initStreamAttachment uses initNamedProperties and skips setFileNames.
        initStreamAttachment(attachName, attachContentId, attachData, count, format, preserveDates);
    }

    /**
     * ctor
     * @param attachName specifies the name of the attachment
     * @param attachMsg the message to attach
     */
    MapiAttachment(String attachName, MapiMessage attachMsg, int count, int format, boolean preserveDates)
    {
        this();
        // Fails on a null message before any property is written or its code page is read.
        ArgumentChecks.checkNotNull(attachMsg, ResourceStringDecoder.decode(new byte[]{}));

        // The long name is kept only in the field here; initMessageAttachment writes display and
        // short names but no long-name property.
        longFileName = attachName;
        this.codePage = attachMsg.codePage;
        initMessageAttachment(attachName, attachMsg, count, format, preserveDates);
    }

    /**
    * Returns the extension of the attachment file name.
    */
    public final String getExtension()
    {
        // Reads the property setFileNames writes as a dot followed by the last split piece; stream
        // and message attachments do not write it during construction.
        return tryGetPropertyString(922943518L);
    }

    /**
    * Returns Property stream of the attachment
    */
    public final MapiPropertyStream getPropertyStream()
    {
        // Builds a new wrapper over the live property collection on each call.
        return new MapiAttachmentPropertyStream(getProperties());
    }

    /**
    *  Returns the properties and substorages of the attachment.
    */
    public final MapiPropertyCollection getSubStorages()
    {
        return getExportableProperties();
    }

    /**
    * Gets the short file name.
    *
    */
    public final String getFileName()
    {
        // A positive index is the parent's code page and is passed to the lookup to decode the
        // name; zero means there is no parent or the store is Unicode, so the plain lookup is
        // used.
        int nIndex = getAttachmentIndex();
        if (nIndex > 0)
        {
            return tryGetPropertyString(923009054L, nIndex);

        }
        else
        {
            return tryGetPropertyString(923009054L);
        }
    }

    /**
    * Gets the long file name.
    *
    */
    public final String getLongFileName()
    {
        // With a positive index the property is decoded with that code page; otherwise the cached
        // field is returned instead of the property.
        int nIndex = getAttachmentIndex();
        if (nIndex > 0)
        {
            return tryGetPropertyString(923205662L, nIndex);

        }
        else
        {
            return longFileName;
        }
    }

    /**
    * Gets the name of the display.
    *
    */
    public final String getDisplayName()
    {
        int nIndex = getAttachmentIndex();
        if (nIndex > 0)
        {
            return tryGetPropertyString(805371934L, nIndex);

        }
        else
        {
            return tryGetPropertyString(805371934L);
        }
    }

    /**
    * Gets the MIME tag of the attachment.
    *
    * @return The attachment MIME tag.
    */
    public final String getMimeTag()
    {
        return tryGetPropertyString(923664414L);
    }

    /**
    * Gets the attachment Id.
    *
    * @return  Attachment Id
    */
    public final String getItemId()
    {
        return itemId;
    }

    /**
     * Gets binary data of the attachment.
     *
     */
    public final byte[] getBinaryData()
    {
        // writeTo treats a null result as no binary data and moves on to the object data.
        return getPropertyBytes(922812674L);
    }

    public final void setBinaryData(byte[] value)
    {
        // Null is rejected; an empty array is accepted and stored as is.
        if (value == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        setPropertyBytes(922812674L, value);
    }

    /**
    *  Returns content of the attachment.
    *  @return Content of the attachment
    */
    public final Object getContent()
    {
        // Collects one stream per variable-length property, plus the attachment's property stream,
        // into a bag; fixed-length properties get no stream of their own.
        PropertyBag pb = new PropertyBag();

        for (MapiProperty property : (IGenericCollection<MapiProperty>) getProperties().getValues())
        {
            if (!property.isVariableLength())
            {
                continue;
            }

            // The base stream name comes from a resource format applied to the full tag.
            String streamName = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{property.getTag()});
            MemoryStream memStream;

            // The low 16 bits of the tag select the handling; only one value gets per-entry
            // streams, and every other variable-length type is written as a single stream of its
            // data.
            switch ((int)(property.getTag() & 0xffffL))
            {
                case 4354:

                    memStream = new MemoryStream();

                    try
                    {
                        // Counts only entries that are byte arrays, so the stream suffixes stay
                        // contiguous when other entries are skipped.
                        int streamCount = 0;

                        for (Object entry : property.getMVEntries())
                        {
                            byte[] data = IntegerFormatter.asType(entry, byte[].class);
                            if (data != null)
                            {
                                // Each record is eight bytes: the first four hold the entry length
                                // from BitConverter and the last four stay zero, so a 300-byte
                                // entry adds one 8-byte record whose upper half is zero.
                                byte[] length = new byte[8];
                                ArrayCopy.copy(Array.boxing(BitConverter.getBytesInt32(data.length)), 0, Array.boxing(length), 0, 4);

                                memStream.write(length, 0, length.length);

                                // Entry streams are named from the base name and the running
                                // counter, so the first kept entry gets 0, the next 1, and so on.
                                pb.addStream(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{streamName, streamCount}),
                                        new MemoryStream(data));

                                streamCount++;
                            }
                        }
                        // The base name holds the joined length records, one per kept entry; with
                        // no byte-array entries it is an empty stream.
                        pb.addStream(streamName, new MemoryStream(memStream.toArray()));
                        // Breaking here leaves the switch once the finally block has run, so the
                        // default case does not add a second stream under the same name.
                        break;
                    }
                    finally
                    {
                        // Disposes the scratch buffer whether or not adding the streams failed.
                        if (memStream != null)
                            memStream.dispose();
                    }

                default:
                    pb.addStream(streamName, new MemoryStream(property.getData()));
                    break;
            }
        }

        // The property stream is added last, under its own name, after all the per-property
        // streams.
        MapiPropertyStream ps = new MapiAttachmentPropertyStream(getProperties());
        pb.addItem(ps.getName(), ps.getContent());

        return pb;
    }

    final String resolveFileName()
    {
        // Runs the lookup only while the cache is null or empty, so the first non-empty result
        // sticks.
        if (StringHelper.isNullOrEmpty(attachFileName))
        {
            // First choice is the property that the stream constructor fills with the content id.
            attachFileName = tryGetPropertyString(923926558L);

            if (StringHelper.isNullOrEmpty(attachFileName) && !StringHelper.isNullOrEmpty(getLongFileName()))
            {
                // Second choice is the long name with every space turned into an underscore, e.g.
                // 'a b c' gives 'a_b_c'.
                attachFileName = StringHelper.replace(getLongFileName(), " ", "_");
            }

            if (StringHelper.isNullOrEmpty(attachFileName))
            {
                // Last resort is a resource prefix joined to a fresh GUID, so each attachment that
                // lacks both names gets a distinct name on its first call.
                attachFileName = StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), PropertySetId.newGuid().toFormattedString("")});
            }
        }

        return attachFileName;
    }

    /**
    * Returns the underlying OLE object.
    */
    public final MapiObjectProperty getObjectData()
    {
        // asType yields null when the stored value is missing or is not a MapiObjectProperty, so a
        // plain value under that tag counts as no object data.
        MapiObjectProperty property = IntegerFormatter.asType(properties.get_Item(922812429L), MapiObjectProperty.class);
        if (property == null)
            return null;
        return property;
    }

    public final MapiPropertyCollection getNamedProperties()
    {
        // Without a parent there is no mapping to resolve against, so a new empty collection is
        // returned.
        return (parentItem != null) ? properties.resolveNamedProperties(parentItem.getNamedPropertyMapping()) : new MapiPropertyCollection();
    }

    final boolean isFlagSet()
    {
        // An absent property reads as false rather than throwing.
        MapiProperty property = properties.get_Item(2147352587L);

        if (property == null)
        {
            return false;
        }

        return property.getBoolean();
    }

    /**
    *  Saves the current attachment to  a file in MSG format.
    *
    * @param filename String value indicating the path and name of the file
    */
    public final void save(String filename) {
        if (filename == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        // Opens the target through FileHelper.create; the stream is disposed in finally even if
        // writeTo throws.
        FileStream stream = FileHelper.create(filename);

        try
        {
            writeTo(stream);

            // Usage is reported only after a successful write, because an exception from writeTo
            // skips this call.
            Metered.reportStreamUsage(stream);
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
    *  Saves the current attachment to  a stream in MSG format.
    *
    * @param stream a stream to save to.
    */
    public final void save(OutputStream stream) {
        // StreamOperations adapts the Java OutputStream to the library Stream that writeTo
        // expects.
        StreamOperations.run(new StreamAction(stream) {
            @Override
            public void execute(Stream s) {
                MapiAttachment.this.writeTo(s);
            }
        });
    }

    void writeTo(Stream outStream)
    {
        // Rejects null before any source is chosen, so the missing-data exception below is never
        // raised for a null stream.
        if (outStream == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        // Sources are tried in order: binary data first, then object data, and an exception when
        // neither has content.
        if (getBinaryData() != null)
        {
            // When BodyEncoder recognises a header, the first 128 bytes are skipped: a 1128-byte
            // array writes 1000 bytes starting at offset 128.
            if (BodyEncoder.isValidHeader(getBinaryData()))
            {
                outStream.write(getBinaryData(), 128, getBinaryData().length - 128);
            }
            else
            {
                outStream.write(getBinaryData(), 0, getBinaryData().length);
            }
        }
        else if (getObjectData() != null && getObjectData().getData() != null)
        {
            // Within the object data, inner property 3 wins over 5, and each is used only if its
            // name matches the resource string; the chosen inner property's data is written in
            // full.
            if (getObjectData().getProperties().containsKey(3L) && ResourceStringDecoder.decode(new byte[]{}).equals(getObjectData().getProperties().get_Item(3L).getName()))
            {
                outStream.write(getObjectData().getProperties().get_Item(3L).getData(), 0, getObjectData().getProperties().get_Item(3L).getData().length);
            }
            else if (getObjectData().getProperties().containsKey(5L) && ResourceStringDecoder.decode(new byte[]{}).equals(getObjectData().getProperties().get_Item(5L).getName()))
            {
                outStream.write(getObjectData().getProperties().get_Item(5L).getData(), 0, getObjectData().getProperties().get_Item(5L).getData().length);
            }
            else if (getObjectData().isOutlookMessage())
            {
                writeOutlookMessage(parentItem, outStream);
            }
            else
            {

                //else fallback to default behavior
                outStream.write(getObjectData().getData(), 0, getObjectData().getData().length);
            }
        }
        else
        {
            // Reached when there is no binary data and the object data is missing or has null
            // data.
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    @Override
    public void setProperty(MapiProperty value)
    {
        // The base call runs first so that the lookup below reads the value just stored.
        super.setProperty(value);
        // Setting either of these two tags refreshes the cached long name from the first one;
        // other tags leave the cache alone.
        if (value.getTag() == 923205662L || value.getTag() == 923205663L)
        {
            longFileName = tryGetPropertyString(923205662L);
        }
    }

    public final void removeProperty(long tag)
    {
        // Removes directly from the collection, bypassing the setProperty override, so the cached
        // longFileName keeps its old value.
        getProperties().remove(tag);
    }

    @Override
    public MapiNode createMapiNode(String key)
    {
        // Node creation is delegated by key to the shared attachment node factory.
        return AttachmentNodeFactory.getInstance().createHandler(key);
    }

    final void setParentItem(MapiMessageItemBase mapiMessageItemBase)
    {
        // Changes how names are decoded and where named properties are mapped; copy shares this
        // same reference.
        parentItem = mapiMessageItemBase;
    }

    private void writeOutlookMessage(MapiMessageItemBase itemBase, Stream outStream)
    {
        // Parses the embedded object back into a message and gives it the parent item's
        // named-property mapping before writing it out.
        MapiMessage message = MapiMessage.readEmbeddedMessage(getObjectData());

        message.setNamedPropertyMapping(itemBase.getNamedPropertyMapping());

        message.writeMsgStream(outStream);
    }

    private void initBinaryAttachment(String attachName, byte[] attachData, int count, int format, boolean preserveDates)
    {
        // Order matters: common and name properties come first, the data next, and the size last
        // so that it covers everything set before it.
        initCommonProperties(attachName, count, format, preserveDates);

        setFileNames(attachName, count, format);

        setPropertyLong(268304387L, 7L);

        // Attach method 1 here, versus 5 for embedded messages in initMessageAttachment.
        setPropertyLong(MapiPropertyTag.PR_ATTACH_METHOD, 1L);

        setPropertyBytes(922812674L, attachData);

        // If the size tag is absent, 4 is added to the current total, so a 1000-byte collection
        // records 1004; if it is present, the total is stored unchanged.
        setPropertyLong(236978179L, getProperties().containsKey(236978179L) ? getPropertySize() : (getPropertySize() + 4));
    }

    private void initStreamAttachment(String attachName, String attachContentId, byte[] attachData, int count, int format, boolean preserveDates)
    {
        // Unlike the binary path, this writes no short file name or extension, and the content id
        // goes into the property that resolveFileName reads first.
        initNamedProperties(attachName, attachContentId, count, format, preserveDates);

        setPropertyLong(268304387L, 7L);

        setPropertyLong(MapiPropertyTag.PR_ATTACH_METHOD, 1L);

        setPropertyBytes(922812674L, attachData);

        setPropertyLong(236978179L, getProperties().containsKey(236978179L) ? getPropertySize() : (getPropertySize() + 4));
    }

    final int getPropertySize()
    {
        // Total length as the collection reports it; the init paths use it to fill the size
        // property.
        return getProperties().getTotalLength();
    }

    private void initMessageAttachment(String attachName, MapiMessage attachMsg, int count, int format, boolean preserveDates)
    {
        // There is no setFileNames call here: display and short names are written below from the
        // trimmed name, and the long name stays only in the field the constructor set.
        initCommonProperties(attachName, count, format, preserveDates);

        setPropertyLong(268304387L, 7L);

        setPropertyLong(MapiPropertyTag.PR_ATTACH_METHOD, 5L);

        if (attachName != null)
        {
            // If the name ends with the resource suffix, its last four characters are removed, so
            // a 10-character name becomes 6 characters; a null name skips both name properties.
            attachName = StringHelper.endsWith(attachName, ResourceStringDecoder.decode(new byte[]{})) ? StringHelper.substring(attachName, 0, attachName.length() - 4) : attachName;

            setPropertyStringCodePage(805371934L, attachName, format);
            setPropertyStringCodePage(923009054L, attachName, format);
        }

        //Save the message as a MAPI object
        MemoryStream memStream = new MemoryStream();

        // The message is fully serialised into memory first, because both the size and the
        // object's data come from this buffer.
        attachMsg.writeMsgStream(memStream);

        // Here the size is the serialised message length, not getPropertySize as in the other init
        // paths.
        setProperty(MapiProperty.createMapiPropertyFromLong(236978179L, memStream.getLength()));

        MapiObjectProperty msgProp = new MapiObjectProperty(922812429L);

        msgProp.setData(memStream.toArray());

        // Copies the message's properties onto the object property; a named one is kept only when
        // the message's named-property set contains its tag.
        for (MapiProperty attachMsgProp : (IGenericCollection<MapiProperty>) attachMsg.getProperties().getValues())
        {
            if (attachMsgProp.isNamed())
            {
                if (!attachMsg.getNamedProperties().containsKey(attachMsgProp.getTag()))
                {
                    continue;
                }
            }

            msgProp.getProperties().add(attachMsgProp.getTag(), attachMsgProp);
        }

        // The format is set on the object before it is stored.
        msgProp.setOleDocumentFormat(OleDocumentFormat.getMicrosoftOutlookMessage());

        // Stored through the override, which does not touch the long-name cache for this tag.
        setProperty(msgProp);
    }

    private void initNamedProperties(String attachName, String attachContentId, int count, int format, boolean preserveDates)
    {
        // Tags referred to by name in this method; the names are local to it.
        final long PR_ATTACHMENT_LINKID = 924057603L;
        final long PR_ATTACHMENT_CONTACTPHOTO = 2147090435L;
        final long PR_FLAG_STATUS = 2147156032L;
        final long PR_READ_RECEIPT_REQUESTED = 2147221568L;
        final long PR_RECIPIENT_ON_CC = 2147287043L;
        final long PR_FLAG_COMPLETE_TIME = 924057603L;

        // count is written twice: once as a number and once as the four bytes from uint32ToBytes.
        setPropertyLong(237043715L, count);
        setPropertyLong(267649027L, 2L);

        setPropertyLong(267845635L, 0L);
        setPropertyLong(923467779L, 4294967295L);

        setProperty(MapiProperty.createMapiPropertyFromLong(PR_ATTACHMENT_LINKID, 0L, 6L));

        setProperty(MapiProperty.createMapiPropertyFromLong(PR_ATTACHMENT_CONTACTPHOTO, 0L, 0L));

        setProperty(MapiProperty.createMapiPropertyFromLong(PR_RECIPIENT_ON_CC, 0L, 0L));

        setPropertyBytes(267976962L, MapiPropertyWriter.uint32ToBytes(count));

        // The display name is written here even when attachName is null or empty, whereas
        // initCommonProperties skips a null name.
        setPropertyStringCodePage(805371934L, attachName, format);

        setPropertyBytes(922878210L, new byte[0]);

        // With preserveDates false, four date properties get the current time; each reads the
        // clock separately, so they can differ slightly.
        if (!(preserveDates))
        {
            setPropertyDateTime(805765184L, DateTime.getNow().Clone());

            setPropertyDateTime(805830720L, DateTime.getNow().Clone());

            setPropertyDateTime(PR_FLAG_STATUS, DateTime.getNow().Clone());

            setPropertyDateTime(PR_READ_RECEIPT_REQUESTED, DateTime.getNow().Clone());
        }
        // The stored value depends only on whether format equals 1; any other format gets the
        // second constant.
        setPropertyLong(873267203L, format == 1 ? 265849 : 134777);

        // The content id goes into the property that resolveFileName consults before the long
        // name.
        setPropertyStringCodePage(923926558L, attachContentId, format);
        setProperty(MapiProperty.createMapiPropertyFromLong(PR_FLAG_COMPLETE_TIME, 4L, 0L));

        // The long name is written only for a non-empty name, and setFileNames is never called, so
        // stream attachments get no short name or extension.
        if (!(StringHelper.isNullOrEmpty(attachName)))
        {
            setPropertyStringCodePage(923205662L, attachName, format);
        }

    }

    /**
     * Sets the common properties of a new attachment.
     */
    private void initCommonProperties(String attachName, int count, int format, boolean preserveDates)
    {
        final long PR_ATTACHMENT_LINKID = 924057603L;
        final long PR_ATTACHMENT_CONTACTPHOTO = 2147090435L;
        final long PR_FLAG_STATUS = 2147156032L;
        final long PR_READ_RECEIPT_REQUESTED = 2147221568L;
        final long PR_RECIPIENT_ON_CC = 2147287043L;

        // Shares its first block of defaults with initNamedProperties, but skips the display name
        // for a null name and writes no content id or long name.
        setPropertyLong(237043715L, count);
        setPropertyLong(267649027L, 2L);

        setPropertyLong(267845635L, 0L);
        setPropertyLong(923467779L, 4294967295L);

        setProperty(MapiProperty.createMapiPropertyFromLong(PR_ATTACHMENT_LINKID, 0L, 6L));

        setProperty(MapiProperty.createMapiPropertyFromLong(PR_ATTACHMENT_CONTACTPHOTO, 0L, 0L));

        setProperty(MapiProperty.createMapiPropertyFromLong(PR_RECIPIENT_ON_CC, 0L, 0L));

        setPropertyBytes(267976962L, MapiPropertyWriter.uint32ToBytes(count));

        if (attachName != null)
        {
            setPropertyStringCodePage(805371934L, attachName, format);
        }

        if (!(preserveDates))
        {
            setPropertyDateTime(805765184L, DateTime.getNow().Clone());

            setPropertyDateTime(805830720L, DateTime.getNow().Clone());

            setPropertyDateTime(PR_FLAG_STATUS, DateTime.getNow().Clone());

            setPropertyDateTime(PR_READ_RECEIPT_REQUESTED, DateTime.getNow().Clone());
        }
        setPropertyLong(873267203L, format == 1 ? 265849 : 134777);
    }

    /**
     * Sets Short and Long file names properties.
     * @param attachName is the name of the attachment
     */
    private void setFileNames(String attachName, int count, int format)
    {
        // A null name is replaced by one formatted from count + 1, so the first attachment, count
        // 0, gets 1.
        if (attachName == null)
        {
            attachName = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{count + 1});
        }

        // Splits with the separators given here; the last piece is treated as the extension, and a
        // name that yields a single piece gets no extension property.
        String[] names = StringHelper.split(attachName, new char[]{});

        String ext = names[names.length - 1];

        String shortName = null;

        //Set short file name
        if (attachName.length() > 12)
        {
            //Try adding extension to the name
            if (ext.length() > 0 && ext.length() < 12)
            {
                shortName = StringHelper.concat(new String[]{StringHelper.substring(attachName, 0, 12 - ext.length() - 1), ".", ext});
            }
            else
            {
                // Otherwise the name is cut to its first 12 characters; names of 12 characters or
                // fewer are used whole.
                shortName = StringHelper.substring(attachName, 0, 12);
            }
        }
        else
        {
            shortName = attachName;
        }

        //Set long file name
        longFileName = attachName;

        // Short and long names are written with the given format; both use the generated name when
        // attachName was null.
        setPropertyStringCodePage(923009054L, shortName, format);

        setPropertyStringCodePage(923205662L, longFileName, format);

        //Set extension
        if (names.length > 1 && ext.length() > 0)
        {
            // Stored as a dot plus the last piece; skipped when the split yields a single piece or
            // an empty last piece.
            setPropertyStringCodePage(922943518L, StringHelper.concat(new String[]{".", ext}), format);
        }
    }

   /**
    * Creates and returns a copy of the current object.
    *
    * @return A copy of the current object
    */
    final MapiAttachment copy()
    {
        // The copy shares the parent reference and long name but not itemId or the resolveFileName
        // cache; properties are copied through copyPropertiesInto.
        MapiAttachment clone = new MapiAttachment();

        clone.parentItem = parentItem;
        clone.longFileName = longFileName;

        // Copy all properties
        getProperties().copyPropertiesInto(clone.getProperties());

        return clone;
    }

   /**
    * Saves the attachment and returns a stream.
    *
    * @return Memory stream of the attachment
    */
    final MemoryStream toMemoryStream()
    {
        // The caller owns the returned stream and must dispose it; an exception from writeTo
        // propagates before anything is returned.
        MemoryStream memoryStream = new MemoryStream();

        writeTo(memoryStream);

        return memoryStream;
    }

    final MapiMessage toMapiMessage()
    {
        // Writes the attachment's bytes into a buffer and parses them as a message; the buffer is
        // disposed once loading returns or throws.
        MemoryStream memStream = new MemoryStream();

        try
        {
            writeTo(memStream);

            return MapiMessage.loadFromStream(memStream);
        }
        finally
        {
            if (memStream != null)
                memStream.dispose();
        }
    }


    /**
    *  Sets a named or non-MAPI user defined property with specified value
    *
    * @param pd descriptor of the property
    * @param value a value of the property
    */
    public final void setProperty(PropertyDescriptor pd, Object value)
    {
        // Multi-valued types fill _newValue and every other type fills bytePropData; which one is
        // set chooses the storage branch below.
        Iterable _newValue = null;
        byte[] bytePropData = null;
        byte[] propAsBytes = IntegerFormatter.asType(value, byte[].class);

        // A byte array counts as already-encoded data for any data type, so it skips conversion
        // and always takes the single-value path.
        if (propAsBytes != null)
        {
            bytePropData = propAsBytes;
        }
        else
        {
            switch (pd.getDataType())
            {
                // Data type 1 stores an empty payload whatever value was passed.
                case 1:
                    bytePropData = new byte[0];
                    break;
                case 2:
                case 3:
                case 10:
                case 11:
                case 20:
                    // All these numeric types are widened to eight bytes through Int64, whatever
                    // the width of the property type; a Boolean true becomes 1.
                    if (IntegerFormatter.isType(value, Byte.class) || (IntegerFormatter.isType(value, Short.class)) || (IntegerFormatter.isType(value, Integer.class)) || (IntegerFormatter.isType(value, Long.class)) || (IntegerFormatter.isType(value, Float.class)) || (IntegerFormatter.isType(value, Double.class)) || (IntegerFormatter.isType(value, Decimal.class)) || (IntegerFormatter.isType(value, Boolean.class)))
                    {
                        bytePropData = BitConverter.getBytesInt64(NumberUtil.toInt64(value));
                    }
                    else if (IntegerFormatter.isType(value, String.class))
                    {
                        String valueAsString = IntegerFormatter.asType(value, String.class);
                        // The strings True and False, compared with mode 5, are stored as their
                        // numeric boolean value; any other string is converted to an Int64.
                        if (StringHelper.equals(valueAsString, "True", (short) 5) || StringHelper.equals(valueAsString, "False", (short) 5))
                        {
                            bytePropData = BitConverter.getBytesInt64(NumberUtil.toNumber(Boolean.valueOf(BooleanHelper.parse(valueAsString))));
                        }
                        else
                        {
                            bytePropData = BitConverter.getBytesInt64(NumberUtil.toInt64(value));
                        }
                    }
                    else
                    {
                        throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
                    }
                    break;

                case 4:
                    if (IntegerFormatter.isType(value, String.class) || (IntegerFormatter.isType(value, Byte.class)) || (IntegerFormatter.isType(value, Short.class)) || (IntegerFormatter.isType(value, Integer.class)) || (IntegerFormatter.isType(value, Long.class)) || (IntegerFormatter.isType(value, Float.class)) || (IntegerFormatter.isType(value, Double.class)) || (IntegerFormatter.isType(value, Decimal.class)))
                    {
                        // Converted to a four-byte single.
                        bytePropData = BitConverter.getBytesSingle(NumberUtil.toSingle(value));
                    }
                    else
                    {
                        throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
                    }
                    break;

                case 5:
                    if (IntegerFormatter.isType(value, String.class) || (IntegerFormatter.isType(value, Byte.class)) || (IntegerFormatter.isType(value, Short.class)) || (IntegerFormatter.isType(value, Integer.class)) || (IntegerFormatter.isType(value, Long.class)) || (IntegerFormatter.isType(value, Float.class)) || (IntegerFormatter.isType(value, Double.class)) || (IntegerFormatter.isType(value, Decimal.class)))
                    {
                        // Stored as an eight-byte double using the invariant culture, so string
                        // parsing does not depend on the machine locale.
                        bytePropData = BitConverter.getBytesDouble(NumberUtil.toDouble(value, CultureInfo.getInvariantCulture()));
                    }
                    else
                    {
                        throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
                    }
                    break;

                case 6:
                    if (IntegerFormatter.isType(value, String.class) || (IntegerFormatter.isType(value, Byte.class)) || (IntegerFormatter.isType(value, Short.class)) || (IntegerFormatter.isType(value, Integer.class)) || (IntegerFormatter.isType(value, Long.class)) || (IntegerFormatter.isType(value, Float.class)) || (IntegerFormatter.isType(value, Double.class)) || (IntegerFormatter.isType(value, Decimal.class)))
                    {
                        // Scaled by 10000 and stored as an Int64: 12.34 becomes 123400 and 5
                        // becomes 50000.
                        bytePropData = BitConverter.getBytesInt64(IntegerFormatter.castToInt64(Decimal.multiply(NumberUtil.toNumber(value).normalize(), IntegerFormatter.castToDecimal(10000, 9)), 15));
                    }
                    else
                    {
                        throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
                    }
                    break;

                case 7:
                    if (IntegerFormatter.isType(value, String.class) || (IntegerFormatter.isType(value, Float.class)) || (IntegerFormatter.isType(value, Double.class)) || (IntegerFormatter.isType(value, Decimal.class)))
                    {
                        // Numbers and strings become eight-byte doubles; a DateTime is first
                        // turned into an OLE date.
                        bytePropData = BitConverter.getBytesDouble(NumberUtil.toDoubleValue(value));
                    }
                    else if (IntegerFormatter.isType(value, DateTime.class))
                    {
                        bytePropData = BitConverter.getBytesDouble(OleDateConverter.toOleDate(IntegerFormatter.unbox(value, DateTime.class).Clone()));
                    }
                    else
                    {
                        throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
                    }
                    break;

                case 30:
                case 31:
                    {
                        // Type 31 encodes as Unicode and type 30 as ANSI; non-string values are
                        // rejected.
                        CodePage encoding = (pd.getDataType() == 31) ? CodePage.getUnicode() : CodePage.getAnsi();

                        String valueAsString = IntegerFormatter.asType(value, String.class);
                        if (valueAsString != null)
                        {
                            bytePropData = encoding.getBytes(valueAsString);
                        }
                        else
                        {
                            throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
                        }

                    }
                    break;

                case 64:
                    if (IntegerFormatter.isType(value, Long.class))
                    {
                        bytePropData = BitConverter.getBytesInt64(IntegerFormatter.unbox(value, long.class).longValue());
                    }
                    else if (IntegerFormatter.isType(value, DateTime.class))
                    {
                        DateTime date = IntegerFormatter.unbox(value, DateTime.class).Clone();
                        // One specific tick count with kind 0 is written as zero; every other
                        // DateTime is converted to a file time.
                        long binaryTime = date.getTicks() == 504911232000000000L && date.getKind() == 0L
                                ? 0L
                                : date.toFileTime();
                        bytePropData = BitConverter.getBytesInt64(binaryTime);
                    }
                    else if (IntegerFormatter.isType(value, String.class))
                    {
                        // Strings are parsed into a DateTime and then handled as in the DateTime
                        // branch.
                        DateTime date = DateTime.parse((String)value).Clone();
                        long binaryTime = date.getTicks() == 504911232000000000L && date.getKind() == 0L
                                ? 0L
                                : date.toFileTime();
                        bytePropData = BitConverter.getBytesInt64(binaryTime);
                    }
                    else
                    {
                        throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
                    }
                    break;

                case 72:
                    {
                        String valueAsString = IntegerFormatter.asType(value, String.class);
                        if (valueAsString != null)
                        {
                            // A string is parsed into a PropertySetId and an instance is used
                            // directly; both are stored through toByteArray.
                            bytePropData = new PropertySetId(valueAsString).toByteArray();
                        }
                        else if (IntegerFormatter.isType(value, PropertySetId.class))
                        {
                            bytePropData = IntegerFormatter.unbox(value, PropertySetId.class).toByteArray();
                        }
                        else
                        {
                            throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
                        }
                    }
                    break;

                case 258:
                {
                    String valueAsString = IntegerFormatter.asType(value, String.class);
                    if (valueAsString != null)
                    {
                        // Only strings are accepted here, converted through
                        // NumberUtil.toByteArray.
                        bytePropData = NumberUtil.toByteArray(valueAsString);
                    }
                    else
                    {
                        throw new AsposeNotSupportedException("SmtpDeliveryMethod.PickupDirectoryFromIis is not supported under .NET CoreCLR");
                    }
                }
                break;

                case 4098:
                case 4099:
                case 4100:
                case 4101:
                case 4102:
                case 4107:
                case 4116:
                case 4126:
                case 4127:
                case 4160:
                case 4168:
                    // Arrays are wrapped as an Iterable; any other value is cast, so a
                    // non-iterable value fails with ClassCastException.
                    if (value.getClass().isArray())
                    {
                        _newValue = ArrayHelper.asIterable(value);
                    }
                    else
                    {
                        _newValue = (Iterable) value;
                    }
                    break;

                case 4103:
                    {
                        List list = new List();
                        Iterable entries;
                        if (value.getClass().isArray())
                        {
                            entries = ArrayHelper.asIterable(value);
                        }
                        else
                        {
                            entries = (Iterable) value;
                        }
                        // Doubles are kept and DateTimes become OLE dates; any other entry rejects
                        // the whole call.
                        for (Object entry : entries)
                        {
                            if (IntegerFormatter.isType(entry, Double.class))
                            {
                                list.addItem(IntegerFormatter.unbox(entry, double.class));
                            }
                            else if (IntegerFormatter.isType(entry, DateTime.class))
                            {
                                list.addItem(OleDateConverter.toOleDate(IntegerFormatter.unbox(entry, DateTime.class).Clone()));
                            }
                            else
                            {
                                throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
                            }
                        }
                        _newValue = list;
                        break;
                    }

                case 4354:
                    {
                        List list = new List();
                        Iterable entries;
                        if (value.getClass().isArray())
                        {
                            entries = ArrayHelper.asIterable(value);
                        }
                        else
                        {
                            entries = (Iterable) value;
                        }
                        for (Object entry : entries)
                        {
                            // String entries become bytes through NumberUtil.toByteArray; other
                            // entries are added unchanged.
                            if (IntegerFormatter.isType(entry, String.class))
                            {
                                list.addItem(NumberUtil.toByteArray(IntegerFormatter.asType(entry, String.class)));
                            }
                            else
                            {
                                list.addItem(entry);
                            }
                        }
                        _newValue = list;
                    }
                    break;
                default:
                    // Data types not listed above are rejected, even when the value itself could
                    // be converted.
                    throw new AsposeNotSupportedException("Unsupported value type: '{0}'", TypeHelper.getType(value).toString());
            }
        }

        MapiProperty property = null;

        if (_newValue != null)
        {

            // PidLid property
            PidLidPropertyDescriptor pidLidProp = IntegerFormatter.asType(pd, PidLidPropertyDescriptor.class);
            // A named-by-id list value gets a fresh property id from the parent's mapping and is
            // registered there, so parentItem must be set.
            if (pidLidProp != null)
            {
                // Get property id
                long propId = parentItem.getNamedPropertyMapping().getNextAvailablePropertyId(pidLidProp.getDataType());
                long nameId = pidLidProp.getLongId();

                // Update values
                property = new MapiProperty(propId, _newValue);
                parentItem.getNamedPropertyMapping().addMappingById(property, nameId, pidLidProp.getPropertySetInternal().getValue());
            }
            else if (IntegerFormatter.isType(pd, PidNamePropertyDescriptor.class))
            {
                PidNamePropertyDescriptor pidNameProp = (PidNamePropertyDescriptor)pd;

                // Get property id
                long propId = parentItem.getNamedPropertyMapping().getNextAvailablePropertyId(pd.getDataType());
                String propName = pidNameProp.getName();

                // Update values
                property = new MapiProperty(propId, _newValue);
                parentItem.getNamedPropertyMapping().addMappingByName(property, propName, pidNameProp.getPropertySetInternal().getValue());
            }
            else if (IntegerFormatter.isType(pd, PidTagPropertyDescriptor.class))
            {
                // Tag descriptors drop any existing property with that tag before the new list
                // value is stored.
                PidTagPropertyDescriptor pidTagProp = (PidTagPropertyDescriptor)pd;

                // Update value
                if (getProperties().containsKey(pidTagProp.getTag()))
                {
                    getProperties().remove(pidTagProp.getTag());
                }

                // Update values
                property = new MapiProperty(pidTagProp.getTag(), _newValue);
            }

            // Insert property into the collection
            setProperty(property);
        }
        else
        {
            // PidLid property
            PidLidPropertyDescriptor pidLidProp = IntegerFormatter.asType(pd, PidLidPropertyDescriptor.class);
            // Single values for named descriptors are handed to the parent item to add or replace;
            // this method stores nothing in the attachment's own collection for them.
            if (pidLidProp != null)
            {
                long nameId = pidLidProp.getLongId();
                int propType = pidLidProp.getDataType();

                // Add or Replace a property into the collection
                parentItem.addPropertyById(propType, bytePropData, nameId, pidLidProp.getPropertySetInternal().getValue());
            }
            else if (IntegerFormatter.isType(pd, PidNamePropertyDescriptor.class))
            {
                PidNamePropertyDescriptor pidNameProp = (PidNamePropertyDescriptor)pd;

                int propType = pidNameProp.getDataType();
                String propName = pidNameProp.getName();

                // Add or Replace a property into the collection
                parentItem.addPropertyByName(propType, bytePropData, propName, pidNameProp.getPropertySetInternal().getValue());
            }
            else if (IntegerFormatter.isType(pd, PidTagPropertyDescriptor.class))
            {
                // Tag descriptors remove the old entry first, then store the raw bytes through the
                // setProperty override, which also refreshes the long-name cache for its tags.
                PidTagPropertyDescriptor pidTagProp = (PidTagPropertyDescriptor)pd;

                // Update value
                if (getProperties().containsKey(pidTagProp.getTag()))
                {
                    getProperties().remove(pidTagProp.getTag());
                }

                // Add or Replace a property into the collection
                property = MapiProperty.createMapiPropertyFromBytes(pidTagProp.getTag(), bytePropData);
                setProperty(property);
            }
        }
    }

    private int getAttachmentIndex()
    {
        // With no parent there is no code page to apply, so callers fall back to the plain
        // property lookup.
        if (parentItem == null)
        {
            return 0;
        }

        // PT_STRING8 names of an ANSI (non-Unicode) message are decoded with the message code page
        return (!parentItem.isStoreUnicodeOk() && parentItem.getBodyType() == 0) ? parentItem.getCodePage() : 0;
    }


}
