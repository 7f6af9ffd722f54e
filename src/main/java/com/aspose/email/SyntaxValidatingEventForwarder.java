package com.aspose.email;

import java.util.Iterator;

class SyntaxValidatingEventForwarder extends SyntaxValidatingEventHandler {
	final EmailValidator$1 owner;

	SyntaxValidatingEventForwarder(EmailValidator$1 owner) {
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
