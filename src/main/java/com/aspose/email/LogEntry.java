package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 
 * Represents single logging event that is the contents of message that will be
 * passed to {@link com.aspose.email.Logger} object for logging.
*/
public class LogEntry
{
	private String message;
	private byte[] binaryMessage;
	private com.aspose.email.internal.text.CodePage messageEncoding;
	private final com.aspose.email.internal.text.CodePage defaultEncoding = com.aspose.email.internal.text.CodePage.getDefault();

	private String category;
	private int eventId;
	private LogLevel severity;
	private String title;
	private DateTime timeStamp = DateTime.MinValue.Clone();
	private String machineName;
	private String appDomainName;
	private String threadName;
	private int sequenceId;

	private IGenericDictionary<String, String> contextualProperties;
	private com.aspose.email.internal.text.StringAccumulator errorMessages;
	static AtomicInteger sequenceCounter = new AtomicInteger(0);
	
	final Dictionary<Formatter, String> formatCache = new Dictionary<Formatter, String>();

	private Throwable innerException;

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry}.
	 */
	public LogEntry() 
	{
		this(null, LogLevel.Information, null, 0, null, null);
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * message.
	 * 
	 * @param message
	 *            The message for log entry.
	 */
	public LogEntry(String message) 
	{
		this(message, LogLevel.Information, null, 0, null, null);
	}

	public LogEntry(String message, Date time)
	{
		this(message, DateTime.fromJava(time));
	}

	LogEntry(String message, DateTime time)
	{
		this(message, LogLevel.Information, null, 0, null, null);
		time.CloneTo(timeStamp);
	}


	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * message.
	 * 
	 * @param message
	 *            The message for log entry.
	 * @param innerException
	 *            The exception that helps identify the cause of log message.
	 */
	public LogEntry(String message, Throwable innerException) 
	{
		this(message, innerException, LogLevel.Information, null, 0, null, null);
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * message.
	 * 
	 * @param message
	 *            The message for log entry.
	 * @param severity
	 *            Severity of the entry.
	 */
	public LogEntry(String message, LogLevel severity) 
	{
		this(message, severity, null, 0, null, null);
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * message and exception.
	 * 
	 * @param message
	 *            The log message for log entry.
	 * @param innerException
	 *            The exception that helps identify the cause of log message.
	 */
	public LogEntry(String message, Throwable innerException, LogLevel severity) 
	{
		this(message, innerException, severity, null, 0, null, null);
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * `message` and `context`.
	 * 
	 * @param message
	 *            The message for log entry.
	 * @param properties
	 *            {@link IGenericDictionary<String,String>} of contextual properties.
	 */
	public LogEntry(String message, IGenericDictionary<String, String> properties) 
	{
		this(message, null, LogLevel.Information, null, 0, null, properties);
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * `binary message`.
	 * 
	 * @param binaryDataMessage
	 *            The binary message for log entry.
	 */
	public LogEntry(byte[] binaryDataMessage) 
	{
		this(binaryDataMessage, (com.aspose.email.internal.text.CodePage) null, null);
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * `binary message` and message encoding.
	 * 
	 * @param binaryDataMessage
	 *            The binary message for log entry.
	 * @param messageEncoding
	 *            The message encoding.
	 */
	public LogEntry(byte[] binaryDataMessage, Charset messageEncoding) 
	{
		this(binaryDataMessage, com.aspose.email.internal.text.CodePage.fromCharset(messageEncoding));
	}

	LogEntry(byte[] binaryDataMessage, com.aspose.email.internal.text.CodePage messageEncoding) 
	{
		this(binaryDataMessage, messageEncoding, null);
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * `binary message` and `context`.
	 * 
	 * @param binaryDataMessage
	 *            The binary message for log entry.
	 * @param properties
	 *            {@link IGenericDictionary<String,String>} of contextual properties.
	 */
	public LogEntry(byte[] binaryDataMessage, IGenericDictionary<String, String> properties) 
	{
		this(binaryDataMessage, (com.aspose.email.internal.text.CodePage) null, properties);
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * `binary message` and `context`.
	 * 
	 * @param binaryDataMessage
	 *            The binary message for log entry.
	 * @param messageEncoding
	 *            The message encoding.
	 * @param properties
	 *            {@link IGenericDictionary<String,String>} of contextual properties.
	 */
	public LogEntry(byte[] binaryDataMessage, Charset messageEncoding, IGenericDictionary<String, String> properties) 
	{
		this(binaryDataMessage, com.aspose.email.internal.text.CodePage.fromCharset(messageEncoding), properties);
	}

	LogEntry(byte[] binaryDataMessage, com.aspose.email.internal.text.CodePage messageEncoding, IGenericDictionary<String, String> properties) 
	{
		this(null, null, LogLevel.Information, null, 0, null, properties);

		this.binaryMessage = binaryDataMessage;
		this.messageEncoding = messageEncoding;
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * message, contextual parameters and category.
	 * 
	 * @param message
	 *            The message for log entry.
	 * @param severity
	 *            Severity of the entry.
	 * @param category
	 *            Category of log entries for filtering.
	 * @param eventId
	 *            The log event Id.
	 * @param title
	 *            The Title of log entry. Default is `Title` property of
	 *            {@link com.aspose.email.Logger} object.
	 * @param properties
	 *            {@link IGenericDictionary<String,String>} of contextual properties.
	 */
	public LogEntry(String message, LogLevel severity, String category, int eventId, String title, IGenericDictionary<String, String> properties) 
	{
		this(message, null, severity, category, eventId, title, properties);
	}

	/**
	 * Creates an instance of {@link com.aspose.email.LogEntry} with specified
	 * message, contextual parameters and category.
	 * 
	 * @param message
	 *            The message for log entry.
	 * @param innerException
	 *            The exception that helps identify the cause of log message.
	 * @param severity
	 *            Severity of the entry.
	 * @param category
	 *            Category of log entries for filtering.
	 * @param eventId
	 *            The log event Id.
	 * @param title
	 *            The Title of log entry. Default is `Title` property of
	 *            {@link com.aspose.email.Logger} object.
	 * @param properties
	 *            {@link IGenericDictionary<String,String>} of contextual properties.
	 */
	public LogEntry(String message, Throwable innerException, LogLevel severity, String category, int eventId, String title, IGenericDictionary<String, String> properties) 
	{
		this.message = message;
		this.innerException = innerException;
		DateTime.getNow().CloneTo(timeStamp);
		this.category = category;
		this.eventId = eventId;
		this.severity = severity;
		this.title = title;
		this.contextualProperties = properties;
		this.sequenceId = sequenceCounter.incrementAndGet();
	}

	/**
	 * Gets the message field.
	 * 
	 * @return Message of the log entry.
	 */
	public final String getMessage() 
	{
		if (this.message != null)
		{
			return this.message;
		}
		else if (binaryMessage != null)
		{
			com.aspose.email.internal.text.CodePage encoding = messageEncoding;
			if (encoding == null)
			{
				encoding = this.defaultEncoding;
			}
			return encoding.getString(this.binaryMessage);
		}

		return null;
	}
	/**
	 * Sets the message field.
	 * 
	 * @param value
	 *            Message of the log entry.
	 */
	public final void setMessage(String value) 
	{
		this.message = value;
	}

	/**
	 * Gets the binary data message field.
	 * 
	 * @return Binary data message of the log entry.
	 */
	public final byte[] getBinaryDataMessage() 
	{
		return this.binaryMessage;
	}
	/**
	 * Sets the binary data message field.
	 * 
	 * @param value
	 *            Binary data message of the log entry.
	 */
	public final void setBinaryDataMessage(byte[] value) 
	{
		this.binaryMessage = value;
	}

	/**
	 * Gets the message encoding field.
	 * 
	 * @return The message encoding of the log entry.
	 */
	public final Charset getMessageEncoding() 
	{
		return com.aspose.email.internal.text.CodePage.toCharset(getRawMessageEncoding());
	}

	/**
	 * Gets the message encoding field.
	 * 
	 * @return The message encoding of the log entry.
	 */
	com.aspose.email.internal.text.CodePage getRawMessageEncoding()
	{
		return this.messageEncoding;
	}

	/**
	 * Sets the message encoding.
	 * 
	 * @param value
	 *            The message encoding of the log entry.
	 */
	public final void setMessageEncoding(Charset value) 
	{
		setRawMessageEncoding(com.aspose.email.internal.text.CodePage.fromCharset(value));
	}

	void setRawMessageEncoding(com.aspose.email.internal.text.CodePage messageEncoding) 
	{
		this.messageEncoding = messageEncoding;
	}

	/**
	 * Gets the message category field.
	 * 
	 * @return CategoryProperty of the log entry.
	 */
	public final String getCategory() 
	{
		return this.category;
	}
	/**
	 * Sets the message category field.
	 * 
	 * @param value
	 *            CategoryProperty of the log entry.
	 */
	public final void setCategory(String value) 
	{
		this.category = value;
	}

	/**
	 * Gets the log event Id field.
	 * 
	 * @return The event Id of the log entry.
	 */
	public final int getEventId() 
	{
		return this.eventId;
	}
	/**
	 * Sets the log event Id field.
	 * 
	 * @param value
	 *            The event Id of the log entry.
	 */
	public final void setEventId(int value) 
	{
		this.eventId = value;
	}

	/**
	 * Gets the log severity field.
	 * 
	 * @return The severity of the log entry.
	 */
	public final LogLevel getSeverity() 
	{
		return this.severity;
	}
	/**
	 * Sets the log severity field.
	 * 
	 * @param value
	 *            The severity of the log entry.
	 */
	public final void setSeverity(LogLevel value) 
	{
		this.severity = value;
	}

	/**
	 * Gets the title field of log entry.
	 * 
	 * @return The title of the log entry.
	 */
	public final String getTitle() 
	{
		return this.title;
	}
	/**
	 * Sets the title field of log entry.
	 * 
	 * @param value
	 *            The title of the log entry.
	 */
	public final void setTitle(String value) 
	{
		this.title = value;
	}

	/**
	 * Gets the DateTime field of created log entry.
	 * 
	 * @return Get the DateTime of created log entry.
	 */
	public final Date getTimeStamp() 
	{
		return DateTime.toJava(getTimeStampValue());
	}

	DateTime getTimeStampValue()
	{
		return this.timeStamp;
	}

	/**
	 * Sets the DateTime field of created log entry.
	 * 
	 * @param value
	 *            Set the DateTime of the log entry.
	 */
	public final void setTimeStamp(Date value) 
	{
		setTimeStampValue(DateTime.fromJava(value));
	}

	void setTimeStampValue(DateTime value)
	{
		value.CloneTo(timeStamp);
	}

	/**
	 * Gets the MachineName field.
	 * 
	 * @return The name of the system that created the log entry.
	 */
	public final String getMachineName() 
	{
		return this.machineName;
	}
	/**
	 * Sets the MachineName field.
	 * 
	 * @param value
	 *            The name of the system that created the log entry.
	 */
	public final void setMachineName(String value) 
	{
		this.machineName = value;
	}

	/**
	 * Gets Application domain name.
	 * 
	 * @return Application domain name.
	 */
	public final String getAppDomainName() 
	{
		return this.appDomainName;
	}
	/**
	 * Sets Application domain name.
	 * 
	 * @param value
	 *            Application domain name.
	 */
	public final void setAppDomainName(String value) 
	{
		this.appDomainName = value;
	}
	

	public final String getThreadName()
	{
		return threadName;
	}

	public final void setThreadName(String value)
	{
		threadName = value;
	}

	/**
	 * Gets the contextual properties field.
	 * 
	 * @return {@link IGenericDictionary<String,String>} The contextual properties of the log entry.
	 */
	public final IGenericDictionary<String, String> getContextualProperties() 
	{
		return this.contextualProperties;
	}
	/**
	 * Sets the contextual properties field.
	 * 
	 * @param value
	 *            {@link IGenericDictionary<String,String>} The contextual properties of the log
	 *            entry.
	 */
	public final void setContextualProperties(IGenericDictionary<String, String> value) 
	{
		this.contextualProperties = value;
	}

	/**
	 * Deep clone a {@link com.aspose.email.LogEntry} object
	 * 
	 * @return {@link com.aspose.email.LogEntry} The cloned log entry object.
	 */
	public final LogEntry deepClone() 
	{
		LogEntry clone = new LogEntry();
		clone.message = this.message;
		clone.binaryMessage = this.binaryMessage == null ? null : this.binaryMessage.clone();
		clone.messageEncoding = this.messageEncoding;
		clone.innerException = this.innerException;
		clone.errorMessages = this.errorMessages == null ? null
				: new com.aspose.email.internal.text.StringAccumulator(this.errorMessages.toString());
		clone.category = this.category;
		clone.eventId = this.eventId;
		clone.title = this.title;
		clone.severity = this.severity;
		timeStamp.CloneTo(clone.timeStamp);
		clone.machineName = this.machineName;
		clone.appDomainName = this.appDomainName;
		clone.sequenceId = this.sequenceId;
		clone.threadName = this.threadName;

		if (this.contextualProperties != null) 
		{
			clone.setContextualProperties(new Dictionary<String, String>(this.contextualProperties));
		}

		return clone;
	}

	/**
	 * Add error message to message body.
	 * 
	 * @param errorMessage
	 *            Error message for the log entry.
	 */
	public void addErrorMessage(String errorMessage)
	{
		if (this.errorMessages == null)
		{
			this.errorMessages = new com.aspose.email.internal.text.StringAccumulator();
		}
		errorMessages.insert(0, com.aspose.email.internal.runtime.EnvironmentInfo.getNewLine());
		errorMessages.insert(0, com.aspose.email.internal.runtime.EnvironmentInfo.getNewLine());
		errorMessages.insert(0, errorMessage);
	}

	/**
	 * Gets Error Messages field.
	 * 
	 * @return The error messages as text for the log entry.
	 */
	public final String getErrorMessages()
	{
		if (this.errorMessages == null)
		{
			return null;
		}
		return this.errorMessages.toString();
	}

	/**
	 * Gets the sequence ID field.
	 * 
	 * @return The sequence ID of the log entry.
	 */

	public final int getSequenceId() 
	{
		return this.sequenceId;
	}
	
	public final Throwable getInnerException()
	{
		return innerException;
	}
	
	public final void setInnerException(Throwable value)
	{
		innerException = value;
	}
	
	/**
	 * Returns a string that represents the current object.
	 *
	 */
	@Override
	public String toString() 
	{
		return message;
	}
}
