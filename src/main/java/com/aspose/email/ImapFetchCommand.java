package com.aspose.email;

import com.aspose.email.internal.regex.MatchResult;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.lang.StringHelper;

class ImapFetchCommand extends AsyncTaskBase
{
	/** 
	 The search range values.
	*/
	private volatile java.lang.Iterable<String> ranges;

	/** 
	 The search start value.
	*/
	private volatile String start;

	/** 
	 The search end value.
	*/
	private volatile String end;

	/** 
	 The search argument.
	*/
	private final String argument;

	/** 
	 The result.
	*/
	private String result;

	/** 
	 Represents the fetch command.
	 
	 @param context Execution context.
	 @param value The search value.
	 @param argument The search argument.
	*/
	public ImapFetchCommand(AsyncOperationContext context, java.lang.Iterable<String> value, String argument)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		this.ranges = value;
		this.argument = argument;
	}

	/** 
	 Represents the fetch command.
	 
	 @param context Execution context.
	 @param start The search start value.
	 @param end The search end value.
	 @param argument The search argument.
	*/
	public ImapFetchCommand(AsyncOperationContext context, String start, String end, String argument)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		this.start = start;
		this.end = end;
		this.argument = argument;
	}

	/** 
	 Represents the fetch command.
	*/
	public ImapFetchCommand(AsyncOperationContext context, String value, String argument)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		this.start = value;
		this.argument = argument;
	}

	/** 
	 Gets the command arguments.
	*/
	@Override
	public String getArguments()
	{
		TextBuilder sbut = new TextBuilder();
		if (this.ranges != null)
		{
			for (String range : this.ranges)
			{
				sbut.append(sbut.length() > 0 ? "," : "").append(range);
			}
		}
		else
		{
			if (this.start != null && this.end == null)
			{
				sbut.append(this.start);
			}
			else
			{
				sbut.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{this.start, this.end}));
			}

		}
		sbut.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ValueEncoder.encodeMailboxName(this.argument)});
		return sbut.toString();
	}

	/** 
	 Reads response.
	*/
	@Override
	public void verify()
	{
		super.verify();
		MatchResult ng = StringFormatter.match(getTaggedResponse().getText(), ResourceStringDecoder.decode(new byte[]{}));
		this.result = ng.isSuccess() ? ng.getGroups().get(1).getValue() : null;
	}

	/** 
	 Gets the result.
	*/
	public final String getResult()
	{
		return this.result;
	}
}
