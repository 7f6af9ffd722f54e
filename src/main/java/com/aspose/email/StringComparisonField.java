package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

/**
* 
 <p>Contains special type of symbols, used for group comparison only.</p>

*/
public final class StringComparisonField extends ComparisonField
{
	StringComparisonField(String fieldName, MailQueryBuilder owner)
	{
		super(fieldName, owner);
	}
	/**
	* 
	 <p>Creates comparison key string.</p>

	 
	 @param strkey field name
	 @param strValue field value
	 @param strComp comparison type
	 @return the generated key
	*/
	@Override
	protected MailQuery createKey(String strkey, String strValue, String strComp)
	{
		// escape single quotes by doubling them
		strValue = StringHelper.replace(strValue, "'", "''");
		MailQuery mq = new MailQuery(strkey, strValue, strComp);
		owner.getQueries().addItem(new MailQuery(mq.toString(), false));
		return mq;
	}
	/**
	* 
	 <p>Make query to search [substring] in query's field.</p>

	 
	 @param value the substring
	 @return the generated query
	*/
	public final MailQuery contains(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		return this.createKey(FieldName, value, QuerySymbols.containsOperator);
	}
	/**
	* 
	 <p>Make query to search [substring] in query's field.</p>

	 
	 @param strValue the substring
	 @param ignoreCase Whether to ignore case.
	 @return the generated query
	*/
	public final MailQuery contains(String strValue, boolean ignoreCase)
	{
		if (StringHelper.isNullOrEmpty(strValue))
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		String strMark = this.buildOptions(Boolean.valueOf(ignoreCase));
		return this.createKey(FieldName, strValue, StringHelper.concat(new String[]{QuerySymbols.containsOperator, strMark}));
	}
	/**
	* 
	 <p>Make query to search !_[substring] in query's field.</p>

	 
	 @param strValue the substring
	 @return the generated query
	*/
	public final MailQuery notContains(String strValue)
	{
		if (StringHelper.isNullOrEmpty(strValue))
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		return this.createKey(FieldName, strValue, QuerySymbols.notContainsOperator);
	}
	/**
	* 
	 <p>Make query to search !_[substring] in query's field.</p>

	 
	 @param strValue the substring
	 @param ignoreCase Whether to ignore case.
	 @return the generated query
	*/
	public final MailQuery notContains(String strValue, boolean ignoreCase)
	{
		if (StringHelper.isNullOrEmpty(strValue))
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		String strMark = this.buildOptions(Boolean.valueOf(ignoreCase));
		return this.createKey(FieldName, strValue, StringHelper.concat(new String[]{QuerySymbols.notContainsOperator, strMark}));
	}
	/**
	* 
	 <p>Returns a hash code of this Field name.</p>

	 
	 @return the generated hasg code
	*/
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
	/**
	* 
	 <p>Make query to search =_[value] in query's field.</p>

	 
	 @param strValue the value
	 @return the generated query
	*/
	public final MailQuery equals(String strValue)
	{
		if (StringHelper.isNullOrEmpty(strValue))
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		return this.createKey(FieldName, strValue, "=");
	}
	/**
	* 
	 <p>Make query to search =_[value] in query's field.</p>

	 
	 @param strValue the value
	 @param ignoreCase Whether to ignore case.
	 @return the generated query
	*/
	public final MailQuery equals(String strValue, boolean ignoreCase)
	{
		if (StringHelper.isNullOrEmpty(strValue))
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		String strMark = this.buildOptions(Boolean.valueOf(ignoreCase));
		return this.createKey(FieldName, strValue, StringHelper.concat(new String[]{"=", strMark}));
	}
	public final MailQuery notEquals(String strValue)
	{
		if (StringHelper.isNullOrEmpty(strValue))
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		return this.createKey(FieldName, strValue, "!=");
	}
	public final MailQuery notEquals(String strValue, boolean ignoreCase)
	{
		if (StringHelper.isNullOrEmpty(strValue))
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
		}
		String strMark = this.buildOptions(Boolean.valueOf(ignoreCase));
		return this.createKey(FieldName, strValue, StringHelper.concat(new String[]{"!=", strMark}));
	}
	/**
	* 
	 <p>Make query to search =_'' in query's field.</p>

	 
	 @return the generated query
	*/
	public final MailQuery empty()
	{
		return this.createKey(FieldName, StringHelper.EMPTY, "=");
	}
	/**
	* 
	 <p>Make query to search !_'' in query's field.</p>

	 
	 @return the generated query
	*/
	public final MailQuery notEmpty()
	{
		return this.createKey(FieldName, StringHelper.EMPTY, "!=");
	}
	private String buildOptions(Boolean ignoreCase)
	{
		StringAccumulator optBuilder = new StringAccumulator();

		if (ignoreCase != null)
		{
			if (optBuilder.getLength() > 0)
			{
				optBuilder.append(";");
			}
			optBuilder.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
					new Object[]{ImapKeywords.listKeyword,
					ignoreCase.booleanValue() ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{})});
		}
		if (optBuilder.getLength() > 0)
		{
			optBuilder.insert(0, "[").append("]");
		}
		return optBuilder.toString();
	}
}
