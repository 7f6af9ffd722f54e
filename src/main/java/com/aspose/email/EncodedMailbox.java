/*
 * Turns a raw mailbox string into a header value: null becomes empty, and the text is unquoted and
 * trimmed. A decoded leading prefix is then stripped and the rest parsed as an EmailAddress. The
 * address is rejoined with a decoded prefix, and the result is unquoted and kept in a UriHelper
 * that getValue prints.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;

class EncodedMailbox extends HeaderKeys
{

    private final UriHelper displayValue;

    public EncodedMailbox(String value)
    {
        super(MAILBOX_TYPE);

        String t = value;
        if (t == null)
            t = "";

        t = HeaderFormatter.unquote(t);

        EmailAddress address = null;

        t = StringHelper.trim(t);

        // Loops so that a prefix repeated several times is fully removed, trimming again after
        // each cut of seven characters.
        while (StringHelper.startsWith(t,
                ResourceStringDecoder.decode(new byte[] {}),
                (short) 3))
        {
            t = StringHelper.trim(StringHelper.remove(t, 0, 7));
        }

        address = new EmailAddress(t);

        t = StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[] {}),
                address.getAddress() });

        if (StringHelper.compare(ResourceStringDecoder.decode(new byte[] {}), t, (short) 5) == 0)
            t = ResourceStringDecoder.decode(new byte[] {});

        displayValue = new UriHelper(HeaderFormatter.unquote(t));
    }

    @Override
    protected String getValue()
    {
        return displayValue.toString();
    }

}
