package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.Factory;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.SortedDictionary;
import com.aspose.email.system.exceptions.ArgumentException;

/**
 <p>The MapiPropertyCollection class represents a MAPI property collection.</p>

*/
public class MapiPropertyCollection implements IGenericDictionary<Long, MapiProperty>
{
    private final SortedDictionary<Long, MapiProperty> entries = new SortedDictionary<Long, MapiProperty>();

	/**
	 Decodes the compressed RTF property and caches the decoded data in the collection.
	 
     * @return The decoded data or null if there is no such property
	
	*/

    final byte[] getDecodedBody()
    {
    	MapiProperty v = containsKey(MapiPropertyTag.PR_RTF_COMPRESSED) ? get_Item(MapiPropertyTag.PR_RTF_COMPRESSED) : null;
        CompressedTextProperty c = Factory.<CompressedTextProperty >as(v, CompressedTextProperty.class);
        if (c != null && c.joinMVEntries() != null)
        {
            return c.joinMVEntries();
        }

        if (v != null && v.getData() != null)
        {
            byte[] o = new PropertyDecoder().decode(v.getData());
            set_Item(MapiPropertyTag.PR_RTF_COMPRESSED, new CompressedTextProperty(o, v.getData()));
            return o;
        }
        else
        {
            return null;
        }
    }

    /**
     Represents the collection of keys for the MapiPropertyCollection 
     @return an ICollection containing the keys of the System.Collections.Generic.IDictionary`2
    
    */
    public final IGenericCollection<Long> getKeys()
    {
        return entries.getKeys();
    }
	final Long[] getKeyArray()
	{
		IGenericCollection<Long> col = entries.getKeys();
        Long[] keys = new Long[col.size()];
        col.copyToTArray(keys, 0);
        return keys;
	}
	/**
	 Represents the collection of values for the MapiPropertyCollection 
	
	*/
	public final IGenericCollection<MapiProperty> getValues()
	{
	    return entries.getValues();
	}

	/**
	 Gets an ICollection containing the keys of the System.Collections.Generic.IDictionary`2.
	
	*/
    @SuppressWarnings("unchecked")
	public final IGenericCollection<Long> get_Keys()
	{
		return (IGenericCollection<Long>)getKeys();
	}

	/**
	 Gets an ICollection containing the values of the System.Collections.Generic.IDictionary`2.
	
	*/
    @SuppressWarnings("unchecked")
	public final IGenericCollection<? extends MapiProperty > get_Values()
	{
		return (IGenericCollection<? extends MapiProperty >)getValues();
	}

	/**
	 Gets the number of elements contained in the System.Collections.Generic.ICollection`1.
	
	*/
	public final int size()
	{
		return entries.size();
	}

	/**
	 Gets a value indicating whether the System.Collections.Generic.ICollection`1 is read-only.
	
	*/
	public final boolean isReadOnly()
	{
		return entries.isReadOnly();
	}

	/**
	 Represents property of the MapiPropertyCollection 
	
	*/
	public final MapiProperty get_Item(long propertyTag)
	{
		if (!entries.containsKey(propertyTag)) return null;
		return entries.get_Item(propertyTag);
	}

	/**
	 Represents property of the MapiPropertyCollection 
	
	*/
	public final void set_Item(long propertyTag, MapiProperty value)
	{
		entries.set_Item(propertyTag, value);
	}

	/**
	 Represents property of the MapiPropertyCollection 
	
	*/
	public final MapiProperty get_Item(PropertyDescriptor pd)
	{
		for (KeyValuePair<Long, MapiProperty> item : this)
        {
            if (PropertyDescriptor.op_Equality(item.getValue().getDescriptor(), pd))
            {
                return item.getValue();
            }
        }

        return null;
	}

	/**
	 Represents property of the MapiPropertyCollection 
	
	*/
	public final void set_Item(PropertyDescriptor pd, MapiProperty value)
	{
		boolean found = false;
        for (KeyValuePair<Long, MapiProperty> item : this)
        {
            if (PropertyDescriptor.op_Equality(item.getValue().getDescriptor(), pd))
            {
                set_Item(item.getKey(), value);
                found = true;
                break;
            }
        }

        if (!found)
        {
            throw new IllegalAccessError(StringHelper.format("Unexpected value is discovered: {0}", new Object[]{pd}));
        }
	}

	/**
	 Adds an element with the provided key and value.
	 
	 @param propertyTag The object to use as the key of the element to add.
	 @param property The object to use as the value of the element to add.
	
	*/
	public void add(long propertyTag, MapiProperty property)
	{
		try
		{
		    entries.set_Item(propertyTag, property);
		}
		catch (ArgumentException __)
		{
			// We do not mind if some exception occurs
		}
	}

    /**
	 Gets the total data size of all the properties in the collection.
	 
	 @return The sum of the data sizes of all properties.
	
	*/

    final int getTotalLength()
    {
        int cc = 0;
        for (MapiProperty mi : getValues())
        {
            cc += mi.getDataSize();
        }

        return cc;
    }

    /**
	 Resolves the named properties of this collection using the specified mapping storage.
	 
	 @param nameMap The MapiNamedPropertyMappingStorage instance
	 @return A new collection with the resolved named properties.
	
	*/

