package com.aspose.email;

/**
 * A response line of a POP3 server: its status (1 = +OK, 2 = -ERR, 0 = a data line) and its text.
 */
class Pop3Response
{
    private final int status;
    private final String text;

    /**
     * An empty response, used when the server sent nothing.
     */
    Pop3Response()
    {
        // Status 0 and empty text: isSuccess is false and getText is never null.
        this(0, "");
    }

    Pop3Response(int status, String text)
    {
        this.status = status;
        this.text = text;
    }

    /**
     * Gets the status of the line: 1 for +OK, 2 for -ERR, 0 for a data line.
     */
    public final int getStatus()
    {
        return status;
    }

    /**
     * Whether the server answered +OK.
     */
    public final boolean isSuccess()
    {
        // Only status 1 counts as success; 0 (data line) and 2 (-ERR) do not.
        return status == 1;
    }

    /**
     * Gets the text of the line, without the line terminator.
     */
    public final String getText()
    {
        return text;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
