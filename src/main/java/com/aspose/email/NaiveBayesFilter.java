/*
 * Keeps two token-count corpora, one for non-spam and one for spam, and derives a spam probability
 * for each token from them. recalculate must run after the counts change, because
 * computeSpamProbability reads only the probability table. Tokens whose weighted count is below 5
 * get no entry and are ignored when scoring. save writes the probabilities and both count tables
 * as comma-separated lines, the first two sections each closed by a terminator line, and load
 * reads them back in that order.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.runtime.DoubleFormatter;
import com.aspose.email.internal.runtime.IntFormatter;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.SortedList;
import com.aspose.email.system.collections.generic.SortedDictionary;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.system.io.StreamWriter;

import java.util.Comparator;
import java.util.Iterator;

/** 
 Naive Bayes spam filter based on token counts.
*/
class NaiveBayesFilter
{
	private static final String probabilityTerminator = ResourceStringDecoder.decode(new byte[] {});
	private static final String goodTokenTerminator = ResourceStringDecoder.decode(new byte[] {});
	
	private TokenCounter goodTokens;		
	private TokenCounter badTokens;		
	private SortedDictionary<String, Double> probabilities;
	
	/**
	 * Sorts keys in ascending order by the integer parsed from StringHelper.substring(key, 1, 5),
	 * then by the text from index 6; the keys come from computeSpamProbability.
	 */
	private static class TokenOrderComparator implements Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			String sx = (String)IntegerFormatter.cast(x, String.class);
			String sy = (String)IntegerFormatter.cast(y, String.class);
			Integer dx = NumberUtil.parseInt(StringHelper.substring(sx, 1, 5));
			Integer dy = NumberUtil.parseInt(StringHelper.substring(sy, 1, 5));
	
