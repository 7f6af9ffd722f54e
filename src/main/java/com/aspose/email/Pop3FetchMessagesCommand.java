/*
 * Retrieves whole POP3 messages, chosen either by sequence number or by unique id, and publishes
 * them through setResult as a list of MailMessage objects. start looks up each requested item in
 * the UIDL table and records the matches in sequenceToUniqueId; the table comes from the session
 * when it holds one, otherwise from a UidlCommand. Requested items that have no entry in the table
 * are dropped at that step. With more than one item and mode 0, retrieveConcurrently spreads the
 * map over extra connections; otherwise retrieveSequentially reads each message over this
 * command's own connection. Each constructor sets exactly one of sequenceNumbers and uniqueIds.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.internal.threading.WaitCallback;
import com.aspose.email.internal.threading.WaitEvent;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

class Pop3FetchMessagesCommand extends AsyncOperationContext
{
	/**
	 * Assigned in start; the concurrent path uses it to open extra connections and later to
	 * release them.
	 */
	private Pop3Session session;
	private List<Integer> sequenceNumbers;
	private List<String> uniqueIds;

	/**
	 * Filled in start with the sequence number and unique id of every requested message found in
	 * the UIDL table; both retrieval paths read only this map.
	 */
	private Dictionary<Integer, String> sequenceToUniqueId = new Dictionary<Integer, String>();

	/**
	 * Builds a new list from the caller's iterable, so later changes to the caller's collection
	 * cannot reach the command.
	 */
	private List<Integer> copySequenceNumbers(Iterable<Integer> ids)
	{
		List<Integer> sn = new List<Integer>();

		Iterator<Integer> iterator = ids.iterator();
		while (iterator.hasNext())
		{
			sn.add(iterator.next());
		}

		return sn;
	}

	private List<String> copyUniqueIds(Iterable<String> ids)
	{
		List<String> sn = new List<String>();

		Iterator<String> iterator = ids.iterator();
		while (iterator.hasNext())
		{
			sn.add(iterator.next());
		}

		return sn;
	}

	// Constructor
	public Pop3FetchMessagesCommand(IConnection connection, Iterable<Integer> sequenceNumbers, int bodyLines)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		// A null sequence is rejected here, but an empty one is accepted; start then returns
		// without setting any result.
		if (sequenceNumbers == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		else
		{
			this.sequenceNumbers = copySequenceNumbers(sequenceNumbers);
		}

	}

	public Pop3FetchMessagesCommand(EmailClient client, Iterable<Integer> sequenceNumbers, int bodyLines)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), client);
		if (sequenceNumbers == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		else
		{
			this.sequenceNumbers = copySequenceNumbers(sequenceNumbers);
		}
	}

	public Pop3FetchMessagesCommand(IConnection connection, Iterable<String> uniqueIds, boolean byUniqueId)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		if (uniqueIds == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		this.uniqueIds = copyUniqueIds(uniqueIds);
	}

	public Pop3FetchMessagesCommand(EmailClient client, Iterable<String> uniqueIds, boolean byUniqueId)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), client);
		if (uniqueIds == null)
		{
			throw new AsposeException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		this.uniqueIds = copyUniqueIds(uniqueIds);

	}

	@Override
	void start()
	{
		// Sequence numbers win, and the unique-id list is used only when a unique-id constructor
		// ran. items is therefore a raw list that holds either Integer or String values.
		List items = this.sequenceNumbers;

		if(items == null)
		{
			items = this.uniqueIds;
		}

		// When nothing was requested, start returns before touching the session, so no result is
		// set at all.
		if(items == null || items.size() == 0)
		{
			return;
		}

		session = (Pop3Session)getSession(); 
		Pop3ClientState state = (Pop3ClientState)session.getSession();
		// A null flag counts the same as false, and both cases abort with Pop3Exception.
		if(state.getStlsAvailable() == null || !state.getStlsAvailable())
		{
			throw new Pop3Exception("Operation failed.");
		}

		// The UIDL table already held by the session is reused, so the UIDL round trip happens
		// only when the session has none.
		Iterable messageInfos = UidlTable.toPop3MessageInfos(session.getCurrentSession());

		if(messageInfos == null)
		{
			// Fetch the UID table from the server
			UidlCommand uidlCommand = new UidlCommand(this);
			uidlCommand.execute();
			messageInfos = UidlTable.toPop3MessageInfos(uidlCommand.getUidls());
		}


		Iterator iterator = items.iterator();
		while (iterator.hasNext())
		{
			Object item = iterator.next();
			// Integers are matched on sequence number and strings on unique id, and each inner
			// scan stops at the first hit. For example, requesting 3 adds the pair (3, uid of
			// message 3) once, while a number absent from the table adds nothing.
			if(IntegerFormatter.isInstance(item, Integer.class))
			{
				int sn = IntegerFormatter.unbox(item, int.class);
				Iterator iterator2 = messageInfos.iterator();
				while (iterator2.hasNext())
				{
					Pop3MessageInfo info = (Pop3MessageInfo)iterator2.next();
					if(info.getSequenceNumber() == sn)
					{
						sequenceToUniqueId.addItem(info.getSequenceNumber(), info.getUniqueId());
						break;
					}
				}

			}
			else
			{
				String uid = (String)item;
				Iterator iterator2 = messageInfos.iterator();
				while (iterator2.hasNext())
				{
					Pop3MessageInfo info = (Pop3MessageInfo)iterator2.next();
					if(StringHelper.areEqual(info.getUniqueId(), uid))
					{
						sequenceToUniqueId.addItem(info.getSequenceNumber(), info.getUniqueId());
						break;
					}
				}
			}
		}

		// The choice counts requested items, not matched ones. Two requested numbers with no match
		// still take the concurrent path, which then opens zero connections and returns an empty
		// list straight away.
		if(items.size() > 1 && getMode() == 0)
		{
			retrieveConcurrently();
		}
		else
		{
			retrieveSequentially();
		}
	}

	/**
	 * Opens min(matched count, max connections) extra sessions. For example, 5 messages with a
	 * limit of 2 gives 2 sessions, and each message is handed to whichever session is free.
	 */
	private void retrieveConcurrently()
	{
		int length = sequenceToUniqueId.size() < session.getSession().getMaxConnections() ?
				sequenceToUniqueId.size() : 
					session.getSession().getMaxConnections();

		final Dictionary<Integer, Pop3Session> sessions = new Dictionary<Integer, Pop3Session>();
		// ready holds the ids of idle connections and is the hand-off point between this thread
		// and the fetch callbacks, so every access to it is synchronized. waitHandle wakes this
		// thread when a callback puts an id back.
		final List<Integer> ready = new List<Integer>();
		final WaitEvent waitHandle = new WaitEvent(false); 

		// Callbacks append in completion order, so the list order can differ from the request
		// order.
		final List<MailMessage> results = new List<MailMessage>();
		// The list is published before any fetch starts, so the callbacks fill the same list that
		// callers read.
		setResult((Object)results);

		try
		{
			int i = 0;
			for(i = 0; i < length; i++)
			{
				Pop3Session s = IntegerFormatter.asType(
						session.getSession().createConnection(false,
								null),
								Pop3Session.class);

				sessions.addItem(s.getConnectionId(), s);

				ready.addItem(s.getConnectionId());
			}

			for (KeyValuePair<Integer, String> item : sequenceToUniqueId)
			{
				// Zero marks that no connection has been taken yet. The loop waits up to
				// getTimeout() for a callback to free one and throws TimeoutException if none is
				// freed.
				int index = 0;
				while (index == 0)
				{

					synchronized (ready)
					{
						if (ready.size() > 0)
						{
							index = ready.get_Item(0);
							ready.removeAt(0);
						}
					}

					if (index == 0)
					{
						waitHandle.reset();
						if (!waitHandle.waitOne(getTimeout()))
						{
							throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
									getCommandName(), Integer.valueOf(getTimeout()));
						}
					}
				}

				Pop3Session session2 = sessions.get_Item(index);
				Pop3MessageFetch fetch = new Pop3MessageFetch(session2.getConnection(),
						item.getValue());

				fetch.setMode(1);
				fetch.beginExecute(new AsyncCallback() {
					@Override
					public void invoke(IAsyncResult result) {

						Pop3MessageFetch complete = (Pop3MessageFetch)result;

						MailMessage message = (MailMessage)complete.getResult();

						synchronized (results)
						{
							results.addItem(message);
						}

						// The connection id travels as the async state given to beginExecute,
						// which tells the callback which connection to mark idle again.
						int id = IntegerFormatter.unbox(result.getAsyncState(), int.class);

						synchronized (ready)
						{
							ready.addItem(id);
							waitHandle.set();
						}


					}
				}, Integer.valueOf(index));
			}

			// All fetches are done once every opened connection is back in ready. Each wait is
			// bounded by getTimeout(), and running out of time throws.
			do
			{
				synchronized (ready)
				{
					waitHandle.reset();
					if (ready.size() == sessions.size())
					{
						return;
					}
				}

			} while (waitHandle.waitOne(getTimeout()));

			throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
					getCommandName(), Integer.valueOf(getTimeout()));

		}
		catch (RuntimeException exception)
		{
			// Runtime exceptions that are not AsposeException are wrapped in Pop3Exception;
			// AsposeException instances are rethrown unchanged.
			if (!IntegerFormatter.isInstance(exception, AsposeException.class))
			{
				throw new Pop3Exception("Operation failed.", exception);
			}
			throw exception;
		}

		finally
		{
			// Cleanup runs on the thread pool, so the caller does not wait for it. It closes the
			// wait handle and releases each opened session by its connection id.
			ThreadPool.queueWork(new WaitCallback() {

				@Override
				public void invoke(Object state) {
					waitHandle.close();
					for(Pop3Session closingSession : sessions.getValues())
					{
						session.getSession().releaseConnections(new	 int[] {closingSession.getConnectionId() });
					}
				}
			});
		}			
	}

	/**
	 * Fetches each mapped message by its sequence number over this command's connection, one at a
	 * time in map iteration order.
	 */
	private void retrieveSequentially()
	{
		List<MailMessage> messages = new List<MailMessage>();
		setResult((Object)messages);


		for (KeyValuePair<Integer, String> item : sequenceToUniqueId)
		{
			MemoryStream stream = new MemoryStream();

			StreamWriteTask swt = new StreamWriteTask(
					this,
					item.getKey(),
					stream);

			swt.execute();

			// StreamWriteTask leaves the position at the end of what it wrote, so the stream is
			// rewound before parseStream reads it.
			stream.seek(0L, 0);

			messages.addItem(MailMessage.parseStream(stream));

		}
	}

}
