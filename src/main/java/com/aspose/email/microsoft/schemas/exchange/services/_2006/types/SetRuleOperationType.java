/*
 * Rule operation that carries one RuleType; the Rule element is marked required, though setRule
 * itself accepts null without checking.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetRuleOperationType")
public class SetRuleOperationType extends RuleOperationType {

    @XmlElement(name = "Rule", required = true)
    protected RuleType rule;

    public RuleType getRule() {
        return rule;
    }

    public void setRule(RuleType value) {
        this.rule = value;
    }
}
