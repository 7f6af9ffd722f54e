/*
 * Describes a time zone by name. It is built either from an ItemEntry, whose TIME_ZONE_ID property
 * supplies the name, or from a TimeZoneResolver, which also supplies prefix and suffix. Only
 * ItemEntry-built instances keep a source for getOffset to read, so resolver-built instances
 * always report 0.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class MimeHeader2 {
    /**
     * The Default MimeHeader2
     */
    static final MimeHeader2 DEFAULT = new MimeHeader2(TimeZoneResolver.getDefaultZone());
    
    private ItemEntry source;

    public static MimeHeader2 getDefault() {
        return DEFAULT;
    }

    /**
     * Name of the zone described by the MimeHeader2 instance.
     */
    private final String name;

    public String getName() {
        return name;
    }

    private String prefix;

    private String suffix;

    public final String getSuffix() {
        return suffix;
    }

    public MimeHeader2(ItemEntry source) {
        ArgumentChecks.checkNotNull(source, ResourceStringDecoder.decode(new byte[] {}));
        this.source = source;
        // The property stored under TIME_ZONE_ID must be a TextValueProperty, or this cast throws
        // ClassCastException.
        this.name = ((TextValueProperty) source.getProperty(BaseOption.TIME_ZONE_ID)).getValue();
    }

    MimeHeader2(TimeZoneResolver info) {
        if (info != null) {
            this.name = info.getName();
            this.prefix = info.getPrefix();
            this.suffix = info.getSuffix();
        } else {
            // Without a resolver, the name falls back to the default time zone's ID.
            this.name = TimeZoneUtils.getDefaultTimeZone().getID();
            // pass zero-length array
            this.prefix = StringHelper.concatStrings(new String[] {});
            this.suffix = StringHelper.concatStrings(new String[] {});
        }
    }

    /**
     * Gets the offset.
     *
     * @return The offset.
     */
    final int getOffset() {
        if (source == null)
            return 0;
        // PRIMARY is preferred; SECONDARY is consulted only when no PRIMARY child is found.
        JsonNode option = source.getChildren().find(SectionNames.PRIMARY);
        if (option == null)
            option = source.getChildren().find(SectionNames.SECONDARY);
        LocatorListOption dti = (LocatorListOption) option.getValue(BaseOption.TIME_ZONE_OFFSET);
        if (dti != null) {
            // The offset is read in milliseconds and narrowed to int.
            return (int) dti.getLocator().getMillis();
        }
        return 0;
    }
}
