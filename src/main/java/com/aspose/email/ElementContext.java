package com.aspose.email;

import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.List;

/** 
 The class represents a collection of element parameters.
*/
class ElementContext
{
    private List<HeaderKeys> items = new List<HeaderKeys>();

    List<HeaderKeys> getItems()
    {
        return items;
    }

    public ElementContext()
    {
        this(false);
    }

    // The flag is not used.
    ElementContext(boolean flag)
    {
    }


    /** 
     Returns a string representing the element parameters.
     
     @return A string representing the element parameters.
    */
    public String toString()
    {
        StringAccumulator s = new StringAccumulator();
        for (HeaderKeys i : items)
        {
            s.append(';');
            s.append(i.toString());
        }
        return s.toString();
    }

    /** 
     Finds a parameter by name.
     
     @param name Name of the parameter to find.
     @return Found value of the parameter or null of such property does not exists.
    */
    public final HeaderKeys findByName(String name)
    {
        if (items == null)
        {
            return null;
        }
        
        for (HeaderKeys i : items)
        {
            if (StringExtensions.compareTo(name, i.getName(), true) == 0)
            {
                return i;
            }
        }

        return null;
    }

    /** 
     Returns parameters with matches the specified parameter name.
     
     @param name Name of the parameter.
     @return List of parameters with the specified name.
    */
    public final ElementContext filterByName(String name)
    {
        ElementContext result = new ElementContext();

        // put all matching elements to the resulting list
        for (HeaderKeys i : items)
        {
            if (StringExtensions.compareTo(i.getName(), name, true) == 0)
            {
                result.add(i);
            }
        }

        return result;
    }


    /** 
     Adds a parameter to the collection.
     
     @param value A parameter to add.
    */
    public final boolean add(HeaderKeys value)
    {
        items.addItem(value);

        return true;
    }


    /** 
     Adds a parameter to the collection. Replaces the parameter if property with
     such name already exists in the collection.
     
     @param newValue A parameter to add.
    */
    public final boolean addOrReplace(HeaderKeys newValue)
    {
        if (newValue != null)
        {
            ElementContext selected = filterByName(newValue.getName());
            for (HeaderKeys v : selected.getItems())
            {
                remove(v);
            }

            return add(newValue);
        }

        return false;
    }

    /** 
     Removes a specified parameter from the collection.
     
     @param oldValue A parameter to remove.
     @return True if item was found and removed.
    */
    public final boolean remove(HeaderKeys oldValue)
    {
        boolean elementIsFound = items.containsItem(oldValue);
        items.removeItem(oldValue);
        return elementIsFound;
    }

    /** 
     Removes a specified parameter from the collection.
     
     @param name Name of the parameter to remove.
     @return The parameter that was removed.
    */
    public final HeaderKeys removeByName(String name)
    {
        HeaderKeys res = null;

        // find an element to remove
        int index = -1;
        for (int i = 0; i < items.size(); i++)
        {
            res = items.get_Item(i);
            if (StringExtensions.compareTo(res.getName(), name, true) == 0)
            {
                index = i;
                break;
            }
        }

        // remove an element matching the specified name.
        if (index > -1)
        {
            items.removeAt(index);
        }

        return index > -1 ? res : null;
    }

    /** 
     Gets the number of parameters in the collection.
     
     @return The number of parameters in the collection.
    */
    public final int size()
    {
        return items.size();
    }

    static ElementContext parse(String[] attrs)
    {
        ArgumentChecks.checkNotNull(attrs, ResourceStringDecoder.decode(new byte[]{}));

        ElementContext result = new ElementContext();
        HeaderFieldRegistry registry = HeaderFieldRegistry.getInstance();
        for (String attr : attrs)
        {
            if (StringExtensions.isNullOrEmpty(attr))
            {
                continue;
            }

            // Step 1. Split attribute into name and value
            int separatorPos = StringExtensions.indexOf(attr, '=');
            String name = (separatorPos < 0) ? attr : StringExtensions.substringValue(attr, 0, separatorPos);
            String value = (separatorPos < 0 || separatorPos >= (attr.length() - 1)) ? StringExtensions.EMPTY : StringExtensions.substringValue(attr, separatorPos + 1);

            // Step 2. Skip one specific name and value pair
            if (StringExtensions.areEqual(ResourceStringDecoder.decode(new byte[]{}), name) && StringExtensions.equalsStr(value, ResourceStringDecoder.decode(new byte[]{})))
            {
                continue;
            }

            // Step 3. Add new value
            result.add(registry.create(name, value));
        }

        return result;
    }
}
