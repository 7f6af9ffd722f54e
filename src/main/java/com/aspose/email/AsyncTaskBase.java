package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/// Base class for asynchronous call context.
abstract class AsyncTaskBase extends ProtocolCommand
{
    /// Initializes new instance of the AsyncTaskBase class.
    /// Command name.
    /// The context of asynchronous operation.
    protected AsyncTaskBase(String commandName, AsyncOperationContext owner)
    {
        this(commandName, owner, null);
    }
    
    /// Initializes new instance of the AsyncTaskBase class.
    /// Command name.
    /// The context of asynchronous operation.
    /// Command arguments.
    protected AsyncTaskBase(String commandName, AsyncOperationContext owner, String arguments)
    {
        super(commandName, owner, arguments);
    }
    
    /// IMAP client context.
    public ImapClientContext getClient()
    {
        return (ImapClientContext)getOwner();
    }
    
    /// IMAP connection.
    public ImapConnection getFolder()
    {
        return ((ImapClientContext) getConnection()).getConfig();
    }
    
    /// IMAP mailbox name.
    private volatile String mailboxName;

    public String getMailboxName()
    {
        if (StringHelper.isNullOrEmpty(this.mailboxName))
        {
            this.mailboxName = getClient().getCommandHandler().nextTag();
        }
        
        return this.mailboxName;
    }
    
    /// Gets IMAP container for tagged response lines.
    /// IMAP container for tagged response lines.
    private volatile ImapResponseLine taggedResponse;

    public ImapResponseLine getTaggedResponse()
    {
        return this.taggedResponse;
    }
    
    /// Gets container for IMAP response lines.
    /// Container for IMAP response lines.
    public ImapResponseLine[] getResponses()
    {
        return com.aspose.email.internal.util.IntegerFormatter.convert(super.getRawResponses(), ImapResponseLine[].class);
    }
    
    /// Stores array of responses.
    final void storeResponses(ImapResponseLine[] value)
    {
        setResponses(value);
    }
    
    /// Sends command to remote server.
    @Override
    public void send()
    {
        try
        {
            BufferWriter buffer = new BufferWriter();
            
            buffer.write(getMailboxName());
            buffer.write(' ');
            buffer.write(getCommandName());
            if (!StringHelper.isNullOrEmpty(getArguments()))
            {
                buffer.write(' ');
                buffer.write(getArguments());
            }
            
            buffer.write(CRLF);
            
            getOwner().send(buffer.toByteArray());
        }
        catch (RuntimeException e)
        {
            throw new ImapException("An error has arisen while command is sent.", e);
        }
        finally
        {
            setSent(true);
        }
    }
    
    /// Verifies responses from remote server.
    @Override
    public void verify()
    {
        checkResponses(3);
    }
    
    /// Verifies responses from remote server.
    public void checkResponses(int conditions)
    {
        if (getResponses() == null || getResponses().length == 0)
        {
            throw new ImapException("Empty response was received");
        }
        
        ImapResponseLine[] responses = getResponses();
        
        for (ImapResponseLine response : responses)
        {
            switch (response.getIndex())
            {
                case 2:
                    this.taggedResponse = response;
                    if ((response.getLength() & conditions) != 0)
                    {
                        throw new ImapException(response.getLength(), response.getCachedText());
                    }
                    break;
                case 1:
                    if (response.getLength() == 4)
                    {
                        throw new ImapException(response.getLength(), response.getCachedText());
                    }
                    break;
                default:
                    break; // ignore all other lines
            }
        }
    }
}
