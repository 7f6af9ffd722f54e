package com.aspose.email;

/**
 One row of {@link EntryTable}: a code, a second code, a character, a link and a flag, with a name.
 */
class TableEntry
{
	/**
	 * Every field is final, so a row is fixed once built.
	 */
	final short code;
	final short extra;
	final char character;
	final short link;
	final boolean flag;
	final String name;

	TableEntry(short code, short extra, char character, short link, boolean flag, String name)
	{
		this.code = code;
		this.extra = extra;
		this.character = character;
		this.link = link;
		this.flag = flag;
		this.name = name;
	}
}
