/*
 * Reads one JVM system property and returns a fixed default when it is unset or empty.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class SystemProperties {
    public static String getSystemProperty() {
        String val = System.getProperty(ResourceStringDecoder.decode(new byte[]{}));
        return StringHelper.isNullOrEmpty(val)
                ? ResourceStringDecoder.decode(new byte[]{})
                : val;
    }
}
