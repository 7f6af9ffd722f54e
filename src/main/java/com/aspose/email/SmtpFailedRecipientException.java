package com.aspose.email;

/**
 * <p>Represents the exception that is thrown when the SmtpClient is not able to complete a send
 * operation to a particular recipient.</p>
 */
public class SmtpFailedRecipientException extends SmtpException
{
    private final String failedRecipient;

    /**
     * Set when every recipient of the message was refused.
     */
    boolean allRecipientsFailed;

    SmtpFailedRecipientException(int statusCode, String serverResponse, String failedRecipient)
    {
        // The flag is true, so the server response becomes the message as it stands.
        super(statusCode, serverResponse, true);
        this.failedRecipient = failedRecipient;
    }

    SmtpFailedRecipientException(String message, String failedRecipient, Throwable innerException)
    {
        // On this path the status code stays GeneralFailure.
        super(message, innerException);
        this.failedRecipient = failedRecipient;
    }

    /**
     * Gets the address of the recipient that the server refused.
     */
    public final String getFailedRecipient()
    {
        return this.failedRecipient;
    }
}
