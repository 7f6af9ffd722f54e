/*
 * JAXB-bound request for applying conversation actions, holding one required ConversationActions
 * element with the actions to apply.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplyConversationActionType")
public class ApplyConversationActionType {

    /**
     * Marked required for the schema, but the accessors do no checking, so the field stays null
     * until it is set.
     */
    @XmlElement(name = "ConversationActions", required = true)
    protected NonEmptyArrayOfApplyConversationActionType conversationActions;

    public NonEmptyArrayOfApplyConversationActionType getConversationActions() {
        return conversationActions;
    }

    public void setConversationActions(NonEmptyArrayOfApplyConversationActionType value) {
        this.conversationActions = value;
    }
}
