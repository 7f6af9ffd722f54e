package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.b.IntParser;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import java.util.Iterator;
import java.util.List;

/**
 class to work with remote exchange mailbox Exchange Web Service methods
*/
abstract class ExchangeClientBase extends EWSClient
{
	static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();
	private ExchangeImpersonationType impersonation;
	String encoding;

	abstract static class PropertyIdResolver
	{
		abstract int resolve(String value);
	}

	/**
	 Creates messages in the specified folder from source message collection.
	 
	 @param folder Mailbox folder uri.
	 @param messages Source message collection.
	 @return Array of resulting message uris
	*/
	public String[] appendMessages(String folder, Iterable<MailMessage> messages)
	{
		if (StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException("Parameter '{0}' is not specified", ResourceStringDecoder.decode(new byte[] {}));
		if (messages == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

		com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
		com.aspose.email.system.collections.generic.List<MailMessage> temp = new com.aspose.email.system.collections.generic.List<MailMessage>();
		com.aspose.email.system.collections.generic.List<MailMessage> msg = new com.aspose.email.system.collections.generic.List<MailMessage>();
		for (MailMessage m : messages)
		{
			msg.add(m);
		}
		com.aspose.email.system.collections.generic.List<String> result = new com.aspose.email.system.collections.generic.List<String>();
   		int numberOfMessages = 500;

		// messages are sent in batches of at most numberOfMessages items
		for (int index = 0; index < msg.size(); index++)
		{
			MailMessage message = msg.get_Item(index);
			
			temp.addItem(message);
			if (temp.size() < numberOfMessages && index + 1 < msg.size())
			{
				continue;
			}

			CreateItemType request = newCreateItemRequest(folder);
			for (Iterator i1 = temp.iterator(); i1.hasNext();)
			{
				MailMessage message2 = (MailMessage)i1.next();
				
				ItemType item = convertMessage(message2, false);
				java.util.List list = item.getExtendedProperty();
				if (list == null)
					list = new java.util.ArrayList();
				com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extendedProperty = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
				extendedProperty.addAll(list);

				long messageFlags = message2.isDraft() ? 8L : 4L;
				extendedProperty.addItem(createExtendedProperty(KnownPropertyList.MESSAGE_FLAGS, NumberFormatter.format(messageFlags)));

				DateTime cal = (DateTime.op_Inequality( message2.getRawDate(), DateTime.MinValue)) ? message2.getRawDate() : DateTime.getNow();
				String deliveryTime = cal.toUniversalTime().toString(ResourceStringDecoder.decode(new byte[] {}));
				extendedProperty.addItem(createExtendedProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME, deliveryTime));
				
				item.setExtendedProperty(extendedProperty.toArray(new ExtendedPropertyType[0]));

				items.addItem(item);
				request.getItems().setItems(items.toArray(new ItemType[0]));
			}

			CreateItemResponseType response = createRequestContext().createItem(request);
			StringAccumulator errors = new StringAccumulator();
			for (Iterator i1 = ((List)response.getResponseMessages().getItems()).iterator(); i1.hasNext();)
			{
				ItemInfoResponseMessageType responseMessage = (ItemInfoResponseMessageType)i1.next();
				
				if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS)
				{
					errors.appendFormat(StringHelper.concat(new String[] { "Operation failed. Response code: {0}, Message text: {1}", ResourceStringDecoder.decode(new byte[] {}) }), new Object[] { IntegerFormatter.format(responseMessage.getResponseCode()), responseMessage.getMessageText() });
				}
				else
				{
					result.addItem(responseMessage.getItems().getItems()[0].getItemId().getId());
				}
			}

			if (errors.length() > 0)
				throw new ExchangeException(StringHelper.trim(errors.toString()));

			temp.clear();
			items.clear();
		}

		return result.toArray(new String[0]);
	}
	
	/**
	 Creates message in the Inbox folder from source mapi message.
	 
	 @param mapiMessage Source mapi message.
	 @return Resulting message uri
	*/
	public String appendMessage(MapiMessage mapiMessage)
	{
		return appendMessage(this.getMailboxInfo().getInboxUri(), mapiMessage, false);
	}

