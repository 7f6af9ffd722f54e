/*
 * Turns an address string into a UriHelper and exposes it through the setValue/getValue pair
 * inherited from BaseOption. setValue passes the input through extractAddress before wrapping it.
 * When the input contains a decoded prefix, extractAddress keeps that prefix and joins it to the
 * text between the first '<' and the first '>' after it. In every other case the input is left
 * unchanged.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;

class AddressHeaderField extends BaseOption
{
	public AddressHeaderField()
	{
        super(OPTION_KIND);
	}
	
	public AddressHeaderField(ElementContext context, String address)
	{
        super(OPTION_KIND, context);
        setValue(address);
	}
	/**
	 * Stays null until setValue runs, so an object built with the no-argument constructor returns
	 * null from getValue.
	 */
	private UriHelper value;

    @Override
	protected void setValue(String name)
	{
        this.value = new UriHelper(extractAddress(name), 0);
    }

    @Override
	protected String getValue()
	{
        return value == null ? null : value.toString();
    }

	/**
	 * Null or empty input is returned as is. With prefix P, the input "Name P<x@y>" gives suffix
	 * "<x@y>", the brackets at 0 and 4, and the result P followed by "x@y". If '<' or '>' is
	 * missing after the prefix, the whole input is returned.
	 */
	private String extractAddress(String address)
    {
        if (StringHelper.isNullOrEmpty(address))
            return address;

        String addressPrefix = ResourceStringDecoder.decode(new byte[]{});
        int prefixIndex = StringHelper.indexOf(address, addressPrefix, (short)5);

        if (prefixIndex >= 0)
        {
            String addressSuffix = StringHelper.substring(address, prefixIndex + addressPrefix.length());
            // A suffix equal to a second decoded constant is returned on its own, without the
            // prefix in front.
            if(StringHelper.areEqual(ResourceStringDecoder.decode(new byte[]{}), addressSuffix))
                return addressSuffix;

            int openBracketIndex = StringHelper.indexOf(addressSuffix, "<", (short)5);
            if (openBracketIndex >= 0)
            {
                int closeBracketIndex = StringHelper.indexOf(addressSuffix, ">", (short)5);
                if (closeBracketIndex >= 0)
                {
                    String encodedAddress = StringHelper.substringWithLength(addressSuffix, openBracketIndex + 1, closeBracketIndex - (openBracketIndex + 1));
                    return StringHelper.concat(new String[] { addressPrefix, encodedAddress });
                }
            }
        }
        return address;
    }
}
