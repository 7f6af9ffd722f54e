package com.aspose.email.internal.strings;

/**
 * String operations; see StringHelper.
 */
public class StringMatcher extends com.aspose.email.internal.lang.StringHelper {

    protected StringMatcher() {
    }
}
