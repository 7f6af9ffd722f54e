/*
 * Pairs a start DateTime of kind 1 with an end DateTime of kind 2, plus two offsets, and provides
 * ordering helpers over such pairs. The single-value constructor keeps the given value on the side
 * that matches its kind and derives the other side with ZoneRuleParser.convertKind. The two-value
 * constructor takes both sides as given. minRange and maxRange are sentinels at the DateTime
 * extremes with zero offsets.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;

import java.util.Comparator;

class TimeRange implements Cloneable {
    public final DateTime getStartTime() {
        return this.startTime;
    }

    public final TimeSpan getStartSpan() {
        return this.startSpan;
    }

    public final TimeSpan getEndSpan() {
        return this.endSpan;
    }

    /**
     * Kind 0 is rejected. daylightOffset is stored as startSpan and standardOffset as endSpan, and
     * convertKind receives the standard offset before the daylight one. A kind 2 value becomes
     * endTime and the start is derived; a kind 1 value becomes startTime and the end is derived.
     */
    public TimeRange(DateTime dateTime, TimeSpan standardOffset, TimeSpan daylightOffset) {
        if (dateTime.getKind() == 0L) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}),
                    ResourceStringDecoder.decode(new byte[] {}));
        }

        daylightOffset.CloneTo(this.startSpan);
        standardOffset.CloneTo(this.endSpan);
        if (dateTime.getKind() == 2L) {
            dateTime.CloneTo(this.endTime);
            DateTime utcTime = ZoneRuleParser.convertKind(
                this.endTime.Clone(),
                this.endSpan.Clone(),
                this.startSpan.Clone(),
                1L);
            utcTime.CloneTo(this.startTime);
        } else {
            dateTime.CloneTo(this.startTime);
            DateTime localTime = ZoneRuleParser.convertKind(
                this.startTime.Clone(),
                this.endSpan.Clone(),
                this.startSpan.Clone(),
                2L);
            localTime.CloneTo(this.endTime);
        }
    }

    /**
     * No conversion is done here, and nothing relates the two values to each other or to the
     * offsets.
     */
    public TimeRange(DateTime startTime, DateTime endTime, TimeSpan standardOffset, TimeSpan daylightOffset) {
        if (startTime.getKind() != 1L) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}),
                    ResourceStringDecoder.decode(new byte[] {}));
        }

        if (endTime.getKind() != 2L) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}),
                    ResourceStringDecoder.decode(new byte[] {}));
        }

        daylightOffset.CloneTo(this.startSpan);
        standardOffset.CloneTo(this.endSpan);
        startTime.CloneTo(this.startTime);
        endTime.CloneTo(this.endTime);
    }

    /**
     * Final instances that the constructors and the static block fill through CloneTo rather than
     * replace.
     */
    private final DateTime startTime = new DateTime();
    private final DateTime endTime = new DateTime();

    private TimeSpan startSpan = new TimeSpan();
    private TimeSpan endSpan = new TimeSpan();

    public final DateTime getEndTime() {
        return this.endTime;
    }

    /**
     * Both ends must compare the same way. For a range that starts later but ends earlier than
     * another, isAfter and isBeforeOrEqual both return false, so the two are not complements.
     */
    public static boolean isAfter(TimeRange timeRange1, TimeRange timeRange2) {
        return DateTime.op_GreaterThan(timeRange1.getStartTime(), timeRange2.getStartTime()) && DateTime.op_GreaterThan(timeRange1.endTime, timeRange2.endTime);
    }

    public static boolean isBeforeOrEqual(TimeRange timeRange1, TimeRange timeRange2) {
        return DateTime.op_LessThanOrEqual(timeRange1.getStartTime(), timeRange2.getStartTime()) && DateTime.op_LessThanOrEqual(timeRange1.endTime, timeRange2.endTime);
    }

    public static final TimeRange minRange = new TimeRange();
    public static final TimeRange maxRange = new TimeRange();

    static {
        // Kinds are set explicitly to match the kind 1 start and kind 2 end that the constructors
        // require.
        DateTime.specifyKind(DateTime.MinValue.Clone(), 1L).CloneTo(minRange.startTime);
        DateTime.specifyKind(DateTime.MinValue.Clone(), 2L).CloneTo(minRange.endTime);
        TimeSpan.Zero.CloneTo(minRange.startSpan);
        TimeSpan.Zero.CloneTo(minRange.endSpan);

        DateTime.specifyKind(DateTime.MaxValue.Clone(), 1L).CloneTo(maxRange.startTime);
        DateTime.specifyKind(DateTime.MaxValue.Clone(), 2L).CloneTo(maxRange.endTime);
        TimeSpan.Zero.CloneTo(maxRange.startSpan);
        TimeSpan.Zero.CloneTo(maxRange.endSpan);
    }

    private TimeRange() {
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares its DateTime and TimeSpan objects with
     * the original.
     */
    public final TimeRange copy() {
        return (TimeRange) cloneObject();
    }

    protected Object cloneObject() {
        try {
            Object tempVar = clone();
            return ((tempVar instanceof Object) ? tempVar : null);
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /// <summary>
    /// Compares time ranges by the start time.
    /// </summary>
    static class StartTimeComparator implements Comparator {
        public static StartTimeComparator create() {
            return new StartTimeComparator();
        }

        /**
         * Null sorts before any range; when both are null the result is -1, because obj1 is
         * checked first. Otherwise only start times are compared.
         */
        public final int compareStartTimes(TimeRange obj1, TimeRange obj2) {
            if (obj1 == null) {
                return -1;
            }

            if (obj2 == null) {
                return 1;
            }

            return (DateTime.op_Equality(obj1.getStartTime(), obj2.getStartTime()) ? 0 : (DateTime.op_GreaterThan(obj1.getStartTime(), obj2.getStartTime()) ? 1 : -1));
        }

        @Override
        public int compare(Object x0, Object x1) {
            // Raw comparator: arguments that are not TimeRange fail with ClassCastException.
            return compareStartTimes((TimeRange) x0, (TimeRange) x1);
        }
    }
}
