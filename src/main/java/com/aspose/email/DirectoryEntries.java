/*
 * Stores directory entries in a list addressed by 32-bit ids and writes them out as one stream.
 * findEntry checks an id before getEntry looks it up. serialize writes every entry in index order,
 * then pads with blank entries until the stream fills a whole number of blocks.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.io.LittleEndianWriter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class DirectoryEntries extends List<DirectoryEntry>
{
    final DirectoryEntry getEntry(long id)
    {
        // The id is masked to its low 32 bits and used directly as a list index, with no range
        // check.
        return super.get_Item((int) (id & 0xffffffffL));
    }

    final DirectoryEntry findEntry(long id)
    {
        // 4294967295 (all 32 bits set) means "no entry", so that id and any index past the end
        // return null instead of throwing.
        return id == 4294967295L || (id & 0xffffffffL) >= size()
                ? null
                : getEntry(id);
    }

    final MemoryStream serialize(BlockLayout l)
    {
        long totalSize = 0;
        for (DirectoryEntry i : this)
        {
            totalSize += i.streamSize;
        }

        MemoryStream ms = new MemoryStream((int) totalSize);

        LittleEndianWriter writer = new LittleEndianWriter(ms, CodePage.getUnicode());
        long index = 0;
        while ((index & 0xffffffffL) < size())
        {
            DirectoryEntry e = getEntry(index);
            e.write(writer);
            index += 1;
        }

        DirectoryEntry e = new DirectoryEntry();
        // The padding uses default entries. For example, five 128-byte entries (640 bytes) with a
        // 512-byte block size get three more, which brings the stream to 1024 bytes.
        while (ms.getLength() % l.getBlockSize() != 0)
        {
            e.write(writer);
        }

        return ms;
    }
}
