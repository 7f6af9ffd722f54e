package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class ImapFlagsResponse extends AsyncTaskBase
{
	public ImapFlagsResponse(AsyncOperationContext context)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), context);
	}
	private volatile String[] flags;
	@Override
	public void verify()
	{
		if (getResponses() == null || getResponses().length < 1)
			throw new ImapException("Empty response was received");
		ImapResponseLine rv = ((ImapResponseLine)(getResponses()[getResponses().length - 1]));
		if (rv.getStatus() != 0)
			throw new ImapException(rv.getStatus(), rv.getText());
		String[] param = new String[getResponses().length - 1];
		for (int x = 0; x < getResponses().length - 1; ++x)
			param[x] = getResponses()[x].getText();
		flags = param;
		applyFlags(flags);
	}
	
	private static final CharsetMap flagNames = new CharsetMap(ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),"",ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}),ResourceStringDecoder.decode(new byte[] {}));
	
	private void applyFlags(String[] flagArray)
	{
		if (flagArray == null)
			return;
		List<Object> allFlags = new List<Object>();
		getFlagSettings().setInitialized(false);
		for (String flag : flagArray)
		{
			String flagName = StringHelper.trim(flag);
			// strip the leading keyword of the response line
			if (StringHelper.startsWith(flag, ResourceStringDecoder.decode(new byte[] {}), true, CultureHelper.getCulture()))
			{
				flagName = StringHelper.toUpper(StringHelper.trim(StringHelper.substring(flag, ResourceStringDecoder.decode(new byte[] {}).length())));
			}
			String[] keys = StringHelper.split(flagName, new char[] { }, (short) 1);
			allFlags.addRange(Array.toGenericList(keys));
			for (String s : keys)
			{
				String[] parts = StringHelper.split(s, new char[] { }, (short) 1);
				String flagKey = parts[0];
				switch (flagNames.lookup(StringHelper.toUpper(flagKey)))
				{
					case 0:
					{
						if (getFlagSettings().getFirstFlag() == null)
						{
							getFlagSettings().setFirstFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 1:
					{
						if (getFlagSettings().getSecondFlag() == null)
						{
							getFlagSettings().setSecondFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 2:
					{
						if (getFlagSettings().getThirdFlag() == null)
						{
							getFlagSettings().setThirdFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 3:
					{
						if (getFlagSettings().getFourthFlag() == null)
						{
							getFlagSettings().setFourthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 4:
					{
						if (getFlagSettings().getFifthFlag() == null)
						{
							getFlagSettings().setFifthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 5:
					{
						if (getFlagSettings().getSixthFlag() == null)
						{
							getFlagSettings().setSixthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 6:
					{
						if (getFlagSettings().getSeventhFlag() == null)
						{
							getFlagSettings().setSeventhFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 7:
					{
						if (getFlagSettings().getEighthFlag() == null)
						{
							getFlagSettings().setEighthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 8:
					{
						if (getFlagSettings().getNinthFlag() == null)
						{
							getFlagSettings().setNinthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 9:
					{
						if (getFlagSettings().getTenthFlag() == null)
						{
							getFlagSettings().setTenthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 10:
					{
						if (getFlagSettings().getEleventhFlag() == null)
						{
							getFlagSettings().setEleventhFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 11:
					{
						if (getFlagSettings().getTwelfthFlag() == null)
						{
							getFlagSettings().setTwelfthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 12:
					{
						if (getFlagSettings().getThirteenthFlag() == null)
						{
							getFlagSettings().setThirteenthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 13:
					{
						if (getFlagSettings().getFourteenthFlag() == null)
						{
							getFlagSettings().setFourteenthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 14:
					{
						if (getFlagSettings().getFifteenthFlag() == null)
						{
							getFlagSettings().setFifteenthFlag(Boolean.valueOf(true));
						}
						break;
					}
					case 15:
					{
						if (getFlagSettings().getSixteenthFlag() == null)
						{
							getFlagSettings().setSixteenthFlag(Boolean.valueOf(true));
							getFlagSettings().setIdentifierMask(getFlagSettings().getIdentifierMask() | 1);
						}
						break;
					}
					case 16:
					{
						if (getFlagSettings().getSeventeenthFlag() == null)
						{
							getFlagSettings().setSeventeenthFlag(Boolean.valueOf(true));
							getFlagSettings().setLockMask(0);
							for (int i = 1; i < parts.length; i++)
							{
								String lockName = StringHelper.toUpper(parts[i]);
								switch (flagNames.lookup(lockName))
								{
									case 18:
									{
										getFlagSettings().setLockMask(getFlagSettings().getLockMask() | 1);
										if (getFlagSettings().getLockType() == -1)
										{
											getFlagSettings().setLockType(1);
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
						switch (flagNames.lookup(name))
						{
							case 19:
							{
								getFlagSettings().setIdentifierMask(getFlagSettings().getIdentifierMask() | 4);
								break;
							}
							case 20:
							{
								getFlagSettings().setIdentifierMask(getFlagSettings().getIdentifierMask() | 8);
								break;
							}
							case 21:
							{
								getFlagSettings().setIdentifierMask(getFlagSettings().getIdentifierMask() | 2);
								break;
							}
							case 15:
							{
								getFlagSettings().setIdentifierMask(getFlagSettings().getIdentifierMask() | 0x100);
								break;
							}
							case 24:
							{
								getFlagSettings().setIdentifierMask(getFlagSettings().getIdentifierMask() | 0x80);
								break;
							}
							case 25:
							{
								getFlagSettings().setIdentifierMask(getFlagSettings().getIdentifierMask() | 0x40);
								break;
							}
							case 22:
							{
								getFlagSettings().setIdentifierMask(getFlagSettings().getIdentifierMask() | 0x20);
								break;
							}
							case 23:
							{
								getFlagSettings().setIdentifierMask(getFlagSettings().getIdentifierMask() | 0x10);
								break;
							}
						}
						break;
					}
				}
			}
		}
		getSession().setFlags((String[])(allFlags.toArray(new String[0])));
	}
}
