/*
 * Abstract base for folder update descriptions; @XmlSeeAlso makes JAXB load SetFolderFieldType as
 * its known subclass.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderChangeDescriptionType")
@XmlSeeAlso({
    SetFolderFieldType.class
})
public abstract class FolderChangeDescriptionType extends ChangeDescriptionType {
}
