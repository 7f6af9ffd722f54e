package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/**
 Streams and sub-storages of the storage of an OLE attachment (attach method 6), by name, kept to be written back unchanged.
 */
final class CustomAttachmentStorage
{
	private final Dictionary<String, Object> dataSet = new Dictionary<String, Object>();

	/** The stream data (byte arrays) and sub-storages (property bags) by name. */
	final Dictionary<String, Object> getDataSet()
	{
		return dataSet;
	}
}
