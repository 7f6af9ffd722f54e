package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

/**
 * A POP3 command: writes "NAME [arguments]" and reads a single-line or a multi-line
 * (dot-terminated) response.
 */
class Pop3Command extends ProtocolCommand
{
    /**
     * Fixed at construction: the response ends after its first line, or at a line holding a single
     * dot.
     */
    private final boolean singleLineResponse;

    /**
     * The status line of the response.
     */
    protected volatile Pop3Response response;

    Pop3Command(String commandName, AsyncOperationContext context)
    {
        // Defaults to a single-line response with no arguments.
        this(commandName, true, context, null);
    }

    Pop3Command(String commandName, boolean singleLineResponse, AsyncOperationContext context)
    {
        this(commandName, singleLineResponse, context, null);
    }

    Pop3Command(String commandName, boolean singleLineResponse, AsyncOperationContext context, String arguments)
    {
        super(commandName, context, arguments);
        this.singleLineResponse = singleLineResponse;
    }

    Pop3Command(String commandName, boolean singleLineResponse, IConnection connection)
    {
        this(commandName, singleLineResponse, connection, null);
    }

    Pop3Command(String commandName, boolean singleLineResponse, IConnection connection, String arguments)
    {
        super(commandName, connection, arguments);
        this.singleLineResponse = singleLineResponse;
    }

    /**
     * Whether the server answers with one line (else with lines up to a single dot).
     */
    public final boolean isSingleLineResponse()
    {
        return singleLineResponse;
    }

    /**
     * Gets the lines the server answered.
     */
    public Pop3ResponseLine[] getResponses()
    {
        Object[] raw = getRawResponses();
        if (raw == null)
        {
            return null;
        }
        Pop3ResponseLine[] lines = new Pop3ResponseLine[raw.length];
        for (int i = 0; i < raw.length; i++)
        {
            // Each raw element is cast, so one that is not a Pop3ResponseLine throws
            // ClassCastException.
            lines[i] = (Pop3ResponseLine) raw[i];
        }
        return lines;
    }

    /**
     * Gets the status line of the response.
     */
    public Pop3Response getResponse()
    {
        // Before verify has stored a line, the first line read stands in; when nothing was read,
        // an empty response (status 0, text "") is returned, never null.
        if (response == null)
        {
            Pop3ResponseLine[] lines = getResponses();
            return lines != null && lines.length > 0 ? lines[0] : new Pop3Response();
        }
        return response;
    }

    /**
     * Gets the arguments written after the command name ("" when there are none).
     */
    protected final String buildCommand()
    {
        String arguments = getArguments();
        // Null arguments become "", which tells send to leave out the space after the name.
        return arguments == null ? "" : arguments;
    }

    @Override
    public void send()
    {
        String arguments = buildCommand();
        // E.g. "STAT" with no arguments sends "STAT" + CRLF; "RETR" with "1" sends "RETR 1" +
        // CRLF.
        String line = arguments.length() == 0 ? getCommandName() + CRLF : getCommandName() + " " + arguments + CRLF;
        // The line is encoded with the default code page, so how non-ASCII arguments are sent
        // depends on that setting.
        getConnection().send(CodePage.getDefault().getBytes(line));
    }

    /**
     * Checks that the server answered +OK.
     */
    @Override
    public void verify()
    {
        Pop3ResponseLine[] lines = getResponses();
        if (lines == null || lines.length == 0)
        {
            // Getting no line at all is its own error, separate from a -ERR answer.
            throw new Pop3Exception("The server returned an invalid response to the {0} command.", getCommandName());
        }
        // Stored before the status check, so getResponse returns this line even when verify
        // throws.
        response = lines[0];
        // Only status 1 (+OK) passes; a -ERR line and a data line both throw with the line's text.
        if (response.getStatus() != 1)
        {
            throw new Pop3Exception(response.getText());
        }
    }
}
