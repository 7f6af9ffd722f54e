/*
 * Sends a SOCKS5 CONNECT request for the given host and port, then parses the proxy's reply. The
 * address type comes from parsing host: an IPv4 literal gives 1, an IPv6 literal gives 4, and
 * anything else is sent as a domain name with type 3. The reply is read in two steps through
 * readFully, sized by its own address type. From the reply, the handler stores the reply code,
 * bound host and bound port; getReplyCode exposes the code, and it is -1 until a reply is parsed.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.net.IPAddress;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Internal class to handle SOCKS connection
/// </summary>
class SocksConnectHandler extends ObservableCommand {
    private final SocksProxy proxy;
    private byte replyCode = -1;
    private final Stream stream;
    private int port;
    private String host;
    private int boundPort;
    private String boundHost;

    /// <summary>
    /// Constructor
    /// </summary>
    /// <param name="proxy">SOCKS proxy</param>
    /// <param name="stream">stream to transfer SOCKS stages</param>
    /// <param name="port">remote port</param>
    /// <param name="host">remote address</param>
    public SocksConnectHandler(SocksProxy proxy, Stream stream, int port, String host) {
        this.proxy = proxy;
        this.stream = stream;
        this.port = port;
        this.host = host;
    }

    /// <summary>
    /// Return reply code from remote side, if negative - function not performed.
    /// </summary>
    public final byte getReplyCode() {
        return replyCode;
    }

    /// <summary>
    /// Start SOCKS request
    /// </summary>
    @Override
    protected void executeCore() {
        ArrayList bytesRequest = new ArrayList();
        bytesRequest.addItem(Operators.box((byte) 5));
        bytesRequest.addItem(Operators.box((byte) 1));
        bytesRequest.addItem(Operators.box((byte) 0));

        // Type 3 (domain name) is the default. It changes only when host parses as an address of
        // family 2 (IPv4) or 23 (IPv6); any other parsed family still sends host as a name.
        int addrType = 3;
        IPAddress[] ipaddresses = new IPAddress[1];

        if (IPAddress.tryParse(host, ipaddresses)) {
            IPAddress ipaddr = ipaddresses[0];
            switch (ipaddr.getAddressFamily()) {
                case 2:
                    addrType = 1;
                    break;
                case 23:
                    addrType = 4;
                    break;
            }
        }

        bytesRequest.addItem(Operators.box((byte) addrType));

        switch (addrType) {
            case 3:
                // A null host is sent as a zero-length name. For example, "mail.example.com"
                // becomes 03 10 followed by its 16 ASCII bytes. The length is cast to a byte, so
                // it only fits names up to 255 bytes.
                String hostName = host != null ? host : StringExtensions.EMPTY;
                byte[] domain = CodePage.getAscii().getBytes(hostName);

                bytesRequest.addItem(Operators.box((byte) domain.length));
                bytesRequest.addRange(Array.boxing(domain));
                break;
            case 1:
            case 4:
                // IP address types send the raw address bytes with no length prefix: 4 bytes for
                // IPv4 and 16 for IPv6.
                byte[] ipBytes = ipaddresses[0].getAddressBytes();
                bytesRequest.addRange(Array.boxing(ipBytes));
                break;
        }

        // The converter's two bytes are written in reverse order. For port 1080 (0x0438) with the
        // low byte first, that yields 04 38 on the wire, high byte first.
        byte[] portBytes = BitConverter.getBytesUInt16(port);
        //recommended endianness of socks
        bytesRequest.addItem(Operators.box(portBytes[1]));
        bytesRequest.addItem(Operators.box(portBytes[0]));

        byte[] bytesToWrite = Operators.cast(bytesRequest.toArray(Operators.typeOf(byte.class)), byte[].class);
        stream.write(bytesToWrite, 0, bytesToWrite.length);

        byte[] bytesReaded = new byte[1024];
        //length varies: the address type and the first address byte give the rest
        int readedLen = readFully(stream, bytesReaded, 0, 5);
        // The first 5 bytes are VER, REP, RSV, ATYP and the first address byte; the second read
        // fetches the rest. The remaining count is 4+1 for IPv4 (10 bytes in total) and 16+1 for
        // IPv6 (22 in total). For a domain, the first address byte is the name length, so the
        // count is length+2, covering the rest of the name and the 2-byte port. A 9-byte name
        // gives 11 more bytes, 16 in total.
        readedLen += readFully(stream, bytesReaded, 5, (bytesReaded[3] == 1 ? 4 : bytesReaded[3] == 4 ? 16 : (bytesReaded[4] & 255) + 1) + 1);

        int parseIndex = 0;
        // "+ +1" is simply +1. The reply code sits at index 1 and the address type at index 3; the
        // address starts at index 4.
        replyCode = bytesReaded[parseIndex + +1];
        addrType = bytesReaded[parseIndex + +3];
        parseIndex += 4;
        switch (addrType) {
            case 3:
                int addrLength = bytesReaded[parseIndex++] & 255;
                // Clamps the name length to the bytes actually read, so getString cannot run past
                // the received data.
                if (addrLength > (readedLen - parseIndex)) {
                    addrLength = readedLen - parseIndex;
                }

                boundHost = CodePage.getAscii().getString(bytesReaded, parseIndex, addrLength);
                break;
            case 1:
                byte[] ipv4 = new byte[4];
                Array.copy(Array.boxing(bytesReaded), parseIndex, Array.boxing(ipv4), 0, ipv4.length);
                boundHost = new IPAddress(ipv4).toString();
                break;
            case 4:
                byte[] ipv6 = new byte[16];
                Array.copy(Array.boxing(bytesReaded), parseIndex, Array.boxing(ipv6), 0, ipv6.length);
                boundHost = new IPAddress(ipv6).toString();
                break;
        }

        //recommended endianness of socks
        boundPort = BitConverter.toUInt16(new byte[]{bytesReaded[parseIndex + 1], bytesReaded[parseIndex]}, 0);
    }

    /**
     * Loops until exactly count bytes have been placed in buffer starting at offset, because a
     * single read may return fewer. A read that returns 0 or less is treated as the proxy closing
     * the connection and throws. The method returns count, and a count of 0 reads nothing.
     */
    static int readFully(Stream stream, byte[] buffer, int offset, int count) {
        for (int read = 0; read < count; ) {
            int n = stream.read(buffer, offset + read, count - read);
            if (n <= 0) {
                throw new AsposeException("The proxy closed the connection.");
            }
            read += n;
        }
        return count;
    }
}
