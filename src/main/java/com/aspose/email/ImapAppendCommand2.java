/*
 * Runs an IMAP append as a stepwise async task whose progress is kept in a lock-guarded state
 * field. prepare moves the state from 0 to 1, send at state 1 issues the command line through the
 * base class, and prepare at state 1 waits for completion and checks the stored response. send at
 * state 2 then streams the message content followed by CRLF and flushes, and prepare at state 2
 * sets the terminal state that isDone checks. verify is the only place that sets the response, so
 * it must have run before prepare handles state 1.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.Stream;

class ImapAppendCommand2 extends AsyncTaskBase {
    /**
     * Step counter: 0 at start, 1 after the event reset, 2 after the response check, and
     * Integer.MAX_VALUE when finished. It is read and written only through getState and setState.
     */
    private volatile int state=0;
    private final Object stateLock=new Object();
    private final Stream stream;
    private final ImapMessageFlags flags;
    /**
     * DateTime.MinValue here means no internal date was given, and getArguments then uses the
     * format without a date.
     */
    private final DateTime internalDate = DateTime.MinValue.Clone();
    private volatile RealmChallenge response;
    private final String mailboxName;

    /**
     * Initializes a new instance of the 
     * <see cref="ImapAppendCommand2"/>
     * class.
     * 
     * @param epochArg The async operation context
     * @param mailboxName the mailbox name
     * @param flags The message flags
     * @param internalDate The internal date
     * @param destStream The message content stream
     */
    public ImapAppendCommand2(AsyncOperationContext epochArg, String mailboxName, ImapMessageFlags flags,
            DateTime internalDate, Stream destStream) {
        super(ResourceStringDecoder.decode(new byte[]{}), epochArg);
        this.stream = destStream;
        this.mailboxName = mailboxName;
        this.flags = flags;

        // A MinValue argument leaves the field at MinValue; any other date is stored in UTC.
        if (DateTime.op_Inequality(internalDate, DateTime.MinValue)) {
            // An unspecified kind is treated as local time
            if (internalDate.getKind() == 0) {
                DateTime.specifyKind(internalDate.Clone(), 2L).CloneTo(internalDate);
            }

            internalDate.toUniversalTime().CloneTo(this.internalDate);
        }
    }

    /**
     * Returns the step value.
     */
    private int getState() {
        synchronized (stateLock) {
            return state;
        }
    }

    /**
     * Sets the step value.
     * 
     * @param value The value.
     */
    private void setState(int value) {
        synchronized (stateLock) {
            state = value;
        }
    }

    /**
     * Gets the operation description
     * 
     * @return the human readable operation description
     */
    @Override
    public String getArguments() {
        String description;

        if (DateTime.op_Equality(internalDate, DateTime.MinValue)) {
            description = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{ValueEncoder.encodeMailboxName(mailboxName), flags.buildFlagString(),
                            Long.valueOf(stream.getLength())});
        } else {
            String strDate = internalDate.toString(ResourceStringDecoder.decode(new byte[]{}),
                    com.aspose.email.internal.globalization.CultureHelper.getCulture());
            description = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{ValueEncoder.encodeMailboxName(mailboxName), flags.buildFlagString(), strDate,
                            Long.valueOf(stream.getLength())});
        }

        return description;
    }

    /**
     * Detects whether the task operation completed
     * 
     * @return True if the task is done.
     */
    @Override
    public boolean isDone() {
        // Any one of these ends the task: completion, cancellation, a recorded error, or the
        // terminal state.
        return isCompleted() || isCanceled() || getErrorInfo() != null || getState() == Integer.MAX_VALUE;
    }

    /**
     * Advances task by one step (state transition)
     */
    @Override
    public void prepare() {
        switch (getState()) {
        case 0:
            // The event is reset before entering state 1, so the waitOne there blocks until
            // completion is signalled for this run.
            completionEvent.reset();
            setState(1);
            break;

        case 1:
            completionEvent.waitOne();

            // The stored last response line must have zero length. Any other length aborts with an
            // ImapException before the content is sent.
            if (getResponse().getLength() != 0) {
                throw new ImapException("The server returned an invalid response.");
            }

            setState(2);
            break;

        case 2:
            // No further I/O follows the content write; reaching MAX_VALUE makes isDone return
            // true.
            setState(Integer.MAX_VALUE);
            break;

        default:
            break;
        }
    }

    /**
     * Sends command to the server
     */
    @Override
    public void send() {
        try {
            switch (getState()) {
            case 1:
                super.send();
                break;
            case 2:
                // Rewinds to the start so the whole message content is written, whatever position
                // the stream was left at.
                stream.seek(0L, 0);
                ((ImapClientContext) getConnection()).writeStream(stream);
                ((ImapClientContext) getConnection()).send(CRLF.getBytes());
                ((ImapClientContext) getConnection()).flushStream();
                break;
            default:
                break;
            }
        } catch (RuntimeException e) {
            // Runtime failures while writing are rethrown as ImapException, with the original
            // exception kept as the cause.
            throw new ImapException("An error has arisen while command is sent.", e);
        }
    }

    public final RealmChallenge getResponse() {
        return response;
    }

    /**
     * Verifies the server response
     */
    @Override
    public void verify() {
        if (getResponses() == null || getResponses().length == 0) {
            throw new ImapException("Empty response was received");
        } else {
            ImapResponseLine firstLine = getResponses()[0];

            // '*' and whitespace are trimmed from both ends before the prefix test, so the
            // comparison starts at the first other character.
            if (StringHelper.startsWith(StringHelper.trim(firstLine.getText(), '*', ' ', '\t', '\r', '\n'),
                    ResourceStringDecoder.decode(new byte[]{}), (short) 3)) {
                throw new ImapException(firstLine.getLength(), firstLine.getText());
            } else {
                ImapResponseLine lastLine = getResponses()[getResponses().length - 1];

                // A last line with both a nonzero index and a nonzero length is raised as an
                // ImapException carrying its cached text.
                if (lastLine.getIndex() != 0 && lastLine.getLength() != 0) {
                    throw new ImapException(lastLine.getLength(), lastLine.getCachedText());
                }

                // Keep the last response line for the caller
                response = new RealmChallenge(super.getResponses()[super.getResponses().length - 1]);
                return;
            }
        }
    }
}
