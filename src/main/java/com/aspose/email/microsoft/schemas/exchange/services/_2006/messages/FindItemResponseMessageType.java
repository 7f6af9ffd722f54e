/*
 * Response message that extends ResponseMessageType with one optional RootFolder element for item
 * results; the field stays null when the element is absent, and the accessors pass the reference
 * through.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindItemResponseMessageType")
public class FindItemResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "RootFolder")
    protected FindItemParentType rootFolder;

    public FindItemParentType getRootFolder() {
        return rootFolder;
    }

    public void setRootFolder(FindItemParentType value) {
        this.rootFolder = value;
    }
}
