/*
 * Formatter whose constructor gives it a new empty header template dictionary and a field list of
 * six mappings, both stored in inherited fields; createInstance yields another such converter.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

/**
 * Converts a journal entry to a mail message whose body lists its fields.
 */
class SupplementaryMessageConverter extends MhtMessageFormatter {
    public SupplementaryMessageConverter() {
        this.headerTemplates = new StringDictionary();
        this.fields = new List<FieldMapping>();
        // Each mapping pairs a decoded label with a numeric tag and a third number, and the list
        // keeps the order of these addItem calls.
        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 3604510L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 34560L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 34566L, 1));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 34568L, 1));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 34567L, 5));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 34105L, 0));
    }

    /**
     * Returns a new converter, which builds its own dictionary and field list rather than sharing
     * this one's.
     */
    @Override
    MessageConverterBase createInstance() {
        return new SupplementaryMessageConverter();
    }
}