			if (dx.intValue() != dy.intValue())
			{
				return (dx > dy) ? 1 : -1;
			}
			else return StringHelper.compare(StringHelper.substring(sx, 6), StringHelper.substring(sy, 6));
		}
	}

	public NaiveBayesFilter()
	{
		goodTokens = new TokenCounter();
		badTokens = new TokenCounter();
		probabilities = new SortedDictionary<String, Double>();
	}

	/** 
	 Retrieves the corpus of known spam.
	*/
	public final TokenCounter getBadTokens()
	{
		return badTokens;
	}

	/** 
	 Retrieves the corpus of known non-spam.
	*/
	public final TokenCounter getGoodTokens()
	{
		return goodTokens;
	}


	/** 
	 Clears all token data.
	*/
	public final void reset()
	{
		goodTokens = new TokenCounter();
		badTokens = new TokenCounter();
		probabilities = new SortedDictionary<String, Double>();
	}


	/** 
	 Recalculates token probabilities based on the current token data.
	*/
	public final void recalculate()
	{
		probabilities = new SortedDictionary<String, Double>();

		for (String token : goodTokens.getCounts().getKeys())
		{
			updateProbability(token);
		}

		// Tokens found only in the spam corpus are scored in a second pass; containsKey skips
		// tokens that already have a probability.
		for (String token : badTokens.getCounts().getKeys())
		{
			if (!probabilities.containsKey(token))
			{
				updateProbability(token);
			}
		}
	}


	private void updateProbability(String token)
	{
		int goodCount = 0;
		int badCount = 0;

		if (goodTokens.getCounts().containsKey(token))
		{
			// A non-spam occurrence counts twice, which pulls the result toward a lower
			// probability.
			goodCount = 2*goodTokens.getCounts().get_Item(token);
		}

		if (badTokens.getCounts().containsKey(token))
		{
			badCount = badTokens.getCounts().get_Item(token);
		}

		// One good sighting (weighted 2) plus three bad ones reaches 5, while four bad sightings
		// alone do not.
		if (goodCount + badCount >= 5)
		{
			double goodRatio = MathUtil.min(1, ((double)goodCount/goodTokens.getCounts().size()));
			double badRatio = MathUtil.min(1, ((double)badCount/badTokens.getCounts().size()));

			// Example: good count 1 (weighted 2) in a table of 100 entries and bad count 6 in a
			// table of 50 give ratios of 0.02 and 0.12, so 0.12 / 0.14 ≈ 0.857, inside the 0.011
			// to 0.99 clamp.
			double probability = MathUtil.max(0.011, MathUtil.min(0.99, (badRatio/(goodRatio + badRatio))));

			// Tokens seen in only one corpus get a fixed value. An empty corpus can only come with
			// a zero count, so any division by zero above is overwritten here.
			if (goodCount == 0)
			{
				probability = (badCount > 10) ? 0.9999 : 0.9998;
			}
			if (badCount == 0)
			{
				probability = 0.011;
			}
			probabilities.set_Item(token, Double.valueOf(probability));
		}
	}

	/** 
	 Saves the NaiveBayesFilter tokens to a <see cref="Stream"/>.
	 
	 @param stream
	 The <see cref="Stream"/> to save to.
	 @see <see cref="Load"/>
	*/
	public final void save(Stream stream)
	{
		StreamWriter writer = new StreamWriter(stream);

		try
		{
			// The probability is formatted with the invariant culture, which matches the invariant
			// parse in load.
			for (String token : probabilities.getKeys())
			{
				writer.writeLine(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[]{ token, DoubleFormatter.format(probabilities.get_Item(token).doubleValue(), CultureHelper.invariantCulture()) }));
			}

			writer.writeLine(probabilityTerminator);

			for (String token : goodTokens.getCounts().getKeys())
			{
				writer.writeLine(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[]{ token, IntFormatter.format(goodTokens.getCounts().get_Item(token)) }));
			}

			writer.writeLine(goodTokenTerminator);

			// The spam section has no terminator; load reads it to the end of the stream.
			for (String token : badTokens.getCounts().getKeys())
			{
				writer.writeLine(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[]{ token, IntFormatter.format(badTokens.getCounts().get_Item(token)) }));
			}

			writer.flush();
			writer.close();
		}
		finally
		{
			if (writer != null) writer.dispose();
		}
	}


	/** 
	 Loads the NaiveBayesFilter tokens from a <see cref="Stream"/>.
	 
	 @param stream
	 The <see cref="Stream"/> to load from.
	 @see <see cref="Save"/>
	*/
	public final void load(Stream stream)
	{
		// When checkEvaluationMode returns 0, reading of each section stops once it holds 3000
		// entries.
		boolean isFree = (LicenseLoader.checkEvaluationMode() == 0);
		String line;
		this.probabilities = new SortedDictionary<String, Double>();
		this.goodTokens = new TokenCounter();
		this.badTokens = new TokenCounter();

		StreamReader reader = new StreamReader(stream);

		try
		{
			while (!(probabilityTerminator.equals((line = reader.readLine()))))
			{
				this.parseProbabilityLine(line);
				if (isFree && this.probabilities.size() >= 3000) break;
			}

			while (!(goodTokenTerminator.equals((line = reader.readLine()))))
			{
				this.parseCountLine(line, this.goodTokens);
				if (isFree && this.goodTokens.getCounts().size() >= 3000) break;
			}

			while (!reader.getEndOfStream())
			{
				this.parseCountLine(reader.readLine(), this.badTokens);
				if (isFree && this.badTokens.getCounts().size() >= 3000) break;
			}

			reader.close();
		}
		finally
		{
			if (reader != null) reader.dispose();
		}
	}

	private void parseProbabilityLine(String line)
	{
		String[] parts = StringHelper.split(line, ',');
		if (parts.length > 1)
		{
			this.probabilities.addItem(parts[0], Double.valueOf(NumberUtil.parseDouble(parts[1], CultureHelper.invariantCulture())));
		}
	}

	private void parseCountLine(String line, TokenCounter table)
	{
		String[] parts = StringHelper.split(line, ',');
		if (parts.length > 1)
		{
			table.getCounts().addItem(parts[0], Integer.valueOf(NumberUtil.parseInt(parts[1])));
		}
	}

	/** 
	 Computes the probability that a string of text represents spam.
	 
	 @param text
	 A the textual content to assess.
	 @return 
	 The probability of the text content being spam (between 0 and 1).
	*/
	public final double computeSpamProbability(String text)
	{
		// This local list hides the probabilities field, which is reached through this.
		SortedList probabilities = new SortedList(new TokenOrderComparator());

		StringFormatter matches = new StringFormatter(TokenCounter.DELIMITERS, 0);
		RegexMatch m = matches.match(text);
		int tokenNumber = 0;

		while (m.isSuccess())
		{
			String token = m.getGroups().get(1).getValue();

			if (this.probabilities.containsKey(token))
			{
				double probability = this.probabilities.get_Item(token).doubleValue();
				// The key starts with 0.5 - |0.5 - p|, which is small for decisive tokens (p 0.99
				// gives 0.01, p 0.5 gives 0.5). The token and a running number follow, so each
				// repeated token gets its own entry.
				String key = StringHelper.concat((new String[]{ DoubleFormatter.format(0.5 - MathUtil.abs((0.5 - probability)), ResourceStringDecoder.decode(new byte[] {})), token, IntFormatter.format(tokenNumber++) }));
				probabilities.addItem(key, Double.valueOf(probability));
			}
			m = matches.match(text, (m.getIndex() + m.getLength()));
		}

		double totalProbability = 1;
		double combinedProbability = 1;
		int cnt = 0;

		Iterator iterator = probabilities.getValues().iterator();
		while (iterator.hasNext())
		{
			double probability = (Double)iterator.next();
			totalProbability *= probability;
			combinedProbability *= 1 - probability;
			cnt++;

			// cnt reaches 16 before the break, so at most 16 probabilities are combined.
			if (cnt > 15)
			{
				break;
			}
		}

		// Example: 0.9 and 0.2 give 0.18 / (0.18 + 0.08) ≈ 0.69; with no known tokens both
		// products stay 1 and the result is 0.5.
		return totalProbability/(totalProbability + combinedProbability);
	}
}
