/*
 * A named header key whose value is unquoted once by HeaderFormatter.unquote in the constructor
 * and then returned unchanged by getValue.
 */
package com.aspose.email;

class EncodedStringItem extends HeaderKeys
{
    private final String value;

    public EncodedStringItem(String name, String value)
    {
        super(name);
        this.value = HeaderFormatter.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return value;
    }
}
