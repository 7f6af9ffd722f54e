/*
 * Writes the body of a free/busy query object. The body has the time bounds, the optional
 * expansion limits and the array of group items, in that order. When the query has a time zone
 * name, the zone is resolved by name and then by alias, and the fields are written with the zone
 * name last. Without one, both bounds are converted to universal time and formatted with a shared
 * pattern. The group array is written through GroupsWriter, which reads the same query and
 * accumulator from this object.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Action;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

class QueryWriteAction extends Action
{
	final FreebusyQuery value;

	final StringAccumulator out;

	final FreebusyQueryWriter writer;

	QueryWriteAction(FreebusyQueryWriter writer, final FreebusyQuery value, final StringAccumulator
		 out)
	{
		this.writer = writer;
		this.value = value;
		this.out = out;
	}

	public void writeBody(Integer level)
	{
		if (!StringHelper.isNullOrEmpty(value.getTimeZone()))
		{
			TimeZoneResolver z = TimeZoneResolver.findZoneByName(value.getTimeZone());
			// Falls back to an alias lookup when no zone has that exact name.
			if (z == null)
			{
				z = TimeZoneResolver.findZoneOrAlias(value.getTimeZone());
			}
			// kind 1 is UTC, kind 2 is local time
			final DateTime minUtc = value.getTimeMinValue().getKind() == 1L ? value.getTimeMinValue() : z.toUniversalTime(
				DateTime.specifyKind(value.getTimeMinValue().Clone(), 2L).Clone()).Clone();
			final DateTime minLocal = value.getTimeMinValue().getKind() == 1L ? z.toLocalTime(value.getTimeMinValue()
				.Clone()) : DateTime.specifyKind(value.getTimeMinValue().Clone(), 2L).Clone();
			final DateTime maxLocal = value.getTimeMaxValue().getKind() == 1L ? z.toLocalTime(value.getTimeMaxValue()
				.Clone()) : DateTime.specifyKind(value.getTimeMaxValue().Clone(), 2L).Clone();
			final TimeSpan offset = DateTime.op_Subtraction(minLocal, minUtc).Clone();
			final String offsetStr = offset.getTotalMilliseconds() > 0.0 ? StringHelper.concat(new String
				[] { "+", StringHelper
				.substring(offset.toString(), 0, 5) }) : StringHelper.substring(offset.toString(), 0, 6);
			// The first body field is written with false for its flag, as writeBlock does for a
			// first entry; the later fields use writeField.
			writer.writeFieldEscaped(out, level, false, ResourceStringDecoder.decode(new byte[] {}),
				StringHelper.concat(new String[] {}));
			writer.writeField(out, level, ResourceStringDecoder.decode(new byte[] {}),
				StringHelper.concat(new String[] {}));
			writer.writeField(out, level, ResourceStringDecoder.decode(new byte[] {}), value.getTimeZone
				());
		}
		else
		{
			// With no zone given, both bounds are written in universal time.
			writer.writeFieldEscaped(out, level, false, ResourceStringDecoder.decode(new byte[] {}),
				value.getTimeMinValue().toUniversalTime().toString(ResourceStringDecoder
				.decode(new byte[] {})));
			writer.writeField(out, level, ResourceStringDecoder.decode(new byte[] {}),
				value.getTimeMaxValue().toUniversalTime().toString(ResourceStringDecoder
				.decode(new byte[] {})));
		}
		// The expansion limits are optional and are only written when set.
		if (value.getGroupExpansionMax() != null)
		{
			writer.writeIntField(out, level, ResourceStringDecoder.decode(new byte[] {}),
				value.getGroupExpansionMax().intValue());
		}
		if (value.getCalendarExpansionMax() != null)
		{
			writer.writeIntField(out, level, ResourceStringDecoder.decode(new byte[] {}),
				value.getCalendarExpansionMax().intValue());
		}
		// The group array goes last and is closed with "]".
		writer.writeNested(out, level, ResourceStringDecoder.decode(new byte[] {}), "]", new GroupsWriter
			(this));
	}

	public void invoke(Object level)
	{
		writeBody((Integer)level);
	}
}
