package com.aspose.email;

/**
 * Receives the bytes a converter writes, in place of its output stream.
 */
interface OutputQueue
{
	void write(byte[] buffer, int offset, int count);
}
