/*
 * Holds a period as a start date-time plus either a stored end or a duration, read from text split
 * at '/'. The constructor sets only one of endProperty and duration; getEnd and toDuration derive
 * whichever is missing, and compareToPeriod orders periods by start, then end, then duration.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

class TimePeriod implements Comparable {
    private final JsonDateTime startProperty;
    private JsonDateTime endProperty;
    private MailAddress2 duration;

    public MailAddress2 toDuration() {
        if (endProperty != null) {
            // Clones are passed because the MailAddress2 constructor swaps its arguments in place
            // when start is later.
            return new MailAddress2(startProperty.getDate().Clone(), endProperty.getDate().Clone());
        }
        return duration;
    }

    public JsonDateTime getEnd() {
        if (endProperty == null) {
            // Computed again on each call from start plus duration, taking start's enabled flag,
            // so changes to the returned object are not kept.
            JsonDateTime result = new JsonDateTime(duration.offsetDate(startProperty.getDate().Clone()).Clone());
            result.setEnabled(startProperty.isEnabled());
            return result;
        }
        return endProperty;
    }

    public JsonDateTime getStart() {
        return startProperty;
    }

    public void setFlag(final boolean value) {
        startProperty.setEnabled(value);
        if (endProperty != null) {
            // With endProperty set, getEnd returns that stored object, so this updates it; a
            // duration-based end takes the flag from start when next computed.
            getEnd().setEnabled(value);
        }
    }

    public void setParameter(final MimeHeader2 value) {
        startProperty.setEnabled(false);
        startProperty.setZone(value);
        if (endProperty != null) {
            getEnd().setEnabled(false);
            getEnd().setZone(value);
        }
    }

    // The part after '/' is either an end date-time or a duration.
    public TimePeriod(final String value) {
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[] {}));
        startProperty = new JsonDateTime(StringHelper.substring(value, 0, StringHelper.indexOf(value, '/') - 0));
        try {
            // A FormatException from the end part makes the period duration-based, leaving
            // endProperty null.
            endProperty = new JsonDateTime(StringHelper.substring(value, StringHelper.indexOf(value, '/') + 1));
        }
        catch (FormatException ex) {
            duration = new MailAddress2(value);
        }
    }

    @Override
    public String toString() {
        StringAccumulator str = new StringAccumulator();
        str.append(startProperty);
        str.append('/');
        if (endProperty != null) {
            str.append(endProperty);
        }
        else {
            str.append(duration);
        }
        return str.toString();
    }

    public final int compareToPeriod(final TimePeriod other) {
        if (other == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }
        int result = getStart().getDate().compareTo(other.getStart().getDate().Clone());
        if (result != 0) {
            return result;
        }
        // When this period has a stored end it is compared with the other's end, computed if
        // needed; a duration-based period goes straight to comparing durations.
        if (endProperty != null) {
            result = endProperty.getDate().compareTo(other.getEnd().getDate().Clone());
            if (result != 0) {
                return result;
            }
        }
        return this.toDuration().compareFields(other.toDuration());
    }

    @Override
    public int compareTo(Object obj) {
        return compareToPeriod((TimePeriod)obj);
    }
}
