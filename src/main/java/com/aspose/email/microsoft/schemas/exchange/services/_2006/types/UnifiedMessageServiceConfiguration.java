/*
 * JAXB bean holding two boolean switches and a dial string for a service configuration; the fields
 * bind directly because access is FIELD.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnifiedMessageServiceConfiguration")
public class UnifiedMessageServiceConfiguration {

    /**
     * Primitive boolean, so an absent UmEnabled element reads as false, and the same holds for
     * PlayOnPhoneEnabled.
     */
    @XmlElement(name = "UmEnabled")
    protected boolean umEnabled;

    /**
     * Required in the mapping but stored exactly as given; no format check is made on the dial
     * string.
     */
    @XmlElement(name = "PlayOnPhoneDialString", required = true)
    protected String playOnPhoneDialString;

    @XmlElement(name = "PlayOnPhoneEnabled")
    protected boolean playOnPhoneEnabled;

    public boolean isUmEnabled() {
        return umEnabled;
    }

    public void setUmEnabled(boolean value) {
        this.umEnabled = value;
    }

    public String getPlayOnPhoneDialString() {
        return playOnPhoneDialString;
    }

    public void setPlayOnPhoneDialString(String value) {
        this.playOnPhoneDialString = value;
    }

    public boolean isPlayOnPhoneEnabled() {
        return playOnPhoneEnabled;
    }

    public void setPlayOnPhoneEnabled(boolean value) {
        this.playOnPhoneEnabled = value;
    }
}
