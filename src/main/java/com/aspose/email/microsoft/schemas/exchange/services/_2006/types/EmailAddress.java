/*
 * Holds an address with an optional name and routing type, bound to elements by field access.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddress")
public class EmailAddress {

    @XmlElement(name = "Name")
    protected String name;

    /**
     * Marked required in the mapping, but the setter accepts null and nothing here checks it.
     */
    @XmlElement(name = "Address", required = true)
    protected String address;

    @XmlElement(name = "RoutingType")
    protected String routingType;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public String getRoutingType() {
        return routingType;
    }

    public void setRoutingType(String value) {
        this.routingType = value;
    }
}
