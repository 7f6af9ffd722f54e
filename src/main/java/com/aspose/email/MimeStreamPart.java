/*
 * A multipart entity built on a given header collection. setStream swaps its content stream and
 * closes the previous one, but unlike MimeBodyPart.setContentStream it never changes the
 * transfer-encoding header.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

class MimeStreamPart extends MultipartEntity
{
	MimeStreamPart(HeaderCollection input)
	{
		// A null collection throws, because it is stored directly as the headers.
		if (input == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		super.headers = input; 
	}

	MimeStreamPart(HeaderCollection headers, List<EncodingConverter> children)
	{
		super(headers, children);
	}

	/** 
	 Sets encoded stream to this body part.
	 
	 @param value Encoded stream.
	*/
	final void setStream(Stream value) 
	{ 
		if (this.contentStream != null)
		{
			this.contentStream.close();
			super.contentStream = null;
		}
		super.contentStream = value; 
	}
}
