/*
 * Two disposition-type name constants, each decoded from bytes when the class loads.
 */
package com.aspose.email;

public class DispositionTypeNames
{
	public static final String ATTACHMENT = ResourceStringDecoder.decode(new byte[]{
	});

	public static final String INLINE = ResourceStringDecoder.decode(new byte[]{
	});
}
