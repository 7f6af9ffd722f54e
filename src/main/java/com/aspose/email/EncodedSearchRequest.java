/*
 * Passes a decoded string and the value quoted by StringHelper.quote to the
 * ImapDeleteFolderCommand constructor, adding no behaviour.
 */
package com.aspose.email;

class EncodedSearchRequest extends ImapDeleteFolderCommand {

	public EncodedSearchRequest(AsyncOperationContext ownerObject,
			String value) {
		super(ResourceStringDecoder.decode(new byte[] {}), ownerObject,
				com.aspose.email.internal.lang.StringHelper.quote(value));
	}
}
