package com.aspose.email;

import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.core.BooleanParser;
import com.aspose.email.internal.core.DecimalValue;
import com.aspose.email.internal.core.DisposableHelper;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.ObjectFormatter;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.MemoryStream;

/**
 * Represents the base class for MAPI Messages and Posts that also defines the properties shared by both types.These
 * include the Body property and the Subject property.
 * 
 */
public abstract class MapiMessageItemBase extends MapiPropertyContainer implements IMapiMessageItem, IDisposable {
    private static final String categoriesName = ResourceStringDecoder.decode(new byte[]{});
    protected MapiAttachmentCollection attachments;
    protected MapiRecipientCollection recipients;
    protected MapiNamedPropertyMappingStorage namedPropertyMappingStorage;
    private boolean disposed;

    protected MapiMessageItemBase() {
        initCollections();
        initNamedPropertyMappingStorage();
    }

    protected MapiMessageItemBase(MapiPropertyCollection properties) {
        super(properties);
        initCollections();
        initNamedPropertyMappingStorage();
    }

    ///
    ///<summary>
    ///Set priority properties
    ///</summary>
    ///
    ///<param name="priority">Priority</param>
    static void setPriorityProperties(MapiMessageItemBase item, MailPriority priority) {
        long importancePropValue = 1;
        long priorityPropValue = 0;
        switch (priority) {
            case High:
                importancePropValue = 2;
                priorityPropValue = 1;
                break;
            case Low:
                importancePropValue = 0;
                priorityPropValue = 0xFFFFFFFFl;

                break;
        }

        item.setPropertyLong(2490371L, priorityPropValue);
        item.setPropertyLong(1507331L, importancePropValue);
    }

