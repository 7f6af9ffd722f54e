package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 
 <summary>
 Represents the collection of String key-value pairs that keeps track of the order of keys in it.
 It's essentially a hybrid dictionary and list.
 </summary>
 
*/
public class TrackingStringDictionary
{
    private List<String> keys = new List<String>();
    private final Dictionary<String, String> values =
            new Dictionary<String, String>();
    private boolean modified;
    private boolean readOnly;

    /**

     Determines whether this instance contains the key.

     @param key The key.

     @return true if key is found; otherwise, false

    */
    public final boolean containsKey(String key)
    {
        return values.containsKey(key);
    }

    /**

     Get or Set value by key.

     @param key The key.

     @return value of found key; null if not found

    */
    public final String get_Item(String key)
    {
        key = StringHelper.normalizeCase(key);

        if (!values.containsKey(key))
        {
            return null;
        }
        return values.get_Item(key);
    }

    /**

     <exception cref="T:System.InvalidOperationException">Is thrown if collection is read-only.</exception>

    */
    public final void set_Item(String key, String value)
    {
        if (readOnly)
        {
            throw new InvalidOperationException("The collection is read-only.");
        }

        if (!keys.containsItem(key))
        {
            keys.addItem(key);
        }

        key = StringHelper.normalizeCase(key);
        values.set_Item(key, value);
        modified = true;
    }

    /**

     Gets or sets a value indicating whether collection was modified.

     @return true if modified; otherwise, false

    */
    final boolean isModified()
    {
        return modified;
    }

    final void setModified(boolean value)
    {
        modified = value;
    }

    /** <summary>
     Gets parameters keys.
     </summary>
     @return Returns the parameters keys.
     */
    public final Iterable<String> getKeys()
    {

        return getKeyList();
    }

    List<String> getKeyList()
    {

        return keys;
    }

    /** <summary>
     Adds a string key and value pair to the collection.
     </summary>
     @param key The key of the string.
     @param value The value of the string.
     <exception cref="InvalidOperationException">Throws if collection is read-only</exception>
     */
    public final void add(String key, String value)
    {
        if (readOnly)
        {
            throw new InvalidOperationException("The collection is read-only.");
        }
        keys.addItem(key);
        key = StringHelper.normalizeCase(key);
        values.addItem(key, value);
        modified = true;
    }

    /** <summary>
     Removes all the entries in the collection.
     </summary>
     */
    public final void clear()
    {
        if (readOnly)
        {
            throw new InvalidOperationException("The collection is read-only.");
        }
        values.clear();
        keys = new List<String>();
        modified = true;
    }

    /** <summary>
     Removes the key and its value from the collection.
     </summary>
     @param key The key of the string.
     <exception cref="InvalidOperationException">Throws if collection is read-only</exception>
     */
    public final void remove(String key)
    {
        if (readOnly)
        {
            throw new InvalidOperationException("The collection is read-only.");
        }
        values.removeItemByKey(StringHelper.normalizeCase(key));
        keys.removeItem(key);
        modified = true;
    }

    /** <summary>
     Parses a string of header parameters into this dictionary.
     </summary>
     @param parameters The parameters string.
     @param startIndex The position of the first parameter in the string.
     */
    final void parseParameters(String parameters, int startIndex)
    {
        while (true)
        {
            int[] pos = new int[] { startIndex };
            if (!HeaderHelper.skipWhitespace(parameters, pos, false))
            {
                break;
            }

            int nextIndex = StringHelper.indexOf(parameters, ';', pos[0]);
            if (nextIndex >= 0)
            {
                for (int i = nextIndex; i < parameters.length(); i++)
                {
                    if (parameters.charAt(i) != ' ')
                    {
                        if (parameters.charAt(i) != ';')
                        {
                            break;
                        }
                        else
                        {
                            nextIndex = i;
                        }
                    }
                }
            }

            if (nextIndex < 0)
            {
                break;
            }

            nextIndex = nextIndex + 1;

            if (nextIndex >= parameters.length())
            {
                return;
            }

            pos[0] = nextIndex;

            String parameterName = HeaderHelper.readToken(parameters, pos, (StringAccumulator) null);
            int parameterNameIndex = pos[0];
            if (StringHelper.isNullOrEmpty(parameterName))
            {
                // The string does not appear to be parameters
                throw new FormatException("An invalid character was found in header value.");
            }

            nextIndex = StringHelper.indexOf(parameters, '=', parameterNameIndex);
            if (nextIndex < 0)
            {
                // The string does not appear to be parameters - exit
                break;
            }

            nextIndex = nextIndex + 1;

            if (nextIndex >= parameters.length())
            {
                break;
            }
            pos[0] = nextIndex;

            if (!HeaderHelper.skipWhitespace(parameters, pos, false))
            {
                throw new FormatException("An invalid character was found in header value.");
            }

            int parameterValueIndex = pos[0];
            String parameterValue = null;

            if (parameters.charAt(parameterValueIndex) == '"')
            {
                // It's a double-quoted string
                parameterValueIndex = parameterValueIndex + 1;
                nextIndex = StringHelper.indexOf(parameters, '"', parameterValueIndex);
                if (nextIndex < 0)
                {
                    // The string was not quoted properly
                    throw new FormatException("An invalid character was found in header value.");
                }
                parameterValue =
                        StringHelper.trim(StringHelper.substring(parameters, parameterValueIndex, nextIndex - parameterValueIndex),
                                ' ', '\t', '\r', '\n');
                nextIndex = nextIndex + 1;
            }
            else
            {
                nextIndex = StringHelper.indexOf(parameters, ';', parameterValueIndex);
                if (nextIndex < 0)
                {
                    nextIndex = parameters.length();
                }
                parameterValue =
                        StringHelper.trim(StringHelper.substring(parameters, parameterValueIndex, nextIndex - parameterValueIndex),
                                ' ', '\t', '\r', '\n');
            }

            set_Item(parameterName, parameterValue);
            // Continue with the next parameter after this value
            startIndex = nextIndex;
        }
    }

    /** <summary>
     Creates an empty dictionary.
     </summary>
     */
    TrackingStringDictionary()
    {
    }
}
