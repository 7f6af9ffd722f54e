package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

/**
 Represents information about a MAPI recipient.
*/
public class MapiRecipient extends MapiPropertyContainer
{
	private MapiMessageItemBase owner = null;
		
	MapiRecipient()
	{
	}
	
	/**
	 Initializes a new instance of the MapiRecipient class using the specified address and display name,
	 recipient type, number of recipients, format, and code page.

	 @param address The recipient's address.
	 @param name The recipient's name.
	 @param recipientType The recipient type.
	 @param recipientCount The recipient count.
	 @param format The message format; 1 stores the strings as Unicode.
	 @param codePage The code page.
	*/
	MapiRecipient(String address, String name, int recipientType, int recipientCount, int format, int codePage)
	{
		this();
		name = StringHelper.isNullOrEmpty(name) ? address : name;
		this.codePage = codePage;
		
		//Note that the custom encoding is not supported for storage
		CodePage coding = CodePages.getEncodingByCodePage(codePage);
		
		if (!coding.isSupported() && coding != CodePage.getAlternate())
		{
			coding = CodePage.getAnsi();
		}
		
		int codeOffset = 0;
		if (format == 1)
		{
			coding = CodePage.getUnicode();
			codeOffset = 1;
		}
		
		initProperties(address, ResourceStringDecoder.decode(new byte []{}), name,
			 recipientType, recipientCount, codeOffset, coding);
	}
	
	/**
	 Initializes a new instance of the MapiRecipient class using the specified address, address type and display name,
	 recipient type, number of recipients, format, and code page.

	 @param address The recipient's address.
	 @param addressType The recipient's AddressType.
	 @param name The recipient's name.
	 @param recipientType The recipient type.
	 @param recipientCount The recipient count.
	 @param format The message format; 1 stores the strings as Unicode.
	 @param codePage The code page.
	*/
	MapiRecipient(String address, String addressType, String name, int recipientType, int recipientCount, int format, int codePage)
	{
		this();
		this.codePage = codePage;
		//Note that the custom encoding is not supported for storage
		int codeOffset = 0;
		
		CodePage coding = CodePages.getEncodingByCodePage(codePage);
		
		if (!coding.isSupported())
		{
			coding = CodePage.getAnsi();
		}
		if (format == 1)
		{
			coding = CodePage.getUnicode();
			codeOffset = 1;
		}

		initProperties(address, addressType, name, recipientType, recipientCount, codeOffset, coding);
	}
	
	/**
	 Gets the recipient's display name. Corresponds to the PidTagDisplayName property in the MAPI Properties specification.
	*/
	public final String getDisplayName()
	{
		return tryGetPropertyString(0x3001001EL);
	}
	
	/**
	 Sets the recipient's display name. Corresponds to the PidTagDisplayName property in the MAPI Properties specification.
	*/
	public final void setDisplayName(String value)
	{
		if (value == null)
		{
			value = StringHelper.Empty;
		}
		if (StringHelper.areEqual(value, StringHelper.Empty))
		{
			value = getEmailAddress();
		}

		if (this.owner != null)
		{
			setProperty(owner.isStoreUnicodeOk() ? new MapiProperty(0x3001001FL, CodePage.getUnicode().getBytes(value)) : new MapiProperty(0x3001001EL, CodePage.getAnsi().getBytes(value)));
			owner.setRecipientDisplayNames(getRecipientType());
		}
		else
		{
			if (getProperties().containsKey(0x3001001FL))
			{
				setProperty(new MapiProperty(0x3001001FL, CodePage.getUnicode().getBytes(value)));
			}
			else if (getProperties().containsKey(0x3001001EL))
			{
				setProperty(new MapiProperty(0x3001001EL, CodePage.getAnsi().getBytes(value)));
			}
		}
	}
	
	/**
	 Gets the type of the recipient's email address. Corresponds to the PidTagAddressType property in the MAPI Properties specification.
	*/
	public final String getAddressType()
	{
		String ret = tryGetPropertyString(0x3002001EL);
		// an empty address type with an SMTP address present
		if ("".equals(ret) && !StringHelper.isNullOrEmpty(tryGetPropertyString(0x39FE001EL)))
		{
			return ResourceStringDecoder.decode(new byte []{});
		}

		return ret;
	}

