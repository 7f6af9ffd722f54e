package com.aspose.email;

import com.aspose.email.internal.collections.ItemQueue;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.diagnostics.Debug;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import java.util.HashSet;

class CompoundDocument
{

	// This class represents Compound Document format itself.
	// It can be viewed as a file inside the file!
	// This format holds hierarchies of directories and documents
	// and has it's own means of navigation.
	private Stream sourceStream;

	// Basic structures, which define the format and are important for navigation
	private FileHeader header; // represents header
	private SectorStream layout; // big sectors (normal storage, size = header.SectorTable.SectorSize)
	private SectorChain fat; // small sectors (for small documents, size = header.SectorTable.MiniSectorSize)
	private DirectoryEntries directory; // directory (provides 'metadata' for both storages)
	private MemoryStream miniStream; // memory-loaded small sectors as continuous stream

	private PropertyBag root;
	
        
    /** 
     Initializes a new instance of the CompoundDocument class.
      
     @param set Property set ID <see cref="PropertySetId"/> of a newly-created Compound Document
    */
	public CompoundDocument(PropertySetId set) { this(new PropertyBag(set)); }

	/** 
     Creates empty Compound Document (use this, when you're going to write
     your own custom hierarchy with PropertyBag instances).
      
     @param root The root object of the newly-created Compound Document.
    */
	public CompoundDocument(PropertyBag root)
	{
		this.root = root;
	}

	/** 
     Creates instance and immediately reads file specified to it.
      
     @param f Format: the name of file containing Compound Document
    */
	public CompoundDocument(String f) { readFromFile(f); }

	/** 
     Creates instance and immediately reads stream specified to it.
      
     @param stream Format: Stream containing Compound Document,
     also, this stream should implement Seek() method
    */
	public CompoundDocument(Stream stream)
	{
            read(stream);
	}

	/** 
     <p>Read and parse format instance from a file.</p>
      
     @param f Format: the name of file containing Compound Document
    */
	public final void readFromFile(String f)
	{
	    FileStream fileStream = com.aspose.email.internal.io.FileHelper.openRead(f);
            try
            {
                Metered.reportStreamUsage(fileStream);
                read(fileStream);
            }
            finally
            {
                if (fileStream != null)
                {
                    fileStream.dispose();
                }
            }
	}

	/** 
     <p>Read and parse format instance from a stream.</p>
      
     @param stream Format: Stream containing Compound Document, also, 
     this streamshould implement Seek() method
    */
	public final void read(Stream stream)
	{
            Logger2.assertTrue(stream != null);

            sourceStream = stream;
            sourceStream.setPosition(0);

            // Read the header
            header = new FileHeader(new DataReader(sourceStream, Encoding.getStreamEncoding()));

            // Reading all the streams
            layout = new SectorStream(sourceStream, header);
            layout.readSectors();

            fat = new SectorChain(readStreamData(header.firstMiniFatSector, header.getLength(), true));

            // Now recreate Compound Document structure using all this data
            loadDirectory();
            DirectoryEntry rootEntry = directory.get_Item(0);

            if (rootEntry.startSector != 4294967295L) // not a MAX_VALUE!
                miniStream = readStreamData(rootEntry.startSector, (int)rootEntry.streamSize, true);
            enqueue(rootEntry, null);
            processQueue();
	}

	/** 
     <p>Writes format to stream, overwriting all its contents.</p>
      
     @param stream Stream to write format into. Note, that all file contents will be overwritten.
    */
        public final void write(Stream stream)
	{
            Logger2.assertTrue(stream != null);

            sourceStream = stream;
            header = new FileHeader();
            sourceStream.setPosition(header.getSectorTable().getBlockSize());
            layout = new SectorStream(sourceStream, header);
            fat = new SectorChain();
            miniStream = new MemoryStream();
            directory = new DirectoryEntries();

            // This big function generates directory and small sectors chains
            // Also, we'll need to collect small streams and write them into mini-stream
            buildDirectory(this.root, null);

            if (miniStream.getLength() > 0)
            {
                directory.get_Item(0).startSector = writeStream(miniStream, true);
                directory.get_Item(0).streamSize = miniStream.getLength();
                int[] tempVar = { header.miniFatSectorCount };
                header.firstMiniFatSector = writeStreamData(fat.toStream(), true, tempVar);
                header.miniFatSectorCount = tempVar[0];
            }
            else
                header.firstMiniFatSector = 4294967294L;

            // Write the directory
            header.signature = writeStream(directory.serialize(header.getSectorTable()), true);

            // Write layout
            layout.writeSectors();

            // And rewrite the header
            sourceStream.setPosition(0);
            header.write(new com.aspose.email.internal.io.DataWriter(sourceStream, Encoding.getStreamEncoding()));

            sourceStream.setPosition(sourceStream.getLength());
	}

