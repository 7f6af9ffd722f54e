/*
 * A rule operation whose only added content is the required RuleId string, bound by field access;
 * setRuleId accepts null without checking.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteRuleOperationType")
public class DeleteRuleOperationType extends RuleOperationType {

    @XmlElement(name = "RuleId", required = true)
    protected String ruleId;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String value) {
        this.ruleId = value;
    }
}
