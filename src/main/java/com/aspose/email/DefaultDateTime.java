/*
 * Holds a date-time value, copied with Clone, together with one shared decoded format string; the
 * no-argument form starts from the current moment.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

class DefaultDateTime extends DateTimeFormatBase
{
    private static final String defaultFormat = ResourceStringDecoder.decode(new byte[]{});
    public DefaultDateTime()
    {
        super(DateTime.getNow().Clone(), defaultFormat);
    }
    public DefaultDateTime(DateTime value)
    {
        super(value.Clone(), defaultFormat);
    }

}
