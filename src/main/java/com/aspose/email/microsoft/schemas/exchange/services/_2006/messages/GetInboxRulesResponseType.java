/*
 * Response message that extends ResponseMessageType with a list of rules wrapped in an InboxRules
 * element, each child a Rule from the types namespace.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetInboxRulesResponseType")
public class GetInboxRulesResponseType extends ResponseMessageType {

    @XmlElementWrapper(name = "InboxRules")
    @XmlElement(name = "Rule", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
    protected List<RuleType> inboxRules;

    /**
     * There is no setter, so callers read and change the rules through this live list, which is
     * created empty on first access.
     */
    public List<RuleType> getInboxRules() {
        if (inboxRules == null) {
            inboxRules = new ArrayList<RuleType>();
        }
        return this.inboxRules;
    }
}
