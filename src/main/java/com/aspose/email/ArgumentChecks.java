/*
 * Static argument helpers that reject null arguments by name and measure byte arrays that may be
 * null.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

class ArgumentChecks {
    static <T> T checkNotNull(T arg, String argName) {
        if (arg == null) {
            throw new ArgumentNullException(argName);
        }
        return arg;
    }

    public static int byteLength(byte data[]) {
        // A null array counts as length 0.
        return data == null ? 0 : data.length;
    }
}
