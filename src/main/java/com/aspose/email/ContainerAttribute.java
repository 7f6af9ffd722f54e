/*
 * Storage entry for a nested property bag, built from a copied EntryInfo.
 */
package com.aspose.email;

class ContainerAttribute extends StorageEntry 
{
	ContainerAttribute(EntryInfo data) 
	{
        super(data.copy());
    }
}
