package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * <p>Provides data for the events that concern a single mail message, for example a message sent
 * by SmtpClient.</p>
 */
public class MailMessageEventArgs extends EventArgs
{
    private final MailMessage message;

    /**
     * Initializes a new instance of the MailMessageEventArgs class.
     *
     * @param message The message the event concerns.
     */
    public MailMessageEventArgs(MailMessage message)
    {
        // The message is held as given, not copied, and the final field cannot be replaced
        // afterwards.
        this.message = message;
    }

    /**
     * Gets the message the event concerns.
     */
    public final MailMessage getMessage()
    {
        return this.message;
    }
}
