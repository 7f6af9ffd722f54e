package com.aspose.email;

import com.aspose.email.internal.net.Dns;
import com.aspose.email.internal.net.IPAddress;
import com.aspose.email.internal.net.IPEndPoint;
import com.aspose.email.internal.net.IPHostEntry;
import com.aspose.email.system.exceptions.FormatException;

import java.util.ArrayList;
import java.util.List;

import sun.net.dns.ResolverConfiguration;

class DnsResolver2 {
    /** Last DNS query failure exception, or null. */
    private RuntimeException lastException;

    /** Servers to query. First in the list that successfully replies is used. */
    private String[] servers;

    /** Port to query. */
    private int port = 53;

    /** Timeout for the socket to wait for the response. */
    private int timeout = 6000;

    /** Sends the given query to name servers. Returns
     * true only if a response with records was received. */
    public final boolean query(DnsQuestion query) {
        if (null == query)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        DnsMessage message = new DnsMessage(query);
        return send(message);
    }

    /** Builds the endpoint for a given host address or name and port. */
    private IPEndPoint parseRecord(String name, int id) {
        IPAddress serverType = null;
        try {
            serverType = IPAddress.parse(name);
        } catch (FormatException e) {
            IPHostEntry resolution = Dns.getHostEntry(name);
            if (resolution != null && resolution.getAddressList().length > 0)
                serverType = resolution.getAddressList()[0];
        }
        return new IPEndPoint(serverType, id);
    }
    
    /** Sends a DNS request message to a DNS server and returns DNS response. */
    private byte[] sendTo(byte[] queryData, String host) {
        try {
            ConnectionTimeout sock = new ConnectionTimeout();
            try {
                sock.applyTimeout(timeout);
                sock.send(queryData, queryData.length, parseRecord(host, port));
                IPEndPoint from = new IPEndPoint(IPAddress.Any, 0);
                IPEndPoint[] refFrom = new IPEndPoint[] { from };
                byte[] data = sock.receive(refFrom);
                from = refFrom[0];
                return data;
            } finally {
                if (sock != null)
                    sock.dispose();
            }
        } catch (RuntimeException e) {
            throw new DnsResolverException(ResourceStringDecoder.decode(new byte[] {}), e);
        }
    }

    /** Sends the query message given to every server until one of them replies
     * without exceptions. Sets the response property to the response data received. */
    public final boolean send(DnsMessage query) {
        if (null == query)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        if (query.getQuestions() == null || query.getQuestions().size() == 0)
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        lastException = null;
        try {
            if (getNameServers() == null || getNameServers().length == 0)
                throw new DnsResolverException(ResourceStringDecoder.decode(new byte[] {}));
            byte[] queryData = query.toByteArray();
            for (String host : getNameServers()) {
                try {
                    byte[] data = sendTo(queryData, host);
                    if (null != data && data.length > 0) {
                        response = DnsMessage.parse(data, 0, data.length);
                        if ((response.getRecordCount() & 0xffff) == 0)
                            continue;
                        return true;
                    }
                } catch (RuntimeException e) {
                    lastException = e;
                }
            }
        } catch (RuntimeException e) {
            lastException = e;
        }
        return false;
    }

    /** Cached name servers of the system resolver configuration. */
    private static List<String> nameServers = null;

    public static String[] getDefaultNameServers() {
        try {
            if (nameServers == null)
                nameServers = ResolverConfiguration.open().nameservers();
            if (nameServers.size() > 0)
                return nameServers.toArray(new String[0]);
        } catch (Throwable e) {
            nameServers = new ArrayList<String>();
        }
        return new String[] {};
    }

    public final String[] getNameServers() {
        if (null == servers || servers.length <= 0)
            setNameServers(getDefaultNameServers());
        return servers;
    }

    public final void setNameServers(String[] value) {
        servers = value;
    }

    /** Last response received. */
    private DnsMessage response;

    public final void setTimeout(int miliseconds) {
        timeout = miliseconds;
    }

    public final DnsMessage getResponse() {
        return response;
    }

    public DnsResolver2() {
    }
}
