/*
 * Parses error responses from a JSON StreamReader into error details, a message with a code, or a
 * GoogleClientException. readGoogleException looks for one top-level field and passes its object
 * to readErrorBody. readErrorBody uses ErrorBodyPredicate to read the message and code and to send
 * each array entry through readErrorFieldsTo, which formats the entry's fields into one shared
 * StringAccumulator. Results come back through single-element arrays that act as out parameters,
 * with fieldNames as the shared table of property names.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class ResponseParser extends JsonReader {

    /**
     * Reads the error details.
     *
     * @param reader  the reader.
     * @param details the details.
     */
    public final void readErrorDetails(StreamReader reader, ErrorDetails[] details) {
        // Only the domain and reason are kept; the message read by readErrorFields is dropped.
        String[] domain = {null};
        String[] reason = {null};
        this.readErrorFields(reader, domain, reason, new String[]{null});
        details[0] = new ErrorDetails(domain[0], reason[0]);
    }

    /**
     * Reads the error fields.
     *
     * @param reader  the reader.
     * @param domain  the domain.
     * @param reason  the reason.
     * @param message the message.
     */
    public final void readErrorFields(StreamReader reader, String[] domain, String[] reason, String[] message) {
        final String[] field0 = {null};
        final String[] field1 = {null};
        final String[] field2 = {null};
        // Each field value is read as a string before its name is matched, so the value is
        // consumed even when the name matches none of indices 0 to 2. A repeated name overwrites
        // the earlier value.
        this.readObjectFields(reader, new Predicate() {

            public boolean test(String name) {
                String[] text = {null};
                ResponseParser.this.readString(reader, text);

                switch (ResponseParser.fieldNames.indexOf(name)) {
                    case 0: {
                        field0[0] = text[0];
                        break;
                    }
                    case 1: {
                        field1[0] = text[0];
                        break;
                    }
                    case 2: {
                        field2[0] = text[0];
                        break;
                    }
                }

                return true;
            }

            @Override
            public boolean invoke(Object item) {
                return test((String) item);
            }
        });

        // A field absent from the object leaves its output null.
        domain[0] = field0[0];
        reason[0] = field1[0];
        message[0] = field2[0];
    }

    /**
     * Reads the error fields into the specified accumulator.
     *
     * @param reader      the reader.
     * @param accumulator the accumulator.
     */
    public final void readErrorFieldsTo(StreamReader reader, final StringAccumulator accumulator) {
        String domain = null;
        String reason = null;
        String message = null;
        String innerError = null;
        String location = null;

        final String[] field0 = {null};
        final String[] field1 = {null};
        final String[] field2 = {null};
        final String[] field3 = {null};
        final String[] field4 = {null};

        // Reads the object the same way as readErrorFields but keeps indices 0 to 4, formatting
        // all five into the accumulator.
        this.readObjectFields(reader, new Predicate() {

            public boolean test(String name) {
                String[] text = {null};
                ResponseParser.this.readString(reader, text);

                switch (ResponseParser.fieldNames.indexOf(name)) {
                    case 0: {
                        field0[0] = text[0];
                        break;
                    }
                    case 1: {
                        field1[0] = text[0];
                        break;
                    }
                    case 2: {
                        field2[0] = text[0];
                        break;
                    }
                    case 3: {
                        field3[0] = text[0];
                        break;
                    }
                    case 4: {
                        field4[0] = text[0];
                        break;
                    }
                }

                return true;
            }

            @Override
            public boolean invoke(Object item) {
                return test((String) item);
            }
        });

        // Entries are separated by a line break only after the first, so two array items give the
        // first entry, a line break, then the second.
        if (accumulator.length() > 0) {
            accumulator.appendLine();
        }

        domain = field0[0];
        reason = field1[0];
        message = field2[0];
        innerError = field3[0];
        location = field4[0];

        // Each nonempty value is appended with its own format. The order is always message,
        // domain, reason, innerError, location, whatever order the JSON used; null or empty values
        // add nothing.
        if (!StringHelper.isNullOrEmpty(message)) {
            accumulator.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{message});
        }

        if (!StringHelper.isNullOrEmpty(domain)) {
            accumulator.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{domain});
        }

        if (!StringHelper.isNullOrEmpty(reason)) {
            accumulator.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{reason});
        }

        if (!StringHelper.isNullOrEmpty(innerError)) {
            accumulator.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{innerError});
        }

        if (!StringHelper.isNullOrEmpty(location)) {
            accumulator.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{location});
        }
    }

    /**
     * Reads the error body.
     *
     * @param reader the reader.
     * @param text   receives the error text.
     * @param code   receives the error code.
     */
    public final void readErrorBody(StreamReader reader, String[] text, int[] code) {
        final String[] message = {null};
        // The code stays 0 if the body has no field at index 6.
        final int[] errorCode = {0};

        // The accumulator sits in an array so ErrorBodyPredicate and its ParseAction can append to
        // the same instance.
        final StringAccumulator[] accumulators = {new StringAccumulator()};

        this.readObjectFields(reader, new ErrorBodyPredicate(this, reader, accumulators, errorCode, message));

        // When array entries were formatted, the message is formatted and inserted at position 0
        // ahead of them; otherwise the message alone is appended.
        if (accumulators[0].length() > 0) {
            accumulators[0].insert(0, StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{message[0]}));
        } else {
            accumulators[0].append(message[0]);
        }

        text[0] = accumulators[0].toString();
        code[0] = errorCode[0];
    }

    /**
     * Reads the google exception.
     *
     * @param reader     the reader.
     * @param exceptions the exceptions.
     */
    public final void readGoogleException(StreamReader reader, GoogleClientException[] exceptions) {
        final GoogleClientException[] found = {null};
        // Only a field whose normalized name equals the decoded key is handled. Every other name
        // returns false without its value being read.
        readObjectFields(reader, new Predicate() {
            public boolean test(String name) {
                if (!ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.normalize(name))) {
                    return false;
                }

                String[] text = {null};
                int[] code = {0};

                ResponseParser.this.readErrorBody(reader, text, code);

                // A later matching field replaces an earlier exception; if none matches, the
                // output stays null.
                found[0] = new GoogleClientException(code[0], text[0]);
                return true;
            }

            @Override
            public boolean invoke(Object item) {
                return test((String) item);
            }
        });

        exceptions[0] = found[0];
    }



    /**
     * Seven names, addressed by position. Indices 0 to 4 are entry fields, 2 is also the body
     * message, 5 is the entry array and 6 is the code.
     */
    static final com.aspose.email.internal.util.CharsetMap fieldNames = new com.aspose.email.internal.util.CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

}
