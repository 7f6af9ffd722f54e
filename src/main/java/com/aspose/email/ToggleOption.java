/*
 * A header key whose value is boolean: the constructor sets the flag by checking the given string
 * with NameMatcher, and getValue reports that flag as lower-cased boolean text. ENABLED and
 * DISABLED are shared instances built from two fixed strings.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class ToggleOption extends HeaderKeys
{
    public static final ToggleOption ENABLED = new ToggleOption(ResourceStringDecoder.decode(new byte[] {}));
    public static final ToggleOption DISABLED = new ToggleOption(ResourceStringDecoder.decode(new byte[] {}));
    private final boolean flag;
    
    public ToggleOption(String value)
    {
        super(toggleName);
        // The flag is fixed at construction and never changes, so each instance always yields the
        // same value.
        flag = NameMatcher.matches(value, ResourceStringDecoder.decode(new byte[] {}));
    }
    
    private boolean getNeedsQuoting()
    {
        return flag;
    }

    @Override
    protected String getValue() {
        return StringHelper.toLowerCase(com.aspose.email.internal.core.BooleanHelper.toString(getNeedsQuoting()));
    }   
}
