package com.aspose.email;

import com.aspose.email.internal.b.ObjectExtensions;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

import java.util.Date;

public class CalendarRecurrence {
    private DateTime startTime = DateTime.MinValue.Clone();
    private DateTime endTime = DateTime.MinValue.Clone();
    private DateCollection rDates;
    private DateCollection exDates;
    private DateCollection modifiedDates;
    private RecurrenceRuleCollection rRules;
    private RecurrenceRuleCollection exRules;
    private static final DateTime maxDate = new DateTime(9000, 12, 31);
    static final DateTime cutoffDate = new DateTime(2004, 12, 31, 23, 59, 59);

    public CalendarRecurrence() {

    }

    public CalendarRecurrence(String pattern) {
        this();
        ArgumentChecks.checkNotNull(pattern, ResourceStringDecoder.decode(new byte[]{}));
        pattern = MessageTextUtils.stripWhitespace(pattern);
        pattern = StringExtensions.trim(pattern);
        String[] lines = StringExtensions.split(pattern, '\n');
        boolean inDateBlock = false;
        boolean inSkippedBlock = false;
        boolean inOtherSkippedBlock = false;
        String oldDate = StringExtensions.EMPTY;
        String newDate = StringExtensions.EMPTY;
        for (String s : lines) {
            if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                inDateBlock = true;
            } else if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                inSkippedBlock = true;
            } else if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                inOtherSkippedBlock = true;
            } else {
                // rules and dates are only read outside the skipped blocks
                if (!inSkippedBlock && !inOtherSkippedBlock) {
                    if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                        getRRules().add(RecurrenceRule.parse(s));
                        continue;
                    }
                    if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                        getExRules().add(RecurrenceRule.parse(s));
                        continue;
                    }
                    if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                        String rrules[] = StringExtensions.split(s, ':');
                        if (rrules.length > 1) {
                            String value = rrules[rrules.length - 1];
                            if (StringExtensions.isNullOrEmpty(value)) {
                                throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
                            }
                            setStartTime(MessageTextUtils.parseDateTime(value).Clone());
                        }
                        newDate = StringExtensions.substring(s, StringExtensions.lastIndexOf(s, ":", (short) 5) + 1);
                    }
                    if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                        String rrules[] = StringExtensions.split(s, ':');
                        if (rrules.length > 1) {
                            String value = rrules[rrules.length - 1];
                            if (!StringExtensions.isNullOrEmpty(value)) {
                                setEndTime(MessageTextUtils.parseDateTime(value).Clone());
                            }
                        }
                        continue;
                    }
                    if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                        if (exDates == null) {
                            exDates = parseDateList(s);
                            continue;
                        }
                        exDates.addRange(parseDateList(s));
                        continue;
                    }
                    if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                        if (rDates == null) {
                            rDates = parseDateList(s);
                            continue;
                        }
                        rDates.addRange(parseDateList(s));
                        continue;
                    }
                }
                if (inDateBlock) {
                    if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                        oldDate = StringExtensions.substring(s, StringExtensions.indexOf(s, ":", (short) 5) + 1);
                        continue;
                    }
                    if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                        newDate = StringExtensions.substring(s, StringExtensions.indexOf(s, ":", (short) 5) + 1);
                        continue;
                    }
                }
                if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                    if (oldDate.length() != 0 && !StringExtensions.equals(oldDate, newDate)) {
                        if (modifiedDates == null) {
                            modifiedDates = new DateCollection();
                        }
                        modifiedDates.addItem(MessageTextUtils.parseDateTime(newDate).Clone());
                    }
                    inDateBlock = false;
                    oldDate = StringExtensions.EMPTY;
                    newDate = StringExtensions.EMPTY;
                }
                if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                    inSkippedBlock = false;
                }
                if (StringExtensions.startsWith(s, ResourceStringDecoder.decode(new byte[]{}))) {
                    inOtherSkippedBlock = false;
                }
            }
        }

        if ((getRRules().size() != 0 || getExRules().size() != 0) && DateTime.op_Equality(this.startTime, DateTime.MinValue)) {
            throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Generates all occurrences DateTime of the recurrence.
     */
    public final DateCollection generateOccurrences() {
        return generateOccurrencesBetween(getStartTime().Clone(), maxDate.Clone());
    }

    /**
     * Generates all occurrences DateTime of the recurrence.
     */
    final DateCollection generateAllOccurrences() {
        if (DateTime.op_Equality(getStartTime(), DateTime.MinValue)) {
            throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
        }
        return computeOccurrences(getStartTime().Clone(), maxDate.Clone(), Integer.MAX_VALUE);
    }

    /**
     * Generates a specified number of occurrences of the recurrence starting from the first.
     *
     * @param nNextOccurrences The number of occurrences to be returned.
     * @return Collection of occurrences of the calendar recurrence.
     */
    public final DateCollection generateOccurrences(int nNextOccurrences) {
        return generateFirstOccurrencesBetween(getStartTime().Clone(), maxDate.Clone(), nNextOccurrences);
    }

    /**
     * Generates specified number of occurrences for calendar recurrence.
     *
     * @param nNextOccurrences The number of occurrences to be returned.
     * @return Collection of occurrences of the calendar recurrence.
     */
    final DateCollection generateFirstOccurrences(int nNextOccurrences) {
        if (nNextOccurrences <= 0) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        if (DateTime.op_Equality(getStartTime(), DateTime.MinValue)) {
            throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return computeOccurrences(getStartTime().Clone(), CalendarRecurrence.maxDate.Clone(), nNextOccurrences);
    }

    /**
     * Generates occurrences for a time interval.
     *
     * @param rangeStart Beginning of the time span.
     * @param rangeEnd   End of the time span.
     */
    public final DateCollection generateOccurrences(Date rangeStart, Date rangeEnd) {
        return generateOccurrencesBetween(DateTime.fromJava(rangeStart), DateTime.fromJava(rangeEnd));
    }

    DateCollection generateOccurrencesBetween(DateTime rangeStart, DateTime rangeEnd) {
        if (DateTime.op_Equality(getStartTime(), DateTime.MinValue)) {
            throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((LicenseLoader.checkEvaluationMode() == 0) && DateTime.op_GreaterThan(rangeEnd, CalendarRecurrence.cutoffDate)) {
            CalendarRecurrence.cutoffDate.CloneTo(rangeEnd);
        }

        return computeOccurrences(rangeStart.Clone(), rangeEnd.Clone(), Integer.MAX_VALUE);
    }

    /**
     * Generates occurrences for a time span.
     *
     * @param rangeEnd The end of the time span.
     */
    final DateCollection generateOccurrencesUntil(DateTime rangeEnd) {
        return computeOccurrences(getStartTime().Clone(), rangeEnd.Clone(), Integer.MAX_VALUE);
    }

    /**
     * Generates specified number of occurrences for time interval.
     *
     * @param rangeStart     Beginning of the time span.
     * @param rangeEnd       End of the time span.
     * @param nNextOccurrences The number of occurrences to be returned.
     */
    public final DateCollection generateOccurrences(Date rangeStart, Date rangeEnd, int nNextOccurrences) {
        return generateFirstOccurrencesBetween(DateTime.fromJava(rangeStart), DateTime.fromJava(rangeEnd), nNextOccurrences);
    }

    /**
     * Generates specified number of occurrences for time interval. May produce fewer occurrences
     * if the recurrence ends or contains fewer occurrences.
     *
     * @param rangeStart     Beginning of the time span.
     * @param rangeEnd       End of the time span.
     * @param nNextOccurrences The number of occurrences to be returned.
     */
    DateCollection generateFirstOccurrencesBetween(DateTime rangeStart, DateTime rangeEnd, int nNextOccurrences) {
        if (nNextOccurrences <= 0) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        if (DateTime.op_Equality(getStartTime(), DateTime.MinValue)) {
            throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if ((LicenseLoader.checkEvaluationMode() == 0) && DateTime.op_GreaterThan(rangeEnd, CalendarRecurrence.cutoffDate)) {
            CalendarRecurrence.cutoffDate.CloneTo(rangeEnd);
        }

        return computeOccurrences(rangeStart.Clone(), rangeEnd.Clone(), nNextOccurrences);
    }

    /**
     * Compute all occurrence for this recurrence.
     *
     * @param first   First date for which an occurrence should be returned.
     * @param last    Last date for which an occurrence should be returned.
     * @param maxSize Max size of the returned collection.
     * @return Collection of occurrence dates.
     */
    private DateCollection computeOccurrences(DateTime first, DateTime last, int maxSize) {
        DateCollection ret = collectRuleOccurrences(getRRules(), first.Clone(), last.Clone(), maxSize);

        // if no rrules are in the recurrence, then the only occurrence should be startDate
        if (ret.size() == 0 &&
                DateTime.op_GreaterThanOrEqual(getStartTime(), first) &&
                DateTime.op_LessThanOrEqual(getStartTime(), last)) {
            ret.addItem(getStartTime().Clone());
        }

        if (isSimpleRecurrence() && ret.size() == maxSize) {
            ret.sort();

            return ret;
        }

        DateCollection exclusions = new DateCollection();

        for (int i = 0; i < getExRules().size(); i++) {
            exclusions.addRange(getExRules().get_Item(i).collectOccurrences(getStartTime().Clone(), first.Clone(),
                    last.Clone(), maxSize));
        }
        for (int i = 0; i < exclusions.size(); i++) {
            ret.removeItem(exclusions.get_Item(i).Clone());
        }

        exclusions.clear();

        for (int i = 0; i < getRDates().size(); i++) {
            // Adds a single occurrence instance to the set if there is no instance for the same date

            if (!ret.containsItem(getRDates().get_Item(i).Clone())) {
                ret.addItem(getRDates().get_Item(i).Clone());
            }
        }

        for (int i = 0; i < getExDates().size(); i++) {
            // Adds a single exclusion instance to the set if there is no instance for the same date
            if (!exclusions.containsItem(getExDates().get_Item(i).Clone())) {
                exclusions.addItem(getExDates().get_Item(i).Clone());
            }
        }

        for (int i = 0; i < exclusions.size(); i++) {
            ret.removeItem(exclusions.get_Item(i).Clone());
        }

        if (modifiedDates != null && modifiedDates.size() != 0 || ret.size() < maxSize) {
            ret.sort();

            if (modifiedDates != null) {
                for (int i = 0; i < modifiedDates.size(); i++) {
                    for (int j = 0; j < ret.size(); j++) {
                        if (DateTime.op_LessThan(modifiedDates.get_Item(i), ret.get_Item(j))) {
                            ret.set_Item(j, modifiedDates.get_Item(i).Clone());
                            break;
                        }
                    }
                }
            }

            return limitOccurrences(ret, maxSize);
        }

        return limitOccurrences(ret, maxSize);
    }

    /**
     * Parses CalendarRecurrence from iCalendar representation.
     *
     * @param pattern Value string.
     * @return CalendarRecurrence instance.
     */
    public static CalendarRecurrence fromiCalendar(String pattern) {
        return new CalendarRecurrence(pattern);
    }

    /**
     * Parses CalendarRecurrence from Exchange recurrence representation.
     *
     * @param xmlString The xmlString.
     * @return CalendarRecurrence instance.
     */
    public static CalendarRecurrence fromRecurrence(String xmlString) {
        com.aspose.email.internal.xml.XmlDocument doc = new com.aspose.email.internal.xml.XmlDocument();
        doc.loadXml(xmlString);
        return fromRecurrence(doc.getDocumentElement());
    }

    /**
     * Parses CalendarRecurrence from Exchange recurrence representation.
     *
     * @param xmlElement The xml root.
     * @return CalendarRecurrence instance.
     */
    public static CalendarRecurrence fromRecurrence(com.aspose.email.internal.xml.ConfigNode xmlElement) {
        return new CalendarRecurrenceReader().toCalendarRecurrence(xmlElement);
    }

    /**
     * Creates iCalendar recurrence string representation.
     *
     * @return string representation.
     */
    public final String toiCalendar() {
        String value = StringExtensions.concat(new String[]{formatStartDate(), formatRules(ResourceStringDecoder.decode(new byte[]{}), getRRules()), formatRules(ResourceStringDecoder.decode(new byte[]{}), getExRules()),
                formatDates(ResourceStringDecoder.decode(new byte[]{}), getRDates()), formatDates(ResourceStringDecoder.decode(new byte[]{}), getExDates())});
        if (StringExtensions.endsWith(value, "\n")) {
            value = StringExtensions.substring(value, 0, value.length() - 1);
        }
        return MessageTextUtils.removeNewlines(value);
    }

    /**
     * Gets start date of the recurrence.
     */
    public final Date getStartDate() {
        return DateTime.toJava(getStartTime());
    }

    DateTime getStartTime() {
        return startTime;
    }

    /**
     * Sets start date of the recurrence.
     */
    public final void setStartDate(Date value) {
        setStartTime(DateTime.fromJava(value));
    }

    void setStartTime(DateTime value) {
        value.CloneTo(this.startTime);
    }

    /**
     * Gets end date of the recurrence.
     */
    public final Date getEndDate() {
        return DateTime.toJava(getEndTime());
    }

    DateTime getEndTime() {
        return endTime;
    }

    /**
     * Sets end date of the recurrence.
     */
    public final void setEndDate(Date value) {
        setEndTime(DateTime.fromJava(value));
    }

    void setEndTime(DateTime value) {
        value.CloneTo(this.endTime);
    }

    /**
     * Gets RecurrenceRuleCollection.
     */
    public final RecurrenceRuleCollection getRRules() {
        if (rRules == null) {
            rRules = new RecurrenceRuleCollection();
        }
        return rRules;
    }


    /**
     * Gets ExceptionRule List.
     */
    public final RecurrenceRuleCollection getExRules() {
        if (exRules == null) {
            exRules = new RecurrenceRuleCollection();
        }
        return exRules;
    }

    /**
     * Gets Collection of the RDate attributes.
     */
    public final DateCollection getRDates() {
        if (rDates == null) {
            rDates = new DateCollection();
        }
        return rDates;
    }

    /**
     * Gets Collection of the  ExDate attributes.
     */
    public final DateCollection getExDates() {
        if (exDates == null) {
            exDates = new DateCollection();
        }
        return exDates;
    }


    /**
     * Collects all occurrences of the rules in a specified range.
     *
     * @param rules   Rules from which to collect occurrences.
     * @param min     Start date limit.
     * @param max     End date limit.
     * @param maxSize Limits number of occurrences to collect.
     * @return Set of occurrences in range.
     */
    private DateCollection collectRuleOccurrences(RecurrenceRuleCollection rules, DateTime min, DateTime max,
                                                  int maxSize) {
        DateCollection occurrences = new DateCollection();

        for (int i = 0; i < rules.size(); i++) {
            DateCollection tmpOccurrences = rules.get_Item(i)
                    .collectOccurrences(getStartTime().Clone(), min.Clone(), max.Clone(), maxSize);

            for (int j = 0; j < tmpOccurrences.size(); j++) {
                // Adds a single occurrence instance to the set if there is no instance for the same date
                if (!occurrences.containsItem(tmpOccurrences.get_Item(j).Clone())) {
                    occurrences.addItem(tmpOccurrences.get_Item(j).Clone());
                }

                if (isSimpleRecurrence() && occurrences.size() == maxSize) {
                    return occurrences;
                }
            }
        }

        return occurrences;
    }

    /**
     * Parses a comma separated list of dates following the colon of a line.
     *
     * @param datesString Line string.
     * @return Collection of DateTime objects.
     */
    private static DateCollection parseDateList(String datesString) {
        DateCollection list = new DateCollection();
        if (!"".equals(datesString)) {
            String[] logicalRows = StringExtensions.split(StringExtensions.substring(datesString,
                    StringExtensions.indexOf(datesString, ":") + 1), ',');

            for (int j = 0; j < logicalRows.length; j++) {
                list.addItem(MessageTextUtils.parseDateTime(logicalRows[j]).Clone());
            }
        }
        return list;
    }

    /**
     * Formats all the rules into one string.
     *
     * @param prefix The prefix used in formatting.
     * @param rules  The rules information.
     * @return The formatted rules.
     */
    private String formatRules(String prefix, RecurrenceRuleCollection rules) {
        String stringBuffer = "";
        if (rules.size() == 0) {
            return stringBuffer;
        }
        for (int i = 0; i < rules.size(); i++) {
            stringBuffer = StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[] {stringBuffer, prefix,
                            rules.get_Item(i).buildRuleString()});
        }

        return stringBuffer;
    }

    private String formatDates(String prefix, DateCollection dates) {
        if (dates.size() > 0) {
            String stringBuffer = StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {prefix, ":"});
            for (int i = 0; i < dates.size(); i++) {
                stringBuffer = StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[] {stringBuffer,
                                dates.get_Item(i).Clone(), (i + 1 == dates.size() ? "" : ",")});
            }

            return StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {stringBuffer});
        } else {
            return "";
        }
    }

    private String formatStartDate() {
        return StringExtensions.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {getStartTime().Clone()});
    }

    private boolean isSimpleRecurrence() {
        return ((getExRules() == null || getExRules().size() == 0) &&
                (getRDates() == null || getRDates().size() == 0) &&
                (getExDates() == null || getExDates().size() == 0) &&
                (modifiedDates == null || modifiedDates.size() == 0));
    }

    private DateCollection limitOccurrences(DateCollection ret, int maxSize) {
        ret.sort();
        if (ret.size() <= maxSize) {
            return ret;
        }
        DateCollection list = new DateCollection();

        for (int i = 0; i < maxSize; i++) {
            list.addItem(ret.get_Item(i).Clone());
        }

        return list;
    }

    /**
     * Returns a value indicating whether the CalendarRecurrence equals to the specific CalendarRecurrence structure.
     *
     * @param other The CalendarRecurrence to compare this CalendarRecurrence with.
     * @return A value indicating whether the CalendarRecurrence equals to the specific CalendarRecurrence instance.
     */
    public boolean equals(CalendarRecurrence other) {
        if (ObjectExtensions.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, other)) {
            return true;
        }

        return ObjectExtensions.areEqual(other.getRDates(), getRDates())
                && ObjectExtensions.areEqual(other.getExDates(), getExDates())
                && ObjectExtensions.areEqual(other.getRRules(), getRRules())
                && ObjectExtensions.areEqual(other.getExRules(), getExRules())
                && other.getStartTime().equals(getStartTime().Clone())
                && other.getEndTime().equals(getEndTime().Clone());
    }

    /**
     * Returns a value indicating whether this CalendarRecurrence instance is equal to a specific object.
     *
     * @param obj An object to compare to this CalendarRecurrence instance.
     * @return true if obj is an CalendarRecurrence and its value is the same as this CalendarRecurrence; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectExtensions.getType(obj) != TypeHelper.typeOf(CalendarRecurrence.class)) {
            return false;
        }
        return equals((CalendarRecurrence) obj);
    }

    /**
     * Returns the hash code for this CalendarRecurrence.
     *
     * @return A 32-bit signed integer hash code.
     */
    @Override
    public int hashCode() {
        return (((((getRDates().hashCode() * 397)
                ^ getExDates().hashCode()) * 397
                ^ getRRules().hashCode()) * 397
                ^ getExRules().hashCode()) * 397
                ^ getStartTime().hashCode()) * 397
                ^ getEndTime().hashCode();
    }

    /**
     * Indicates whether two CalendarRecurrence instances are equal.
     *
     * @param left  The first CalendarRecurrence to compare.
     * @param right The second CalendarRecurrence to compare.
     * @return true if left equals right; otherwise, false.
     */
    public static boolean op_Equality(CalendarRecurrence left, CalendarRecurrence right) {
        return ObjectExtensions.areEqual(left, right);
    }

    /**
     * Indicates whether two CalendarRecurrence instances are not equal.
     *
     * @param left  The first CalendarRecurrence to compare.
     * @param right The second CalendarRecurrence to compare.
     * @return true if left does not equal right; otherwise, false.
     */
    public static boolean op_Inequality(CalendarRecurrence left, CalendarRecurrence right) {
        return !ObjectExtensions.areEqual(left, right);
    }
}
