package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/** 
 Represents single MIME attachment.
*/
public class Attachment extends AttachmentBase implements IAttachment, IPreferredTextEncodingProvider
{
	private TextEncoding nameEncoding;
	/** 
	 The original (or matched by viewer) preferred text encoding of this item.
	*/
	private TextEncoding preferredEncoding;

	private boolean fileNameSet;

	/** 
	 Indicates whether this object is a uri.
	*/
	private boolean uriBased;
	int contentIdCounter = 0;
	private final ObjectIdentifier objectId = new ObjectIdentifier();
	private String rawName;

	/** 
	 Create a new instance of attachment by reading a file.
	 
	 @param fileName The name of a file to create an entry for MailMessage.Attachments.
	*/
	public Attachment(String fileName)
	{
		super(fileName);
		setName(PathHelper.getFileName(fileName));
		ensureDisposition();
	}

	/** 
	 Create a new instance of attachment by reading a file.
	 
	 @param fileName The name of a file to create an entry for MailMessage.Attachments.
	 @param mediaType The media type of content.
	*/
	public Attachment(String fileName, String mediaType)
	{
		super(fileName, mediaType);
		setName(PathHelper.getFileName(fileName));
		ensureDisposition();
	}

	/** 
	 Create a new instance of attachment by reading a file.
	 
	 @param fileName The name of a file to create an entry for MailMessage.Attachments.
	 @param contentType ContentType for MailMessage entry in the attachment's collection.
	*/
	public Attachment(String fileName, ContentType contentType)
	{
		super(fileName, contentType);
		if (contentType != null)
		{
			if (!StringHelper.isNullOrEmpty(contentType.getCharSet()))
			{
				nameEncoding = CodePages.getEncodingByName(contentType.getCharSet());
			}

			setName(StringHelper.isNullOrEmpty(contentType.getName()) ? PathHelper.getFileName(fileName) : contentType.getName());
		}

		ensureDisposition();
	}

	/** 
	 Create a new instance of attachment by reading from a stream.
	 
	 @param contentStream The stream containing data to send.
	 @param name The filename to be used in the content-disposition if the Name property is not set.
	*/
	public Attachment(java.io.InputStream contentStream, String name)
	{
		this(Stream.fromJava(contentStream), name);
	}

	Attachment(Stream contentStream, String name)
	{
		super(contentStream, null, null);
		setName(name);
		ensureDisposition();
	}

	public Attachment(java.net.URI uri, String name, String mediaType)
	{
		this(UriHelper.fromJavaUri(uri), name, mediaType);
	}

	Attachment(UriHelper uri, String name, String mediaType)
	{
		this(uri == null ? null : new MemoryStream(TextEncoding.getDefault().getBytes(uri.toString())), name, mediaType);

		uriBased = true;
	}

	/** 
	 Create a new instance of attachment by reading from a stream.
	 
	 @param contentStream The stream containing data to send.
	 @param name The filename to be used in the content-disposition if the Name property is not set.
	 @param mediaType The media type of the content.
	*/
	public Attachment(java.io.InputStream contentStream, String name, String mediaType)
	{
		this(Stream.fromJava(contentStream), name, mediaType);
	}

