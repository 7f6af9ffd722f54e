/*
 * ByteSource over a Stream. Each read sets the stream position and then reads, as two separate
 * calls on the shared stream. When the reference count reaches zero, the stream is closed if it is
 * owned and then released.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

class StreamByteSource extends ByteSource {
    private Stream stream;
    private final boolean ownsStream;

    public StreamByteSource(Stream stream, boolean ownsStream) {
        this.stream = stream;
        this.ownsStream = ownsStream;
    }

    @Override
    protected void onZeroRefs() {
        if (ownsStream) {
            stream.close();
        }
        // After this, any further read or getLength call throws NullPointerException.
        this.stream = null;

        super.onZeroRefs();
    }

    @Override
    int readAt(long position, byte[] buffer, int offset, int count) {
        stream.setPosition(position);
        return stream.read(buffer, offset, count);
    }

    @Override
    long getLength() {
        return stream.getLength();
    }
}
