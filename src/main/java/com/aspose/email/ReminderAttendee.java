package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

/// <summary> Represents ICS attendee in the reminder event.</summary> 
public class ReminderAttendee
{

	private String address;

	private ReminderAttendee()
	{

	}

	/// <summary> Instantiate ReminderAttendee object</summary>
	/// <param name="address">The email address.</param>
	public ReminderAttendee(String address)
	{
		setAddress(address);
	}

	/// <summary> Gets the email address.</summary>
	/// <returns>value of the field address.</returns>
	public final String getAddress()
	{
		return address;
	}

	/// <summary> Sets the email address.</summary>
	/// <param name="value">value of the field address.</param>
	public final void setAddress(String value)
	{
		if (!MapiPropertyWriter.matchesPrefix(value))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.address = value;
	}

	/// <summary> Converts this attendee to its internal representation </summary>
	final SimpleBody toAttendeeData()
	{
		String newAddress = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{address});

		return new SimpleBody(newAddress);
	}
}
