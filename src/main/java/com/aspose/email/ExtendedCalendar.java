package com.aspose.email;

import com.aspose.email.system.collections.generic.KeyValuePair;

/** 
 Represents an Extended Calendar resource.
*/
public class ExtendedCalendar extends Calendar {
	/** 
	 Extended Calendar Kind
	*/
	public static final String EXTENDED_CALENDAR_KIND = ResourceStringDecoder.decode(new byte[] {});
	/** 
	 List Kind
	*/
	public static final String LIST_KIND = ResourceStringDecoder.decode(new byte[] {});

	/** 
	 Ctor
	 
	 {_}A {@link,java,#extendedcalendar,ExtendedCalendar,String,String,String,String,String,String,String,String,boolean,boolean,int,International.Abstractions.KeyValuePair`2[System.Int32,System.Int32][],boolean ExtendedCalendar} object which is used to 
	 manage and delete access to calendars that have been added to a user's calendar list
	*/
	public ExtendedCalendar() {
		this(null, null, null, null, null, null, null, null, null, null, false, false, 0, null, false);
	}

	/** 
	 Ctor
	 
	 @param summary The summary.
	 {_}A {@link,java,#extendedcalendar,ExtendedCalendar,String,String,String,String,String,String,String,String,boolean,boolean,int,International.Abstractions.KeyValuePair`2[System.Int32,System.Int32][],boolean ExtendedCalendar} object which is used to 
	 manage and delete access to calendars that have been added to a user's calendar list
	*/
	public ExtendedCalendar(String summary) {
		this(null, null, summary, null, null, null, null, null, null, null, false, false, 0, null, false);
	}

	/** 
	 Ctor
	 
	 @param id The id.
	 @param summary The summary.
	 {_}A {@link,java,#extendedcalendar,ExtendedCalendar,String,String,String,String,String,String,String,String,boolean,boolean,int,International.Abstractions.KeyValuePair`2[System.Int32,System.Int32][],boolean ExtendedCalendar} object which is used to 
	 manage and delete access to calendars that have been added to a user's calendar list
	*/
	public ExtendedCalendar(String id, String summary) {
		this(id, null, summary, null, null, null, null, null, null, null, false, false, 0, null, false);
	}

	/** 
	 Ctor
	 
	 @param summary The summary.
	 @param description The description.
	 @param location The location.
	 @param timeZone The time zone.
	 {_}A {@link,java,#extendedcalendar,ExtendedCalendar,String,String,String,String,String,String,String,String,boolean,boolean,int,International.Abstractions.KeyValuePair`2[System.Int32,System.Int32][],boolean ExtendedCalendar} object which is used to 
	 manage and delete access to calendars that have been added to a user's calendar list
	*/
	public ExtendedCalendar(String summary, String description, String location, String timeZone) {
		this(null, null, summary, description, location, timeZone, null, null, null, null, false, false, 0, null, false);
	}

	/** 
	 Ctor
	 
	 @param id The id.
	 @param summary The summary.
	 @param description The description.
	 @param location The location.
	 @param timeZone The time zone.
	 {_}A {@link,java,#extendedcalendar,ExtendedCalendar,String,String,String,String,String,String,String,String,boolean,boolean,int,International.Abstractions.KeyValuePair`2[System.Int32,System.Int32][],boolean ExtendedCalendar} object which is used to 
	 manage and delete access to calendars that have been added to a user's calendar list
	*/
	public ExtendedCalendar(String id, String summary, String description, String location, String timeZone) {
		this(id, null, summary, description, location, timeZone, null, null, null, null, false, false, 0, null, false);
	}
	/** 
	 Ctor
	 
	 @param id The id.
	 @param summary The summary.
	 @param description The description.
	 @param location The location.
	 @param timeZone The time zone.
	 @param summaryOverride Gets and sets summaryOverride.
	 @param colorId Gets the color identifier.
	 @param backgroundColor Gets the background color.
	 @param foregroundColor Gets the foreground color.
	 @param hidden Specifies whether the calendar is hidden.
	 @param selected Specifies whether the calendar has been selected.
	 @param accessRole Gets the Calendar access.
	 @param defaultReminders The default reminders on the calendar. They are defined as time offsets in minutes.
	 @param primary This is flag that indicate if the calendar is primary calendar.
	 {_}A {@link,java,#extendedcalendar,ExtendedCalendar,String,String,String,String,String,String,String,String,boolean,boolean,int,International.Abstractions.KeyValuePair`2[System.Int32,System.Int32][],boolean ExtendedCalendar} object which is used to 
	 manage and delete access to calendars that have been added to a user's calendar list
	*/
	public ExtendedCalendar(String id, String summary, String description, String location, String timeZone,
			String summaryOverride, String colorId, String backgroundColor, String foregroundColor, boolean hidden,
			boolean selected, int accessRole, KeyValuePair<Integer, Integer>[] defaultReminders, boolean primary) {
		this(id, null, summary, description, location, timeZone, summaryOverride, colorId, backgroundColor,
				foregroundColor, hidden, selected, accessRole, defaultReminders, primary);
	}

