/*
 * Writes an Appointment into a StringAccumulator as nested JSON text. Each write method opens an
 * object or array through the inherited writeNested and passes it an Action whose invoke receives
 * an Integer that the body uses as the indent for its fields. Plain fields go through writeField
 * or writeFieldEscaped, while the organizer, dates and attendees are delegated to writeAddress,
 * writeDate and writeAddresses, which nest the same way. A null or empty key opens with a bare
 * brace or bracket; otherwise the key is formatted into the opening text.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ConverterHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Action;
import com.aspose.email.system.DateTime;

/**
 * Formats appointments with their addresses and dates as JSON.
 */
class ItemFormatter extends JsonWriter {
    /**
     * Overload for a leading entry: passes true as the first flag.
     */
    public final void writeAddress(final StringAccumulator writer, final int indent, final String key,
                                   final MailAddress address) {
        writeAddress(writer, indent, true, key, address);
    }

    /**
     * The address field is written only when non-empty, and the display name only when non-empty.
     * The separator flag passed with the display name is true only when an address field was
     * written before it, so an address with both parts empty yields an empty object.
     */
    public final void writeAddress(final StringAccumulator writer, final int indent, final boolean first,
                                   final String key, final MailAddress address) {
        writeNested(writer, indent, first, StringHelper.isNullOrEmpty(key) ? "{" : StringHelper.format(
                ResourceStringDecoder.decode(new byte[] {}), new Object[] {key}), "}", new Action() {
            public void write(Integer nl) {
                if (!StringHelper.isNullOrEmpty(address.getAddress())) {
                    ItemFormatter.super.writeFieldEscaped(writer, nl.intValue(), false,
                            ResourceStringDecoder.decode(new byte[] {}), address.getAddress());
                }

                if (!StringHelper.isNullOrEmpty(address.getDisplayName())) {
                    ItemFormatter.super.writeFieldEscaped(writer, nl.intValue(), !StringHelper.isNullOrEmpty(address.getAddress()),
                            ResourceStringDecoder.decode(new byte[] {}), address.getDisplayName());
                }
            }

            @Override
            public void invoke(Object x0) {
                write((Integer) x0);
            }
        });
    }

    /**
     * Passes a clone because the full overload converts kind 1 values in place; without the clone,
     * the caller's DateTime would be changed to local time.
     */
    public final void writeDate(final StringAccumulator writer, final int indent, final String key,
                                final DateTime value, final boolean appendix, final String timeZone) {
        writeDate(writer, indent, true, key, value.Clone(), appendix, timeZone);
    }

