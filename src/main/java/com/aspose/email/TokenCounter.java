/*
 * Counts how often each token occurs in input strings. A token is capture group 1 of each match of
 * the DELIMITERS pattern. The counts are stored in a sorted dictionary, and repeated countTokens
 * calls add to the same totals.
 */
package com.aspose.email;

import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.system.collections.generic.SortedDictionary;

class TokenCounter
{
	public static final String DELIMITERS = ResourceStringDecoder.decode(new byte[] {});

	public final SortedDictionary<String, Integer> getCounts()
	{
		return counts;
	}

	private final SortedDictionary<String, Integer> counts = new SortedDictionary<String, Integer>();

	public TokenCounter()
	{
	}

	public final void countTokens(final String str)
	{
		// When the license check returns 0, counting stops once 3000 distinct tokens have been
		// stored.
		final boolean isEvaluation = LicenseLoader.checkEvaluationMode() == 0;
		for (RegexMatch s = new StringFormatter(DELIMITERS, 0).match(str); s.isSuccess(); s = s.nextMatch())
		{
			this.incrementCount(s.getGroups().getGroup(1).getValue());
			// size counts distinct tokens, not occurrences, so repeated tokens never trigger the
			// stop.
			if (isEvaluation && this.counts.size() >= 3000)
			{
				return;
			}
		}
	}

	private void incrementCount(final String str)
	{
		// A token seen for the first time starts at 1; later occurrences add 1 to the stored
		// count.
		if (!this.counts.containsKey(str))
		{
			this.counts.addItem(str, 1);
		}
		else
		{
			this.counts.set_Item(str, this.counts.get_Item(str) + 1);
		}
	}
}
