/*
 * Runs two loops for one SMTP connection. processWrite takes pending commands, sends each one and
 * moves it to the active queue. processRead takes active commands in order, reads one reply for
 * each, then verifies and completes it. Without pipelining, the writer waits for each command's
 * response before sending the next, so at most one reply is outstanding. When idle, each loop
 * waits up to 500 ms on an event, and both stop on cancellation or disposal.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ThreadAbortException;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The command queue of an SMTP connection: writes the SMTP commands and reads their replies
 * (RFC 5321, 4.2: "ddd-text" lines continue a reply, "ddd text" ends it).
 */
class SmtpPipeline extends CommandQueue
{
    public SmtpPipeline(ConnectionBase connection)
    {
        super(connection);
    }

    @Override
    protected void processWrite(Object state)
    {
        // Cancellation is checked only between commands, before taking the next one, not during a
        // send.
        CancellationToken token = ((CancellationToken) state).copy();
        ProtocolCommand command = null;
        try
        {
            while (!isDisposed())
            {
                try
                {
                    do
                    {
                        if (token.canBeCanceled() && token.isCancellationRequested() || isDisposed())
                        {
                            return;
                        }
                        command = takePendingCommand();
                        if (command == null)
                        {
                            // Reset before waiting so an earlier signal does not end the wait at
                            // once; without a signal the loop retries after 500 ms.
                            readEvent.reset();
                            readEvent.waitOne(500);
                        }
                    }
                    while (command == null);

                    // Repeats until the command reports itself sent; endSend is in a finally so
                    // the send is closed off even when send throws.
                    do
                    {
                        getConnection().getStream().setWriteTimeout(command.getTimeout());
                        command.prepare();
                        command.checkState();
                        if (!command.isSent())
                        {
                            try
                            {
                                command.beginSend();
                                command.send();
                            }
                            finally
                            {
                                command.endSend();
                            }
                            command.checkState();
                            // A command joins the active queue only after its bytes are written,
                            // so the reader never waits for a reply to an unsent command.
                            addActiveCommand(command);
                        }
                    }
                    while (!command.isSent());

                    if (!PipeliningStatus.to_Boolean(getConnection().getSession().getUsePipelining()))
                    {
                        command.waitForResponse();
                    }
                    command = null;
                }
                catch (ThreadAbortException ex)
                {
                    getConnection().dispose();
                    return;
                }
                catch (IOException ex)
                {
                    // An I/O failure fails the current command and aborts the queue, ending the
                    // writer; any other runtime error fails only that command and the loop goes
                    // on.
                    completeCommand(command, ex);
                    abort(ex);
                    return;
                }
                catch (RuntimeException ex)
                {
                    completeCommand(command, ex);
                }
            }
        }
        finally
        {
            resetWriter();
        }
    }

    @Override
    protected void processRead(Object state)
    {
        CancellationToken token = ((CancellationToken) state).copy();
        ProtocolCommand command = null;
        try
        {
            while (!isDisposed())
            {
                try
                {
                    do
                    {
                        if (token.canBeCanceled() && token.isCancellationRequested() || isDisposed())
                        {
                            return;
                        }
                        command = takeActiveCommand();
                        if (command == null)
                        {
                            writeEvent.reset();
                            writeEvent.waitOne(500);
                        }
                    }
                    while (command == null);

                    // The read timeout is set per command, so each reply is read under its own
                    // command's limit.
                    getConnection().getStream().setReadTimeout(command.getTimeout());
                    command.setResponses(readReply());
                    command.verify();
                    command.checkState();
                    command.complete();
                    command = null;
                }
                catch (ThreadAbortException ex)
                {
                    getConnection().dispose();
                    return;
                }
                catch (IOException ex)
                {
                    // On the read side an I/O failure disposes the whole connection instead of
                    // aborting the queue.
                    completeCommand(command, ex);
                    getConnection().dispose();
                    return;
                }
                catch (RuntimeException ex)
                {
                    completeCommand(command, ex);
                }
            }
        }
        finally
        {
            resetReader();
        }
    }

    /** Reads the lines of one reply; each line is kept as read, without its terminator. */
    private String[] readReply()
    {
        List<String> lines = new List<String>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // True when the previous byte was CR, so a line ends only on CR followed by LF; a lone CR
        // or LF stays in the line.
        boolean wasCr = false;
        while (true)
        {
            int count;
            try
            {
                count = getConnection().read(buffer);
            }
            catch (RuntimeException ex)
            {
                throw new SmtpException("Unable to read data from the transport connection.", ex);
            }
            if (count <= 0)
            {
                throw new SmtpException("The connection was closed by the server.");
            }
            for (int i = 0; i < count; i++)
            {
                byte b = buffer[i];
                if (wasCr && b == '\n')
                {
                    byte[] data = line.toByteArray();
                    // The buffered bytes still end with the CR, which is dropped here; ISO-8859-1
                    // maps each byte to one char.
                    String text = new String(data, 0, Math.max(0, data.length - 1), StandardCharsets.ISO_8859_1);
                    line.reset();
                    wasCr = false;
                    lines.addItem(text);
                    // A line continues the reply only when its fourth character is '-': "250-SIZE
                    // 1000" continues, while "250 OK" or a bare "250" ends it.
                    if (text.length() < 4 || text.charAt(3) != '-')
                    {
                        if (i + 1 < count)
                        {
                            // the bytes after the reply belong to the next one
                            getConnection().writeRaw(buffer, i + 1, count - i - 1);
                        }
                        return lines.toArray(new String[0]);
                    }
                    continue;
                }
                line.write(b);
                wasCr = b == '\r';
            }
        }
    }
}
