/*
 * Connects a socket to a host and port. The host is resolved to an address list that is cached
 * briefly and shared by reference, and each address is tried in turn for up to two rounds. connect
 * creates IPv4 and IPv6 sockets where the OS supports them, uses the one matching each address's
 * family, and closes the other. With a ConnectionContext the attempts are asynchronous:
 * connectNext starts beginConnect, saves its loop state and returns 13, and onConnectCompleted
 * resumes it. Cache fields are guarded by synchronized(this). Loading the class installs a
 * process-wide certificate callback.
 */
package com.aspose.email;

import com.aspose.email.internal.net.Dns;
import com.aspose.email.internal.net.IPAddress;
import com.aspose.email.internal.net.IPEndPoint;
import com.aspose.email.internal.net.IPHostEntry;
import com.aspose.email.internal.net.ServicePointSettings;
import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.internal.sockets.Socket;
import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509Chain;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.SocketException;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/// <summary>
/// Resolves a host name and connects sockets to it.
/// </summary>
class StreamOwner {
    private static final AsyncCallback connectCallback;

    static {
        // This runs once, when the class loads, and replaces the process-wide callback. As a
        // result, validateConnection normally ends in validateServerCertificate unless other code
        // installs another callback later.
        ServicePointSettings.setServerCertificateValidationCallback(new CertificateValidationCallback() {
            @Override
            public boolean validate(Object sender, X509Certificate certificate, X509Chain chain, int policyErrors) {
                return StreamOwner.validateServerCertificate(sender, certificate, chain, policyErrors);
            }
        });
        connectCallback = new AsyncCallback() {
            @Override
            public void invoke(IAsyncResult ar) {
                onConnectCompleted(ar);
            }
        };
    }

    private final String host;
    private final int port;
    /**
     * The last resolved list. Callers hold this same array, and markStale, setCurrentIndex and
     * resolveAddresses compare against it by reference to tell whether a list is still current.
     */
    private IPAddress[] addresses;
    /**
     * Index of the address that last connected. It is valid only while hasIndex is true, and
     * resolveAddresses hands it out as the starting index.
     */
    private int addressIndex;
    private boolean hasIndex;
    /**
     * Set after a round in which every address failed, which forces the next resolveAddresses to
     * query again.
     */
    private boolean stale;
    private DateTime resolvedAt = new DateTime();
    private boolean allAddressesUsable;
    private Object context;
    /**
     * The ConnectionBase taken from connect's reader argument; its session may supply a handler
     * that redirects each endpoint.
     */
    private ConnectionBase proxy;

