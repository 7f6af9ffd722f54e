package com.aspose.email;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AppendToItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DictionaryURIType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MemberType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MembersListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangeDescriptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToIndexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;

import javax.xml.bind.JAXBElement;

class EwsClientImpl extends TimeZoneConverter implements IEWSClient {
    @Override
    public void deleteDistributionList(ExchangeDistributionList distlist, boolean deletePermanently) {
        if (distlist == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(distlist.getId()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        DeleteItemType request = new DeleteItemType();
        request.setDeleteType(deletePermanently ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);
        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        ItemIdType itemId = new ItemIdType();
        itemId.setId(distlist.getId());
        itemId.setChangeKey(distlist.getChangeKey());
        request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(itemId);
        for (JAXBElement message : getService().deleteItem(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
            ResponseMessageType responseMessage = (ResponseMessageType) message.getValue();
            if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
            }
        }

    }

    @Override
    public MailAddressCollection fetchDistributionList(ExchangeDistributionList distlist) {
        if (distlist == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(distlist.getId()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        GetItemType request = new GetItemType();
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        ItemIdType itemId = new ItemIdType();
        request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(itemId);
        itemId.setId(distlist.getId());
        ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().getItem(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
        }
        ItemType item = (ItemType) ((ItemInfoResponseMessageType) responseMessage).getItems().getItemOrMessageOrCalendarItem().get(0);
        if (item == null)
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        if (!IntegerFormatter.isInstanceOf(item, DistributionListType.class)) {
            throw new ExchangeException(StringHelper.concat(new String[]{}));
        }
        MailAddressCollection result = new MailAddressCollection();
        DistributionListType distributionList = (DistributionListType) item;
        distlist.setChangeKey(distributionList.getItemId().getChangeKey());
        if (distributionList.getMembers() != null) {
            for (MemberType member : distributionList.getMembers().getMember()) {
                MailAddress address = new MailAddress(member.getMailbox().getEmailAddress());
                address.getId().setEWSId(member.getKey());
                result.addItem(address);
            }
        }
        return result;
    }

    @Override
    public void addToDistributionList(ExchangeDistributionList distlist, MailAddressCollection members) {
        if (distlist == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (members == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(distlist.getId()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (members.size() == 0)
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        UpdateItemType request = new UpdateItemType();
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        ItemChangeType change = new ItemChangeType();
        request.getItemChanges().getItemChange().add(change);
        ItemIdType itemId = new ItemIdType();
        itemId.setId(distlist.getId());
        itemId.setChangeKey(distlist.getChangeKey());
        change.setItemId(itemId);
        change.setUpdates(new NonEmptyArrayOfItemChangeDescriptionsType());
        AppendToItemFieldType update = new AppendToItemFieldType();
        change.getUpdates().getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(update);
        PathToUnindexedFieldType path = new PathToUnindexedFieldType();
        path.setFieldURI(UnindexedFieldURIType.DISTRIBUTIONLIST_MEMBERS);
        update.setPath(Factory.createFieldURI(path));
        DistributionListType dl = new DistributionListType();
        dl.setMembers(new MembersListType());
        update.setDistributionList(dl);
        for (MailAddress member : members) {
            MemberType memberType = new MemberType();
            dl.getMembers().getMember().add(memberType);
            EmailAddressType email = new EmailAddressType();
            memberType.setMailbox(email);
            email.setEmailAddress(member.getAddress());
        }
        ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().updateItem(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
        }
        ItemType item = (ItemType) ((ItemInfoResponseMessageType) responseMessage).getItems().getItemOrMessageOrCalendarItem().get(0);
        distlist.setChangeKey(item.getItemId().getChangeKey());

    }

    @Override
    public void deleteFromDistributionList(ExchangeDistributionList distlist, MailAddressCollection members) {
        if (distlist == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(distlist.getId()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (members.size() == 0)
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        UpdateItemType request = new UpdateItemType();
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        ItemChangeType change = new ItemChangeType();
        request.getItemChanges().getItemChange().add(change);
        ItemIdType itemId = new ItemIdType();
        itemId.setId(distlist.getId());
        itemId.setChangeKey(distlist.getChangeKey());
        change.setItemId(itemId);
        change.setUpdates(new NonEmptyArrayOfItemChangeDescriptionsType());
        for (MailAddress member : members) {            
            DeleteItemFieldType delete = new DeleteItemFieldType();
            change.getUpdates().getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(delete);
            PathToIndexedFieldType path = new PathToIndexedFieldType();
            if (StringHelper.isNullOrEmpty(member.getId().getEWSId())) {
                throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
            }
            path.setFieldIndex(member.getId().getEWSId());
            path.setFieldURI(DictionaryURIType.DISTRIBUTIONLIST_MEMBERS_MEMBER);
            delete.setPath(Factory.createIndexedFieldURI(path));
        }
        ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().updateItem(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
        }
        ItemType item = (ItemType) ((ItemInfoResponseMessageType) responseMessage).getItems().getItemOrMessageOrCalendarItem().get(0);
        distlist.setChangeKey(item.getItemId().getChangeKey());
    }

    @Override
    public MailAddressCollection expandDistributionList(MailAddress group) {
        if (group == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(group.getAddress()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        ExpandDLType request = new ExpandDLType();
        EmailAddressType address = new EmailAddressType();
        address.setEmailAddress(group.getAddress());
        request.setMailbox(address);
        ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) getService().expandDL(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
        }
        java.util.List expandResponse = ((ExpandDLResponseMessageType) responseMessage).getDLExpansion().getMailbox();
        if (expandResponse == null)
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        MailAddressCollection result = new MailAddressCollection();
        for (EmailAddressType mb : (java.util.List<EmailAddressType>) expandResponse) {
            result.addItem(new MailAddress(mb.getEmailAddress()));
        }
        return result;
    }
}
