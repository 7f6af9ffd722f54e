/*
 * Tracks free and used space in a region as a bitmap, one bit per 64-byte slot and one byte per
 * 512 bytes, with the high bit of each byte coming first, and hands out positions counted from the
 * source entry's value. allocate takes one of two paths: sizes that are whole multiples of 512
 * claim runs of zero bytes through allocateBlocks, and other sizes search bit by bit for a run of
 * clear bits, then mark it with setBits. A failed search stores the size in limit so that requests
 * at least that large fail at once, and clearBits raises limit again by the freed count.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;

class BlockBitmap
{
	private final byte[] bits;

	private final long baseOffset;

	private final RecordHeader2 source;

	BlockBitmap(byte[] bits, RecordHeader2 source, long baseOffset)
	{
		this.source = source;
		this.bits = bits;
		this.baseOffset = baseOffset;
	}

	public final byte[] getBits()
	{
		return this.bits;
	}

	final RecordHeader2 getSource()
	{
		return this.source;
	}

	public final long getBaseOffset()
	{
		return this.baseOffset;
	}

	public final void setBits(int offset, int blockCount)
	{
		for (int i = 0; i < blockCount; i++)
		{
			int bit = offset + i;

			// Bit numbers run from the high bit of each byte: bit 10 falls in byte 1 with mask 1
			// << 5, which is 0x20.
			int mask = 1 << (7 - bit % 8);
			this.bits[bit / 8] = (byte)((bits[bit / 8] & 0xFF) | mask);
		}
	}

	public final void clearBits(int blockIndex, int blockCount)
	{
		for (int i = 0; i < blockCount; i++)
		{
			int bit = blockIndex + i;

			int mask = 1 << (7 - bit % 8);
			this.bits[bit / 8] = (byte)((bits[bit / 8] & 0xFF) & (~mask));
		}

		// Freeing blocks raises the known-failing size by the freed count; the sum is done in long
		// and capped at Integer.MAX_VALUE so it cannot wrap negative.
		this.limit = (int)Math.min((long)Integer.MAX_VALUE, (long)this.limit + blockCount);
	}

	/// <summary>
	/// Allocates space of the given size and returns its position.
	/// </summary>
	/// <param name="blockSize">The size of the block in bytes.</param>
	/// <returns>The position of the allocated space, or -1 if no free space was found.</returns>
	public final long allocate(int blockSize)
	{
		// Rejects at once any size that an earlier failed search has already shown cannot fit.
		if (blockSize >= this.limit)
			return -1;

		long hid = this.source.getEntry().getValue();

		// Each 512-byte unit maps to one whole byte of the bitmap, so sizes that divide evenly are
		// served byte by byte.
		int pmLength = blockSize / 512;

		if ((pmLength * 512) == blockSize)
		{
			return allocateBlocks(hid, pmLength);
		}

		// alignment is the number of 64-byte slots, that is bits, needed: 1088 bytes gives 17
		// bits. match counts the clear bits in the current run.
		int alignment = blockSize / 64;
		int match = 0;
		// The search starts at bit 8, so byte 0 is never handed out, and it stops before byte 496.
		int offset = 8;
		int i;

		for (; offset < 496 * 8 && match != alignment; offset += i)
		{
			// Fully set bytes cannot hold any part of a run, so they are skipped and the run
			// restarts.
			int matchedBytes = this.countFullBytes(offset);

			if (matchedBytes != 0)
			{
				match = 0;
				offset += matchedBytes * 8;
			}

			if (offset >= 496 * 8)
				break;

			int leftPadding = alignment - match;
			// While at least 8 more bits are needed, the run grows by whole zero bytes, at most
			// leftPadding / 8 of them.
			matchedBytes = leftPadding < 8 ? 0 : this.countZeroBytes(offset, leftPadding / 8);
			match += matchedBytes * 8;
			offset += matchedBytes * 8;

			if (offset >= 496 * 8)
				break;

			if (match == alignment)
				break;

			byte current = bits[offset / 8];

			// Scans the current byte bit by bit. A set bit resets the run, and the set bits after
			// it are skipped. The loop ends when the byte is used up or the run is long enough.
			for (i = 0; i != 8; )
			{
				boolean matching = false;

				while (i < 8 && match < alignment)
				{
					match++;

					if ((current & 0xFF & (1 << (7 - i))) != 0)
					{
						matching = true;
						break;
					}

					i++;
				}

				if (!matching)
				{
					break;
				}

				match = 0;

				while (i < 8 && ((current & 0xFF & (1 << (7 - i))) != 0))
				{
					i++;
				}
			}
		}

		if (match == alignment)
		{
			// The run ends at offset, so it starts alignment bits earlier. A bit index times 64
			// gives the byte position.
			int offsetInRecord = offset - alignment;

			setBits(offsetInRecord, alignment);
			return hid + offsetInRecord * 64;
		}

		// Records the failed size so that later requests this large return -1 without searching.
		this.limit = blockSize;
		return -1;
	}

	private int countFullBytes(int offset)
	{
		int byteIndex = offset / 8;
		int i = byteIndex;
		while (i < bits.length && (bits[i] & 0xFF) == 0xFF)
		{
			i++;
		}

		return i - byteIndex;
	}

	private int countZeroBytes(int byteIndex, int maxCount)
	{
		// The argument is a bit offset; it is turned into a byte index here.
		byteIndex = byteIndex / 8;

		// Stops at the end of the bitmap even when more bytes are asked for.
		int max = MathUtil.min(byteIndex + maxCount, this.bits.length);

		int i = byteIndex;
		while (i < max && (this.bits[i] & 0xFF) == 0x0)
		{
			i++;
		}

		return i - byteIndex;
	}

	/**
	 * The smallest size known not to fit. It starts unbounded, so the first request always
	 * searches.
	 */
	private int limit = Integer.MAX_VALUE;

	private long allocateBlocks(long hid, int pmLength)
	{
		// from [x] to [x + i]
		int startIndex;
		// First-fit search for pmLength consecutive zero bytes, starting at byte 1 and ending so
		// that the run stays within byte 496.
		for (startIndex = 1; startIndex < (496 - pmLength) + 1; startIndex++)
		{
			int i;
			for (i = 0; i < pmLength; i++)
			{
				int value = bits[i + startIndex] & 0xFF;
				if (value != 0x00)
					break;
			}

			if (i == pmLength)
			{
				for (int j = 0; j < pmLength; j++)
				{
					bits[j + startIndex] = (byte)0xFF;
				}
				// Each byte stands for 512 bytes, so byte 3 maps to hid + 1536.
				return hid + startIndex * 512;
			}

			// Jumps past the byte that broke the run. If byte startIndex + 2 is nonzero, then i is
			// 2, and after the loop's increment the next try starts at startIndex + 3.
			startIndex += i;
		}

		this.limit = pmLength * 512;
		return -1;
	}
}
