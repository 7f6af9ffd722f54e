/*
 * Holds a 16-byte GUID in the .NET byte order, where the first three fields (4, 2 and 2 bytes) are
 * stored little-endian and the last 8 bytes are stored as they are. Parsing, formatting, UUID
 * conversion and compareTo all go through setBigEndian or bigEndian, which swap those fields to
 * and from the big-endian order that printed hex and java.util.UUID use. Equality and hashing work
 * on the stored bytes directly. The value-returning copy methods build a new Guid from the bytes,
 * while copyTo writes into an existing instance.
 */
package com.aspose.email.internal.core;

import java.util.Arrays;
import java.util.UUID;

/**
 * A 128-bit GUID value (the .NET System.Guid struct): property set ids, class ids, entry id parts.
 * The byte form is the .NET one: the first three fields little-endian. Struct copies are explicit
 * (copy, Clone, copyTo).
 */
public class PropertySetId implements Comparable<PropertySetId> {

    public static final PropertySetId EMPTY = new Guid();

    /** PS_PUBLIC_STRINGS {00020329-0000-0000-C000-000000000046}. */
    public static final PropertySetId PublicStrings = new Guid("00020329-0000-0000-C000-000000000046");

    /** PSETID_Address {00062004-0000-0000-C000-000000000046}. */
    public static final PropertySetId Address = new Guid("00062004-0000-0000-C000-000000000046");

    /**
     * Always exactly 16 bytes in .NET order. Because the field is final, copyTo overwrites the
     * contents and never replaces the array.
     */
    private final byte[] bytes = new byte[16];

    public PropertySetId() {
    }

    public PropertySetId(byte[] value) {
        if (value == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("b");
        }
        if (value.length != 16) {
            throw new com.aspose.email.system.exceptions.ArgumentException("Byte array for GUID must be exactly 16 bytes long.");
        }
        // Copies the caller's array, so changing it afterwards does not affect this value.
        System.arraycopy(value, 0, bytes, 0, 16);
    }

