/*
 * Holds a contact's birthday and wedding anniversary as DateTime fields and moves them between
 * MAPI messages, MAPI property collections and contact entry collections. The constructors fill
 * the fields from one source. saveToMessage writes the dates as file-time properties, and
 * exportProperties writes them as formatted contact entries. Values are copied into the two field
 * instances with CloneTo; the references themselves are never replaced.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

public final  class MapiContactEventPropertySet
{
	/**
	 * Starts as new DateTime(). A message date that is not found becomes DateTime.MinValue, which
	 * saveToMessage skips.
	 */
	private DateTime birthdayTime = new DateTime();
	private DateTime weddingAnniversaryTime = new DateTime();

	public MapiContactEventPropertySet()
	{
	}

	MapiContactEventPropertySet(MapiMessage msg)
	{
		ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[]{}));

		// Both dates are read here through named property tags, while saveToMessage and the
		// property-collection constructor use fixed tags.
		readBirthday(msg).CloneTo(this.birthdayTime);
		readWeddingAnniversary(msg).CloneTo(this.weddingAnniversaryTime);
	}

	/**
	 * Each date is copied only when its fixed tag is present; otherwise the field keeps its
	 * initial value.
	 */
	public MapiContactEventPropertySet(MapiPropertyCollection properties)
	{
		if (properties.containsKey(977403968L))
		{
			properties.get_Item(977403968L).getFileTimeValue().CloneTo(birthdayTime);
		}

		if (properties.containsKey(977338432L))
		{
			properties.get_Item(977338432L).getFileTimeValue().CloneTo(weddingAnniversaryTime);
		}
	}

	MapiContactEventPropertySet(ContactEntryCollection properties)
	{
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			// The one-element array carries the parsed date out of tryParseDate, and the result is
			// then copied back into the field.
			DateTime[] dateTimeArr = new DateTime[] { this.birthdayTime };
			properties.getByName(ResourceStringDecoder.decode(new byte[]{})).tryParseDate(dateTimeArr);
			dateTimeArr[0].CloneTo(this.birthdayTime);
		}

		// Four names are checked in turn and each match overwrites text, so the last one present
		// supplies the anniversary.
		String text = StringHelper.EMPTY;

		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			text = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			text = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			text = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
		{
			text = properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getDecodedValue();
		}

		if (!StringHelper.isNullOrEmpty(text))
		{
			DateTime[] dateTimeArr = new DateTime[] { weddingAnniversaryTime };
			// If general parsing fails, a second attempt parses with one fixed format, and
			// whatever is left in the holder is copied into the field either way.
			int failed = !DateTime.tryParse(text, dateTimeArr) ? 1 : 0;
			dateTimeArr[0].CloneTo(weddingAnniversaryTime);
			if (failed != 0)
			{
				dateTimeArr[0] = weddingAnniversaryTime;
				DateTime.tryParseExact(text, ResourceStringDecoder.decode(new byte[]{}), null, 0, dateTimeArr);
				dateTimeArr[0].CloneTo(weddingAnniversaryTime);
			}
		}
	}

	/// <summary>
	/// Gets or sets the birthday.
	/// </summary>
	/// <value>The birthday.</value>
	public final Date getBirthday()
	{
		return DateConverter.toJavaDate(this.getBirthdayTime());
	}

	DateTime getBirthdayTime()
	{
		return this.birthdayTime;
	}

	public final void setBirthday(Date value)
	{
		this.setBirthdayTime(DateTime.fromJava(value));
	}

	void setBirthdayTime(DateTime time)
	{
		time.CloneTo(this.birthdayTime);
	}

	/// <summary>
	/// Gets or sets the wedding anniversary.
	/// </summary>
	/// <value>The wedding anniversary.</value>
	public final Date getWeddingAnniversary()
	{
		return DateConverter.toJavaDate(this.getWeddingAnniversaryTime());
	}

	DateTime getWeddingAnniversaryTime()
	{
		return this.weddingAnniversaryTime;
	}

	public final void setWeddingAnniversary(Date value)
	{
		this.setWeddingAnniversaryTime(DateTime.fromJava(value));
	}

	void setWeddingAnniversaryTime(DateTime time)
	{
		time.CloneTo(weddingAnniversaryTime);
	}

	final void exportProperties(ContactEntryCollection contacts)
	{
		// Only dates with positive ticks are exported, each as an entry formatted with a fixed
		// pattern.
		if (this.getBirthdayTime().getTicks() > 0L)
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setEncodedValue(this.getBirthdayTime().toString(ResourceStringDecoder.decode(new byte[]{})));
			contacts.addItem(entry);
		}

		if (this.getWeddingAnniversaryTime().getTicks() > 0L)
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setEncodedValue(this.getWeddingAnniversaryTime().toString(ResourceStringDecoder.decode(new byte[]{})));
			contacts.addItem(entry);
		}
	}

	final void saveToMessage(MapiMessage message)
	{
		// A date equal to DateTime.MinValue is skipped; any other date is written as a file-time
		// property under a fixed tag.
		if (DateTime.op_Inequality(this.birthdayTime, DateTime.MinValue))
		{
			message.setProperty(MapiProperty.createMapiPropertyFromFileTime(977403968L, birthdayTime.Clone()));
		}

		if (DateTime.op_Inequality(weddingAnniversaryTime, DateTime.MinValue))
		{
			message.setProperty(MapiProperty.createMapiPropertyFromFileTime(977338432L, weddingAnniversaryTime.Clone()));
		}
	}

	private DateTime readWeddingAnniversary(MapiMessage message)
	{
		DateTime time = message.findDateTimeProperty(message.getNamedPropertyTag(32991));

		// A missing property gives DateTime.MinValue, and a value that is found is cloned and
		// converted to universal time.
		return (time != null) ? time.Clone().toUniversalTime() : DateTime.MinValue;
	}

	private DateTime readBirthday(MapiMessage message)
	{
		DateTime time = message.findDateTimeProperty(message.getNamedPropertyTag(32990));

		return (time != null) ? time.Clone().toUniversalTime() : DateTime.MinValue;
	}
}
