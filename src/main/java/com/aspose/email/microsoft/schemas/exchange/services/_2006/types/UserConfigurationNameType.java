/*
 * A configuration name, bound as the inherited target-folder content plus a required Name
 * attribute that JAXB reads and writes through the field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserConfigurationNameType")
public class UserConfigurationNameType extends TargetFolderIdType {

    @XmlAttribute(name = "Name", required = true)
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
