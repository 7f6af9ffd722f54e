/*
 * Writes appointments as iCalendar text to a file or stream and also formats calendar objects as
 * nested JSON-style text through the inherited writeNested helpers. Each constructor fixes the
 * options and, except the no-argument one, the output stream. The first write with createNew set
 * emits the whole calendar and clears that flag on the held options. Every later write checks that
 * the stream ends with the trailer, moves back in front of it, writes only the single component
 * and appends the trailer again. dispose closes the stream and drops it.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.helpers.NumberHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Action;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.KeyValuePair;

import java.util.Iterator;

/**
 * Manages appointment calendar in the iCalendar format.
 */
public class CalendarWriter extends JsonWriter implements IDisposable
{
	/**
	 * Closing text that write appends after every component; hasTrailer looks for it at the end of
	 * the stream before anything is appended.
	 */
	private static final String trailer = ResourceStringDecoder.decode(new byte[]{});

	/**
	 * Held for the writer's lifetime; write clears its createNew flag after the first full
	 * calendar, so the same options instance switches to append mode.
	 */
	private final IcsSaveOptions options;
	private Stream stream;

	/**
	 * Leaves the stream unset, so only the string-formatting helpers apply; write needs one of the
	 * file or stream constructors.
	 */
	public CalendarWriter()
	{
		this.options = IcsSaveOptions.getDefault();
	}

	public CalendarWriter(String fileName)
	{
		this(fileName, IcsSaveOptions.getDefault());
	}

	public CalendarWriter(Stream output)
	{
		this(output, IcsSaveOptions.getDefault());
	}

	public CalendarWriter(String fileName, IcsSaveOptions options)
	{
		// Null options fall back to the defaults, so the rest of the class can call options
		// without null checks.
		options = (options != null) ? options : IcsSaveOptions.getDefault();
		this.options = options;

		// The file mode follows createNew: 2 when a whole new calendar will be written, 3 when
		// components will be appended to an existing one.
		int mode = this.options.getCreateNew() ? 2 : 3;
		stream = new FileStream(fileName, mode);
	}

