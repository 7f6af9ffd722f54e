/*
 * Defines the phone call states as plain int constants from 0 to 7 and registers them with the
 * library's enum registry, so that values can be mapped to names at run time.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class PhoneCallState extends Enum {
	public static final int Idle = 0;
	public static final int Connecting = 1;
	public static final int Alerted = 2;
	public static final int Connected = 3;
	public static final int Disconnected = 4;
	public static final int Incoming = 5;
	public static final int Transferring = 6;
	public static final int Forwarding = 7;

	static {
		// Registration runs once, when the class loads. Each addConstant call pairs a name with
		// the number of the matching field, so a new state needs both a field and a constant here
		// with the same value.
		Enum.register(new Enum.SimpleEnum(PhoneCallState.class, Integer.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 5L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 6L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 7L);
			}
		});
	}

	/**
	 * The constructor is private so the class only serves as a holder of constants.
	 */
	private PhoneCallState() {
	}
}
