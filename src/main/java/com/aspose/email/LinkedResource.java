package com.aspose.email;

import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.net.URI;

/**
 * Represents an embedded external resource in an email attachment, such as an image in an HTML attachment.
 */
public class LinkedResource extends AttachmentBase
{
	/**
	 * Kept only on this object, outside the MIME part, so cloneResource has to copy it by hand.
	 */
	private TextEncoding preferredEncoding;

	LinkedResource()
	{
	}

	LinkedResource(MimeBodyPart part)
	{
		super(part);
	}

	/**
	 * Initializes a new instance of the {@link LinkedResource} class using the specified file name.
	 *
	 * @param fileName The file name holding the content for this embedded resource.
	 */
	public LinkedResource(String fileName)
	{
		super(fileName);
	}

	/**
	 * Initializes a new instance of the {@link LinkedResource} class with the specified file name and media type.
	 *
	 * @param fileName The file name holding the content for this embedded resource.
	 * @param mediaType The MIME media type of the resource.
	 */
	public LinkedResource(String fileName, String mediaType)
	{
		super(fileName, mediaType);
	}

	/**
	 * Initializes a new instance of the {@link LinkedResource} class with the specified file name and content type.
	 *
	 * @param fileName The file name holding the content for this embedded resource.
	 * @param contentType The type of the content.
	 */
	public LinkedResource(String fileName, ContentType contentType)
	{
		super(fileName, contentType);
	}

	/**
	 * Initializes a new instance of the {@link LinkedResource} class using the supplied stream.
	 *
	 * @param contentStream A stream that contains the content for this embedded resource.
	 */
	public LinkedResource(InputStream contentStream)
	{
		// The public stream constructors wrap the Java stream and delegate to the package-private
		// Stream overloads.
		this(Stream.fromJava(contentStream));
	}

	LinkedResource(Stream contentStream)
	{
		super(contentStream);
	}

	/**
	 * Initializes a new instance of the {@link LinkedResource} class with the specified stream and media type.
	 *
	 * @param contentStream A stream that contains the content for this embedded resource.
	 * @param mediaType The MIME media type of the resource.
	 */
	public LinkedResource(InputStream contentStream, String mediaType)
	{
		this(Stream.fromJava(contentStream), mediaType);
	}

	LinkedResource(Stream contentStream, String mediaType)
	{
		super(contentStream, mediaType);
	}

	/**
	 * Initializes a new instance of the {@link LinkedResource} class with the specified stream and content type.
	 *
	 * @param contentStream A stream that contains the content for this embedded resource.
	 * @param contentType The type of the content.
	 */
	public LinkedResource(InputStream contentStream, ContentType contentType)
	{
		this(Stream.fromJava(contentStream), contentType);
	}

	LinkedResource(Stream contentStream, ContentType contentType)
	{
		super(contentStream, contentType);
	}

	/**
	 * Gets the URI that the resource must match.
	 *
	 * @return The link of the resource, or null.
	 */
	public final URI getContentLink()
	{
		// The link is stored as the part body and is converted to a java URI on each read.
		return UriHelper.toJava(getLinkValue());
	}

	/**
	 * Sets the URI that the resource must match.
	 *
	 * @param value The link of the resource.
	 */
	public final void setContentLink(URI value)
	{
		setLinkValue(UriHelper.fromJava(value));
	}

	final UriHelper getLinkValue()
	{
		return getPartBody();
	}

	final void setLinkValue(UriHelper value)
	{
		setPartBody(value);
	}

	final TextEncoding getPreferredEncodingValue()
	{
		return preferredEncoding;
	}

	final void setPreferredEncodingValue(TextEncoding value)
	{
		preferredEncoding = value;
	}

	/**
	 * Creates a copy of this resource with its own MIME part.
	 */
	final LinkedResource cloneResource()
	{
		// The MIME part is deep-copied so changing the copy leaves this resource untouched; the
		// encoding lives outside the part and is copied next.
		LinkedResource copy = new LinkedResource(getMimePart().deepCopy());
		copy.preferredEncoding = preferredEncoding;
		return copy;
	}

	/**
	 * Builds the MAPI attachment that carries this resource in a MAPI message:
	 * the content bytes, the content id and the media type.
	 *
	 * @param format The MAPI string format.
	 * @param resourceNumber The number of the resource, used to name it when it has no name.
	 * @param count The number of attachments already in the message.
	 * @param preserveDates Whether the original dates are kept.
	 */
	final MapiAttachment toMapiAttachment(int format, int resourceNumber, int count, boolean preserveDates)
	{
		// Without content there is nothing to attach, so the caller gets null.
		Stream content = getStream();
		if (content == null)
		{
			return null;
		}
		MemoryStream buffer = new MemoryStream();
		// The whole content is copied from the start, then the stream's earlier position is
		// restored so later reads are unaffected.
		long position = content.getPosition();
		content.setPosition(0L);
		content.copyTo(buffer);
		content.setPosition(position);

		String mediaType = getContentType() != null ? getContentType().getMediaType() : null;
		String name = getContentType() != null ? getContentType().getName() : null;
		// A missing or empty name is replaced by a numbered name built from the media type and
		// resourceNumber.
		if (name == null || name.length() == 0)
		{
			name = Attachment.formatNumberedName(mediaType, resourceNumber);
		}
		MapiAttachment attachment = new MapiAttachment(name, getContentId(), buffer.toArray(), count, format, preserveDates);
		// The media type property is written only when there is a non-empty media type.
		if (mediaType != null && mediaType.length() > 0)
		{
			attachment.setPropertyStringCodePage(923664414L, mediaType, format);
		}
		return attachment;
	}

	/**
	 * The base-class hook delegates straight to toMapiAttachment.
	 */
	@Override
	MapiAttachment createMapiAttachment(int format, int resourceNumber, int count, boolean preserveDates)
	{
		return toMapiAttachment(format, resourceNumber, count, preserveDates);
	}
}