    /** Parses the "D", "N", "B" and "P" text forms. */
    public PropertySetId(String value) {
        if (value == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("g");
        }
        // Dashes are removed wherever they are, and if the text starts with { or ( its first and
        // last characters are then dropped by position. For
        // "{00020329-0000-0000-C000-000000000046}" this leaves 32 hex digits.
        String hex = value.trim().replace("-", "");
        if (hex.startsWith("{") || hex.startsWith("(")) {
            hex = hex.substring(1, hex.length() - 1);
        }
        // Any other count, such as 31 digits or leftover characters, is rejected before any digit
        // is read.
        if (hex.length() != 32) {
            throw new com.aspose.email.system.exceptions.FormatException("Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).");
        }
        byte[] big = new byte[16];
        try {
            // Each pair of digits becomes one byte in printed (big-endian) order, and a pair that
            // is not hex makes parseInt throw, which is reported as FormatException.
            for (int i = 0; i < 16; i++) {
                big[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
        } catch (NumberFormatException e) {
            throw new com.aspose.email.system.exceptions.FormatException("Guid string should only contain hexadecimal characters.");
        }
        // Converts printed order to storage order: the first field of 00020329-... is stored as
        // bytes 29 03 02 00.
        setBigEndian(big);
    }

    /**
     * Reverses bytes 0-3, 4-5 and 6-7 of the big-endian form and copies bytes 8-15 unchanged.
     * bigEndian below is its exact inverse.
     */
    private void setBigEndian(byte[] big) {
        bytes[0] = big[3];
        bytes[1] = big[2];
        bytes[2] = big[1];
        bytes[3] = big[0];
        bytes[4] = big[5];
        bytes[5] = big[4];
        bytes[6] = big[7];
        bytes[7] = big[6];
        System.arraycopy(big, 8, bytes, 8, 8);
    }

    private byte[] bigEndian() {
        byte[] big = new byte[16];
        big[0] = bytes[3];
        big[1] = bytes[2];
        big[2] = bytes[1];
        big[3] = bytes[0];
        big[4] = bytes[5];
        big[5] = bytes[4];
        big[6] = bytes[7];
        big[7] = bytes[6];
        System.arraycopy(bytes, 8, big, 8, 8);
        return big;
    }

    // ---- new values

    public static Guid newGuid() {
        return fromUuid(UUID.randomUUID());
    }

    public static Guid generate() {
        return newGuid();
    }

    public static Guid newId() {
        return newGuid();
    }

    /**
     * A null UUID returns the new Guid without writing any bytes into it.
     */
    public static Guid fromUuid(UUID uuid) {
        Guid g = new Guid();
        if (uuid != null) {
            byte[] big = new byte[16];
            long hi = uuid.getMostSignificantBits();
            long lo = uuid.getLeastSignificantBits();
            // Unpacks both longs most significant byte first, which gives the printed order that
            // setBigEndian expects.
            for (int i = 0; i < 8; i++) {
                big[i] = (byte) (hi >>> (56 - 8 * i));
                big[8 + i] = (byte) (lo >>> (56 - 8 * i));
            }
            ((PropertySetId) g).setBigEndian(big);
        }
        return g;
    }

    public static Guid fromJava(UUID uuid) {
        return fromUuid(uuid);
    }

    public static UUID toUuid(PropertySetId id) {
        // Rebuilds the two longs from the big-endian bytes, the inverse of fromUuid, so
        // toUuid(fromUuid(u)) equals u.
        byte[] big = id.bigEndian();
        long hi = 0;
        long lo = 0;
        for (int i = 0; i < 8; i++) {
            // Masking with 0xFF keeps a negative byte from sign-extending into the higher bits of
            // the long.
            hi = (hi << 8) | (big[i] & 0xFF);
            lo = (lo << 8) | (big[8 + i] & 0xFF);
        }
        return new UUID(hi, lo);
    }

    public static UUID toJava(PropertySetId id) {
        return toUuid(id);
    }

    // ---- struct copies

    public Guid copy() {
        // Builds a new Guid from these bytes. The accessors below all return such a new object,
        // never this instance.
        return new Guid(bytes);
    }

    public Guid Clone() {
        return copy();
    }

    public Guid cloneValue() {
        return copy();
    }

    public Guid getGuid() {
        return copy();
    }

    public Guid getId() {
        return copy();
    }

    public Guid getValue() {
        return copy();
    }

    public Guid toGuid() {
        return copy();
    }

    public Guid getPropertySetId() {
        return copy();
    }

    public Guid getType() {
        return copy();
    }

    public Guid toPropertySetId() {
        return copy();
    }

    /** A dictionary key equal for equal GUIDs. */
    public Guid getGuidKey() {
        return copy();
    }

    /** Copies this value into the target. */
    public void copyTo(PropertySetId target) {
        // Writes into the target's own array, so the target must not be null.
        System.arraycopy(bytes, 0, target.bytes, 0, 16);
    }

    public void CloneTo(PropertySetId target) {
        copyTo(target);
    }

    public void cloneTo(PropertySetId target) {
        copyTo(target);
    }

    public void register(PropertySetId target) {
        copyTo(target);
    }

    // ---- bytes and text

    public byte[] toByteArray() {
        // Returns a clone in .NET storage order, not printed order, so the caller cannot alter the
        // stored bytes.
        return bytes.clone();
    }

    public byte[] getBytes() {
        return toByteArray();
    }

    public byte[] toBytes() {
        return toByteArray();
    }

    /** .NET Guid.ToString(format): "D" (default), "N", "B", "P". */
    public String toString(String format) {
        // Digits come from the big-endian form in lower case, as Character.forDigit gives them, so
        // PublicStrings prints as 00020329-0000-0000-c000-000000000046.
        StringBuilder hex = new StringBuilder(32);
        for (byte b : bigEndian()) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        // Null or empty means D, and letter case is ignored. Any letter other than N, B or P falls
        // through to the D form.
        String f = format == null || format.length() == 0 ? "D" : format.toUpperCase(java.util.Locale.ROOT);
        if (f.equals("N")) {
            return hex.toString();
        }
        String d = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
                + hex.substring(16, 20) + "-" + hex.substring(20);
        if (f.equals("B")) {
            return "{" + d + "}";
        }
        if (f.equals("P")) {
            return "(" + d + ")";
        }
        return d;
    }

    public String format(String format) {
        return toString(format);
    }

    public String toFormattedString(String format) {
        return toString(format);
    }

    public String asText() {
        return toString("D");
    }

    public String toString() {
        return toString("D");
    }

    // ---- equality

    public static boolean areEqual(PropertySetId a, PropertySetId b) {
        // Two nulls are equal, and a null is never equal to a non-null, in either argument order.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean op_Equality(PropertySetId a, PropertySetId b) {
        return areEqual(a, b);
    }

    public static boolean areNotEqual(PropertySetId a, PropertySetId b) {
        return !areEqual(a, b);
    }

    public static boolean notEquals(PropertySetId a, PropertySetId b) {
        return !areEqual(a, b);
    }

    public boolean equals(Object obj) {
        // Compares byte for byte, so a Guid and a PropertySetId with the same bytes are equal, and
        // hashCode agrees with this.
        return obj instanceof PropertySetId && Arrays.equals(bytes, ((PropertySetId) obj).bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public int compareTo(PropertySetId other) {
        // Compares unsigned bytes in printed order, so the result matches comparing the D strings:
        // 00020329-... sorts before 00062004-.... Only the sign is returned.
        byte[] a = bigEndian();
        byte[] b = other.bigEndian();
        for (int i = 0; i < 16; i++) {
            int c = (a[i] & 0xFF) - (b[i] & 0xFF);
            if (c != 0) {
                return c < 0 ? -1 : 1;
            }
        }
        return 0;
    }
}
