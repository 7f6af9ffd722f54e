/*
 * Event handler that calls every handler in the owner's invocation list, in list order, with the
 * same sender and arguments.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

class MulticastEventHandler extends EventHandler 
{
@Override
public void invoke(Object sender,EventArgs e)
{
	for (Object eh : owner.invocationList)
	{
		((EventHandler) eh).invoke(sender, e);
	}
}

MulticastEventHandler(RecurrencePatternChangedEvent owner) {
	super();
	this.owner = owner;
}

final RecurrencePatternChangedEvent owner;


}
