/*
 * Entry point for the quota-root query. start runs an ImapQuotaRootListRequest inside this context
 * and makes its ImapQuotaRoot array the operation result. The constructors differ only in taking a
 * connection or a client.
 */
package com.aspose.email;

class ImapQuotaRootRequest extends AsyncOperationContext {
    public ImapQuotaRootRequest(IConnection connection, String quotaRoot) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        this.quotaRoot = quotaRoot;
    }
    
    public ImapQuotaRootRequest(EmailClient emailClient, String quotaRoot) {
        super(ResourceStringDecoder.decode(new byte[]{}), emailClient);
        this.quotaRoot = quotaRoot;
    }
    
    private final String quotaRoot;
    
    @Override
    void start() {
        ImapQuotaRootListRequest request = new ImapQuotaRootListRequest(this, quotaRoot);
        request.execute();
        setResult(request.getQuotaRoots());
    }
}
