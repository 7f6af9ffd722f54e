/*
 * A leaf node holding one block's bytes, at most 8176, plus flags and the owning BlockInfo, used
 * by a block writer that builds records from headers and node lists. createNode writes replacement
 * data into a fresh block and repoints the record header at it. createLeaf keeps the existing
 * block and writes a new inner node listing it and a new leaf as two children. Both look up the
 * old header by the owner's current reference, and save, collectEntries and childAt all report
 * that same single reference.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;

class BlockElement extends AbstractNode
{
	public BlockElement(byte[] initialData, int flags, BlockInfo block)
	{
		this.data = initialData;
		this.setFlags(flags);
		this.setOwner(block);
	}

	// The data stored by this block
	private byte[] data;
	public final byte[] getData()
	{
		return data;
	}

	@Override
	public int getSize()
	{
		return getData().length;
	}

	@Override
	public int getType()
	{
		return 0;
	}

	/**
	 * Create new block and write to compound
	 *
	 */
	@Override
	BlockRef2 createNode(BlockWriterContext context, BlockRef oldRef, byte[] data, BlockWriter writer)
	{
		// Null and empty data are rejected alike, and the size check below refuses anything over
		// 8176 bytes; because accepted lengths never exceed 8176, the & 0xFFFF masks further down
		// leave them unchanged.
		if (data == null || data.length == 0)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
		}


		// ensure that the data fits into a single block
		if (data.length > 8176)
		{
			throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
		}

		// allocate new block for new data and get reference to it
		BlockRef2 newRef = writer.writeBlock(data, true);

		// The old header must be fetched before the owner is replaced at the end, since it is
		// found through the owner's current reference; its length value is carried into the new
		// header unchanged.
		RecordHeader oldHeader = writer.getHeader(getOwner().getRef());
		RecordHeader header = new RecordHeader(newRef, data.length & 0xFFFF, oldHeader.getLength());
		if (context != null)
		{
			writer.updateHeader(context, header);
		}
		else
		{
			writer.replaceHeader(oldHeader, header);
		}
		// Only after the block is written does the element adopt the new bytes and a BlockInfo
		// built from the new reference, so later save and childAt calls point at the new block.
		this.data = data;
		this.setOwner(new BlockInfo(data.length & 0xFFFF, newRef.getIndex(), newRef.getRef()));
		return newRef;
	}

	/**
	 * Turns element into inner node and moves element's content into leaf block.
	 *
	 */
	@Override
	BlockRef2 createLeaf(BlockWriterContext context, byte[] data, BlockWriter writer)
	{
		if (data == null || data.length == 0)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
		}


		// ensure that the data fits into a single block
		if (data.length > 8176)
		{
			throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
		}

		// write leaf with new data block
		BlockRef2 leafRef = writer.writeBlock(data, true);
		writer.addHeader(new RecordHeader(leafRef, data.length & 0xFFFF, 2));

		// turn this node into an inner node with two child entries
		BlockList blocks = new BlockList();
		blocks.setCount(2);
		// Total length adds the owner's length, read as unsigned 16 bits, to the new data length:
		// an owner of 100 bytes plus 50 new bytes gives 150. The element's own data and owner are
		// left as they were.
		blocks.setTotalLength((getOwner().getLength() & 0xFFFF) + Array.boxing(data).getLength());
		blocks.getEntries().addItem(getOwner().getRef());
		blocks.getEntries().addItem(leafRef.getRef());
		RecordHeader oldHeader = writer.getHeader(getOwner().getRef());

		BlockRef2 blockRef = writer.writeNode(blocks);
		RecordHeader header = new RecordHeader(blockRef, blocks.getSize() & 0xFFFF, oldHeader.getLength());
		if (context != null)
		{
			writer.insertHeader(context, header);
		} else
		{
			writer.addHeader(header);
		}
		return blockRef;
	}

	@Override
	public void save(BlockWriter writer)
	{
		RecordHeader el = writer.getHeader(getOwner().getRef());
		writer.saveNode(el, getOwner().getState(), getFlags());
	}

	@Override
	int sizeOf(BlockWriter writer)
	{
		return 1;
	}

	@Override
	public byte[] toBytes(BlockWriter writer)
	{
		return getData();
	}

	@Override
	public void collectEntries(BlockWriterContext context, BlockWriter writer, IGenericList<BlockRef> refs)
	{
		refs.addItem(getOwner().getRef());
	}

	/**
	 *     Element has only one child.
	 *     
	 */
	@Override
	BlockRef childAt(int index, BlockWriter writer)
	{
		if (index != 0)
		{
			throw new ArgumentOutOfRangeException(com.aspose.email.internal.lang.IntConverter.format(index, CultureHelper.getCulture()), ResourceStringDecoder.decode(new byte[] {}));
		}
		return getOwner().getRef();
	}

	final BlockElement copy()
	{
		byte[] blockData = new byte[data.length];
		Array.copy(Array.boxing(data), Array.boxing(blockData), data.length);
		return new BlockElement(blockData, this.getFlags(), getOwner());
	}
}
