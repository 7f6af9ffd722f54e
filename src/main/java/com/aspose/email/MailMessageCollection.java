package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents a collection of {@link MailMessage} objects.
 */
public class MailMessageCollection extends List<MailMessage>
{
	/**
	 * Initializes a new, empty instance of the {@link MailMessageCollection} class.
	 */
	public MailMessageCollection()
	{
	}
}
