package com.aspose.email;

/**
 * The SMTP HELO command, used when the server does not know EHLO.
 */
class HeloCommand extends SmtpCommand
{
    HeloCommand(AsyncOperationContext context, String domain)
    {
        super("HELO", context, domain);
    }

    @Override
    public void verify()
    {
        super.verify();
        // super.verify runs its checks first; after that only reply code 250 is accepted.
        if (getResponseCode() != 250)
        {
            throw new SmtpException("The server committed a protocol violation.", getResponseText());
        }
    }
}
