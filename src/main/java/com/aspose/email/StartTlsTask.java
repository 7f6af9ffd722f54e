package com.aspose.email;

/**
 * The IMAP STARTTLS command: asks the server to begin the TLS negotiation; the caller then wraps the stream.
 */
class StartTlsTask extends AsyncTaskBase
{
    public StartTlsTask(AsyncOperationContext context)
    {
        // STARTTLS is sent with no arguments.
        super("STARTTLS", context);
    }
}
