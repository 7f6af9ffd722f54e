package com.aspose.email;

/**
 Reader of an object storage that holds a message (it has a message class): the storage, written as a compound
 file, is the embedded message.
 */
class MapiCustomizer extends BaseDocumentReader
{
	@Override
	public OleDocumentFormat getFormat()
	{
		// This reader always reports the Outlook message format.
		return OleDocumentFormat.getMicrosoftOutlookMessage();
	}
}
