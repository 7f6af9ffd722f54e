package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.EnumExtensions;

/** 
 STORE command
*/
class ImapStoreCommand extends ImapCommandBase
{
	/** 
	 The size value.
	*/
	private final long size;

	/** 
	 Search range values.
	*/
	private volatile java.lang.Iterable<String> ranges;

	/** 
	 Search start value.
	*/
	private volatile String start;

	/** 
	 Search end value.
	*/
	private volatile String end;

	/** 
	 Message flags.
	*/
	private final ImapMessageFlags flags;

	/** 
	 Operation type.
	*/
	private final int operation;

	/** 
	 Represents a class of the STORE command.
	*/
	public ImapStoreCommand(AsyncOperationContext context, java.lang.Iterable<String> value, int operation, ImapMessageFlags flags,
			long size)
	{
		super(context, 2);
		this.ranges = value;
		this.flags = flags;
		this.operation = operation;
		this.size = size;
	}

	/** 
	 Represents a class of the STORE command.
	 
	 @param context Execution context.
	 @param start The search start value.
	 @param end The search end value.
	 @param operation The operation.
	 @param flags The flags.
	 @param size The size.
	*/
	public ImapStoreCommand(AsyncOperationContext context, String start, String end, int operation, ImapMessageFlags flags, long size)
	{
		super(context, 2);
		this.start = start;
		this.end = end;
		this.flags = flags;
		this.operation = operation;
		this.size = size;
	}

	/** 
	 Represents a class of the STORE command.
	 
	 @param context Execution context.
	 @param operation The operation.
	 @param flags The flags.
	 @param size The size.
	*/
	public ImapStoreCommand(AsyncOperationContext context, String start, int operation, ImapMessageFlags flags, long size)
	{
		super(context, 2);
		this.start = start;
		this.flags = flags;
		this.operation = operation;
		this.size = size;
	}

	/** 
	 Gets the arguments of the command.
	 
	*/
	@Override
	public String getArguments()
	{
		TextBuilder sbut = new TextBuilder();
		TextBuilder sbut2 = new TextBuilder();
		if (this.ranges != null)
		{
			String value = "";
			for (String range : this.ranges)
			{
				if (value.length() > 0)
				{
					value += ",";
				}
				value += range;
			}
			sbut.append(value);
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
		sbut.append(" ");
		if (((ImapClientContext) getConnection()).getConfig().getCondStoreSupported() != null && ((ImapClientContext) getConnection()).getConfig().getCondStoreSupported() && this.size > 0L)
		{
			sbut2.append(ResourceStringDecoder.decode(new byte[]{})).append(this.size);
		}
		if (sbut2.length() > 0)
		{
			sbut.append("(").append(sbut2.toString()).append(") ");
		}
		switch(this.operation)
		{
			case 0:
				sbut.append(ResourceStringDecoder.decode(new byte[]{}));
				break;
			case 1:
				sbut.append(ResourceStringDecoder.decode(new byte[]{}));
				break;
			case 2:
				sbut.append(ResourceStringDecoder.decode(new byte[]{}));
				break;
			default:
				throw new ImapException(StringHelper.format("Unexpected value is discovered: {0}", new Object[]{EnumExtensions.toString(ProtocolModeEnum.class, this.operation)}));
		}
		sbut.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{this.flags.buildFlagString()});
		return sbut.toString();
	}
}
