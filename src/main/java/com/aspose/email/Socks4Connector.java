package com.aspose.email;

import com.aspose.email.system.io.Stream;
import java.nio.charset.StandardCharsets;

/**
 * Asks a SOCKS4 proxy to connect to a host (SOCKS4a when the host is a name, not an IPv4 address).
 */
class Socks4Connector extends ObservableCommand
{
    private final SocksProxy proxy;
    private final Stream stream;
    private final int port;
    private final String host;
    private byte replyCode;

    /**
     * @param proxy  The proxy.
     * @param stream The stream connected to the proxy.
     * @param port   The destination port.
     * @param host   The destination host name or IPv4 address.
     */
    public Socks4Connector(SocksProxy proxy, Stream stream, int port, String host)
    {
        this.proxy = proxy;
        this.stream = stream;
        this.port = port;
        this.host = host;
    }

    /**
     * Gets the reply code of the proxy (90: request granted).
     */
    public final byte getReplyCode()
    {
        return replyCode;
    }

    private static byte[] parseIPv4(String host)
    {
        String[] parts = host.split("\\.");
        if (parts.length != 4)
            return null;
        byte[] address = new byte[4];
        for (int i = 0; i < 4; i++)
        {
            // The digit check rejects signs such as "+1", which parseInt would accept. Allowing at
            // most three digits keeps the value small before the range check.
            if (parts[i].length() == 0 || parts[i].length() > 3)
                return null;
            for (char c : parts[i].toCharArray())
                if (c < '0' || c > '9')
                    return null;
            int value = Integer.parseInt(parts[i]);
            if (value > 255)
                return null;
            // Values 128 to 255 become negative bytes, but the bits sent are the same.
            address[i] = (byte) value;
        }
        return address;
    }

    @Override
    protected void executeCore()
    {
        byte[] address = parseIPv4(host);
        byte[] user = proxy.getUsername() == null ? new byte[0] : proxy.getUsername().getBytes(StandardCharsets.US_ASCII);
        byte[] name = address == null ? host.getBytes(StandardCharsets.US_ASCII) : new byte[0];
        // Layout: version, command, port (2 bytes), IPv4 address (4), user id, NUL, then for
        // SOCKS4a the host name and a NUL. For example, no user and host "example.org" (11 bytes)
        // gives 8 + 0 + 1 + 11 + 1 = 21 bytes.
        byte[] request = new byte[8 + user.length + 1 + (address == null ? name.length + 1 : 0)];
        request[0] = 4;
        request[1] = 1;
        // Port in network byte order: 8080 is sent as 0x1F, 0x90.
        request[2] = (byte) (port >> 8);
        request[3] = (byte) port;
        if (address == null)
        {
            // SOCKS4a: 0.0.0.1 asks the proxy to resolve the name sent after the user id
            request[7] = 1;
        }
        else
        {
            System.arraycopy(address, 0, request, 4, 4);
        }
        // The NUL after the user id, and the one after the name, are the array's zero defaults and
        // are never written.
        System.arraycopy(user, 0, request, 8, user.length);
        if (address == null)
        {
            System.arraycopy(name, 0, request, 8 + user.length + 1, name.length);
        }
        stream.write(request, 0, request.length);

        byte[] reply = new byte[8];
        int read = 0;
        // A single read may return fewer than the 8 reply bytes, so reading repeats until all have
        // arrived or the stream ends.
        while (read < reply.length)
        {
            int n = stream.read(reply, read, reply.length - read);
            if (n <= 0)
                throw new AsposeException("The proxy closed the connection.");
            read += n;
        }
        // Byte 1 of the reply is the status, and 90 means granted. The other bytes are read only
        // to drain the reply.
        replyCode = reply[1];
    }
}
