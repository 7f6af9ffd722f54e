/*
 * Reads an archive of ZIP records and walks its entries one at a time, typing each path with
 * classifyPath. open tries readEndRecord to find the central directory; if that throws
 * FormatException, every later scan walks local headers from offset 0. readFolders and
 * containsFolder drive the scan through readLocalEntry or readCentralEntry, which share
 * currentEntry, the folder-path state and the entries map. Entries of type 0 are recorded by name
 * during a scan so that readEntryByName can later seek to them. Ending a scan clears that map, and
 * the next scanning call starts again from the beginning.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

class OlmArchiveReader implements IDisposable
{
    private static final String folderPathSuffix = ResourceStringDecoder.decode(new byte[]{});

    private static final String folderNameSuffix = ResourceStringDecoder.decode(new byte[]{});

    /**
     * Folder markers most recently seen by classifyPath; path typing depends on them, so entries
     * must be visited in archive order, and both are reset whenever a scan restarts.
     */
    private String lastFolderPath = null;
    private String lastFolderName = null;

    /**
     * Type 0 entries seen in the current scan, keyed by name; it is cleared when a scan reaches
     * its end.
     */
    private final Dictionary<String, PropertyBase> entries = new Dictionary<String, PropertyBase>();
    private DataReader stream;
    private int entryCount;
    /**
     * Offset at which central-record scanning starts and local-header scanning stops; it stays 0
     * when open falls back to local headers.
     */
    private long centralDirEnd;
    /**
     * Offset at which central-record scanning stops, taken from offset 8 of the end record.
     */
    private long centralDirStart;

    private TypedName currentEntry;

    final TypedName getCurrentEntry()
    {
        return currentEntry;
    } 
	
    private byte[] buffer;
    private boolean localHeaderRead;
    private boolean centralRecordRead;

    private boolean useLocalHeaders = false;

    OlmArchiveReader(String fileName)
    {
        open(new FileStream(fileName, 3));
    }

    OlmArchiveReader(Stream stream)
    {
        open(stream);
    } 
	
    /**
     * The name must have been recorded by the scan in progress; otherwise
     * InvalidOperationException is thrown. The stream position is restored afterwards, so the scan
     * continues undisturbed. The name is removed, so a second call for it fails until a rescan
     * records it again. A zero-size entry yields null.
     */
    final NamedBinaryValue readEntryByName(String name)
    {
        PropertyBase entry = entries.get_Item(name);

        if (entry != null)
        {
        	NamedBinaryValue result = null;
            long currentPosition = stream.getBaseStream().getPosition();

            stream.getBaseStream().seek(entry.getStart(), 0);

            buffer = stream.readBytes(30);

            result = readEntryData(false, true);

            stream.getBaseStream().seek(currentPosition, 0);
            entries.removeItemByKey(name);

            return result;
        }

        throw new InvalidOperationException();
    } 

    /**
     * Same as readEntryByName but at a caller-given header offset, with no bookkeeping in the
     * entries map.
     */
    final NamedBinaryValue readEntryAt(long position)
    {
    	NamedBinaryValue result = null;
        long currentPosition = stream.getBaseStream().getPosition();

        stream.getBaseStream().seek(position, 0);
        buffer = stream.readBytes(30);
    	
        result = readEntryData(false, true);

        stream.getBaseStream().seek(currentPosition, 0);
        return result;
    } 

    /**
     * Each type 2 entry starts a new folder, and the previous one is filed into the tree by
     * collectFolders. Type 1 entries whose names start with the current folder's full path
     * increase its message count. The last folder is filed after the loop, and a scan with no
     * folder entries returns an empty list.
     */
    final List<OlmFolder> readFolders()
    {
    	List<OlmFolder> folders = new List<OlmFolder>();

        OlmFolder root = null;

        boolean hasLocalEntry = true;
        hasLocalEntry = useLocalHeaders ? readLocalEntry() : readCentralEntry();
        while (hasLocalEntry)
        {
            if (currentEntry.getType() == 2) // folder
            {
                if (root != null)
                    collectFolders(folders, root, 0);

                root = new OlmFolder(currentEntry.getName());
            }

            if (currentEntry.getType() == 1 && root != null) // message
            {
                if (StringHelper.startsWith(currentEntry.getName(), root.getFullPath()))
                    root.incrementMessageCount();
            }
            hasLocalEntry = useLocalHeaders ? readLocalEntry() : readCentralEntry();
        }

        if (root != null)
            collectFolders(folders, root, 0);

        return folders;
    } 

    /**
     * A message's parent is its name up to and including the last '/', so "a/b/m" gives "a/b/".
     * Returning true stops mid-scan, so the next scanning call continues from the following entry
     * instead of restarting.
     */
    final boolean containsFolder(OlmFolder folder)
    {
        boolean hasLocalEntry = true;
        hasLocalEntry = useLocalHeaders ? readLocalEntry() : readCentralEntry();
        while (hasLocalEntry)
        {
            if (currentEntry.getType() == 1) // message
            {
                int slashIndex = StringHelper.lastIndexOf(currentEntry.getName(), "/",(short)3);
                String parent = StringHelper.remove(currentEntry.getName(), slashIndex + 1);

                if (folder != null && StringHelper.areEqual(parent, folder.getFullPath()))
                    return true;
            }
            hasLocalEntry = useLocalHeaders ? readLocalEntry() : readCentralEntry();
        }

        return false;
    } 
	
    /**
     * The first call, or the first after a finished scan, seeks to offset 0 and forgets the folder
     * markers. The scan ends at end of stream, or at the stored central-directory offset when one
     * was read. readEntryData is called here with empty entries allowed, so currentEntry is not
     * null and each call either yields an entry or ends the scan.
     */
    final boolean readLocalEntry()
    {
        if (!localHeaderRead)
        {
            stream.getBaseStream().seek(0, 0);

            lastFolderPath = null;
            lastFolderName = null;
        }

        if (stream.getBaseStream().getPosition() == stream.getBaseStream().getLength() ||
            (centralDirEnd != 0 && stream.getBaseStream().getPosition() == centralDirEnd))
        {
            localHeaderRead = false;
            entries.clear();
        }
        else
        {
            buffer = stream.readBytes(30);
            currentEntry = readEntryData(true, false);

            if (currentEntry.getType() == 0)
                entries.addItem(currentEntry.getName(), (NamedBinaryValue) currentEntry);

            localHeaderRead = currentEntry != null;
        }

        return localHeaderRead;
    } 
	
    /**
     * Only FormatException selects the local-header fallback; any other exception from
     * readEndRecord propagates out of the constructor.
     */
    private void open(Stream stream)
    {
        this.stream = new DataReader(stream);

        try
        {
            readEndRecord();
        }
        catch (FormatException e)
        {
            useLocalHeaders = true;
        }

        localHeaderRead = false;
        centralRecordRead = false;
    } 
	
    /**
     * Result codes: 3 for the two folder-marker suffixes, whose path is remembered; 0 for paths
     * under the remembered folder path; 1 for message paths; 2 for other paths ending in "/"; 4
     * otherwise. The checks run in this order, so a path that qualifies for several gets the first
     * code.
     */
    private int classifyPath(String path)
    {
        if (StringHelper.endsWith(path,folderNameSuffix))
        {
            lastFolderName = path;
            return 3;
        }

        if (StringHelper.endsWith(path,folderPathSuffix))
        {
            lastFolderPath = path;
            return 3;
        }

        if (lastFolderPath != null && StringHelper.startsWith(path, lastFolderPath))
        {
            return 0;
        }

        if (lastFolderName != null && StringHelper.startsWith(path, lastFolderName) &&
            StringHelper.endsWith(path,
                ResourceStringDecoder.decode(
                    new byte[]{})))
        {
            return 1;
		} 
		
        if (StringHelper.endsWith(path,ResourceStringDecoder.decode(new byte[]{}))
            || StringHelper.endsWith(path,ResourceStringDecoder.decode(new byte[]{})) 
            || StringHelper.endsWith(path,ResourceStringDecoder.decode(new byte[]{}))
            || StringHelper.endsWith(path,ResourceStringDecoder.decode(new byte[]{}))) 
        {
            return 1;
        }

        if (StringHelper.endsWith(path,"/"))
            return 2;

        return 4;
    } 
 
    /**
     * Depth 0 puts the folder in the top list unless a folder with the same full path is already
     * there. Otherwise the method descends into every listed folder whose path is a prefix of the
     * new one, adding one level per step until the folder's own depth is reached.
     */
    private void collectFolders(List<OlmFolder> subFolders, OlmFolder subFolder, int depth)
    {
        if (subFolder.getDepth() == depth)
        {
        	boolean exist = false;

            for (OlmFolder folder : subFolders)
            {
                if (StringHelper.areEqual(subFolder.getFullPath(), folder.getFullPath()))
                {
                    exist = true;
                    break;
                }
            }
            if (!exist)
                subFolders.addItem(subFolder);

        }
        else
        {
            for (OlmFolder folder : subFolders)
            {
                if (StringHelper.startsWith(subFolder.getFullPath(), folder.getFullPath()))
                {
                    collectFolders(folder.getSubFoldersList(), subFolder, depth + 1);
                }
            }
        }

    }
 
    /**
     * The first call seeks to the stored central-directory offset. Each record needs signature
     * 0x2014B50, or FormatException is thrown. The name length is read at offset 28 of the 46-byte
     * fixed part. The 28 bytes after the name supply a size at offset 12 and a local-header offset
     * at 20.
     */
    private boolean readCentralEntry()
    {
        if (!centralRecordRead)
        {
            stream.getBaseStream().seek(centralDirEnd, 0);

            lastFolderPath = null;
            lastFolderName = null;
        }

        if (stream.getBaseStream().getPosition() == stream.getBaseStream().getLength() ||
            stream.getBaseStream().getPosition() == centralDirStart)
        {
            centralRecordRead = false;
            entries.clear();
        }
        else
        {
            buffer = stream.readBytes(46);
            if (BitConverter.toInt32(buffer, 0) == (
            		/*Signature*/0x2014B50))
            {
                String name = readString(BitConverter.toInt16(buffer, 28));

                buffer = stream.readBytes(28);
                long longSize = BitConverter.toInt64(buffer, 12);
                long longOffset = BitConverter.toInt64(buffer, 20);

                currentEntry = new PropertyBase(name, classifyPath(name),
                    longOffset, longSize);

                if (currentEntry.getType() == 0)
                    entries.addItem(currentEntry.getName(), (PropertyBase) currentEntry);

                centralRecordRead = true;
            }
            else
                throw new FormatException();
        }

        return centralRecordRead;
    } 
 
    private NamedBinaryValue readEntryData(boolean allowEmpty, boolean readData)
    {
        if (BitConverter.toInt32(buffer, 0) == (
        		/*Signature*/0x4034B50))
        {
            // Each caller reads the 30-byte fixed header before calling, so subtracting 30 gives
            // the offset where this entry's header starts.
            long entryOffset = stream.getBaseStream().getPosition() - 30;

            String name = readString(BitConverter.toInt16(buffer, 26));
            // The name length comes from offset 26 of the header; the 20 bytes after the name
            // supply the size at offset 4.
            buffer = stream.readBytes(20);
            long longSize = BitConverter.toInt64(buffer, 4);

            long available = stream.getBaseStream().getLength() - stream.getBaseStream().getPosition();
            // Example: 500 bytes left in the stream and a stated size of 600 throws, as does any
            // size above Integer.MAX_VALUE, because the data must fit in one array.
            if (longSize < 0 || longSize > available || longSize > Integer.MAX_VALUE)
                throw new FormatException(); // corrupt archive

            if (!allowEmpty && longSize == 0)
                return null;

            if (readData)
            {
            	byte[] nBuffer = stream.readBytes((int)longSize);
                return new NamedBinaryValue(name, nBuffer, classifyPath(name));
            }
            else
            {
                // The data is skipped rather than kept, so the stream lands on the next header;
                // the entry carries its offset and size for later reads.
                stream.readBytes((int)longSize);
                return new NamedBinaryValue(name, classifyPath(name), entryOffset, longSize);
            }
        }

        throw new FormatException(); // corrupt archive
    } 
 
    private String readString(int size)
    {
         byte[] nBuffer = stream.readBytes(size);
         return CodePage.getEntryNameEncoding().getString(nBuffer);
    } 
 
    /**
     * After trailing newlines are skipped, the 42 bytes ending at the last other byte must carry
     * the expected signatures at offsets 0 and 20. Offset 8 of that block gives the record read
     * next. That record must carry its own signature, and offsets 24 and 48 of it supply the entry
     * count and the stored central-directory offset.
     */
    private void readEndRecord()
    {
        long remaining;
        skipTrailingNewlines();

        remaining = 42;
        stream.getBaseStream().seek(-remaining, 1);
        buffer = stream.readBytes ((int)remaining);

        if (BitConverter.toInt32(buffer, 0) != 117853008)
        {
            throw new FormatException();
        }
        if (BitConverter.toInt32(buffer, 20) != 101010256)
        {
            throw new FormatException();
        }

        centralDirStart = BitConverter.toInt64(buffer, 8);
        stream.getBaseStream().seek(centralDirStart, 0);
        buffer = stream.readBytes(56);
        if (BitConverter.toInt32(buffer, 0) != 101075792)
        {
            throw new FormatException();
        }

        entryCount = BitConverter.toInt32(buffer, 24);
        centralDirEnd = BitConverter.toInt64(buffer, 48);
    } 
 
    /**
     * Steps back from the end one byte at a time. Example: a 1000-byte stream ending in "\r\n"
     * reads offsets 999, 998 and 997 and stops with the position at 998, which is where
     * readEndRecord's 42-byte backward seek starts.
     */
    private void skipTrailingNewlines()
    {
        long offset = 0;
    	byte nByte;
        do
        {
            offset--;
            stream.getBaseStream().seek(offset, 2);
            nByte = stream.readByte();
        } while (nByte == 10 || nByte == 13); // \n or \r
    } 
	  
    @Override
    public final void dispose()
    {
        close(true);
    }
	  
    /**
     * stream is nulled after closing, so a repeated dispose does nothing.
     */
    private void close(boolean disposing)
    {
        if (disposing && stream != null)
            stream.close();
        stream = null;
    } 
}