    public final void writeDate(final StringAccumulator writer, final int indent, final boolean first,
                                final String key, final DateTime value, final boolean appendix, final String timeZone) {
        // A null or empty zone falls back to the id of the default zone from TimeZoneResolver.
        final String tz = StringHelper.isNullOrEmpty(timeZone) ? TimeZoneResolver.getDefaultZone().getId() : timeZone;

        // UTC values are written in local time
        if (value.getKind() == 1L) {
            // CloneTo overwrites the received value itself, so any caller of this overload must
            // pass a copy it owns.
            value.toLocalTime().CloneTo(value);
        }

        writeNested(writer, indent, first,
                StringHelper.isNullOrEmpty(key) ? "{" : StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
                        new Object[] {key}), "}",
                new Action() {
                    public void write(Integer nl) {
                        // appendix, which writeAppointment sets from bit 0x1 of the appointment
                        // flags, selects between two resource field names and date formats; the
                        // zone field follows in both cases.
                        if (appendix) {
                            ItemFormatter.super.writeFieldEscaped(writer, nl.intValue(), false,
                                    ResourceStringDecoder.decode(new byte[] {}),
                                    value.toString(ResourceStringDecoder.decode(new byte[] {})));
                        } else {
                            ItemFormatter.super.writeFieldEscaped(writer, nl.intValue(), false,
                                    ResourceStringDecoder.decode(new byte[] {}),
                                    value.toString(ResourceStringDecoder.decode(new byte[] {})));
                        }

                        ItemFormatter.super.writeField(writer, nl.intValue(),
                                ResourceStringDecoder.decode(new byte[] {}), tz);
                    }

                    @Override
                    public void invoke(Object x0) {
                        write((Integer) x0);
                    }
                });
    }

    public final void writeAddresses(final StringAccumulator writer, final int indent, final String key,
                                     final MailAddressCollection addresses) {
        writeAddresses(writer, indent, true, key, addresses);
    }

    /**
     * Opens an array. Each element is written by writeAddress with no key and a flag of i > 0, so
     * three addresses get false, true, true; elements receive the outer indent argument rather
     * than the callback's value.
     */
    public final void writeAddresses(final StringAccumulator writer, final int indent, final boolean first,
                                     final String key, final MailAddressCollection addresses) {
        writeNested(writer, indent, first,
                StringHelper.isNullOrEmpty(key) ? "[" : StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
                        new Object[] {key}), "]",
                new Action() {
                    public void write(Integer nl) {
                        for (int i = 0; i < addresses.size(); i++) {
                            writeAddress(writer, indent, i > 0, null, (MailAddress) addresses.get_Item(i));
                        }
                    }

                    @Override
                    public void invoke(Object x0) {
                        write((Integer) x0);
                    }
                });
    }

    /**
     * Bit 0x1 of the flags selects the date format for both the start and end dates: flags 3 gives
     * true, flags 2 gives false. The value is kept in a one-element array that the callback reads.
     */
    public final void writeAppointment(final StringAccumulator writer, final int indent, final boolean first,
                                       final String key, final Appointment appointment) {
        final boolean[] flagged = {(appointment.getFlags() & 0x1) == 0x1};

        writeNested(writer, indent, false, StringHelper.isNullOrEmpty(key) ? "{" : StringHelper.format(
                ResourceStringDecoder.decode(new byte[] {}), new Object[] {key}), "}", new Action() {
            public void write(Integer nl) {
                // This field is always written first, with a constant value from resources, so it
                // carries a false separator flag.
                ItemFormatter.super.writeFieldEscaped(writer, nl.intValue(), false,
                        ResourceStringDecoder.decode(new byte[] {}),
                        ResourceStringDecoder.decode(new byte[] {}));

                if (!StringHelper.isNullOrEmpty(appointment.getUniqueId())) {
                    // Under an empty key, writes the part of the unique id before the first '@',
                    // so "abc@host" becomes "abc".
                    ItemFormatter.super.writeField(writer, nl.intValue(), "", StringHelper.split(appointment.getUniqueId(), '@')[0]);
                }

                // Summary, description and location are each written unescaped, and only when
                // non-empty.
                if (!StringHelper.isNullOrEmpty(appointment.getSummary())) {
                    ItemFormatter.super.writeField(writer, nl.intValue(), ResourceStringDecoder.decode(new byte[] {}),
                            appointment.getSummary());
                }

                if (!StringHelper.isNullOrEmpty(appointment.getDescription())) {
                    ItemFormatter.super.writeField(writer, nl.intValue(), ResourceStringDecoder.decode(new byte[] {}),
                            appointment.getDescription());
                }

                if (!StringHelper.isNullOrEmpty(appointment.getLocation())) {
                    ItemFormatter.super.writeField(writer, nl.intValue(), ResourceStringDecoder.decode(new byte[] {}),
                            appointment.getLocation());
                }

                if (appointment.getOrganizer() != null) {
                    writeAddress(writer, nl.intValue(), ResourceStringDecoder.decode(new byte[] {}),
                            appointment.getOrganizer());
                }

                // DateTime.MinValue marks an unset date, so such a start is skipped; each date
                // carries its own time zone, and writeDate replaces an empty zone with the
                // default.
                if (DateTime.op_Inequality(appointment.startDateValue(), DateTime.MinValue)) {
                    writeDate(writer, nl.intValue(), ResourceStringDecoder.decode(new byte[] {}),
                            appointment.startDateValue().Clone(), flagged[0], appointment.getStartTimeZone());
                }

                if (DateTime.op_Inequality(appointment.endDateValue(), DateTime.MinValue)) {
                    writeDate(writer, nl.intValue(), ResourceStringDecoder.decode(new byte[] {}),
                            appointment.endDateValue().Clone(), flagged[0], appointment.getEndTimeZone());
                }

                // The full unique id, including any '@' part, is written again under its own key.
                if (!StringHelper.isNullOrEmpty(appointment.getUniqueId())) {
                    ItemFormatter.super.writeField(writer, nl.intValue(), ResourceStringDecoder.decode(new byte[] {}),
                            appointment.getUniqueId());
                }

                // One-element array that receives the tryParse result; "3" writes 3, while "x" or
                // an empty id writes no field.
                int[] sequence = new int[] {0};

                if (!StringHelper.isNullOrEmpty(appointment.getSequenceId()) && ConverterHelper.tryParse(appointment.getSequenceId(), sequence)) {
                    writeIntField(writer, nl.intValue(),
                            ResourceStringDecoder.decode(new byte[] {}),
                            sequence[0]);
                }

                // A null or empty attendee list produces no key at all, rather than an empty
                // array.
                if (appointment.getAttendees() != null && appointment.getAttendees().size() > 0) {
                    writeAddresses(writer, nl.intValue(),
                            ResourceStringDecoder.decode(new byte[] {}),
                            appointment.getAttendees());
                }
            }

            @Override
            public void invoke(Object x0) {
                write((Integer) x0);
            }
        });
    }

    /**
     * Starts at indent 0 with no key, so the text begins with a bare opening brace; each call uses
     * a fresh accumulator.
     */
    public final String formatAppointment(final Appointment appointment) {
        StringAccumulator writer = new StringAccumulator();
        writeAppointment(writer, 0, false, null, appointment);
        return writer.toString();
    }
}
