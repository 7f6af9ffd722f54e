package com.aspose.email;

/**
 * Messages of the errors the SMTP client reports.
 */
final class SmtpStrings
{
    /** The message could not be written to the pickup directory. */
    static final String pickupWriteFailed = "Cannot write the message to the pickup directory.";

    /**
     * The class holds only constants, so it has no instances.
     */
    private SmtpStrings()
    {
    }
}
