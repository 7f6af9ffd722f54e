package com.aspose.email;

/**
 Reads one entry (a stream or a storage) of a message file into a MAPI property container.
 */
interface MapiNode
{
	/** The property tag this handler stands for (the handlers of structural entries use tags above the MAPI range). */
	long getPropertyTag();

	/** Reads the entry from the bag into the container. */
	void load(MapiPropertyContainer container, StorageEntry entry, PropertyBag bag);
}
