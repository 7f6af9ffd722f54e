/*
 * Implements a seekable file stream on RandomAccessFile, with one buffer shared by reads and
 * writes. The constructor validates mode and access, checks that the file or its folder exists as
 * the mode requires, and starts at the end in Append mode. The logical position is kept apart from
 * the file pointer, and each physical read or write seeks first. The buffer holds either read data
 * or pending writes, never both. After dispose, position, length, read, write and flush calls
 * throw ObjectDisposedException and the can queries return false.
 */
package com.aspose.email.system.io;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.DirectoryNotFoundException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import java.io.File;
import java.io.RandomAccessFile;

/**
 * A stream over a file. FileMode: 1 CreateNew, 2 Create, 3 Open, 4 OpenOrCreate, 5 Truncate, 6 Append;
 * FileAccess: 1 Read, 2 Write, 3 ReadWrite. Reads and writes go through a buffer of bufferSize bytes (4096 by
 * default), as in .NET. (FileShare has no JDK counterpart.)
 */
public class FileStream extends Stream
{
	private final String name;
	/**
	 * FileAccess as bits: bit 1 allows reading and bit 2 writing, so ReadWrite, 3, has both.
	 */
	private final int access;
	/**
	 * The file length at open time in Append mode, otherwise 0; seek refuses any position below
	 * it.
	 */
	private final long appendStart;
	/**
	 * Null once the stream is disposed; file() turns that into ObjectDisposedException.
	 */
	private RandomAccessFile file;
	private final byte[] buffer;
	/** File offset of buffer[0]; the buffer holds read data (readLength) or data not yet written (writeLength). */
	private long bufferStart;
	/**
	 * Count of valid read bytes in buffer from bufferStart on; 0 when the buffer holds no read
	 * data.
	 */
	private int readLength;
	/**
	 * Count of bytes in buffer still to be written at bufferStart; flushWrite writes them and
	 * resets this to 0.
	 */
	private int writeLength;
	/**
	 * The logical stream position; the RandomAccessFile pointer can differ and is set by seek
	 * before every physical read or write.
	 */
	private long position;

	public FileStream(String path, int mode)
	{
		// Append defaults to write-only access, because the constructor rejects Append with any
		// other access; every other mode defaults to read and write.
		this(path, mode, mode == 6 ? 2 : 3);
	}

	public FileStream(String path, int mode, int access)
	{
		this(path, mode, access, 1);
	}

	public FileStream(String path, int mode, int access, int share)
	{
		this(path, mode, access, share, 4096);
	}

