package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The attachments (ATTACH properties) of a reminder (alarm).
 */
public class ReminderAttachmentCollection extends List<ReminderAttachment>
{
	/**
	 * Creates an empty collection.
	 */
	public ReminderAttachmentCollection()
	{
	}
}
