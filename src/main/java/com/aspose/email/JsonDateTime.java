/*
 * Parses compact and dashed date-time text into DateTime, and pairs a date-time with a separate
 * zone-and-preference state for output. The static parse picks a layout from where 'T' and 'Z'
 * sit. Dashed text goes to the general parser, and compact text gets an exact parse against one of
 * four decoded formats. Each instance passes its value to the base class for the date part and
 * keeps its own ZonedDateTimeValue, which the zone and enabled accessors read and write. toString
 * joins the base text and the state text with a 'T'.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.FormatException;

class JsonDateTime extends DefaultDateTime
{

    private static final String dateTimeFormat = ResourceStringDecoder.decode(new byte[]{});

    private static final String utcDateTimeFormat = ResourceStringDecoder.decode(new byte[]{});

    private static final String shortUtcDateTimeFormat = ResourceStringDecoder.decode(new byte[]{});

    private static final String dateFormat = ResourceStringDecoder.decode(new byte[]{});

    public static DateTime parse(String text)
    {
        ArgumentChecks.checkNotNull(text, ResourceStringDecoder.decode(new byte[]{}));

        int dateTimeOptions = 0;
        // A 'Z' anywhere after the first character sets the option flags to 0x50 for both parse
        // paths; a leading 'Z' or no 'Z' leaves them at 0.
        if (StringHelper.indexOf(text, 'Z') > 0)
            dateTimeOptions = 0x50;
        // A dash after position 0 marks the dashed form, which goes to the general parser with the
        // same options and skips all checks below.
        if (StringHelper.indexOf(text, '-') > 0)
            return DateTime.parse(text, null, dateTimeOptions);

        String format = dateFormat;
        // A 'T' at index 8 marks a compact date plus time; a 'Z' at 15 or 13 then picks a UTC
        // layout, e.g. 16 characters with 'Z' at 15 select utcDateTimeFormat. Without a 'T' at 8,
        // the date-only format stays.
        if (StringHelper.indexOf(text, 'T') == 8)
        {
            format = dateTimeFormat;
            if (StringHelper.indexOf(text, 'Z') == 15)
                format = utcDateTimeFormat;
            if (StringHelper.indexOf(text, 'Z') == 13)
                format = shortUtcDateTimeFormat;
        }

        // Text matching the decoded pattern returns a copy of DateTime.MinValue before any exact
        // parse is tried.
        if (StringHelper.isMatch(text, ResourceStringDecoder.decode(new byte[]{})))
            return DateTime.MinValue.Clone();

        // When the exact parse fails, the outcome depends on the decoded marker: text without it
        // gives DateTime.MinValue, and text containing it rethrows the FormatException.
        try
        {
            return DateTime.parseExact(text, format, null, dateTimeOptions);
        }
        catch (FormatException ex)
        {
            if (StringFormatter.contains(text, ResourceStringDecoder.decode(new byte[]{})) == false)
                return DateTime.MinValue;
            throw ex;
        }
    }

    /**
     * setZone and setEnabled change only this state, not the value held by the base class.
     */
    private final ZonedDateTimeValue state;
    public boolean isEnabled() { return state.isPreferred(); }
    public void setEnabled(boolean value) { state.setPreferred( value ); }
    public MimeHeader2 getZone() { return  state.getZone(); }
    public void setZone(MimeHeader2 value) { state.setZone( value ); }

    /**
     * No super call is written, so the base default constructor runs; the base and the state each
     * read the clock separately.
     */
    public JsonDateTime()
    {
        state = new ZonedDateTimeValue(DateTime.getNow().Clone(), MimeHeader2.getDefault());
    }

    public JsonDateTime(DateTime value)
    {
        super(value.Clone());
        state = new ZonedDateTimeValue(value.Clone(), MimeHeader2.getDefault());
    }

    public JsonDateTime(DateTime value, boolean enabled)
    {
        super(value.Clone());
        state = new ZonedDateTimeValue(value.Clone(), MimeHeader2.getDefault(), enabled);
    }

    public JsonDateTime(String text)
    {
        this(text, null);
    }

    public JsonDateTime(DateTime value, MimeHeader2 zone)
    {
        super(value.Clone());
        state = new ZonedDateTimeValue(value.Clone(), zone);
    }

    public JsonDateTime(String text, MimeHeader2 zone)
    {
        // parse runs twice, once for the base value and once for the state, so both come from the
        // same text; a null text fails the not-null check inside parse.
        super(parse(text).Clone());
        try
        {
            state = new ZonedDateTimeValue(parse(text).Clone(), zone, StringHelper.contains(text, ""));
        }
        catch (RuntimeException ex)
        {
            throw ex;
        }
    }

    public JsonDateTime(boolean enabled)
    {
        state = new ZonedDateTimeValue(DateTime.getNow().Clone(), MimeHeader2.getDefault(), enabled);
    }

    @Override
    public String toString()
    {
        // The result is the base class's text, then a 'T', then the state's own text.
        StringAccumulator builder = new StringAccumulator(super.toString());
        builder.append('T');
        builder.append(state.toString());
        return builder.toString();
    }

}
