/*
 * IMAP task that gives AsyncTaskBase a fixed decoded command and its context.
 */
package com.aspose.email;

class ImapCommandTask extends AsyncTaskBase {
    public ImapCommandTask(AsyncOperationContext task) {
        super(ResourceStringDecoder.decode(new byte[]{ }), task);
    }
}
