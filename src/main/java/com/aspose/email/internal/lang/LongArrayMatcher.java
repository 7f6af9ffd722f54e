package com.aspose.email.internal.lang;

/**
 * long.TryParse into the first element of the array; see NumberFormatter.
 */
public class LongArrayMatcher extends NumberFormatter {

    protected LongArrayMatcher() {
    }
}
