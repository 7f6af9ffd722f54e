/*
 * Wraps a stream and raises the handler on the first close only; the atomic counter keeps repeated
 * or concurrent close calls from raising it again.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.io.Stream;

import java.util.concurrent.atomic.AtomicInteger;

class ContentEventStream extends StreamWrapper
{
	private final EventHandler handler;
	private AtomicInteger closeCount = new AtomicInteger();

	ContentEventStream(Stream stream, EventHandler handler)
	{
		super(stream);
		this.handler = handler;
	}

	@Override
	public void close()
	{
		int count = closeCount.incrementAndGet();
		if (count == 1  &&  handler != null)
		{
			handler.invoke(this, new EventArgs());
		}
	}
}
