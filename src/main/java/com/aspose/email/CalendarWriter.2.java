package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Action;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.KeyValuePair;

class CalendarWriter extends JsonWriter
    {
        public final void writePairs(StringAccumulator writer, int level, String name,
            final KeyValuePair<Integer, Integer>[] pairs)
        {
            writePairList( writer, level, true, name, pairs);
        }

        public final void writePairList(final StringAccumulator writer, final int level, boolean linebreak, String name,
            final KeyValuePair<Integer, Integer>[] pairs)
        {
            writeNested(writer, level, linebreak,
                StringHelper.isNullOrEmpty(name) ? "[" :
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name}), "]", new Action() {
public void writeContent(Integer i) {
int n = 0;
for (KeyValuePair<Integer, Integer> itp : pairs)
{
writeReminder(writer, i, n++ > 0, null, itp.getKey(), itp.getValue());
}
}

@Override
public void invoke(Object value) {
writeContent((Integer) value);
}
});
}

public final void writeReminder(final StringAccumulator writer, int level, boolean linebreak, String name, final int
m, final int v)
{
writeNested(writer, level,linebreak,
StringHelper.isNullOrEmpty(name) ? "{" :
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name}), "}", new Action() {
public void writeContent(Integer i) {
writeFieldEscaped(writer,i,false, ResourceStringDecoder.decode(new byte[]{}), EnumExtensions.toString( ReminderMethods.class, m));
writeIntField(writer, i, ResourceStringDecoder.decode(new byte[]{}), v);
}

@Override
public void invoke(Object value) {
writeContent((Integer) value);
}
});
}

public final void writeExtendedCalendar(final StringAccumulator writer, int level, boolean linebreak, String name, final ExtendedCalendar calendar)
{
writeNested(writer, level, linebreak,
StringHelper.isNullOrEmpty(name) ? "{" :
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name}), "}", new Action() {
public void writeContent(Integer i) {
writeFieldEscaped(writer,i,false, ResourceStringDecoder.decode(new byte[]{}),ExtendedCalendar.EXTENDED_CALENDAR_KIND);
if (!(StringHelper.isNullOrEmpty(calendar.getId())))
{
writeField(writer,i,"", calendar.getId());
}
if (!(StringHelper.isNullOrEmpty(calendar.getSummaryOverride())))
{
writeField(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getSummaryOverride());
}

if (!(StringHelper.isNullOrEmpty(calendar.getColorId())))
{
writeField(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getColorId());
}

if (!(StringHelper.isNullOrEmpty(calendar.getBackgroundColor())))
{
writeField(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getBackgroundColor());
}

if (!(StringHelper.isNullOrEmpty(calendar.getForegroundColor())))
{
writeField(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getForegroundColor());
}

if (calendar.getHidden())
{
writeBoolField(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getHidden());
}
if (calendar.getSelected())
{
writeBoolField(writer,i,ResourceStringDecoder.decode(new byte[]{}), calendar.getSelected());
}
if (calendar.getDefaultReminders() != null && calendar.getDefaultReminders().length > 0)
{
writePairs(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getDefaultReminders());
}
if (calendar.getPrimary())
{
writeBoolField(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getPrimary());
}
}

@Override
public void invoke(Object value) {
writeContent((Integer) value);
}
});
}

public final void writeCalendar(final StringAccumulator writer, int level, boolean linebreak, String name, final Calendar calendar)
{
writeNested(writer, level,linebreak,
StringHelper.isNullOrEmpty(name) ? "{" :
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{name}), "}", new Action() {
public void writeContent(Integer i) {
writeFieldEscaped(writer,i,false, ResourceStringDecoder.decode(new byte[]{}),Calendar.CALENDAR_KIND);
if (!(StringHelper.isNullOrEmpty(calendar.getId())))
{
writeField(writer,i,"", calendar.getId());
}
if (!(StringHelper.isNullOrEmpty(calendar.getSummary())))
{
writeField(writer,i,ResourceStringDecoder.decode(new byte[]{}), calendar.getSummary());
}
if (!(StringHelper.isNullOrEmpty(calendar.getDescription())))
{
writeField(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getDescription());
}
if (!(StringHelper.isNullOrEmpty(calendar.getLocation())))
{
writeField(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getLocation());
}
if (!(StringHelper.isNullOrEmpty(calendar.getTimeZone())))
{
writeField(writer, i, ResourceStringDecoder.decode(new byte[]{}), calendar.getTimeZone());
}
}

@Override
public void invoke(Object value) {
writeContent((Integer) value);
}
});
}

public final String formatExtendedCalendar(ExtendedCalendar calendar)
{
StringAccumulator sb = new StringAccumulator();
writeExtendedCalendar(sb, 0, false, null, calendar);
return sb.toString();
}

public final String formatCalendar(Calendar calendar)
{
StringAccumulator sb = new StringAccumulator();
writeCalendar(sb, 0, false, null, calendar);
return sb.toString();
}
}
