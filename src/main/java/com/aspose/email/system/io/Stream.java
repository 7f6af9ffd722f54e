/*
 * Defines the stream contract that MemoryStream and the Java adapters implement, plus default
 * behaviour built only on read and write: single-byte reads and writes, copying, and begin/end
 * pairs that run the operation at once and return an already completed result. close and dispose
 * both end in dispose(boolean), the one hook subclasses override. fromJava and toJava bridge to
 * java.io. An InputStream becomes a seekable, read-only Stream, an OutputStream becomes a
 * write-only one, and a Stream becomes an InputStream that turns a read of 0 into -1.
 */
package com.aspose.email.system.io;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.threading.ManualResetEvent;
import com.aspose.email.system.threading.WaitHandle;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A sequence of bytes with a position: the .NET stream. Seek origins: 0 begin, 1 current, 2 end.
 */
public abstract class Stream implements IDisposable
{
	public abstract boolean canRead();

	public abstract boolean canSeek();

	public abstract boolean canWrite();

	public abstract long getLength();

	public abstract long getPosition();

	public abstract void setPosition(long value);

	public abstract long seek(long offset, int origin);

	public abstract void setLength(long value);

	/**
	 * Returns the number of bytes read; 0 means the end of the stream, where java.io would return
	 * -1.
	 */
	public abstract int read(byte[] buffer, int offset, int count);

	public abstract void write(byte[] buffer, int offset, int count);

	public abstract void flush();

	/**
	 * Because this is false, the four timeout accessors below throw InvalidOperationException.
	 */
	public boolean canTimeout()
	{
		return false;
	}

	public int getReadTimeout()
	{
		throw new InvalidOperationException("Timeouts are not supported on this stream.");
	}

	public void setReadTimeout(int value)
	{
		throw new InvalidOperationException("Timeouts are not supported on this stream.");
	}

	public int getWriteTimeout()
	{
		throw new InvalidOperationException("Timeouts are not supported on this stream.");
	}

	public void setWriteTimeout(int value)
	{
		throw new InvalidOperationException("Timeouts are not supported on this stream.");
	}

	/** The next byte (0..255), or -1 at the end of the stream. */
	public int readByte()
	{
		byte[] one = new byte[1];
		// A read of 0 means the end; the mask keeps byte 0xFF apart from -1.
		return read(one, 0, 1) == 0 ? -1 : one[0] & 0xFF;
	}

	public void writeByte(byte value)
	{
		write(new byte[] { value }, 0, 1);
	}

	public void copyTo(Stream destination)
	{
		// Uses an 81920-byte buffer.
		copyTo(destination, 81920);
	}

	public void copyTo(Stream destination, int bufferSize)
	{
		if (destination == null)
			throw new ArgumentNullException("destination");
		if (bufferSize <= 0)
			throw new ArgumentOutOfRangeException("bufferSize");
		byte[] buffer = new byte[bufferSize];
		int n;
		// Copies from the current position and stops at the first read that returns 0.
		while ((n = read(buffer, 0, buffer.length)) > 0)
			destination.write(buffer, 0, n);
	}

	public void close()
	{
		// Both close and dispose() reach dispose(true), so subclasses release their state only
		// there.
		dispose(true);
	}

	public void dispose()
	{
		// Routed through close, so a subclass that overrides close also changes dispose.
		close();
	}

	protected void dispose(boolean disposing)
	{
	}

