package com.aspose.email;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteRuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlaggedForActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfRequestAttachmentIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicatesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SensitivityChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class EwsClientImpl extends TimeZoneConverter implements IEWSClient {

    public EwsClientImpl(String mailboxUri, ICredentials credentials, WebProxy proxy, boolean flag, String option, ServerVersionInfo versionInfo, EwsClientSettings settings) {
        super(mailboxUri, credentials, proxy, flag, option, versionInfo, settings);
    }

    @Override
    protected void deleteAttachments(Iterable<RequestAttachmentIdType> attachments)
    {

        DeleteAttachmentType dat = new DeleteAttachmentType();
        dat.setAttachmentIds(new NonEmptyArrayOfRequestAttachmentIdsType());
        
        for (RequestAttachmentIdType id : attachments) {
            dat.getAttachmentIds().getAttachmentId().add(id);
        }

        if (dat.getAttachmentIds() == null || dat.getAttachmentIds().getAttachmentId().size() == 0) {
            return;
        }

        DeleteAttachmentResponseType dart = getBinding().deleteAttachment(dat);
        if (DateConverter2.getResponseMessage(dart,0).getResponseClass() != ResponseClassType.SUCCESS){
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[] {
                            IntegerFormatter.format(DateConverter2.getResponseMessage(dart,0).getResponseCode()),
                            DateConverter2.getResponseMessage(dart,0).getMessageText() }));}
    }

    @Override
    protected void createContactAttachments(ItemIdType contactId, Contact contact) {
        
        if ((contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0) ||
            (contact.getAttachments() != null && contact.getAttachments().size() > 0)) {
            
            List<AttachmentType> attachmentsList = new List<AttachmentType>();

            if (contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0) {
                
                
                String fileName = ResourceStringDecoder.decode(new byte[]{});

                // the file extension follows the photo's image format
                switch (contact.getPhoto().getPhotoImageFormat()) {

                    case 0:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case 1:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case 2:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case 3:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case 4:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                }
                
                FileAttachmentType att = new FileAttachmentType();
                att.setIsContactPhoto(true);
                att.setContent(contact.getPhoto().getData());
                att.setContentType(MapiContactPhoto.formatToMimeType(contact.getPhoto().getPhotoImageFormat()));
                att.setName(fileName);
                attachmentsList.addItem((AttachmentType)att);
            }

            if (contact.getAttachments() != null && contact.getAttachments().size() > 0) {
                for (Attachment attachment : contact.getAttachments()) {
                    FileAttachmentType att = new FileAttachmentType();
                    att.setContent(((MemoryStream) attachment.getInternalStream()).toArray());
                    att.setName(attachment.getName());
                    att.setContentType(attachment.getContentType().getMediaType());
                    attachmentsList.addItem((AttachmentType)att);
                }
            }

            AttachmentType [] attachments= new AttachmentType[attachmentsList.size()];
            attachmentsList.copyTo(attachments);

            CreateAttachmentType cat = new CreateAttachmentType();
            cat.setAttachments(attachments);
            cat.setParentItemId(contactId);

            CreateAttachmentResponseType cart = getBinding().createAttachment(cat);
            if (((ResponseMessageType) cart.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]
                                    {
                                        IntegerFormatter.format(((ResponseMessageType) cart.getResponseMessages().getItems().get(0)).getResponseCode()),
                                                ((ResponseMessageType) cart.getResponseMessages().getItems().get(0)).getMessageText()
                    }));
        }
    }

    @Override
    public void emptyFolder(String folderUri, int options) {
        
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        if (getServerVersion().getMajorVersionSpecified() && getServerVersion().getMajorVersion() <= 14 && (getServerVersion().getMinorVersionSpecified() && getServerVersion().getMinorVersion() < 1))
        {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{ getVersionInfo() }));
        }


        EmptyFolderType req = new EmptyFolderType();
        req.setFolderIds(new BaseFolderIdType[1]);
        req.getFolderIds().add(toFolderId(folderUri));

        if ((options & 1) > 0) req.setDeleteSubFolders(true);
        req.setDeleteType((options & 2) > 0 ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);

        EmptyFolderResponseType resp = getBinding().emptyFolder(req);
        if (resp.getResponseMessages() != null && resp.getResponseMessages().getItems() != null && resp.getResponseMessages().getItems().size() > 0) {
            if (((ResponseMessageType)resp.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[] {
                                IntegerFormatter.format(((ResponseMessageType) resp.getResponseMessages().getItems().get(0)).getResponseCode()),
                                ((ResponseMessageType)resp.getResponseMessages().getItems().get(0)).getMessageText()}));
            }
        }
    }

    @Override
    public void deleteInboxRule(String ruleId, String mailbox) {
        if (StringHelper.isNullOrEmpty(ruleId)) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if ((getServerVersion() != null && getServerVersion().getMajorVersionSpecified()) && getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersionSpecified() && getServerVersion().getMinorVersion() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{ getVersionInfo() }));
        }
        UpdateInboxRulesRequestType request = new UpdateInboxRulesRequestType();
        request.setRemoveOutlookRuleBlob(true);
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailboxSmtpAddress(mailbox);
        }
        request.setOperations(new RuleOperationType[1]);
        request.getOperations().add(new DeleteRuleOperationType());
        ((DeleteRuleOperationType)request.getOperations().get(0)).setRuleId(ruleId);
        String error = formatRuleErrors(getBinding().updateInboxRules(request));
        if (!StringHelper.isNullOrEmpty(error)) {
            throw new ExchangeException(error);
        }
    }

    @Override
    public InboxRule[] getInboxRules(String mailbox) {
        if ((getServerVersion() != null && getServerVersion().getMajorVersionSpecified()) && getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersionSpecified() && getServerVersion().getMinorVersion() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{ getVersionInfo() }));
        }
        // Create Request
        GetInboxRulesRequestType gir = new GetInboxRulesRequestType();
        
        // Set the smtp address of mailbox.
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            gir.setMailboxSmtpAddress(mailbox);
        }
        // Get Response
        GetInboxRulesResponseType irr = getBinding().getInboxRules(gir);
        if (irr.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{ IntegerFormatter.format(irr.getResponseCode()), irr.getMessageText()}));
        }
        if (irr.getInboxRules() == null) {
            return new InboxRule[0];
        }
        InboxRule[] rules = new InboxRule[irr.getInboxRules().size()];
        for (int i = 0; i<rules.length;i++ ) {
            rules[i] = toInboxRule(irr.getInboxRules().get(i));
        }
        return rules;
    }

    InboxRule toInboxRule(RuleType o) {
        if (o == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        InboxRule rule = new InboxRule();
        if (o.getActions() != null) {
            rule.setActions(toRuleActions(o.getActions()));
        }
        if (o.getConditions() != null) {
            rule.setConditions(toRulePredicates(o.getConditions()));
        }
        rule.setDisplayName(o.getDisplayName());
        if (o.getExceptions() != null) {
            rule.setExceptions(toRulePredicates(o.getExceptions()));
        }
        rule.setEnabled(o.isIsEnabled());
        rule.setInError(o.isInErrorSpecified() && o.isIsInError());
        rule.setNotSupported(o.isNotSupportedSpecified() && o.isIsNotSupported());
        rule.setPriority(o.getPriority());
        rule.setRuleId(o.getRuleId());

        return rule;
    }

    RulePredicates toRulePredicates(RulePredicatesType o) {
        if (o == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        RulePredicates rp = new RulePredicates();
        if (o.getCategories() != null) {
            rp.getCategories().addRange(o.getCategoriesA());
        }
        if (o.getContainsBodyStrings() != null ) {
            rp.containsBodyStrings().addRange(o.getContainsBodyStringsA());
        }
        if (o.getContainsHeaderStrings() != null ) {
            rp.containsHeaderStrings().addRange(o.getContainsHeaderStringsA());
        }
        if (o.getContainsRecipientStrings() != null ) {
            rp.containsRecipientStrings().addRange(o.getContainsRecipientStringsA());
        }
        if (o.getContainsSenderStrings() != null ) {
            rp.containsSenderStrings().addRange(o.getContainsSenderStringsA());
        }
        if (o.getContainsSubjectOrBodyStrings() != null ) {
            rp.containsSubjectOrBodyStrings().addRange(o.getContainsSubjectOrBodyStringsA());
        }
        if (o.getContainsSubjectStrings() != null ) {
            rp.containsSubjectStrings().addRange(o.getContainsSubjectStringsA());
        }
        if (o.getFromConnectedAccounts() != null) {
            rp.getFromConnectedAccounts().addRange(o.getFromConnectedAccountsA());
        }
        if (o.getItemClasses() != null) {
            rp.getItemClasses().addRange(o.getItemClassesA());
        }
        if (o.getMessageClassifications() != null) {
            rp.getMessageClassifications().addRange(o.getMessageClassificationsA());
        }

        rp.setFlaggedForAction(o.getFlaggedForAction() != null ? flaggedForActionValue(o.getFlaggedForAction()) : -1);

        if (o.getFromAddresses() != null) {
            for (EmailAddressType add : o.getFromAddresses().getAddress()){
                rp.getFromAddresses().addMailAddress(new MailAddress(add.getEmailAddress(), add.getName(), true));
            }
        }
        if (o.getSentToAddresses() != null) {
            for (EmailAddressType add : o.getSentToAddresses().getAddress()){
                rp.getSentToAddresses().addMailAddress(new MailAddress(add.getEmailAddress(), add.getName(), true));
            }
        }

        rp.setImportance(o.getImportance() != null ? importanceValue(o.getImportance()) : -1);
        rp.setSensitivity(o.getSensitivity() != null ? sensitivityValue(o.getSensitivity()) : -1);

        if (o.getWithinDateRange() != null) {
            rp.setWithinDateRange(toDateRange(o.getWithinDateRange()));
        }
        if (o.getWithinSizeRange() != null) {
            rp.setWithinSizeRange(toSizeRange(o.getWithinSizeRange()));
        }

        // each specified boolean predicate sets one of a pair of flag bits: the first when true, the second when false
        if (o.isApprovalRequestSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsApprovalRequest() ? 1 : 2));
        }

        if (o.isAutomaticForwardSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsAutomaticForward() ? 4 : 8));
        }

        if (o.isAutomaticReplySpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsAutomaticReply() ? 16 : 32));
        }

        if (o.isEncryptedSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsEncrypted() ? 64 : 128));
        }

        if (o.hasAttachmentsSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isHasAttachments() ? 65536 : 131072));
        }

        if (o.isMeetingRequestSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsMeetingRequest() ? 256 : 512));
        }

        if (o.isMeetingResponseSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsMeetingResponse() ? 1024 : 2048));
        }

        if (o.isNDRSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsNDR() ? 4096 : 8192));
        }

        if (o.getNotSentToMeSpecified() && o.isNotSentToMe()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 33554432);
        }

        if (o.isPermissionControlledSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsPermissionControlled() ? 16384 : 32768));
        }

        if (o.isReadReceiptSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsReadReceipt() ? 262144 : 524288));
        }

        if (o.getSentCcMeSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isSentCcMe() ? 67108864 : 134217728));
        }

        if (o.getSentOnlyToMeSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isSentOnlyToMe() ? 268435456 : 536870912));
        }

        if (o.getSentToMeSpecified() && o.isSentToMe()){
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 16777216);
        }

        if (o.getSentToOrCcMeSpecified() && o.isSentToOrCcMe()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 1073741824);
        }

        if (o.isSignedSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsSigned() ? 1048576 : 2097152));
        }

        if (o.isVoicemailSpecified()) {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsVoicemail() ? 4194304 : 8388608));
        }

        return rp;
    }

    int flaggedForActionValue(FlaggedForActionType value) {
        switch (value) {
            case ANY:                   return 0;
            case CALL:                  return 1;
            case DO_NOT_FORWARD:        return 2;
            case FOLLOW_UP:             return 3;
            case FORWARD:               return 5;
            case FYI:                   return 4;
            case NO_RESPONSE_NECESSARY: return 6;
            case READ:                  return 7;
            case REPLY:                 return 8;
            case REPLY_TO_ALL:          return 9;
            case REVIEW:                return 10;
            default:
            throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    int importanceValue(ImportanceChoicesType value) {
        switch (value) {
            case HIGH:      return 2;
            case LOW:       return 0;
            case NORMAL:    return 1;
            default: throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    int sensitivityValue(SensitivityChoicesType value)
    {
        switch (value)
        {
            case CONFIDENTIAL: return 3;
            case NORMAL: return 0;
            case PERSONAL: return 1;
            case PRIVATE: return 2;
            default: throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }
}
