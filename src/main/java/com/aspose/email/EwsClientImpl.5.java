package com.aspose.email;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;

class EwsClientImpl extends TimeZoneConverter implements IEWSClient {

    @Override
    public void setConversationReadState(String conversationId, String contextFolderId, boolean isRead) {
        if (StringHelper.isNullOrEmpty(conversationId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion() != null && getServerVersion().getMajorVersion() != null && getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null && getServerVersion().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        ApplyConversationActionType conversationAction = new ApplyConversationActionType();
        conversationAction.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        conversationAction.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.SET_READ_STATE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType folderId = toFolderId(contextFolderId);
            if (folderId instanceof FolderIdType)
                action.getContextFolderId().setFolderId((FolderIdType)folderId);

            if (folderId instanceof DistinguishedFolderIdType)
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)folderId);

        }
        action.setIsRead(isRead);
        ApplyConversationActionResponseType response = getServiceClient().applyConversationAction(conversationAction);
        if (response.getResponseMessages() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() <= 0)
            return;
        if (DateConverter2.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(DateConverter2.getResponseMessage(response, 0).getResponseCode()), DateConverter2.getResponseMessage(response, 0).getMessageText()}));
    }

    @Override
    public void copyConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        if (StringHelper.isNullOrEmpty(conversationId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(destinationFolderId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion() != null && getServerVersion().getMajorVersion() != null && getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null && getServerVersion().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        ApplyConversationActionType conversationAction = new ApplyConversationActionType();
        conversationAction.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        conversationAction.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.COPY);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);

        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType folderId = toFolderId(contextFolderId);

            if (folderId instanceof FolderIdType)
                action.getContextFolderId().setFolderId((FolderIdType)folderId);

            if (folderId instanceof DistinguishedFolderIdType)
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)folderId);

        }

        action.setDestinationFolderId(new TargetFolderIdType());
        BaseFolderIdType destFolder = toFolderId(destinationFolderId);
        if (destFolder instanceof FolderIdType)
            action.getDestinationFolderId().setFolderId((FolderIdType)destFolder);

        if (destFolder instanceof DistinguishedFolderIdType)
            action.getDestinationFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)destFolder);

        ApplyConversationActionResponseType response = getServiceClient().applyConversationAction(conversationAction);
        if (response.getResponseMessages() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() <= 0)
            return;
        if (DateConverter2.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(DateConverter2.getResponseMessage(response, 0).getResponseCode()), DateConverter2.getResponseMessage(response, 0).getMessageText()}));
    }

    @Override
    public void moveConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        if (StringHelper.isNullOrEmpty(conversationId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(destinationFolderId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion() != null && getServerVersion().getMajorVersion() != null && getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null && getServerVersion().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        ApplyConversationActionType conversationAction = new ApplyConversationActionType();
        conversationAction.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        conversationAction.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.MOVE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = toFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType)
                action.getContextFolderId().setFolderId((FolderIdType)contextFolder);

            if (contextFolder instanceof DistinguishedFolderIdType)
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)contextFolder);

        }
        action.setDestinationFolderId(new TargetFolderIdType());
        BaseFolderIdType destFolder = toFolderId(destinationFolderId);
        if (destFolder instanceof FolderIdType)
            action.getDestinationFolderId().setFolderId((FolderIdType)destFolder);

        if (destFolder instanceof DistinguishedFolderIdType)
            action.getDestinationFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)destFolder);

        ApplyConversationActionResponseType response = getServiceClient().applyConversationAction(conversationAction);
        if (response.getResponseMessages() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() <= 0)
            return;
        if (DateConverter2.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(DateConverter2.getResponseMessage(response, 0).getResponseCode()), DateConverter2.getResponseMessage(response, 0).getMessageText()}));
    }

    @Override
    public void deleteConversationItems(String conversationId, String contextFolderId) {
        if (StringHelper.isNullOrEmpty(conversationId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion() != null && getServerVersion().getMajorVersion() != null && getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null && getServerVersion().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        ApplyConversationActionType conversationAction = new ApplyConversationActionType();
        conversationAction.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        conversationAction.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.DELETE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        action.setDeleteType(DisposalType.MOVE_TO_DELETED_ITEMS);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = toFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType)
            action.getContextFolderId().setFolderId((FolderIdType)contextFolder);

            if (contextFolder instanceof DistinguishedFolderIdType)
            action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)contextFolder);

        }

        ApplyConversationActionResponseType response = getServiceClient().applyConversationAction(conversationAction);
        if (response.getResponseMessages() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() <= 0)
            return;
        if (DateConverter2.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(DateConverter2.getResponseMessage(response, 0).getResponseCode()), DateConverter2.getResponseMessage(response, 0).getMessageText()}));
    }

    @Override
    public ExchangeConversation[] findConversations(String folderId) {
        if (StringHelper.isNullOrEmpty(folderId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion() != null && getServerVersion().getMajorVersion() != null && getServerVersion().getMajorVersion() <= 14 && getServerVersion().getMinorVersion() != null && getServerVersion().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        IndexedPageViewType pageView = new IndexedPageViewType();
        pageView.setBasePoint(IndexBasePointType.BEGINNING);
        pageView.setOffset(0);
        FindConversationType findConversation = new FindConversationType();
        findConversation.setIndexedPageItemView(pageView);
        findConversation.setParentFolderId(new TargetFolderIdType());
        BaseFolderIdType destFolder = toFolderId(folderId);
        if (destFolder instanceof FolderIdType)
            findConversation.getParentFolderId().setFolderId((FolderIdType)destFolder);

        if (destFolder instanceof DistinguishedFolderIdType)
            findConversation.getParentFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)destFolder);

        FindConversationResponseMessageType findConversationResponse = getServiceClient().findConversation(findConversation);
        if (findConversationResponse.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(findConversationResponse.getResponseCode()), findConversationResponse.getMessageText()}));
        if (findConversationResponse.getConversations() == null)
            return new ExchangeConversation[0];
        ExchangeConversation[] result = new ExchangeConversation[findConversationResponse.getConversations().getConversation().size()];
        for (int i = 0; i < result.length; i++)
            result[i] = toConversation((ConversationType) findConversationResponse.getConversations().getConversation().get(i));

        return result;
    }
}
