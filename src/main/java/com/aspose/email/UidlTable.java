package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

/**
 * Two-way map between message numbers and uid strings that also keeps the pairs in insertion
 * order. Each add writes the pair into both dictionaries and the list. getId and getUid look up in
 * either direction, while iteration and toPop3MessageInfos follow insertion order.
 */
class UidlTable implements IGenericEnumerable<KeyValuePair<Integer, String>>
{
	private Dictionary<String, Integer> idByUid = new Dictionary<String, Integer>();
	private Dictionary<Integer, String> uidById = new Dictionary<Integer, String>();
	private List<KeyValuePair<Integer, String>> entries = new List<KeyValuePair<Integer, String>>();

	public UidlTable()
	{
	}

	public final int getId(String id)
	{
		// Takes a uid string and returns its number, or -1 when it is absent; getUid returns null
		// for an unknown number.
		return idByUid.containsKey(id) ? idByUid.get_Item(id) : -1;
	}

	public final String getUid(int uid)
	{
		return uidById.containsKey(uid) ? uidById.get_Item(uid) : null;
	}

	public final void add(int uid, String id)
	{
		addEntry(new KeyValuePair<Integer, String>(uid, id));
	}

	public final void addEntry(KeyValuePair<Integer, String> pair)
	{
		// The pair's key is the number and its value is the uid string; the first dictionary maps
		// uid to number and the second maps number to uid.
		idByUid.addItem(pair.getValue(), pair.getKey());
		uidById.addItem(pair.getKey(), pair.getValue());
		entries.addItem(pair.Clone());
	}

	@Override
	public final IGenericEnumerator<KeyValuePair<Integer, String>> iterator()
	{
		return entries.iterator();
	}

	/**
	 * Creates one Pop3MessageInfo per pair, in insertion order, from the pair's number and uid.
	 */
	public static Pop3MessageInfoCollection toPop3MessageInfos(UidlTable uidTable)
	{
		Pop3MessageInfoCollection infos = new Pop3MessageInfoCollection();
		for (KeyValuePair<Integer, String> pair : uidTable)
		{
			infos.addItem(new Pop3MessageInfo(pair.getKey(), pair.getValue()));
		}
		return infos;
	}
}
