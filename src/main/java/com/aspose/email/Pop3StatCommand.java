/*
 * Parses the reply to a mailbox status command into a message count and a total size, and throws
 * Pop3Exception when the reply status is not 1.
 */
package com.aspose.email;

import com.aspose.email.internal.common.NumberParser;
import com.aspose.email.internal.lang.StringHelper;

class Pop3StatCommand extends Pop3Command {
    private long messageCount;
    private long mailboxSize;
    public Pop3StatCommand(AsyncOperationContext ctx) {
        super(ResourceStringDecoder.decode(new byte[]{}), ctx);
    }
    public final long getMessageCount() {
        return this.messageCount;
    }
    public final long getMailboxSize() {
        return this.mailboxSize;
    }
    @Override
    public void verify() {
        // Both values are reset to 0, so a reply without two tokens leaves them at zero.
        this.mailboxSize = (this.messageCount = 0L);
        // With no responses an empty Pop3Response is used instead, and its status decides between
        // parsing and throwing.
        response = (((getResponses() != null) && (getResponses().length > 0))) ? getResponses()[0] : new Pop3Response();
        if ((getResponse().getStatus() == 1)) {
            StringTokenizer body = new StringTokenizer(getResponse().getText());
            body.hasNext();
            String[] temp = new String[2];
            // Two tokens are read, the first as the count and the second as the size, so "2 320"
            // gives 2 and 320.
            if ((2 == body.nextTokens(temp.length, temp))) {
                long[] mailboxSizeOut = new long[]{ this.mailboxSize };
                NumberParser.tryParseLong(temp[1], mailboxSizeOut);
                this.mailboxSize = mailboxSizeOut[0];
                long[] messageCountOut = new long[]{ this.messageCount };
                NumberParser.tryParseLong(temp[0], messageCountOut);
                this.messageCount = messageCountOut[0];
            }
        } else
            throw new Pop3Exception(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ getCommandName(), getResponse().getText() }));
    }
}
