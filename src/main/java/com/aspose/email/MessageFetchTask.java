/*
 * Records the target of one IMAP fetch and picks how to run it when started. Each constructor
 * family stores a mode with its data: 0 for an integer id or index, 1 for one string, 2 for a
 * string pair, 3 for a sequence of strings, each attachable to a connection, a client or a parent
 * context. start needs a selected folder, then sends modes 1 to 3 through ImapSelectCommand2 when
 * getUidPlusSupported() is true, and uses fetchAll otherwise.
 */
package com.aspose.email;

/** 
 * Represents an IMAP operation.
*/
class MessageFetchTask extends AsyncOperationContext
{
    // Initializes a new instance of the MessageFetchTask class.
    public MessageFetchTask(AsyncOperationContext context) {
        // Delegates to the integer constructor with 0, giving mode 0 and a limit of 0.
        this(context, 0);
    }

    // Initializes a new instance of the MessageFetchTask class.
    public MessageFetchTask(IConnection connection, int messageId) {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);
        this.mode = 0;
        this.limit = messageId;
    }

    // Initializes a new instance of the MessageFetchTask class.
    public MessageFetchTask(EmailClient client, int messageId) {
        super(ResourceStringDecoder.decode(new byte[] {}), client);
        this.mode = 0;
        this.limit = messageId;
    }

    /**
     * Mode 0: only limit is set; the string fields stay null.
     */
    public MessageFetchTask(AsyncOperationContext context, int uidOrIndex) {
        super(ResourceStringDecoder.decode(new byte[] {}), context);
        this.mode = 0;
        this.limit = uidOrIndex;
    }

    // Initializes a new instance of the MessageFetchTask class.
    public MessageFetchTask(IConnection connection, String messageId) {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);
        this.mode = 1;
        this.value = messageId;
    }

    // Initializes a new instance of the MessageFetchTask class.
    public MessageFetchTask(EmailClient client, String messageId) {
        super(ResourceStringDecoder.decode(new byte[] {}), client);
        this.mode = 1;
        this.value = messageId;
    }

    /**
     * Mode 1: value is the single string later handed to ImapSelectCommand2; limit stays 0.
     */
    public MessageFetchTask(AsyncOperationContext context, String value) {
        super(ResourceStringDecoder.decode(new byte[] {}), context);
        this.mode = 1;
        this.value = value;
    }

    // Initializes a new instance of the MessageFetchTask class.
    public MessageFetchTask(IConnection connection, String uniqueId, String folderName) {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);
        this.mode = 2;
        this.firstValue = uniqueId;
        this.secondValue = folderName;
    }

    // Initializes a new instance of the MessageFetchTask class.
    public MessageFetchTask(EmailClient client, String uniqueId, String folderName) {
        super(ResourceStringDecoder.decode(new byte[] {}), client);
        this.mode = 2;
        this.firstValue = uniqueId;
        this.secondValue = folderName;
    }

    /**
     * Mode 2: both strings are kept and passed to ImapSelectCommand2 as a pair.
     */
    public MessageFetchTask(AsyncOperationContext context, String firstValue, String secondValue) {
        super(ResourceStringDecoder.decode(new byte[] {}), context);
        this.mode = 2;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    // Initializes a new instance of the MessageFetchTask class.
    public MessageFetchTask(IConnection connection, Iterable<String> uniqueIds) {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);
        this.mode = 3;
        this.values = uniqueIds;
    }

    // Initializes a new instance of the MessageFetchTask class.
    public MessageFetchTask(EmailClient client, Iterable<String> uniqueIds) {
        super(ResourceStringDecoder.decode(new byte[] {}), client);
        this.mode = 3;
        this.values = uniqueIds;
    }

    /**
     * Mode 3: the sequence is stored by reference, so changes the caller makes before the task
     * runs are seen by it.
     */
    public MessageFetchTask(AsyncOperationContext context, Iterable<String> values) {
        super(ResourceStringDecoder.decode(new byte[] {}), context);
        this.mode = 3;
        this.values = values;
    }

    @Override
    void start() {
        ImapClientContext context = (ImapClientContext)getConnection();
        // Every mode needs a selected folder; without one the task throws before sending any
        // command.
        if (context.getSelectedFolder() == null) {
            throw new AsposeInvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
        }

        switch (mode) {
            case 1: 
                // getUidPlusSupported returns a boxed Boolean; null counts as unsupported and
                // leads to fetchAll.
                if (context.getConfig().getUidPlusSupported() != null && context.getConfig().getUidPlusSupported()) {
                    ImapSelectCommand2 command = new ImapSelectCommand2(this, value);
                    command.run();
                }
                else {
                    // In modes 1 to 3 limit is never assigned, so fetchAll passes 0 to
                    // DelayedAsyncTask.
                    fetchAll();
                }
                break; 

            case 2: 
                if (context.getConfig().getUidPlusSupported() != null && context.getConfig().getUidPlusSupported()) {
                    ImapSelectCommand2 command = new ImapSelectCommand2(this, firstValue, secondValue);
                    command.run();
                }
                else {
                    fetchAll();
                }
                break; 

            case 3: 
                if (context.getConfig().getUidPlusSupported() != null && context.getConfig().getUidPlusSupported()) {
                    ImapSelectCommand2 command = new ImapSelectCommand2(this, values);
                    command.run();
                }
                else {
                    fetchAll();
                }
                break; 
            default: 
                fetchAll();
                break; 
        }
    }

    /**
     * Hands limit to DelayedAsyncTask and runs it; a mode-0 task built with 7 passes 7.
     */
    public final void fetchAll() {
        DelayedAsyncTask command = new DelayedAsyncTask(this, limit);
        command.run();
    }

    /**
     * Chooses the branch in start and is fixed at construction.
     */
    private final int mode;
    private String value;
    private String firstValue;
    private String secondValue;
    private Iterable<String> values;
    private int limit;
}
