package com.aspose.email;

/**
 * A stream whose transform engine reports that it moved data forward.
 */
interface AsyncStreamHandle {
	/**
	 * Called by the transform engine each time it moves data forward.
	 */
	void markProgress();
}
