package com.aspose.email;

class ImapSessionTask extends AsyncOperationContext {
    public ImapSessionTask(ConnectionBase connection) {
        super(ResourceStringDecoder.decode(new byte[]{ }), connection.getSession().getConnection());
        attachConnection(connection);
    }

    public ImapSessionTask(IConnection connection) {
        super(ResourceStringDecoder.decode(new byte[]{ }), connection);
    }

    public ImapSessionTask(EmailClient cancelable) {
        super(ResourceStringDecoder.decode(new byte[]{ }), cancelable);
    }

    @Override
    void start() {
        new ImapNoopTask(this).execute();
    }
}
