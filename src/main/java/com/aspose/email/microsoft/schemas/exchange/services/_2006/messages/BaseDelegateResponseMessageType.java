/*
 * Abstract response base for the four delegate response subclasses listed in XmlSeeAlso, which
 * makes JAXB aware of them when this type is bound. It adds a ResponseMessages wrapper holding
 * zero or more DelegateUserResponseMessageType children, offered as a live list and as an array
 * copy.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseDelegateResponseMessageType")
@XmlSeeAlso({
    AddDelegateResponseMessageType.class,
    GetDelegateResponseMessageType.class,
    RemoveDelegateResponseMessageType.class,
    UpdateDelegateResponseMessageType.class
})
public abstract class BaseDelegateResponseMessageType extends ResponseMessageType {

    @XmlElementWrapper(name = "ResponseMessages")
    @XmlElement(name = "DelegateUserResponseMessageType")
    protected List<DelegateUserResponseMessageType> responseMessages;

    public List<DelegateUserResponseMessageType> getResponseMessages() {
        if (responseMessages == null) {
            responseMessages = new ArrayList<DelegateUserResponseMessageType>();
        }
        return this.responseMessages;
    }

    // Creates the list if needed, then copies its current entries into a new array, so changes to
    // the array do not reach the list.
    public DelegateUserResponseMessageType[] getResponseMessagesArray() {
        return getResponseMessages().toArray(new DelegateUserResponseMessageType[0]);
    }
}
