/*
 * Sets the owning folder's messageAddedHandler, which its onMessageAdded invokes, when the
 * folder's field initializer creates this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class MessageAddedEvent extends Event<MessageAddedEventHandler>
{
	final FolderInfo owner;

	MessageAddedEvent(final FolderInfo __owner)
	{
		super();
		owner=__owner;
		{
			owner.messageAddedHandler = new MessageAddedDispatcher(this);
		}
	}
}
