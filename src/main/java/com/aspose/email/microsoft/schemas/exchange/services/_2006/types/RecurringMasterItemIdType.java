/*
 * Maps an XML type that adds a required OccurrenceId attribute and an optional ChangeKey attribute
 * to whatever BaseItemIdType already carries. JAXB reads and writes both String fields directly,
 * because field access is set on the class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecurringMasterItemIdType")
public class RecurringMasterItemIdType extends BaseItemIdType {

    @XmlAttribute(name = "OccurrenceId", required = true)
    protected String occurrenceId;

    /**
     * Optional attribute. When it is left null, JAXB writes no ChangeKey attribute.
     */
    @XmlAttribute(name = "ChangeKey")
    protected String changeKey;

    public String getOccurrenceId() {
        return occurrenceId;
    }

    public void setOccurrenceId(String value) {
        this.occurrenceId = value;
    }

    public String getChangeKey() {
        return changeKey;
    }

    public void setChangeKey(String value) {
        this.changeKey = value;
    }
}
