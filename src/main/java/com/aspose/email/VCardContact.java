package com.aspose.email;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.streams.OutputStreamHandler;
import com.aspose.email.internal.streams.OutputStreamHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

/** 
 Represents contact information of a <b>VCard</b> file.
 
*/
public final class VCardContact {
    
    private VCardIdentificationInfo m_identificationInfo;
    
    ///// Delivery addresses information of the <b>VCardContact</b>.
    private VCardDeliveryAddressCollection m_deliveryAddresses = new VCardDeliveryAddressCollection();
    
    ///// Telephone information number of the <b>VCardContact</b>.
    private VCardTelephoneNumberCollection m_telephoneNumbers = new VCardTelephoneNumberCollection();
    
    ///// Email addresses of the <b>VCardContact</b>.
    private VCardEmailCollection m_emails = new VCardEmailCollection();
    
    ///// Mailer property of the <b>VCardContact</b>.
    private String m_mailer;
    
    ///// TimeZone information of the <b>VCardContact</b>.
    private String m_timeZone;
    
    ///// Geo information of the <b>VCardContact</b>.
    private VCardGeo m_geo;
    
    ///// Organization of the <b>VCardContact</b>.
    private VCardOrganization m_organization;
    
    ///// Explanatory information of the <b>VCardContact</b>.
    private VCardExplanatoryInfo m_explanatoryInfo;
    
    ///// Security information of the <b>VCardContact</b>.
    private VCardSecurity m_security;
    
    private StringCollection m_extendedProperties = new StringCollection();
    
    /** 
     Initializes a new instance of the <b>VCardContact</b> class.
     
    */
    public VCardContact() {
        m_explanatoryInfo = new VCardExplanatoryInfo();
        m_identificationInfo = new VCardIdentificationInfo();
        m_organization = new VCardOrganization();
        m_security = new VCardSecurity();
    }
    
