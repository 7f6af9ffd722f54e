package com.aspose.email;

import com.aspose.email.internal.encoding.TextEncoder;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;

import java.util.Date;

/** 
 Specifies a set of miscellaneous other properties that are stored in a contact.
 
*/
public final class MapiContactOtherPropertySet
{
	private boolean privateFlag;
	private boolean journalFlag;
	private DateTime reminderTime = new DateTime();
	private String reminderTopic;
	private String userField1;
	private String userField2;
	private String userField3;
	private String userField4;
	

	/** 
	 Initializes a new instance of the MapiContactOtherPropertySet class.
	 
	*/
	public MapiContactOtherPropertySet()
	{
	}
	
	/** 
	 Reads the other properties from a message.
	 
	 @param msg MapiMessage to sync contact other set properties with.
	*/
	MapiContactOtherPropertySet(MapiMessage msg)
	{
		ArgumentChecks.checkNotNull(msg, com.aspose.email.ResourceStringDecoder.decode(new byte[] {}));
		
		//
		// Read the properties.
		//
		setPrivate(readBoolean(34054, msg));
		setJournal(readBoolean(32805, msg));
		setReminderDateTime(readDateTime(34050, msg).Clone());
		setReminderTopic(msg.tryGetPropertyString(msg.getNamedPropertyTag(34096)));
		setUserField1(msg.tryGetPropertyString(msg.getNamedPropertyTag(32847)));
		setUserField2(msg.tryGetPropertyString(msg.getNamedPropertyTag(32848)));
		setUserField3(msg.tryGetPropertyString(msg.getNamedPropertyTag(32849)));
		setUserField4(msg.tryGetPropertyString(msg.getNamedPropertyTag(32850)));
	}
	
