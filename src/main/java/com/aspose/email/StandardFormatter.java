package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

/**
* 
 <p>Represents formatter which produces simple dump lines starting with the time
  stamp of the entry.</p>

*/
public class StandardFormatter extends Formatter
{
	/**
	* 
	 <p>Initializes default implementation of StandardFormatter class.</p>

	*/
	public StandardFormatter()
	{
	}
	/**
	* 
	 <p>Initializes implementation of StandardFormatter class.</p>

	 
	 @param header Text of the header of the log file.
	*/
	public StandardFormatter(StringBuilder header)
	{
		super(header);
	}
	/**
	* 
	 <p>Initializes implementation of StandardFormatter class.</p>

	 
	 @param header Text of the header of the log file.
	*/
	public StandardFormatter(String header)
	{
		super(header);
	}
	/**
	* 
	 <p>Formats logger dump in accordance to the definition of current formatter.</p>

	 
	 @param entry Entry is a composite entity which is used for formatting it in
	 custom form and its then dumped to file.
	 @return .
	*/
	@Override
	public String format(LogEntry entry)
	{
		if (entry.formatCache.containsKey(this))
		{
			return entry.formatCache.get_Item(this);
		}
		StringAccumulator builder = new StringAccumulator();
		String timeStamp = entry.getTimeStampValue().toString();
		char[] blankString = new char[timeStamp.length()];
		for (int i = 0; i < blankString.length; i++)
		{
			blankString[i] = ' ';
		}
		String[] linesList = StringHelper.split(StringHelper.replace(entry.getMessage(), "\r", ""), (char) 10);
		int index = 0;
		for (String line : linesList)
		{
			if (index++ == 0)
			{
				builder.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{timeStamp, line});
			}
			else
			{
				// continuation lines are indented past the time stamp
				builder.append(blankString);
				builder.append("\t");
				builder.appendLine(line);
			}
		}
		String res = builder.toString();
		entry.formatCache.addItem(this, res);
		return res;
	}

	/**
	* 
	 <p>Arbitrary block of text placed at the head of each log file.</p>

	*/
	@Override
	public String getHeader() {
		return StringHelper.EMPTY;
	}

	/**
	* 
	 <p>Arbitrary block of text placed at the footer of each log file.</p>

	*/
	@Override
	public String getFooter() {
		return StringHelper.EMPTY;
	}
}
