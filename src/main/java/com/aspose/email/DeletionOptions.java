package com.aspose.email;

/**
 * Options of an item deletion: 1 moves the items to Deleted Items, 2 deletes them permanently; 0 is the default.
 */
public class DeletionOptions {
    private int type;

    /**
     * The public constructor leaves the type at 0, the same as getDefault().
     */
    public DeletionOptions() {
    }

    DeletionOptions(int type) {
        this.type = type;
    }

    public static DeletionOptions getDefault() {
        return new DeletionOptions(0);
    }

    public static DeletionOptions getMoveToDeletedItems() {
        return new DeletionOptions(1);
    }

    public static DeletionOptions getDeletePermanently() {
        return new DeletionOptions(2);
    }

    public int getType() {
        return type;
    }

    /**
     * No range check: any int is kept, including values outside 0 to 2.
     */
    public void setType(int value) {
        type = value;
    }
}
