/*
 * Drives the POP3 command queue with two loops over the base queues. processWrite takes pending
 * commands, sends them and moves them to the active list. processRead takes active commands in
 * order, reads their response lines and completes them. When its queue is empty, each loop resets
 * an event and waits up to 500 ms before polling again. Without pipelining, the writer waits for
 * each response before sending the next command. readResponses cuts the byte stream into CRLF
 * lines and classifies each line by its leading status word.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ThreadAbortException;

class Pop3Pipeline extends CommandQueue
{
    /**
     * Default code page handed to each Pop3ResponseLine together with its raw bytes.
     */
    private final CodePage responseSource;

    public Pop3Pipeline(ConnectionBase connection)
    {
        super(connection);
        this.responseSource = CodePage.getDefault();
    }

    @Override
    protected void processWrite(Object state)
    {
        // Works on a copy of the cancellation token, which is checked before each take and each
        // send attempt.
        CancellationToken token = ((CancellationToken)state).copy();
        ProtocolCommand command = null;
        try
        {
            while (!isDisposed())
            {
                try
                {
                    do
                    {
                        if (token.canBeCanceled() && token.isCancellationRequested())
                        {
                            return;
                        }

                        if (isDisposed())
                        {
                            return;
                        }

                        command = takePendingCommand();

                        if (command == null)
                        {
                            readEvent.reset();
                            readEvent.waitOne(500);
                        }
                    }
                    while (command == null);

                    // Repeats until the command reports itself sent. endSend runs even when send
                    // throws, and only a sent command is added to the active list for the reader.
                    do
                    {
                        if (token.canBeCanceled() && token.isCancellationRequested())
                        {
                            return;
                        }

                        getConnection().getStream().setWriteTimeout(command.getTimeout());
                        command.prepare();
                        if (!command.isSent())
                        {
                            command.checkState();
                            try
                            {
                                command.beginSend();
                                command.send();
                                command.checkState();
                            }
                            finally
                            {
                                command.endSend();
                            }

                            command.checkState();
                            addActiveCommand(command);
                        }
                    }
                    while (!command.isSent());

                    // Without pipelining, the writer waits for this command's response before
                    // taking the next one.
                    if (!PipeliningStatus.to_Boolean(getConnection().getSession().getUsePipelining()))
                    {
                        command.waitForResponse();
                    }

                    // Cleared so that a later failure in this loop is not reported against a
                    // command already handed to the reader.
                    command = null;
                }
                catch (ThreadAbortException ex)
                {
                    getConnection().dispose();
                    return;
                }
                catch (IOException ex)
                {
                    // Transport and timeout errors fail the current command and abort the whole
                    // queue, which ends the writer; any other runtime error fails only that
                    // command and the loop goes on.
                    completeCommand(command, ex);
                    abort(ex);
                    return;
                }
                catch (TimeoutException ex)
                {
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
        CancellationToken token = ((CancellationToken)state).copy();
        Pop3Command command = null;
        try
        {
            while (!isDisposed())
            {
                try
                {
                    do
                    {
                        if (token.canBeCanceled() && token.isCancellationRequested())
                        {
                            return;
                        }

                        if (isDisposed())
                        {
                            return;
                        }

                        command = (Pop3Command)takeActiveCommand();
                        if (command == null)
                        {
                            writeEvent.reset();
                            writeEvent.waitOne(500);
                        }
                    }
                    while (command == null);

                    // Each command's own timeout applies to its read. Its response is read as one
                    // line or as a dot-terminated list, as isSingleLineResponse says.
                    getConnection().getStream().setReadTimeout(command.getTimeout());
                    command.checkState();
                    command.setResponses(this.readResponses(command.isSingleLineResponse()));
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
                    // An I/O error fails the command and disposes the connection. A timeout does
                    // the same but is rethrown. Other runtime errors fail only this command.
                    completeCommand(command, ex);
                    getConnection().dispose();
                    return;
                }
                catch (TimeoutException ex)
                {
                    completeCommand(command, ex);
                    getConnection().dispose();
                    throw ex;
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

    /**
     * Reads until one complete response is built. Bytes are copied up to and including the first
     * CRLF. wasCr persists across reads, so a CR ending one read and an LF starting the next still
     * end the line. Without a CRLF, the bytes are kept and another read is made.
     */
    private Pop3ResponseLine[] readResponses(boolean singleResponse)
    {
        List<Pop3ResponseLine> responses = new List<Pop3ResponseLine>();
        List<Byte> lineBytes = new List<Byte>();
        int lengthReaded = 0;
        int length = 0;
        int newLineIndex = 0;
        boolean newLineFound = false;
        boolean wasCr = false;
        byte[] buffer = new byte[32 * 1024];
        while (true)
        {
            try
            {
                // Any read failure is rethrown as Pop3Exception carrying the cause.
                lengthReaded = getConnection().read(buffer);
            }
            catch (RuntimeException ex)
            {
                throw new Pop3Exception("Unable to read data from the transport connection.", ex);
            }

            if (lengthReaded != 0)
            {
                newLineFound = false;
                for (newLineIndex = 0; newLineIndex < lengthReaded; ++newLineIndex)
                {
                    if (!newLineFound)
                    {
                        byte b = buffer[newLineIndex];
                        lineBytes.addItem(b);

                        if (wasCr && b == '\n')
                        {
                            newLineFound = true;
                        }

                        wasCr = b == '\r';
                    }
                    else
                    {
                        break;
                    }
                }

                // newLineIndex now points just past the LF; if the LF was byte 9 of a 20-byte
                // read, 10 bytes are pushed back for the next read.
                if (newLineFound)
                {
                    // hand the bytes after the line back to the connection
                    length = lengthReaded - newLineIndex;
                    if (length > 0)
                    {
                        getConnection().writeRaw(buffer, newLineIndex, length);
                    }

                    // The trailing LF and then CR are stripped, so the stored line excludes its
                    // terminator.
                    if (lineBytes.size() > 0 && (lineBytes.get_Item(lineBytes.size() - 1).byteValue() & 0xFF) == '\n')
                    {
                        lineBytes.removeAt(lineBytes.size() - 1);
                    }

                    if (lineBytes.size() > 0 && (lineBytes.get_Item(lineBytes.size() - 1).byteValue() & 0xFF) == '\r')
                    {
                        lineBytes.removeAt(lineBytes.size() - 1);
                    }

                    byte[] lineBuffer;
                    int writeIndex = 0;
                    {
                        lineBuffer = new byte[lineBytes.size()];
                        for (int i = 0; i < lineBuffer.length; ++i)
                        {
                            lineBuffer[writeIndex++] = (Byte)lineBytes.get(i);
                        }

                        lineBytes.clear();
                    }

                    // The status word is at most the first four characters before any whitespace,
                    // so a line "hello there" gives "hell".
                    StringAccumulator statusWord = new StringAccumulator();
                    int index = 0;
                    for (index = 0; index < lineBuffer.length && index < 4; index++)
                    {
                        char ch = (char)(lineBuffer[index] & 0xFF);
                        if (StringExtensions.isWhiteSpace(ch))
                        {
                            break;
                        }

                        statusWord.append(ch);
                    }

                    // statusMatcher index 0 gives status 1, index 1 gives status 2, and anything
                    // else leaves 0.
                    int status = 0;
                    {
                        int statusIndex = statusMatcher.indexOf(StringHelper.toUpper(statusWord.toString()));
                        switch (statusIndex)
                        {
                            case 0:
                                status = 1;
                                break;
                            case 1:
                                status = 2;
                                break;
                            default:
                                break;
                        }
                    }

                    // A status-2 line ends the response at once, even for a multi-line command,
                    // and so does any line when a single line was requested.
                    if (status == 2 || status == 3 || singleResponse)
                    {
                        Pop3ResponseLine singleResponseLine = new Pop3ResponseLine(status, responseSource, lineBuffer);
                        return new Pop3ResponseLine[]
                        { singleResponseLine };
                    }

                    // A line holding only "." ends a multi-line response and is not included;
                    // every earlier line, including the first status line, is returned in order.
                    if (lineBuffer.length == 1 && lineBuffer[0] == '.')
                    {
                        return responses.toArray(new Pop3ResponseLine[] {});
                    }
                    else
                    {
                        responses.addItem(new Pop3ResponseLine(status, responseSource, lineBuffer));
                    }
                }
            }
            else
            {
                throw new IOException("The connection was closed by the server.");
            }
        }
    }

    private static final CharsetMap statusMatcher = new CharsetMap(
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}));
}
