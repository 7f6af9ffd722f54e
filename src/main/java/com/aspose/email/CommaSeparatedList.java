/*
 * Holds strings split from comma-separated text, in input order, and joins them back with commas
 * for toString.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.List;

class CommaSeparatedList
{
	public CommaSeparatedList()
	{
	}

	/**
	 * Each comma-delimited token is added in the order the tokenizer returns it.
	 */
	public CommaSeparatedList(String value)
	{
		CommaTokenizer tokens = new CommaTokenizer(value, ",");

		while (tokens.hasNext())
		{
			m_cStrings.addItem(tokens.next());
		}
	}
	private final List<String> m_cStrings = new List<String>();

	@Override
	public String toString()
	{
		StringAccumulator result = new StringAccumulator();

		// With items "a" and "b" this builds "a,b," and the trim below returns "a,b"; an empty
		// list returns an empty string.
		for (String value : m_cStrings)
		{
			result.append(value).append(',');
		}

		// drop the trailing separator
		if (result.length() > 0)
		{
			return result.substring(0, result.length() - 1);
		}

		return result.toString();
	}
}
