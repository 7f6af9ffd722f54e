/*
 * Defines the field table for tasks. The constructor starts an empty header-template dictionary
 * and fills a list of FieldMapping entries, each pairing a decoded field name with a numeric
 * property tag and a type code.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

class TaskPropertyTable extends MhtMessageFormatter {
    public TaskPropertyTable() {
        this.headerTemplates = new StringDictionary();
        this.fields = new List<FieldMapping>();
        // Entries keep their insertion order in the list.
        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 3604510L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33028L, 1));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33029L, 1));

        // Priority and status also name an enum type, MapiTaskPriority and MapiTaskStatus,
        // together with type code 3.
        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 2490371L, 3,
                IntegerFormatter.typeOf(MapiTaskPriority.class)));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33025L, 3,
                IntegerFormatter.typeOf(MapiTaskStatus.class)));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33026L, 2));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33041L, 5));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33040L, 5));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 33055L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 0L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 34105L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 34100L, 0));

        fields.addItem(new FieldMapping(ResourceStringDecoder.decode(new byte[] {}), 34101L, 0));
    }

    /**
     * Returns a new, separately filled table each time instead of sharing this one.
     */
    @Override
    MessageConverterBase createInstance() {
        return new TaskPropertyTable();
    }
}
