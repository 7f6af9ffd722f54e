/*
 * Wraps a folder select as an async operation: each constructor ties it to a connection, client or
 * parent context, and start runs the select.
 */
package com.aspose.email;

class NamedOperation extends AsyncOperationContext
{
    private final String name;

    public NamedOperation(IConnection connection, String name) { super(ResourceStringDecoder.decode(new byte[]{}), connection); this.name = name; }

    public NamedOperation(EmailClient client, String name) { super(ResourceStringDecoder.decode(new byte[]{}), client); this.name = name; }

    public NamedOperation(AsyncOperationContext superContext, String name) { super(ResourceStringDecoder.decode(new byte[]{}), superContext); this.name = name; }

    @Override
    void start()
    {
        // The command must run before its folder info is read, since that info becomes this
        // operation's result.
        ImapSelectCommand command = new ImapSelectCommand(this, this.name);
        command.run();
        this.setResult(command.getFolderInfo());
    }
}
