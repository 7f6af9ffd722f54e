package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.transform.Base64Encoder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPathsToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBElement;

/** 
 Represents a class for handling an exchange server.
 This is a base class that holds internals of Web Services and EWS support.
*/
abstract class ExchangeClientBase3 extends EWSClient 
{
	// Parsers that turn a property's string value into an integer, keyed by property
	static final Dictionary<PropertyDescriptor, PropertyValueParser> propertyValueParsers = new Dictionary<>();
	private ExchangeImpersonationType impersonation;
	String encoding;

	/** 
	 Turns the string value of a property into an integer.
	*/
	abstract static class PropertyValueParser
	{
		abstract int parse(String value);
	}

	/** 
	 Fetches a detailed MailMessage version of message from an Exchange server.
	 
	 @param messageUri URI of message to fetch
	 @return MailMessage detailed version of message
	*/
	public MailMessage fetchMessage(String messageUri)
	{
		if (StringHelper.isNullOrEmpty(messageUri))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		else
		{
			MailMessageCollection collection = fetchMessages(Array.toGenericList(new String[] { messageUri }), null);
			if (collection.size() >= 1)
			{
				return collection.get_Item(0);
			}
			else
			{
				return null;
			}
		}
	}
	
	/** 
	 Fetches a detailed MailMessage version of message from an Exchange server.
	 
	 @param messageUri URI of message to fetch
	 @param extendedProperties List of extended properties to add to MailMessage
	 @return MailMessage detailed version of message
	*/
	public MailMessage fetchMessage(String messageUri, Iterable<PropertyDescriptor> extendedProperties)
	{
		MailMessageCollection collection = fetchMessages(Array.toGenericList(new String[] { messageUri }), extendedProperties);
		if (collection.size() >= 1)
		{
			return collection.get_Item(0);
		}
		else
		{
			return null;
		}
	}
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageInfos ExchangeMessageInfo collection that contains the messages to fetch
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessages(ExchangeMessageInfoCollection messageInfos)
	{
		return fetchMessagesByInfos(messageInfos);
	}
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageInfos ExchangeMessageInfo collection that contains the messages to fetch
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessagesByInfos(Iterable<ExchangeMessageInfo> messageInfos)
	{
		if (messageInfos == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
			
		com.aspose.email.system.collections.generic.List<String> uris = new com.aspose.email.system.collections.generic.List<String>();
		for (ExchangeMessageInfo messageInfo : messageInfos)
		{
			uris.addItem(messageInfo.getUniqueUri());
		}
			
		if (uris.size() == 0)
		{
			return new MailMessageCollection();
		}
		else
		{
			return fetchMessages(uris);
		}
	}
	
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageUris list of messages Uris of the messages to fetch
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessages(StringCollection messageUris)
	{
		if (messageUris == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
			
		if (messageUris.size() == 0)
		{
			return new MailMessageCollection();
		}
		else
		{
			return fetchMessages(Array.toGenericList((String[]) IntegerFormatter.castTo(new ArrayList(messageUris)
					.toArray(IntegerFormatter.toType(String.class)), String[].class)));
		}
	}
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageUris list of messages Uris of the messages to fetch
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessages(Iterable<String> messageUris)
	{
		return fetchMessages(messageUris, Array.toGenericList(new PropertyDescriptor[] {  }));
	}
	
	/** 
	 Get an array of all path elements for the given property set.
	 
	 @param properties PathToElements property
	 @return The path elements, or an empty list when no property set is given.
	*/
	protected Iterable<com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType> getPathElements(NonEmptyArrayOfPathsToElementType properties)
	{
		java.util.List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType> list = new com.aspose.email.system.collections.generic.List<com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType>();
		if (properties == null)
		{
			return list;
		}
		
		for (JAXBElement p : properties.getPath())
		{
			list.add(((com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType)p.getValue()));
		}
		
		return list;
	}
	
	/** 
	 Fetches detailed MailMessage version of all the messages in the message collection from an Exchange server.
	 
	 @param messageUris list of messages Uris of the messages to fetch
	 @param extendedProperties List of extended properties to add to result MailMessages
	 @return MailMessageCollection collection of detailed versions of messages
	*/
	public MailMessageCollection fetchMessages(Iterable<String> messageUris, Iterable<PropertyDescriptor> extendedProperties)
	{
		if (messageUris == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
			
		com.aspose.email.system.collections.generic.List<ItemIdType> messages = new com.aspose.email.system.collections.generic.List<ItemIdType>();
		for (String uri : messageUris)
		{
			ItemIdType m = new ItemIdType();
			m.setId(uri);
			messages.addItem(m);
		}
			
		if (messages.size() == 0)
		{
			return new MailMessageCollection();
		}
			
		com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType[] headersEl = new com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType[] { toPathToUnindexedField(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS), toPathToUnindexedField(UnindexedFieldURIType.ITEM_IS_DRAFT) };
		if (extendedProperties == null)
		{
			Array.toGenericList(new PropertyDescriptor[] {  });
		}
		
		//Declaring properties for the further use
		com.aspose.email.system.collections.generic.List<PropertyDescriptor> extendedPropertiesList = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
		if (extendedProperties != null)
		{
			for (PropertyDescriptor extendedProperty : extendedProperties)
			{
				extendedPropertiesList.add(extendedProperty);
			}
		}
		extendedPropertiesList.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ORIGINAL_DISPLAY_TO, KnownPropertyList.VERB_STREAM, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS }));
		GetItemType getItem = new GetItemType();
		getItem.setItemIds(messages.toArray(new BaseItemIdType[]{}));
		getItem.setItemShape(new ItemResponseShapeType());
		getItem.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
		getItem.getItemShape().setIncludeMimeContent(true);
		getItem.getItemShape().setAdditionalProperties(mergePaths(extendedPropertiesList, getPathElements(getItem.getItemShape().getAdditionalProperties()), Array.toGenericList(headersEl)));
		GetItemResponseType response = createRequestContext().getItem(getItem);
		MailMessageCollection mailMessages = new MailMessageCollection();
		for (ItemInfoResponseMessageType r : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems())
		{
			if (r.getResponseClass() != ResponseClassType.SUCCESS)
			{
				throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.boxEnum(r.getResponseCode()), r.getMessageText() }));
			}
			
			if (r.getItems().getItems() != null)
			{
				for (com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType item : r.getItems().getItems())
				{
					MessageType mt = IntegerFormatter.asType(item, MessageType.class);
					PostItemType mt1 = IntegerFormatter.asType(item, PostItemType.class);
					MailAddressCollection recipients = new MailAddressCollection();
					recipients.setEncoding(CodePage.getDefault());
					String originalDisplayTo = null;
					String verbStream = null;
					//Set extendedPropertiesList again
					List<PropertyDescriptor> properties = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
					if (extendedProperties != null)
					{
						for (PropertyDescriptor extendedProperty : extendedProperties)
						{
							properties.add(extendedProperty);
						}
					}
						//Initializing extended properties of MessageType object
						Dictionary<PropertyDescriptor, Object> propertyValues = new Dictionary<PropertyDescriptor, Object>();
						if (item.getExtendedProperty().size() > 0)
						{
							for (ExtendedPropertyType p : item.getExtendedProperty())
							{
								PropertyDescriptor pd = toPropertyDescriptor(p.getExtendedFieldURI());
								Object value = convertPropertyValue(pd, p.getItem(), encoding);
								if (properties.indexOf(pd) != -1)
								{
									propertyValues.addItem(pd, value);
								}
								
								if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS))
								{
									byte[] b = CodePage.getDefault().getBytes(value.toString());
									MimeStreamPart mp = new MimeEntityParser(new MemoryStream(b)).parseDocument();
									HeaderAddressReader reader = new HeaderAddressReader(mp != null ? mp.getHeaders() : new HeaderCollection());
									if (reader.getAddresses() != null)
									{
										for (MailAddress addr : reader.getAddresses())
										{
											recipients.addMailAddress(addr);
										}
									}
								}
								else if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.ORIGINAL_DISPLAY_TO))
								{
									originalDisplayTo = StringHelper.decodeString(p.getItem().toString());
								}
								else if (PropertyDescriptor.op_Equality(pd, KnownPropertyList.VERB_STREAM))
								{
									byte[] b = (byte[])value;
									FollowUpOptions fuo = new FollowUpOptions();
									fuo.setData(b);
									verbStream = fuo.getVotingButtons();
								}
							}
						}
						
						MimeContentType mimeContent = null;
						if (mt != null)
						{
							mimeContent = mt.getMimeContent();
						}
						else if (mt1 != null)
						{
							mimeContent = mt1.getMimeContent();
						}
						
						if (mimeContent != null)
						{
							MailMessage mail = null;
							try
							{
								byte[] b = NumberUtil.decodeBase64(mimeContent.getValue());
								mail = MailMessage.parseStream(new MemoryStream(b));
							}
							catch (OutOfMemoryError ex)
							{
								//try to decode in hard way...
								String fileName = PathHelper.getTempFileName();
								try
								{
									FileStream s = FileHelper.open(fileName);
									try
									{
										int read = 0;
										Base64Encoder b64 = new Base64Encoder(0);
										byte[] buf = new byte[256];
										byte[] b1 = new byte[buf.length];
										int offset = 0;
										while (offset + b1.length < mimeContent.getValue().length())
										{
											for (int i = 0; i < b1.length; i++, offset++)
											{
												b1[i] = NumberUtil.toByte(Character.valueOf(mimeContent.getValue().charAt(offset)));
											}
											
											read = b64.encodeBlock(b1, 0, b1.length, buf, 0);
											s.write(buf, 0, read);
										}
										
										int c = 0;
										while (offset < mimeContent.getValue().length() && c < b1.length)
										{
											b1[c++] = NumberUtil.toByte(Character.valueOf(mimeContent.getValue().charAt(offset++)));
										}
										
										b1 = b64.encodeFinalBlock(b1, 0, c);
										s.write(b1, 0, b1.length);
										b64.flush();
									}
									finally
									{
										if (s != null)
										{
											s.dispose();
										}
									}
									
									FileStream st = FileHelper.openRead(fileName);
									try
									{
										mail = MailMessage.parseStream(st);
										mail.setTextEncoding(CodePage.getDefault());
									}
									finally
									{
										if (st != null)
										{
											st.dispose();
										}
									}
								}
								finally
								{
									FileHelper.delete(fileName);
								}
							}
							
							if (mail != null)
							{
								Iterator<PropertyDescriptor> iterator = propertyValues.getKeys().iterator();
								while (iterator.hasNext())
								{
									PropertyDescriptor key = iterator.next();
									Object prop = propertyValues.get_Item(key);
									mail.getPropertyValues().addItem(key, prop);
								}
								
								if (recipients != null)
								{
									if (mail.getTo() == null)
									{
										mail.setTo(recipients);
									}
									else if (mail.getTo().size() <= recipients.size())
									{
										mail.setTo(recipients);
									}
								}
								
								if (verbStream != null)
								{
									mail.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), verbStream);
								}
								
								if (item.getInternetMessageHeaders() != null)
								{
									//copy headers from envelope to mail object
									if (item.getInternetMessageHeaders().size() > 0)
									{
										for (InternetHeaderType h : item.getInternetMessageHeaders().getInternetMessageHeader())
										{
											if (h != null)
											{
												if (!StringHelper.isNullOrEmpty(h.getHeaderName()))
												{
													if (!mail.getHeaders().contains(h.getHeaderName()))
													{
														mail.getHeaders().set_Item(h.getHeaderName(), h.getValue());
													}
												}
											}
										}
									}
								}
								
								if (!StringHelper.isNullOrEmpty(item.getItemClass()))
								{
									mail.getHeaders().add(ResponseCodeTable.nameOf(39), item.getItemClass());
								}
								
								if (!StringHelper.isNullOrEmpty(originalDisplayTo))
								{
									mail.getHeaders().add(ResponseCodeTable.nameOf(40), originalDisplayTo);
								}
								
								if (mt != null)
								{
									mail.isDraft(mt.isDraftSpecified() && mt.isDraft());
									mail.setHeaderNames(mt.getCategoriesArray());
								}
								
								mailMessages.addItem(mail);
							}
						}
					
					
				}
			}
		}
		
		return mailMessages;
	}
	
	
	/** 
	 Fetches a MapiMessage from an Exchange server.
	 
	 @param messageUri URI of message from to fetch
	 @return MapiMessage messages of the messages fetched from the Exchange server
	*/
	@Deprecated()
	public MapiMessage fetchMapiMessage(String messageUri)
	{
		return fetchMapiMessage(messageUri, null);
	}
	
	/** 
	 Fetches a MapiMessage from an Exchange server.
	 
	 @param messageUri URI of message from to fetch
	 @param extendedProperties List of extended properties to add to result MailMessage
	 @return MapiMessage messages of the messages fetched from the Exchange server
	*/
	@Deprecated()
	public MapiMessage fetchMapiMessage(String messageUri, Iterable<PropertyDescriptor> extendedProperties)
	{
		MapiMessage[] messages = fetchMapiMessages(Array.toGenericList(new String[] { messageUri }), extendedProperties);
		return (messages == null || messages.length == 0) ? null : messages[0];
	}
	
	
	/** 
	 Fetches a set of MapiMessage objects from an exchange server.
	 
	 @param messageUris list of messages Uris of the messages to fetch
	 @return MapiMessage objects
	*/
	public MapiMessage[] fetchMapiMessages(Iterable<String> messageUris)
	{
		return fetchMapiMessages(messageUris, null);
	}
}
