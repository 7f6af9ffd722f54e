/*
 * A BaseOption holding a plain string under a fixed option name, with three shared predefined
 * instances. setValue and getValue store and return the string unchanged; the no-argument
 * constructor leaves it null.
 */
package com.aspose.email;

class TextProperty5 extends BaseOption
{
	static final String TEXT_OPTION = ResourceStringDecoder.decode(new byte[] {});

	/**
	 * Shared predefined instances, each built from its own decoded text.
	 */
	public static final TextProperty5 NONE = new TextProperty5(ResourceStringDecoder.decode(new byte[] {}));

	public static final TextProperty5 ANY = new TextProperty5(ResourceStringDecoder.decode(new byte[] {}));

	public static final TextProperty5 ALL = new TextProperty5(ResourceStringDecoder.decode(new byte[] {}));

	private String text;

    public TextProperty5() {
    	super(TEXT_OPTION);
	}
    
	public TextProperty5(String text) {
		super(TEXT_OPTION);
		this.text = text;
	}

	public TextProperty5(ElementContext context, String text) {
		super(TEXT_OPTION, context);
		this.text = text;
	}

	@Override
	protected void setValue(String text) {
		this.text = text;
	}

	@Override
	protected String getValue() {
		return text;
	}
}
