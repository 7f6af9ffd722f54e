/*
 * Wraps repeated Conversation elements; the getter creates an empty list on the first call and
 * returns that same live list afterwards for reads and additions.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfConversationsType")
public class ArrayOfConversationsType {

    @XmlElement(name = "Conversation")
    protected List<ConversationType> conversation;

    public List<ConversationType> getConversation() {
        if (conversation == null) {
            conversation = new ArrayList<ConversationType>();
        }
        return this.conversation;
    }
}
