package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>Represents the exception that is thrown when an e-mail is sent using a SmtpClient and cannot
 * be delivered to all recipients.</p>
 */
public class SmtpFailedRecipientsException extends SmtpFailedRecipientException
{
    private final SmtpFailedRecipientException[] innerExceptions;

    SmtpFailedRecipientsException(List<SmtpFailedRecipientException> innerExceptions, boolean allRecipientsFailed)
    {
        // The first refused recipient and its exception stand for the whole; with an empty list
        // both are null.
        super(allRecipientsFailed ? "Unable to send to all recipients." : "Unable to send to a recipient.",
                innerExceptions.size() > 0 ? innerExceptions.get_Item(0).getFailedRecipient() : null,
                innerExceptions.size() > 0 ? innerExceptions.get_Item(0) : null);
        this.innerExceptions = innerExceptions.toArray(new SmtpFailedRecipientException[0]);
        // Set after super, since the base constructors leave the field false.
        this.allRecipientsFailed = allRecipientsFailed;
    }

    /**
     * Gets one exception for each recipient that the server refused.
     */
    public final SmtpFailedRecipientException[] getInnerExceptions()
    {
        return this.innerExceptions;
    }
}
