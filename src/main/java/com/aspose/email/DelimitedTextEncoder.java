/*
 * Combines new text with the part's existing text, joined by a marker, placing the new text before
 * or after the existing text according to mode.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.text.StringAccumulator;

class DelimitedTextEncoder extends TextPart
{
	@Override
	public String insertText(String insert)
	{
		// With no existing text, the insert comes back alone, without a marker.
		if (StringHelper.isNullOrEmpty(text))
		{
			return insert;
		}

		StringAccumulator builder = new StringAccumulator();
		// Mode 0 gives insert + marker + text, mode 1 gives text + marker + insert; any other mode
		// appends nothing and yields an empty string.
		switch (mode)
		{
			case 0:
				builder.append(insert);

				appendMarker(builder);

				builder.append(text);
				break;
			case 1:
				builder.append(text);

				appendMarker(builder);

				builder.append(insert);
				break;
		}
		return builder.toString();
	}

	@Override
	protected String getMarker()
	{
		return TimeStamps.getDefault();
	}
}
