package com.aspose.email;

import com.aspose.email.system.io.Stream;

/// A command that writes no command line of its own: sending it flushes what is pending on the connection.
abstract class TaskBase extends ProtocolCommand
{
    protected TaskBase(String commandName, AsyncOperationContext owner)
    {
        super(commandName, owner);
    }

    /// Sending the task flushes.
    @Override
    public void send()
    {
        // No command line of its own is written, so sending a task adds nothing before the flush
        // that flush() carries out.
        flush();
    }

    /// Marks the task as sent; subclasses flush their target after calling this.
    public void flush()
    {
        endSend();
    }

    /// The stream of the connection the task runs on.
    protected Stream getTarget()
    {
        return getConnection().getStream();
    }
}
