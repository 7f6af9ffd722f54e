/*
 * Base type for the argument object passed to event handlers; it carries no data.
 */
package com.aspose.email.system;

public class EventArgs
{
	public EventArgs()
	{
	}
}
