package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;

/**
 * An ordered collection of calendar components (events, time zones, alarms...); its text is the text of the components in order.
 */
class ItemCollection extends List<JsonNode>
{
    public ItemCollection()
    {
    }

    /**
     * Gets the components with the given name (compared ignoring case).
     */
    public final ItemCollection getAllByName(String name)
    {
        // The result holds the same nodes, not copies, and is empty when none match.
        ItemCollection result = new ItemCollection();
        for (JsonNode node : this)
        {
            // Case is ignored, so "vevent" matches "VEVENT".
            if (StringHelper.compare(node.getName(), name, true) == 0)
            {
                result.addItem(node);
            }
        }
        return result;
    }

    /**
     * Gets the first component with the given name (compared ignoring case), or null.
     */
    public final JsonNode getFirstByName(String name)
    {
        for (JsonNode node : this)
        {
            if (StringHelper.compare(node.getName(), name, true) == 0)
            {
                return node;
            }
        }
        return null;
    }

    /**
     * Gets the first component with the given name (compared ignoring case), or null.
     */
    public final JsonNode find(String name)
    {
        // Same result as getFirstByName.
        return getFirstByName(name);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        for (JsonNode node : this)
        {
            // Nodes are joined with no separator, so each node's text must end its own lines.
            builder.append(node);
        }
        return builder.toString();
    }
}
