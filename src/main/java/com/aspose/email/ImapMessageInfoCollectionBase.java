package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

/**
 * Base of the strongly typed ImapMessageInfo collection: an indexed, growable list of ImapMessageInfo objects.
 */
public abstract class ImapMessageInfoCollectionBase
{
    private final List<ImapMessageInfo> items;

    protected ImapMessageInfoCollectionBase()
    {
        this.items = new List<ImapMessageInfo>();
    }

    protected ImapMessageInfoCollectionBase(Iterable<ImapMessageInfo> values)
    {
        this.items = values == null ? new List<ImapMessageInfo>() : new List<ImapMessageInfo>(values);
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

    public ImapMessageInfo get_Item(int index)
    {
        return this.items.get_Item(index);
    }

    public void set_Item(int index, ImapMessageInfo value)
    {
        this.items.set_Item(index, value);
    }

    public void addItem(ImapMessageInfo item)
    {
        this.items.addItem(item);
    }

    public void insertItem(int index, ImapMessageInfo item)
    {
        this.items.insertItem(index, item);
    }

    public void removeAt(int index)
    {
        this.items.removeAt(index);
    }

    public boolean removeItem(ImapMessageInfo item)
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

    public boolean containsItem(ImapMessageInfo item)
    {
        return this.items.containsItem(item);
    }

    public int indexOfItem(ImapMessageInfo item)
    {
        return this.items.indexOfItem(item);
    }

    public void copyToTArray(ImapMessageInfo[] array, int arrayIndex)
    {
        this.items.copyToTArray(array, arrayIndex);
    }

    public IGenericEnumerator<ImapMessageInfo> iterator()
    {
        return this.items.iterator();
    }
}
