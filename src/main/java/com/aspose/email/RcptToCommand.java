package com.aspose.email;

/**
 * The SMTP RCPT TO command. A refused recipient is not an error of the command: the sender reads
 * the reply code and collects the refused recipients.
 */
class RcptToCommand extends SmtpCommand
{
    private final String recipient;

    /**
     * @param context   The operation the command runs in.
     * @param recipient The recipient address, in angle brackets, with its DSN parameters if any.
     */
    RcptToCommand(AsyncOperationContext context, String recipient)
    {
        // The recipient goes into the argument as given, so brackets and DSN parameters must
        // already be in it.
        super("RCPT", context, "TO:" + recipient);
        this.recipient = recipient;
    }

    /**
     * Gets the recipient the command was sent for.
     */
    public final String getFailedRecipient()
    {
        return recipient;
    }

    @Override
    public void verify()
    {
        // Only a missing reply code fails here; a refusal code passes.
        if (getResponseCode() == 0)
        {
            throw new SmtpException("The server committed a protocol violation.");
        }
    }
}
