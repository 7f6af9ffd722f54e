package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

/** 
 <p>Provides extended field functionality of contact item. For Getting/Setting extended fields just use corresponding Property sets.</p>
*/
public final class MapiContact extends MapiMessageItemBase
{
    static final String emptyText = ResourceStringDecoder.decode(new byte[] {});
    private String title;
    private String nickname;
    private String webPage;
    private MapiContactNamePropertySet nameProperties;
    private MapiContactTelephonePropertySet telephoneProperties;
    private MapiContactProfessionalPropertySet professionalProperties;
    private MapiContactElectronicAddressPropertySet electronicAddressProperties;
    private MapiContactPhysicalAddressPropertySet physicalAddressProperties;
    private MapiContactEventPropertySet eventProperties;
    private MapiContactPersonalInfoPropertySet personalProperties;
    private MapiContactPhoto photo;
    private MapiContactOtherPropertySet otherProperties;

    /**  Initializes a new instance of the MapiContact class. */
    public MapiContact()
    {
        this.setOtherFields(new MapiContactOtherPropertySet());
        this.setNameInfo(new MapiContactNamePropertySet());
        this.setPhysicalAddresses(new MapiContactPhysicalAddressPropertySet());
        this.setPersonalInfo(new MapiContactPersonalInfoPropertySet());
        this.setProfessionalInfo(new MapiContactProfessionalPropertySet());
        this.setEvents(new MapiContactEventPropertySet());
        this.setTelephones(new MapiContactTelephonePropertySet());
        this.setElectronicAddresses(new MapiContactElectronicAddressPropertySet());
        this.setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));
        this.setsIMapiMessageItemMembers(MapiContact.emptyText, StringHelper.EMPTY, StringHelper.EMPTY);
        this.setMessageFlags(8L);
    }

    /** 
     Initializes a new instance of the MapiContact class.
     
     @param displayName Display name of contact.
     @param electonicAddress Email address of contact.
    */
    public MapiContact(String displayName, String electonicAddress)
    {
        this();
        this.setSubject(displayName);
        this.nameProperties.setDisplayName(displayName);
        if (electonicAddress != null)
        {
            this.electronicAddressProperties.setEmail1(MapiContactElectronicAddress.to_MapiContactElectronicAddress(electonicAddress));
            this.electronicAddressProperties.getEmail1().setDisplayName(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] {displayName, electonicAddress}));
        }
    }

    /** 
     Initializes a new instance of the MapiContact class.
     
     @param displayName Display name of contact.
     @param electonicAddress Email address of contact.
     @param companyName Name of contact company.
    */
    public MapiContact(String displayName, String electonicAddress, String companyName)
    {
        this(displayName, electonicAddress);
        this.professionalProperties.setCompanyName(companyName);
    }

    /** 
     Initializes a new instance of the MapiContact class.
     
     @param displayName Display name of contact.
     @param electonicAddress Email address of contact.
     @param companyName Company name of contact.
     @param primaryTelephoneNumber Primary telephone number of contact.
    */
    public MapiContact(String displayName, String electonicAddress, String companyName, String primaryTelephoneNumber)
    {
        this(displayName, electonicAddress, companyName);
        this.telephoneProperties.setPrimaryTelephoneNumber(primaryTelephoneNumber);
    }

    /** 
     Initializes a new instance of the MapiContact class.
     
     @param msg Underlying message.
    */
    MapiContact(MapiMessage msg)
    {
        super(msg.getProperties());
        if (StringHelper.equalsIgnoreCase(msg.getMessageClass(), ResourceStringDecoder.decode(new byte[] {}))) {
            this.setNamedPropertyMapping(msg.getNamedPropertyMapping());
            this.otherProperties = new MapiContactOtherPropertySet(msg);
            this.nameProperties = new MapiContactNamePropertySet(msg);
            this.personalProperties = new MapiContactPersonalInfoPropertySet(msg);
            this.professionalProperties = new MapiContactProfessionalPropertySet(msg);
            this.telephoneProperties = new MapiContactTelephonePropertySet(msg);
            this.electronicAddressProperties = new MapiContactElectronicAddressPropertySet(msg);
            this.physicalAddressProperties = new MapiContactPhysicalAddressPropertySet(msg);
            this.eventProperties = new MapiContactEventPropertySet(msg);
            this.photo = MapiContactPhoto.fromMessage(msg);
            if (msg.getProperties().containsKey(1728512030L))
            {
                this.setNickname(msg.getProperties().get_Item(1728512030L).getString());
            }

            for (MapiAttachment attachment : msg.getAttachments())
            {
                if (attachment.getBinaryData() != null && attachment.getBinaryData().length > 0)
                {
                    attachments.add(attachment.getLongFileName(), attachment.getBinaryData());
                }
            }
        }
        else
        {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
        }

    }

    /** 
     Initializes a new instance of the MapiContact class.
     
     @param properties Input Sparse Property Set
    */
    MapiContact(ContactEntryCollection properties)
    {
        this();
        if (properties == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        this.nameProperties = new MapiContactNamePropertySet(properties);
        this.personalProperties = new MapiContactPersonalInfoPropertySet(properties);
        this.professionalProperties = new MapiContactProfessionalPropertySet(properties);
        this.telephoneProperties = new MapiContactTelephonePropertySet(properties);
        this.electronicAddressProperties = new MapiContactElectronicAddressPropertySet(properties);
        this.physicalAddressProperties = new MapiContactPhysicalAddressPropertySet(properties);
        this.eventProperties = new MapiContactEventPropertySet(properties);
        this.otherProperties = new MapiContactOtherPropertySet(properties);
        if (properties.contains(ResourceStringDecoder.decode(new byte[] {})))
        {
            this.photo = MapiContactPhoto.fromVCardPhoto(new VCardPhoto(properties.getByName(ResourceStringDecoder.decode(new byte[] {}))));
        }

        if (properties.contains(ResourceStringDecoder.decode(new byte[] {}))
                && properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValueType() == 0)
        {
            // The nested value is parsed as a vCard of its own to read the assistant details
            String text = StringHelper.replace(StringHelper.replace(properties.getByName(ResourceStringDecoder.decode(new byte[] {})).getValue(), "\n",
                    ResourceStringDecoder.decode(new byte[] {})), ResourceStringDecoder.decode(new byte[] {}), ";");
            MemoryStream stream = new MemoryStream(com.aspose.email.internal.text.Encoding.getDefault().getBytes(text));
            ContactEntryCollection nestedProperties;
            try
            {
                nestedProperties = VCardReader.read(stream, com.aspose.email.internal.text.Encoding.getDefault());
            }
            finally
            {
                if (stream != null)
                {
                    stream.dispose();
                }
            }

            if (nestedProperties.contains(""))
            {
                this.professionalProperties.setAssistant(nestedProperties.get("").getValue());
            }

            if (nestedProperties.contains(ResourceStringDecoder.decode(new byte[] {})))
            {
                this.telephoneProperties.setAssistantTelephoneNumber(nestedProperties.get(ResourceStringDecoder.decode(new byte[] {})).getValue());
            }
        }

        this.setsIMapiMessageItemMembers(MapiContact.emptyText, this.personalProperties.getNotes(), this.getNameInfo().getDisplayName());
    }

    /**  Gets or sets item title. */
    final String getTitle()
    {
        return this.title;
    }

    final void setTitle(String value)
    {
        this.title = value;
    }

    /**  Gets or sets URL of the user's web page. */
    final String getWebPage()
    {
        return this.webPage;
    }

    final void setWebPage(String value)
    {
        this.webPage = value;
    }

    /**  Gets or sets NickName of the user. */
    final String getNickname()
    {
        return this.nickname;
    }

    final void setNickname(String value)
    {
        this.nickname = value;
    }

    /**  Gets or sets name related information. */
    public final MapiContactNamePropertySet getNameInfo()
    {
        return this.nameProperties;
    }

    public final void setNameInfo(MapiContactNamePropertySet value)
    {
        this.nameProperties = (value == null) ? new MapiContactNamePropertySet() : value;
    }

    /**  Gets or sets personal information related information. */
    public final MapiContactPersonalInfoPropertySet getPersonalInfo()
    {
        return this.personalProperties;
    }

    public final void setPersonalInfo(MapiContactPersonalInfoPropertySet value)
    {
        this.personalProperties = (value == null) ? new MapiContactPersonalInfoPropertySet() : value;
    }

    /**  Gets or sets professional information related information. */
    public final MapiContactProfessionalPropertySet getProfessionalInfo()
    {
        return this.professionalProperties;
    }

    public final void setProfessionalInfo(MapiContactProfessionalPropertySet value)
    {
        this.professionalProperties = (value == null) ? new MapiContactProfessionalPropertySet() : value;
    }

    /**  Gets or sets telephone numbers. */
    public final MapiContactTelephonePropertySet getTelephones()
    {
        return this.telephoneProperties;
    }

    public final void setTelephones(MapiContactTelephonePropertySet value)
    {
        this.telephoneProperties = (value == null) ? new MapiContactTelephonePropertySet() : value;
    }

    /**  Gets or sets electronic addresses. */
    public final MapiContactElectronicAddressPropertySet getElectronicAddresses()
    {
        return this.electronicAddressProperties;
    }

    public final void setElectronicAddresses(MapiContactElectronicAddressPropertySet value)
    {
        this.electronicAddressProperties = (value == null) ? new MapiContactElectronicAddressPropertySet() : value;
    }

    /**  Gets or sets physical addresses. */
    public final MapiContactPhysicalAddressPropertySet getPhysicalAddresses()
    {
        return this.physicalAddressProperties;
    }

    public final void setPhysicalAddresses(MapiContactPhysicalAddressPropertySet value)
    {
        this.physicalAddressProperties = (value == null) ? new MapiContactPhysicalAddressPropertySet() : value;
    }

    /**  Gets or sets event and anniversary related information. */
    public final MapiContactEventPropertySet getEvents()
    {
        return this.eventProperties;
    }

    public final void setEvents(MapiContactEventPropertySet value)
    {
        this.eventProperties = (value == null) ? new MapiContactEventPropertySet() : value;
    }

    /**  Gets or sets Other fields. */
    public final MapiContactOtherPropertySet getOtherFields()
    {
        return this.otherProperties;
    }

    public final void setOtherFields(MapiContactOtherPropertySet value)
    {
        this.otherProperties = (value == null) ? new MapiContactOtherPropertySet() : value;
    }

    /**  Gets or sets default photo. */
    public final MapiContactPhoto getPhoto()
    {
        return this.photo;
    }

    /**  Nullable */
    public final void setPhoto(MapiContactPhoto value)
    {
        this.photo = value;
    }

    /** 
     Loads contact from vCard.
     
     @param filePath Path to vCard file.
     @return Returns contact loaded fromVCard.
     @throws Exception if parameter is empty, not exists on disk or invalid (somehow).
    */
    public static MapiContact fromVCard(String filePath)
    {
        if (StringHelper.isNullOrEmpty(filePath))
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
        }

        return new MapiContact(VCardReader.read(filePath));
    }

    /** 
     Loads contact from vCard.
     
     @param filePath Path to vCard file.
     @param encoding Encoding to read
     @return Returns contact loaded fromVCard.
     @throws Exception if parameter is empty, not exists on disk or invalid (somehow).
    */
    public static MapiContact fromVCard(String filePath, Charset encoding)
    {
        return loadVCard(filePath, com.aspose.email.internal.text.Encoding.fromCharset(encoding));
    }

    /** 
     Loads contact from vCard.
     
     @param filePath Path to vCard file.
     @param encoding Encoding to read
     @return Returns contact loaded fromVCard.
     @throws Exception if parameter is empty, not exists on disk or invalid (somehow).
    */
    static MapiContact loadVCard(String filePath, com.aspose.email.internal.text.Encoding encoding)
    {
        if (StringHelper.isNullOrEmpty(filePath))
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
        }

        return new MapiContact(VCardReader.read(filePath, encoding));
    }

    /** 
     Loads contact from vCard.
     
     @param inputStream Input vCard stream.
     @return Returns contact loaded fromVCard.
     @throws Exception if parameter is null, can't be read, or invalid (somehow).
    */
    public static MapiContact fromVCard(InputStream inputStream)
    {
        return loadVCard(Stream.fromJava(inputStream));
    }

    /** 
     Loads contact from vCard.
     
     @param stream Input vCard stream.
     @return Returns contact loaded fromVCard.
     @throws Exception if parameter is null, can't be read, or invalid (somehow).
    */
    static MapiContact loadVCard(Stream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        if (!stream.canRead())
        {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        }

        return new MapiContact(VCardReader.read(stream));
    }

    /** 
     Loads contact from vCard.
     
     @param inputStream Input vCard stream.
     @param encoding Encoding to read.
     @return Returns contact loaded fromVCard.
     @throws Exception if stream can't be read, or arguments are null or invalid (somehow).
    */
    public static MapiContact fromVCard(InputStream inputStream, Charset encoding)
    {
        return loadVCard(Stream.fromJava(inputStream), com.aspose.email.internal.text.Encoding.fromCharset(encoding));
    }

    /** 
     Loads contact from vCard.
     
     @param stream Input vCard stream.
     @param encoding Encoding to read.
     @return Returns contact loaded fromVCard.
     @throws Exception if stream can't be read, or arguments are null or invalid (somehow).
    */
    static MapiContact loadVCard(Stream stream, com.aspose.email.internal.text.Encoding encoding)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        if (!stream.canRead())
        {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        }

        return new MapiContact(VCardReader.read(stream, encoding));
    }

    /** 
     Converts this MapiContact to MapiMessage.
     
     @return Underlying message.
    */
    public final MapiMessage getUnderlyingMessage()
    {
        return this.toMapiMessage();
    }

    /** 
     Writes contact to file in vCard format
     
     @param filePath Path to vCard file.
    */
    public final void save(String filePath)
    {
        save(filePath, VCardSaveOptions.getDefault());
    }

    /** 
     Writes contact to file.
     
     @param filePath Path to file.
     @param saveFormat Format to save contact.
    */
    public final void save(String filePath, int saveFormat)
    {
        switch (saveFormat)
        {
            case 0:
                this.save(filePath, VCardSaveOptions.getDefault());
                break;
            case 2:
                this.toMapiMessage().save(filePath);
                break;
            default:
                throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        }

    }

    /** 
     Writes contact to file.
     
     @param filePath Path to file.
     @param saveOptions Options, describing save format.
    */
    public final void save(String filePath, ContactSaveOptions saveOptions)
    {
        if (StringHelper.isNullOrEmpty(filePath))
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
        }

        if (saveOptions == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        FileStream file = new FileStream(filePath, 2, 2);
        try
        {
            this.writeContent(file, saveOptions);
            Metered.reportStreamUsage(file);
        }
        finally
        {
            if (file != null)
            {
                file.dispose();
            }
        }

    }

    /** 
     Writes contact to stream in vCard format.
     
     @param outputStream Stream to which contact should be written to.
    */
    public final void save(OutputStream outputStream)
    {
        com.aspose.email.internal.streams.StreamAdapter.run(new com.aspose.email.internal.streams.OutputStreamCallback(outputStream)
        {
            @Override
            public void execute(Stream stream)
            {
                MapiContact.this.saveVCard(stream);
            }
        });
    }

    /*
     * 
     @param stream Stream to which contact should be written to.
    */
    void saveVCard(Stream stream)
    {
        writeContent(stream, VCardSaveOptions.getDefault());
    }

    /** 
     Writes contact to stream.
     
     @param outputStream Stream to which contact should be written to.
     @param saveFormat Format to save contact.
    */
    public final void save(OutputStream outputStream, int saveFormat)
    {
        com.aspose.email.internal.streams.StreamAdapter.run(new com.aspose.email.internal.streams.OutputStreamCallback(outputStream)
        {
            @Override
            public void execute(Stream stream)
            {
                MapiContact.this.writeFormat(stream, saveFormat);
            }
        });
    }

    /*
     * 
     @param stream Stream to which contact should be written to.
     @param saveFormat Contacts save format.
    */
    void writeFormat(Stream stream, int saveFormat)
    {
        switch (saveFormat)
        {
            case 0:
                writeContent(stream, VCardSaveOptions.getDefault());
                break;
            case 1:
                writeContent(stream, WebDavContactSaveOptions.getDefault());
                break;
            case 2:
                this.toMapiMessage().writeMsgStream(stream);
                break;
            default:
                throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        }

    }

    /** 
     Writes contact to stream.
     
     @param outputStream Stream to which contact should be written to.
     @param saveOptions Options, describing save format.
    */
    public final void save(OutputStream outputStream, ContactSaveOptions saveOptions)
    {
        com.aspose.email.internal.streams.StreamAdapter.run(new com.aspose.email.internal.streams.OutputStreamCallback(outputStream)
        {
            @Override
            public void execute(Stream stream)
            {
                MapiContact.this.writeContent(stream, saveOptions);
            }
        });
    }

    /*
     * 
     @param stream Stream to which contact should be written to.
     @param options Options, describing save format.
    */
    void writeContent(Stream stream, ContactSaveOptions options)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        if (options == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        if (!stream.canWrite())
        {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        }

        switch (options.getSaveFormat())
        {
            case 0:
            {
                VCardSaveOptions vcards = com.aspose.email.internal.util.IntegerFormatter.tryCast(options, VCardSaveOptions.class);
                if (vcards == null)
                {
                    throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
                }

                if (com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.util.IntegerFormatter.typeOf(VCardVersion.class), vcards.getVersion()) == false)
                {
                    throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
                }

                VCardReader.write(stream, (new ContactConverter(this)).toVCardEntries(), vcards);
            }

            break;
            case 1:
            {
                MemoryStream dataStream = com.aspose.email.internal.util.IntegerFormatter.tryCast((new ContactConverter(this)).toWebDav(), MemoryStream.class);
                byte[] data = dataStream.toArray();
                stream.write(data, 0, data.length);
            }

            break;
            case 2:
                this.toMapiMessage().writeMsgStream(stream);
                break;
            default:
                throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
        }

    }

    /**  Sets body content. */
    @Override
    public void setBodyContent(String bodyContent, int bodyContentType)
    {
        ArgumentChecks.checkNotNull(bodyContent, ResourceStringDecoder.decode(new byte[] {}));
        if (bodyContentType == 1 && StringHelper.contains(bodyContent, ResourceStringDecoder.decode(new byte[] {})))
        {
            bodyContent = (new com.aspose.email.internal.regex.StringFormatter(ResourceStringDecoder.decode(new byte[] {}))).replace(bodyContent, StringHelper.EMPTY);
        }

        super.setBodyContent(bodyContent, bodyContentType);
    }

    /*
     * Constructs MapiMessage with Contact properties.
     * @return Underlying message.
    */
    @Override
    MapiMessage toMapiMessage()
    {
        MapiMessage message = super.toMapiMessage();
        if (StringHelper.isNullOrEmpty(this.getPersonalInfo().getNotes()) == false)
        {
            switch (this.getPersonalInfo().getNotesFormat())
            {
                case 0:
                    message.setBodyContent(this.getPersonalInfo().getNotes(), 0);
                    break;
                case 1:
                {
                    String notes = this.getPersonalInfo().getNotes();
                    if (StringHelper.contains(notes, ResourceStringDecoder.decode(new byte[] {})))
                    {
                        notes = (new com.aspose.email.internal.regex.StringFormatter(ResourceStringDecoder.decode(new byte[] {}))).replace(this.getPersonalInfo().getNotes(), StringHelper.EMPTY);
                    }

                    message.setBodyContent(notes, 1);
                }

                break;
                case 2:
                    message.setBodyContent(this.getPersonalInfo().getNotes(), 2);
                    break;
                default:
                    break;
            }
        }

        String subject;
        subject = this.getSubject() == null ? this.nameProperties.getDisplayName() : this.getSubject();
        String subjectValue = subject == null ? StringHelper.EMPTY : subject;
        message.setSubject(subjectValue);
        this.getOtherFields().writeToMessage(message);
        this.getNameInfo().writeToMessage(message);
        this.personalProperties.writeToMessage(message);
        this.getProfessionalInfo().writeToMessage(message);
        this.telephoneProperties.writeProperties(message);
        this.electronicAddressProperties.saveToMessage(message);
        this.physicalAddressProperties.saveTo(message);
        this.eventProperties.saveToMessage(message);
        if (this.photo != null)
        {
            this.photo.writeToMessage(message);
        }

        for (MapiAttachment attachment : attachments)
        {
            if (attachment.getBinaryData() != null && attachment.getBinaryData().length > 0 && isDuplicateAttachment(attachment) == false)
            {
                message.getAttachments().add(attachment.getLongFileName(), attachment.getBinaryData());
            }
        }

        return message;
    }

    private boolean isDuplicateAttachment(MapiAttachment attachment)
    {
        return this.photo != null && Arrays.equals(photo.getData(), attachment.getBinaryData());
    }
}
