package com.aspose.email;

/**
 * Output of a format conversion that can be stopped and started again.
 */
interface CancellableOutput
{
	/**
	 * Tells whether the output still accepts data.
	 */
	boolean isActive();

	/**
	 * Stops the output; data written later is dropped.
	 */
	void cancel();

	/**
	 * Makes the output ready for a new conversion.
	 */
	void reset();
}
