/*
 * Searches an IMAP mailbox and returns ImapMessageInfo results, either by fetching a single
 * message by sequence number or UID, or by listing the messages of a folder and, when recursive,
 * of its subfolders. start resolves the target folder and hands the folder collection either to
 * fetchSequentially on the current connection or to fetchConcurrently, which runs a mode-1 copy of
 * this searcher per folder on pooled connections. serializeQuery, appendQueryTerm and
 * appendLeafTerm turn a MailQuery into IMAP SEARCH parts. matchesQuery, matchesNode, matchesLeaf,
 * compareString and compareDate then re-check the fetched results on the client. Both paths build
 * the same XML form of the query and use operatorLookup to map names and operators to case
 * numbers.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.globalization.CultureInfoProvider;
import com.aspose.email.internal.core.BooleanParser;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.threading.ManualResetEvent;
import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.internal.threading.WaitCallback;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.xml.XmlAttribute;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.Comparison;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

/**
 * Runs as an AsyncOperationContext: start is the operation body, and its outcome is handed back
 * through setResult, as an ImapMessageInfoCollection for folder searches or as the fetch command's
 * message infos for a single-message fetch.
 */
class ImapMessageSearcher extends AsyncOperationContext
{
	/**
	 * Folder to search; null or whitespace means the currently selected folder, or a default
	 * chosen in start.
	 */
	protected String folderName;
	protected MailQuery query;
	/**
	 * Upper bound on messages gathered; start turns any value below 1 into Long.MAX_VALUE, meaning
	 * no limit.
	 */
	protected long maxMessages;
	/**
	 * Passed unchanged to every ImapFetchCommand2 this class creates, and to child searchers.
	 */
	protected long startOffset;
	protected boolean recursive;
	protected Iterable<String> itemNames;
	/**
	 * A value above 0 selects the single-message path in start and takes priority over messageUid.
	 */
	protected long messageNumber;
	protected String messageUid;
	/**
	 * Also passed to setIgnoreErrors on every fetch, and when set, it turns an unknown mode or a
	 * concurrent timeout into a quiet return instead of an exception.
	 */
	protected boolean includeBodies;
	protected boolean descending;
	
	/**
	 * Single-message constructors: a UID or a message number with no folder name, so start fetches
	 * from the selected folder, or from INBOX when none is selected.
	 */
	public ImapMessageSearcher(IConnection connection, String messageUid, long startOffset, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		this.startOffset = startOffset;
		this.messageUid = messageUid;
		this.itemNames = itemNames;
		this.descending = descending;
	}

