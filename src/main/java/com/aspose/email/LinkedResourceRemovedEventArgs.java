package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.collections.generic.List;

/**
 * Provides data for the event raised when linked resources are removed from a {@link LinkedResourceCollection}:
 * the content ids of the removed resources.
 */
class LinkedResourceRemovedEventArgs extends EventArgs
{
	private final List<String> listContentId;

	LinkedResourceRemovedEventArgs(List<String> listContentId)
	{
		// The list is kept as passed, not copied, so later changes by the caller show through
		// getListContentId.
		this.listContentId = listContentId;
	}

	/**
	 * Gets the content ids of the removed resources.
	 */
	final List<String> getListContentId()
	{
		return listContentId;
	}
}
