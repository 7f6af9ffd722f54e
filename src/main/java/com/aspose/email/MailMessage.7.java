package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import java.util.Iterator;

/**
   The MailMessage class represents a mail message.
*/
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>
{
	private static final String defaultValue = ByteDecoder.decode(new byte[]{});
	
	private Object syncRoot = new ContentReader();
	
	AlternateViewCollection alternateViews = new AlternateViewCollection();
	AttachmentCollection attachments = new AttachmentCollection();
	
	String subject;
	
	String htmlBody;
	
	MessageData headers;
	int flags = 0;
	
	private TnefData tnefData;
	
	private boolean userInitialized;
	
	boolean hasChanges = false;
	
	private static class MailMessageEnumerator implements IGenericEnumerator
	{
		
		private final MailMessage message;
		
		private boolean consumed;
		
		public MailMessageEnumerator(MailMessage message)
		{
			this.message = message;
			consumed = false;
		}
		
		public final MailMessage getMessage()
		{
			return message;
		}
		
		@Override
		public final boolean hasNext()
		{
			if (consumed)
			{
				return false;
			}
			consumed = true;
			return true;
		}
		
		@Override
		public final void reset()
		{
			consumed = false;
		}
		
		@Override
		public final void dispose()
		{
		}
		
		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}
		
		@Override
		public Object next()
		{
			return getMessage();
		}
	}
	
	private void addPartsToView(TextUtils entity, AlternateView view)
	{
		if (entity == null || IntegerFormatter.tryCast(entity, MultipartEntity.class) == null)
		{
			return;
		}
		registerEntity((TextUtils)IntegerFormatter.tryCast(entity, MultipartEntity.class));
		List list = ((MultipartEntity)entity).getParts();
		if (list == null || list.size() < 1)
		{
			return;
		}
		
		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			TextUtils input = (TextUtils) iterator.next();
			MimePart part = (MimePart)input;
			ContentType contentType;
			ContentType type = part.getContentType();
			if (type == null)
			{
				contentType = new ContentType(ByteDecoder.decode(new byte[]{}));
				part.setContentType(contentType);
			}
			else
			{
				contentType = type;
			}
			
			// case values are the indices returned by the media type switch
			switch (MEDIA_TYPE_SWITCH.indexOf(StringHelper.toLower(contentType.getMediaType())))
			{
				case 14:
					loadParts(input);
					break;
				case 15:
					parseMultipart(input, false);
					break;
				case 18:
					addAlternateView2(part, false, view);
					break;
				case 19:
					collectAlternateView(part, false, view);
					break;
				default:
					if (StringHelper.equalsIgnoreCase(contentType.getMediaType(), ByteDecoder.decode(new byte[]{}), (short) 5) && StringHelper.endsWithIgnoreCase(contentType.getName(), ByteDecoder.decode(new byte[]{}), (short) 5))
					{
						addAttachment4(part, false);
					}
					else if (view.getContentStream() != null && view.getContentStream().getLength() > 0L)
					{
						(view.getLinkedResources()).addItem(new com.aspose.email.LinkedResource(part));
					}
					else
					{
						(getLinkedResources()).addItem(new com.aspose.email.LinkedResource(part));
					}
					break;
			}
		}
	}
	
	private void removeTextAlternateView()
	{
		AlternateView removingView = null;
		
		for (AlternateView view : getAlternateViews())
		{
			if (view != null && 0 == StringHelper.compareIgnoreCase(view.getContentType().getMediaType(), ByteDecoder.decode(new byte[]{}), (short) 5))
			{
				removingView = view;
				break;
			}
		}
		if (removingView != null)
		{
			getAlternateViews().removeItem(removingView);
		}
	}
	
	private void addPartsWithDisposition(TextUtils entity)
	{
		if (entity == null || IntegerFormatter.tryCast(entity, MultipartEntity.class) == null)
		{
			return;
		}
		registerEntity((TextUtils)IntegerFormatter.tryCast(entity, MultipartEntity.class));
		List list = ((MultipartEntity)entity).getParts();
		if (list == null || list.size() < 1)
		{
			return;
		}
		
		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			TextUtils input = (TextUtils) iterator.next();
			MimePart part = (MimePart)input;
			ContentType contentType;
			ContentType type = part.getContentType();
			if (type == null)
			{
				contentType = new ContentType(ByteDecoder.decode(new byte[]{}));
				part.setContentType(contentType);
			}
			else
			{
				contentType = type;
			}
			ContentDisposition disposition = IntegerFormatter.tryCast(part.getHeaders().getFirstValue(ByteDecoder.decode(new byte[]{})), ContentDisposition.class);
			String str = StringHelper.toLower(contentType.getMediaType());
			
			// case values are the indices returned by the media type switch
			switch (MEDIA_TYPE_SWITCH.indexOf(str))
			{
				case 14:
					loadParts(input);
					break;
				case 16:
					// Recursive parsing of nested multipart entities
					addPartsWithDisposition(input);
					break;
				case 18:
					{
						if (disposition != null && disposition.getFileName() != null && StringHelper.equals(disposition.getFileName(), ByteDecoder.decode(new byte[]{})))
						{
							addAttachment4(part, false);
						}
						else
						{
							boolean done = false;
							
							if (!(StringHelper.isNullOrEmpty(contentType.getName())) && StringHelper.startsWith(contentType.getName(), ByteDecoder.decode(new byte[]{})))
							{
								addAttachment4(part, false);
								done = true;
							}
							if (!done)
							{
								addAlternateView2(part, false, null);
							}
						}
					}
					break;
				case 19:
					collectAlternateView(part, false, null);
					break;
				default:
					{
						if (isReferencedInHtml(part))
						{
							(getLinkedResources()).addItem(new com.aspose.email.LinkedResource(part));
						}
						else if (disposition == null && StringHelper.endsWith(str, ByteDecoder.decode(new byte[]{})) || (disposition == null && StringHelper.endsWith(str, ByteDecoder.decode(new byte[]{}))) || StringHelper.equals(str, ByteDecoder.decode(new byte[]{})) || (disposition != null && !(StringHelper.isNullOrEmpty(disposition.getFileName())) && StringHelper.endsWithIgnoreCase(disposition.getFileName(), ByteDecoder.decode(new byte[]{}), (short) 5)) || (disposition != null && StringHelper.equalsIgnoreCase(disposition.getDispositionType(), ByteDecoder.decode(new byte[]{}), (short) 5)))
						{
							addAttachment4(part, false);
						}
						else
						{
							(getLinkedResources()).addItem(new com.aspose.email.LinkedResource(part));
						}
					}
					break;
			}
		}
	}
	
	
	private boolean isReferencedInHtml(MimePart part)
	{
		if (StringHelper.isNullOrEmpty(htmlBody))
		{
			return false;
		}
		if (StringHelper.isNullOrEmpty(part.getContentId()))
		{
			if (!StringHelper.isNullOrEmpty(part.getContentLocation()))
			{
				for (RegexMatch match : StringFormatter.findMatches(htmlBody, ByteDecoder.decode(new byte[]{}), 0))
				{
					if (!(StringHelper.isNullOrEmpty(match.getValue())))
					{
						String innerText = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[]{});
						if (StringHelper.indexOf(part.getContentLocation(), innerText) != -1)
						{
							return true;
						}
					}
				}
			}
			return false;
		}
		else
		{
			return StringHelper.contains(htmlBody, StringHelper.format(ByteDecoder.decode(new byte[]{}), new Object[]{StringHelper.normalizeCase(StringHelper.trim(part.getContentId(), new char[]{}), new char[]{})}));
		}
	}
	private String contentTypeOf(MimePart part)
	{
		if (part == null)
		{
			throw new ArgumentNullException(ByteDecoder.decode(new byte[]{}));
		}
		ContentType type = part.getContentType();
		String str = StringHelper.format(ByteDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(attachments.size() + 1)});
		if (type.getMediaType() != null)
		{
			String str2;
			
			// case values are the indices returned by the media type switch
			switch (MEDIA_TYPE_SWITCH.indexOf(StringHelper.toLower(type.getMediaType())))
			{
				case 18:
					str2 = StringHelper.concat(new String[]{str, ByteDecoder.decode(new byte[]{})});
					break;
				case 22:
					str2 = StringHelper.concat(str, ByteDecoder.decode(new byte[]{}));
					break;
				case 25:
					str2 = StringHelper.concat(new String[]{str, ByteDecoder.decode(new byte[]{})});
					break;
				case 26:
					str2 = StringHelper.concat(new String[]{str, ByteDecoder.decode(new byte[]{})});
					break;
				case 27:
					str2 = StringHelper.concat(new String[]{str, ByteDecoder.decode(new byte[]{})});
					break;
				case 28:
					str2 = StringHelper.concat(new String[]{str, ByteDecoder.decode(new byte[]{})});
					break;
				case 29:
					str2 = ByteDecoder.decode(new byte[]{});
					break;
				default:
					return null;
			}
			return str2;
		}
		return null;
	}
	
	private void addAttachment4(MimePart part, boolean isMapiBodyPart)
	{
		if (part == null)
		{
			return;
		}
		registerEntity((TextUtils)part);
		Attachment attachment3;
		if (isMapiBodyPart)
		{
			attachment3 = new Attachment(part.getContentStream(), part.getContentType().toHeaderValue());
			if (part.getContentDisposition() != null)
			{
				attachment3.dispositionInfo.assign(part.getContentDisposition().copy());
			}
		}
		else
		{
			attachment3 = new Attachment(part);
		}
		
		if (isMapiBodyPart)
		{
			String str = part.getHeaders().get_Item(HeaderNameTable.nameOf(7));
			if (StringHelper.isNullOrEmpty(attachment3.getName()))
			{
				ContentDisposition disposition = part.getContentDisposition();
				if (disposition != null && !(StringHelper.isNullOrEmpty(disposition.getFileName())))
				{
					attachment3.setName(disposition.getFileName());
				}
			}
			if (!(StringHelper.isNullOrEmpty(str)))
			{
				attachment3.getMapiAttachment().getProperties().set_Item(HeaderNameTable.nameOf(7), str);
			}
		}
		
		if (StringHelper.isNullOrEmpty(attachment3.getName()) && !isInlineContentPart(part))
		{
			if (part.getContentType() != null && ByteDecoder.decode(new byte[]{}).equals(part.getContentType().getMediaType()))
			{
				if (part.getContentStream() != null && part.getContentStream().getLength() > 0L)
				{
					part.rewind();
					EncodedString encodedName = null;
					try
					{
						MimeEntityParser reader = new MimeEntityParser(part.getContentStream());
						HeaderCollection headers = reader.readHeaders();
						part.rewind();
						encodedName = IntegerFormatter.tryCast(headers.getFirstValue(HeaderNameTable.nameOf(30)), EncodedString.class);
					}
					catch (RuntimeException ex)
					{
					}
					if (!(encodedName == null))
					{
						if (!(StringHelper.isNullOrEmpty(encodedName.getText())))
						{
							attachment3.setRawName(encodedName.getText());
						}
					}
				}
			}
			else
			{
				String str2 = getFileNameFromDisposition(part.getContentDisposition());
				if (str2 == null)
				{
					str2 = contentTypeOf(part);
				}
				attachment3.setName(str2);
			}
		}
		
		if (TnefData.isEmbeddedMessage(part) && !this.isPreserveTnef() && part.getContentStream() != null && part.getContentStream().getLength() > 0L)
		{
			TnefData tnef = new TnefData(attachment3);
			loadMapiAttachment(tnef);
			tnefData = tnef;
		}
		else
		{
			getAttachments().addItem(attachment3);
		}
	}
	private boolean isInlineContentPart(MimePart part)
	{
		ContentDisposition disposition = part.getContentDisposition();
		if (disposition != null && StringHelper.equals(DispositionTypeNames.INLINE, disposition.getDispositionType()))
		{
			return !(StringHelper.isNullOrEmpty(part.getContentId()));
		}
		return false;
	}
	private String getFileNameFromDisposition(ContentDisposition disposition)
	{
		String str = null;
		if (disposition != null && disposition.getParameters().containsKey(ByteDecoder.decode(new byte[]{})))
		{
			String[] sourceArray = StringHelper.split(disposition.getParameters().get_Item(ByteDecoder.decode(new byte[]{})), '\'');
			CodePage encoding;
			
			try
			{
				encoding = CodePages.getEncodingByName(sourceArray[0]);
			}
			catch (RuntimeException localException)
			{
				encoding = getOwner();
			}
			str = FieldNameHelper.decodeValue(sourceArray[sourceArray.length - 1], encoding);
		}
		return str;
	}
	private void loadMapiAttachment(TnefData tnef)
	{
		if (tnef == null)
		{
			throw new ArgumentNullException(ByteDecoder.decode(new byte[]{}));
		}
		String messageClass = tnef.getMessageClass();
		MapiMessage msg = tnef.toMapiMessage();
		if (!ByteDecoder.decode(new byte[]{}).equals(messageClass) && !ByteDecoder.decode(new byte[]{}).equals(messageClass))
		{
			if (ByteDecoder.decode(new byte[]{}).equals(messageClass))
			{
				MailMessage msg2 = ProviderRegistry.getInstance().getProvider(msg.getMessageClass()).toMailMessage(msg);
				HeaderCollection headers = this.getHeaders();
				MemoryStream out4 = new MemoryStream();
				try
				{
					msg2.writeEml(out4);
					this.Import(out4);
				}
				finally
				{
					if (out4 != null)
					{
						out4.dispose();
					}
				}
				
				ContentType contentType = IntegerFormatter.tryCast(this.headers.getHeaders().getFirstValue(HeaderNameTable.nameOf(8)), ContentType.class);
				headers.putValues(HeaderNameTable.nameOf(8), contentType);
				this.headers.setHeaders(headers);
			}
			else
			{
				byte[] bodyRtfCompressed = tnef.getRtfBody();
				tnef.fillAttachments(getAttachments(), userInitialized);
				if (bodyRtfCompressed != null && msg.getBodyType() == 2)
				{
					AlternateView rtfAlternateView = new AlternateView(new MemoryStream(bodyRtfCompressed), ByteDecoder.decode(new byte[]{}));
					getAlternateViews().addItem(rtfAlternateView);
				}
				int[] codePageOut = new int[]{ 0 };
				byte[] bytes = tnef.getBodyBytes(codePageOut);
				int codePage = codePageOut[0];
				CodePage encoding;
				encoding = CodePage.defaultCodePage();
				if (codePage != 0)
				{
					try
					{
						encoding = CodePages.getEncodingByCodePage(codePage);
					}
					catch (RuntimeException e1)
					{
						encoding = CodePage.defaultCodePage();
					}
				}
				if (bytes == null && bodyRtfCompressed != null)
				{
					bytes = encoding.decode(BodyEncoder.decodeStreamWith(new MemoryStream(bodyRtfCompressed), encoding));
				}
				if (bytes != null)
				{
					htmlBody = encoding.encode(bytes);
					if (!(StringHelper.isNullOrEmpty(htmlBody)))
					{
						List linkedItemList = new List();
						if (getAttachments().size() > 0)
						{
							Attachment[] attArray = new Attachment[getAttachments().size()];
							getAttachments().copyToTArray(attArray, 0);
							for (Attachment att : attArray)
							{
								boolean isFoundLabel = false;
								
								String label;
								label = StringHelper.format(ByteDecoder.decode(new byte[]{}), new Object[]{att.getName()});
								if (htmlBody.contains(StringHelper.format(ByteDecoder.decode(new byte[]{}), new Object[]{att.getContentId()})))
								{
									isFoundLabel = true;
								}
								else if (StringHelper.contains(htmlBody, label))
								{
									isFoundLabel = true;
									htmlBody = htmlBody.replace(label, StringHelper.format(ByteDecoder.decode(new byte[]{}), new Object[]{att.getContentId()}));
								}
								
								if (isFoundLabel)
								{
									LinkedResource itm = new LinkedResource(new MemoryStream(((MemoryStream)att.getMapiAttachment().getContent()).toArray()));
									itm.setContentId(att.getContentId());
									itm.setContentType(att.getContentType());
									itm.contentDisposition = att.contentDisposition;
									linkedItemList.addItem(itm);
									getAttachments().removeItem(att);
								}
								
								if (StringHelper.contains(htmlBody, ByteDecoder.decode(new byte[]{})))
								{
									htmlBody = MapiPropertyWriter.replaceFirstOccurrence(htmlBody, ByteDecoder.decode(new byte[]{}), ByteDecoder.decode(new byte[]{}) + att.getContentId());
									byte[] attBts = ((MemoryStream)att.getMapiAttachment().getContent()).toArray();
									if (MapiPropertyWriter.detectFormatCode(attBts) != -1)
									{
										LinkedResource itm = new LinkedResource(new MemoryStream(attBts));
										itm.setContentId(att.getContentId());
										itm.setContentType(att.getContentType());
										itm.contentDisposition = att.contentDisposition;
										linkedItemList.addItem(itm);
										getAttachments().removeItem(att);
									}
								}
							}
						}
						
						ContentType type;
						type = new ContentType(StringHelper.format(ByteDecoder.decode(new byte[]{}), new Object[]{encoding.getName()}));
						AlternateView view;
						view = AlternateView.createAlternateViewFromString(htmlBody, type);
						
						
						for (LinkedResource item : (List<LinkedResource>)linkedItemList)
						{
							view.getLinkedResources().addItem(item);
						}
						
						getAlternateViews().addItem(view);
					}
				}
			}
		}
		else
		{
			MailMessage msg2 = ProviderRegistry.getInstance().getProvider(msg.getMessageClass()).toMailMessage(msg);
			HeaderCollection headers = this.getHeaders();
			MemoryStream out5 = new MemoryStream();
			try
			{
				msg2.writeEml(out5);
				this.Import(out5);
			}
			finally
			{
				if (out5 != null)
				{
					out5.dispose();
				}
			}
			this.headers.setHeaders(headers);
			
			this.getAttachments().clear();
			tnef.fillAttachments(this.getAttachments(), false);
		}
	}
	private String replaceContentIdReference(String link, LinkedResource linkedRes, String str)
	{
		if (linkedRes.getLinkValue() != null)
		{
			if (linkedRes.getLinkValue().getUrl())
			{
				if (StringHelper.endsWith(linkedRes.getLinkValue().getValue(), ByteDecoder.decode(new byte[]{})) && !StringHelper.isNullOrEmpty(link))
				{
					link = StringHelper.replace(link, str, StringHelper.concat(new String[]{ByteDecoder.decode(new byte[]{}), linkedRes.getContentId()}));
				}
			}
			else if (!StringHelper.isNullOrEmpty(link) && !StringHelper.contains(link, StringHelper.concat(new String[]{ByteDecoder.decode(new byte[]{}), str})))
			{
				linkedRes.setContentId(str);
				link = StringHelper.replace(link, str, StringHelper.concat(new String[]{ByteDecoder.decode(new byte[]{}), linkedRes.getContentId()}));
			}
		}
		return link;
	}
	private void addBoundary(MimePart part, List<String> boundaryStrings)
	{
		if (part == null || part.getContentType() == null)
		{
			return;
		}
		if (part.getContentType().getBoundary() != null)
		{
			if (!(boundaryStrings.containsItem(part.getContentType().getBoundary())))
			{
				boundaryStrings.insertItem(0, part.getContentType().getBoundary());
			}
		}
	}
	private boolean isMediaType(String mediaType)
	{
		ContentType ct = (ContentType)headers.getHeaders().getFirstValue(ByteDecoder.decode(new byte[]{}));
		return ct != null && ct.getMediaType() != null && StringHelper.indexOfIgnoreCase(ct.getMediaType(), mediaType, (short) 5) >= 0;
	}
}
