/*
 * Carries one required ConnectingSID child element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeImpersonationType")
public class ExchangeImpersonationType {

    /**
     * JAXB uses required=true only when it generates a schema; the setter accepts null, and
     * nothing here checks the value.
     */
    @XmlElement(name = "ConnectingSID", required = true)
    protected ConnectingSIDType connectingSID;

    public ConnectingSIDType getConnectingSID() {
        return connectingSID;
    }

    public void setConnectingSID(ConnectingSIDType value) {
        this.connectingSID = value;
    }
}
