package com.aspose.email.internal.strings;

/**
 * String operations; see StringHelper.
 */
public class StringExtension extends com.aspose.email.internal.lang.StringHelper {

    protected StringExtension() {
    }
}