    ///
    ///<summary>
    ///Generates MapiProperty from supported object type and adds it to the properties collection
    ///</summary>
    ///
    ///<param name="propertyDescriptor">Property descriptor</param>
    ///<param name="value">Value to assign (must be in the list of supported objects e.g. byte[], bool, long, int,
    ///double, double[], long[], DateTime, DateTime[], string, string[], byte[][])</param>
    public final void setProperty(PropertyDescriptor propertyDescriptor, Object value) {
        // check the parameters
        ArgumentChecks.checkNotNull(propertyDescriptor, "");

        // items are used for multi-valued types, sData for single-valued ones
        byte sData[] = null;
        Iterable items = null;

        // first, check if it's byte's array
        byte[] bTempValue = IntegerFormatter.convert(value, byte[].class);
        if (bTempValue != null)
            sData = bTempValue;
            // now, handle all possible variants for it
        else {
            switch (propertyDescriptor.getDataType()) {
                case 1:
                    sData = new byte[]{};
                    break;

                case 2:
                case 3:
                case 10:
                case 11:
                case 20:
                    if (!IntegerFormatter.isInstance(value, Byte.class) && !IntegerFormatter.isInstance(value, Short.class) && !IntegerFormatter.isInstance(value, Integer.class) && !IntegerFormatter.isInstance(value, Long.class) && !IntegerFormatter.isInstance(value, Float.class) && !IntegerFormatter.isInstance(value, Double.class) && !IntegerFormatter.isInstance(value, DecimalValue.class) && !IntegerFormatter.isInstance(value, Boolean.class)) {
                        if (IntegerFormatter.isInstance(value, String.class)) {
                            String v = IntegerFormatter.convert(value, String.class);
                            if ((!StringHelper.equalsIgnoreCase(v, "True", (short) 5)) && (!StringHelper.equalsIgnoreCase(v, "False", (short) 5)))
                                sData = BitConverter.getBytesInt64(NumberUtil.toInt64(value));
                            else
                                sData = BitConverter.getBytesInt64(NumberUtil.toDecimalValue(BooleanParser.parseBoolean(v)));
                        } else {
                            throwUnsupportedValue(value);
                        }
                        break;
                    }
                    sData = BitConverter.getBytesInt64(NumberUtil.toInt64(value));
                    break;

                case 4:
                    if (!IntegerFormatter.isInstance(value, String.class) && !IntegerFormatter.isInstance(value, Byte.class) && !IntegerFormatter.isInstance(value, Short.class) && !IntegerFormatter.isInstance(value, Integer.class) && !IntegerFormatter.isInstance(value, Long.class) && !IntegerFormatter.isInstance(value, Float.class) && !IntegerFormatter.isInstance(value, Double.class) && !IntegerFormatter.isInstance(value, DecimalValue.class)) {
                        throwUnsupportedValue(value);
                    } else
                        sData = BitConverter.getBytesSingle(NumberUtil.toSingle(value));
                    break;

                case 5:
                    if (!IntegerFormatter.isInstance(value, String.class) && !IntegerFormatter.isInstance(value, Byte.class) && !IntegerFormatter.isInstance(value, Short.class) && !IntegerFormatter.isInstance(value, Integer.class) && !IntegerFormatter.isInstance(value, Long.class) && !IntegerFormatter.isInstance(value, Float.class) && !IntegerFormatter.isInstance(value, Double.class) && !IntegerFormatter.isInstance(value, DecimalValue.class)) {
                        throwUnsupportedValue(value);
                    } else
                        sData = BitConverter.getBytesDouble(NumberUtil.toDoubleWithCulture(value, CultureHelper.current()));
                    break;

                case 6:
                    if (!IntegerFormatter.isInstance(value, String.class) && !IntegerFormatter.isInstance(value, Byte.class) && !IntegerFormatter.isInstance(value, Short.class) && !IntegerFormatter.isInstance(value, Integer.class) && !IntegerFormatter.isInstance(value, Long.class) && !IntegerFormatter.isInstance(value, Float.class) && !IntegerFormatter.isInstance(value, Double.class) && !IntegerFormatter.isInstance(value, DecimalValue.class)) {
                        throwUnsupportedValue(value);
                    } else {
                        // ten thousands mean - 10^-4
                        DecimalValue dCurrency = DecimalValue.multiply(NumberUtil.toDecimalValue(value).getValue(), IntegerFormatter.toDecimal(10000, 9));
                        sData = BitConverter.getBytesInt64(IntegerFormatter.toInt64(dCurrency, 15));
                    }
                    break;
                case 7:
                    if (!IntegerFormatter.isInstance(value, String.class) && !IntegerFormatter.isInstance(value, Float.class) && !IntegerFormatter.isInstance(value, Double.class) && !IntegerFormatter.isInstance(value, DecimalValue.class)) {
                        if (IntegerFormatter.isInstance(value, DateTime.class)) {
                            sData = BitConverter.getBytesDouble(OleDateConverter.toOleDate(((DateTime) (IntegerFormatter.castTo(value, DateTime.class))).Clone()));
                        } else
                            throwUnsupportedValue(value);
                    } else
                        sData = BitConverter.getBytesDouble(NumberUtil.toDouble(value));
                    break;

                case 30:
                case 31:
                    // encoding for converting string to bytes; depends on the property data type
                    CodePage encoding = ((propertyDescriptor.getDataType() == 31) ? CodePage.unicode() : CodePage.defaultCodePage());
                    if (value == null) {
                        // to convert null string
                        sData = new byte[]{};
                    } else {
                        String sTempValue = IntegerFormatter.convert(value, String.class);
                        if (sTempValue != null)
                            sData = encoding.encode(sTempValue);
                        else
                            throwUnsupportedValue(value);
                    }
                    break;

                case 64:
                    if (IntegerFormatter.isInstance(value, Long.class))
                        sData = BitConverter.getBytesInt64(IntegerFormatter.castTo(value, long.class));

                        // convert date to file time
                    else if (IntegerFormatter.isInstance(value, DateTime.class)) {
                        DateTime date = (DateTime) (IntegerFormatter.castTo(value, DateTime.class)).Clone();
                        sData = BitConverter.getBytesInt64(((date.getTicks() == 504911232000000000L) && (date.getKind() == 0)) ? 0 : date.toFileTime());
                    } else if (IntegerFormatter.isInstance(value, String.class)) {
                        DateTime date = (DateTime.parse((String) value)).Clone();
                        sData = BitConverter.getBytesInt64(((date.getTicks() == 504911232000000000L) && (date.getKind() == 0)) ? 0 : date.toFileTime());
                    } else
                        throwUnsupportedValue(value);
                    break;

                case 72:
                    String sTempValue = IntegerFormatter.convert(value, String.class);
                    if (sTempValue != null)
                        sData = new PropertySetId(sTempValue).toBytes();
                    else if (IntegerFormatter.isInstance(value, PropertySetId.class))
                        sData = (IntegerFormatter.castTo(value, PropertySetId.class)).toBytes();
                    else {
                        throwUnsupportedValue(value);
                    }
                    break;

                case 258:
                    String sTempValue2 = IntegerFormatter.convert(value, String.class);
                    if (sTempValue2 != null) {
                        sData = NumberUtil.toBytes(sTempValue2);
                    } else {
                        throwUnsupportedValue(value);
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
                    if (value.getClass().isArray()) {
                        Iterable objArr = IterableConverter.toIterable(value);

                        items = objArr;
                    } else
                        items = (Iterable) value;
                    break;
                case 4103:
                    List<Double> dblArr = new List<Double>();
                    Iterable objArr1;
                    if (value.getClass().isArray()) {
                        objArr1 = IterableConverter.toIterable(value);
                    } else {
                        objArr1 = (Iterable) value;
                    }
                    for (Object item : objArr1) {
                        if (IntegerFormatter.isInstance(item, Double.class))
                            dblArr.addItem(IntegerFormatter.castTo(item, double.class));
                        else if (IntegerFormatter.isInstance(item, DateTime.class))
                            dblArr.addItem(OleDateConverter.toOleDate(((DateTime) IntegerFormatter.castTo(item, DateTime.class)).Clone()));
                        else
                            throwUnsupportedValue(value);
                    }
                    items = dblArr;

                    break;
                case 4354:
                    List<Object> byteArrArr = new List<Object>();
                    Iterable objArr2;
                    if (value.getClass().isArray()) {
                        objArr2 = IterableConverter.toIterable(value);
                    } else {
                        objArr2 = (Iterable) value;
                    }
                    for (Object item : objArr2) {
                        if (IntegerFormatter.isInstance(item, String.class))
                            byteArrArr.addItem(NumberUtil.toBytes(IntegerFormatter.convert(item, String.class)));
                        else
                            byteArrArr.addItem(item);
                    }
                    items = byteArrArr;
                    break;
                default:
                    throwUnsupportedValue(value);
                    return;
            }
        }

        // we need to set MVProperty;
        if (items != null) {
            MapiProperty property = null;

            PidLidPropertyDescriptor pidLidPropertyDescriptor = IntegerFormatter.convert(propertyDescriptor, PidLidPropertyDescriptor.class);
            if (pidLidPropertyDescriptor != null) {
                long tag = getNamedPropertyMapping().getNextAvailablePropertyId(pidLidPropertyDescriptor.getDataType());
                property = new MapiProperty(tag, items);
                getNamedPropertyMapping().addMappingById(property, pidLidPropertyDescriptor.getLongId(), pidLidPropertyDescriptor.getPropertySetInternal().getId());
            } else if (IntegerFormatter.isInstance(propertyDescriptor, PidNamePropertyDescriptor.class)) {
                PidNamePropertyDescriptor pidNamePropertyDescriptor = (PidNamePropertyDescriptor) ((propertyDescriptor instanceof PidNamePropertyDescriptor) ? propertyDescriptor : null);
                long tag = getNamedPropertyMapping().getNextAvailablePropertyId(propertyDescriptor.getDataType());
                property = new MapiProperty(tag, items);
                getNamedPropertyMapping().addMappingByName(property, pidNamePropertyDescriptor.getName(), pidNamePropertyDescriptor.getPropertySetInternal().getId());
            } else if (IntegerFormatter.isInstance(propertyDescriptor, PidTagPropertyDescriptor.class)) {
                // else it's normal "singular" ItemProperty
                final PidTagPropertyDescriptor pidTagPropertyDescriptor = (PidTagPropertyDescriptor) ((propertyDescriptor instanceof PidTagPropertyDescriptor) ? propertyDescriptor : null);
                if (getProperties().containsKey(pidTagPropertyDescriptor.getTag()))
                    getProperties().remove(pidTagPropertyDescriptor.getTag());
                property = new MapiProperty(pidTagPropertyDescriptor.getTag(), items);
            }
            setProperty(property);
        } else {
            PidLidPropertyDescriptor pidLidPropertyDescriptor = IntegerFormatter.convert(propertyDescriptor, PidLidPropertyDescriptor.class);
            if (pidLidPropertyDescriptor != null) {
                addPropertyById(propertyDescriptor.getDataType(), sData, pidLidPropertyDescriptor.getLongId(), pidLidPropertyDescriptor.getPropertySetInternal().getId());
            } else if (IntegerFormatter.isInstance(propertyDescriptor, PidNamePropertyDescriptor.class)) {
                PidNamePropertyDescriptor pidNamePropertyDescriptor = (PidNamePropertyDescriptor) ((propertyDescriptor instanceof PidNamePropertyDescriptor) ? propertyDescriptor : null);
                addPropertyByName(pidNamePropertyDescriptor.getDataType(), sData, pidNamePropertyDescriptor.getName(), pidNamePropertyDescriptor.getPropertySetInternal().getId());
            } else if (IntegerFormatter.isInstance(propertyDescriptor, PidTagPropertyDescriptor.class)) {
                // else it's normal "singular" ItemProperty
                final PidTagPropertyDescriptor pidTagPropertyDescriptor = (PidTagPropertyDescriptor) ((propertyDescriptor instanceof PidTagPropertyDescriptor) ? propertyDescriptor : null);
                if (getProperties().containsKey(pidTagPropertyDescriptor.getTag()))
                    getProperties().remove(pidTagPropertyDescriptor.getTag());
                setProperty(MapiProperty.createMapiPropertyFromBytes(pidTagPropertyDescriptor.getTag(), sData));
            }
        }
    }

    private static void throwUnsupportedValue(Object value) {
        if (value == null)
            throw new AsposeNotSupportedException("Unsupported value type");
        throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectFormatter.format(value).toString());
    }

