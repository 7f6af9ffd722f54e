/*
 * Runs the SOCKS5 method-selection greeting. It writes version 5, a count, and the method codes
 * that the proxy's configured mask allows. It then reads the two-byte reply and keeps the server's
 * chosen method. executeCore performs the exchange and getSelectedMethod reports its result, which
 * is -1 until a reply byte has been stored.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Internal class to negotiate SOCKS authentication
/// </summary>
class SocksAuthNegotiator extends ObservableCommand {
    private final SocksProxy proxy;
    private final Stream stream;
    /**
     * Holds -1 until executeCore stores the reply's method byte. Each run resets it to -1 first.
     */
    private byte selectedMethod = -1;

    /// <summary>
    /// Constructor
    /// </summary>
    /// <param name="proxy">SOCKS proxy</param>
    /// <param name="stream">stream to transfer SOCKS stages</param>
    public SocksAuthNegotiator(SocksProxy proxy, Stream stream) {
        this.proxy = proxy;
        this.stream = stream;
    }

    /// <summary>
    /// Return selected authentication method, if negative - function not performed.
    /// </summary>
    public final byte getSelectedMethod() {
        return selectedMethod;
    }

    /// <summary>
    /// Start authentication
    /// </summary>
    @Override
    protected void executeCore() {
        // Resets the result first, so a write or read that throws leaves -1 rather than a previous
        // run's method.
        selectedMethod = -1;

        ArrayList bytesRequest = new ArrayList();
        bytesRequest.addItem(Operators.box((byte) 5));

        ArrayList supportedMethods = new ArrayList();

        byte allowedMethods = proxy.getSupportedAuthenticationMethods();

        // Bit 1 of the mask maps to method 0x00 (no authentication) and bit 2 maps to 0x02
        // (username/password). For example, mask 3 gives the request 05 02 00 02.
        if ((allowedMethods & 1) == 1)
            supportedMethods.addItem(Operators.box((byte) 0));

        if ((allowedMethods & 2) == 2)
            supportedMethods.addItem(Operators.box((byte) 2));

        byte[] methodBytes = Operators.cast(supportedMethods.toArray(Operators.typeOf(byte.class)), byte[].class);

        // If neither bit is set the count is 0, so the request is just 05 00.
        bytesRequest.addItem(Operators.box((byte) methodBytes.length));
        bytesRequest.addRange(Array.boxing(methodBytes));

        byte[] bytesToWrite = Operators.cast(bytesRequest.toArray(Operators.typeOf(byte.class)), byte[].class);
        stream.write(bytesToWrite, 0, bytesToWrite.length);

        byte[] bytesReaded = new byte[2];

        stream.read(bytesReaded, 0, bytesReaded.length);

        // Byte 0 of the reply is the version and byte 1 is the chosen method. A reply method of
        // 0xFF reads here as -1, because Java bytes are signed.
        selectedMethod = bytesReaded[1];
    }
}
