/*
 * Holds a contact's sixteen telephone numbers, plus a default number and two flags that control
 * when the default stands in for the home number. The numbers are filled from MAPI message
 * properties, from a property collection, or from a ContactEntryCollection. They leave the object
 * through exportTo, which builds ContactEntry items, or through writeProperties, which writes MAPI
 * properties. Reads pass through the getters, so the home number may be replaced by the default
 * when isEmpty, useAutocomplete and modified all hold. Setters other than the pager setter reject
 * overlong values through checkLength.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

//*Summary* /// This class represents a set of MAPI contact telephone properties.
public final class MapiContactTelephonePropertySet
{
	/**
	 * Each number field maps to one MAPI property tag in the reading constructors and in
	 * writeProperties; a field stays null when its source has no value for it.
	 */
	private String pagerTelephoneNumber;
	private String businessTelephoneNumber;
	private String callbackTelephoneNumber;
	private String homeTelephoneNumber;
	private String primaryTelephoneNumber;
	private String business2TelephoneNumber;
	private String mobileTelephoneNumber;
	private String radioTelephoneNumber;
	private String carTelephoneNumber;
	private String otherTelephoneNumber;
	private String assistantTelephoneNumber;
	private String home2TelephoneNumber;
	private String ttyTddPhoneNumber;
	private String companyMainTelephoneNumber;
	private String telexNumber;
	private String isdnNumber;
	/**
	 * Starts false and nothing in this class sets it to true, so the home-number substitution in
	 * getHomeTelephoneNumber stays off until a caller turns it on with setModified.
	 */
	private boolean modified;
	/**
	 * Starts true, so a new instance needs only the modified flag to let the default number
	 * replace an empty home number.
	 */
	private boolean useAutocomplete=true;
	/**
	 * Returned by getHomeTelephoneNumber in place of the home number when the substitution
	 * conditions hold; writeProperties never writes it.
	 */
	private String defaultTelephoneNumber = ResourceStringDecoder.decode(new byte[]{});
	
	//*Summary* /// Reads the telephone numbers from the properties of the given message.
	MapiContactTelephonePropertySet (MapiMessage msg)
	{
		// The message is checked before any property is read, so a null message fails here and not
		// at the first tryGetPropertyString call.
		ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[]{}));

		// The fields are assigned directly, not through the setters, so values read from a message
		// bypass the 255-character check in checkLength.
		businessTelephoneNumber = msg.tryGetPropertyString(973602846L);
		callbackTelephoneNumber = msg.tryGetPropertyString(973209630L);
		homeTelephoneNumber = msg.tryGetPropertyString(973668382L);
		primaryTelephoneNumber = msg.tryGetPropertyString(974782494L);
		business2TelephoneNumber = msg.tryGetPropertyString(974848030L);
		mobileTelephoneNumber = msg.tryGetPropertyString(974913566L);
		radioTelephoneNumber = msg.tryGetPropertyString(974979102L);
		carTelephoneNumber = msg.tryGetPropertyString(975044638L);
		otherTelephoneNumber = msg.tryGetPropertyString(975110174L);
		assistantTelephoneNumber = msg.tryGetPropertyString(976093214L);
		home2TelephoneNumber = msg.tryGetPropertyString(976158750L);
		ttyTddPhoneNumber = msg.tryGetPropertyString(977993758L);
		companyMainTelephoneNumber = msg.tryGetPropertyString(978780190L);
		telexNumber = msg.tryGetPropertyString(975962142L);
		isdnNumber = msg.tryGetPropertyString(976027678L);
		pagerTelephoneNumber = msg.tryGetPropertyString(975241246L);
	}
	
	//*Summary* /// Creates an empty MapiContactTelephonePropertySet instance.
	public MapiContactTelephonePropertySet()
	{

	}

	//*Summary* /// Creates a MapiContactTelephonePropertySet instance with the given primary telephone number.
	public MapiContactTelephonePropertySet(String primaryTelephoneNumber)
	{
		// Assigned directly, bypassing checkLength; every other number stays null.
		this.primaryTelephoneNumber = primaryTelephoneNumber;
	}

	//*Summary* /// Initializes a new instance of the MapiContactTelephonePropertySet class copying the
	//*Summary* /// telephone numbers found in the specified property collection.
	public MapiContactTelephonePropertySet(MapiPropertyCollection properties)
	{
		// Each number is copied only when its tag is present, using the property's toString
		// result; numbers whose tag is absent remain null.
		if (properties.containsKey(973602846L))
		{ this.businessTelephoneNumber = properties.get_Item(973602846L).toString(); }
		if (properties.containsKey(973209630L))
		{ this.callbackTelephoneNumber = properties.get_Item(973209630L).toString(); }
		if (properties.containsKey(973668382L))
		{ this.homeTelephoneNumber = properties.get_Item(973668382L).toString(); }
		if (properties.containsKey(974782494L))
		{ this.primaryTelephoneNumber = properties.get_Item(974782494L).toString(); }
		if (properties.containsKey(974848030L))
		{ this.business2TelephoneNumber = properties.get_Item(974848030L).toString(); }
		if (properties.containsKey(974913566L))
		{ this.mobileTelephoneNumber = properties.get_Item(974913566L).toString(); }
		if (properties.containsKey(974979102L))
		{ this.radioTelephoneNumber = properties.get_Item(974979102L).toString(); }
		if (properties.containsKey(975044638L))
		{ this.carTelephoneNumber = properties.get_Item(975044638L).toString(); }
		if (properties.containsKey(975110174L))
		{ this.otherTelephoneNumber = properties.get_Item(975110174L).toString(); }
		if (properties.containsKey(976093214L))
		{ this.assistantTelephoneNumber = properties.get_Item(976093214L).toString(); }
		if (properties.containsKey(976158750L))
		{ this.home2TelephoneNumber = properties.get_Item(976158750L).toString(); }
		if (properties.containsKey(977993758L))
		{ this.ttyTddPhoneNumber = properties.get_Item(977993758L).toString(); }
		if (properties.containsKey(978780190L))
		{ this.companyMainTelephoneNumber = properties.get_Item(978780190L).toString(); }
		if (properties.containsKey(975962142L))
		{ this.telexNumber = properties.get_Item(975962142L).toString(); }
		if (properties.containsKey(976027678L))
		{ this.isdnNumber = properties.get_Item(976027678L).toString(); }
		if (properties.containsKey(975241246L))
		{ this.pagerTelephoneNumber = properties.get_Item(975241246L).toString(); }
	}

	/**
	 * Fills the numbers from contact entries in three stages, and later stages overwrite earlier
	 * ones: a keyword-driven pass over entries found by one name, a second pass over entries found
	 * by another name, then four single lookups by name. Every assignment goes through a setter,
	 * so a value longer than 255 trimmed characters throws and construction aborts. The modified
	 * flag is still false here, so getHomeTelephoneNumber returns the raw home field while this
	 * constructor runs.
	 */
	MapiContactTelephonePropertySet(ContactEntryCollection properties)
	{
		// getAllByName may return null, which skips this whole pass.
		ContactEntry[] entries = properties.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
		if (entries != null)
		{
			for (ContactEntry entry : entries)
			{
				// A fresh keyword list and skip flag are made for each entry, so one entry's
				// keywords never carry over to the next.
				List<String> list = new List<String>();
				boolean found = false;
				for (String value : entry.getParameters())
				{
					if (!StringHelper.isNullOrEmpty(value))
					{
						// A parameter with this prefix holds a comma-separated list after its
						// first '='. Each list item is checked for the skip suffix, and if none
						// has it, all items are added as keywords.
						if (StringHelper.startsWith(value, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
						{
							String[] parts = StringHelper.split(StringHelper.substring(value, StringHelper.indexOf(value, "=") + 1), ',');
							for (String part : parts)
							{
								// One item with this suffix marks the whole entry as skipped. The
								// break leaves only the item loop; the check below then leaves the
								// parameter loop.
								if (StringHelper.endsWith(part, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
								{
									found = true;
									break;
								}
							}
							if (found)
								break;

							// Reached only when no item had the suffix, so a skipped entry
							// contributes no keywords at all.
							list.addRange(Array.<String>toGenericList(parts));
						}
						else
							if (StringHelper.endsWith(value, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
							{
								found = true;
								break;
							}
							else
								list.addItem(value);
					}
				}
				// A skipped entry sets no number, even if some of its keywords were collected
				// before the suffix was seen.
				if (!found)
				{
					for (String value : list)
					{
						// The keyword's key part is looked up in phoneTypeKeys, and its index
						// picks the field. A keyword not in the map gives an index that falls to
						// the default case and is ignored. One entry with several matching
						// keywords writes its value into each matching field.
						switch (phoneTypeKeys.indexOf(StringHelper.getKeyPart(value)))
						{
							// The first business entry fills the business number, and later ones
							// go to the second business number. For example, entries with values
							// A, B and C, each carrying the index-0 keyword, give business A and
							// business2 C, because B is overwritten.
							case 0:
								if (StringHelper.isNullOrEmpty(getBusinessTelephoneNumber()))
									setBusinessTelephoneNumber(entry.getValue());
								else
									setBusiness2TelephoneNumber(entry.getValue());
								break;
							// Works like case 0: the first home entry fills the home field and
							// later ones fill or overwrite home2.
							case 1:
								if (StringHelper.isNullOrEmpty(getHomeTelephoneNumber()))
									setHomeTelephoneNumber(entry.getValue());
								else
									setHome2TelephoneNumber(entry.getValue());
								break;

							case 2:
								setPrimaryTelephoneNumber(entry.getValue());
								break;

							case 3:
								setMobileTelephoneNumber(entry.getValue());
								break;

							case 4:
								setCarTelephoneNumber(entry.getValue());
								break;

							case 5:
								setIsdnNumber(entry.getValue());
								break;

							case 6:
								setPagerTelephoneNumber(entry.getValue());
								break;

							// Five different keywords all land in the other number, so the last
							// such entry read wins.
							case 7:
							case 8:
							case 9:
							case 10:
							case 11:
								setOtherTelephoneNumber(entry.getValue());
								break;

							case 12:
								setAssistantTelephoneNumber(entry.getValue());
								break;

							case 13:
								setRadioTelephoneNumber(entry.getValue());
								break;

							// Indices 14 to 17 are handled only by the second pass.
							default:
								break;
						}
					}
				}
			}
		}

		// The second pass has no skip suffix: every parameter contributes keywords, and only
		// indices 12 to 17 are acted on.
		entries = properties.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
		if (entries != null)
		{
			for (ContactEntry entry : entries)
			{
				List<String> list = new List<String>();
				for (String value : entry.getParameters())
				{
					if (!StringHelper.isNullOrEmpty(value))
					{
						// Prefixed parameters are split on commas after the first '=', in the same
						// way as in the first pass.
						if (StringHelper.startsWith(value, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
							list.addRange(Array.<String>toGenericList(StringHelper.split(StringHelper.substring(value, StringHelper.indexOf(value, "=") + 1), ',')));
						else
							list.addItem(value);
					}
				}
				// Indices 12 and 13 are handled in both passes, so an assistant or radio number
				// found here overwrites one set in the first pass.
				for (String value : list)
				{
					switch (phoneTypeKeys.indexOf(StringHelper.getKeyPart(value)))
					{

						case 12:
							setAssistantTelephoneNumber(entry.getValue());
							break;

						case 13:
							setRadioTelephoneNumber(entry.getValue());
							break;

						case 14:
							setCallbackTelephoneNumber(entry.getValue());
							break;

						case 15:
							setCompanyMainTelephoneNumber(entry.getValue());
							break;

						case 16:
							setTtyTddPhoneNumber(entry.getValue());
							break;

						case 17:
							setTelexNumber(entry.getValue());
							break;

						default:
							break;
					}
				}
			}
		}

		// These four lookups run last, so when the named entry exists its value replaces any
		// callback, radio, telex or TTY/TDD number set by the passes above.
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
			setCallbackTelephoneNumber(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue());
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
			setRadioTelephoneNumber(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue());
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
			setTelexNumber(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue());
		if (properties.contains(ResourceStringDecoder.decode(new byte[]{})))
			setTtyTddPhoneNumber(properties.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue());
	}

	//*Summary* /// Gets a value indicating whether all numbers except the pager number are empty.
	public final boolean isEmpty()
	{
		// Each of fifteen fields is passed through IntegerFormatter.format with an empty fallback,
		// trimmed and compared with the empty string, and the results are joined with
		// short-circuit &&. The first field with visible content ends the check with false. A
		// field holding only spaces counts as empty after trimming.
		return StringHelper.equals(StringHelper.trim(IntegerFormatter.format(businessTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(callbackTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(homeTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(primaryTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(business2TelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(mobileTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(radioTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(carTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(otherTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(assistantTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(home2TelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(ttyTddPhoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(companyMainTelephoneNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(telexNumber, StringHelper.EMPTY)), StringHelper.EMPTY) && StringHelper.equals(StringHelper.trim(IntegerFormatter.format(isdnNumber, StringHelper.EMPTY)), StringHelper.EMPTY);
	}

	//*Summary* /// Gets or sets default telephone number.
	public final String getDefaultTelephoneNumber()
	{
		// Returned unchanged; only getHomeTelephoneNumber consults it.
		return this.defaultTelephoneNumber;
	}
	public final void setDefaultTelephoneNumber(String value)
	{
		this.defaultTelephoneNumber = value;
	}

	//*Summary* /// Gets whether or not the home number is provided by autocomplete.
	public final boolean getUseAutocomplete()
	{
		// Read only by getHomeTelephoneNumber; setting it false turns the default-number
		// substitution off whatever the modified flag says.
		return this.useAutocomplete;
	}
	public final void setUseAutocomplete(boolean value)
	{
		this.useAutocomplete = value;
	}

	//*Summary* /// Gets or sets whether the default number may stand in for an empty home number.
	final boolean isModified()
	{
		return this.modified;
	}
	/**
	 * Package-private, so only code in this package can enable the substitution in
	 * getHomeTelephoneNumber.
	 */
	final void setModified(boolean value)
	{
		this.modified = value;
	}

	//*Summary* /// Gets or sets the callback telephone number.
	public final String getCallbackTelephoneNumber()
	{
		return callbackTelephoneNumber;
	}
	public final void setCallbackTelephoneNumber(String value)
	{
		// The check runs before the assignment, so a rejected value leaves the previous number in
		// place. The same order holds in every setter that calls checkLength.
		checkLength(value);
		callbackTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the business telephone number.
	public final String getBusinessTelephoneNumber()
	{
		return businessTelephoneNumber;
	}
	public final void setBusinessTelephoneNumber(String value)
	{
		checkLength(value);
		businessTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the home telephone number.
	public final String getHomeTelephoneNumber()
	{
		// isEmpty includes the home field, so the default is returned only when the home number is
		// blank too. For example, with all fifteen checked numbers blank, useAutocomplete true and
		// modified true, the default is returned. If a mobile number is set, isEmpty is false and
		// the stored home number, possibly null, is returned. exportTo reads through this getter,
		// so it can emit the default, while writeProperties writes the raw field.
		if (isEmpty() && getUseAutocomplete() && isModified())
			return getDefaultTelephoneNumber();
		else
			return homeTelephoneNumber;
	}
	public final void setHomeTelephoneNumber(String value)
	{
		checkLength(value);
		homeTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the primary telephone number.
	public final String getPrimaryTelephoneNumber()
	{
		return primaryTelephoneNumber;
	}
	public final void setPrimaryTelephoneNumber(String value)
	{
		checkLength(value);
		primaryTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the second business telephone number.
	public final String getBusiness2TelephoneNumber()
	{
		return business2TelephoneNumber;
	}
	public final void setBusiness2TelephoneNumber(String value)
	{
		checkLength(value);
		business2TelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the mobile telephone number.
	public final String getMobileTelephoneNumber()
	{
		return mobileTelephoneNumber;
	}
	public final void setMobileTelephoneNumber(String value)
	{
		checkLength(value);
		mobileTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the radio telephone number.
	public final String getRadioTelephoneNumber()
	{
		return radioTelephoneNumber;
	}
	public final void setRadioTelephoneNumber(String value)
	{
		checkLength(value);
		radioTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the car telephone number.
	public final String getCarTelephoneNumber()
	{
		return carTelephoneNumber;
	}
	public final void setCarTelephoneNumber(String value)
	{
		checkLength(value);
		carTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the other telephone number.
	public final String getOtherTelephoneNumber()
	{
		return otherTelephoneNumber;
	}
	public final void setOtherTelephoneNumber(String value)
	{
		checkLength(value);
		otherTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the assistant telephone number.
	public final String getAssistantTelephoneNumber()
	{
		return assistantTelephoneNumber;
	}
	public final void setAssistantTelephoneNumber(String value)
	{
		checkLength(value);
		assistantTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the second home telephone number.
	public final String getHome2TelephoneNumber()
	{
		return home2TelephoneNumber;
	}
	public final void setHome2TelephoneNumber(String value)
	{
		checkLength(value);
		home2TelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the TTY/TDD phone number.
	public final String getTtyTddPhoneNumber()
	{
		return ttyTddPhoneNumber;
	}
	public final void setTtyTddPhoneNumber(String value)
	{
		checkLength(value);
		ttyTddPhoneNumber = value;
	}

	//*Summary* /// Gets or sets the company main telephone number.
	public final String getCompanyMainTelephoneNumber()
	{
		return companyMainTelephoneNumber;
	}
	public final void setCompanyMainTelephoneNumber(String value)
	{
		checkLength(value);
		companyMainTelephoneNumber = value;
	}

	//*Summary* /// Gets or sets the telex number.
	public final String getTelexNumber()
	{
		return telexNumber;
	}
	public final void setTelexNumber(String value)
	{
		checkLength(value);
		telexNumber = value;
	}

	/**
	 * Returns the stored ISDN number; the reading constructor fills it from phone-type index 5.
	 */
	public final String getIsdnNumber()
	{
		return isdnNumber;
	}

	public final void setIsdnNumber(String value)
	{
		checkLength(value);
		isdnNumber = value;
	}

	/**
	 * Returns the stored pager number; isEmpty does not look at this field.
	 */
	public final String getPagerTelephoneNumber()
	{
		return pagerTelephoneNumber;
	}

	/**
	 * Stores the value as given. Because isEmpty ignores the pager field, a set holding only a
	 * pager number still reports empty.
	 */
	public final void setPagerTelephoneNumber(String value)
	{
		pagerTelephoneNumber = value;
	}

	/**
	 * Appends one ContactEntry for each non-empty number, in a fixed order: home, home2, business,
	 * business2, mobile, pager, car, ISDN, primary, other, telex, callback, radio, company main,
	 * TTY/TDD, assistant. Empty or null numbers produce no entry. Nothing is removed from the
	 * collection first, so calling this twice adds the entries twice.
	 */
	final void exportTo(ContactEntryCollection entries)
	{
		// Goes through the getter, so when the substitution conditions hold the default number is
		// exported as the home number.
		if (!StringHelper.isNullOrEmpty(getHomeTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getHomeTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getHome2TelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getHome2TelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getBusinessTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getBusinessTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getBusiness2TelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getBusiness2TelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getMobileTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getMobileTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getPagerTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getPagerTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getCarTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getCarTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getIsdnNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getIsdnNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getPrimaryTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getPrimaryTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getOtherTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getOtherTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getTelexNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getTelexNumber());
			entries.addItem(entry);
		}

		// Unlike most entries above, this one and the company main, TTY/TDD and assistant entries
		// get an empty parameter array; they are matched back by name in the reading constructor's
		// final lookups or second pass.
		if (!StringHelper.isNullOrEmpty(getCallbackTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { });
			entry.setValue(getCallbackTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getRadioTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] { ResourceStringDecoder.decode(new byte[]{}) });
			entry.setValue(getRadioTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getCompanyMainTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] {  });
			entry.setValue(getCompanyMainTelephoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getTtyTddPhoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] {  });
			entry.setValue(getTtyTddPhoneNumber());
			entries.addItem(entry);
		}
		if (!StringHelper.isNullOrEmpty(getAssistantTelephoneNumber()))
		{
			ContactEntry entry = new ContactEntry();
			entry.setName(ResourceStringDecoder.decode(new byte[]{}));
			entry.setParameters(new String[] {  });
			entry.setValue(getAssistantTelephoneNumber());
			entries.addItem(entry);
		}
	}

	/**
	 * Writes all sixteen raw fields, null ones included, so the default number and the two flags
	 * never reach the message.
	 */
	final void writeProperties(MapiMessage message)
	{
		// Each tag written here is one greater than the tag the MapiMessage constructor reads for
		// the same field.
		MapiPropertyWriter.setStringProperty((long) 973602847, businessTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 973209631, callbackTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 973668383, homeTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 974782495, primaryTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 974848031, business2TelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 974913567, mobileTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 974979103, radioTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 975044639, carTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 975110175, otherTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 976093215, assistantTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 976158751, home2TelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 977993759, ttyTddPhoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 978780191, companyMainTelephoneNumber, message);
		MapiPropertyWriter.setStringProperty((long) 975962143, telexNumber, message);
		MapiPropertyWriter.setStringProperty((long) 976027679, isdnNumber, message);
		MapiPropertyWriter.setStringProperty((long) 975241247, pagerTelephoneNumber, message);
	}

	/**
	 * Null and empty values always pass. Trimming happens before the length test, so 255
	 * characters padded with spaces on both sides pass, while 256 non-space characters throw
	 * ArgumentOutOfRangeException.
	 */
	private void checkLength(String value)
	{
		// rejects values longer than 255 characters after trimming
		if (!StringHelper.isNullOrEmpty(value) && StringHelper.trim(value).length() > 255)
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
	}

	// phone type keywords; the index of a match selects the case in the reading constructor
	private static final CharsetMap phoneTypeKeys = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		

}
