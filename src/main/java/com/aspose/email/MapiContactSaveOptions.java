package com.aspose.email;

/**
 * Options for saving a contact as an Outlook message (MSG).
 */
public final class MapiContactSaveOptions extends ContactSaveOptions
{
	/**
	 * Creates MSG save options.
	 */
	public MapiContactSaveOptions()
	{
		super(ContactSaveFormat.Msg);
	}

	/**
	 * Gets new default MSG save options.
	 */
	public static MapiContactSaveOptions getDefault()
	{
		// Returns a new instance on each call, so changing one never affects later defaults.
		return new MapiContactSaveOptions();
	}
}
