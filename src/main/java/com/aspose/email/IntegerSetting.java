package com.aspose.email;

import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.core.NumberUtil;

class IntegerSetting extends BaseOption
{
    static final String INTEGER_TYPE = ResourceStringDecoder.decode(new byte[] {});


    /**
     * The integer value of the setting.
     */
    private int value;

    /**
     * Gets the integer value of the setting.
     *
     * @return The integer value of the setting.
     */
    public int getIntValue()
    {
        return value;
    }

    /**
     * Initializes a new instance of the {@link IntegerSetting} class.
     */
    public IntegerSetting()
    {
        super(INTEGER_TYPE);
        this.value = 0;
    }

    /**
     * Initializes a new instance of the {@link IntegerSetting} class within an element context.
     * 
     * @param parentType Type of the parent.
     * @param value The value.
     */
    public IntegerSetting(ElementContext parentType, String value)
    {
        super(INTEGER_TYPE, parentType);
        setValue(value);
    }

    /**
     * Initializes a new instance of the {@link IntegerSetting} class.
     * 
     * @param value The value.
     */
    public IntegerSetting(int value)
    {
        super(INTEGER_TYPE);
        this.value = value;
    }

    @Override
    protected void setValue(String text) {
        value = IntegerParser.parse(text);
    }

    @Override
    protected String getValue() {
        return NumberUtil.format(Integer.valueOf(getIntValue()));
    }
}
