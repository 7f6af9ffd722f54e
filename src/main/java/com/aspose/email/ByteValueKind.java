/*
 * Registers an enum type backed by Byte with four constants, named by decoded resource strings,
 * whose values are 3, 1, 0 and 2 in that order.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class ByteValueKind extends Enum {
	private ByteValueKind() {
	}

	static {
		Enum.register(new SimpleEnum(ByteValueKind.class, Byte.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
			}
		});
	}
}
