/*
 * Result entry for one delegate, adding an optional DelegateUser element to the base response
 * message. BaseDelegateResponseMessageType collects these entries in its ResponseMessages list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DelegateUserResponseMessageType")
public class DelegateUserResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "DelegateUser")
    protected DelegateUserType delegateUser;

    public DelegateUserType getDelegateUser() {
        return delegateUser;
    }

    public void setDelegateUser(DelegateUserType value) {
        this.delegateUser = value;
    }
}
