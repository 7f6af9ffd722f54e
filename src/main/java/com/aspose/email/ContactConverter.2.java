package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.Stream;

class ContactConverter
{
    /**
     * Source kind: 0 - Contact, 2 - address entries, 3 - MapiContact, 4 - Stream, 5 - XmlDocument, 6 - MailboxFolderUriSet, 7 - XML reader
     */
    protected int index;

    protected Iterable<MailAddressEntry> entries;
    protected Contact contact;
    protected MapiContact mapiContact;
    protected ContactEntryCollection context;
    protected com.aspose.email.internal.xml.XmlDocument converter;
    protected MailboxFolderUriSet owner;
    protected com.aspose.email.internal.xml.XmlReader reader = null;

    private static final com.aspose.email.internal.util.CharsetMap categoryCodes;
    
    public ContactConverter()
    {

    }
    
	/**
	 * Creates a wrapper for address entries.
	 */
    public ContactConverter(Iterable<MailAddressEntry> entries, int i)
    {
        if (entries == null) throw new AsposeArgumentNullException("Parameter can not be null");
        index = 2;
        this.entries = entries;
    }

	/**
	 * Creates a wrapper for an XML document.
	 */
    public ContactConverter(com.aspose.email.internal.xml.XmlDocument converter, boolean flag)
    {
        if (converter == null) throw new AsposeArgumentNullException("Parameter can not be null");
        index = 5;
        this.converter = converter;
    }

	/**
	 * Creates a wrapper for a Contact object.
	 */
    public ContactConverter(Contact contact)
    {
        if (contact == null) throw new AsposeArgumentNullException("Parameter can not be null");
        index = 0;
        this.contact = contact;
    }

	/**
	 * Creates a wrapper for a contact stream.
	 */
    public ContactConverter(Stream stream)
    {
        if (stream == null) throw new AsposeArgumentNullException("Parameter can not be null");
        index = 4;
        this.context = VCardReader.load(stream);
    }

	/**
	 * Creates a wrapper for a MapiContact object.
	 */
    public ContactConverter(MapiContact mapiContact)
    {
        if (mapiContact == null) throw new AsposeArgumentNullException("Parameter can not be null");
        index = 3;
        this.mapiContact = mapiContact;
    }

	/**
	 * Creates a wrapper for a MailboxFolderUriSet.
	 */
    public ContactConverter(MailboxFolderUriSet owner)
    {
        if (owner == null) throw new AsposeArgumentNullException("Parameter can not be null");
        index = 6;
        this.owner = owner;
    }

	/**
	 * Creates a wrapper for an XML reader.
	 */
    public ContactConverter(com.aspose.email.internal.xml.XmlReader reader) {
        index = 7;

        this.reader = reader;
    }


    Contact toContact()
    {
		switch (index)
		{
        case 0:
            return contact;
        case 1:
            throw new NotImplementedException();
        case 2:
            return buildContact(entries);
        case 3:
            return convertMapiContact(mapiContact);
        case 4:
            return convertProperties(context);
        case 5:
            return readContact(converter);
        case 6:
            return readSimpleContact(owner);
		default : throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", index);
		}
    }

    MapiContact toMapiContact()
    {
		switch (index)
		{
        case 0:
            return convertToMapiContact(contact);
        case 1:
            throw new NotImplementedException();
        case 2:
            return createMapiContactFromProperties(entries);
        case 3:
            return mapiContact;
        case 4:
            return createMapiContact(context);
        case 5:
            return (convertToMapiContact(readContact(converter)));
        case 6:
        {
            
        	return (createMapiContactFromRecord(owner));
        }
        case 7:{
        	 return (MapiContact)readMessage().toMapiMessageItem();
        }
		default : throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", index);
		}

    }
    
    MapiMessage toMapiMessage(){
    	
    	switch(index){
    		case 7:
    			return readMessage();
    			default: 
    				throw new NotImplementedException();
    	}
    }

