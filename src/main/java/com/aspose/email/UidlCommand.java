/*
 * Turns the server's reply to a UIDL request into a UidlTable. verify rejects a missing or empty
 * reply. When the first response line has status 1, it splits each line into tokens and adds
 * number/uid pairs to the table. The table is then set as the context's result, and getUidls
 * returns it afterwards.
 */
package com.aspose.email;

import com.aspose.email.internal.b.IntParser;

class UidlCommand extends Pop3Command
{
	private boolean suppressResult = false;
	private volatile UidlTable uidls;

	public UidlCommand(AsyncOperationContext executionContext)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), false, executionContext);
	}

	public UidlCommand(IConnection connection)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), false, connection);
	}

	public UidlTable getUidls()
	{
		return uidls;
	}

	@Override
	public void verify()
	{
		if (getResponses() == null || getResponses().length < 1)
		{
			throw new Pop3Exception("The server returned an invalid response to the UIDL command.");
		}

		uidls = new UidlTable();

		if (getResponses()[0].getStatus() == 1)
		{
			String name;
			int id;
			String uid;
			// In the single-line form each line carries three tokens (a leading word, the number
			// and the uid), and in the listing form it carries two (number and uid). A line with
			// any other token count is skipped.
			int expectedCount = isSingleLineResponse() ? 3 : 2;
			for (Pop3ResponseLine line : getResponses())
			{
				String[] tokens = new String[3];
				StringTokenizer parser = new StringTokenizer(line.getText());
				if (expectedCount != parser.nextTokens(tokens.length, tokens))
				{
					continue;
				}

				try
				{
					switch (expectedCount)
					{
						case 2:
							name = tokens[0];
							// In the listing form, a line whose first token equals this fixed
							// marker is skipped instead of being parsed as a number.
							if (ResourceStringDecoder.decode(new byte[]{}).equals(name))
							{
								continue;
							}
							id = IntParser.parse(tokens[0]);
							uid = tokens[1];
							uidls.add(id, uid);
							break;
						case 3:
							name = tokens[0];
							// In the single-line form, only a line that starts with the fixed
							// marker is read.
							if (!ResourceStringDecoder.decode(new byte[]{}).equals(name))
							{
								continue;
							}

							id = IntParser.parse(tokens[1]);
							uid = tokens[2];
							uidls.add(id, uid);
							break;
					}
				}
				catch (RuntimeException e)
				{
					// Any failure while parsing, such as a non-numeric number token, becomes a
					// Pop3Exception, so one bad line aborts the whole table.
					throw new Pop3Exception("The server returned an invalid response to the UIDL command.");
				}
			}
		}
		if (!suppressResult)
		{
			getContext().setResult(uidls);
		}
	}
}
