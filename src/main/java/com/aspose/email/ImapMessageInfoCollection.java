/*
 * Keeps ImapMessageInfo items in the inherited list and also in two lookup dictionaries, one keyed
 * by unique id and one by sequence number. Every add, insert and removal updates the list and both
 * dictionaries under the same per-instance lock. An item is put in a dictionary only when its
 * unique id is non-null or its sequence number is non-zero, and a later item with the same key
 * replaces the earlier dictionary entry while both stay in the list. Static helpers convert to and
 * from arrays and lists, returning null for null input, and element errors gather in a list that
 * is created on first use.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/** 
 A collection of ImapMessageInfo objects.
*/
public final class ImapMessageInfoCollection extends ImapMessageInfoCollectionBase implements IGenericCollection<ImapMessageInfo>, IGenericEnumerable<ImapMessageInfo>, IGenericList<ImapMessageInfo>
{
	/**
	 * Zero is taken as no sequence number, so items with sequence number zero never get an entry
	 * here.
	 */
	private final Dictionary<Integer, ImapMessageInfo> bySequenceNumber = new Dictionary<Integer, ImapMessageInfo>();

    /**
     * Null ids are skipped; for a repeated id the entry points at the most recently added or
     * inserted item.
     */
    private final Dictionary<String, ImapMessageInfo> byUniqueId = new Dictionary<String, ImapMessageInfo>();

    /**
     * Stays null until getExceptionList is first called.
     */
    private List<ElementProcessingException> exceptionList;

    /** 
     Initialize a new instance of the ImapMessageInfoCollection class.
     
    */
    public ImapMessageInfoCollection()
    {
    }

    /** 
     Initialize a new instance of the ImapMessageInfoCollection class with the specified items.
 
     @param messageInfoEn The items to fill the collection with.
    */
    public ImapMessageInfoCollection(Iterable<ImapMessageInfo> messageInfoEn)
    {
        super(messageInfoEn);
    }

    /** 
     Adds an item to the collection.
     
     @param item item
    */
    public final void add(ImapMessageInfo item)
    {
        if (item == null)
        {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
        }

        synchronized (getSyncRoot())
        {
            // The dictionaries are filled before the list append, and all of it runs inside the
            // lock, so a reader holding the lock sees the list and the dictionaries agree.
            if (item.getUniqueId() != null)
            {
                if (byUniqueId.containsKey(item.getUniqueId()) == false)
                {
                    byUniqueId.addItem(item.getUniqueId(), item);
                }
                else
                {
                    // A duplicate id overwrites the mapping rather than throwing, so the list can
                    // hold two items that share an id while the dictionary holds only the newer
                    // one.
                    byUniqueId.set_Item(item.getUniqueId(), item);
                }
            }

            if (item.getSequenceNumber() != 0)
            {
                if (bySequenceNumber.containsKey(item.getSequenceNumber()) == false)
                {
                    bySequenceNumber.addItem(item.getSequenceNumber(), item);
                }
                else
                {
                    bySequenceNumber.set_Item(item.getSequenceNumber(), item);
                }
            }

            super.addItem(item);
        }
    }

    /** 
     Adds all items in <c>messageInfos</c> to the collection.
     
     @param messageInfos Enumerable object containing items to add to the list.
    */
    public final void addRange(Iterable<ImapMessageInfo> messageInfos)
    {
        // A null iterable is ignored, unlike add, which throws for a null item; a null element
        // inside the iterable still throws through add.
        if (messageInfos == null)
        {
            return;
        }

        for (ImapMessageInfo item : messageInfos)
        {
            add(item);
        }
    }

    /** 
     Removes specified item from the collection.
     
     @param item The item to remove.
     @return true if remove is successful, else false
    */
    public final boolean remove(ImapMessageInfo item)
    {
        if (item == null)
        {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
        }

        // The position comes from indexOfItem; a negative result means the item is not in the
        // list, and nothing is changed.
        int index = indexOfItem(item);
        if (index < 0)
        {
            return false;
        }

        synchronized (getSyncRoot())
        {
            super.removeAt(index);
            if (item.getUniqueId() != null)
            {
                // Removal is by key, so this drops whatever item the dictionary holds for that id,
                // which may be a later item sharing the same id.
                byUniqueId.removeItemByKey(item.getUniqueId());
            }

            if (item.getSequenceNumber() != 0)
            {
                bySequenceNumber.removeItemByKey(item.getSequenceNumber());
            }
        }

        return true;
    }

