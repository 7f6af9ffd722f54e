/*
 * Header option whose value is a MailAddressList: setValue parses the raw string using the kind
 * from the dataTypeName parameter and the stored context, and getValue formats the list back
 * through HeaderFormatter.
 */
package com.aspose.email;

abstract class AddressListHeader extends BaseOption
{
	private MailAddressList addresses;
	public MailAddressList getAddresses()
	{
		return addresses;
	}

	private MimeHeader2 context;

	protected AddressListHeader(String name)
	{
		super(name);
		addresses = new MailAddressList(FeatureFlags.kind05);
	}

	/**
	 * Leaves the list unset; it exists only once setValue runs.
	 */
	protected AddressListHeader(String name, ElementContext item)
	{
		super(name, item);
	}

	protected AddressListHeader(String name, MailAddressList addresses)
	{
		super(name);
		this.addresses = addresses;
	}

	@Override
	protected void setValue(String value)
	{
		this.addresses = new MailAddressList(value, (FeatureFlags)this.getParameter(HeaderKeys.dataTypeName), this.context);
	}

	@Override
	protected String getValue()
	{
		return HeaderFormatter.toSafeString(this.addresses);
	}
}
