/*
 * Holds a signed span of weeks, days, hours, minutes and seconds, built from designator-tagged
 * text, from four signed counts, or from the gap between two DateTime values. toString writes it
 * as text starting with an optional minus and 'P', offsetDate shifts a date by it, and equals,
 * hashCode and compareFields work on the stored fields. Each count is kept non-negative and the
 * sign lives only in negative.
 */
package com.aspose.email;

import com.aspose.email.internal.b.IntParser;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;

class MailAddress2 implements Comparable {
    private boolean negative;
    private int weeks;
    private int days;
    private int hours;
    private int minutes;
    private int seconds;

    public int getDays() {
        return days;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public boolean isNegative() {
        return negative;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getWeeks() {
        return weeks;
    }

    /**
     * Lookup table for applyToken: indices 0 and 1 set the sign, 3, 4, 6, 7 and 8 name weeks,
     * days, hours, minutes and seconds, and any other index changes nothing.
     */
    private final static CharsetMap tokens = new CharsetMap("+", "-", "", "", "", "", "", "", "");

    public MailAddress2(String value) {
        negative = false;
        weeks = 0;
        days = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;
        String name = null;
        // Each token is passed together with the one before it, so a designator reads the number
        // that precedes it; e.g. token "5" followed by the days designator sets days to 5, fields
        // never mentioned stay 0, and a repeated designator overwrites.
        CommaTokenizer tokenizer = new CommaTokenizer(value, ResourceStringDecoder.decode(new byte[] {}), true);
        while (tokenizer.hasNext()) {
            String previous = name;
            name = tokenizer.next();
            applyToken(name, previous);
        }
    }

    // The number preceding a designator token is assigned to the matching field.
    private void applyToken(final String name, final String previous) {
        switch (tokens.indexOf(name)) {
            case 0:
                negative = false;
                break;
            case 1:
                negative = true;
                break;
            case 3:
                // A designator that is the very first token has no preceding number and is
                // ignored.
                if (previous != null) {
                    weeks = IntParser.parse(previous);
                }
                break;
            case 4:
                if (previous != null) {
                    days = IntParser.parse(previous);
                }
                break;
            case 6:
                if (previous != null) {
                    hours = IntParser.parse(previous);
                }
                break;
            case 7:
                if (previous != null) {
                    minutes = IntParser.parse(previous);
                }
                break;
            case 8:
                if (previous != null) {
                    seconds = IntParser.parse(previous);
                }
                break;
        }
    }

    public MailAddress2(int days, int hours, int minutes, int seconds) {
        // Mixed signs are rejected: (-1, 2, 0, 0) throws, while (-1, 0, 0, -30) is accepted as
        // negative with days 1 and seconds 30; zeros fit either sign.
        if ((days < 0 || hours < 0 || minutes < 0 || seconds < 0)) {
            if ((days > 0 || hours > 0 || minutes > 0 || seconds > 0)) {
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
            }
        }
        weeks = 0;
        this.days = MathUtil.abs(days);
        this.hours = MathUtil.abs(hours);
        this.minutes = MathUtil.abs(minutes);
        this.seconds = MathUtil.abs(seconds);
        negative = (days < 0 || hours < 0 || minutes < 0 || seconds < 0);
    }

    public MailAddress2(DateTime start, DateTime end) {
        // The swap copies values into the caller's start and end objects, so both arguments change
        // when start is later; TimePeriod passes clones for this reason.
        negative = (start.compareTo(end.Clone()) > 0);
        if (negative) {
            final DateTime temp = start.Clone();
            end.CloneTo(start);
            temp.CloneTo(end);
        }
        final TimeSpan date = DateTime.op_Subtraction(end, start).Clone();
        this.days = date.getDays();
        this.hours = date.getHours();
        this.minutes = date.getMinutes();
        this.seconds = date.getSeconds();
        // days keeps the full count while weeks is derived from it; e.g. 15 days gives weeks 2 and
        // days 15.
        this.weeks = date.getDays() / 7;
    }

    final DateTime offsetDate(final DateTime dateTime) {
        // The span is built from days, hours, minutes and seconds, then subtracted from the date
        // when negative and added otherwise.
        final TimeSpan span = new TimeSpan(days, hours, minutes, seconds);
        if (isNegative()) {
            return DateTime.op_Subtraction(dateTime, span);
        }
        return DateTime.op_Addition(dateTime, span);
    }

    @Override
    public String toString() {
        final StringAccumulator sb = new StringAccumulator();
        if (negative) {
            sb.append('-');
        }
        sb.append('P');
        // A positive week count is written alone and ends the text; e.g. negative with weeks 2
        // gives -P2W.
        if (weeks > 0) {
            sb.appendNumber(weeks);
            sb.append('W');
            return sb.toString();
        }
        if (days > 0) {
            sb.appendNumber(days);
            sb.append('D');
        }
        // 'T' appears only when a time part is non-zero; e.g. days 1, hours 2, seconds 5 gives
        // P1DT2H5S.
        if ((hours > 0 || minutes > 0 || seconds > 0)) {
            sb.append('T');
            if (hours > 0) {
                sb.appendNumber(hours);
                sb.append('H');
            }
            if (minutes > 0) {
                sb.appendNumber(minutes);
                sb.append('M');
            }
            if (seconds > 0) {
                sb.appendNumber(seconds);
                sb.append('S');
            }
        }
        if (hours + minutes + seconds + days + weeks == 0) {
            sb.append(ResourceStringDecoder.decode(new byte[] {}));
        }
        return sb.toString();
    }

    protected boolean equalsFields(final MailAddress2 other) {
        return negative == other.negative && days == other.days && weeks == other.weeks && hours == other.hours && minutes == other.minutes && seconds == other.seconds;
    }

    public int compareFields(final MailAddress2 other) {
        if (other == null) {
            return 1;
        }
        // Sign decides first, giving Integer.MIN_VALUE for negative against positive and MAX_VALUE
        // the other way; with equal signs, fields compare from weeks down to seconds by
        // subtraction, e.g. 3 days against 1 day gives 2.
        if (this.isNegative() != other.isNegative()) {
            if (this.isNegative()) {
                return Integer.MIN_VALUE;
            }
            return Integer.MAX_VALUE;
        }
        else {
            if (this.getWeeks() != other.getWeeks()) {
                return this.getWeeks() - other.getWeeks();
            }
            if (this.getDays() != other.getDays()) {
                return this.getDays() - other.getDays();
            }
            if (this.getHours() != other.getHours()) {
                return this.getHours() - other.getHours();
            }
            if (this.getMinutes() != other.getMinutes()) {
                return this.getMinutes() - other.getMinutes();
            }
            return this.getSeconds() - other.getSeconds();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsFields((MailAddress2)obj);
    }

    @Override
    public int hashCode() {
        // Leaves out negative and weeks, so durations differing only in sign share a hash; equal
        // durations still hash alike because equalsFields checks all six fields.
        return ((days * 397 ^ hours) * 397 ^ minutes) * 397 ^ seconds;
    }

    @Override
    public int compareTo(Object obj) {
        // Casts without a check, so another type throws ClassCastException; null reaches
        // compareFields and returns 1.
        return compareFields((MailAddress2)obj);
    }
}
