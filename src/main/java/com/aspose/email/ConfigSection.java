package com.aspose.email;

import com.aspose.email.internal.collections.EqualityComparerBase;
import com.aspose.email.internal.lang.CharHelper;
import com.aspose.email.internal.lang.MathHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.RegexHelper;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.text.CharsetEncoding;
import com.aspose.email.internal.lang.StringSwitchMap;
import com.aspose.email.internal.util.TypeCasts;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

class ConfigSection implements IGenericEnumerable<BaseOption> {

    private static final String SEPARATOR_PATTERN = ResourceStringDecoder.decode(new byte[]{});

    /**
     * Holds all BaseOption in a list.
     */
    private final List<BaseOption> items = new List<BaseOption>();

    // Group items by Key name
    private final Dictionary<String, BaseOption> itemsByName = new Dictionary<String, BaseOption>(new KeyComparer());

    /**
     * Initializes a new instance of the ConfigSection class.
     */
    public ConfigSection() {
    }

    @Override
    public final IGenericEnumerator<BaseOption> iterator() {
        return items.iterator();
    }

    /**
     * Gets a string that represents the current object.
     *
     * @return A string that represents the current object.
     */
    @Override
    public String toString() {
        com.aspose.email.internal.text.TextBuilder builder = new com.aspose.email.internal.text.TextBuilder();
        for (Iterator<BaseOption> it = items.iterator(); it.hasNext(); ) {
            BaseOption property = it.next();
            builder.append(property.toString());
        }
        return builder.toString();
    }

    /**
     * Grabs the option by the specified name, or returns null when not
     * found.
     *
     * @param name The name of the option.
     * @return The requested option or null when not found.
     */
    public final BaseOption getByName(String name) {
        BaseOption[] option = new BaseOption[]{null};
        return itemsByName.tryGetValue(name, option) ? option[0] : null;
    }

    /**
     * Adds the supplied BaseOption to the collection.
     *
     * @param option The option.
     */
    public final void add(BaseOption option) {
        ArgumentChecks.checkNotNull(option, ResourceStringDecoder.decode(new byte[]{}));
        items.addItem(option);
        itemsByName.set_Item(option.getName(), option);
    }

    public final int size() {
        return items.size();
    }

    public final BaseOption getAt(int index) {
        return items.get_Item(index);
    }

    /**
     * Reverse the line order.
     */
    public final void reverse() {
        items.reverse();
    }

