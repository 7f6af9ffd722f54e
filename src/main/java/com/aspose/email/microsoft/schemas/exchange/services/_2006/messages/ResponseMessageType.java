/*
 * Base of the per-operation response messages. It binds an optional message text and response code
 * as elements and a required response class as an attribute, all straight from the fields. The
 * subclasses listed in XmlSeeAlso add their own result elements on top of these three.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseMessageType")
@XmlSeeAlso({
    AttachmentInfoResponseMessageType.class,
    ConvertIdResponseMessageType.class,
    DelegateUserResponseMessageType.class,
    BaseDelegateResponseMessageType.class,
    DisconnectPhoneCallResponseMessageType.class,
    ExpandDLResponseMessageType.class,
    ExportItemsResponseMessageType.class,
    FindConversationResponseMessageType.class,
    FindFolderResponseMessageType.class,
    FindItemResponseMessageType.class,
    FindMessageTrackingReportResponseMessageType.class,
    FindPeopleResponseMessageType.class,
    FolderInfoResponseMessageType.class,
    GetEventsResponseMessageType.class,
    GetInboxRulesResponseType.class,
    MailTipsResponseMessageType.class,
    GetMailTipsResponseMessageType.class,
    GetMessageTrackingReportResponseMessageType.class,
    GetPhoneCallInformationResponseMessageType.class,
    GetSearchableMailboxesResponseMessageType.class,
    GetServerTimeZonesResponseMessageType.class,
    ServiceConfigurationResponseMessageType.class,
    GetServiceConfigurationResponseMessageType.class,
    GetUserConfigurationResponseMessageType.class,
    ItemInfoResponseMessageType.class,
    MarkAsJunkResponseMessageType.class,
    PlayOnPhoneResponseMessageType.class,
    ResolveNamesResponseMessageType.class,
    SubscribeResponseMessageType.class,
    SyncFolderHierarchyResponseMessageType.class,
    SyncFolderItemsResponseMessageType.class,
    UpdateInboxRulesResponseType.class,
    UploadItemsResponseMessageType.class
})
public class ResponseMessageType {

    // Null leaves MessageText out of the written XML.
    @XmlElement(name = "MessageText")
    protected String messageText;

    // Null means no ResponseCode element; getResponseCodeSpecified reports exactly this case.
    @XmlElement(name = "ResponseCode")
    protected ResponseCodeType responseCode;

    @XmlAttribute(name = "ResponseClass", required = true)
    protected ResponseClassType responseClass;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String value) {
        this.messageText = value;
    }

    public ResponseCodeType getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(ResponseCodeType value) {
        this.responseCode = value;
    }

    // Returns true only when a code has been set or read, which lets callers tell an absent code
    // apart from any real value.
    public boolean getResponseCodeSpecified() {
        return responseCode != null;
    }

    public ResponseClassType getResponseClass() {
        return responseClass;
    }

    public void setResponseClass(ResponseClassType value) {
        this.responseClass = value;
    }
}
