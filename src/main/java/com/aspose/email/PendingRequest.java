/*
 * Runs one authentication exchange as an asynchronous task. The first send writes the mailbox
 * name, the command name and the authenticator's name, and can add an initial response. Each later
 * send answers the last server line with a response built by the authentication source. complete()
 * stores the last received line and marks the task completed only when that line's index is 2. It
 * also sets the event that waitForResponse() blocks on, so a caller alternates send() and
 * waitForResponse() until the task completes or errors.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.threading.ManualResetEvent;
import com.aspose.email.system.NetworkCredential;

class PendingRequest extends AsyncTaskBase {
    private final AuthenticationSource authenticator;
    private final NetworkCredential credential;
    private final boolean preAuthenticate;
    /**
     * Starts signalled, so waitForResponse() returns at once if nothing has been sent.
     */
    private final ManualResetEvent doneEvent = new ManualResetEvent(true);
    /**
     * Stays null until the first complete(), and send() uses that null to choose the opening
     * request over a continuation answer; volatile so a value written by complete() on one thread
     * is seen by send() or getResponse() on another.
     */
    private volatile ImapResponseLine response;

    public PendingRequest(AsyncOperationContext asyncResult, AuthenticationSource authenticator, boolean preAuthenticate) {
        super(ResourceStringDecoder.decode(new byte[]{}), asyncResult);

        this.authenticator = authenticator;
        // The credential is looked up by the manager's host, port and the mechanism name, and is
        // null when the connection manager holds no credentials.
        this.credential = asyncResult.getClient().getConnectionManager().getCredentials() == null
                ? null
                : asyncResult.getClient().getConnectionManager().getCredentials().getCredential(
                asyncResult.getClient().getConnectionManager().getHost(), asyncResult.getClient().getConnectionManager().getPort(),
                authenticator.getName());
        this.preAuthenticate = preAuthenticate;
    }

    public final ImapResponseLine getResponse() {
        return response;
    }

    @Override
    public void waitForResponse() {
        // A timeout does not throw: it records a TimeoutException as the task error, filling the
        // placeholders with the command name and getTimeout(), although the wait itself uses
        // getWaitTimeout().
        if (this.doneEvent.waitOne(this.getWaitTimeout()) == false)
            this.setError(new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
                    getCommandName(), Integer.valueOf(getTimeout())));
    }

    @Override
    public void send() {
        BufferWriter bufferWriter = new BufferWriter();

        if (this.response == null) {
            bufferWriter.write(this.getMailboxName());
            bufferWriter.write(' ');
            bufferWriter.write(this.getCommandName());
            bufferWriter.write(' ');
            bufferWriter.write(this.authenticator.getName());
            String request = bufferWriter.toString();

            // The initial response is built against the challenge "+" and goes out only when
            // pre-authentication is requested and the mechanism supports one.
            if (this.preAuthenticate && this.authenticator.hasInitialResponse()) {
                bufferWriter.write(' ');
                bufferWriter.write(this.authenticator.createResponse("+", this.credential, this).getData());

                // the initial response itself is left out of the logged text
                request = StringHelper.concat(new String[]{request, " ", Formatter.MASKED_DATA});
            }

            String logData = StringHelper.concat(request, ResourceStringDecoder.decode(new byte[]{}));

            bufferWriter.write(CRLF);
            // The event is reset before sending, not after, so a reply that completes during
            // send() cannot have its set() erased by a late reset.
            this.doneEvent.reset();
            this.getConnection().send(bufferWriter.toByteArray(), logData);
        } else {
            try {
                AuthResponse saslResponse = this.authenticator.createResponse(this.response.getText(),
                        this.credential, this);
                bufferWriter.write(saslResponse.getData());
                bufferWriter.write(CRLF);
                this.doneEvent.reset();
                this.getConnection().send(bufferWriter.toByteArray(),
                        StringHelper.concat(new String[]{saslResponse.getLogText(), ResourceStringDecoder.decode(new byte[]{})}));
            } catch (RuntimeException e) {
                bufferWriter.write(CRLF);
                this.doneEvent.reset();
                this.getConnection().send(bufferWriter.toByteArray(),
                        StringHelper.concat(new String[]{e.getMessage(), ResourceStringDecoder.decode(new byte[]{})}));
            }
        }
    }

    @Override
    public void complete() {
        try {
            super.complete();

            // A tagged response of length 0 moves the session to state 1.
            if (this.getTaggedResponse() != null && this.getTaggedResponse().getLength() == 0)
                ((ImapClientContext) this.getSession()).setState(1);
        } finally {
            // Runs in finally so waiters are released even when super.complete() throws; at least
            // one response line must be present or the index below fails.
            ImapResponseLine[] lines = this.getResponses();

            this.response = lines[lines.length - 1];
            // Any index other than 2 leaves the task open for another send() round with this line
            // as the challenge.
            this.setCompleted(this.response.getIndex() == 2);
            this.doneEvent.set();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // The event is closed after the base disposal, so no further waits may follow dispose().
        this.doneEvent.close();
    }
}
