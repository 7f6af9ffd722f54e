/*
 * Performs a SOCKS version 4 CONNECT handshake over an already open stream. executeCore builds the
 * request as a list of boxed bytes, writes it in one call, reads the fixed 8-byte reply, and
 * stores the status byte and, for host-name requests, the bound port and address. The
 * constructor's password argument doubles as the destination and is sent either as raw address
 * bytes or as a host name.
 */
package com.aspose.email;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.net.IPAddress;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

class Socks5Connector extends ObservableCommand {
    private final SocksProxy proxy;
    private final Stream stream;
    private final int destPort;
    private final String password;
    /**
     * Holds -1 until executeCore stores the reply's second byte here.
     */
    private byte authMethod = -1;
    private int boundPort;
    private String boundAddress;

    /**
     * Only stores its arguments, and nothing is sent until executeCore runs; from the proxy only
     * the user name is used.
     */
    public Socks5Connector(SocksProxy proxy, Stream stream, int destPort, String password) {
        this.proxy = proxy;
        this.stream = stream;
        this.destPort = destPort;
        this.password = password;
    }

    public final void setBoundPort(int value) {
        boundPort = value;
    }

    public final void setBoundAddress(String value) {
        boundAddress = value;
    }

    public final byte getAuthMethod() {
        return authMethod;
    }

    public final void setAuthMethod(byte value) {
        authMethod = value;
    }

    @Override
    protected void executeCore() {
        // Boxed bytes let the variable-length request be built in order before a single conversion
        // to byte[].
        ArrayList greeting = new ArrayList();
        greeting.addItem(IntegerFormatter.box((byte) 0x04)); // Socks version
        greeting.addItem(IntegerFormatter.box((byte) 0x01)); // Connect command
        // Index 1 is written before index 0, reversing the converter's order; from a little-endian
        // converter, port 8080 (0x1F90) goes out as 0x1F then 0x90.
        byte[] portBytes = BitConverter.getBytesUInt16(destPort);
        greeting.addItem(IntegerFormatter.box(portBytes[1])); // Port
        greeting.addItem(IntegerFormatter.box(portBytes[0]));
        IPAddress[] addressHolder = new IPAddress[]{null};
        // The password argument is tried as an IP address; on failure the holder's value is
        // dropped, so credentials stays null and the host-name branch runs.
        boolean parseFailed = !(IPAddress.tryParse(password, addressHolder));
        IPAddress credentials = addressHolder[0];
        if (parseFailed) {
            credentials = null;
        }

        // Only address family 2 is sent as raw address bytes; any other parsed family falls to the
        // host-name branch.
        if ((credentials != null) && (credentials.getAddressFamily() == 2)) {
            greeting.addRange(Array.boxing(credentials.getAddressBytes()));
            // User name
            String userName = proxy.getUsername();
            if (userName == null) {
                userName = StringHelper.EMPTY;
            }

            greeting.addRange(Array.boxing(Encoding.getAscii().getBytes(userName)));
            // Null terminator
            greeting.addItem(IntegerFormatter.box((byte) 0x00));
        } else {
            // Placeholder address; the host name follows the user name
            byte[] unresolvedAddress = new byte[]{0x00, 0x00, 0x00, 0x01};
            greeting.addRange(Array.boxing(unresolvedAddress));
            // User name
            String userName = proxy.getUsername();
            if (userName == null) {
                userName = StringHelper.EMPTY;
            }

            greeting.addRange(Array.boxing(Encoding.getAscii().getBytes(userName)));
            // Null terminator
            greeting.addItem(IntegerFormatter.box((byte) 0x00));
            // The destination text is sent after the user name and is zero-terminated like it.
            String password0 = password;
            if (password0 == null) {
                password0 = StringHelper.EMPTY;
            }

            greeting.addRange(Array.boxing(Encoding.getAscii().getBytes(password0)));
            // Null-terminated string
            greeting.addItem(IntegerFormatter.box((byte) 0x00));
        }

        // Send greeting to server.
        byte[] greetingBytes = IntegerFormatter.castTo(greeting.toArray(IntegerFormatter.typeOf(byte.class)), byte[].class);
        stream.write(greetingBytes, 0, greetingBytes.length);
        // Read server response
        byte[] response = new byte[8];
        // The reply is fixed at 8 bytes: version, status, a 2-byte port and a 4-byte address.
        SocksConnectHandler.readFully(stream, response, 0, response.length);
        // Byte 1, the reply status, is what getAuthMethod later returns.
        setAuthMethod(response[1]);
        if ((credentials != null) && (credentials.getAddressFamily() == 2)) {
            setBoundPort(0);
            setBoundAddress(null);
        } else {
            // Bytes 3 and 2 are swapped back, undoing the order used for the request, so reply
            // bytes 0x1F, 0x90 give 8080.
            setBoundPort(BitConverter.toUInt16(new byte[]
                            {
                                    response[3], response[2]
                            },
                    0));
            // Reply bytes 4 to 7 fill a decoded format pattern to build the bound address text.
            setBoundAddress(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.box((int) response[4]),
                        IntegerFormatter.box((int) response[5]),
                        IntegerFormatter.box((int) response[6]),
                        IntegerFormatter.box((int) response[7]),
                })
                    );
        }

    }
}
