/*
 * Asynchronous operation context, built from either a connection or a client, whose start runs a
 * new SmtpSession on itself at once.
 */
package com.aspose.email;

class ConnectCommand extends AsyncOperationContext {
    public ConnectCommand(IConnection connection) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);
    }
    public ConnectCommand(CredentialsByHostClient client) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
    }
    @Override
    void start() {new SmtpSession(this).execute();}
}
