package com.aspose.email;

class QuerySymbols
{
    static final String markerA = ResourceStringDecoder.decode(new byte[]{});
    static final String markerB = ResourceStringDecoder.decode(new byte[]{});
    static final String markerC = ResourceStringDecoder.decode(new byte[]{});
    static final String markerD = ResourceStringDecoder.decode(new byte[]{});
    static final String markerE = ResourceStringDecoder.decode(new byte[]{});
    static final String markerF = ResourceStringDecoder.decode(new byte[]{});
    /** Operator of a boolean comparison in a query. */
    static final String booleanOperator = ResourceStringDecoder.decode(new byte[]{});
    /** Operator of a "contains" comparison in a query. */
    static final String containsOperator = ResourceStringDecoder.decode(new byte[]{});
    /** Operator of a "does not contain" comparison in a query. */
    static final String notContainsOperator = ResourceStringDecoder.decode(new byte[]{});
    /** Operator of a "before" date comparison in a query. */
    static final String beforeOperator = ResourceStringDecoder.decode(new byte[]{});
    /** Operator of an "after" date comparison in a query. */
    static final String afterOperator = ResourceStringDecoder.decode(new byte[]{});
}
