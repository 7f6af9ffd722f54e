/*
 * Reads calendar color definitions from JSON through the field-by-field callback of
 * readObjectFields. readColorsInfo drives the walk: it checks the object's kind, parses its update
 * time and hands two nested objects to readColorsMap, which reads each member as a named Colors
 * entry through readColors. All three methods share the static fieldMap, whose positions decide
 * which field is which, and each returns its result through a one-element array.
 */
package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

/** 
 * Reads color definitions of the Google Calendar from a JSON stream.
*/

class ColorsReader extends JsonReader {

    public final void readColors(StreamReader reader, final Colors[] output) {
        // Stays null until the first field arrives, so an object with no fields yields null in
        // output[0].
        final Colors[] result = new Colors[] {null};

        readObjectFields(reader, new Predicate()
        {
            public boolean accept(String name) {
                String[] string = new String[] {null};

                if (result[0] == null) {
                    result[0] = new Colors();
                }

                // Every field value is read as a string before its name is checked, so fields at
                // other positions of fieldMap are read and then dropped.
                ColorsReader.this.readString(reader, string);

                // Positions 0 and 1 of fieldMap belong to a Colors object; positions 2 to 5 are
                // used by readColorsInfo and fall to the default here.
                switch (fieldMap.indexOf(name)) {
                case 0: 
                    result[0].setBackground(string[0]);
                    break;
                case 1: 
                    result[0].setForeground(string[0]);
                    break;
                default: 
                    break;
                }

                return true;
            }

            @Override
            public boolean invoke(Object value) {
                return accept((String) value);
            }
        });

        output[0] = result[0];
    }

    public final void readColorsMap(StreamReader reader, final Dictionary<String, Colors> map) {
        readObjectFields(reader, new Predicate()
        {
            public boolean accept(String name) {
                Colors[] colors = new Colors[] {null};

                // Each member's value is read as a whole Colors object and keyed by the member
                // name; an empty object gives null and is left out of the map.
                ColorsReader.this.readColors(reader, colors);

                if (colors[0] != null) {
                    map.addItem(name, colors[0]);
                }

                return true;
            }

            @Override
            public boolean invoke(Object value) {
                return accept((String) value);
            }
        });
    }

    public final void readColorsInfo(StreamReader reader, final ColorsInfo[] infos) {
        final ColorsInfo[] result = new ColorsInfo[] {null};

        readObjectFields(reader, new Predicate()
        {
            public boolean accept(String name) {
                String[] string = new String[] {null};

                if (result[0] == null) {
                    result[0] = new ColorsInfo();
                }

                // Unlike readColors, each case reads its own value type, and the default reads no
                // value.
                switch (fieldMap.indexOf(name)) {
                case 2: 
                    ColorsReader.this.readString(reader, string);
                    // The kind must equal ColorsInfo.KIND exactly; any other value, null included,
                    // aborts the read with GoogleClientException.
                    if (!ColorsInfo.KIND.equals(string[0])) {
                        throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] { string[0], ColorsInfo.KIND }));
                    }

                    break;
                case 3: 
                    ColorsReader.this.readString(reader, string);

                    result[0].setUpdatedDateTime(DateTime.parse(string[0]).Clone());

                    break;
                case 4: 
                    // Adds into the dictionary the ColorsInfo already owns instead of replacing
                    // it.
                    ColorsReader.this.readColorsMap(reader, result[0].getCalendar());
                    break;
                case 5: 
                    ColorsReader.this.readColorsMap(reader, result[0].getEvent());
                    break;
                default: 
                    break;
                }

                return true;
            }

            @Override
            public boolean invoke(Object value) {
                return accept((String) value);
            }
        });

        infos[0] = result[0];
    }

    private static final CharsetMap fieldMap = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}), 
            ResourceStringDecoder.decode(new byte[]{}), 
            ResourceStringDecoder.decode(new byte[]{}), 
            ResourceStringDecoder.decode(new byte[]{}), 
            ResourceStringDecoder.decode(new byte[]{}), 
            ResourceStringDecoder.decode(new byte[]{}));
}
