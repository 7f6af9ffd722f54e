/*
 * Holds one MIME body that is not multipart: the header collection inherited from
 * EncodingConverter, plus a content stream that the part owns. Setting the stream picks a
 * transfer-encoding header when none is present. writeTo reads that header back and wraps the
 * writer's stream in an encoder before copying the content. Replacing the stream or calling
 * dispose closes the old stream, and writeTo rewinds first, so content that has already been read
 * must be seekable.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.text.TextEncodings;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/** 
 
 Represents individual mime body part.
 
*/
class MimeBodyPart extends EncodingConverter implements IDisposable
{
	/** 
	 Returns underlying content stream of body part.
	 
	 @return 
	*/
	protected Stream contentStream;
	/**
	 * Never returns null. A missing stream is replaced by an empty MemoryStream that stays in the
	 * field, so later calls get the same instance, including after dispose.
	 */
	final Stream getContentStream()
	{
		Stream result = this.contentStream; 
		if (this.contentStream == null)
		{
			// add empty content stream
			this.contentStream = new MemoryStream(new byte[0]);
			result = this.contentStream;
		}
		return result;
	}

	MimeBodyPart()
	{
		super();
	}

	MimeBodyPart(HeaderCollection headers)
	{
		super(headers);
	}

	/** 
	 Gets the content disposition header.
	 
	 @return Content disposition header or <c>null</c>.
	*/
	final ContentDisposition getContentDisposition()
	{
		// Reads the first value under key ResponseCodeTable.nameOf(4), the same key the setter
		// writes, and passes it through IntegerFormatter.as.
		return IntegerFormatter.as(headers.getFirstValue(ResponseCodeTable.nameOf(4)), ContentDisposition.class);
	}
	/** 
	 Gets the Content-Location of the part (RFC 2557): the URI the part stands for, or null.
	*/
	final String getContentLocation()
	{
		return getHeaders().get_Item(CONTENT_LOCATION);
	}

	/** 
	 Sets the Content-Location of the part (RFC 2557); null removes it.
	*/
	final void setContentLocation(String value)
	{
		if (value == null)
		{
			getHeaders().removeKey(CONTENT_LOCATION);
		}
		else
		{
			getHeaders().set_Item(CONTENT_LOCATION, value);
		}
	}

	private static final String CONTENT_LOCATION = "Content-Location";

	final void setContentDisposition(ContentDisposition value)
	{
		if (value == null)
		{
			getHeaders().removeKey(ResponseCodeTable.nameOf(4));
		}
		else
		{
			// putValues stores the ContentDisposition object itself under the key, which lets the
			// getter cast it back.
			headers.putValues(ResponseCodeTable.nameOf(4), value);
		}
	}

	/** 
	 Gets transfer encoding for this body part or -1 if none.
	 
	 @return 
	*/
	final int getTransferEncoding()
	{
		if (getHeaders().contains(ResponseCodeTable.nameOf(7)))
		{
			// Each branch compares the start of the value under key nameOf(7) with a decoded
			// resource string, using comparison mode 5. A match maps to a TransferEncoding code;
			// no header, or no match, gives -1.
			if (StringHelper.startsWith(getHeaders().get_Item(ResponseCodeTable.nameOf(7)), ResourceStringDecoder.decode(new byte[]{}), (short)5))
			{
				return 4;
			}
			else if (StringHelper.startsWith(getHeaders().get_Item(ResponseCodeTable.nameOf(7)), ResourceStringDecoder.decode(new byte[]{}), (short)5))
			{
				return 1;
			}
			else if (StringHelper.startsWith(getHeaders().get_Item(ResponseCodeTable.nameOf(7)), ResourceStringDecoder.decode(new byte[]{}), (short)5))
			{
				return 0;
			}
			else if (StringHelper.startsWith(getHeaders().get_Item(ResponseCodeTable.nameOf(7)), ResourceStringDecoder.decode(new byte[]{}), (short)5))
			{
				return 3;
			}
			else if (StringHelper.startsWith(getHeaders().get_Item(ResponseCodeTable.nameOf(7)), ResourceStringDecoder.decode(new byte[]{}), (short)5))
			{
				return 2;
			}
		}
		return -1;
	}

	/** 
	 Sets transfer encoding for this body part.
	 
	 @param value MIME transfer encoding.
	*/
	final void setTransferEncoding(int value)
	{
		// Code -1 removes the header, and codes 0 to 4 each write their own decoded string. Any
		// other code throws NotSupportedException, naming the value through the TransferEncoding
		// enum.
		switch (value)
		{
			case -1:
			getHeaders().remove(ResponseCodeTable.nameOf(7));
			break;
			case 0:
			getHeaders().set_Item(ResponseCodeTable.nameOf(7), ResourceStringDecoder.decode(new byte[]{}));
			break;
			case 1:
			getHeaders().set_Item(ResponseCodeTable.nameOf(7), ResourceStringDecoder.decode(new byte[]{}));
			break;
			case 2:
			getHeaders().set_Item(ResponseCodeTable.nameOf(7), ResourceStringDecoder.decode(new byte[]{}));
			break;
			case 3:
			getHeaders().set_Item(ResponseCodeTable.nameOf(7), ResourceStringDecoder.decode(new byte[]{}));
			break;
			case 4:
			getHeaders().set_Item(ResponseCodeTable.nameOf(7), ResourceStringDecoder.decode(new byte[]{}));
			break;
			default:
			throw new NotSupportedException(StringHelper.format("The MIME transfer encoding \'{0}\' is not supported.", new Object[]{EnumExtensions.toString(TransferEncoding.class, value)}));
		}
	}

