package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** <p>Helps to write query expressions in simple way.</p>
*/
public class MailQueryBuilder
{
	/** 
	 <p>Initializes a new instance of the <strong>MailQueryBuilder</strong> class.</p>
	 * 
		*/
	public MailQueryBuilder()
	{
		this((CodePage)null);
	}

	/** 
	 <p>Initializes a new instance of the <strong>MailQueryBuilder</strong> class.</p>
	 * 
		*/
	public MailQueryBuilder(java.nio.charset.Charset defaultEncoding)
	{
		this(CodePage.fromCharset(defaultEncoding));
	}

	/** <p><strong>This method is internal to the API and is not intended to be used directly from your code.</strong></p>
	 * 
	*/
	MailQueryBuilder(CodePage defaultEncoding)
	{
		this.queries = new List<MailQuery>();
		this.to = new StringComparisonField("", this);
		this.text = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
		this.bcc = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
		this.body = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
		this.cc = new StringComparisonField("", this);
		this.from = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
		this.subject = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
		this.internalDate = new DateComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
		this.sentDate = new DateComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
		this.encoding = defaultEncoding;
	}

	/** 
	 <p>Gets object which helps to query by To field.</p>
	*/
	private StringComparisonField to; 
	public final StringComparisonField getTo()
	{
		return to;
	}

	/** 
	 <p>Gets object which helps to query by Text field (search in Subject and Body).</p>
	*/
	private StringComparisonField text; 
	public final StringComparisonField getText()
	{
		return text;
	}

	/** 
	 <p>Gets object which helps to query by Bcc field.</p>
	*/
	private StringComparisonField bcc; 
	public final StringComparisonField getBcc()
	{
		return bcc;
	}

	/** 
	 <p>Gets object which helps to query by Body field.</p>
	*/
	private StringComparisonField body; 
	public final StringComparisonField getBody()
	{
		return body;
	}

	/** 
	 <p>Gets object which helps to query by Cc field.</p>
	*/
	private StringComparisonField cc; 
	public final StringComparisonField getCc()
	{
		return cc;
	}

	/** 
	 <p>Gets object which helps to query by From field.</p>
	*/
	private StringComparisonField from; 
	public final StringComparisonField getFrom()
	{
		return from;
	}

	/** 
	 <p>Gets object which helps to query by Subject field.</p>
	*/
	private StringComparisonField subject; 
	public final StringComparisonField getSubject()
	{
		return subject;
	}

	/** <p><strong>This method is internal to the API and is not intended to be used directly from your code.</strong></p>
	*/
	private CodePage encoding;
	public final java.nio.charset.Charset getDefaultEncoding()
	{
		return CodePage.toCharset(getEncoding());
	}
	CodePage getEncoding()
	{
		return encoding;
	}

	/** 
	 <p>Gets object which helps to query by InternalDate field.</p>
	*/
	private DateComparisonField internalDate; 
	public final DateComparisonField getInternalDate()
	{
		return internalDate;
	}

	/** 
	 <p>Gets object which helps to query by SentDate field.</p>
	*/
	private DateComparisonField sentDate; 
	public final DateComparisonField getSentDate()
	{
		return sentDate;
	}

	private List<MailQuery> queries;

	/** <p><strong>This method is internal to the API and is not intended to be used directly from your code.</strong></p>
	*/
	final List<MailQuery> getQueries()
	{
		return queries;
	}

	/** <p>Joins two expressions with logical OR condition.</p>
	 * @param query1
	 * @param query2
	 * @return  The combined query.
	*/
	public final MailQuery or(MailQuery query1, MailQuery query2)
	{
		if (query1 == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (query2 == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		getQueries().removeItem(query1);
		getQueries().removeItem(query2); 

		MailQuery newQuery = new MailQuery(StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), query1, query2, "|"), false);
		getQueries().addItem(newQuery);
		return newQuery;
	}

	/** <p>Gets MailQuery instance.</p>
	 * @return  MailQuery instance.
	*/
	public final MailQuery getQuery()
	{
		if (getQueries() == null || getQueries().size() == 0)
		{
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
		}

		String queryText = StringExtensions.Empty;
		String operator = StringExtensions.Empty;

		if (getQueries().size() == 1)
		{
			// Single query: prefix the encoding name if an encoding is specified
			if (getEncoding() != null)
			{
				MailQuery query = getQueries().get_Item(0);
				query.setQueryText(StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), StringExtensions.toUpper(CodePages.getEncodingName(getEncoding())), query.getQueryText()));
				return query;
			}
			else
			{
				return getQueries().get_Item(0);
			}
		}
		else
		{
			// Several queries: join them with '&'
			// and prefix the encoding name if an encoding is specified
			for (MailQuery query : getQueries())
			{
				if (!StringExtensions.isNullOrEmpty(queryText))
				{
					operator = "&";
				}

				queryText = StringExtensions.concat(queryText, StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), operator, query));
			}

			if (getEncoding() != null)
			{
				queryText = StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), StringExtensions.toUpper(CodePages.getEncodingName(getEncoding())), queryText);
			}
			else
			{
				queryText = StringExtensions.format(ResourceStringDecoder.decode(new byte[] {}), queryText);
			}

			return new MailQuery(queryText, false);
		}
	}
}
