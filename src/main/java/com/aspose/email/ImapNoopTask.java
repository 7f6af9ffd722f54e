/*
 * IMAP task that gives AsyncTaskBase a decoded command; ImapSessionTask runs it.
 */
package com.aspose.email;

class ImapNoopTask extends AsyncTaskBase {
    public ImapNoopTask(AsyncOperationContext task) {
        super(ResourceStringDecoder.decode(new byte[]{ }), task);
    }
}
