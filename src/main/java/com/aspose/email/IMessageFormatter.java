package com.aspose.email;

import com.aspose.email.system.collections.specialized.StringDictionary;

/**
 * Formats a message for display: fills the templates of its header block and body.
 */
interface IMessageFormatter
{
	/**
	 * Gets the templates the formatter fills, by template name.
	 */
	StringDictionary getFormatTemplates();

	/**
	 * Formats the message.
	 */
	void format(MailMessage message);
}
