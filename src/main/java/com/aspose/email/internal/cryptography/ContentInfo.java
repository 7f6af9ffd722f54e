package com.aspose.email.internal.cryptography;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * The content a CMS message signs or encrypts (of type data).
 */
public class ContentInfo
{
	private final byte[] content;

	public ContentInfo(byte[] content)
	{
		if (content == null)
			throw new ArgumentNullException("content");
		// The array is kept as passed, not copied; later changes by the caller show through
		// toArray.
		this.content = content;
	}

	/** The content bytes. */
	public final byte[] toArray()
	{
		return content;
	}
}
