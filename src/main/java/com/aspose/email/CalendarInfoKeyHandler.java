/*
 * Handles each key of a calendar object in a free/busy response. It fills the shared one-element
 * result array, which FreebusyParser.readCalendarInfo reads afterwards, and hands the error and
 * busy arrays to item actions that share this handler's reader and result.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class CalendarInfoKeyHandler extends Predicate
{
	final FreebusyCalendarInfo[] result;

	final StreamReader reader;

	final FreebusyParser parser;

	CalendarInfoKeyHandler(FreebusyParser parser, FreebusyCalendarInfo[] result, StreamReader
		 reader)
	{
		this.parser = parser;
		this.result = result;
		this.reader = reader;
	}

	public boolean handleKey(String key)
	{
		// Created on the first key, so an object with at least one key yields a non-null result.
		if (result[0] == null)
		{
			result[0] = new FreebusyCalendarInfo();
		}
		// Lowercases the key before the lookup. Index 2 is the error array and index 4 is the
		// busy-range array; other keys are not handled here.
		switch (FreebusyParser.keys.getIndex(StringHelper.toLower(key)))
		{
			case 2:
				{
					parser.readArrayItems(reader, new CalendarErrorAction(this));
					break;
				}
			case 4:
				{
					parser.readArrayItems(reader, new CalendarRangeAction(this));
					break;
				}
		}
		// Returning true keeps the object reader going over the remaining keys.
		return true;
	}

	public boolean invoke(Object key)
	{
		return handleKey((String)key);
	}
}
