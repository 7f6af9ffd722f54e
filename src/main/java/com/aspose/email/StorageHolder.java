/*
 * Manages a numbered series of PersonalStorage exports from the owner storage. getStorage exports
 * on demand to a name formatted from the base path and counter - 1, advance disposes the current
 * export and moves to the next number, and state carries a BlockWriterContext between calls.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class StorageHolder 
{	
	public StorageHolder(long uid, String filePath, PersonalStorage mainStorage)
	{
		this.id = uid;
		this.baseName = filePath;
		this.owner = mainStorage;
	}

	private final long id;
	
	private PersonalStorage storage;
	
	private final PersonalStorage owner;
	
	private BlockWriterContext state;
	
	/**
	 Gets the ID.
	 
	 :returns: The identifier.
	*/
	public final long getId()
	{
		return this.id;
	}

	public final PersonalStorage getStorage()
	{
		PersonalStorage storage = this.storage;
		if (storage == null)
		{
			this.storage = this.owner.exportTo(this.buildStorageName());
			storage = this.storage;
		}
		
		return storage;
	}

	public final BlockWriterContext getState()
	{
		return this.state;
	}
	
	public final void setState(BlockWriterContext value)
	{
		this.state = value;
	}

	private final String baseName;
	
	private int counter;
	
	private String buildStorageName()
	{
		// Example: after one advance counter is 1, so the number formatted into the name is 0;
		// before any advance it is -1.
		return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
			new Object[] { this.baseName, this.counter - 1 });
	}

	public final boolean isReady()
	{
		// True only after exactly three advances and when the evaluation-mode check returns 0.
		return this.counter == 3 && LicenseLoader.checkEvaluationMode() == 0;
	}

	public final void advance()
	{
		if (this.storage != null)
		{
			this.storage.dispose();
		}
		
		// Clearing the field makes the next getStorage call export a new storage under the next
		// name.
		this.storage = null;
		this.counter++;
	}

	public final void disposeStorage()
	{
		if (this.storage != null)
		{
			this.storage.dispose();
		}
	}


}
