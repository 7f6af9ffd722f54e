package com.aspose.email;

/**
 * The POP3 STLS command (RFC 2595): asks the server to start TLS on the connection.
 */
class StartTlsCommand extends Pop3Command
{
    StartTlsCommand(AsyncOperationContext context)
    {
        // STLS takes no argument.
        super("STLS", true, context);
    }
}
