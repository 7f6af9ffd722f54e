package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.UriHelper;

/**
 * A calendar attachment property (RFC 5545 ATTACH): either the address of the attached document
 * or its content, written in base64.
 */
class EncodedBody extends BaseOption
{
	private UriHelper uri;
	private byte[] data;

	public EncodedBody(UriHelper uri)
	{
		super(ENCODED_BODY_NAME);
		this.uri = uri;
	}

	public EncodedBody(byte[] data)
	{
		this(new ElementContext(), data);
	}

	public EncodedBody(ElementContext context, byte[] data)
	{
		super(ENCODED_BODY_NAME, context);
		this.data = data;
	}

	public EncodedBody(ElementContext context, String value)
	{
		super(ENCODED_BODY_NAME, context);
		setValue(value);
	}

	/**
	 * Gets the address of the attached document, or null when the content is inline.
	 */
	public final UriHelper getStream()
	{
		return uri;
	}

	/**
	 * Gets the inline content, or null when the property holds an address.
	 */
	public final byte[] getBytes()
	{
		return data;
	}

	/**
	 * Gets the parameters of the property.
	 */
	public final ElementContext getFields()
	{
		return getParameters();
	}

	/**
	 * Makes an attachment of the inline content, named by the file name parameter; null when the property holds an address.
	 */
	final Attachment toAttachment()
	{
		if (data == null)
		{
			return null;
		}
		String name = null;
		// The first EncodedStringItem parameter gives the name; when there is none, the name stays
		// null.
		for (HeaderKeys parameter : getParameters().getItems())
		{
			if (parameter instanceof EncodedStringItem)
			{
				name = ((EncodedStringItem) parameter).getValue();
				break;
			}
		}
		return new Attachment(new java.io.ByteArrayInputStream(data), name);
	}

	/**
	 * Reads the value: an address (it has a scheme) or base64 content.
	 */
	@Override
	protected void setValue(String value)
	{
		// Null clears both, so getValue then returns null.
		if (value == null)
		{
			uri = null;
			data = null;
		}
		else if (value.indexOf(':') >= 0)
		{
			// Any colon marks an address, since base64 has no ':'; e.g. "cid:part1" is kept as a
			// URI.
			uri = new UriHelper(value);
			data = null;
		}
		else
		{
			// Whitespace is stripped first because folded lines leave breaks inside the base64
			// text.
			data = NumberUtil.fromBase64String(value.replaceAll("\\s", ""));
			uri = null;
		}
	}

	@Override
	protected String getValue()
	{
		// The inline content is written when it is set; setValue keeps only one of the two set.
		if (data != null)
		{
			return NumberUtil.toBase64String(data);
		}
		return uri == null ? null : uri.toString();
	}
}
