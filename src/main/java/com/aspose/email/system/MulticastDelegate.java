package com.aspose.email.system;

/**
 * Base of the delegate types. An asynchronous invocation leaves its out/ref arguments
 * here (pushOutRefParams) for the end call to read back (peekOutRefParam).
 */
public abstract class MulticastDelegate
{
	/**
	 * Volatile, so an end call on another thread sees the array pushed by the invocation.
	 */
	private volatile Object[] outRefParams;

	public void pushOutRefParams(Object[] params)
	{
		outRefParams = params;
	}

	public Object peekOutRefParam(int index)
	{
		Object[] params = outRefParams;
		// Null before any push. An index past the pushed array throws
		// ArrayIndexOutOfBoundsException.
		return params == null ? null : params[index];
	}
}
