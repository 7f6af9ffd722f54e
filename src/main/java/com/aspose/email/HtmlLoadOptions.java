package com.aspose.email;

/** 
 Represents options used while loading an HTML document as a message.
*/
public class HtmlLoadOptions extends LoadOptions
{
	/**
	 * Null until set; no constructor fills it.
	 */
	private String pathToResources;
	/**
	 * False by default, so no plain text view is added unless asked for.
	 */
	private boolean shouldAddPlainTextView;

	/** 
	 Initializes a new instance of the HTML load options class.
	*/
	public HtmlLoadOptions()
	{
		// Every instance starts with the HTML message format, so the options load HTML without
		// further setup.
		messageFormat = MessageFormat.getHtml();
	}

	/** 
	 Gets the folder where the resources (images and other files) the HTML refers to are found.
	*/
	public final String getPathToResources()
	{
		return pathToResources;
	}

	/** 
	 Sets the folder where the resources (images and other files) the HTML refers to are found;
	 the resources referred to are attached to the message as linked resources.
	*/
	public final void setPathToResources(String value)
	{
		pathToResources = value;
	}

	/** 
	 Gets whether a plain text view, made from the HTML, is added to the message.
	*/
	public final boolean shouldAddPlainTextView()
	{
		return shouldAddPlainTextView;
	}

	/** 
	 Sets whether a plain text view, made from the HTML, is added to the message.
	*/
	public final void setShouldAddPlainTextView(boolean value)
	{
		shouldAddPlainTextView = value;
	}
}
