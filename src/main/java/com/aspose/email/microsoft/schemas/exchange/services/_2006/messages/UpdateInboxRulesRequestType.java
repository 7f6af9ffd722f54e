/*
 * Request that updates inbox rules. It carries an optional mailbox address, an optional
 * RemoveOutlookRuleBlob flag and a list of rule operations under an Operations wrapper.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateInboxRulesRequestType")
public class UpdateInboxRulesRequestType {

    @XmlElement(name = "MailboxSmtpAddress")
    protected String mailboxSmtpAddress;

    /**
     * The value is boxed so the element can be left out; null means absent.
     */
    @XmlElement(name = "RemoveOutlookRuleBlob")
    protected Boolean removeOutlookRuleBlob;

    /**
     * Each list entry is written under the element name that matches its class:
     * CreateRuleOperation, SetRuleOperation or DeleteRuleOperation. When reading, those names map
     * back to the same classes.
     */
    @XmlElementWrapper(name = "Operations")
    @XmlElements({
        @XmlElement(name = "CreateRuleOperation", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = CreateRuleOperationType.class),
        @XmlElement(name = "SetRuleOperation", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = SetRuleOperationType.class),
        @XmlElement(name = "DeleteRuleOperation", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = DeleteRuleOperationType.class)
    })
    protected List<RuleOperationType> operations;

    public String getMailboxSmtpAddress() {
        return mailboxSmtpAddress;
    }

    public void setMailboxSmtpAddress(String value) {
        this.mailboxSmtpAddress = value;
    }

    /**
     * Returns the boxed value as it is, so callers must handle null before unboxing.
     */
    public Boolean isRemoveOutlookRuleBlob() {
        return removeOutlookRuleBlob;
    }

    public void setRemoveOutlookRuleBlob(Boolean value) {
        this.removeOutlookRuleBlob = value;
    }

    public List<RuleOperationType> getOperations() {
        // Creating the list on first read gives callers a live list. From then on, an empty
        // Operations wrapper is written instead of none.
        if (operations == null) {
            operations = new ArrayList<RuleOperationType>();
        }
        return this.operations;
    }

    public void setOperations(RuleOperationType[] value) {
        this.operations = new ArrayList<RuleOperationType>(Arrays.asList(value));
    }
}
