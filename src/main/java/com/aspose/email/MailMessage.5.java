package com.aspose.email;

import com.aspose.email.internal.aa.CertificateInfo;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.security.RSACryptoServiceProvider;

/**
 Represents an email message.
*/
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>
{
	private static final String DEFAULT_BODY_TOKEN = ResourceStringDecoder.decode(new byte[] {});
	private static final String defaultValue = ResourceStringDecoder.decode(new byte[] {});
	private static final String DEFAULT_CHARSET_TOKEN = ResourceStringDecoder.decode(new byte[] {});
	private static final String protocolParameterName = ResourceStringDecoder.decode(new byte[] {});
	private Object syncRoot = new ChecksummedBlock();
	AlternateViewCollection alternateViews = new AlternateViewCollection();
	AttachmentCollection attachments = new AttachmentCollection();
	LinkedResourceCollection linkedResources = new LinkedResourceCollection();
	String subject;
	String htmlBody;
	com.aspose.email.internal.text.CodePage bodyEncoding;
	boolean bodyHtml;
	boolean disposed;
	HeaderAddressReader headers;
	private String[] headerNames2;
	int flags = 0;
	com.aspose.email.internal.text.CodePage charset;
	private AlternateView primaryView;
	Stream signedStream;
	boolean signed;
	boolean hasChanges = false;

	/**
	 Yields this message exactly once.
	*/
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
			return this.message;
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

	/**
	 Encrypts the message.

	 @param certificateRawData Certificate data.
	 @param certificatePassword Certificate password.
	 @return The encrypted message.
	*/
	public MailMessage encrypt(byte[] certificateRawData, String certificatePassword)
	{
		return this.encryptMessage(new CertificateInfo(certificateRawData, certificatePassword));
	}

	MailMessage encryptMessage(CertificateInfo certificateInfo)
	{
		if (certificateInfo == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		Object[] additionalAttachments ={ null };

		byte[] data = this.saveToBytes(additionalAttachments);
		List additional = (List)additionalAttachments[0];

		byte[] encryptedData = DataCodec.encodeStream(data, certificateInfo);

		ReadOnlyMailMessage message = new ReadOnlyMailMessage();
		message.setHeaders(this.headers);
		setSignedContentHeaders(message, protocolParameterName);
		message.attachments = new AttachmentCollection();
		Attachment attachment = new Attachment(new MemoryStream(encryptedData), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
		message.attachments.addItem(attachment);
		return message;
	}

	/**
	 DKIM sign message.

	 @param rsa Private key.
	 @param signatureInfo Signature settings parameters.
	*/
	public MailMessage dKIMSign(RSACryptoServiceProvider rsa, DKIMSignatureInfo signatureInfo)
	{
		return new DkimSigner(rsa, signatureInfo).sign(this);
	}

	/**
	 Check whether message is bounced result.

	 @return Bounce result.
	*/
	public BounceResult checkBounced()
	{
		return new BounceAnalyzer().analyze(this);
	}

	@Override
	public final IGenericEnumerator<MailMessage> iterator()
	{
		return new MailMessageEnumerator(this);
	}

	final void setHeaders(HeaderAddressReader headers)
	{
		ArgumentChecks.checkNotNull(headers, ResourceStringDecoder.decode(new byte[] {}));
		this.headers.merge(headers);
	}

	final void loadHeaders(Stream stream)
	{
		MimeEntityParser parser = new MimeEntityParser(stream);
		MimeStreamPart rootPart = parser.parseDocument();
		this.headers = new HeaderAddressReader((rootPart != null ? rootPart.getHeaders() : new HeaderCollection()));
	}

	final String toMimeString()
	{
		BufferStream mem = new BufferStream();
		try
		{
			MimeHeaderWriter writer = new MimeHeaderWriter(mem);
			writer.writeHeaders(this.headers.getRawHeaders());
			writer.finish();
			writer.flush();
			return mem.toString();
		}
		finally
		{
			if (mem != null)
			{
				mem.dispose();
			}
		}
	}

	final void normalize()
	{
	}

	final void writeTo(MimeWriter writer)
	{
		this.collectHeaderNames();
		writer.setEncoding(this.getTextEncoding());
		this.headers.writeTo(writer);
	}

	final String getFlagsText()
	{
		if (this.flags != 0)
		{
			com.aspose.email.internal.text.StringAccumulator flags = new com.aspose.email.internal.text.StringAccumulator(ResourceStringDecoder.decode(new byte[] {}));

			boolean appended = false;

			if (this.flags == 134217728)
			{
				flags.append(ResourceStringDecoder.decode(new byte[] {}));
				return flags.toString();
			}

			if ((this.flags & 1) > 0)
			{
				flags.append(ResourceStringDecoder.decode(new byte[] {}));
				appended = true;
			}
			if ((this.flags & 2) > 0)
			{
				if (appended)
				{
					flags.append(",");
				}
				flags.append(ResourceStringDecoder.decode(new byte[] {}));
				appended = true;
			}
			if ((this.flags & 4) > 0)
			{
				if (appended)
				{
					flags.append(",");
				}
				flags.append(ResourceStringDecoder.decode(new byte[] {}));
			}

			return flags.toString();
		}
		else
		{
			return StringHelper.empty;
		}
	}

	final void setRawData(Object data)
	{
		this.syncRoot = data;
		this.updateBodyAndSubject();
	}

	protected void dispose(boolean disposing)
	{
		if (disposing && !this.disposed)
		{
			this.disposed = true;
			if (alternateViews != null)
			{
				alternateViews.dispose();
			}

			if (attachments != null)
			{
				attachments.dispose();
			}

			if (primaryView != null)
			{
				primaryView.dispose();
			}

			if (linkedResources != null)
			{
				linkedResources.dispose();
			}

			subject = null;
			htmlBody = null;
			charset = null;
			bodyEncoding = null;
		}

	}

	private static void prepareHtmlBodies(MailMessage[] result)
	{
		String html = result[0].getHtmlBody();
		Iterable matches = com.aspose.email.internal.regex.StringFormatter.findMatches(html, ResourceStringDecoder.decode(new byte[] {}), 0);
		for (LinkedResource res : result[0].linkedResources)
		{
			if (res.getLinkValue() != null)
			{
				if (res.getLinkValue().isAbsoluteUri())
				{
					if (StringHelper.startsWith(res.getLinkValue().getScheme(), ResourceStringDecoder.decode(new byte[] {})))
					{
						String matchedString = StringHelper.empty;
						for (com.aspose.email.internal.af.PatternMatch match : (Iterable<com.aspose.email.internal.af.PatternMatch>)matches)
						{
							if (StringHelper.isNullOrEmpty(match.getValue()))
							{
								continue;
							}
							matchedString = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[] {});
							if (StringHelper.indexOfString(res.getLinkValue().getOriginalString(), matchedString) != -1)
							{
								break;
							}
							matchedString = StringHelper.empty;
						}
						String contentId = StringHelper.replace(StringHelper.normalizeId(res.getContentId()), "-", StringHelper.empty);
						res.setContentId(StringHelper.concat(new String[] { res.getLinkValue().getSegments()[res.getLinkValue().getSegments().length - 1], "@", StringHelper.substring(contentId, 0, 8), ".", StringHelper.substring(contentId, 9, 8) }));
						if (!StringHelper.equalsIgnoreCase(matchedString, StringHelper.empty))
						{
							html = result[0].replaceContentIdReference(html, res, matchedString);
						}
						res.setLinkValue((UriHelper) null);
					}
				}
				else if (res.getDataSource() != null && res.getDataSource().getFile() != null && StringHelper.equalsIgnoreCase(res.getDataSource().getFile().getFileName(), res.getLinkValue().getOriginalString()))
				{
					for (com.aspose.email.internal.af.PatternMatch match : (Iterable<com.aspose.email.internal.af.PatternMatch>)matches)
					{
						if (StringHelper.isNullOrEmpty(match.getValue()))
						{
							continue;
						}
						String matchedString = StringHelper.trim(StringHelper.substring(match.getValue(), 5, match.getValue().length() - 6), new char[] {});
						if (StringHelper.indexOfIgnoreCase(res.getLinkValue().getOriginalString(), matchedString, (short) 5) != -1)
						{
							html = result[0].replaceContentIdReference(html, res, matchedString);
						}
					}
				}
			}
		}

		result[0].setHtmlBody(MailMessage.embedDataUriImages(html, result[0]));
	}

	/**
	 Copies headers from mime body part into header collection.

	 @param part Mime body part.
	 @param headers Header collection.
	*/
	private static void copyHeaders(MimeBodyPart part, HeaderCollection headers)
	{
		if (part == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (headers == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		for (String name : part.getHeaders().getAllKeys())
		{
			// header names are compared in lower case
			switch (STRING_SWITCH.indexOf(StringHelper.toLowerCase(name)))
			{
				case 13:
					break;
				default:
					HeaderCollection _headers = part.getHeaders();
					for (Object valueObject : _headers.getValues(name))
					{
						if (ResponseCodeTable.isFlagged(name))
						{
							headers.addValue(name, valueObject);
						}
						else
						{
							headers.setValue(name, valueObject);
						}
					}

					break;
			}
		}
	}

	private void moveResourcesToAttachments()
	{
		// current attachments, linked resources and alternate views are handed over to the TNEF data
		if (getTnefData() != null)
		{
			List moveToAttachments = new List();
			for (Attachment attachment : attachments)
			{
				moveToAttachments.addItem(attachment);
			}
			for (LinkedResource linkedResource : linkedResources)
			{
				moveToAttachments.addItem(linkedResource);
			}

			// get all linked resources within alternate views
			for (AlternateView view : alternateViews)
			{
				for (LinkedResource linkedResource : view.getLinkedResources())
				{
					moveToAttachments.addItem(linkedResource);
				}
			}
			getTnefData().updateAttachments(moveToAttachments);
			// store alternate views
			getTnefData().setAlternateViews(alternateViews);

			attachments.clear();
			alternateViews.clear();
			linkedResources.clear();

			if (!getTnefData().modified)
			{
				// re-add TNEF data as an attachment
				MemoryStream tnefStream = new MemoryStream();
				getTnefData().writeTo(tnefStream);
				attachments.addItem(new Attachment(tnefStream, getTnefData().name, MsgStorage.EMPTY));
			}
		}
	}

	private void clearState()
	{
		alternateViews = new AlternateViewCollection();
		attachments = new AttachmentCollection();
		linkedResources = new LinkedResourceCollection();
		primaryView = null;
		subject = null;
		htmlBody = null;
		bodyEncoding = null;
		bodyHtml = false;
		disposed = false;
		headers = null;
		flags = 0;
	}

	/**
	 Uses syncRoot to update MailMessage body and subject.
	*/
	private void updateBodyAndSubject()
	{
		String subject = null;
		String htmlBody = null;
		String messageBody = null;

		byte[][] key1 ={ null };
		int type = ChecksummedBlock.extractPayload((ChecksummedBlock)this.syncRoot, key1);
		byte[] key = key1[0];

		String body = this.getBody();

		if (type == 1)
		{
			String messageLabel = XorCodec.decode(key);
			messageLabel = messageLabel == null ? StringHelper.empty : messageLabel;
			String bodyLabel = messageLabel;
			subject = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { bodyLabel });
			htmlBody = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { bodyLabel });
			if (body != null && !StringHelper.contains(body, bodyLabel))
			{
				messageBody = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { StringHelper.replace(bodyLabel, ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})), com.aspose.email.internal.b.TimeStamps.current() });
			}
		}
		else if (type == 0 && LicenseLoader.checkEvaluationMode() == 0)
		{
			subject = XorCodec.readSixth();
			String htmlTag = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { XorCodec.readSecond(), XorCodec.readThird() });
			htmlBody = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { XorCodec.readPrefixed(), htmlTag });
			if (body != null && !StringHelper.contains(body, XorCodec.readPrefixed()))
			{
				htmlTag = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { XorCodec.readSecond(), XorCodec.readThird() });
				messageBody = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { StringHelper.replace(XorCodec.readPrefixed(), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {})), com.aspose.email.internal.b.TimeStamps.current(), htmlTag });
			}
		}

		if (subject != null && !StringHelper.equals(this.getSubject(), subject))
		{
			this.setSubject(StringHelper.concat(new String[] { this.getSubject(), subject }));
		}

		if (htmlBody != null && this.bodyHtml && this.htmlBody != null)
		{
			// sync body and html body
			int bodyPos = StringHelper.indexOfIgnoreCase(this.htmlBody, ResourceStringDecoder.decode(new byte[] {}), (short) 5);
			if (bodyPos > 0 && !StringHelper.contains(this.htmlBody, htmlBody))
			{
				// insert right after the closing bracket of the found tag
				int endBodyPos = StringHelper.indexOf(this.htmlBody, ">", bodyPos, (short) 5);
				this.setHtmlBody(endBodyPos > 0 ? StringHelper.insertAt(this.htmlBody, endBodyPos + 1, htmlBody) : StringHelper.insertAt(this.htmlBody, bodyPos + 6, htmlBody));
			}
			else if (bodyPos == -1 && !StringHelper.contains(this.htmlBody, htmlBody))
			{
				this.setHtmlBody(StringHelper.insertAt(this.htmlBody, 0, htmlBody));
			}
			else if (this.htmlBody.length() == 0)
			{
				this.setHtmlBody(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { htmlBody }));
			}
		}

		if (messageBody != null)
		{
			this.subject = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { messageBody, com.aspose.email.internal.b.TimeStamps.current(), body });
			for (AlternateView alternate : this.getAlternateViews())
			{
				if (alternate.getContentType() != null && StringHelper.startsWithIgnoreCase(alternate.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[] {}), (short) 5))
				{
					com.aspose.email.internal.text.CodePage[] bogusEncoding2 ={ null };
					boolean ok = alternate.getContentType().getCharSet() != null && !CodePageInfo.tryGetEncoding(alternate.getContentType().getCharSet(), bogusEncoding2);

					com.aspose.email.internal.text.CodePage bogusEncoding = bogusEncoding2[0];

					if (ok)
					{
						alternate.getContentType().setCharSet(EncodingConverter.empty);
					}
					alternate.setContent(this.subject, alternate.getContentType());
				}
			}
		}
	}

	private void loadFromEntity(MimeStreamPart rootEntity)
	{
		// obtain top level headers from the entity
		this.headers = new HeaderAddressReader((rootEntity != null ? rootEntity.getHeaders() : new HeaderCollection()));

		// initialize root entity
		if (rootEntity != null)
		{
			this.loadParts((MultipartEntity)rootEntity);
		}

		if (this.charset == null)
		{
			if (this.getSubjectCharset() != null)
			{
				this.charset = this.getSubjectCharset();
			}
			else if (rootEntity != null)
			{
				this.charset = rootEntity.getCharset();
			}
			else
			{
				this.charset = MimeEntityParser.defaultInstance;
			}
		}

		if (this.getSubjectCharset() == null && this.charset != null)
		{
			EncodedString s = com.aspose.email.internal.util.IntegerFormatter.asType(this.headers.getFields().find(ResponseCodeTable.getHeaderName(30)), EncodedString.class);
			if (s != null)
			{
				s.setCharset(this.charset);
			}
		}
	}

	private void loadParts(EncodingConverter entity)
	{
		if (entity == null || com.aspose.email.internal.util.IntegerFormatter.asType(entity, MultipartEntity.class) == null)
		{
			return;
		}

		MultipartEntity multipartEntity = (MultipartEntity)com.aspose.email.internal.util.IntegerFormatter.asType(entity, MultipartEntity.class);

		this.addBoundary(multipartEntity);
		List parts = ((MultipartEntity)entity).getParts();
		if (parts == null || parts.size() < 1)
		{
			return;
		}

		for (MimeBodyPart part : (java.lang.Iterable<MimeBodyPart>)parts)
		{
			ContentType contentType = part.getContentType();
			if (contentType == null)
			{
				contentType = new ContentType(ResourceStringDecoder.decode(new byte[] {}));
				part.setContentType(contentType);
			}

			String type = StringHelper.toLowerCase(contentType.getMediaType());
			switch (STRING_SWITCH.indexOf(type))
			{
				case 14:
					this.loadParts((MultipartEntity)com.aspose.email.internal.util.IntegerFormatter.asType(part, MultipartEntity.class));
					break;
				case 15:
					this.parseMultipart((EncodingConverter)part, true);
					break;
				case 16:
				case 17:
				{
					AlternateView alternateView = new AlternateView();
					this.loadAlternateView(part, alternateView);
					// store view only if it isn't empty
					if (alternateView.getContentStream() != null && alternateView.getContentStream().getLength() > 0L)
					{
						this.getAlternateViews().addItem(alternateView);
					}
					break;
				}
				case 18:
				{
					// used only while no text body is set
					if (this.subject == null)
					{
						this.addPlainTextView(part, false, null);
					}
					break;
				}
				case 19:
				{
					this.collectAlternateView(part, false, null);
					break;
				}
				default:
					if (part.getHeaders().contains(ResourceStringDecoder.decode(new byte[] {})) && ResourceStringDecoder.decode(new byte[] {}).equals(part.getHeaders().get_Item(ResourceStringDecoder.decode(new byte[] {}))) || StringHelper.startsWith(type, ResourceStringDecoder.decode(new byte[] {})) && !StringHelper.isNullOrEmpty(contentType.getName()))
					{
						this.getAttachments().addItem(new Attachment(part));
					}
					else
					{
						this.getAlternateViews().addItem(new AlternateView(part));
					}
					break;
			}
		}
	}
}
