/*
 * A view over a shared CharClassifier: every getter reads the node at state.cursor.nodeIndex in
 * state.nodes, so results change whenever that cursor moves, while the entry itself holds only the
 * reference. copyTo, duplicate and both clone methods copy that reference, so all copies see and
 * move the same cursor. Equality and the hash code follow the equality of the referenced state.
 * Node kind selects how size and the first and last characters are found: from the node's count
 * and the shared char array, or from flags packed in the node.
 */
package com.aspose.email;

class FormatEntry extends com.aspose.email.system.Struct
{
    private CharClassifier state;

    public FormatEntry()
    {
    }

    FormatEntry(CharClassifier state)
    {
        this.state = state;
    }


    public final long getOffset()
    {
        return state.nodes[state.cursor.nodeIndex].getOffset();
    }

    /**
     * Kind 0x80000000 marks a node whose size is its count.
     */
    public final boolean isNullNode()
    {
        return state.nodes[state.cursor.nodeIndex].getKind() == 0x80000000L;
    }

    /**
     * Kind 0xC0000000 marks a node whose size and end characters are decoded from its flags.
     */
    public final boolean isLeafNode()
    {
        return state.nodes[state.cursor.nodeIndex].getKind() == 0xC0000000L;
    }

    public final char[] getChars()
    {
        return state.chars;
    }

    public final int getIndex()
    {
        return state.cursor.charIndex;
    }

    public final int getCount()
    {
        return state.nodes[state.cursor.nodeIndex].getCount();
    }

    public final int getFlags()
    {
        return state.nodes[state.cursor.nodeIndex].getFlags();
    }

    public final long getData()
    {
        return state.nodes[state.cursor.nodeIndex].getData();
    }

    public final int getRawFlags()
    {
        return getFlags();
    }

    /**
     * Nodes of any other kind report size 0.
     */
    public final int getSize()
    {
        if (isNullNode())
        {
            return getCount();
        }
        else if (isLeafNode())
        {
            return CharClassifier.sizeOf(getRawFlags());
        }

        return 0;
    }

    public final char getFirstChar()
    {
        if (isLeafNode())
        {
            return CharClassifier.firstCharOf(getRawFlags());
        }

        // For non-leaf nodes the characters come from the shared array starting at the cursor's
        // char index.
        return getChars()[getIndex()];
    }

    public final char getLastChar()
    {
        if (isLeafNode())
        {
            return CharClassifier.lastCharOf(getRawFlags());
        }

        // The last character is at index + count - 1, e.g. index 5 with count 3 reads chars[7].
        return getChars()[getIndex() + getCount() - 1];
    }

    public final boolean isSmall()
    {
        // True for offsets up to and including 536870912 (2^29).
        return getOffset() <= 536870912L;
    }

    public final int readChars(char[] buffer, int offset, int count)
    {
        // The cursor is wrapped in a one-element array so read can replace it; the result is
        // copied back into the shared cursor, whose position then advances by the number of
        // characters read.
        com.aspose.email.CharClassifier.Cursor[] cursor = new com.aspose.email.CharClassifier.Cursor[]{state.cursor};
        int actualBytesRead = state.read(cursor, buffer, offset, count);
        cursor[0].copyTo(state.cursor);
        state.cursor.position += actualBytesRead;

        return actualBytesRead;
    }

    public void copyTo(FormatEntry obj)
    {
        obj.state = state;
    }

    public FormatEntry duplicate()
    {
        FormatEntry tempVar = new FormatEntry();
        copyTo(tempVar);
        return tempVar;
    }

    @Override
    public Object clone()
    {
        return duplicate();
    }

    private boolean valueEquals(FormatEntry other)
    {
        return com.aspose.email.internal.core.ObjectHelper.areEqual(other.state, state);
    }

    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = 1;
        result = prime * result + ((state == null) ? 0 : state.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // With assertions enabled a null argument fails here before the null check below can
        // return false.
        assert (obj != null);
        if (com.aspose.email.internal.core.ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (com.aspose.email.internal.core.ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof FormatEntry))
        {
            return false;
        }
        return valueEquals((FormatEntry)obj);
    }

    @Override
    public Object Clone()
    {
        return duplicate();
    }

    @Override
    public void CloneTo(Object arg0)
    {
        copyTo((FormatEntry)arg0);
    }
}
