package com.aspose.email;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 Finds the code page an RTF document declares with its \ansicpgN control word.
 */
final class CodePageParser
{
	private static final Pattern ANSI_CODE_PAGE = Pattern.compile("\\\\ansicpg(\\d+)");

	private CodePageParser()
	{
	}

	/** The declared code page, or null when the text declares none. */
	static Integer parseCodePage(String rtf)
	{
		if (rtf == null)
		{
			return null;
		}

		Matcher matcher = ANSI_CODE_PAGE.matcher(rtf);
		if (!matcher.find())
		{
			return null;
		}

		try
		{
			return Integer.valueOf(matcher.group(1));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}
}
