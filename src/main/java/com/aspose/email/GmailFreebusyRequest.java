/*
 * Sends a free/busy query and reads back the answer. It is the only request in this group that
 * supplies a body: serializeBody turns the stored query into text with FreebusyQueryWriter and
 * encodes it as UTF-8. parseBody lets FreebusyParser fill a one-element array, and getResponse
 * returns the parsed response, or null until one is read.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.io.StreamReader;

class GmailFreebusyRequest extends GmailResponseParser {
    
    public GmailFreebusyRequest(IBaseGmailClient client, FreebusyQuery query) {
        super(client);
        super.requestPath = ResourceStringDecoder.decode(new byte[]{});
        super.requestMethod = ResourceStringDecoder.decode(new byte[]{});
        this.query = query;
    }
    
    private final FreebusyQuery query;
    private FreebusyResponse response;
    
    @Override
    protected byte[] serializeBody() {
        FreebusyQueryWriter fqw = new FreebusyQueryWriter();
        String text = fqw.serialize(query);
        return CodePage.getUtf8().getBytes(text);
    }
    
    @Override
    protected void parseBody(StreamReader reader, StringAccumulator text) {
        FreebusyResponse[] resp = { response };
        new FreebusyParser().readResponse(reader, resp);
        response = resp[0];
    }
    
    public final FreebusyResponse getResponse() {
        return response;
    }
}
