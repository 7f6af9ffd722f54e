/*
 * Declared as an @XmlRootElement, so it can be marshalled as a standalone element and not only
 * nested inside another type. It carries one required Version attribute whose value is an
 * ExchangeVersionType constant, written as that constant's XML text.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestServerVersion")
@XmlRootElement(name = "RequestServerVersion")
public class RequestServerVersion {

    @XmlAttribute(name = "Version", required = true)
    protected ExchangeVersionType version;

    public ExchangeVersionType getVersion() {
        return version;
    }

    public void setVersion(ExchangeVersionType value) {
        this.version = value;
    }
}
