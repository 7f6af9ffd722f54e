package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.common.TimeZoneOffsets;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.TimeZone;

/**
 * Represents a Microsoft Outlook MAPI task.
 */
public final class MapiTask extends MapiMessageItemBase {
	private static final String messageClass;

	static {
		messageClass = ResourceStringDecoder.decode(new byte[] {});
	}
	private int flags;

	/**
	 * Gets the percent complete.
	 * 
	 * @return The percent complete.
	 */
	public final int getPercentComplete() {
		return percentComplete;
	}

	/**
	 * Sets the percent complete.
	 * 
	 * @param value
	 *            The percent complete.
	 */
	public final void setPercentComplete(int value) {
		if (value < 0 || value > 100) {
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (value == 100) {
			setStatus(2);
		}
		percentComplete = value;
	}

	private int percentComplete;

	/**
	 * Gets the actual effort.
	 * 
	 * @return The actual effort.
	 */
	public final int getActualEffort() {
		return actualEffort;
	}

	/**
	 * Sets the actual effort.
	 * 
	 * @param value
	 *            The actual effort.
	 */
	public final void setActualEffort(int value) {
		if (value < 0 || value >= 1525252319) {
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		actualEffort = value;
	}

	private int actualEffort;

	/**
	 * Gets the estimated effort.
	 * 
	 * @return The estimated effort.
	 */
	public final int getEstimatedEffort() {
		return estimatedEffort;
	}

	/**
	 * Sets the estimated effort.
	 * 
	 * @param value
	 *            The estimated effort.
	 */
	public final void setEstimatedEffort(int value) {
		if (value < 0 || value >= 1525252319) {
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		estimatedEffort = value;
	}

	private int estimatedEffort;

	/**
	 * Get or sets the due date for the task.
	 * 
	 * @return The due date for the task.
	 */
	@SuppressWarnings("deprecation")
	public final Date getDueDate() {
		return DateConverter.toJavaDate(getDueDateTime());
	}

	com.aspose.email.system.DateTime getDueDateTime() {
		return dueDateTime;
	}

	/**
	 * Get or sets the due date for the task.
	 * 
	 * @param value
	 *            The due date for the task.
	 */
	public final void setDueDate(Date value) {
		setDueDateTime(DateTime.fromJava(value));
	}

	void setDueDateTime(com.aspose.email.system.DateTime value) {
		value.CloneTo(dueDateTime);
	}

	private com.aspose.email.system.DateTime dueDateTime = new DateTime();

	/**
	 * Get or sets the start date of the task.
	 * 
	 * @return The start date of the task.
	 */
	@SuppressWarnings("deprecation")
	public final Date getStartDate() {
		return DateConverter.toJavaDate(getStartDateTime());
	}

	com.aspose.email.system.DateTime getStartDateTime() {
		return startDateTime;
	}

	/**
	 * Get or sets the start date of the task.
	 * 
	 * @param value
	 *            The start date of the task.
	 */
	public final void setStartDate(Date value) {
		setStartDateTime(DateTime.fromJava(value));
	}

	void setStartDateTime(com.aspose.email.system.DateTime value) {
		value.CloneTo(startDateTime);
	}

	private com.aspose.email.system.DateTime endDateTime = new DateTime();

	// the end date of an iCalendar to-do (TaskConverter), from which the estimated effort is taken
	com.aspose.email.system.DateTime getEndDateTime() {
		return endDateTime;
	}

	void setEndDateTime(com.aspose.email.system.DateTime value) {
		value.CloneTo(endDateTime);
	}

	private com.aspose.email.system.DateTime startDateTime = new DateTime();

	/**
	 * Gets the date and time when the task was marked as complete.
	 * 
	 * @return The date and time when the task was marked as complete.
	 */
	@SuppressWarnings("deprecation")
	public final Date getDateCompleted() {
		return DateConverter.toJavaDate(getDateCompletedTime());
	}

	com.aspose.email.system.DateTime getDateCompletedTime() {
		return dateCompletedTime;
	}

	/**
	 * Sets the date and time when the task was marked as complete.
	 * 
	 * @param value
	 *            The date and time when the task was marked as complete.
	 */
	public final void setDateCompleted(Date value) {
		setDateCompletedTime(DateTime.fromJava(value));
	}

	void setDateCompletedTime(com.aspose.email.system.DateTime value) {
		value.CloneTo(dateCompletedTime);
	}

	private com.aspose.email.system.DateTime dateCompletedTime = new DateTime();

	/**
	 * Gets the date and time of the last update to the object.
	 * 
	 * @return The date and time of the last update to the object.
	 */
	@SuppressWarnings("deprecation")
	public final Date getLastUpdate() {
		return DateConverter.toJavaDate(getLastUpdateTime());
	}

	com.aspose.email.system.DateTime getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * Sets the date and time of the last update to the object.
	 * 
	 * @param value
	 *            The date and time of the last update to the object.
	 */
	public final void setLastUpdate(Date value) {
		setLastUpdateTime(DateTime.fromJava(value));
	}

	void setLastUpdateTime(com.aspose.email.system.DateTime value) {
		value.CloneTo(lastUpdateTime);
	}

	private com.aspose.email.system.DateTime lastUpdateTime = new DateTime();

	/**
	 * Gets the recurrence pattern
	 * for the task. If no recurrence is set this property is null.
	 * 
	 * @return The recurrence pattern
	 *         for the task.
	 */
	public final MapiCalendarRecurrencePattern getRecurrence() {
		return recurrence;
	}

	/**
	 * Sets the recurrence pattern
	 * for the task.
	 * 
	 * @param value
	 *            The recurrence pattern
	 *            for the task.
	 */
	public final void setRecurrence(MapiCalendarRecurrencePattern value) {
		recurrence = value;
		if (recurrence != null) {
			flags |= 8;
			updateDueDateFromRecurrence();
		}
	}

	private MapiCalendarRecurrencePattern recurrence;

	/**
	 * Gets the history of the task.
	 * 
	 * @return The history of the task.
	 */
	public final int getHistory() {
		return history;
	}

	/**
	 * Sets the history of the task.
	 * 
	 * @param value
	 *            The history of the task.
	 */
	public final void setHistory(int value) {
		if (!com.aspose.email.system.Enum.isDefined(
				Operators.typeOf(MapiTaskHistory.class), value)) {
			throw new InvalidEnumArgumentException(
					ResourceStringDecoder.decode(new byte[] {}));
		}
		history = value;
	}

	private int history;

	/**
	 * Gets the <see cref="MapiTaskUsers">MapiTaskUsers</see> object of the task.
	 */
	public final MapiTaskUsers getUsers() {
		return users;
	}

	/**
	 * Sets the <see cref="MapiTaskUsers">MapiTaskUsers</see> object of the task.
	 */
	public final void setUsers(MapiTaskUsers value) {
		if (value != null) {
			users = value;
		} else {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
	}

	private MapiTaskUsers users;

	/**
	 * Gets the status of the task.
	 * 
	 * @return The status of the task.
	 */
	public final int getStatus() {
		return status;
	}

	/**
	 * Sets the status of the task.
	 * 
	 * @param value
	 *            The status of the task.
	 */
	public final void setStatus(int value) {
		if (!com.aspose.email.system.Enum.isDefined(
				Operators.typeOf(MapiTaskStatus.class), value)) {
			throw new InvalidEnumArgumentException(
					ResourceStringDecoder.decode(new byte[] {}));
		}
		status = value;
		if (value == 2) {
			flags |= 1;
		}
	}

	private int status;

	/**
	 * Gets the mode of the task.
	 * 
	 * @return The mode of the task.
	 */
	public final int getMode() {
		return mode;
	}

	/**
	 * Sets the mode of the task.
	 * 
	 * @param value
	 *            The mode of the task.
	 */
	public final void setMode(int value) {
		if (!com.aspose.email.system.Enum.isDefined(
				Operators.typeOf(MapiTaskMode.class), value)) {
			throw new InvalidEnumArgumentException(
					ResourceStringDecoder.decode(new byte[] {}));
		}
		mode = value;
	}

	private int mode;

	/**
	 * Gets the state of the task.
	 * 
	 * @return The state of the task.
	 */
	public final int getState() {
		return state;
	}

	/**
	 * Sets the state of the task.
	 * 
	 * @param value
	 *            The state of the task.
	 */
	public final void setState(int value) {
		if (!com.aspose.email.system.Enum.isDefined(
				Operators.typeOf(MapiTaskState.class), value)) {
			throw new InvalidEnumArgumentException(
					ResourceStringDecoder.decode(new byte[] {}));
		}
		state = value;
	}

	private int state = 1;

	/**
	 * Gets the acceptance state of the task.
	 * 
	 * @return The acceptance state of the task.
	 */
	public final int getAcceptanceState() {
		return acceptanceState;
	}

	/**
	 * Sets the acceptance state of the task.
	 * 
	 * @param value
	 *            The acceptance state of the task.
	 */
	public final void setAcceptanceState(int value) {
		if (!com.aspose.email.system.Enum.isDefined(
				Operators.typeOf(MapiTaskAcceptanceState.class), value)) {
			throw new InvalidEnumArgumentException(
					ResourceStringDecoder.decode(new byte[] {}));
		}
		acceptanceState = value;
	}

	private int acceptanceState;

	/**
	 * Gets the bit mask of the task flags.
	 */
	public final int getFlags() {
		return flags;
	}

	/**
	 * Sets the bit mask of the task flags.
	 */
	final void setFlags(int value) {
		flags = value;
	}

	/**
	 * Gets the time that a reminder should be shown for the task.
	 * 
	 * @return The time that a reminder should be shown for the task.
	 */
	@SuppressWarnings("deprecation")
	public final Date getReminderTime() {
		return DateConverter.toJavaDate(getReminderDateTime());
	}

	com.aspose.email.system.DateTime getReminderDateTime() {
		return reminderDateTime;
	}

	/**
	 * Sets the time that a reminder should be shown for the task.
	 * 
	 * @param value
	 *            The time that a reminder should be shown for the task.
	 */
	public final void setReminderTime(Date value) {
		setReminderDateTime(DateTime.fromJava(value));
	}

	void setReminderDateTime(com.aspose.email.system.DateTime value) {
		value.CloneTo(reminderDateTime);
	}

	private com.aspose.email.system.DateTime reminderDateTime = new DateTime();

	/**
	 * Gets a value indicating whether this Mapi Task has a reminder set.
	 * 
	 * @return True if the task has a reminder set.
	 */
	public final boolean getReminderSet() {
		return reminderSet;
	}

	/**
	 * Sets a value indicating whether this Mapi Task has a reminder set.
	 * 
	 * @param value
	 *            True if the task has a reminder set.
	 */
	public final void setReminderSet(boolean value) {
		reminderSet = value;
	}

	private boolean reminderSet;

	/**
	 * Gets the reminder file parameter.
	 */
	public final String getReminderFileParameter() {
		return reminderFileParameter;
	}

	/**
	 * Sets the reminder file parameter.
	 */
	public final void setReminderFileParameter(String value) {
		reminderFileParameter = value;
	}

	private String reminderFileParameter;

	/**
	 * Initializes a new instance of the MapiTask class.
	 */
	public MapiTask() {
		setPropertyLong(873267203L, 265849L);
		users = new MapiTaskUsers();

		setsIMapiMessageItemMembers(messageClass, StringHelper.EMPTY,
				StringHelper.EMPTY);
	}

	/**
	 * Initializes a new instance of the MapiTask class.
	 * 
	 * @param subject
	 *            The task subject.
	 * @param body
	 *            The task body.
	 * @param startDate
	 *            The task start date.
	 * @param dueDate
	 *            The task due date.
	 */

	@SuppressWarnings("deprecation")
	public MapiTask(String subject, String body, Date startDate, Date dueDate) {
		this(subject, body, DateTime.fromJava(startDate),
				DateTime.fromJava(dueDate));
	}

	MapiTask(String subject, String body,
			com.aspose.email.system.DateTime startDate,
			com.aspose.email.system.DateTime dueDate) {
		this();

		setSubject(subject);

		setBody(body);

		startDate.CloneTo(startDateTime);
		dueDate.CloneTo(dueDateTime);
	}

	MapiTask(MapiMessage msg) {
		super(msg == null ? null : msg.getProperties());

		ArgumentChecks.checkNotNull(msg, ResourceStringDecoder.decode(new byte[] {}));

		if (StringHelper.startsWith(msg.getMessageClass(), messageClass, (short) 5)
				|| StringHelper.areEqual(msg.getMessageClass(), messageClass,
						(short) 5)) {
			setNamedPropertyMapping(msg.getNamedPropertyMapping());

			byte[] bytes = msg.tryGetPropertyData(msg.getNamedPropertyTag(33026));
			setPercentComplete(bytes != null ? (int) (100.0 * com.aspose.email.system.BitConverter
					.toDouble(bytes, 0))
					: 0);

			int[] refInt = new int[] { actualEffort };
			msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33040), refInt);
			actualEffort = refInt[0];

			refInt = new int[] { estimatedEffort };
			msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33041), refInt);
			estimatedEffort = refInt[0];

			com.aspose.email.system.DateTime[] refDate = new com.aspose.email.system.DateTime[] { dueDateTime };
			msg.tryGetPropertyTime(msg.getNamedPropertyTag(33029), refDate);
			refDate[0].CloneTo(dueDateTime);

			refDate = new com.aspose.email.system.DateTime[] { startDateTime };
			msg.tryGetPropertyTime(msg.getNamedPropertyTag(33028), refDate);
			refDate[0].CloneTo(startDateTime);

			refDate = new com.aspose.email.system.DateTime[] { dateCompletedTime };
			msg.tryGetPropertyTime(msg.getNamedPropertyTag(33039), refDate);
			refDate[0].CloneTo(dateCompletedTime);

			refDate = new com.aspose.email.system.DateTime[] { lastUpdateTime };
			msg.tryGetPropertyTime(msg.getNamedPropertyTag(33045), refDate);
			refDate[0].CloneTo(lastUpdateTime);

			byte[] data = msg.tryGetPropertyData(msg.getNamedPropertyTag(33046));

			if (data != null) {
				recurrence = MapiCalendarRecurrencePatternFactory
						.parseRecurrencePattern(data);
			}

			refInt = new int[] { history };
			msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33050), refInt);
			history = refInt[0];
			users = new MapiTaskUsers(msg);

