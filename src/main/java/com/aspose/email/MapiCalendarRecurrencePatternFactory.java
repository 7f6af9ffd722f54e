/*
 * Converts calendar recurrence between three forms: a little-endian binary recurrence blob, a
 * rule-based recurrence taken from a calendar component, and MapiCalendarRecurrencePattern
 * objects. parseRecurrencePattern reads a blob field by field into a daily, weekly or
 * yearly-and-monthly pattern. buildRecurrenceBlob derives a pattern from the component's rule
 * through createPatternFromRule, adds exceptions and deleted dates, and passes it to
 * serializePattern, which writes the fields in the order the parser reads them. Dates in the blob
 * are whole minutes counted from 1601-01-01. fromString builds a pattern from recurrence text
 * without producing a blob, and the private helpers turn rule values into day flags, week
 * positions, week start days and end-type codes, partly through the shared charsetMap lookup.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Provides methods for parsing, building and serializing MapiCalendarRecurrencePattern.
 */
public class MapiCalendarRecurrencePatternFactory {
    /**
    * Parses the recurrence pattern blob.
    * 
    * @param data The data.
    * @return The parsed recurrence pattern.
    */
    static MapiCalendarRecurrencePattern parseRecurrencePattern(byte[] data) {
        // A null blob is rejected before any stream or reader is created.
        if (data == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        com.aspose.email.internal.io.DataReader reader = new com.aspose.email.internal.io.DataReader(new MemoryStream(data));
        try {
            MapiCalendarRecurrencePattern result;
            // Skips the two leading 16-bit values that serializePattern writes as 0x3004.
            reader.skip(4);
            // Each value is masked with 0xffff so the unsigned 16-bit value stays non-negative in
            // an int.
            int frequency = reader.readUInt16() & 0xffff;
            int patternType = reader.readUInt16() & 0xffff;
            // The frequency code picks the concrete pattern class, and 8204 and 8205 share one
            // class. Any other code raises ArgumentOutOfRangeException, and the finally block
            // still disposes the reader.
            switch (frequency) {
                case 8202:
                    result = new MapiCalendarDailyRecurrencePattern();
                    break;
                case 8203:
                    result = new MapiCalendarWeeklyRecurrencePattern();
                    break;
                case 8204:
                case 8205:
                    result = new MapiCalendarYearlyAndMonthlyRecurrencePattern();
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }
            result.setPatternType(patternType);
            result.setCalendarType(reader.readUInt16() & 0xffff);
            // The first-date value is always read so that later fields stay aligned, but only
            // frequency 8205 uses it.
            long firstDateTime = reader.readUInt32();
            // For 8205 the month is recovered by adding the minutes to 1601-01-01. For example,
            // 84960 minutes (59 days) lands on 1 March and gives month 3.
            if (frequency == 8205) {
                ((MapiCalendarYearlyAndMonthlyRecurrencePattern) result).setMonth(new DateTime(1601, 1, 1).addMinutes(firstDateTime & 0xffffffffL).getMonth());
            }

            // Daily periods are stored in minutes and converted to days here, so 2880 becomes 2.
            // Other frequencies keep the raw value.
            result.setPeriod(frequency == 8202 ? (reader.readUInt32() & 0xffffffffL) / 1440L : reader.readUInt32() & 0xffffffffL);

            // Only the first byte of this four-byte field decides the sliding flag. The other
            // three bytes are skipped next.
            if ((reader.readByte() & 0xff) > 0) {
                result.setSlidingFlag(true);
            } else {
                result.setSlidingFlag(false);
            }

            reader.skip(3);
            // readData consumes the fields that depend on the concrete pattern class, so it has to
            // run exactly between the sliding-flag field and the end type.
            result.readData(reader);           // pattern type specific data

            // The end type is read as unsigned and narrowed to int, which turns 0xFFFFFFFF into -1
            // before the check below.
            result.setEndType((int) (reader.readUInt32() & 0xffffffffL));
            // 0xFFFFFFFF is treated as "never ends"
            if ((result.getEndType() & 0xffffffffL) == 0xffffffffL) {
                result.setEndType(8227);
            }
            // The occurrence count is kept only for end types 8226 and 8225. Otherwise the four
            // bytes are read and dropped so the week start day still comes from the right offset.
            if ((result.getEndType() == 8226)
                    || (result.getEndType() == 8225)) {
                result.setOccurrenceCount(reader.readUInt32());
            } else {
                reader.readUInt32();
            }
            result.setWeekStartDay((int) (reader.readUInt32() & 0xffffffffL));

            // All instance dates are built from this 1601-01-01 base plus a signed minute count,
            // with kind argument 2.
            DateTime baseDate = new DateTime(1601, 1, 1, 0, 0, 0, 2L);
            long deletedCount = reader.readInt32();
            // Every one of the deletedCount entries is read, markers included, so the stream stays
            // aligned. A count of zero or less reads nothing.
            for (int i = 0; i < deletedCount; i++) {
                int val = reader.readInt32();
                if (val != 1525252319) {     // skip the "no date" marker
                    result.getDeletedInstanceDateList().addItem(baseDate.addMinutes(val).Clone());
                }
            }

            long modifiedCount = reader.readInt32();
            // The modified list uses the same count-then-values layout as the deleted list.
            for (int i = 0; i < modifiedCount; i++) {
                int val = reader.readInt32();
                if (val != 1525252319) {     // skip the "no date" marker
                    result.getModifiedInstanceDateList().addItem(baseDate.addMinutes(val).Clone());
                }
            }

            // The start and end dates stay unset when their value equals the marker.
            long startValue = reader.readInt32();
            if (startValue != 1525252319) {     // skip the "no date" marker
                result.setStartDateTime(baseDate.addMinutes(startValue).Clone());
            }

            long endValue = reader.readInt32();
            if (endValue != 1525252319) { // skip the "no date" marker
                result.setEndDateTime(baseDate.addMinutes(endValue).Clone());
            }

            // Optional trailing block: start/end time offsets and the exception list.
            if (reader.getStream().getLength() == reader.getStream().getPosition()) {
                // A blob that ends right after the end date carries no time offsets or exceptions,
                // so the pattern is returned as it is.
                return result;
            }
            int nvalue = reader.readInt32();
            // The trailing block is read only when 0x3006 is followed by 0x3009 or 0x3008. Any
            // other pair leaves the pattern without offsets or exceptions.
            if (nvalue == 0x3006) {
                nvalue = reader.readInt32();
                if ((nvalue == 0x3009) || (nvalue == 0x3008)) {
                    // The two values are minute offsets added to the date-only start and end. For
                    // example, an offset of 570 moves a start at midnight to 09:30.
                    result.setStartDateTime(result.getStartDateTime().addMinutes(reader.readInt32()).Clone());
                    result.setEndDateTime(result.getEndDateTime().addMinutes(reader.readInt32()).Clone());
                    // A count of zero, or a negative count, adds no exceptions.
                    short countException = reader.readInt16();
                    if (countException != 0) {
                        for (int i = 0; i < countException; i++) {
                            result.getExceptions().addItem(new MapiCalendarExceptionInfo(reader));
                        }
                    }
                }
            }
            return result;
        } finally {
            // The reader is disposed on every exit, including the exception thrown for an
            // unsupported frequency.
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    /**
     * Returns the input unchanged when no zone is given. Otherwise it converts a copy of the value
     * from UTC with the zone.
     */
    private static DateTime applyTimeZone(DateTime dateTime, MapiCalendarTimeZone zone) {
        return zone == null ? dateTime : zone.convertFromUtc(dateTime.Clone());
    }

    /**
    * This method builds recurrence blob.
    * 
    * @param log The calendar component.
    * @param timeZone The exception components.
    * @param appointment The time zone used to convert UTC times.
    * @param item The message item.
    * @return The built blob.
    */
    static byte[] buildRecurrenceBlob(JsonNode log, List<MessageHeader> timeZone, MapiCalendarTimeZone appointment, MapiMessageItemBase item) {
        // A null component is rejected. A component with no recurrence rule entry, no rule, or a
        // rule that createPatternFromRule does not map yields null instead of a blob.
        ArgumentChecks.checkNotNull(log, ResourceStringDecoder.decode(new byte[]{}));
        RecurrenceRuleProperty rruleEntry = (RecurrenceRuleProperty) com.aspose.email.internal.util.IntegerFormatter.cast(log.getValue(ResourceStringDecoder.decode(new byte[]{})), RecurrenceRuleProperty.class);
        if (rruleEntry == null) {
            return null;
        }
        ParameterHeader rrule = rruleEntry.getRule();
        if (rrule == null) {
            return null;
        }

        MapiCalendarRecurrencePattern pattern = createPatternFromRule(rrule);
        if (pattern == null) {
            return null;
        }

        // Each header in the timeZone list describes one modified occurrence. It becomes an
        // exception, its new start goes to the modified list and its original start goes to the
        // deleted list.
        if (timeZone != null) {
            MapiCalendar calendar = new MapiCalendar(item, false);

            for (MessageHeader head : timeZone) {
                // The three times are normalized the same way. A kind-1 value is passed through
                // applyTimeZone with the appointment zone and re-tagged as kind 2, and any other
                // kind is kept as it is.
                DateTime startTime = head.getEncoding().getValue2().getDate().Clone();
                (startTime.getKind() == 1L ? DateTime.specifyKind(applyTimeZone(startTime.Clone(), appointment).Clone(), 2L) : startTime).CloneTo(startTime);
                DateTime endTime = head.getPriority().getValue2().getDate().Clone();
                (endTime.getKind() == 1L ? DateTime.specifyKind(applyTimeZone(endTime.Clone(), appointment).Clone(), 2L) : endTime).CloneTo(endTime);
                DateTime originalDateTime = head.getCharset().getValue2().getDate().Clone();
                (originalDateTime.getKind() == 1L ? DateTime.specifyKind(applyTimeZone(originalDateTime.Clone(), appointment).Clone(), 2L) : originalDateTime).CloneTo(originalDateTime);

                // A new attachment collection for each exception holds one MapiAttachment per
                // encoded body in the header section. Each attachment is indexed by its position
                // and uses the item's code page and Unicode setting.
                MapiAttachmentCollection attachments = new MapiAttachmentCollection(item);
                int unicodeStrings = item.isStoreUnicodeOk() ? 1 : 0;

                ConfigSection bodies = head.getSection(ResourceStringDecoder.decode(new byte[]{}));
                for (int i = 0; i < bodies.size(); i++) {
                    EncodedBody body = (EncodedBody) bodies.getAt(i);
                    Attachment bodyAttachment = body.toAttachment();
                    com.aspose.email.system.io.MemoryStream content = new com.aspose.email.system.io.MemoryStream();
                    bodyAttachment.writeTo(content);
                    attachments.addMapiAttachment(new MapiAttachment(bodyAttachment.getName(), content.toArray(), i, unicodeStrings, true, item.getCodePage()));
                }

                MapiCalendarExceptionInfo exception = new MapiCalendarExceptionInfo();

                exception.setStartDateTime(startTime.Clone());
                exception.setEndDateTime(endTime.Clone());
                exception.setOriginalDateTime(originalDateTime.Clone());
                exception.setSubject(head.getDates() != null ? head.getDates().getValue() : null);
                exception.setLocation(head.getSender() != null ? head.getSender().getValue() : null);
                exception.setBody(head.getContentType() != null ? head.getContentType().getValue() : null);
                exception.setAttachments(attachments);

                // populateFrom receives the calendar built once from the item before the loop, so
                // all exceptions share that same calendar.
                exception.populateFrom(calendar, item);

                pattern.getExceptions().addItem(exception);
                pattern.getModifiedInstanceDateList().addItem(startTime.Clone());
                pattern.getDeletedInstanceDateList().addItem(originalDateTime.Clone());
            }
        }

        // Dates from each entry of this component section are appended to the deleted list after
        // the exception originals.
        Iterable section = log.getSection(ResourceStringDecoder.decode(new byte[]{}));
        if (section != null) {
            for (BaseOption option : (Iterable<BaseOption>) section) {
                Iterator iterator = ((AddressListHeader) option).getAddresses().iterator();
                while (iterator.hasNext()) {
                    DefaultDateTime entry = (DefaultDateTime) iterator.next();
                    pattern.getDeletedInstanceDateList().addItem(entry.getDate().Clone());
                }
            }
        }

        // The recurrence parsed from the component text supplies the start and end dates passed to
        // serializePattern.
        CalendarRecurrence recurrence = new CalendarRecurrence(log.toString());
        DateTime startDate = recurrence.getStartTime().Clone();
        DateTime endDate = recurrence.getEndTime().Clone();

        // For end types 8226 and 8225, the occurrence count taken from the rule is replaced by the
        // number of generated occurrences.
        if (pattern.getEndType() == 8226 || pattern.getEndType() == 8225) {
            DateCollection fromRecurrence = recurrence.generateAllOccurrences();
            if (fromRecurrence != null) {
                pattern.setOccurrenceCount(fromRecurrence.size());
                if (fromRecurrence.size() > 0) {
                    // The end date becomes the day of the last occurrence combined with the hour,
                    // minute and second of the recurrence end time. It is also stored on the item
                    // as named property 33334, with type value 64, in MapiDefaults.propertySet.
                    fromRecurrence.get_Item(fromRecurrence.size() - 1).CloneTo(endDate);
                    DateTime endOfRecurrence = recurrence.getEndTime().Clone();
                    endDate = new DateTime(endDate.getYear(), endDate.getMonth(), endDate.getDay(), endOfRecurrence.getHour(), endOfRecurrence.getMinute(), endOfRecurrence.getSecond());
                    item.setNamedProperty(64, MapiProperty.dateTimeToBytes(endDate.Clone()), 33334L, MapiDefaults.propertySet.getValue());
                }
            }
        }

        // Weekly pattern without days: use the day of the recurrence start.
        MapiCalendarWeeklyRecurrencePattern weekly = (MapiCalendarWeeklyRecurrencePattern) com.aspose.email.internal.util.IntegerFormatter.cast(pattern, MapiCalendarWeeklyRecurrencePattern.class);
        // A weekly pattern whose day mask is 0 gets the day flag of the recurrence start. For
        // example, a start on day 3 sets mask 8.
        if (weekly != null && weekly.getDayOfWeek() == 0) {
            weekly.setDayOfWeek(toDayFlag(recurrence.getStartTime().getDayOfWeek()));
        }

        BaseOption allDayOption = (BaseOption) log.getValue(BaseOption.ALL_DAY_EVENT);
        // The event counts as all-day only when the all-day option exists and its value matches
        // the decoded resource string with option value 5. In that case serializePattern writes a
        // 1440-minute end offset.
        boolean isImplicitAllDayEvent = allDayOption != null && StringHelper.matches(allDayOption.getValue(), ResourceStringDecoder.decode(new byte[]{}), (short) 5);

        byte[] result = serializePattern(pattern, startDate.Clone(), endDate.Clone(), appointment, isImplicitAllDayEvent);

        return result;
    }

    /**
     * Maps the rule value, through charsetMap indices 0 to 3, to a pattern, and returns null when
     * nothing matches. A getMaxAge of -1 defaults the occurrence count to 10 and a getMinAge of -1
     * defaults the period to 1. The end type comes from getEndType and the week start from
     * parseWeekStartDay.
     */
    static MapiCalendarRecurrencePattern createPatternFromRule(ParameterHeader rrule) {
        long occurrenceCount = rrule.getMaxAge() != -1 ? rrule.getMaxAge() & 0xffffffffL : 10;
        long period = rrule.getMinAge() != -1 ? rrule.getMinAge() & 0xffffffffL : 1;
        switch (charsetMap.lookup(rrule.getValue())) {
            case 0:
                MapiCalendarDailyRecurrencePattern daily = new MapiCalendarDailyRecurrencePattern();
                daily.setEndType(getEndType(rrule));
                daily.setOccurrenceCount(occurrenceCount);
                daily.setPatternType(0);
                daily.setPeriod(period);
                daily.setWeekStartDay(parseWeekStartDay(rrule.getComment()));
                return daily;

            case 1:
                MapiCalendarWeeklyRecurrencePattern weekly = new MapiCalendarWeeklyRecurrencePattern();
                weekly.setEndType(getEndType(rrule));
                weekly.setOccurrenceCount(occurrenceCount);
                weekly.setPatternType(1);
                weekly.setPeriod(period);
                weekly.setWeekStartDay(parseWeekStartDay(rrule.getComment()));
                weekly.setDayOfWeek(getDayFlags((TaggedNumberList) rrule.getCharset()));
                return weekly;

            case 2:
            case 3:
                MapiCalendarYearlyAndMonthlyRecurrencePattern yearlyAndMonthly = new MapiCalendarYearlyAndMonthlyRecurrencePattern();
                yearlyAndMonthly.setEndType(getEndType(rrule));
                yearlyAndMonthly.setOccurrenceCount(occurrenceCount);
                // A rule whose value equals ParameterHeader.KEY_F keeps the period as it is. Any
                // other value multiplies it by 12, so an interval of 2 becomes 24.
                yearlyAndMonthly.setPeriod(
                    (period & 0xffffffffL)
                        * (ParameterHeader.KEY_F.equals(rrule.getValue()) ? 1 : 12)
                        & 0xffffffffL
                        & 0xffffffffL);
                // Only the first entry of list D becomes the day, and only when the list is not
                // empty.
                if (rrule.getListD().size() != 0) {
                    yearlyAndMonthly.setDay(com.aspose.email.internal.core.NumberUtil.toInteger(rrule.getListD().get_Item(0)));
                }
                // A rule with no charset day entries becomes pattern type 2. A rule with day
                // entries becomes type 3, which also uses the day mask and the week position set
                // below.
                yearlyAndMonthly.setPatternType(rrule.getCharset().size() == 0
                    ? 2
                    : 3);
                yearlyAndMonthly.setWeekStartDay(parseWeekStartDay(rrule.getComment()));
                yearlyAndMonthly.setDayOfWeek(getDayFlags((TaggedNumberList) rrule.getCharset()));
                yearlyAndMonthly.setPosition(getDayOfWeekMask(rrule));
                // Only the first entry of list G becomes the month, and only when the list is not
                // empty.
                if (rrule.getListG().size() > 0) {
                    yearlyAndMonthly.setMonth(rrule.getListG().get_Item(0).intValue());
                }
                return yearlyAndMonthly;
        }
        return null;
    }

    /**
    * This method serializes recurrence blob into a stream of bytes.
    * 
    * @param pattern The recurrence pattern.
    * @param startDate The start date.
    * @param endDate The end date.
    * @param appointment The time zone used to convert UTC times.
    * @param isAllDay Whether it is a whole day event.
    * @return The built blob.
    */
    static byte[] serializePattern(MapiCalendarRecurrencePattern pattern, DateTime startDate, DateTime endDate, MapiCalendarTimeZone appointment, boolean isAllDay) {
        // Writes the fields in the order parseRecurrencePattern reads them, all little-endian. The
        // memory stream is disposed in the finally block after its bytes have been copied out.
        MemoryStream memory = new MemoryStream();
        try {
            com.aspose.email.internal.io.LittleEndianWriter lew = new com.aspose.email.internal.io.LittleEndianWriter(memory);
            // These two leading values are what the parser skips with its first four-byte skip.
            lew.writeUInt16(0x3004);
            lew.writeUInt16(0x3004);
            lew.writeUInt16(pattern.getFrequency());
            lew.writeUInt16(pattern.getPatternType());
            lew.writeUInt16(pattern.getCalendarType());

            DateTime baseDate1 = new DateTime(1601, 1, 1);

            // The first-date field depends on the frequency and is built from the minutes between
            // 1601-01-01 and the start.
            switch (pattern.getFrequency()) {
                case 8202:
                    // Daily: minutes to the start's date modulo the period times 1440. For a 2-day
                    // period the divisor is 2880, so the value stays below 2880.
                    lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(startDate.getDate(), baseDate1).getTotalMinutes() % ((pattern.getPeriod() & 0xffffffffL) * 1440L & 0xffffffffL)), 14));
                    break;
                case 8203:
                    // Weekly: the start first moves to the week start day of its week. A start on
                    // day 3 with week start 1 moves back two days, and the minutes are then taken
                    // modulo the period times 10080.
                    DateTime actualStartDate = startDate.addDays(pattern.getWeekStartDay() - startDate.getDayOfWeek()).Clone();
                    lew.writeUInt32((com.aspose.email.internal.util.IntegerFormatter.formatInt32(Double.valueOf(DateTime.op_Subtraction(actualStartDate.getDate(), baseDate1).getTotalMinutes()), 14) % ((pattern.getPeriod() & 0xffffffffL) * 10080L & 0xffffffffL) & 0xffffffffL) & 0xffffffffL);
                    break;
                case 8204:
                case 8205:
                    // Yearly and monthly: the first occurrence generated from the pattern's own
                    // rule replaces the pattern's start, falling back to startDate when none is
                    // produced. Only its month is written; for example, March gives 84960 minutes.
                    ParameterHeader salvRRULE = pattern.buildRule();
                    RecurrenceRule recurRule = RecurrenceRule.parse(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{salvRRULE}));
                    CalendarRecurrence tempRecur = new CalendarRecurrence();
                    tempRecur.getRRules().add(recurRule);
                    tempRecur.setStartTime(startDate.Clone());
                    DateCollection dates = tempRecur.generateFirstOccurrences(1);

                    pattern.setStartDateTime(dates.size() > 0 ? dates.get_Item(0) : startDate.Clone());
                    lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(new DateTime(1601, pattern.getStartDateTime().getMonth(), 1), baseDate1).getTotalMinutes()), 14));
                    break;
                default:
                    lew.writeUInt32(0L);
                    break;
            }

            // Daily type-0 periods are written in minutes, the inverse of the division by 1440 in
            // the parser.
            if (pattern.getFrequency() == 8202 && pattern.getPatternType() == 0) {
                lew.writeUInt32((pattern.getPeriod() & 0xffffffffL) * 1440L);
            } else {
                lew.writeUInt32((long) pattern.getPeriod());
            }

            // The sliding flag takes a full four-byte field. The parser reads its first byte and
            // skips the rest.
            if (pattern.getSlidingFlag()) { 
                lew.writeUInt32(1L);
            } else {
                lew.writeUInt32(0L);
            }

            // Weekly and daily type 1 write the day mask as one byte plus three zero bytes. Types
            // 2, 4, 10 and 12 write the day number. Types 3 and 11 write the mask, three zero
            // bytes and the week position. Other combinations write nothing here.
            if (pattern.getPatternType() == 1
                    && pattern.getFrequency() == 8203) {
                lew.write((byte) ((MapiCalendarWeeklyRecurrencePattern) pattern).getDayOfWeek());
                lew.write(new byte[3]);
            } else if (pattern.getPatternType() == 1
                    && pattern.getFrequency() == 8202) {
                lew.write((byte) ((MapiCalendarDailyRecurrencePattern) pattern).getDayOfWeek());
                lew.write(new byte[3]);
            } else if (pattern.getPatternType() == 2
                    || pattern.getPatternType() == 4
                    || pattern.getPatternType() == 10
                    || pattern.getPatternType() == 12) {
                MapiCalendarYearlyAndMonthlyRecurrencePattern yearlyMonthly = (MapiCalendarYearlyAndMonthlyRecurrencePattern) pattern;
                // A day of 0 is replaced by the day of month of startDate, and the new value stays
                // on the pattern.
                if ((yearlyMonthly.getDay() & 0xffffffffL) == 0) {
                    yearlyMonthly.setDay(startDate.getDay() & 0xffffffffL);
                }
                lew.writeUInt32(yearlyMonthly.getDay());
            } else if (pattern.getPatternType() == 3
                    || pattern.getPatternType() == 11) {
                MapiCalendarYearlyAndMonthlyRecurrencePattern yearlyMonthly = (MapiCalendarYearlyAndMonthlyRecurrencePattern) pattern;
                lew.write((byte) yearlyMonthly.getDayOfWeek());
                lew.write(new byte[3]);
                lew.writeUInt32((long) yearlyMonthly.getPosition());
            }

            lew.writeUInt32((long) pattern.getEndType());

            // 1525252320 is the end-date value written when no end date is computed.
            long endMinutes = 1525252320L;
            DateTime endDateTime = DateTime.MinValue.Clone();
            // End types 8227 and 0 leave endDateTime at MinValue, so the default end value is
            // written later.
            if (pattern.getEndType() == 8227 || pattern.getEndType() == 0) {
                // Do nothing
            } else {
                // Just create temporary recur to calculate number of occurrences
                ParameterHeader salvRRULE = pattern.buildRule();
                RecurrenceRule recurRule = RecurrenceRule.parse(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{salvRRULE}));
                CalendarRecurrence tempRecur = new CalendarRecurrence();
                tempRecur.getRRules().add(recurRule);
                tempRecur.setStartTime(startDate.Clone());
                DateCollection datesinRecur = null;

                // For 8226 the first occurrence-count dates are generated. For the other end
                // types, dates are generated up to the pattern end, or up to endDate when the
                // pattern end is MinValue.
                if (pattern.getEndType() == 8226) {
                    datesinRecur = tempRecur.generateFirstOccurrences((int) pattern.getOccurrenceCount());
                } else {
                    datesinRecur = tempRecur.generateOccurrencesUntil(DateTime.op_Inequality(pattern.getEndDateTime(), DateTime.MinValue) ? pattern.getEndDateTime() : endDate.Clone());
                }

                if (datesinRecur != null && datesinRecur.size() > 0) {
                    // For 8225 the count is replaced by the number of generated dates. The end
                    // becomes the pattern end or endDate, and is moved back one day when it equals
                    // the rule's until time. For 8226 the last generated date is the end.
                    if (pattern.getEndType() == 8225) {
                        pattern.setOccurrenceCount(datesinRecur.size());
                        if (DateTime.op_Inequality(endDate, DateTime.MinValue)) {
                            (DateTime.op_Inequality(pattern.getEndDateTime(), DateTime.MinValue) ? pattern.getEndDateTime() : endDate).CloneTo(endDateTime);
                        }
                        if (DateTime.op_Equality(endDateTime, tempRecur.getRRules().get_Item(0).getUntilTime())) {
                            tempRecur.getRRules().get_Item(0).getUntilTime().addDays(-1.0).CloneTo(endDateTime);
                        }
                    } else {
                        datesinRecur.get_Item(datesinRecur.size() - 1).CloneTo(endDateTime);
                    }
                }
            }

            // The count is written after the end-type block so that a recalculated 8225 count is
            // used. End type 8227 always writes 10.
            lew.writeUInt32(pattern.getEndType() == 8227 ? 10L : pattern.getOccurrenceCount());
            lew.writeUInt32((long) pattern.getWeekStartDay());

            // Deleted and modified dates are written as minutes from 1601-01-01 to their date, so
            // any time of day is dropped.
            lew.writeUInt32(pattern.getDeletedInstanceDateList().size() & 0xffffffffL);
            for (DateTime dt : pattern.getDeletedInstanceDateList()) {
                lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(new DateTime(dt.getYear(), dt.getMonth(), dt.getDay()), baseDate1).getTotalMinutes()), 14));
            }

            lew.writeUInt32(pattern.getModifiedInstanceDateList().size() & 0xffffffffL);
            for (DateTime dt : pattern.getModifiedInstanceDateList()) {
                lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(new DateTime(dt.getYear(), dt.getMonth(), dt.getDay()), baseDate1).getTotalMinutes()), 14));
            }

            // The start is written as minutes to its date, or as 1525252320 when startDate is
            // MinValue.
            DateTime shortStartDate = new DateTime(DateTime.op_Inequality(startDate, DateTime.MinValue) ? startDate.getYear() : DateTime.MinValue.getYear(), DateTime.op_Inequality(startDate, DateTime.MinValue) ? startDate.getMonth() : DateTime.MinValue.getMonth(), DateTime.op_Inequality(startDate, DateTime.MinValue) ? startDate.getDay() : DateTime.MinValue.getDay());

            if (DateTime.op_Inequality(startDate, DateTime.MinValue)) {
                lew.writeUInt32((long) DateTime.op_Subtraction(shortStartDate, baseDate1).getTotalMinutes());
            } else {
                lew.writeUInt32(1525252320L);
            }

            // The end is written the same way from endDateTime, keeping the default value when no
            // end was computed.
            if (DateTime.op_Inequality(endDateTime, DateTime.MinValue)) {
                endMinutes = com.aspose.email.internal.util.IntegerFormatter.formatInt64(DateTime.op_Subtraction(new DateTime(endDateTime.getYear(), endDateTime.getMonth(), endDateTime.getDay()), baseDate1).getTotalMinutes(), 14);
            }
            lew.writeUInt32(endMinutes);

            // The parser checks these two values before it reads the time offsets and the
            // exception list.
            lew.writeInt(0x3006);
            lew.writeInt(0x3009);

            shortStartDate = new DateTime(DateTime.op_Inequality(startDate, DateTime.MinValue) ? startDate.getYear() : DateTime.MinValue.getYear(), DateTime.op_Inequality(startDate, DateTime.MinValue) ? startDate.getMonth() : DateTime.MinValue.getMonth(), DateTime.op_Inequality(startDate, DateTime.MinValue) ? startDate.getDay() : DateTime.MinValue.getDay());
            // The start offset is the minutes from midnight of the start date to the start, taken
            // after applyTimeZone when the kind is 1. For example, 09:30 gives 570, and a MinValue
            // start writes 0.
            if (DateTime.op_Inequality(startDate, DateTime.MinValue)) {
                int totolMinutes;
                if (startDate.getKind() == 1L) {
                    totolMinutes = com.aspose.email.internal.util.IntegerFormatter.formatInt32(Double.valueOf(DateTime.op_Subtraction(applyTimeZone(startDate.Clone(), appointment), shortStartDate).getTotalMinutes()), 14);
                } else {
                    totolMinutes = com.aspose.email.internal.util.IntegerFormatter.formatInt32(Double.valueOf(DateTime.op_Subtraction(startDate, shortStartDate).getTotalMinutes()), 14);
                }
                lew.writeInt(totolMinutes);
            } else {
                lew.writeUInt32(0L);
            }
            // shortStartDate is reused here to hold midnight of the end date.
            shortStartDate = new DateTime(DateTime.op_Inequality(endDate, DateTime.MinValue) ? endDate.getYear() : DateTime.MinValue.getYear(), DateTime.op_Inequality(endDate, DateTime.MinValue) ? endDate.getMonth() : DateTime.MinValue.getMonth(), DateTime.op_Inequality(endDate, DateTime.MinValue) ? endDate.getDay() : DateTime.MinValue.getDay());

            // An all-day event always writes 1440. Otherwise the offset is computed like the start
            // offset, or written as 0 when endDate is MinValue.
            if (isAllDay) { 
                lew.writeInt(1440);
            } else if (DateTime.op_Inequality(endDate, DateTime.MinValue)) {
                int totolMinutes;
                if (endDate.getKind() == 1L) {
                    totolMinutes = com.aspose.email.internal.util.IntegerFormatter.formatInt32(Double.valueOf(DateTime.op_Subtraction(applyTimeZone(endDate.Clone(), appointment), shortStartDate).getTotalMinutes()), 14);
                } else {
                    totolMinutes = com.aspose.email.internal.util.IntegerFormatter.formatInt32(Double.valueOf(DateTime.op_Subtraction(endDate, shortStartDate).getTotalMinutes()), 14);
                }
                lew.writeInt(totolMinutes);
            } else {
                lew.writeUInt32(0L);
            }

            // The exception count is written in 16 bits, so counts above 65535 wrap.
            lew.writeUInt16(pattern.getExceptions().size() & 0xffff);

            baseDate1 = new DateTime(1601, 1, 1);
            // Each exception record holds its start, end and original start as minutes from
            // 1601-01-01, then the override flags, then one field for each set flag in flag order.
            for (MapiCalendarExceptionInfo item : pattern.getExceptions()) {
                lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(item.getStartDateTime(), baseDate1).getTotalMinutes()), 14));
                lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(item.getEndDateTime(), baseDate1).getTotalMinutes()), 14));
                lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(item.getOriginalDateTime(), baseDate1).getTotalMinutes()), 14));
                lew.writeUInt16(item.getOverrideFlags() & 0xffff);
                if (item.isFlagSet(1)) { // subject
                    // A null subject is written as empty. The first length is the byte length plus
                    // one, the second is the byte length, then the ANSI bytes follow; "Hi" writes
                    // 3, 2 and two bytes.
                    String subject = item.getSubject() != null ? item.getSubject() : "";
                    byte[] data = com.aspose.email.internal.text.CodePage.getAnsi().encode(subject);

                    lew.writeUInt16((data.length + 1) & 0xffff);
                    lew.writeUInt16(data.length & 0xffff);
                    lew.write(data);
                }

                if (item.isFlagSet(2)) { // meeting type
                    lew.writeInt(item.getMeetingType());
                }

                if (item.isFlagSet(4)) { // reminder delta
                    lew.writeInt(item.getReminderDelta());
                }

                if (item.isFlagSet(8)) { // reminder set
                    lew.writeInt(com.aspose.email.internal.core.NumberUtil.toBooleanInt(Boolean.valueOf(item.getReminderSet())));
                }

                // Location uses the same two-length ANSI layout as the subject.
                if (item.isFlagSet(16)) { // location
                    String val = item.getLocation() != null ? item.getLocation() : "";
                    byte[] data = com.aspose.email.internal.text.CodePage.getAnsi().encode(val);

                    lew.writeUInt16((data.length + 1) & 0xffff);
                    lew.writeUInt16(data.length & 0xffff);
                    lew.write(data);
                }

                if (item.isFlagSet(32)) {
                    lew.writeInt(item.getBusyStatus()); // busy status
                }

                if (item.isFlagSet(64)) {
                    lew.writeInt(1); // reserved
                }

                if (item.isFlagSet(128)) {
                    lew.writeInt(item.getSubType()); // sub-type
                }
            }

            // After this reserved value, a second pass writes one extended record per exception,
            // in the same order as the first pass.
            lew.writeUInt32(0L); // Reserved

            for (MapiCalendarExceptionInfo ex : pattern.getExceptions()) {
                lew.writeUInt32(0L); // Reserved
                lew.writeUInt32(0L); // Reserved

                boolean subjectPresent = !StringHelper.isNullOrEmpty(ex.getSubject());
                boolean locationPresent = !StringHelper.isNullOrEmpty(ex.getLocation());

                // The three times are repeated only when a subject or location is present. Here a
                // null or empty string counts as absent, whereas the first pass goes by the flags
                // alone.
                if (subjectPresent || locationPresent) {
                    lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(ex.getStartDateTime(), baseDate1).getTotalMinutes()), 14));
                    lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(ex.getEndDateTime(), baseDate1).getTotalMinutes()), 14));
                    lew.writeUInt32(com.aspose.email.internal.util.IntegerFormatter.formatInt64(Double.valueOf(DateTime.op_Subtraction(ex.getOriginalDateTime(), baseDate1).getTotalMinutes()), 14));
                }

                //  subject/location
                if (subjectPresent) {
                    // The length written is the character count, followed by the Unicode-encoded
                    // text.
                    lew.write((short) ex.getSubject().length());
                    lew.write(com.aspose.email.internal.text.CodePage.getUnicode().encode(ex.getSubject()));
                }

                if (locationPresent) {
                    lew.write((short) ex.getLocation().length());
                    lew.write(com.aspose.email.internal.text.CodePage.getUnicode().encode(ex.getLocation()));
                }

                lew.writeUInt32(0L);
            }

            // The writer is flushed before the bytes are copied so that everything written reaches
            // the array.
            lew.writeUInt32(0L); // Reserved
            lew.flush();
            return memory.toArray();
        } finally {
            if (memory != null) {
                memory.dispose();
            }
        }
    }

    /**
     * Takes the week position from the number of the first day entry, falling back to the first
     * list H entry when that gives 0. Empty lists give 0.
     */
    private static int getDayOfWeekMask(ParameterHeader rule) {
        int result = 0;
        TaggedNumberList days = rule.getCharset();
        if (days.size() > 0) {
            result = toWeekPosition(days.get_Item(0).getNumber());
        }

        if (result == 0) {
            ParameterList cnts = rule.getListH();
            if (cnts.size() > 0) {
                result = toWeekPosition(cnts.get_Item(0).intValue());
            }
        }

        return result;
    }

    /**
     * Positions 1 to 4 map to themselves, and both 5 and -1 map to 5. Any other value, such as 0
     * or -2, gives 0.
     */
    private static int toWeekPosition(int number) {
        switch (number) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
            case -1:
                return 5;
            default:
                break;
        }

        return 0;
    }

    /**
     * Gives 8226 when only getMaxAge is set (not -1) and there is no source, and 8225 when only
     * the source is set. Both set, or neither, gives 8227.
     */
    private static int getEndType(ParameterHeader rruleEntry) {
        int endType;
        int count = rruleEntry.getMaxAge();
        DefaultDateTime timeEnd = rruleEntry.getSource();
        if (count != -1 && timeEnd == null) {
            endType = 8226;
        } else if (count == -1 && timeEnd != null) {
            endType = 8225;
        } else {
            endType = 8227;
        }
        return endType;
    }

    /**
     * Lookup indices 4 to 10 map to week days 0 to 6. Anything else, including no match, gives 1.
     */
    private static int parseWeekStartDay(String weekStart) {
        switch (charsetMap.lookup(weekStart)) {
            case 4:
                return 0;
            case 5:
                return 1;
            case 6:
                return 2;
            case 7:
                return 3;
            case 8:
                return 4;
            case 9:
                return 5;
            case 10:
                return 6;
            default:
                return 1;
        }
    }

    /**
     * Day numbers 0 to 6 map to single-bit flags 1 to 64; for example, 4 gives 16. Any other
     * number gives 2, the same flag as day 1.
     */
    private static int toDayFlag(int dayOfWeek) {
        switch (dayOfWeek) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 8;
            case 4:
                return 16;
            case 5:
                return 32;
            case 6:
                return 64;
            default:
                break;
        }

        return 2;
    }

    /**
     * ORs one of seven flag bits, 1 through 0x40, into the mask for each entry, chosen by the
     * entry's suffix. Only the first matching branch applies to an entry, unmatched entries add
     * nothing, and an empty list gives 0.
     */
    private static int getDayFlags(TaggedNumberList vals) {
        int daysOfWeek = 0;

        for (TaggedNumber v : vals) {
            String vLocaleOrder = v.getSuffix();
            if ("".equals(vLocaleOrder)) {
                daysOfWeek |= 1;
            } else if ("".equals(vLocaleOrder)) {
                daysOfWeek |= 2;
            } else if ("".equals(vLocaleOrder)) {
                daysOfWeek |= 4;
            } else if ("".equals(vLocaleOrder)) {
                daysOfWeek |= 8;
            } else if ("".equals(vLocaleOrder)) {
                daysOfWeek |= 0x10;
            } else if ("".equals(vLocaleOrder)) {
                daysOfWeek |= 0x20;
            } else if ("".equals(vLocaleOrder)) {
                daysOfWeek |= 0x40;
            }
        }
        return daysOfWeek;
    }

    /**
    * This method evaluates recurrence pattern from the string value.
    * 
    * @param icsRecurrencePattern The ics recurrence pattern.
    * @return The recurrence pattern, or null.
    */
    public static MapiCalendarRecurrencePattern fromString(String icsRecurrencePattern) {
        // Returns null for null text, for text without rules, and for a first-rule frequency
        // outside 4 to 7.
        if (icsRecurrencePattern == null) {
            return null;
        }
        MapiCalendarRecurrencePattern result = null;
        CalendarRecurrence cr = new CalendarRecurrence(icsRecurrencePattern);
        if (cr.getRRules().size() > 0) {
            // Only the first rule is used; any further rules are ignored.
            RecurrenceRule rr = cr.getRRules().get_Item(0);
            switch (rr.getFrequency()) {
                case 4:
                    result = new MapiCalendarDailyRecurrencePattern();
                    result.setPatternType(0);
                    break;
                case 5:
                    result = new MapiCalendarWeeklyRecurrencePattern();
                    result.setPatternType(1);
                    break;
                case 6:
                // Frequencies 6 and 7 both use pattern type 2. Frequency 7 multiplies the interval
                // by 12, so an interval of 1 becomes 12.
                case 7:
                    result = new MapiCalendarYearlyAndMonthlyRecurrencePattern();
                    result.setPatternType(2);
                    break;
            }
            if (result != null) {
                result.setPeriod(rr.getFrequency() == 7 ? ((long) rr.getInterval() * 12) & 0xffffffffL : rr.getInterval() & 0xffffffffL);
                result.setEndType(toEndType(rr.getEndType()));
                result.setWeekStartDay(rr.getWeekStart());
                // A count above 0 is used directly. Otherwise every occurrence is generated just
                // to count them.
                result.setOccurrenceCount(rr.getCount() > 0 ? rr.getCount() & 0xffffffffL : cr.generateAllOccurrences().size() & 0xffffffffL);

                // Excluded dates from the recurrence become the pattern's deleted instances.
                for (DateTime exDate : cr.getExDates()) {
                    result.getDeletedInstanceDateList().addItem(exDate.Clone());
                }
            }
        }
        return result;
    }

    /**
     * Maps 0, 1 and 2 to 0, 8225 and 8226, and every other value to 8227.
     */
    private static int toEndType(int endType) {
        switch (endType) {
            case 0:
                return 0;
            case 1:
                return 8225;
            case 2:
                return 8226;
            default:
                break;
        }

        return 8227;
    }

    /**
     * Indices 0 to 3 of this lookup select the pattern class in createPatternFromRule, and indices
     * 4 to 10 select the week start day in parseWeekStartDay.
     */
    private static final com.aspose.email.internal.util.CharsetMap charsetMap = new com.aspose.email.internal.util.CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), "", "", "", "", "", "", "");    
}
