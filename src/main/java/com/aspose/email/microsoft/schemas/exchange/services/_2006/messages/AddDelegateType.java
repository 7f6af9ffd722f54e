/*
 * JAXB-bound request for adding delegates, holding the delegate users as a list under a
 * DelegateUsers wrapper element whose items are bound in the types namespace.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddDelegateType")
public class AddDelegateType extends BaseDelegateType {

    @XmlElementWrapper(name = "DelegateUsers")
    @XmlElement(name = "DelegateUser", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
    protected List<DelegateUserType> delegateUsers;

    public List<DelegateUserType> getDelegateUsers() {
        // The list is created on first access, so this getter never returns null, and JAXB and
        // callers fill the same list.
        if (delegateUsers == null) {
            delegateUsers = new ArrayList<DelegateUserType>();
        }
        return this.delegateUsers;
    }

    public void setDelegateUsers(DelegateUserType[] value) {
        // Copies the array into a new ArrayList, so later changes to the array do not reach the
        // list; a null array throws.
        this.delegateUsers = new ArrayList<DelegateUserType>(Arrays.asList(value));
    }

    public DelegateUserType[] getDelegateUsersArray() {
        // Returns a new array each call; changing it does not alter the list.
        return getDelegateUsers().toArray(new DelegateUserType[0]);
    }
}
