/*
 * Base for stream filters. copyTo wraps the source in a BufferedStreamAdapter that reports events
 * back to this filter, copies the adapter into the destination and flushes it. handleEvent passes
 * each event to onEvent, which does nothing unless a subclass overrides it.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

abstract class StreamFilterBase implements StreamEventListener {
	int bufferSize = 4096;
	boolean enabled;
	int chunkSize = 65536;

	public final void copyTo(Stream source, Stream destinationStream) {
		if (destinationStream == null) {
			// Only the destination is checked here; the source is passed to the adapter as given.
			throw new ArgumentNullException("destinationStream");
		}
		BufferedStreamAdapter adapter = new BufferedStreamAdapter(source, this);
		SeekableStreamBase.copy(adapter, destinationStream);
		destinationStream.flush();
	}

	abstract StreamEngine createTransform(Stream input, BufferedStreamAdapter adapter);

	@Override
	public final void handleEvent(int eventType, Object eventData) {
		onEvent(eventType, eventData);
	}

	void onEvent(int eventType, Object eventData) {
	}

	final int getBufferSize() {
		return bufferSize;
	}

	final int getChunkSize() {
		return chunkSize;
	}
}
