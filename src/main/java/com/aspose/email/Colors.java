package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

public class Colors
{
	/**
	 * The background color.
	 */
	private String background;
	/**
	 * The foreground color.
	 */
	private String foreground;

	/**
	 * Initializes a new instance of the {@link Colors} class.
	 */
	public Colors()
	{
	}

	/**
	 * Initializes a new instance of the {@link Colors} class.
	 *
	 * @param background The background.
	 * @param foreground The foreground.
	 */
	public Colors(String background, String foreground)
	{
		this.background = background;
		this.foreground = foreground;
	}

	/**
	 * Gets the background color.
	 *
	 * @return The background.
	 */
	public final String getBackground()
	{
		return this.background;
	}

	/**
	 * Sets the background color.
	 *
	 * @param value The value.
	 */
	public final void setBackground(String value)
	{
		this.background = value;
	}

	/**
	 * Gets the foreground color.
	 *
	 * @return The foreground.
	 */
	public final String getForeground()
	{
		return this.foreground;
	}

	/**
	 * Sets the foreground color.
	 *
	 * @param value The value.
	 */
	public final void setForeground(String value)
	{
		this.foreground = value;
	}

	@Override
	public String toString()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getBackground(), getForeground()});
	}
}
