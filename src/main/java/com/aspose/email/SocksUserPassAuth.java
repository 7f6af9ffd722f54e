/*
 * Runs the SOCKS username/password sub-negotiation. It writes version 1, then the proxy's username
 * and password, each as a length byte followed by its ASCII bytes. It then reads the two-byte
 * reply and sets authenticated only when the status byte is 0. isAuthenticated reports that flag,
 * which stays false until a successful reply.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Internal class to authenticate in SOCKS by user/pass authentication
/// </summary>
class SocksUserPassAuth extends ObservableCommand {
    private final SocksProxy proxy;
    private final Stream stream;
    private boolean authenticated;

    /// <summary>
    /// Constructor
    /// </summary>
    /// <param name="proxy">SOCKS proxy</param>
    /// <param name="stream">stream to transfer SOCKS stages</param>
    public SocksUserPassAuth(SocksProxy proxy, Stream stream) {
        this.proxy = proxy;
        this.stream = stream;
    }

    /// <summary>
    /// Return true, if autheniticated - otherwise false
    /// </summary>
    public final boolean isAuthenticated() {
        return authenticated;
    }

    /// <summary>
    /// Start authentication
    /// </summary>
    @Override
    protected void executeCore() {
        // Cleared first, so an exception during the exchange leaves false rather than an earlier
        // run's result.
        authenticated = false;

        ArrayList bytesRequest = new ArrayList();
        bytesRequest.addItem(Operators.box((byte) 1));

        String username = proxy.getUsername();
        // A null username is sent as length 0 with no bytes. The password is handled the same way
        // below.
        username = username != null ? username : StringExtensions.EMPTY;
        byte[] bytes = CodePage.getAscii().getBytes(username);

        // The length is cast to a byte. For example, user "bob" with password "pw" gives 01 03 62
        // 6F 62 02 70 77.
        bytesRequest.addItem(Operators.box((byte) bytes.length));
        bytesRequest.addRange(Array.boxing(bytes));

        String password = proxy.getPassword();
        password = password != null ? password : StringExtensions.EMPTY;
        bytes = CodePage.getAscii().getBytes(password);

        bytesRequest.addItem(Operators.box((byte) bytes.length));
        bytesRequest.addRange(Array.boxing(bytes));

        byte[] bytesToWrite = Operators.cast(bytesRequest.toArray(Operators.typeOf(byte.class)), byte[].class);
        stream.write(bytesToWrite, 0, bytesToWrite.length);

        byte[] bytesReaded = new byte[2];

        stream.read(bytesReaded, 0, bytesReaded.length);

        // Masking with 255 compares the status as unsigned. Any non-zero status leaves
        // authenticated false.
        authenticated = (bytesReaded[1] & 255) == 0;
    }
}