    /** 
     Removes the collection item at the specified index.
     
     @param index index
    */
    @Override
    public final void removeAt(int index)
    {
        if (index < 0)
        {
            throw new AsposeArgumentOutOfRangeException("Index out of range: {0}", Integer.valueOf(index));
        }

        // Valid indexes run from 0 to size() - 1; for example, a collection of 3 accepts 0, 1 and
        // 2.
        if (index >= size())
        {
            throw new AsposeArgumentOutOfRangeException("Index out of range: {0}", Integer.valueOf(index));
        }

        synchronized (getSyncRoot())
        {
            // The item is read before it leaves the list so that its id and sequence number are
            // still at hand for cleaning the dictionaries.
            ImapMessageInfo info = get_Item(index);

            super.removeAt(index);
            if (info.getUniqueId() != null)
            {
                byUniqueId.removeItemByKey(info.getUniqueId());
            }

            if (info.getSequenceNumber() != 0)
            {
                bySequenceNumber.removeItemByKey(info.getSequenceNumber());
            }
        }
    }

    /** 
     Inserts a new item into the collection.
     
     @param index index
     @param item item
    */
    public final void insert(int index, ImapMessageInfo item)
    {
        if (index < 0)
        {
            throw new AsposeArgumentOutOfRangeException("Index out of range: {0}", Integer.valueOf(index));
        }

        // Unlike removeAt, index equal to size() is allowed and appends at the end; a collection
        // of 3 accepts 0 through 3.
        if (index > size())
        {
            throw new AsposeArgumentOutOfRangeException("Index out of range: {0}", Integer.valueOf(index));
        }

        synchronized (getSyncRoot())
        {
            super.insertItem(index, item);
            if (item.getUniqueId() != null)
            {
                if (byUniqueId.containsKey(item.getUniqueId()) == false)
                {
                    byUniqueId.addItem(item.getUniqueId(), item);
                }
                else
                {
                    byUniqueId.set_Item(item.getUniqueId(), item);
                }
            }

            if (item.getSequenceNumber() != 0)
            {
                if (bySequenceNumber.containsKey(item.getSequenceNumber()) == false)
                {
                    bySequenceNumber.addItem(item.getSequenceNumber(), item);
                }
                else
                {
                    bySequenceNumber.set_Item(item.getSequenceNumber(), item);
                }
            }
        }
    }

    /**
     * Copies the items into a new array, so later changes to the collection do not show in the
     * array.
     */
    public static ImapMessageInfo[] to_(ImapMessageInfoCollection anotherStruct)
    {
        if (anotherStruct == null)
        {
            return null;
        }

        List<ImapMessageInfo> lst = new List<ImapMessageInfo>(anotherStruct);
        return lst.toArray(new ImapMessageInfo[0]);
    }

    public static ImapMessageInfoCollection to_ImapMessageInfoCollection(ImapMessageInfo[] anotherStruct)
    {
        if (anotherStruct == null)
        {
            return null;
        }

        // The array is wrapped as a generic list and handed to the iterable constructor.
        return new ImapMessageInfoCollection(Array.toGenericList(anotherStruct));
    }

    public static List<ImapMessageInfo> to_List(ImapMessageInfoCollection anotherStruct)
    {
        if (anotherStruct == null)
        {
            return null;
        }

        return new List<ImapMessageInfo>(anotherStruct);
    }

    public static ImapMessageInfoCollection to_ImapMessageInfoCollection(List<ImapMessageInfo> anotherStruct)
    {
        if (anotherStruct == null)
        {
            return null;
        }

        return new ImapMessageInfoCollection(anotherStruct);
    }

    /**
     * Each collection has its own lock object, so operations on one collection serialize without
     * blocking other collections.
     */
    @Override
    public final Object getSyncRoot()
    {
        return syncRoot;
    }

    private final Object syncRoot = new Object();

    /** 
     List of exceptions that occurred while processing elements.
     
    */
    public final java.util.List<ElementProcessingException> getExceptions()
    {
        return getExceptionList();
    }

    /**
     * Returns the same list on every call after the first, so entries added through it are visible
     * to getExceptions.
     */
    List<ElementProcessingException> getExceptionList()
    {
        if (exceptionList == null)
        {
            exceptionList = new List<ElementProcessingException>();
        }

        return exceptionList;
    }

}
