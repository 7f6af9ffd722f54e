/*
 * Relays an invoke to every handler in the owning event's invocationList, in iteration order, with
 * the same sender and arguments; the list is read anew on each call.
 */
package com.aspose.email;

import java.util.Iterator;

class SyntaxValidatingEventForwarder extends SyntaxValidatingEventHandler {
	final SyntaxValidatingEvent owner;

	SyntaxValidatingEventForwarder(SyntaxValidatingEvent owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void invoke(Object sender, SyntaxValidatingEventArgs e) {
		Iterator<SyntaxValidatingEventHandler> iterator = this.owner.invocationList.iterator();
		while (iterator.hasNext()) {
			SyntaxValidatingEventHandler next = iterator.next();
			next.invoke(sender, e);
		}
	}
}
