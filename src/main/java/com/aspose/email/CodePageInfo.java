/*
 * Describes one code page and creates its CodePage encoding on demand. Static lookups go through
 * EncodingTables.tables by number or by name, with a fallback that parses a number out of the
 * name. The first tryGetEncoding call builds and caches the encoding; if that fails,
 * decoderAvailable is cleared so later calls, isAvailable and getEncoding return or throw without
 * retrying. getByCodePage and getEncoding turn the try-style results into exceptions.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.DecoderFallback;
import com.aspose.email.system.exceptions.ArgumentException;

class CodePageInfo
{
	private final int codePage;
	private String displayName;
	private CodePage encoding;
	private CodePageHandler handler;
	private boolean decoderAvailable;
	private boolean isReadOnly;
	private String webName;
	private boolean isBrowserDisplay;
	private boolean preferred;
	private CultureData culture;

	CodePageInfo(int codePage, String displayName)
	{
		this.codePage = codePage;
		this.displayName = displayName;
		this.handler = null;
		this.isReadOnly = false;
		// Starts true so the first encoding request attempts the build.
		this.decoderAvailable = true;
	}
		
	final boolean tryLoadEncoding()
	{
		// Runs the lazy build and keeps only whether it succeeded.
		return tryGetEncoding(new CodePage[1]);
	}
	

	public static CodePageInfo getByCodePage(int codePage)
	{
		CodePageInfo[] info = new CodePageInfo[1];
		boolean flag = !tryGetByCodePage(codePage, info);
		if (flag)
		{
			// Unknown code page numbers throw instead of returning null.
			throw new CodedException(codePage);
		}

		return info[0];
	}
	
	public final CodePage getEncoding()
	{
		CodePage[] encodingOut = new CodePage[1];
		if (!tryGetEncoding(encodingOut))
		{
			throw new UnsupportedCodePageException(this.codePage, this.displayName);
		}

		return encodingOut[0];
	}

	/**
	 Gets the encoding of the given code page.
	 
	 :param codePage: Code page identifier.
	 :returns: The encoding.
	*/
	public static CodePage getEncodingByCodePage(int codePage)
	{
		// Throws CodedException for an unknown number and UnsupportedCodePageException for a known
		// number whose encoding cannot be built.
		return getByCodePage(codePage).getEncoding();
	}

	final void setHandler(CodePageHandler handler)
	{
		this.handler = handler;
	}

	final void setWebName(String webName)
	{
		this.webName = webName;
	}

	/** The charset name the tables know the code page by. */
	public final String getName()
	{
		return this.webName;
	}

	final void setDisplayName(String value)
	{
		this.displayName = value;
	}

	/** True for the code pages tried when choosing an encoding for outbound text. */
	public final boolean isPreferred()
	{
		return this.preferred;
	}

	final void setPreferred(boolean value)
	{
		this.preferred = value;
	}

	public final CultureData getCulture()
	{
		return this.culture;
	}

	final void setCulture(CultureData value)
	{
		this.culture = value;
	}

	@Override
	public String toString()
	{
		return this.webName;
	}

	final void setReadOnly(boolean isReadOnly)
	{
		this.isReadOnly = isReadOnly;
	}

	final void markBrowserDisplay()
	{
		this.isBrowserDisplay = true;
	}

	public static boolean tryGetByCodePage(int codePage, CodePageInfo[] codePageInfo)
	{
		return EncodingTables.tables.infosByCodePage.tryGetValue(codePage, codePageInfo);
	}

	public static boolean tryGetByName(String name, CodePageInfo[] codePageInfo)
	{
		CodePageInfo cpi = null;
		// A null name fails without consulting the tables.
		if (name == null)
		{
			codePageInfo[0] = cpi;
			return false;
		}

		boolean result = EncodingTables.tables.infosByName.tryGetValue(name, codePageInfo);
		if (result)
		{
			return true;
		}

		// A name missing from the table must start with the expected prefix before the numeric
		// fallback is tried.
		if (!StringHelper.startsWith(name, "", (short)5))
		{
			return false;
		}

		// Parses the numeric code page that follows the two-character prefix.
		int cpid = 0;
		// Example: if the characters from index 2 are 1252, cpid goes 1, 12, 125, 1252; any
		// non-digit, or a value reaching 0x10000 (65536), rejects the name.
		for (int i = 2; i < name.length(); i++)
		{
			if (name.charAt(i) < 0x30 || name.charAt(i) > 0x39)
			{
				return false;
			}

			cpid = (cpid * 10) + (name.charAt(i) - 0x30);
			if (cpid >= 0x10000)
			{
				return false;
			}
		}

		// A name with nothing after its first two characters, or only zeros there, leaves cpid at
		// 0 and is rejected.
		if (cpid == 0)
		{
			return false;
		}

		return tryGetByCodePage(cpid, codePageInfo);
	}

	public final boolean tryGetEncoding(CodePage[] encodingOut)
	{
		boolean flag;
		// Builds only on first use and only while no earlier attempt has failed.
		if (this.encoding == null  &&  this.decoderAvailable)
		{
			try
			{
				// Code page 20127 gets replacement fallbacks for both encoding and decoding.
				if (this.codePage ==  20127)
				{
					this.encoding = CodePages.createEncoding(this.codePage, new ReplacementFallback(), DecoderFallback.getReplacementFallback());
				}
				else
				{
					if (this.codePage == 28591 || this.codePage == 28599)
					{
						// ISO-8859-1 and ISO-8859-9
						this.encoding = new Iso8859Encoding(this.codePage);
					}
					else
					{
						this.encoding = CodePages.getEncodingByCodePage(this.codePage);
					}
				}
							
			}
			catch (ArgumentException ex)
			{
				// A build failure is treated as an unavailable encoding instead of being
				// propagated.
				this.encoding = null;
			}
			catch (UnsupportedOperationException ex2)
			{
				this.encoding = null;
			}

			if (this.encoding == null)
			{
				// Records the failure so later calls skip the build.
				this.decoderAvailable = false;
			}
			
		}

		encodingOut[0] = this.encoding;
		flag = encodingOut[0] != null;
		return flag;
	}

	public static boolean tryGetEncoding(int codePage, CodePage[] encodingOut)
	{
		boolean flag = false;
		CodePageInfo[] pageInfo = new CodePageInfo[1];

		flag = !tryGetByCodePage(codePage, pageInfo);

		CodePageInfo info = pageInfo[0];
		if (flag)
		{
			encodingOut[0] = null;
			return false;
		}

		return info.tryGetEncoding(encodingOut);
	}

	public static boolean tryGetEncoding(String name, CodePage[] encodingOut)
	{
		boolean flag = false;
		CodePageInfo[] pageInfo = new CodePageInfo[1];

		flag = !tryGetByName(name, pageInfo);

		CodePageInfo info = pageInfo[0];
		if (flag)
		{
			encodingOut[0] = null;
			return false;
		}

		return info.tryGetEncoding(encodingOut);
	}

	public final int getCodePage()
	{
		return this.codePage;
	}

	public final CodePageHandler getHandler()
	{
		return this.handler;
	}

	/**
	 * Triggers the lazy build if it has not run; once a build has failed it returns false without
	 * retrying.
	 */
	public final boolean isAvailable()
	{
		if (!this.decoderAvailable)
		{
			return false;
		}

		if (this.encoding == null)
		{
			return tryLoadEncoding();
		}

		return true;
	}

	public final boolean isReadOnlyFlag()
	{
		return this.isReadOnly;
	}

	public final String getDisplayName()
	{
		return this.displayName;
	}
}
