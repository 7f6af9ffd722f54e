/*
 * Adapts a connected Socket to the Stream API. Reads and writes go straight to the socket's
 * receive and send, and runtime failures come back as IOException. Seeking and length queries
 * always throw. The access bits set what canRead and canWrite report. The first dispose marks the
 * stream closed and, when ownsSocket is true, closes the socket; reads and writes after that throw
 * ObjectDisposedException.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.sockets.Socket;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.Stream;

/**
 * A stream over a connected socket. Access 1 = read, 2 = write, 3 = both.
 */
public class NetworkStream extends Stream
{
	private final Socket socket;
	private final boolean readable;
	private final boolean writable;
	private final boolean ownsSocket;
	/**
	 * Kept here because getWriteTimeout reports the value as it was set, -1 included, while the
	 * read timeout is asked of the socket.
	 */
	private int writeTimeout = -1;
	private boolean disposed;

	public NetworkStream(Socket socket, int access, boolean ownsSocket)
	{
		if (socket == null)
			throw new ArgumentNullException("socket");
		// Only a socket that is already connected is accepted.
		if (!socket.isConnected())
			throw new IOException("The operation is not allowed on non-connected sockets.");
		this.socket = socket;
		this.readable = (access & 1) != 0;
		this.writable = (access & 2) != 0;
		this.ownsSocket = ownsSocket;
	}

	@Override
	public boolean canRead()
	{
		return !disposed && readable;
	}

	@Override
	public boolean canSeek()
	{
		return false;
	}

	@Override
	public boolean canWrite()
	{
		return !disposed && writable;
	}

	@Override
	public boolean canTimeout()
	{
		return true;
	}

	@Override
	public int getReadTimeout()
	{
		int value = socket.getReceiveTimeout();
		// The socket uses 0 for no limit and the Stream convention is -1: setReadTimeout(-1)
		// stores 0, and this then reports -1 again.
		return value <= 0 ? -1 : value;
	}

	@Override
	public void setReadTimeout(int value)
	{
		socket.setReceiveTimeout(value == -1 ? 0 : value);
	}

	@Override
	public int getWriteTimeout()
	{
		return writeTimeout;
	}

	@Override
	public void setWriteTimeout(int value)
	{
		writeTimeout = value;
		socket.setSendTimeout(value == -1 ? 0 : value);
	}

	@Override
	public long getLength()
	{
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	public long getPosition()
	{
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	public void setPosition(long value)
	{
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	public long seek(long offset, int origin)
	{
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	public void setLength(long value)
	{
		throw new NotSupportedException("This stream does not support seek operations.");
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		if (disposed)
			throw new ObjectDisposedException(getClass().getName());
		// A zero count returns 0 without touching the socket.
		if (count == 0)
			return 0;
		try
		{
			return socket.receive(buffer, offset, count);
		}
		catch (RuntimeException e)
		{
			// The socket's error stays attached as the cause.
			throw new IOException("Unable to read data from the transport connection: " + e.getMessage(), e);
		}
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		if (disposed)
			throw new ObjectDisposedException(getClass().getName());
		try
		{
			socket.send(buffer, offset, count);
		}
		catch (RuntimeException e)
		{
			throw new IOException("Unable to write data to the transport connection: " + e.getMessage(), e);
		}
	}

	@Override
	public void flush()
	{
		// socket output is not buffered: every write has gone out already
	}

	@Override
	protected void dispose(boolean disposing)
	{
		if (!disposed)
		{
			// Set before closing so that a second dispose does nothing to the socket;
			// super.dispose still runs each time.
			disposed = true;
			if (ownsSocket)
				socket.close();
		}
		super.dispose(disposing);
	}
}
