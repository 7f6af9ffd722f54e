/*
 * Converts a MapiMessage to a MailMessage with the base conversion, unless MapiPropertyWriter
 * reports a single flagged attachment; then that attachment's bytes are parsed as the message and
 * the source's properties are copied onto the result.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

class MapiMessageConverter2 extends MessageConverterBase
{
	@Override
	MailMessage convert(MapiMessage sourceMessage)
	{
		if (sourceMessage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (!MapiPropertyWriter.hasSingleFlaggedAttachment(sourceMessage))
		{
			return super.convert(sourceMessage);
		}

		return this.convertFromAttachment(sourceMessage);
	}

	final MailMessage convertFromAttachment(MapiMessage sourceMessage)
	{
		MailMessage result;
		// Parses the first attachment; convert reaches this method only after the
		// single-flagged-attachment check.
		result = MailMessage.parseStream(
			new MemoryStream(sourceMessage.getAttachments().get_Item(0).getBinaryData()));

		this.copyMessageProperties(result, sourceMessage);
		return result;
	}

	@Override
	MessageConverterBase createInstance()
	{
		return new MapiMessageConverter2();
	}

}