	public ImapMessageSearcher(EmailClient client, String messageUid, long startOffset, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), client);
		this.startOffset = startOffset;
		this.messageUid = messageUid;
		this.itemNames = itemNames;
		this.descending = descending;
	}

	public ImapMessageSearcher(IConnection connection, int messageNumber, long startOffset, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		this.startOffset = startOffset;
		this.messageNumber = messageNumber;
		this.itemNames = itemNames;
		this.descending = descending;
	}

	public ImapMessageSearcher(EmailClient client, int messageNumber, long startOffset, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), client);
		this.startOffset = startOffset;
		this.messageNumber = messageNumber;
		this.itemNames = itemNames;
		this.descending = descending;
	}
	
	/**
	 * Query search limited by maxMessages; recursive stays false, so only the named folder is
	 * searched.
	 */
	public ImapMessageSearcher(IConnection connection, String folderName, MailQuery query, long maxMessages, long startOffset, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		this.folderName = folderName;
		this.query = query;
		this.maxMessages = maxMessages;
		this.startOffset = startOffset;
		this.itemNames = itemNames;
		this.descending = descending;
	}

	public ImapMessageSearcher(EmailClient client, String folderName, MailQuery query, long maxMessages, long startOffset, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), client);
		this.folderName = folderName;
		this.query = query;
		this.maxMessages = maxMessages;
		this.startOffset = startOffset;
		this.itemNames = itemNames;
		this.descending = descending;
	}
	
	/**
	 * Query search without a limit; fetchConcurrently uses this form with recursive false to
	 * search one subfolder per connection.
	 */
	public ImapMessageSearcher(IConnection connection, String folderName, MailQuery query, long startOffset, boolean recursive, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		this.folderName = folderName;
		this.query = query;
		this.recursive = recursive;
		this.startOffset = startOffset;
		this.itemNames = itemNames;
		this.descending = descending;
	}

	public ImapMessageSearcher(IConnection connection, String folderName, long startOffset, boolean recursive, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		this.folderName = folderName;
		this.startOffset = startOffset;
		this.recursive = recursive;
		this.itemNames = itemNames;
		this.descending = descending;
	}

	public ImapMessageSearcher(EmailClient client, String folderName, long startOffset, boolean recursive, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), client);
		this.folderName = folderName;
		this.startOffset = startOffset;
		this.recursive = recursive;
		this.itemNames = itemNames;
		this.descending = descending;
	}

	/**
	 * Builds a searcher bound to another operation context rather than to a connection or client.
	 */
	public ImapMessageSearcher(AsyncOperationContext context, String folderName, long startOffset, boolean recursive, Iterable<String> itemNames, boolean descending)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		this.folderName = folderName;
		this.startOffset = startOffset;
		this.recursive = recursive;
		this.itemNames = itemNames;
		this.descending = descending;
	}

	final boolean getIncludeBodies()
	{
		return this.includeBodies;
	}

	final void setIncludeBodies(boolean value)
	{
		this.includeBodies = value;
	}

	/**
	 * Resolves the folder, runs either the single-message fetch or the folder search, sorts the
	 * results, and reselects the originally selected folder if the search left another folder
	 * selected.
	 */
	@Override
	void start()
	{
		List<ImapMessageInfo> messageInfos = new List<ImapMessageInfo>();
		ImapFolderInfoCollection folders;
		ImapClientContext context = (ImapClientContext)getClientContext();
		String fn = folderName == null ? "" : folderName;
		// A name that is only whitespace counts as absent, so the default folder logic below
		// applies.
		ImapFolderInfo folderInfo = "".equals(StringHelper.trim(fn)) ? null : new ImapFolderInfo(folderName);
		ImapFolderInfo selectedFolder = context.getSelectedFolder();
		// With no folder name: reuse the selected folder if there is one. Otherwise a recursive
		// search starts at the configured mailbox root, which is marked unselectable so that only
		// its listed children are searched. A non-recursive search falls back to INBOX.
		if (folderInfo == null)
		{
			if (context.getSelectedFolder() == null)
			{
				if (recursive)
				{
					folderInfo = new ImapFolderInfo(context.getConfig().getMailboxName());
					folderInfo.setSelectable(false);
				}
				else
					folderInfo = new ImapFolderInfo(ImapFolderInfo.IN_BOX);
			}
			else
				folderInfo = context.getSelectedFolder();
		}
		// Single-message path: SELECT is issued only when the target differs from the selected
		// folder, and the result is returned unsorted and without restoring the previous
		// selection.
		if (messageNumber > 0 || messageUid != null)
		{
			if (context.getSelectedFolder() == null || !StringHelper.equalsWithComparison(folderInfo.getName(), context.getSelectedFolder().getName(), (short)3))
				new SelectFolderAction(this, folderInfo.getName()).run();
			ImapFetchCommand2 command = messageNumber > 0 ? new ImapFetchCommand2(this, messageNumber, startOffset, itemNames) : new ImapFetchCommand2(this, messageUid, startOffset, itemNames);
			command.setIgnoreErrors(getIncludeBodies());
			command.run();
			setResult(command.getMessageInfos());
			return;
		}

		// The starting folder is always the first entry; a recursive LIST then appends every
		// folder found beneath it.
		folders = new ImapFolderInfoCollection(folderInfo);
		if (recursive)
		{
			ImapListCommand listFolder = new ImapListCommand(this, null, folderInfo.getName(), true);
			listFolder.run();
			folders.addRange(listFolder.getFolders());
		}
		// maxMessages is rewritten in place, so later code can treat Long.MAX_VALUE as the marker
		// for no limit.
		if (maxMessages < 1)
			maxMessages = Long.MAX_VALUE;
		if (messageNumber <= 0 && messageUid == null)
		{
			// Mode 0 runs concurrently only for unlimited recursive searches, because per-folder
			// tasks cannot share a global limit. Mode 1, which child tasks use, always runs
			// sequentially. Any other mode throws unless includeBodies is set, in which case the
			// result stays an empty list.
			switch (getMode())
			{
				case 0:
					if (maxMessages >= Long.MAX_VALUE && recursive)
						messageInfos = fetchConcurrently(folders);
					else
						messageInfos = fetchSequentially(context, folders);
					break;
				case 1:
					messageInfos = fetchSequentially(context, folders);
					break;
				default:
					if (!getIncludeBodies())
						throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", getMode());
					break;
			}
		}
		// Orders the results by sequence number; equal numbers compare as 0, and the descending
		// flag decides which of two different numbers returns 1.
		messageInfos.sort(new Comparison<ImapMessageInfo>(){
				public int compare(ImapMessageInfo x, ImapMessageInfo y)
				{
					if (x.getSequenceNumber() == y.getSequenceNumber())
						return 0;
					if(descending)
						return x.getSequenceNumber() > y.getSequenceNumber() ? 1 : -1;
					else
						return x.getSequenceNumber() < y.getSequenceNumber() ? 1 : -1;
				}

				public int invoke(Object p1, Object p2)
				{
					return compare((ImapMessageInfo)p1, (ImapMessageInfo)p2);
				}
			});

		// Restores the folder that was selected before the search, but only if it had a name, was
		// selectable, and is no longer the selected folder; otherwise the caller's connection
		// would be left on the last folder searched.
		if (selectedFolder != null && selectedFolder.getName() != null && selectedFolder.getSelectable() && (context.getSelectedFolder() == null || context.getSelectedFolder().getName() == null || !StringHelper.equalsWithComparison(selectedFolder.getName(), context.getSelectedFolder().getName(), (short)3)))
			new SelectFolderAction(this, selectedFolder.getName()).run();
		
		setResult(ImapMessageInfoCollection.to_ImapMessageInfoCollection(messageInfos));
	}

	/**
	 * Opens up to min(folder count, max connections) extra connections and gives each folder to a
	 * child searcher on a free connection. For example, 5 folders and a limit of 3 give 3
	 * connections, and the 4th folder waits until a callback returns an id to the pool. Results
	 * are gathered in folder order after all tasks are started.
	 */
	final List<ImapMessageInfo> fetchConcurrently(ImapFolderInfoCollection folders)
	{
		List<ImapMessageInfo> messageInfos = new List<ImapMessageInfo>();
		int count = folders.size() < getClient().getConnectionManager().getMaxConnections() ? folders.size() : getClient().getConnectionManager().getMaxConnections();
		// contexts and availableIndexes are shared with the completion callbacks, so
		// availableIndexes is only touched while it is locked.
		final Dictionary<Integer, ImapClientContext> contexts = new Dictionary<Integer, ImapClientContext>();
		final List<Integer> availableIndexes = new List<Integer>();
		List<IAsyncResult> tasks = new List<IAsyncResult>();
		
		final ManualResetEvent waitHandle = new ManualResetEvent(false);

		try
		{
			for (int i = 0; i < count; i++)
			{
				ImapClientContext ctx = IntegerFormatter.castAs(getClient().getConnectionManager().createConnection(false, null), ImapClientContext.class);
				contexts.addItem(ctx.getConnectionId(), ctx);
				availableIndexes.addItem(ctx.getConnectionId());
			}

			for (ImapFolderInfo folderInfo : folders)
			{
				// 0 marks that no connection has been taken yet, so the loop keeps trying until a
				// nonzero id is removed from the pool.
				int selectedIndex = 0;

				while (selectedIndex == 0)
				{
					synchronized (availableIndexes)
					{
						if (availableIndexes.size() > 0)
						{
							selectedIndex = availableIndexes.get_Item(0);
							availableIndexes.removeAt(0);
						}
						else
							waitHandle.reset();
					}

					if (selectedIndex == 0)
					{

						// Waits for a callback to free a connection. On timeout with includeBodies
						// set, it returns messageInfos, which is still empty here because results
						// are only gathered after every task has started.
						if (!waitHandle.waitOne(getTimeout()))
						{
							if (getIncludeBodies())
								return messageInfos;

							throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.", getCommandName(), getTimeout());
						}
					}
				}
				ImapClientContext ctx1 = contexts.get_Item(selectedIndex);

				// Each child searches one folder non-recursively, in mode 1, so it runs
				// fetchSequentially on its own connection and does not fan out again.
				ImapMessageSearcher task = query != null ? new ImapMessageSearcher(ctx1.getConnection(), folderInfo.getName(), query, startOffset, false, itemNames, descending)
					: new ImapMessageSearcher(ctx1.getConnection(), folderInfo.getName(), startOffset, false, itemNames, descending);

				task.setTimeout(getTimeout());
				task.setIncludeBodies(getIncludeBodies());
				task.setMode(1);
				// The connection id is passed as the async state; the callback puts it back in the
				// pool and signals waitHandle so the folder loop can continue.
				tasks.addItem(task.beginExecute(new AsyncCallback(){
						@Override
						public void invoke(IAsyncResult ar)
						{
							int ctxId = IntegerFormatter.unboxAs(ar.getAsyncState(), int.class);	
							synchronized (availableIndexes)
								{
									availableIndexes.addItem(ctxId);
									waitHandle.set();
								}
						}
					}, selectedIndex));
			}
			// The cast relies on beginExecute returning the searcher itself as its IAsyncResult.
			// endExecute blocks until that task finishes, and its collection is then appended.
			for (IAsyncResult pending : tasks)
			{
					ImapMessageSearcher task = (ImapMessageSearcher)pending;
					task.endExecute();
					messageInfos.addRange((ImapMessageInfoCollection)task.getResult());
			}
			return messageInfos;
		}
		finally
			{
				ThreadPool.queueUserWorkItem(new WaitCallback()
						{
							@Override
							public void invoke(Object state)
							{
								waitHandle.close();
								for (ImapClientContext item : contexts.getValues())
								{
									ImapMessageSearcher.this.getClient().getConnectionManager().releaseConnections(new int[]{item.getConnectionId()});
								}
							}
						});
			}
			
	}

	/**
	 * Walks the folders on the given context and stops once maxMessages results are gathered. Each
	 * selectable folder is searched either by query (SEARCH, then FETCH by UID, then a client-side
	 * filter) or by a range of sequence numbers.
	 */
	final List<ImapMessageInfo> fetchSequentially(ImapClientContext context, ImapFolderInfoCollection folders)
	{
		List<ImapMessageInfo> messageInfos = new List<ImapMessageInfo>();
		for (ImapFolderInfo folderInfo : folders)
		{
			// The limit is checked only between folders, so one folder can push the total past
			// maxMessages.
			if (messageInfos.size() >= maxMessages)
				break;

			if (!folderInfo.getSelectable())
				continue;
			
			// A folder that fails to SELECT is marked unselectable and skipped instead of ending
			// the whole search.
			if (context.getSelectedFolder() == null || !StringHelper.equalsWithComparison(folderInfo.getName(), context.getSelectedFolder() == null ? "" : context.getSelectedFolder().getName(), (short)3))
			{
				try
				{
					new SelectFolderAction(this, folderInfo.getName()).run();
				}
				catch (AsposeException e)
				{
					folderInfo.setSelectable(false);
					continue;
				}
			}
			else
			{
				// The folder is already selected, so SELECT is sent again to refresh its info; the
				// loop then uses that fresh folder info, including its message count.
				ImapSelectCommand select = new ImapSelectCommand(this, context.getSelectedFolder().getName());
				select.run();
				folderInfo = select.getFolderInfo();
			}

			if (query != null)
			{
				// The query is turned into SEARCH parts and run on the server; only the UIDs it
				// returns are fetched.
				ImapSearchCommandPart[] commands = serializeQuery(query);
				ImapSearchCommand2 uid = new ImapSearchCommand2(this, commands);
				uid.run();
				List<Long> uids = uid.getSearchResults();

				uids.sort(new Comparison<Long>(){

						public int compare(Long x, Long y)
						{
							if (x == y)
								return 0;
							if (descending)
								return x > y ? 1 : -1;
							else
								return x < y ? 1 : -1;
						}

						public int invoke(Object p1, Object p2)
						{
							return compare((Long)p1, (Long)p2);
						}
						
					});

				// Folders with no hits are skipped without issuing a FETCH.
				if (uids.size() == 0)
					continue;

				// Keeps the first maxMessages UIDs in the sorted order. The (int) cast fits
				// because this branch runs only when the list size, an int, exceeds maxMessages.
				if (maxMessages > 0 && uids.size() > maxMessages)
				{
					Long[] cutUida = new Long[(int)maxMessages];
					uids.copyTo(0, cutUida, 0, (int)maxMessages);
					uids.clear();
					uids.addRange(Array.toGenericList(Array.boxing(cutUida)));
				}

				ImapFetchCommand2 command = new ImapFetchCommand2(this, uids, startOffset, itemNames, 1);
				command.setIgnoreErrors(getIncludeBodies());
				command.run();
				new ImapMessageInfoCollection();

				// Each fetched message is checked again with matchesQuery; only messages that pass
				// are kept.
				for (ImapMessageInfo messageInfo : command.getMessageInfos())
				{
					if (matchesQuery(messageInfo, query))
						messageInfos.addItem(messageInfo);
				}
			}
			else 
			{
				long startIdx;
				long endIdx;
				// Descending fetches from sequence 1 upward. For example, with maxMessages 50 and
				// 120 messages it fetches 1..50. If only 45 come back, the loop asks for the 5
				// missing as 51..55, and so on until the limit or the last message is reached.
				if (descending)
				{
					startIdx = 1;
					endIdx =  maxMessages < folderInfo.getTotalMessageCount() ? maxMessages : folderInfo.getTotalMessageCount();
					ImapFetchCommand2 command = new ImapFetchCommand2(this, startIdx, endIdx, startOffset, itemNames);
					command.setIgnoreErrors(getIncludeBodies());
					command.run();
					messageInfos.addRange(command.getMessageInfos());

					while (messageInfos.size() < maxMessages)
					{
						long remained = maxMessages - messageInfos.size();

						startIdx = endIdx + 1;

						endIdx += remained;

						if (endIdx > folderInfo.getTotalMessageCount())
							endIdx = folderInfo.getTotalMessageCount();

						// Ends once the range is empty or reaches the end; when startIdx equals
						// endIdx, that single message is not fetched.
						if (startIdx >= endIdx)
							break;

						try
						{
							command = new ImapFetchCommand2(this, startIdx, endIdx, startOffset, itemNames);
							command.setIgnoreErrors(getIncludeBodies());
							command.run();
							messageInfos.addRange(command.getMessageInfos());
							if (endIdx == folderInfo.getTotalMessageCount())
								break;
						}
						catch (RuntimeException e) { }
					}
				}		
				else 
				{
					// Otherwise the newest messages are fetched. For example, with 120 messages
					// and maxMessages 50 it fetches 71..120; an unlimited maxMessages starts from
					// 1.
					endIdx = folderInfo.getTotalMessageCount();
					startIdx = maxMessages < endIdx ? endIdx - maxMessages + 1 : 1;

					ImapFetchCommand2 command = new ImapFetchCommand2(this, startIdx, endIdx, startOffset, itemNames);
					command.setIgnoreErrors(getIncludeBodies());
					command.run();
					messageInfos.addRange(command.getMessageInfos());

					// remained is computed once here, so every further range below reaches back by
					// the same amount, e.g. 5 missing gives 65..70, then 59..64.
					long remained = maxMessages - messageInfos.size();
					
					while (messageInfos.size() < maxMessages)
					{
						endIdx = startIdx - 1;

						startIdx = endIdx - remained;

						if (startIdx < 1)
							startIdx = 1;

						// Stops when the range would be empty; reaching sequence 1 also ends the
						// loop after a successful fetch.
						if (startIdx >= endIdx)
							break;
						try
						{
							command = new ImapFetchCommand2(this, startIdx, endIdx, startOffset, itemNames);
							command.setIgnoreErrors(getIncludeBodies());
							command.run();
							messageInfos.addRange(command.getMessageInfos());

							if (startIdx == 1)
								break;
						}
						catch (RuntimeException r) { }
					}
				}
			}		
			
		}
		return messageInfos;
	}

	/**
	 * Writes the query schema inside a wrapper element, reloads it as an XmlDocument, reads an
	 * optional charset from the root attributes, and walks the expression into command parts. The
	 * last part's trailing spaces are trimmed, so at least one part must have been produced.
	 */
	final ImapSearchCommandPart[] serializeQuery(MailQuery query)
	{
		String selectQueryTemplate = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ImapKeywords.storeKeyword, ImapKeywords.expungeKeyword});
		XmlDocument document = new XmlDocument();
		MemoryStream ms = new MemoryStream();
		try
		{
			XmlWriter xw = XmlWriter.create(ms);
			xw.writeStartElement(ImapKeywords.storeKeyword);
			query.fillSchema(xw);
			xw.writeEndElement();

			// Flushing before rewinding puts every written byte in the stream before document.load
			// reads it from position 0.
			xw.flush();
			ms.seek(0, 0);
			document.load(ms);
			xw.close();
		}
		finally
		{
			if (ms != null)
				ms.dispose();
		}

		List<ImapSearchCommandPart> commands = new List<ImapSearchCommandPart>();
		Encoding charset = null;

		for (XmlAttribute chn : (Iterable<XmlAttribute>)document.getDocumentElement().getAttributes())
		{
			// Only lookup position 0 is acted on: its value is resolved with
			// CodePages.getEncodingByName, and the resulting charset is used for string terms.
			switch (operatorLookup.indexOf(StringHelper.toUpperInvariant(chn.getName())))
			{
				case 0:
					charset = CodePages.getEncodingByName(chn.getValue());
					break;
			}
		}

		appendQueryTerm(document.selectSingleNode(selectQueryTemplate), commands, charset);

		StringAccumulator sb = commands.get_Item(commands.size() - 1).getBuilder();
		
		while (sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ')
			sb.remove(sb.length() - 1, 1);

		return (ImapSearchCommandPart[])commands.toArray(new ImapSearchCommandPart[0]);		
	}

	/**
	 * A node carrying the fetchKeyword attribute is a group: it opens "(", recurses into its
	 * children, trims trailing spaces and closes with ") ". A node carrying selectKeyword is a
	 * leaf and is written by appendLeafTerm followed by a space. Nodes with neither add nothing.
	 */
	private void appendQueryTerm(SignedData expressionNode, List<ImapSearchCommandPart> commands, Encoding charset)
	{
		if (expressionNode == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (expressionNode.getAttributes() == null)
			return;
		if (expressionNode.getAttributes().getNamedItem(ImapKeywords.fetchKeyword) != null)
		{
			ImapSearchCommandPart command = null;		

			if (commands.size() == 0)
			{

				commands.addItem(new ImapSearchCommandPart());
			}

			command = commands.get_Item(commands.size() - 1);

			String nodeType = expressionNode.getAttributes().getNamedItem(ImapKeywords.fetchKeyword).getValue();
			command.getBuilder().append("(");

			if (ImapKeywords.searchKeyword.equals(nodeType))
			{
				for (Object childNode : expressionNode.getChildNodes())
				{
					appendQueryTerm((SignedData)childNode, commands, charset);
				}
			}
			// The last part is looked up again after recursion, because a child may have added a
			// literal part and a new text part after it; text must continue in the newest part.
			command = commands.get_Item(commands.size() - 1);

			if ("".equals(nodeType)) 
			{
				command.getBuilder().append(ResourceStringDecoder.decode(new byte[]{}));
				for (Object childNode : expressionNode.getChildNodes())
				{
					appendQueryTerm((SignedData)childNode, commands, charset);
				}
			}

			StringAccumulator sba = commands.get_Item(commands.size() - 1).getBuilder();
			
			// Trailing spaces left by the last child are removed so that ")" follows the final
			// term directly.
			while (sba.length() != 0 && sba.charAt(sba.length() - 1) == ' ')
				sba.remove(sba.length() - 1, 1);

			sba.append(") ");
		}
		else if (expressionNode.getAttributes().getNamedItem(ImapKeywords.selectKeyword) != null)
		{
			appendLeafTerm(expressionNode, commands, charset);
			if (commands.size() > 0)
				commands.get_Item(commands.size() - 1).getBuilder().append(" ");
		}
	}

	/**
	 * Reads the name, operator and value attributes, throwing if any is missing, and appends one
	 * SEARCH term to the last text part. After an ImapLiteralCommandPart a new text part is
	 * started, so text never follows literal bytes in the same part.
	 */
	private void appendLeafTerm(SignedData node, List<ImapSearchCommandPart> commands, Encoding charset)
	{
		if (node == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (node.getAttributes() == null)
			return;
		if (node.getAttributes().getNamedItem(ImapKeywords.selectKeyword) == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		String name = node.getAttributes().getNamedItem(ImapKeywords.selectKeyword).getValue();
		
		if (node.getAttributes().getNamedItem(ImapKeywords.examineKeyword) == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
			
		String operator = node.getAttributes().getNamedItem(ImapKeywords.examineKeyword).getValue();
		
		
		if (node.getAttributes().getNamedItem(ImapKeywords.statusKeyword) == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		
		String value = node.getAttributes().getNamedItem(ImapKeywords.statusKeyword).getValue();

		ImapSearchCommandPart command;
		if (commands.size() > 0)
		{
			command = commands.get_Item(commands.size() - 1);
			if (IntegerFormatter.isInstance(command, ImapLiteralCommandPart.class))
			{
				command = new ImapSearchCommandPart();
				commands.addItem(command);
			}
		}
		else
		{
			command = new ImapSearchCommandPart();
			commands.addItem(command);
		}
		
		// Empty name or operator writes nothing, though an empty part may already have been added
		// above.
		if (StringHelper.isNullOrEmpty(name) || StringHelper.isNullOrEmpty(operator))
			return;

		switch (operatorLookup.indexOf(name))
		{
			case 1:
			case 2:
			case 3: 
			case 4: 
			case 5: 
			case 6: 
			case 7:
					
				// For the string fields, a known charset makes the value travel as literal bytes.
				// The format receives the byte count, not the character count, and an
				// ImapLiteralCommandPart carrying the bytes follows the header text.
				byte[] bytes = null;
				if (charset != null)
				{
					command.setEncoding(charset);
					if (command.getEncoding() != null)
						bytes = command.getEncoding().getBytes(value);
				}

				switch (operatorLookup.indexOf(operator))
				{
					// Only lookup positions 23 and 24 are accepted here; compareString treats them
					// as substring present and substring absent.
					case 23:
						if (command.getEncoding() != null)
						{
							command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.toUpperInvariant(name), bytes.length});
							commands.addItem(new ImapLiteralCommandPart(bytes, command.getEncoding()));
						}
						else
							command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.toUpperInvariant(name), value});
						break;

					case 24:
						if (command.getEncoding() != null)
						{
							command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ImapSearchKeywords.NOT, StringHelper.toUpperInvariant(name), bytes.length});
							commands.addItem(new ImapLiteralCommandPart(bytes, command.getEncoding()));
						}
						else
							command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.toUpperInvariant(name), value, ImapSearchKeywords.NOT});
						break;

					default:
						throw new AsposeNotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{operator}));

				}
				break;

			case 8:
			case 9:
					
				// A value longer than 12 characters selects the long form, which compareDate
				// compares to the minute; shorter values are compared by day.
				boolean longFormat = value.length() > 12;

				DateTime dateTime = DateTime.parse(value, CultureInfoProvider.getInvariantCulture()).Clone();
				String stringOfdate = dateTime.toString(ResourceStringDecoder.decode(new byte[]{}), CultureHelper.getCultureInfo(ResourceStringDecoder.decode(new byte[]{})));

				switch (operatorLookup.indexOf(operator))
				{
					// Greater-than (position 30, op_GreaterThan in compareDate) on a short value
					// is sent as SINCE the next day, because SINCE includes its own day. A long
					// value keeps its day.
					case 30:
						if (longFormat == false)
						{
							dateTime.addDays(1).CloneTo(dateTime);
							stringOfdate = dateTime.toString(ResourceStringDecoder.decode(new byte[]{}), CultureHelper.getCultureInfo(ResourceStringDecoder.decode(new byte[]{})));
						}

						command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{stringOfdate, 
							ResourceStringDecoder.decode(new byte[]{}).equals(name)? ImapSearchKeywords.SINCE:ImapSearchKeywords.SENT_SINCE});
						break;
						
					// Not-equal (position 26) is written only for short values; a long value adds
					// no term, and the client-side check alone then applies it.
					case 26:
						if (longFormat == false)
						{
							command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), 
								new Object[]{stringOfdate, ImapSearchKeywords.NOT,
									ResourceStringDecoder.decode(new byte[]{}).equals(name)?
									"":ImapSearchKeywords.SENT_PREFIX});
						}
						break;
					
					case 25:
						command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), 
							new Object[]{stringOfdate, 
								ResourceStringDecoder.decode(new byte[]{}).equals(name)?
								"":ImapSearchKeywords.SENT_PREFIX});
						break;
					
					// Less-or-equal (position 28) is sent as BEFORE the next day, because BEFORE
					// excludes its own day, so the given day is still included.
					case 28:
						dateTime.addDays(1).CloneTo(dateTime);
						stringOfdate = dateTime.toString(ResourceStringDecoder.decode(new byte[]{}), CultureHelper.getCultureInfo(ResourceStringDecoder.decode(new byte[]{})));
						
						command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{stringOfdate, 
							ResourceStringDecoder.decode(new byte[]{}).equals(name)? ImapSearchKeywords.BEFORE:ImapSearchKeywords.SENT_BEFORE});
						break;
					
					case 29:
						command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{stringOfdate, 
							ResourceStringDecoder.decode(new byte[]{}).equals(name)?
									ImapSearchKeywords.SINCE:ImapSearchKeywords.SENT_SINCE});
						break;
					
					// Less-than (position 27) keeps BEFORE on the same day for short values. Long
					// values move to the next day so that the partial day is kept on the server,
					// and compareDate then trims to the minute.
					case 27:
						if (longFormat == true)
						{
							dateTime.addDays(1).CloneTo(dateTime);
							stringOfdate = dateTime.toString(ResourceStringDecoder.decode(new byte[]{}), CultureHelper.getCultureInfo(ResourceStringDecoder.decode(new byte[]{})));
						}
						command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{stringOfdate, 
							ResourceStringDecoder.decode(new byte[]{}).equals(name)? ImapSearchKeywords.BEFORE:ImapSearchKeywords.SENT_BEFORE});
						break;

					default:
						throw new AsposeNotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{operator}));

				}
				break;
				
			case 10:
			case 11:
			case 12:
			case 13:
			// Only "=" writes a term; the value picks between two format strings, and other
			// operators add nothing.
			case 14:
				if ("=".equals(operator))
					command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}).equals(value)? ResourceStringDecoder.decode(new byte[]{}):ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.toUpperInvariant(name)});
				break;
				
			case 15:
			case 16:
			case 17:
				// With "=", a value equal to the decoded constant gives the bare upper-cased name;
				// any other value gives the name with NOT.
				if ("=".equals(operator))
					command.getBuilder().append(ResourceStringDecoder.decode(new byte[]{}).equals(value)? StringHelper.toUpperInvariant(name):StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.toUpperInvariant(name), ImapSearchKeywords.NOT}));
				break;
				
			case 18:
				command.getBuilder().appendFormat("=".equals(operator) ? ResourceStringDecoder.decode(new byte[]{}):ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.toUpperInvariant(name), value});
				break;
				
			case 19:
				// Stores the value as options on the part instead of writing search text.
				command.setOptions(value);
				break;
				
			case 20:
			case 21:
				command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, value});
				break;
				
			// Less-than (position 27) maps to OLDER and greater-than (position 30) to YOUNGER with
			// the value as their argument; other operators are unsupported.
			case 22:
				switch(operatorLookup.indexOf(operator))
				{
					case 27:
						command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{value, ImapSearchKeywords.OLDER});
						break;
					
					case 30:
						command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{value, ImapSearchKeywords.YOUNGER});
						break;

					default:
						throw new AsposeNotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{operator}));
				}

				break;

			default:
				// A prefixed name is split at the colon, and the text after it is sent as a HEADER
				// field name with the value; this requires "=" and a colon in the name.
				if (StringHelper.startsWith(name, ResourceStringDecoder.decode(new byte[]{}))
					&& "=".equals(operator))
					command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.split(name, (char)58)[1], value, ImapSearchKeywords.HEADER});
				else if (StringHelper.startsWith(name, "", (short) 5) && "=".equals(operator))
					command.getBuilder().appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name, value});
				else
					throw new AsposeNotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name}));

				break;
		}
	}

	/**
	 * Re-checks one fetched message against the query on the client by rebuilding the same XML as
	 * serializeQuery and evaluating it; the query is reparsed on every call.
	 */
	protected final boolean matchesQuery(ImapMessageInfo message, MailQuery query)
	{
		if (message == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		String selectQueryTemplate = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ImapKeywords.storeKeyword, ImapKeywords.expungeKeyword});
		XmlDocument document = new XmlDocument();
		MemoryStream ms = new MemoryStream();
		try
		{
			XmlWriter xw = XmlWriter.create(ms);
			xw.writeStartElement(ImapKeywords.storeKeyword);
			query.fillSchema(xw);
			xw.writeEndElement();

			xw.flush();
			ms.seek(0, 0);
			document.load(ms);
			xw.close();
		}
		finally
		{
			if (ms != null)
				ms.dispose();
		}
		return matchesNode(message, document.selectSingleNode(selectQueryTemplate));
	}

	/**
	 * Group type 31 requires every child to match and stops at the first miss; type 32 needs one
	 * child and stops at the first hit. A group with no children, an unknown group type, or a node
	 * with no attributes gives false.
	 */
	private boolean matchesNode(ImapMessageInfo message, SignedData expressionNode)
	{
		if (message == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		if (expressionNode == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		if (expressionNode.getAttributes() == null)
			return false;

		String nodeType;

		boolean match = false;

		if (expressionNode.getAttributes().getNamedItem(ImapKeywords.fetchKeyword) != null)
		{
			nodeType = expressionNode.getAttributes().getNamedItem(ImapKeywords.fetchKeyword).getValue();
			switch (operatorLookup.indexOf(nodeType))
			{
				case 31: 
					for (Object childNode : expressionNode.getChildNodes())
					{
						match = matchesNode(message, (SignedData)childNode);
						if (!match)
							break;
					}
					break;
					
				case 32:
					for (Object childNode : expressionNode.getChildNodes())
					{
						match = matchesNode(message, (SignedData)childNode);
						if (match)
							break;
					}
					break;
			}
		}
		
		else if (expressionNode.getAttributes().getNamedItem(ImapKeywords.selectKeyword) != null)
			match = matchesLeaf(message, expressionNode);
		
		return match;
	}

	/**
	 * ignorecase defaults to true and can be overridden by the listKeyword attribute. To, CC, From
	 * and Subject are compared as strings, and the two date names compare the internal or the sent
	 * date. Any other name counts as a match when ignorecase is true and throws otherwise.
	 */
	private boolean matchesLeaf(ImapMessageInfo message, SignedData node)
	{
		if (message == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		if (node == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		if (node.getAttributes() == null)
			return false;

		boolean ignorecase = true;
		String name;

		if (node.getAttributes().getNamedItem(ImapKeywords.listKeyword) != null)
		{
			boolean[] outignorecase = new boolean[]{ignorecase};
			BooleanParser.tryParse(node.getAttributes().getNamedItem(ImapKeywords.listKeyword).getValue(), outignorecase);
			ignorecase = outignorecase[0];
		}

		if (node.getAttributes().getNamedItem(ImapKeywords.selectKeyword) == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		name = node.getAttributes().getNamedItem(ImapKeywords.selectKeyword).getValue();

		
		String operator;
		if (node.getAttributes().getNamedItem(ImapKeywords.examineKeyword) == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		operator = node.getAttributes().getNamedItem(ImapKeywords.examineKeyword).getValue();


		String value;
		if (node.getAttributes().getNamedItem(ImapKeywords.statusKeyword) == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		value = node.getAttributes().getNamedItem(ImapKeywords.statusKeyword).getValue();

		if (StringHelper.isNullOrEmpty(name) || StringHelper.isNullOrEmpty(operator))
			return false;

		switch (operatorLookup.indexOf(name))
		{
			case 1:
				return compareString(message.getTo().toString(), operator, value, ignorecase);
				
			case 5:
				return compareString(message.getCC().toString(), operator, value, ignorecase);
				
			case 6:
				return compareString(message.getFrom().toString(), operator, value, ignorecase);
				
			case 7:
				return compareString(message.getSubject(), operator, value, ignorecase);
				
			case 8:
			case 9:
			
				DateTime messageDate;
				DateTime queryMessageDate = DateTime.parse(value, CultureInfoProvider.getInvariantCulture()).Clone();
				boolean dateOnly = false;
				// The same name test that appendLeafTerm uses to choose SINCE or BEFORE over the
				// SENT_ keywords picks the internal date here; any other date name uses the sent
				// date.
				messageDate = ResourceStringDecoder.decode(new byte[]{}).equals(name) ? message.getInternalDateTime().Clone() : message.getSentDateTime().Clone();
				dateOnly = (value.length() > 12);

				return compareDate(messageDate.Clone(), operator, queryMessageDate.Clone(), dateOnly);

			default:
				if (ignorecase)
					return true;

				throw new AsposeNotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name}));
		}
	
	}

	/**
	 * Positions 23 and 24 test whether expectedString occurs or not, 25 and 26 test equality or
	 * inequality, and 33 and 34 test for an empty or a non-empty message string. A null message
	 * string is treated as empty in the first four, so a null subject with "!=" and a non-empty
	 * value returns true.
	 */
	private boolean compareString(String messageString, String operator, String expectedString, boolean ignorecase)
	{
		switch (operatorLookup.indexOf(operator))
		{
			case 23:
				
				String fromStr = messageString;
				if (fromStr == null) fromStr = "";
				String toStr = messageString;
				if (toStr == null) toStr = "";
				return ignorecase
					? StringHelper.indexOf(fromStr, expectedString, (short) 5) != -1
					: StringHelper.indexOf(toStr, expectedString) != -1;
					
			case 24:
				String fromStr1 = messageString;
				if (fromStr1 == null) fromStr1 = "";
				String toStr1 = messageString;
				if (toStr1 == null) toStr1 = "";
				return ignorecase
					? StringHelper.indexOf(fromStr1, expectedString, (short) 5) == -1
					: StringHelper.indexOf(toStr1, expectedString) == -1;
					
			case 25:
				String fromStr2 = messageString;
				if (fromStr2 == null) fromStr2 = "";
				String toStr2 = messageString;
				if (toStr2 == null) toStr2 = "";
				return ignorecase
					? StringHelper.equals(fromStr2, expectedString, (short) 5)
					: StringHelper.equalsOrdinal(toStr2, expectedString);
					
			case 26:
				String fromStr3 = messageString;
				if (fromStr3 == null) fromStr3 = "";
				String toStr3 = messageString;
				if (toStr3 == null) toStr3 = "";
				return ignorecase
					? !StringHelper.equals(fromStr3, expectedString, (short) 5)
					: !StringHelper.equalsOrdinal(toStr3, expectedString);
					
			case 33:
				return StringHelper.isNullOrEmpty(messageString);
				
			case 34:
				return !StringHelper.isNullOrEmpty(messageString);
				
			default:
					throw new AsposeNotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{operator}));
		}
	}

	/**
	 * With dateOnly false, both dates are cut to midnight, so any two times on the same day
	 * compare equal. With dateOnly true, seconds and smaller units are dropped, so values within
	 * the same minute compare equal.
	 */
	private boolean compareDate(DateTime messageDate, String operator, DateTime expectedDate, boolean dateOnly)
	{
		if (dateOnly == false)
		{
			messageDate.getDate().CloneTo(messageDate);
			expectedDate.getDate().CloneTo(expectedDate);
		}
		else
		{
			messageDate = new DateTime(messageDate.getYear(), messageDate.getMonth(), messageDate.getDay(), messageDate.getHour(), messageDate.getMinute(), 0);
			expectedDate = new DateTime(expectedDate.getYear(), expectedDate.getMonth(), expectedDate.getDay(), expectedDate.getHour(), expectedDate.getMinute(), 0);
		}

		if (StringHelper.isNullOrEmpty(operator))
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		// Each position maps directly to one DateTime operator, and this is the mapping
		// appendLeafTerm relies on for SINCE and BEFORE.
		switch (operatorLookup.indexOf(operator))
		{
			case 25:
				return DateTime.op_Equality(messageDate, expectedDate);
				
			case 26:
				return DateTime.op_Inequality(messageDate, expectedDate);
				
			case 27:
				return DateTime.op_LessThan(messageDate, expectedDate);
				
			case 28:
				return DateTime.op_LessThanOrEqual(messageDate, expectedDate);
				
			case 29:
				return DateTime.op_GreaterThanOrEqual(messageDate, expectedDate);
				
			case 30:
				return DateTime.op_GreaterThan(messageDate, expectedDate);
				
			default:
				throw new AsposeNotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{operator}));
		}
	}

	// Maps attribute names, field names, operators and group types to the case numbers used above.
	private static final CharsetMap operatorLookup = new CharsetMap(
		ResourceStringDecoder.decode(new byte[]{}),
		"",
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		"",
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}),

		"=",
		"!=",
		"<",
		"<=",
		">=",
		">",

		ResourceStringDecoder.decode(new byte[]{}),
		"",
		ResourceStringDecoder.decode(new byte[]{}),
		ResourceStringDecoder.decode(new byte[]{}));
}