    /// <summary>
    /// Gets the remote host name or IP address as specified in the constructor.
    /// </summary>
    final String getHost() {
        return host;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="StreamOwner"/> class.
    /// </summary>
    /// <param name="host">The host.</param>
    /// <param name="port">The port.</param>
    public StreamOwner(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * The certificate context is recorded before the decision, so it reflects the latest handshake
     * whatever the outcome. With no global callback, only an error-free policy result passes.
     */
    private boolean validateConnection(Object sender, X509Certificate certificate, X509Chain chain, int policyErrors) {
        captureContext(certificate);
        if (ServicePointSettings.getServerCertificateValidationCallback() == null) {
            return policyErrors == 0;
        }
        return ServicePointSettings.getServerCertificateValidationCallback().validate(sender, certificate, chain,
                policyErrors);
    }

    final CertificateValidationCallback createValidator(LazyLoadingStream stream, Object reader) {
        return new CertificateValidationCallback() {
            @Override
            public boolean validate(Object sender, X509Certificate certificate, X509Chain chain, int policyErrors) {
                return validateConnection(sender, certificate, chain, policyErrors);
            }
        };
    }

    final void captureContext(X509Certificate certificate) {
        if (certificate != null) {
            context = certificate.getContext();
        } else {
            context = null;
        }
    }

    /// <summary>
    /// Connects this instance.
    /// </summary>
    final Socket connect(BufferedReadStream stream, Object reader, boolean order, IPAddress[] address, Socket[] pass,
            Socket[] recordAccess, int responseSize) {
        Socket ipv4 = null;
        Socket ipv6 = null;
        try {
            Socket transport = null;
            com.aspose.email.system.exceptions.Exception e = null;
            address[0] = null;
            if (Socket.osSupportsIPv4()) {
                ipv4 = new Socket(2, 1, 6);
            }
            if (Socket.osSupportsIPv6()) {
                ipv6 = new Socket(23, 1, 6);
            }
            ConnectionBase base = com.aspose.email.internal.util.IntegerFormatter
                    .tryCast(reader, ConnectionBase.class);
            if (base != null) {
                proxy = base;
            }

            // Both sockets are handed to the caller before connecting, so they stay reachable
            // while an asynchronous attempt is pending.
            pass[0] = ipv4;
            recordAccess[0] = ipv6;
            ConnectionContext context = null;
            // Passing true makes the connection asynchronous. The context carries both sockets,
            // the stream and the reader into onConnectCompleted.
            if (order) {
                context = new ConnectionContext(this, stream, reader, ipv4, ipv6);
            }
            Socket[] outputMessage = {transport};
            com.aspose.email.system.exceptions.Exception[] output = {e};
            int i = tryConnect(ipv4, ipv6, outputMessage, address, context, responseSize, output);
            transport = outputMessage[0];
            e = output[0];
            // 13 means an asynchronous attempt is under way and its result arrives through
            // onConnectCompleted, so null is returned and both sockets stay open.
            if (i == 13) {
                return null;
            }
            if (i != 0) {
                // Any other non-zero code becomes an IOException named after the ResultCode value,
                // with the last attempt's error as its cause.
                throw new IOException(EnumExtensions.toString(ResultCode.class, i), e);
            }
            if (transport == null) {
                throw new IOException("Unable to create a transport connection.");
            }
            releaseUnused(ipv4, ipv6, transport);
            return transport;
        } catch (Throwable e) {
            closeTransports(ipv4, ipv6);
            if (e instanceof RuntimeException)
                throw (RuntimeException) e;
            else
                throw new RuntimeException(e);
        }
    }

    private void releaseUnused(Socket ipv4, Socket ipv6, Socket connected) {
        // Family 2 is the family connectNext pairs with the ipv4 socket, so the socket of the
        // other family is the one closed.
        if (connected.getAddressFamily() == 2) {
            if (ipv6 != null) {
                ipv6.close();
            }
        } else if (ipv4 != null) {
            ipv4.close();
        }
    }

    private void closeTransports(Socket ipv4, Socket ipv6) {
        if (ipv6 != null) {
            ipv6.close();
        }
        if (ipv4 != null) {
            ipv4.close();
        }
    }

    private int tryConnect(Socket ipv4, Socket ipv6, Socket[] transport, IPAddress[] address, ConnectionContext context,
            int timeout, com.aspose.email.system.exceptions.Exception[] error) {
        return connectNext(false, ipv4, ipv6, transport, address, context, null, timeout, error);
    }

    private int connectNext(boolean secure, Socket reader, Socket writer, Socket[] responseSize, IPAddress[] address,
            ConnectionContext context, IAsyncResult char2Code, int task, RuntimeException[] token) {
        int time = 0;
        boolean callback = false;
        IPAddress[] requireCancel = null;
        token[0] = null;
        int circuitBreakerMaxRetries = 2;

        // At most two rounds run. Each round resolves or reuses the address list and tries every
        // address once.
        for (time = 0; time < circuitBreakerMaxRetries; ++time) {

            int currentIndex = 0; // the address index inside requireCancel array that we're currently trying
            int retryCount = 0; // the amount of addresses tried in each iteration of the outer for cycle
            if (char2Code == null) {
                int[] indexOut = {currentIndex};
                boolean[] failedOut = {callback};
                requireCancel = resolveAddresses(indexOut, requireCancel, failedOut);
                currentIndex = indexOut[0];
                callback = failedOut[0];
                // A null or empty list, or the failed-query flag, ends the rounds early.
                if (requireCancel == null || requireCancel.length == 0 || (callback)) {
                    break;
                }
            } else {
                requireCancel = context.certificates;
                currentIndex = context.receivedCount;
                retryCount = context.sentCount;
                time = context.flags;
            }
            // The timeout is split across the addresses: 300000 over 3 addresses gives 100000
            // each, and 2 over 3 rounds down to 0, which is raised to 1. A timeout of zero or less
            // is left as it is.
            if (task > 0) {
                task = task / requireCancel.length;
                if (task == 0)
                    task = 1;
            }
            IPAddress endPoint = null;
            IPEndPoint ipEndPoint;


            while (retryCount < requireCancel.length) {
                endPoint = requireCancel[currentIndex];
                try {
                    ipEndPoint = new IPEndPoint(endPoint, port);
                    Socket writer2;
                    // Each address uses the socket of its own family: family 2 takes the ipv4
                    // socket passed as reader, and any other family takes the ipv6 one.
                    if (ipEndPoint.getAddress().getAddressFamily() == 2)
                        writer2 = reader;
                    else
                        writer2 = writer;
                    writer2.setSendTimeout(task);
                    writer2.setReceiveTimeout(task);
                    // When the reader's session has a bind handler, it may map the target to
                    // another endpoint, which is then set as the socket's proxy endpoint. A null
                    // answer keeps the direct target.
                    if (proxy != null && proxy.getSession() != null && proxy.getSession().bindIPEndPointHandler != null) {
                        try {
                            InetSocketAddress t = proxy
                                    .getSession().bindIPEndPointHandler.invoke(
                                            new InetSocketAddress(
                                                    InetAddress.getByAddress(ipEndPoint.getAddress().getAddressBytes()),
                                                    ipEndPoint.getPort()));
                            if (t != null) {
                                writer2.setProxyEndPoint(
                                        new IPEndPoint(new IPAddress(t.getAddress().getAddress()), t.getPort()));
                            }
                        } catch (UnknownHostException e) {
                        }
                    }
                    if (context != null) {
                        // On the first pass the loop state is saved and an asynchronous connect is
                        // started. The callback later resumes this method with the pending result.
                        if (char2Code == null) {
                            context.certificates = requireCancel;
                            context.receivedCount = currentIndex;
                            context.sentCount = retryCount;
                            context.flags = time;
                            context.secure = secure;
                            writer2.beginConnect(ipEndPoint, connectCallback, context);
                            return 13;
                        } else {
                            // The pending result is used once. If this attempt fails, the next
                            // address finds char2Code null and starts a new asynchronous connect,
                            // returning 13 again.
                            IAsyncResult pendingResult = char2Code;
                            char2Code = null;
                            writer2.endConnect(pendingResult);
                        }
                    } else {
                        writer2.connect(ipEndPoint);
                    }
                    responseSize[0] = writer2;
                    address[0] = endPoint;
                    token[0] = null;
                    // Recording the working index makes the next resolveAddresses start from this
                    // address.
                    setCurrentIndex(requireCancel, currentIndex);
                    return 0;
                } catch (com.aspose.email.system.exceptions.ObjectDisposedException e2) {
                    // A disposed socket ends the attempt at once with code 6, without trying the
                    // remaining addresses.
                    return 6;
                } catch (RuntimeException e) {
                    if (NetworkHelper.isCritical(e)) {
                        throw e;
                    }
                    token[0] = e;
                    secure = true;
                    // The index wraps, so starting at 2 of 3 addresses tries 2, 0 and then 1.
                    // retryCount stops the loop after one full pass.
                    if (++currentIndex >= requireCancel.length) {
                        currentIndex = 0;
                    }
                    ++retryCount;
                }
            }
        }
        // Reached when every address failed or no list was available. markStale flags the last
        // list so the next resolution queries again.
        markStale(requireCancel);
        int result = secure ? 2 : 2;
        // 14 is returned only when no attempt failed and the failed-query flag from
        // resolveAddresses is set; otherwise the code is 2.
        if (!secure && ((callback)))
            result = 14;
        return result;
    }

    private void markStale(IPAddress[] list) {
        // The unlocked check skips locking for outdated lists. The second check, under the lock,
        // makes sure a newer list swapped in meanwhile is not marked.
        if (list == addresses) {
            synchronized (this) {
                if (list == addresses) {
                    stale = true;
                }
            }
        }
    }

    private void setCurrentIndex(IPAddress[] list, int index) {
        // The lock is taken only when the index would change or none is recorded yet, and the
        // index is written only while list is still the cached array.
        if (list == addresses && (addressIndex != index || !hasIndex)) {
            synchronized (this) {
                if (list == addresses) {
                    addressIndex = index;
                    hasIndex = true;
                }
            }
        }
    }

    private static void onConnectCompleted(IAsyncResult ar) {
        ConnectionContext context = (ConnectionContext) ar.getAsyncState();
        // The code starts at 2, so an exception caught below leaves a failure code and ends up
        // reported as an AsposeException.
        int resultCode = 2;
        Socket transport = null;
        IPAddress remoteAddress = null;
        com.aspose.email.system.exceptions.Exception ex = null;
        try {
            com.aspose.email.system.exceptions.Exception ex2 = null;
            Socket[] outputMessage = {transport};
            IPAddress[] output = {remoteAddress};
            com.aspose.email.system.exceptions.Exception[] ints = {ex2};
            resultCode = context.endpoint.connectNext(context.secure, context.reader, context.writer, outputMessage,
                    output, context, ar, 300000, ints);
            transport = outputMessage[0];
            remoteAddress = output[0];
            com.aspose.email.system.exceptions.Exception lastError = ints[0];
        } catch (SocketException | com.aspose.email.system.exceptions.ObjectDisposedException ex2) {
            ex = ex2;
        }
        // 13 means a failed attempt was followed by a new asynchronous connect, which will call
        // back here again.
        if (resultCode == 13) {
            return;
        }
        if (resultCode == 0) {
            try {
                context.endpoint.releaseUnused(context.reader, context.writer, transport);
            } catch (SocketException | com.aspose.email.system.exceptions.ObjectDisposedException ex2) {
                ex = ex2;
            }
        } else {
            // Any non-zero code is reported as a new AsposeException, which replaces an exception
            // caught above.
            ex = new AsposeException();
        }
        try {
            context.handler.completeAsync(context.token, ex, transport, remoteAddress);
        } catch (RuntimeException ex2) {
            // If the completion handler throws after a socket was obtained, the exception is not
            // rethrown. It propagates only when no socket connected.
            if (transport != null) {
                return;
            }
            throw ex2;
        }
    }

    private boolean isCacheExpired() {
        // Cached addresses are reused for 1000 ms. A list resolved at time t counts as expired
        // from just after t + 1 s.
        int cacheLifetime = 1000;
        if (cacheLifetime == 300000) {
            return false;
        }
        return DateTime.op_LessThan(DateTime.op_Addition(resolvedAt, new TimeSpan(0, 0, 0, 0, cacheLifetime)),
                DateTime.getUtcNow());
    }

    private void applyResolution(IPHostEntry result) {
        boolean wasUsable = allAddressesUsable;
        boolean hadNoAddresses = addresses == null;
        allAddressesUsable = areAddressesUsable(result.getAddressList());
        addresses = result.getAddressList();
    }

    // True when every address is a loopback address or one of the local addresses.
    private static boolean areAddressesUsable(IPAddress[] list) {
        IPAddress[] usableAddresses = null;
        try {
            // If the local addresses cannot be read, the list is usable only when every entry is
            // loopback. An empty list counts as usable.
            usableAddresses = NetworkHelper.getLocalAddresses();
        } catch (RuntimeException ex) {
            if (NetworkHelper.isCritical(ex)) {
                throw ex;
            }
        }
        int i;
        for (i = 0; i < list.length; i++) {
            IPAddress address = list[i];
            if (!IPAddress.isLoopback(address)) {
                if (usableAddresses == null) {
                    break;
                }
                int y;
                for (y = 0; y < usableAddresses.length; y++) {
                    if (address.equals(usableAddresses[y])) {
                        break;
                    }
                }
                if (y >= usableAddresses.length) {
                    break;
                }
            }
        }
        return i == list.length;
    }

    /// <summary>
    /// Finds the addresses.
    /// </summary>
    private IPAddress[] resolveAddresses(int[] currentIndex, IPAddress knownAddresses[], boolean[] lastDnsQueryFailed) {
        boolean hasCachedResolution;
        IPHostEntry result = null;
        currentIndex[0] = 0;
        boolean dnsQuerySucceeded = true;
        lastDnsQueryFailed[0] = false;
        synchronized (this) {
            // Returning null here means the caller already tried this exact list, no address in it
            // has connected since it was resolved, and it is not stale. There is nothing new to
            // offer, so the caller's rounds end.
            if (knownAddresses != null && !hasIndex && !stale && knownAddresses == addresses)
                return null;

            hasCachedResolution = true;

            // resolve again if nothing is cached, the cache is stale, the caller already used it or it has expired
            if (addresses == null || stale || knownAddresses == addresses
                    || isCacheExpired()) {
                hasCachedResolution = false;
                // The index, the stale flag and the timestamp are reset under the lock, before the
                // query starts. The query itself runs outside the lock, so a slow DNS lookup does
                // not block other threads.
                addressIndex = 0;
                hasIndex = false;
                stale = false;
                DateTime.getUtcNow().CloneTo(resolvedAt);
            }
        }
        if (!hasCachedResolution) {
            try {
                IPAddress[] parsed = { null };
                // An IP literal becomes a one-address entry without a DNS lookup.
                IPAddress.tryParse(host, parsed);
                IPAddress literal = parsed[0];
                if (literal != null) {

                    result = new IPHostEntry();

                    result.setAddressList(new IPAddress[] { literal });
                } else {

                    result = Dns.getHostEntry(host);

                    if (lastDnsQueryFailed[0]) {
                        dnsQuerySucceeded = false;
                    }
                }

            } catch (RuntimeException ex) {
                if (NetworkHelper.isCritical(ex)) {
                    throw ex;
                }
                dnsQuerySucceeded = false;
            }
        }

        synchronized (this) {
            if (!hasCachedResolution) {
                // After a refresh the old list is dropped even when the lookup fails, so a failed
                // lookup returns null rather than the old addresses.
                addresses = null;

                if (dnsQuerySucceeded && result != null && result.getAddressList() != null
                        && result.getAddressList().length > 0) {

                    applyResolution(result);
                }
            }
            if (addresses == null || addresses.length <= 0) {
                return null;
            }

            // The caller starts at the index of the last address that connected, or at 0 after a
            // refresh.
            currentIndex[0] = addressIndex;
            return addresses;
        }
    }

    /**
     * Validates the server's certificate.
     * 
     * @param sender
     *            The stream for which validation is requested.
     * @param certificate
     *            The certificate received by the server.
     * @param chain
     *            Certificate chain.
     * @param policyErrors
     *            The SSL policy errors.
     * @return <c>true</c> if the server's certificate is OK.
     */
    public static boolean validateServerCertificate(Object sender, X509Certificate certificate, X509Chain chain,
            int policyErrors) {
        // A certificate is accepted only when the policy reported no errors.
        return policyErrors == 0;
    }

}
