/*
 * Response message that adds one optional Conversations container to ResponseMessageType; when the
 * XML lacks that element, the field stays null and getConversations returns null, so callers must
 * check before iterating.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindConversationResponseMessageType")
public class FindConversationResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "Conversations")
    protected ArrayOfConversationsType conversations;

    public ArrayOfConversationsType getConversations() {
        return conversations;
    }

    public void setConversations(ArrayOfConversationsType value) {
        this.conversations = value;
    }
}