    final MapiPropertyCollection resolveNamedProperties(MapiNamedPropertyMappingStorage nameMap)
    {
        MapiPropertyCollection ni = new MapiPropertyCollection();
        if (getValues().size() == 0 || nameMap == null)
        {
            return ni;
        }

        for (MapiProperty p : getValues())
        {
            if (p.isNamed())
            {
                MapiNamedProperty mnp = nameMap.getNamedProperty(p);
                if (mnp != null)
                {
                    ni.add(mnp.getTag(), mnp);
                }
            }
        }

        return ni;
    }

	/**
	 Determines whether the System.Collections.Generic.IDictionary`2 contains an element with the specified key.
	 
	 @param propertyTag The mapi property tag.
	 @return true if the System.Collections.Generic.IDictionary`2 contains an element with the key otherwise, false.
	
	*/

	public final boolean containsKey(long propertyTag)
	{
		return entries.containsKey(propertyTag);
	}

	/**
	 Removes the value from the MapiPropertyCollection
	 
	 @param propertyTag The property tag.
	 @return Returns true if the element is successfully removed otherwise; false. 
	
	*/

	public final boolean remove(long propertyTag)
	{
		return entries.removeItemByKey(propertyTag);
	}

	/**
	 Gets the value associated with the specified key.
	 
	 @param propertyTag The Property Tag
	 @param property The property
	 @return When this method returns, the value associated with the specified key, if the key is found no
	otherwise, the default value for the type of the value parameter. This parameter is passed
	uninitialized. parameter is null.
	true if the System.Collections.Generic.IDictionary`2 contains an element with the specified key; otherwise, false.
	
	*/

	public final boolean tryGetValue(long propertyTag, MapiProperty[] property)
	{
		return entries.tryGetValue(propertyTag, property);
	}

	/**
	 Adds an item to the ICollection<T>.
	 
	 @param item The object to add to the ICollection<T>.
	 Exception: 
	System.NotSupportedException
	The System.Collections.Generic.ICollection`1 is read-only.
	
	*/

	public final void add(KeyValuePair<Long, MapiProperty> item)
	{
		add(item.getKey().longValue(), item.getValue());
	}

	/**
	 Removes all items from the ICollection<T>.
	
	*/

	public final void clear()
	{
		entries.clear();
	}

	/**
	 Determines whether the ICollection<T> contains a specific value.
	 
	 @param item The object to locate in the ICollection<T>.
	 Exception: 
	System.NotSupportedException
	The System.Collections.Generic.ICollection`1 is read-only.
	
	*/

	public final boolean contains(KeyValuePair<Long, MapiProperty> item)
	{
		return entries.containsItem(item.Clone());
	}

	/**
	 Copies the elements of the ICollection<T> to an Array, starting at a particular Array index.
	 
	 @param array The one-dimensional Array that is the destination of the elements copied from ICollection<T>. The Array must have zero-based indexing.
	 @param arrayIndex The zero-based index in at which copying begins.
	
	*/

	/** Copies every property (a copy of it) into the target collection. */
	final void copyTo(MapiPropertyCollection target)
	{
		for (MapiProperty property : (IGenericCollection<MapiProperty>) getValues())
		{
			target.set_Item(property.getTag(), property.copy());
		}
	}

	public final void copyTo(KeyValuePair<Long, MapiProperty>[] array, int arrayIndex)
	{
		entries.copyToTArray(array, arrayIndex);
	}

	/**
	 Removes the first occurrence of a specific object from the ICollection<T>.
	 
	 @param item The object to remove from the ICollection<T>.
	 @return true if  was successfully removed otherwise, false. This method also returns; false if; is not found in the original ICollection<T>.
	
	*/

	public final boolean remove(KeyValuePair<Long, MapiProperty> item)
	{
		return entries.removeItem(item.Clone());
	}

	/**
	 Returns an enumerator that iterates through a collection.
	 
	 @return An IEnumerator that can be used to iterate through the collection.
	
	*/

    public final IGenericEnumerator<KeyValuePair<Long, MapiProperty>> iterator()
	{
		return entries.iterator();
	}

	public void addItem(KeyValuePair<Long, MapiProperty> item)
	{
		add(item);		
	}

	public boolean containsItem(KeyValuePair<Long, MapiProperty> item)
	{
		return contains(item);
	}

	public void copyToTArray(KeyValuePair<Long, MapiProperty>[] array, int arrayIndex)
	{
		copyTo(array, arrayIndex);		
	}

	public boolean removeItem(KeyValuePair<Long, MapiProperty> item)
	{
		return remove(item);
	}

	public void addItem(Long key, MapiProperty value)
	{
		add(key, value);		
	}

	public boolean containsKey(Long key)
	{
		return containsKey(key.longValue());
	}

	public MapiProperty get_Item(Long key)
	{
		return get_Item(key.longValue());
	}

	public boolean removeItemByKey(Long key)
	{
		return remove(key.longValue());
	}

	public void set_Item(Long key, MapiProperty value)
	{
		set_Item(key.longValue(), value);
	}

	public boolean tryGetValue(Long key, Object[] value)
	{
		return tryGetValue(key.longValue(), (MapiProperty[])value);
	}


    final void copyPropertiesInto(MapiPropertyCollection destinationCollection)
    {
        for (MapiProperty mi : getValues())
        {
            destinationCollection.add(mi.getTag(), mi.copy());
        }
    }
}
