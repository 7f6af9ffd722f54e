/*
 * Turns date-time text into a UTC DateTime plus the timezone offset written in it. Both public
 * methods match the text against a regular expression, read year, month, day, time and zone from
 * fixed group numbers, widen short years, and subtract the parsed offset from the local time.
 * parseMonth maps a month name to 1–12 through monthNames, and parseOffset maps a zone token to a
 * TimeSpan through zoneMap or numeric parsing. tryParse reports failure by its return value, while
 * parseDate throws FormatException and falls back to tryParse when its own pattern does not match.
 * Results and offsets are written into the first element of arrays the caller supplies.
 */
package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.regex.PatternMatch;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.FormatException;

/**
 * Parser for date/time values 
 */
class TimeSpanParser {

    /**
     * parseMonth returns position plus one, so entry i stands for month i + 1 and the order must
     * follow the calendar.
     */
    private static final String[] monthNames = { 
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
        ResourceStringDecoder.decode(new byte[] {}) };

    /**
     * Parses date and time of the day.
     * Result value is UTC time and it is stored in the first element of the input dateTime array. 
     * Also it returns timezone offset.
     * @param dateValue String that contains date and time of the day.
     * In the case when date string does not match any of the known patterns it will be parsed by general DateTime.parse method.
     * @param dateTime the UTC representation of dateValue will be stored in the first element of dateTime array.
     * @param offset Out parameter that will be set to timezone difference between local and UTC time.
     * @return true if dateValue was successfully parsed.
     */
    public static boolean tryParse(String dateValue, DateTime[] dateTime, TimeSpan[] offset) {
        // Reset first so that text with no zone, or text handled by DateTime.parse, reports a zero
        // offset; CloneTo writes into the existing object, so offset[0] and dateTime[0] must
        // already hold instances.
        TimeSpan.Zero.CloneTo(offset[0]);
        // These numbers follow the capture layout of the patterns below; both patterns are read
        // with the same constants, so their group numbering must agree, and a change to either
        // pattern means revisiting these values.
        final int monthGroup = 10, dayGroup = 4, yearGroup = 14, hourGroup = 16,
            minuteGroup = 17, secondGroup = 19, zoneGroup = 23;
        
        PatternMatch m = StringFormatter.match(dateValue, StringHelper.concat(new String[] {}));
        // The second pattern is tried only when the first fails, and only when both fail does
        // parsing fall to DateTime.parse.
        if (!m.isSuccess()) {
            m = StringFormatter.match(dateValue, ResourceStringDecoder.decode(new byte[] {}));
        }

        if (m.isSuccess()) {
            try {
                int year = StringSwitchMap.convertToInt32(m.getGroups().get(yearGroup).getValue());
                // Years under 1000 are read as short forms: 49 becomes 2049, 50 becomes 1950, and
                // 999 becomes 2899.
                if ((year < 1000)) {
                    if ((year < 50)) {
                        year += 2000;
                    } else {
                        year += 1900;
                    }                    
                }

                // Month and day default to 1, and hour, minute and second to 0, when their groups
                // took no part in the match.
                int month = 1;
                if (m.getGroups().get(monthGroup).isSuccess()) {
                    month = parseMonth(m.getGroups().get(monthGroup).getValue());
                }

                // Group 9 carries a numeric month, and when it matched it overrides any month name
                // taken from group 10.
                if (m.getGroups().get(9).isSuccess()) {
                    month = StringSwitchMap.convertToInt32(m.getGroups().get(9).getValue());
                }

                int day = 1;
                if (m.getGroups().get(dayGroup).isSuccess()) {
                    day = StringSwitchMap.convertToInt32(m.getGroups().get(dayGroup).getValue());
                }

                int hour = 0;
                if (m.getGroups().get(hourGroup).isSuccess()) {
                    hour = StringSwitchMap.convertToInt32(m.getGroups().get(hourGroup).getValue());
                }

                int minute = 0;
                if (m.getGroups().get(minuteGroup).isSuccess()) {
                    minute = StringSwitchMap.convertToInt32(m.getGroups().get(minuteGroup).getValue());
                }

                int second = 0;
                if (m.getGroups().get(secondGroup).isSuccess()) {
                    second = StringSwitchMap.convertToInt32(m.getGroups().get(secondGroup).getValue());
                }

                if (m.getGroups().get(zoneGroup).isSuccess()) {
                    parseOffset(m.getGroups().get(zoneGroup).getValue()).CloneTo(offset[0]);
                }

                // Subtracting the offset converts local time to UTC: 10:00 written with an offset
                // of +02:00 gives 08:00, and with -05:00 gives 15:00.
                DateTime.op_Subtraction(new DateTime(year, month, day, hour, minute, second, 0, 1L), offset[0]).CloneTo(dateTime[0]);
                return true;
            } catch (RuntimeException exc) {
                DateTime.MinValue.CloneTo(dateTime[0]);
                return false;
            }
        } else {
            // Only FormatException is caught on this path, and offset[0] keeps the zero set at the
            // start.
            if (!StringHelper.isNullOrEmpty(dateValue)) {
                try {
                    DateTime.parse(dateValue).CloneTo(dateTime[0]);
                    return true;
                } catch (FormatException exc) {
                    DateTime.MinValue.CloneTo(dateTime[0]);
                    return false;
                }
            } else {
                // Null or empty text gives false without throwing.
                DateTime.MinValue.CloneTo(dateTime[0]);
                return false;
            }
        }
    }

