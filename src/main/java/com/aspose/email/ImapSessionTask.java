/*
 * Async operation context that, when started, runs ImapNoopTask instances against itself. The
 * ConnectionBase constructor takes the session's connection and attaches the given connection.
 */
package com.aspose.email;

class ImapSessionTask extends AsyncOperationContext {
    private int count = 1;

    public ImapSessionTask(ConnectionBase connection) {
        super(ResourceStringDecoder.decode(new byte[]{ }), connection.getSession().getConnection());
        attach(connection);
    }

    public ImapSessionTask(IConnection connection) {
        super(ResourceStringDecoder.decode(new byte[]{ }), connection);
    }

    public ImapSessionTask(EmailClient cancelable) {
        super(ResourceStringDecoder.decode(new byte[]{ }), cancelable);
    }

    /**
     * Sets how many NOOP commands the task sends.
     */
    final void setCount(int value) {
        count = value;
    }

    @Override
    void start() {
        // Math.max keeps at least one task, so a count of 0 or -3 still sends one.
        for (int i = 0; i < Math.max(1, count); i++) {
            new ImapNoopTask(this).execute();
        }
    }
}
