/*
 * Reads bytes across a list of segments as if they were one stream, loading one chunk at a time.
 * nextChunk writes the next segment out to get its backing array and range. readByte, readAtom,
 * skipWhitespace and copyNestedSegment all move one shared position forward and call nextChunk
 * when the current chunk runs out. When no chunks remain, readByte returns 0 and readAtom returns
 * an empty segment. When copy is true, each consumed range is passed to output.trimLast.
 */
package com.aspose.email;

class DateTokenizer
{
    DateTokenizer()
    {
        // No chunk is loaded here. data stays null and pos equals dataEnd, so the first read calls
        // nextChunk.
        chunks = new SegmentList();
    } //ctor

    DateTokenizer(SegmentList rawValue)
    {
        chunks = rawValue.copy(false);
        this.chunkIndex = 0;

        this.data = null;
        this.dataStart = 0;
        this.dataEnd = 0;
        this.pos = 0;

        // Loads the first chunk, so reading can start at once.
        nextChunk();
    } //ctor(SegmentList)

    private SegmentList chunks;
    private int chunkIndex;

    private static final ByteSegment space = new ByteSegment(" ");

    //scan position:
    //- data chunk
    //- start index of the data in the chunk
    //- index of end of data chunk
    //- index of next byte to read
    private byte[] data;
    private int dataStart;
    private int dataEnd;
    private int pos;


    final byte readByte()
    {
        if (pos == dataEnd)
        {
            if (!nextChunk())
            {
                return 0;
            }
        }

        return data[pos++];
    }

    final void unreadByte()
    {
        // This steps back only within the current chunk. It never returns to an earlier chunk.
        --pos;
    }

    // copies a parenthesized segment, tracking the nesting level
    final void copyNestedSegment(boolean copy, SegmentList output, boolean breakOnWhiteSpace)
    {
        // Precondition: pos is on an opening parenthesis, which is why the nesting level starts at
        // 1.
        int nestingLevel = 1;

        if (copy && !breakOnWhiteSpace)
        {
            output.trimLast(new ByteSegment(data, pos, 1));
        }

        ++pos;

        while (true)
        {
            int[] tempVar = new int[1];
            tempVar[0] = nestingLevel;
            // The one-element array carries the nesting level into measureParenthesized and brings
            // back the updated level.
            int len = CharClassTable.measureParenthesized(data, pos, dataEnd - pos, true, tempVar);
            nestingLevel = tempVar[0];

            if (len != 0)
            {
                if (copy)
                {
                    // When breakOnWhiteSpace is set, the last byte of the closing run is not
                    // copied. For example, len 5 at level 0 writes 4 bytes.
                    boolean removeOne = (nestingLevel == 0 && breakOnWhiteSpace);
                    int lenToWrite = removeOne ? len - 1 : len;
                    output.trimLast(new ByteSegment(data, pos, lenToWrite));
                }
                pos += len;
                if (nestingLevel == 0)
                {
                    return;
                }
            }

            // we have exhausted the current buffer, but nesting level is still > 0
            // -> go to next buffer
            if (pos == dataEnd)
            {
                // If the chunks run out while still nested, the method just returns, and the
                // output stays unbalanced.
                if (!nextChunk())
                {
                    return;
                }
            }
            else
            {
                // A byte 0x0e or ESC hands the next run to copyBlock, which measures it with
                // measureQuotedString.
                if (data[pos] == 0x0e || data[pos] == 0x1b /* ESC */)
                {
                    copyBlock(copy, output);
                }
            }
        }
    } //copyNestedSegment

    private void copyBlock(boolean copy, SegmentList output)
    {
        int len = CharClassTable.measureQuotedString(data, pos, dataEnd - pos);
        if (copy)
        {
            output.trimLast(new ByteSegment(data, pos, len, 0x20000000L));
        }
        pos += len;
    } //copyBlock

    final boolean nextChunk()
    {
        ByteWriter tempVar = new ByteWriter();
        if (chunkIndex < chunks.getCount())
        {
            // writeTo fills tempVar with the start index and byte count of the segment's data
            // inside the returned array.
            data = chunks.getAt(chunkIndex).writeTo(tempVar);
            dataStart = (int) tempVar.getIndex();
            pos = dataStart;
            dataEnd = dataStart + (int) tempVar.getCount();
            ++chunkIndex;
            return true;
        }
        data = null;
        dataStart = 0;
        pos = 0;
        dataEnd = 0;
        return false;
    }


    final void skipWhitespace(boolean copy, SegmentList output)
    {
        while (true)
        {
            // Measures a run with measureToken, then either continues through a parenthesized
            // segment or stops at any other byte. Chunk boundaries are crossed along the way.
            int len = CharClassTable.measureToken(data, pos, dataEnd - pos);

            if (copy && len != 0)
            {
                output.trimLast(new ByteSegment(data, pos, len));
            }
            pos += len;
            if (pos != dataEnd)
            {
                if (data[pos] == 0x28 /* '(' */)
                {
                    copyNestedSegment(copy, output, false);
                }
                else
                {
                    return;
                }
            }
            else if (!nextChunk())
            {
                return;
            }
        }
    }

    final ByteSegment readAtom()
    {
        if (pos == dataEnd)
        {
            if (!nextChunk())
            {
                return new ByteSegment(); // failed to read.
            }
        }

        // A run of bytes in character class 1024 forms the atom. If the run is empty, an empty
        // segment is returned and pos does not move.
        int len = CharClassTable.countMatching((short) 1024, data, pos, dataEnd - pos);
        if (len == 0)
        {
            return new ByteSegment();
        }

        int start = pos;
        pos += len;

        return new ByteSegment(data, start, len);
    }
}
