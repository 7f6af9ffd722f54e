/*
 * Downloads full POP3 messages for a set of message infos and stores the filled collection as the
 * result. start first makes sure the session has a unique-ID listing and copies each message's
 * unique ID from it by sequence number. It then begins every message fetch before ending any and
 * attaches each fetched message by its position.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

class Pop3FetchCommand extends AsyncOperationContext
{
	private final int batchSize = 1;
    private Pop3MessageInfoCollection messages = new Pop3MessageInfoCollection();

    public Pop3FetchCommand(IConnection client, Iterable<Integer> uids,
            boolean enableUID)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        // A null list leaves the collection empty, which start returns at once.
        if (uids != null) {
            for (int uid : uids) {
                messages.addItem(new Pop3MessageInfo(uid, null));
            }
        }
    }

    public Pop3FetchCommand(EmailClient client, Iterable<Integer> uids, boolean enableUID)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        if (uids != null) {
            for (int uid : uids) {
                messages.addItem(new Pop3MessageInfo(uid, null));
            }
        }
    }

    public Pop3FetchCommand(IConnection client, Iterable<Pop3MessageInfo> messages, int unused)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        if (messages != null) {
            for (Pop3MessageInfo msg : messages) {
                this.messages.addItem(msg);
            }
        }
    }

    public Pop3FetchCommand(EmailClient client, Iterable<Pop3MessageInfo> messages, int unused)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        if (messages != null) {
            for (Pop3MessageInfo msg : messages) {
                this.messages.addItem(msg);
            }
        }
    }

	@Override
	void start() {
		Dictionary<Integer, Object> commands;
		// Nothing to fetch: the empty collection becomes the result and no server command is sent.
		if (messages.size() == 0) {
			setResult(messages);
			return;
		}
		
        final Pop3Session ctx = (Pop3Session) getSession();
		// With no current session data a UIDL command is run first; the check is repeated after it
		// because the session can still be unset.
		if (ctx.getCurrentSession() == null) {
			UidlCommand command = new UidlCommand(this);
			command.run();
		}
		
		if (ctx.getCurrentSession() != null) {
			for (Pop3MessageInfo message : messages) {
				message.setUniqueId(ctx.getCurrentSession().getUid(message.getSequenceNumber()));
			}
		}
				
		// Keys are positions in messages, so each fetched message goes back to the info it was
		// started for.
		commands = new Dictionary<Integer, Object>();
		for (int i = 0; i < messages.size(); i++) {
			Pop3FetchMessageCommand cmd = new Pop3FetchMessageCommand(this, messages.get_Item(i).getSequenceNumber(), 1);
			// All fetches are begun before any is ended, so they can be outstanding at the same
			// time.
			commands.addItem(i, cmd.beginExecute(null, null));
		}
		for (KeyValuePair<Integer, Object> command : commands)
		{
			Pop3FetchMessageCommand cmd = (Pop3FetchMessageCommand)command.getValue();
			// Each fetch is ended, in key order, before its fetched message is read.
			cmd.endExecute();
			messages.get_Item(command.getKey()).setMailMessage(cmd.getFetchedInfo());
		}
					
		setResult(messages);
	}
}
