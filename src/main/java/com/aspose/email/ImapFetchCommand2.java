/*
 * Builds the argument text for an IMAP fetch command and turns the server's reply into an
 * ImapMessageInfoCollection. A constructor fixes the sequence set, the normalized item names and
 * the changed-since value. getArguments joins these with settings read from the connection's
 * config and selected folder. verify passes the stored response lines to parseMessageInfos, which
 * hands each untagged line to parseResponseLine. That method walks one StringTokenizer through
 * keyword helpers, each of which consumes its own tokens. getMessageInfos returns null until
 * verify has completed.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

class ImapFetchCommand2 extends AsyncTaskBase
{
	/**
	 * Always empty, so it adds nothing to the item list that getArguments builds. The requested
	 * items follow it.
	 */
	private final String[] emptyFetchItems = {};
	/**
	 * Normalized item names from the constructor. getArguments sends them as fetch items, and
	 * parseResponseLine's default case stores only tokens found in this list as extra parameters.
	 */
	private final List<String> fetchHeaders = new List<String>();
	/**
	 * Written only by verify, after parsing has finished, and read by getMessageInfos. A failed
	 * parse leaves the previous value in place.
	 */
	private volatile ImapMessageInfoCollection messageInfos;

	/**
	 * Only a value above zero, with the support flag set, produces the modifier in getArguments.
	 * Zero means none is sent.
	 */
	private final long changedSinceModSeq;
	/**
	 * Opens the argument text. The list constructors leave a trailing space; the range constructor
	 * uses a resource format instead.
	 */
	private final String sequenceSet;

	/** 
	 Keywords recognized in fetch responses.
	 
	*/
	private static final CharsetMap flagNames = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}));
		
	
	
	/**
	 * Wraps the single number in a one-element list and delegates with a changed-since value of 0,
	 * so no modifier is ever sent for this form.
	 */
	public ImapFetchCommand2(AsyncOperationContext context, long uid, long lastNumber, Iterable<String> items)
	{	
		this(context, Array.toGenericList(new Long[]{Long.valueOf(uid)}), 0L, items, 1);
	}

	public ImapFetchCommand2(AsyncOperationContext context, long firstNumber, long lastNumber, long changedSinceModSeq, Iterable<String> items)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);

		this.changedSinceModSeq = changedSinceModSeq;
		// A lastNumber below 1 becomes "*". For example, first 5 and last 0 give the format
		// arguments "5" and "*", while first 5 and last 9 give "5" and "9".
		String range = lastNumber < 1 ? "*" : NumberFormatter.format(lastNumber);
		sequenceSet = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(firstNumber), range});

		if (items != null)
		{
			for (String item : items)
			{
				fetchHeaders.addItem(StringHelper.normalizeKey(item));
			}

		}

	}


	/**
	 * Iterable<Long> and Iterable<String> erase to the same type, so the differing marker
	 * parameter is what lets this overload coexist with the String one.
	 */
	public ImapFetchCommand2(AsyncOperationContext context, Iterable<Long> sequenceNumbers, long changedSinceModSeq, Iterable<String> items, int marker)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		this.changedSinceModSeq = changedSinceModSeq;
		if (items != null)
		{
			for (String item : items)
			{
				fetchHeaders.addItem(StringHelper.normalizeKey(item));
			}
		}

		StringAccumulator builder = new StringAccumulator();
		// Each value after the first is preceded by a comma: [3, 7, 9] becomes "3,7,9 ". With no
		// numbers, the result is a single space.
		for (long value : sequenceNumbers)
		{
			if ( builder.length()  == 0)
			{
				builder.append(value);
			}
			else
			{
				builder.append(",").append(value);
			}
		}
		// For this constructor, this space separates the numbers from the item list that
		// getArguments appends.
		builder.append(" ");   //$NON-NLS-1$

		this.sequenceSet = builder.toString();
	}

	/**
	 * Same single-element delegation as the numeric form, through the String overload, with
	 * changed-since 0.
	 */
	public ImapFetchCommand2(AsyncOperationContext context, String uid, long lastUid, Iterable<String> items)
	{	
		this(context, Array.toGenericList(new String[]{uid}), 0L, items, true);
	}

	public ImapFetchCommand2(AsyncOperationContext context, Iterable<String> sequenceNumbers, long changedSinceModSeq, Iterable<String> items, boolean marker)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		this.changedSinceModSeq = changedSinceModSeq;
		if (items != null)
		{
			for (String item : items)
			{
				fetchHeaders.addItem(StringHelper.normalizeKey(item));
			}
		}

		StringAccumulator builder = new StringAccumulator();
		for (String value : sequenceNumbers)
		{
			// The separator depends on the builder being non-empty, not on position. An empty
			// first string therefore suppresses the comma: ["", "4"] gives "4 ".
			if (builder.length()  == 0)
			{
				builder.append(value);
			}
			else
			{
				builder.append(",").append(value);
			}
		}
		builder.append(" ");   //$NON-NLS-1$

		this.sequenceSet = builder.toString();
	}

	/**
	 * Result is sequenceSet, then "(item item ...)" when any items exist, then " (modifier N)"
	 * when applicable. For example, "3,7 " with items A and B and no modifier gives "3,7 (A B)".
	 */
	@Override
	public String getArguments()
	{
		StringAccumulator buf = new StringAccumulator(sequenceSet);
		List<String> fetchItems = new List<String>();
		fetchItems.addRange(emptyFetchItems);
		for (String s : fetchHeaders)
		{
			fetchItems.add(s);
		}
		// The Boolean flag is tested for null before use, because unboxing null would throw a
		// NullPointerException. The extra item also needs a selected folder whose getNoModSeq is
		// false.
		if (((ImapClientContext) getConnection()).getConfig().getCondStoreSupported()!=null&& ((ImapClientContext) getConnection()).getConfig().getCondStoreSupported()&& ((ImapClientContext) getConnection()).getSelectedFolder()!=null && !((ImapClientContext) getConnection()).getSelectedFolder().getNoModSeq())
		{
			fetchItems.addItem(ResourceStringDecoder.decode(new byte[]{}));
		}
		// With no items at all, the parentheses are omitted and only the sequence set is sent.
		if (fetchItems.size() > 0)
		{
			buf.append("(");   //$NON-NLS-1$

			int i = 0;
			for (String item : fetchItems)
			{
				// i++ > 0 puts a space before every item except the first.
				buf.append(i++ > 0 ? " " : "").append(item);   //$NON-NLS-1$  //$NON-NLS-2$
			}

			buf.append(")");   //$NON-NLS-1$
		}

		StringAccumulator modifiers = new StringAccumulator();

		// This repeats the null-safe flag test but ignores the folder. It emits the modifier only
		// when changedSinceModSeq is positive, e.g. 42 gives the resource prefix followed by "42".
		if (((ImapClientContext) getConnection()).getConfig().getCondStoreSupported()!= null && ((ImapClientContext) getConnection()).getConfig().getCondStoreSupported() && changedSinceModSeq > 0)
		{
			modifiers.append(ResourceStringDecoder.decode(new byte[]{})).append(changedSinceModSeq);
		}

		if (modifiers.length()  > 0)
		{
			buf.append(" (").append(modifiers.toString()).append(")");   //$NON-NLS-1$  //$NON-NLS-2$
		}

		return buf.toString();
	}

	/**
	 * Null before verify has run. After a run with errors ignored, the collection's exception list
	 * holds the failures.
	 */
	public ImapMessageInfoCollection getMessageInfos()
	{
		return messageInfos;
	}

	/** 
	 Gets a value indicating whether [ignore message parsing errors].
	 
	*/
	private boolean attribute_ignoreErrors;

	/**
	 * When true, parseMessageInfos records each failing line in the collection's exception list
	 * instead of rethrowing.
	 */
	final boolean isIgnoreErrors()
	{
		return attribute_ignoreErrors;
	}
	final void setIgnoreErrors(boolean value)
	{
		attribute_ignoreErrors = value;
	}

	@Override
	public void verify()
	{
		// The parse runs into a local collection first, so readers never see a partly filled
		// result.
		messageInfos = parseMessageInfos(getResponses());
	}

	/**
	 * Lines are read in order. The first tagged line, with index 2, either ends the loop or
	 * throws, so any lines after it are never examined.
	 */
	final ImapMessageInfoCollection parseMessageInfos(ImapResponseLine[] lines)
	{
		ImapMessageInfoCollection messageInfos = new ImapMessageInfoCollection();

		// check that response is valid
		if (lines == null || lines.length == 0)
		{
			// A null or empty array is rejected before any line is inspected.
			throw new ImapException("Imap server returned an invalid response.");
		}

		// process each response line trying to parse it into MessageInfo
		for (ImapResponseLine responseLine : lines)
		{
			// abort if server returned error or bad response
			if (StringHelper.startsWith(StringHelper.trimStart(responseLine.getText(), '*', ' ', (char)9, (char)13, (char)10), ResourceStringDecoder.decode(new byte[]{}), (short)3))
			{
				// The exception carries the line's index and raw text, and the remaining lines are
				// not parsed.
				throw new ImapException(responseLine.getIndex(),responseLine.getText());
			}

			// a tagged command result ends the response; otherwise it is an error
			if (responseLine.getIndex() == 2)
			{
				// Only a tagged line ending with the expected resource suffix counts as success;
				// any other tagged ending throws.
				if (StringHelper.endsWith(responseLine.getText(), ResourceStringDecoder.decode(new byte[]{}), (short)3))
				{
					break;
				}
				else
				{
					throw new ImapException(responseLine.getIndex(),responseLine.getText());
				}
			}
			try
			{
				parseResponseLine(responseLine, messageInfos);
			}
			catch (RuntimeException ex)
			{
				if (!isIgnoreErrors())
				{
					throw ex;
				}
				// The recorded position is the number of infos collected so far. After two good
				// lines, a failure is logged with 2, because a failed line adds no info.
				messageInfos.getExceptionList().addItem(new ElementProcessingException(messageInfos.size() ,ex));

			}

		}

		return messageInfos;
	}

	/**
	 * Only lines with index 1 are parsed; every other index adds nothing. At most one info is
	 * produced per line, and it is added only after every keyword has been consumed without error.
	 */
	private void parseResponseLine(ImapResponseLine responseLine, ImapMessageInfoCollection messageInfos)
	{
		ImapMessageInfo messageInfo = null;

		switch (responseLine.getIndex())
		{
			case 1:
				StringTokenizer scanner = responseLine.tokenize();

				String[] res = new String[4];

				// The three leading tokens are read, and the second is taken as the message
				// number. If fewer than three come back, messageInfo stays null and the helpers
				// below throw on it.
				if (scanner.nextTokens(3, res) == 3)
				{
					// The folder name is captured at parse time; it is null when no folder is
					// selected.
					String parent = ((ImapClientContext) getConnection()) != null && ((ImapClientContext) getConnection()).getSelectedFolder() != null ? ((ImapClientContext) getConnection()).getSelectedFolder().getName() : null;

					int i = 0;
					int id;
					int[] parsedId = {i};
					boolean parsed = IntegerParser.tryParse(res[1], parsedId);
					id = parsedId[0];
					if(parsed)
					{
						messageInfo = new ImapMessageInfo(id);
						messageInfo.setParentFolder(parent);
					}
					else
					{
						// A non-numeric message number drops the whole line silently rather than
						// throwing.
						break;
					}
				}

				while (scanner.hasNext())
				{
					String token = StringHelper.normalizeKey(scanner.nextToken());
					// Lookup indexes 0 to 6 dispatch to the helpers. Each helper consumes its own
					// following tokens, so the loop resumes at whatever token the helper leaves
					// next.
					switch (flagNames.getIndex(token))
					{
						case 0:
							parseUniqueId(scanner, messageInfo);
							break;
						case 1:
							parseSize(scanner, messageInfo);
							break;
						case 2:
							parseEnvelope(scanner, messageInfo);
							break;
						case 3:
							parseFlags(scanner, messageInfo);
							break;
						case 4:
							if (scanner.hasNext() && messageInfo != null)
							{
								// Reads a date only when a token remains and an info exists;
								// otherwise the keyword is simply skipped.
								messageInfo.setInternalDate(DateHeaderParser.parseDate(scanner.nextToken()).Clone());
							}
							break;
						case 5:
							parseModSeq(scanner, messageInfo);
							break;
						case 6:
							parseHeaders(scanner, messageInfo);
							break;
						default:
							// fill additional parameters
							if (fetchHeaders.indexOf(StringHelper.normalizeKey(token)) >= 0)
							{
								String value = scanner.nextTokenValue();
								if (messageInfo != null)
								{
									messageInfo.getExtraParameters().addItem(token,value);
								}
							}
							break;
					}

				}

				break;
		}

		if (messageInfo != null)
		{
			messageInfos.add(messageInfo);
		}
	}

	/**
	 * Tokens mapped to indexes 6 to 9 are passed over. Any other token causes the next token to be
	 * read and split into header lines, so this loop consumes the rest of the line.
	 */
	private void parseHeaders(StringTokenizer scanner, ImapMessageInfo messageInfo)
	{
		if (messageInfo == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		while (scanner.hasNext())
		{
			switch (flagNames.getIndex(scanner.nextToken()))
			{
				case 6:
					break;
				case 7:
					break;
				case 8:
					break;
				case 9:
					break;
				default:
					String[] headers = StringHelper.split(scanner.nextToken(), new String[]{ ResourceStringDecoder.decode(new byte[]{}) }, 1);

					for (String h : headers)
					{
						if (StringHelper.startsWith(h, ResourceStringDecoder.decode(new byte[]{}), (short)5))
						{
							String references = StringHelper.trim(StringHelper.substring(h, ResourceStringDecoder.decode(new byte[]{}).length()));
							// The value is the trimmed text after the matched prefix, found by
							// cutting at the prefix's length.
							messageInfo.mailMessage.setReferences(references);
						}
						else if (StringHelper.startsWith(h, ResourceStringDecoder.decode(new byte[]{}), (short)5))
						{
							String messageId = StringHelper.trim(StringHelper.substring(h, ResourceStringDecoder.decode(new byte[]{}).length()));
							// if the header was MessageID and now it is null or message-id;
							if (StringHelper.isNullOrEmpty(messageInfo.mailMessage.getMessageId()) || StringHelper.equalsIgnoreCase(messageInfo.mailMessage.getMessageId(),ResourceStringDecoder.decode(new byte[]{})))
							{
								messageInfo.mailMessage.setMessageId(messageId);
							}
						}
					}
					break;
			}
		}
	}

	/**
	 * Consumes one token and requires it to equal a resource string; on a mismatch it returns with
	 * that token already used. The uid is then stored unparsed.
	 */
	private void parseUniqueId(StringTokenizer scanner, ImapMessageInfo messageInfo)
	{
		if (scanner == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (messageInfo == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (!StringHelper.areEqual(scanner.nextToken(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
		{
			return;
		}

		if (scanner.hasNext())
		{
			messageInfo.uniqueId = scanner.nextToken();
		}
	}

	/**
	 * Uses the same guard as the other helpers. A non-integer size leaves the info's size
	 * unchanged but still consumes the token.
	 */
	private void parseSize(StringTokenizer scanner, ImapMessageInfo messageInfo)
	{
		if (scanner == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (messageInfo == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (!StringHelper.areEqual(scanner.nextToken(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
		{
			return;
		}

		if (scanner.hasNext())
		{
			int i = 0;
			int parsedValue;
			int size;
			int[] parsedSize = {i};
			boolean parsed = IntegerParser.tryParse(scanner.nextToken(), parsedSize);
			parsedValue = parsedSize[0];
			if(parsed)
			{
				size = parsedValue;
				messageInfo.setSize(size);
			}
			else
			{
				return;
			}

		}
	}

	/**
	 * Envelope fields are positional: date, subject, then six address lists (from, sender,
	 * reply-to, to, cc, bcc), one more list, then the message id. Reordering or dropping any read
	 * shifts every later field.
	 */
	private void parseEnvelope(StringTokenizer scanner, ImapMessageInfo messageInfo)
	{
		if (scanner == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (messageInfo == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (!StringHelper.areEqual(scanner.nextToken(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
		{
			return;
		}

		if (scanner.skipParenthesized())
		{
			StringTokenizer map = new StringTokenizer(scanner.nextToken());

			if (!map.hasNext())
			{
				return;
			}

			messageInfo.mailMessage.setRawDate(DateHeaderParser.parseDate(map.nextToken()).Clone());

			if (!map.hasNext())
			{
				return;
			}

			if (!map.matchesKeyword())
			{
				String subject = EncodingConverter.decodeEncodedWords(map.nextToken());
				if (subject != null)
				{
					// CR and LF are removed without inserting a space, so "Hello\r\n World"
					// becomes "Hello World".
					subject = StringHelper.replace(subject, "\r", "");   //$NON-NLS-1$  //$NON-NLS-2$
					subject = StringHelper.replace(subject, "\n", "");   //$NON-NLS-1$  //$NON-NLS-2$
				}
				messageInfo.mailMessage.setSubject(subject);
			}

			MailAddressCollection addressList = parseAddressList(map);

			// From and sender keep only the first address of their list. The later lists are
			// stored whole, and a null or empty list leaves the field untouched.
			if (addressList != null && addressList.size() > 0)
			{
				messageInfo.mailMessage.setFrom(addressList.get_Item(0));
			}

			addressList = parseAddressList(map);
			if (addressList != null && addressList.size() > 0)
			{
				messageInfo.mailMessage.setSender(addressList.get_Item(0));
			}

			addressList = parseAddressList(map);
			if (addressList != null && addressList.size() > 0)
			{
				messageInfo.mailMessage.setReplyToList(addressList);
			}

			addressList = parseAddressList(map);
			if (addressList != null && addressList.size() > 0)
			{
				messageInfo.mailMessage.setTo(addressList);
			}

			addressList = parseAddressList(map);
			if (addressList != null && addressList.size() > 0)
			{
				messageInfo.mailMessage.setCC(addressList);
			}

			addressList = parseAddressList(map);
			if (addressList != null && addressList.size() > 0)
			{
				messageInfo.mailMessage.setBcc(addressList);
			}

			// This list is read only to advance past its position before the message id.
			parseAddressList(map);

			if (map.hasNext() && !map.matchesKeyword())
			{
				messageInfo.mailMessage.setMessageId(map.nextToken());
			}
		}
	}

	/**
	 * Returns a filled collection for a parenthesized group, an empty one when a keyword stands in
	 * place of a group, and null otherwise. Callers treat null and empty alike.
	 */
	private MailAddressCollection parseAddressList(StringTokenizer map)
	{
		if (map == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (map.skipParenthesized())
		{
			StringTokenizer _currentMap = new StringTokenizer(map.nextToken());

			MailAddressCollection addresses = new MailAddressCollection();
			MailAddressCollection emptyGroupAddresses = new MailAddressCollection();

			MailAddress address;
			boolean emptyGroup = false;

			while (_currentMap.skipParenthesized())
			{

				boolean parsedFlag;
				boolean[] groupFlag = {emptyGroup};
				// The array is an out parameter. parseMailAddress sets it only for entries without
				// a domain and leaves it unchanged for full addresses, so an open group stays open
				// across them.
				address = parseMailAddress(_currentMap.nextToken(), groupFlag);
				parsedFlag = groupFlag[0];
				emptyGroup = parsedFlag;


				if (emptyGroup)
				{

					MailAddress emptyGroupFirst = address;

					while (emptyGroup && _currentMap.skipParenthesized())
					{
						groupFlag[0] = emptyGroup;
						address = parseMailAddress(_currentMap.nextToken(), groupFlag);
						parsedFlag = groupFlag[0];
						emptyGroup = parsedFlag;
						if(address==null)
						{
							break;
						}
						emptyGroupAddresses.addMailAddress(address);
					}

					// Entries gathered inside a group replace the group's own entry. If none were
					// gathered, the group's display-name-only entry is kept.
					if (emptyGroupAddresses.size() > 0)
					{
						addresses.addRange(emptyGroupAddresses);
					}
					else
					{
						addresses.addMailAddress(emptyGroupFirst);
					}
					emptyGroupAddresses = new MailAddressCollection();
					emptyGroup = false;
				}
				if (address != null)
				{
					addresses.addMailAddress(address);
				}
			}
			return addresses;
		}
		else if (map.hasNext() && map.matchesKeyword())
		{
			return new MailAddressCollection();
		}

		return null;
	}

	/**
	 * Name, local part and domain are taken positionally, each only when matchesKeyword is false.
	 * A null or empty line yields null and leaves the flag untouched.
	 */
	private MailAddress parseMailAddress(String addressLine, boolean[] isEmptyGroup)
	{
		if (StringHelper.isNullOrEmpty(addressLine))
		{
			return null;
		}

		StringTokenizer scanner = new StringTokenizer(addressLine);

		String name = scanner.hasNext() && !scanner.matchesKeyword() ? EncodingConverter.decodeEncodedWords(scanner.nextToken()) : null;

		// The result of this call is discarded.
		scanner.hasNext();

		String localPart = scanner.hasNext() && !scanner.matchesKeyword() ? scanner.nextToken() : null;

		String domain = scanner.hasNext() && !scanner.matchesKeyword() ? scanner.nextToken() : null;

		// No domain marks a group entry. With no local part either, the entry is dropped and the
		// flag cleared.
		if (domain == null)
		{
			if (localPart == null)
			{
				isEmptyGroup[0] = false;
				return null;
			}
			isEmptyGroup[0] = true;

			// Quotes are stripped only when the value has at least two characters and both starts
			// and ends with a double quote, so a lone quote character is kept.
			if (localPart.length() > 1 && localPart.charAt(0) == '"' && localPart.charAt(localPart.length() - 1) == '"')
			{
				localPart = StringHelper.substring(localPart, 1, localPart.length() - 2);
			}

			return new MailAddress("", EncodingConverter.decodeText(localPart), 0L); 
		}

		String finalEmail;

		// The address falls back to whichever part is present, and is empty when both are missing.
		// Only when both parts exist are they joined through the resource format.
		if (StringHelper.isNullOrEmpty(localPart) && StringHelper.isNullOrEmpty(domain))
		{
			finalEmail = "";   //$NON-NLS-1$
		}
		else if (StringHelper.isNullOrEmpty(localPart))
		{
			finalEmail = domain;
		}
		else if (StringHelper.isNullOrEmpty(domain))
		{
			finalEmail = localPart;
		}
		else
		{
			finalEmail = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{localPart, domain});
		}

		if (name == null)
		{
			name = "";   //$NON-NLS-1$
		}

		return new MailAddress(finalEmail, EncodingConverter.decodeText(name), 0L);
	}

	/**
	 * Flags accumulate into whatever messageInfo.flags already holds. Indexes 10 to 15 each OR in
	 * one fixed flag after normalizeFlag maps the token.
	 */
	private void parseFlags(StringTokenizer scanner, ImapMessageInfo messageInfo)
	{
		if (scanner == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (messageInfo == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (!StringHelper.areEqual(scanner.nextToken(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
		{
			return;
		}

		if (scanner.skipParenthesized())
		{
			StringTokenizer flagMap = new StringTokenizer(scanner.nextToken());

			while (flagMap.hasNext())
			{
				switch (flagNames.getIndex(StringHelper.normalizeFlag(flagMap.nextToken())))
				{
					case 10:
						messageInfo.flags = ImapMessageFlags.op_BitwiseOr(messageInfo.flags, ImapMessageFlags.isRead());
						break;
					case 11:
						messageInfo.flags = ImapMessageFlags.op_BitwiseOr(messageInfo.flags, ImapMessageFlags.getDraft());
						break;
					case 12:
						messageInfo.flags = ImapMessageFlags.op_BitwiseOr(messageInfo.flags, ImapMessageFlags.getDeleted());
						break;
					case 13:
						messageInfo.flags = ImapMessageFlags.op_BitwiseOr(messageInfo.flags, ImapMessageFlags.getAnswered());
						break;
					case 14:
						messageInfo.flags = ImapMessageFlags.op_BitwiseOr(messageInfo.flags, ImapMessageFlags.getFlagged());
						break;
					case 15:
						messageInfo.flags = ImapMessageFlags.op_BitwiseOr(messageInfo.flags, ImapMessageFlags.getRecent());
						break;
					default:
						// if some of flags is invalid or empty, do not add it, but add other flags
						String value = flagMap.nextToken();
						if (value == null) value = "";   //$NON-NLS-1$
						// An empty or missing token adds no keyword, and the remaining flags in
						// the group are still read.
						if (!StringHelper.equalsOrdinal(value, StringHelper.EMPTY))
						{
							messageInfo.flags = ImapMessageFlags.op_BitwiseOr(messageInfo.flags, ImapMessageFlags.keyword(flagMap.nextToken()));
						}
						break;
				}
			}
		}
	}

	/**
	 * After the usual guard, the first token inside the parenthesized group is parsed as a long
	 * and stored as the modification sequence.
	 */
	private void parseModSeq(StringTokenizer scanner, ImapMessageInfo messageInfo)
	{
		if (scanner == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (messageInfo == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (!StringHelper.areEqual(scanner.nextToken(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
		{
			return;
		}

		if (scanner.skipParenthesized())
		{
			StringTokenizer map = new StringTokenizer(scanner.nextToken());

			map.hasNext();
			long modSeq = NumberUtil.parseLong(map.nextToken());
			messageInfo.setModificationSequence(modSeq);
		}
	}

}
