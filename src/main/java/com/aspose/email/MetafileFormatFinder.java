package com.aspose.email;

class MetafileFormatFinder extends OleFormatFinder
{
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getPictureMetafile();
	}
}
