package com.aspose.email;

/**
 Reads the object storage of an attachment (an OLE document or an embedded message): the bytes the attachment
 object holds, its document format and the text found in it.
 */
interface MapiPropertyResult
{
	/**
	 * Returns the bytes of the attachment object, read from the given storage entry, its children
	 * and its property bag.
	 */
	byte[] extractBody(StorageEntry rootEntry, StorageEntryList children, PropertyBag properties);

	OleDocumentFormat getFormat();

	String getText();
}
