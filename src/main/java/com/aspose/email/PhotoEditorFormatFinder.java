package com.aspose.email;

class PhotoEditorFormatFinder extends OleFormatFinder
{
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getMicrosoftPhotoEditor();
	}
}
