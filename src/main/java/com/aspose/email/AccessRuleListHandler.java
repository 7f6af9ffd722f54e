/*
 * Reads the fields of an access control list. The caller owns one-element arrays that act as out
 * parameters, and this handler fills them as the reader reports keys.
 */
package com.aspose.email;

import com.aspose.email.system.Action;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

/**
 * Reads the fields of an access control list: its kind, etag, page token and the rules it holds.
 */
class AccessRuleListHandler extends Predicate
{
	final AccessRuleReader outer;
	final StreamReader reader;
	final String[] kind;
	final String[] id;
	final String[] etag;
	final ArrayList[] list;

	AccessRuleListHandler(AccessRuleReader outer, StreamReader reader, String[] kind, String[] id, String[] etag, ArrayList[] list)
	{
		this.outer = outer;
		this.reader = reader;
		this.kind = kind;
		this.id = id;
		this.etag = etag;
		this.list = list;
	}

	public boolean handleKey(String key)
	{
		String[] value = { null };
		// The position of the key in AccessRuleReader.KEYS picks the field, and unknown keys are
		// ignored.
		switch (AccessRuleReader.KEYS.indexOf(key))
		{
			case 2:
				outer.readString(reader, value);
				// The kind is stored only when the caller passed a non-empty array.
				if (kind.length > 0)
				{
					kind[0] = value[0];
				}
				break;
			case 3:
				outer.readString(reader, etag);
				break;
			case 7:
				// readArrayItems calls this action once for each array element, and a rule that
				// reads as null is skipped.
				outer.readArrayItems(reader, new Action<Integer>()
				{
					@Override
					public void invoke(Integer index)
					{
						AccessControlRule[] rule = { null };
						outer.readRule(reader, rule);
						if (rule[0] != null)
						{
							list[0].addItem(rule[0]);
						}
					}
				});
				break;
			case 8:
				outer.readString(reader, id);
				break;
			default:
				break;
		}
		// Always true, so every key is handled.
		return true;
	}

	@Override
	public boolean invoke(Object key)
	{
		return handleKey((String) key);
	}
}
