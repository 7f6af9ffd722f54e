package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/**
    Formats log entries. When an entry has contextual properties, every message line is 
    formatted together with the values stored under the four keys of this class; otherwise 
    the first line gets the entry's prefix and the following lines are indented.
*/
class LogEntryFormatter extends Formatter
{
    public LogEntryFormatter()
    {
    }

    public LogEntryFormatter(String format)
    {
		super(format);
    }

	/**
	 	Returns formatted log entry as <see cref="String">String</see>.
	 	@param entry The log entry
		@return The formatted log entry 
	*/
    @Override
	public String format(LogEntry entry)
	{
		// the result is cached in the entry per formatter
		if (entry.formatCache.containsKey(this))
		{
			return entry.formatCache.get_Item(this);
		}

		com.aspose.email.internal.text.StringAccumulator builder = new com.aspose.email.internal.text.StringAccumulator();
		Dictionary contextualProperties = (Dictionary)entry.getContextualProperties();
		if (contextualProperties != null)
		{
			String thirdValue = (String)contextualProperties.get_Item(THIRD_KEY);
			String firstValue = (String)contextualProperties.get_Item(FIRST_KEY);
			String secondValue = (String)contextualProperties.get_Item(SECOND_KEY);
			String fourthValue = (String)contextualProperties.get_Item(FOURTH_KEY);
			String message = entry.getMessage();
			if (StringHelper.isNullOrEmpty(message))
			{
				return "";
			}

			for(String part : StringHelper.split(message, new String[] { "\n", ResourceStringDecoder.decode(new byte[]{}) }, 0))
			{
				String m = part;
				builder.appendLine(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { firstValue, secondValue, thirdValue, fourthValue, m }));
			}
		}
		else
		{
			String prefix = entry.getTimeStampValue().toString();
			char[] format = new char[prefix.length()];
			for (int i = 0; i < format.length; i++)
			{
				format[i] = ' ';
			}

			String[] stringList = StringHelper.split(StringHelper.replace(entry.getMessage(), "\r", ""), '\n');
			int iline = 0;
			for(String part : stringList)
			{
				String line = part;
				if (iline++ == 0)
				{
					builder.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[] { prefix, line });
				}
				else
				{
					builder.append(format);
					builder.append("\t");
					builder.appendLine(line);
				}
			}
		}
		String result = builder.toString();
		entry.formatCache.addItem(this, result);
		return result;
	}

	/**
	 	Returns the header of formatted log entry as <see cref="String">String</see>.
	 	@return The formatted log entry header 
	*/
    @Override
	public String getHeader()
	{
		return StringHelper.EMPTY;
	}

	/**
	 	Returns the footer of formatted log entry as <see cref="String">String</see>.
	 	@return The formatted log entry footer 
	*/
    @Override
	public String getFooter()
	{
		return StringHelper.EMPTY;
	}

	/**
	 	Key of the contextual value formatted first. 
	*/
	public static final String FIRST_KEY = ResourceStringDecoder.decode(new byte[]{});

    /**
     	Key of the contextual value formatted second. 
    */
	public static final String SECOND_KEY = ResourceStringDecoder.decode(new byte[]{});

    /**
     	Key of the contextual value formatted third. 
    */
	public static final String THIRD_KEY = ResourceStringDecoder.decode(new byte[]{});

    /**
     	Key of the contextual value formatted fourth. 
    */
	public static final String FOURTH_KEY = ResourceStringDecoder.decode(new byte[]{});
}
