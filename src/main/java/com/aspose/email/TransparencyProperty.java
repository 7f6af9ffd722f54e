package com.aspose.email;

/**
 * Calendar property telling whether an event blocks time (OPAQUE) or not (TRANSPARENT) (RFC 5545 TRANSP).
 */
class TransparencyProperty extends TextOption
{
	public static final TransparencyProperty OPAQUE = new TransparencyProperty(ResourceStringDecoder.decode(new byte[] {}));
	public static final TransparencyProperty TRANSPARENT = new TransparencyProperty(ResourceStringDecoder.decode(new byte[] {}));

	public TransparencyProperty(String value)
	{
		super(TRANSPARENCY);
		setValue(value);
	}

	/**
	 * Both constructors store the value through setValue under the TRANSPARENCY name; only the
	 * context differs.
	 */
	public TransparencyProperty(ElementContext context, String value)
	{
		super(TRANSPARENCY, context);
		setValue(value);
	}
}