    /**
     * Filters the ConfigSection items by name.
     *
     * @param name The name.
     * @return A new ConfigSection instance filtered by name.
     */
    public final ConfigSection filterByName(String name) {
        ConfigSection result = new ConfigSection();
        for (BaseOption item : items) {
            int comparison = StringHelper.compare(item.getName(), name, true);
            if (comparison == 0) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Removes the BaseOption by name.
     *
     * @param name The name of the option.
     * @return The removed option. null when not found.
     */
    public final BaseOption removeByName(String name) {
        itemsByName.removeItemByKey(name);

        BaseOption found = null;
        int foundIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            BaseOption candidate = items.get_Item(i);
            if (StringHelper.areEqual(candidate.getName(), name)) {
                foundIndex = i;
                found = candidate;
                break;
            }
        }

        // if found remove item.
        if (foundIndex > -1) {
            items.removeAt(foundIndex);
        }
        return found;
    }

    private static class KeyComparer extends EqualityComparerBase {
        // hash of a key is derived from its first character only
        private static final char[] CHAR_HASHES = new char[128];

        static {
            for (char ch = 0; (int) ch < 128; ch++) {
                CHAR_HASHES[ch] = CharHelper.toLower((char) ch);
            }
        }

        public final boolean keysEqual(String first, String second) {
            return StringHelper.equalsWithComparison(first, second, (short) 5
            );
        }

        public final int hashKey(String key) {
            if (key.length() < 1) {
                return 1;
            }
            return CHAR_HASHES[key.charAt(0) & 0x7F];
        }

        @Override
        public boolean equalsT(Object first, Object second) {
            return keysEqual((String) first, (String) second);
        }

        @Override
        public int hashCodeT(Object key) {
            return hashKey((String) key);
        }
    }

    /**
     * Parses the supplied lines to the ConfigSection instance.
     *
     * @param lines The ConfigSection lines to parse.
     * @return The ConfigSection instance.
     */
    static ConfigSection parse(List<String> lines) {
        ConfigSection outputSection = new ConfigSection();

        PropertyFactoryRegistry factories = PropertyFactoryRegistry.getInstance();
        int p;

        for (String line : lines) {
            if (StringHelper.isNullOrEmpty(line))
                continue;

            // Every configuration setting is key and value with a colon in between
            p = StringHelper.indexOf(line, ':');
            if (p < 0)
                continue;

            // Determine the name, value and any params
            String value = StringHelper.EMPTY;
            String name = StringHelper.toUpper(StringHelper.trim(RegexHelper.split(StringHelper.substring(line, 0, p),
                    ResourceStringDecoder.decode(new byte[]{}))[0]));

            int knownNameIdx = knownNames.indexOf(name);

            // Adjust the separator position for the known names
            switch (knownNameIdx) {
                case 0:
                case 1:
                    RegexMatch closing = RegexHelper.match(line, SEPARATOR_PATTERN);
                    if (closing.isSuccess()) {
                        p = closing.getIndex();
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    
                    int nextColon = StringHelper.indexOfFrom(line, ':', MathHelper.max(StringHelper.lastIndexOf(line, 'T'), p));
                    p = nextColon;
                    break;
                case 12:
                    String key = ResourceStringDecoder.decode(new byte[]{});
                    if (StringHelper.startsWith(line, key, (short) 5
                    )) {
                        RegexMatch matchGet = RegexHelper.matchWithOptions(line, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{key}), 66);
                        if (matchGet.isSuccess()) {
                            p = matchGet.getLength();
                        }
                    }
                    break;
            }
            if (p <= 0)
                continue;
            // Parses the parameters
            List<String> paramsList = new List<String>(Array.toGenericList(RegexHelper.split(StringHelper.substring(line, 0,
                    p), ResourceStringDecoder.decode(new byte[]{}))));
            // Clear out the employed BaseOption name
            paramsList.removeAt(0);
            ElementContext optionParams = ElementContext.parse(paramsList.toArray(new String[]{}));
            if (p + 1 < line.length())
                value = StringHelper.substringFrom(line, p + 1);

            // Decode the value when the line asks for it
            if (StringHelper.indexOf(line, ResourceStringDecoder.decode(new byte[]{}), (short) 5) >= 0) {
                Base64EncodingStream decoder = new Base64EncodingStream();
                byte[] bytes = CharsetEncoding.getDefault().getBytes(value);
                // decodes the content in the buffer.
                int count = decoder.decode(bytes, 0, bytes.length);
                HeaderKeys encodingAttr = optionParams.findByName(ResourceStringDecoder.decode(new byte[]{}));
                value = ((encodingAttr != null) ? CodePages.getEncodingByName(encodingAttr.getValue()) :
                        CharsetEncoding.getEncoding(1252)).getString(bytes, 0, count);
                // remove the processed parameters
                optionParams.removeByName(ResourceStringDecoder.decode(new byte[]{}));
                optionParams.removeByName(ResourceStringDecoder.decode(new byte[]{}));
            }

            // Skip duplicates of certain entries
            if (StringHelper.areEqual(ResourceStringDecoder.decode(new byte[]{}), name)) {
                BaseOption existing = outputSection.getByName(
                        ResourceStringDecoder.decode(new byte[]{}));
                if ((existing != null) && StringHelper.areEqual(ResourceStringDecoder.decode(new byte[]{}),
                        existing.getValue())
                        ) {
                    continue;
                }
            }

            // Register the BaseOption with escaping processed
            BaseOption option = factories.create(name, optionParams, HeaderFormatter.unescape(value));

            // apply the flags given by the parameters
            applyParameterFlags(option,
                    optionParams.findByName(ESCAPE_MODE_KEY));

            outputSection.add(option);

            // stop when the closing line is reached
            if (StringHelper.equalsWithComparison(line, ResourceStringDecoder.decode(new byte[]{}), (short) 5
            )) {
                break;
            }
        }
        return outputSection;
    }

    /**
     * Applies parameter flags to internal result member objects
     *
     * @param option    the BaseOption to apply flags to.
     * @param attribute the parameter that controls the flags.
     */
    private static void applyParameterFlags(BaseOption option, HeaderKeys attribute) {
        Suspendable suspendable = TypeCasts.tryCast(option, Suspendable.class);
        if ((suspendable != null) && (attribute != null)) {
            if (ResourceStringDecoder.decode(new byte[]{})
                    .equals(attribute.getValue())
                )
                suspendable.setReady(false);
        }
    }

    /** Name of the parameter that turns off the escaping of a value. */
    private static final String ESCAPE_MODE_KEY = ResourceStringDecoder.decode(new byte[]{});

    private static final StringSwitchMap knownNames = new StringSwitchMap(ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));
}
