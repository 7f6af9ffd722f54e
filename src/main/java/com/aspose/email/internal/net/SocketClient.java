package com.aspose.email.internal.net;

import com.aspose.email.internal.sockets.Socket;

/**
 * A datagram (UDP) client.
 */
public class SocketClient
{
	/**
	 * Made once with the client and closed by dispose; every send and receive uses this socket.
	 */
	private final Socket socket = new Socket(2, 2, 17);

	public final Socket getSocket()
	{
		return socket;
	}

	public final int send(byte[] datagram, int bytes, IPEndPoint endPoint)
	{
		return socket.sendTo(datagram, bytes, endPoint);
	}

	/** Waits for one datagram; remoteEP[0] gets its sender. */
	public final byte[] receive(IPEndPoint[] remoteEP)
	{
		return socket.receiveFrom(remoteEP);
	}

	public final void dispose()
	{
		socket.close();
	}
}
