/*
 * Option whose string value is parsed into a URI. If parsing throws UriFormatException, the stored
 * URI becomes null, so getValue returns null instead of the text that failed.
 */
package com.aspose.email;

import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.system.exceptions.UriFormatException;

class UriSetting extends BaseOption
{
	static final String URI_TYPE = ResourceStringDecoder.decode(new byte[] {});

	private UriHelper uri;

	@Override
	protected void setValue(String value)
	{
		try
		{
			uri = new UriHelper(value, 0);
		}
		catch (UriFormatException ignored)
		{
			uri = null;
		}
	}

	@Override
	protected String getValue()
	{
		return uri == null ? null : uri.toString();
	}


	public UriSetting()
	{
		super(URI_TYPE);
	}

	public UriSetting(ElementContext context, String value)
	{
		super(URI_TYPE, context);
		setValue(value);
	}
}
