package com.aspose.email;

/**
 * Fetches the headers and the first lines of one message (POP3 TOP).
 */
class Pop3FetchMessageCommand extends AsyncOperationContext
{
    private final int sequenceNumber;
    private final int lineCount;
    private volatile MailMessage fetchedInfo;

    /**
     * @param context        The operation the command runs in.
     * @param sequenceNumber The number of the message.
     * @param lineCount      How many lines of the body to fetch with the headers.
     */
    public Pop3FetchMessageCommand(AsyncOperationContext context, int sequenceNumber, int lineCount)
    {
        // The operation is named "TOP"; the sequence number and line count are kept for the
        // Pop3TopCommand that start runs.
        super("TOP", context);
        this.sequenceNumber = sequenceNumber;
        this.lineCount = lineCount;
    }

    /**
     * Gets the message the server returned (its headers and the first lines of its body).
     */
    public final MailMessage getFetchedInfo()
    {
        return fetchedInfo;
    }

    @Override
    void start()
    {
        // The TOP command runs inside this operation.
        Pop3TopCommand top = new Pop3TopCommand(this, sequenceNumber, lineCount);
        top.execute();
        // Stored before setResult, so getFetchedInfo already returns the message once the result
        // is set.
        fetchedInfo = top.getMessage();
        setResult(fetchedInfo);
    }
}
