/*
 * Keeps an ordered list of ByteSegments, the first in head and the rest in a Block array that is
 * created when the second segment is added. blocks[0] is used as a counter: its offset holds the
 * segment count and its length holds the total byte length. Entries 1 to 4095 store segments
 * inline in blocks, and later segments go into 4096-slot pages attached to blocks 4096 and above.
 * trimLast extends the last segment in place when the new bytes follow it directly, and it falls
 * back to add otherwise.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.system.Array;

class SegmentList
{
	SegmentList(byte[] bytes, int offset, int length)
	{
		this.head = new ByteSegment(bytes, offset, length);
		this.blocks = null;
	}

	SegmentList()
	{
		this.head = new ByteSegment();
	}

	final int getCount()
	{
		if (blocks != null)
		{
			// The segment count is stored in the offset of blocks[0].
			return blocks[0].getOffset();
		}
		return (head.getBytes() == null) ? 0 : 1;
	}

	final ByteSegment getAt(int index)
	{
		if (index == 0)
		{
			// Returns copies, so changing a returned segment does not change the list.
			return ByteSegment.copy(this.head);
		}
		if (index < 4096)
		{
			return blocks[index].toSegment();
		}
		// Index 5000, for example, reads page block 4096 at slot 904.
		return ByteSegment.copy(blocks[4096 + index / 4096 - 1].getSlots()[index % 4096]);
	}

	final void add(ByteSegment segment)
	{
		// Zero-length segments are dropped, so they never count as entries.
		if (segment.getLength() == 0)
		{
			return;
		}
		int count = getCount();
		if (count == 0)
		{
			this.head = ByteSegment.copy(segment);
			if (blocks != null)
			{
				blocks[0].setOffset(blocks[0].getOffset() + 1);
				blocks[0].setLength(blocks[0].getLength() + segment.getLength());
			}
			return;
		}
		if (count < 4096)
		{
			if (blocks == null)
			{
				// Eight entries are created when the second segment arrives, and the counter
				// starts at one segment holding head's length.
				blocks = new Block[8];
				int num = 0;
				while (num < blocks.length)
				{
					blocks[num] = new Block();
					num++;
				}
				blocks[0].setOffset(1);
				blocks[0].setLength(head.getLength());
			}
			else if (count == blocks.length)
			{
				// The array doubles (8, 16, ... 2048); the step that would reach 4096 gives 4128
				// instead, which leaves 32 page entries after the 4096 inline entries.
				int num2 = count * 2;
				if (num2 >= 4096)
				{
					num2 = 4128;
				}
				Block[] newBlocks = new Block[num2];
				Array.copy(Array.boxing(blocks), 0, Array.boxing(newBlocks), 0, blocks.length);
				for (int i = blocks.length; i < num2; i++)
				{
					newBlocks[i] = new Block();
				}
				blocks = newBlocks;
			}
			blocks[count].setFromSegment(segment);
			blocks[0].setOffset(blocks[0].getOffset() + 1);
			blocks[0].setLength(blocks[0].getLength() + segment.getLength());
			return;
		}
		// From count 4096 onward, each group of 4096 segments uses one page, at block 4096 +
		// count/4096 - 1.
		int blockIndex = 4096 + count / 4096 - 1;
		int slotIndex = count % 4096;
		if (blocks[blockIndex].getSlots() == null)
		{
			ByteSegment[] slots = new ByteSegment[4096];
			int j = 0;
			// Only the first 1000 slots are filled with empty segments; the rest stay null until
			// they are assigned.
			while (j < 1000)
			{
				slots[j] = new ByteSegment();
				j++;
			}
			blocks[blockIndex].setSlots(slots);
		}
		blocks[blockIndex].getSlots()[slotIndex] = ByteSegment.copy(segment);
		blocks[0].setOffset(blocks[0].getOffset() + 1);
		blocks[0].setLength(blocks[0].getLength() + segment.getLength());
	}

	/**
	 * When the new segment merges into the last one, the count stays the same and only the total
	 * length in blocks[0] grows.
	 */
	final void trimLast(ByteSegment segment)
	{
		int count = getCount();
		if (count != 0)
		{
			int last = count - 1;
			if (last == 0)
			{
				if (head.tryAppend(segment))
				{
					if (blocks != null)
					{
						blocks[0].setLength(blocks[0].getLength() + segment.getLength());
					}
					return;
				}
			}
			else if (last < 4096)
			{
				if (blocks[last].tryAppend(segment))
				{
					blocks[0].setLength(blocks[0].getLength() + segment.getLength());
					return;
				}
			}
			else if (blocks[4096 + last / 4096 - 1].getSlots()[last % 4096].tryAppend(segment))
			{
				blocks[0].setLength(blocks[0].getLength() + segment.getLength());
				return;
			}
		}
		add(segment);
	}

	final SegmentList copy(boolean deep)
	{
		SegmentList newList = new SegmentList();
		newList.head = ByteSegment.copy(this.head);
		if (!deep)
		{
			// A shallow copy shares the same blocks array, so later add or trimLast calls on
			// either list change the other list's counter and entries.
			newList.blocks = this.blocks;
			return newList;
		}
		// The deep path runs only when there is more than one segment; otherwise only head is
		// copied and blocks stays null.
		if (this.blocks != null && this.blocks[0].getOffset() > 1)
		{
			int blockCount;
			newList.blocks = new Block[this.blocks.length];
			blockCount = MathUtil.min(this.getCount(), 4096);
			for (int i = 0; i < blockCount; i++)
			{
				// Block.copyOf shares each block's data reference, so the byte arrays themselves
				// are not duplicated.
				newList.blocks[i] = Block.copyOf(this.blocks[i]);
			}
			for (int i = blockCount; i < newList.blocks.length; i++)
			{
				newList.blocks[i] = new Block();
			}
			if (this.getCount() > 4096)
			{
				int idx = 4096, totalSeen = 4096;
				while (totalSeen < this.getCount())
				{
					// Each page is rebuilt with its own slot array, copying one segment object per
					// used slot.
					newList.blocks[idx].setSlots(new ByteSegment[4096]);
					blockCount = MathUtil.min(this.getCount() - totalSeen, 4096);
					for (int i = 0; i < blockCount; i++)
					{
						newList.blocks[idx].getSlots()[i] = ByteSegment.copy(this.blocks[idx].getSlots()[i]);
					}
					for (int i = blockCount; i < 1000; i++)
					{
						newList.blocks[idx].getSlots()[i] = new ByteSegment();
					}
					idx++;
					totalSeen += 1 << 12;
				}
			}
		}
		return newList;
	}

	private ByteSegment head;

	private SegmentList.Block[] blocks;

	private static final SegmentList EMPTY = new SegmentList();

	/**
	 * Each Block is used in one of three ways: as the counter in blocks[0], as an inline segment
	 * whose data is a byte[], or as a page whose data is a ByteSegment[] of 4096 slots.
	 */
	static class Block
	{
		final int getOffset()
		{
			return blockOffset;
		}

		final void setOffset(int value)
		{
			blockOffset = value;
		}

		final int getLength()
		{
			return blockLength;
		}

		final void setLength(int value)
		{
			blockLength = value;
		}

		final ByteSegment toSegment()
		{
			// blockLength holds the raw low 32 bits, flags included, so it is passed back as a
			// packed length-and-flags value.
			return new ByteSegment((byte[])(byte[])data, blockOffset, (long)blockLength);
		}

		final void setFromSegment(ByteSegment segment)
		{
			this.data = segment.getBytes();
			blockOffset = segment.getOffset();
			// Stores the length together with its flag bits, so getLength on a Block returns that
			// packed value.
			blockLength = (int)(segment.getRawLengthAndFlags() & 4294967295L);
		}

		final ByteSegment[] getSlots()
		{
			return (ByteSegment[])(ByteSegment[])data;
		}

		final void setSlots(ByteSegment[] value)
		{
			this.data = value;
			// Turning a block into a page clears its offset and length, because these fields are
			// only meaningful for inline blocks and the counter.
			blockOffset = 0;
			blockLength = 0;
		}

		final boolean tryAppend(ByteSegment segment)
		{
			// The merge runs on a temporary segment and is written back only when it succeeds, so
			// a failed merge leaves the block unchanged.
			ByteSegment newSegment = toSegment();
			if (!newSegment.tryAppend(segment))
			{
				return false;
			}
			setFromSegment(newSegment);
			return true;
		}

		static SegmentList.Block copyOf(SegmentList.Block source)
		{
			SegmentList.Block newBlock = new SegmentList.Block();
			newBlock.data = source.data;
			newBlock.blockOffset = source.blockOffset;
			newBlock.blockLength = source.blockLength;
			return newBlock;
		}

		private Object data;

		private int blockOffset;

		private int blockLength;
	}
}
