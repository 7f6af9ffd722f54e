package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class ContactEntryCollection extends List<ContactEntry>
{
    public final boolean contains(String name)
    {
        return indexOf(name) > -1;
    }
    
    public final int indexOf(String name)
    {
        for (int i = 0; i < this.size(); ++i)
        {
            if (StringHelper.equals(get_Item(i).getName(), name, (short) 5))
            {
                return i;
            }
        }
        
        return -1;
    }
    
    public final void removeByName(String name)
    {
        removeAt(indexOf(name));
    }

    public final boolean isFixedSize()
    {
        return false;
    }
    @Override
    public final boolean isReadOnly()
    {
        return false;
    }
    
    /** 
     Gets contact entry with specified name.
             @param name - entry name
             @return - contact entry with specified name
     */
    public final ContactEntry getByName(String name)
    {
        int nIndex = indexOf(name);
        if (nIndex < 0)
        {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        return get_Item(nIndex);
    }

    /** 
     Sets contact entry with specified name.
             @param name - entry name
             @param value - value
     */
    public final void setByName(String name, ContactEntry value)
    {
        if (value == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        int nIndex = indexOf(name);
        if (nIndex < 0)
        {
            add(value);
            return;
        }
        set_Item(nIndex, value);
    }
    
    /** 
     Gets all contact entries with specified name.
             @param name - entry name
             @return - all contact entries with specified name
     */
    
    public final ContactEntry[] getAllByName(String name)
    {
        List<ContactEntry> entries = new List<ContactEntry>();
        for (int i = 0; i < this.size(); ++i)
        {
            if (StringHelper.equals(get_Item(i).getName(), name, (short) 5))
            {
                entries.addItem(get_Item(i));
            }
        }
        return entries.toArray(new ContactEntry[0]);
    }

    /** Gets the contact entry with the specified name (as getByName). */
    public final ContactEntry get(String name)
    {
        return getByName(name);
    }

    /** Adds an entry under the specified name (entries of one name may repeat). */
    public final void add(String name, ContactEntry value)
    {
        if (value == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        value.setName(name);
        addItem(value);
    }

    /** Removes the entries with the specified name (as removeAllByName). */
    public final void removeItem(String name)
    {
        removeAllByName(name);
    }

    /** Removes the entries with the specified name (as removeAllByName). */
    public final void remove(String name)
    {
        removeAllByName(name);
    }

    /** 
     Removes all contact entries with specified name.
             @param name - entry name
     */
    public final void removeAllByName(String name)
    {
        int nIndex = -1;
        while ((nIndex = indexOf(name)) >= 0)
        {
            removeAt(nIndex);
        }
    }
}
