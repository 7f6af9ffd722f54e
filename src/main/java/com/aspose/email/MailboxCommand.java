/*
 * Binds a resource-named task to a context, with no behavior beyond AsyncTaskBase.
 */
package com.aspose.email;

class MailboxCommand extends AsyncTaskBase {
    public MailboxCommand(AsyncOperationContext context) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
    }
}
