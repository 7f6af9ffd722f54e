/*
 * Turns a Calendar into a JSON-style text object. serializeCalendar creates a fresh accumulator
 * and calls writeCalendar. writeCalendar passes an opening text and a closing brace to the
 * inherited writeNested, along with a callback that writes the fields at the indent it is given.
 * The kind field is always written; id, summary, description, location and time zone appear only
 * when they are non-empty.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Action;

class CalendarSerializer extends JsonWriter {
    public final void writeCalendar(final StringAccumulator writer, int indentCount, boolean writeDelimiter, String propertyName, final Calendar calendar) {
        // With no property name the object opens with a bare brace; otherwise the name is
        // formatted into the opening text.
        writeNested(writer, indentCount, writeDelimiter, StringHelper.isNullOrEmpty(propertyName) ? "{" : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{propertyName}), "}", new Action<Integer>() {
                    @Override
                    public void invoke(Integer indentCount) {
                        // Written first and unconditionally, so every serialized calendar carries
                        // the kind constant even when all other fields are empty.
                        writeFieldEscaped(writer, indentCount, false, ResourceStringDecoder.decode(new byte[]{}), Calendar.CALENDAR_KIND);
                        // Each optional field is skipped when null or empty, so an absent value
                        // produces no member at all rather than an empty one.
                        if (!StringHelper.isNullOrEmpty(calendar.getId())) {
                            writeField(writer, indentCount, "", calendar.getId());
                        }

                        if (!StringHelper.isNullOrEmpty(calendar.getSummary())) {
                            writeField(writer, indentCount, ResourceStringDecoder.decode(new byte[]{}), calendar.getSummary());
                        }
                        if (!StringHelper.isNullOrEmpty(calendar.getDescription())) {
                            writeField(writer, indentCount, ResourceStringDecoder.decode(new byte[]{}), calendar.getDescription());
                        }

                        if (!StringHelper.isNullOrEmpty(calendar.getLocation())) {
                            writeField(writer, indentCount, ResourceStringDecoder.decode(new byte[]{}), calendar.getLocation());
                        }

                        if (!StringHelper.isNullOrEmpty(calendar.getTimeZone())) {
                            writeField(writer, indentCount, ResourceStringDecoder.decode(new byte[]{}), calendar.getTimeZone());
                        }

                    }
                });
    }

    public final String serializeCalendar(Calendar calendar) {

        StringAccumulator writer = new StringAccumulator();
        // Indent 0, no delimiter and a null name make this a top-level object opened with a bare
        // brace.
        writeCalendar(writer, 0, false, null, calendar);
        return writer.toString();
    }
}