    public final MapiAttachmentCollection getAttachments() {
        checkIsDisposed();
        return attachments;
    }

    public final MapiPropertyStream getPropertyStream() {
        checkIsDisposed();
        return new MapiMessagePropertyStream(this);
    }

    ///
    ///<summary>
    ///This property contains the named(ex.PidLidReminderSet or 0x8503) or standard(ex.PidTagMessageDeliveryTime or
    ///0x0e06) properties stored in collection for convenience, resolved with the named property mapping storage.
    ///</summary>
    ///
    public final MapiPropertyCollection getNamedProperties() {
        checkIsDisposed();
        return properties.resolveNamedProperties(namedPropertyMappingStorage);
    }

    public final MapiRecipientCollection getRecipients() {
        checkIsDisposed();
        return recipients;
    }

    public final void setRecipients(MapiRecipientCollection value) {
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[]{}));
        List<Integer> recipientTypes = new List<Integer>();
        for (MapiRecipient r : value) {
            if (!recipientTypes.containsItem(r.getRecipientType()))
                recipientTypes.addItem(r.getRecipientType());
            recipients.addRecipient(r.getEmailAddress(), r.getAddressType(), r.getDisplayName(), r.getRecipientType(), false);
        }
        for (Integer i : recipientTypes)
            setRecipientDisplayNames(i);
    }

    public final MapiPropertyCollection getSubStorages() {
        checkIsDisposed();
        return getExportableProperties();
    }

    public final MapiNamedPropertyMappingStorage getNamedPropertyMapping() {
        checkIsDisposed();
        return namedPropertyMappingStorage;
    }

    ///
    ///<summary>
    ///For a MAPIMessage initialized by parsing an MSG file this property returns the subject prefix. For example if
    ///message is an Reply message then this property might return 'Re:' prefix.
    ///</summary>
    ///
    public final String getSubjectPrefix() {
        checkIsDisposed();
        return tryGetPropertyString(3997726L);
    }

    ///
    ///<summary>
    ///
    ///Indicates the type of the body
    ///</summary>
    public final int getBodyType() {
        checkIsDisposed();
        String body = getRawBodyText();
        return detectBodyType(body);
    }

    ///
    ///<summary>
    ///
    ///Gets the message body in the Rich Text Format.
    ///</summary>
    public final String getBodyRtf() {
        checkIsDisposed();
        String bodyRtf = getRawBodyText();
        if (detectBodyType(bodyRtf) == 2)
            bodyRtf = CodePage.defaultCodePage().decode(BodyEncoder.splitMessages(getProperties().getDecodedBody()));
        return bodyRtf;
    }

    ///
    ///<summary>
    ///Sets body in RTF format
    ///</summary>
    ///
    public final void setBodyRtf(String value) {
        checkIsDisposed();
        if (value == null)
            value = StringHelper.EMPTY;

        Integer codePageId = CodePageParser.parseCodePage(value);
        CodePage encoding = (codePageId != null) ? CodePages.getEncodingByCodePage(codePageId.intValue()) : CodePage.defaultCodePage();
        byte[] bodyRtf = encoding.encode(value);
        String body = StringHelper.equals(value, StringHelper.EMPTY) ? StringHelper.EMPTY : BodyEncoder.rtfToText(value);
        getProperties().add(MapiPropertyTag.PR_RTF_COMPRESSED, new CompressedTextProperty(bodyRtf));
        setPropertyString(268435486L, body);
    }

    ///
    ///<summary>
    ///Gets the body of the message in the HTML format.
    ///</summary>
    public final String getBodyHtml() {
        checkIsDisposed();

        if (((getMessageFlags() & 8L) != 8L) && getProperties().containsKey(269680898L)) {
            int codePage = getCodePage();
            if ((codePage > 0) && (codePage <= 0xFFFF)) {
                int[] html = new int[]{codePage};
                boolean r = tryGetPropertyInt32(1071513603L, html);
                codePage = html[0];
                if (r) {
                    CodePage encoding1;
                    try {
                        encoding1 = CodePages.getEncodingByCodePage(codePage);
                    } catch (RuntimeException rte) {
                        encoding1 = CodePages.getEncodingByCodePage(getCodePage());
                    }
                    return encoding1.decode(getProperties().get_Item(269680898L).getData());
                } else {
                    // get encoding from decoded body
                    byte[] body = getProperties().getDecodedBody();
                    if (body != null) {
                        MemoryStream bodyStream = new MemoryStream(body);

                        try {
                            return !isStoreUnicodeOk() && (getCodePage() == 65001) ? BodyEncoder.decodeStreamWith(bodyStream, CodePage.utf8()) : BodyEncoder.decodeStreamWith(bodyStream, null);
                        } finally {
                            if (bodyStream != null)
                                bodyStream.dispose();
                        }
                    }

                    return CodePages.getEncodingByCodePage(codePage).decode(getProperties().get_Item(269680898L).getData());
                }
            } else {
                return CodePage.defaultCodePage().decode(getProperties().get_Item(269680898L).getData());
            }
        }

        if (getProperties().containsKey(269680670L)) {
            int[] hi = new int[]{0};
            boolean r = tryGetPropertyInt32(1071513603L, hi);
            int codePage = hi[0];
            if (r) {
                CodePage encoding2;
                try {
                    encoding2 = CodePages.getEncodingByCodePage(codePage);
                } catch (RuntimeException rte) {
                    encoding2 = CodePages.getEncodingByCodePage(getCodePage());
                }
                return encoding2.decode(getProperties().get_Item(269680670L).getData());
            } else {
                // encoding is still unknown
                return CodePage.defaultCodePage().decode(getProperties().get_Item(269680670L).getData());
            }
        }

        if (StringHelper.isNullOrEmpty(getBodyRtf())) {
            // should return empty string
            return StringHelper.EMPTY;
        } else if (getBodyType() == 0) {
            return !StringHelper.isNullOrEmpty(getBody()) ? BodyEncoder.decodeText(getBody()) : StringHelper.EMPTY;
        }

        // get encoding from decoded body
        byte[] body = getProperties().getDecodedBody();
        if (body != null) {
            MemoryStream bodyStream = new MemoryStream(body);

            try {
                return !isStoreUnicodeOk() && (getCodePage() == 65001) ? BodyEncoder.decodeStreamWith(bodyStream, CodePage.utf8()) : BodyEncoder.decodeStreamWith(bodyStream, null);
            } finally {
                if (bodyStream != null)
                    bodyStream.dispose();
            }
        }

        return StringHelper.EMPTY;
    }

    public final String[] getCompanies() {
        String[] companies = null;
        long tagCompanies = getNamedPropertyTagById(34105);
        MapiProperty propOfCompanies = getProperties().get_Item(tagCompanies);
        if (propOfCompanies != null) {
            companies = new String[propOfCompanies.getMVEntries().size()];
            for (int i = 0; i < propOfCompanies.getMVEntries().size(); i++)
                companies[i] = propOfCompanies.getMVEntries().get_Item(i).toString();
        }
        return companies;
    }

    public final void setCompanies(String[] value) {
        if (value == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        long tagCompanies = getNamedPropertyTagById(34105);
        MapiProperty propOfCompanies = getProperties().get_Item(tagCompanies);
        if (propOfCompanies != null) {
            propOfCompanies.getMVEntries().clear();
            for (String company : value)
                propOfCompanies.getMVEntries().addItem(company);
        } else {
            int type;
            if (isStoreUnicodeOk())
                type = 4127;
            else
                type = 4126;

            List<Object> companiesList = new List<Object>();
            for (String company : value)
                companiesList.addItem(company);
            long tag1 = getNamedPropertyMapping().getNextAvailablePropertyId(type);
            MapiProperty prop = new MapiProperty(tag1, companiesList);
            setProperty(prop);
            getNamedPropertyMapping().addMappingById(prop, 34105L, MapiDefaults.defaultPropertySet.getId());
        }
    }

    ///
    ///<summary>
    ///This property returns all categories assigned to this item.
    ///</summary>
    public final String[] getCategories() {
        String[] categories = null;
        long tagCategories = getNamedPropertyTagByName(categoriesName);
        MapiProperty propOfCategories = getProperties().get_Item(tagCategories);
        if (propOfCategories != null) {
            categories = new String[propOfCategories.getMVEntries().size()];
            for (int i = 0; i < propOfCategories.getMVEntries().size(); i++)
                categories[i] = propOfCategories.getMVEntries().get_Item(i).toString();
        }
        return categories;
    }

    public final void setCategories(String[] value) {
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[]{}));
        for (String category : value)
            FollowUpManager.addCategoryToItem(this, category);
    }

    ///
    ///<summary>
    ///Mileage of the item.
    ///</summary>
    public final String getMileage() {
        return tryGetPropertyString(getNamedPropertyTagById(34100));
    }

    public final void setMileage(String value) {
        if (!StringHelper.isNullOrEmpty(value)) {
            setLocalizedStringProperty(value, 34100, MapiDefaults.defaultPropertySet.getId());
        }
    }

    ///
    ///<summary>
    ///This property indicates the billing information for this item.
    ///</summary>
    public final String getBilling() {
        return tryGetPropertyString(getNamedPropertyTagById(34101));
    }

    public final void setBilling(String value) {
        if (!StringHelper.isNullOrEmpty(value)) {
            setLocalizedStringProperty(value, 34101, MapiDefaults.defaultPropertySet.getId());
        }
    }

    ///
    ///<summary>
    ///This property describes the sensitivity level of the object. The default value of this property is 0.
    ///</summary>
    public final int getSensitivity() {
        if (getProperties().containsKey(3538947L))
            return getProperties().get_Item(3538947L).getInt32();
        return 0;
    }

    public final void setSensitivity(int value) {
        setPropertyLong(3538947L, value);
    }

    ///
    ///<summary>
    ///This method creates a unicode or ANSI string depending on store unicode property and sets value of specified
    ///named property.
    ///</summary>
    ///
    ///<param name="value">String value.</param>
    ///<param name="id">Named property id.</param>
    ///<param name="guid">Property set identifier.</param>
    final void setLocalizedStringProperty(String value, int id, PropertySetId guid) {
        if (StringHelper.isNullOrEmpty(value)) {
            return;
        }

        int type = isStoreUnicodeOk() ? 31 : 30;
        long tagMileage = getNamedPropertyTagById(id);
        if (getProperties().containsKey(tagMileage)) {
            MapiProperty prop = getProperties().get_Item(tagMileage);

            prop.setDataCopy(getEncoding().encode(value));
            setProperty(prop);
        } else
            addPropertyById(type, getEncoding().encode(value), id, guid.getId());
    }

    @Override
    public final String getMessageClass() {
        checkIsDisposed();
        return tryGetPropertyString(1703966L);
    }

    public final void setMessageClass(String value) {
        setPropertyString(1703966L, value);
    }

    ///
    ///<summary>
    ///Item body
    ///</summary>
    @Override
    public String getBody() {
        checkIsDisposed();
        String body = tryGetPropertyString(isStoreUnicodeOk() ? 268435487L : 268435486L);
        if (MapiPropertyWriter.containsKeyword(body) || (StringHelper.isNullOrEmpty(body) && (getBodyType() == 0))) {
            if (getProperties().getDecodedBody() != null && getProperties().containsKey(1071513603L)) {
                int[] codePage = new int[]{0};
                boolean r = tryGetPropertyInt32(1071513603L, codePage);
                int code = codePage[0];
                if (r) {
                    CodePage encoding = isStoreUnicodeOk() ? CodePage.unicode() : CodePages.getEncodingByCodePage(code);
                    MemoryStream stream = new MemoryStream(getProperties().getDecodedBody());
                    return BodyEncoder.encodeStream(stream, encoding);
                }
            }

            if (getBodyRtf() != null) {
                // try to extract plain text from rtf
                return BodyEncoder.decodeDeflated(getBodyRtf());
            }
        }

        return body;
    }

    ///
    ///<summary>
    ///Sets body keeping the current body type
    ///</summary>
    ///
    @Override
    public void setBody(String value) {
        checkIsDisposed();
        if (value == null) {
            value = StringHelper.EMPTY;
        }

        setBodyContent(value, getBodyType());
    }

    ///
    ///<summary>
    ///Gets or sets the subject of the message
    ///</summary>
    @Override
    public final String getSubject() {
        checkIsDisposed();
        int[] localeId = new int[]{0};
        boolean useUni = !isStoreUnicodeOk() && (codePage == 65001) && tryGetPropertyInt32(1072758787L, localeId);
        int cp = localeId[0];
        return useUni ? tryGetPropertyString(3604510L, MapiPropertyWriter.getCodePageFromProperty(this)) : tryGetPropertyString(3604510L);
    }

    @Override
    public final void setSubject(String value) {
        checkIsDisposed();
        if (value == null) {
            value = StringHelper.EMPTY;
        }
        if (value.length() > 255) {
            value = StringHelper.substring(value, 0, 255);
        }

        String originalSubject;
        String subjectPrefix;

        subjectPrefix = ResourceStringDecoder.decode(new byte[]{});
        if (StringFormatter.startsWithMarker(value, subjectPrefix)) {
            subjectPrefix = StringFormatter.extractMarker(value, subjectPrefix).toText();
            originalSubject = StringHelper.substring(value, subjectPrefix.length(), value.length() - subjectPrefix.length());
            if (!StringHelper.equals(subjectPrefix, getSubjectPrefix())) {
                setPropertyString(3997726L, subjectPrefix);
            }
        } else {
            originalSubject = value;
            setPropertyString(3997726L, StringHelper.EMPTY);
        }

        // PidTagNormalizedSubject set original value
        setPropertyString(236781598L, originalSubject);
        // PidTagSubject keeps the full value - to get it by getSubject()
        setPropertyString(3604510L, value);
    }

    ///
    ///<summary>
    ///Sets class, body and subject
    ///</summary>
    ///
    ///<param name="messageClass">Message class</param>
    ///<param name="body">Message body</param>
    ///<param name="subject">Message subject</param>
    protected final void setsIMapiMessageItemMembers(String messageClass, String body, String subject) {
        if (StringHelper.isNullOrEmpty(messageClass)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        setPropertyString(1703967L, messageClass);
        setBody(body);
        setSubject(subject);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            namedPropertyMappingStorage = null;
            properties = null;
            if (recipients != null)
                recipients.clear();
            if (attachments != null)
                attachments.clear();
            disposed = true;
        }
    }

    ///
    ///<summary>
    ///
    ///Ensures that if Dispose() method has been invoked, exception is thrown.
    ///</summary>
    protected final void checkIsDisposed() {
        if (disposed) {
            throw new ObjectDisposedException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    ///
    ///<summary>
    ///Get a MAPIMessage instance representing this MAPIMessageObject
    ///</summary>
    ///
    ///<returns></returns>
    MapiMessage toMapiMessage() {
        MapiMessage mapiMessage = MapiMessage.fromPropertyCollection(getProperties(), false);
        mapiMessage.setNamedPropertyMapping(this.namedPropertyMappingStorage);

        mapiMessage.setSubject(this.getSubject());
        mapiMessage.setMileage(this.getMileage());
        mapiMessage.setBilling(this.getBilling());
        mapiMessage.setPropertyString(1703966L, this.getMessageClass());

        return mapiMessage;
    }

    ///
    ///<summary>
    ///Initializes namedPropertyMappingStorage with default values if it is not set.
    ///</summary>
    protected final void initNamedPropertyMappingStorage() {
        if (namedPropertyMappingStorage == null)
            namedPropertyMappingStorage = createNamedPropertyMappingStorage();
    }

    ///
    ///<summary>
    ///
    ///Returns a new MAPI named properties storage, entry, string and guid streams are initialized with empty values.
    ///</summary>
    ///
    ///<returns>New MAPI named properties storage</returns>
    private static MapiNamedPropertyMappingStorage createNamedPropertyMappingStorage() {
        long tagMappingEntry = 196866L;
        long tagMappingStringStream = 262402L;
        long tagMappingGuid = 131330L;

        MapiNamedPropertyMappingStorage newNamedPropMapping = new MapiNamedPropertyMappingStorage();
        // add default values
        newNamedPropMapping.getProperties().add(tagMappingEntry, new MapiProperty(tagMappingEntry, new byte[]{}));
        newNamedPropMapping.getProperties().add(tagMappingStringStream, new MapiProperty(tagMappingStringStream, new byte[]{}));
        newNamedPropMapping.getProperties().add(tagMappingGuid, new MapiProperty(tagMappingGuid, new byte[]{}));

        return newNamedPropMapping;
    }

    public final void setNamedPropertyMapping(MapiNamedPropertyMappingStorage value) {
        namedPropertyMappingStorage = value;
    }

    ///
    ///<summary>
    ///Gets named property tag by mapping from its named id.
    ///</summary>
    ///
    ///<param name="propId">Named property id</param>
    ///<returns>Named property tag, or 1 if not found</returns>
    final long getNamedPropertyTag(int propId) {
        return getNamedPropertyTagById(propId);
    }

    final long getPropertyTag(int propId) {
        return getNamedPropertyTagById(propId);
    }

    final long getNamedPropertyTagById(int propId) {
        for (MapiProperty property : getNamedProperties().getValues()) {
            MapiNamedProperty namedProperty = (MapiNamedProperty) property;

            if ((namedProperty.propId & 0x0ffffffffl) == propId)
                return namedProperty.getTag();
        }

        return 1;
    }

    ///
    ///<summary>
    ///Gets named property tag by mapping from its name.
    ///</summary>
    ///
    ///<param name="name">Named property name</param>
    ///<returns>Named property tag, or 1 if not found</returns>
    final long getNamedPropertyTagByName(String name) {
        if (StringHelper.isNullOrEmpty(name))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));

        for (MapiProperty property : getNamedProperties().getValues()) {
            MapiNamedProperty namedProperty = (MapiNamedProperty) property;
            if (namedProperty.getNameId() != null) {
                if (StringHelper.equalsIgnoreCase(name, namedProperty.getNameId(), (short) 5))
                    return namedProperty.getTag();
            }
        }

        return 1;
    }

    ///
    ///<summary>
    ///Adds property to email by converting its value to bytes(based on given mapi property data type) using input
    ///property identifier and guid id. If a tag is already mapped for the identifier it is reused, otherwise a new
    ///tag is generated and mapped.
    ///</summary>
    ///
    ///<param name="mapiPropertyDataType">MapiPropertyDataType of property value</param>
    ///<param name="propertyValue">Property value</param>
    ///<param name="propertyIdInt">Property identifier</param>
    ///<param name="guidId">Property set id</param>
    final void addPropertyById(int mapiPropertyDataType, byte[] propertyValue, long propertyIdInt, PropertySetId guidId) {
        long tag = getNamedPropertyTagById((int) propertyIdInt);
        MapiProperty prop;
        if (tag != 1)
            prop = MapiProperty.createMapiPropertyFromBytes(tag, propertyValue);
        else {
            long newTag = getNamedPropertyMapping().getNextAvailablePropertyId(mapiPropertyDataType);
            prop = MapiProperty.createMapiPropertyFromBytes(newTag, propertyValue);
            getNamedPropertyMapping().addMappingById(prop, propertyIdInt, guidId.getId());
        }
        setProperty(prop);
    }

    final void addPropertyByIdWithList(int mapiPropertyDataType, byte[] propertyValue, long propertyIdInt,
                                       PropertySetId guidId, IGenericList<Object> mvPropertyValue) {
        long tag = getNamedPropertyTagById((int) propertyIdInt);
        MapiProperty prop;
        if (tag != 1)
            prop = MapiProperty.createMapiPropertyFromBytes(tag, propertyValue);
        else {
            long newTag = getNamedPropertyMapping().getNextAvailablePropertyId(mapiPropertyDataType);
            prop = MapiProperty.createMapiPropertyFromBytes(newTag, propertyValue);
            getNamedPropertyMapping().addMappingById(prop, propertyIdInt, guidId.getId());
        }
        prop.addMVEntries(mvPropertyValue);
        setProperty(prop);
    }

    ///
    ///<summary>
    ///Adds property to email by converting its value into bytes(based on given mapi property data type) using input
    ///property name and guid id. If a tag is already mapped for the name it is reused, otherwise a new tag is
    ///generated and mapped.
    ///</summary>
    ///
    ///<param name="mapiPropertyDataType">MapiPropertyDataType of property value</param>
    ///<param name="propertyValue">Property value</param>
    ///<param name="propertyName">Property name</param>
    ///<param name="guidId">Property set id</param>
    final void addPropertyByName(int mapiPropertyDataType, byte[] propertyValue, String propertyName,
                                 PropertySetId guidId) {
        long tag = getNamedPropertyTagByName(propertyName);
        MapiProperty prop;
        if (tag != 1)
            prop = MapiProperty.createMapiPropertyFromBytes(tag, propertyValue);
        else {
            long newTag = getNamedPropertyMapping().getNextAvailablePropertyId(mapiPropertyDataType);
            prop = MapiProperty.createMapiPropertyFromBytes(newTag, propertyValue);
            getNamedPropertyMapping().addMappingByName(prop, propertyName, guidId.getId());
        }
        setProperty(prop);
    }

    final void addPropertyByNameWithList(int mapiPropertyDataType, byte[] propertyValue, String propertyName,
                                         PropertySetId guidId, IGenericList<Object> mvPropertyValue) {
        long tag = getNamedPropertyTagByName(propertyName);
        MapiProperty prop;
        if (tag != 1)
            prop = MapiProperty.createMapiPropertyFromBytes(tag, propertyValue);
        else {
            long newTag = getNamedPropertyMapping().getNextAvailablePropertyId(mapiPropertyDataType);
            prop = MapiProperty.createMapiPropertyFromBytes(newTag, propertyValue);
            getNamedPropertyMapping().addMappingByName(prop, propertyName, guidId.getId());
        }
        prop.addMVEntries(mvPropertyValue);
        setProperty(prop);
    }

    ///
    ///<summary>
    ///Adds a property with a newly generated tag to the given message and maps it by name or by id, depending on the
    ///type of namedPropId.
    ///</summary>
    ///
    ///<param name="message">MapiMessage instance to which property is added.</param>
    ///<param name="mapiPropertyDataType">MapiPropertyDataType of property value</param>
    ///<param name="propertyValue">Property value</param>
    ///<param name="namedPropId">Property name or id</param>
    ///<param name="guidId">Property set id</param>
    ///<returns>New property tag</returns>
    final long addNamedPropertyToMessage(MapiMessage message, int mapiPropertyDataType, byte[] propertyValue,
                                         Object namedPropId, PropertySetId guidId) {
        ArgumentChecks.checkNotNull(message, ResourceStringDecoder.decode(new byte[]{}));
        // generate new property tag for given property value based on MapiDataType and
        // add them in named property mapping's list.
        long newTag = getNamedPropertyMapping().getNextAvailablePropertyId(mapiPropertyDataType);
        MapiProperty prop = MapiProperty.createMapiPropertyFromBytes(newTag, propertyValue);
        // use name or id depending on namedPropId type
        String strName = IntegerFormatter.convert(namedPropId, String.class);
        if (strName != null)
            getNamedPropertyMapping().addMappingByName(prop, strName, guidId.getId());
        else if (IntegerFormatter.isInstance(namedPropId, Long.class)) {
            long intName = (Long) ((namedPropId instanceof Long) ? namedPropId : null);
            getNamedPropertyMapping().addMappingById(prop, intName & 0x0ffffffffl, guidId.getId());
        }
        message.setProperty(prop);
        return newTag;
    }

    ///
    ///<summary>
    ///Sets the message body content
    ///</summary>
    ///
    ///<param name="content">Content</param>
    ///<param name="contentType">Type of content</param>
    public void setBodyContent(String content, int contentType) {
        checkIsDisposed();
        if (content == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        byte[] data = (isStoreUnicodeOk()) ? CodePage.unicode().encode(content) : CodePages.getEncodingByCodePage(getCodePage()).encode(content);
        int encoding = (isStoreUnicodeOk()) ? 1 : 0;
        switch (contentType) {
            case 0:
                setProperty(new MapiProperty(268435486L + encoding, data));
                getProperties().remove(MapiPropertyTag.PR_RTF_COMPRESSED);
                break;
            case 1:
                // convert html body to rtf one
                setBodyRtf(BodyEncoder.convertHtmlToRtf(content));
                removeProperty(269680898L);
                break;
            case 2:
                setBodyRtf(!StringHelper.startsWith(content, ResourceStringDecoder.decode(new byte[]{})) ? BodyEncoder.decodeWithCharset(content, getEncoding()) : content);
                break;
            default:
                throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    ///
    ///<summary>
    ///Sets message flags property
    ///</summary>
    ///
    ///<param name="messageFlags">Message flags</param>
    public final void setMessageFlags(long messageFlags) {
        checkIsDisposed();
        MapiProperty property = MapiProperty.createMapiPropertyFromLong(235339779L, messageFlags);
        setProperty(property);
    }

    ///
    ///<summary>
    ///Removes the property from collection
    ///</summary>
    ///
    ///<param name="name">Property tag (name) to remove</param>
    public final void removeProperty(long name) {
        getProperties().remove(name);
    }

    ///
    ///<summary>
    ///Updates attachment flags
    ///</summary>
    final void updateAttachmentFlags() {
        byte[] data = new byte[]{};
        long flags = getMessageFlags();
        if (getAttachments().size() > 0) {
            if ((!getProperties().containsKey(236650507L))
                    || (!getProperties().get_Item(236650507L).getBoolean()))
                setPropertyBytes(236650507L, data);
            if ((flags & 0x10L) != 0x10L) {
                flags = flags | 0x10L;
                setMessageFlags(flags);
            }
        }
    }

    ///
    ///<summary>
    ///Returns the PidTagMessageFlags property if it exists or 0 if it does not exists
    ///</summary>
    ///
    ///<returns></returns>
    private long getMessageFlags() {
        long flags = 0;

        if (getProperties().containsKey(235339779L)) {
            byte[] data = getProperties().get_Item(235339779L).getData();
            if ((data != null) && (data.length >= 4))
                flags = BitConverter.toUInt32(data, 0) & 0x00FFFFFFFFl;
        }

        return flags;
    }

    ///
    ///<summary>
    ///Adds list of recipients as single list with display names separator - semicolon
    ///</summary>
    ///
    ///<param name="recipientType">Recipient type: 1 - To, 2 - CC, 3 - BCC</param>
    final void setRecipientDisplayNames(int recipientType) {
        long displayNamePropId = 0;
        if (recipientType == 1)
            displayNamePropId = 235143198L;
        else if (recipientType == 2)
            displayNamePropId = 235077662L;
        else if (recipientType == 3)
            displayNamePropId = 235012126L;

        StringAccumulator displayName = new StringAccumulator(1024);
        for (MapiRecipient rec : getRecipients()) {
            if (rec.getRecipientType() == recipientType) {
                if (displayName.length() > 0)
                    displayName.append("; ");
                displayName.append(rec.getDisplayName());
            }
        }
        // add property
        setPropertyString(displayNamePropId, displayName.toString());
    }

    ///
    ///<summary>
    ///Sets a datetime property value
    ///</summary>
    ///
    ///<param name="value">Datetime value</param>
    ///<param name="propertyId">Property Id</param>
    ///<param name="guidId">Property set id</param>
    final void setDateTimeProperty(DateTime value, long propertyId, PropertySetId guidId) {
        MapiProperty prop = MapiProperty.createMapiPropertyFromFileTime(0, value.Clone());
        addPropertyById(64, prop.getData(), propertyId, guidId.getId());
    }

    ///
    ///<summary>
    ///Sets a DateTime property
    ///</summary>
    ///
    ///<param name="value">DateTime value</param>
    ///<param name="id">Property Id</param>
    ///<param name="guid">Property set id</param>
    final void setDateTimePropertyById(DateTime value, int id, PropertySetId guid) {
        setDateTimeProperty(value.Clone(), id, guid.getId());
    }

    ///
    ///<summary>
    ///Sets Boolean property with named id
    ///</summary>
    ///
    ///<param name="value">Property value</param>
    ///<param name="id">Property id</param>
    ///<param name="guid">Property set id</param>
    final void setBooleanPropertyById(boolean value, int id, PropertySetId guid) {
        setBooleanProperty(value, id, guid.getId());
    }

    ///
    ///<summary>
    ///Sets Boolean property with named id
    ///</summary>
    ///
    ///<param name="value">Property value</param>
    ///<param name="id">Property id</param>
    ///<param name="guid">Property set id</param>
    final void setBooleanProperty(boolean value, long id, PropertySetId guid) {
        addPropertyById(11, BitConverter.getBytesInt64(value ? 1 : 0), id, guid.getId());
    }

    ///
    ///<summary>
    ///Sets a long property
    ///</summary>
    ///
    ///<param name="value">Long value</param>
    ///<param name="id">Property Id</param>
    ///<param name="guid">Property set id</param>
    final void setInt64PropertyById(long value, int id, PropertySetId guid) {
        setInt64Property(value, id, guid.getId());
    }

    ///
    ///<summary>
    ///Sets a long property
    ///</summary>
    ///
    ///<param name="value">Long value</param>
    ///<param name="id">Property Id</param>
    ///<param name="guid">Property set id</param>
    final void setInt64Property(long value, long id, PropertySetId guid) {
        addPropertyById(3, BitConverter.getBytesInt64(value), id, guid.getId());
    }

    ///
    ///<summary>
    ///Sets a string property
    ///</summary>
    ///
    ///<param name="value">String value</param>
    ///<param name="propType">Property type</param>
    ///<param name="id">Property Id</param>
    ///<param name="guid">Property set id</param>
    final void setStringPropertyById(String value, int propType, int id, PropertySetId guid) {
        setStringPropertyWithCodePage(value, propType, id, guid.getId());
    }

    ///
    ///<summary>
    ///Sets string property with using of unicode or ansi default code page depending on isStoreUnicodeOK value
    ///</summary>
    ///
    ///<param name="value">String property value</param>
    ///<param name="id">Property id</param>
    ///<param name="guid">Property set id</param>
    final void setStringPropertyAuto(String value, int id, PropertySetId guid) {
        setStringPropertyWithCodePage(value, (isStoreUnicodeOk() ? 1 : 0), id, guid.getId());
    }

    ///
    ///<summary>
    ///Sets string property with using of unicode or ansi default code page depending on encoding parameter
    ///</summary>
    ///
    ///<param name="value">String property value</param>
    ///<param name="encoding">1 for unicode encoding</param>
    ///<param name="id">Property id</param>
    ///<param name="guid">Property set id</param>
    final void setStringPropertyWithCodePage(String value, int encoding, long id, PropertySetId guid) {
        if (encoding == 1) {
            addPropertyById(31, CodePage.unicode().encode(value), id, guid.getId());
        } else {
            addPropertyById(30, getEncoding().encode(value), id, guid.getId());
        }
    }

    ///
    ///<summary>
    ///Sets a binary property
    ///</summary>
    ///
    ///<param name="value">Binary value</param>
    ///<param name="id">Property Id</param>
    ///<param name="guid">Property set id</param>
    final void setBinaryProperty(byte[] value, long id, PropertySetId guid) {
        addPropertyById(258, value, id, guid.getId());
    }

    ///
    ///<summary>
    ///Sets a property of binary type
    ///</summary>
    ///
    ///<param name="value">The value of property to add</param>
    ///<param name="id">The id of a property</param>
    ///<param name="guid">Property set identifier</param>
    ///
    ///<summary>
    ///Sets a named property, by id, from its type and the bytes of its value
    ///</summary>
    final void setNamedProperty(int type, byte[] value, long id, PropertySetId guid) {
        addPropertyById(type, value, id, guid);
    }

    ///<summary>Sets a named property, by name, from its type and the bytes of its value</summary>
    final void setNamedProperty(int type, byte[] value, String name, PropertySetId guid) {
        addPropertyByName(type, value, name, guid);
    }

    ///<summary>Sets a DateTime named property</summary>
    final void setNamedProperty(DateTime value, long id, PropertySetId guid) {
        setDateTimeProperty(value, id, guid);
    }

    ///<summary>Sets an integer named property</summary>
    final void setNamedProperty(long value, long id, PropertySetId guid) {
        setInt64Property(value, id, guid);
    }

    ///<summary>Sets a string named property, Unicode when the item stores Unicode strings</summary>
    final void setNamedProperty(String value, long id, PropertySetId guid) {
        setStringPropertyWithCodePage(value, (isStoreUnicodeOk() ? 1 : 0), id, guid);
    }

    final void setBinaryPropertyById(byte[] value, int id, PropertySetId guid) {
        addPropertyById(258, value, id, guid.getId());
    }

    ///
    ///<summary>
    ///
    ///Return raw body
    ///</summary>
    ///
    ///<returns></returns>
    private String getRawBodyText() {
        if (getProperties().getDecodedBody() == null) {
            if (getProperties().containsKey(269680898L)) {
                return BodyEncoder.convertHtmlToRtf(CodePage.defaultCodePage().decode(getProperties().get_Item(269680898L).getData()));
            } else if (getProperties().containsKey(269680670L)) {

                return BodyEncoder.convertHtmlToRtf(CodePage.defaultCodePage().decode(getProperties().get_Item(269680670L).getData()));
            }
        }

        DisposableHelper.ensureInitialized();
        CodePage encoding = CodePages.getEncodingByCodePage(codePage);

        byte[] dbody = getProperties().getDecodedBody();
        if ((dbody != null) && (dbody.length > 4) && (((((int) dbody[1])) & 0x0ff) == 0) && (((((int) dbody[3])) & 0x0ff) == 0)) {
            encoding = CodePage.unicode();
        }

        return (dbody != null) ? encoding.decode(dbody) : null;
    }

    ///
    ///<summary>
    ///
    ///Detects body type
    ///</summary>
    ///
    ///<param name="decodedBody">Body</param>
    ///<returns>1 for HTML, 0 for text, 2 for RTF</returns>
    private int detectBodyType(String decodedBody) {
        if (decodedBody != null) {
            if (StringHelper.contains(decodedBody, ResourceStringDecoder.decode(new byte[]{}))) {
                return 1;
            } else if (StringHelper.contains(decodedBody, ResourceStringDecoder.decode(new byte[]{}))) {
                return 0;
            } else
                return 2;
        } else {
            // no body is treated as text
            return 0;
        }
    }

    ///
    ///<summary>
    ///Initializes recipient and attachment collections
    ///</summary>
    private void initCollections() {
        CodePages.ignoreName(ResourceStringDecoder.decode(new byte[]{}));

        recipients = new MapiRecipientCollection(this);
        attachments = new MapiAttachmentCollection(this);
    }
}
