package com.aspose.email;

/**
 * Represents the method that saves a resource of a message written to HTML.
 */
public abstract class SaveResourceHandler
{
	/**
	 * Saves the resource.
	 *
	 * @param attachment The resource (an attachment or a linked resource) to save.
	 * @param resourcePath Output: element 0 receives the path that the HTML refers to.
	 */
	public abstract void invoke(AttachmentBase attachment, String[] resourcePath);
}
