/*
 * Converts one configuration node describing a repeating schedule into a CalendarRecurrence that
 * holds a single RecurrenceRule. toCalendarRecurrence stores the node and a fresh rule in two
 * fields that every private helper reads and fills. It then builds the start time and the date
 * lists, sets the end condition, and dispatches on the node's normalized name to one set* method
 * that writes the frequency, the interval and the by-day, by-month or by-month-day parts. All
 * keyword lookups go through keywordTable, whose positions pick the branches: 0–8 for node names,
 * 9–13 for week occurrences, 14–16 for end types and 17–23 for weekdays.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

class CalendarRecurrenceReader
{
    // Fields
    private com.aspose.email.internal.xml.ConfigNode component;
    private RecurrenceRule rule;
    /**
     * indexOf on this table gives the position that every switch in this class branches on, so
     * reordering its entries changes which branch each keyword reaches.
     */
    private static final com.aspose.email.internal.util.CharsetMap keywordTable = new com.aspose.email.internal.util.CharsetMap(
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}));
    
    // Methods
    
    final CalendarRecurrence toCalendarRecurrence(com.aspose.email.internal.xml.ConfigNode proper)
    {
        ArgumentChecks.checkNotNull(proper, ResourceStringDecoder.decode(new byte[] {}));
        
        // A new rule is made on each call, so nothing from an earlier conversion carries into this
        // one. The component must be set before any helper runs, because they all read its
        // attributes.
        rule = new RecurrenceRule();
        
        component = proper;
        
        // The start time, excluded dates and extra dates come first. The end rule and the
        // frequency-specific parts are then written onto the shared rule field, which is added to
        // the recurrence only at the end.
        CalendarRecurrence recurrence = buildRecurrence();
        setEndRule();

        setFrequencyFromRule();
        
        recurrence.getRRules().add(rule);
        
        return recurrence;
    }

    private void setFrequencyFromRule()
    {
        // The node name is normalized before the lookup. Positions 0–7 each pick one set* method,
        // and each of those sets the frequency and interval and then adds its by-parts.
        switch (keywordTable.indexOf(StringHelper.normalize(component.getName()))) {
        case 0: {
            setDailyRule();
            break;
        }
        case 1: {
            setWeeklyRule();
            break;
        }
        case 2: {
            setMonthlyByMonthDay();
            break;
        }
        case 3: {
            setMonthlyByDay();
            break;
        }
        case 4: {
            setMonthlyWeekdays();
            break;
        }
        case 5: {
            setYearlyByMonthDay();
            break;
        }
        case 6: {
            setYearlyByDay();
            break;
        }
        case 7: {
            setYearlyWeekdays();
            break;
        }
        // Position 8 is a recognized name that is rejected with a fixed message, while the default
        // branch formats the unmatched name into its message.
        case 8: {
            throw new AsposeException(ResourceStringDecoder.decode(new byte[] {}));
        }
        default: {
            throw new AsposeException(StringHelper.format(
                    ResourceStringDecoder.decode(new byte[] {}), new Object[] {component
                            .getName()}));
        }
        }
    }

    private CalendarRecurrence buildRecurrence()
    {
        CalendarRecurrence calRecurrence = new CalendarRecurrence();
        // The start time comes from an attribute of the node itself and goes through parseDate, so
        // only its first ten characters count.
        calRecurrence.setStartTime(parseDate(
                component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                        .getValue()).Clone());
        Iterable<com.aspose.email.internal.xml.ConfigNode> config =
                (Iterable<com.aspose.email.internal.xml.ConfigNode>) component.getChildren(ResourceStringDecoder.decode(new byte[] {}));
        // Each child with the first name adds one exclusion date taken from its attribute; with no
        // such children, ExDates stays empty.
        for (com.aspose.email.internal.xml.ConfigNode config1 : config) {
            calRecurrence.getExDates().addItem(
                    parseDate(
                            config1.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                    .getValue()).Clone());
        }

        config = (Iterable<com.aspose.email.internal.xml.ConfigNode>) component.getChildren(ResourceStringDecoder.decode(new byte[] {}));
        // The same pattern runs for the second child name and fills RDates.
        for (com.aspose.email.internal.xml.ConfigNode config1 : config) {
            calRecurrence.getRDates().addItem(
                    parseDate(
                            config1.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                    .getValue()).Clone());
        }

        return calRecurrence;
    }

    private void addByMonth()
    {
        rule.getByMonth().add(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
    }

    private void addByMonthDay()
    {
        rule.getByMonthDay().add(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
    }

    private void addByDay()
    {
        // The occurrence stays 0 when the attribute matches none of positions 9–13, so the
        // resulting ByDay then carries occurrence 0.
        int weekOccurrence = 0;
        switch (keywordTable.indexOf(
                component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                        .getValue())) {
        
        case 9: {
            weekOccurrence = 0x1;
            break;
        }
        case 10: {
            weekOccurrence = 0x2;
            break;
        }
        case 11: {
            weekOccurrence = 0x3;
            break;
        }
        case 12: {
            weekOccurrence = 0x4;
            break;
        }
        case 13: {
            // Position 13 yields -1, the only negative occurrence, while positions 9–12 map to 1
            // through 4 in order.
            weekOccurrence = (0 - 0x1);
            break;
        }
        }

        // The weekday comes from a separate attribute and throws through parseWeekday if it is not
        // recognized. For example, occurrence position 10 with a weekday at position 19 gives
        // ByDay(2, 3).
        rule.getByDay().add(
                new ByDay(weekOccurrence, parseWeekday(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue())));
    }

    private void addWeekdayRules()
    {
        // These are four independent tests, not an else-if chain. Each compares an attribute value
        // with a fixed keyword, so a value that matches none of them adds no ByDay or BySetPos
        // entries.
        if (ResourceStringDecoder.decode(new byte[] {})
                .equals(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue())) {
            // Adds weekdays 1 through 5, each with occurrence 0.
            rule.getByDay().add(new ByDay(0, 1));
            rule.getByDay().add(new ByDay(0, 2));
            rule.getByDay().add(new ByDay(0, 3));
            rule.getByDay().add(new ByDay(0, 4));
            rule.getByDay().add(new ByDay(0, 5));
        }

        if (ResourceStringDecoder.decode(new byte[] {})
                .equals(
                        (component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()))) {
            // Adds weekdays 6 and 0, each with occurrence 0.
            rule.getByDay().add(new ByDay(0, 6));
            rule.getByDay().add(new ByDay(0, 0));
        }

        if (ResourceStringDecoder.decode(new byte[] {})
                .equals(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue())) {
            // Set position 1 is added here and -1 in the next test, and both are added if both
            // tests match.
            rule.getBySetPos().add(1);
        }

        if (ResourceStringDecoder.decode(new byte[] {})
                .equals(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue())) {
            rule.getBySetPos().add((0 - 1));
        }
    }

    private void setDailyRule()
    {
        // Each set* method stores its frequency code and parses its interval from an attribute as
        // an integer. setDailyRule adds nothing else.
        rule.setFrequency(4);
        rule.setInterval(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
    }

    private void setWeeklyRule()
    {
        rule.setFrequency(5);
        // The week start is fixed to 0 before addWeeklyDays reads the weekday children.
        rule.setWeekStart(0);
        rule.setInterval(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
        addWeeklyDays();
    }

    private void setMonthlyByMonthDay()
    {
        rule.setFrequency(6);
        rule.setInterval(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
        // Only a month-day number is added here, with no month.
        addByMonthDay();
    }

    private void setMonthlyByDay()
    {
        rule.setFrequency(6);
        rule.setInterval(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
        addByDay();
    }

    private void setMonthlyWeekdays()
    {
        rule.setFrequency(6);
        rule.setInterval(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
        addWeekdayRules();
    }

    private void setYearlyByMonthDay()
    {
        rule.setFrequency(7);
        rule.setInterval(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
        // The month is added first and then the month day, both parsed as integers from
        // attributes.
        addByMonth();
        addByMonthDay();
    }

    private void setYearlyByDay()
    {
        rule.setFrequency(6);
        rule.setInterval(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
        // yearly repetition is expressed as a monthly rule, so the interval is counted in months
        if (rule.getInterval() > 1) {
            // For example, interval 2 becomes 24. Interval 1 stays 1, and zero or negative values
            // are not scaled.
            rule.setInterval(rule.getInterval() * 0xc);
        }

        // Adds the month, then one ByDay built from the occurrence and weekday attributes.
        addByMonth();
        addByDay();
    }

    private void setYearlyWeekdays()
    {
        rule.setFrequency(7);
        rule.setInterval(
                com.aspose.email.internal.core.NumberUtil.parseInt(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
        // Adds the month plus the same weekday and set-position rules that setMonthlyWeekdays
        // uses.
        addByMonth();
        addWeekdayRules();
    }

    private void setEndRule()
    {
        // parseEndType gives 0, 1 or 2. End type 2 reads a count, end type 1 reads an until date
        // through parseDate, and end type 0 sets neither.
        rule.setEndType(
                parseEndType(
                        component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                .getValue()));
        if (rule.getEndType() == 2) {
            rule.setCount(
                    com.aspose.email.internal.core.NumberUtil.parseInt(
                            component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                    .getValue()));
        }

        if (rule.getEndType() == 1) {
            rule.setUntilTime(
                    parseDate(
                            component.getAttributes().getItem(ResourceStringDecoder.decode(new byte[] {}))
                                    .getValue()).Clone());
        }
    }

    private void addWeeklyDays()
    {
        Iterable<com.aspose.email.internal.xml.ConfigNode> config =
                (Iterable<com.aspose.email.internal.xml.ConfigNode>) component.getChildren(ResourceStringDecoder.decode(new byte[] {}));
        // Each child's text is one weekday, added with occurrence 0. With no children, ByDay stays
        // empty, and unknown weekday text throws.
        for (com.aspose.email.internal.xml.ConfigNode config1 : config) {
            rule.getByDay().add(new ByDay(0, parseWeekday(config1.getText())));
        }
    }

    // Static Methods
    static DateTime parseDate(String value)
    {
        // Only the first ten characters are parsed, so anything after them is ignored. Parsing
        // uses the culture helper's format provider.
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[] {}));
        return DateTime.parse(
                StringHelper.substring(value, 0, 0xa),
                com.aspose.email.internal.globalization.CultureHelper.getFormatProvider());
    }

    private static int parseEndType(String endType)
    {
        // Positions 14, 15 and 16 map to end types 0, 1 and 2. Any other value throws, with the
        // text formatted into the message.
        switch (keywordTable.indexOf(StringHelper.normalize(endType))) {
        case 14: {
            return 0;
        }
        case 15: {
            return 1;
        }
        case 16: {
            return 2;
        }
        default: {
            throw new AsposeException(StringHelper.format(
                    ResourceStringDecoder.decode(new byte[] {}), new Object[] {endType}));
        }
        }
    }

    private static int parseWeekday(String weekday)
    {
        // Positions 17–22 map to 1 through 6, and position 23 maps to 0. The text is normalized
        // first, whereas the occurrence lookup in addByDay is not normalized.
        switch (keywordTable.indexOf(StringHelper.normalize(weekday))) {
        case 17: {
            return 1;
        }
        case 18: {
            return 2;
        }
        case 19: {
            return 3;
        }
        case 20: {
            return 4;
        }
        case 21: {
            return 5;
        }
        case 22: {
            return 6;
        }
        case 23: {
            return 0;
        }
        default: {
            throw new AsposeException(StringHelper.format(
                    ResourceStringDecoder.decode(new byte[] {}), new Object[] {weekday}));
        }
        }
    }
}
