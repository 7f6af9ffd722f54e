/*
 * Acts as one handler that relays each invoke to every handler in the owning event's
 * invocationList, in iteration order, passing the same sender and arguments through unchanged.
 */
package com.aspose.email;

import java.util.Iterator;

class MailServerValidatingEventForwarder extends MailServerValidatingEventHandler {
	final MailServerValidatingEvent owner;

	MailServerValidatingEventForwarder(MailServerValidatingEvent owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void invoke(Object sender, MailServerValidatingEventArgs e) {
		Iterator<MailServerValidatingEventHandler> iterator = this.owner.invocationList.iterator();
		while (iterator.hasNext()) {
			MailServerValidatingEventHandler next = iterator.next();
			next.invoke(sender, e);
		}
	}
}
