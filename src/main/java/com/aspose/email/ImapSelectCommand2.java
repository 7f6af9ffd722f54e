package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;

/** 
 IMAP command that takes a message set as its argument.
*/
class ImapSelectCommand2 extends AsyncTaskBase
{
	/** 
	 The range values.
	*/
	private volatile java.lang.Iterable<String> ranges;

	/** 
	 The start value.
	*/
	private volatile String start;

	/** 
	 The end value.
	*/
	private volatile String end;

	/** 
	 Creates the command.
	 
	 @param context Execution context.
	 @param value The value.
	*/
	public ImapSelectCommand2(AsyncOperationContext context, java.lang.Iterable<String> value)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		if (value == null)
		{
			this.ranges = new List<String>();
		}
		else
		{
			this.ranges = value;
		}

	}

	/** 
	 Creates the command.
	 
	 @param context Execution context.
	 @param start The start.
	 @param end The end.
	*/
	public ImapSelectCommand2(AsyncOperationContext context, String start, String end)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		this.start = start;
		this.end = end;
	}

	/** 
	 Creates the command.
	 
	 @param context Execution context.
	 @param value The start.
	*/
	public ImapSelectCommand2(AsyncOperationContext context, String value)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		this.start = value;
	}

	/** 
	 Gets the command arguments.
	 
	*/
	@Override
	public String getArguments()
	{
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
			return value;
		}
		if (this.start != null && this.end == null)
		{
			return this.start;
		}
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{this.start, this.end});
	}

	/** 
	 Reads response.
	*/
	@Override
	public void verify()
	{
		super.verify();
		((ImapClientContext) getConnection()).setState(0);
	}

	/** 
	 Begins the operation, or completes it at once when the context does not allow it.
	 
	*/
	public IAsyncResult beginExecute(AsyncCallback requestCallback)
	{
		if (((ImapClientContext) getConnection()).getState() == 1)
		{
			return super.beginExecute(requestCallback, null);
		}

		complete();
		return this;
	}

	/** 
	 Begins the operation, or completes it at once when the context does not allow it.
	 
	 @param requestCallback The callback.
	 @param state The user state.
	 @return The asynchronous result.
	*/
	@Override
	public IAsyncResult beginExecute(AsyncCallback requestCallback, Object state)
	{
		if (((ImapClientContext) getConnection()).getState() == 1)
		{
			return super.beginExecute(requestCallback, state);
		}

		complete();
		return this;
	}
}
