package com.aspose.email;

import com.aspose.email.internal.collections.ItemStack;
import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.generic.List;

class ImapSearchCommand2 extends AsyncTaskBase {

    private final ItemStack<SearchRequest> responses = new ItemStack<SearchRequest>();
    private final List<Long> searchResults = new List<Long>();
    private volatile boolean headerWritten;

    public ImapSearchCommand2(AsyncOperationContext context, SearchRequest[] requests) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        // pushed in reverse so that the first request is taken first
        for (int i = requests.length - 1; i >= 0; --i) {
            SearchRequest request = requests[i];
            responses.add(request);
        }
    }

    @Override
    public void awaitResponse() {
        waitHandle.waitOne();
        if (responses.size() > 1)
            waitHandle.reset();
        if (IntegerFormatter.isInstanceOf(responses.peek(), ContinuationRequest.class)) {
            ImapResponseLine response = getResponses()[0];

            if (response.getIndex() != 0)
                throw new ImapException(response.getCachedText());
        }
    }

    @Override
    public void send() {
        SearchRequest request = responses.remove();
        BufferWriter writer = new BufferWriter();

        ContinuationRequest continuation = IntegerFormatter.cast(request, ContinuationRequest.class);
        if (continuation != null) {
            writer.write(continuation.getContent());
            writer.write(completionLock);
        }
        else {
            if (!headerWritten) {
                writer.write(getMailboxName());
                writer.write(' ');
                writer.write(getCommandTag());
                writer.write(' ');
                if (getClient().getConfig().isLiteralSupported() != null && getClient().getConfig().isLiteralSupported()) {
                    if (!StringHelper.isNullOrEmpty(request.getOptions()))
                        writer.writeFormat(ResourceStringDecoder.decode(new byte[]{}), request.getOptions());
                }

                if (request.getCharset() != null) {
                    writer.write(ResourceStringDecoder.decode(new byte[]{}));
                    writer.write(StringHelper.quote(EncodingLookup.getEncodingName(request.getCharset())));
                    writer.write(' ');
                }

                headerWritten = true;
            }

            writer.write(request.getCriteria().toString());
            writer.write(completionLock);
        }

        getConnection().write3(writer.toByteArray());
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
                    ResponseTokenizer tokens = response.tokenize();
                    // skip the first two tokens
                    tokens.hasNext();
                    tokens.hasNext();

                    while (tokens.hasNext()) {
                        int[] parsed = { 0 };
                        boolean success = IntegerParser.tryParse(tokens.nextToken(), parsed);
                        int i = parsed[0];
                        if (success)
                            searchResults.addItem((long) i);
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
