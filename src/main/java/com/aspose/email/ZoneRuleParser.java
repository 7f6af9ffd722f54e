/*
 * Parses time zone source lines laid out like tz-database Rule and Zone lines, and converts rule
 * transition times between date kinds. splitTokens breaks a line into tokens. parseZone turns a
 * 10-token rule line into a TimeZoneRecord, and parseLine turns a zone line or its continuation
 * into a ZoneLine appended to a caller-held ZoneRecord. Both call parseRule for the month, day and
 * time columns. parseRule stores an hour code that toUniversalTime and toStandardTime later read.
 * Names are matched against the static tables by abbreviation, and the class keeps no other state.
 */
package com.aspose.email;

import com.aspose.email.internal.b.CharUtil;
import com.aspose.email.internal.b.ConvertUtil;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

class ZoneRuleParser {
    static final String[] monthNames = new String[]{};
    /**
     * Entry 0 maps to the earliest DateTime year, any other match to the latest.
     */
    static final String[] fromYearNames = new String[]{};
    /**
     * Entry 0 means the earliest year and entry 1 the latest; any other match repeats the
     * from-year.
     */
    static final String[] toYearNames = new String[]{};
    static final String[] weekdayNames = new String[]{};
    static final String[] weekdayRuleNames = new String[]{};
    /**
     * Day numbers by position, shared by weekdayNames and weekdayRuleNames.
     */
    static final int[] weekdayValues = new int[]{
            0, 1, 2, 3, 4, 5, 6};
    /**
     * Largest allowed day per month, indexed by month minus one.
     */
    static final int[] maxValues = new int[]{};

    /**
     * Splits on whitespace and stops at '#'. A double-quoted span, quotes included, stays inside
     * one token even across spaces. When i is positive, the first i - 1 tokens are split normally
     * and the rest of the line is returned verbatim as the last token. A null or empty line
     * returns null, and a line of only blanks or a comment returns an empty list.
     */
    public static List<String> splitTokens(String line, int i) {
        if (StringHelper.isNullOrEmpty(line)) {
            return null;
        }

        List<String> tokens = new List<String>();
        int n = 0;
        while (true) {
            if (n < line.length() && CharUtil.isWhiteSpace(line.charAt(n))) {
                n++;
                continue;
            }
            if (n >= line.length() || line.charAt(n) == '#') {
                return tokens;
            }
            // Once the token limit is reached, the rest of the line becomes the last token.
            if (i > 0 && (tokens.size() + 1) == i) {
                // With i = 3, "a b c d" yields "a", "b" and "c d".
                break;
            }
            int n0 = n;
            do {
                // An opening quote scans on to the closing one, so spaces and '#' inside quotes do
                // not end the token; reaching the end first throws.
                if (line.charAt(n++) == '"') {
                    do {
                        if (n >= line.length()) {
                            throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
                        }
                    } while (line.charAt(n++) != '"');
                }
            } while ((n < line.length()) && !CharUtil.isWhiteSpace(line.charAt(n)) && (line.charAt(n) != '#'));
            if (n != n0) {
                tokens.addItem(StringHelper.substring(line, n0, n - n0));
            }
        }
        tokens.addItem(StringHelper.substring(line, n));
        return tokens;
    }

