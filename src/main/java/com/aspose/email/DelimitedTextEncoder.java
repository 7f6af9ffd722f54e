package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.text.StringAccumulator;

class DelimitedTextEncoder extends TextWrapperBase
{
	@Override
	public String encode(String text)
	{
		if (StringHelper.isNullOrEmpty(affix))
		{
			return text;
		}

		StringAccumulator builder = new StringAccumulator();
		switch (position)
		{
			case 0:
				builder.append(text);

				appendDelimiter(builder);

				builder.append(affix);
				break;
			case 1:
				builder.append(affix);

				appendDelimiter(builder);

				builder.append(text);
				break;
		}
		return builder.toString();
	}

	@Override
	protected String getDelimiter()
	{
		return TimeStamps.getDefault();
	}
}
