package com.aspose.email;

import java.nio.charset.StandardCharsets;

/**
 * An SMTP command: writes "NAME [arguments]" and reads the reply (a three-digit code and one or
 * more lines of text).
 */
class SmtpCommand extends ProtocolCommand
{
    SmtpCommand(String commandName, AsyncOperationContext context)
    {
        super(commandName, context);
    }

    SmtpCommand(String commandName, AsyncOperationContext context, String arguments)
    {
        super(commandName, context, arguments);
    }

    private String[] getLines()
    {
        Object[] raw = getRawResponses();
        if (raw == null)
        {
            return new String[0];
        }
        String[] lines = new String[raw.length];
        for (int i = 0; i < raw.length; i++)
        {
            // Assumes every raw response is a String; another type throws ClassCastException.
            lines[i] = (String) raw[i];
        }
        return lines;
    }

    /**
     * Gets the reply code (0 when there is no reply).
     */
    public final int getResponseCode()
    {
        String[] lines = getLines();
        if (lines.length == 0)
        {
            return 0;
        }
        // The code is taken from the last line, the one that ends a multi-line reply.
        String last = lines[lines.length - 1];
        try
        {
            // E.g. "250 OK" gives 250; a line shorter than three characters is parsed whole, and a
            // non-numeric start gives 0.
            return Integer.parseInt(last.length() >= 3 ? last.substring(0, 3) : last);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    /**
     * Gets the text of each reply line, without its code.
     */
    public final String[] getResponseLines()
    {
        String[] lines = getLines();
        String[] texts = new String[lines.length];
        for (int i = 0; i < lines.length; i++)
        {
            // Drops "ddd " or "ddd-", e.g. "250-SIZE 1000" gives "SIZE 1000"; a line of four
            // characters or fewer gives "".
            texts[i] = lines[i].length() > 4 ? lines[i].substring(4) : "";
        }
        return texts;
    }

    /**
     * Gets the reply as the server sent it, its lines joined with CRLF.
     */
    public final String getResponseText()
    {
        return String.join(CRLF, getLines());
    }

    @Override
    public void send()
    {
        String arguments = getArguments();
        // With no arguments no trailing space is written, e.g. "QUIT" followed by CRLF.
        String line = arguments == null || arguments.length() == 0
                ? getCommandName() + CRLF
                : getCommandName() + " " + arguments + CRLF;
        getConnection().send(line.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Checks the reply: codes from 400 on are errors.
     */
    @Override
    public void verify()
    {
        // An empty reply is checked first, so a missing code is not read as 0 and let through.
        if (getLines().length == 0)
        {
            throw new SmtpException("The server committed a protocol violation.");
        }
        int code = getResponseCode();
        // Codes below 400 pass, including intermediate ones such as 354.
        if (code >= 400)
        {
            throw new SmtpException(code, getResponseText(), true);
        }
    }
}
