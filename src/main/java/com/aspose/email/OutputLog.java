package com.aspose.email;

/**
 * Receives a copy of the text a converter writes.
 */
interface OutputLog
{
	void write(String text);
}
