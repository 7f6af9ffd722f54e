package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.ai.SchemaInfo;
import com.aspose.email.internal.ai.SchemaSink;
import com.aspose.email.internal.ai.SignedAttribute;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.ai.XmlElement;
import com.aspose.email.internal.lang.CharHelper;
import com.aspose.email.internal.b.ObjectExtensions;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** <p>Provides functionality for finding items on IMAP server.</p>
*/
final public class MailQuery
{
	/** 
	 <p>Initializes a new instance of the MailQuery  class.</p> 
	 * 
		*/
	public MailQuery(String queryString)
	{	
		this(queryString, true);
	}
    
	/** <p><strong>This method is internal to the API and is not intended to be used directly from your code.</strong></p>
	*/
	MailQuery()
	{}

	/** 
	 <p>Initializes a new instance of the <strong>MailQuery</strong> class.</p>
	 * @param queryString
	 * @param validate When set to true, <strong>queryString</strong> will be validated.
	*/
	MailQuery(String queryString, boolean validate)
	{
		if (StringExtensions.isNullOrEmpty(queryString))
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (validate)
		{
			if (!validate(queryString))
			{
				throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
			}
			else
			{
				queryText = normalize(queryString);
			}
		}
		else
		{
			queryText = queryString;
		}
	}

	/** <p>Initializes a new instance of MailQuery class.</p>
	 * @param fieldName
	 * @param value
	 * @param comparsionOperator
	*/
	MailQuery(String fieldName, String value, String comparsionOperator)
	{
		if (StringExtensions.isNullOrEmpty(fieldName))
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (StringExtensions.isNullOrEmpty(comparsionOperator))
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		queryText = StringExtensions.format(comparisonFormat, fieldName, comparsionOperator, value);
	}

	private static final String fieldKeyword = ResourceStringDecoder.decode(new byte[] {});
	private static final String comparisonFormat = ResourceStringDecoder.decode(new byte[] {});

	/** <p>Gets criteria schema specifying search conditions for fetching items from IMAP server.</p>
		<p>Always returns null.</p>
	*/
	public final SchemaInfo getSchema()
	{
		return null;
	}

