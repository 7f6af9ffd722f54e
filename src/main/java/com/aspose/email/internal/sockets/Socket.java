/*
 * Gives one object over either a JDK stream socket or a lazily created DatagramSocket, chosen by
 * the socket type. Timeout and proxy settings are kept in fields and applied when connect builds
 * the JDK socket, and setReceiveTimeout also updates sockets already open. The closed flag and the
 * stream field are shared with the worker thread of beginConnect, so connect and close both take
 * the object's lock around them. JDK failures surface as SocketException carrying a Windows error
 * code from toSocketException.
 */
package com.aspose.email.internal.sockets;

import com.aspose.email.internal.net.IPEndPoint;
import com.aspose.email.internal.net.ServicePointSettings;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.exceptions.SocketException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.util.Enumeration;

/**
 * A stream (TCP) or datagram (UDP) socket on the JDK's sockets.
 * Address family 2 = IPv4, 23 = IPv6; socket type 1 = stream, 2 = datagram.
 */
public class Socket
{
	private final int addressFamily;
	private final int socketType;
	private int sendTimeout;
	private int receiveTimeout;
	private IPEndPoint proxyEndPoint;
	private java.net.Socket stream;
	private DatagramSocket datagram;
	private boolean closed;

	public Socket(int addressFamily, int socketType, int protocolType)
	{
		this.addressFamily = addressFamily;
		this.socketType = socketType;
	}

	public static boolean osSupportsIPv4()
	{
		return hasLocalAddress(Inet4Address.class);
	}

	public static boolean osSupportsIPv6()
	{
		return hasLocalAddress(Inet6Address.class);
	}

