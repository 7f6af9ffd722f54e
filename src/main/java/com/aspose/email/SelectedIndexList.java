/*
 * A list of BlockHeader items that also records one selected position, -1 until set; the setter
 * does not check the value against the list size.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class SelectedIndexList extends List<BlockHeader>
{
    private int selectedIndex = -1;

    public final int getSelectedIndex()
    {
        return selectedIndex;
    }
    public final void setSelectedIndex(int value)
    {
        selectedIndex = value;
    }
}
