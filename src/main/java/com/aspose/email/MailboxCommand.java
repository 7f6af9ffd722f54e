package com.aspose.email;

class MailboxCommand extends AsyncTaskBase {
    public MailboxCommand(AsyncOperationContext context) {
        super(EncodedStrings.decode(new byte[]{}), context);
    }
}
