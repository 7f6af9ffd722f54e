/*
 * Response message that extends ResponseMessageType with an optional RootFolder element; the
 * accessors store and return the reference as is, and it is null when the element is absent.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindFolderResponseMessageType")
public class FindFolderResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "RootFolder")
    protected FindFolderParentType rootFolder;

    public FindFolderParentType getRootFolder() {
        return rootFolder;
    }

    public void setRootFolder(FindFolderParentType value) {
        this.rootFolder = value;
    }
}
