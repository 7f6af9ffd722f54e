package com.aspose.email;

/**
 * The transform a filter runs over a buffered stream: each step moves what it can between the stream and
 * the adapter's buffers.
 */
abstract class StreamEngine
{
	/**
	 * Runs one step of the transform.
	 */
	abstract void step();

	/**
	 * Writes out what the transform still holds.
	 *
	 * @return true when all of it was written.
	 */
	abstract boolean tryFlush();
}
