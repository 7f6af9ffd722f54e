package com.aspose.email;

/**
 * Allows to specify additional options when saving a {@link MailMessage} to HTML format.
 */
public class HtmlSaveOptions extends SaveOptions
{
	/**
	 * Zero until set, meaning no HtmlFormatOptions flag is on.
	 */
	private int htmlFormatOptions;
	/**
	 * True by default, so resources are embedded unless this is turned off.
	 */
	private boolean embedResources = true;
	private boolean checkBodyContentEncoding;
	/**
	 * Null until set.
	 */
	private SaveResourceHandler saveResourceHandler;

	/**
	 * Initializes a new instance of the {@link HtmlSaveOptions} class.
	 */
	public HtmlSaveOptions()
	{
		// Every instance starts with the HTML save type, so these options write HTML without
		// further setup.
		setMailMessageSaveType(MailMessageSaveType.getHtmlFormat());
	}

	/**
	 * Gets the {@link HtmlFormatOptions} flags used when the message is written.
	 * @return The format options.
	 */
	public final int getHtmlFormatOptions()
	{
		return htmlFormatOptions;
	}

	/**
	 * Sets the {@link HtmlFormatOptions} flags used when the message is written.
	 * @param value The format options.
	 */
	public final void setHtmlFormatOptions(int value)
	{
		htmlFormatOptions = value;
	}

	/**
	 * Gets whether linked resources and attachments are embedded into the HTML as data URIs.
	 * @return True to embed.
	 */
	public final boolean getEmbedResources()
	{
		return embedResources;
	}

	/**
	 * Sets whether linked resources and attachments are embedded into the HTML as data URIs.
	 * @param value True to embed.
	 */
	public final void setEmbedResources(boolean value)
	{
		embedResources = value;
	}

	/**
	 * Gets whether the encoding of the body content is checked before the message is written.
	 * @return True to check.
	 */
	public final boolean getCheckBodyContentEncoding()
	{
		return checkBodyContentEncoding;
	}

	/**
	 * Sets whether the encoding of the body content is checked before the message is written.
	 * @param value True to check.
	 */
	public final void setCheckBodyContentEncoding(boolean value)
	{
		checkBodyContentEncoding = value;
	}

	/**
	 * Gets the handler that saves resources when they are not embedded; it gives back the path
	 * that the HTML then refers to.
	 * @return The handler, or null.
	 */
	public final SaveResourceHandler getSaveResourceHandler()
	{
		return saveResourceHandler;
	}

	/**
	 * Sets the handler that saves resources when they are not embedded.
	 * @param value The handler.
	 */
	public final void setSaveResourceHandler(SaveResourceHandler value)
	{
		saveResourceHandler = value;
	}
}
