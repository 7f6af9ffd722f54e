/*
 * Lists six constants, each storing the exact XML text it is read from and written as. value()
 * returns that text, and fromValue maps text back to a constant. The two stay consistent because
 * both use the same stored string that the @XmlEnumValue annotations repeat.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlType(name = "ResponseTypeType")
@XmlEnum
public enum ResponseTypeType {

    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown"),
    @XmlEnumValue("Organizer")
    ORGANIZER("Organizer"),
    @XmlEnumValue("Tentative")
    TENTATIVE("Tentative"),
    @XmlEnumValue("Accept")
    ACCEPT("Accept"),
    @XmlEnumValue("Decline")
    DECLINE("Decline"),
    @XmlEnumValue("NoResponseReceived")
    NO_RESPONSE_RECEIVED("NoResponseReceived");

    private final String value;

    ResponseTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches against the stored XML text, not the constant name. fromValue("NoResponseReceived")
     * returns NO_RESPONSE_RECEIVED, while fromValue("NO_RESPONSE_RECEIVED") or null finds no match
     * and throws IllegalArgumentException.
     */
    public static ResponseTypeType fromValue(String v) {
        for (ResponseTypeType c : ResponseTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
