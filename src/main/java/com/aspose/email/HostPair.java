package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

class HostPair extends JsonNode
{
    /** Name of the component. */
    static final String HOST_PAIR_KIND = ResourceStringDecoder.decode(new byte[]{});

    public HostPair()
    {
        super(HOST_PAIR_KIND);
    }

    public HostPair(ConfigSection config)
    {
        super(HOST_PAIR_KIND, config);
    }

    // Writes the content between a start line and an end line that both carry the name.
    @Override
    public String toString()
    {
        StringAccumulator t1 = new StringAccumulator();

        t1.append(literalA);
        t1.append(':');
        t1.append(getName());
        t1.append(HeaderFormatter.LINE_ENDING);
        t1.append(getConfig());

        t1.append(literalB);
        t1.append(':');
        t1.append(getName());
        t1.append(HeaderFormatter.LINE_ENDING);

        return t1.toString();
    }
}