    /**
     * Parses date and time of the day.
     * Returns UTC time. Also it returns timezone offset.
     * @param dateValue String that contains date and time of the day.
     * In the case when date string does not match the combined pattern it will be parsed by tryParse.
     * @param offset Out parameter that will be set to timezone difference between local and UTC time.
     * @return the UTC representation of dateValue.
     */
    public static DateTime parseDate(String dateValue, TimeSpan[] offset) {
        // These group numbers fit the single pattern built below and differ from those in
        // tryParse; month is later read with no isSuccess check, so whatever that group holds goes
        // straight to parseMonth.
        final int monthGroup = 8, dayGroup = 4, yearGroup = 12, hourGroup = 14,
            minuteGroup = 15, secondGroup = 17, zoneGroup = 18;
        // Reset before the null check, so offset[0] is zero even when this call throws.
        TimeSpan.Zero.CloneTo(offset[0]);

        // Unlike tryParse, null or empty text throws instead of returning a flag.
        if (StringHelper.isNullOrEmpty(dateValue)) {
            throw new FormatException(ResourceStringDecoder.decode(new byte[] {}));
        }

        String pattern = StringHelper.concat(new String[] {});

        // The pattern object is built anew on every call.
        StringFormatter f = new StringFormatter(pattern);
        PatternMatch m = f.match(dateValue);
        if (m.isSuccess()) {
            try {
                int year = StringSwitchMap.convertToInt32(m.getGroups().get(yearGroup).getValue());
                if ((year < 1000)) {
                    if ((year < 50)) {
                        year += 2000;
                    } else {
                        year += 1900;
                    }                    
                }

                int month = parseMonth(m.getGroups().get(monthGroup).getValue());

                int day = 1;
                if (m.getGroups().get(dayGroup).isSuccess()) {
                    day = StringSwitchMap.convertToInt32(m.getGroups().get(dayGroup).getValue());
                }

                int hour = 0;
                if (m.getGroups().get(hourGroup).isSuccess()) {
                    hour = StringSwitchMap.convertToInt32(m.getGroups().get(hourGroup).getValue());
                }

                int minute = 0;
                if (m.getGroups().get(minuteGroup).isSuccess()) {
                    minute = StringSwitchMap.convertToInt32(m.getGroups().get(minuteGroup).getValue());
                }

                int second = 0;
                if (m.getGroups().get(secondGroup).isSuccess()) {
                    second = StringSwitchMap.convertToInt32(m.getGroups().get(secondGroup).getValue());
                }

                int milliseconds = 0;

                if (m.getGroups().get(zoneGroup).isSuccess()) {
                    parseOffset(m.getGroups().get(zoneGroup).getValue()).CloneTo(offset[0]);
                }

                // Same conversion as in tryParse: the local fields minus the parsed offset give
                // the UTC result.
                return DateTime.op_Subtraction(new DateTime(year, month, day, hour, minute, second, milliseconds, 1L), offset[0]);

            } catch (RuntimeException exc) {
                // Failures inside the block are rethrown as FormatException with the original
                // exception kept as the cause.
                throw new FormatException(ResourceStringDecoder.decode(new byte[] {}), exc);
            }
        } else {
            // tryParse resets offset[0] again and tries its own two patterns and then
            // DateTime.parse; its result comes back through the one-element array and is copied
            // out.
            DateTime dateTime = new DateTime();
            DateTime[] dateTimeArray = new DateTime[] { dateTime };
            boolean tp = TimeSpanParser.tryParse(dateValue, dateTimeArray, offset);
            dateTimeArray[0].CloneTo(dateTime);
            if (tp) {
                return dateTime;
            } else {
                // A false result from tryParse becomes an exception, so this method either returns
                // a value or throws.
                throw new FormatException(ResourceStringDecoder.decode(new byte[] {}));
            }
        }
    }

    /**
     * Linear search with StringHelper.areEqual: the first entry that matches at position i gives
     * month i + 1, so the third name gives 3, and a string matching no entry throws
     * FormatException.
     */
    private static int parseMonth(String s) {
        for (int i = 0; i < 12; i++) {
            if (StringHelper.areEqual(s, monthNames[i])) {
                return i + 1;
            }
        }

        throw new FormatException(ResourceStringDecoder.decode(new byte[] {}));
    }

    private static TimeSpan parseOffset(String s) {
        // An empty zone token means no offset.
        if (StringHelper.areEqual(s, StringHelper.EMPTY)) {
            return TimeSpan.Zero.Clone();
        } else {
            int hours = 0;
            // Known zone names map to fixed hour offsets; anything else is read as a numeric offset.
            switch (zoneMap.getIndex(s)) {
                case 0:
                case 1:
                case 2:
                    hours = 0;
                    break;
                case 3:
                    hours = -4;
                    break;
                case 4:
                case 5:
                    hours = -5;
                    break;
                case 6:
                case 7:
                    hours = -6;
                    break;
                case 8:
                case 9:
                    hours = -7;
                    break;
                case 10:
                    hours = -8;
                    break;
                case 11:
                    hours = +9;
                    break;
                default:
                    // The sign is dropped, then two characters from offset 1 and two from offset 3
                    // become hours and minutes, so "+0530" is parsed as "05:30".
                    if (s.charAt(0) == '+') {
                        return TimeSpan.parse(StringHelper.concat(new String[] { StringHelper.substring(s, 1, 2), ":", StringHelper.substring(s, 3, 2) }));
                    }
                    // Any other token, such as one starting with '-', gets a colon before its last
                    // two characters, so "-0800" becomes "-08:00" before parsing.
                    return TimeSpan.parse(StringHelper.insert(s, s.length() - 2, ":"));
            }

            return TimeSpan.fromHours(hours);
        }
    }

    /**
     * Static fields are set when the class loads, before either parse method can run, so declaring
     * zoneMap after the methods still leaves it ready for parseOffset.
     */
    private static final CharsetMap zoneMap = new CharsetMap("", "", 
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
}
