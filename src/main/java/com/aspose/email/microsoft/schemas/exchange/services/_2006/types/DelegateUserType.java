/*
 * Describes one delegate as a JAXB bean: a required user id, an optional permissions block, and
 * two optional flags. Each flag is stored as a nullable Boolean but read through a getter that
 * turns null into false, so a Specified method is the only way to tell an absent flag from an
 * explicit false.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DelegateUserType")
public class DelegateUserType {

    @XmlElement(name = "UserId", required = true)
    protected UserIdType userId;

    @XmlElement(name = "DelegatePermissions")
    protected DelegatePermissionsType delegatePermissions;

    @XmlElement(name = "ReceiveCopiesOfMeetingMessages")
    protected Boolean receiveCopiesOfMeetingMessages;

    @XmlElement(name = "ViewPrivateItems")
    protected Boolean viewPrivateItems;

    public UserIdType getUserId() {
        return userId;
    }

    public void setUserId(UserIdType value) {
        this.userId = value;
    }

    public DelegatePermissionsType getDelegatePermissions() {
        return delegatePermissions;
    }

    public void setDelegatePermissions(DelegatePermissionsType value) {
        this.delegatePermissions = value;
    }

    /**
     * Null becomes false here, so this getter alone cannot tell absent from false; use
     * getReceiveCopiesOfMeetingMessagesSpecified for that.
     */
    public boolean getReceiveCopiesOfMeetingMessages() {
        if (receiveCopiesOfMeetingMessages == null) {
            return false;
        }
        return receiveCopiesOfMeetingMessages;
    }

    public void setReceiveCopiesOfMeetingMessages(Boolean value) {
        this.receiveCopiesOfMeetingMessages = value;
    }

    /**
     * Reports whether the element is present: a set false gives true, while null gives false.
     */
    public boolean getReceiveCopiesOfMeetingMessagesSpecified() {
        return receiveCopiesOfMeetingMessages != null;
    }

    /**
     * Same defaulting as above: null reads as false.
     */
    public boolean getViewPrivateItems() {
        if (viewPrivateItems == null) {
            return false;
        }
        return viewPrivateItems;
    }

    public void setViewPrivateItems(Boolean value) {
        this.viewPrivateItems = value;
    }

    /**
     * True whenever a value was set, even false.
     */
    public boolean getViewPrivateItemsSpecified() {
        return viewPrivateItems != null;
    }
}
