/*
 * Reports a phone call's state, failure cause and SIP response as JAXB child elements. The state
 * and cause are required enums. The SIP text and numeric code are optional and left out of the XML
 * when null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneCallInformationType")
public class PhoneCallInformationType {

    @XmlElement(name = "PhoneCallState", required = true)
    protected PhoneCallStateType phoneCallState;

    @XmlElement(name = "ConnectionFailureCause", required = true)
    protected ConnectionFailureCauseType connectionFailureCause;

    /**
     * Free text; it is not parsed or matched against the code.
     */
    @XmlElement(name = "SIPResponseText")
    protected String sipResponseText;

    /**
     * Boxed so that null can stand for no code; the accessors use an upper-case SIP prefix, unlike
     * the field name.
     */
    @XmlElement(name = "SIPResponseCode")
    protected Integer sipResponseCode;

    public PhoneCallStateType getPhoneCallState() {
        return phoneCallState;
    }

    public void setPhoneCallState(PhoneCallStateType value) {
        this.phoneCallState = value;
    }

    public ConnectionFailureCauseType getConnectionFailureCause() {
        return connectionFailureCause;
    }

    public void setConnectionFailureCause(ConnectionFailureCauseType value) {
        this.connectionFailureCause = value;
    }

    public String getSIPResponseText() {
        return sipResponseText;
    }

    public void setSIPResponseText(String value) {
        this.sipResponseText = value;
    }

    public Integer getSIPResponseCode() {
        return sipResponseCode;
    }

    public void setSIPResponseCode(Integer value) {
        this.sipResponseCode = value;
    }
}
