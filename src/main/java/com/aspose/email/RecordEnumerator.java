/*
 * Walks the index entries of a RecordSource, turning each entry read from the data array into a
 * MapiPropertyRecord, and also fetches single records by id. iterator() returns this same object,
 * so the position is shared, and reset goes back to the first entry. hasNext reads the entry at
 * the current index, stores the record and advances, so it must be called once before each next,
 * which only returns the stored record.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class RecordEnumerator implements IGenericEnumerable<MapiPropertyRecord>, IGenericEnumerator {
  private final RecordSource source;
  private final byte[] data;
  private final long count;
  private MapiPropertyRecord current;
  private int index = 0;

  /// <summary>
  /// Creates enumeration over data using source.
  /// </summary>
  public RecordEnumerator(byte[] data, RecordSource source) {
    this.source = source;
    this.data = data;
    // The first four bytes of data, read as an unsigned 32-bit value, are kept as the count.
    this.count = BitConverter.toUInt32(this.data, 0);
  }

  public final byte[] getData() {
    return this.data;
  }

  public final long getCount() {
    return this.count;
  }

  /// <summary>
  /// The row id: the first 4 bytes of a table row, the node id of the folder or message the row stands for.
  /// </summary>
  public final long getId() {
    return this.count;
  }

  public final MapiPropertyRecord getCurrent() {
    return this.current;
  }

  @Override
  public final IGenericEnumerator<MapiPropertyRecord> iterator() {
    return this;
  }

  @Override
  public final boolean hasNext() {
    if (this.index < this.source.getIndex().getEntries().length) {
      IndexEntry idx = this.source.getIndex().getEntries()[this.index];

      byte[] next = null;
      try {
        next = this.source.readEntry(idx, this.data);
      } catch (RuntimeException ex1) {
        next = null;
      }

      // The mask keeps the offset unsigned; for example, an int offset of -1 becomes 4294967295.
      this.current = new MapiPropertyRecord(idx.getOffset() & 0xffffffffL, next, true);
      this.index++;

      return true;
    }

    return false;
  }

  /**
   * Reads structure from source by id.
   */
  public final MapiPropertyRecord getRecord(long id) {
    byte[] next = this.source.readById(this.getCount(), id);
    if (next != null) {
      return new MapiPropertyRecord(id, next, true);
    } else {
      return null;
    }
  }

  @Override
  public final void reset() {
    this.index = 0;
  }

  @Override
  public final void dispose() {
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object next() {
    return this.getCurrent();
  }
}
