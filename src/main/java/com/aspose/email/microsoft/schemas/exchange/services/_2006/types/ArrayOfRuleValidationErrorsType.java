/*
 * Wraps repeated Error elements that hold rule validation errors, with a size shortcut.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRuleValidationErrorsType")
public class ArrayOfRuleValidationErrorsType {

    @XmlElement(name = "Error")
    protected List<RuleValidationErrorType> error;

    public List<RuleValidationErrorType> getError() {
        if (error == null) {
            error = new ArrayList<RuleValidationErrorType>();
        }
        return this.error;
    }

    /**
     * Goes through the lazy getter, so an object with no Error elements reports 0.
     */
    public int size() {
        return getError().size();
    }
}
