/*
 * Base for per-protocol authenticators: subclasses supply the protocol name, port, host and
 * settings request, while this class walks an XML response and keeps any session data in it.
 * readEntries expects two nested start elements, offers each child start element to tryHandle and
 * skips whatever it does not claim.
 */
package com.aspose.email;

import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.xml.XmlNodeReader;
import com.aspose.email.system.collections.generic.List;

abstract class ProtocolAuthenticator {
	abstract String getProtocolName();

	abstract void configure(UriHelper uri);

	abstract int getDefaultPort();

	abstract String getHostName();

	abstract GetUserSettingsResponse requestSettings(String userName, List<Integer> ports);

	private SessionData session;

	final SessionData getSession() {
		return session;
	}

	/**
	 * Returns true only when it consumed the element; subclasses can override it to claim more
	 * elements.
	 */
	boolean tryHandle(XmlNodeReader reader) {
		if (StringConstants.constantString41.equals(reader.getLocalName())) {
			session = SessionData.read(reader);
			return true;
		}
		return false;
	}

	final void readEntries(XmlNodeReader reader) {
		reader.expectStartElement(0, StringConstants.constantString11);
		reader.expectStartElement(0, StringConstants.constantString13);
		do {
			reader.advance();
			if (reader.isAtStartElement()) {
				if (!tryHandle(reader)) {
					reader.skipToEndOfElement();
				}
			}
		} while (!reader.isEndElementOf(0, StringConstants.constantString13));
		reader.expectEndElement(0, StringConstants.constantString11);
	}
}
