package com.aspose.email;

/**
 * Kinds of identifier an appointment keeps in its ObjectIdentifier besides the protocol ones.
 */
final class UniqueIdKey
{
	/**
	 * Holds constants only, and the private constructor keeps it from being instantiated.
	 */
	private UniqueIdKey()
	{
	}

	/** The iCalendar UID of the appointment. */
	static final String UniqueId = "UID";
}
