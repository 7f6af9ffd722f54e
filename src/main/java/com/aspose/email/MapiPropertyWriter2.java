/*
 * Writes MAPI property data into a compound-file layout on the given stream. Callers build a
 * DirectoryNode tree under the root node. Each write copies data into regular sectors or 64-byte
 * mini blocks, records the chain, and adds a stream node to a storage. finish must come last: it
 * flattens the tree into directory entries, writes the mini data, the mini chain and the
 * directory, calls writeSectors, and only then writes the header at offset 0. After finish the
 * root node is null.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.io.LittleEndianWriter;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class MapiPropertyWriter2 {
  final static String rootName;
  final static String propertiesStreamName;
  final static String dataStreamName;
  private final static String intStreamNameFormat;
  private final static String subStorageNameFormat;
  private final static String longStreamNameFormat;
  
  private final Stream stream;
  private final FileHeader header;
  /**
   * Writer for regular sectors; writeBlocks also uses it as the chain list for data placed in
   * regular sectors.
   */
  private final SectorStream blockWriter;
  /**
   * Chain entries for mini blocks, written out in finish as the mini table.
   */
  private final SectorChain blockIds;
  /**
   * Holds mini-block data until finish copies it into regular sectors.
   */
  private final MemoryStream smallDataStream;
  
  private DirectoryNode rootNode;
  public final DirectoryNode getRootNode() {
      return this.rootNode;
  }  
  public final void setRootNode(DirectoryNode value) {
      this.rootNode=value;
  } 
  public MapiPropertyWriter2(Stream msgStream) {
    ArgumentChecks.checkNotNull(msgStream, ResourceStringDecoder.decode(new byte[] {})); 
    this.stream = msgStream;
    this.header = new FileHeader();
    // Skips the first block so the header can be written there last, in finish.
    this.stream.setPosition(header.getSectorTable().getBlockSize());
    this.blockWriter = new SectorStream(this.stream, this.header);
    this.blockIds = new SectorChain();
    this.smallDataStream = new MemoryStream();
    setRootNode(new DirectoryNode(rootName));
  }
  
  final String getStreamName(int id) {
    return StringHelper.format(intStreamNameFormat, new Object[] { Integer.valueOf(id) });
  }
  
  final String getStorageName(int id) {
    return StringHelper.format(subStorageNameFormat, new Object[] { Integer.valueOf(id) });
  }
  
  final void writeStreamEntry(byte[] data, DirectoryNode node) {
    writeStreamNode(dataStreamName, new MemoryStream(data), node);
  }
  
  /**
   * Writes the property data as a stream named from its tag inside the storage with the given
   * name.
   */
  final void writeMapiProperty(MapiProperty property, String storageName) {
    writeNamedBlock(property.getTag(), property.getData(), storageName);
  }
  
  /**
   * Adds an empty properties-stream node directly under the root storage.
   */
  final void writeRootEntry() {
    addNode(propertiesStreamName, rootName);
  }
  
  /**
   * The property always enters the collection, but a stream is written only for the types
   * writePropertyById accepts.
   */
  final void writePropertyToCollection(long tag, byte[] data, DirectoryNode dirNode, MapiPropertyCollection propertyCol) {
      MapiProperty col_prop = MapiProperty.createMapiPropertyFromBytes(tag, data);
      propertyCol.add(tag, col_prop);
      writePropertyById(tag, data, dirNode);
  }
  
  final void writePropertyById(long id, byte[] data, DirectoryNode node) {
    // Only tags whose low 16 bits are 30, 31, 258 or 4099 get a stream; any other type is ignored
    // here.
    switch ((int)(id & 0xFFFFL)) {
      case 30:
      case 31:
      case 258:
      case 4099:
        writeBlockById(id, data, node);
        break;
    } 
  }
  
  final void writeMultiValuedProperty(MapiProperty mp, DirectoryNode node, MapiPropertyCollection propertyCol) {
      MapiProperty col_prop = MapiProperty.createMapiPropertyFromBytes(mp.getTag(), mp.getData());
      propertyCol.add(col_prop.getTag(), col_prop);
      // Only low type 4354 is written. The whole value goes into one stream, then each entry gets
      // its own stream named from the block name and its index, e.g. 0, 1 and 2 for three entries.
      // The collection copy also receives each entry.
      int lo = (int)(mp.getTag() & 0xFFFFL);
      if (lo == 4354) {
        writeBlockById(mp.getTag(), mp.getData(), node);
        for (int i = 0; i < mp.getMVEntries().size(); i++) {
          byte[] bval = (byte[])mp.getMVEntries().get_Item(i);
          writeStreamNode(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { getBlockName(mp.getTag()), IntegerFormatter.format(i) }), 
              new MemoryStream(bval), node);
          col_prop.getMVEntries().addItem(bval);
        } 
      } 
  }
  
  final void writePropertyRecord(MapiPropertyRecord record, DirectoryNode node, MapiPropertyCollection propertyCol) {
    writePropertyToCollection(record.getTag(), record.getValue(), node, propertyCol);
  }
  
  final void finish() {
      DirectoryEntries dEntries = new DirectoryEntries();
      // Entries are collected before the tree is dropped; the root is entry 0.
      collectNodeRecords(getRootNode(), dEntries, true);
      setRootNode(null);
      int dirCount = 0;
      // Mini data goes into regular sectors as the root entry's stream, with its length as the
      // stream size, and the mini chain follows it. With no mini data, the first mini table sector
      // is set to the end-of-chain marker.
      if (this.smallDataStream.getLength() > 0L) {
        int[] small_count = { dirCount };
        ((DirectoryEntry)dEntries.get_Item(0)).startSector = writeBlocks(this.smallDataStream, true, small_count);
        dirCount = small_count[0];
        ((DirectoryEntry)dEntries.get_Item(0)).streamSize = this.smallDataStream.getLength();
        int[] mini_count = { this.header.miniFatSectorCount };
        this.header.firstMiniFatSector = writeBlocks(this.blockIds.toStream(), true, mini_count);
        this.header.miniFatSectorCount = mini_count[0];
      } else {
        this.header.firstMiniFatSector = 4294967294L;
      } 
      int[] dCount = { dirCount};
      // The serialized directory is written after the mini data, and its first sector is stored in
      // the header field named signature.
      this.header.signature = writeBlocks(dEntries.serialize(this.header.getSectorTable()), true, dCount);
      dirCount = dCount[0];
      // Sector chains go out before the header, which is written last at offset 0 because it holds
      // the start sectors and counts found above; the stream is then left at its end.
      this.blockWriter.writeSectors();
      this.stream.setPosition(0L);
      this.header.write(new LittleEndianWriter(this.stream, CodePage.getDefault()));
      this.stream.setPosition(this.stream.getLength());
  }
  
  // Copies the data into regular or mini sectors, chains them and returns the first sector
  // (4294967294L marks an empty or terminated chain).
  private long writeBlocks(MemoryStream blocks, boolean boolUseShortBlock, int[] count) {
    count[0] = 0;
    if (blocks.getLength() == 0L)
      return 4294967294L; 
    // Regular sectors are used when the header puts the length above its cutoff or the caller
    // passes true; otherwise data goes to 64-byte mini blocks.
    boolean isLargeBlock = (this.header.isAboveCutoff(blocks.getLength()) || boolUseShortBlock);
    SectorChain blockWriter = isLargeBlock ? this.blockWriter : this.blockIds;
    Stream blockStream = isLargeBlock ? this.stream : this.smallDataStream;
    int blockSize = isLargeBlock ? header.getSectorTable().getBlockSize() : 64;
    // The start index comes from the target stream's position before the copy.
    long startPos = this.header.getSectorTable().toIndex(blockStream.getPosition(), isLargeBlock);
    blocks.setPosition(0L);
    SeekableStreamBase.copy(blocks, blockStream);
    // Padding to the block size keeps the next write on a block boundary.
    StreamAlignment.alignPosition(blockStream, blockSize);
    // Example: 1100 bytes with 512-byte blocks gives 3 blocks, so startPos+1 and startPos+2 are
    // added, then the end marker, chaining the blocks in order.
    count[0] = StreamAlignment.divideRoundUp(blocks.getLength(), blockSize);
    for (long i = 1L; (0xFFFFFFFFL & i) < count[0]; i++)
      blockWriter.addItem((0xFFFFFFFFL & startPos) + (0xFFFFFFFFL & i)); 
    blockWriter.addItem(4294967294L);
    return startPos;
  }
  
  String getBlockName(long blockId) {
    return StringHelper.format(longStreamNameFormat, new Object[] { Long.valueOf(blockId) });
  }
  
  private void writeNamedBlock(long blockId, byte[] data, String storageName) {
    writeStreamByName(getBlockName(blockId), new MemoryStream(data), storageName);
  }
  
  private void writeBlockById(long blockId, byte[] data, DirectoryNode storage) {
    writeStreamNode(getBlockName(blockId), new MemoryStream(data), storage);
  }
  
  private void writeStreamNode(String streamName, MemoryStream stream, DirectoryNode storage) {
    int[] count = { 0 };
    long startSector = writeBlocks(stream, false, count);
    int sectorCount = count[0];
    DirectoryNode node = new DirectoryNode(streamName, startSector, stream.getLength());
    // A name already present keeps its first node, though the new data has already been written to
    // sectors.
    if (!storage.getChildren().containsKey(streamName))
      storage.getChildren().addItem(streamName, node); 
  }
  
  private void writeStreamByName(String streamName, MemoryStream stream, String storageName) {
    int[] count = { 0 };
    long startSector = writeBlocks(stream, false, count);
    int sectorCount = count[0];
    DirectoryNode node = new DirectoryNode(streamName, startSector, stream.getLength());
    // The storage is the root when the names match; otherwise findChild looks it up below the
    // root.
    if (StringHelper.equals(getRootNode().getName(), storageName)) {
      getRootNode().getChildren().addItem(streamName, node);
    } else {
      getRootNode().findChild(storageName).getChildren().addItem(streamName, node);
    } 
  }
  
  final void addNode(String streamName, String storageName) {
    DirectoryNode node = new DirectoryNode(streamName);
    if (StringHelper.equals(getRootNode().getName(), storageName)) {
      getRootNode().getChildren().addItem(streamName, node);
    } else {
      getRootNode().findChild(storageName).getChildren().addItem(streamName, node);
    } 
  }
  
  final DirectoryNode addChildNode(String nodeName, DirectoryNode parentNode) {
    DirectoryNode child = new DirectoryNode(nodeName);
    parentNode.getChildren().addItem(nodeName, child);
    return child;
  }
  
  /**
   * Builds entries in pre-order. A node's entry is added, and when it has children its childId is
   * the index of the next entry. Each child with index -1 recurses; any other child becomes a type
   * 2 leaf entry whose start sector is the node's offset.
   */
  private void collectNodeRecords(DirectoryNode node, DirectoryEntries entries, boolean isLast) {
    boolean isRoot = rootName.equals(node.getName());
    PropertySetId guid = isRoot ? new PropertySetId(ResourceStringDecoder.decode(new byte[] {})) : PropertySetId.EMPTY.copy();
    DirectoryEntry entry = new DirectoryEntry(node.getName(), isRoot, guid.copy());
    entries.addItem(entry);
    if (node.getChildren().size() > 0)
      entry.childId = entries.size(); 
    int idx = 0;
    for (DirectoryNode child : node.getChildren().getValues()) {
      if (child.getIndex() == -1L) {
        collectNodeRecords(child, entries, (idx == node.getChildren().size() - 1));
      } else {
        DirectoryEntry childEntry = new DirectoryEntry(child.getName(), 2, child.getIndex());
        childEntry.startSector = child.getOffset();
        entries.addItem(childEntry);
        // A leaf that is not the last child points rightSiblingId at the entry added next.
        if (idx < node.getChildren().size() - 1)
          childEntry.rightSiblingId = entries.size(); 
      } 
      idx++;
    } 
    // After its subtree, a node that is not last gets the next entry as right sibling. Example: a
    // root with streams A and B gives root 0 with childId 1, then A at 1 with right sibling 2,
    // then B at 2.
    if (!isLast)
      entry.rightSiblingId = entries.size(); 
  }
  
  static {
    rootName = ResourceStringDecoder.decode(new byte[] {});
    propertiesStreamName = ResourceStringDecoder.decode(new byte[] {});
    dataStreamName = ResourceStringDecoder.decode(new byte[] {});
    intStreamNameFormat = ResourceStringDecoder.decode(new byte[] {});
    subStorageNameFormat = ResourceStringDecoder.decode(new byte[] {});
    longStreamNameFormat = ResourceStringDecoder.decode(new byte[] {});
  }
}
