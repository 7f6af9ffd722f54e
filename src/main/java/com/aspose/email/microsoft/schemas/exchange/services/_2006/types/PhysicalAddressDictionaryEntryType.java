/*
 * Holds one keyed postal address: street, city, state, country or region and postal code as
 * optional child elements, plus a required Key attribute saying which address it is. JAXB binds
 * every field directly, and the accessors only store and return values, so any part left null is
 * omitted from the element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhysicalAddressDictionaryEntryType")
public class PhysicalAddressDictionaryEntryType {

    @XmlElement(name = "Street")
    protected String street;

    @XmlElement(name = "City")
    protected String city;

    @XmlElement(name = "State")
    protected String state;

    @XmlElement(name = "CountryOrRegion")
    protected String countryOrRegion;

    /**
     * Kept as a string, so leading zeros and letters survive.
     */
    @XmlElement(name = "PostalCode")
    protected String postalCode;

    /**
     * Uses PhysicalAddressKeyType, which has no None constant, so Business, Home and Other are the
     * only possible keys.
     */
    @XmlAttribute(name = "Key", required = true)
    protected PhysicalAddressKeyType key;

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String value) {
        this.state = value;
    }

    public String getCountryOrRegion() {
        return countryOrRegion;
    }

    public void setCountryOrRegion(String value) {
        this.countryOrRegion = value;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    public PhysicalAddressKeyType getKey() {
        return key;
    }

    public void setKey(PhysicalAddressKeyType value) {
        this.key = value;
    }
}
