/*
 * Document reader that reports the picture metafile OLE format and inherits everything else.
 */
package com.aspose.email;

class MetafileFormatFinder extends BaseDocumentReader
{
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getPictureMetafile();
	}
}