	Attachment(Stream contentStream, String name, String mediaType)
	{
		super(contentStream, null, mediaType);

		if (name != null)
		{
			setName(mediaType != null && StringHelper.areEqual(mediaType, ResourceStringDecoder.decode(new byte[]{}), (short) 5) ? StringHelper.replace(name, ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})) : name);
		}

		ensureDisposition();
		if (getMimePart().getContentType() == null)
		{
			getMimePart().setContentType(new ContentType(mediaType));
		}
	}

	/** 
	 Create a new instance of attachment by reading from a stream.
	 
	 @param contentStream The stream containing data to send.
	 @param contentType ContentType for MailMessage entry in the attachment's collection.
	*/
	public Attachment(java.io.InputStream contentStream, ContentType contentType)
	{
		this(Stream.fromJava(contentStream), contentType);
	}

	Attachment(Stream contentStream, ContentType contentType)
	{
		super(contentStream, contentType);
		ensureDisposition();
	}

	Attachment()
	{
		ensureDisposition();
	}

	Attachment(MemoryStream content, ContentType contentType, String name, String contentLocation, String contentId)
	{
		if (contentType != null)
		{
			mimePart.setContent(content, contentType);
		}
		else
		{
			mimePart.setContentStream(content);
			setName(name);
		}

		if (StringHelper.isNullOrEmpty(getName()))
		{
			setName(name);
		}

		if (!StringHelper.isNullOrEmpty(contentId))
		{
			setContentId(contentId);
		}

		if (!StringHelper.isNullOrEmpty(contentLocation))
		{
			getMimePart().setContentLocation(contentLocation);
		}

		ensureDisposition();
	}

	Attachment(MimeBodyPart part)
	{
		super(part);
		ensureDisposition();
	}

	public final boolean isEmbeddedMessage()
	{
		return getContentType() != null && StringHelper.areEqual(getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short)5);
	}

	/** 
	 Gets attachment name.
	 @return String representing the name of the attachment.
	*/
	@Override
	public final String getName()
	{
		String name = getRawName();
		if (name == null)
		{
			name = getFallbackName();
		}

		String resolved = name;
		return EncodingConverter.isEncodedWordPresent(resolved) ? EncodingConverter.decodeHeaderValue(resolved) : resolved;
	}

	/** 
	 Sets attachment name.
	*/
	@Override
	public final void setName(String value)
	{
		setNameInternal(value);
	}

	/** 
	 The original (or matched by viewer) encoding of a file name.
	 @return Charset The encoding.
	*/
	public final java.nio.charset.Charset getNameEncoding()
	{
		return TextEncoding.toCharset(resolveNameEncoding());
	}

	/** 
	 Gets the content bytes (decoded).
	*/
	final byte[] getContent()
	{
		MemoryStream ms = new MemoryStream();
		writeTo(ms);
		return ms.toArray();
	}

	TextEncoding resolveNameEncoding()
	{
		String name = getRawName();
		if (name == null)
		{
			name = getNameFromParameters();
		}

		String resolved = name;
		if (EncodingConverter.isEncodedWordPresent(resolved))
		{
			nameEncoding = EncodingConverter.parseEncodedWordCharset(resolved);
		}

		return nameEncoding;
	}

	/** 
	 Sets the original (or matched by viewer) encoding of a file name.
	*/
	public final void setNameEncoding(java.nio.charset.Charset value)
	{
		setNameEncodingValue(TextEncoding.fromCharset(value));
	}

	void setNameEncodingValue(TextEncoding value)
	{
		nameEncoding = value;
		setNameInternal(getName());
	}

	/** 
	 ContentDisposition to be sent with the attachment.
	 <p>Use getFileName() method of  ContentDisposition object to access the file name of the attachment.</p>
	 @return ContentDisposition for this Attachment.
	*/
	public final ContentDisposition getContentDisposition()
	{
		ContentDisposition disposition = getMimePart().getContentDisposition();
		if (disposition == null)
		{
			disposition = new ContentDisposition();
			getMimePart().setContentDisposition(disposition);
		}

		return disposition;
	}

	final void setEmbedded(boolean value)
	{
		fileNameSet = value;
	}

	public final boolean isUri()
	{
		return uriBased;
	}

	final ObjectIdentifier getObjectId()
	{
		return objectId;
	}

	final String getRawName()
	{
		return rawName;
	}

	final void setRawName(String value)
	{
		rawName = value;
	}

	/** 
	 The original (or matched by viewer) preferred text encoding of this item.
	*/
	@Override
	public final java.nio.charset.Charset getPreferredTextEncoding()
	{
		return TextEncoding.toCharset(getPreferredEncodingValue());
	}

	TextEncoding getPreferredEncodingValue()
	{
		TextEncoding encoding = preferredEncoding;
		if (encoding == null)
		{
			encoding = nameEncoding;
		}

		return encoding;
	}

	/** 
	 The original (or matched by viewer) preferred text encoding of this item.
	*/
	@Override
	public final void setPreferredTextEncoding(java.nio.charset.Charset value)
	{
		setPreferredEncodingValue(TextEncoding.fromCharset(value));
	}

	void setPreferredEncodingValue(TextEncoding value)
	{
		preferredEncoding = value;
	}

	/** 
	 Create a new instance of attachment by the specified string and attachment name.
	 
	 @param content The attachment content.
	 @param name The attachment name.
	*/
	public static Attachment createAttachmentFromString(String content, String name)
	{
		Attachment attachment = new Attachment();
		attachment.setFromText(content, null, StringHelper.EMPTY);
		attachment.setName(name);

		return attachment;
	}

	/** 
	 Create a new instance of attachment by the specified string and attachment name.
	 
	 @param content The attachment content.
	 @param name The attachment name.
	 @param contentEncoding The encoding to be used when reading attachment content to write to the stream.
	 @param mediaType The media type of content.
	*/
	public static Attachment createAttachmentFromString(String content, String name, java.nio.charset.Charset contentEncoding, String mediaType)
	{
		return createFromStringInternal(content, name, TextEncoding.fromCharset(contentEncoding), mediaType);
	}

	static Attachment createFromStringInternal(String content, String name, com.aspose.email.internal.text.CodePage encoding, String mediaType)
	{
		Attachment attachment = new Attachment();
		attachment.setFromText(content, encoding, mediaType);
		attachment.setName(name);
		return attachment;
	}

	/** 
	 Create a new instance of attachment by the specified string and content type.
	 
	 @param content The attachment content.
	 @param contentType The ContentType for MailMessage entry in the attachment's collection.
	*/
	public static Attachment createAttachmentFromString(String content, ContentType contentType)
	{
		Attachment attachment = new Attachment();
		attachment.setFromStringWithType(content, contentType);
		attachment.setName(contentType.getName());
		return attachment;
	}

	/** 
	 Clones this instance of Attachment.
	 @return Attachment Containing the copy of this attachment instance.
	*/
	final Attachment copy()
	{
		Attachment attachment = new Attachment();
		attachment.nameEncoding = nameEncoding;
		attachment.mimePart = mimePart.deepCopy();
		attachment.setTransferEncoding(getTransferEncoding());
		return attachment;
	}

	/** 
	 Converts Attachment to EncodedBody.
	 
	 @return EncodedBody containing this object's converted value.
	*/
	final EncodedBody toMessageBody()
	{
		if (getMimePart().getContentStream() == null)
		{
			return null;
		}

		byte[] bytes = ((MemoryStream)getMimePart().getContentStream()).toArray();
		byte[] copyBytes = new byte[bytes.length];
		ArrayCopy.copyRange(Array.boxing(bytes), 0, Array.boxing(copyBytes), 0, bytes.length);

		EncodedBody body;
		if (uriBased)
		{
			body = new EncodedBody(new UriHelper(TextEncoding.getDefault().getString(bytes), (int)0));

			body.getFields().add(new EncodedStringItem(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})));
			body.getFields().add(new FormatHeader(getMimePart().getContentType().getMediaType()));
		}
		else
		{
			body = new EncodedBody(copyBytes);

			body.getFields().add(new EncodedStringItem(ResourceStringDecoder.decode(new byte[]{}), getName()));
		}

		return body;
	}

	/** 
	 Creates a MapiAttachment from this attachment.
	 
	 @return Mapi attachment.
	*/
	@Override
	MapiAttachment createMapiAttachment(int method, int position, int flags, boolean saveNonMapiProps)
	{
		MapiAttachment attachment;
		if (getContentType() != null && StringHelper.areEqual(getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5))
		{
			MailMessage message = MailMessage.parseStream(getStream());

			attachment = new MapiAttachment(getName(), MapiMessage.fromMailMessage(message), flags, method, saveNonMapiProps);
		}
		else
		{
			MemoryStream stream = new MemoryStream();
			try
			{
				writeTo(stream);

				attachment = new MapiAttachment(getName(), stream.toArray(), flags, method, saveNonMapiProps, position);
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
		}

		if (getContentType() != null && !StringHelper.isNullOrEmpty(getContentType().getMediaType()))
		{
			attachment.setPropertyStringCodePage(923664414L, getContentType().getMediaType(), method);
		}

		String value = mimePart.getHeaders().get_Item(ResponseCodeTable.nameOf(5));
		if (!StringHelper.isNullOrEmpty(value))
		{
			String trimmed = StringHelper.trimEnd(StringHelper.trimStart(value, new char[] {}), new char[] {});
			if (trimmed.length() > 0)
			{
				attachment.setPropertyString(923926558L, trimmed);
				attachment.setPropertyLong(924057603L, 4L);
			}
		}

		attachment.setPropertyLong(236978179L, attachment.getProperties().containsKey(236978179L) ? attachment.getPropertySize() : (attachment.getPropertySize() + 4));

		return attachment;
	}

	protected String generateContentId()
	{
		if (contentIdCounter != 0)
		{
			int byteCount = 4;
			byte[] idBytes = new byte[byteCount];

			// split the counter into big-endian bytes
			for (int b = 0; b < byteCount; b++)
			{
				int shift = (byteCount - (b + 1)) * 8;
				idBytes[b] = (byte)((int)(contentIdCounter & (0xFF << shift)) >> shift);
			}

			int pos = 0;
			byte[] compacted = new byte[] {};

			for (int k = 0; k < compacted.length; k++)
			{
				if (idBytes[pos] != 0)
				{
					compacted[k] = idBytes[pos];
				}

				if (++pos == byteCount)
				{
					pos = 0;
				}
			}

			return new PropertySetId(compacted).toString();
		}
		else
		{
			return ResourceStringDecoder.decode(new byte[]{});
		}
	}

	private String getFileNameFromHeaders(boolean[] fileNameSet)
	{
		ContentDisposition disposition = getMimePart().getContentDisposition();
		if (disposition != null && !StringHelper.isNullOrEmpty(disposition.getFileName()))
		{
			fileNameSet[0] = true;
			return disposition.getFileName();
		}
		else
		{
			fileNameSet[0] = false;

			ContentType type = getMimePart().getContentType();

			if (type != null && !StringHelper.isNullOrEmpty(type.getName()))
			{
				return type.getName();
			}
		}

		return StringHelper.EMPTY;
	}

	/** 
	 Returns the name parameter of the attachment header.
	 
	 @return String
	*/
	private String getNameFromParameters()
	{
		ContentDisposition disposition = getMimePart().getContentDisposition();
		if (disposition != null && !StringHelper.isNullOrEmpty(disposition.getFileName()))
		{
			return disposition.getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
		}
		else
		{
			ContentType type = getMimePart().getContentType();

			if (type != null && !StringHelper.isNullOrEmpty(type.getName()))
			{
				return type.getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
			}
		}

		return StringHelper.EMPTY;
	}

	/** 
	 Gets file name from the attachment header.
	 
	 @return String
	*/
	private String getFallbackName()
	{
		if (getMimePart().getContentDisposition() != null && !StringHelper.isNullOrEmpty(getMimePart().getContentDisposition().getFileName()))
		{
			return getMimePart().getContentDisposition().getFileName();
		}
		else
		{
			if (getMimePart().getContentType() != null && !StringHelper.isNullOrEmpty(getMimePart().getContentType().getName()))
			{
				return getMimePart().getContentType().getName();
			}
		}

		return StringHelper.EMPTY;
	}

	private void setNameInternal(String value)
	{
		boolean fileNameSet;

		boolean[] fileNameSetArr = new boolean[] { false };
		getFileNameFromHeaders(fileNameSetArr);
		fileNameSet = fileNameSetArr[0];

		if (!StringHelper.isNullOrEmpty(value) && !EncodingConverter.isValidAsciiHeader(value, true))
		{
			TextEncoding encoding = nameEncoding;
			if (encoding == null)
			{
				encoding = CodePages.getEncodingByName(EncodingConverter.defaultEncodingName);
			}

			TextEncoding resolvedEncoding = encoding;
			value = EncodingConverter.encodeText(value, resolvedEncoding, !EncodingConverter.isUnicodeEncoding(resolvedEncoding));
		}

		ContentType type = getMimePart().getContentType();

		if (fileNameSet)
		{
			getMimePart().getContentDisposition().setFileName(value);

			if (type != null && !StringHelper.isNullOrEmpty(type.getName()))
			{
				type.setName(value);
			}
		}
		else
		{
			if (type == null)
			{
				getMimePart().setContentType(new ContentType(ResourceStringDecoder.decode(new byte[]{})));
				type = getMimePart().getContentType();
			}

			type.setName(value);

			setRawName((String)null);
		}
	}

	private void ensureDisposition()
	{
		if (getMimePart() != null && getMimePart().getContentDisposition() == null)
		{
			getMimePart().setContentDisposition(new ContentDisposition());
		}

		if (!StringHelper.isNullOrEmpty(getName()) && getMimePart() != null && StringHelper.isNullOrEmpty(getMimePart().getContentDisposition().getFileName()))
		{
			getMimePart().getContentDisposition().setFileName(getName());
		}
	}

	/** 
	 Formats name - places number.
	*/
	static String formatNumberedName(String s, int number)
	{
		if (null == s)
		{
			return null;
		}

		String num = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { Integer.valueOf(number) });
		String result;
		switch (charsetMap.indexOf(StringHelper.toLower(s)))
		{
			case 0:
				result = StringHelper.concatAll(new String[] { num, ResourceStringDecoder.decode(new byte[]{}) });
				break;

			case 1:
				result = StringHelper.concatAll(new String[] { num, ResourceStringDecoder.decode(new byte[]{}) });
				break;

			case 2:
				result = StringHelper.concatAll(new String[] {});
				break;

			case 3:
				result = StringHelper.concatAll(new String[] { num, ResourceStringDecoder.decode(new byte[]{}) });
				break;

			case 4:
				result = StringHelper.concatAll(new String[] { num, ResourceStringDecoder.decode(new byte[]{}) });
				break;

			case 5:
				result = StringHelper.concatAll(new String[] { num, ResourceStringDecoder.decode(new byte[]{}) });
				break;

			case 6:
				result = ResourceStringDecoder.decode(new byte[]{});
				break;

			case 7:
				result = StringHelper.concat(num, ResourceStringDecoder.decode(new byte[]{}));
				break;

			case 8:
				result = StringHelper.concatAll(new String[] { num, ResourceStringDecoder.decode(new byte[]{}) });
				break;

			default:
				return null;
		}

		return result;
	}

	private static final CharsetMap charsetMap = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}));
}
