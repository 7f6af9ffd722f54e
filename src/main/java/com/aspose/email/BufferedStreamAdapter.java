/*
 * Blocking calls publish the caller's array, offset and remaining count in fields, then step an
 * engine repeatedly. pollWriteChunk and setReadBuffer expose those slices to the engine, and
 * consumeWrite, consumeRead, markFinished and markProgress take its reports back. Any report that
 * moves bytes sets progressed, which resets the spin counter, and maxSpins steps in a row without
 * progress throw a TimeoutException. The waiting flag marks an active loop so close and flush do
 * not start a nested engine flush. Bytes held by a chunk provider are drained before the read
 * engine is stepped.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.io.CloseableResource;
import com.aspose.email.internal.io.FlushableResource;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

/**
 * Adapts a filter engine to a blocking stream: read, write and flush keep
 * stepping the engine until the request is done, and give up after too many
 * steps without progress.
 */
class BufferedStreamAdapter extends Stream implements AsyncStreamHandle {

	@Override
	public void close() {
		if (target != null) {
			// The pending write data is flushed only outside a blocking loop; the target is then
			// closed through whichever interface it implements, with FlushableResource as the last
			// cast.
			if (writeEngine != null && !waiting) {
				flush();
			}
			Stream account = IntegerFormatter.tryCast(target, Stream.class);
			if (account != null) {
				account.close();
			} else if (target instanceof CloseableResource) {
				((CloseableResource) target).close();
			} else {
				((FlushableResource) target).close();
			}
		}
		// Clearing the engines makes canRead and canWrite report false afterwards.
		target = null;
		writeEngine = null;
		readEngine = null;
		writeBuffer = null;
		readBuffer = null;
		chunkProvider = null;
		super.close();
	}

	@Override
	public void flush() {
		// Setting finished tells the engine no more input will come; pollWriteChunk then reports
		// complete once writeRemaining reaches 0.
		if (writeEngine != null) {
			finished = true;
		}
		long spinCount = 0;
		if (writeEngine != null && !waiting) {
			waiting = true;
			boolean completed;
			// Retries tryFlush until it reports completion; each failed try without progress
			// counts toward maxSpins.
			do {
				completed = writeEngine.tryFlush();
				if (completed) {
					break;
				}
				if (progressed) {
					spinCount = 0;
					progressed = false;
				} else {
					spinCount++;
					if (maxSpins == spinCount) {
						throw new TimeoutException(ResourceStringDecoder
								.decode(new byte[] {}));
					}
				}
			} while (true);
			waiting = false;
		}
		// The target itself is flushed even when there is no write engine.
		Stream account = IntegerFormatter.tryCast(target, Stream.class);
		if (account != null) {
			account.flush();
		} else if (target instanceof FlushableResource) {
			((FlushableResource) target).flush();
		}
	}

	private final int maxSpins;

	BufferedStreamAdapter(Stream target, StreamFilterBase owner) {
		readEngine = owner.createTransform(target, this);
		this.target = target;
		// The idle limit grows with the filter's sizes, e.g. a buffer size of 4096 and a chunk
		// size of 1024 allow 105120 steps without progress.
		maxSpins = 100000 + owner.getBufferSize() + owner.getChunkSize();
	}

	private Object target;

	/**
	 * Returns false only when nothing is left to write and finished is not set; complete is true
	 * only when finished is set and no bytes remain.
	 */
	final boolean pollWriteChunk(byte[][] buffer, int[] offset, int[] length,
			boolean[] complete) {
		buffer[0] = writeBuffer;
		offset[0] = writeOffset;
		length[0] = writeRemaining;
		complete[0] = finished && 0 == writeRemaining;
		return writeRemaining != 0 || finished;
	}

	/**
	 * The engine fills this slice of the caller's array and reports the count through consumeRead.
	 */
	final void setReadBuffer(byte[][] buffer, int[] offset, int[] length) {
		buffer[0] = readBuffer;
		offset[0] = readOffset;
		length[0] = readRemaining;
	}

	@Override
	public final void markProgress() {
		progressed = true;
	}

