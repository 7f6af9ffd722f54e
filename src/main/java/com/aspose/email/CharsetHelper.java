package com.aspose.email;

import com.aspose.email.internal.text.Encoding;

import java.nio.charset.Charset;

/**
 * Maps charset names and Windows code pages to encodings, and code pages to RTF font charsets.
 */
class CharsetHelper
{
	// Windows code page -> name of the charset on the JDK
	private static final Object[][] CODE_PAGES = {
			{ 20127, "US-ASCII" }, { 1252, "windows-1252" }, { 1250, "windows-1250" }, { 1251, "windows-1251" },
			{ 1253, "windows-1253" }, { 1254, "windows-1254" }, { 1255, "windows-1255" }, { 1256, "windows-1256" },
			{ 1257, "windows-1257" }, { 1258, "windows-1258" }, { 874, "x-windows-874" }, { 932, "windows-31j" },
			{ 936, "GBK" }, { 949, "x-windows-949" }, { 950, "x-windows-950" }, { 437, "IBM437" }, { 850, "IBM850" },
			{ 866, "IBM866" }, { 1200, "UTF-16LE" }, { 1201, "UTF-16BE" }, { 65000, "UTF-7" }, { 65001, "UTF-8" },
			{ 20866, "KOI8-R" }, { 21866, "KOI8-U" }, { 28591, "ISO-8859-1" }, { 28592, "ISO-8859-2" },
			{ 28593, "ISO-8859-3" }, { 28594, "ISO-8859-4" }, { 28595, "ISO-8859-5" }, { 28596, "ISO-8859-6" },
			{ 28597, "ISO-8859-7" }, { 28598, "ISO-8859-8" }, { 28599, "ISO-8859-9" }, { 28603, "ISO-8859-13" },
			{ 28605, "ISO-8859-15" }, { 50220, "ISO-2022-JP" }, { 50221, "ISO-2022-JP" }, { 50222, "ISO-2022-JP" },
			{ 50225, "ISO-2022-KR" }, { 51932, "EUC-JP" }, { 51949, "EUC-KR" }, { 20932, "EUC-JP" },
			{ 20936, "GB2312" }, { 52936, "GB2312" }, { 54936, "GB18030" }, { 10000, "x-MacRoman" }, { 12000, "UTF-32LE" },
			{ 12001, "UTF-32BE" } };

	/**
	 * Gets the charset of a Windows code page, or null when the JDK has none for it.
	 */
	static Charset charsetOf(int codePage)
	{
		// Several code pages share one charset (50220 to 50222, 51932 and 20932, 20936 and 52936).
		// codePageOf returns the first of them in table order, so reordering the table changes its
		// result.
		for (Object[] entry : CODE_PAGES)
		{
			if ((Integer) entry[0] == codePage)
			{
				String name = (String) entry[1];
				// Null when the runtime has no charset of that name.
				return Charset.isSupported(name) ? Charset.forName(name) : null;
			}
		}
		return null;
	}

	/**
	 * Gets the Windows code page of a charset, or 0 when it has none.
	 */
	static int codePageOf(Charset charset)
	{
		for (Object[] entry : CODE_PAGES)
		{
			String name = (String) entry[1];
			// Charset.equals compares canonical names, so aliases match: a charset obtained as
			// "cp1252" maps to 1252.
			if (Charset.isSupported(name) && Charset.forName(name).equals(charset))
			{
				return (Integer) entry[0];
			}
		}
		return 0;
	}

	/**
	 * Finds the encoding of a MIME charset name (quotes and surrounding blanks are ignored).
	 *
	 * @param charsetName The charset name, for instance the charset parameter of a Content-Type.
	 * @param encoding Output: element 0 receives the encoding when found.
	 * @return True when the name is known.
	 */
	static boolean tryGetEncoding(String charsetName, Encoding[] encoding)
	{
		if (charsetName == null)
		{
			return false;
		}
		String name = charsetName.trim();
		// Only one pair of surrounding quotes is removed: " \"utf-8\" " becomes utf-8.
		if (name.length() >= 2 && name.charAt(0) == '"' && name.charAt(name.length() - 1) == '"')
		{
			name = name.substring(1, name.length() - 1).trim();
		}
		if (name.length() == 0)
		{
			return false;
		}
		// Charset.isSupported throws IllegalCharsetNameException, an IllegalArgumentException, for
		// names with illegal characters; such names count as unknown.
		try
		{
			if (!Charset.isSupported(name))
			{
				return false;
			}
			encoding[0] = Encoding.fromCharset(Charset.forName(name));
			// When fromCharset gives null, element 0 is set to null and false is returned.
			return encoding[0] != null;
		}
		catch (IllegalArgumentException e)
		{
			return false;
		}
	}

	/**
	 * Gets the RTF font charset (the \fcharset value) that goes with a Windows code page.
	 */
	static int getCharset(int codePage)
	{
		// These are RTF \fcharset numbers, for instance 128 for Shift JIS and 204 for Cyrillic. 0
		// is the ANSI charset, returned for 1252 and for any code page not listed.
		switch (codePage)
		{
			case 932:
				return 128;
			case 949:
				return 129;
			case 1361:
				return 130;
			case 936:
				return 134;
			case 950:
				return 136;
			case 1253:
				return 161;
			case 1254:
				return 162;
			case 1258:
				return 163;
			case 1255:
				return 177;
			case 1256:
				return 178;
			case 1257:
				return 186;
			case 1251:
				return 204;
			case 874:
				return 222;
			case 1250:
				return 238;
			case 437:
				return 254;
			case 850:
				return 255;
			case 10000:
				return 77;
			default:
				return 0;
		}
	}
}