	public FileStream(String path, int mode, int access, int share, int bufferSize)
	{
		if (path == null)
			throw new ArgumentNullException("path");
		if (path.length() == 0)
			throw new ArgumentException("Empty path name is not legal.", "path");
		if (mode < 1 || mode > 6)
			throw new ArgumentOutOfRangeException("mode", "Enum value was out of legal range.");
		if (access < 1 || access > 3)
			throw new ArgumentOutOfRangeException("access", "Enum value was out of legal range.");
		if (bufferSize <= 0)
			throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
		// Read-only access is allowed only with Open and OpenOrCreate, since every other mode
		// creates, truncates or appends; mode 2 with access 1, for example, throws.
		if ((access & 2) == 0 && mode != 3 && mode != 4)
			throw new ArgumentException("Combining FileMode: " + mode + " with FileAccess: Read is invalid.", "access");
		// Append must be write-only, so mode 6 with access 3 throws.
		if (mode == 6 && access != 2)
			throw new ArgumentException("Append access can be requested only in write-only mode.", "access");
		File f = new File(path);
		this.name = f.getAbsolutePath();
		this.access = access;
		this.buffer = new byte[bufferSize];
		boolean exists = f.exists();
		// Checked before the existence rules, because exists() is also true for a directory.
		if (f.isDirectory())
			throw new IOException("Access to the path '" + name + "' is denied.");
		if (mode == 1 && exists)
			throw new IOException("The file '" + name + "' already exists.");
		// Open and Truncate need an existing file; the error is DirectoryNotFoundException when
		// the parent folder is missing and FileNotFoundException otherwise.
		if ((mode == 3 || mode == 5) && !exists)
		{
			File parent = f.getAbsoluteFile().getParentFile();
			if (parent != null && !parent.isDirectory())
				throw new DirectoryNotFoundException("Could not find a part of the path '" + name + "'.");
			throw new FileNotFoundException("Could not find file '" + name + "'.", name);
		}
		// In the creating modes a missing file is fine but a missing parent folder is not, since
		// RandomAccessFile does not create folders.
		if (!exists)
		{
			File parent = f.getAbsoluteFile().getParentFile();
			if (parent != null && !parent.isDirectory())
				throw new DirectoryNotFoundException("Could not find a part of the path '" + name + "'.");
		}
		try
		{
			// Mode r for read-only access, rw otherwise; rw creates a file that does not yet
			// exist.
			file = new RandomAccessFile(f, access == 1 ? "r" : "rw");
			if (mode == 2 || mode == 5)
				file.setLength(0);
			if (mode == 6)
				file.seek(file.length());
			// In Append mode the start and the position are the current length, e.g. 120 for a
			// 120-byte file, so writes land after the old data and any seek below 120 fails.
			appendStart = mode == 6 ? file.length() : 0;
			position = appendStart;
		}
		catch (java.io.FileNotFoundException e)
		{
			throw new IOException(e.getMessage(), e);
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	public String getName()
	{
		return name;
	}

	private RandomAccessFile file()
	{
		// Each operation calls this first, so use after dispose fails with ObjectDisposedException
		// instead of a NullPointerException.
		if (file == null)
			throw new ObjectDisposedException(null, "Cannot access a closed file.");
		return file;
	}

	private static IOException error(java.io.IOException e)
	{
		return new IOException(e.getMessage(), e);
	}

	/** Writes out the buffered data not yet written. */
	private void flushWrite()
	{
		if (writeLength > 0)
		{
			try
			{
				// Seeks to bufferStart because reads or earlier seeks may have moved the file
				// pointer.
				file.seek(bufferStart);
				file.write(buffer, 0, writeLength);
			}
			catch (java.io.IOException e)
			{
				throw error(e);
			}
			// Cleared only after the write succeeds, so a failed write leaves the data pending.
			writeLength = 0;
		}
	}

	public boolean canRead()
	{
		return file != null && (access & 1) != 0;
	}

	public boolean canSeek()
	{
		return file != null;
	}

	public boolean canWrite()
	{
		return file != null && (access & 2) != 0;
	}

	public long getLength()
	{
		try
		{
			// Pending bytes may reach past the file's current end, so the length is the larger of
			// the two: a 100-byte file with 10 bytes pending at offset 95 reports 105.
			return Math.max(file().length(), bufferStart + writeLength);
		}
		catch (java.io.IOException e)
		{
			throw error(e);
		}
	}

	public long getPosition()
	{
		// Called only so that use after dispose fails; the position itself is kept in memory.
		file();
		return position;
	}

	public void setPosition(long value)
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
		seek(value, 0);
	}

	public long seek(long offset, int origin)
	{
		file();
		long target;
		// Origin 0 counts from the start, 1 from the current position and 2 from the end, buffered
		// bytes included. Only the logical position changes; the next read or write decides
		// whether the buffer still applies.
		switch (origin)
		{
			case 0:
				target = offset;
				break;
			case 1:
				target = position + offset;
				break;
			case 2:
				target = getLength() + offset;
				break;
			default:
				throw new ArgumentException("Invalid seek origin.", "origin");
		}
		// A target past the end is allowed, and a later write extends the file up to it.
		if (target < 0)
			throw new IOException("An attempt was made to move the position before the beginning of the stream.");
		// In Append mode a seek before the original end is refused, e.g. offset 50 from origin 0
		// in a file opened at length 120.
		if (target < appendStart)
			throw new IOException("Unable seek backward to overwrite data that previously existed in a file opened in Append mode.");
		position = target;
		return target;
	}

	public void setLength(long value)
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
		file();
		if (!canWrite())
			throw new NotSupportedException("Stream does not support writing.");
		// Pending writes go out and cached read data is dropped before the length changes, so
		// neither outlives a truncation.
		flushWrite();
		readLength = 0;
		try
		{
			file.setLength(value);
		}
		catch (java.io.IOException e)
		{
			throw error(e);
		}
		// The position is clamped when the file shrinks below it, e.g. position 80 becomes 50
		// after setLength(50).
		if (position > value)
			position = value;
	}

