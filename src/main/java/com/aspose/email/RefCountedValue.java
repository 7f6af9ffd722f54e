package com.aspose.email;

import java.util.concurrent.atomic.AtomicInteger;

class RefCountedValue extends AsyncResult {
	private AtomicInteger refCount;
	private Object value;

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
		if (refCount.decrementAndGet() == -1)
			super.completeSynchronously(getResult());
	}
}
