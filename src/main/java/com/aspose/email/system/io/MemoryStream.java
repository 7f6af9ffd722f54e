/*
 * Keeps the stream's bytes in one array and serves Stream reads, writes and seeks from it. The
 * buffer, position, length and capacity fields are absolute indices into that array, and origin
 * marks where the stream begins; the position, length and capacity getters and setters convert by
 * origin, so a stream made over indexes 5..15 reports position 0 at index 5. Streams made without
 * an array grow it on demand through ensureCapacity and setCapacity. Streams made over a caller's
 * array keep its size, and a write or setLength past that size fails in setCapacity. After close,
 * reads, writes and seeks throw, but toArray and getBuffer still work.
 */
package com.aspose.email.system.io;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

/**
 * A stream over a byte array in memory; grows as written unless made over a given array.
 */
public class MemoryStream extends Stream
{
	/**
	 * Replaced by a larger array when an expandable stream grows; otherwise it is the caller's own
	 * array.
	 */
	private byte[] buffer;
	private final int origin;
	/**
	 * Absolute index; a seek or setPosition may move it past length.
	 */
	private int position;
	/**
	 * Absolute index one past the last byte of data, not a count from origin.
	 */
	private int length;
	private int capacity;
	/**
	 * Set only by the constructors that take no array; fixed streams cannot grow.
	 */
	private final boolean expandable;
	private boolean writable;
	private boolean open;

	public MemoryStream()
	{
		this(0);
	}

	public MemoryStream(int capacity)
	{
		if (capacity < 0)
			throw new ArgumentOutOfRangeException("capacity", "Capacity must be positive.");
		// A capacity of 0 gives an empty array; the first write then grows it to at least 256
		// bytes.
		this.buffer = new byte[capacity];
		this.capacity = capacity;
		this.origin = 0;
		this.expandable = true;
		this.writable = true;
		this.open = true;
	}

	public MemoryStream(byte[] buffer)
	{
		this(buffer, true);
	}

