package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

import java.io.OutputStream;

/**
 * Base class of the messages: the text encoding a message uses, and saving it.
 */
public abstract class MessageBase
{
	/**
	 * The constructor is package-private, so only classes in this package can subclass.
	 */
	MessageBase()
	{
	}

	/**
	 * Gets the charset the message currently uses for its text.
	 */
	abstract CodePage getOwner();

	/**
	 * Sets the charset the message uses for its text.
	 */
	abstract void setTextEncoding(CodePage value);

	/**
	 * Saves the message to a file.
	 *
	 * @param path The path of the file.
	 */
	public abstract void save(String path);

	/**
	 * Saves the message to a stream.
	 *
	 * @param stream The stream to write to.
	 */
	public abstract void save(OutputStream stream);
}
