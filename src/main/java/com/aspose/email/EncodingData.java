package com.aspose.email;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.TextEncoding;

/**
 * A character set of the encoding tables (EncodingTables): code page and name, display name, whether it is one of
 * the preferred code pages for outbound text, the culture it belongs to, and the encoding itself (resolved lazily).
 */
class EncodingData
{
	private final int codePage;
	private final String name;
	private String displayName;
	private boolean preferred;
	private CultureData culture;
	private boolean initialized;
	private Encoding encoding;

	EncodingData(int codePage, String name)
	{
		this.codePage = codePage;
		this.name = name;
	}

	public final int getCodePage()
	{
		return codePage;
	}

	public final String getName()
	{
		return name;
	}

	public final String getDisplayName()
	{
		return displayName != null ? displayName : name;
	}

	final void setDisplayName(String value)
	{
		displayName = value;
	}

	/** True for the code pages tried when choosing an encoding for outbound text. */
	public final boolean isPreferred()
	{
		return preferred;
	}

	final void setPreferred(boolean value)
	{
		preferred = value;
	}

	public final CultureData getCulture()
	{
		return culture;
	}

	final void setCulture(CultureData value)
	{
		culture = value;
	}

	/** Resolves the encoding of the code page once (null when the platform has none). */
	final void ensureInitialized()
	{
		if (initialized)
			return;
		Encoding[] found = { null };
		encoding = CodePages.tryGetEncoding(codePage, found) ? found[0] : null;
		initialized = true;
	}

	/** The encoding of the code page, false when the platform has none. */
	final boolean tryGetEncoding(TextEncoding[] result)
	{
		ensureInitialized();
		result[0] = encoding;
		return encoding != null;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
