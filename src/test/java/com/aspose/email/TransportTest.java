package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class TransportTest
{
	/** A server that greets and answers every line with 250, advertising no STARTTLS. */
	private static ServerSocket plainSmtpServer() throws Exception
	{
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			try (Socket socket = server.accept())
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
				Writer writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.US_ASCII);
				writer.write("220 ready\r\n");
				writer.flush();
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
		return server;
	}

	@Test
	void explicitTlsFailsWhenTheServerOffersNoStartTls() throws Exception
	{
		try (ServerSocket server = plainSmtpServer())
		{
			SmtpClient client = new SmtpClient("127.0.0.1", server.getLocalPort(), "user", "secret", SecurityOptions.SSLExplicit);
			assertThrows(AsposeException.class, client::noop);
		}
	}
}
