package com.aspose.email;

/**
 * <p>A mail transfer agent: something that sends mail messages.</p>
 */
public interface IMailTransferAgent
{
    /**
     * Sends the message.
     *
     * @param message The message to send.
     */
    void send(MailMessage message);
}
