/*
 * An option holding up to three strings split from semicolon-separated text and joined back with
 * semicolons.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

class TripleValueOption extends BaseOption
{
	static final String TRIPLE_OPTION = ResourceStringDecoder.decode(new byte[] {});

	private String first;
	private String second;
	private String third;

	public String getSecond()
	{
		return second;
	}

	public String getThird()
	{
		return third;
	}

	public String getFirst()
	{
		return first;
	}

	public TripleValueOption()
	{
		super(TRIPLE_OPTION);
	}

	public TripleValueOption(ElementContext context, String value)
	{
		super(TRIPLE_OPTION, context);
		setValue(value);
	}

	@Override
	protected void setValue(String value)
	{
		// Tokens fill first, second and third in order; a field with no token keeps its earlier
		// value, which is null on a new instance.
		CommaTokenizer tokens = new CommaTokenizer(value, ";");

		if (tokens.hasNext())
		{
			first = tokens.next();
		}

		if (tokens.hasNext())
		{
			second = tokens.next();
		}

		if (tokens.hasNext())
		{
			third = tokens.next();
		}
	}

	@Override
	protected String getValue()
	{
		StringAccumulator result = new StringAccumulator();

		// A semicolon is written only before a present second or third value, so first "a", second
		// null and third "c" give "a;c".
		if (getFirst() != null)
		{
			result.append(getFirst());
		}

		if (getSecond() != null)
		{
			result.append(';');
			result.append(getSecond());
		}

		if (getThird() != null)
		{
			result.append(';');
			result.append(getThird());
		}

		return result.toString();
	}
}
