package com.aspose.email;

/**
 * Receives the events of a buffered stream (data needed, data available, end of data...).
 */
interface StreamEventListener
{
	/**
	 * Handles an event of the stream.
	 *
	 * @param eventType The kind of event.
	 * @param eventData The data of the event.
	 */
	void handleEvent(int eventType, Object eventData);
}
