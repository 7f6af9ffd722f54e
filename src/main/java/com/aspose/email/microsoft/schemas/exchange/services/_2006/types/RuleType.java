/*
 * Describes one rule: an optional id, a required display name, a priority, an enabled flag, two
 * optional status flags, and optional conditions, exceptions and actions. The last three delegate
 * to RulePredicatesType and RuleActionsType. Priority and IsEnabled are primitives, so they are
 * always written and default to 0 and false. IsNotSupported and IsInError are Boolean: null means
 * absent, their getters read it as false, and the -Specified methods detect it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleType")
public class RuleType {

    @XmlElement(name = "RuleId")
    protected String ruleId;

    /**
     * Marked required in the mapping, but setDisplayName does not reject null.
     */
    @XmlElement(name = "DisplayName", required = true)
    protected String displayName;

    /**
     * Primitive, so an unset priority is 0 and is still written.
     */
    @XmlElement(name = "Priority")
    protected int priority;

    @XmlElement(name = "IsEnabled")
    protected boolean isEnabled;

    @XmlElement(name = "IsNotSupported")
    protected Boolean isNotSupported;

    @XmlElement(name = "IsInError")
    protected Boolean isInError;

    /**
     * Conditions and Exceptions share one type. Which of the two a predicate set means depends
     * only on the field it is stored in.
     */
    @XmlElement(name = "Conditions")
    protected RulePredicatesType conditions;

    @XmlElement(name = "Exceptions")
    protected RulePredicatesType exceptions;

    @XmlElement(name = "Actions")
    protected RuleActionsType actions;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String value) {
        this.ruleId = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int value) {
        this.priority = value;
    }

    /**
     * Has no null case, unlike isIsNotSupported, because the field is a primitive boolean.
     */
    public boolean isIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean value) {
        this.isEnabled = value;
    }

    public boolean isIsNotSupported() {
        if (isNotSupported == null) {
            return false;
        }
        return isNotSupported;
    }

    public void setIsNotSupported(Boolean value) {
        this.isNotSupported = value;
    }

    public boolean isIsInError() {
        if (isInError == null) {
            return false;
        }
        return isInError;
    }

    public void setIsInError(Boolean value) {
        this.isInError = value;
    }

    public RulePredicatesType getConditions() {
        return conditions;
    }

    public void setConditions(RulePredicatesType value) {
        this.conditions = value;
    }

    public RulePredicatesType getExceptions() {
        return exceptions;
    }

    public void setExceptions(RulePredicatesType value) {
        this.exceptions = value;
    }

    public RuleActionsType getActions() {
        return actions;
    }

    public void setActions(RuleActionsType value) {
        this.actions = value;
    }

    /**
     * Presence check for isNotSupported. It differs from isIsNotSupported, which returns the value
     * with null read as false.
     */
    public boolean isNotSupportedSpecified() {
        return isNotSupported != null;
    }

    public boolean isInErrorSpecified() {
        return isInError != null;
    }
}
