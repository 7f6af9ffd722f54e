/*
 * Sets up a message formatter whose inherited field list holds four mappings. Each mapping pairs a
 * label with a numeric key and a small kind code, and createInstance returns a fresh formatter set
 * up the same way.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

/**
 * Converts a note to a mail message whose body lists its fields.
 */
class MapiMessageReader2 extends MhtMessageFormatter {
    public MapiMessageReader2() {
        this.headerTemplates = new StringDictionary();
        this.fields = new List<FieldMapping>();
        // Only this first mapping also carries a type, the one IntegerFormatter gives for
        // NoteColor; the other three give a key and a kind code alone.
        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 35584L, 3,
                IntegerFormatter.typeOf(NoteColor.class)));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 35586L, 3));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 35587L, 3));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 805830720L, 1));
    }

    @Override
    MessageConverterBase createInstance() {
        // Returns a new reader rather than this one, so the caller gets its own header dictionary
        // and field list.
        return new MapiMessageReader2();
    }
}
