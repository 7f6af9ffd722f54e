/*
 * A HeaderKeys subclass whose key is uriType and whose value is the text of a wrapped UriHelper.
 * The string constructor formats its input with HeaderFormatter before wrapping it.
 */
package com.aspose.email;

import com.aspose.email.internal.core.UriHelper;

class TextBuffer2 extends HeaderKeys
{
    static final String uriType = ResourceStringDecoder.decode(new byte[] {});

    private final UriHelper buffer;

    public TextBuffer2(String value)
    {
        this(new UriHelper(HeaderFormatter.formatObject(value), 0));
    }

    public TextBuffer2(UriHelper value)
    {
        super(uriType);
        this.buffer = value;
    }

    @Override
    protected String getValue()
    {
        return buffer.toString();
    }
}
