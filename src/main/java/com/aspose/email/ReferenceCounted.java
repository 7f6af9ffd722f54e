/*
 * Counts references starting at one; release runs onZeroRefs when the count drops to exactly zero.
 */
package com.aspose.email;

abstract class ReferenceCounted
{
	protected ReferenceCounted()
	{
	}

	public final void retain()
	{
		refCount++;
	}
	
	protected void onZeroRefs()
	{
	}

	public final void release()
	{
		refCount--;
		if (refCount == 0)
		{
			onZeroRefs();
		}
	}

	private long refCount = 1L;
}
