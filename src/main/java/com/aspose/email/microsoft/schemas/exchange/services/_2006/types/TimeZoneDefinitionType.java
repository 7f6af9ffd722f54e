/*
 * Carries a time-zone definition as Id and Name attributes plus untyped child elements.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeZoneDefinitionType")
public class TimeZoneDefinitionType {

    /**
     * Each child element is kept without a typed binding; getContent creates the list on first
     * call and returns it live, so callers read or add elements directly.
     */
    @XmlAnyElement
    protected List<Object> content;

    @XmlAttribute(name = "Id")
    protected String id;

    @XmlAttribute(name = "Name")
    protected String name;

    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
