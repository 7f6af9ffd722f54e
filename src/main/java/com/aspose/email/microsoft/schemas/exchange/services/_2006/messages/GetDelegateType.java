/*
 * Request body that extends BaseDelegateType with an optional wrapped list of user ids and a
 * required IncludePermissions attribute, which as a primitive defaults to false.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDelegateType")
public class GetDelegateType extends BaseDelegateType {

    /**
     * Marshalled as a UserIds wrapper whose UserId children come from the types namespace rather
     * than the messages one.
     */
    @XmlElementWrapper(name = "UserIds")
    @XmlElement(name = "UserId", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
    protected List<UserIdType> userIds;

    @XmlAttribute(name = "IncludePermissions", required = true)
    protected boolean includePermissions;

    public List<UserIdType> getUserIds() {
        if (userIds == null) {
            userIds = new ArrayList<UserIdType>();
        }
        return this.userIds;
    }

    /**
     * Copies the array into a new modifiable ArrayList, so later changes to the array do not reach
     * the list, and callers can still add to it.
     */
    public void setUserIds(UserIdType[] value) {
        this.userIds = new ArrayList<UserIdType>(Arrays.asList(value));
    }

    public boolean getIncludePermissions() {
        return includePermissions;
    }

    public void setIncludePermissions(boolean value) {
        this.includePermissions = value;
    }
}
