/*
 * Copies elements between Array wrappers and raw bytes between primitive arrays. copy and
 * copyRange both pass their arguments to Array.copy unchanged. blockCopy takes byte offsets and a
 * byte count. When both arrays have the same class and all three values fall on element
 * boundaries, it makes one System.arraycopy. Otherwise it serializes both arrays to little-endian
 * bytes with put, copies the byte range, and writes the destination back with get.
 */
package com.aspose.email.internal.core;

import com.aspose.email.system.Array;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Array.Copy (elements) and Buffer.BlockCopy (bytes of primitive arrays, little-endian).
 */
public class ArrayCopy {

    protected ArrayCopy() {
    }

    public static void copy(Array source, int sourceIndex, Array destination, int destinationIndex, int length) {
        Array.copy(source, sourceIndex, destination, destinationIndex, length);
    }

    public static void copyRange(Array source, int sourceIndex, Array destination, int destinationIndex, int length) {
        Array.copy(source, sourceIndex, destination, destinationIndex, length);
    }

    /**
     * Bytes per element for blockCopy: one for boolean, two for char and short, four for int and
     * float, eight for long and double. An object array, or an object that is not an array at all,
     * raises ArgumentException.
     */
    private static int elementSize(Object array) {
        Class<?> c = array.getClass().getComponentType();
        if (c == byte.class || c == boolean.class) {
            return 1;
        }
        if (c == char.class || c == short.class) {
            return 2;
        }
        if (c == int.class || c == float.class) {
            return 4;
        }
        if (c == long.class || c == double.class) {
            return 8;
        }
        throw new com.aspose.email.system.exceptions.ArgumentException("Object must be an array of primitives.", "src");
    }

    /** Buffer.BlockCopy: offsets and count are in bytes. */
    public static void blockCopy(Array source, int sourceOffset, Array destination, int destinationOffset, int count) {
        Object src = Array.unboxing(source);
        Object dst = Array.unboxing(destination);
        int ss = elementSize(src);
        int ds = elementSize(dst);
        // The same class gives ss equal to ds. For example, 8 bytes from offset 4 of an int array
        // to offset 0 of another moves 2 ints, starting at index 1.
        if (src.getClass() == dst.getClass() && sourceOffset % ss == 0 && destinationOffset % ds == 0 && count % ss == 0) {
            System.arraycopy(src, sourceOffset / ss, dst, destinationOffset / ds, count / ss);
            return;
        }
        ByteBuffer bytes = ByteBuffer.allocate(java.lang.reflect.Array.getLength(src) * ss).order(ByteOrder.LITTLE_ENDIAN);
        put(bytes, src);
        // The destination is serialized too, so its bytes outside the copied range keep their old
        // values when it is written back.
        ByteBuffer out = ByteBuffer.allocate(java.lang.reflect.Array.getLength(dst) * ds).order(ByteOrder.LITTLE_ENDIAN);
        put(out, dst);
        // Example: from an int array holding 1 and 2, offset 4 and count 2 copy the bytes 02 00 of
        // the second int. Out-of-range offsets throw here.
        System.arraycopy(bytes.array(), sourceOffset, out.array(), destinationOffset, count);
        out.rewind();
        get(out, dst);
    }

    private static void put(ByteBuffer b, Object a) {
        int n = java.lang.reflect.Array.getLength(a);
        for (int i = 0; i < n; i++) {
            Object v = java.lang.reflect.Array.get(a, i);
            if (v instanceof Byte) {
                b.put((Byte) v);
            } else if (v instanceof Boolean) {
                b.put((byte) ((Boolean) v ? 1 : 0));
            } else if (v instanceof Character) {
                b.putChar((Character) v);
            } else if (v instanceof Short) {
                b.putShort((Short) v);
            } else if (v instanceof Integer) {
                b.putInt((Integer) v);
            } else if (v instanceof Float) {
                b.putFloat((Float) v);
            } else if (v instanceof Long) {
                b.putLong((Long) v);
            } else {
                b.putDouble((Double) v);
            }
        }
    }

    /**
     * Reads the bytes back in little-endian order, one element per slot; any non-zero byte makes a
     * boolean true.
     */
    private static void get(ByteBuffer b, Object a) {
        Class<?> c = a.getClass().getComponentType();
        int n = java.lang.reflect.Array.getLength(a);
        for (int i = 0; i < n; i++) {
            if (c == byte.class) {
                java.lang.reflect.Array.setByte(a, i, b.get());
            } else if (c == boolean.class) {
                java.lang.reflect.Array.setBoolean(a, i, b.get() != 0);
            } else if (c == char.class) {
                java.lang.reflect.Array.setChar(a, i, b.getChar());
            } else if (c == short.class) {
                java.lang.reflect.Array.setShort(a, i, b.getShort());
            } else if (c == int.class) {
                java.lang.reflect.Array.setInt(a, i, b.getInt());
            } else if (c == float.class) {
                java.lang.reflect.Array.setFloat(a, i, b.getFloat());
            } else if (c == long.class) {
                java.lang.reflect.Array.setLong(a, i, b.getLong());
            } else {
                java.lang.reflect.Array.setDouble(a, i, b.getDouble());
            }
        }
    }
}
