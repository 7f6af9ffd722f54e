/*
 * IMAP task with no command whose send completes at once without transmitting.
 */
package com.aspose.email;

class ImapFlagTask extends AsyncTaskBase {
    public ImapFlagTask(AsyncOperationContext task) {
        super(null, task);
    }

    @Override
    public void send() {
        complete();
    }
}
