package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Provides data for the event raised when an alternate view is removed from an {@link AlternateViewCollection}.
 */
class AlternateViewRemovedEventArgs extends EventArgs
{
	private final AlternateView alternateView;

	/**
	 * Keeps the view, so handlers can still reach it after it has left the collection.
	 */
	AlternateViewRemovedEventArgs(AlternateView alternateView)
	{
		this.alternateView = alternateView;
	}

	/**
	 * Gets the removed alternate view.
	 */
	final AlternateView getAlternateView()
	{
		return alternateView;
	}
}
