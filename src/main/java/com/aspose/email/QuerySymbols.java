package com.aspose.email;

class QuerySymbols
{
    static final String markerA = ResourceStringDecoder.decode(new byte[]{});
    static final String markerB = ResourceStringDecoder.decode(new byte[]{});
    static final String markerC = ResourceStringDecoder.decode(new byte[]{});
    static final String markerD = ResourceStringDecoder.decode(new byte[]{});
    static final String markerE = ResourceStringDecoder.decode(new byte[]{});
    static final String markerF = ResourceStringDecoder.decode(new byte[]{});
}
