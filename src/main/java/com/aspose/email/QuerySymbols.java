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
    /** Operator of a "matches" (like) comparison in a WebDAV query. */
    static final String matchOperator = ResourceStringDecoder.decode(new byte[]{});
    /** Operator of an "is empty" test in a WebDAV query. */
    static final String emptyOperator = ResourceStringDecoder.decode(new byte[]{});
    /** Symbol closing a condition of a WebDAV query. */
    static final String closingSymbol = ResourceStringDecoder.decode(new byte[]{});
    /** Conjunction joining the conditions of a query. */
    static final String AND = ResourceStringDecoder.decode(new byte[]{});
}
