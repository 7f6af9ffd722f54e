package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamWriter;

/**
 * Base of the writers that produce MIME output: header fields, then the content of an entity.
 * A writer either ends its output by {@link #finish()} or by {@link #close()}; each kind of
 * writer implements one of the two, and the other one falls back to it. The same holds for
 * {@link #startContent()} and {@link #openContentStream()}.
 */
abstract class MimeWriter
{
	private CodePage encoding;
	private final HeaderCollection headerOptions = new HeaderCollection();
	private StreamWriter textWriter;

	/**
	 * Writes one header field.
	 */
	abstract void writeHeader(String name, String value);

	/**
	 * Writes all the fields of a header collection.
	 */
	abstract void writeHeaders(HeaderCollection headers);

	/**
	 * Gets the line ending bytes.
	 */
	abstract byte[] getNewLine();

	/**
	 * Sets the line ending bytes.
	 */
	abstract void setNewLine(byte[] value);

	/**
	 * Writes the header fields of an entity.
	 */
	final void writeHeaderFields(HeaderCollection headers)
	{
		writeHeaders(headers);
	}

	/**
	 * Ends the output of this writer.
	 */
	void finish()
	{
		close();
	}

	/**
	 * Ends the output of this writer and closes it.
	 */
	void close()
	{
		finish();
	}

	/**
	 * Ends the header fields and opens the stream the content is written to.
	 */
	Stream startContent()
	{
		return openContentStream();
	}

	/**
	 * Ends the header fields and opens the stream the content is written to.
	 */
	Stream openContentStream()
	{
		return startContent();
	}

	/**
	 * Gets the stream the content of the current entity is written to.
	 */
	final Stream getStream()
	{
		// This calls openContentStream on every call, so it does whatever that override does each
		// time.
		return openContentStream();
	}

	/**
	 * Gets the line separator that content encoders put between encoded lines.
	 */
	final byte[] getKey()
	{
		// Encoded content lines end with the same bytes as header lines.
		return getNewLine();
	}

	/**
	 * Gets the logger that receives the written text, if any.
	 */
	Logger getLogger()
	{
		// Returns null by default, so nested parts get no logger unless a subclass supplies one.
		return null;
	}

	/**
	 * Gets the logger passed on to the writers of nested parts.
	 */
	final Logger getWriterOptions()
	{
		return getLogger();
	}

	/**
	 * Gets the header fields written at the start of each nested part.
	 */
	final HeaderCollection getHeaderOptions()
	{
		return headerOptions;
	}

	/**
	 * Gets the writer that receives a text copy of the written content, if any.
	 */
	final StreamWriter getTextWriter()
	{
		return textWriter;
	}

	/**
	 * Sets the writer that receives a text copy of the written content.
	 */
	final void setTextWriter(StreamWriter value)
	{
		textWriter = value;
	}

	/**
	 * Gets the charset used for non-ASCII header text.
	 */
	final CodePage getEncoding()
	{
		return encoding;
	}

	/**
	 * Sets the charset used for non-ASCII header text.
	 */
	final void setEncoding(CodePage value)
	{
		encoding = value;
	}
}
