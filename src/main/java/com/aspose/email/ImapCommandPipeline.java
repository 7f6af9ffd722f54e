/*
 * Runs IMAP commands over one connection as a writer loop and a reader loop that share a list of
 * active commands. processWrite takes each pending command, sends it and adds it to the active
 * list, and waits for its response first when pipelining is off. processRead looks at the oldest
 * active command and reads one batch of lines through readResponses. It gives the batch to the
 * command the lines belong to, then verifies and completes that command. readResponses splits the
 * byte stream into CRLF lines, reads announced literals and sorts each line into untagged,
 * continuation or tagged.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.Group;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.AuthenticationException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.ThreadAbortException;

import java.io.ByteArrayOutputStream;

class ImapCommandPipeline extends CommandQueue
{
    /**
     * Formatted once from the session's instance id and this connection's id; both nextTag and
     * responsePattern embed it.
     */
    private final String tagPrefix;
    /**
     * Anchored at the start of the line and built around tagPrefix; readResponses reads group 1 as
     * the tag and group 2 as the status word.
     */
    private final StringFormatter responsePattern;
    /**
     * Tried only on lines containing '{'; group 1 must hold the literal's byte count.
     */
    private final StringFormatter literalPattern;

    private final Object tagLock = new Object();
    /**
     * Changed only inside tagLock, because volatile alone would not make the post-increment
     * atomic.
     */
    private volatile int tagCounter = 0;
    /**
     * Platform default code page, used to turn each buffered line into a string before pattern
     * matching.
     */
    private final CodePage textDecoder = CodePage.getDefaultCodePage();


    public ImapCommandPipeline(ConnectionBase session)
    {
        super(session);
        this.tagPrefix = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.format(session.getSession().getInstanceId()),
                        IntegerFormatter.format(session.getConnectionId())});

        this.responsePattern = new StringFormatter(StringHelper.concat(new String[]{"^(", this.tagPrefix,
                ResourceStringDecoder.decode(new byte[]{})}), 0);

        this.literalPattern = new StringFormatter(ResourceStringDecoder.decode(new byte[]{}), 0);
    }

    public String getTagPrefix()
    {
        return tagPrefix;
    }

    /**
     * Combines the prefix with the current counter and then advances it, so the first call uses 0
     * and the second 1; the lock stops two threads from getting the same number.
     */
    public String nextTag()
    {
        synchronized (this.tagLock)
        {
            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{this.getTagPrefix(), IntegerFormatter.format(tagCounter++)});
        }
    }

    @Override
    protected void addActiveCommand(ProtocolCommand command)
    {
        // A null command is ignored and does not start the reader.
        if (command == null)
        {
            return;
        }

        synchronized (this.activeLock)
        {

            // The command is left out if any active command already has an equal mailbox name; the
            // loop checks the whole list even after a match.
            boolean found = false;

            for (ProtocolCommand cmd : this.activeCommands)
            {
                if (StringHelper.areEqual(((AsyncTaskBase) cmd).getMailboxName(), ((AsyncTaskBase) command).
                        getMailboxName()))
                {
                    found = true;
                }
            }

            if (found == false)
            {
                this.activeCommands.addItem(command);
            }
        }
        // Starts the reader after the lock is released, even when the command was not added.
        this.startReader();
    }

    /**
     * Removes and returns the first active command whose mailbox name equals tag, ignoring case.
     * Returns null when the list is empty or nothing matches. processRead uses it to route a
     * tagged completion to its own command instead of to the oldest one.
     */
    protected final AsyncTaskBase removeByTag(String tag)
    {
        synchronized (this.activeLock)
        {
            if (this.activeCommands.size() > 0)
            {
                for (int i = 0; i < this.activeCommands.size(); i++)
                {
                    AsyncTaskBase cmd = (AsyncTaskBase) this.activeCommands.
                            get_Item(i);

                    if (StringHelper.equalsWithComparison(tag, cmd.getMailboxName(), CodePages.getIgnoreCaseComparison()))
                    {
                        this.activeCommands.removeAt(i);
                        return cmd;
                    }
                }

                return null;
            } else
            {
                return null;
            }
        }
    }

    @Override
    protected void processWrite(final Object context)
    {
        final CancellationToken cancellationToken = ((CancellationToken) context).copy();
        ProtocolCommand current = null;
        try
        {
            while (!disposed)
            {
                try
                {
                    do
                    {
                        // Cancellation or disposal ends the writer quietly; the finally block
                        // still resets it.
                        if ((cancellationToken.canBeCanceled() && cancellationToken.isCancellationRequested()
                                || this.isDisposed()))
                        {
                            return;

                        }

                        // Null when nothing is pending, in which case the loop waits and tries
                        // again.
                        current = takePendingCommand();

                        if (current == null)
                        {
                            // The wait is capped by a 500 timeout, so the loop rechecks
                            // cancellation and disposal even if no signal comes.
                            readEvent.reset();
                            readEvent.waitOne(500);
                        }
                    }
                    while (current == null);

                    do
                    {
                        if ((cancellationToken.canBeCanceled() && cancellationToken.isCancellationRequested()))
                        {
                            return;
                        }

                        // Each command puts its own write timeout on the stream before it is
                        // prepared.
                        this.getConnection().getStream().setWriteTimeout(current.getTimeout());

                        current.prepare();
                        // checkState runs before sending and again after sending, before the
                        // command is added to the active list the reader works from.
                        current.checkState();
                        if (current.isSent() == false)
                        {
                            try
                            {
                                current.beginSend();
                                current.send();
                            }
                            finally
                            {
                                // endSend runs even when send throws, so every beginSend is
                                // matched.
                                current.endSend();
                            }

                            current.checkState();
                            this.addActiveCommand(current);
                        }
                    }
                    while (current.isSent() == false);

                    // Without pipelining the writer waits for this command's response before
                    // taking another; with pipelining it moves straight on.
                    if (PipeliningStatus.to_Boolean(getConnection().getSession().getUsePipelining()) == false)
                    {
                        current.waitForResponse();
                    }


                    // Cleared so that an error on the next pass, before a new command is taken, is
                    // not reported against this one.
                    current = null;
                }
                catch (ThreadAbortException e)
                {
                    // A thread abort disposes the connection and ends the writer without
                    // completing the current command.
                    getConnection().dispose();

                    return;
                }
                catch (IOException e)
                {
                    // An I/O failure completes the current command with the error, disposes the
                    // connection and stops the writer.
                    completeCommand(current, e);
                    getConnection().dispose();
                    return;
                }
                catch (TimeoutException te)
                {
                    // A timeout does the same as an I/O failure but rethrows to the caller of the
                    // loop.
                    completeCommand(current, te);
                    getConnection().dispose();

                    throw te;
                }
                catch (RuntimeException e)
                {
                    // Any other runtime error fails only the current command, and the writer goes
                    // on with the next one.
                    completeCommand(current, e);
                }
            }
        }
        finally
        {
            // Always resets the writer, whether the loop ended by cancellation, disposal or an
            // exception.
            resetWriter();
        }
    }

    @Override
    protected void processRead(final Object context)
    {
        final CancellationToken cancellationToken = ((CancellationToken) context).copy();
        try
        {
            // The command receiving the current lines, so an exception is reported to it rather
            // than to the command that was looked at.
            AsyncTaskBase executing = null;
            while (!this.isDisposed())
            {
                AsyncTaskBase current;
                do
                {
                    if ((cancellationToken.canBeCanceled() && cancellationToken.isCancellationRequested()
                            || this.isDisposed()))
                    {
                        return;
                    }


                    synchronized (this.activeLock)
                    {
                        // Looks at the oldest active command without removing it; a command is
                        // removed only once a completing line shows which one it is.
                        current = this.activeCommands.size() > 0 ? (AsyncTaskBase) this.activeCommands.
                                get_Item(0) : null;
                    }

                    if (current == null)
                    {
                        writeEvent.reset();
                        // Waits on writeEvent, capped at 500, then rechecks cancellation and
                        // disposal.
                        writeEvent.waitOne(500);
                    }
                }
                while (current == null); //not queued, no commands

                // For UntaggedReadTask, readResponses may stop after an untagged line and the tag
                // checks below are skipped.
                boolean isSpecialCommand = IntegerFormatter.isInstanceOf(current, UntaggedReadTask.class);

                try
                {
                    // The read timeout comes from the command looked at, even if a different
                    // active command ends up receiving the lines.
                    this.getConnection().getStream().setReadTimeout(current.getTimeout());

                    ImapResponseLine[] lines = readResponses(isSpecialCommand);

                    // An empty batch is dropped and the loop looks at the list again.
                    if ((lines == null || lines.length == 0))
                    {
                        continue;
                    }

                    // Only the last line routes the batch: index 1 means untagged, 0 continuation
                    // and 2 tagged, as set in readResponses.
                    ImapResponseLine last = lines[lines.length - 1];

                    String mailbox = null;

                    if (!isSpecialCommand)
                    {
                        // For ordinary commands a batch ending in an untagged line, or in a line
                        // with an empty name, is dropped; continuation lines, named "+", pass.
                        if (last.getIndex() == 1
                                || StringHelper.isNullOrEmpty(last.getName())
                                || last.getIndex() == 0
                                && current == null)
                        {
                            continue;
                        }

                        // For a tagged line the name is the tag captured by responsePattern, and
                        // it is used below to find the command.
                        mailbox = last.getName();
                    }

                    // A continuation goes to the command looked at, which is not removed from the
                    // active list.
                    if (last.getIndex() == 0)
                    {
                        executing = current;

                        if (executing == null)
                        {
                            continue;
                        }

                        executing.storeResponses(lines);
                    }
                    else
                    {
                        // Without a tag, as for special reads, the oldest active command is taken
                        // off the list; otherwise the command matching the tag is removed, and a
                        // tag that matches nothing drops the batch.
                        if (mailbox == null)
                        {
                            executing = (AsyncTaskBase) takeActiveCommand();
                        }
                        else
                        {
                            executing = this.removeByTag(mailbox);
                        }

                        if (executing == null)
                        {
                            continue;
                        }

                        executing.storeResponses(lines);
                    }

                    // verify, checkState and complete run in this order on the command that got
                    // the lines; clearing executing afterwards keeps a later error from being
                    // reported to a finished command.
                    executing.verify();
                    executing.checkState();
                    executing.complete();

                    executing = null;

                    continue;
                }
                catch (ThreadAbortException e)
                {
                    // An abort disposes the connection and propagates without completing any
                    // command.
                    getConnection().dispose();
                    throw e;
                }
                catch (IOException e)
                {
                    // I/O errors and timeouts complete the receiving command, or the one looked at
                    // if none, then dispose the connection and rethrow.
                    completeCommand(executing != null ? executing : current, e);
                    getConnection().dispose();
                    throw e;
                }
                catch (TimeoutException te)
                {
                    completeCommand(executing != null ? executing : current, te);
                    getConnection().dispose();
                    throw te;
                }
                catch (RuntimeException e)
                {
                    // Other runtime errors complete that command, and the reader keeps running.
                    completeCommand(executing != null ? executing : current, e);
                }
            }

            return;
        }
        finally
        {
            // Always resets the reader, however the loop ends.
            resetReader();
        }
    }

    /**
     * Reads from the connection until one response batch ends and returns its lines in order.
     * Bytes are copied one at a time up to CR LF. A line matching literalPattern triggers
     * readLiteral, and the buffer keeps growing with the text that follows. The literal bytes are
     * kept apart and attached to the next ImapResponseLine built. Untagged lines are collected and
     * reading goes on; a continuation or a tagged line ends the batch.
     */
    private ImapResponseLine[] readResponses(boolean isSpecial)
    {
        ImapResponseLine[] ret;
        // Size of each read chunk; one chunk may hold part of a line, one line or several.
        final int lineBufferCapacity = 32768;
        byte[] readBuffer = new byte[lineBufferCapacity];
        int bc;
        // Kept across reads, so a CR at the end of one chunk and an LF at the start of the next
        // still end the line.
        boolean crAsciiHit = false;
        boolean done = false;
        byte[] literal = new byte[]{};

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        List<ImapResponseLine> lines = new List<ImapResponseLine>();
        while (true)
        {
            try
            {
                bc = getConnection().read(readBuffer);
            }
            catch (AuthenticationException e)
            {
                throw new ImapException("Unable to read data from the transport connection.", e);
            }
            // A read of 0 bytes is taken as the server closing the connection.
            if (bc == 0)
            {
                throw new IOException("The connection was closed by the server.");
            }

            boolean lineEnd = false;
            int octetsRead;
            // The loop stops right after the LF, so octetsRead counts the bytes used; for example,
            // bc 10 with CR at index 4 and LF at index 5 gives octetsRead 6 and leaves 4 bytes.
            for (octetsRead = 0; octetsRead < bc && !lineEnd; octetsRead++)
            {
                byte value = readBuffer[octetsRead];
                buffer.write(value);
                if (crAsciiHit && value == 10)
                {
                    lineEnd = true;
                }

                crAsciiHit = value == 13;
            }

            // keep reading until a whole CRLF-terminated line is buffered
            if (!lineEnd)
            {
                continue;
            }

            if ((bc - octetsRead > 0))
            {
                // The bytes after the CRLF are not part of this line and go to writeRaw.
                getConnection().writeRaw(readBuffer, octetsRead, bc - octetsRead);
            }

            byte[] bufData = buffer.toByteArray();
            String orgLine = this.textDecoder.getString(bufData);

            // Only lines containing '{' are tried against literalPattern.
            if (StringHelper.indexOf(orgLine, '{') > -1)
            {
                Match literalSizeMatches = literalPattern.match(orgLine);
                if (literalSizeMatches.isSuccess())
                {
                    // the line announces a literal: read it, then continue with the rest of the line
                    Group sizeGroup = literalSizeMatches.getGroups().get(1);
                    int[] parsedLength = {0};
                    // The flag is true when parsing fails; a count that can't be parsed ends the
                    // read with an ImapException.
                    boolean tryParseDoneInt32 = !IntegerParser.tryParse(sizeGroup.getValue(), parsedLength);

                    int length = parsedLength[0];

                    if (tryParseDoneInt32)
                    {
                        throw new ImapException("Literal length parsing error: '{0}'", orgLine);
                    }

                    // The buffer is not reset here, so the text after the literal joins this
                    // line's bytes.
                    literal = readLiteral(length);
                    continue;
                }

            }
            // The bytes are cleared once the line is final; orgLine keeps its text.
            buffer.reset();
            String trimmedLine;
            // Drops the last two characters, the CR LF that ended the line.
            trimmedLine = StringHelper.remove(orgLine, orgLine.length() -
                    2, 2);
            {
                {
                    try
                    {

                        Match matches;

                        if ((StringHelper.startsWith(trimmedLine, "* ")
                                || "*".equals(StringHelper.trim(trimmedLine))))
                        {

                            // The second space-separated token becomes the status key only when
                            // there are at least three tokens, so a bare two-token line gets a
                            // null key.
                            String[] tokens = StringHelper.split(trimmedLine, ' ');

                            String key = null;

                            if (tokens.length > 2)
                            {
                                key = tokens[1];
                            }

                            int status = toStatusCode(key);

                            // Index 1 marks the line as untagged for processRead.
                            ImapResponseLine line = new ImapResponseLine("*", 1, status, trimmedLine, literal);

                            lines.addItem(line);

                            // When the line's getLength() is 4, the batch is marked done and the
                            // context state is set to 3; done stays set for the rest of the batch.
                            if (line.getLength() == 4)
                            {
                                done = true;
                                ((ImapClientContext) getConnection()).setState(3);
                            }

                            // The batch ends here only while the stream is not at its end and
                            // either done is set or this is a special read; otherwise more
                            // untagged lines are gathered.
                            if ((getConnection().isEndOfStream() == false && done) ||
                                    getConnection().isEndOfStream() == false && isSpecial)
                            {
                                break;
                            }

                            continue;
                        }

                        if (StringHelper.startsWith(trimmedLine, "+ ")
                                || "+".equals(StringHelper.trim(trimmedLine)))
                        {

                            // A continuation always ends the batch, with index 0 and code 16.
                            ImapResponseLine line = new ImapResponseLine("+", 0, 16, trimmedLine, literal);

                            lines.addItem(line);
                            break;
                        }
                        // Anything that is neither untagged nor a continuation must match
                        // responsePattern, which embeds this pipeline's prefix; other lines raise
                        // an ImapException.
                        matches = responsePattern.match(trimmedLine);
                        if (matches.isSuccess())
                        {
                            String clientTag = matches.getGroups().get(1).getValue();

                            String status = matches.getGroups().get(2).getValue();

                            int statusCode = toStatusCode(status);

                            ImapResponseLine line = new ImapResponseLine(clientTag, 2,
                                    statusCode, trimmedLine, literal);


                            lines.addItem(line);

                            break;
                        }
                        else
                            throw new ImapException("Imap server returned an invalid response: '{0}'",
                                    trimmedLine);
                    }
                    finally
                    {
                        // Runs for every line, even when an exception is thrown, so a literal is
                        // attached to at most one line.
                        literal = new byte[]{};

                    }
                }
            }
        }

        ret = (ImapResponseLine[]) lines.toArray(new ImapResponseLine[0]);
        return ret;
    }

    /**
     * Reads exactly length bytes into a new array in chunks of at most 32768 bytes; a length below
     * 1 returns an empty array without reading. For example, length 40000 reads one full chunk,
     * keeps 7232 bytes of the next, and passes whatever else that chunk held to writeRaw.
     */
    private byte[] readLiteral(int length)
    {
        if (length < 1)
        {
            return new byte[]{};

        }
        byte[] byteBuffer = new byte[Math.min(length, 32768)];

        ByteArrayOutputStream rdr = new ByteArrayOutputStream();

        int i = 0;
        int bufferUsed = 0;
        int j = 0;
        while (i < length)
        {
            try
            {
                bufferUsed = getConnection().read(byteBuffer);
            }
            catch (AuthenticationException e)
            {
                throw new ImapException("Unable to read data from the transport connection.", e);
            }

            // Running out of data partway through a literal is treated as the server closing the
            // connection.
            if (bufferUsed == 0)
            {
                throw new IOException("The connection was closed by the server.");
            }

            j = 0;
            while ((j < bufferUsed) && i < length)
            {
                rdr.write(byteBuffer[j]);
                j++;
                i++;
            }
        }


        // Only the last chunk can have leftover bytes, because every earlier chunk is used up
        // whole.
        if ((bufferUsed - j > 0))
        {
            getConnection().writeRaw(byteBuffer, j, bufferUsed - j);
        }

        byte[] literal = rdr.toByteArray();

        return literal;
    }

    /**
     * Looks up the status word, upper-cased, in statusKeys; positions 0 to 15 map to themselves
     * and anything not found maps to 16. A null status is looked up as an empty string.
     */
    private int toStatusCode(String status)
    {
        switch (statusKeys.indexOf(StringHelper.toUpper(status == null ? "" : status)))
        {
            case 0:
            {
                return 0;
            }
            case 1:
            {
                return 1;
            }
            case 2:
            {
                return 2;
            }
            case 3:
            {
                return 3;
            }
            case 4:
            {
                return 4;
            }
            case 5:
            {
                return 5;
            }
            case 6:
            {
                return 6;
            }
            case 7:
            {
                return 7;
            }
            case 8:
            {
                return 8;
            }
            case 9:
            {
                return 9;
            }
            case 10:
            {
                return 10;
            }
            case 11:
            {
                return 11;
            }
            case 12:
            {
                return 12;
            }
            case 13:
            {
                return 13;
            }
            case 14:
            {
                return 14;
            }
            case 15:
            {
                return 15;
            }
            default:
            {
                return 16;
            }
        }
    }

    /**
     * Lookup table for toStatusCode; its order fixes the codes, so reordering entries changes
     * every code returned.
     */
    private static final CharsetMap statusKeys =
            new CharsetMap("", "",
                    ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));


}
