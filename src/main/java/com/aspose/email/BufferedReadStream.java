/*
 * Wraps an inner stream so callers can push bytes back that the next read returns first, and
 * forwards every other stream operation to the inner stream. The inner stream is set directly,
 * opened at once by the owner's connect call in tryBeginAsync, or built later in completeAsync
 * from the connection handed in. Both open paths wrap the connection in a NetworkStream, dispose
 * the previous inner stream and clear pending. The pending flag, callback, readTask and writeTask
 * are shared by these paths, and releaseResources closes whichever of the inner stream and tasks
 * it still holds. Byte counts read from or written to the inner stream go to
 * Metered.reportBytesUsed.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayUtil;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.net.NetworkStream;
import com.aspose.email.internal.sockets.Socket;
import com.aspose.email.internal.net.IPAddress;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.io.Stream;

/// <summary>
/// 包装内部流的流，可把数据退回缓存后再次读取。
/// </summary>
class BufferedReadStream extends Stream
{
	/// <summary>
	/// 创建BufferedReadStream实例。
	/// </summary>
	/// <param name="owner">流拥有者实例。</param>
	/// <param name="timeout">超时时间。</param>
	BufferedReadStream(StreamOwner owner, TimeSpan timeout, boolean enabled)
	{
		// Nothing is open yet: pending stays true and innerStream stays null until setInnerStream
		// or a successful open path assigns it.
		this.owner = owner;
		timeout.CloneTo(this.timeout);
		this.enabled = enabled;
		this.pending = true;
		this.innerStream = null;
		DateTime.getUtcNow().CloneTo(startedAt);
	}

	private final DateTime startedAt = new DateTime();

	/// <summary>
	/// 内部流对象。
	/// </summary>
	private Stream innerStream;

	final Stream getInnerStream()
	{
		return innerStream;
	}

	final void setInnerStream(Stream value)
	{
		// Setting the stream directly counts as opened, so a later tryBeginAsync takes the
		// already-open branch instead of calling connect.
		pending = false;
		innerStream = value;
	}

	private TimeSpan timeout = new TimeSpan();

	/// <summary>
	/// 流操作是否挂起状态。
	/// </summary>
	private boolean pending;
	/// <summary>
	/// 打开内部流后保存的状态对象。
	/// </summary>
	private IPAddress pendingState;
	/// <summary>
	/// 异步操作期间持有的任务对象。
	/// </summary>
	private Socket readTask;

	/// <summary>
	/// 异步操作回调函数。
	/// </summary>
	private AsyncHandler callback;

	private boolean enabled;

	/// <summary>
	/// 流的拥有者实例。
	/// </summary>
	private final StreamOwner owner;

	/// <summary>
	/// 返回流的拥有者实例。
	/// </summary>
	StreamOwner getOwner()
	{
		return owner;
	}

	/// <summary>
	/// 开始异步操作。
	/// </summary>
	/// <param name="state">用户自定义对象。</param>
	/// <param name="callback">回调函数。</param>
	/// <returns>是否成功。</returns>
	final boolean beginAsync(Object state, AsyncHandler callback)
	{
		// Passes a fixed timeout of 300000 on to the owner's connect, and asks for the callback
		// only when one is given.
		return tryBeginAsync(
			state,
			/*hasCallback*/ callback != null,
			/*timeout*/ 300000,
			callback);
	}

	/// <summary>
	/// 尝试通过拥有者打开内部流；已打开时直接调用回调。
	/// </summary>
	protected final boolean tryBeginAsync(
		Object state,
		boolean hasCallback,
		int timeout,
		AsyncHandler callback)
	{
		// While pending, asks the owner to connect: a non-null result is opened at once and true
		// is returned, while null returns false. When already open, the callback runs
		// synchronously with this stream and true is returned.
		try
		{
			if (pending)
			{
				IPAddress sharedState = null;
				// Kept in the field because completeAsync reports to the field, not to a
				// parameter.
				this.callback = callback;

				// 引用类型参数整合成数组
				IPAddress[] sharedStateRef = new IPAddress[] { sharedState };
				// One-element arrays act as out parameters, and their values are read back after
				// connect returns whether or not it opened anything.
				Socket[] readTaskRef = new Socket[] { readTask };
				Socket[] writeTaskRef = new Socket[] { writeTask };

				Socket sourceTask = getOwner().connect(
					this, state, hasCallback, sharedStateRef, readTaskRef, writeTaskRef, timeout);

				// 转换out类型参数
				sharedState = sharedStateRef[0];
				readTask = readTaskRef[0];
				writeTask = writeTaskRef[0];

				if (sourceTask != null)
				{
					// The old stream is disposed in finally, so it is released even if building
					// the NetworkStream throws.
					IDisposable oldInnerStream = innerStream;
					try
					{
						innerStream = new NetworkStream(sourceTask, 3, true);
					}
					finally
					{
						if (oldInnerStream != null)
						{
							oldInnerStream.dispose();
						}
					}
					pendingState = sharedState;
					pending = false;
					// With the task fields cleared, releaseResources no longer closes these
					// objects.
					readTask = null;
					writeTask = null;
					return true;
				}

				// Not opened yet: pending stays true, and callback and the task fields keep what
				// was just set for completeAsync.
				return false;
			}

			// 回调处理
			if (hasCallback && callback != null)
				callback.call(state, this);

			return true;
		}
		catch (Throwable exc)
		{
			// Any failure leaves the stream non-pending; checked throwables are wrapped so the
			// method needs no throws clause.
			pending = false;
			if (exc instanceof RuntimeException)
			{
				throw (RuntimeException)exc;
			}
			throw new RuntimeException(exc);
		}
	}

	/// <summary>
	/// 异步操作期间持有的另一个任务对象。
	/// </summary>
	private Socket writeTask;

	/// <summary>
	/// 完成异步操作：创建内部流并调用回调。
	/// </summary>
	/// <param name="state">用户自定义对象。</param>
	/// <param name="fault">错误异常实例。</param>
	/// <param name="completion">用于创建内部流的任务对象。</param>
	/// <param name="asrEx">要保存的状态对象。</param>
	void completeAsync(
		Object state,
		com.aspose.email.system.exceptions.Exception fault,
		Socket completion,
		IPAddress asrEx)
	{
		// The callback receives the fault, a non-critical RuntimeException from opening, or this
		// stream on success, so it has to check the type.
		Object info;
		if (fault != null)
		{
			// On a fault, innerStream and pendingState keep their previous values.
			pending = false;
			info = fault;
		}
		else
		{
			try
			{
				IDisposable oldInnerStream = innerStream;
				try
				{
					innerStream = new NetworkStream(completion, 3, true);
				}
				finally
				{
					if (oldInnerStream != null)
					{
						oldInnerStream.dispose();
					}
				}
				info = this;
			}
			catch (RuntimeException exc)
			{
				// Critical exceptions propagate at once, skipping the callback and the task
				// clearing below.
				if (NetworkHelper.isCritical(exc))
					throw exc;
				info = exc;
			}
			pendingState = asrEx;
			pending = false;
		}

		if (callback != null)
			callback.call(state, info);

		// Tasks are dropped only after the callback returns, so releaseResources called from
		// inside the callback still closes them.
		readTask = null;
		writeTask = null;
	}

	@Override
	public boolean canRead()
	{
		// Each delegating member dereferences innerStream, so calling one before a stream is
		// assigned throws NullPointerException.
		return innerStream.canRead();
	}

	@Override
	public boolean canSeek()
	{
		return innerStream.canSeek();
	}

	@Override
	public boolean canWrite()
	{
		return innerStream.canWrite();
	}

	@Override
	public boolean canTimeout()
	{
		return innerStream.canTimeout();
	}

	@Override
	public int getReadTimeout()
	{
		return innerStream.getReadTimeout();
	}

	@Override
	public void setReadTimeout(int value)
	{
		innerStream.setReadTimeout(value);
	}

	@Override
	public int getWriteTimeout()
	{
		return innerStream.getWriteTimeout();
	}

	@Override
	public void setWriteTimeout(int value)
	{
		innerStream.setWriteTimeout(value);
	}

	@Override
	public long getLength()
	{
		return innerStream.getLength();
	}

	@Override
	public long getPosition()
	{
		// Position and seek come only from the inner stream and ignore pushed-back bytes not yet
		// read.
		return innerStream.getPosition();
	}

	@Override
	public void setPosition(long value)
	{
		innerStream.setPosition(value);
	}

	@Override
	public long seek(long offset, int origin)
	{
		return innerStream.seek(offset, origin);
	}

	/// <summary>
	/// 字节缓存数组
	/// </summary>
	private byte[] buffer;
	/// <summary>
	/// 字节数组长度
	/// </summary>
	private int bufferLength;
	/// <summary>
	/// 字节数组起始位置
	/// </summary>
	private int bufferPos;

	/// <summary>
	/// 检查字节数组是否有数据
	/// </summary>
	public final boolean hasBuffered()
	{
		// Unread bytes sit in buffer from bufferPos up to bufferLength; equal values, including
		// the initial 0 and 0 with a null array, mean nothing is buffered.
		return bufferPos < bufferLength;
	}

	/// <summary>
	/// 从缓存或内部流读取最多count个字节到字节数组的offset位置。
	/// </summary>
	/// <param name="buffer">字节数组。</param>
	/// <param name="offset">在字节的偏移量。</param>
	/// <param name="count">要读取的字节数。</param>
	/// <returns>读取的字节数</returns>
	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		// Buffered bytes are never mixed with inner data in one call: with 3 buffered and count 10
		// it returns 3, and the next call reads the inner stream.
		if (hasBuffered())
		{ // READ FROM CACHE
			int copyLength = MathUtil.min(
				count, bufferLength - bufferPos);
			ArrayUtil.copy(
				Array.boxing(this.buffer), bufferPos,
				Array.boxing(buffer), offset,
				copyLength);

			bufferPos += copyLength;
			return copyLength;
		}
		int result = innerStream.read(buffer, offset, count);
		// Bytes served from the buffer and results of 0 or less are not reported.
		if (result > 0) Metered.reportBytesUsed(result);
		return result;
	}

	/// <summary>
	/// 写入指定字节数组中的offset位置到count长度的字节到内部流。
	/// </summary>
	/// <param name="buffer">字节数组。</param>
	/// <param name="offset">在字节的偏移量。</param>
	/// <param name="count">要写入的字节数。</param>
	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		innerStream.write(buffer, offset, count);
		// Reported only after the inner write returns normally.
		if (count > 0) Metered.reportBytesUsed(count);
	}

	/// <summary>
	/// 释放非托管资源，同时还可释放完全托管资源。
	/// </summary>
	/// <param name="disposing">是否释放完全托管资源。</param>
	@Override
	protected void dispose(boolean disposing)
	{
		try
		{
			if (disposing)
			{
				releaseResources();
			}
		}
		finally
		{
			super.dispose(disposing);
		}
	}

	/// <summary>
	/// 释放资源，包括：内部流，读任务对象和写任务对象。
	/// </summary>
	final void releaseResources()
	{
		// All failures are swallowed, and the inner close has its own catch so the tasks are still
		// closed; the fields keep their references afterwards.
		try
		{
			// COPY REFERENCES
			Socket lastReadTask = readTask;
			Socket lastWriteTask = writeTask;
			// CLOSE THE STREAM
			try
			{
				if (innerStream != null)
				{
					innerStream.close();
				}
			}
			catch (Throwable exc)
			{
				/* IGNORE */
			}

			// DISPOSE THE READ TASK
			if (lastReadTask != null)
			{
				lastReadTask.close();
			}

			// DISPOSE THE WRITE TASK
			if (lastWriteTask != null)
			{
				lastWriteTask.close();
			}
		}
		catch (Throwable exc)
		{
			/* IGNORE */
		}

	}

	/// <summary>
	/// 开始异步读操作。
	/// </summary>
	/// <param name="buffer">缓存字节数组。</param>
	/// <param name="offset">在缓存数组的偏移字节数。</param>
	/// <param name="count">要读取的字节数。</param>
	/// <param name="callback">回调函数。</param>
	/// <param name="state">共享状态。</param>
	/// <returns>异步操作状态。</returns>
	@Override
	public IAsyncResult beginRead(
		byte[] buffer,
		int offset,
		int count,
		AsyncCallback callback,
		Object state)
	{
		// Asynchronous reads go straight to the inner stream, skipping buffered bytes and the
		// Metered report.
		return innerStream.beginRead(
			buffer,
			offset,
			count,
			callback,
			state);
	}

	/// <summary>
	/// 结束异步读操作。
	/// </summary>
	/// <param name="result">异步读操作状态。</param>
	/// <returns>读取的字节数。</returns>
	@Override
	public int endRead(IAsyncResult result)
	{
		return innerStream.endRead(result);
	}

	/// <summary>
	/// 开始异步写操作。
	/// </summary>
	/// <param name="buffer">缓存字节数组。</param>
	/// <param name="offset">在缓存数组的偏移字节数。</param>
	/// <param name="count">要写的字节数。</param>
	/// <param name="callback">回调函数。</param>
	/// <param name="state">共享状态。</param>
	/// <returns>异步操作状态。</returns>
	@Override
	public IAsyncResult beginWrite(
		byte[] buffer,
		int offset,
		int count,
		AsyncCallback callback,
		Object state)
	{
		return innerStream.beginWrite(
			buffer,
			offset,
			count,
			callback,
			state);
	}

	/// <summary>
	/// 结束异步写操作。
	/// </summary>
	/// <param name="result">异步写操作状态。</param>
	@Override
	public void endWrite(IAsyncResult result)
	{
		innerStream.endWrite(result);
	}

	@Override
	public void flush()
	{
		innerStream.flush();
	}

	@Override
	public void setLength(long value)
	{
		innerStream.setLength(value);
	}

	/// <summary>
	/// 缓存数据
	/// </summary>
	/// <param name="buffer">字节数组。</param>
	/// <param name="offset">在字节数组的偏移量。</param>
	/// <param name="count">要缓存的字节数。</param>
	final void bufferData(byte[] buffer, int offset, int count)
	{
		// Pushes bytes back so they are read before any already buffered; a count of 0 changes
		// nothing.
		if (count == 0)
			return;

		// Empty buffer: the array is reused if long enough, otherwise replaced by one of exactly
		// count bytes.
		if (bufferPos == bufferLength)
		{ // BUFFERPOS IS AT END, RESET TO START
			if (this.buffer == null
				|| this.buffer.length < count)
			{
				this.buffer = new byte[count];
			}
			bufferPos = 0;
			bufferLength = count;
		}
		else if (count <= bufferPos)
		{ // SPACE AVAILABLE BEFORE BUFFERPOS
			// Room before the unread data: with bufferPos 5, bufferLength 10 and count 3,
			// bufferPos becomes 2 and the new bytes go to positions 2 to 4.
			bufferPos -= count;
		}
		else if (count <= this.buffer.length - bufferLength + bufferPos)
		{ // SHIFT BUFFERED DATA TO MAKE ROOM AT START
			// Length 16, bufferPos 6, bufferLength 10, count 8: 8 <= 16-10+6 = 12, so the 4 unread
			// bytes move to 8..11, bufferLength becomes 12 and bufferPos 0.
			ArrayUtil.copy(
				Array.boxing(this.buffer), bufferPos,
				Array.boxing(this.buffer), count,
				bufferLength - bufferPos);
			bufferLength += count - bufferPos;
			bufferPos = 0;
		}
		else
		{ // REQUIRE A BUFFER EXTENSION
			// Length 16, bufferPos 2, bufferLength 16, count 5: neither test passes, so a 19-byte
			// array takes the 14 unread bytes at 5..18.
			byte[] newBuffer = new byte[count + bufferLength - bufferPos];
			ArrayUtil.copy(
				Array.boxing(this.buffer), bufferPos,
				Array.boxing(newBuffer), count,
				bufferLength - bufferPos);
			bufferLength += count - bufferPos;
			bufferPos = 0;
			this.buffer = newBuffer;
		}

		// In every branch bufferPos now marks the gap, so the new bytes sit just ahead of the
		// older unread ones.
		ArrayUtil.copy(Array.boxing(buffer), offset, Array.boxing(this.buffer), bufferPos, count);
	}
}
