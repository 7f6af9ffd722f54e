/*
 * Completes its async result once the pending count drops below zero; release and
 * invokeCallbackAndFinish each decrement, the latter after storing its value.
 */
package com.aspose.email;

import java.util.concurrent.atomic.AtomicInteger;

class RefCountedValue extends AsyncResult {
	private AtomicInteger refCount;
	private Object value;

	RefCountedValue(Object state, Object asyncState, com.aspose.email.system.AsyncCallback callback) {
		super(state, asyncState, callback);
		refCount = new AtomicInteger();
	}

	final Object getCallDepth() {
		return value;
	}

	final void release() {
		decrementRefCount();
	}

	final void invokeCallbackAndFinish(Object v) {
		setResult(v);
		decrementRefCount();
	}

	private void decrementRefCount() {
		// Only the decrement from 0 to -1 completes.
		if (refCount.decrementAndGet() == -1)
			super.completeSynchronously(getResult());
	}
}
