/*
 * Configures a contact-to-message converter with an empty header template dictionary and eleven
 * field mappings, each pairing a decoded label with a property tag and an integer flag.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

/**
 * Converts a contact to a mail message whose body lists its fields.
 */
class AuxiliaryMessageConverter extends MhtMessageFormatter {
    public AuxiliaryMessageConverter() {
        this.headerTemplates = new StringDictionary();
        // Mappings keep the order in which they are added; the first ten pass 0 as the last
        // argument and only the final one passes 1.
        this.fields = new List<FieldMapping>();
        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 805371934L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 974520350L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 974585886L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 32899L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 973602846L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 974913566L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 973668382L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 32795L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 32794L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 978386974L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 977403968L, 1));
    }

    @Override
    MessageConverterBase createInstance() {
        // Each new instance builds its own dictionary and field list, so instances never share
        // these mutable collections.
        return new AuxiliaryMessageConverter();
    }
}
