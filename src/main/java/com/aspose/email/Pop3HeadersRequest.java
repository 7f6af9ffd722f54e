/*
 * Fetches the headers of one POP3 message, identified either by message number or by unique id.
 * When a non-blank id was given, start first runs Pop3UidLookupRequest to map it to a message
 * number. It then sends a TOP command built from that number and the line count and returns the
 * parsed message's headers as the result.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;

class Pop3HeadersRequest extends AsyncOperationContext {
    public Pop3HeadersRequest(IConnection connection, String uidl, int count) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        
        uniqueId = uidl;
        this.count = count;
    }
    
    public Pop3HeadersRequest(EmailClient emailClient, String uidl, int count) {
        super(ResourceStringDecoder.decode(new byte[]{}), emailClient);
        
        uniqueId = uidl;
        this.count = count;
    }
    
    public Pop3HeadersRequest(IConnection connection, int messageNumber, int count) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        
        this.messageNumber = messageNumber;
        this.count = count;
    }
    
    public Pop3HeadersRequest(EmailClient emailClient, int messageNumber, int count) {
        super(ResourceStringDecoder.decode(new byte[]{}), emailClient);
        
        this.messageNumber = messageNumber;
        this.count = count;
    }
    
    private String uniqueId;
    private int messageNumber;
    private final int count;
    
    @Override
    void start() {
        // A null or whitespace-only id counts as absent, so the stored number is used as is; with
        // the id constructors that number stays at its default of 0.
        if (!"".equals(StringHelper.trim(uniqueId != null ? uniqueId : ""))) {
            Pop3UidLookupRequest lookupReq = new Pop3UidLookupRequest(this, uniqueId);
            lookupReq.execute();
            messageNumber = TypeHelper.unbox(lookupReq.getResult(), int.class).intValue();
        }
        Pop3TopCommand command = new Pop3TopCommand(this, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { Integer.valueOf(messageNumber), Integer.valueOf(count) }));
        command.execute();
        setResult(command.getMessage().getHeaders());
    }
}
