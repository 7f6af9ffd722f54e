/*
 * Response that extends ResponseMessageType directly. It adds an optional RuleOperationErrors
 * element to the inherited text, code and class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateInboxRulesResponseType")
public class UpdateInboxRulesResponseType extends ResponseMessageType {

    /**
     * Null leaves the element out. The setter keeps the given object by reference.
     */
    @XmlElement(name = "RuleOperationErrors")
    protected ArrayOfRuleOperationErrorsType ruleOperationErrors;

    public ArrayOfRuleOperationErrorsType getRuleOperationErrors() {
        return ruleOperationErrors;
    }

    public void setRuleOperationErrors(ArrayOfRuleOperationErrorsType value) {
        this.ruleOperationErrors = value;
    }
}
