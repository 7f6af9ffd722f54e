/*
 * Holds four optional strings describing a rule validation error: a field URI, an error code, a
 * message and a field value. Each maps to a same-named element and is omitted when null. ErrorCode
 * is stored as plain text rather than an enum, so any code text read from XML is kept exactly as
 * given.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleValidationErrorType")
public class RuleValidationErrorType {

    @XmlElement(name = "FieldURI")
    protected String fieldURI;

    /**
     * A String rather than an enum, so no fromValue lookup happens and unknown codes cannot fail
     * to parse.
     */
    @XmlElement(name = "ErrorCode")
    protected String errorCode;

    @XmlElement(name = "ErrorMessage")
    protected String errorMessage;

    @XmlElement(name = "FieldValue")
    protected String fieldValue;

    public String getFieldURI() {
        return fieldURI;
    }

    public void setFieldURI(String value) {
        this.fieldURI = value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String value) {
        this.fieldValue = value;
    }
}
