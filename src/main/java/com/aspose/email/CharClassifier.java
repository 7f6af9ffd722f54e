package com.aspose.email;

// The text store FormatEntry reads: a list of nodes, each starting at a text position (getOffset, in chars).
// A run node (kind 0x80000000) holds getCount() chars kept in chars, the runs one after the other in node order;
// a leaf node (kind 0xC0000000) holds one code point in its flags. Nodes of any other kind hold no text.
// The cursor stands on a node (nodeIndex), knows where that node's run starts in chars (charIndex) and the text
// position it has reached (position); the place inside the node is position - the node's offset.
class CharClassifier
{
    static final long RUN = 0x80000000L;
    static final long LEAF = 0xC0000000L;

    Node[] nodes;
    Cursor cursor;
    char[] chars;

    CharClassifier(Node[] nodes, char[] chars)
    {
        this.nodes = nodes;
        this.chars = chars;
        this.cursor = new Cursor();
    }

    // Number of UTF-16 units of a leaf's code point.
    static int sizeOf(int flags)
    {
        // Code points from 0x10000 up take a surrogate pair: 0x1F600 takes 2 chars, 0x41 takes 1.
        return flags >= 0x10000 ? 2 : 1;
    }

    static char firstCharOf(int flags)
    {
        // Example: 0x1F600 gives the high surrogate 0xD83D and the low surrogate 0xDE00.
        return flags >= 0x10000 ? Character.highSurrogate(flags) : (char) flags;
    }

    static char lastCharOf(int flags)
    {
        return flags >= 0x10000 ? Character.lowSurrogate(flags) : (char) flags;
    }

    private static int lengthOf(Node node)
    {
        if (node.getKind() == RUN)
        {
            return node.getCount();
        }
        else if (node.getKind() == LEAF)
        {
            return sizeOf(node.getFlags());
        }

        // Nodes of any other kind count as length 0 and are stepped over.
        return 0;
    }

    // Copies up to count chars from the cursor's place into buffer at offset, moving cursor[0] on from node to node
    // as they are used up (it stays on the last node it read from); position is left to the caller, who adds the
    // number returned.
    final int read(Cursor[] cursor, char[] buffer, int offset, int count)
    {
        Cursor at = cursor[0];
        int copied = 0;
        while (copied < count)
        {
            Node node = nodes[at.nodeIndex];
            int size = lengthOf(node);
            // Place of the next char inside the current node. position itself is not moved here,
            // so copied is added to it.
            int inNode = (int) (at.position + copied - node.getOffset());
            if (inNode >= size)
            {
                // At the last node the loop stops, so at the end of the text fewer than count
                // chars come back and the cursor stays on that node.
                if (at.nodeIndex + 1 >= nodes.length)
                {
                    break;
                }
                // Runs are stored back to back in chars, so charIndex must move past a run before
                // its node is left. Leaf and other nodes take no room in chars.
                if (node.getKind() == RUN)
                {
                    at.charIndex += node.getCount();
                }
                at.nodeIndex++;
                continue;
            }

            // Example: a run of 10 chars, inNode 7, 5 chars still wanted: part is 3, and the next
            // pass moves to the next node.
            int part = Math.min(size - inNode, count - copied);
            if (node.getKind() == RUN)
            {
                System.arraycopy(chars, at.charIndex + inNode, buffer, offset + copied, part);
            }
            else
            {
                // A leaf yields its high surrogate at place 0 and its low surrogate at place 1. A
                // code point below 0x10000 has size 1, so only place 0 is read.
                for (int i = 0; i < part; i++)
                {
                    buffer[offset + copied + i] = inNode + i == 0 ? firstCharOf(node.getFlags()) : lastCharOf(node.getFlags());
                }
            }
            copied += part;
        }

        return copied;
    }

    static class Node
    {
        private final long offset;
        private final long kind;
        private final int count;
        private final int flags;
        private final long data;

        Node(long offset, long kind, int count, int flags, long data)
        {
            this.offset = offset;
            this.kind = kind;
            this.count = count;
            this.flags = flags;
            this.data = data;
        }

        final long getOffset()
        {
            return offset;
        }

        final long getKind()
        {
            return kind;
        }

        final int getCount()
        {
            return count;
        }

        final int getFlags()
        {
            return flags;
        }

        final long getData()
        {
            return data;
        }
    }

    static class Cursor
    {
        int nodeIndex;
        int charIndex;
        long position;

        /**
         * All three fields are copied together, because a place is only consistent as a whole.
         */
        void copyTo(Cursor dst)
        {
            dst.nodeIndex = nodeIndex;
            dst.charIndex = charIndex;
            dst.position = position;
        }
    }
}
