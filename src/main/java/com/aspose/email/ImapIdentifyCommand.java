/*
 * Sends the stored identification info as an asynchronous operation, bound either to a connection
 * or to an email client. start builds an ImapIdentifyRequest from that info, executes it, and
 * stores the request's result as this operation's result.
 */
package com.aspose.email;

class ImapIdentifyCommand extends AsyncOperationContext {
    private final ImapIdentificationInfo identificationInfo;

    public ImapIdentifyCommand(IConnection connection, ImapIdentificationInfo clientInfo) {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);
        identificationInfo = clientInfo;
    }

    public ImapIdentifyCommand(EmailClient client, ImapIdentificationInfo clientInfo) {
        super(ResourceStringDecoder.decode(new byte[] {}), client);
        identificationInfo = clientInfo;
    }

    @Override
    void start() {
        final ImapIdentifyRequest identifyRequest = new ImapIdentifyRequest(this, this.identificationInfo);
        // execute runs before getResult is read, so the stored result is the one the request holds
        // after it executes.
        identifyRequest.execute();

        setResult(identifyRequest.getResult());
    }
}
