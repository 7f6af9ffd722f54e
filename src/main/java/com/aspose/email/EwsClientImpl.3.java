package com.aspose.email;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.strings.ByteFormatter;
import com.aspose.email.internal.strings.StringExtension;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfEmailAddressesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRecipientsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleActionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleValidationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectTypesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.DictionaryEntry;

/// <summary>
/// Class that implements interface for working with Exchange web services.
/// </summary>
class EwsClientImpl extends TimeZoneConverter implements IEWSClient {
    RuleActionsType convertRuleActions(RuleActions actions) {
        RuleActionsType at = new RuleActionsType();
        if (actions.getAssignCategories() != null && actions.getAssignCategories().size() > 0) {
            at.setAssignCategories(new ArrayOfStringsType());
            for (String s : actions.getAssignCategories())
                at.getAssignCategories().getString().add(s);
        }

        if (!StringExtension.isNullOrEmpty(actions.getCopyToFolder())) {
            at.setCopyToFolder(new TargetFolderIdType());
            BaseFolderIdType f = toBaseFolderIdType(actions.getCopyToFolder());
            if (f instanceof FolderIdType)
                at.getCopyToFolder().setFolderId((FolderIdType) ((f instanceof FolderIdType) ? f : null));
            if (f instanceof DistinguishedFolderIdType)
                at.getCopyToFolder().setDistinguishedFolderId((DistinguishedFolderIdType) ((f instanceof DistinguishedFolderIdType) ? f : null));
        }

        at.setDelete(actions.getDelete());
        if (actions.getForwardAsAttachmentToRecipients() != null && actions.getForwardAsAttachmentToRecipients().size() > 0) {
            at.setForwardAsAttachmentToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getForwardAsAttachmentToRecipients().size(); i++)
                at.getForwardAsAttachmentToRecipients().getAddress().add(toEmailAddressType(actions.getForwardAsAttachmentToRecipients().get_Item(i)));
        }

