/*
 * Formats log output: each entry is wrapped between a header and a footer built from a 50-dash
 * separator line, and a banner (the log header) is built once per instance from the caller's text
 * plus the construction time. Timestamps are written as year-month-day hour:minute:second.millis
 * using zero-padded number strings that the static initializer caches once, so formatting does no
 * padding work. A single default formatter is kept in a static field that is shared by every
 * caller. Subclasses can replace the header and footer, and format reads them back through the
 * overridable getters.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/** 
 This abstract class defines the interface for formatting log entries.
 
*/
public abstract class Formatter implements IFormatter
{
	/** Text written in a log in place of data kept out of it (credentials). */
	static final String MASKED_DATA = "***";

	final static String summerSampleDate = ResourceStringDecoder.decode(new byte[] {});
	
	private static final String defaultLogHeaderText = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[]{ ProtocolConstants.PRODUCT_NAME, "19.3" });
	private static final String logBorder = ResourceStringDecoder.decode(new byte[] {});
	private static final String logLinePrefix = ResourceStringDecoder.decode(new byte[] {});
	static final String newline = StringHelper.fromChars(new char[] {});
	
	/**
	 * Shared by all callers in the process; the setter below stores whatever it is given,
	 * including null, and it replaces the formatter for every later caller.
	 */
	private static IFormatter defaultFormatter = new StandardFormatter();
	
	/** 
	 The default formatter used to format LogEntries.
	 
	*/
	public static IFormatter getDefaultFormatter() {
		return defaultFormatter; }
	
	public static void setDefaultFormatter(IFormatter value) {
		defaultFormatter = value;			
	}
	
	/**
	 * Index 0 holds an empty string so that a 1-based month number can index the array directly,
	 * for example month 3 reads element 3.
	 */
	private static final String[] monthNames = new String[] {"", ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}) };
	private static final String[] monthAbbreviations = new String[] {"", ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}) };
	private static final String[] noStrings = new String[] {};
	private static final String[] weekdayNames = new String[] {ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}) };
	
	private static final String separatorLine = StringHelper.repeat('-', 50);
	
	private String header;
	private String footer;
	
	private String logHeader = StringHelper.EMPTY;
	private String logHeaderText;
	
	static final String summerSampleDate2 = (new com.aspose.email.system.DateTime(2000, 7, 1)).toString(ResourceStringDecoder.decode(new byte[] {}));
	
	static final String winterSampleDate = (new com.aspose.email.system.DateTime(2000, 1, 1)).toString(ResourceStringDecoder.decode(new byte[] {}));
	
	/**
	 * Cache for indexes 0..60, which covers every month, day, hour, minute and second value that
	 * formatTime looks up.
	 */
	private static final String[] twoDigitNumbers = new String[61];
	
	/**
	 * Cache for milliseconds 0..999, each padded to three characters.
	 */
	private static final String[] threeDigitNumbers = new String[1000];
	
	/**
	 * Only indexes 1900..2100 are filled; every lower index stays null, and formatTime checks for
	 * that null.
	 */
	private static final String[] yearNumbers = new String[2101];
	
	/**
     * Static Constructor
     **/
    static
    {
        String prefix = "00"; 
        // 000..009 
		for (int i = 0; i < 10; i++)
        {
            // Pads with two zeros, so 7 becomes "007".
            Formatter.threeDigitNumbers[i] = StringHelper.concat(new String[] {prefix, IntegerHelper.toString(i)});			
        }
		
        prefix = "0"; 
        // 010..099
		for (int i = 10; i < 100; i++)
        {
            // Pads with one zero, so 42 becomes "042".
            Formatter.threeDigitNumbers[i] = StringHelper.concat(new String[] {prefix, IntegerHelper.toString(i)});
        }
		
        for (int i = 100; i < 1000; i++)
        {
            Formatter.threeDigitNumbers[i] = IntegerHelper.toString(i);	
        }		

		// numbers 0..9
        prefix = "0";
        for (int i = 0; i < 10; i++)
        {
            // Pads single digits to two characters, so 5 becomes "05".
            Formatter.twoDigitNumbers[i] = StringHelper.concat(new String[] {prefix, IntegerHelper.toString(i)});
        }
        
		for (int i = 10; i <= 60; i++)
        {
            Formatter.twoDigitNumbers[i] = IntegerHelper.toString(i);
        }
		
		for (int i = 1900; i <= 2100; i++)
        {
            Formatter.yearNumbers[i] = IntegerHelper.toString(i);
        }
    }
	
	/** 
	 Creates a new instance of the Formatter class.
	 It sets the default header and footer strings.
	 
	*/
	protected Formatter()
	{
		this(defaultLogHeaderText);
	}
	
	protected Formatter(StringBuilder logHeaderText) 
	{
		// A null builder falls back to the default text rather than passing null on.
		this(logHeaderText != null ? logHeaderText.toString() : defaultLogHeaderText);		
	}
	
	protected Formatter(String logHeaderText)
	{		
		this.header = StringHelper.concat(new String[] {separatorLine, newline});
		this.footer = StringHelper.concat(new String[] {newline , separatorLine, newline });
		
		String text = (logHeaderText == null) ? StringHelper.EMPTY : logHeaderText;
		
		// Text that is null, empty or only whitespace is replaced by the default. Any other text
		// is kept untrimmed; only the per-line trim in buildLogHeader removes its spaces.
		this.logHeaderText = StringHelper.areEqual(StringHelper.trim(text), StringHelper.EMPTY) ? defaultLogHeaderText : logHeaderText;
		
		// The current time is appended once here, so the banner records when the formatter was
		// created, not when it is later read.
		this.logHeaderText = StringHelper.concat(this.logHeaderText, StringHelper.concat(new String[] {ResourceStringDecoder.decode(new byte[] {}), DateTime.getNow().toString() }));
		
		// This must run last, because it reads the completed logHeaderText including the appended
		// time.
		buildLogHeader();		
	}
	
	@Override
	public String format(LogEntry entry)
	{
		// The message is dereferenced here, so the entry must be non-null. A null message yields
		// only the header followed by the footer.
		StringAccumulator builder = new StringAccumulator(128);
		
		builder.append(getHeader());
		
		if (entry.getMessage() != null)
		{
			// The header already ends with a newline and the footer starts with one, so the
			// message ends up with a blank line above and below it.
			builder.append(newline).append(entry.getMessage()).append(newline);
		}
		builder.append(getFooter());
		
		return builder.toString();
	}
	
	@Override
	public String format(Date datatime)
	{
		return formatTime(DateTime.fromJava(datatime));
	}
	
	/**
	 * 1940-12-21 13:40:26.288
	 */
	String formatTime(com.aspose.email.system.DateTime time)
	{
		StringAccumulator builder = new StringAccumulator(50);
		int year = time.getYear();
		
		// only the years 1900..2100 are cached
		if (year < getYearNumbers().length && getYearNumbers()[year] != null)
		{
			builder.append(getYearNumbers()[year]).append('-');
		}
		else
		{
        	builder
				.append(IntegerHelper.toString(year))
				.append('-');
		}
		
		builder
			.append(getTwoDigitNumbers()[time.getMonth()])
			.append('-');
		
		builder
			.append(getTwoDigitNumbers()[time.getDay()])
			.append(' ');
		
		builder
			.append(getTwoDigitNumbers()[time.getHour()])
			.append(':');
		
		builder
			.append(getTwoDigitNumbers()[time.getMinute()])
			.append(':');
		
		builder
			.append(getTwoDigitNumbers()[time.getSecond()])
			.append('.');
		
		// The millisecond value must be in 0..999, or the lookup goes outside the array.
		builder.append(getThreeDigitNumbers()[time.getMillisecond()]);
		
		return builder.toString();
	}
	
	/** 
	 The header text.
	 
	*/
	@Override
	public String getHeader() {
		return header; }
	
	final void setHeader(String value) {
		// Changes what format writes, because format reads the header through getHeader.
		header = value; }
	
	/** 
	 The footer text.
	 
	*/
	@Override
	public String getFooter() {
		return footer; }
	
	final void setFooter(String value) {
		footer = value; }
	
	/** 
	 The log header text.
	 
	*/
	@Override
	public String getLogHeader() {
		return logHeader; }
	
	private void buildLogHeader()
	{		
		// Each line of the banner text becomes one prefixed line. The result is a blank line, a
		// border, the prefixed and trimmed lines, a border and a final blank line.
		String[] lines = StringHelper.split(logHeaderText, '\n');		
		
		StringAccumulator builder = new StringAccumulator();
		
		builder.newLine();
		builder.appendLine(logBorder);		
		
		for (String line : lines)
		{
			builder.append(logLinePrefix)
				.append(" ")
				.append(StringHelper.trim(line))
				.newLine();
		}		
		builder.appendLine(logBorder).newLine();		
		logHeader = builder.toString();		
	}
	
	static String[] getTwoDigitNumbers() {
		return twoDigitNumbers; }
	
	static String[] getThreeDigitNumbers() {
		return threeDigitNumbers; }
	
	static String[] getYearNumbers() {
		return yearNumbers; }	
}
