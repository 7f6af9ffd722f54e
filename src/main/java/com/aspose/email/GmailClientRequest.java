package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * Request whose path is formatted from the to and json arguments and whose method is a fixed
 * decoded string; response handling comes from the base class.
 */
class GmailClientRequest extends GmailResponseParser
{
    public GmailClientRequest(IBaseGmailClient client, String to, String json)
    {
        super(client);
        requestPath = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{to, json});
        requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }
}
