package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

import java.util.Date;

/** 
 Represents the response contents.
 
*/
public class FreebusyResponse
{	
	/**
	* The resource kind identifier.
	*/		 
	public static final String KIND = ResourceStringDecoder.decode(new byte[] {});
	
	
	private DateTime timeMin = new DateTime();
	private DateTime timeMax = new DateTime();
	
	private final Dictionary<String, FreebusyGroupInfo> groups = new Dictionary<String, FreebusyGroupInfo>();
	private final Dictionary<String, FreebusyCalendarInfo> calendars = new Dictionary<String, FreebusyCalendarInfo>();
	
	public FreebusyResponse()
	{		
	}
	
	public FreebusyResponse(Date timeMin, Date timeMax)
	{
		this(DateTime.fromJava(timeMin), DateTime.fromJava(timeMax));
	}
	
	FreebusyResponse(DateTime timeMin, DateTime timeMax)
	{
		this(timeMin.Clone(), timeMax.Clone(), null, null);
	}
	
	public FreebusyResponse(Date timeMin, Date timeMax, Dictionary<String, FreebusyGroupInfo> groups, Dictionary<String, FreebusyCalendarInfo> calendars)
	{
		this(DateTime.fromJava(timeMin), DateTime.fromJava(timeMax), groups, calendars);
	}
	
	FreebusyResponse(DateTime timeMin, DateTime timeMax, Dictionary<String, FreebusyGroupInfo> groups, Dictionary<String, FreebusyCalendarInfo> calendars)
	{	
		if (timeMin != null)
		{
			setTimeMinValue(timeMin);
		}
		
		if (timeMax != null)
		{
			setTimeMaxValue(timeMax);
		}
		
		if (groups != null)
		{
			for (KeyValuePair<String, FreebusyGroupInfo> pair : groups)
			{
				this.groups.addItem(pair.getKey(), pair.getValue());
			}
		}
		
		if (calendars != null)
		{
			for (KeyValuePair<String, FreebusyCalendarInfo> pair : calendars)
			{
				this.calendars.addItem(pair.getKey(), pair.getValue());
			}
		}
	}
	
	/** 
	 The start of the time interval for which free/busy information was requested.
	 
	*/
	public final Date getTimeMin() {
		return DateTime.toJava(getTimeMinValue());	}
	
	DateTime getTimeMinValue() {
		return this.timeMin;
	}
	
	public final void setTimeMin(Date value) 
	{
		setTimeMinValue(DateTime.fromJava(value));			
	}
	
	void setTimeMinValue(DateTime time)
	{
		time.CloneTo(this.timeMin);
	}
	
	/** 
	 The end of the time interval for which free/busy information was requested.
	 
	*/
	public final Date getTimeMax() {
		return DateTime.toJava(getTimeMaxValue());
	}
	
	DateTime getTimeMaxValue() {
		return this.timeMax;
	}
	
	public final void setTimeMax(Date value) 
	{
		setTimeMaxValue(DateTime.fromJava(value));
	}
	
	void setTimeMaxValue(DateTime time)
	{
		time.CloneTo(this.timeMax);
	}
	
	/** 
	 The group expansion details. (If there are no group calendar identifiers in [RequestedCalendars], this may be <br/> <br/> null.)
	 
	*/
	public final Dictionary<String, FreebusyGroupInfo> getGroups() {
		return groups; }

	/** 
	 The availability details for each requested individual calendar identifiers list.
	 
	*/
	public final Dictionary<String, FreebusyCalendarInfo> getCalendars() {
		return calendars; }
}
