/*
 * Holds two IndexPairItem children, fixed at construction, alongside the level and depth limit
 * that are passed to the base constructor.
 */
package com.aspose.email;

class PairNode extends IndexPairItem {
    public PairNode(int level, int maxDepth, IndexPairItem first, IndexPairItem second) {
        super(level, maxDepth);

        this.first = first;
        this.second = second;
    }

    final IndexPairItem first;

    public final IndexPairItem getFirst() {
        return this.first;
    }

    final IndexPairItem second;

    public final IndexPairItem getSecond() {
        return this.second;
    }
}
