package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

/**
 * Declares no members. XmlSeeAlso registers the two concrete id classes with the JAXB context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseFolderIdType")
@XmlSeeAlso({
    FolderIdType.class,
    DistinguishedFolderIdType.class
})
public abstract class BaseFolderIdType {
}
