package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FreeBusyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarEvent;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DayOfWeekType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.Duration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyView;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyViewOptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.LegacyFreeBusyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxData;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MeetingAttendeeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZone;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZoneTime;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.WorkingPeriod;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.io.InputStream;

/** internal 
 <p>Base class for Exchange client API classes.</p> 
*/

abstract class ExchangeClientBase3 extends EWSClient
{
	// Parsers turning a property's string value into an int, keyed by property
	static final Dictionary<PropertyDescriptor, PropertyParser> propertyParsers = new Dictionary<>();

	abstract static class PropertyParser
	{
		abstract int parse(String value);
	}

	public boolean folderExists ( String parentFolderUri , String folderName, ExchangeFolderInfo []folder)
	{
		if(StringHelper.isNullOrEmpty(parentFolderUri))		
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		
		if (StringHelper.isNullOrEmpty(folderName))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		
		ExchangeFolderInfoCollection subFolders = this.listSubFoldersPath(parentFolderUri, folderName);
		folder[0] = subFolders.size() == 0 ? null : subFolders.get_Item(0);
		return subFolders.size() > 0;
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pstFilePath PST file path.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( String pstFilePath , int options)
	{
		if(StringHelper.isNullOrEmpty(pstFilePath))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		PersonalStorage pst = PersonalStorage.fromFile(pstFilePath, false);
		try
		{
			this.restore(pst, options);
		}
		finally
		{
			if (pst != null)
			{
				pst.dispose();
			}
		}
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pstStream A <see cref="Stream"/> object that contains PST file contents.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( InputStream pstStream , int options)
	{
		this.restoreFromStream( Stream.fromJava(pstStream), options);
	}
	
	/**
	 <p>Restores contents of PST file wrapped into a stream to the Exchange server (deprecated).</p>
	 
	 @param pstStream A <see cref="Stream"/> object that contains PST file contents.
	 @param options Restore options.
	*/
	@Deprecated
	public void restoreFromStream ( Stream pstStream , int options)
	{
		if (pstStream == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (!pstStream.canRead())
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		PersonalStorage pst = PersonalStorage.open(pstStream, false);
		try
		{
			this.restore(pst, options);
		}
		finally
		{
			if (pst != null)
			{
				pst.dispose();
			}
		}
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pst <see cref="PersonalStorage"/> object that contains mail archive to restore.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( PersonalStorage pst , int options)
	{
		RestoreSettings settings = new RestoreSettings();
		settings.setOptions(options);
		this.restore(pst, settings);
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pstFilePath PST file path.
	 @param folders The list of folders to restore. If it is set to <c>null</c> the files are restored to same folders as in PST file.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( String pstFilePath , ExchangeFolderInfoCollection folders , int options)
	{
		if(StringHelper.isNullOrEmpty(pstFilePath))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		PersonalStorage pst = PersonalStorage.fromFile(pstFilePath, false);
		try
		{
			this.restore(pst, folders, options);
		}
		finally
		{
			if (pst != null)
			{
				pst.dispose();
			}
		}
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pstStream A <see cref="Stream"/> object that contains PST file contents.
	 @param folders Ignored by this overload.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( InputStream pstStream , ExchangeFolderInfoCollection folders , int options)
	{
		this.restoreFromStream( Stream.fromJava(pstStream), options);
	}
	
	/**
	 <p>Restores contents of PST file to the Exchange server (deprecated).</p>
	 
	 @param pst <see cref="PersonalStorage"/> object that contains mail archive to restore.
	 @param folders The list of folders to restore. If it is set to <c>null</c> the files are restored to same folders as in PST file.
	 @param options Restore options.
	*/
	@Deprecated
	public void restore ( PersonalStorage pst , ExchangeFolderInfoCollection folders , int options)
	{
		RestoreSettings settings = new RestoreSettings();
		settings.setFolders(folders);
		settings.setOptions(options);
		this.restore(pst, settings);
	}
	
	/**
	 <p>Restores contents of PST file or folder to the Exchange server.</p>
	 
	 @param pst <see cref="PersonalStorage"/> object that contains mail archive to restore.
	 @param settings Restore settings.
	*/
	public void restore ( PersonalStorage pst , RestoreSettings settings)
	{
		if (pst == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (settings == null)
		{
			settings = new RestoreSettings();
		}
		if (settings.getFolders() != null)
		{
			for (ExchangeFolderInfo folder : settings.getFolders())
			{
				this.restoreFolder(pst, folder, settings.getOptions(), settings.getBeforeItemCallback());
			}
		}
		else
		{
			for (FolderInfo folder : pst.getRootFolder().getSubFolders())
			{
				if (!StringHelper.equalsByComparison(folder.getDisplayName(),
						ResourceStringDecoder.decode(new byte[]{})
						, (short)5))
				{
					this.restoreFolderInto(pst, folder, this.getMailboxInfo().getRootUri(), settings.getOptions(), 
							settings.getBeforeItemCallback());
				}
			}
		}
	}
	
	private void restoreFolder ( PersonalStorage pst , ExchangeFolderInfo destinationFolder , int options , BeforeItemCallback beforeItem)
	{
		if (pst == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		StringCollection path = new StringCollection();
		path.addItem(destinationFolder.getDisplayName());
		// Cut the rooted folder name from the path since it is handled explicitly
		ExchangeFolderInfo ancestor = destinationFolder;
		String rootFolderUri = this.getMailboxInfo().getRootUri();
		while (!StringHelper.isNullOrEmpty(ancestor.getParentUri()))
		{
			ancestor = this.getFolderInfo(ancestor.getParentUri());
			if (StringHelper.equals(rootFolderUri, ancestor.getUri()))break;
			path.addItem(ancestor.getDisplayName());
		}
		// Find source folder by name
		FolderInfo sourceFolder = pst.getRootFolder();
		for (int i = path.size() - 1; i >= 0; i--)
		{
			sourceFolder = sourceFolder.getSubFolder(path.get_Item(i));
			if (sourceFolder == null)return; // The folder to be restored does not exist in source PST file
		}
		this.restoreFolderContents(pst, sourceFolder, destinationFolder, options, false, beforeItem);
	}
	
	private void restoreFolderInto ( PersonalStorage pst , FolderInfo mapiFolder , String destinationFolderUri , int options , BeforeItemCallback beforeItem)
	{
		if (pst == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (mapiFolder == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		ExchangeFolderInfo []folderHolder = new ExchangeFolderInfo[]{null};
		boolean isMissing = !folderExists(destinationFolderUri, mapiFolder.getDisplayName(), folderHolder);
		ExchangeFolderInfo restoreFolder = folderHolder[0];
		if (isMissing)
		{
			this.createFolder(destinationFolderUri, mapiFolder.getDisplayName());
			folderHolder[0] = restoreFolder;
			this.folderExists(destinationFolderUri, mapiFolder.getDisplayName(), folderHolder);restoreFolder=folderHolder[0];
		}
		this.restoreFolderContents(pst, mapiFolder, restoreFolder, options, true, beforeItem);
	}
	
	private void restoreFolderContents ( PersonalStorage pst , FolderInfo mapiFolder , ExchangeFolderInfo exchangeFolder , int options , boolean deep, BeforeItemCallback beforeItem)
{
		if (pst == null)throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (mapiFolder == null)throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (beforeItem != null)
		{
			beforeItem.invoke(new ItemCallbackArgs(mapiFolder));
		}
		// Restore sub folders
		FolderInfoCollection mapiSubFolders = mapiFolder.getSubFolders();
		if ((options&2) == 2)
		{
			this.deleteMissingFolders(mapiSubFolders, this.listSubFolders(exchangeFolder.getUri()));
		}
		if (deep || (options&1) == 1)
		{
			for (FolderInfo mapiSubFolder : mapiSubFolders)
			{
				this.restoreFolderInto(pst, mapiSubFolder, exchangeFolder.getUri(), options, beforeItem);
			}
		}
		// Restore messages
		MessageInfoCollection mapiItems = mapiFolder.getContents();
		ExchangeMessageInfoCollection exchangeItems = this.listMessages(exchangeFolder.getUri());
		for (MessageInfo mapiItem : mapiItems)
		{
			boolean doAppend = true;
			MapiMessage mapiMsg = pst.extractMessage(mapiItem);
			for (ExchangeMessageInfo exchangeItem : exchangeItems)
			{
				if (StringHelper.equals(exchangeItem.getSubject(), mapiMsg.getSubject()) &&
						(DateTime.op_Equality(exchangeItem.getDateTime().toUniversalTime(), mapiMsg.getClientSubmitDateTime().toUniversalTime()) ||
						DateTime.op_Equality(exchangeItem.getDateTime(), DateTime.MinValue)))
				{
					doAppend = false;
					break;
				}
			}
			MailConversionOptions opts = new MailConversionOptions();
			opts.setConvertAsTnef(true);
			if (doAppend)
			{
				MailMessage msg = mapiMsg.toMailMessage(opts);
				if (beforeItem != null)
				{
					beforeItem.invoke(new ItemCallbackArgs(msg));
				}
				this.appendMessage(exchangeFolder.getUri(), msg);
			}
		}
		if ((options&4) == 4)
		{
			// Delete Exchange messages which are missing in PST file
			ExchangeMessageInfoCollection msgCol = new ExchangeMessageInfoCollection();
			for (ExchangeMessageInfo ei : exchangeItems)
			{
				boolean doDelete = true;
				for (MessageInfo mi : mapiItems)
				{
					MapiMessage msg = pst.extractMessage(mi);
					if (StringHelper.equals(ei.getSubject(), msg.getSubject()) &&
							(DateTime.op_Equality(ei.getDateTime().toUniversalTime(), msg.getClientSubmitDateTime().toUniversalTime()) ||
							DateTime.op_Equality(ei.getDateTime(), DateTime.MinValue)))
					{
						doDelete = false;
						break;
					}
				}
				if (doDelete)
				{
					msgCol.addItem(ei);
				}
			}
			this.deleteMessages(msgCol);
		}
	}
	
	private void deleteMissingFolders ( FolderInfoCollection mapiSubFolders , ExchangeFolderInfoCollection exFolderCol)
	{
		ExchangeFolderInfoCollection sfcol = new ExchangeFolderInfoCollection();
		for (ExchangeFolderInfo sf : exFolderCol)
		{
			boolean doDelete = true;
			for (FolderInfo fi : mapiSubFolders)
			{
				if (StringHelper.equals(sf.getDisplayName(), fi.getDisplayName()))
				{
					doDelete = false;
					break;
				}
			}
			if (doDelete)
			{
				sfcol.addItem(sf);
			}
		}
		this.deleteFolders(sfcol, true);
	}
	
	public ExchangeUserAvailability checkUserAvailability ( String user , DateRange timeWindow)
	{
		if(StringHelper.isNullOrEmpty(user))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), 
					ResourceStringDecoder.decode(new byte[]{}));
		StringCollection smptAddresses = new StringCollection();
		smptAddresses.addItem(user);
		// Return availability information for 1st user
		return this.checkUserAvailability(smptAddresses, timeWindow).get_Item(0);
	}
	
	/**
	 <summary>
	 Returns availability information for a collection of SMTP addresses.
	 The method uses MS Exchange GetUserAvailability EWS operation.
	 </summary>
	 <param name="users">A collection of SMTP addresses.</param>
	 <param name="timeWindow">The date range for which the availability information should be returned.</param>
	 <returns>A collection of user availabilities.</returns>
	*/
	public ExchangeUserAvailabilityCollection checkUserAvailability ( StringCollection users , DateRange timeWindow)
	{
		if (users == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (timeWindow == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (users.size() == 0)
		{
			return new ExchangeUserAvailabilityCollection();
		}
		// Set up request parameters for each user
		GetUserAvailabilityRequestType req = new GetUserAvailabilityRequestType();
		req.setMailboxDataArray(new MailboxData[users.size()]);
		for (int i = 0; i < users.size(); i++)
		{
			MailboxData md = new MailboxData();
			req.getMailboxDataArray().add(md);
			md.setEmail(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddress() );
			md.getEmail().setAddress(users.get_Item(i));
			md.getEmail().setRoutingType(ResourceStringDecoder.decode(new byte[]{}));
			md.setAttendeeType(MeetingAttendeeType.ORGANIZER);
		}
		req.setTimeZone(new SerializableTimeZone() );
		req.getTimeZone().setDaylightTime(new SerializableTimeZoneTime() );
		req.getTimeZone().getDaylightTime().setTime(ResourceStringDecoder.decode(new byte[]{}));
		req.getTimeZone().getDaylightTime().setDayOfWeek(DayOfWeekType.SUNDAY);
		req.getTimeZone().setStandardTime(new SerializableTimeZoneTime() );
		req.getTimeZone().getStandardTime().setTime(ResourceStringDecoder.decode(new byte[]{}));
		req.getTimeZone().getStandardTime().setDayOfWeek(DayOfWeekType.SUNDAY);
		req.setFreeBusyViewOptions(new FreeBusyViewOptionsType() );
		req.getFreeBusyViewOptions().setTimeWindow(this.toDuration(timeWindow));
		req.getFreeBusyViewOptions().getRequestedView().add(ResourceStringDecoder.decode(new byte[]{}));
		// Send it
		GetUserAvailabilityResponseType resp = this.createRequestContext().execute(req);
		// Parse response for each user
		if (resp.getFreeBusyResponseArray() == null || resp.getFreeBusyResponseArray().size() < 1)
			throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
		StringAccumulator errorMessage = null;
		ExchangeUserAvailabilityCollection availabilityCol = new ExchangeUserAvailabilityCollection();
		for (int i = 0; i < resp.getFreeBusyResponseArray().size(); i++)
		{
			FreeBusyResponseType fbr = (FreeBusyResponseType) resp.getFreeBusyResponseArray().getFreeBusyResponse().get( i);
			if (fbr != null)
			{
				if (fbr.getResponseMessage().getResponseClass() != ResponseClassType.SUCCESS)
				{
					if (errorMessage == null)
					{
						errorMessage = new StringAccumulator(ResourceStringDecoder.decode(new byte[]{}));
					}
					errorMessage.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
							new Object[]{IntegerFormatter.format(fbr.getResponseMessage().getResponseCode()), fbr.getResponseMessage().getMessageText()});
				}
				else
				{
					availabilityCol.addItem( toUserAvailability(users.get_Item(i), fbr.getFreeBusyView()));
				}
			}
		}
		if (errorMessage != null)
			throw new ExchangeException(errorMessage.toString());
		return availabilityCol;
	}
	
	private ExchangeUserAvailability toUserAvailability(String smtpAddress , FreeBusyView freeBusyView)
	{
		ExchangeUserAvailability availability = new ExchangeUserAvailability();
		if (StringHelper.isNullOrEmpty(smtpAddress))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), 
					ResourceStringDecoder.decode(new byte[]{}));
		if (freeBusyView == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		availability.setUser(smtpAddress);
		// Copy appointments
		if (freeBusyView.getCalendarEventArray() != null)
		{
			for (CalendarEvent evt : freeBusyView.getCalendarEventArray().getCalendarEvent())
			{
				availability.getCalendarAppointments().addItem (toCalendarEvent(evt));
			}
		}
		if (freeBusyView.getWorkingHours() != null)
		{
			SerializableTimeZone tz = freeBusyView.getWorkingHours().getTimeZone();
			availability.setDaylightTimeRule(new RecurrenceRule(
					tz.getStandardTime().getBias(),
					tz.getStandardTime().getTime(),
					tz.getStandardTime().getDayOrder(),
					tz.getStandardTime().getMonth(),
					tz.getStandardTime().getDayOfWeek().value(),
					tz.getStandardTime().getYear()));
			availability.setStandardTimeRule(new RecurrenceRule(
					tz.getDaylightTime().getBias(),
					tz.getDaylightTime().getTime(),
					tz.getDaylightTime().getDayOrder(),
					tz.getDaylightTime().getMonth(),
					tz.getDaylightTime().getDayOfWeek().value(),
					tz.getDaylightTime().getYear()));
			availability.setBias(tz.getBias());
			for (WorkingPeriod wp : freeBusyView.getWorkingHours().getWorkingPeriodArray().getWorkingPeriod())
			{
				TimeSpan startTime = TimeSpan.fromMinutes(wp.getStartTimeInMinutes()).Clone();
				TimeSpan endTime = TimeSpan.fromMinutes(wp.getEndTimeInMinutes()).Clone();
				for (DayOfWeekType d : wp.getDayOfWeek())
				{
					// Expand each day-of-week value into working hours per day index
					switch (operatorNames.indexOf(StringHelper.toLowerInvariant(d.value())))							  
					{
						case 0:
							for (int day = 0; day <= 6; day++)
							{
								availability.getWorkingHours().addItem(
										new ExchangeUserWorkingHours(day, startTime.Clone(), endTime.Clone()));
							}
							break;
						case 1:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(5, startTime.Clone(), endTime.Clone()));
							break;
						case 2:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(1, startTime.Clone(), endTime.Clone()));
							break;
						case 3:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(6, startTime.Clone(), endTime.Clone()));
							break;
						case 4:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(0, startTime.Clone(), endTime.Clone()));
							break;
						case 5:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(4, startTime.Clone(), endTime.Clone()));
							break;
						case 6:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(2, startTime.Clone(), endTime.Clone()));
							break;
						case 7:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(3, startTime.Clone(), endTime.Clone()));
							break;
						case 8:
							for (int day = 1; day < 6; day++)
							{
								availability.getWorkingHours().addItem(
										new ExchangeUserWorkingHours(day, startTime.Clone(), endTime.Clone()));
							}
							break;
						case 9:
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(6, startTime.Clone(), endTime.Clone()));
							availability.getWorkingHours().addItem(
									new ExchangeUserWorkingHours(0, startTime.Clone(), endTime.Clone()));
							break;
					}
				}
			}
		}
		return availability;
	}
	
