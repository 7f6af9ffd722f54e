/*
 * Pairs the start and end range inherited from IndexPairItem with a name, one inner item and an
 * array of child items. All of these are fixed in the constructor and exposed through getters.
 */
package com.aspose.email;

////
////    Combines index pair item with name and children
////    
class CompositeNode extends IndexPairItem
{
    private final String name;

    private final IndexPairItem inner;

    private final IndexPairItem[] children;

    public CompositeNode(int start, int end, IndexPairItem inner, String name, IndexPairItem[] children)
    {
        super(start, end);
        this.name = name;
        // The caller's array is kept as passed, and getChildren returns that same array.
        this.children = children;
        this.inner = inner;
    }

    public final IndexPairItem getInner() {
        return this.inner;
    }

    public final IndexPairItem[] getChildren()
    {
        return this.children;
    }

    public final String getName() {
        return this.name;
    }
}
