/*
 * Maps names to values and chains to an optional parent scope. Lookups search this scope first and
 * then each parent in turn. put and clear touch only this scope's dictionary, so a local entry
 * hides a parent's entry of the same name.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

class VariableScope
{
    private final VariableScope parent;
    private final Dictionary<String, Object> values;
    
    public VariableScope()
    {
        this(null);
    }
    
    public VariableScope(VariableScope parent)
    {
        this.parent = parent;
        values = new Dictionary<String, Object>(com.aspose.email.internal.core.StringComparers.getComparer());
    }
    
    public final void clear()
    {
        values.clear();
    }
    
    public final boolean containsKey(String key)
    {
        if (values.containsKey(key))
        {
            return true;
        }
        if (parent != null)
        {
            return parent.containsKey(key);
        }
        return false;
    }
    
    public final Object getValue(String name)
    {
        // A name stored with a null value also returns null, just like a missing name. Only
        // containsKey tells the two apart.
        if (!values.containsKey(name))
        {
            if (parent != null)
            {
                return parent.getValue(name);
            }
            return null;
        }
        return values.get_Item(name);
    }
    
    public final void put(String name, Object value)
    {
        values.set_Item(name, value);
    }
}
