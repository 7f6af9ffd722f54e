/*
 * List of integers read from and written back to comma-separated text.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

class ParameterList extends List<Integer> {
    public ParameterList() {
    }

    public ParameterList(String text) {
        CommaTokenizer tokenizer = new CommaTokenizer(text, ",");
        while (tokenizer.hasNext()) {
            // Each comma-separated token is parsed as an integer and appended in order.
            this.addItem(com.aspose.email.internal.lang.IntegerHelper.parse(tokenizer.next()));
        }
    }

    public String toString() {
        StringAccumulator accumulator = new StringAccumulator();
        Iterator i = this.iterator();
        while (i.hasNext()) {
            int value = (Integer) i.next();
            accumulator.appendInt(value).appendChar(',');
        }
        // Every value is followed by a comma, so the final one is cut off: values 1, 2, 3 give
        // "1,2,3", and an empty list gives the accumulator's empty text.
        if (accumulator.length() > 0) return accumulator.substring(0, accumulator.length() - 1);

        return accumulator.toString();
    }
}