	public CalendarWriter(Stream output, IcsSaveOptions options)
	{
		options = (options != null) ? options : IcsSaveOptions.getDefault();
		this.options = options;

		if (output == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// A new calendar can't be written into a stream that already holds data, because the first
		// write emits a complete calendar.
		if (this.options.getCreateNew() && output.getLength() > 0)
		{
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
		}
		stream = output;
	}

	/**
	 * Writes given <strong>Appointment</strong> to the iCalendar - .ics file.
	 * 
	 * @param appointment  Appointment instance.
	 */
	public final void write(Appointment appointment)
	{
		ArgumentChecks.checkNotNull(appointment, ResourceStringDecoder.decode(new byte[]{}));

		// The options' sequence id wins when it is 0 or more; otherwise the appointment's text is
		// parsed, and a null or empty value gives 0. Example: options -1 and appointment "3" give
		// 3.
		int sequenceId = (options.getSequenceId() >= 0) ? options.getSequenceId() 
					: (StringHelper.isNullOrEmpty(appointment.getSequenceId()) ? 0 
					: NumberHelper.toInt(appointment.getSequenceId()));

		// Set before conversion so that the converter sees the chosen action.
		appointment.setAction(options.getAction());
		applyTimeZones(appointment, options);

		// An options method code of 0 means the appointment's own method is used; action 2 then
		// forces code 5 whatever was chosen.
		int methodType = options.getMethodType() == 0 ? appointment.getMethodType() : options.getMethodType();
		if (options.getAction() == 2) methodType = 5;
		AppointmentMethod method = AppointmentMethod.fromCode(methodType);
		// Codes that don't map to a known method fall back to Request.
		if (method == null) method = AppointmentMethod.Request;

		AppointmentConverter converter = new AppointmentConverter(appointment, AppointmentMethod.toCode(method), 
				sequenceId, options.getProductId());

		MessageItem calendar = converter.getCalendar();
		// The single component is what append mode writes; the full calendar is written only in
		// create mode.
		MessageHeader header = (MessageHeader)calendar.getComponent(JsonNode.componentKey);
		if (options.getAction() == 2 || ResourceStringDecoder.decode(new byte[]{}).equals(method.getValue()))
		{
			normalizeComponent(header, appointment);
		}

		// Create mode writes the whole calendar, then clears the flag so the next write on this
		// writer appends instead.
		if (options.getCreateNew())
		{
			byte[] headerBuffer = CodePage.getDefault().encode(calendar.toString());
			stream.write(headerBuffer, 0, headerBuffer.length);
			stream.flush();

			options.setCreateNew(false);
		}
		else
		{
			// hasTrailer also leaves the position just before the trailer, so the component below
			// overwrites it rather than following it.
			if (!hasTrailer())
			{
			    throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
			}

			byte[] headerBuffer = CodePage.getDefault().encode(header.toString());
			stream.write(headerBuffer, 0, headerBuffer.length);

			// The trailer is written again after the new component so that the next append can
			// find it.
			byte[] trailerBuffer = CodePage.getDefault().encode(StringHelper.concat(new String[]{trailer, ResourceStringDecoder.decode(new byte[]{})}));
			stream.write(trailerBuffer, 0, trailerBuffer.length);
			stream.flush();
		}
	}

	/**
	 * Closes the stream.
	 */
	@Override
	public final void dispose()
	{
		// The null check makes repeated dispose calls harmless.
		if (stream != null)
		{
			stream.close();
			stream = null;
		}
	}

	/**
	 * Seeks from the end (origin 2) back by the trailer plus its suffix, reads trailer-length
	 * bytes and compares them with comparison mode 5. On a match it seeks back again, because the
	 * read advanced the position.
	 */
	private boolean hasTrailer()
	{
		try
		{
			int suffixLen = trailer.length() + ResourceStringDecoder.decode(new byte[]{}).length();
			stream.setPosition(stream.seek(-suffixLen, 2)); // move to read the trailer

			byte[] buffer = new byte[trailer.length()];
			stream.read(buffer, 0, buffer.length);

			// Checking the trailer string
			String checkStr = CodePage.getDefault().decode(buffer);
			// Nothing read or a mismatch means the stream does not end with a calendar written
			// here.
			if (StringHelper.isNullOrEmpty(checkStr) || !StringHelper.matchesSuffix(checkStr, trailer, (short)5))
			{
				return false;
			}

			stream.setPosition(stream.seek(-suffixLen, 2)); // move to position detected before the read
			return true;
		}
		catch (RuntimeException ignored)
		{
			return false;
		}
	}

	/**
	 * Does nothing for a null header. Otherwise it swaps one option for FLAGGED, rewrites the
	 * summary on both property and appointment, bumps or starts the sequence, replaces the UID,
	 * disables every list entry and clears the headers.
	 */
	private static void normalizeComponent(MessageHeader header, Appointment appointment)
	{
		if (header != null)
		{
			ConfigSection config = header.getConfig();
			config.removeByName(BaseOption.removeOption);
			config.add(ImapKeyword.FLAGGED);

			SummaryProperty summary = (SummaryProperty)config.getByName(BaseOption.summaryOption);
			String summaryValue = summary.getValue();
			// A null summary gets a fixed value; a summary whose trimmed text lacks the fixed
			// prefix is replaced.
			if (summaryValue == null)
			{
				summaryValue = ResourceStringDecoder.decode(new byte[]{});
			}
			else if (!StringHelper.startsWith(StringHelper.trim(summaryValue), ResourceStringDecoder.decode(new byte[]{})))
			{
				summaryValue = StringHelper.concat(new String[]{});
			}
			appointment.setSummary(summaryValue);
			summary.setValue(summaryValue);

			// The removed property supplies the old number before a fresh one is added.
			SequenceProperty sequence = (SequenceProperty)config.removeByName(BaseOption.sequenceOption);
			if (appointment.getSequenceId() != null)
			{
				// The stored sequence is increased by one, for example 4 becomes 5; an appointment
				// without a sequence id starts at 1.
				int sequenceId = NumberHelper.toInt(sequence.getValue());
				sequenceId++;

				config.add(new SequenceProperty(sequenceId));
			}
			else
			{
				config.add(new SequenceProperty(1));
			}

			if (appointment.getUniqueId() != null)
			{
				config.removeByName(BaseOption.uniqueIdOption);
				config.add(new UidProperty(appointment.getUniqueId()));
			}

			// Each list entry loses its toggle parameter and gets DISABLED instead.
			Iterator iterator = header.getConfig().filterByName(BaseOption.listOption).iterator();

			while (iterator.hasNext())
			{
				SimpleBody list = (SimpleBody)iterator.next();
				list.getParameters().removeByName(HeaderKeys.toggleName);
				list.getParameters().add(ToggleOption.DISABLED);
			}
			header.getHeaders().clear();
		}
	}

	/**
	 * Only non-empty time zones in the options override the appointment's own.
	 */
	private static void applyTimeZones(Appointment appointment, IcsSaveOptions options)
	{
		if (!StringHelper.isNullOrEmpty(options.getStartTimeZone()))
		{
			appointment.setStartTimeZone(options.getStartTimeZone());
		}

		if (!StringHelper.isNullOrEmpty(options.getEndTimeZone()))
		{
			appointment.setEndTimeZone(options.getEndTimeZone());
		}
	}

        /**
         * Shorthand for writePairList with a line break before the list.
         */
        public final void writePairs(StringAccumulator writer, int level, String name,
            final KeyValuePair<Integer, Integer>[] pairs)
        {
            writePairList( writer, level, true, name, pairs);
        }

        /**
         * Wraps the pairs in brackets, with a bare "[" when the name is null or empty and a
         * formatted opener otherwise. The callback writes each pair as a reminder object one level
         * in.
         */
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
// Only the first pair skips the line break: three pairs give false, true, true.
writeReminder(writer, i, n++ > 0, null, itp.getKey(), itp.getValue());
}
}

// writeNested passes the inner level as an Object, so it is cast back before the content is
// written.
@Override
public void invoke(Object value) {
writeContent((Integer) value);
}
});
}

/**
 * Writes one reminder object with two fields: the method name from ReminderMethods for m and the
 * integer v.
 */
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

/**
 * The kind is always written; text fields appear only when non-empty, flags only when true and
 * reminders only when the array has entries.
 */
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

// False flags are left out, so a false value produces no field at all.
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

/**
 * Same pattern as writeExtendedCalendar: the kind is always written and each text field only when
 * it is non-empty.
 */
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

/**
 * Level 0, no leading line break and no name, so the result is a bare braced object.
 */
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
