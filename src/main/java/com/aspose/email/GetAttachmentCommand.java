/*
 * Runs a FetchAttachmentCommand for the given tag number and content id and publishes its
 * attachment as the operation result.
 */
package com.aspose.email;

class GetAttachmentCommand extends AsyncOperationContext {
    private final int tagNumber;
    private final String contentId;

    /**
     * contentId is not checked here; FetchAttachmentCommand rejects a null or empty one when
     * start() runs.
     */
    public GetAttachmentCommand(IConnection connection, int tagNumber, String contentId) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        this.tagNumber = tagNumber;
        this.contentId = contentId;
    }

    public GetAttachmentCommand(EmailClient client, int tagNumber, String contentId) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        this.tagNumber = tagNumber;
        this.contentId = contentId;
    }

    @Override
    void start() {
        FetchAttachmentCommand fetch = new FetchAttachmentCommand(this, tagNumber, contentId);
        fetch.run();
        setResult(fetch.parseBody());
    }
}