	@Override
	public int read(byte[] buffer, int offset, int length) {
		int initialLength = length;
		// Each pass copies min(chunk length, remaining) bytes and consumes that many from the
		// provider, e.g. a 10-byte chunk with 4 bytes wanted copies 4; the loop ends when the
		// request is full or the provider has no chunk.
		if (chunkProvider != null) {
			boolean result = true;
			byte[] eventArgument = null;
			int sender = 0;
			int e = 0;
			do {
				result = true;
				byte[][] eventArgumentOut = { eventArgument };
				int[] senderOut = { sender };
				int[] eOut = { e };
				if (length == 0 || !chunkProvider.tryGetChunk(eventArgumentOut,
						senderOut, eOut)) {
					result = false;
				}
				eventArgument = eventArgumentOut[0];
				sender = senderOut[0];
				e = eOut[0];
				if (!result) {
					break;
				}
				int toCopy = MathUtil.min(e, length);
				ArrayCopy.copy(Array.boxing(eventArgument), sender,
						Array.boxing(buffer), offset, toCopy);
				offset += toCopy;
				length -= toCopy;
				chunkProvider.consume(toCopy);
			} while (true);
		}

		// A request met entirely from chunks returns without stepping the engine.
		if (length == 0) {
			return initialLength - length;
		}

		long spinCount = 0;

		readBuffer = buffer;
		readOffset = offset;
		readRemaining = length;
		waiting = true;

		// Stops when the slice is full or the stream is finished, so a finished stream can return
		// fewer bytes than asked, including 0.
		while (readRemaining != 0 && !finished) {
			readEngine.step();
			if (progressed) {
				spinCount = 0;
				progressed = false;
			} else {
				spinCount++;
				if (maxSpins == spinCount) {
					throw new TimeoutException(ResourceStringDecoder
							.decode(new byte[] {}));
				}
			}
		}

		// The count read is the request minus what was left unfilled; the slice fields are reset
		// so setReadBuffer no longer hands out the caller's array.
		length = readRemaining;
		readBuffer = null;
		readOffset = 0;
		readRemaining = 0;
		waiting = false;

		return initialLength - length;
	}

	private boolean finished;
	private boolean waiting;
	private boolean progressed;
	private byte[] writeBuffer;
	private int writeRemaining;
	private int writeOffset;
	private ChunkProvider chunkProvider;
	private StreamEngine writeEngine;

	final void markFinished() {
		finished = true;
	}

	final void consumeRead(int bytesRead) {
		// A zero count is ignored, so it does not count as progress.
		if (bytesRead != 0) {
			progressed = true;
			readRemaining -= bytesRead;
			readOffset += bytesRead;
		}
	}

	final void consumeWrite(int bytesWritten) {
		if (bytesWritten != 0) {
			progressed = true;
			writeRemaining -= bytesWritten;
			writeOffset += bytesWritten;
			// Once the slice is used up the array reference is dropped and the offset reset.
			if (writeRemaining == 0) {
				writeBuffer = null;
				writeOffset = 0;
			}
		}
	}

	@Override
	public boolean canRead() {
		if (readEngine == null) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean canSeek() {
		return false;
	}

	@Override
	public boolean canWrite() {
		if (writeEngine == null) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public long getLength() {
		throw new NotSupportedException(ResourceStringDecoder
				.decode(new byte[] {}));
	}

	@Override
	public long getPosition() {
		throw new NotSupportedException(ResourceStringDecoder
				.decode(new byte[] {}));
	}

	@Override
	public void setPosition(long value) {
		throw new NotSupportedException(ResourceStringDecoder
				.decode(new byte[] {}));
	}

	@Override
	public long seek(long offset, int origin) {
		throw new NotSupportedException(ResourceStringDecoder
				.decode(new byte[] {}));
	}

	@Override
	public void setLength(long value) {
		throw new NotSupportedException(ResourceStringDecoder
				.decode(new byte[] {}));
	}

	private byte[] readBuffer;
	private StreamEngine readEngine;

	final void setChunkProvider(ChunkProvider provider) {
		chunkProvider = provider;
	}

	@Override
	public void write(byte[] buffer, int offset, int length) {
		writeBuffer = buffer;
		writeOffset = offset;
		writeRemaining = length;
		long spinCount = 0;
		waiting = true;
		// Blocks until consumeWrite has taken every byte; a zero length returns without stepping
		// the engine.
		while (writeRemaining != 0) {
			writeEngine.step();
			if (progressed) {
				spinCount = 0;
				progressed = false;
			} else {
				spinCount++;
				if (maxSpins == spinCount) {
					throw new TimeoutException(ResourceStringDecoder
							.decode(new byte[] {}));
				}
			}
		}
		waiting = false;
		writeBuffer = null;
	}

	private int readRemaining;
	private int readOffset;
}
