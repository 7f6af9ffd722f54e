package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

/**
 * Base of the strongly typed ImapFolderInfo collection: an indexed, growable list of ImapFolderInfo objects.
 */
public abstract class ImapFolderInfoCollectionBase
{
    private final List<ImapFolderInfo> items;

    protected ImapFolderInfoCollectionBase()
    {
        this.items = new List<ImapFolderInfo>();
    }

    protected ImapFolderInfoCollectionBase(Iterable<ImapFolderInfo> values)
    {
        this.items = values == null ? new List<ImapFolderInfo>() : new List<ImapFolderInfo>(values);
    }

    /**
     * Gets an object that can be used to synchronize access to the collection.
     */
    public Object getSyncRoot()
    {
        return this.items;
    }

    /**
     * Gets the number of elements in the collection.
     */
    public int size()
    {
        return this.items.size();
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public ImapFolderInfo get_Item(int index)
    {
        return this.items.get_Item(index);
    }

    public void set_Item(int index, ImapFolderInfo value)
    {
        this.items.set_Item(index, value);
    }

    public void addItem(ImapFolderInfo item)
    {
        this.items.addItem(item);
    }

    public void insertItem(int index, ImapFolderInfo item)
    {
        this.items.insertItem(index, item);
    }

    public void removeAt(int index)
    {
        this.items.removeAt(index);
    }

    public boolean removeItem(ImapFolderInfo item)
    {
        int index = this.indexOfItem(item);
        if (index < 0)
        {
            return false;
        }
        this.removeAt(index);
        return true;
    }

    public void clear()
    {
        while (this.size() > 0)
        {
            this.removeAt(this.size() - 1);
        }
    }

    public boolean containsItem(ImapFolderInfo item)
    {
        return this.items.containsItem(item);
    }

    public int indexOfItem(ImapFolderInfo item)
    {
        return this.items.indexOfItem(item);
    }

    public void copyToTArray(ImapFolderInfo[] array, int arrayIndex)
    {
        this.items.copyToTArray(array, arrayIndex);
    }

    public IGenericEnumerator<ImapFolderInfo> iterator()
    {
        return this.items.iterator();
    }
}
