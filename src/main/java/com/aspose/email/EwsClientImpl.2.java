package com.aspose.email;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfEmailAddressesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateRuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlaggedForActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleActionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateDateRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateSizeRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicatesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SensitivityChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetRuleOperationType;
import com.aspose.email.system.DateTime;

class EwsClientImpl extends TimeZoneConverter implements
        IEWSClient {

    /**
     * Converts a library size range to its EWS type.
     */
    RulePredicateSizeRangeType toSizeRangeType(SizeRange predicates) {
        RulePredicateSizeRangeType result = new RulePredicateSizeRangeType();

        if (predicates.getMaximumSize() > 0) {
            result.setMaximumSize(predicates.getMaximumSize());
        }

        if (predicates.getMinimumSize() > 0) {
            result.setMinimumSize(predicates.getMinimumSize());
        }

        return result;

    }

    /**
     * Converts a library date range to its EWS type.
     */
    RulePredicateDateRangeType toDateRangeType(DateRange predicates) {

        RulePredicateDateRangeType result = new RulePredicateDateRangeType();

        if (DateTime.op_Inequality(predicates.getStart(), DateTime.MinValue)) {

            result.setStartDateTime(DateConverter2.toXmlDateTime(predicates.getStart().Clone()));
        }

        if (DateTime.op_Inequality(predicates.getEnd(),
                DateTime.MinValue)) {
            result.setEndDateTime(DateConverter2.toXmlDateTime(predicates.getEnd().Clone
                    ()));
        }

        return result;
    }

    /**
     * Converts an EWS size range to the library type.
     */
    SizeRange toSizeRange(RulePredicateSizeRangeType predicates) {
        if (predicates == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        SizeRange result = new SizeRange();

        if (predicates.getMaximumSizeSpecified()) {
            result.setMaximumSize(predicates.getMaximumSize());
        }

        if (predicates.getMinimumSizeSpecified()) {
            result.setMinimumSize(predicates.getMinimumSize());
        }

        return result;
    }

    /**
     * Converts an EWS date range to the library type.
     */
    DateRange toDateRange(RulePredicateDateRangeType predicates) {
        if (predicates == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        DateRange result = new DateRange();

        if (predicates.getStartDateTimeSpecified()) {
            result.setStart(DateConverter2.toDateTime(predicates.getStartDateTime()));
        }

        if (predicates.getEndDateTimeSpecified()) {
            result.setEnd(DateConverter2.toDateTime(predicates.getEndDateTime()));
        }

        return result;
    }

    /**
     * Converts library rule predicates to their EWS type.
     */
    RulePredicatesType toRulePredicatesType(RulePredicates predicates) {
        RulePredicatesType result = new RulePredicatesType();

        if (predicates.getCategories() != null
                && predicates.getCategories().size() > 0) {
            result.setCategories(new ArrayOfStringsType());

            for (String str : predicates.getCategories()) {
                result.getCategories().getString().add(str);
            }
        }

        if (predicates.containsBodyStrings() != null
                && predicates.containsBodyStrings().size() > 0) {
            result.setContainsBodyStrings(new ArrayOfStringsType());

            for (String str : predicates.containsBodyStrings()) {
                result.getContainsBodyStrings().getString().add(str);
            }
        }

        if (predicates.containsHeaderStrings() != null
                && predicates.containsHeaderStrings().size() > 0) {
            result.setContainsHeaderStrings(new ArrayOfStringsType());

            for (String str : predicates.containsHeaderStrings()) {
                result.getContainsHeaderStrings().getString().add(str);
            }
        }

        if (predicates.containsRecipientStrings() != null
                && predicates.containsRecipientStrings().size() > 0) {
            result.setContainsRecipientStrings(new ArrayOfStringsType());

            for (String str : predicates.containsRecipientStrings()) {
                result.getContainsRecipientStrings().getString().add(str);
            }
        }

        if (predicates.containsSenderStrings() != null
                && predicates.containsSenderStrings().size() > 0) {
            result.setContainsSenderStrings(new ArrayOfStringsType());

            for (String str : predicates.containsSenderStrings()) {
                result.getContainsSenderStrings().getString().add(str);
            }
        }

        if (predicates.containsSubjectOrBodyStrings() != null
                && predicates.containsSubjectOrBodyStrings().size() > 0) {
            result.setContainsSubjectOrBodyStrings(new ArrayOfStringsType());

            for (String str : predicates.containsSubjectOrBodyStrings()) {
                result.getContainsSubjectOrBodyStrings().getString().add(str);
            }
        }

        if (predicates.containsSubjectStrings() != null
                && predicates.containsSubjectStrings().size() > 0) {
            result.setContainsSubjectStrings(new ArrayOfStringsType());

            for (String str : predicates.containsSubjectStrings()) {
                result.getContainsSubjectStrings().getString().add(str);
            }
        }

        if (predicates.getFlaggedForAction() != -1
                && com.aspose.email.system.Enum.isDefined(IntegerFormatter.getType(FlaggedForAction.class),
                IntegerFormatter.box(predicates.getFlaggedForAction())))
        {
            result.setFlaggedForAction(toFlaggedForActionType(predicates
                    .getFlaggedForAction()));
        }

        if (predicates.getFromAddresses() != null
                && predicates.getFromAddresses().size() > 0) {
            result.setFromAddresses(new ArrayOfEmailAddressesType());

            for (int i = 0; i < predicates.getFromAddresses().size(); i++) {
                result.getFromAddresses()
                        .getAddress()
                        .add(toEmailAddressType(predicates.getFromAddresses().get_Item(i)));
            }
        }

        if (predicates.getFromConnectedAccounts() != null
                && predicates.getFromConnectedAccounts().size() > 0) {
            result.setFromConnectedAccounts(new ArrayOfStringsType());

            for (String str : predicates.getFromConnectedAccounts()) {
                result.getFromConnectedAccounts().getString().add(str);
            }
        }

        if (predicates.getImportance() != -1
                && com.aspose.email.system.Enum.isDefined(IntegerFormatter.getType(ImportanceChoices.class),
                IntegerFormatter.box(predicates.getImportance()))) {
            result.setImportance(toImportanceChoicesType(predicates
                    .getImportance()));
        }

        // Each condition uses two flag bits: the lower one sets it, the upper one negates it.
        if ((predicates.getRulePredicateFlags() & 0x30000) > 0) {
            result.setHasAttachments((predicates.getRulePredicateFlags() & 0x10000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 3) > 0) {
            result.setIsApprovalRequest((predicates.getRulePredicateFlags() & 1) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc) > 0) {
            result.setIsAutomaticForward((predicates.getRulePredicateFlags() & 4) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x30) > 0) {
            result.setIsAutomaticReply((predicates.getRulePredicateFlags() & 0x10) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc0) > 0) {
            result.setIsEncrypted((predicates.getRulePredicateFlags() & 0x40) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x300) > 0) {
            result.setIsMeetingRequest((predicates.getRulePredicateFlags() & 0x100) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc00) > 0) {
            result.setIsMeetingResponse((predicates.getRulePredicateFlags() & 0x400) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x3000) > 0) {
            result.setIsNDR((predicates.getRulePredicateFlags() & 0x1000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc000) > 0) {
            result.setIsPermissionControlled((predicates.getRulePredicateFlags() & 0x4000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc0000) > 0) {
            result.setIsReadReceipt((predicates.getRulePredicateFlags() & 0x40000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x300000) > 0) {
            result.setIsSigned((predicates.getRulePredicateFlags() & 0x100000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc00000) > 0) {
            result.setIsVoicemail((predicates.getRulePredicateFlags() & 0x400000) > 0);
        }

        if (( predicates.getRulePredicateFlags() & 0xc000000) > 0) {
            result.setSentCcMe((predicates.getRulePredicateFlags() & 0x4000000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x30000000) > 0) {
            result.setSentOnlyToMe((predicates.getRulePredicateFlags() & 0x10000000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x3000000) > 0) {
            if ((predicates.getRulePredicateFlags() & 0x1000000) > 0) {
                result.setSentToMe(true);
            } else {
                result.setNotSentToMe(true);
            }
        }

        if (( predicates.getRulePredicateFlags() & 0x40000000) > 0) {
            result.setSentToOrCcMe(true);
        }

        if (predicates.getItemClasses() != null
                && predicates.getItemClasses().size() > 0) {
            result.setItemClasses(new ArrayOfStringsType());

            for (String str : predicates.getItemClasses()) {
                result.getItemClasses().getString().add(str);
            }
        }

        if (predicates.getMessageClassifications() != null
                && predicates.getMessageClassifications().size() > 0) {
            result.setMessageClassifications(new ArrayOfStringsType());

            for (String str : predicates.getMessageClassifications()) {
                result.getMessageClassifications().getString().add(str);
            }
        }

        if (predicates.getSensitivity() != -1
                && com.aspose.email.system.Enum.isDefined(IntegerFormatter.getType(SensitivityChoices.class),
                IntegerFormatter.box(predicates.getSensitivity()))) {
            result.setSensitivity(toSensitivityChoicesType(predicates
                    .getSensitivity()));
        }

        if (predicates.getSentToAddresses() != null
                && predicates.getSentToAddresses().size() > 0) {
            result.setSentToAddresses(new ArrayOfEmailAddressesType());

            for (int i = 0; i < predicates.getSentToAddresses().size(); i++) {
                result.getSentToAddresses()
                        .getAddress()
                        .add(toEmailAddressType(predicates.getSentToAddresses().get_Item(i)));
            }
        }

        if (predicates.getWithinDateRange() != null) {
            result.setWithinDateRange(toDateRangeType(predicates
                    .getWithinDateRange()));
        }

        if (predicates.getWithinSizeRange() != null) {
            result.setWithinSizeRange(toSizeRangeType(predicates
                    .getWithinSizeRange()));
        }

        return result;
    }

    /**
     * Converts EWS rule actions to the library type.
     */
    RuleActions toRuleActions(RuleActionsType actions) {
        if (actions == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        RuleActions result = new RuleActions();

        if (actions.getAssignCategories() != null) {
            result.getAssignCategories().addRange(actions.getAssignCategoriesA());
        }

        if (actions.getCopyToFolder() != null) {
            if (actions.getCopyToFolder().getFolderId() != null) {
                result.setCopyToFolder(folderIdToString(actions
                        .getCopyToFolder().getFolderId()));
            }

            if (actions.getCopyToFolder().getDistinguishedFolderId() != null) {
                result.setCopyToFolder(actions.getCopyToFolder()
                        .getDistinguishedFolderId().getId().value());
            }
        }

        result.setDelete(actions.getDeleteSpecified() && actions.isDelete());

        if (actions.getForwardAsAttachmentToRecipients() != null) {
            for (EmailAddressType address : actions
                    .getForwardAsAttachmentToRecipients().getAddress()) {
                result.getForwardAsAttachmentToRecipients().addMailAddress(
                        new MailAddress(address.getEmailAddress(), address
                                .getName(), true));
            }
        }

        if (actions.getForwardToRecipients() != null) {
            for (EmailAddressType address : actions.getForwardToRecipients()
                    .getAddress()) {
                result.getForwardToRecipients().addMailAddress(
                        new MailAddress(address.getEmailAddress(), address
                                .getName(), true));
            }
        }

        if (actions.getRedirectToRecipients() != null) {
            for (EmailAddressType address : actions.getRedirectToRecipients()
                    .getAddress()) {
                result.getRedirectToRecipients().addMailAddress(
                        new MailAddress(address.getEmailAddress(), address
                                .getName(), true));
            }
        }

        if (actions.getSendSMSAlertToRecipients() != null) {
            for (EmailAddressType address : actions
                    .getSendSMSAlertToRecipients().getAddress()) {
                result.getSendSMSAlertToRecipients().addMailAddress(
                        new MailAddress(address.getEmailAddress(), address
                                .getName(), true));
            }
        }

        result.setMarkAsRead(actions.getMarkAsReadSpecified() && actions.isMarkAsRead());

        result.setMarkImportance(actions.getMarkImportance() != null ? importanceValue(actions
                .getMarkImportance()) : -1);

        if (actions.getMoveToFolder() != null) {
            if (actions.getMoveToFolder().getFolderId() != null) {
                result.setMoveToFolder(folderIdToString(actions
                        .getMoveToFolder().getFolderId()));
            }

            if (actions.getMoveToFolder().getDistinguishedFolderId() != null) {
                result.setMoveToFolder(actions.getMoveToFolder()
                        .getDistinguishedFolderId().getId().value());
            }
        }

        result.setPermanentDelete(actions.getPermanentDeleteSpecified() && actions
                .isPermanentDelete());

        if (actions.getServerReplyWithMessage() != null) {
            result.setServerReplyWithMessage(actions
                    .getServerReplyWithMessage().getId());
        }

        result.setStopProcessingRules(actions
                .getStopProcessingRulesSpecified() && actions
                .isStopProcessingRules());

        return result;
    }

    /**
     * Creates rule on server.
     *
     * @param rule Rule object.
     */
    @Override
    public void createInboxRule(InboxRule rule, String mailboxSmtpAddress) {
        if (rule == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (getServerVersionInfo() != null) {
            if (getServerVersionInfo().getMajorVersionSpecified()
                    && getServerVersionInfo().getMajorVersion() <= 14) {
                if (getServerVersionInfo().getMinorVersionSpecified()) {
                    if (getServerVersionInfo().getMinorVersion() < 1) {
                        throw new ExchangeException(
                                StringHelper
                                        .format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                                                new Object[]{getVersionInfo()}));
                    }
                }
            }
        }

        String error = getResponseError(getServiceProxy().updateInboxRules(buildCreateRuleRequest(mailboxSmtpAddress,
                rule)));

        if (!StringHelper.isNullOrEmpty(error)) {
            throw new ExchangeException(error);
        }
    }

    UpdateInboxRulesRequestType buildCreateRuleRequest(
            String mailboxSmtpAddress, InboxRule rule) {

        UpdateInboxRulesRequestType updateInboxRuleRequest = new UpdateInboxRulesRequestType();

        updateInboxRuleRequest.setRemoveOutlookRuleBlob(true);

        if (!StringHelper.isNullOrEmpty(mailboxSmtpAddress)) {
            updateInboxRuleRequest.setMailboxSmtpAddress(mailboxSmtpAddress);
        }

        updateInboxRuleRequest.setOperations(new RuleOperationType[1]);
        updateInboxRuleRequest.getOperations().add( new CreateRuleOperationType());


        ((CreateRuleOperationType) updateInboxRuleRequest.getOperations().get(0)).setRule(toRuleType(rule));

        return updateInboxRuleRequest;
    }

    /**
     Updates rule on server.

     @param rule  Rule object.
     */
    @Override
    public void updateInboxRule(InboxRule rule, String mailboxSmtpAddress) {
        if (rule == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (getServerVersionInfo() != null) {
            if (getServerVersionInfo().getMajorVersionSpecified()
                    && getServerVersionInfo().getMajorVersion() <= 14) {
                if (getServerVersionInfo().getMinorVersionSpecified()) {
                    if (getServerVersionInfo().getMinorVersion() < 1) {
                        throw new ExchangeException(
                                StringHelper
                                        .format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                                                new Object[]{getVersionInfo()}));
                    }
                }
            }
        }

        String error = getResponseError(getServiceProxy().updateInboxRules(buildUpdateRuleRequest(mailboxSmtpAddress,
                rule)));

        if (!StringHelper.isNullOrEmpty(error)) {
            throw new ExchangeException(error);
        }
    }

    UpdateInboxRulesRequestType buildUpdateRuleRequest(
            String mailboxSmtpAddress, InboxRule rule) {
        UpdateInboxRulesRequestType updateInboxRuleRequest = new UpdateInboxRulesRequestType();

        updateInboxRuleRequest.setRemoveOutlookRuleBlob(true);

        if (!StringHelper.isNullOrEmpty(mailboxSmtpAddress)) {
            updateInboxRuleRequest.setMailboxSmtpAddress(mailboxSmtpAddress);
        }

        updateInboxRuleRequest.setOperations(new RuleOperationType[1]);
        updateInboxRuleRequest.getOperations().add( new SetRuleOperationType());

        ((SetRuleOperationType) updateInboxRuleRequest.getOperations().get(0)).setRule(toRuleType(rule));

        return updateInboxRuleRequest;
    }

    RuleType toRuleType(InboxRule rule) {
        RuleType result = new RuleType();

        if (rule.getActions() != null) {
            result.setActions(convertRuleActions(rule.getActions()));
        }

        if (rule.getConditions() != null) {
            result.setConditions(toRulePredicatesType(rule.getConditions()));
        }

        if (!StringHelper.isNullOrEmpty(rule.getDisplayName())) {
            result.setDisplayName(rule.getDisplayName());
        }

        if (rule.getExceptions() != null) {
            result.setExceptions(toRulePredicatesType(rule.getExceptions()));
        }

        result.setIsEnabled(rule.isEnabled());

        result.setPriority(rule.getPriority());

        result.setRuleId(rule.getRuleId());

        return result;
    }

    FlaggedForActionType toFlaggedForActionType(int value) {
        switch (value) {
            case 0:
                return FlaggedForActionType.ANY;
            case 1:
                return FlaggedForActionType.CALL;
            case 2:
                return FlaggedForActionType.DO_NOT_FORWARD;
            case 3:
                return FlaggedForActionType.FOLLOW_UP;
            case 4:
                return FlaggedForActionType.FYI;
            case 5:
                return FlaggedForActionType.FORWARD;
            case 6:
                return FlaggedForActionType.NO_RESPONSE_NECESSARY;
            case 7:
                return FlaggedForActionType.READ;
            case 8:
                return FlaggedForActionType.REPLY;
            case 9:
                return FlaggedForActionType.REPLY_TO_ALL;
            case 10:
                return FlaggedForActionType.REVIEW;
            default:
                throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    ImportanceChoicesType toImportanceChoicesType(int value) {

        switch (value) {
            case 0:
                return com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType.LOW;
            case 1:
                return com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType.NORMAL;
            case 2:
                return com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType.HIGH;
            default:
                throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    SensitivityChoicesType toSensitivityChoicesType(int value) {
        switch (value) {
            case 0:
                return com.aspose.email.microsoft.schemas.exchange.services._2006.types.SensitivityChoicesType.NORMAL;
            case 1:
                return SensitivityChoicesType.PERSONAL;
            case 2:
                return SensitivityChoicesType.PRIVATE;
            case 3:
                return SensitivityChoicesType.CONFIDENTIAL;
            default:
                throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }




}