	private ExchangeCalendarEvent toCalendarEvent(CalendarEvent calendarEvent)
	{
		if (calendarEvent == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		ExchangeCalendarEvent evt = new ExchangeCalendarEvent();
		evt.setDuration(new DateRange() );
		evt.getDuration().setStartTime(DateTime.specifyKind(DateConverter2.toDateTime(calendarEvent.getStartTime()), 1L) .toLocalTime().Clone());
		evt.getDuration().setEndTime(DateTime.specifyKind(DateConverter2.toDateTime(calendarEvent.getEndTime()), 1L).toLocalTime().Clone());
		evt.setBusyType(toBusyTypeCode(calendarEvent.getBusyType()));
		if (calendarEvent.getCalendarEventDetails() != null)
		{
			evt.setSubject(calendarEvent.getCalendarEventDetails().getSubject());
			evt.setLocation(calendarEvent.getCalendarEventDetails().getLocation());
		}
		return evt;
	}
	
	private int toBusyTypeCode(LegacyFreeBusyType type)
	{
		switch (type)
		{
			case FREE:
				return 1;
			case TENTATIVE:
				return 4;
			case BUSY:
				return 0;
			case OOF:
				return 3;
			case WORKING_ELSEWHERE:
				return 5;
			case NO_DATA:
				return 2;
			default:
				throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
						new Object[]{IntegerFormatter.format(type)}));
		}
	}
	
	private Duration toDuration(DateRange duration)
	{
		Duration d = new Duration();
		d.setStartTime(DateConverter2.fromDateTime(duration.getStart().toUniversalTime().Clone()));
		d.setEndTime(DateConverter2.fromDateTime(duration.getEnd().toUniversalTime().Clone()));
		return d;
	}
}