	/** 
	 Ctor
	 
	 @param id The id.
	 @param eTag ETag of the resource
	 @param summary The summary.
	 @param description The description.
	 @param location The location.
	 @param timeZone The time zone.
	 @param summaryOverride Gets and sets summaryOverride.
	 @param colorId Gets the color identifier.
	 @param backgroundColor Gets the background color.
	 @param foregroundColor Gets the foreground color.
	 @param hidden Specifies whether the calendar is hidden.
	 @param selected Specifies whether the calendar has been selected.
	 @param accessRole Gets the Calendar access.
	 @param defaultReminders The default reminders on the calendar. They are defined as time offsets in minutes.
	 @param primary This is flag that indicate if the calendar is primary calendar.
	 {_}A {@link,java,#extendedcalendar,ExtendedCalendar,String,String,String,String,String,String,String,String,boolean,boolean,int,International.Abstractions.KeyValuePair`2[System.Int32,System.Int32][],boolean ExtendedCalendar} object which is used to 
	 manage and delete access to calendars that have been added to a user's calendar list
	*/
	public ExtendedCalendar(String id, String eTag, String summary, String description, String location,
			String timeZone, String summaryOverride, String colorId, String backgroundColor, String foregroundColor,
			boolean hidden, boolean selected, int accessRole, KeyValuePair<Integer, Integer>[] defaultReminders,
			boolean primary) {
		super(id, eTag, EXTENDED_CALENDAR_KIND, summary, description, location, timeZone);
		this.summaryOverride = summaryOverride;
		this.colorId = colorId;
		this.backgroundColor = backgroundColor;
		this.foregroundColor = foregroundColor;
		this.hidden = hidden;
		this.selected = selected;
		this.accessRole = accessRole;
		this.defaultReminders = defaultReminders;
		this.primary = primary;
	}

	private String summaryOverride;

	/** 
	 {_}Title of the calendar as chosen by the user.
	*/
	public String getSummaryOverride() {
		return summaryOverride;
	}

	public void setSummaryOverride(String value) {
		summaryOverride = value;
	}

	private String colorId;

	/** 
	 {_}The color of the calendar.
	 {_}This is an ID referring to an entry in the 
	 colorDefinition section of the colors definition.
	*/
	public String getColorId() {
		return colorId;
	}

	public void setColorId(String value) {
		colorId = value;
	}

	private String backgroundColor;

	/** 
	 {_}The colors of this calendar. They are displayed as a gradient
	 from background color to foreground color. The format of this color is #rrggbb.
	*/
	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String value) {
		backgroundColor = value;
	}

	private String foregroundColor;

	/** 
	 {_}The foreground color of this calendar.
	 {_}This is in the format #rrggbb.
	*/
	public String getForegroundColor() {
		return foregroundColor;
	}

	public void setForegroundColor(String value) {
		foregroundColor = value;
	}

	private boolean hidden;

	/** 
	 {_}Specifies whether the calendar is hidden.
	*/
	public boolean getHidden() {
		return hidden;
	}

	public void setHidden(boolean value) {
		hidden = value;
	}

	private boolean selected;

	/** 
	 {_}Specifies whether the calendar has been selected.
	*/
	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean value) {
		selected = value;
	}

	private int accessRole;

	/** 
	 {_}The effective
	 <li>	 {@link,java,#calendarsharerole,CalendarShareRole.None,,String,String,int CalendarShareRole.None},
	 <li>	 {@link,java,#calendarsharerole,CalendarShareRole.Owner,,String,String,int CalendarShareRole.Owner},
	 <li>	 {@link,java,#calendarsharerole,CalendarShareRole.Read,,String,String,int CalendarShareRole.Read},
	 <li>	 {@link,java,#calendarsharerole,CalendarShareRole.Write,,String,String,int CalendarShareRole.Write}
	 {_} that the user has on the calendar.
	 {_}This is an attribute that applies to all the user's copies of the calendar.
	 {_}This is one of the {@link,java,#filteraccessrole,FilterAccessRole.FilterAccessRole,,int,int} enumeration.
	*/
	public int getAccessRole() {
		return accessRole;
	}

	final void setAccessRole(int value) {
		accessRole = value;
	}

	private KeyValuePair<Integer, Integer>[] defaultReminders;

	/** 
	 {_}The default reminders on the calendar.
	 {_}They are defined as time offsets in minutes.
	*/
	public KeyValuePair<Integer, Integer>[] getDefaultReminders() {
		return defaultReminders;
	}

	public void setDefaultReminders(KeyValuePair<Integer, Integer>[] value) {
		defaultReminders = value;
	}

	private KeyValuePair<Integer, Integer>[] notificationSettings = new KeyValuePair[0];

	/** 
	 The notifications on the calendar.
	*/
	public KeyValuePair<Integer, Integer>[] getNotificationSettings() {
		return notificationSettings;
	}

	public void setNotificationSettings(KeyValuePair<Integer, Integer>[] value) {
		notificationSettings = value;
	}

	private boolean primary;

	/** 
	 {_}Indicate if the calendar is primary calendar.
	*/
	public boolean getPrimary() {
		return primary;
	}

	public void setPrimary(boolean value) {
		primary = value;
	}

	/** 
	 {_}Convert calendar to string.
	 
	 @return Calendar in string representation.
	*/
	@Override
	public String toString() {
		return new CalendarWriter().formatExtendedCalendar(this);
	}
}
