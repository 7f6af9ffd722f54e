package com.aspose.email;

import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.core.BooleanParser;
import com.aspose.email.internal.strings.ByteFormatter;
import com.aspose.email.internal.lang.Int32Parser;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.UInt32Parser;
import com.aspose.email.internal.lang.UInt64Parser;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindMessageTrackingSearchResultType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportTemplateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecipientTrackingEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;

// Exchange Web Services client: user configuration requests and message tracking reports.
class EwsClientImpl extends TimeZoneConverter implements IEWSClient
{
	/** 
	 Gets an UserConfiguration object stored on the server.
	*/
	@Override
	public UserConfiguration getUserConfiguration(UserConfigurationName userConfigurationName)
	{
		if (userConfigurationName == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		GetUserConfigurationResponseType type = getExchangeBinding().getUserConfiguration(createGetUserConfigurationRequest(userConfigurationName));

		if (((ResponseMessageType)type.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Operators.box(((ResponseMessageType)type.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType)type.getResponseMessages().getItems().get(0)).getMessageText()}));
		}

		return convertUserConfiguration(((GetUserConfigurationResponseMessageType)type.getResponseMessages().getItems().get(0)).getUserConfiguration());
	}

	UserConfiguration convertUserConfiguration(UserConfigurationType userConfiguration)
	{
		if (userConfiguration == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		final UserConfiguration ucfgObj = new UserConfiguration(convertUserConfigurationName(userConfiguration.getUserConfigurationName()));

		if (userConfiguration.getBinaryData() != null)
		{
			ucfgObj.setBinaryData(userConfiguration.getBinaryData());
		}

		if (userConfiguration.getXmlData() != null)
		{
			ucfgObj.setXmlData(userConfiguration.getXmlData());
		}

		if (userConfiguration.getItemId() != null && !StringHelper.isNullOrEmpty(userConfiguration.getItemId().getId()))
		{
			ucfgObj.setId(userConfiguration.getItemId().getId());
		}

		if (userConfiguration.getDictionary() != null)
		{
			for (UserConfigurationDictionaryEntryType dictionary : userConfiguration.getDictionary().getDictionaryEntry())
			{
				final Object key = convertDictionaryObject(dictionary.getDictionaryKey());

				if (key == null)
				{
					continue;
				}

				final Object value = convertDictionaryObject(dictionary.getDictionaryValue());

				if (value == null)
				{
					continue;
				}

				ucfgObj.getDictionaryInternal().addItem(key, value);
			}
		}

		return ucfgObj;
	}

	Object convertDictionaryObject(UserConfigurationDictionaryObjectType userConfigurationDictionaryObjectType)
	{
		switch (userConfigurationDictionaryObjectType.getType())
		{
			case BOOLEAN:
				boolean[] parsedBoolean = {false};
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && BooleanParser.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedBoolean))
				{
					return Operators.box(parsedBoolean[0]);
				}
				break;
			case BYTE:
				byte[] parsedByte = {0};
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && ByteFormatter.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedByte))
				{
					return Operators.box(parsedByte[0]);
				}
				break;
			case BYTE_ARRAY:
				if (userConfigurationDictionaryObjectType.getValue() != null)
				{
					ArrayList list = new ArrayList();
					byte lastByte = 0;
					for (String dictionaryValue : userConfigurationDictionaryObjectType.getValue())
					{
						byte[] results = {lastByte};
						boolean parsed = ByteFormatter.tryParse(dictionaryValue, results);
						lastByte = results[0];
						if (parsed)
						{
							list.addItem(Operators.box(lastByte));
						}
					}

					return list;
				}
				break;
			case DATE_TIME:
				DateTime[] parsedDate = {new DateTime()};
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && DateTime.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedDate))
				{
					return Operators.box(parsedDate[0]);
				}
				break;
			case INTEGER_32:
				int[] parsedInt = {0};
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && Int32Parser.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedInt))
				{
					return Operators.box(parsedInt[0]);
				}
				break;
			case INTEGER_64:
				long[] parsedLong = {0L};
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && NumberFormatter.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedLong))
				{
					return Operators.box(parsedLong[0]);
				}
				break;
			case STRING:
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0)
				{
					return userConfigurationDictionaryObjectType.getValue().get(0);
				}
				break;
			case STRING_ARRAY:
				if (userConfigurationDictionaryObjectType.getValue() != null)
				{
					return userConfigurationDictionaryObjectType.getValue();
				}
				break;
			case UNSIGNED_INTEGER_32:
				long[] parsedUInt = {0L};
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && UInt32Parser.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedUInt))
				{
					return Operators.box(parsedUInt[0]);
				}
				break;
			case UNSIGNED_INTEGER_64:
				long[] parsedULong = {0L};
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && UInt64Parser.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedULong))
				{
					return Operators.box(parsedULong[0]);
				}
				break;
			default:
				break;
		}
		return null;
	}

	UserConfigurationName convertUserConfigurationName(final UserConfigurationNameType userConfigurationNameType)
	{
		if (userConfigurationNameType == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		String folderId = null;

		if (userConfigurationNameType.getFolderId() != null)
		{
			folderId = convertFolderId(userConfigurationNameType.getFolderId());
		}

		if (userConfigurationNameType.getDistinguishedFolderId() != null)
		{
			folderId = userConfigurationNameType.getDistinguishedFolderId().getId().value();
		}

		return new UserConfigurationName(userConfigurationNameType.getName(), folderId);
	}

	/** 
	 Deletes an UserConfiguration object.
	*/
	@Override
	public void deleteUserConfiguration(UserConfigurationName userConfigurationName)
	{
		if (userConfigurationName == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		DeleteUserConfigurationResponseType deleteUserConfigurationResponse = getExchangeBinding().deleteUserConfiguration(createDeleteUserConfigurationRequest(userConfigurationName));

		if (((ResponseMessageType)deleteUserConfigurationResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Operators.box(((ResponseMessageType)deleteUserConfigurationResponse.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType)deleteUserConfigurationResponse.getResponseMessages().getItems().get(0)).getMessageText()}));
		}
	}

	DeleteUserConfigurationType createDeleteUserConfigurationRequest(UserConfigurationName userConfigurationName)
	{
		DeleteUserConfigurationType documentRoot = new DeleteUserConfigurationType();

		documentRoot.setUserConfigurationName(createUserConfigurationNameType(userConfigurationName));

		return documentRoot;
	}

	UserConfigurationNameType createUserConfigurationNameType(UserConfigurationName userConfigurationName)
	{
		final UserConfigurationNameType userConfigurationNameType = new UserConfigurationNameType();

		userConfigurationNameType.setName(userConfigurationName.getName());

		if (!StringHelper.isNullOrEmpty(userConfigurationName.getFolderId()))
		{
			userConfigurationNameType.setItem(createFolderId(userConfigurationName.getFolderId()));
		}

		return userConfigurationNameType;
	}

	GetUserConfigurationType createGetUserConfigurationRequest(UserConfigurationName userConfigurationName)
	{
		GetUserConfigurationType documentRoot = new GetUserConfigurationType();

		documentRoot.setUserConfigurationName(createUserConfigurationNameType(userConfigurationName));

		documentRoot.getUserConfigurationProperties().add(ResourceStringDecoder.decode(new byte[]{}));

		return documentRoot;
	}

	/** 
	 Finds message tracking reports.
	*/
	@Override
	public MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions findMessageTrackingReportOptions)
	{
		if (findMessageTrackingReportOptions == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FindMessageTrackingReportResponseMessageType response = getExchangeBinding().findMessageTrackingReport(createFindMessageTrackingReportRequest(findMessageTrackingReportOptions));

		if (response.getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Operators.box(response.getResponseCode()), response.getMessageText()}));
		}

		ArrayList reportInfos = new ArrayList();

		if (response.getMessageTrackingSearchResults() != null)
		{
			for (FindMessageTrackingSearchResultType result : response.getMessageTrackingSearchResults().getMessageTrackingSearchResult())
			{
				reportInfos.addItem(convertMessageTrackingReportInfo(result));
			}
		}

		return Operators.cast(reportInfos.toArray(Operators.typeOf(MessageTrackingReportInfo.class)), MessageTrackingReportInfo[].class);
	}

	MessageTrackingReportInfo convertMessageTrackingReportInfo(FindMessageTrackingSearchResultType findMessageTrackingSearchResultType)
	{
		if (findMessageTrackingSearchResultType == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		final MessageTrackingReportInfo messageTrackingReportInfo = new MessageTrackingReportInfo();

		messageTrackingReportInfo.setMessageTrackingReportId(findMessageTrackingSearchResultType.getMessageTrackingReportId());

		messageTrackingReportInfo.setPreviousHopServer(findMessageTrackingSearchResultType.getPreviousHopServer());

		if (findMessageTrackingSearchResultType.getRecipients() != null)
		{
			for (EmailAddressType recipient : findMessageTrackingSearchResultType.getRecipients().getMailbox())
			{
				messageTrackingReportInfo.getRecipients().addMailAddress(new MailAddress(recipient.getEmailAddress(), recipient.getName()));
			}
		}

		if (findMessageTrackingSearchResultType.getSender() != null)
		{
			messageTrackingReportInfo.setSender(new MailAddress(findMessageTrackingSearchResultType.getSender().getEmailAddress(), findMessageTrackingSearchResultType.getSender().getName()));
		}

		messageTrackingReportInfo.setSubject(findMessageTrackingSearchResultType.getSubject());

		messageTrackingReportInfo.setSubmittedTime(DateConverter2.toDateTime(findMessageTrackingSearchResultType.getSubmittedTime()));

		return messageTrackingReportInfo;
	}

	FindMessageTrackingReportRequestType createFindMessageTrackingReportRequest(FindMessageTrackingReportOptions findMessageTrackingReportOptions)
	{
		if (StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getDomain()))
		{
			throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FindMessageTrackingReportRequestType request = new FindMessageTrackingReportRequestType();

		request.setDomain(findMessageTrackingReportOptions.getDomain());

		if (!StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getScope()))
		{
			request.setScope(findMessageTrackingReportOptions.getScope());
		}

		if (findMessageTrackingReportOptions.getSender() != null)
		{
			request.setSender(convertMailAddress(findMessageTrackingReportOptions.getSender()));
		}

		if (findMessageTrackingReportOptions.getRecipient() != null)
		{
			request.setRecipient(convertMailAddress(findMessageTrackingReportOptions.getRecipient()));
		}

		if (findMessageTrackingReportOptions.getFederatedDeliveryMailbox() != null)
		{
			request.setFederatedDeliveryMailbox(convertMailAddress(findMessageTrackingReportOptions.getFederatedDeliveryMailbox()));
		}

		if (!StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getSubject()))
		{
			request.setSubject(findMessageTrackingReportOptions.getSubject());
		}

		if (!StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getDiagnosticsLevel()))
		{
			request.setDiagnosticsLevel(findMessageTrackingReportOptions.getDiagnosticsLevel());
		}

		if (!StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getMessageId()))
		{
			request.setMessageId(findMessageTrackingReportOptions.getMessageId());
		}

		if (DateTime.op_Inequality(findMessageTrackingReportOptions.getStartDateTimeRaw(), DateTime.MinValue))
		{
			request.setStartDateTime(DateConverter2.toXmlDateTime(findMessageTrackingReportOptions.getStartDateTimeRaw().Clone()));
		}

		if (DateTime.op_Inequality(findMessageTrackingReportOptions.getEndDateTimeRaw(), DateTime.MinValue))
		{
			request.setEndDateTime(DateConverter2.toXmlDateTime(findMessageTrackingReportOptions.getEndDateTimeRaw().Clone()));
		}

		return request;
	}

	/** 
	 Gets a message tracking report.
	 @param getMessageTrackingReportOptions 
	 Options of the report request
	*/
	@Override
	public MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions getMessageTrackingReportOptions)
	{
		if (getMessageTrackingReportOptions == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		GetMessageTrackingReportResponseMessageType messageTrackingReport = getExchangeBinding().getMessageTrackingReport(createGetMessageTrackingReportRequest(getMessageTrackingReportOptions));

		if (messageTrackingReport.getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Operators.box(messageTrackingReport.getResponseCode()), messageTrackingReport.getMessageText()}));
		}

		if (messageTrackingReport.getMessageTrackingReport() == null)
		{
			return null;
		}

		return convertMessageTrackingReport(messageTrackingReport.getMessageTrackingReport());
	}

	MessageTrackingReport convertMessageTrackingReport(MessageTrackingReportType messageTrackingReportType)
	{
		if (messageTrackingReportType == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		final MessageTrackingReport messageTrackingReport = new MessageTrackingReport();

		if (messageTrackingReportType.getSender() != null)
		{
			messageTrackingReport.setSender(new MailAddress(messageTrackingReportType.getSender().getEmailAddress(), messageTrackingReportType.getSender().getName()));
		}

		messageTrackingReport.setSubject(messageTrackingReportType.getSubject());

		if (messageTrackingReportType.getSubmitTime() != null)
		{
			messageTrackingReport.setSubmitTime(DateConverter2.toDateTime(messageTrackingReportType.getSubmitTime()));
		}

		if (messageTrackingReportType.getOriginalRecipients() != null)
		{
			final MailAddressCollection originalRecipients = new MailAddressCollection();
			for (int i = 0; i < messageTrackingReportType.getOriginalRecipients().getAddress().size(); i++)
			{
				if (messageTrackingReportType.getOriginalRecipients().getAddress().get(i) != null)
				{
					EmailAddressType address = (EmailAddressType)messageTrackingReportType.getOriginalRecipients().getAddress().get(i);
					originalRecipients.addMailAddress(new MailAddress(address.getEmailAddress(), address.getName()));
				}
			}

			messageTrackingReport.setOriginalRecipients(originalRecipients);
		}

		if (messageTrackingReportType.getRecipientTrackingEvents() != null)
		{
			final RecipientTrackingEvent[] recipientTrackingEvents = new RecipientTrackingEvent[messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().size()];
			for (int i = 0; i < messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().size(); i++)
			{
				if (messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().get(i) != null)
				{
					recipientTrackingEvents[i] = convertRecipientTrackingEvent((RecipientTrackingEventType)messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().get(i));
				}
			}

			messageTrackingReport.setRecipientTrackingEvents(recipientTrackingEvents);
		}

		return messageTrackingReport;
	}

	RecipientTrackingEvent convertRecipientTrackingEvent(RecipientTrackingEventType recipientTrakingEventType)
	{
		if (recipientTrakingEventType == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		final RecipientTrackingEvent recipientTrackingEvent = new RecipientTrackingEvent();

		recipientTrackingEvent.setBccRecipient(recipientTrakingEventType.isBccRecipient() != null && recipientTrakingEventType.isBccRecipient());

		recipientTrackingEvent.setDate(DateConverter2.toDateTime(recipientTrakingEventType.getDate()));

		recipientTrackingEvent.setDeliveryStatus(recipientTrakingEventType.getDeliveryStatus());

		recipientTrackingEvent.setEventDescription(recipientTrakingEventType.getEventDescription());

		if (recipientTrakingEventType.getEventData() != null)
		{
			recipientTrackingEvent.getEventData().addRange(recipientTrakingEventType.getEventData().getString().toArray(new String[0]));
		}

		recipientTrackingEvent.setHiddenRecipient(recipientTrakingEventType.isHiddenRecipient() != null && recipientTrakingEventType.isHiddenRecipient());

		if (recipientTrakingEventType.getInternalId() != null)
		{
			int[] internalId = {0};

			Int32Parser.tryParse(recipientTrakingEventType.getInternalId().toString(), internalId);
			recipientTrackingEvent.setInternalId(internalId[0]);
		}

		if (recipientTrakingEventType.getRecipient() != null)
		{
			recipientTrackingEvent.setRecipient(new MailAddress(recipientTrakingEventType.getRecipient().getEmailAddress(), recipientTrakingEventType.getRecipient().getName()));
		}

		recipientTrackingEvent.setServer(recipientTrakingEventType.getServer());

		recipientTrackingEvent.setUniquePathId(recipientTrakingEventType.getUniquePathId());

		return recipientTrackingEvent;
	}

	GetMessageTrackingReportRequestType createGetMessageTrackingReportRequest(GetMessageTrackingReportOptions getMessageTrackingReportOptions)
	{
		final GetMessageTrackingReportRequestType request = new GetMessageTrackingReportRequestType();

		if (!StringHelper.isNullOrEmpty(getMessageTrackingReportOptions.getScope()))
		{
			request.setScope(getMessageTrackingReportOptions.getScope());
		}

		if (getMessageTrackingReportOptions.getRecipientFilter() != null)
		{
			request.setRecipientFilter(convertMailAddress(getMessageTrackingReportOptions.getRecipientFilter()));
		}

		if (!StringHelper.isNullOrEmpty(getMessageTrackingReportOptions.getDiagnosticsLevel()))
		{
			request.setDiagnosticsLevel(getMessageTrackingReportOptions.getDiagnosticsLevel());
		}

		if (!StringHelper.isNullOrEmpty(getMessageTrackingReportOptions.getMessageTrackingReportId()))
		{
			request.setMessageTrackingReportId(getMessageTrackingReportOptions.getMessageTrackingReportId());
		}

		if (getMessageTrackingReportOptions.getReportTemplate() >= 0 && getMessageTrackingReportOptions.getReportTemplate() < 2)
		{
			request.setReportTemplate(toReportTemplateType(getMessageTrackingReportOptions.getReportTemplate()));
		}

		request.setReturnQueueEvents(getMessageTrackingReportOptions.getReturnQueueEvents());

		return request;
	}

	MessageTrackingReportTemplateType toReportTemplateType(int type)
	{
		switch (type)
		{
			case 0:
				return MessageTrackingReportTemplateType.SUMMARY;
			case 1:
				return MessageTrackingReportTemplateType.RECIPIENT_PATH;

			default:
				throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}
}