    VCardContact(ContactEntryCollection properties) {
        if (properties == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        properties.removeAllByName(ResourceStringDecoder.decode(new byte[]{}));
        properties.removeAllByName(ResourceStringDecoder.decode(new byte[]{}));
        m_identificationInfo = new VCardIdentificationInfo(properties);
        {
            ContactEntry[] addressEntries = properties.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
            for (int i = 0; i < addressEntries.length; i++) {
                m_deliveryAddresses.addItem(new VCardDeliveryAddress(addressEntries[i]));
            }
            
        }
        properties.removeAllByName(ResourceStringDecoder.decode(new byte[]{}));
        properties.removeAllByName(ResourceStringDecoder.decode(new byte[]{}));
        {
            ContactEntry[] phoneEntries = properties.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
            for (int i = 0; i < phoneEntries.length; i++) {
                m_telephoneNumbers.addItem(new VCardTelephoneNumber(phoneEntries[i]));
            }
            
        }
        properties.removeAllByName(ResourceStringDecoder.decode(new byte[]{}));
        {
            ContactEntry[] emailEntries = properties.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
            for (int i = 0; i < emailEntries.length; i++) {
                m_emails.addItem(new VCardEmail(emailEntries[i]));
            }
            
        }
        properties.removeAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (properties.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            VCardEmail email = new VCardEmail();
            email.setEmailAddress(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue());
            email.setEmailType(4096);
            m_emails.addItem(email);
            
            properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
        }
        
        if (properties.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            m_mailer = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
            
            properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
        }
        
        if (properties.contains("")) {
            m_timeZone = properties.getByName("").getValue();
            
            properties.removeByName("");
        }
        
        if (properties.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            m_geo = new VCardGeo(properties
                    .getByName(ResourceStringDecoder.decode(new byte[]{})));
            
            properties.removeByName(ResourceStringDecoder.decode(new byte[]{}));
        }
        
        m_organization = new VCardOrganization(properties);
        this.m_explanatoryInfo = new VCardExplanatoryInfo(properties);
        m_security = new VCardSecurity(properties);
        
        // whatever is left over is kept as extended properties
        for (int i = 0; i < properties.size(); i++) {
            m_extendedProperties.addItem(properties.get_Item(i).toString());
        }
    }
    
    /** 
     Returns Gets identification information of the <b>VCardContact</b>.
     
     @return <b>VCardIdentificationInfo</b> that represents identification information of the <b>VCardContact</b>.
    */
    public final VCardIdentificationInfo getIdentificationInfo() {
        return m_identificationInfo;
    }
    
    /** 
     Returns Sets identification information of the <b>VCardContact</b>.
     
     @param value <b>VCardIdentificationInfo</b> that represents identification information of the <b>VCardContact</b>.
    */
    public final void setIdentificationInfo(VCardIdentificationInfo value) {
        m_identificationInfo = value;
    }
    
    /** 
     Returns Gets collection of delivery addresses information of the <b>VCardContact</b>.
     
     @return <b>VCardDeliveryAddress</b> collection that represents delivery addresses of the <b>VCardContact</b>.
    */
    public final VCardDeliveryAddressCollection getDeliveryAddresses() {
        return m_deliveryAddresses;
    }
    
    /** 
     Returns Sets collection of delivery addresses information of the <b>VCardContact</b>.
     
     @param value <b>VCardDeliveryAddress</b> collection that represents delivery addresses of the <b>VCardContact</b>.
    */
    public final void setDeliveryAddresses(VCardDeliveryAddressCollection value) {
        m_deliveryAddresses = value;
    }
    
    /** 
     Returns Gets telephone information number of the <b>VCardContact</b>.
     Telephone numbers that may be contacted to obtain the entity that is represented by the vCard
     
     @return <b>VCardTelephoneNumber</b> collection that represents telephone numbers of the <b>VCardContact</b>.
    */
    public final VCardTelephoneNumberCollection getTelephoneNumbers() {
        return m_telephoneNumbers;
    }
    
    /** 
     Returns Sets telephone information number of the <b>VCardContact</b>.
     Telephone numbers that may be contacted to obtain the entity that is represented by the vCard
     
     @param value <b>VCardTelephoneNumber</b> collection that represents telephone numbers of the <b>VCardContact</b>.
    */
    public final void setTelephoneNumbers(VCardTelephoneNumberCollection value) {
        m_telephoneNumbers = value;
    }
    
    /** 
     Returns Gets email addresses of the <b>VCardContact</b>.
     Electronic mail addresses for communication with the entity that is represented by the vCard
     
     @return <b>VCardEmail</b> collection that represents email addresses of the <b>VCardContact</b>.
    */
    public final VCardEmailCollection getEmails() {
        return m_emails;
    }
    
    /** 
     Returns Sets email addresses of the <b>VCardContact</b>.
     Electronic mail addresses for communication with the entity that is represented by the vCard
     
     @param value <b>VCardEmail</b> collection that represents email addresses of the <b>VCardContact</b>.
    */
    public final void setEmails(VCardEmailCollection value) {
        m_emails = value;
    }
    
    /** 
     Returns Gets Mailer property of the <b>VCardContact</b>.
     The software that can be used for electronic mail communication by the individual or entity represented by to the vCard.
     
     @return String that represents the mailer.
    */
    public final String getMailer() {
        return m_mailer;
    }
    
    /** 
     Returns Sets Mailer property of the <b>VCardContact</b>.
     The software that can be used for electronic mail communication by the individual or entity represented by to the vCard.
     
     @param value String that represents the mailer.
    */
    public final void setMailer(String value) {
        m_mailer = value;
    }
    
    /** 
     Returns Gets TimeZone information of the <b>VCardContact</b>.
     Time zones in which the entity represented by the vCard resides
     
     @return String that represents the time zone.
    */
    public final String getTimeZone() {
        return m_timeZone;
    }
    
    /** 
     Returns Sets TimeZone information of the <b>VCardContact</b>.
     Time zones in which the entity represented by the vCard resides
     
     @param value String that represents the time zone.
    */
    public final void setTimeZone(String value) {
        m_timeZone = value;
    }
    
    /** 
     Returns Gets Geo information of the <b>VCardContact</b>.
     
     @return <b>VCardGeo</b> that represents geo information.
    */
    public final VCardGeo getGeo() {
        return m_geo;
    }
    
    /** 
     Returns Sets Geo information of the <b>VCardContact</b>.
     
     @param value <b>VCardGeo</b> that represents geo information.
    */
    public final void setGeo(VCardGeo value) {
        m_geo = value;
    }
    
    /** 
     Returns Gets Organization of the <b>VCardContact</b>.
     
     @return <b>VCardOrganization</b> that represents the organization.
    */
    public final VCardOrganization getOrganization() {
        return m_organization;
    }
    
    /** 
     Returns Sets Organization of the <b>VCardContact</b>.
     
     @param value <b>VCardOrganization</b> that represents the organization.
    */
    public final void setOrganization(VCardOrganization value) {
        m_organization = value;
    }
    
    /** 
     Returns Gets Explanatory information of the <b>VCardContact</b>.
     
     @return <b>VCardExplanatoryInfo</b> that represents explanatory information.
    */
    public final VCardExplanatoryInfo getExplanatoryInfo() {
        return m_explanatoryInfo;
    }
    
    /** 
     Returns Sets Explanatory information of the <b>VCardContact</b>.
     
     @param value <b>VCardExplanatoryInfo</b> that represents explanatory information.
    */
    public final void setExplanatoryInfo(VCardExplanatoryInfo value) {
        m_explanatoryInfo = value;
    }
    
    /** 
     Returns Gets Security information of the <b>VCardContact</b>.
     
     @return <b>VCardSecurity</b> that represents security information.
    */
    public final VCardSecurity getSecurity() {
        return m_security;
    }
    
    /** 
     Returns Sets Security information of the <b>VCardContact</b>.
     
     @param value <b>VCardSecurity</b> that represents security information.
    */
    public final void setSecurity(VCardSecurity value) {
        m_security = value;
    }
    
    
    /** 
     Returns Gets collection of non standard extension properties of the <b>VCardContact</b>.
     
     @return String Collection that represents the extension properties.
    */
    public final StringCollection getExtendedProperties() {
        return m_extendedProperties;
    }
    
    /** 
     Returns Sets collection of non standard extension properties of the <b>VCardContact</b>.
     
     @param value String Collection that represents the extension properties.
    */
    public final void setExtendedProperties(StringCollection value) {
        m_extendedProperties = value;
    }
    
    /** 
     Loads VCardContact from file.
     
     @param filePath The file path to load <b>VCard</b>. 
     @return VCardContact.
    */
    public static VCardContact load(String filePath) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}));
        }
        return new VCardContact(VCardReader.read(filePath));
    }
    
    /** 
     Loads VCardContact from file.
     
     @param filePath The file path to load VCard. 
     @param encoding The encoding of file for load from.
     @return VCardContact.
    */
    public static VCardContact load(String filePath, java.nio.charset.Charset encoding) {
        return loadWithEncoding(filePath, Encoding.fromCharset(encoding));
    }
    
    static VCardContact loadWithEncoding(String filePath, Encoding encoding) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}));
        }
        return new VCardContact(VCardReader.read(filePath, encoding));
    }
    
    /** 
     Loads VCardContact from stream.
     
     @param stream The stream to load <b>VCard</b> from. 
     @return VCardContact.
    */
    public static VCardContact load(java.io.InputStream stream) {
        return loadFromStream(Stream.fromJava(stream));
    }
    
    static VCardContact loadFromStream(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (!stream.canRead()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }
        return new VCardContact(VCardReader.read(stream));
    }
    
    /** 
     Loads VCardContact from stream.
     
     @param stream The stream to load <b>VCard</b> from. 
     @param encoding The encoding of stream for load from.
     @return VCardContact.
    */
    public static VCardContact load(java.io.InputStream stream, java.nio.charset.Charset encoding) {
        return loadFromStreamWithEncoding(Stream.fromJava(stream), Encoding.fromCharset(encoding));
    }
    
    static VCardContact loadFromStreamWithEncoding(Stream stream, Encoding encoding) {
        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (!stream.canRead()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }
        return new VCardContact(VCardReader.read(stream, encoding));
    }
    
    /** 
     Saves the VCard to a file.
     
     @param filePath The name of the file.
    */
    public final void save(String filePath) {
        save(filePath, VCardSaveOptions.getDefault());
    }

    /**
    Saves the VCard to a file.

    @param filePath The name of the file.
   */
    public final void save(String filePath, int saveFormat) {
        switch (saveFormat) {
        case 0:
            save(filePath, VCardSaveOptions.getDefault());
            return;

        default:
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }
    
    /** 
     Saves the VCard to a file.
     
     @param filePath The name of the file.
     @param saveOptions VCard Save Options.
    */
    public final void save(String filePath, ContactSaveOptions saveOptions) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
                        ResourceStringDecoder.decode(new byte[]{}));
        }
        if (saveOptions == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        FileStream stream = new FileStream(filePath, 2, 2);
        try {
            writeToStream(stream, saveOptions);
            
            Metered.reportStreamUsage(stream);
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
    
    /** 
     Saves the <b>VCardContact</b> to stream.
     
     @param stream The stream to which vCard will be saved.
    */
    public final void save(final java.io.OutputStream stream) {
        OutputStreamHelper.run(new OutputStreamHandler(stream) {
            @Override
            public void handle(Stream stream) {
                writeDefaultToStream(stream);
            }
        });
    }
    
    void writeDefaultToStream(Stream stream) {
        writeToStream(stream, VCardSaveOptions.getDefault());
    }
    
    /** 
     Saves the <b>VCardContact</b> to stream.
     
     @param stream The stream to which vCard will be saved.
    */
    public final void save(final java.io.OutputStream stream, final int saveFormat) {
        OutputStreamHelper.run(new OutputStreamHandler(stream) {
            @Override
            public void handle(Stream stream) {
                writeToStreamByFormat(stream, saveFormat);
            }
        });
    }
    
    void writeToStreamByFormat(Stream stream, int saveFormat) {
        switch (saveFormat) {
        case 0:
            writeToStream(stream, VCardSaveOptions.getDefault());
            return;

        default:
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /** 
     Saves the <b>VCardContact</b> to stream.
     
     @param stream The stream to which vCard will be saved.
     @param saveOptions VCard Save Options.
    */
    public final void save(final java.io.OutputStream stream, final ContactSaveOptions saveOptions) {
        OutputStreamHelper.run(new OutputStreamHandler(stream) {
            @Override
            public void handle(Stream stream) {
                writeToStream(stream, saveOptions);
            }
        });
    }
    
    void writeToStream(Stream stream, ContactSaveOptions options) {
        if (stream == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (options == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (!stream.canWrite()) {
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }

        switch (options.getSaveFormat()) {
            case 0: {
                VCardSaveOptions vOptions = IntegerFormatter.castAs(options, VCardSaveOptions.class);
                if (vOptions == null) {
                    throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                if (!com.aspose.email.system.Enum.isDefined(IntegerFormatter.typeOf(VCardVersion.class),
                        vOptions.getVersion())) {
                    throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
                }
                VCardReader.write(stream, toProperties(), vOptions);
                return;
            }

            default:
                throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }
    
    private ContactEntryCollection toProperties() {
        ContactEntryCollection result = new ContactEntryCollection();
        if (m_identificationInfo != null) {
            m_identificationInfo.toProperties(result);
        }

        if (m_deliveryAddresses != null) {
            for (VCardDeliveryAddress address : m_deliveryAddresses) {
                result.addItem(address.toProperty(false));
                result.addItem(address.toProperty(true));
            }
        }

        if (m_emails != null) {
            Iterator iterator = m_emails.iterator();
            while (iterator.hasNext()) {
                result.addItem(((VCardEmail) iterator.next()).toProperty());
            }
        }
        if (m_explanatoryInfo != null) {
            m_explanatoryInfo.toProperties(result);
        }
        if (m_geo != null) {
            result.setByName(ResourceStringDecoder.decode(new byte[]{}), m_geo.toProperty());
        }
        if (!StringHelper.isNullOrEmpty(m_mailer)) {
            ContactEntry entry = new ContactEntry();
            entry.setName(ResourceStringDecoder.decode(new byte[]{}));
            entry.setValue(m_mailer);
            result.setByName(ResourceStringDecoder.decode(new byte[]{}), entry);
        }
        if (m_organization != null) {
            m_organization.writeTo(result);
        }
        if (m_security != null) {
            m_security.writeTo(result);
        }
        if (m_telephoneNumbers != null) {
            Iterator iterator = m_telephoneNumbers.iterator();
            while (iterator.hasNext()) {
                result.addItem(((VCardTelephoneNumber) iterator.next()).toProperty());
            }
        }

        if (!StringHelper.isNullOrEmpty(m_timeZone)) {
            ContactEntry entry = new ContactEntry();
            entry.setName("");
            entry.setValue(m_timeZone);
            result.setByName("", entry);
        }
        return result;
    }
}
