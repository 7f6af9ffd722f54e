/*
 * Holds a UTC offset as a count of milliseconds. The string constructor parses text such as
 * "+0530" or "-083045", and the long constructor rounds a raw millisecond value to whole seconds.
 * toString writes the count back as a sign followed by hours and minutes, plus seconds when there
 * are any. equals and hashCode both depend only on the millisecond count, so they stay consistent
 * with each other.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

// Represents offset from UTC for a time zone.

class ZoneIdentifier {
    private long millis;

    public static TimeSpan toTimeSpan(ZoneIdentifier z) {
        if (z == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        } else {
            // A TimeSpan tick is 100 ns, so milliseconds are multiplied by 10000; for example,
            // 3600000 ms becomes 36000000000 ticks.
            return new TimeSpan(z.getMillis() * 10000L);
        }
    }

    public long getMillis() {
        return millis;
    }

    /**
     * Parses an offset of the form [+-]hhmm[ss]. A string made only of zeros,
     * or an empty string, gives the zero offset.
     */
    public ZoneIdentifier(String timeZoneId) {
        ArgumentChecks.checkNotNull(timeZoneId, ResourceStringDecoder.decode(new byte[]{}));

        // A leading sign selects the hhmm[ss] branch; any other string must consist only of zeros,
        // or it is rejected.
        boolean isNegativeOffset = StringHelper.startsWith(timeZoneId, "-");
        if (isNegativeOffset || StringHelper.startsWith(timeZoneId, "+")) {
            // The string needs at least a sign plus four digits. The seconds are optional because
            // parseDigits stops at the end of the string, so "+0530" reads 0 for chars 5 to 6.
            if (timeZoneId.length() < 5) {
                throw new ArgumentException(StringHelper.concat(new String[]{}));
            }
            this.millis = 0;
            // For "+0530": chars 1 to 2 give 5 × 3600000, chars 3 to 4 give 30 × 60000 and the
            // missing seconds give 0, for a total of 19800000.
            this.millis += 3600000L * parseDigits(timeZoneId, 1, 3);
            this.millis += 60000L * parseDigits(timeZoneId, 3, 5);
            this.millis += 1000L * parseDigits(timeZoneId, 5, 7);
            if (isNegativeOffset) {
                // The sign is applied after all three parts are summed, so "-0130" gives -5400000
                // and not -3600000 + 1800000.
                this.millis = -this.millis;
            }

            return;
        }

        // An identifier made only of zeros means the zero offset
        if (StringHelper.areEqual(StringHelper.trim(timeZoneId, new char[]{'0'}), StringHelper.EMPTY)) {
            this.millis = 0;

            return;
        }

        throw new ArgumentException(StringHelper.concat(new String[]{}));
    }

    /**
     * Reads input from begin up to min(end, length) as a decimal value, with each char adding its
     * distance from '0'; for example, "30" gives 3 × 10 + 0. An empty range gives 0.
     */
    private static int parseDigits(String input, int begin, int end) {
        int ret = 0;
        if (begin >= end) {
            return 0;
        }

        for (int i = begin, len = MathUtil.min(input.length(), end);
             i < len; ++i) {
            ret *= 10;
            ret += (int) (input.charAt(i) - '0');
        }

        return ret;
    }

    public ZoneIdentifier(long offset) {
        // Rounds to the nearest whole second, so 1400 gives 1000 and 1600 gives 2000.
        this.millis = (long) MathUtil.round(offset / 1000.0) * 1000L;
    }

    @Override
    public String toString() {
        StringAccumulator sb = new StringAccumulator();

        // The sign is written separately and the parts come from the absolute value, so -5400000
        // splits into '-', 1 hour, 30 minutes and no seconds.
        long absMills = MathUtil.abs(this.millis);
        if (this.millis < 0) {
            sb.append('-');
        } else {
            sb.append('+');
        }

        sb.append(NumberFormatter.format(absMills / 3600000L, ""));
        absMills %= 3600000L;

        sb.append(NumberFormatter.format(absMills / 60000L, ""));
        absMills %= 60000L;

        // Seconds appear only when the leftover is nonzero, so an offset parsed from "+0530"
        // prints only the sign, hours and minutes.
        if (absMills > 0) {
            sb.append(NumberFormatter.format(absMills / 1000L, ""));
        }

        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null and true for the same reference. A different runtime type is
        // unequal even with the same millis, so a subclass instance never equals a base instance.
        // Otherwise valueEquals compares millis.
        if (ObjectHelper.referenceEquals((Object) null, obj)) {
            return false;
        } else if (ObjectHelper.referenceEquals((Object) this, obj)) {
            return true;
        } else if (ObjectHelper.getType(obj) != ObjectHelper.getType((Object) this)) {
            return false;
        } else {
            return this.valueEquals((ZoneIdentifier) obj);
        }
    }

    protected boolean valueEquals(ZoneIdentifier other) {
        return this.millis == other.millis;
    }

    @Override
    public int hashCode() {
        return NumberFormatter.getHashCode(this.millis);
    }
}
