package com.aspose.email;

/**
 * Hands out buffered chunks of data ahead of the underlying stream.
 */
interface ChunkProvider {
	/**
	 * Gets the next chunk: its buffer, offset and byte count; false when none is left.
	 */
	boolean tryGetChunk(byte[][] buffer, int[] offset, int[] count);

	/**
	 * Marks count bytes of the current chunk as read.
	 */
	void consume(int count);
}
