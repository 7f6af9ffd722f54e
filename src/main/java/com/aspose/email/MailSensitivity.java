package com.aspose.email;

/**
 * Specifies the sensitivity of a {@link MailMessage}.
 */
public enum MailSensitivity
{
	/**
	 * No sensitivity is set.
	 */
	None(0),
	/**
	 * The message is normal.
	 */
	Normal(1),
	/**
	 * The message is personal.
	 */
	Personal(2),
	/**
	 * The message is private.
	 */
	Private(3),
	/**
	 * The message is company confidential.
	 */
	CompanyConfidential(4);

	/**
	 * Codes run 0 to 4 in declaration order; None is 0, distinct from Normal at 1.
	 */
	private final int value;

	MailSensitivity(int value)
	{
		this.value = value;
	}

	/**
	 * Gets the numeric value of the sensitivity.
	 * @return The value.
	 */
	public int getValue()
	{
		return value;
	}
}
