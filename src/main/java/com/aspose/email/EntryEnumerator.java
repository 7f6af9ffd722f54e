/*
 * Forward enumerator over a rule: first the flag positions whose high bit is set, then the rule's
 * attrs array in order. hasNext does the stepping and fills the shared current object, while next
 * only returns it, so hasNext must be called before each read.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class EntryEnumerator implements IGenericEnumerable<Dimension2>, IGenericEnumerator
{
	TwoBitFlags presence = new TwoBitFlags();
	Dimension2[] entries;
	int cursor;
	Dimension2 current = new Dimension2();

	EntryEnumerator(RuleRef source)
	{
		source.getFlags().copyTo(presence);
		entries = source.table.rules[source.getIndex()].attrs;
		cursor = 0;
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
		// Positions 1 to 16 are flag slots and position 0 is never checked; a set low bit becomes
		// the measure value.
		while (cursor < 16)
		{
			++cursor;
			if (presence.isHighBitSet(cursor))
			{
				current.setKindAndMeasure(cursor, new Measure(presence.isLowBitSet(cursor)));
				return true;
			}
		}
		if (entries != null && cursor < 17 + entries.length)
		{
			++cursor;
			// Cursor 17 maps to entries[0]; with two entries the next calls yield indexes 0 and 1,
			// and the third returns false.
			if (cursor < 17 + entries.length)
			{
				entries[cursor - 17].copyTo(current);
				return true;
			}
		}
		Dimension2.DEFAULT.copyTo(current);
		return false;
	}

	public final void reset()
	{
		cursor = 0;
		Dimension2.DEFAULT.copyTo(current);
	}

	public final void dispose()
	{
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
