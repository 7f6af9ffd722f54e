/*
 * One header, written as an element whose text content is the header value and whose required
 * HeaderName attribute carries the name.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InternetHeaderType")
public class InternetHeaderType {

    @XmlValue
    protected String value;

    @XmlAttribute(name = "HeaderName", required = true)
    protected String headerName;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String value) {
        this.headerName = value;
    }
}