	@Override
	public final void dispose()
	{
		if (this.contentStream != null)
		{
			this.contentStream.close();
			this.contentStream = null;
		}
	}

	private Stream wrapStream(Stream destStream, byte[] key)
	{
		Stream result = destStream;
		// Code 0 wraps the stream with Base64EncodingStream using the writer's key, 1 with
		// QuotedPrintableEncodingStream and 2 with Base64Stream. Every other code, including -1,
		// writes to destStream unchanged.
		switch (getTransferEncoding())
		{
			case 0:
			result = new Base64EncodingStream(result, key);
			break;
			case 1:
			result = new QuotedPrintableEncodingStream(result);
			break;
			case 2:
			result = new Base64Stream(result);
			break;
			default:
			break;
		}
		return result;
	}

	final void rewind()
	{
		if (this.contentStream != null)
		{
			// A null stream is left alone. A stream that cannot seek throws instead of being
			// written from a mid-stream position.
			if (!this.contentStream.canSeek())
			{
				throw new InvalidOperationException("One of the streams has already been used and can\'t be reset to the origin.");
			}
			this.contentStream.seek(0L, 0);
		}
	}

	/** 
	 Sets the content stream and its transfer encoding.
	 
	 @param value Content stream.
	*/
	final void setContentStream(Stream value)
	{
		// The old stream is closed first, so passing in the stream this part already holds would
		// hand back a closed stream.
		if (this.contentStream != null)
		{
			this.contentStream.close();
			this.contentStream = null;
		}
		this.contentStream = value;
 // find proper transfer-encoding for the stream
		switch (getTransferEncoding())
		{
			// 0xffffffff is -1 as an int, meaning no header. Media types starting with the decoded
			// prefix get code 3; everything else, including a missing content type, gets code 1.
			case (0xffffffff):
			if (getContentType() != null && !StringHelper.isNullOrEmpty(getContentType().getMediaType()) && StringHelper.startsWith(getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
			{
				setTransferEncoding(3);
			}
			else
			{
				setTransferEncoding(1);
			}
			break;
			case 2:
			// Code 2 is kept only if Base64Stream.isSevenBit accepts the new stream; otherwise it
			// becomes code 1.
			if (!Base64Stream.isSevenBit(value))
			{
				setTransferEncoding(1);
			}
			break;
		}
	}

	/** 
	 Sets streamCopy
	 
	 @param streamCopy stream copy
	 @param name name of content.
	 @param mediaType mediaType.
	*/
	final void setContentNamed(Stream streamCopy, String name, String mediaType)
	{
		// The type is set before the name so the name lands on the new type. The stream is set
		// last so setContentStream chooses the encoding from the final media type.
		if (!StringHelper.isNullOrEmpty(mediaType))
		{
			setContentType(new ContentType(mediaType));
		}
		if (!StringHelper.isNullOrEmpty(name))
		{
			getContentType().setName(name);
		}
		setContentStream(streamCopy);
	}

	final void setContent(Stream streamCopy, ContentType contentType)
	{
		// The caller's ContentType is copied, so later edits to it do not reach this part.
		setContentType(null == contentType ? null : contentType.copy());
		setContentStream(streamCopy);
	}

	/** 
	 Performs deep copy of this body part.
	 
	 @return Instance of deep copy of this object.
	*/
	final MimeBodyPart deepCopy()
	{
		MimeBodyPart clone = new MimeBodyPart();
		// Header entries are added into a fresh collection rather than sharing the original. With
		// null headers, the clone keeps whatever the no-argument constructor set.
		if (this.headers != null)
		{
			clone.headers = new HeaderCollection();
			clone.headers.add(this.headers);
		}
		clone.contentStream = SeekableStreamBase.duplicate(this.contentStream);
		return clone;
	}

	@Override
	void writeTo(MimeWriter writer, boolean writeTransportHeaders)
	{
		if (getContentStream() != null)
		{
 // rewind the content stream in case somebody read all the content
			rewind();
			// Headers are written only when writeTransportHeaders is false.
			if (!writeTransportHeaders)
			{
				writer.writeHeaders(getHeaders());
			}
			Stream tmpStream = null;
			tmpStream = wrapStream(writer.getStream(), writer.getKey());
			try
			{
				// The wrapper is disposed in the finally block even when the copy throws.
				SeekableStreamBase.copy(getContentStream(), tmpStream, 3950784);
			}
			finally
			{
				if (tmpStream != null)
				{
					tmpStream.dispose();
				}
			}
			if (writer.getTextWriter() != null)
			{
				// A second rewind is needed because the copy left the stream at its end. The raw,
				// unencoded content is then read into one array sized by getLength and decoded
				// with the current text encoding.
				rewind();
				byte[] buf = new byte[(int)getContentStream().getLength()];
				int ready = getContentStream().read(buf, 0, (int)getContentStream().getLength());
				String outStr = TextEncodings.current().decode(buf, 0, ready);
				writer.getTextWriter().write(outStr);
			}
		}
	}

}
