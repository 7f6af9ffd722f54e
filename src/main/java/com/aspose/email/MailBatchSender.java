/*
 * Sends mail over an SMTP client context as an asynchronous operation. start picks one of three
 * paths: several messages are fanned out over a pool of session connections (sendAsync), messages
 * are handled one by one (sendEach), or one message or raw stream goes to a fixed recipient list
 * (sendToRecipients). sendEach either writes each message to a directory or derives the envelope
 * and calls sendToRecipients. Each pool worker is itself a MailBatchSender holding one message in
 * mode 1, so it takes the sendEach path. Both batch paths pass AsposeException through and wrap
 * other runtime errors in SmtpException.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class MailBatchSender extends AsyncOperationContext
{

    /**
     * Copied batch of messages; null only for the single-message constructors, which is how start
     * tells the batch paths from the direct send.
     */
    private List<MailMessage> messages;

    /**
     * Passed to setPreserveTnef on each cloned message in sendEach and forwarded unchanged to pool
     * workers.
     */
    private boolean sequential;

    /**
     * In sendEach, 1 writes to outputDirectory, 2 writes to a directory taken from a system
     * property, and any other value sends over SMTP.
     */
    private int deliveryMode = 0;

    private String outputDirectory;

    /**
     * Optional callback, queued on the thread pool after each message sent over SMTP; it is not
     * called for messages written to a directory.
     */
    private com.aspose.email.system.EventHandler<MailMessageEventArgs> messageSentHandler;

    /**
     * fromAddress, recipients and message or messageStream are used only by the direct path; each
     * single-message constructor sets one of message or messageStream and leaves the other null.
     */
    private MailAddress fromAddress;

    private MailAddressCollection recipients;

    private MailMessage message;

    private Stream messageStream;

    /**
     * Stream variant: message stays null, so sendToRecipients sends the stream as the data and
     * raises no sent event.
     */
    public MailBatchSender(IConnection connection, MailAddress from, MailAddressCollection recipients,
            Stream messageStream)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);

        this.fromAddress = from;
        this.recipients = recipients;
        this.messageStream = messageStream;
    }

    public MailBatchSender(EmailClient client, MailAddress from, MailAddressCollection recipients,
            Stream messageStream)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), client);

        this.fromAddress = from;
        this.recipients = recipients;
        this.messageStream = messageStream;
    }

    /**
     * Message variant: the message is serialized at send time, and the sent event carries it.
     */
    public MailBatchSender(IConnection connection, MailAddress from, MailAddressCollection recipients,
            MailMessage message)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);

        this.fromAddress = from;
        this.recipients = recipients;
        this.message = message;
    }

    public MailBatchSender(EmailClient client, MailAddress from, MailAddressCollection recipients,
            MailMessage message)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), client);

        this.fromAddress = from;
        this.recipients = recipients;
        this.message = message;
    }

    /**
     * Snapshots the caller's iterable into a list so the batch size is fixed when start runs; null
     * entries are kept here and skipped in sendEach.
     */
    private List<MailMessage> copyMessages(Iterable<MailMessage> messages)
    {
        List<MailMessage> list = new List<MailMessage>();

        for (MailMessage message : messages)
            list.add(message);

        return list;
    }

    /**
     * Rejecting a null batch keeps messages non-null, so start always takes a batch path for
     * instances built this way.
     */
    public MailBatchSender(IConnection connection, Iterable<MailMessage> messages, boolean sequential,
            com.aspose.email.system.EventHandler<MailMessageEventArgs> messageSentHandler, int deliveryMode,
            String outputDirectory)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), connection);

        if (messages == null)
        {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                    ResourceStringDecoder.decode(new byte[] {}));
        }

        this.messages = copyMessages(messages);
        this.sequential = sequential;
        this.messageSentHandler = messageSentHandler;
        this.deliveryMode = deliveryMode;
        this.outputDirectory = outputDirectory;
    }

    public MailBatchSender(EmailClient client, Iterable<MailMessage> messages, boolean sequential,
            com.aspose.email.system.EventHandler<MailMessageEventArgs> messageSentHandler, int deliveryMode,
            String outputDirectory)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), client);

        if (messages == null)
        {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                    ResourceStringDecoder.decode(new byte[] {}));
        }

        this.messages = copyMessages(messages);
        this.sequential = sequential;
        this.messageSentHandler = messageSentHandler;
        this.deliveryMode = deliveryMode;
        this.outputDirectory = outputDirectory;
    }

    @Override
    void start()
    {
        // Assumes the client context is an SmtpConnection; any other context fails this cast.
        SmtpConnection sc = (SmtpConnection) getClientContext();

        if (messages != null)
        {
            // An empty batch finishes with nothing sent and no event raised.
            if (messages.size() == 0)
                return;

            // Only a mode-0 batch of more than one message is fanned out. For example, three
            // messages in mode 0 go to sendAsync, while one message, or any number in mode 1, goes
            // through sendEach.
            if (messages.size() > 1 && getMode() == 0)
            {
                sendAsync(sc, messages, messageSentHandler);
            }
            else
            {
                sendEach(sc, messages, messageSentHandler);
            }
        }
        else
        {
            sendToRecipients(sc, fromAddress, recipients, message, messageStream, messageSentHandler);
        }
    }

    private void sendAsync(final SmtpConnection sc, List<MailMessage> messages, final com.aspose.email.system.EventHandler<MailMessageEventArgs> messageSentHandler)
    {
        int poolSize;

        // The pool size is the smaller of the message count and the session's connection limit: 3
        // messages with a limit of 10 give 3 connections, and 50 messages give 10.
        if (messages.size() < sc.getSession().getMaxConnections())
        {
            poolSize = messages.size();
        }
        else
        {
            poolSize = sc.getSession().getMaxConnections();
        }

        final com.aspose.email.system.collections.generic.Dictionary<Integer, SmtpConnection> connectionPool = new com.aspose.email.system.collections.generic.Dictionary<Integer, SmtpConnection>();
        final List<Integer> idleIds = new List<Integer>();
        final List<MailBatchSender> senders = new List<MailBatchSender>();
        final com.aspose.email.system.threading.ManualResetEvent completed = new com.aspose.email.system.threading.ManualResetEvent(false);
        try
        {
            // Every new connection starts out idle; its id is the key used both in the pool and in
            // the idle list.
            for (int i = 0; i < poolSize; i++)
            {
                SmtpConnection connection =
                        IntegerFormatter.cast(sc.getSession().createConnection(false, null), SmtpConnection.class);
                connectionPool.addItem(connection.getConnectionId(), connection);
                idleIds.addItem(connection.getConnectionId());
            }

            for (final MailMessage message : messages)
            {
                // 0 means no idle connection has been taken yet
                int itemId = 0;
                // Takes the first idle id under the lock. If none is free, the event is reset
                // while still holding the lock, so a release that lands before the wait below has
                // already set it again and is not missed.
                while (itemId == 0)
                {
                    synchronized (idleIds)
                    {
                        if (idleIds.size() > 0)
                        {
                            itemId = idleIds.get_Item(0);
                            idleIds.removeAt(0);
                        }
                        else
                            completed.reset();
                    }

                    if (itemId == 0)
                    {
                        // If no connection comes back within the timeout, the whole batch stops
                        // with a TimeoutException.
                        if (!completed.waitOne(getTimeout()))
                        {
                            throw new TimeoutException(
                                    "The operation '{0}' terminated. Timeout '{1}' has been reached.",
                                    getCommandName(), getTimeout());
                        }
                    }
                }

                final SmtpConnection connection = connectionPool.get_Item(itemId);

                // Each message gets its own worker on the borrowed connection; mode 1 stops the
                // worker from fanning out again.
                final MailBatchSender batchSender = new MailBatchSender(connection.getConnection(),
                        Array.toGenericList(new MailMessage[] { message }),
                        sequential,
                        messageSentHandler,
                        deliveryMode,
                        outputDirectory);

                batchSender.setMode(1);
                senders.addItem(batchSender);

                // The connection id travels as the async state, so the callback can return that
                // connection to the idle list and wake the dispatch loop.
                batchSender.beginExecute(new AsyncCallback()
                {
                    @Override
                    public void invoke(IAsyncResult ar)
                    {
                        final int id = IntegerFormatter
                                .unbox(ar.getAsyncState(), int.class);
                        synchronized (idleIds)
                        {
                            idleIds.addItem(id);

                            completed.set();
                        }
                    }
                }, itemId);
            }

            // Waits until every pool id is idle again, meaning all workers have finished.
            // endExecute is then called on each worker so its errors reach the caller. Each wait
            // that passes the timeout without a release ends in a TimeoutException.
            do
            {
                synchronized (idleIds)
                {
                    completed.reset();

                    if (idleIds.size() == connectionPool.size())
                    {
                        for (MailBatchSender sender : senders)
                            sender.endExecute();
                        return;
                    }
                }
            }
            while (completed.waitOne(getTimeout()));

            throw new TimeoutException(
                    "The operation '{0}' terminated. Timeout '{1}' has been reached.",
                    getCommandName(), getTimeout());
        }
        catch (RuntimeException e)
        {
            if (IntegerFormatter.isInstance(e, AsposeException.class))
                throw e;

            throw new SmtpException("Failure sending mail.", e);
        }
        finally
        {
            // Cleanup runs on a pool thread after success, failure or timeout: it closes the event
            // and releases every pool connection back to the session without delaying this
            // method's return.
            com.aspose.email.internal.threading.ThreadPool.queueUserWorkItem(new com.aspose.email.internal.threading.WaitCallback() {
                @Override
                public void invoke(Object value) {
                    completed.close();
                    for (SmtpConnection connection : connectionPool.getValues())
                    {
                        sc.getSession().releaseConnections(new int[] { connection.getConnectionId() });
                    }
                }
            });
        }
    }

    private void sendEach(SmtpConnection sc, List<MailMessage> messages, EventHandler<MailMessageEventArgs> messageSentHandler)
    {
        try
        {
            // Resolved on first use, then reused for the rest of the batch.
            String outputDirectory = null;

            for (MailMessage original : messages)
            {
                if (original != null)
                {
                    MemoryStream msgStream = null;

                    MailMessage message = null;
                    try
                    {
                        msgStream = new MemoryStream();

                        EmlSaveOptions emlOptions = SaveOptions.getDefaultEml();

                        if (original.isSigned())
                        {
                            emlOptions.setPreserveOriginalBoundaries(true);
                            emlOptions.setPreserveSignedContent(true);
                        }

                        emlOptions.setFileCompatibilityMode(2);
                        original.saveToStream(msgStream, emlOptions);

                        // A deep clone is what gets saved or sent, so clearing Bcc below does not
                        // change the caller's message. The original only has its draft flag
                        // cleared.
                        message = original.deepClone();
                        message.setPreserveTnef(sequential);

                        if (message.isSigned())
                        {
                            message.signed = true;
                        }
                    }
                    finally
                    {
                        if (msgStream != null)
                            msgStream.dispose();
                    }

                    switch (deliveryMode)
                    {
                        case 1:
                            // Uses the directory given at construction.
                            if (outputDirectory == null)
                                outputDirectory = this.outputDirectory;
                            saveToDirectory(message, outputDirectory);
                            break;

                        case 2:
                            // Uses the directory read from the system property.
                            if (outputDirectory == null)
                                outputDirectory = SystemProperties.getSystemProperty();
                            saveToDirectory(message, outputDirectory);
                            break;

                        default:
                            if (message.getFrom() == null)
                            {
                                throw new InvalidOperationException("A from address must be specified.");
                            }

                            // Envelope recipients come from To, Bcc and CC in that order.
                            MailAddressCollection recipients = new MailAddressCollection();
                            if (message.getTo() != null)
                            {
                                for (MailAddress recp : message.getTo())
                                    recipients.addMailAddress(recp);
                            }

                            if (message.getBcc() != null)
                            {
                                for (MailAddress recp : message.getBcc())
                                    recipients.addMailAddress(recp);

                                // Bcc is cleared on the clone after its addresses are collected
                                // and before it is written, so those recipients get the mail
                                // without being listed in the data.
                                message.getBcc().clear();
                            }

                            if (message.getCC() != null)
                            {
                                for (MailAddress recp : message.getCC())
                                    recipients.addMailAddress(recp);
                            }

                            // The reverse path falls back from the message's reverse path to the
                            // sender, then to the From address. From was checked above, so
                            // reversePath is never null here.
                            MailAddress sender = message.getSender();
                            if (sender == null)
                                sender = message.getFrom();

                            MailAddress reversePath = message.getReversePath();
                            if (reversePath == null)
                                reversePath = sender;

                            sendToRecipients(sc,
                                    reversePath,
                                    recipients,
                                    message,
                                    null,
                                    messageSentHandler);

                            break;
                    }

                    // The original is marked as no longer a draft only after its delivery or save
                    // returned without an exception.
                    original.isDraft(false);
                }
            }
        }
        catch (RuntimeException e)
        {
            if (IntegerFormatter.isInstance(e, AsposeException.class))
                throw e;

            throw new SmtpException("Failure sending mail.", e);
        }
    }

    private void sendToRecipients(SmtpConnection sc, MailAddress reversePath, MailAddressCollection recipients,
            final MailMessage message, Stream messageStream, final EventHandler<MailMessageEventArgs> messageSentHandler)
    {
        // Needs at least one recipient, a reverse path, and either a message or a stream.
        if (recipients == null || recipients.size() == 0)
        {
            throw new AsposeInvalidOperationException("A recipient must be specified.");
        }

        if (reversePath == null)
            throw new AsposeInvalidOperationException("Parameter can not be null");

        if (message == null && messageStream == null)
            throw new AsposeInvalidOperationException("Parameter can not be null");

        List<SmtpFailedRecipientException> failedRecipients = new List<SmtpFailedRecipientException>();

        Dictionary<RcptToCommand, IAsyncResult> list = new Dictionary<RcptToCommand, IAsyncResult>();

        // The mail-from, recipient and data commands are all begun before any result is read, so
        // they are pipelined. Their results are collected afterwards in the same order.
        SmtpArgCommand mailFrom = new SmtpArgCommand(this, reversePath.getAngleAddress());
        IAsyncResult mailFromAsyncResult = mailFrom.beginExecute(null, null);

        // The message's flag text is appended to each recipient only when the connection reports
        // the extension as advertised; stream sends always use an empty flag text.
        String dsnFlags = message != null ? message.getFlagsText() : StringHelper.EMPTY;
        for (MailAddress recipient : recipients)
        {
            String recipientAddress;
            if (sc.isExtensionAdvertised())
            {
                recipientAddress = StringHelper.concat(new String[] { recipient.getAngleAddress(), dsnFlags });
            }
            else
            {
                recipientAddress = recipient.getAngleAddress();
            }

            RcptToCommand rcptTo = new RcptToCommand(this, recipientAddress);
            list.addItem(rcptTo, rcptTo.beginExecute(null, null));
        }

        SmtpDataCommand dataCmd;
        if (message != null)
        {
            // The message is serialized in full into a byte array before the data command is built
            // from it.
            final MemoryStream ms = new MemoryStream();
            MimeHeaderWriter messageWriter = new MimeHeaderWriter(ms);

            message.writeTo(messageWriter);

            byte[] bytes = ms.toArray();

            dataCmd = new SmtpDataCommand(this, bytes);
        }
        else
        {
            dataCmd = new SmtpDataCommand(this, messageStream);
        }

        IAsyncResult dtcmdAsyncResult = dataCmd.beginExecute(null, null);

        mailFrom.endExecute();

        for (KeyValuePair<RcptToCommand, IAsyncResult> x : list)
        {
            RcptToCommand rcptCmd = (RcptToCommand) x.getKey();
            IAsyncResult asyncResult = (IAsyncResult) x.getValue();

            rcptCmd.endExecute();
            // Reply codes 250 and 251 accept the recipient; any other code records a
            // failed-recipient exception.
            if (rcptCmd.getResponseCode() == 250 || rcptCmd.getResponseCode() == 251)
            {
            }
            else
            {
                failedRecipients.addItem(new SmtpFailedRecipientException(rcptCmd.getResponseCode(),
                        rcptCmd.getResponseText(), rcptCmd.getFailedRecipient()));
            }

            // Partial failure does not stop the send. For 3 recipients with 1 rejected, the data
            // is still completed. Only when all 3 are rejected is an AsposeException thrown,
            // wrapping the recipients exception (or the single one) with allRecipientsFailed set.
            if (failedRecipients.size() > 0)
            {
                SmtpFailedRecipientException ex1 = null;
                if (failedRecipients.size() == 1)
                    ex1 = (SmtpFailedRecipientException) failedRecipients.get_Item(0);
                else
                    ex1 = new SmtpFailedRecipientsException(failedRecipients, failedRecipients.size() == recipients.size());

                if (failedRecipients.size() == recipients.size())
                {
                    ex1.allRecipientsFailed = true;
                    throw new AsposeException(ex1.getMessage(), ex1);
                }
            }
        }

        // The data command is ended only after every recipient result has been checked.
        dataCmd.endExecute();

        if (message != null)
        {
            message.isDraft(false);

            if (messageSentHandler != null)
            {
                // The handler runs on a pool thread so a slow handler does not block sending. The
                // sender argument it gets is this anonymous callback object.
                com.aspose.email.internal.threading.ThreadPool.queueUserWorkItem(new com.aspose.email.internal.threading.WaitCallback()
                {
                    @Override
                    public void invoke(Object value)
                    {
                        messageSentHandler.invoke(this, new MailMessageEventArgs(message));
                    }
                });
            }
        }
    }

    private void saveToDirectory(MailMessage message, String outputDirectory)
    {
        // retry up to 20 times, pausing between attempts
        int retry = 20;
        while (retry > 0)
        {
            try
            {
                // Each attempt uses a newly generated id plus a decoded suffix as the file name
                // inside outputDirectory.
                String fileName = PathHelper.combine(outputDirectory, StringHelper.concat(new String[] {
                        PropertySetId.newId().toString(),
                        ResourceStringDecoder.decode(new byte[] {}) }));
                FileStream fs = new FileStream(fileName, 1);
                MimeHeaderWriter writer = new MimeHeaderWriter(fs);

                try
                {
                    // The data flag is on only while the message is written and is reset in
                    // finally, even if writing fails.
                    message.setDataFlag(true);
                    try
                    {
                        message.writeTo(writer);
                        message.isDraft(false);
                    }
                    finally
                    {
                        message.setDataFlag(false);
                    }
                }
                finally
                {
                    if (writer != null)
                        writer.dispose();
                }

                return;
            }
            catch (RuntimeException e)
            {
                // A failed attempt sleeps 100 ms and tries again; the twentieth failure throws
                // SmtpException with the pickup-write message and the last error. Nineteen
                // failures add about 1.9 s of sleep.
                if (retry > 1)
                {
                    ThreadSleeper.sleep(100);

                    retry--;
                }
                else
                {
                    throw new SmtpException(SmtpStrings.pickupWriteFailed, e);
                }
            }
        }

        throw new SmtpException();
    }

}
