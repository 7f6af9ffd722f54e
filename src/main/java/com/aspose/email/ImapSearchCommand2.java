/*
 * Sends an IMAP search as a sequence of request parts and collects the numbers in the server's
 * search replies. Parts are queued in a stack so send takes them in their given order, one per
 * call. The first ordinary part carries the tag, command name, optional options and charset, while
 * literal parts carry only their content. The command is marked completed when the last part is
 * sent, and verify parses the replies into searchResults.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.ItemStack;
import com.aspose.email.internal.common.NumberParser;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.generic.List;

class ImapSearchCommand2 extends AsyncTaskBase {

    /**
     * Parts still to be sent; send removes one per call.
     */
    private final ItemStack<ImapSearchCommandPart> responses = new ItemStack<ImapSearchCommandPart>();
    private final List<Long> searchResults = new List<Long>();
    /**
     * Set after the first non-literal part so the header is never written twice.
     */
    private volatile boolean headerWritten;

    public ImapSearchCommand2(AsyncOperationContext context, ImapSearchCommandPart[] requests) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        // pushed in reverse so that the first request is taken first
        for (int i = requests.length - 1; i >= 0; --i) {
            ImapSearchCommandPart request = requests[i];
            responses.add(request);
        }
    }

    @Override
    public void waitForResponse() {
        completionEvent.waitOne();
        // With more than one part left, the event is reset so the next waitOne blocks again.
        if (responses.size() > 1)
            completionEvent.reset();
        // When the next part is a literal, the first response line must have index 0; any other
        // index throws ImapException with that line's text.
        if (IntegerFormatter.isInstanceOf(responses.peek(), ImapLiteralCommandPart.class)) {
            ImapResponseLine response = getResponses()[0];

            if (response.getIndex() != 0)
                throw new ImapException(response.getCachedText());
        }
    }

    @Override
    public void send() {
        ImapSearchCommandPart request = responses.remove();
        BufferWriter writer = new BufferWriter();

        ImapLiteralCommandPart continuation = IntegerFormatter.cast(request, ImapLiteralCommandPart.class);
        if (continuation != null) {
            writer.write(continuation.getContent());
            writer.write(CRLF);
        }
        else {
            if (!headerWritten) {
                writer.write(getMailboxName());
                writer.write(' ');
                writer.write(getCommandName());
                writer.write(' ');
                // Options are written only when literal-plus support is known and true; a null
                // setting counts as unsupported.
                if (((ImapClientContext) getConnection()).getConfig().getLiteralPlusSupported() != null && ((ImapClientContext) getConnection()).getConfig().getLiteralPlusSupported()) {
                    if (!StringHelper.isNullOrEmpty(request.getOptions()))
                        writer.writeFormat(ResourceStringDecoder.decode(new byte[]{}), request.getOptions());
                }

                if (request.getEncoding() != null) {
                    writer.write(ResourceStringDecoder.decode(new byte[]{}));
                    writer.write(StringHelper.quote(CodePages.getEncodingName(request.getEncoding())));
                    writer.write(' ');
                }

                headerWritten = true;
            }

            writer.write(request.getBuilder().toString());
            writer.write(CRLF);
        }

        getConnection().send(writer.toByteArray());
        if (responses.size() == 0)
            setCompleted(true);
    }


    public final List<Long> getSearchResults() {
        return searchResults;
    }

    @Override
    public void verify() {
        super.verify();
        for (ImapResponseLine response : getResponses()) {
            switch (response.getIndex()) {
                case 1:
                    StringTokenizer tokens = response.tokenize();
                    // skip the first two tokens
                    tokens.hasNext();
                    tokens.hasNext();

                    while (tokens.hasNext()) {
                        long[] parsed = { 0 };
                        // Tokens that do not parse as unsigned integers are skipped; for remaining
                        // tokens 4, x, 9 the results gain 4 and 9.
                        boolean success = NumberParser.tryParseUInt(tokens.nextToken(), parsed);
                        long i = parsed[0];
                        if (success)
                            searchResults.addItem(i);
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
