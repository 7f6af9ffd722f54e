/*
 * Turns the lines of a server reply into capability tokens and records them. verify treats the
 * last response line as the status line: a nonzero length there raises ImapException with that
 * value and the line's text. Otherwise the texts of all earlier lines go to applyFlags. applyFlags
 * splits each line into tokens and looks up each token's key in flagNames; matched keys mark
 * support properties on the folder or set bits in its masks. Every token, recognized or not, then
 * becomes the connection context's capability list.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class ImapFlagsResponse extends AsyncTaskBase
{
	/**
	 * Passes a decoded label and the operation context to the base task; responses, folder and
	 * connection below come through inherited getters.
	 */
	public ImapFlagsResponse(AsyncOperationContext context)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), context);
	}
	/**
	 * Raw texts of every response line except the final status line, written on each successful
	 * verify.
	 */
	private volatile String[] flags;
	@Override
	public void verify()
	{
		// A reply must hold at least the status line; with only that line, flags is empty, no
		// folder property changes, and an empty capability list is stored.
		if (getResponses() == null || getResponses().length < 1)
			throw new ImapException("Empty response was received");
		ImapResponseLine rv = ((ImapResponseLine)(getResponses()[getResponses().length - 1]));
		if (rv.getLength() != 0)
			throw new ImapException(rv.getLength(), rv.getText());
		String[] param = new String[getResponses().length - 1];
		for (int x = 0; x < getResponses().length - 1; ++x)
			param[x] = getResponses()[x].getText();
		flags = param;
		applyFlags(flags);
	}
	
	/**
	 * Name table whose lookup results select the switch cases below; the key of a token and, in
	 * case 17, its value are both resolved through it.
	 */
	private static final CharsetMap flagNames = new CharsetMap(ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),"",ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}));
	
	private void applyFlags(String[] flagArray)
	{
		// A null array returns before the capability list is stored on the connection.
		if (flagArray == null)
			return;
		// Collects every token of every line in order, unrecognized ones included, for the
		// connection's capability list.
		List<Object> allFlags = new List<Object>();
		for (String flag : flagArray)
		{
			// Lines without the keyword are only trimmed, not upper-cased; the key is upper-cased
			// before lookup, so both forms reach the table in upper case.
			String flagName = StringHelper.trim(flag);
			// strip the leading keyword of the response line
			if (StringHelper.startsWith(flag, ResourceStringDecoder.decode(new byte[] {}), true, CultureHelper.getCulture()))
			{
				// The prefix test runs on the untrimmed line, so whitespace before the keyword
				// prevents stripping.
				flagName = StringHelper.toUpper(StringHelper.trim(StringHelper.substring(flag, ResourceStringDecoder.decode(new byte[] {}).length())));
			}
			String[] keys = StringHelper.split(flagName, new char[] { }, (short) 1);
			allFlags.addRange(Array.toGenericList(keys));
			for (String s : keys)
			{
				String[] parts = StringHelper.split(s, new char[] { }, (short) 1);
				// The first part of a token is its key; later parts are its values, read only by
				// cases 16 and 17.
				String flagKey = parts[0];
				switch (flagNames.lookup(StringHelper.toUpper(flagKey)))
				{
					case 0:
					{
						// Each support property is set only while still null, so a value already
						// decided, including false, survives later replies.
						if (getFolder().getNamespaceSupported() == null)
						{
							getFolder().setNamespaceSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 1:
					{
						if (getFolder().getQuotaSupported() == null)
						{
							getFolder().setQuotaSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 2:
					{
						if (getFolder().getAclSupported() == null)
						{
							getFolder().setAclSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 3:
					{
						if (getFolder().getCompressSupported() == null)
						{
							getFolder().setCompressSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 4:
					{
						if (getFolder().getSortSupported() == null)
						{
							getFolder().setSortSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 5:
					{
						if (getFolder().getIdleSupported() == null)
						{
							getFolder().setIdleSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 6:
					{
						if (getFolder().getUnselectSupported() == null)
						{
							getFolder().setUnselectSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 7:
					{
						if (getFolder().getUidPlusSupported() == null)
						{
							getFolder().setUidPlusSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 8:
					{
						if (getFolder().getLiteralPlusSupported() == null)
						{
							getFolder().setLiteralPlusSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 9:
					{
						if (getFolder().getBinarySupported() == null)
						{
							getFolder().setBinarySupported(Boolean.valueOf(true));
						}
						break;
					}
					case 10:
					{
						if (getFolder().getStartTlsSupported() == null)
						{
							getFolder().setStartTlsSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 11:
					{
						if (getFolder().getCondStoreSupported() == null)
						{
							getFolder().setCondStoreSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 12:
					{
						if (getFolder().getQresyncSupported() == null)
						{
							getFolder().setQresyncSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 13:
					{
						if (getFolder().getSaslIrSupported() == null)
						{
							getFolder().setSaslIrSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 14:
					{
						if (getFolder().getListExtendedSupported() == null)
						{
							getFolder().setListExtendedSupported(Boolean.valueOf(true));
						}
						break;
					}
					case 15:
					{
						if (getFolder().getEsearchSupported() == null)
						{
							getFolder().setEsearchSupported(Boolean.valueOf(true));
							// Bit 1 is added only on first detection, because the whole block is
							// skipped once the property is set.
							getFolder().setFetchBatchSize(getFolder().getFetchBatchSize() | 1);
						}
						break;
					}
					case 16:
					{
						if (getFolder().getSpecialUseSupported() == null)
						{
							getFolder().setSpecialUseSupported(Boolean.valueOf(true));
							// The page-size mask is rebuilt from this token's values alone, so a
							// value whose lookup is 18 leaves it at 1.
							getFolder().setPageSize(0);
							// Values start at index 1 because index 0 is the key matched above; a
							// token with no values leaves page size 0.
							for (int i = 1; i < parts.length; i++)
							{
								String lockName = StringHelper.toUpper(parts[i]);
								switch (flagNames.lookup(lockName))
								{
									case 18:
									{
										getFolder().setPageSize(getFolder().getPageSize() | 1);
										if (getFolder().getUidValidity() == -1)
										{
											getFolder().setUidValidity(1);
										}
										break;
									}
								}
							}
						}
						break;
					}
					case 17:
					{
						// the value after the key selects a bit of the identifier mask
						String name = StringHelper.toUpper(parts[1]);
						// Bits accumulate across tokens: from 0, a value matching 19 then one
						// matching 20 gives 4 | 8 = 12, and a repeated value changes nothing.
						switch (flagNames.lookup(name))
						{
							case 19:
							{
								getFolder().setFetchBatchSize(getFolder().getFetchBatchSize() | 4);
								break;
							}
							case 20:
							{
								getFolder().setFetchBatchSize(getFolder().getFetchBatchSize() | 8);
								break;
							}
							case 21:
							{
								getFolder().setFetchBatchSize(getFolder().getFetchBatchSize() | 2);
								break;
							}
							// Lookup 15 is read here as a value, not a key, so the entry that sets
							// getEsearchSupported above adds 0x100 here.
							case 15:
							{
								getFolder().setFetchBatchSize(getFolder().getFetchBatchSize() | 0x100);
								break;
							}
							case 24:
							{
								getFolder().setFetchBatchSize(getFolder().getFetchBatchSize() | 0x80);
								break;
							}
							case 25:
							{
								getFolder().setFetchBatchSize(getFolder().getFetchBatchSize() | 0x40);
								break;
							}
							case 22:
							{
								getFolder().setFetchBatchSize(getFolder().getFetchBatchSize() | 0x20);
								break;
							}
							case 23:
							{
								getFolder().setFetchBatchSize(getFolder().getFetchBatchSize() | 0x10);
								break;
							}
						}
						break;
					}
				}
			}
		}
		((ImapClientContext) getConnection()).setCapabilities((String[])(allFlags.toArray(new String[0])));
	}
}
