/*
 * Holds the state of one connection: the constructor stores the endpoint, buffered stream, token
 * and both sockets, while the other fields keep their Java defaults until other code sets them.
 */
package com.aspose.email;

import com.aspose.email.internal.net.IPAddress;
import com.aspose.email.internal.sockets.Socket;

class ConnectionContext
{
    StreamOwner endpoint;
    Socket reader;
    Socket writer;
    Object token;
    IPAddress[] certificates;
    int flags;
    int receivedCount;
    int sentCount;
    boolean secure; 
    BufferedReadStream handler;

    ConnectionContext(StreamOwner endpoint, BufferedReadStream handler, Object token, Socket reader,  Socket writer)
    {
        this.endpoint = endpoint;
        this.handler = handler;
        this.token = token;
        this.reader = reader;
        this.writer = writer;
    }
}
