package com.aspose.email;

/**
 * Represents a calendar resource.
 * 
 */
public class Calendar extends BaseDataObject
{

    public final static String CALENDAR_KIND =
                    ResourceStringDecoder.decode(new byte[] {});
    private String summary;
    private String description;
    private String location;
    private String timeZone;

    /**
     * Calendar conference properties
     * 
     */
    private final ConferenceProperties conferenceProperties = new ConferenceProperties();

    public Calendar()
    {
        super(CALENDAR_KIND);
    }

    /**
     * Creates a calendar with the given summary.
     * 
     */
    public Calendar(String summary)
    {
        this(null, null, summary, null, null, null);
    }

    public Calendar(String id, String summary)
    {
        this(id, null, summary, null, null, null);
    }

    public Calendar(String summary, String description, String location, String timeZone)
    {
        this(null, null, summary, description, location, timeZone);
    }

    public Calendar(String id, String summary, String description, String location, String timeZone)
    {
        this(id, null, summary, description, location, timeZone);
    }

    public Calendar(String id, String etag, String summary, String description, String location, String timeZone)
    {
        this(id, etag, CALENDAR_KIND, summary, description, location, timeZone);
    }

    Calendar(String id, String etag, String kind, String summary, String description, String location, String timeZone)
    {
        super(kind, id, etag);
        this.summary = summary;
        this.description = description;
        this.location = location;
        this.timeZone = timeZone;
    }

    /**
     * gets Calendar summary
     *
     * @return summary of Calendar
     */
    public String getSummary()
    {
        return summary;
    }

    /**
     * sets Calendar summary
     *
     * @param value that is summary of Calendar
     */
    public void setSummary(String value)
    {
        summary = value;
    }

    /**
     * gets Calendar description
     *
     * @return description of Calendar
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * sets Calendar description
     *
     * @param value that is description of Calendar
     */
    public void setDescription(String value)
    {
        description = value;
    }

    /**
     * gets Calendar location
     *
     * @return location of Calendar
     */
    public String getLocation()
    {
        return location;
    }

    /**
     * sets Calendar location
     *
     * @param value that is location of Calendar
     */
    public void setLocation(String value)
    {
        location = value;
    }

    /**
     * gets Calendar time zone
     *
     * @return time zone of Calendar
     */
    public String getTimeZone()
    {
        return timeZone;
    }

    /**
     * sets Calendar timeZone
     *
     * @param value that is timeZone of Calendar
     */
    public void setTimeZone(String value)
    {
        timeZone = value;
    }

    /**
     * gets Calendar conferenceProperties
     *
     * @return conferenceProperties of Calendar
     */
    public ConferenceProperties getConferenceProperties()
    {
        return conferenceProperties;
    }

    /**
     * converts Calendar to string
     *
     * @return string representation of Calendar
     */
    @Override
    public String toString()
    {
        return new CalendarWriter().formatCalendar(this);
    }
}
