/*
 * Fetches a batch of messages, given either as integers or as strings, and collects the parsed
 * MailMessage objects in a shared result list. start chooses between two paths. The sequential
 * path runs one FetchStreamsCommand over the whole list and parses each returned stream. The
 * parallel path is used when mode is 0 and there is more than one item: it opens extra session
 * connections, deals the items round-robin to them, runs a child FetchBatchCommand in mode 1 on
 * each, and waits on a ManualResetEvent until every child has called back. Connections are
 * released on a pool thread afterwards.
 */
package com.aspose.email;

import com.aspose.email.system.threading.ManualResetEvent;
import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.internal.threading.WaitCallback;
import com.aspose.email.internal.EnumConverters;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;

class FetchBatchCommand extends AsyncOperationContext {
	/**
	 * Set from getConnection in start; fetchInParallel reaches the session through it to open and
	 * release connections.
	 */
	private ImapClientContext client;
	private final List items;
	/**
	 * True for integer items and false for string items; it picks the FetchStreamsCommand overload
	 * and the child constructor overload.
	 */
	private final boolean byIndex;

	/**
	 * Copies the iterable into a List so start and the fetch paths can call size() and iterate it
	 * more than once.
	 */
	private List<Integer> ToIntegerList(Iterable<Integer> i) {
		List result = new List<Integer>();

		for (Integer n : i) {
			result.add(n);
		}

		return result;
	}

	private List<String> ToStringList(Iterable<String> i) {
		List result = new List<String>();

		for (String s : i) {
			result.add(s);
		}

		return result;
	}

	/**
	 * Null items throw AsposeException; the int third parameter tells this overload apart from the
	 * String ones.
	 */
	public FetchBatchCommand(IConnection connection, Iterable<Integer> items, int itemsKind) {
		super(ResourceStringDecoder.decode(new byte[] { }), connection);
		if (items == null) {
			throw new AsposeException("Parameter '{0}' can not be null",
					ResourceStringDecoder.decode(new byte[] { }));
		}

		this.items = ToIntegerList(items);
		this.byIndex = true;
	}

	public FetchBatchCommand(EmailClient connection, Iterable<Integer> items, int itemsKind) {
		super(ResourceStringDecoder.decode(new byte[] { }), connection);

		if (items == null) {
			throw new AsposeException("Parameter '{0}' can not be null",
					ResourceStringDecoder.decode(new byte[] { }));
		}

		this.items = ToIntegerList(items);
		this.byIndex = true;
	}

	/**
	 * String-item variant: the boolean third parameter selects it over the integer overloads, and
	 * byIndex is set false.
	 */
	public FetchBatchCommand(IConnection connection, Iterable<String> items, boolean itemsKind) {
		super(ResourceStringDecoder.decode(new byte[] { }), connection);

		if (items == null) {
			throw new AsposeException("Parameter '{0}' can not be null",
					ResourceStringDecoder.decode(new byte[] { }));
		}
		this.items = ToStringList(items);
		this.byIndex = false;
	}

	public FetchBatchCommand(EmailClient connection, Iterable<String> items, boolean itemsKind) {
		super(ResourceStringDecoder.decode(new byte[] { }), connection);

		if (items == null) {
			throw new AsposeException("Parameter '{0}' can not be null",
					ResourceStringDecoder.decode(new byte[] { }));
		}

		this.items = ToStringList(items);
		this.byIndex = false;
	}

	@Override
	void start() {
		// An empty batch returns before setResult is called, so no result list is set.
		if (items == null || items.size() == 0) {
			return;
		}

		client = (ImapClientContext) getConnection();

		// Children are created with mode 1, so they always take the sequential branch here and
		// never fan out again.
		if (items.size() > 1 && getMode() == 0) {
			if (byIndex) {
				fetchInParallel(items);
			} else {
				fetchInParallel(items);
			}
		} else {
			fetchSequential();
		}
	}

	/**
	 * Deals items round-robin over the client ids: count starts at -1 and wraps to 0 at
	 * clients.size(). For items a,b,c,d,e and clients [7,8], 7 gets [a,c,e] and 8 gets [b,d]. A
	 * client that receives no item gets no entry.
	 */
	private <T> Dictionary<Integer, List<T>> groupByClient(List<T> items, List<Integer> clients) {
		Dictionary<Integer, List<T>> result = new Dictionary<Integer, List<T>>();
		int count = -1;

		for (T e : items) {
			count++;

			if (count >= clients.size()) {
				count = 0;
			}

			int clientKey = clients.get_Item(count);

			List<T> clientList = result.containsKey(clientKey) ? result.get_Item(clientKey) : new List<T>();

			if (!result.containsKey(clientKey)) {
				result.addItem(clientKey, clientList);
			}

			clientList.addItem(e);
		}

		return result;
	}

