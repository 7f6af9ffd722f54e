/*
 * Stores strings split from comma-separated text and writes them back joined by commas.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.List;

/**
 * <p>Represents comma-separated list of strings.</p>
 */
class StringList {

/**
 * Creates an empty list.
 */
    public StringList() {

    }

	/**
	 * <p>Creates list from comma-separated string.</p>
	 */
    public StringList(String s) {
        // Each token from CommaTokenizer becomes one item, in order.
        CommaTokenizer tokenizer =
                new CommaTokenizer(s, ",");
        while (tokenizer.hasNext()) {
            String item = tokenizer.next();
            items.addItem(item);
        }
    }

    private final List<String> items = new List<String>();

/**
 * Creates string from list.
 */
    @Override
    public String toString() {
        // Every item is followed by a comma and the final character is cut off, so items a and b
        // give a,b and an empty list gives an empty string; a list holding one empty item also
        // prints as empty.
        StringAccumulator stringAccumulator = new StringAccumulator();
        for (String item : items)
            stringAccumulator.append(item).append(',');
        String result = null;
        if (stringAccumulator.length() > 0)
            result = stringAccumulator.toString(0, stringAccumulator.length() - 1);
        else
            result = stringAccumulator.toString();
        return result;
    }
}
