/*
 * Index-pair entry that also keeps two related entries and an int taken from the constructor's
 * edgeIndex argument.
 */
package com.aspose.email;

/** Two related index-pair entries plus an integer value. */
class RiPair extends IndexPairItem {
    private final IndexPairItem first;
    private final IndexPairItem second;
    private final int count;

    public RiPair(int keyHi, int keyLo, IndexPairItem first, int edgeIndex, IndexPairItem second) {
        super(keyHi, keyLo);
        this.first = first;
        this.second = second;
        // count returns exactly the edgeIndex value given at construction.
        this.count = edgeIndex;
    }

    public final IndexPairItem first() {
        return first;
    }

    public final IndexPairItem second() {
        return second;
    }

    public final int count() {
        return count;
    }
}
