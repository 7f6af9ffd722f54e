/*
 * Converts an appointment or meeting item to a mail message whose body lists its fields. The
 * constructor sets up an empty header template dictionary and registers eight field mappings in a
 * fixed order. Each mapping pairs a label decoded from resource bytes with a number and a flag of
 * 0 or 1.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

/**
 * Converts an appointment or a meeting item to a mail message whose body lists its fields.
 */
class AliasedMessageConverter extends MhtMessageFormatter {
    public AliasedMessageConverter() {
        this.headerTemplates = new StringDictionary();
        this.fields = new List<FieldMapping>();
        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 3604510L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33288L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33293L, 1));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33294L, 1));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33330L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 4325406L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33339L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33340L, 0));
    }

    @Override
    MessageConverterBase createInstance() {
        // Each call builds a new converter with its own field list, so instances share no state.
        return new AliasedMessageConverter();
    }
}
