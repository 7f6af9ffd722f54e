/*
 * Handles each key of a group object in a free/busy response. It fills the shared one-element
 * result array that FreebusyParser.readGroupInfo reads afterwards, and passes its reader and
 * parser to the item actions for the error and calendar arrays.
 */
package com.aspose.email;

import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class GroupInfoKeyHandler extends Predicate
{
	final FreebusyGroupInfo[] result;

	final StreamReader reader;

	final FreebusyParser parser;

	GroupInfoKeyHandler(FreebusyParser parser, FreebusyGroupInfo[] result, StreamReader reader
		)
	{
		this.parser = parser;
		this.result = result;
		this.reader = reader;
	}

	public boolean handleKey(String key)
	{
		final String[] value = { null };
		// Created on the first key, so a group object with any key yields a non-null result.
		if (result[0] == null)
		{
			result[0] = new FreebusyGroupInfo();
		}
		// Index 2 is the error array and index 3 is the calendar id array. Unlike the calendar
		// handler, the key is matched without lowercasing.
		switch (FreebusyParser.keys.getIndex(key))
		{
			case 2:
				{
					parser.readArrayItems(reader, new GroupErrorAction(this));
					break;
				}
			case 3:
				{
					parser.readArrayItems(reader, new GroupIdAction(this, value));
					break;
				}
		}
		return true;
	}

	public boolean invoke(Object key)
	{
		return handleKey((String)key);
	}
}
