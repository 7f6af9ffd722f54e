package com.aspose.email;

import com.aspose.email.system.DateTime;

class ZonedDateTimeValue extends DateTimeFormatBase {

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    private boolean preferred;

    /**
     * The MimeHeader2 zone.
     */
    private MimeHeader2 zone;

    public final MimeHeader2 getZone() {
        return zone;
    }

    public final void setZone(MimeHeader2 value) {
         zone = value;
    }

    private static final String DEFAULT_FORMAT = ResourceStringDecoder.decode(new byte[] {});

    private static final String PREFERRED_FORMAT = ResourceStringDecoder.decode(new byte[] {});

    /**
     * @param value             the date and time.
     * @param zone              the zone.
     * @param preferredCallType true to use the preferred format.
     */
    public ZonedDateTimeValue(DateTime value, MimeHeader2 zone, boolean preferredCallType) {
        super(value.Clone(), preferredCallType ? PREFERRED_FORMAT : DEFAULT_FORMAT);
        this.preferred = preferredCallType;
        this.zone = zone;
    }

    /**
     * @param value the date and time.
     * @param zone  the zone.
     */
    public ZonedDateTimeValue(DateTime value, MimeHeader2 zone) {
        this(value.Clone(), zone, ContentTypeChecks.isKnownType(
                zone));
    }
}
