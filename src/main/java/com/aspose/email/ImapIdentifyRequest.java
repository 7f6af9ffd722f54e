package com.aspose.email;

/**
 * The IMAP ID command (RFC 2971): sends the client's identification and reads the server's.
 */
class ImapIdentifyRequest extends AsyncTaskBase
{
    /**
     * @param context        The operation the command runs in.
     * @param clientInfo     The client's identification; null sends NIL.
     */
    public ImapIdentifyRequest(AsyncOperationContext context, ImapIdentificationInfo clientInfo)
    {
        // A null identification or one with no values is sent as NIL, never as an empty list "()".
        super("ID", context, clientInfo == null || clientInfo.getValues().size() == 0 ? "NIL" : "(" + clientInfo + ")");
    }

    /**
     * Reads the server's identification from the untagged ID response.
     */
    @Override
    public void verify()
    {
        super.verify();
        ImapIdentificationInfo serverInfo = null;
        for (ImapResponseLine line : getResponses())
        {
            if (line.getIndex() != 1)
            {
                continue;
            }
            StringTokenizer tokens = line.tokenize();
            // "*" and "ID"
            tokens.hasNext();
            tokens.hasNext();
            if (!tokens.hasNext() || tokens.matchesKeyword())
            {
                continue;
            }
            StringTokenizer pairs = new StringTokenizer(tokens.nextToken());
            serverInfo = new ImapIdentificationInfo();
            while (pairs.hasNext())
            {
                String key = pairs.nextToken();
                // A key with no value after it ends the loop, and that key is not stored.
                if (!pairs.hasNext())
                {
                    break;
                }
                // A keyword value is stored as null under its key.
                serverInfo.getValues().set_Item(key, pairs.matchesKeyword() ? null : pairs.nextToken());
            }
        }
        // When several lines carry a list, the last one wins. The result is null when none does.
        setResult(serverInfo);
    }
}
