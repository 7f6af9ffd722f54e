package com.aspose.email;

/**
 * Base of the options for saving a contact; the format is one of {@link ContactSaveFormat}.
 */
public abstract class ContactSaveOptions
{
	private final int saveFormat;

	/**
	 * Creates save options for the given format.
	 *
	 * @param saveFormat The {@link ContactSaveFormat} value.
	 */
	protected ContactSaveOptions(int saveFormat)
	{
		this.saveFormat = saveFormat;
	}

	/**
	 * Gets the format the contact is saved in ({@link ContactSaveFormat}).
	 */
	public final int getSaveFormat()
	{
		return saveFormat;
	}
}