        if (actions.getForwardToRecipients() != null && actions.getForwardToRecipients().size() > 0) {
            at.setForwardToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getForwardToRecipients().size(); i++)
                at.getForwardToRecipients().getAddress().add(toEmailAddressType(actions.getForwardToRecipients().get_Item(i)));
        }

        at.setMarkAsRead(actions.getMarkAsRead());
        if (actions.getMarkImportance() != -1 && (com.aspose.email.system.Enum.isDefined(IntegerFormatter.typeOf(ImportanceChoices.class), IntegerFormatter.box(actions.getMarkImportance())))) {
            at.setMarkImportance(toImportanceChoicesType(actions.getMarkImportance()));
        }

        if (!StringExtension.isNullOrEmpty(actions.getMoveToFolder())) {
            at.setMoveToFolder(new TargetFolderIdType());
            BaseFolderIdType f = toBaseFolderIdType(actions.getMoveToFolder());
            if (f instanceof FolderIdType)
                at.getMoveToFolder().setFolderId((FolderIdType) ((f instanceof FolderIdType) ? f : null));
            if (f instanceof DistinguishedFolderIdType)
                at.getMoveToFolder().setDistinguishedFolderId((DistinguishedFolderIdType) ((f instanceof DistinguishedFolderIdType) ? f : null));
        }

        at.setPermanentDelete(actions.getPermanentDelete());
        if (actions.getRedirectToRecipients() != null && actions.getRedirectToRecipients().size() > 0) {
            at.setRedirectToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getRedirectToRecipients().size(); i++)
                at.getRedirectToRecipients().getAddress().add(toEmailAddressType(actions.getRedirectToRecipients().get_Item(i)));
        }

        if (actions.getSendSMSAlertToRecipients() != null && actions.getSendSMSAlertToRecipients().size() > 0) {
            at.setSendSMSAlertToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getSendSMSAlertToRecipients().size(); i++)
                at.getSendSMSAlertToRecipients().getAddress().add(toEmailAddressType(actions.getSendSMSAlertToRecipients().get_Item(i)));
        }

        if (!StringExtension.isNullOrEmpty(actions.getServerReplyWithMessage())) {
            at.setServerReplyWithMessage(new ItemIdType());
            at.getServerReplyWithMessage().setId(actions.getServerReplyWithMessage());
        }

        at.setStopProcessingRules(actions.getStopProcessingRules());
        return at;
    }

    String formatRuleErrors(UpdateInboxRulesResponseType response) {
        /// <summary>
        /// Converts rules errors to string.
        /// </summary>
        if (response.getRuleOperationErrors() != null && response.getRuleOperationErrors().size() > 0) {
            StringAccumulator s = new StringAccumulator();
            for (RuleOperationErrorType type : response.getRuleOperationErrors().getRuleOperationError()) {
                s.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{IntegerFormatter.box(type.getOperationIndex())});
                if (type.getValidationErrors() != null && type.getValidationErrors().size() > 0) {
                    s.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{IntegerFormatter.box(type.getOperationIndex())});
                    for (RuleValidationErrorType errorType : type.getValidationErrors().getError()) {
                        s.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(errorType.getFieldURI())});
                        if (!StringExtension.isNullOrEmpty(errorType.getFieldValue()))
                            s.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{errorType.getFieldValue()});
                        s.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(errorType.getErrorCode())});
                        if (!StringExtension.isNullOrEmpty(errorType.getErrorMessage()))
                            s.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{errorType.getErrorMessage()});
                        s.appendLine();
                    }
                }
            }

            return s.toString();
        }

        return null;
    }

    /// <summary>
    /// Gets MailTips for a group or persons.
    /// </summary>
    /// <param name="options">"Options that define the requested MailTips, the sender and the recipients."</param>
    /// <returns>"MailTips for recipients."</returns>
    @Override
    public MailTips[] getMailTips(GetMailTipsOptions options) {
        if (options == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        GetMailTipsType t = new GetMailTipsType();
        t.getMailTipsRequested().add(getMailTipName(options.getMailTipsRequested()));
        t.setSendingAs(toEmailAddressType(options.getSendingAs()));
        t.setRecipients(new ArrayOfRecipientsType());
        for (int i = 0; i < options.getRecipients().size(); i++)
            t.getRecipients().getMailbox().add(toEmailAddressType(options.getRecipients().get_Item(i)));

        GetMailTipsResponseMessageType response = this.getExchangeService().getMailTips(t);
        if (!((response.getResponseClass() == ResponseClassType.SUCCESS)))
            throw new ExchangeException(StringExtension.format(
                ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.box(response.getResponseCode()),
                response.getMessageText()}));

        ArrayList mailTips = new ArrayList();
        if (response.getResponseMessages() != null) {
            for (MailTipsResponseMessageType item : response.getResponseMessages().getMailTipsResponseMessageType())
                mailTips.addItem(convertMailTips(item.getMailTips()));
        }

        return IntegerFormatter.castAs(mailTips.toArray(IntegerFormatter.typeOf(MailTips.class)), MailTips[].class);
    }

    String getMailTipName(int mailTip) {
        return com.aspose.email.system.Enum.getName(MailTipsType.class, mailTip);
    }

    long getMailTipValue(String name) {
        return com.aspose.email.system.Enum.getValue(MailTipsType.class, name);
    }

    MailTips convertMailTips(com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailTips t) {
        /// <summary>
        /// Converts the EWS MailTips type to MailTips.
        /// </summary>
        if (t == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        MailTips mt = new MailTips();
        mt.setCustomMailTip(t.getCustomMailTip());
        mt.setDeliveryRestricted(t.isDeliveryRestricted() == null ? false : t.isDeliveryRestricted());
        mt.setDeliveryRestrictedSpecified(t.isDeliveryRestricted() != null);
        mt.setInvalidRecipient(t.isInvalidRecipient() == null ? false : t.isInvalidRecipient());
        mt.setInvalidRecipientSpecified(t.isInvalidRecipient() != null);
        mt.setModerated(t.isIsModerated() == null ? false : t.isIsModerated());
        mt.setModeratedSpecified(t.isIsModerated() != null);
        mt.setMailboxFull(t.isMailboxFull() == null ? false : t.isMailboxFull());
        mt.setMailboxFullSpecified(t.isMailboxFull() != null);
        if (t.getExternalMemberCount() != null)
            mt.setExternalMemberCount(t.getExternalMemberCount());
        if (t.getMaxMessageSize() != null)
            mt.setMaxMessageSize(t.getMaxMessageSize());
        if (t.getOutOfOffice() != null)
            mt.setOutOfOffice(convertOutOfOfficeMailTip(t.getOutOfOffice()));
        if (t.getPendingMailTips() != null && t.getPendingMailTips().size() > 0)
            mt.setPendingMailTips((int) getMailTipValue((String) t.getPendingMailTips().get(0)));
        if (t.getRecipientAddress() != null)
            mt.setRecipientAddress(new MailAddress(t.getRecipientAddress().getEmailAddress(), t.getRecipientAddress().getName()));
        if (t.getTotalMemberCount() != null)
            mt.setTotalMemberCount(t.getTotalMemberCount());
        return mt;
    }

    OutOfOfficeMailTip convertOutOfOfficeMailTip(com.aspose.email.microsoft.schemas.exchange.services._2006.types.OutOfOfficeMailTip t) {
        /// <summary>
        /// Converts the EWS type to OutOfOfficeMailTip.
        /// </summary>
        if (t == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        ReplyBody body = null;
        DateRange range = null;
        if (t.getReplyBody() != null)
            body = new ReplyBody(t.getReplyBody().getMessage(), "");

        if (t.getDuration() != null)
            range = new DateRange(DateConverter2.toDateTime(t.getDuration().getStartTime()), DateConverter2.toDateTime(t.getDuration().getEndTime()));

        OutOfOfficeMailTip mailTip = new OutOfOfficeMailTip(body, range);
        return mailTip;
    }

    /// <summary>
    /// Creates user configuration.
    /// </summary>
    /// <param name="userConfiguration">User configuration item object</param>
    @Override
    public void createUserConfiguration(final UserConfiguration userConfiguration) {
        if (userConfiguration == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        CreateUserConfigurationType createUserConfiguration = toCreateUserConfigurationType(userConfiguration);
        CreateUserConfigurationResponseType response = getExchangeService().createUserConfiguration(createUserConfiguration);
        if (!((((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() == ResponseClassType.SUCCESS))) {
            throw new ExchangeException(StringExtension.format(
                ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()),
                ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
        }
    }

    CreateUserConfigurationType toCreateUserConfigurationType(final UserConfiguration userConfiguration) {
        CreateUserConfigurationType createUserConfigurationType = new CreateUserConfigurationType();
        createUserConfigurationType.setUserConfiguration(toUserConfigurationType(userConfiguration));

        return createUserConfigurationType;
    }

    /// <summary>
    /// Updates user configuration.
    /// </summary>
    /// <param name="userConfiguration">User configuration item that will be updated.</param>
    @Override
    public void updateUserConfiguration(final UserConfiguration userConfiguration) {
        if (userConfiguration == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        UpdateUserConfigurationType updateUserConfiguration = toUpdateUserConfigurationType(userConfiguration);
        UpdateUserConfigurationResponseType response = getExchangeService().updateUserConfiguration(updateUserConfiguration);
        if (!((((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() == ResponseClassType.SUCCESS))) {
            throw new ExchangeException(StringExtension.format(
                ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()),
                ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
        }
    }

    UpdateUserConfigurationType toUpdateUserConfigurationType(final UserConfiguration userConfiguration) {
        final UpdateUserConfigurationType updateUserConfigurationType = new UpdateUserConfigurationType();
        updateUserConfigurationType.setUserConfiguration(toUserConfigurationType(userConfiguration));
        return updateUserConfigurationType;
    }

    UserConfigurationType toUserConfigurationType(final UserConfiguration userConfiguration) {
        UserConfigurationType type = new UserConfigurationType();
        if (userConfiguration.getBinaryData() != null) {
            type.setBinaryData(userConfiguration.getBinaryData());
        }

        if (userConfiguration.getXmlData() != null) {
            type.setXmlData(userConfiguration.getXmlData());
        }

        type.setUserConfigurationName(toUserConfigurationNameType(userConfiguration.getUserConfigurationName()));

        if (!StringExtension.isNullOrEmpty(userConfiguration.getId())) {
            type.setItemId(new ItemIdType());
            type.getItemId().setId(userConfiguration.getId());
        }

        if (userConfiguration.getDictionaryTable() != null && userConfiguration.getDictionaryTable().size() > 0) {
            ArrayList dictionaryEntries = new ArrayList();
            for (DictionaryEntry object : (Iterable<DictionaryEntry>) userConfiguration.getDictionaryTable()) {
                UserConfigurationDictionaryEntryType dictionaryEntry = new UserConfigurationDictionaryEntryType();
                // entries whose key or value has no dictionary object type are skipped
                dictionaryEntry.setDictionaryKey(toDictionaryObjectType(object.getKey()));
                if (dictionaryEntry.getDictionaryKey() == null)
                    continue;

                dictionaryEntry.setDictionaryValue(toDictionaryObjectType(object.getValue()));
                if (dictionaryEntry.getDictionaryValue() == null)
                    continue;

                dictionaryEntries.addItem(dictionaryEntry);
            }

            if (dictionaryEntries.size() > 0) {
                type.setDictionary(new UserConfigurationDictionaryType());
                type.getDictionary().getDictionaryEntry().addAll(dictionaryEntries);
            }
        }

        return type;
    }

    static UserConfigurationDictionaryObjectType toDictionaryObjectType(final Object object) {
        UserConfigurationDictionaryObjectType userConfigurationDictionaryObjectType = new UserConfigurationDictionaryObjectType();
        if (IntegerFormatter.isInstance(object, DateTime.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.DATE_TIME);
            userConfigurationDictionaryObjectType.getValue().add(IntegerFormatter.unbox(object, DateTime.class).toUniversalTime().toString(""));
        }
        else if (IntegerFormatter.isInstance(object, Boolean.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.BOOLEAN);
            userConfigurationDictionaryObjectType.getValue().add(StringExtension.toLower(object.toString()));
        }
        else if (IntegerFormatter.isInstance(object, Byte.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.BYTE);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if (IntegerFormatter.isInstance(object, String.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.STRING);
            userConfigurationDictionaryObjectType.getValue().add((String) object);
        }
        else if (IntegerFormatter.isInstance(object, Integer.class) || IntegerFormatter.isInstance(object, Short.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.INTEGER_32);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if (IntegerFormatter.isInstance(object, Long.class) || IntegerFormatter.isInstance(object, Integer.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.UNSIGNED_INTEGER_32);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if (IntegerFormatter.isInstance(object, Long.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.INTEGER_64);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if (IntegerFormatter.isInstance(object, Long.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.UNSIGNED_INTEGER_64);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if (IntegerFormatter.isInstance(object, String[].class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.STRING_ARRAY);
            for (String str : (String[]) object)
                userConfigurationDictionaryObjectType.getValue().add(str);
        }
        else if (IntegerFormatter.isInstance(object, byte[].class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.BYTE_ARRAY);
            if (object != null) {
                byte[] value = (byte[]) object;
                for (int i = 0; i < value.length; i++)
                    userConfigurationDictionaryObjectType.getValue().add(ByteFormatter.formatByte(value[i]));
            }
        }
        else
            return null;

        return userConfigurationDictionaryObjectType;
    }

}
