/*
 * Stores flags in a long. Each position up to 47 maps to bit (position - 17), and every larger
 * position shares bit 31. Positions are first cut to their low 16 bits. Below 17 they wrap,
 * because shift counts are taken mod 32, so 16 maps to bit 31. Only the low 32 bits count for
 * isSet and isEmpty, while equality, hashing and copying use the whole long.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

/// <summary> 
/// Simple bit flag set. Values up to 47 are stored at bit (value - 17);
/// larger values all share bit 31.
/// </summary>
class BitFlags extends Struct {

    long bits;

    /// <summary>
    /// Creates an empty set of flags.
    /// </summary>
    public BitFlags() {
    }

    BitFlags(long bits) {
        this.bits = bits;
    }

    final boolean isEmpty() {
        return 0x00000000 == (bits & 0xFFFFFFFFL);
    }

    final boolean isSet(int pos) {
        // Example: position 20 tests mask 8, which is bit 3. The int mask for bit 31 is negative
        // and sign-extends when widened, so the 0xFFFFFFFFL term reduces it back to 0x80000000.
        return (int) 0x00000000 != (bits & 0xFFFFFFFFL & ((pos & 0xFFFF) <= 47 ? (1 << ((pos & 0xFFFF) - 17))
                : (int) 0x80000000));
    }

    final void set(int pos) {
        bits |= (pos & 0xFFFF) <= 47 ? (1L << (((pos & 0xFFFF) - 17) & 31) & 0xFFFFFFFFL) : 0x80000000L;
    }

    final void clear(int pos) {
        // The int masks are widened to long. A negative mask sign-extends and leaves bits 32-63
        // alone, while a positive one such as 0x7FFFFFFF also zeroes them.
        bits &= (pos & 0xFFFF) <= 47 ? ~(1 << ((pos & 0xFFFF) - 17)) : 0x7FFFFFFF;
    }

    final void reset() {
        bits = 0x00000000;
    }

    public void copyTo(BitFlags dest) {
        dest.bits = bits;
    }

    public BitFlags copy() {
        BitFlags copy = new BitFlags();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean bitsEqual(BitFlags other) {
        return other.bits == this.bits;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (bits ^ (bits >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof BitFlags))
            return false;
        return bitsEqual((BitFlags) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        copyTo((BitFlags) obj);
    }

    /// <summary>
    /// Flag set with all 32 bits set.
    /// </summary>
    static final BitFlags FULL = new BitFlags(0xFFFFFFFFL);
}
