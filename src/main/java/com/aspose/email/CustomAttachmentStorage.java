package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/**
 Streams of the storage of an OLE attachment (attach method 6), by stream name, kept to be written back unchanged.
 */
final class CustomAttachmentStorage
{
	private final Dictionary<String, Object> dataSet = new Dictionary<String, Object>();

	/** The stream data (byte arrays) by stream name. */
	final Dictionary<String, Object> getDataSet()
	{
		// Returns the dictionary itself, not a copy; streams are added to it directly.
		return dataSet;
	}
}
