/*
 * Lists the messages in a POP3 mailbox, attaches unique ids and, optionally, downloaded messages
 * to each Pop3MessageInfo, and returns those that match an optional MailQuery. start runs LIST and
 * fills unique ids from the session's UIDL table. When options has bit 0x10 set, it then runs a
 * Pop3TopCommand for every message, over extra connections in downloadConcurrently or over this
 * command's connection in downloadSequentially. The query is written to XML, and each message info
 * is tested against the resulting node tree by matchesExpression, matchesField, matchesOperator
 * and matchesDate. These helpers pick operators and fields by their position in operatorTable. The
 * messages field carries the listed collection from start into both download methods.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureInfoProvider;
import com.aspose.email.internal.core.BooleanHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.internal.threading.WaitCallback;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/**
 * POP3 query messages command
 */
class Pop3QueryMessagesCommand extends AsyncOperationContext
{
    /**
     * Bit flags; the only bit tested is 0x10, which turns on the per-message download.
     */
    private final int options;
	/**
	 * May be null, and then every listed message is returned.
	 */
	private MailQuery query;
	private final boolean fetchHeadersFirst;
	private final int mode = 1;
	private Pop3Session session;
	private Pop3MessageInfoCollection messages;

	public Pop3QueryMessagesCommand(IConnection connection, MailQuery query, boolean fetchHeadersFirst, int options)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		this.query = query;
		this.fetchHeadersFirst = fetchHeadersFirst;
		this.options = options;
	}

	public Pop3QueryMessagesCommand(EmailClient client, MailQuery query, boolean fetchHeadersFirst, int options)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), client);
		this.query = query;
		this.fetchHeadersFirst = fetchHeadersFirst;
		this.options = options;
	}

	@Override
	void start()
	{
		session = (Pop3Session)getSession(); 

		// When fetchHeadersFirst is true, a Pop3ConnectAction runs before the LIST command.
		if(fetchHeadersFirst)
		{
			new Pop3ConnectAction(this).execute();
		}

		Pop3ListCommand listCommand = new Pop3ListCommand(this);
		listCommand.execute();

		Pop3MessageInfoCollection msgInfoCol = listCommand.getMessages();

		// A LIST reply without status 1 leaves getMessages null, so an empty collection is used
		// instead and neither later steps nor the result ever see null.
		if(msgInfoCol == null)
		{
			msgInfoCol = new Pop3MessageInfoCollection();
		}

		messages = msgInfoCol;
		boolean canGetUniqueId = true;

		Pop3ClientState state = (Pop3ClientState)session.getSession();

		// Concurrent download needs this flag to be true; a null flag counts as false.
		if(state.getStlsAvailable() == null 
				|| !state.getStlsAvailable())
		{
			canGetUniqueId = false;
		}

		// The UIDL table is fetched only when the session holds none, and is then read back from
		// the session. If it is still null, no unique ids are set and concurrent download is ruled
		// out.
		UidlTable uidl = session.getCurrentSession();

		if(uidl == null)
		{
			new UidlCommand(this).execute();
			uidl = session.getCurrentSession();
		}
		if(uidl != null)
		{
			Iterator iterator = msgInfoCol.iterator();
			while (iterator.hasNext())
			{
				Pop3MessageInfo info = (Pop3MessageInfo)iterator.next();


				// Each info gets the uid that the table maps to its sequence number.
				info.setUniqueId(uidl.getUid(info.getSequenceNumber()));

			}
		}
		else
		{
			canGetUniqueId = false;
		}

        // Mode 0 downloads in parallel only when unique ids are known, because each extra
        // connection finds messages by uid; mode 1 always goes sequentially, and any other mode
        // throws.
        if ((options & 0x10) != 0)
        {
            switch (getMode())
            {
                case 0:
                    if (canGetUniqueId)
                    {
                        downloadConcurrently();
                    }
                    else
                    {
                        downloadSequentially();
                    }
                    break;
                case 1:
                    downloadSequentially();
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                            Integer.valueOf(getMode()));
            }
        }

		// The full listing is the result unless a query is given, in which case the matching
		// subset, in listing order, replaces it. matches rebuilds the query XML for every message
		// checked.
		setResult(msgInfoCol);

		if(query != null)
		{
			Pop3MessageInfoCollection filteredCol = new Pop3MessageInfoCollection();
			Iterator iterator = msgInfoCol.iterator();
			while (iterator.hasNext())
			{
				Pop3MessageInfo info = (Pop3MessageInfo)iterator.next();

				if(matches(info, query))
				{
					filteredCol.addItem(info);
				}
			}

			setResult(filteredCol);
		}
	}

	/**
	 * Deals messages round-robin over the given connection ids. With five messages and ids [a, b],
	 * a gets the 1st, 3rd and 5th and b the 2nd and 4th; an id that receives nothing gets no
	 * entry.
	 */
	private Dictionary<Integer, List<Pop3MessageInfo>>
	distributeMessages(Pop3MessageInfoCollection msgInfoCollection, 
			List<Integer> tocken)
	{
		Dictionary<Integer, List<Pop3MessageInfo>> slotMap = 
				new Dictionary<Integer, List<Pop3MessageInfo>>();

		int currentIndex = -1;
		Iterator iterator = msgInfoCollection.iterator();
		while (iterator.hasNext())
		{
			Pop3MessageInfo pop3MessageInfo = (Pop3MessageInfo)iterator.next();

			currentIndex++;

			if(currentIndex >= tocken.size())
			{
				currentIndex = 0;
			}

			int key = tocken.get_Item(currentIndex);

			if(!slotMap.containsKey(key))
			{
				slotMap.addItem(key, new List<Pop3MessageInfo>());
			}

			slotMap.get_Item(key).addItem(pop3MessageInfo);
		}

		return slotMap;

	}

	/**
	 * Opens min(message count, max connections) extra sessions, and each one runs its own UIDL
	 * command before use.
	 */
	private void downloadConcurrently()
    {
        int length = messages.size() < session.getSession().getMaxConnections() ?
        		messages.size() : session.getSession().getMaxConnections();

        final Dictionary<Integer, Pop3Session> sessions = new Dictionary<Integer, Pop3Session>();
        final List<Integer> ready = new List<Integer>();
        new Dictionary<String, Pop3MessageInfo>();

        // This placeholder is overwritten when start calls setResult(msgInfoCol) after the
        // download returns.
        setResult(new List<MailMessage>());

        try
        {
            int i = 0;
            for (i = 0; i < length; i++)
            {

				Pop3Session s = IntegerFormatter.asType(
						session.getSession().createConnection(false,
								null),
								Pop3Session.class);

                // Running UIDL on each new connection lets getId below turn a uid into that
                // connection's own message number.
                UidlCommand uidlCommand = new UidlCommand(s.getConnection());
                uidlCommand.setTimeout(getTimeout());
                uidlCommand.execute();

                sessions.addItem(s.getConnectionId(), s);
                ready.addItem(s.getConnectionId());
            }

            /* Distribute messages between available sessions */
            Dictionary<Integer, List<Pop3MessageInfo>> slotMap = 
                    distributeMessages(messages, ready);

            /* Keep instances and information */
            Dictionary<String, Object> pendingMap = new Dictionary<String, Object>();
            Dictionary<String, Pop3MessageInfo> messageMap = new Dictionary<String, Pop3MessageInfo>();

            for (KeyValuePair<Integer, List<Pop3MessageInfo>> slot : slotMap)
            {
                int key = slot.getKey();

                /* Get session */
                Pop3Session session = sessions.get_Item(key);

                // ready only supplies ids to distributeMessages, and each id is removed as its
                // slot is handed out.
                synchronized(ready)
                {
                    ready.removeItem(key);
                }

                /* Start a request for each message assigned to this session */
                for (Pop3MessageInfo info : slot.getValue())
                {
                    String uid = info.getUniqueId();

                	// Messages are addressed by their uid translated on this connection, not by
                	// the listing's sequence numbers.
                	int id = session.getCurrentSession().getId(uid);

                    messageMap.addItem(uid, info);

                    Pop3TopCommand top = new Pop3TopCommand(session.getConnection(), id, 1);
                    top.setTimeout(getTimeout());
                    // Every TOP request is started before any is awaited, so requests on different
                    // connections overlap. The results are collected afterwards in pendingMap
                    // order and attached to the matching info by uid through messageMap.
                    pendingMap.addItem(uid, top.beginExecute(null, null));
                }
            }

            for (KeyValuePair<String, Object> pair : pendingMap)
            {
                /* Complete task */
                Pop3TopCommand task = (Pop3TopCommand) pair.getValue();
                // endExecute waits for this particular request to finish before its message is
                // read.
                task.endExecute();

                messageMap.get_Item(pair.getKey())
                    .setMailMessage(task.getMessage());
            }
        }
        catch (RuntimeException exception)
        {
            // Runtime exceptions other than AsposeException are wrapped in Pop3Exception;
            // AsposeException instances pass through unchanged.
            if (!IntegerFormatter.isInstance(exception, AsposeException.class))
                throw new Pop3Exception("Operation failed.", exception);

            throw exception;
        }
        finally
        {
            // Connections are released on the thread pool, so the caller does not wait. Inside
            // this callback, session refers to the command's field, not to the loop variable of
            // the same name.
            ThreadPool.queueWork(new WaitCallback() {

				@Override
				public void invoke(Object state) {

		            for(Pop3Session closeSession : sessions.getValues())
		            {
		            	session.getSession().releaseConnections(new  int[] { closeSession.getConnectionId() });
		            }					
				}
			});
        }
    }

    /**
     * Issues a TOP request for every listed message on this command's connection, starting all of
     * them before ending any, and attaches each result by its index in messages.
     */
    private void downloadSequentially()
    {
        /* Keep instances and information */
        Dictionary<Integer, Object> pendingMap = new Dictionary<Integer, Object>();

        for (int index = 0; index < messages.size(); ++index)
        {
            Pop3TopCommand top = new Pop3TopCommand(
            		this, 
            		messages.get_Item(index).getSequenceNumber(),
            		1);

            pendingMap.addItem(index, top.beginExecute(null, null));
        }

        for (KeyValuePair<Integer, Object> pair : pendingMap)
        {
            /* Complete task */
            Pop3TopCommand task = (Pop3TopCommand) pair.getValue();
            task.endExecute();

            messages
                .get_Item(pair.getKey())
                    .setMailMessage(task.getMessage());
        }
    }

	/**
	 * Writes the query as XML under a root element named ImapKeywords.storeKeyword and reloads it
	 * into an XmlDocument. It then selects the node given by a template built from the store and
	 * expunge keywords and evaluates that node against the message.
	 */
	final boolean matches(Pop3MessageInfo msgInfo, MailQuery mailQuery)
	{
		if (msgInfo == null) { throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{})); } 

        String filterTemplate = StringHelper.format(
        		ResourceStringDecoder.decode(new byte[]{}), 
        		new Object[] { ImapKeywords.storeKeyword, ImapKeywords.expungeKeyword });

        XmlDocument xmlDocument = new XmlDocument();
        MemoryStream stream = new MemoryStream();

        try
        {
        	XmlWriter xmlWriter = XmlWriter.create(stream);
            xmlWriter.writeStartElement(ImapKeywords.storeKeyword);
            mailQuery.fillSchema(xmlWriter);
            xmlWriter.writeEndElement();
            xmlWriter.flush();

            // The stream is rewound so that load reads what the writer just flushed.
            stream.seek(0L, 0);

            xmlDocument.load(stream);
            xmlWriter.close();
        }
        finally
        {
            if (stream != null) stream.dispose();
        }


        // If selectNode finds nothing, matchesExpression throws AsposeArgumentNullException for
        // the null expression.
        return matchesExpression(msgInfo, xmlDocument.selectNode(filterTemplate));
	}

	/**
	 * Walks the query tree recursively. A node with a fetchKeyword attribute combines its
	 * children, a node with a selectKeyword attribute is a single field test, and any other node,
	 * or one without attributes, evaluates to false.
	 */
	private boolean matchesExpression(Pop3MessageInfo msgInfo, SignedData expression)
	{
		if (msgInfo == null) { throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{})); } 
		if (expression == null) { throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{})); } 

		boolean result = false;

		if (expression.getAttributes() == null) return result;

		if (expression.getAttributes().getNamedItem(ImapKeywords.fetchKeyword) != null)
		{
			String logcOperator = expression.getAttributes().getNamedItem(ImapKeywords.fetchKeyword).getValue();

			// Case 0 stops at the first false child and case 1 at the first true one. For example,
			// children that evaluate to true, false, true give false and true respectively. With
			// no children both give false, and an operator at any other position also gives false
			// because there is no default branch.
			switch (operatorTable.indexOf(logcOperator))
			{
				/* Every sub-expression must match */
				case 0:

					for (Object data : expression.getChildNodes())
					{
						result = matchesExpression(msgInfo, (SignedData) data);
						if (!result) break;
					}
					break;

					/* Any sub-expression may match */
				case 1:

					for (Object data : expression.getChildNodes())
					{
						result = matchesExpression(msgInfo, (SignedData) data);
						if (result) break;
					}

					break;
			}
		}
		else if (expression.getAttributes().getNamedItem(ImapKeywords.selectKeyword) != null)
		{
			result = matchesField(msgInfo, expression);
		}

		return result;
	}

	/**
	 * Reads the case flag, field name, operator and expected value from the node's attributes. A
	 * missing field, operator or value attribute throws, while an empty field name or operator
	 * makes the test false.
	 */
	private boolean matchesField(Pop3MessageInfo msgInfo, SignedData expression)
	{
		if (msgInfo == null) { throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{})); } 
		if (expression == null) { throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{})); } 

		boolean result = false;
		if (expression.getAttributes() == null) return result;

		/* Normalize search operations */
		boolean caseSensitive = true;

		if (expression.getAttributes().getNamedItem(ImapKeywords.listKeyword) != null)
		{
			String comparerCaseSensitive = expression.getAttributes().getNamedItem(ImapKeywords.listKeyword).getValue();
			// The one-element array, pre-set to true, lets tryParse write the parsed flag back.
			boolean[] boolCaseSensitive = new boolean[] { caseSensitive }; 
			BooleanHelper.tryParse(comparerCaseSensitive, boolCaseSensitive);
			caseSensitive = boolCaseSensitive[0];
		}

		String expectedFieldText;

		if (expression.getAttributes().getNamedItem(ImapKeywords.selectKeyword) != null)
		{
			expectedFieldText = expression.getAttributes().getNamedItem(ImapKeywords.selectKeyword).getValue();
		}
		else
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}


		String logicOperator;

		if (expression.getAttributes().getNamedItem(ImapKeywords.examineKeyword) != null)
		{
			logicOperator = expression.getAttributes().getNamedItem(ImapKeywords.examineKeyword).getValue();
		}
		else
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}


		String expectedFieldValue;

		if (expression.getAttributes().getNamedItem(ImapKeywords.statusKeyword) != null)
		{
			expectedFieldValue = expression.getAttributes().getNamedItem(ImapKeywords.statusKeyword).getValue();
		}
		else
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}


		if (!StringHelper.isNullOrEmpty(expectedFieldText) && !StringHelper.isNullOrEmpty(logicOperator))
		{
			switch (operatorTable.indexOf(expectedFieldText))
			{
				case 2:
					return matchesOperator(msgInfo.getTo().toString(), logicOperator, expectedFieldValue, caseSensitive);

				case 3:
					return matchesOperator(msgInfo.getCC().toString(), logicOperator, expectedFieldValue, caseSensitive);

				case 4:
					return matchesOperator(msgInfo.getFrom().toString(), logicOperator,  expectedFieldValue, caseSensitive);

				case 5:
					return matchesOperator(msgInfo.getSubject(), logicOperator, expectedFieldValue, caseSensitive);

				case 6:
					// An expected value shorter than 12 characters compares only the date part of
					// the message time, and a longer one compares the full time. The value is
					// parsed with the culture from CultureInfoProvider.
					DateTime dateTime = expectedFieldValue.length() < 12 ? 
							msgInfo.getDateTime().getDate() : msgInfo.getDateTime();

							return matchesDate(
									dateTime.Clone(), 
									logicOperator, 
									DateTime.parse(expectedFieldValue, CultureInfoProvider.getCulture()).Clone());
				default:
					// A field name at any position other than 2 to 6 throws
					// AsposeNotSupportedException.
					throw new AsposeNotSupportedException(StringHelper.format("Field '{0}' is not supported", new Object[] { expectedFieldText }));
			}
		}

		return result;
	}

	/**
	 * Applies one text operator to a field value. Contains and equals tests treat a null field
	 * value as an empty string, and an operator outside positions 7 to 12 throws.
	 */
	private boolean matchesOperator(String sourceText, String operator, String pattern, boolean caseSensitive)
	{
		boolean result = false;

		switch (operatorTable.indexOf(operator))
        {
            case 7:
                /* IS NULL operator */
                result = StringHelper.isNullOrEmpty(sourceText);
                break;

            case 8:
                /* IS NOT NULL operator */
                result = !StringHelper.isNullOrEmpty(sourceText);
                break;

            case 9:
            {
                /* CONTAINS operator */
                String s1 = (sourceText == null) ? "" : sourceText;
                String s2 = (sourceText == null) ? "" : sourceText;
                result = caseSensitive ? 
                		
                		StringHelper.indexOfUsing(s1, pattern, CodePages.getIgnoreCaseComparison()) != -1 : 
                        
                		StringHelper.indexOf(s2, pattern) != -1;
            }
                break;

            case 10:
            {
                /* DOES NOT CONTAIN operator */
                String s1 = (sourceText == null) ? "" : sourceText;
                String s2 = (sourceText == null) ? "" : sourceText;
                result = caseSensitive ? 
                		StringHelper.indexOfUsing(s1, pattern, CodePages.getIgnoreCaseComparison()) == -1 : 
                        	StringHelper.indexOf(s2, pattern) == -1;
            }
                break;

            case 11:
            {
                /* EQUALS operator */
                String s1 = (sourceText == null) ? "" : sourceText;
                String s2 = (sourceText == null) ? "" : sourceText;
                result = caseSensitive ? 
                		StringHelper.areEqualUsing(s1, pattern, CodePages.getIgnoreCaseComparison()) : 
     
                            StringHelper.areEqual(s2, pattern);
            }
                break;

            case 12:
            {
                /* NOT EQUALS operator */
                String s1 = (sourceText == null) ? "" : sourceText;
                String s2 = (sourceText == null) ? "" : sourceText;
                result = caseSensitive ? !StringHelper.areEqualUsing(s1, pattern, CodePages.getIgnoreCaseComparison()) : 
                   !StringHelper.areEqual(s2, pattern);
            }
                break;

            default:
                throw new AsposeNotSupportedException(StringHelper.format("Operator '{0}' is not supported", new Object[] { operator }));
        }

        return result;
	}

	/**
	 * Compares two times using the operator at positions 11 to 16 of operatorTable, listed there
	 * as "=", "!=", "<", ">=", ">" and "<=". This means "=" and "!=" also serve text fields in
	 * matchesOperator.
	 */
	private boolean matchesDate(DateTime sourceDateTime, String operator, DateTime patternDateTime)
	{
	    boolean result = false;

		// An empty operator throws AsposeArgumentNullException, while an unknown one reaches the
		// default branch and throws AsposeNotSupportedException.
		if (StringHelper.isNullOrEmpty(operator)) { throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{})); } 

        switch (operatorTable.indexOf(operator))
        {
            case 11:
                /* EQUALS operator */
                result = DateTime.op_Equality(sourceDateTime, patternDateTime);
                break;

            case 12:
                /* NOT EQUALS operator */
                result = DateTime.op_Inequality(sourceDateTime, patternDateTime);
                break;

            case 13:
                /* LESS THAN operator */
                result = DateTime.op_LessThan(sourceDateTime, patternDateTime);
                break;

            case 14:
                /* GREATER THAN OR EQUALS operator */
                result = DateTime.op_GreaterThanOrEqual(sourceDateTime, patternDateTime);
                break;

            case 15:
                /* GREATER THAN operator */
                result = DateTime.op_GreaterThan(sourceDateTime, patternDateTime);
                break;

            case 16:
                /* LESS THAN OR EQUALS operator */
                result = DateTime.op_LessThanOrEqual(sourceDateTime, patternDateTime);
                break;

            default:
                throw new AsposeNotSupportedException(StringHelper.format("Operator '{0}' is not supported", new Object[] { operator }));
        }

        return result;
	}

    //# region Constants

    private static final CharsetMap operatorTable =
        new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}), "", "", "",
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
            ">=",
            ">",
            "<="
            );

    //# endregion Constants
}
