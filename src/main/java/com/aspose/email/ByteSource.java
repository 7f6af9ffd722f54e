/*
 * Random-access byte reader with a known length, reference-counted through its base class.
 */
package com.aspose.email;

abstract class ByteSource extends ReferenceCounted {

    abstract int readAt(long position, byte[] buffer, int offset, int count);

    abstract long getLength();
}
