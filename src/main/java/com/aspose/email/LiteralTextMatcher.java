package com.aspose.email;

/**
 * Checks whether a stream of characters spells a given literal, with whitespace allowed before and
 * after it. start sets the literal and resets the state, and writeCodePoint and writeChars then
 * feed characters in. isComplete, isAlive and isEnough report the outcome. Any mismatch, or any
 * non-whitespace character after the full literal, ends the match for good.
 */
class LiteralTextMatcher implements CharOutput
{
	private String literal;
	/**
	 * Counts the literal characters matched so far, from 0 to literal.length(), and -1 marks
	 * failure. For example, literal "ok" fed " ok " moves through 0, 0, 1, 2, 2.
	 */
	private int matchState;

	public final void start(String literal)
	{
		this.literal = literal;
		matchState = 0;
	}

	public final void fail()
	{
		matchState = -1;
	}

	@Override
	public final void writeCodePoint(int ch)
	{
		// A code point outside the BMP needs two chars and so fails the match outright.
		int cls = Character.charCount(ch);
		if (cls != 1)
		{
			matchState = -1;
			return;
		}

		if (matchState == 0)
		{
			if (com.aspose.email.internal.lang.CharHelper.isWhiteSpace((char) ch))
			{
				return;
			}
			//else continue on
		}
		else if (matchState == literal.length())
		{
			if (!com.aspose.email.internal.lang.CharHelper.isWhiteSpace((char) ch))
			{
				matchState = -1;
			}
			return;
		}

		if ((char) ch != literal.charAt(matchState))
		{
			matchState = -1;
		}
		else
		{
			matchState++;
		}
	}

	@Override
	public final void writeChars(char[] data, int offset, int count)
	{
		if (!isAlive())
		{
			return;
		}

		// Runs the same steps as writeCodePoint for each char. It stops scanning the array at the
		// first failure instead of reading the remaining chars.
		for (int i = offset, end = offset + count; i < end; )
		{
			if (matchState == 0)
			{
				if (com.aspose.email.internal.lang.CharHelper.isWhiteSpace(data[i]))
				{
					i++;
					continue;
				}
				//else continue on
			}
			else if (matchState == literal.length())
			{
				if (!com.aspose.email.internal.lang.CharHelper.isWhiteSpace(data[i]))
				{
					matchState = -1;
					return;
				}
				else
				{
					i++;
				}
				continue;
			}

			if (data[i] != literal.charAt(matchState))
			{
				matchState = -1;
				return;
			}
			else
			{
				i++;
				matchState++;
			}
		}
	}

	public final boolean isAlive()
	{
		return matchState >= 0;
	}

	@Override
	public final boolean isEnough()
	{
		return matchState < 0;
	}

	public final boolean isComplete()
	{
		return matchState == literal.length();
	}

}
