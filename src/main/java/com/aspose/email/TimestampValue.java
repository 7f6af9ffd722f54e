/*
 * Keeps header text with a date parsed from its last token. The constructor stores the full text
 * for toString, splits it, trims the last piece and parses a date and a duration from it.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.FormatException;

class TimestampValue {
    /**
     * The text stays null here, so toString returns null.
     */
    public TimestampValue() {
    }

    TimestampValue(String value) {
        this.text = value;
        String[] v = StringHelper.split(value, new char[]{});
        if (v.length > 0) {
            String dateText = v[v.length - 1];
            // A FormatException is ignored, leaving date and duration at their defaults while the
            // text is kept.
            try {
                // The one-element array acts as an out parameter for the parsed duration.
                TimeSpan[] dur = {this.duration};
                DateTime parsed = TimeSpanParser.parseDate(StringHelper.trim(dateText, new char[]{}), dur);
                // Both date and duration are final, so the results are copied in with CloneTo
                // instead of reassigned.
                parsed.CloneTo(date);
                dur[0].CloneTo(this.duration);
            } catch (FormatException ignored) {
            }
        }
    }

    private String text;
    private final DateTime date = new DateTime();
    private final TimeSpan duration = new TimeSpan();

    public final DateTime getDate() {
        return this.date;
    }

    public String toString() {
        return this.text;
    }
}
