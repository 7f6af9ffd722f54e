package com.aspose.email;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArrayOfServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectionFailureCauseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MemberType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MembersListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfTimeZoneIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallStateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnifiedMessageServiceConfiguration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

import javax.xml.bind.JAXBElement;

class EwsClientImpl extends TimeZoneConverter implements IEWSClient  {


    @Override
    public void disconnectPhoneCall(String callId){
        PhoneCallIdType callIdType=new PhoneCallIdType();
        callIdType.setId(callId);
        DisconnectPhoneCallType disconnectPhoneCallRequest=new DisconnectPhoneCallType();
        disconnectPhoneCallRequest.setPhoneCallId(callIdType);

        DisconnectPhoneCallResponseMessageType disconnectPhoneCallResponse=getServiceClient().disconnectPhoneCall(disconnectPhoneCallRequest);
        if (disconnectPhoneCallResponse.getResponseClass()!=ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(disconnectPhoneCallResponse.getResponseCode()), disconnectPhoneCallResponse.getMessageText()}));
    }

    @Override
    public CallInformation getCallInfo(String callId){
        // Build ID for PhoneCallID
        PhoneCallIdType callIdType=new PhoneCallIdType();
        callIdType.setId(callId);
        GetPhoneCallInformationType callInformationType=new GetPhoneCallInformationType();
        callInformationType.setPhoneCallId(callIdType);

        GetPhoneCallInformationResponseMessageType getPhoneCallInformationResponse = getServiceClient().getPhoneCallInformation(callInformationType);
        if (getPhoneCallInformationResponse.getResponseClass()!=ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{IntegerFormatter.box(getPhoneCallInformationResponse.getResponseCode()),
                    getPhoneCallInformationResponse.getMessageText()}));

        return new com.aspose.email.CallInformation(
                toPhoneCallStateCode(getPhoneCallInformationResponse.getPhoneCallInformation().getPhoneCallState()),
                toConnectionFailureCode(getPhoneCallInformationResponse.getPhoneCallInformation().getConnectionFailureCause()),
                getPhoneCallInformationResponse.getPhoneCallInformation().getSIPResponseCode() == null ?
                        0 : getPhoneCallInformationResponse.getPhoneCallInformation().getSIPResponseCode().intValue(),
                getPhoneCallInformationResponse.getPhoneCallInformation().getSIPResponseText());
    }

    /**
     * Converts Exchange Service enum to Phone Call state code.
     * @param phoneCallState Value of enum.
     * @return Phone Call state code.
     */
    protected int toPhoneCallStateCode(PhoneCallStateType phoneCallState) {
        switch(phoneCallState) {
            case IDLE:
                return 0;
            case CONNECTING:
                return 1;
            case ALERTED:
                return 2;
            case CONNECTED:
                return 3;
            case DISCONNECTED:
                return 4;
            case INCOMING:
                return 5;
            case TRANSFERRING:
                return 6;
            case FORWARDING:
                return 7;

            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(phoneCallState));
        }
    }

    /**
     * Converts Exchange Service enum to Connection Failure code.
     * @param connectionFailureCause Value of enum.
     * @return Connection Failure code.
     */
    protected int toConnectionFailureCode(ConnectionFailureCauseType connectionFailureCause) {
        switch(connectionFailureCause) {
            case NONE:
                return 0;
            case USER_BUSY:
                return 1;
            case NO_ANSWER:
                return 2;
            case UNAVAILABLE:
                return 3;
            case OTHER:
                return 4;

            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(connectionFailureCause));
        }
    }

    @Override
    public UnifiedMessagingConfiguration getUMConfiguration(){
        GetServiceConfigurationType configurationType=new GetServiceConfigurationType();
        configurationType.setRequestedConfiguration(new ArrayOfServiceConfigurationType());
        java.util.List<String> list=new java.util.ArrayList<String>();
        list.add(ResourceStringDecoder.decode(new byte[]{}));
        configurationType.getRequestedConfiguration().getConfigurationName().add(Factory2.createArrayOfServiceConfigurationTypeConfigurationName(list));
        GetServiceConfigurationResponseMessageType getServiceConfigurationResponse=getServiceClient().getServiceConfiguration(configurationType);
        if (getServiceConfigurationResponse.getResponseClass()!=ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(getServiceConfigurationResponse.getResponseCode()), getServiceConfigurationResponse.getMessageText()}));

        UnifiedMessageServiceConfiguration umConfig = getServiceConfigurationResponse.getResponseMessages() != null
                && getServiceConfigurationResponse.getResponseMessages().getServiceConfigurationResponseMessageType().size() > 0 ?
                ((ServiceConfigurationResponseMessageType)getServiceConfigurationResponse.getResponseMessages().getServiceConfigurationResponseMessageType().get(0)).getUnifiedMessagingConfiguration() : null;
        return umConfig == null ? null :
                new UnifiedMessagingConfiguration(umConfig.isUmEnabled(), umConfig.getPlayOnPhoneDialString(), umConfig.isPlayOnPhoneEnabled());
    }

    @Override
    public String playOnPhone(String messageId, String dialString){
        ItemIdType messageIdType=new ItemIdType();
        messageIdType.setId(messageId);
        PlayOnPhoneType onPhoneType=new PlayOnPhoneType();
        onPhoneType.setItemId(messageIdType);
        onPhoneType.setDialString(dialString);
        PlayOnPhoneResponseMessageType playOnPhone=getServiceClient().playOnPhone(onPhoneType);
        if (playOnPhone.getResponseClass()!=ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(playOnPhone.getResponseCode()), playOnPhone.getMessageText()}));

        return playOnPhone.getPhoneCallId() != null ? playOnPhone.getPhoneCallId().getId() : null;
    }


    @Override
    public String[] getServerTimeZoneIds()   {
        return getServerTimeZoneIds((Iterable<String>)null);
    }

    @Override
    public String[] getServerTimeZoneIds(String... ids){
        return getServerTimeZoneIds(Array.toGenericList(ids));
    }

    @Override
    public String getTimezoneId() {
        synchronized(timezoneLock) {
            return timezoneId;
        }
    }

    @Override
    public void setTimezoneId(String value)   {
        synchronized(timezoneLock) {
            if (StringHelper.areEqual(timezoneId, value, CodePages.getFallbackCodePage())==true)
                return;

            ExchangeServiceClient client = getServiceClient();
            GetServerTimeZonesType request =  new GetServerTimeZonesType();
            request.setIds(new NonEmptyArrayOfTimeZoneIdType());
            request.getIds().getId().add(value);
            request.setReturnFullTimeZoneData(true);
            GetServerTimeZonesResponseType response = client.getServerTimeZones(request);
            java.util.List responseMessages = response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
            GetServerTimeZonesResponseMessageType serverTimeZones = IntegerFormatter.castOrNull(response == null || responseMessages == null || responseMessages.size() <= 0 ? null : (ResponseMessageType)((JAXBElement)responseMessages.get(0)).getValue(), GetServerTimeZonesResponseMessageType.class);
            if (serverTimeZones != null && serverTimeZones.getResponseCode() == ResponseCodeType.NO_ERROR && serverTimeZones.getTimeZoneDefinitions() != null &&
                    serverTimeZones.getTimeZoneDefinitions().getTimeZoneDefinition() != null &&
                    serverTimeZones.getTimeZoneDefinitions().getTimeZoneDefinition().size() > 0) {
                timeZoneDefinition = serverTimeZones.getTimeZoneDefinitions().getTimeZoneDefinition().get(0);
            }
            if (timeZoneDefinition ==  null)
            {
                timeZoneDefinition = new TimeZoneDefinitionType();
                timeZoneDefinition.setId(value);
            }

            timezoneId = value;
        }
    }

    @Override
    public String[] getServerTimeZoneIds(Iterable<String> timezoneIds){
        GetServerTimeZonesType request =  new GetServerTimeZonesType();
        if (timezoneIds != null)
        {
            List<String> ids = new List<String>();
            for (String id : timezoneIds) {
                ids.add(id);
            }
            if (ids.size() > 0) {
                request.setIds(new NonEmptyArrayOfTimeZoneIdType());
                request.getIds().getId().addAll(ids);
            }
        }

        GetServerTimeZonesResponseMessageType stzResponse = (GetServerTimeZonesResponseMessageType)((JAXBElement)getServiceClient().getServerTimeZones(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (stzResponse.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(stzResponse.getResponseCode()), stzResponse.getMessageText()}));

        String[] result = new String[0];
        if (stzResponse.getTimeZoneDefinitions() != null && stzResponse.getTimeZoneDefinitions().getTimeZoneDefinition() != null)
        {
            result = new String[stzResponse.getTimeZoneDefinitions().getTimeZoneDefinition().size()];
            int i = 0;
            for (TimeZoneDefinitionType tzdt : stzResponse.getTimeZoneDefinitions().getTimeZoneDefinition())
            {
                result[i++] = tzdt.getId();
            }
        }
        return result;
    }

    @Override
    public String createDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members){
        if (distributionList == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(distributionList.getDisplayName()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));


        CreateItemType cit = new CreateItemType();
        cit.setItems(new NonEmptyArrayOfAllItemsType());
        DistributionListType dl = new DistributionListType();
        cit.getItems().getItemOrMessageOrCalendarItem().add(dl);
        cit.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
        dl.setDisplayName(distributionList.getDisplayName());

        if (members != null)
        {
            dl.setMembers(new MembersListType());
            for (MailAddress ma : members)
            {
                MemberType mt = new MemberType();
                dl.getMembers().getMember().add(mt);
                EmailAddressType eat = new EmailAddressType();
                mt.setMailbox(eat);
                eat.setEmailAddress(ma.getAddress());
            }
        }

        ResponseMessageType response = (ResponseMessageType)((JAXBElement)getServiceClient().createItem(cit).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(response.getResponseCode()), response.getMessageText()}));

        String itemId;
        String changeKey;
        ItemInfoResponseMessageType iirmt = (ItemInfoResponseMessageType)response;
        itemId = ((ItemType)iirmt.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getId();
        changeKey = ((ItemType)iirmt.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getChangeKey();

        distributionList.setId(itemId);
        distributionList.setChangeKey(changeKey );

        return itemId;
    }
    @Override
    public ExchangeDistributionList[] listDistributionLists(){
        FindItemType openSubFolder = new FindItemType();
        openSubFolder.setTraversal(ItemQueryTraversalType.SHALLOW);
        openSubFolder.setItemShape(new ItemResponseShapeType());
        openSubFolder.getItemShape().setBaseShape(DefaultShapeNamesType.DEFAULT);
        DistinguishedFolderIdType did = new DistinguishedFolderIdType();
        did.setId(DistinguishedFolderIdNameType.CONTACTS);

        openSubFolder.setParentFolderIds(new NonEmptyArrayOfBaseFolderIdsType());
        openSubFolder.getParentFolderIds().getFolderIdOrDistinguishedFolderId().add(did);


        IsEqualToType iet = new IsEqualToType();
        openSubFolder.setRestriction(new RestrictionType());
        openSubFolder.getRestriction().getExistsOrExcludesOrIsEqualTo().add(iet);
        PathToUnindexedFieldType ptui = new PathToUnindexedFieldType();
        ptui.setFieldURI(UnindexedFieldURIType.ITEM_ITEM_CLASS);
        iet.setPath(Factory.createFieldURI(ptui));
        iet.setFieldURIOrConstant(new FieldURIOrConstantType());
        iet.getFieldURIOrConstant().setConstant(new ConstantValueType());
        iet.getFieldURIOrConstant().getConstant().setValue(ResourceStringDecoder.decode(new byte[]{}));

        ResponseMessageType response = (ResponseMessageType)((JAXBElement)getServiceClient().findItem(openSubFolder).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(response.getResponseCode()), response.getMessageText()}));

        FindItemResponseMessageType fiResponse = (FindItemResponseMessageType)response;
        java.util.List items = fiResponse.getRootFolder().getItems().getItemOrMessageOrCalendarItem();
        if (items == null)
            return new ExchangeDistributionList[0];

        ExchangeDistributionList[] retval = new ExchangeDistributionList[items.size()];
        for (int i = 0; i < items.size(); i++)
        {
            DistributionListType dlt = (DistributionListType)items.get(i);
            retval[i] = new ExchangeDistributionList();
            retval[i].setDisplayName(dlt.getDisplayName());
            retval[i].setId(dlt.getItemId().getId());
            retval[i].setChangeKey(dlt.getItemId().getChangeKey());
        }

        return retval;
    }
}