	final void fillSchema(SchemaSink target)
	{
		if (target == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		XmlElement schema = buildSchema();
		if (schema != null)
		{
			XmlElement doc = schema.getElement(ImapKeywords.storeKeyword);
			for (SignedAttribute item : (Iterable<SignedAttribute>) doc.getAttributes())
			{
				target.writeAttribute(item.getName(), item.getValue());
			}

			target.writeRaw(doc.getInnerXml());
		}
	}

	/** <p>Gets a string containing query.</p>
	*/
	private String queryText; 
	public final String getQueryText()
	{
		return queryText;
	}
	final void setQueryText(String value)
	{
		queryText = value;
	}

	public final boolean equals(MailQuery other)
	{
		// If parameter is null return false.
		if (ObjectExtensions.referenceEquals(null, other))
		{
			return false;
		}

		// Optimization for a common success case.
		if (ObjectExtensions.referenceEquals(this, other))
		{
			return true;
		}

		return StringExtensions.equals(queryText, other.queryText);
	}

	/** <p>Serves as a hash function for a particular type.</p>
	 * @return  A hash code for the current object.
	*/
	@Override
	public int hashCode()
	{
		return 1;
	}

	/** <p>Returns string representation of the criteria.</p>
	 * @return  Returns string representation of the criteria.
	*/
	@Override public String toString()
	{
		return queryText;
	}

	@Override public boolean equals(Object obj)
	{
		// If parameter is null return false.
		if (ObjectExtensions.referenceEquals(null, obj))
		{
			return false;
		}

		// Optimization for a common success case.
		if (ObjectExtensions.referenceEquals(this, obj))
		{
			return true;
		}

		MailQuery item = IntegerFormatter.<MailQuery>safeCast(obj, MailQuery.class);

		return item != null && equals(item);
	}

	/** <p>Validate query string.</p>
	*/
	static boolean validate(String queryText)
	{
		ArgumentChecks.checkNotNull(queryText, ResourceStringDecoder.decode(new byte[] {}));
		int bracketMark = 0;
		int quoteMark = 0;
		StringAccumulator strBld = new StringAccumulator();
		for (int i = 0; i < queryText.length(); i++)
		{
			char c = queryText.charAt(i);
			switch (c)
			{
				case '(':
					bracketMark++;
					break;
				case ')':
					bracketMark--;
					if (bracketMark < 0)
					{
						return false;
					}
					break;
				case '\'':
					if ((i + 1) < queryText.length() && queryText.charAt(i + 1) == '\'')
					{
						// It is escape symbol
						// Skip next symbol
						i++;
						strBld.append(c);
						continue;
					}

					quoteMark++;
					if (quoteMark != 0 && (quoteMark % 2 == 0 || quoteMark % 4 == 0))
					{
						// We are inside of expression
						strBld = new StringAccumulator(StringExtensions.Empty);
					}
					else if (quoteMark != 1 && (quoteMark - 1) % 4 == 0)
					{
						// Between expressions only a logical operator is allowed
						strBld.replace("(", StringExtensions.Empty); // remove brackets

						strBld.replace(")", StringExtensions.Empty);
						String opertor = StringExtensions.trim(strBld.toString());
						if (!"&".equals(opertor) && !"|".equals(opertor))
						{
							return false;
						}

						strBld = new StringAccumulator();
					}
					else if (quoteMark != 1 && (quoteMark - 1) % 2 == 0)
					{
						// After the field name: check the comparison operator and its parameters
						String[] groups = com.aspose.email.internal.regex.StringFormatter.split(StringExtensions.trim(strBld.toString()), ResourceStringDecoder.decode(new byte[] {}));
						if (groups.length > 3)
						{
							return false;
						}

						if (groups.length == 3 && !StringExtensions.equals(groups[2], StringExtensions.Empty))
						{
							return false;
						}

						String command = StringExtensions.trim(groups[0]);
						if (!QuerySymbols.containsOperator.equals(command) && !QuerySymbols.beforeOperator.equals(command) && !"=".equals(command) && !">".equals(command) && !">=".equals(command) && !"<".equals(command) && !"<=".equals(command) && !QuerySymbols.notContainsOperator.equals(command) && !QuerySymbols.afterOperator.equals(command) && !"!=".equals(command))
						{
							return false;
						}

						String leftPath = groups.length > 1 ? StringExtensions.trim(StringExtensions.trimEnd(StringExtensions.trimStart(groups[1], new char[] {}), new char[] {})) : StringExtensions.Empty;
						if (StringExtensions.isNullOrEmpty(leftPath) || (!"=".equals(command) && !QuerySymbols.containsOperator.equals(command) && !QuerySymbols.notContainsOperator.equals(command) && !"!=".equals(command)))
						{
							if (!StringExtensions.equals(leftPath, StringExtensions.Empty))
							{
								return false;
							}
						}
						else
						{
							Dictionary<String, String> parsedOptions = new Dictionary<String, String>();
							if (!parseParameters(leftPath, parsedOptions))
							{
								return false;
							}

							if (!parsedOptions.containsKey(ImapKeywords.listKeyword))
							{
								return false;
							}

							String encoding = parsedOptions.get_Item(ImapKeywords.listKeyword);
							if (encoding == null)
							{
								encoding = StringExtensions.Empty;
							}

							if (!StringExtensions.equals(encoding, ResourceStringDecoder.decode(new byte[] {}), CodePages.getIgnoreCaseComparison()) && !StringExtensions.equals(encoding, ResourceStringDecoder.decode(new byte[] {}), CodePages.getIgnoreCaseComparison()))
							{
								return false;
							}
						}

						strBld = new StringAccumulator();
					}

					break;
				default:
					strBld.append(c);
					break;
			}
		}

		// Let's check the parity
		return bracketMark == 0 && quoteMark != 0 && (quoteMark % 4 == 0);
	}

	private static boolean parseParameters(String data, Dictionary<String, String> options)
	{
		if (StringExtensions.isNullOrEmpty(data))
		{
			return true;
		}

		String[] pairs = StringExtensions.split(data, new char[] {}, (short) 1);
		for (String entry : pairs)
		{
			String[] parts = StringExtensions.split(StringExtensions.trim(entry), new char[] {}, (short) 1);
			if (parts.length != 2)
			{
				return false;
			}

			options.addItem(StringExtensions.trim(parts[0]), StringExtensions.trim(parts[1]));
		}

		return true;
	}

	/** <p>This function just adds quotes to the comparison arguments and returns result query string.It does not check the syntax.</p>
	*/
	static String normalize(String queryText)
	{
		StringAccumulator str = new StringAccumulator(StringExtensions.Empty);
		StringAccumulator item = new StringAccumulator(StringExtensions.Empty);
		int openQuots = 0;
		boolean insideLiteral = false;
		boolean waitingNextLiteral = false;
		// Wrap the whole query in brackets if needed
		queryText = StringExtensions.trim(queryText);
		if (!StringExtensions.startsWith(queryText, "(") || !StringExtensions.endsWith(queryText, ")"))
		{
			queryText = StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), queryText);
		}