	public int read(byte[] buffer, int offset, int count)
	{
		checkBuffer(buffer, offset, count);
		file();
		if ((access & 1) == 0)
			throw new NotSupportedException("Stream does not support reading.");
		if (count == 0)
			return 0;
		// Pending writes are flushed first so that reads see those bytes.
		flushWrite();
		// Refills only when the position lies outside the cached read data; a position inside it
		// is served from memory.
		if (position < bufferStart || position >= bufferStart + readLength)
		{
			readLength = 0;
			try
			{
				file.seek(position);
				// Requests at least as large as the buffer bypass it and read straight into the
				// caller's array, leaving no read data cached.
				if (count >= this.buffer.length)
				{
					int n = file.read(buffer, offset, count);
					// End of file is reported as 0, where RandomAccessFile returns -1.
					if (n <= 0)
						return 0;
					position += n;
					return n;
				}
				int n = file.read(this.buffer, 0, this.buffer.length);
				if (n <= 0)
					return 0;
				bufferStart = position;
				readLength = n;
			}
			catch (java.io.IOException e)
			{
				throw error(e);
			}
		}
		// Copies what the cache holds from the position on, which may be fewer than count bytes:
		// with 4096 bytes cached from offset 0 and the position at 4000, a request for 500 returns
		// 96.
		int at = (int) (position - bufferStart);
		int n = Math.min(count, readLength - at);
		System.arraycopy(this.buffer, at, buffer, offset, n);
		position += n;
		return n;
	}

	@Override
	public int readByte()
	{
		byte[] one = new byte[1];
		// Returns the byte as 0 to 255, or -1 at end of stream; the mask keeps bytes above 127
		// from turning negative.
		return read(one, 0, 1) == 0 ? -1 : one[0] & 0xFF;
	}

	public void write(byte[] buffer, int offset, int count)
	{
		checkBuffer(buffer, offset, count);
		file();
		if ((access & 2) == 0)
			throw new NotSupportedException("Stream does not support writing.");
		if (count == 0)
			return;
		// Any cached read data is dropped, because this write may change those bytes.
		readLength = 0;
		// Pending data is flushed first when this write does not continue it or would overflow the
		// buffer, so the buffer holds one contiguous run: with a 4096-byte buffer and 4000 bytes
		// pending, a 200-byte write flushes first.
		if (writeLength > 0 && (position != bufferStart + writeLength || writeLength + count > this.buffer.length))
			flushWrite();
		// A write of at least the buffer size goes straight to the file, after any flush above.
		if (count >= this.buffer.length)
		{
			try
			{
				file.seek(position);
				file.write(buffer, offset, count);
			}
			catch (java.io.IOException e)
			{
				throw error(e);
			}
		}
		else
		{
			// A new run of pending data starts at the current position.
			if (writeLength == 0)
				bufferStart = position;
			System.arraycopy(buffer, offset, this.buffer, writeLength, count);
			writeLength += count;
		}
		position += count;
	}

	public void flush()
	{
		file();
		flushWrite();
	}

	@Override
	protected void dispose(boolean disposing)
	{
		// A second dispose finds file null and does nothing.
		if (file != null)
		{
			try
			{
				// Pending writes are flushed before closing; the finally clears file even when
				// flushing or closing fails, so the stream counts as closed either way.
				flushWrite();
				file.close();
			}
			catch (java.io.IOException e)
			{
				throw error(e);
			}
			finally
			{
				file = null;
			}
		}
	}
}
