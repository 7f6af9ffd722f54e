/*
 * Pairs an operation index with an optional wrapper of validation errors. The index is a primitive
 * int, so it cannot be absent: it stays 0 if the element is missing on read, and it is always
 * written.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleOperationErrorType")
public class RuleOperationErrorType {

    /**
     * Primitive, so 0 here can mean either an explicit 0 or a missing element; there is no
     * -Specified check for it.
     */
    @XmlElement(name = "OperationIndex")
    protected int operationIndex;

    @XmlElement(name = "ValidationErrors")
    protected ArrayOfRuleValidationErrorsType validationErrors;

    public int getOperationIndex() {
        return operationIndex;
    }

    public void setOperationIndex(int value) {
        this.operationIndex = value;
    }

    public ArrayOfRuleValidationErrorsType getValidationErrors() {
        return validationErrors;
    }

    public void setValidationErrors(ArrayOfRuleValidationErrorsType value) {
        this.validationErrors = value;
    }
}
