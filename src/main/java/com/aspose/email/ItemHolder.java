/*
 * Mutable holder for one Item reference; it is null until setItem is called.
 */
package com.aspose.email;

import com.aspose.email.internal.model.Item;

class ItemHolder {
    private Item item;

    public void setItem(Item value) {
        item = value;
    }

    public Item getItem() {
        return item;
    }
}
