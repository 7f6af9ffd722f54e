/*
 * Holds shared PropertySetId constants for MAPI named properties. Some are built at class load
 * from decoded resource strings and others from literal GUID text. Several fields are aliases that
 * point at the same instance as another constant. Java initializes these static fields in textual
 * order, so an alias must stay below the constant it copies, because a forward reference by simple
 * name would not compile.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;

/**
 * Every field is public static final, so each reference is fixed once the class is initialized,
 * and the PropertySetId objects are shared by every caller.
 */
class MapiDefaults
{
    /**
     * Each of typeA through typeQ decodes its identifier once during class initialization and
     * passes the result straight to the PropertySetId constructor. An unchecked exception thrown
     * while decoding or parsing would surface as an ExceptionInInitializerError on first use of
     * the class.
     */
    public static final PropertySetId typeA = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeB = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeC = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeD = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeE = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeF = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeG = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeH = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeI = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeJ = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeK = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeL = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeM = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));

    public static final PropertySetId typeN = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeO = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeP = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));
    public static final PropertySetId typeQ = new PropertySetId(ResourceStringDecoder.decode(new byte[]{}));

    /** PSETID_Appointment {00062002-0000-0000-C000-000000000046} ([MS-OXPROPS] 1.3.2). */
    public static final PropertySetId APPOINTMENT = new PropertySetId("00062002-0000-0000-C000-000000000046");
    /** PSETID_Common {00062008-0000-0000-C000-000000000046}. */
    public static final PropertySetId COMMON = new PropertySetId("00062008-0000-0000-C000-000000000046");
    /** PSETID_Meeting {6ED8DA90-450B-101B-98DA-00AA003F1305}. */
    public static final PropertySetId MEETING = new PropertySetId("6ED8DA90-450B-101B-98DA-00AA003F1305");
    /** PSETID_CalendarAssistant {11000E07-B51B-40D6-AF21-CAA85EDAB1D0}. */
    public static final PropertySetId CALENDAR_ASSISTANT = new PropertySetId("11000E07-B51B-40D6-AF21-CAA85EDAB1D0");
    /** PSETID_Address {00062004-0000-0000-C000-000000000046}. */
    public static final PropertySetId addressPropertySet = new PropertySetId("00062004-0000-0000-C000-000000000046");
    /** PSETID_Task {00062003-0000-0000-C000-000000000046}. */
    public static final PropertySetId taskPropertySet = new PropertySetId("00062003-0000-0000-C000-000000000046");
    /** The common property set (companies, mileage, billing, reminders ...). */
    public static final PropertySetId commonPropertySet = COMMON;
    /**
     * This is the same instance as COMMON and commonPropertySet, so == comparisons among the three
     * are true and no new PropertySetId is created.
     */
    public static final PropertySetId defaultPropertySet = COMMON;
    /** The appointment property set. */
    public static final PropertySetId propertySet = APPOINTMENT;
    /** PSETID_Log {0006200A-0000-0000-C000-000000000046}. */
    public static final PropertySetId LOG = new PropertySetId("0006200A-0000-0000-C000-000000000046");
    /** PSETID_Task. */
    public static final PropertySetId TASK = taskPropertySet;
    /** The distribution list members are in PSETID_Address. */
    public static final PropertySetId DISTRIBUTION_LIST = addressPropertySet;
}
