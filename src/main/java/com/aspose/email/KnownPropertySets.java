/*
 * Holds the named property set identifiers as shared constants. Six reuse the values already
 * defined in MapiDefaults. Four are built here from their GUID text. The private constructor keeps
 * the class from being instantiated, so it serves only as a place to look these values up.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;

/**
 * The named property sets ([MS-OXPROPS]) the Exchange clients refer to.
 */
final class KnownPropertySets {
    static final PropertySetId ADDRESS = MapiDefaults.addressPropertySet;
    static final PropertySetId APPOINTMENT = MapiDefaults.APPOINTMENT;
    static final PropertySetId CALENDAR_ASSISTANT = MapiDefaults.CALENDAR_ASSISTANT;
    static final PropertySetId COMMON = MapiDefaults.COMMON;
    static final PropertySetId MEETING = MapiDefaults.MEETING;
    static final PropertySetId TASK = MapiDefaults.taskPropertySet;
    /**
     * Each of these is created once, when the class initializes, so every access returns that same
     * instance.
     */
    static final PropertySetId INTERNET_HEADERS = new PropertySetId("00020386-0000-0000-C000-000000000046");
    static final PropertySetId PUBLIC_STRINGS = new PropertySetId("00020329-0000-0000-C000-000000000046");
    static final PropertySetId SHARING = new PropertySetId("00062040-0000-0000-C000-000000000046");
    static final PropertySetId UNIFIED_MESSAGING = new PropertySetId("4442858E-A9E3-4E80-B900-317A210CC15B");

    private KnownPropertySets() {
    }
}