		for (int i = 0; i < queryText.length(); i++)
		{
			char c = queryText.charAt(i);
			switch (c)
			{
				case '(':
					// Add left Bracket, and start searching for expressions
					str.append(c);
					break;
				case ')':
					// Check if the last expression
					if (waitingNextLiteral && !insideLiteral)
					{
						if (!StringExtensions.endsWith(str.toString(), "&") && !StringExtensions.endsWith(str.toString(), "|"))
						{
							str.append(item.toString());
						}
						else
						{
							str.append(StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), item.toString()));
						}

						waitingNextLiteral = false;
					}

					str.append(c);
					break;
				case '\'':
					if ((i + 1) < queryText.length() && queryText.charAt(i + 1) == '\'')
					{
						// It is escape symbol
						// Skip next symbol
						i++;
						if (insideLiteral && !waitingNextLiteral)
						{
							item.append(c);
						}

						continue;
					}

					openQuots++;
					if (insideLiteral && !waitingNextLiteral)
					{
						// We add only body of Path or Value
						item.append(c);
					}

					if (!insideLiteral && (openQuots - 1) % 4 == 0)
					{
						// Looks like, we have to start expression
						insideLiteral = true;
						item = new StringAccumulator(CharHelper.charToString(c));
					}

					if (openQuots != 0 && openQuots % 4 == 0 && insideLiteral)
					{
						// Finish Field
						insideLiteral = false;
						waitingNextLiteral = true;
					}