	/**
	 * Returns true on the first address of the given class found on any interface; a null
	 * interface list, or a SocketException while listing, gives false.
	 */
	private static boolean hasLocalAddress(Class<? extends InetAddress> kind)
	{
		try
		{
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements())
			{
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements())
				{
					if (kind.isInstance(addresses.nextElement()))
						return true;
				}
			}
		}
		catch (java.net.SocketException e)
		{
			return false;
		}
		return false;
	}

	public final int getAddressFamily()
	{
		return addressFamily;
	}

	/** Kept for the callers: a JDK socket cannot time out a blocking write. */
	public final void setSendTimeout(int value)
	{
		sendTimeout = value;
	}

	public final int getReceiveTimeout()
	{
		return receiveTimeout;
	}

	public final void setReceiveTimeout(int value)
	{
		receiveTimeout = value;
		try
		{
			// Sockets already open get the value at once; negatives are clamped to 0, which the
			// JDK reads as no timeout.
			if (stream != null)
				stream.setSoTimeout(Math.max(value, 0));
			if (datagram != null)
				datagram.setSoTimeout(Math.max(value, 0));
		}
		catch (java.net.SocketException e)
		{
			throw toSocketException(e);
		}
	}

	/**
	 * Sets an option: level 65535 (socket) with 4101 = send timeout, 4102 = receive timeout.
	 */
	public final void setSocketOption(int level, int name, int value)
	{
		// Only level 65535 is accepted, and within it only names 4101 and 4102; anything else
		// throws with code 10042.
		if (level != 65535)
			throw new SocketException(10042, "Unsupported socket option level " + level);
		if (name == 4101)
			setSendTimeout(value);
		else if (name == 4102)
			setReceiveTimeout(value);
		else
			throw new SocketException(10042, "Unsupported socket option " + name);
	}

	/** Connects through a SOCKS proxy at this end point. */
	public final void setProxyEndPoint(IPEndPoint value)
	{
		proxyEndPoint = value;
	}

	public final boolean isConnected()
	{
		return stream != null && stream.isConnected() && !stream.isClosed();
	}

	public final void connect(IPEndPoint remoteEP)
	{
		checkOpen();
		// The proxy end point is read only here, so it must be set before connect to take effect.
		java.net.Socket s = proxyEndPoint != null
				? new java.net.Socket(new Proxy(Proxy.Type.SOCKS, proxyEndPoint.toSocketAddress()))
				: new java.net.Socket();
		try
		{
			// Options go on before the JDK connect; the receive timeout bounds later reads, while
			// this connect call itself has no time limit.
			s.setSoTimeout(Math.max(receiveTimeout, 0));
			s.setTcpNoDelay(!ServicePointSettings.getUseNagleAlgorithm());
			if (ServicePointSettings.getTcpKeepAlive())
			{
				s.setKeepAlive(true);
				try
				{
					// The settings are in milliseconds and the JDK options in seconds: 45000
					// becomes 45, and anything below 1000 is raised to 1.
					s.setOption(jdk.net.ExtendedSocketOptions.TCP_KEEPIDLE, Math.max(1, ServicePointSettings.getTcpKeepAliveTime() / 1000));
					s.setOption(jdk.net.ExtendedSocketOptions.TCP_KEEPINTERVAL, Math.max(1, ServicePointSettings.getTcpKeepAliveInterval() / 1000));
				}
				catch (UnsupportedOperationException e)
				{
					// the platform keeps its own keep-alive timing
				}
			}
			s.connect(remoteEP.toSocketAddress());
		}
		catch (IOException e)
		{
			// The unconnected JDK socket is closed before the failure is converted, so it is not
			// left open.
			try
			{
				s.close();
			}
			catch (IOException ignored)
			{
			}
			throw toSocketException(e);
		}
		// close takes the same lock, so if it ran while connect was blocking, the fresh socket is
		// closed here and ObjectDisposedException is thrown instead of storing it.
		synchronized (this)
		{
			if (closed)
			{
				try
				{
					s.close();
				}
				catch (IOException ignored)
				{
				}
				throw new ObjectDisposedException("Socket");
			}
			stream = s;
		}
	}

	/** Connects on a worker thread; the callback gets the result, which endConnect takes. */
	public final IAsyncResult beginConnect(final IPEndPoint remoteEP, AsyncCallback callback, Object state)
	{
		checkOpen();
		// The result is returned at once; the worker later records a null result or the runtime
		// failure from connect, which endConnect rethrows after waiting.
		final SocketAsyncResult result = new SocketAsyncResult(callback, state);
		Thread worker = new Thread(new Runnable()
		{
			public void run()
			{
				RuntimeException error = null;
				try
				{
					connect(remoteEP);
				}
				catch (RuntimeException e)
				{
					error = e;
				}
				result.complete(null, error);
			}
		}, "connect " + remoteEP);
		worker.setDaemon(true);
		worker.start();
		return result;
	}

	public final void endConnect(IAsyncResult asyncResult)
	{
		((SocketAsyncResult) asyncResult).end();
	}

	public final int send(byte[] buffer)
	{
		return send(buffer, 0, buffer.length);
	}

	public final int send(byte[] buffer, int offset, int size)
	{
		try
		{
			getOutputStream().write(buffer, offset, size);
			return size;
		}
		catch (IOException e)
		{
			throw toSocketException(e);
		}
	}

	public final int receive(byte[] buffer)
	{
		return receive(buffer, 0, buffer.length);
	}

	/** Reads what has arrived (at least one byte); 0 when the peer closed the connection. */
	public final int receive(byte[] buffer, int offset, int size)
	{
		try
		{
			int n = getInputStream().read(buffer, offset, size);
			// End of stream, -1 from the JDK, comes back as 0, so 0 means the peer closed.
			return n < 0 ? 0 : n;
		}
		catch (IOException e)
		{
			throw toSocketException(e);
		}
	}

	/** Sends a datagram to the end point. */
	public final int sendTo(byte[] buffer, int size, IPEndPoint remoteEP)
	{
		try
		{
			getDatagram().send(new DatagramPacket(buffer, 0, size, remoteEP.toSocketAddress()));
			return size;
		}
		catch (IOException e)
		{
			throw toSocketException(e);
		}
	}

	/** Receives one datagram; remoteEP[0] gets its sender. */
	public final byte[] receiveFrom(IPEndPoint[] remoteEP)
	{
		// A 65536-byte buffer holds any UDP payload; the data are then copied out at the
		// datagram's real length.
		byte[] buffer = new byte[65536];
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		try
		{
			getDatagram().receive(packet);
		}
		catch (IOException e)
		{
			throw toSocketException(e);
		}
		remoteEP[0] = new IPEndPoint(new com.aspose.email.internal.net.IPAddress(packet.getAddress().getAddress()), packet.getPort());
		byte[] data = new byte[packet.getLength()];
		System.arraycopy(buffer, packet.getOffset(), data, 0, data.length);
		return data;
	}

	/**
	 * Synchronized so concurrent callers share one DatagramSocket, created on first use on a
	 * JDK-chosen local port with the current receive timeout; socket types other than 2 are
	 * refused.
	 */
	private synchronized DatagramSocket getDatagram() throws java.net.SocketException
	{
		checkOpen();
		if (socketType != 2)
			throw new SocketException(10045, "Not a datagram socket.");
		if (datagram == null)
		{
			datagram = new DatagramSocket();
			datagram.setSoTimeout(Math.max(receiveTimeout, 0));
		}
		return datagram;
	}

	/** The input of the connected stream socket. */
	public final InputStream getInputStream() throws IOException
	{
		checkConnected();
		return stream.getInputStream();
	}

	/** The output of the connected stream socket. */
	public final OutputStream getOutputStream() throws IOException
	{
		checkConnected();
		return stream.getOutputStream();
	}

	/**
	 * The flag is set and both sockets taken under the lock, then closed outside it; a connect
	 * still in progress sees the flag and closes its own socket.
	 */
	public final void close()
	{
		java.net.Socket s;
		DatagramSocket d;
		synchronized (this)
		{
			closed = true;
			s = stream;
			d = datagram;
		}
		try
		{
			if (s != null)
				s.close();
		}
		catch (IOException ignored)
		{
		}
		if (d != null)
			d.close();
	}

	public final void dispose()
	{
		close();
	}

	private void checkOpen()
	{
		if (closed)
			throw new ObjectDisposedException("Socket");
	}

	private void checkConnected()
	{
		checkOpen();
		if (stream == null)
			throw new SocketException(10057, "The socket is not connected.");
	}

	/** The Windows socket error of a JDK socket failure (10060 time-out, 10061 refused, 10065 no route, 10053 other). */
	static SocketException toSocketException(IOException e)
	{
		// A read past the receive timeout raises SocketTimeoutException and maps to 10060; a JDK
		// exception of any other type, such as a reset connection, maps to 10053.
		int code = e instanceof java.net.SocketTimeoutException ? 10060
				: e instanceof java.net.ConnectException ? 10061
				: e instanceof java.net.NoRouteToHostException ? 10065
				: 10053;
		// The JDK message is kept, or the exception's own text when there is none, and the JDK
		// exception becomes the cause.
		SocketException result = new SocketException(code, e.getMessage() == null ? e.toString() : e.getMessage());
		result.initCause(e);
		return result;
	}
}
