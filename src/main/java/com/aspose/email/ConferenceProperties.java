package com.aspose.email;

/**
 * The conference properties of a calendar: the kinds of conference solution its events may use.
 */
public class ConferenceProperties
{
	private int allowedConferenceSolutions;

	/**
	 * Gets the allowed conference solutions, a combination of {@link AllowedConferenceSolutionTypes} flags.
	 */
	public final int getAllowedConferenceSolutions()
	{
		return allowedConferenceSolutions;
	}

	/**
	 * Sets the allowed conference solutions, a combination of {@link AllowedConferenceSolutionTypes} flags.
	 */
	public final void setAllowedConferenceSolutions(int value)
	{
		allowedConferenceSolutions = value;
	}
}
