/*
 * Delays loading the underlying data until the first read or write, sync or async, and then
 * forwards the call to DeferredStream. ensureLoaded checks, locks and checks again, so concurrent
 * first callers trigger a single load. The validation callback given to the base comes from
 * config, or is created by the dispose indicator when config has none.
 */
package com.aspose.email;

import com.aspose.email.internal.streams.DeferredStream;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.io.Stream;

class LazyLoadingStream extends DeferredStream {
	private final Object lock;
	private MailSettings config;
	private final String fileName;
	public LazyLoadingStream(String fileName, Stream stream, StreamOwner disposeIndicator, MailSettings config) {
		super(stream, false, config.getCertificateValidationCallback() == null ? disposeIndicator.createValidator(null, config) : config.getCertificateValidationCallback());
		this.config = config;
		this.fileName = fileName;
		this.lock = new Object();
	}
	@Override
	public int read(byte[] bytes, int offset, int count) {
		this.ensureLoaded();
		return super.read(bytes, offset, count);
	}
	@Override
	public void write(byte[] bytes, int offset, int count) {
		this.ensureLoaded();
		super.write(bytes, offset, count);
	}
	@Override
	public IAsyncResult beginRead(byte[] bytes, int offset, int count, AsyncCallback userCallback, Object stateObject) {
		this.ensureLoaded();
		return super.beginRead(bytes, offset, count, userCallback, stateObject);
	}
	@Override
	public IAsyncResult beginWrite(byte[] bytes, int offset, int count, AsyncCallback userCallback, Object stateObject) {
		this.ensureLoaded();
		return super.beginWrite(bytes, offset, count, userCallback, stateObject);
	}
	private void ensureLoaded() {
		if (this.isLoaded()) {
			return;
		}
		// The second isLoaded check inside the lock stops a thread that waited for the lock from
		// loading again.
		synchronized (this.lock) {
			if (this.isLoaded()) {
				return;
			}
			final int maxSize = this.config.getSupportedEncryption();
			this.load(this.fileName, this.config.getClientCertificates(), maxSize, false);
			return;
		}
	}
	@Override
	public void close() {
		Stream sourceStream = this.getSourceStream();
		// Only a TemporaryStream source is closed here before super.close(); other source types
		// are not closed by this method itself.
		if (sourceStream != null && sourceStream instanceof com.aspose.email.internal.storage.TemporaryStream) {
			sourceStream.close();
		}
		super.close();
	}
}
