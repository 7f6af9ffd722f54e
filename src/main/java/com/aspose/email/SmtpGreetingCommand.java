package com.aspose.email;

class SmtpGreetingCommand extends SmtpCommand {
    public SmtpGreetingCommand(AsyncOperationContext ctx) {
        super(ResourceStringDecoder.decode(new byte[]{}), ctx);
    }
    @Override
    public void checkGreeting() {
        super.checkGreeting();
        switch (getStatusCode()) {
        case 220:
            break;

        default: {
            if ((getStatusCode() < 400))
                throw new SmtpException("The server committed a protocol violation.", getResponse());
            throw new SmtpException(getStatusCode(), getResponse(), true);
        }
        }
    }
}
