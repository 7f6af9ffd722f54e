/*
 * Walks the same positions as EntryEnumerator in reverse: the rule's attrs array from last to
 * first, then flag positions 16 down to 1 whose high bit is set. hasNext does the stepping and
 * fills current, and next only returns it.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class ReverseEntryEnumerator implements IGenericEnumerable<Dimension2>, IGenericEnumerator
{
	TwoBitFlags presence = new TwoBitFlags();
	Dimension2[] entries;
	int cursor;
	Dimension2 current = new Dimension2();

	ReverseEntryEnumerator(RuleRef source)
	{
		source.getFlags().copyTo(presence);
		entries = source.table.rules[source.getIndex()].attrs;
		// The cursor starts one past the last entry; with two entries it is 19, so the first two
		// calls yield entries[1] and then entries[0].
		cursor = 17 + (entries != null ? entries.length : 0);
		Dimension2.DEFAULT.copyTo(current);
	}

    @Override
    public final IGenericEnumerator<Dimension2> iterator() {
        return this;
    }

    public final Dimension2 getCurrent()
	{
		return current;
	}

	public final boolean hasNext()
	{
		if (cursor <= 17)
		{
			while (cursor > 1)
			{
				--cursor;
				if (presence.isHighBitSet(cursor))
				{
					current.setKindAndMeasure(cursor, new Measure(presence.isLowBitSet(cursor)));
					return true;
				}
			}
			Dimension2.DEFAULT.copyTo(current);
			return false;
		}
		--cursor;
		entries[cursor - 17].copyTo(current);
		return true;
	}

	public final void reset()
	{
		cursor = 17 + (entries != null ? entries.length : 0);
		Dimension2.DEFAULT.copyTo(current);
	}

	public final void dispose()
	{
		// With entries dropped, a later reset starts at 17 and walks only the flag positions.
		entries = null;
	}

    @Override
    public void remove() {
        // Users can not remove items.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return getCurrent();
    }
}
