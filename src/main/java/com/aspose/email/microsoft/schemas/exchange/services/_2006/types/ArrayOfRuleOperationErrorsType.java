/*
 * Wraps repeated RuleOperationError elements in a lazily created list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRuleOperationErrorsType")
public class ArrayOfRuleOperationErrorsType {

    @XmlElement(name = "RuleOperationError")
    protected List<RuleOperationErrorType> ruleOperationError;

    public List<RuleOperationErrorType> getRuleOperationError() {
        if (ruleOperationError == null) {
            ruleOperationError = new ArrayList<RuleOperationErrorType>();
        }
        return this.ruleOperationError;
    }

    /**
     * Calls the lazy getter, so it returns 0 on a fresh object instead of failing, and as a side
     * effect it leaves an empty list in the field.
     */
    public int size() {
        return getRuleOperationError().size();
    }
}
