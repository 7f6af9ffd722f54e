package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * Appointment formatting options used for formatting appointment into formatted text.
 */
public class AppointmentFormattingOptions
{
	
	// #region Fields
	private static final String htmlDescriptionFormat;
	private static final String htmlOrganizerFormat;
	private static final String htmlTimezoneFormat;
	private static final String htmlTitleFormat;
	private static final String htmlLocationFormat;
	private static final String htmlEndDateFormat;
	private static final String htmlStartDateFormat;
	
	private static final String textDescriptionFormat;
	private static final String textOrganizerFormat;
	private static final String textTimezoneFormat;
	private static final String textTitleFormat;
	private static final String textLocationFormat;
	private static final String textEndDateFormat;
	private static final String textStartDateFormat;

	private final boolean textFormat;
	
	private final Dictionary<String,String> formats;
	private String cssStyles;

	static
	{
		htmlDescriptionFormat = ResourceStringDecoder.decode(new byte[] {});
		htmlOrganizerFormat = ResourceStringDecoder.decode(new byte[] {});
		htmlTimezoneFormat = ResourceStringDecoder.decode(new byte[] {});
		htmlTitleFormat = ResourceStringDecoder.decode(new byte[] {});
		htmlLocationFormat = ResourceStringDecoder.decode(new byte[] {});
		htmlEndDateFormat = ResourceStringDecoder.decode(new byte[] {});
		htmlStartDateFormat = ResourceStringDecoder.decode(new byte[] {});

		textDescriptionFormat = ResourceStringDecoder.decode(new byte[] {});
		textOrganizerFormat = ResourceStringDecoder.decode(new byte[] {});
		textTimezoneFormat = ResourceStringDecoder.decode(new byte[] {});
		textTitleFormat = ResourceStringDecoder.decode(new byte[] {});
		textLocationFormat = ResourceStringDecoder.decode(new byte[] {});
		textEndDateFormat = ResourceStringDecoder.decode(new byte[] {});
		textStartDateFormat = ResourceStringDecoder.decode(new byte[] {});
	}
	
	/**
	 * Appointment formatting options constructor for text format.
	 */
	public AppointmentFormattingOptions()
	{
		this(true);
	}
	
	AppointmentFormattingOptions(boolean txtFormat)
	{
		textFormat = txtFormat;
		formats = new Dictionary<String,String>(com.aspose.email.internal.core.StringComparers.getKeyComparer());

		if (!txtFormat)
		{
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), htmlDescriptionFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), htmlOrganizerFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), htmlTimezoneFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), htmlTitleFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), htmlLocationFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), htmlEndDateFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), htmlStartDateFormat);
		}
		else
		{
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), textDescriptionFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), textOrganizerFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), textTimezoneFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), textTitleFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), textLocationFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), textEndDateFormat);
			formats.addItem(ResourceStringDecoder.decode(new byte[] {}), textStartDateFormat);
		}
	}
	
	// #region Properties
	/**
	 * Gets the format of the description.
	 * @return String
	 */
	public final String getDescriptionFormat()
	{
		return formats.get_Item(ResourceStringDecoder.decode(new byte[] {}));
	}
	
	/**
	 * Sets the format of the description; a null or empty value keeps the current format.
	 * @param value String
	 */
	public final void setDescriptionFormat(String value)
	{
		setFormatOrDefault(ResourceStringDecoder.decode(new byte[] {}), value, getDescriptionFormat());
	}
	
	/**
	 * Gets the format of the organizer.
	 * @return String
	 */
	public final String getOrganizerFormat()
	{
		return formats.get_Item(ResourceStringDecoder.decode(new byte[] {}));
	}
	
	/**
	 * Sets the format of the organizer; a null or empty value keeps the current format.
	 * @param value String
	 */
	public final void setOrganizerFormat(String value)
	{
		setFormatOrDefault(ResourceStringDecoder.decode(new byte[] {}), value, getOrganizerFormat());
	}
	
	/**
	 * Gets the format of the time zone.
	 * @return String
	 */
	public final String getTimezoneFormat()
	{
		return formats.get_Item(ResourceStringDecoder.decode(new byte[] {}));
	}
	
	/**
	 * Sets the format of the time zone; a null or empty value keeps the current format.
	 * @param value String
	 */
	public final void setTimezoneFormat(String value)
	{
		setFormatOrDefault(ResourceStringDecoder.decode(new byte[] {}), value, getTimezoneFormat());
	}
	
	/**
	 * Gets the format of the title.
	 * @return String
	 */
	public final String getTitleFormat()
	{
		return formats.get_Item(ResourceStringDecoder.decode(new byte[] {}));
	}
	
	/**
	 * Sets the format of the title; a null or empty value keeps the current format.
	 * @param value String
	 */
	public final void setTitleFormat(String value)
	{
		setFormatOrDefault(ResourceStringDecoder.decode(new byte[] {}), value, getTitleFormat());
	}
	
	/**
	 * Gets the format of the location.
	 * @return String
	 */
	public final String getLocationFormat()
	{
		return formats.get_Item(ResourceStringDecoder.decode(new byte[] {}));
	}
	
	/**
	 * Sets the format of the location; a null or empty value keeps the current format.
	 * @param value String
	 */
	public final void setLocationFormat(String value)
	{
		setFormatOrDefault(ResourceStringDecoder.decode(new byte[] {}), value, getLocationFormat());
	}
	
	/**
	 * Gets the format of the end date.
	 * @return String
	 */
	public final String getEndDateFormat()
	{
		return formats.get_Item(ResourceStringDecoder.decode(new byte[] {}));
	}
	
	/**
	 * Sets the format of the end date; a null or empty value keeps the current format.
	 * @param value String
	 */
	public final void setEndDateFormat(String value)
	{
		setFormatOrDefault(ResourceStringDecoder.decode(new byte[] {}), value, getEndDateFormat());
	}
	
	/**
	 * Gets the format of the start date.
	 * @return String
	 */
	public final String getStartDateFormat()
	{
		return formats.get_Item(ResourceStringDecoder.decode(new byte[] {}));
	}
	
	/**
	 * Sets the format of the start date; a null or empty value keeps the current format.
	 * @param value String
	 */
	public final void setStartDateFormat(String value)
	{
		setFormatOrDefault(ResourceStringDecoder.decode(new byte[] {}), value, getStartDateFormat());
	}
	
	/**
	 * Gets the css styles.
	 * @return String
	 */
	public final String getCssStyles()
	{
		return cssStyles;
	}
	
	/**
	 * Sets the css styles.
	 * @param value String
	 */
	public final void setCssStyles(String value)
	{
		cssStyles = value;
	}
	
	//Gets a value indicating whether the formatting should be done into text or HTML.
	public final boolean isTextFormat()
	{
		return textFormat;
	}
	
	// #region Public Methods
	/**
	 * Creates an instance of AppointmentFormattingOptions, that formats output as HTML document.
	 * @return AppointmentFormattingOptions
	 */
	public static AppointmentFormattingOptions createAsHtml()
	{
		return new AppointmentFormattingOptions(false);
	}
	
	// #region Private methods
	private void setFormatOrDefault(String key, String value, String fallback)
	{
		String newValue = !StringHelper.isNullOrEmpty(value) ? value  : fallback;
		formats.set_Item(key, newValue);
	}

}
