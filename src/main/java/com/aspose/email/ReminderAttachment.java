package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.net.URI;

/// <summary> Represents a class to work with ICS reminder attachments.</summary>
public class ReminderAttachment
{
	private byte[] binaryData;

	private UriHelper uriData;

	private ReminderAttachment()
	{
	}

	/// <summary> Initialize ReminderAttachment from EncodedBody</summary>
	ReminderAttachment(EncodedBody attach)
	{
		if (attach.getStream() != null)
		{
			this.uriData = attach.getStream();
		}
		else
		{
			byte[] content = attach.getBytes();
			if (content != null)
			{
				this.binaryData = new byte[content.length];
				ArrayCopy.copy(Array.boxing(content), 0, Array.boxing(this.binaryData), 0, content.length);
			}
		}
	}

	/// <summary> Represents reminder attachment data.</summary>
	public ReminderAttachment(final byte[] binaryData)
	{
		setBinaryData(binaryData);
	}

	/// <summary> Represents link to reminder attachment data.</summary>
	public ReminderAttachment(final URI value)
	{
		this(UriHelper.fromJava(value));
	}

	ReminderAttachment(final UriHelper uri)
	{
		setUriData(uri);
	}

	/// <summary> Returns reminder attachment data.</summary>
	public final byte[] getBinaryData()
	{
		return this.binaryData;
	}

	/// <summary> Sets reminder attachment data.</summary>
	public final void setBinaryData(byte[] value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		binaryData = value;
		uriData = null;
	}

	/// <summary> Returns link to reminder attachment data.</summary>
	public final URI getUri()
	{
		return UriHelper.toJava(getUriData());
	}

	UriHelper getUriData()
	{
		return uriData;
	}

	/// <summary> Sets link to reminder attachment data.</summary>
	public final void setUri(final URI value)
	{
		setUriData(UriHelper.fromJava(value));
	}

	void setUriData(final UriHelper value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		uriData = value;
		binaryData = null;
	}

	/// <summary> Converts this attachment to its internal representation </summary>
	final EncodedBody toAttachmentData()
	{
		if ((binaryData != null) && (binaryData.length > 0))
		{
			byte[] data = new byte[binaryData.length];
			ArrayCopy.copy(Array.boxing(binaryData), 0, Array.boxing(data), 0, binaryData.length);
			return new EncodedBody(data);
		}
		else if (uriData != null)
		{
			return new EncodedBody(uriData);
		}
		else
		{
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}
}
