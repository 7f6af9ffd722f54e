package com.aspose.email;

import com.aspose.email.system.io.Stream;

/**
 * <p>Represents a proxy that the email client (Pop3/IMAP/Smtp) connects through.</p>
 */
public abstract class Proxy
{
	/**
	 * Set only in the constructor; a Proxy never changes after construction.
	 */
	private final String address;
	private final int port;
	private final String username;
	private final String password;

	/**
	 * <p>Initializes a new instance of the {@link Proxy} class.</p>
	 * @param address Address of the proxy server.
	 * @param port Port of the proxy server.
	 * @param username The user name, or null.
	 * @param password The password, or null.
	 */
	protected Proxy(String address, int port, String username, String password)
	{
		// Stored as given without checks; username and password may be null. Subclasses get the
		// destination host and port only in setUpStream, not here.
		this.address = address;
		this.port = port;
		this.username = username;
		this.password = password;
	}

	/**
	 * <p>Gets the address of the proxy server.</p>
	 */
	public final String getAddress()
	{
		return address;
	}

	/**
	 * <p>Gets the port of the proxy server.</p>
	 */
	public final int getPort()
	{
		return port;
	}

	/**
	 * <p>Gets the user name used to authenticate on the proxy server.</p>
	 */
	public final String getUsername()
	{
		return username;
	}

	/**
	 * <p>Gets the password used to authenticate on the proxy server.</p>
	 */
	public final String getPassword()
	{
		return password;
	}

	/**
	 * <p>Asks the proxy server, over a stream already connected to it, to open the connection to the given host.</p>
	 * @param sock Stream connected to the proxy server
	 * @param host Host
	 * @param port Port
	 */
	public abstract void setUpStream(Stream sock, String host, int port);
}
