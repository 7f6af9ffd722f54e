/*
 * Drives one IMAP fetch exchange as a stack of numeric states and parses its responses. The top
 * state picks the command arguments and what verify parses. In state 1 the first response's
 * literal becomes bodyStream, decoded as Base64 or quoted-printable when encoding asks for it. In
 * state 2 the fetch responses are walked, a PartInfo tree is built from a parenthesized body
 * structure and lastKey is recorded. An empty stack reads as Integer.MAX_VALUE, which isDone
 * treats as finished.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.collections.Stack;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.io.MemoryStream;

class ImapFetchResponse2 extends MailboxCommand {
	static {
        // Assigned once here although declared at the end of the class; ParseFetchItems uses its
        // indexOf results 0 and 1 to classify tokens.
        tokenMatcher = new CharsetMap(ResourceStringDecoder.decode(new byte[] { }), ResourceStringDecoder.decode(new byte[] { }));
	}
	
	/**
	 * Guarded by its own lock in every accessor; the constructor pushes state 0.
	 */
	private final Stack<Integer> stateStack = new Stack<Integer>();
	/**
	 * At -1, or any value other than 0 and 1, ParseBody keeps the bytes as they are; 1 selects
	 * Base64 and 0 quoted-printable. Volatile so values written while parsing are visible to other
	 * threads.
	 */
	protected volatile int encoding = -1;
	protected volatile int tagNumber;
	protected volatile String argument;
	protected volatile MemoryStream bodyStream;
	protected volatile PartInfo currentPart;
	protected volatile String lastKey;

	public ImapFetchResponse2(AsyncOperationContext asyncOperation) {
		super(asyncOperation);
		this.PushState(0);
	}

	@Override
	public boolean isDone() {
		return isCompleted() || this.isCanceled() || this.getErrorInfo() != null
				|| this.getTopState() == Integer.MAX_VALUE;
	}

	protected final int getTopState() {
		synchronized (stateStack) {
			// An empty stack returns Integer.MAX_VALUE instead of throwing, and isDone reads that
			// as complete.
			return stateStack.size() == 0 ? Integer.MAX_VALUE : stateStack.peek().intValue();
		}
	}

	protected final void PushState(int state) {
		synchronized (stateStack) {
			stateStack.push(Integer.valueOf(state));
		}
	}

	protected final int getBottomState() {
		synchronized (stateStack) {
			// Pops and returns the top value, so each call removes a state; an empty stack gives
			// Integer.MAX_VALUE.
			return stateStack.size() == 0 ? Integer.MAX_VALUE : stateStack.pop().intValue();
		}
	}

	@Override
	public String getArguments() {
		// States other than 1 and 2, including 0 and an empty stack, throw.
		switch (this.getTopState()) {
		case 1:
			// The argument is included only when it is non-empty.
			return StringHelper.isNullOrEmpty(argument) ? StringHelper.format(ResourceStringDecoder.decode(new byte[] { }), tagNumber)
					: StringHelper.format(ResourceStringDecoder.decode(new byte[] { }), tagNumber,
							argument);
		case 2:
			return StringHelper.format(ResourceStringDecoder.decode(new byte[] { }), tagNumber);
		default:
			throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", getTopState());
		}
	}

	@Override
	public void verify() {
		try {
			// Other states parse nothing; any runtime failure while parsing is rethrown as
			// ImapException.
			switch (this.getTopState()) {
			case 1:
				ParseBody();
				break;
			case 2:
				ParseFetchItems();
				break;
			}
		} catch (RuntimeException e) {
			throw new ImapException("An error has arisen while command is sent.", e);
		}
	}

	private void ParseBody() {
		byte[] bytes;
		{
			// Only the first response's data is read; null data counts as empty and gives an empty
			// bodyStream.
			byte[] literal = getResponses()[0].getData();
			if (literal == null) {
				literal = new byte[0];
			}
			bytes = literal;
		}

		if (bytes.length == 0) {
			bodyStream = new MemoryStream(new byte[0]);
		} else if (encoding == 1 || encoding == 0) {
			MemoryStream memoStream = new MemoryStream(bytes);

			MemoryStream dataStream = new MemoryStream();
			(encoding == 1 ? new Base64Decoder() : new QuotedPrintableDecoder())
					.decode(memoStream, dataStream);

			// Rewound to position 0 so readers see the decoded bytes from the start.
			dataStream.seek(0L, 0);
			this.bodyStream = dataStream;
		} else {
			this.bodyStream = new MemoryStream(bytes);
		}
	}

	final void ParseFetchItems() {
		// Cleared first, so a response without a body structure leaves currentPart null.
		currentPart = null;

		for (int i = 0; i < getResponses().length; i++) {
			switch (getResponses()[i].getIndex()) {
			case 1:
				for (StringTokenizer line = getResponses()[i].tokenize(); line.hasNext();) {
					String token = line.nextToken();
					if (token == null) {
						// Null tokens become empty strings before they are normalized and matched.
						token = "";
					}

					switch (tokenMatcher.indexOf(StringHelper.normalize(token))) {
					case 1:
						if (line.skipParenthesized()) {
							// The part tree starts with an empty id, so top-level children are
							// named by their bare index.
							currentPart = this.ParsePart(line.nextToken(), "");
						}
						break;
					case 0:
						// Index 0 stores the token that follows the matched one as lastKey.
						line.hasNext();
						(lastKey) = line.nextToken();
						break;
					}
				}

				break;
			case 2:
				// Responses of index 2 whose length is 2 raise ImapException with that length and
				// the cached text; others are ignored.
				if ((getResponses()[i].getLength()) == 2) {
					throw new ImapException((getResponses()[i].getLength()), (getResponses()[i].getCachedText()));
				}

				break;
			}
		}

	}


	/**
	 * Parses one body-structure group recursively. A group that opens with nested groups becomes
	 * an ImapFetchResponse whose children are parsed in turn. Otherwise it becomes a plain
	 * PartInfo whose first unquoted token is the content type.
	 */
	private PartInfo ParsePart(String template, String id) {
		String content;
		PartInfo result;
		StringTokenizer line = new StringTokenizer(template);

		if (line.skipParenthesized()) {
			String nextId;
			int partIndex = 1;

			result = new ImapFetchResponse();

			do {
				// Top-level children use the bare index; deeper ones combine the parent id and the
				// index through a format string.
				nextId = (StringHelper.isNullOrEmpty(id)) ? IntegerHelper.toString(partIndex)
						: StringHelper.format(ResourceStringDecoder.decode(new byte[] { }), id,
								partIndex);
				((ImapFetchResponse) result).getParts().addItem(this.ParsePart(line.nextToken(), nextId));
				partIndex++;
			} while (line.skipParenthesized());

			content = ResourceStringDecoder.decode(new byte[] { });
		} else {
			result = new PartInfo();

			line.hasNext();
			content = StringHelper.unquote(line.nextToken());
		}
		result.setName(id);

		line.hasNext();

		StringAccumulator contentType = new StringAccumulator();
		contentType.append(ResourceStringDecoder.decode(new byte[] { }), content,
				StringHelper.unquote(line.nextToken()));

		// A parenthesized list holds parameter pairs; otherwise one token is consumed, unless
		// content equals the resource string compared here.
		if (line.skipParenthesized()) {
			appendParameters(contentType, line.nextToken());
		} else if (!StringHelper.areEqual(ResourceStringDecoder.decode(new byte[] { }), content,
				CodePages.getIgnoreCaseComparison())) {

			line.hasNext();
		}

		result.setContentType(new ContentType(contentType.toString()));

		// Content id, description, encoding, size, part number and line count are read only when
		// content differs from that string, ignoring case; each of the first three is skipped when
		// matchesKeyword is true.
		if (!StringHelper.areEqual(ResourceStringDecoder.decode(new byte[] { }), content,
				CodePages.getIgnoreCaseComparison())) {
			line.hasNext();
			if (!line.matchesKeyword()) {
				result.setContentId(line.nextToken());
			}

			line.hasNext();
			if (!line.matchesKeyword()) {
				result.setDescription(line.nextToken());
			}

			line.hasNext();
			if (!line.matchesKeyword()) {
				result.setEncoding(line.nextToken());
			}

			line.hasNext();
			// Single-element arrays serve as out-parameters for tryParse; they start at 0, which
			// is stored if parsing leaves them unchanged.
			long[] sizeValue = new long[] { 0 };
			NumberFormatter.tryParse((line.nextToken()), sizeValue);
			result.setSize(sizeValue[0]);

			line.hasNext();
			int[] partNumber = new int[] { 0 };
			IntegerHelper.tryParse((line.nextToken()), partNumber);
			result.setPartNumber(partNumber[0]);

			// The line count is optional: with no more tokens the part is returned as it stands.
			if (!line.hasNext()) {
				return result;
			}

			int[] lineCount = new int[] { 0 };
			IntegerHelper.tryParse((line.nextToken()), lineCount);
			result.setLineCount(lineCount[0]);
		}

		if (line.skipParenthesized()) {
			// The disposition group is a type token followed by an optional parenthesized
			// parameter list.
			StringTokenizer disposition = new StringTokenizer(line.nextToken());

			disposition.hasNext();

			StringAccumulator contentDisposition = new StringAccumulator(disposition.nextToken());

			if (disposition.skipParenthesized()) {
				this.appendParameters(contentDisposition, disposition.nextToken());
			}

			result.setContentDisposition(new ContentDisposition(contentDisposition.toString()));
		} else {
			if (!line.hasNext()) {
				return result;
			}

		}

		// remaining extension fields are read past but not stored
		if (line.skipParenthesized() || line.hasNext()) {
			if (line.skipParenthesized() || line.hasNext()) {
				return result;
			}
			return result;
		}

		return result;
	}

	private void appendParameters(StringAccumulator sb, String text) {
		// A null accumulator throws AsposeArgumentNullException before any token is read.
		if (sb == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] { }));
		}

		StringTokenizer parameterList = new StringTokenizer(text);
		// Tokens are taken in pairs, an unquoted name and then a value; a trailing name without a
		// value is appended alone.
		while (parameterList.hasNext()) {
			sb.append(ResourceStringDecoder.decode(new byte[] { }),
					StringHelper.unquote(parameterList.nextToken()));

			if (parameterList.hasNext()) {
				sb.append(ResourceStringDecoder.decode(new byte[] { }),
						parameterList.nextToken());
			}
		}
	}

	private static final CharsetMap tokenMatcher;
}
