/*
 * Relays an invoke to each handler in the owning event's invocationList, in iteration order, with
 * the same sender and arguments; a throwing handler stops the rest.
 */
package com.aspose.email;

import java.util.Iterator;

class DomainValidatingEventForwarder extends DomainValidatingEventHandler {
	final DomainValidatingEvent owner;

	DomainValidatingEventForwarder(DomainValidatingEvent owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void invoke(Object sender, DomainValidatingEventArgs e) {
		Iterator<DomainValidatingEventHandler> iterator = this.owner.invocationList.iterator();
		while (iterator.hasNext()) {
			DomainValidatingEventHandler next = iterator.next();
			next.invoke(sender, e);
		}
	}
}
