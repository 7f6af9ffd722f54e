/*
 * Reads POP3 mailbox statistics. start may first run Pop3ConnectAction, then runs a STAT command
 * and wraps its message count, cast to int, and its mailbox size in a Pop3MailboxInfo result.
 */
package com.aspose.email;

class Pop3MailboxInfoRequest extends AsyncOperationContext {
    private final boolean markRead;
    
    public Pop3MailboxInfoRequest(IConnection connection, boolean markAsRead) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        markRead = markAsRead;
    }
    
    public Pop3MailboxInfoRequest(EmailClient emailClient, boolean markAsRead) {
        super(ResourceStringDecoder.decode(new byte[]{}), emailClient);
        markRead = markAsRead;
    }
    
    public Pop3MailboxInfoRequest(AsyncOperationContext context, boolean markAsRead) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        markRead = markAsRead;
    }
    
    @Override
    void start() {
        // The connect action runs only when markAsRead was true at construction.
        if (markRead)
            new Pop3ConnectAction(this).execute();
            
        Pop3StatCommand command = new Pop3StatCommand(this);
        command.execute();
        setResult(new Pop3MailboxInfo((int)command.getMessageCount(), command.getMailboxSize()));
    }
}
