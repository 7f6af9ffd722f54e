package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

/**
 * The list logic shared by the bases of the strongly typed IMAP collections (folder infos, message infos):
 * an indexed, growable list.
 */
abstract class ImapInfoCollectionBase<T>
{
    /**
     * This list is also the sync root, so locking getSyncRoot locks the storage itself.
     */
    private final List<T> items;

    protected ImapInfoCollectionBase()
    {
        this.items = new List<T>();
    }

    protected ImapInfoCollectionBase(Iterable<T> values)
    {
        // A null source gives an empty list instead of failing.
        this.items = values == null ? new List<T>() : new List<T>(values);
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

    /**
     * Always writable; no method here refuses a change.
     */
    public boolean isReadOnly()
    {
        return false;
    }

    public T get_Item(int index)
    {
        return this.items.get_Item(index);
    }

    public void set_Item(int index, T value)
    {
        this.items.set_Item(index, value);
    }

    public void addItem(T item)
    {
        this.items.addItem(item);
    }

    public void insertItem(int index, T item)
    {
        this.items.insertItem(index, item);
    }

    public void removeAt(int index)
    {
        this.items.removeAt(index);
    }

    public boolean removeItem(T item)
    {
        // Only the first equal item is removed. The method returns false and changes nothing when
        // the item is absent.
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
        // Items are removed from the end one at a time through removeAt, so any override of
        // removeAt runs for every item.
        while (this.size() > 0)
        {
            this.removeAt(this.size() - 1);
        }
    }

    public boolean containsItem(T item)
    {
        return this.items.containsItem(item);
    }

    public int indexOfItem(T item)
    {
        return this.items.indexOfItem(item);
    }

    public void copyToTArray(T[] array, int arrayIndex)
    {
        this.items.copyToTArray(array, arrayIndex);
    }

    public IGenericEnumerator<T> iterator()
    {
        return this.items.iterator();
    }
}
