package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.io.Stream;

/**
* 
 <p>Represents the Socks proxy.</p>

*/
public class SocksProxy extends Proxy
{
	/**
	* 
	 <p>Proxy version.</p>

	*/
	private byte version;
	/**
	* 
	 <p>Supported authentication methods.</p>

	*/
	private byte supportedAuthenticationMethods = SocksAuthenticationMethods.NoAuthentication;

	/**
	* 
	 <p>Initializes a new instance of the {@link SocksProxy} class.</p>

	 
	 @param address 
	 @param port 
	*/
	public SocksProxy(String address, int port)
	{
		this(address, port, (String) null, (String) null, SocksAuthenticationMethods.NoAuthentication, SocksVersion.SocksV4);
	}
	/**
	* 
	 <p>Initializes a new instance of the {@link SocksProxy} class.</p>

	 
	 @param address 
	 @param port 
	 @param version 
	*/
	public SocksProxy(String address, int port, byte version)
	{
		this(address, port, (String) null, (String) null, SocksAuthenticationMethods.NoAuthentication, version);
	}
	/**
	* 
	 <p>Initializes a new instance of the {@link SocksProxy} class.</p>

	 
	 @param address 
	 @param port 
	 @param userID 
	*/
	public SocksProxy(String address, int port, String userID)
	{
		this(address, port, userID, (String) null, SocksAuthenticationMethods.NoAuthentication, SocksVersion.SocksV4);
	}
	/**
	* 
	 <p>Initializes a new instance of the {@link SocksProxy} class.</p>

	 
	 @param address 
	 @param port 
	 @param username 
	 @param password 
	*/
	public SocksProxy(String address, int port, String username, String password)
	{
		this(address, port, username, password, (byte)(SocksAuthenticationMethods.PlainText | SocksAuthenticationMethods.NoAuthentication),
				SocksVersion.SocksV5);
	}
	private SocksProxy(String address, int port, String username, String password, byte supportedAuthenticationMethods, byte version)
	{
		super(address, port, username, password);
		setSupportedAuthenticationMethods(supportedAuthenticationMethods);
		setVersion(version);
	}
	/**
	* 
	 <p>Gets proxy version.</p>

	*/
	public final byte getVersion()
	{
		return version;
	}
	/**
	* 
	 <p>Sets proxy version.</p>

	*/
	public final void setVersion(byte value)
	{
		version = value;
	}
	/**
	* 
	 <p>Gets supported authentication methods.</p>

	*/
	public final byte getSupportedAuthenticationMethods()
	{
		return supportedAuthenticationMethods;
	}
	/**
	* 
	 <p>Sets supported authentication methods.</p>

	*/
	public final void setSupportedAuthenticationMethods(byte value)
	{
		supportedAuthenticationMethods = value;
		// plain-text authentication switches the proxy to SOCKS 5
		if ((value & SocksAuthenticationMethods.PlainText) == SocksAuthenticationMethods.PlainText)
		{
			version = SocksVersion.SocksV5;
		}
	}
	/**
	* 
	 <p>Set up connection over the proxy server.</p>

	 
	 @param sock TCP connection
	 @param host Host
	 @param port Port
	*/
	@Override
	public void setUpStream(Stream sock, String host, int port)
	{
		ArgumentChecks.checkNotNull(sock, ResourceStringDecoder.decode(new byte[]{}));
		switch (getVersion())
		{
			case SocksVersion.SocksV4:
				connectSocks4(sock, host, port);
				break;
			case SocksVersion.SocksV5:
				connectSocks5(sock, host, port);
				break;
		}
	}
	private void connectSocks4(Stream sock, String host, int port)
	{
		Socks4Connector connector = new Socks4Connector(this, sock, port & 0xffff, host);
		connector.execute();
		if (connector.getReplyCode() != 90)
		{
			throw new AsposeException(StringHelper.format("Connect request failed. Response status: {0}({1})",
					new Object[]{EnumExtensions.toString(Socks4ReplyCode.class, connector.getReplyCode()), Integer.valueOf(connector.getReplyCode() & 0xff)}));
		}
	}
	private void connectSocks5(Stream sock, String host, int port)
	{
		SocksAuthNegotiator au = new SocksAuthNegotiator(this, sock);
		au.execute();

		switch (au.getSelectedMethod())
		{
			case 0:
				break;
			case 2:
				SocksUserPassAuth upa = new SocksUserPassAuth(this, sock);
				upa.execute();
				if (!upa.isAuthenticated())
				{
					throw new AsposeException("Authentication failed.");
				}
				break;
			default:
				throw new AsposeException("Authentication is not supported");
		}
		SocksConnectHandler connectHandler = new SocksConnectHandler(this, sock, port & 0xffff, host);
		connectHandler.execute();
		if (connectHandler.getReplyCode() != 0)
		{
			throw new AsposeException(StringHelper.format("Connect request failed. Response status: {0}({1})",
					new Object[]{EnumExtensions.toString(SocksStatus.class, connectHandler.getReplyCode()), Integer.valueOf(connectHandler.getReplyCode() & 0xff)}));
		}
	}
}
