/*
 * Holds an occurrence item id for JAXB. It has a required RecurringMasterId attribute and an
 * optional ChangeKey attribute, both bound straight to the fields, on top of whatever
 * BaseItemIdType carries.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OccurrenceItemIdType")
public class OccurrenceItemIdType extends BaseItemIdType {

    @XmlAttribute(name = "RecurringMasterId", required = true)
    protected String recurringMasterId;

    /**
     * A null value leaves the ChangeKey attribute out of the written XML.
     */
    @XmlAttribute(name = "ChangeKey")
    protected String changeKey;

    public String getRecurringMasterId() {
        return recurringMasterId;
    }

    public void setRecurringMasterId(String value) {
        this.recurringMasterId = value;
    }

    public String getChangeKey() {
        return changeKey;
    }

    public void setChangeKey(String value) {
        this.changeKey = value;
    }
}