	public MemoryStream(byte[] buffer, boolean writable)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer");
		this.buffer = buffer;
		this.origin = 0;
		this.length = this.capacity = buffer.length;
		this.expandable = false;
		this.writable = writable;
		this.open = true;
	}

	public MemoryStream(byte[] buffer, int index, int count)
	{
		this(buffer, index, count, true);
	}

	public MemoryStream(byte[] buffer, int index, int count, boolean writable)
	{
		checkBuffer(buffer, index, count);
		this.buffer = buffer;
		// Example: index 5, count 10 gives origin and position 5, length and capacity 15, so
		// getLength returns 10.
		this.origin = this.position = index;
		this.length = this.capacity = index + count;
		this.expandable = false;
		this.writable = writable;
		this.open = true;
	}

	private void checkOpen()
	{
		if (!open)
			throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
	}

	public boolean canRead()
	{
		return open;
	}

	public boolean canSeek()
	{
		return open;
	}

	public boolean canWrite()
	{
		// Turns false after close, because dispose clears writable.
		return writable;
	}

	public long getLength()
	{
		checkOpen();
		return length - origin;
	}

	public long getPosition()
	{
		checkOpen();
		return position - origin;
	}

	public void setPosition(long value)
	{
		checkOpen();
		if (value < 0 || value > Integer.MAX_VALUE)
			throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
		position = origin + (int) value;
	}

	public int getCapacity()
	{
		checkOpen();
		return capacity - origin;
	}

	public void setCapacity(int value)
	{
		checkOpen();
		if (value < getLength())
			throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
		if (!expandable && value != getCapacity())
			throw new NotSupportedException("Memory stream is not expandable.");
		// Only bytes up to length are copied, so everything past length in the new array is zero;
		// write and setLength rely on that to skip zero-filling.
		if (expandable && value != capacity)
		{
			byte[] newBuffer = new byte[value];
			System.arraycopy(buffer, 0, newBuffer, 0, length);
			buffer = newBuffer;
			capacity = value;
		}
	}

	private boolean ensureCapacity(int value)
	{
		// Returns true only when a new, larger array was allocated.
		if (value < 0)
			throw new IOException("Stream was too long.");
		if (value > capacity)
		{
			// Example: capacity 0 needing 10 gives 256; capacity 256 needing 300 gives max(300,
			// 512) = 512.
			int newCapacity = Math.max(value, 256);
			if (newCapacity < capacity * 2)
				newCapacity = capacity * 2;
			// Doubling near Integer.MAX_VALUE would overflow, so growth stops at Integer.MAX_VALUE
			// - 8, or at the exact need if that is larger.
			if ((long) capacity * 2 > Integer.MAX_VALUE - 8)
				newCapacity = Math.max(value, Integer.MAX_VALUE - 8);
			setCapacity(newCapacity);
			return true;
		}
		return false;
	}

	public long seek(long offset, int loc)
	{
		checkOpen();
		// Negative offsets are caught later by the target < origin check.
		if (offset > Integer.MAX_VALUE)
			throw new ArgumentOutOfRangeException("offset", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
		long target;
		switch (loc)
		{
			case 0:
				target = origin + offset;
				break;
			case 1:
				target = position + offset;
				break;
			case 2:
				// length is already absolute, so an end-relative seek does not add origin.
				target = length + offset;
				break;
			default:
				throw new ArgumentException("Invalid seek origin.");
		}
		if (target < origin)
			throw new IOException("An attempt was made to move the position before the beginning of the stream.");
		position = (int) target;
		return position - origin;
	}

	public void setLength(long value)
	{
		checkOpen();
		if (!writable)
			throw new NotSupportedException("Stream does not support writing.");
		if (value < 0 || value > Integer.MAX_VALUE - origin)
			throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
		int newLength = origin + (int) value;
		// When the array was not replaced, bytes between the old and new length may hold data left
		// by an earlier shrink. Example: length 10, setLength(4), then setLength(8) zeroes indexes
		// 4..7.
		if (!ensureCapacity(newLength) && newLength > length)
			java.util.Arrays.fill(buffer, length, newLength, (byte) 0);
		length = newLength;
		if (position > newLength)
			position = newLength;
	}

	public int read(byte[] buffer, int offset, int count)
	{
		checkBuffer(buffer, offset, count);
		checkOpen();
		// After a seek past length, length - position is negative, so the read returns 0 as at the
		// end.
		int n = Math.min(length - position, count);
		if (n <= 0)
			return 0;
		System.arraycopy(this.buffer, position, buffer, offset, n);
		position += n;
		return n;
	}

	@Override
	public int readByte()
	{
		checkOpen();
		if (position >= length)
			return -1;
		// The mask gives 0..255, so a 0xFF byte is not confused with the -1 end marker.
		return buffer[position++] & 0xFF;
	}

	public void write(byte[] buffer, int offset, int count)
	{
		checkBuffer(buffer, offset, count);
		checkOpen();
		if (!writable)
			throw new NotSupportedException("Stream does not support writing.");
		int end = position + count;
		if (end < 0)
			throw new IOException("Stream was too long.");
		if (end > length)
		{
			// A seek past length leaves a gap that must read as zeros.
			boolean zero = position > length;
			// A freshly allocated array is already zero past the old length. For a fixed stream,
			// setCapacity throws NotSupportedException here.
			if (end > capacity && ensureCapacity(end))
				zero = false;
			if (zero)
				java.util.Arrays.fill(this.buffer, length, position, (byte) 0);
			length = end;
		}
		System.arraycopy(buffer, offset, this.buffer, position, count);
		position = end;
	}

	@Override
	public void writeByte(byte value)
	{
		write(new byte[] { value }, 0, 1);
	}

	public void flush()
	{
	}

	/** A copy of the bytes written (also after the stream is closed). */
	public byte[] toArray()
	{
		byte[] copy = new byte[length - origin];
		System.arraycopy(buffer, origin, copy, 0, copy.length);
		return copy;
	}

	/** The array the stream holds (not a copy; may be longer than the stream). */
	public byte[] getBuffer()
	{
		return buffer;
	}

	public void writeTo(Stream stream)
	{
		checkOpen();
		if (stream == null)
			throw new ArgumentNullException("stream");
		// Writes the whole content from origin, whatever the position, and leaves the position
		// unchanged.
		stream.write(buffer, origin, length - origin);
	}

	@Override
	protected void dispose(boolean disposing)
	{
		// The buffer is kept so that toArray still works after close.
		open = false;
		writable = false;
	}
}