	/** 
	 Create instance on base of Contact Entries.
	 
	 @param props
	*/
	MapiContactOtherPropertySet(com.aspose.email.ContactEntryCollection props)
	{
		for (com.aspose.email.ContactEntry entry : props.getAllByName(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}))) {
			if (entry.getParameters().length > 0 && com.aspose.email.ResourceStringDecoder.decode(new byte[] {}).equals(entry.getParameters()[0]))
				setUserField1(entry.getValue());
			else if (entry.getParameters().length > 0 && com.aspose.email.ResourceStringDecoder.decode(new byte[] {}).equals(entry.getParameters()[0]))
				setUserField2(entry.getValue());
			else if (entry.getParameters().length > 0 && com.aspose.email.ResourceStringDecoder.decode(new byte[] {}).equals(entry.getParameters()[0]))
				setUserField3(entry.getValue());
			else if (entry.getParameters().length > 0 && com.aspose.email.ResourceStringDecoder.decode(new byte[] {}).equals(entry.getParameters()[0]))
				setUserField4(entry.getValue());
		}
	}

	/** 
	 Gets a value indicating whether the contact is marked as private.
	 
	*/
	public final boolean getPrivate()
	{
		return privateFlag;
	}
	/** 
	 Sets a value indicating whether the contact is marked as private.
	 
	*/
	public final void setPrivate(boolean value)
	{
		privateFlag = value;
	}
	
	/** 
	 Gets a value indicating whether the contact is marked for journaling.
	 
	*/
	public final boolean getJournal()
	{
		return journalFlag;
	}
	/** 
	 Sets a value indicating whether the contact is marked for journaling.
	 
	*/
	public final void setJournal(boolean value)
	{
		journalFlag = value;
	}
	
	/** 
	 Gets the date and time when a reminder should be sent for the contact.
	 
	*/
	public final Date getReminderTime()
	{
		return DateTime.toJava(getReminderDateTime());
	}
	
	DateTime getReminderDateTime()
	{
		return reminderTime;
	}
	
	/** 
	 Sets the date and time when a reminder should be sent for the contact.
	 
	*/
	public final void setReminderTime(Date value)
	{
		setReminderDateTime(DateTime.fromJava(value));
	}
	
	void setReminderDateTime(DateTime value)
	{
		value.CloneTo(reminderTime);
	}
	
	/** 
	 Gets the reminder text for the contact.
	 
	*/
	public final String getReminderTopic()
	{
		return reminderTopic;
	}
	/** 
	 Sets the reminder text for the contact.
	 
	*/
	public final void setReminderTopic(String value)
	{
		reminderTopic = value;
	}
	
	/** 
	 Gets the data in the user-defined field #1. 
	 
	*/
	public final String getUserField1()
	{
		return userField1;
	}
	/** 
	 Sets the data in the user-defined field #1. 
	 
	*/
	public final void setUserField1(String value)
	{
		userField1 = value;
	}
	
	/** 
	 Gets the data in the user-defined field #2.
	 
	*/
	public final String getUserField2()
	{
		return userField2;
	}
	/** 
	 Sets the data in the user-defined field #2.
	 
	*/
	public final void setUserField2(String value)
	{
		userField2 = value;
	}
	
	/** 
	 Gets the data in the user-defined field #3.
	 
	*/
	public final String getUserField3()
	{
		return userField3;
	}
	/** 
	 Sets the data in the user-defined field #3.
	 
	*/
	public final void setUserField3(String value)
	{
		userField3 = value;
	}
	
	/** 
	 Gets the data in the user-defined field #4.
	 
	*/
	public final String getUserField4()
	{
		return userField4;
	}
	/** 
	 Sets the data in the user-defined field #4.
	 
	*/
	public final void setUserField4(String value)
	{
		userField4 = value;
	}
	
	/** 
	 Writes other properties to message as named mapi properties. 
	 
	 @param msg MapiMessage to write properties to
	*/
	final void writeToMessage(MapiMessage msg)
	{
		ArgumentChecks.checkNotNull(msg, com.aspose.email.ResourceStringDecoder.decode(new byte[] {}));
		
		// Detect, which property type should be used to correctly write string values.
		int offset = (msg.isStoreUnicodeOk() == true) ? 31 : 30;
		com.aspose.email.internal.text.Encoding formatter = msg.getEncoding();
		
		// Access.
		if (getPrivate() == true)
			msg.addPropertyById(11, BitConverter.getBytesInt64(1L),34054L, MapiDefaults.commonPropertySet.getGuid());
		
		// Journal flag.
		if (getJournal() == true)
			msg.addPropertyById(11, BitConverter.getBytesInt64(1L),32805L, MapiDefaults.addressPropertySet.getGuid());
		
		// Reminder.
		if (DateTime.op_Inequality(getReminderDateTime(), DateTime.MinValue))
			msg.addPropertyById(64, MapiProperty.createMapiPropertyFromFileTime(1L, getReminderDateTime().Clone()).getData(), 34050L, MapiDefaults.commonPropertySet.getGuid());
		
		// User fields.
		if (StringExtensions.isNullOrEmpty(getUserField1()) == false)
			msg.addPropertyById(offset, formatter.encode(getUserField1()), 32847L, MapiDefaults.addressPropertySet.getGuid());
		if (StringExtensions.isNullOrEmpty(getUserField2()) == false)
			msg.addPropertyById(offset, formatter.encode(getUserField2()), 32848L, MapiDefaults.addressPropertySet.getGuid());
		if (StringExtensions.isNullOrEmpty(getUserField3()) == false)
			msg.addPropertyById(offset, formatter.encode(getUserField3()), 32849L, MapiDefaults.addressPropertySet.getGuid());
		if (StringExtensions.isNullOrEmpty(getUserField4()) == false)
			msg.addPropertyById(offset, formatter.encode(getUserField4()), 32850L, MapiDefaults.addressPropertySet.getGuid());
	}
	
	/**
	 Writes other properties to contact properties. 
	 
	 @param contactEntries ContactEntries to write properties to.
	*/
	final void writeToProperties(com.aspose.email.ContactEntryCollection contactEntries)
	{
		// User fields, as user-defined contact entries.
		if (StringExtensions.isNullOrEmpty(getUserField1()) == false) {
			com.aspose.email.ContactEntry cp = new com.aspose.email.ContactEntry();
			cp.setName(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}));
			cp.setParameters(new String[] {});
			cp.setValue(getUserField1());
			contactEntries.addItem(cp);
		}
		if (StringExtensions.isNullOrEmpty(getUserField2()) == false) {
			com.aspose.email.ContactEntry cp = new com.aspose.email.ContactEntry();
			cp.setName(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}));
			cp.setParameters(new String[] {});
			cp.setValue(getUserField2());
			contactEntries.addItem(cp);
		}
		if (StringExtensions.isNullOrEmpty(getUserField3()) == false) {
			com.aspose.email.ContactEntry cp = new com.aspose.email.ContactEntry();
			cp.setName(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}));
			cp.setParameters(new String[] {});
			cp.setValue(getUserField3());
			contactEntries.addItem(cp);
		}
		if (StringExtensions.isNullOrEmpty(getUserField4()) == false) {
			com.aspose.email.ContactEntry cp = new com.aspose.email.ContactEntry();
			cp.setName(com.aspose.email.ResourceStringDecoder.decode(new byte[] {}));
			cp.setParameters(new String[] {});
			cp.setValue(getUserField4());
			contactEntries.addItem(cp);
		}
	}
	
	private boolean readBoolean(int tagId, MapiMessage msg)
	{
		// By default return false.
		boolean retval = false;
	
		// Figure out the PropertyTag of the named properties
		long namedPropertyTag = msg.getNamedPropertyTag(tagId);
		if (namedPropertyTag > 1L)
		{
			// Obtain the property value
			MapiProperty namedProperty = msg.getProperties().get_Item(namedPropertyTag);
	
			// Check if the property exists.
			if (namedProperty != null)
			{
				// Read the property value.
				retval = namedProperty.getBoolean();
			}
		}
	
		return retval;
	}
	
	private DateTime readDateTime(int tagId, MapiMessage msg)
	{
		// By default return DateTime.MinValue.
		DateTime retval = DateTime.MinValue.Clone();
	
		// Figure out the PropertyTag of the named properties
		long namedPropertyTag = msg.getNamedPropertyTag(tagId);
		if (namedPropertyTag > 1L)
		{
			// Obtain the property value
			DateTime[] holder = new DateTime[] {retval};
			msg.tryGetPropertyTime(namedPropertyTag, holder);
			holder[0].CloneTo(retval);
		}
	
		return retval;
	}

}
