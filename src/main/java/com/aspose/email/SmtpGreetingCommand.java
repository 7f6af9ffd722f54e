/*
 * Checks the server's greeting after the base verify: code 220 passes, any other code below 400
 * throws a protocol-violation SmtpException, and codes of 400 or more throw SmtpException carrying
 * that code.
 */
package com.aspose.email;

class SmtpGreetingCommand extends SmtpCommand {
    public SmtpGreetingCommand(AsyncOperationContext ctx) {
        super(ResourceStringDecoder.decode(new byte[]{}), ctx);
    }
    @Override
    public void verify() {
        super.verify();
        switch (getResponseCode()) {
        case 220:
            break;

        default: {
            if ((getResponseCode() < 400))
                throw new SmtpException("The server committed a protocol violation.", getResponseText());
            throw new SmtpException(getResponseCode(), getResponseText(), true);
        }
        }
    }
}
