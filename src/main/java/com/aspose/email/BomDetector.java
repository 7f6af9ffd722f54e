package com.aspose.email;

class BomDetector {

    static final byte[] emptyPrefix = new byte[]{};

    static final byte[] nonEmptyPrefix = new byte[]{};

    /**
     * Detects which prefix is present at the specified position.
     *
     * @param bom    the bom.
     * @param offset the offset.
     * @return 0 or 1 for the matching prefix, otherwise 2.
     */
    static int detectPrefix(byte[] bom, int offset) {
        // compare both signatures for equality
        if (ByteUtils.matchesAt(bom, offset, emptyPrefix)) {
            return 0;
        }
        if (ByteUtils.matchesAt(bom, offset, nonEmptyPrefix)) {
            return 1;
        }

        return 2;
    }
}
