/*
 * Tests for mail transport over loopback sockets and in-memory streams: SMTP with explicit TLS
 * when STARTTLS is not offered, SOCKS proxy handshakes, asynchronous connect, flushing a reading
 * stream adapter, cloning a log entry, a POP3 reply cut short, and disposal of a second
 * connection. Each fake server accepts one client on a port the system picks and runs on a daemon
 * thread, so a server left blocked does not keep the JVM alive. Tests that talk to a server close
 * their listening socket through try-with-resources.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class TransportTest
{
	/** A server that greets and answers every line with 250, advertising no STARTTLS. */
	private static ServerSocket plainSmtpServer() throws Exception
	{
		// Port 0 lets the system pick a free port; a backlog of 1 is enough for the one client.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			try (Socket socket = server.accept())
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
				Writer writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.US_ASCII);
				writer.write("220 ready\r\n");
				writer.flush();
				// Every line, EHLO included, gets a bare 250 with no extension lines, so STARTTLS
				// is never advertised.
				while (reader.readLine() != null)
				{
					writer.write("250 ok\r\n");
					writer.flush();
				}
			}
			catch (Exception e)
			{
				// the client hung up
			}
		});
		thread.setDaemon(true);
		thread.start();
		// The caller reads the port from the returned socket and closes it.
		return server;
	}

	@Test
	void explicitTlsFailsWhenTheServerOffersNoStartTls() throws Exception
	{
		try (ServerSocket server = plainSmtpServer())
		{
			SmtpClient client = new SmtpClient("127.0.0.1", server.getLocalPort(), "user", "secret", SecurityOptions.SSLExplicit);
			// noop makes the client connect; since explicit TLS cannot start, the call must throw
			// AsposeException.
			assertThrows(AsposeException.class, client::noop);
		}
	}

	@Test
	void socks5ProxyGetsALiteralIPv4HostAsAnIPv4Address() throws Exception
	{
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			Thread thread = new Thread(() -> {
				try (Socket socket = server.accept())
				{
					DataInputStream in = new DataInputStream(socket.getInputStream());
					OutputStream out = socket.getOutputStream();
					// The SOCKS5 greeting is three bytes: version, method count and one method;
					// the answer 5, 0 picks no authentication.
					in.readFully(new byte[3]);
					out.write(new byte[] { 5, 0 });
					byte[] request = new byte[10];
					// A connect request for an IPv4 address is exactly ten bytes: version,
					// command, reserved, address type, four address bytes and two port bytes.
					in.readFully(request);
					// Success (0) is sent only when the address type at index 3 is 1, an IPv4
					// address; any other type gets 8, a failure, so the client's noop fails.
					out.write(new byte[] { 5, (byte) (request[3] == 1 ? 0 : 8), 0, 1, 0, 0, 0, 0, 0, 0 });
					// After the proxy reply the same socket carries SMTP, starting with its
					// greeting.
					out.write("220 ready\r\n".getBytes(StandardCharsets.US_ASCII));
					BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII));
					while (reader.readLine() != null)
						out.write("250 ok\r\n".getBytes(StandardCharsets.US_ASCII));
				}
				catch (Exception e)
				{
					// the client hung up
				}
			});
			thread.setDaemon(true);
			thread.start();
			SmtpClient client = new SmtpClient("127.0.0.1", 25);
			client.setSocksProxy(new SocksProxy("127.0.0.1", server.getLocalPort(), SocksVersion.SocksV5));
			// The timeout turns a stalled handshake into a failed test instead of a hang.
			assertTimeoutPreemptively(Duration.ofSeconds(10), () -> client.noop());
		}
	}

	@Test
	void socks4ReplyLeavesTheServersFirstBytesUnread()
	{
		MemoryStream proxy = new MemoryStream(new byte[] { 0, 90, 0, 25, 127, 0, 0, 1, '2', '2', '0' })
		{
			@Override
			public void write(byte[] buffer, int offset, int count)
			{
				// the request goes to the proxy
			}
		};
		new Socks5Connector(new SocksProxy("127.0.0.1", 1080), proxy, 25, "127.0.0.1").execute();
		// The connector must have consumed exactly the eight reply bytes, leaving '2' as the next
		// byte.
		assertEquals('2', proxy.readByte());
	}

	@Test
	void asynchronousConnectHandsOverAnOpenSocket() throws Exception
	{
		try (ServerSocket server = plainSmtpServer())
		{
			BufferedReadStream stream = new BufferedReadStream(new StreamOwner("127.0.0.1", server.getLocalPort()), TimeSpan.MaxValue.Clone(), false);
			CompletableFuture<Object> result = new CompletableFuture<>();
			stream.beginAsync(null, new AsyncHandler()
			{
				@Override
				public void call(Object state, Object info)
				{
					// Completing the future hands the callback's info to the test thread.
					result.complete(info);
				}
			});
			// The callback must receive the stream itself, and the greeting's first byte must then
			// be readable, showing the socket is open.
			assertSame(stream, result.get(10, TimeUnit.SECONDS));
			assertEquals('2', stream.readByte());
		}
	}

	@Test
	void flushOfAReadingAdapterKeepsItsDataReadable()
	{
		StreamFilterBase copyFilter = new StreamFilterBase()
		{
			@Override
			StreamEngine createTransform(Stream input, BufferedStreamAdapter adapter)
			{
				return new StreamEngine()
				{
					@Override
					void step()
					{
						// One-element arrays serve as out parameters that setReadBuffer fills with
						// the buffer, offset and length to read into.
						byte[][] buffer = new byte[1][];
						int[] offset = new int[1];
						int[] length = new int[1];
						adapter.setReadBuffer(buffer, offset, length);
						int read = input.read(buffer[0], offset[0], length[0]);
						// A positive count is handed to the adapter; zero or -1 means the input is
						// exhausted, so the transform is marked finished.
						if (read > 0)
							adapter.consumeRead(read);
						else
							adapter.markFinished();
					}

					@Override
					boolean tryFlush()
					{
						// Reporting success at once gives flush nothing to wait for.
						return true;
					}
				};
			}
		};
		BufferedStreamAdapter adapter = new BufferedStreamAdapter(new MemoryStream(new byte[] { 1, 2, 3 }), copyFilter);
		adapter.flush();
		// After the flush all three source bytes must still come back from read.
		assertEquals(3, adapter.read(new byte[8], 0, 8));
	}

	@Test
	void deepCloneOfABinaryEntryKeepsItsMessage()
	{
		LogEntry entry = new LogEntry("220 ready".getBytes(StandardCharsets.US_ASCII), StandardCharsets.US_ASCII);
		// The entry is built from bytes and a charset; the clone must decode to the same text.
		assertEquals("220 ready", entry.deepClone().getMessage());
	}

	@Test
	void pop3ServerThatClosesInsideAReplyFailsTheCommand() throws Exception
	{
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			Thread thread = new Thread(() -> {
				try (Socket socket = server.accept())
				{
					// The partial reply has no CRLF, and leaving the try block closes the socket,
					// so the client hits end of stream mid-line.
					socket.getOutputStream().write("+OK rea".getBytes(StandardCharsets.US_ASCII));
				}
				catch (Exception e)
				{
					// the client hung up
				}
			});
			thread.setDaemon(true);
			thread.start();
			Pop3Client client = new Pop3Client("127.0.0.1", server.getLocalPort(), "user", "secret", SecurityOptions.None);
			// The client must fail the command with AsposeException rather than wait for the rest
			// of the line.
			assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertThrows(AsposeException.class, client::getMessageCount));
		}
	}

	@Test
	void disposeOfASecondConnectionReleasesIt()
	{
		Pop3Client client = new Pop3Client("127.0.0.1", 110, "user", "secret", SecurityOptions.None);
		// The test passes if dispose finishes without throwing.
		new SubConnection(client.getConnectionManager(), 2, -1).dispose();
	}
}
