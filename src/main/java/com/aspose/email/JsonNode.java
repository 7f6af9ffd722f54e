/*
 * Base for named nodes that each own a ConfigSection of options. A node prints as a begin line
 * with literalA, a colon and its name, then the section's text, then an end line built the same
 * way with literalB. getSection and getValue look up entries in that section by name.
 * JsonNodeFactory reads the shared literals when it chooses a node class.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

abstract class JsonNode
{
    static final String literalA = ResourceStringDecoder.decode(new byte[]{});

    static final String literalB = ResourceStringDecoder.decode(new byte[]{});

    static final String literalC = ResourceStringDecoder.decode(new byte[]{});

    static final String literalD = ResourceStringDecoder.decode(new byte[]{});

    static final String literalE = ResourceStringDecoder.decode(new byte[]{});

    static final String literalF = ResourceStringDecoder.decode(new byte[]{});

    static final String literalG = ResourceStringDecoder.decode(new byte[]{});

    static final String literalH = ResourceStringDecoder.decode(new byte[]{});

    static final String literalI = ResourceStringDecoder.decode(new byte[]{});

    // the component kinds, named by the node classes that use them
    static final String eventComponent = literalC;
    /**
     * These constants are aliases: componentKey and HEADER_KIND equal literalC, and NAME and TASK
     * equal literalD, so a comparison against one alias matches the same names as the others.
     */
    static final String componentKey = literalC;
    static final String HEADER_KIND = literalC;
    static final String NAME = literalD;
    static final String TASK = literalD;
    static final String TIME_ZONE = literalG;
    static final String NUMBER_KIND = literalF;
    static final String COMMAND_KIND = literalH;

    private final String name;
    public String getName() {  return name; }

    private final ConfigSection config;
    protected JsonNode(String name)
    {
        this(name, new ConfigSection());
    }
    protected JsonNode(String name, ConfigSection config)
    {
        this.name = name;
        // A null section is replaced with an empty one, so getConfig never returns null and the
        // lookups below need no null check.
        if (config == null)
            config = new ConfigSection();
        this.config = config;
    }

    @Override
    public String toString()
    {
        StringAccumulator builder = new StringAccumulator();
        builder.append( literalA);
        builder.append( ':');
        builder.append( getName());
        // Each marker line ends with HeaderFormatter.LINE_ENDING, while the section text is
        // appended as it is between them.
        builder.append( HeaderFormatter.LINE_ENDING);

        builder.append( getConfig());

        builder.append( literalB);
        builder.append( ':');
        builder.append( getName());
        builder.append( HeaderFormatter.LINE_ENDING);
        return builder.toString();
    }
    public final ConfigSection getConfig() {

       return config;
    }

    /**
     * Both lookups delegate to the section, using filterByName here and getByName below; the
     * result for an unknown name is whatever ConfigSection returns.
     */
    public final ConfigSection getSection(String name)
    {
        return getConfig().filterByName(name);
    }

    public final BaseOption getValue(String name)
    {
        return getConfig().getByName(name);
    }
}
