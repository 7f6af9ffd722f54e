/*
 * Builds a tree of named nodes, each with an index and an offset. Children are kept in a
 * SortedList ordered by StringLengthComparator, so shorter names come first and equal lengths fall
 * back to string comparison. findChild finds a child by its name.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.SortedList;

class DirectoryNode
{
    DirectoryNode(String name)
    {
        this.name = name;
        children = new SortedList<String, DirectoryNode>(StringLengthComparator.getInstance());
    }

    DirectoryNode(String name, long offset, long index)
    {
        this(name);
        this.index = index;
        this.offset = offset;
    }

    private final String name;

    public final String getName()
    {
        return name;
    }

    /**
     * -1 is the value for nodes made with the one-argument constructor, which sets no index.
     */
    private long index = -1;
    public final long getIndex()
    {
        return index;
    }

    private final SortedList<String, DirectoryNode> children;

    public final SortedList<String, DirectoryNode> getChildren()
    {
        return children;
    }

    private long offset;
    public final long getOffset()
    {
        return offset;
    }

    final DirectoryNode findChild(String name)
    {
        // Scans every entry, compares keys with StringHelper.areEqual and returns the first match.
        // It returns null when nothing matches, and it does not use the list's own key lookup.
        for (KeyValuePair<String, DirectoryNode> directoryNodeKeyValuePair : getChildren())
        {
            if (StringHelper.areEqual(directoryNodeKeyValuePair.getKey(), name))
                return directoryNodeKeyValuePair.getValue();
        }

        return null;
    }
}
