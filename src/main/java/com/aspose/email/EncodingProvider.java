package com.aspose.email;

import com.aspose.email.internal.text.Encoding;

/**
 * Supplies the text encoding of the object that owns a set of headers.
 */
interface EncodingProvider
{
	/**
	 * Gets the encoding of the owner, or null when it has none.
	 */
	Encoding getEncoding();
}