					break;
				case '|':
					// Check if the last expression
					if (waitingNextLiteral && !insideLiteral)
					{
						str.append(StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), item.toString()));
						waitingNextLiteral = false;
					}

					str.append(c);
					break;
				case '&':
					// Check if the last expression
					if (waitingNextLiteral && !insideLiteral)
					{
						str.append(StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), item.toString()));
						waitingNextLiteral = false;
					}

					str.append(c);
					break;
				default:
					// We add only path bodies or value
					if (insideLiteral && !waitingNextLiteral)
					{
						item.append(c);
					}

					break;
			}
		}

		// Check for the last parameter without command
		if (waitingNextLiteral && !insideLiteral && (StringExtensions.equals(str.toString(), StringExtensions.Empty) || StringExtensions.endsWith(str.toString(), "&") || StringExtensions.endsWith(str.toString(), "|")))
		{
			str.append(StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), item.toString()));
		}

		return str.toString();
	}

	private XmlElement buildSchema()
	{
		XmlDocument document = new XmlDocument();
		document.createXmlDeclaration(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), StringExtensions.Empty);
		XmlElement store = document.appendChild((XmlElement)document.createElement(ImapKeywords.storeKeyword));
		StringAccumulator strBld = new StringAccumulator(StringExtensions.Empty);
		int prefixLength = 0;
		this.queryText = queryText != null ? queryText : StringExtensions.Empty;
		if (StringExtensions.startsWith(queryText, fieldKeyword))
		{
			// The query starts with a prefix keyword followed by its value
			String pathPart = StringExtensions.split(queryText, ' ')[1];
			SignedAttribute folder = document.createAttribute(fieldKeyword);
			folder.setValue(pathPart);
			store.getAttributes().append(folder);
			prefixLength = fieldKeyword.length() + pathPart.length() + 2;
		}

		int mark = 0;
		int currentPosition = 0;
		int openQuots = 0;
		XmlElement currentRoot = store;

		for (int i = 0; i < queryText.length(); i++)
		{
			char c = queryText.charAt(i);
			if (currentPosition++ < prefixLength)
			{
				continue;
			}

			switch (c)
			{
				case '&':
					// Start new And
					if (mark != 0)
					{
						// Inside of expression
						strBld.append(c);
					}
					else if ((currentRoot != null) && (currentRoot.getAttributes() != null))
					{
						SignedAttribute and = document.createAttribute(ImapKeywords.fetchKeyword);
						and.setValue(c == '&' ? ImapKeywords.searchKeyword : StringExtensions.Empty);
						currentRoot.getAttributes().append(and);
					}

					break;
				case '|':
					if (mark != 0)
					{
						// Inside of expression
						strBld.append(c);
					}
					else if ((currentRoot != null) && (currentRoot.getAttributes() != null))
					{
						SignedAttribute and = document.createAttribute(ImapKeywords.fetchKeyword);
						and.setValue(c == '&' ? ImapKeywords.searchKeyword : StringExtensions.Empty);
						currentRoot.getAttributes().append(and);
					}

					break;
				case ')':
					if (mark != 0)
					{
						// Inside of expression
						strBld.append(c);
					}
					else
					{
						// Outside of the expression
						// Add item to list
						if (currentRoot != null)
						{
							addCondition(currentRoot, document, StringExtensions.trim(strBld.toString()));
							currentRoot = currentRoot.getParentNode();
						}

						strBld = new StringAccumulator(StringExtensions.Empty);
					}

					break;
				case '(':
					if (mark != 0)
					{
						// Inside of expression
						strBld.append(c);
					}
					else
					{
						if (currentRoot != null)
						{
							// Outside of the expression
							currentRoot = currentRoot.appendChild(document.createElement(ImapKeywords.expungeKeyword));
						}
					}

					break;
				default:
					// Outside of expression, test if it beginning of it
					if (c == '\'')
					{
						openQuots++;
						if ((mark == 0 && (i + 1) < queryText.length()) || (mark != 0 && isQuoteBoundary(queryText, i, openQuots)))
						{
							// ON boundaries of active tocken only
							mark = (mark == 0) ? 1 : 0;
							openQuots = (mark == 0) ? 0 : openQuots;
						}
					}

					strBld.append(c);
					break;
			}
		}

		return document;
	}

	private boolean isQuoteBoundary(String queryText, int i, int openQuots)
	{
		// Check if we are at the end of string
		if ((i + 1) >= queryText.length())
		{
			return true;
		}

		if ((i + 1) < queryText.length() && queryText.charAt(i + 1) == '\'')
		{
			// It is not boundary of current expression, it's escaping the next one
			return false;
		}

		if (queryText.charAt(i - 1) != '\'')
		{
			return true;
		}

		if ((i - 1) >= 0 && queryText.charAt(i - 1) == '\'')
		{
			// This is escape symbol
			if (openQuots % 2 == 0)
			{
				return true;
			}
		}

		return false;
	}

	private void addCondition(XmlElement command, XmlDocument document, String arguments)
	{
		if (command == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (document == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (StringExtensions.isNullOrEmpty(arguments))
		{
			return;
		}

		List<String> arg = new List<String>();
		StringAccumulator strBld = new StringAccumulator();
		boolean mark = false;
		for (int i = 0; i < arguments.length(); i++)
		{
			char c = arguments.charAt(i);
			if (c == '\'')
			{
				// Check escape symbol
				if ((i + 1) < arguments.length() && arguments.charAt(i + 1) == '\'' && mark)
				{
					// Escape symbol found: keep a single quote
					i++;
					strBld.append(c);
					continue;
				}

				mark = !mark;
				String val = StringExtensions.trim(strBld.toString());
				if (!StringExtensions.isNullOrEmpty(val))
				{
					arg.addItem(val);
				}

				strBld.setLength(0);
			}
			else
			{
				strBld.append(c);
			}
		}

		// Two or three arguments are expected
		String[] argStr = (String[])arg.toArray(new String[0]);
		if (command.getAttributes() == null)
		{
			return;
		}

		// First argument
		command.getAttributes().append(document.createAttribute(ImapKeywords.selectKeyword)).setValue(argStr[0]);

		// Second argument with optional parameters
		SignedAttribute body = command.getAttributes().append(document.createAttribute(ImapKeywords.examineKeyword));
		String[] flagsValue = StringExtensions.split(StringExtensions.trim(argStr[1]), new char[] {}, (short) 1);
		body.setValue(StringExtensions.trim(flagsValue[0]));
		if (flagsValue.length > 1)
		{
			Dictionary<String, String> parsedOptions = new Dictionary<String, String>();
			parseParameters(StringExtensions.trim(flagsValue[1]), parsedOptions);
			for (KeyValuePair<String, String> pair : parsedOptions)
			{
				switch (nameCodec.indexOf(pair.getKey()))
				{
					case 0:
						command.getAttributes().append(document.createAttribute(ImapKeywords.listKeyword)).setValue(pair.getValue());
						break;
				}
			}
		}

		// Optional third argument
		command.getAttributes().append(document.createAttribute(ImapKeywords.statusKeyword)).setValue(argStr.length != 2 ? argStr[2] : StringExtensions.Empty);
	}

	private static final CharsetMap nameCodec = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}));
}
