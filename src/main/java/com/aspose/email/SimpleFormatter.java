package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;

/**
 * Implements the <see cref="T:Aspose.Email.Formatter"/> interface
 *
 */
public final class SimpleFormatter extends Formatter
{
	/**
	 * Initializes a new instance of the <see cref="T:Aspose.Email.SimpleFormatter"/> class.
	 * Initializes a new instance of the default class that inherits <see cref="T:Aspose.Email.Formatter"/> and <see cref="T:Aspose.Email.SimpleFormatter"/> class.
	 */
	public SimpleFormatter()
	{
	}

	/**
	 * Initializes a new instance of the <see cref="T:Aspose.Email.SimpleFormatter"/> class.
	 *
	 * @param header The string used to denote the header of <see cref="T:Aspose.Email.LogEntry"/> is formatted to.
	 * @param footer The string used to denote the footer of <see cref="T:Aspose.Email.LogEntry"/> is formatted to.
	 */
	public SimpleFormatter(String header, String footer) 
	{
		this();
		
		if (null == header) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (null == footer) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		
		this.setHeader(header);
		this.setFooter(footer);
	}

	/**
	 * Formats the log entry and returns a formatted string.
	 *
	 * @param entry The log entry.
	 * @return The formatted log entry.
	 */
	@Override
	public String format(LogEntry entry) 
	{
		String preFormattedData = entry.formatCache.containsKey(this)? entry.formatCache.get_Item(this) : null;
		if(preFormattedData != null)
		{			
			return preFormattedData;
		}

		// local variables

		StringAccumulator sb = new StringAccumulator(128);
		int year = 0;

		// append opening

		sb.append(this.getHeader());

		// append date

		year = entry.getTimeStampValue().getYear();
		if (year < this.getYearNumbers().length) {
			sb.append(this.getYearNumbers()[year]).append('-');
		} else {
			sb.append(IntegerFormatter.b(year)).append('-');
		}

		sb.append(this.getTwoDigitNumbers()[entry.getTimeStampValue().getMonth()]).append('-');
		sb.append(this.getTwoDigitNumbers()[entry.getTimeStampValue().getDay()]).append(' ');

		// append time

		sb.append(this.getTwoDigitNumbers()[entry.getTimeStampValue().getHour()]).append(':');
		sb.append(this.getTwoDigitNumbers()[entry.getTimeStampValue().getMinute()]).append(':');
		sb.append(this.getTwoDigitNumbers()[entry.getTimeStampValue().getSecond()]).append('.');
		sb.append(this.getThreeDigitNumbers()[entry.getTimeStampValue().getMillisecond()]);

		// append message

		if (entry.getMessage() != null) {
			sb.append(newline).append(entry.getMessage()).append(newline);
		}

		// append inner exception

		if (entry.getInnerException() != null) {
			sb.append(newline).append(entry.getInnerException().toString()).append(newline);
		}

		// append closing

		sb.append(this.getFooter());
		preFormattedData=sb.toString();
		entry.formatCache.addItem(this,preFormattedData);

		return preFormattedData; 
	}

	/**
	 * Formats the date and returns a formatted string.
	 *
	 * @param datatime The DateTime.
	 * @return The formatted string of the DateTime.
	 */
	@Override
	public String format(Date datatime) 
	{
		return this.formatTime(DateTime.fromJava(datatime));
	}

	@Override
    String formatTime(DateTime time)
    {
        StringAccumulator sb = new StringAccumulator(50);
        int year = 0;

        // append date

        year = time.getYear();
        if (year < this.getYearNumbers().length)
        {
            sb.append(this.getYearNumbers()[year]).append('-');
        }
        else
        {
            sb.append(IntegerFormatter.b(year)).append('-');
        }

        sb.append(this.getTwoDigitNumbers()[time.getMonth()]).append('-');
        sb.append(this.getTwoDigitNumbers()[time.getDay()]).append(' ');

        // append time

        sb.append(this.getTwoDigitNumbers()[time.getHour()]).append(':');
        sb.append(this.getTwoDigitNumbers()[time.getMinute()]).append(':');
        sb.append(this.getTwoDigitNumbers()[time.getSecond()]).append('.');
        sb.append(this.getThreeDigitNumbers()[time.getMillisecond()]);

        // return string

        return sb.toString();
    }
}
