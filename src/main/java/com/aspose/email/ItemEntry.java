package com.aspose.email;

/**
 * A calendar time zone component (RFC 5545 VTIMEZONE): its properties (the time zone id...)
 * and its observances (standard and daylight sub-components).
 */
class ItemEntry extends JsonNode
{
    private final ItemCollection children;

    public ItemEntry()
    {
        this(new ConfigSection(), new ItemCollection());
    }

    public ItemEntry(ConfigSection config)
    {
        this(config, new ItemCollection());
    }

    public ItemEntry(ItemCollection children)
    {
        this(new ConfigSection(), children);
    }

    public ItemEntry(ConfigSection config, ItemCollection children)
    {
        // Every constructor ends here. Null children become an empty collection, so getChildren
        // never returns null.
        super(literalG, config);
        this.children = children != null ? children : new ItemCollection();
    }

    /**
     * Gets the observances of the time zone.
     */
    public final ItemCollection getChildren()
    {
        return children;
    }

    /**
     * Gets the properties of the time zone.
     */
    public final ConfigSection getProperties()
    {
        return getConfig();
    }

    /**
     * Gets the property with the given name, or null.
     */
    public final BaseOption getProperty(String name)
    {
        return getValue(name);
    }

    /**
     * Gets the time zone id property, or null.
     */
    public final TimeZoneIdProperty getTimeZoneId()
    {
        // The first TimeZoneIdProperty in property order wins, and any later one is ignored.
        for (BaseOption option : getConfig())
        {
            if (option instanceof TimeZoneIdProperty)
            {
                return (TimeZoneIdProperty) option;
            }
        }
        return null;
    }

    /**
     * Gets the time zone id property, or null.
     */
    public final TimeZoneIdProperty getIdProperty()
    {
        // Same result as getTimeZoneId.
        return getTimeZoneId();
    }

    @Override
    public String toString()
    {
        // The order is opening line, properties, observances, then closing line. Both the opening
        // and closing lines carry the name and end with LINE_ENDING.
        com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator();
        sb.append(literalA);
        sb.append(':');
        sb.append(this.getName());
        sb.append(HeaderFormatter.LINE_ENDING);
        sb.append(this.getConfig());
        sb.append(this.getChildren());
        sb.append(literalB);
        sb.append(':');
        sb.append(this.getName());
        sb.append(HeaderFormatter.LINE_ENDING);
        return sb.toString();
    }
}