	/**
		 Creates message in the Inbox folder from source mapi message.
		 
		 @param mapiMessage Source mapi message.
		 @param markAsSent Determines whether the message is stored as sent or as a draft.
		 @return Resulting message uri
	*/
	public String appendMessage(MapiMessage mapiMessage, boolean markAsSent)
	{
		return appendMessage(this.getMailboxInfo().getInboxUri(), mapiMessage, markAsSent);
	}

	/**
	 Creates message in the specified folder from source mapi message.
	 
	 @param folder Mailbox folder uri.
	 @param mapiMessage Source mapi message.
	 @param markAsSent Determines whether the message is stored as sent or as a draft.
	 @return Resulting message uri
	*/
	public String appendMessage(String folder, MapiMessage mapiMessage, boolean markAsSent)
	{
		if( StringHelper.isNullOrEmpty(folder))
			throw new AsposeArgumentException("Parameter '{0}' is not specified", ResourceStringDecoder.decode(new byte[] {}));
		if(mapiMessage==null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

		MailMessage msg = mapiMessage.toMailMessage( new MailConversionOptions());
		if(msg.isDraft() == markAsSent )
		{
			msg = msg.deepClone();
			msg.isDraft( !markAsSent );
		}
		
		ItemType item = convertMessage( msg, false );
		MapiItemConverter.copyProperties( mapiMessage, null, item ,
			new PropertyFilterDelegate() 
			{
				@Override
				public String getDelegateId() { return ResourceStringDecoder.decode(new byte[] {}); }
				@Override
				public boolean accept(PropertyDescriptor prop)
				{
					return isCoreMessageProperty(prop);
				}
			});

		long messageFlags = markAsSent ? 4L : 8L;
		toExtendedProperty(KnownPropertyList.MESSAGE_FLAGS, NumberFormatter.format( messageFlags ), encoding );

		DateTime cal = (DateTime.op_Inequality(msg.getRawDate(), DateTime.MinValue))?msg.getRawDate():DateTime.getNow();

		String deliveryTime = cal.toUniversalTime().toString(ResourceStringDecoder.decode(new byte[] {})); 
		this.createExtendedProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME, deliveryTime);

		CreateItemType request = this.newCreateItemRequest(folder);
		request.getItems().setItems(new ItemType[]{item});
		
		CreateItemResponseType response = this.createRequestContext().createItem(request);
		if ( ((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS )
		{
			throw new ExchangeException(StringHelper.format( ResourceStringDecoder.decode(new byte[] {}), new Object[] { IntegerFormatter.format(((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getResponseCode()) ,(((ResponseMessageType)response.getResponseMessages().getItems().get(0)).getMessageText()) }));
		}

		return ((ItemInfoResponseMessageType)response.getResponseMessages().getItems().get(0)).getItems().getItems()[0].getItemId().getId();
	}

	protected final boolean isCoreMessageProperty(PropertyDescriptor tag)
	{
		return  ( PropertyDescriptor.op_Equality( tag , KnownPropertyList.MESSAGE_CLASS )
			|| PropertyDescriptor.op_Equality( tag , KnownPropertyList.TAG_SUBJECT )
			|| PropertyDescriptor.op_Equality( tag , KnownPropertyList.BODY )
			|| PropertyDescriptor.op_Equality( tag , KnownPropertyList.BODY_HTML) );
	}
	
	private CreateItemType newCreateItemRequest(String folderUri)
	{
		CreateItemType request = new CreateItemType();
		request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
		request.setSavedItemFolderId(new TargetFolderIdType());
		request.getSavedItemFolderId().setItem(toFolderId(folderUri));
		request.setItems(new NonEmptyArrayOfAllItemsType());
		return request;
	}
	/**
	 * Converts a folder uri to an id.
	 * 
	 * @param folderUri Folder uri. A default folder name or a full qualified id separated by a colon.
	 * @return Folder id object <see cref="FolderIdType">FolderIdType</see>.
	**/
	protected BaseFolderIdType toFolderId(String folderUri)
	{
		if (StringHelper.isNullOrEmpty(folderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		folderUri = StringHelper.replace( folderUri, " ", "");
		if(StringHelper.areEqual(StringHelper.toLowerInvariant( folderUri ), ResourceStringDecoder.decode(new byte[] {})))
		{
			DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
			folder.setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
			return folder;
		}

		if (DistinguishedFolderIdNameType.isDefined(StringHelper.toLowerInvariant( folderUri )))
		{
			DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
			DistinguishedFolderIdNameType type = DistinguishedFolderIdNameType.fromValue(folderUri.toLowerCase());
			folder.setId(type);
			return folder;
		}

		FolderIdType folder = new FolderIdType();
		int index = StringHelper.indexOf(folderUri, ':');
		if (index < 0) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		// the part before the colon holds the length of the id; the change key follows the id
		int[] length = new int[] { 0 };
		if( !IntParser.tryParse(StringHelper.substring(folderUri, 0, index ),length ))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		
		folder.setId(StringHelper.substring(folderUri, index + 1, length[0]));// FolderId
		folder.setChangeKey( StringHelper.substring(folderUri, index + 1 + length[0]) );

		return folder;
	}


	/**
	 * Converts a folder id to an uri.
	 * 
 	 * @param value Folder id object <see cref="FolderIdType">FolderIdType</see>.
 * @return Folder uri.
	**/
	protected String formatFolderId(FolderIdType value)
	{
		if (value == null || StringHelper.isNullOrEmpty(value.getId())) return null;
		return StringHelper.format( ResourceStringDecoder.decode(new byte[] {}), new Object[] { IntegerFormatter.format(value.getId().length()) ,(value.getId()) ,(value.getChangeKey()) });
	}
	/**
        Creates a public folder.
        
        @param name Folder name.
        @param permissions Folder permission collection.
        @return Resulting folder.
    */
	public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions)
	{
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (permissions == null) throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		
		DistinguishedFolderIdType pid = new DistinguishedFolderIdType();
		pid.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);
		return getOrCreateFolder( pid, name, permissions, null );
	}

	/**
        Creates a public folder.
        
        @param name Folder name.
        @param permissions Folder permission collection.
        @param folderType Folder type.
        @return Resulting folder.
    */
	public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions, int folderType){
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (permissions == null) throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		
		DistinguishedFolderIdType pid = new DistinguishedFolderIdType();
		pid.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);
		return getOrCreateFolder( pid, name, permissions, folderTypeToFolderClass(folderType) );
	}

	/**
	 Creates a public folder.
	 
	 @param parentFolderUri Parent Mailbox folder uri.
	 @param name Folder name.
	 @param permissions Folder permission collection.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createPublicFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions)
	{
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (permissions == null ) throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return getOrCreateFolder( toFolderId(parentFolderUri), name, permissions, null);
	}

	/**
	 Creates a top level folder.
	 
	 @param name Folder name.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createFolder(String name)
	{
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return createFolder(this.getMailboxInfo().getRootUri(), name, null);
	}
	/**
        Creates a top level folder.
        
        @param name Folder name.
        @param folderType Folder type.
        @return Resulting <see cref="ExchangeFolderInfo"/> object.
    */
	public ExchangeFolderInfo createFolder(String name, int folderType) {
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return createFolder(this.getMailboxInfo().getRootUri(), name, null, folderTypeToFolderClass(folderType));
	}

	/**
	 Creates a folder.
	 
	 @param parentFolderUri Parent Mailbox folder uri.
	 @param name Folder name.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createFolder(String parentFolderUri, String name)
	{

		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return createFolder(parentFolderUri, name, null, null);
	}
/**
        Creates a folder.
        
        @param parentFolderUri Parent Mailbox folder uri.
        @param name Folder name.
        @param folderType Folder type.
        @return Resulting <see cref="ExchangeFolderInfo"/> object.
    */
	public ExchangeFolderInfo createFolder(String parentFolderUri, String name, int folderType) 
	{
		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return createFolder(parentFolderUri, name, null, folderTypeToFolderClass(folderType));
	}

	/**
	 Creates a folder.
	 
	 @param parentFolderUri Parent Mailbox folder uri.
	 @param name Folder name.
	 @param permissions Folder permission collection.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions)
	{

		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return getOrCreateFolder(toFolderId(parentFolderUri), name, permissions, null);
	}

	/**
	 Creates a folder.
	 
	 @param parentFolderUri Parent Mailbox folder uri.
	 @param name Folder name.
	 @param permissions Folder permission collection.
	 @param folderClass Folder class.
	 @return Resulting <see cref="ExchangeFolderInfo"/> object.
	*/
	public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions, String folderClass){

		if (StringHelper.isNullOrEmpty(parentFolderUri)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(name)) throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		return getOrCreateFolder(toFolderId(parentFolderUri), name, permissions, folderClass);
	}
}