    /**
     * Reads a contact message from the reader, which must stand on the top-level contact element; otherwise returns null.
     */
    private MapiMessage readMessage() {

    	if (reader == null) {
            return (null);
        }

        if ((reader.getNodeType() != 1) ||
            (reader.getDepth() != 0) ||
            (!(ResourceStringDecoder.decode(new byte[]{})).equals(reader.getLocalName()))) {
            return (null);
        }

        MapiMessage message = new MapiMessage(1);
        message.setProperty(KnownPropertyList.MESSAGE_CLASS,
            ResourceStringDecoder.decode(new byte[]{}));

        while (reader.read() && (reader.getDepth() > 0)) {
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (categoryCodes.get(reader.getLocalName())) {
           
	        case 5:
	        {
	        	message.setProperty(KnownPropertyList.ASSISTANT_TELEPHONE_NUMBER, 
	                    PropertyValueReader.getStringValue(reader));
	
	            break;
	        }
	
	        case 8:
	        {
	            message.setProperty(KnownPropertyList.BUSINESS_FAX_NUMBER, 
	                    PropertyValueReader.getStringValue(reader));
	
	            break;
	        }
			case 9:
			{
				message.setProperty(KnownPropertyList.BUSINESS_HOME_PAGE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			case 10:
			{
				message.setProperty(KnownPropertyList.BUSINESS_2_TELEPHONE_NUMBER,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			case 14:
			{
				message.setProperty(KnownPropertyList.BIRTHDAY, 
				PropertyValueReader.getDateTimeValue(reader).Clone());
				
				break;
			}
			case 30:
			case 31:
			case 32: 
			{
				addEmailProperties(reader, message);
				break;
			}			
	
	        case 18:
	        {
	            message.setProperty(KnownPropertyList.MOBILE_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
	        }

	
	        case 44:
	            message.setProperty(KnownPropertyList.HOME_ADDRESS_STREET, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
	
	        case 61:
	            message.setProperty(KnownPropertyList.HOME_FAX_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
	        
	        case 62:
	            message.setProperty(KnownPropertyList.HOME_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;

	        case 66:
	            message.setProperty(KnownPropertyList.MIDDLE_NAME, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;

			case 16:
			{
				message.setProperty(KnownPropertyList.COMPANY_NAME,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			
			case 20:
			{
				message.setProperty(KnownPropertyList.DEPARTMENT_NAME,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}			
			case 84:
			{
				message.setProperty(KnownPropertyList.COMPANY_MAIN_TELEPHONE_NUMBER,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}		
	
	
			case 71:
			{
				message.setProperty(KnownPropertyList.OTHER_TELEPHONE_NUMBER,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			case 24:
			{
				message.setProperty(KnownPropertyList.TITLE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}			  
	        case 76:
	            message.setProperty(KnownPropertyList.RADIO_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
			case 21:
				{
					message.setProperty(KnownPropertyList.OFFICE_LOCATION,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	
	
			case 33:
				{
					message.setProperty(KnownPropertyList.GIVEN_NAME,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}		
	
			case 34:
				{
					message.setProperty(KnownPropertyList.SURNAME,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	
	
			case 63:
	            message.setProperty(KnownPropertyList.HOME_2_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;

	
	        case 41:
	            message.setProperty(KnownPropertyList.HOME_ADDRESS_CITY, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
	
	        case 75:
	            message.setProperty(KnownPropertyList.PAGER_TELEPHONE_NUMBER, 
	                PropertyValueReader.getStringValue(reader));
	
	            break;
			case 23:
				{
					MapiPropertyWriter.setStringProperty(0x3A29001FL, 
						PropertyValueReader.getStringValue(reader), message);
					
					break;
				}	
			case 15:
			{
				MapiPropertyWriter.setStringProperty(0x3A27001FL, 
				PropertyValueReader.getStringValue(reader), message);				
				break;
			}		
	
			case 35:
		        {
		        	DateTime date = PropertyValueReader.getDateTimeValue(reader).Clone();
	                if (DateTime.op_Inequality(date, DateTime.MinValue)) {
	                	message.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, 
		                    date.Clone());
	                }
		            break;
		        }
	
			case 43:
				{
					message.setProperty(KnownPropertyList.HOME_ADDRESS_STATE_OR_PROVINCE,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	
			case 19:
			{
				MapiPropertyWriter.setStringProperty(0x3A26001FL, 
				PropertyValueReader.getStringValue(reader), message);
				
				break;
			}	
	
			case 78:
				{
					message.setProperty(KnownPropertyList.SPOUSE_NAME,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	
	
			case 67:
				{
					message.setProperty(KnownPropertyList.NICKNAME,
					PropertyValueReader.getStringValue(reader));
					
					break;
				}	

			case 4:
				{
					message.setProperty(KnownPropertyList.WEDDING_ANNIVERSARY, 
					PropertyValueReader.getDateTimeValue(reader).Clone());
					
					break;
				}
	
			case 79:
				{
					message.setProperty(KnownPropertyList.DISPLAY_NAME_PREFIX, 
					PropertyValueReader.getStringValue(reader));
					
					break;
				}			
	
			case 29:
		        {
		            String displayName = PropertyValueReader.getStringValue(reader);
	
		            message.setProperty(KnownPropertyList.DISPLAY_NAME, 
		                displayName);
	
		            message.setProperty(KnownPropertyList.TAG_SUBJECT, 
		                displayName);
	
		            break;
		        }
	
	
			case 72:
			{
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_STATE_OR_PROVINCE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 68:
			{
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_CITY,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 69:
			{
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_COUNTRY,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 42:
			{
				message.setProperty(KnownPropertyList.HOME_ADDRESS_COUNTRY,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 73:
			{
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_STREET,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
			case 22:
	            MapiPropertyWriter.setStringProperty(0x3A28001FL, 
	                PropertyValueReader.getStringValue(reader), message);
	
	            break;
	
			case 74:
			{
				message.setProperty(KnownPropertyList.OTHER_ADDRESS_POSTAL_CODE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 45:
			{
				message.setProperty(KnownPropertyList.HOME_ADDRESS_POSTAL_CODE,
				PropertyValueReader.getStringValue(reader));
				
				break;
			}
	
			case 25:
			{
				MapiPropertyWriter.setStringProperty(0x3A2A001FL, 
				PropertyValueReader.getStringValue(reader), message);
				
				break;
			}
	
	        case 36:
	            message.setBodyContent(PropertyValueReader.getStringValue(reader), 1);
	            break;
	        }
        }

        return message;
    }

    private void addEmailProperties(com.aspose.email.internal.xml.XmlReader reader, MapiMessage message)
    {
        PidLidPropertyDescriptor emailAddressProperty = null;
        PidLidPropertyDescriptor displayNameProperty = null;
        PidLidPropertyDescriptor addressTypeProperty = null;
        PidLidPropertyDescriptor entryIDProperty = null;

		switch(categoryCodes.get(reader.getLocalName()))
		{
		case 31:
			emailAddressProperty = KnownPropertyList.EMAIL_2_EMAIL_ADDRESS;
			displayNameProperty = KnownPropertyList.EMAIL_2_DISPLAY_NAME;
			addressTypeProperty = KnownPropertyList.EMAIL_2_ADDRESS_TYPE;
			entryIDProperty = KnownPropertyList.EMAIL_2_ORIGINAL_ENTRY_ID;
			break;
		case 30:
			emailAddressProperty = KnownPropertyList.EMAIL_1_EMAIL_ADDRESS;
			displayNameProperty = KnownPropertyList.EMAIL_1_DISPLAY_NAME;
			addressTypeProperty = KnownPropertyList.EMAIL_1_ADDRESS_TYPE;
			entryIDProperty = KnownPropertyList.EMAIL_1_ORIGINAL_ENTRY_ID;
			break;
		case 32:
			emailAddressProperty = KnownPropertyList.EMAIL_3_EMAIL_ADDRESS;
			displayNameProperty = KnownPropertyList.EMAIL_3_DISPLAY_NAME;
			addressTypeProperty = KnownPropertyList.EMAIL_3_ADDRESS_TYPE;
			entryIDProperty = KnownPropertyList.EMAIL_3_ORIGINAL_ENTRY_ID;
		    break;
		}

        while (reader.read() && (reader.getDepth() == 2)) {
            if (reader.getNodeType() != 1) {
                continue;
            }

            if (reader.getAttributeCount() <= 0) {
                continue;
            }

            String contactType = null, displayName = null, emailAddress = null;

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
            {
                switch (categoryCodes.get(reader.getValue()))
                {
	                case 85:
	                	contactType = ResourceStringDecoder.decode(new byte[]{});
	                	break;
	                default:
	                    contactType = "";
	                    break;
                } 
            }

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
            {
                displayName = reader.getValue();
            }

            if (reader.moveToAttribute(ResourceStringDecoder.decode(new byte[]{})))
            {
                emailAddress = reader.getValue();
            }

            if (emailAddress != null)
            {
            	message.setProperty(emailAddressProperty, emailAddress);

                String emailName = (displayName != null) ? displayName : emailAddress;

                message.setProperty(displayNameProperty, emailName);

                if (contactType != null)
                {
                    message.setProperty(addressTypeProperty, contactType);
                    message.setProperty(entryIDProperty, MapiPropertyWriter.buildEncapsulatedStream(emailAddress,
                            emailName,
                            contactType));
                }
            }
        }
    }

    Stream toStream()
    {
		switch (index)
		{
        case 0:
            return exportToVCard(contact);
        case 1:
            throw new NotImplementedException();
        case 2:
            return exportToVCard(buildContact(entries));
        case 3:
            return toVCard(mapiContact);
        case 4:
            return exportToVCard(convertProperties(context));
        case 5:
            return exportToVCard(readContact(converter));
        case 6:
            return exportToVCard(readSimpleContact(owner));
		default : throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", index);
		}
    }

    ContactEntryCollection toBlob()
    {
    	
		switch (index)
		{
        case 0:
            return buildVCardProperties(contact);
        case 1:
            throw new NotImplementedException();
        case 2:
            return buildVCardProperties(buildContact(entries));
        case 3:
            return buildContactData(mapiContact);
        case 4:
            return context;
        case 5:
            return buildVCardProperties(readContact(converter));
        case 6:
            return buildVCardProperties(readSimpleContact(owner));
		default : throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", index);
		}
    }
}
