package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

class HostPair extends BlockField
{
    public HostPair()
    {
        super(BlockField.HOST_PAIR_KIND);
    }

    public HostPair(FieldConfig config)
    {
        super(BlockField.HOST_PAIR_KIND, config);
    }

    // Writes the content between a start line and an end line that both carry the name.
    @Override
    public String toString()
    {
        StringAccumulator t1 = new StringAccumulator();

        t1.append(BlockField.START_MARKER);
        t1.append(':');
        t1.append(getName());
        t1.append(FieldFormat.NEW_LINE);
        t1.append(getConfig());

        t1.append(BlockField.END_MARKER);
        t1.append(':');
        t1.append(getName());
        t1.append(FieldFormat.NEW_LINE);

        return t1.toString();
    }
}