    /**
     * Reads up to three colon-separated parts as hours, minutes and seconds, and applies the sign
     * of the hour part to the rest: "-1:30" gives -3600 - 1800 = -5400 seconds, and "2:00" gives
     * 7200.
     */
    public static TimeSpan parseOffset(String s) {
        if (StringHelper.isNullOrEmpty(s)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if ("-".equals(s)) {
            return TimeSpan.Zero.Clone();
        }
        String[] parts = StringHelper.split(s, ':');
        int h = NumberUtil.parseInt(parts[0]) * 3600;
        int m = 0;
        int sec = 0;
        int sign = MathUtil.sign(h);
        if (parts.length > 1) {
            m = NumberUtil.parseInt(parts[1]) * (sign == 0 ? 1 : sign) * 60;
        }
        if (parts.length > 2) {
            sec = NumberUtil.parseInt(parts[2]) * (sign == 0 ? 1 : sign);
        }

        return new TimeSpan(0, 0, h + m + sec);
    }

    /**
     * Returns the month number (position plus one) whose name the argument abbreviates; no match
     * or several matches both throw.
     */
    static int indexOfName(String name) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        List<Integer> candidates = new List<Integer>();
        for (int m = 0; m < monthNames.length; m++) {
            String monthName = monthNames[m];
            if (matchesAbbreviation(StringHelper.toLower(name), monthName)) {
                candidates.addItem(Integer.valueOf(m + 1));
            }
        }

        if (candidates.size() == 1) {
            return candidates.get_Item(0);
        }
        if (candidates.size() > 1) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), name);

        }
        throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), name);

    }

    /**
     * Year-type test: 0 accepts every year, 1 even years, 2 odd years, 3 and 4 years not divisible
     * by 4, and 5 years divisible by 4; so 2024 passes code 5 and fails code 3.
     */
    public static boolean matchesDayRule(int date, int rule) {
        switch (rule) {
            case 0:
                return true;

            case 1:
                return ((date % 2) == 0);

            case 2:
                return ((date % 2) == 1);

            case 3:
            case 4:
                return ((date % 4) != 0);

            case 5:
                return ((date % 4) == 0);

            default:
                return false;

        }
    }

    // Every character of s must occur in s0 in the same order, both starting with the same character.
    private static boolean matchesAbbreviation(String s, String s0) {
        if (StringHelper.isNullOrEmpty(s) || StringHelper.isNullOrEmpty(s0)) {
            return false;
        }
        String lowerS = StringHelper.toLower(s);
        String lowerS0 = StringHelper.toLower(s0);
        if (StringHelper.areEqual(lowerS, lowerS0)) {
            return true;
        }
        if (lowerS.charAt(0) != lowerS0.charAt(0)) {
            return false;
        }
        // Greedy subsequence scan from where the previous character matched: "jn" matches both
        // "january" and "june", so callers count candidates to catch ambiguity.
        int i0 = 1;
        for (int i = 1; i < lowerS.length(); i++) {
            do {
                if (i0 >= s0.length()) {
                    return false;
                }
            } while (lowerS0.charAt(i0++) != lowerS.charAt(i));
        }
        return true;
    }

    /**
     * Reads token 1 as the name, 2 and 3 as the year range, 4 as the year type, 5 to 7 as month,
     * day and time, 8 as the saving and 9 as the letters.
     */
    public static TimeZoneRecord parseZone(List<String> zoneRule) {
        ArgumentChecks.checkNotNull(zoneRule, ResourceStringDecoder.decode(new byte[]{}));
        TimeZoneRecord record = new TimeZoneRecord();
        Logger2.assertTrue(zoneRule.size() == 10);
        Logger2.assertTrue(ResourceStringDecoder.decode(new byte[]{}).equals(zoneRule.get_Item(0)));
        record.setName(zoneRule.get_Item(1));
        record.setSave(parseOffset(zoneRule.get_Item(8)).Clone());
        record.setLetters(zoneRule.get_Item(9));
        String yearStart = zoneRule.get_Item(2);
        String yearEnd = zoneRule.get_Item(3);
        String month = zoneRule.get_Item(4);
        List<String> yrMatches = new List<String>();
        for (String yearName : ZoneRuleParser.fromYearNames) {
            if (matchesAbbreviation(yearStart, yearName)) {
                yrMatches.addItem(yearName);
            }
        }

        // With no name match the year must be numeric; several matches throw.
        if (yrMatches.size() == 0) {
            record.setFromYear(ConvertUtil.toInt32(yearStart));
        } else if (yrMatches.size() == 1) {
            if (StringHelper.areEqual(yrMatches.get_Item(0), ZoneRuleParser.fromYearNames[0])) {
                record.setFromYear(DateTime.MinValue.Clone().getYear());
            } else {
                record.setFromYear(DateTime.MaxValue.Clone().getYear());
            }
        } else {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), yearStart);

        }
        yrMatches.clear();

        for (String endYearName : ZoneRuleParser.toYearNames) {
            if (matchesAbbreviation(yearEnd, endYearName)) {
                yrMatches.addItem(endYearName);
            }
        }

        if (yrMatches.size() == 0) {
            record.setToYear(ConvertUtil.toInt32(yearEnd));
        } else if (yrMatches.size() == 1) {
            if (StringHelper.areEqual(yrMatches.get_Item(0), ZoneRuleParser.toYearNames[0])) {
                record.setToYear(DateTime.MinValue.Clone().getYear());
            } else if (StringHelper.areEqual(yrMatches.get_Item(0), ZoneRuleParser.toYearNames[1])) {
                record.setToYear(DateTime.MaxValue.Clone().getYear());
            } else {
                // A third to-year name copies the from-year, so the rule covers that one year.
                record.setToYear(record.getFromYear());
            }
        } else {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), yearEnd);

        }
        // An inverted range such as 1990 to 1980 throws.
        if (record.getFromYear() > record.getToYear()) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Cases 0 and 1 line up with the first two ruleTable entries, "" and "-", and both give
        // year type 0; cases 2 to 6 give 1, 2, 5, 3 and 4.
        switch (ruleTable.getIndex(month)) {
            case 0:
            case 1:
                record.setYearType(0);
                break;

            case 2:
                record.setYearType(1);
                break;

            case 3:
                record.setYearType(2);
                break;

            case 4:
                record.setYearType(5);
                break;

            case 5:
                record.setYearType(3);
                break;

            case 6:
                record.setYearType(4);
                break;

            default:
                throw new ArgumentException(StringHelper.concat(new String[]{}));

        }

        parseRule(record, zoneRule.get_Item(5), zoneRule.get_Item(6), zoneRule.get_Item(7));
        return record;
    }

    private static void parseRule(ZoneRule2 rules, String month, String day, String time) {
        rules.setMonth(indexOfName(month));
        rules.setHour(0);
        // Each suffix sets the hour code (1, 0, or 2 for the last three) and one trailing
        // character is cut before parsing; otherwise the code stays 0 and the whole text is
        // parsed.
        if (StringHelper.endsWith(time, "")) {
            rules.setHour(1);
            rules.setOffset(parseOffset(StringHelper.substring(time, 0, time.length() - 1)).Clone());
        } else if (StringHelper.endsWith(time, "")) {
            rules.setHour(0);
            rules.setOffset(parseOffset(StringHelper.substring(time, 0, time.length() - 1)).Clone());
        } else if (StringHelper.endsWith(time, "") || StringHelper.endsWith(time, "") || StringHelper.endsWith(time, "")) {
            rules.setHour(2);
            rules.setOffset(parseOffset(StringHelper.substring(time, 0, time.length() - 1)).Clone());
        } else {
            rules.setOffset(parseOffset(time).Clone());
        }

        List<Integer> weekdays = new List<Integer>();
        for (int w = 0; w < ZoneRuleParser.weekdayNames.length; w++) {
            String weekdayName = ZoneRuleParser.weekdayNames[w];
            if (matchesAbbreviation(day, weekdayName)) {
                weekdays.addItem(ZoneRuleParser.weekdayValues[w]);
            }
        }

        // A day naming exactly one weekday gives kind 3 with day value -1, which skips the range
        // check.
        if (weekdays.size() == 1) {
            rules.setRule(new RuleDay(3, weekdays.get_Item(0), -1));
        } else {
            int p;
            int ruleKind;
            // '<' gives kind 3 and '>' kind 2, with p at the sign; a plain number gives kind 0, so
            // "15" becomes RuleDay(0, 0, 15).
            if ((p = StringHelper.indexOf(day, "<")) != -1) {
                ruleKind = 3;
            } else if ((p = StringHelper.indexOf(day, ">")) != -1) {
                ruleKind = 2;
            } else {
                ruleKind = 0;
                p = 0;
            }
            int weekday = 0;
            if (ruleKind != 0) {
                // Requires '=' after the sign: for "Sun>=8", p goes 3, 4, 5, the name part is
                // "Sun", and 8 is read from position 5.
                p++;
                if (day.charAt(p++) != '=') {
                    throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), day);
                }
                List<Integer> specialRules = new List<Integer>();
                for (int weekdayRule = 0; weekdayRule < weekdayRuleNames.length; weekdayRule++) {
                    String ruleName = weekdayRuleNames[weekdayRule];
                    if (matchesAbbreviation(StringHelper.substring(day, 0, p - 2), ruleName)) {
                        specialRules.addItem(weekdayValues[weekdayRule]);
                    }
                }

                if (specialRules.size() != 1) {
                    throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), day);
                }
                weekday = specialRules.get_Item(0);
            }

            rules.setRule(new RuleDay(ruleKind, weekday, ConvertUtil.toInt32(StringHelper.substring(day, p))));
            // The day must lie between 1 and the month's maximum, so "Sun>=0" throws.
            if ((rules.getRule().getSecondary() <= 0) || (rules.getRule().getSecondary() > ZoneRuleParser.maxValues[rules.getMonth() - 1])) {
                throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), day);
            }
        }
    }

    /**
     * Appends to encoding[0], which must already hold a ZoneRecord. A first line has 5 to 9 tokens
     * with the name in token 1, and a continuation has 3 to 7. Returns true when an until column
     * is present.
     */
    public static boolean parseLine(List<String> tokens, ZoneRecord[] encoding, boolean continuation) {
        if (!continuation && ((tokens.size() < 5) || (tokens.size() > 9))) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (continuation && ((tokens.size() < 3) || (tokens.size() > 7))) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        ZoneRecord enc = encoding[0];
        int columnOfOffset = 0, columnOfRules = 0, columnOfFormat = 0, columnOfUntilYear = 0, columnOfMonth = 0, columnOfDay = 0, columnOfTime = 0;
        if (continuation) {
            columnOfOffset = 0;
            columnOfRules = 1;
            columnOfFormat = 2;
            columnOfUntilYear = 3;
            columnOfMonth = 4;
            columnOfDay = 5;
            columnOfTime = 6;
        } else {
            columnOfOffset = 2;
            columnOfRules = 3;
            columnOfFormat = 4;
            columnOfUntilYear = 5;
            columnOfMonth = 6;
            columnOfDay = 7;
            columnOfTime = 8;
            enc.setName(tokens.get_Item(1));
        }

        ZoneLine line = new ZoneLine();
        line.setOffset(parseOffset(tokens.get_Item(columnOfOffset)).Clone());
        line.setFormat(tokens.get_Item(columnOfFormat));
        line.setRules(tokens.get_Item(columnOfRules));
        // Missing later until columns default to a decoded month, day "1" and time "0"; a 7-token
        // first line reads year 5 and month 6.
        boolean hasIndex = tokens.size() > columnOfUntilYear;
        if (hasIndex) {
            line.setIndexedEntry(new IndexedEntry());
            line.getIndexedEntry().setIndex(NumberUtil.parseInt(tokens.get_Item(columnOfUntilYear)));
            parseRule(line.getIndexedEntry(), tokens.size() > columnOfMonth ? tokens.get_Item(columnOfMonth) : ResourceStringDecoder.decode(new byte[]{}), tokens.size() > columnOfDay ? tokens.get_Item(columnOfDay) : "1", tokens.size() > columnOfTime ? tokens.get_Item(columnOfTime) : "0");
        }
        enc.getLines().addItem(line);
        return hasIndex;
    }

    /**
     * Hour code 1 adds the daylight offset, code 2 adds standard plus daylight, and code 0 leaves
     * the date; with code 1, 02:00 plus one hour becomes 03:00, marked kind 2.
     */
    public static DateTime toUniversalTime(ZoneRule2 rules, int year, TimeSpan standardOffset, TimeSpan daylightOffset) {
        DateTime v = rules.getTransitionDate(year).Clone();
        switch (rules.getHour()) {
            case 1:
                v.add(daylightOffset.Clone()).CloneTo(v);
                break;

            case 2:
                v.add(TimeSpan.op_Addition(standardOffset, daylightOffset).Clone()).CloneTo(v);
                break;

        }

        return DateTime.specifyKind(v.Clone(), 2);
    }

    /**
     * Code 0 subtracts standard plus daylight, code 1 subtracts standard, and code 2 leaves the
     * date; the result is kind 1.
     */
    public static DateTime toStandardTime(ZoneRule2 rules, int year, TimeSpan standardOffset, TimeSpan daylightOffset) {
        DateTime v = rules.getTransitionDate(year).Clone();
        switch (rules.getHour()) {
            case 0:
                v.add(TimeSpan.op_UnaryNegation(TimeSpan.op_Addition(daylightOffset, standardOffset)).Clone()).CloneTo(v);
                break;

            case 1:
                v.add(TimeSpan.op_UnaryNegation(standardOffset).Clone()).CloneTo(v);
                break;

        }

        return DateTime.specifyKind(v.Clone(), 1);
    }

    /**
     * Kind 0 throws, 2 uses toUniversalTime, and any other value uses toStandardTime.
     */
    public static DateTime resolveRuleTime(ZoneRule2 rules, int year, TimeSpan standardOffset, TimeSpan daylightOffset, long outType) {
        if (outType == 0) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        } else if (outType == 2) {
            return toUniversalTime(rules, year, standardOffset.Clone(), daylightOffset.Clone());
        } else {
            return toStandardTime(rules, year, standardOffset.Clone(), daylightOffset.Clone());
        }

    }

    /**
     * From kind 1 the combined offset is added, otherwise subtracted: 10:00 kind 1 with offsets
     * 1:00 and 1:00 becomes 12:00 kind 2. Kind 0 throws, and a matching kind returns v itself.
     */
    public static DateTime convertKind(DateTime v, TimeSpan standardOffset, TimeSpan daylightOffset, long outKind) {
        if (outKind == 0) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        } else if (v.getKind() == 0) {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        } else if (v.getKind() == outKind) {
            return v;
        } else {
            DateTime o = DateTime.specifyKind(v.Clone(), outKind).Clone();
            if (v.getKind() == 1) {
                o.add(TimeSpan.op_Addition(standardOffset, daylightOffset).Clone()).CloneTo(o);
            } else {
                o.subtract(TimeSpan.op_Addition(standardOffset, daylightOffset).Clone()).CloneTo(o);
            }

            return o;
        }

    }

    /**
     * Year-type lookup used by parseZone.
     */
    private static final CharsetMap ruleTable = new CharsetMap("", "-", ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));}