	private <T> void fetchInParallel(final List<T> items) {
		// Opens at most one connection per item, capped by the session's maximum: 10 items with a
		// maximum of 4 gives 4, and 3 items gives 3.
		int concurrency = items.size() < client.getSession().getMaxConnections() ? items.size()
				: client.getSession().getMaxConnections();

		final Dictionary<Integer, ImapClientContext> clients = new Dictionary<Integer, ImapClientContext>();
		// Holds the ids of connections not running a child fetch; the wait loop ends when it is
		// full again. Callbacks share it, so it is accessed under its own lock.
		final List activeClients = new List();

		final ManualResetEvent complete = new ManualResetEvent(false);

		final Dictionary<Integer, FetchBatchCommand> fetchCommands = new Dictionary();
		final List results = new List();

		// Set before any child starts, so the callbacks fill the same list that getResult returns.
		setResult(results);

		try {
			for (int i = 0; i < concurrency; i++) {
				ImapClientContext current = EnumConverters
						.as(client.getSession().createConnection(false, null), ImapClientContext.class);
				clients.addItem(current.getConnectionId(), current);
				activeClients.addItem(current.getConnectionId());
			}

			Dictionary<Integer, List<T>> clientAndItems = groupByClient(
					items, activeClients);

			for (KeyValuePair<Integer, List<T>> kv : clientAndItems) {
				int docIndex = kv.getKey();
				ImapClientContext currentClient = clients.get_Item(docIndex);

				synchronized (activeClients) 
				{
					// Removed before the child starts, so the id that its callback adds back marks
					// that child as finished.
					activeClients.removeItem(docIndex);
				}

				List files = kv.getValue();

				FetchBatchCommand fetchOperation = byIndex ? new FetchBatchCommand(
						currentClient.getConnection(), files, 1)
						: new FetchBatchCommand(currentClient.getConnection(),
								files, true);

				fetchOperation.setMode(1);
				fetchOperation.beginExecute(new AsyncCallback() {
							@Override
							public void invoke(IAsyncResult ar) {
								// The async result is the child command itself, and the state is
								// the docIndex passed to beginExecute below.
								FetchBatchCommand cmd = (FetchBatchCommand) ar;

								synchronized (results) 
								{
									// Callbacks can run on several threads at once, hence the lock
									// on results.
									results.addRange((List) (cmd.getResult()));
								}

								int index = EnumConverters.unbox(ar.getAsyncState(), int.class);

								synchronized (activeClients) 
								{
									activeClients.addItem(index);

									// Set inside the lock the wait loop uses, so a completion
									// cannot slip in between its reset and its size check.
									complete.set();
								}
							} }, docIndex);
			}

			while (true) {
				synchronized (activeClients) 
				{
					// Reset under the lock before checking, so a set made by a callback after the
					// check still wakes waitOne.
					complete.reset();

					if (activeClients.size() == clients.size()) {

						break;
					}
				}

				// Each wait gets the full timeout, so the limit bounds the gap between completions
				// rather than the whole batch.
				if (!(complete.waitOne(getTimeout()))) 
				{
					throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getCommandName(), getTimeout());
				}
			}
		}
		catch (AsposeException ex) {
			// AsposeException passes through unchanged; any other runtime failure is wrapped in
			// ImapException.
			throw ex;
		} catch (RuntimeException ex) {
			throw new ImapException("Operation failed.", ex);
		} finally {
			// returns the pooled clients in the background
			ThreadPool.queueUserWorkItem(new WaitCallback() 
			{
				@Override
				public void invoke(Object state) {

					complete.close();

					for (ImapClientContext client : clients.getValues()) 
					{
						// The loop variable shadows the field, so the outer instance is named
						// explicitly to reach the session.
						FetchBatchCommand.this.client.getSession().releaseConnections(new int[] { client.getConnectionId() });
					}
				}
			});
		}
	}

	private void fetchSequential() {
		final List messages = new List();
		setResult(messages);

		// The third argument picks the overload: integer items pass boolean true and string items
		// pass int 1.
		FetchStreamsCommand cmd = byIndex ? new FetchStreamsCommand(this,
				items, true) : new FetchStreamsCommand(this, items, 1);

		cmd.execute();

		// Streams are parsed in the order returned and appended to the list already set as the
		// result.
		Stream[] streams = cmd.getStreams();
		for (Stream s : streams) {
			messages.addItem(MailMessage.parseStream(s));
		}
	}
}
