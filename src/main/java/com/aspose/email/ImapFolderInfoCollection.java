package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;

import java.util.Iterator;

/** 
Represents the collection of strongly typed ImapFolderInfo objects.
*/
public final class ImapFolderInfoCollection extends ImapFolderInfoCollectionBase implements IGenericCollection<ImapFolderInfo>, IGenericEnumerable<ImapFolderInfo>, IGenericList<ImapFolderInfo>
{
    /**the names indexer*/
    private final Dictionary<String, ImapFolderInfo> nameIndex = new Dictionary<String, ImapFolderInfo>();
    
    /**the synchronization lock object*/
    private final Object lock = new Object();
    
    
    /** Initializes an instance of the ImapFolderInfoCollection class.*/   
    public ImapFolderInfoCollection()
    {
    }
    
    /**
     Initializes an instance of the ImapFolderInfoCollection class with
     the values of an arbitrary set of ImapFolderInfo objects.
     
     @param values An array of specialized folder information class item objects.
    */
    public ImapFolderInfoCollection(ImapFolderInfo... values)
    {
        this.addRange(Array.toGenericList(values));
    }
    
    /**
     Adds the elements of the specified collection to the end of the list.

     @param range The collection whose elements should be added to the end of the list. If null, nothing is added.
    */
    public final void addRange(IGenericEnumerable<ImapFolderInfo> range)
    {
        if (range != null)
        {
            for (Iterator iterator = range.iterator(); iterator.hasNext();)
            {
                ImapFolderInfo aRange = (ImapFolderInfo)iterator.next();
                this.add(aRange);
            }
        }
    }
    
    /**
     Adds an object to the end of the collection.
     
     @param value The ImapFolderInfo to be added to the end of the list. The value cannot be null.
    */
    public final void add(ImapFolderInfo value)
    {
        if (value == null)
        {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        synchronized(this.getSyncRoot())
        {
            if (value.getName() != null)
            {
                if (!this.nameIndex.containsKey(value.getName()))
                {
                    this.nameIndex.addItem(value.getName(), value);
                }
                else
                {
                    this.nameIndex.set_Item(value.getName(), value);
                }
            }
            this.addToList(value);
        }
    }
    
    private void addToList(ImapFolderInfo value)
    {
        super.addItem(value);
    }
    
    private void removeFromList(int value)
    {
        super.removeAt(value);
    }
    
    /**
     Removes the element at the specified index of the List. 
     
     @param index The zero-based index of the element to remove.
    */
    @Override
    public final void removeAt(int index)
    {
        if (index < 0 || index >= this.size())
        {
            throw new AsposeArgumentOutOfRangeException("Parameter \'{0}\' is out of range", ResourceStringDecoder.decode(new byte[]{}));
        }
        synchronized(this.getSyncRoot())
        {
            ImapFolderInfo item = this.get_Item(index);
            this.removeFromList(index);
            if (item.getName() != null)
            {
                this.nameIndex.removeItemByKey(item.getName());
            }
        }
    }
    
    /**
     Gets an object that can be used to synchronize access to the CollectionBase.
    */
    @Override
    public final Object getSyncRoot()
    {
        return this.lock;
    }
}
