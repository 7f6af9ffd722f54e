/*
 * Stores an option value split at its first ';' into a scope and a value part, and joins the two
 * parts back together when the value is read. The constructor and setValue both do the split, and
 * getValue rebuilds the text from the two parts. For example, "a;b;c" gives the scope "a" and the
 * value part "b;c", and reads back as "a;b;c".
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

/// <summary>
/// String value with an optional scope part separated by ';'.
/// </summary>
class ScopedValue extends BaseOption
{
    public static final ScopedValue EMPTY = new ScopedValue(new ElementContext(true), ResourceStringDecoder.decode(new byte[]{}));


    /**
     * Stays null until text that contains a ';' has been stored.
     */
    private String scope;

    public final String getValuePart()
    {
        return value;
    }

    private String value;


    public ScopedValue()
    {
        super(SCOPED_VALUE_NAME);
    }

    public ScopedValue(ElementContext context, String value)
    {
        super(SCOPED_VALUE_NAME, context);
        // Only the first ';' splits the text; without one, the scope stays null.
        if (StringHelper.indexOf(value, ';') >= 0)
        {
            scope = StringHelper.substring(value, 0, StringHelper.indexOf(value, ';'));
            this.value = StringHelper.substring(value, StringHelper.indexOf(value, ';') + 1);
        }
        else
        {
            this.value = value;
        }
    }

    @Override
    protected void setValue(String value)
    {
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[]{}));
        // With no ';', only the value part changes; a scope set earlier is kept and is still
        // written by getValue.
        if (StringHelper.indexOf(value, ';') >= 0)
        {
            scope = StringHelper.substring(value, 0, StringHelper.indexOf(value, ';'));
            this.value = StringHelper.substring(value, StringHelper.indexOf(value, ';') + 1);
        }
        else
        {
            this.value = value;
        }
    }

    /// <summary>
    /// Scope part before ';', or null if there is none.
    /// </summary>

    public final String getScope()
    {
        return scope;
    }

    @Override
    protected String getValue()
    {
        StringAccumulator t1 = new StringAccumulator();

        // The ';' is written only when both parts exist, so ";x" (empty scope) reads back as ";x",
        // and a null value part gives only the scope.
        if (getScope() != null)
        {
            t1.append(getScope());
            if (getValuePart() != null)
            {
                t1.append(';');
            }
        }

        if (getValuePart() != null)
        {
            t1.append(getValuePart());
        }

        return t1.toString();
    }
}
