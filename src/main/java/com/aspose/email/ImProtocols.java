/*
 * Holds the instant messaging protocol identifiers of a Google contacts entry as string constants,
 * each built once at class load by ResourceStringDecoder.decode from a byte array.
 */
package com.aspose.email;

/**
 * The instant messaging protocol identifiers of a Google contacts entry.
 */
final class ImProtocols
{
	/**
	 * Private, so the class is never instantiated and only its static constants are used.
	 */
	private ImProtocols()
	{
	}

	static final String AIM = ResourceStringDecoder.decode(new byte[] {});
	static final String GOOGLE_TALK = ResourceStringDecoder.decode(new byte[] {});
	static final String ICQ = ResourceStringDecoder.decode(new byte[] {});
	static final String JABBER = ResourceStringDecoder.decode(new byte[] {});
	static final String MSN = ResourceStringDecoder.decode(new byte[] {});
	static final String QQ = ResourceStringDecoder.decode(new byte[] {});
	static final String SKYPE = ResourceStringDecoder.decode(new byte[] {});
	static final String YAHOO = ResourceStringDecoder.decode(new byte[] {});
}
