/*
 * Reads JSON objects field by field through readObjectFields and dispatches each field by its
 * position in tokenTypes. readHeader reads a flat object into two strings. readDictionary reads an
 * outer object whose array field holds header objects; DictionaryItemAction turns each one into a
 * dictionary entry by calling back into readHeader on the same reader. Both methods compare a type
 * field with an expected name and throw GoogleClientException on a mismatch. Both return their
 * results through one-element arrays.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class FeedReader extends JsonReader {
    public final void readHeader(StreamReader streamReader, String[] token, String[] tokenName) {
        // Anonymous classes can only capture effectively final locals, so results are collected in
        // one-element arrays and copied to the caller's arrays after the read.
        final String[] token1 = { null };
        final String[] tokenName1 = { null };
        super.readObjectFields(streamReader, new Predicate() {
            @Override
            public boolean invoke(Object value) {
                return check((String) value);
            }

            public boolean check(String name) {
                // Every field's value is read as a string before dispatch. As a result, tokenName1
                // ends up holding the value of the last field read, and token1 holds the value of
                // the field at index 2, or null if there is none.
                readString(streamReader, tokenName1);
                String expectedType = ResourceStringDecoder.decode(new byte[] {});
                switch (tokenTypes.indexOf(name)) {
                case 0:
                    if (!StringHelper.areEqual(tokenName1[0], expectedType)) {
                        throw new GoogleClientException(StringHelper.format(
                                "'{0}' object type has been read, but '{1}' is expected",
                                new Object[] { tokenName1[0], expectedType }));
                    }
                    break;
                case 2:
                    token1[0] = tokenName1[0];
                    break;
                default:
                    break;
                }
                return true;
            }
        });
        token[0] = token1[0];
        tokenName[0] = tokenName1[0];
    }

    public final void readDictionary(StreamReader streamReader, Dictionary<String, String>[] dictionary, String[] token,
            String[] tokenName) {
        final String[] token1 = { null };
        final String[] tokenName1 = { null };
        Dictionary<String, String>[] dictionary1 = new Dictionary[1];
        super.readObjectFields(streamReader, new Predicate() {
            @Override
            public boolean invoke(Object value) {
                return check((String) value);
            }

            public boolean check(String name) {
                final String[] name1 = { null };
                // The dictionary is created on the first field, so an object with no fields leaves
                // dictionary[0] null.
                if (dictionary1[0] == null)
                    dictionary1[0] = new Dictionary<String, String>();
                String expectedType = ResourceStringDecoder.decode(new byte[] {});
                switch (tokenTypes.indexOf(name)) {
                case 0:
                    readString(streamReader, name1);
                    if (!StringHelper.areEqual(name1[0], expectedType)) {
                        throw new GoogleClientException(StringHelper.format(
                                "'{0}' object type has been read, but '{1}' is expected",
                                new Object[] { name1[0], expectedType }));
                    }
                    break;
                case 1:
                    // The value at index 1 is read only to move past it; it is not kept.
                    readString(streamReader, name1);
                    break;
                case 4:
                    readString(streamReader, token1);
                    break;
                case 5:
                    readString(streamReader, tokenName1);
                    break;
                case 6:
                    // Each array item becomes one entry in dictionary1[0], the same holder passed
                    // to DictionaryItemAction.
                    readArrayItems(streamReader, new DictionaryItemAction(FeedReader.this, streamReader, dictionary1));
                    break;
                default:
                    break;
                }
                return true;
            }
        });
        dictionary[0] = dictionary1[0];
        token[0] = token1[0];
        tokenName[0] = tokenName1[0];
    }

    static final com.aspose.email.internal.util.CharsetMap tokenTypes = new com.aspose.email.internal.util.CharsetMap(
            ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), "",
            ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
}
