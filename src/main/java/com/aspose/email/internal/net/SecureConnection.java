package com.aspose.email.internal.net;

/**
 * A connection that is secured with TLS: the address it goes to, and its connection point.
 */
public interface SecureConnection
{
	java.net.URI getEndpoint();

	ConnectionInfo getConnectionInfo();
}
