/*
 * Async operation holding one string; its three constructors attach it to a connection, an email
 * client or a parent operation under a decoded resource name. start runs an EncodedSearchRequest
 * built from this operation and the value.
 */
package com.aspose.email;

class TaskOperation extends AsyncOperationContext {
    public TaskOperation(IConnection connection, String value) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
        this.value = value;
    }


    public TaskOperation(EmailClient client, String value) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        this.value = value;
    }

    public TaskOperation(AsyncOperationContext parent, String value) {
        super(ResourceStringDecoder.decode(new byte[]{}), parent);
        this.value = value;
    }

    private final String value;

    @Override
    void start() {
        EncodedSearchRequest request = new EncodedSearchRequest(this, value);
        request.run();
    }
}