	public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state)
	{
		// The operation runs on the calling thread before beginRead returns; nothing is left
		// pending.
		CompletedResult result = new CompletedResult(state);
		try
		{
			result.value = read(buffer, offset, count);
		}
		catch (RuntimeException e)
		{
			// The failure is stored rather than thrown, and endRead rethrows it.
			result.error = e;
		}
		// The callback runs on the calling thread, also after a failure.
		result.complete(callback);
		return result;
	}

	public int endRead(IAsyncResult asyncResult)
	{
		// value holds the boxed int that read returned.
		return (Integer) end(asyncResult);
	}

	public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state)
	{
		CompletedResult result = new CompletedResult(state);
		try
		{
			write(buffer, offset, count);
		}
		catch (RuntimeException e)
		{
			result.error = e;
		}
		result.complete(callback);
		return result;
	}

	public void endWrite(IAsyncResult asyncResult)
	{
		// A write stores no value, so this only rethrows a stored failure.
		end(asyncResult);
	}

	private static Object end(IAsyncResult asyncResult)
	{
		if (asyncResult == null)
			throw new ArgumentNullException("asyncResult");
		// Only results made by beginRead or beginWrite of this class are accepted.
		if (!(asyncResult instanceof CompletedResult))
			throw new ArgumentException("The IAsyncResult object was not returned from the corresponding asynchronous method on this class.", "asyncResult");
		CompletedResult result = (CompletedResult) asyncResult;
		if (result.error != null)
			throw result.error;
		return result.value;
	}

	/** Checks the buffer arguments of read and write as .NET does. */
	protected static void checkBuffer(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer");
		if (offset < 0 || count < 0)
			throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
		// Subtracting avoids the int overflow that offset + count could cause. Example: length 10,
		// offset 8, count 3 gives 2 < 3, which throws.
		if (buffer.length - offset < count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
	}

	/** The result of a read or write that finished at once. */
	private static final class CompletedResult implements IAsyncResult
	{
		private final Object state;
		/**
		 * Created signalled, so waitOne on this handle returns at once.
		 */
		private final ManualResetEvent done = new ManualResetEvent(true);
		/**
		 * Stays null for writes.
		 */
		Object value;
		RuntimeException error;

		CompletedResult(Object state)
		{
			this.state = state;
		}

		void complete(AsyncCallback callback)
		{
			if (callback != null)
				callback.invoke(this);
		}

		public Object getAsyncState()
		{
			return state;
		}

		public WaitHandle getAsyncWaitHandle()
		{
			return done;
		}

		public boolean getCompletedSynchronously()
		{
			return true;
		}

		public boolean isCompleted()
		{
			return true;
		}
	}

	/**
	 * A read-only, seekable Stream over a java.io.InputStream, from where it stands; the caller keeps the Java
	 * stream (closing this one leaves it open). A FileInputStream is read through its channel; other streams are
	 * kept in memory as far as they have been read, so that the library can seek back.
	 */
	public static Stream fromJava(InputStream in)
	{
		// A null Java stream gives null rather than an exception.
		return in == null ? null : new JavaInputStream(in);
	}

	/** A Stream that writes a java.io.OutputStream; the caller keeps the Java stream (closing this one flushes it). */
	public static Stream fromJava(OutputStream out)
	{
		return out == null ? null : new JavaOutputStream(out);
	}

	/** A java.io.InputStream that reads the stream from its position; closing it closes the stream when closeStream is set. */
	public static InputStream toJava(final Stream stream, final boolean closeStream)
	{
		if (stream == null)
			return null;
		return new InputStream()
		{
			@Override
			public int read()
			{
				return stream.readByte();
			}

			@Override
			public int read(byte[] b, int off, int len)
			{
				// Returns 0 for an empty request before calling read, so it is not taken for the
				// end.
				if (len == 0)
					return 0;
				int n = stream.read(b, off, len);
				// The Stream's 0 at the end becomes java.io's -1.
				return n == 0 ? -1 : n;
			}

			@Override
			public int available()
			{
				// The bytes left, clamped to 0..Integer.MAX_VALUE; 0 when the stream cannot seek.
				return stream.canSeek() ? (int) Math.min(Integer.MAX_VALUE, Math.max(0, stream.getLength() - stream.getPosition())) : 0;
			}

			@Override
			public void close()
			{
				// Without closeStream, the Stream is left open.
				if (closeStream)
					stream.close();
			}
		};
	}

	/**
	 * Chooses one of two modes in the constructor: positional reads on a FileChannel, or an
	 * in-memory copy of everything read so far, indexed by position.
	 */
	private static final class JavaInputStream extends Stream
	{
		private final InputStream in;
		/**
		 * Null when the stream is not a FileInputStream or its channel position could not be read;
		 * then the buffered mode is used.
		 */
		private final java.nio.channels.FileChannel channel;
		/**
		 * The channel position at wrap time, which maps to stream position 0.
		 */
		private final long origin;
		/**
		 * Holds bytes 0..count of the Java stream from where it stood. They are never dropped, so
		 * seeking back reads from here.
		 */
		private byte[] data = new byte[0];
		private int count;
		/**
		 * Set once in.read returns -1; fill then reads no more.
		 */
		private boolean eof;
		private long position;
		private boolean closed;

		JavaInputStream(InputStream in)
		{
			this.in = in;
			java.nio.channels.FileChannel c = null;
			long o = 0;
			if (in instanceof java.io.FileInputStream)
			{
				try
				{
					c = ((java.io.FileInputStream) in).getChannel();
					o = c.position();
				}
				catch (java.io.IOException e)
				{
					c = null;
				}
			}
			this.channel = c;
			this.origin = o;
		}

		private void checkOpen()
		{
			if (closed)
				throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
		}

		/** Reads from the Java stream until upTo bytes are kept, or its end. */
		private void fill(long upTo)
		{
			try
			{
				// Stops at upTo or at the end; a single read may return fewer bytes than asked.
				while (!eof && count < upTo)
				{
					if (count == data.length)
					{
						if (data.length == Integer.MAX_VALUE - 8)
							throw new IOException("Stream was too long.");
						// Growth example: 0 to 8192 to 16384, doubling up to Integer.MAX_VALUE -
						// 8; a full array at that size throws.
						data = java.util.Arrays.copyOf(data, (int) Math.min(Integer.MAX_VALUE - 8, Math.max(8192L, data.length * 2L)));
					}
					// Fills all free space, so it may read past upTo.
					int n = in.read(data, count, data.length - count);
					if (n < 0)
						eof = true;
					else
						count += n;
				}
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e.getMessage(), e);
			}
		}

		public boolean canRead()
		{
			return !closed;
		}

		public boolean canSeek()
		{
			return !closed;
		}

		public boolean canWrite()
		{
			return false;
		}

		public long getLength()
		{
			checkOpen();
			if (channel != null)
			{
				try
				{
					// The file size less origin, so bytes before the wrap point are not counted.
					return channel.size() - origin;
				}
				catch (java.io.IOException e)
				{
					throw new IOException(e.getMessage(), e);
				}
			}
			// Without a channel, the length is known only after the whole rest of the stream has
			// been read into memory.
			fill(Long.MAX_VALUE);
			return count;
		}

		public long getPosition()
		{
			checkOpen();
			return position;
		}

		public void setPosition(long value)
		{
			checkOpen();
			if (value < 0)
				throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
			// A position past the end is allowed; read then returns 0.
			position = value;
		}

		public long seek(long offset, int origin)
		{
			long target;
			switch (origin)
			{
				case 0:
					target = offset;
					break;
				case 1:
					target = getPosition() + offset;
					break;
				case 2:
					// In buffered mode, getLength reads the whole rest of the stream first.
					target = getLength() + offset;
					break;
				default:
					throw new ArgumentException("Invalid seek origin.", "origin");
			}
			if (target < 0)
				throw new IOException("An attempt was made to move the position before the beginning of the stream.");
			setPosition(target);
			return target;
		}

		public void setLength(long value)
		{
			throw new NotSupportedException("Stream does not support writing.");
		}

		public int read(byte[] buffer, int offset, int count)
		{
			checkBuffer(buffer, offset, count);
			checkOpen();
			if (count == 0)
				return 0;
			if (channel != null)
			{
				try
				{
					// A positional FileChannel read does not move the channel's own position.
					int n = channel.read(java.nio.ByteBuffer.wrap(buffer, offset, count), origin + position);
					// -1 at the end of the file becomes 0, by the Stream convention.
					if (n <= 0)
						return 0;
					position += n;
					return n;
				}
				catch (java.io.IOException e)
				{
					throw new IOException(e.getMessage(), e);
				}
			}
			fill(position + count);
			// A position past count gives 0.
			int n = (int) Math.max(0, Math.min(count, this.count - position));
			if (n == 0)
				return 0;
			// The cast holds because n > 0 means position < count, and count fits in an int.
			System.arraycopy(data, (int) position, buffer, offset, n);
			position += n;
			return n;
		}

		public void write(byte[] buffer, int offset, int count)
		{
			throw new NotSupportedException("Stream does not support writing.");
		}

		public void flush()
		{
		}

		@Override
		protected void dispose(boolean disposing)
		{
			closed = true;
			// Drops the buffer; the Java stream itself is not closed.
			data = null;
		}
	}

	private static final class JavaOutputStream extends Stream
	{
		private final OutputStream out;
		/**
		 * Counts the bytes written; there is no setter.
		 */
		private long position;
		private boolean closed;

		JavaOutputStream(OutputStream out)
		{
			this.out = out;
		}

		private void checkOpen()
		{
			if (closed)
				throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
		}

		public boolean canRead()
		{
			return false;
		}

		public boolean canSeek()
		{
			return false;
		}

		public boolean canWrite()
		{
			return !closed;
		}

		public long getLength()
		{
			throw new NotSupportedException("Stream does not support seeking.");
		}

		public long getPosition()
		{
			return position;
		}

		public void setPosition(long value)
		{
			throw new NotSupportedException("Stream does not support seeking.");
		}

		public long seek(long offset, int origin)
		{
			throw new NotSupportedException("Stream does not support seeking.");
		}

		public void setLength(long value)
		{
			throw new NotSupportedException("Stream does not support seeking.");
		}

		public int read(byte[] buffer, int offset, int count)
		{
			throw new NotSupportedException("Stream does not support reading.");
		}

		public void write(byte[] buffer, int offset, int count)
		{
			checkBuffer(buffer, offset, count);
			checkOpen();
			try
			{
				out.write(buffer, offset, count);
				// Advanced only after out.write succeeds.
				position += count;
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e.getMessage(), e);
			}
		}

		public void flush()
		{
			checkOpen();
			try
			{
				out.flush();
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e.getMessage(), e);
			}
		}

		@Override
		protected void dispose(boolean disposing)
		{
			// Flushes only once, since flush throws after close.
			if (!closed)
				flush();
			// The wrapped OutputStream is not closed.
			closed = true;
		}
	}
}
