package com.aspose.email;

/**
 * Base of the options for saving an appointment; the format is one of {@link AppointmentSaveFormat}.
 */
public abstract class AppointmentSaveOptions
{
	/**
	 * final: the format is fixed when the options are made, and each subclass passes its own.
	 */
	private final int saveFormat;

	/**
	 * Creates save options for the given format.
	 *
	 * @param saveFormat The {@link AppointmentSaveFormat} value.
	 */
	protected AppointmentSaveOptions(int saveFormat)
	{
		this.saveFormat = saveFormat;
	}

	/**
	 * Gets the format the appointment is saved in ({@link AppointmentSaveFormat}).
	 */
	public final int getSaveFormat()
	{
		return saveFormat;
	}
}
