package com.aspose.email.internal.dates;

import com.aspose.email.system.DateTime;

/**
 * Dates in the RFC 3339 form of feeds ("2024-01-31T12:00:00.000Z", in UTC).
 */
public final class DateTimeFormat {

    private DateTimeFormat() {
    }

    public static String format(DateTime value) {
        // Milliseconds are always three digits, and the instant is shown in UTC whatever zone the
        // value had.
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(DateTime.toJava(value).toInstant());
    }
}
