/*
 * Entry point for reading one quota root's quotas. start runs an ImapQuotaListRequest within this
 * context and makes its ImapQuota array the operation result. The constructors differ only in
 * taking a connection or a client.
 */
package com.aspose.email;

class ImapQuotaRequest extends AsyncOperationContext {
    public ImapQuotaRequest(IConnection connection, String quotaRoot) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        this.quotaRoot = quotaRoot;
    }
    
    public ImapQuotaRequest(EmailClient emailClient, String quotaRoot) {
        super(ResourceStringDecoder.decode(new byte[]{}), emailClient);
        this.quotaRoot = quotaRoot;
    }
    
    private final String quotaRoot;
    
    @Override
    void start() {
        ImapQuotaListRequest request = new ImapQuotaListRequest(this, quotaRoot);
        request.execute();
        setResult(request.getQuotas());
    }
}