			refInt = new int[] { this.status };
			msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33025), refInt);
			this.status = refInt[0];

			refInt = new int[] { mode };
			msg.tryGetPropertyInt32(msg.getNamedPropertyTag(34072), refInt);
			mode = refInt[0];

			refInt = new int[] { state };
			msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33043), refInt);
			state = refInt[0];

			refInt = new int[] { acceptanceState };
			msg.tryGetPropertyInt32(msg.getNamedPropertyTag(33066), refInt);
			acceptanceState = refInt[0];

			Boolean refBoolean = msg.getPropertyBoolean(msg.getNamedPropertyTag(34051));
			if (refBoolean == null) {
				refBoolean = false;
			}

			reminderSet = refBoolean;
			refDate = new com.aspose.email.system.DateTime[] { reminderDateTime };
			msg.tryGetPropertyTime(msg.getNamedPropertyTag(34050), refDate);
			refDate[0].CloneTo(reminderDateTime);
			String[] refString = new String[] { reminderFileParameter };
			msg.tryGetPropertyString(msg.getNamedPropertyTag(34079), refString);
			reminderFileParameter = refString[0];

			flags = readFlags(msg);
		} else {
			String exMsg = StringHelper.format(
					ResourceStringDecoder.decode(new byte[] {}),
					new Object[] { messageClass });
			throw new ArgumentException(exMsg, ResourceStringDecoder.decode(new byte[] {}));
		}

		for (MapiAttachment att : msg.getAttachments()) {
			if (att.getBinaryData() != null && att.getBinaryData().length > 0) {
				(attachments).add(att.getLongFileName(), att.getBinaryData());
			}
		}

	}

	void saveToStream(com.aspose.email.system.io.Stream stream, int saveFormat) {
		if (stream == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (!stream.canWrite()) {
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
		}

		switch (saveFormat) {
		case 0:

			toMapiMessage().writeMsgStream(stream);
			return;

		default:
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
		}
	}

	/**
	 * Saves the MapiTask object into a file.
	 * 
	 * @param filePath
	 *            The full file name to save object to.
	 * @param saveFormat
	 *            The format to save object (<see cref="MapiTaskSaveFormat">MapiTaskSaveFormat</see>).
	 */
	public final void save(String filePath, int saveFormat) {
		if (StringHelper.isNullOrEmpty(filePath)) {
			throw new ArgumentException(
					ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));
		}

		switch (saveFormat) {
		case 0:
			toMapiMessage().save(filePath);
			return;

		default:
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
		}
	}

	/**
	 * Saves the MapiTask object into stream.
	 * 
	 * @param stream
	 *            The stream to save object to. It must be created and opened.
	 * @param saveFormat
	 *            The format to save object (<see cref="MapiTaskSaveFormat">MapiTaskSaveFormat</see>).
	 */
	public final void save(OutputStream stream, final int saveFormat) {
		StreamOperations.run(new StreamAction(stream) {

			// Writes the task into the wrapped output stream.
			@Override
			public void invoke(Stream wrappedStream) {
				MapiTask.this.saveToStream(wrappedStream, saveFormat);
			}

		});
	}

	@Override
	MapiMessage toMapiMessage() {
		MapiMessage retVal = super.toMapiMessage();
		retVal.setNamedProperty(5, BitConverter
				.getBytesDouble(((double) percentComplete / 100.0)), 33026L,
				MapiDefaults.taskPropertySet);
		retVal.setInt64Property(actualEffort, 33040, MapiDefaults.taskPropertySet);
		retVal.setInt64Property(estimatedEffort, 33041, MapiDefaults.taskPropertySet);
		if (DateTime.op_Inequality(dueDateTime, DateTime.MinValue)) {
			retVal.setDateTimeProperty(dueDateTime.Clone(), 33029, MapiDefaults.taskPropertySet);
		}

		if (DateTime.op_Inequality(startDateTime, DateTime.MinValue)) {
			retVal.setDateTimeProperty(startDateTime.Clone(), 33028, MapiDefaults.taskPropertySet);
		}

		if (DateTime.op_Inequality(dateCompletedTime, DateTime.MinValue)) {
			retVal.setDateTimeProperty(dateCompletedTime.Clone(), 33039, MapiDefaults.taskPropertySet);
		}

		DateTime dt = DateTime.op_Equality(lastUpdateTime, DateTime.MinValue) ? new DateTime(1601, 1, 1, 0, 0, 0, 1L)
				: lastUpdateTime.Clone();
		retVal.setDateTimeProperty(dt, 33045, MapiDefaults.taskPropertySet);
		retVal.setInt64Property(history, 33050, MapiDefaults.taskPropertySet);
		retVal.setInt64Property(status, 33025, MapiDefaults.taskPropertySet);
		retVal.setInt64Property(mode, 34072, MapiDefaults.commonPropertySet);
		retVal.setInt64Property(state, 33043, MapiDefaults.taskPropertySet);
		retVal.setInt64Property(acceptanceState, 33066, MapiDefaults.taskPropertySet);
		retVal.setBooleanProperty(reminderSet, 34051, MapiDefaults.commonPropertySet);
		dt = DateTime.op_Equality(reminderDateTime, DateTime.MinValue) ? new DateTime(
				1601, 1, 1, 0, 0, 0, 1L)
				: reminderDateTime.Clone();
		retVal.setDateTimeProperty(dt.Clone(), 34050, MapiDefaults.commonPropertySet);
		retVal.setDateTimeProperty(dt.Clone(), 34144, MapiDefaults.commonPropertySet);
		retVal.setInt64Property(0L, 34049, MapiDefaults.commonPropertySet);
		if (!StringHelper.isNullOrEmpty(reminderFileParameter)) {
			retVal.setBooleanProperty(true, 34078, MapiDefaults.commonPropertySet);
			retVal.setBooleanProperty(true, 34076, MapiDefaults.commonPropertySet);
			retVal.setNamedProperty(reminderFileParameter, 34079, MapiDefaults.commonPropertySet);
		}

		if (!(retVal.getProperties()).containsKey(235339779L)) {
			retVal.setPropertyLong(235339779L, 1L);
		}

		if (!(retVal.getProperties()).containsKey(806027522L)) {
			retVal.setPropertyBytes(
					806027522L,
					MapiPropertyHelper
							.concatBytes(
									BitConverter
											.getBytesInt64((!StringHelper
													.isNullOrEmpty(getSubject()) ? ByteHasher
													.create(0L, 0L).compute(
															getSubject())
													: 0L) & 0xFFFFFFFFL),
									BitConverter
											.getBytesInt64(getStartDateTime()
													.getTicks())));
		}

		if (!(retVal.getProperties()).containsKey(805765184L)) {
			retVal.setPropertyDateTime(805765184L,
					DateTime.getNow().Clone());
		}

		if (!(retVal.getProperties()).containsKey(805830720L)) {
			retVal.setPropertyDateTime(805830720L,
					DateTime.getNow().Clone());
		}

		writeFlags(retVal);

		if (users != null) {
			users.updateMessage(retVal);
		}

		if (recurrence != null) {
			DateTime start = DateTime.op_Inequality(recurrence.getStartDateTime(),
					DateTime.MinValue) ? recurrence.getStartDateTime()
					: getStartDateTime().Clone();
			DateTime end = DateTime.op_Inequality(recurrence.getEndDateTime(),
					DateTime.MinValue) ? recurrence.getEndDateTime()
					: getDueDateTime().Clone();
			byte[] recurr = MapiCalendarRecurrencePatternFactory
					.serializePattern(recurrence, start.Clone(), end.Clone(),
							null, false);
			if (recurr != null) {
				retVal.setBinaryProperty(recurr, 33046, MapiDefaults.taskPropertySet);
			}
		}

		for (MapiAttachment att : attachments) {
			if (att.getBinaryData() != null && att.getBinaryData().length > 0) {
				(retVal.getAttachments()).add(att.getLongFileName(), att
						.getBinaryData());
			}
		}

		retVal.setPropertyLong(236912651L, 1L);

		return retVal;
	}

	final int readFlags(MapiMessage message) {
		ArgumentChecks.checkNotNull(message, ResourceStringDecoder.decode(new byte[] {}));
		int retval = 0;

		if (Operators.coalesce(
				message.getPropertyBoolean(message.getNamedPropertyTag(33052)), false)) {
			retval |= 1;
		}

		if (Operators.coalesce(
				message.getPropertyBoolean(message.getNamedPropertyTag(33032)), false)) {
			retval |= 2;
		}

		if (Operators.coalesce(
				message.getPropertyBoolean(message.getNamedPropertyTag(33051)), false)) {
			retval |= 4;
		}

		if (Operators.coalesce(
				message.getPropertyBoolean(message.getNamedPropertyTag(33062)), false)) {
			retval |= 8;
		}

		if (Operators.coalesce(
				message.getPropertyBoolean(message.getNamedPropertyTag(33049)), false)) {
			retval |= 16;
		}

		if (Operators.coalesce(
				message.getPropertyBoolean(message.getNamedPropertyTag(33033)), false)) {
			retval |= 32;
		}

		if (Operators.coalesce(
				message.getPropertyBoolean(message.getNamedPropertyTag(33031)), false)) {
			retval |= 64;
		}

		return retval;
	}

	private void writeFlags(MapiMessage message) {
		PropertySetId owner = new PropertySetId(ResourceStringDecoder.decode(new byte[] {}));
		message.setBooleanProperty((flags & 1) == 1, 33052, owner);
		message.setBooleanProperty((flags & 2) == 2, 33032, owner);
		message.setBooleanProperty((flags & 4) == 4, 33051, owner);
		message.setBooleanProperty((flags & 8) == 8, 33062, owner);
		message.setBooleanProperty((flags & 16) == 16, 33049, owner);
		message.setBooleanProperty((flags & 32) == 32, 33033, owner);
		message.setBooleanProperty((flags & 64) == 64, 33031, owner);
	}

	private void updateDueDateFromRecurrence() {
		validateRecurrence();
		TimeSpan duration = DateTime.op_Subtraction(getDueDateTime(),
				getStartDateTime()).Clone();

		if (recurrence == null) {
			return;
		}

		if (DateTime.op_Inequality(recurrence.getStartDateTime(), DateTime.MinValue)) {
			DateTime newStart = recurrence.getStartDateTime().Clone();
			if (!isAfterDateCompleted(newStart.Clone())) {
				setStartDateTime(newStart.Clone());
				setDueDateTime(getStartDateTime().add(duration.Clone()).Clone());
			}
		} else {
			MapiCalendarYearlyAndMonthlyRecurrencePattern ymRecurr = Operators
					.asType(recurrence,
							MapiCalendarYearlyAndMonthlyRecurrencePattern.class);
			if (ymRecurr != null) {
				if (ymRecurr.getDay() > 0L && ymRecurr.getDay() < 31L) {
					DateTime newStart = new DateTime(getStartDateTime()
							.getYear(), getStartDateTime().getMonth(),
							(int) ymRecurr.getDay(), getStartDateTime()
									.getHour(), getStartDateTime().getMinute(),
							getStartDateTime().getSecond(), 1L);

					if (!isAfterDateCompleted(newStart.Clone())) {
						setStartDateTime(newStart.Clone());
						setDueDateTime(getStartDateTime().add(duration.Clone())
								.Clone());
					}
				} else {
					return;
				}
			} else {
				MapiCalendarWeeklyRecurrencePattern wRecurr = Operators
						.asType(recurrence,
								MapiCalendarWeeklyRecurrencePattern.class);
				if (wRecurr != null) {
					CalendarRecurrence calendarRecurrence;
					ParameterHeader excludedDaysHeader = wRecurr.buildRule();
					RecurrenceRule rule = RecurrenceRule
							.parse(StringHelper
									.format(ResourceStringDecoder.decode(new byte[] {}),
											new Object[] { excludedDaysHeader }));

					calendarRecurrence = new CalendarRecurrence();
					calendarRecurrence.getRRules().add(rule);
					calendarRecurrence.setStartTime(getStartDateTime().Clone());

					DateCollection dates;
					switch (wRecurr.getEndType()) {
					case 8225:
						dates = calendarRecurrence.generateOccurrencesUntil(
								wRecurr.getEndDateTime().Clone());
						break;
					case 8226:
						dates = calendarRecurrence
								.generateFirstOccurrences((int) wRecurr
										.getOccurrenceCount());
						break;
					case 8227:
						dates = calendarRecurrence.generateFirstOccurrences(1);
						break;
					default:
						dates = calendarRecurrence.generateAllOccurrences();
						break;
					}

					if (dates == null || dates.size() <= 0) {
						return;
					}

					TimeSpan timeZoneOffset = TimeZoneOffsets.getUtcOffset(TimeZone
							.getDefault(), DateTime.getNow().Clone()).Clone();

					DateTime newStart = dates.get_Item(0).add(
							timeZoneOffset.Clone()).Clone();
					if (!isAfterDateCompleted(newStart.Clone())) {
						setStartDateTime(newStart.Clone());
						setDueDateTime(getStartDateTime().add(duration.Clone())
								.Clone());
					}
				} else {
					return;
				}
			}
		}
	}

	private boolean isAfterDateCompleted(DateTime newStart) {
		return DateTime.op_Inequality(dateCompletedTime, DateTime.MinValue)
				&& DateTime.op_GreaterThan(newStart, dateCompletedTime);
	}

	private void validateRecurrence() {
		if (recurrence != null) {
			if (recurrence.getEndType() == 8226
					&& recurrence.getOccurrenceCount() <= 0L) {
				throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
			}

			if (recurrence.getEndType() == 8225
					&& DateTime.op_Equality(recurrence.getEndDateTime(),
							DateTime.MinValue)) {
				throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
			}
		}
	}

	/**
	 * Loads a vTodo .ics file to a MapiTask object.
	 * 
	 * @param fileName
	 *            .ics file with vTodo entity
	 * @return Mapi Task object
	 */
	public static MapiTask fromVTodo(String fileName) {
		return fromVTodo(fileName, false);
	}

	/**
	 * Loads a vTodo .ics file to a MapiTask object.
	 * 
	 * @param fileName
	 *            .ics file with vTodo entity
	 * @param detectEncoding
	 *            Whether the encoding of the file is detected.
	 * @return Mapi Task object
	 */
	public static MapiTask fromVTodo(String fileName, boolean detectEncoding) {
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (!FileHelper.exists(fileName)) {
			String exMsg = ResourceStringDecoder.decode(new byte[] {});
			throw new FileNotFoundException(exMsg, fileName);
		}

		FileStream stream = new FileStream(fileName, 3, 1);
		try {
			MapiTask result = fromStream(stream, detectEncoding);
			Metered.reportStreamUsage(stream);
			return result;
		} finally {

			if (stream != null) {
				stream.dispose();
			}
		}
	}

	/**
	 * Loads a vTodo .ics stream to a MapiTask object.
	 * 
	 * @param stream
	 *            input .ics stream with vTodo entity
	 * @return Mapi Task object
	 */

	public static MapiTask fromVTodo(InputStream stream) {
		return fromStream(Stream.fromJava(stream));
	}

	static MapiTask fromStream(Stream stream) {
		return fromStream(stream, false);
	}

	/**
	 * Loads a vTodo .ics stream to a MapiTask object.
	 * 
	 * @param stream
	 *            input .ics stream with vTodo entity
	 * @param detectEncoding
	 *            Whether the encoding of the stream is detected.
	 * @return Mapi Task object
	 */

	public static MapiTask fromVTodo(final InputStream stream,
			boolean detectEncoding) {
		return fromStream(Stream.fromJava(stream), detectEncoding);
	}

	static MapiTask fromStream(Stream stream, boolean detectEncoding) {
		if (stream == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (!stream.canRead()) {
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
		}

		MessageItem result = MessageItem.parseWithEncoding(stream,
				detectEncoding);
		return new TaskConverter(result).toMapiTask();
	}

}
