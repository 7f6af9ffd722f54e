package com.aspose.email;

/**
 * The code pages tried, in this order, when an encoding is chosen for outbound text (EncodingTables.orderCodePages):
 * ASCII first, then the ISO/Windows single-byte sets, then the double-byte (CJK) sets and the Unicode forms.
 */
final class PreferredCodePages
{
	static final class Entry
	{
		final short codePage;

		Entry(int codePage)
		{
			this.codePage = (short) codePage;
		}
	}

	/**
	 * The entries are tried in this order, so moving one changes which code page is picked when
	 * several could hold the text.
	 */
	static final Entry[] entries = new Entry[]
	{
		new Entry(20127), // us-ascii
		new Entry(28591), // iso-8859-1
		new Entry(28592), // iso-8859-2
		new Entry(20866), // koi8-r
		new Entry(21866), // koi8-u
		new Entry(28595), // iso-8859-5
		new Entry(28597), // iso-8859-7
		new Entry(28593), // iso-8859-3
		new Entry(28594), // iso-8859-4
		new Entry(28596), // iso-8859-6
		new Entry(28598), // iso-8859-8
		new Entry(38598), // iso-8859-8-i
		new Entry(28605), // iso-8859-15
		new Entry(28599), // iso-8859-9
		new Entry(1252),
		new Entry(1250),
		new Entry(1251),
		new Entry(1253),
		new Entry(1254),
		new Entry(1257),
		new Entry(1258),
		new Entry(1256),
		new Entry(1255),
		new Entry(874),   // thai
		new Entry(50220), // iso-2022-jp
		new Entry(51932), // euc-jp
		new Entry(932),   // shift_jis
		new Entry(50225), // iso-2022-kr
		new Entry(51949), // euc-kr
		new Entry(949),
		new Entry(936),   // gb2312
		new Entry(54936), // gb18030
		new Entry(52936), // hz-gb-2312
		new Entry(950),   // big5
		new Entry(65001), // utf-8
		new Entry(1200),  // utf-16
	};

	/**
	 * The class only holds the table and is never instantiated.
	 */
	private PreferredCodePages()
	{
	}
}
