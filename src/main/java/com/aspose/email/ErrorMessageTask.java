/*
 * Runs an ErrorMessageText command synchronously when the async operation starts and stores that
 * command's result as the operation's result. The two constructors differ only in whether the
 * operation is tied to a connection or to a client.
 */
package com.aspose.email;

class ErrorMessageTask extends AsyncOperationContext {
    private final String server;
    private final String argument;
    private final int code;

    public ErrorMessageTask(IConnection connection, String server, String argument, int code) {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);
        this.server = server;
        this.argument = argument;
        this.code = code;
    }

    public ErrorMessageTask(EmailClient client, String server, String argument, int code) {
        super(ResourceStringDecoder.decode(new byte[] {}), client);
        this.server = server;
        this.argument = argument;
        this.code = code;
    }

    @Override
    void start() {
        ErrorMessageText command = new ErrorMessageText(this, server, argument, code);
        command.execute();
        setResult(command.getResult());
    }
}
