package com.aspose.email;

/**
 * A step of the SMTP AUTH exchange (RFC 4954): "AUTH mechanism [initial response]", or an answer
 * line to the server's 334 challenge. The caller reads the reply code.
 */
class CommandRequest extends SmtpCommand
{
    private final boolean continuation;

    /**
     * Starts the exchange.
     */
    CommandRequest(AsyncOperationContext context, String mechanism, String initialResponse)
    {
        super("AUTH", context, initialResponse == null || initialResponse.length() == 0
                ? mechanism : mechanism + " " + initialResponse);
        this.continuation = false;
    }

    /**
     * Answers a challenge.
     */
    CommandRequest(AsyncOperationContext context, String response)
    {
        super("", context, response);
        this.continuation = true;
    }

    @Override
    public void send()
    {
        if (continuation)
        {
            getConnection().send((getArguments() + CRLF).getBytes(java.nio.charset.StandardCharsets.US_ASCII),
                    "****" + CRLF);
        }
        else
        {
            String mechanism = getArguments().split(" ")[0];
            getConnection().send((getCommandName() + " " + getArguments() + CRLF).getBytes(java.nio.charset.StandardCharsets.US_ASCII),
                    getCommandName() + " " + mechanism + " ****" + CRLF);
        }
    }

    @Override
    public void verify()
    {
        if (getResponseCode() == 0)
        {
            throw new SmtpException("The server committed a protocol violation.");
        }
    }
}