	/**
	 Gets the recipient's email address. Returns the value of PidTagSmtpAddress when the address type is empty
	 and that value is set; otherwise returns the value of PidTagEmailAddress.
	*/
	public final String getEmailAddress()
	{
		if ("".equals(tryGetPropertyString(0x3002001EL)))
		{
			String ret = tryGetPropertyString(0x39FE001EL);
			if (!StringHelper.isNullOrEmpty(ret))
			{
				return ret;
			}
		}

		return tryGetPropertyString(0x3003001EL);
	}
	
	/**
	 Sets the recipient's email address. Corresponds to the PidTagEmailAddress property in the MAPI Properties specification.
	*/
	public final void setEmailAddress(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte []{}), ResourceStringDecoder.decode(new byte []{}));
		}

		if (!MapiPropertyWriter.isValidAddress(value))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte []{}), ResourceStringDecoder.decode(new byte []{}));
		}

		byte[] addressBytes = CodePage.getAnsi().getBytes(StringHelper.format("", new Object[]{StringHelper.normalize(value)}));
		setProperty(new MapiProperty(0x300B0102L, addressBytes));

		addressBytes = MapiPropertyWriter.buildEncapsulatedStream(value, null, ResourceStringDecoder.decode(new byte []{}));
		setProperty(new MapiProperty(0x0FFF0102L, addressBytes));
		
		if (this.owner != null)
		{
			setProperty(owner.isStoreUnicodeOk() ? new MapiProperty(0x3003001FL, CodePage.getUnicode().getBytes(value)) : new MapiProperty(0x3003001EL, CodePage.getAnsi().getBytes(value)));
		}
		else
		{
			if (getProperties().containsKey(0x3003001FL))
			{
				setProperty(new MapiProperty(0x3003001FL, CodePage.getUnicode().getBytes(value)));
			}
			else if (getProperties().containsKey(0x3003001EL))
			{
				setProperty(new MapiProperty(0x3003001EL, CodePage.getAnsi().getBytes(value)));
			}
		}
	}
	/**
	 Gets the recipient's organizational unit's email address.
	*/
	public final String getOrganizationEmailAddress()
	{
		return tryGetPropertyString(0x403E001EL);
	}
	
	/**
	 Gets the recipient type. Corresponds to the PidTagRecipientType property in the MAPI Properties specification.
	 Returns -1 when the property is not set.
	*/
	public final int getRecipientType()
	{
		MapiProperty prop = properties.get_Item(0x0C150003L);
		if (prop == null)
		{
			return -1;
		}
		return (int)prop.getLong();
	}
	
	/**
	 Gets the recipient class, stored in the PidTagObjectType property.
	*/
	public final int getRecipientClass()
	{
		MapiProperty prop = properties.get_Item(0x0FFE0003L);
		if (prop == null)
		{
			return 0;
		}
		else
		{
			return (int)prop.getLong();
		}
	}
	
	/**
	 Gets a data stream containing the recipient's properties.
	*/
	public final MapiPropertyStream getPropertyStream()
	{
		return new MapiRecipientPropertyStream(getProperties());
	}
	
	/**
	 Gets the collection of the nodes contained within this node.
	*/
	public final MapiPropertyCollection getSubStorages()
	{
		return getExportableProperties();
	}
	
	/**
	 Gets the data in the recipient's data node.
	*/
	public final Object getContent()
	{
		return buildPropertyStorage();
	}
	
	/**
	 Gets recipient track status.
	*/
	public final int getRecipientTrackStatus()
	{
		int [] v = {0};
		boolean key = tryGetPropertyInt32(0x5FFF0003L, v);
		int val = v[0];
		if (key)
		{
			switch (val)
			{
				case 2:
					return 1;
				case 3:
					return 2;
				case 4:
					return 3;
			}
		}

		return 0;
	}
	
	/**
	 Sets recipient track status.
	*/
	public final void setRecipientTrackStatus(int value)
	{
		long s = (long)0;
		switch (value)
		{
			case 1:
			{
				s = 2L;
				break;
			}

			case 2:
			{
				s = 3L;
				break;
			}

			case 3:
			{
				s = 4L;
				break;
			}
		}

		setProperty(MapiProperty.createMapiPropertyFromLong(0x5FFF0003L, s));
	}
	
	final int getPropertyCount()
	{
		return getProperties().getTotalLength();
	}
	
	final void setOwner(MapiMessageItemBase value)
	{
		this.owner = value;
	}
	
	@Override
	public MapiNode createMapiNode(String name)
	{
		return MapiNodeFactory.getInstance2().createHandler(name);
	}
		
	/**
	 Converts a RecipientEntry object into a MapiRecipient object with the message format.

	 @param recipient The RecipientEntry object to convert.
	 @param messageFormat The message format of the MapiRecipient object.
	 @param recipientCount The recipient count.
	 @param codePage The code page.

	 @return A MapiRecipient object with the message format.

	*/
	static MapiRecipient fromRecipientEntry(BaseOption recipient, int messageFormat, int recipientCount, int codePage)
	{
		ArgumentChecks.checkNotNull(recipient, ResourceStringDecoder.decode(new byte []{}));
		HeaderKeys q = recipient.getParameter(HeaderKeys.literalQ);
		int recipientClass = getRecipientClassCode(q != null ? q.getValue() : StringHelper.Empty);
		
		String name = recipient.getParameter("") != null ? recipient.getParameter("").getValue() : StringHelper.Empty;
		String address = StringHelper.replace(recipient.getValue(), ResourceStringDecoder.decode(new byte []{}), StringHelper.Empty);
		
		MapiRecipient result = new MapiRecipient(address, name, recipientClass, recipientCount, messageFormat,
			 codePage);

		HeaderKeys m = recipient.getParameter(HeaderKeys.literalM);
		result.setRecipientTrackStatus(m != null && !StringHelper.isNullOrEmpty(m.getValue()) ? getRecipientTypeCode(m.getValue()) : 0);

		return result;
	}
	
	private static int getRecipientTypeCode(String value)
	{
		switch (addressPattern.indexOf(value))
		{
			case 0:
				return 2;
			case 1:
				return 3;
			case 2:
				return 1;
			default:
				return 0;
		}
	}

	private static int getRecipientClassCode(String value)
	{
		switch (addressPattern.indexOf(value))
		{
			case 3:
				return 1;
			case 4:
				return 2;
			case 5:
				return 3;
			default:
				return 1;
		}
	}
	
	/**
	 Converts a MapiRecipient object to the RecipientEntry object with the rfc822 message format.

	 @param forceAddressHeader Set whether to use header or address style for exporting recipient.

	 @return Address style or smart header object.
	*/
	final BaseOption toRecipientEntry(boolean forceAddressHeader)
	{
		String emailAddress = StringHelper.isNullOrEmpty(getEmailAddress())
			? ResourceStringDecoder.decode(new byte []{})
				: StringHelper.format(ResourceStringDecoder.decode(new byte []{}), new Object[]{getEmailAddress()});

		ElementContext el = new ElementContext();

		if (!StringHelper.isNullOrEmpty(getDisplayName()))
		{
			el.add(new StringSetting(getDisplayName()));
		}
		
		int recipientType = 0;
		int [] v = {0};
		// PidTagRecipientFlags
		boolean b = forceAddressHeader && tryGetPropertyInt32(0x5FFD0003L, v);
		int val = v[0];
		if (b)
		{
			int [] t = {recipientType};
			boolean addr = ((val & 0x20) == 0 && (val & 2) == 2) ||
				(tryGetPropertyInt32(0x0C150003L, t) && t[0] == 0);
			recipientType = t[0];
			if (addr)
			{
				return new AddressHeaderField(el, emailAddress);
			}
		}

		if (recipientType == 3)
		{
			el.add(new ModeKind(ResourceStringDecoder.decode(new byte []{})));
		}

		// Adding m param
		int [] status = {0};
		tryGetPropertyInt32(0x5FFF0003L, status);

		switch (status[0])
		{
			case 2:
			{
				el.add(FlagKind.FOURTH);
				break;
			}

			case 3:
			{
				el.add(FlagKind.SECOND);
				break;
			}

			case 4:
			{
				el.add(FlagKind.THIRD);
				break;
			}
		}
		
		// Adding Q param
		switch (getRecipientType())
		{
			case 1:
				el.add(TokenKind2.SECOND);
				break;
			case 2:
				el.add(TokenKind2.THIRD);
				break;
			case 3:
				el.add(TokenKind2.FOURTH);
				break;
		}

		return new SimpleBody(el, emailAddress);
	}

	public final MapiPropertyCollection getNamedProperties()
	{
		return this.owner != null ? owner.properties.resolveNamedProperties(owner.getNamedPropertyMapping()) : new MapiPropertyCollection();
	}
	
	private PropertyBag buildPropertyStorage()
	{
		PropertyBag compobjNode = new PropertyBag();

		for (MapiProperty item : (IGenericCollection<MapiProperty>)getProperties().getValues())
		{
			if (!item.isVariableLength())
			{
				continue;
			}

			compobjNode.addStream(StringHelper.format(ResourceStringDecoder.decode(new byte []{}), new Object[]{item.getTag()}), new MemoryStream(item.getData()));
		}

		MapiRecipientPropertyStream mrps = new MapiRecipientPropertyStream(getProperties());
		compobjNode.addItem(mrps.getName(), mrps.getContent());

		return compobjNode;
	}
	
	private void initProperties(String address, String addressType, String displayName, int recipientType, int recipientCount, int codeOffset, CodePage encoding)
	{
		String displayAddress = address;
		String addrType = addressType;

		if (ResourceStringDecoder.decode(new byte []{}).equals(addrType) &&
			StringHelper.startsWith(displayAddress, ResourceStringDecoder.decode(new byte []{}), CodePages.getIgnoreCaseComparison()) &&
			StringHelper.endsWith(displayAddress, ""))
		{
			displayAddress = StringHelper.substring(displayAddress, 5, displayAddress.length() - 6);
			if (StringHelper.isNullOrEmpty(addrType))
			{
				addrType = ResourceStringDecoder.decode(new byte []{});
			}
		}
		else if ("".equals(addrType) && StringHelper.startsWith(displayAddress, ResourceStringDecoder.decode(new byte []{}), CodePages.getIgnoreCaseComparison()) && StringHelper.endsWith(displayAddress, ""))
		{
			displayAddress = StringHelper.substring(displayAddress, 4, displayAddress.length() - 5);
			if (StringHelper.isNullOrEmpty(addrType))
			{
				addrType = "";
			}
		}
		else if (ResourceStringDecoder.decode(new byte []{}).equals(addrType) && StringHelper.startsWith(displayAddress, ResourceStringDecoder.decode(new byte []{}), CodePages.getIgnoreCaseComparison()) && StringHelper.endsWith(displayAddress, ""))
		{
			displayAddress = StringHelper.substring(displayAddress, 6, displayAddress.length() - 7);
			if (StringHelper.isNullOrEmpty(addrType))
			{
				addrType = ResourceStringDecoder.decode(new byte []{});
			}
		}
		
		// PidTagInstanceKey
		setProperty(MapiProperty.createMapiPropertyFromBytes(0x0FF60102L, MapiPropertyWriter.uint32ToBytes(recipientCount * 3 + 2399141888L)));
		// PidTagEntryId
		setProperty(MapiProperty.createMapiPropertyFromBytes(0x0FFF0102L, MapiPropertyWriter.buildEncapsulatedStream(displayAddress, displayName, addrType)));

		// codeOffset 1 selects the Unicode variants of the string properties
		setProperty(MapiProperty.createMapiPropertyFromBytes(0x3001001EL + codeOffset, encoding.getBytes(StringHelper.isNullOrEmpty(displayName) ? displayAddress : displayName)));
		setProperty(MapiProperty.createMapiPropertyFromBytes(0x3002001EL + codeOffset, encoding.getBytes(addrType)));
		setProperty(MapiProperty.createMapiPropertyFromBytes(0x3003001EL + codeOffset, encoding.getBytes(displayAddress)));

		setProperty(MapiProperty.createMapiPropertyFromBytes(0x300B0102L, CodePage.getAnsi().getBytes(StringHelper.format("", new Object[]{!StringHelper.isNullOrEmpty(displayAddress) ? StringHelper.normalize(displayAddress) : StringHelper.normalize(displayName), addrType}))));

		setProperty(MapiProperty.createMapiPropertyFromLong(0x0C150003L, recipientType));
		// PidTagRowid
		setProperty(MapiProperty.createMapiPropertyFromLong(0x30000003L, recipientCount, 0L));
	}
	final MapiRecipient copy()
	{
		MapiRecipient result = new MapiRecipient();
		getProperties().copyPropertiesInto(result.getProperties());
		result.codePage = this.codePage;
		return result;
	}
	
	private static final CharsetMap addressPattern = new CharsetMap(ResourceStringDecoder.decode(new byte []{}), ResourceStringDecoder.decode(new byte []{}), ResourceStringDecoder.decode(new byte []{}), ResourceStringDecoder.decode(new byte []{}), ResourceStringDecoder.decode(new byte []{}), ResourceStringDecoder.decode(new byte []{}));
}
