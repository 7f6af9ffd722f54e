package com.aspose.email;

import com.aspose.email.internal.buffers.DataBuffer;
import com.aspose.email.internal.net.Certificate;

class ConnectionContext
{
    StreamOwner endpoint;
    DataBuffer reader;
    DataBuffer writer;
    Object token;
    Certificate[] certificates;
    int flags;
    int receivedCount;
    int sentCount;
    boolean secure; 
    BufferedReadStream handler;

    ConnectionContext(StreamOwner endpoint, BufferedReadStream handler, Object token, DataBuffer reader,  DataBuffer writer)
    {
        this.endpoint = endpoint;
        this.handler = handler;
        this.token = token;
        this.reader = reader;
        this.writer = writer;
    }
}
