/*
 * Document reader that reports the photo editor OLE format and inherits everything else.
 */
package com.aspose.email;

class PhotoEditorFormatFinder extends BaseDocumentReader
{
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getMicrosoftPhotoEditor();
	}
}
