package com.aspose.email;

/**
 * Is told of events of a format conversion (kind 1: the encoding of the output was chosen,
 * the data being the encoding).
 */
interface OutputListener
{
	void onEvent(int kind, Object data);
}
