/*
 * Fetches a single message and stores it as the operation result. start() picks one of three
 * paths. A string message id is fetched as raw streams. When bySequence is set, the index goes
 * through FetchMessageBodyCommand, which assembles the message from headers and body parts. Any
 * other index is fetched as raw streams. On the stream paths only the first returned stream is
 * parsed, and an empty reply yields a null result.
 */
package com.aspose.email;

class FetchMessageAction extends AsyncOperationContext {
    public FetchMessageAction(AsyncOperationContext context, int index, boolean asSequenceNumber) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        this.messageIndex = index;
        this.bySequence = asSequenceNumber;
    }

    public FetchMessageAction(IConnection connection, String id) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        this.messageId = id;
    }

    public FetchMessageAction(EmailClient client, String id) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        this.messageId = id;
    }

    public FetchMessageAction(IConnection connection, int index, boolean bySequence) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        this.messageIndex = index;
        this.bySequence = bySequence;
    }

    public FetchMessageAction(EmailClient client, int index, boolean bySequence) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        this.messageIndex = index;
        this.bySequence = bySequence;
    }

    private int messageIndex;
    private String messageId;
    private boolean bySequence;

    @Override
    void start() {
        if (messageId != null)
        {
            // The 1 only selects FetchStreamsCommand's string-id constructor, which ignores it.
            FetchStreamsCommand fetch = new FetchStreamsCommand(this, 1, messageId);
            fetch.execute();
            setResult(fetch.getStreams().length == 0 ? null : MailMessage.parseStream(fetch.getStreams()[0]));
        } else if (bySequence)
        {
            FetchMessageBodyCommand fetchMessage = new FetchMessageBodyCommand(this, messageIndex);
            fetchMessage.execute();
            setResult(fetchMessage.parseBody());
        } else {
            // true only selects the int-id constructor, and the index is sent as the sole id.
            FetchStreamsCommand fetch = new FetchStreamsCommand(this, true, messageIndex);
            fetch.execute();
            setResult(fetch.getStreams().length == 0 ? null : MailMessage.parseStream(fetch.getStreams()[0]));
        }
    }
}