	/** 
     The root <see cref="PropertyBag"/> object, suitable 
     for more convenient data extraction from Compound Document.
      
     The root has no <see cref="PropertyBag.name"/>, 
     <see cref="PropertyBag.classId"/> or <see cref="PropertyBag.createDateTime"/>,
     the Compound Document version, but at the same time, 
     it can have streams and storages as its properties (accessed via regular keys).
     root is a dynamic object, and this means you can fill your
     custom structure when writing, adding Bags and Streams to it.
     After this, Write function will write the entire structure under
     the root to a stream.
    */
	public final PropertyBag getRoot() { return root; }

	private void buildDirectory(PropertyBag bag, DirectoryEntry entry)
	{
            if (entry == null)
            {
                entry = new DirectoryEntry(ResourceStringDecoder.decode(new byte[]{}), true, bag.getBuffer());
                directory.addItem(entry);
            }

            if (bag.size() > 0)
                entry.childId = directory.size();

            int index = 0;
            for (String key : bag.getKeys())
            {
                DirectoryEntry subEntry;
                Object obj = bag.getObject(key);
                if (obj instanceof PropertyBag)
                {
                    PropertyBag subBag = Operators.cast(obj, PropertyBag.class);
                    subEntry = new DirectoryEntry(key, false, subBag.getBuffer());
                    directory.addItem(subEntry);
                    buildDirectory(subBag, subEntry);
                }
                else if (obj instanceof MemoryStream)
                {
                    MemoryStream sub = Operators.cast(obj, MemoryStream.class);
                    subEntry = new DirectoryEntry(key, 2, sub.getLength());
                    directory.addItem(subEntry);
                    subEntry.startSector = writeStream(sub, false);
                }
                else
                    throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));

