package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.Encoding;

/**
 * The encoding used for text whose encoding is neither declared nor detected.
 */
class EncodingDefaults
{
	/**
	 * The default charset of message text.
	 */
	static final CodePage defaultEncoding = CodePage.getDefault();

	/**
	 * Gets the default encoding.
	 */
	static Encoding getDefault()
	{
		// Reads Encoding.getDefault() on each call, apart from the defaultEncoding field.
		return Encoding.getDefault();
	}
}
