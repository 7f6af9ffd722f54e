/*
 * Wraps a list of conversation action entries, each written as a ConversationAction element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfApplyConversationActionType")
public class NonEmptyArrayOfApplyConversationActionType {

    @XmlElement(name = "ConversationAction")
    protected List<ConversationActionType> conversationAction;

    /**
     * Creates the list on the first call and then returns that same live list. Callers add entries
     * through the returned reference, since there is no setter.
     */
    public List<ConversationActionType> getConversationAction() {
        if (conversationAction == null) {
            conversationAction = new ArrayList<ConversationActionType>();
        }
        return this.conversationAction;
    }
}
