/*
 * A request whose argument text is built from a resource pattern, filled with the argument string
 * and the numeric code.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class ErrorMessageText extends ImapQuotaListRequest {
    private final String target;
    private final String argument;
    private final int code;

    public ErrorMessageText(AsyncOperationContext context, String target, String argument, int code) {
        super(ResourceStringDecoder.decode(new byte[] {}), context);
        this.target = target;
        this.argument = argument;
        this.code = code;
    }

    /**
     * Gets the text of the command to be sent to the server.
     */
    @Override
    public String getArguments() {
        // The argument is value 0 of the pattern, and the code, formatted as text, is value 1.
        return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
                new Object[] { argument, com.aspose.email.internal.util.IntegerFormatter.format(code) });
    }
}
