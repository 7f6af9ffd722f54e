package com.aspose.email;

/**
 * Specifies the priority of a {@link MailMessage}.
 */
public enum MailPriority
{
	/**
	 * The email has normal priority.
	 */
	Normal(0),
	/**
	 * The email has low priority.
	 */
	Low(1),
	/**
	 * The email has high priority.
	 */
	High(2);

	/**
	 * Numeric codes are fixed per constant, so reordering the constants does not change getValue.
	 */
	private final int value;

	MailPriority(int value)
	{
		this.value = value;
	}

	/**
	 * Gets the numeric value of the priority.
	 * @return The value.
	 */
	public int getValue()
	{
		return value;
	}
}