                if (index < bag.size() - 1)
                    subEntry.rightSiblingId = directory.size();
                index++;
            }
	}

	private long writeStreamData(MemoryStream data, boolean alignmemnt, int[] itemsUsed)
	{
            itemsUsed[0] = 0;

            if (data.getLength() == 0) 
	    {
                    return(4294967294L);
            }

            // Now everything's ready, time to write the first stream
            boolean bigSplit = header.isAboveCutoff(data.getLength()) || alignmemnt;

            SectorChain output = bigSplit ? layout : fat;
            Stream actual = bigSplit ? sourceStream : miniStream;
            int sectorSize = bigSplit ? header.getSectorTable().getBlockSize() : 64;

            long start = header.getSectorTable().toIndex(actual.getPosition(), bigSplit);

            data.setPosition(0);
            SeekableStreamBase.copy(data, actual);

            StreamAlignment.alignPosition(actual, sectorSize);

            // Allocation table update
            itemsUsed[0] = StreamAlignment.divideRoundUp((long)data.getLength(), sectorSize);

            for (long i = 1; (i & 0xFFFFFFFFL) < itemsUsed[0]; i++)
                output.addItem(((start & 0xFFFFFFFFL) + (i & 0xFFFFFFFFL))); // long continuity
            output.addItem(4294967294L);

            return(start);
	}

	private long writeStream(MemoryStream data, boolean alignment)
	{
            int[] tempVar = { 0 };
            return writeStreamData(data, alignment, tempVar);
	}

	private void loadDirectory()
	{
            Logger2.assertTrueWithMessage(header != null, ResourceStringDecoder.decode(new byte[]{}));
            Logger2.assertTrueWithMessage(layout != null, ResourceStringDecoder.decode(new byte[]{}));

            directory = new DirectoryEntries();
            DataReader reader = new DataReader(sourceStream, Encoding.getStreamEncoding());

            // Each directory entry takes 128 bytes
            int entriesPerSector = header.getSectorTable().getBlockSize() / 128;

            // Read the directory
            HashSet<Long> sectorsRead = new HashSet<Long>();
            for (long start = header.signature; start != 4294967294L; start = layout.getOffset(start))
            {
                sourceStream.setPosition(header.getSectorTable().toOffset(start, true));
                for (int j = 0; j < entriesPerSector; j++)
                {
                    DirectoryEntry dirEntry = new DirectoryEntry(reader);
                    directory.addItem(dirEntry);
                }

                // prevent cyclic streams: stop where the chain leads back to a sector already read
                sectorsRead.add(start);
                if (sectorsRead.contains(layout.getOffset(start)))
                    break;
            }
	}

	private MemoryStream readStreamData(long firstSector, int length, boolean alignment)
	{
            int read = 0;

            boolean bigSplit = header.isAboveCutoff(length) || alignment;

            SectorChain chain = bigSplit ? layout : fat;
            Stream selected = bigSplit ? sourceStream : miniStream;

            // A stream cannot hold more data than the storage it is read from
            long limit = selected.getLength();
            if (length < 0)
                length = 0;
            else if (length > limit)
                length = (int)limit;

            MemoryStream memory = new MemoryStream(length);
            memory.setLength(length);

            int sectorSize = bigSplit ? header.getSectorTable().getBlockSize() : 64;

            long index = firstSector;
            long expextedPosition = selected.getPosition();

            while (index != 4294967294L)
            {
                long newPosition = header.getSectorTable().toOffset(index, bigSplit);

                // Move the position
                if (expextedPosition != newPosition && (newPosition < selected.getLength()))
                {
                    expextedPosition = newPosition;
                    selected.setPosition(newPosition);
                }
                int available = length - read;

                // If we read all the stream, break here
                if (available == 0)
                    break;

                int read2Bytes = MathUtil.min(sectorSize, available);

                int actualRead = selected.read(memory.getBuffer(), read, read2Bytes);

                if (actualRead != read2Bytes)
                    Debug.fail(ResourceStringDecoder.decode(new byte[]{}));

                read += read2Bytes;
                expextedPosition += read2Bytes;

                // and changing the sector
                index = chain.getOffset(index);
            }

            return memory;
	}

	private final ItemQueue<DirectoryEntry> directoryQueue = new ItemQueue<DirectoryEntry>();
	private final ItemQueue<PropertyBag> propertyQueue = new ItemQueue<PropertyBag>();

	private void enqueue(DirectoryEntry entry, PropertyBag bag)
	{
		directoryQueue.put(entry);
		propertyQueue.put(bag);
	}

	private void processQueue()
	{
		while (directoryQueue.size() != 0)
		{
			DirectoryEntry iterator = directoryQueue.take();
			PropertyBag parent = propertyQueue.take();

			// Since directory contains concequently allocated structures,
			// only objects that are not yet processed can cause enqueuings
			if (iterator.visited)
			{
				Debug.fail(ResourceStringDecoder.decode(new byte[]{}));
				break;
			}

			iterator.visited = true;
			DirectoryEntry right = directory.findEntry(iterator.rightSiblingId);
			if (right != null)
				enqueue(right, parent);
			DirectoryEntry left = directory.findEntry(iterator.leftSiblingId);
			if (left != null)
				enqueue(left, parent);

			switch(iterator.type)
			{
				case 5: // root storage
					// Supposing, root is non-modifiable beyond this loop
					root = new PropertyBag(iterator.clsid);
					DirectoryEntry child1 = directory.findEntry(iterator.childId);
					if (child1 != null)
						enqueue(child1, root);
				break;
				case 1: // storage
					PropertyBag n = new PropertyBag(iterator.clsid);
					parent.addBag(iterator.name, n);
					DirectoryEntry child = directory.findEntry(iterator.childId);
					if (child != null)
						enqueue(child, n);
				break;
				case 2: // stream
					if (parent.getObject(iterator.name) == null) // prevents cyclic enqueuings - each object is checked only ONCE
						parent.addStream(iterator.name, readStreamData(iterator.startSector, (int)iterator.streamSize, false));
				break;
				default:
					throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
			}
		}
	}
}
