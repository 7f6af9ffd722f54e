package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.lang.Strings;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

/**
 * Represents the Content-Type header field.
 *
 */
public class ContentType {

    /**
     * Initializes a default instance of the ContentType class.
     */
    public ContentType() {
        this(DEFAULT_TYPE);
    }

    //keep it as the header string
    private String rawValue;
    private boolean createdManually;

    final boolean isCreatedManually() {
        return createdManually;
    }

    /**
     * Initializes a new instance of the ContentType class with the specified content type information.
     *
     * @param contentType The content type header.
     */
    public ContentType(String contentType) {
        if (contentType == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Strip line breaks and tabs, then handle a trailing ';'
        contentType = Strings.trim(Strings.replace(Strings.replace(Strings.replace(contentType, "\r", Strings.EMPTY), "\n", Strings.EMPTY), "\t", Strings.EMPTY));
        if (Strings.endsWith(contentType, ";") == true) {
            contentType = Strings.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{contentType});
        }

        modified = true;
        parseContentType(contentType);
        if (Strings.isNullOrEmpty(subType)) {
            switch (typeMatcher.indexOf(Strings.toLower(mainType == null ? Strings.EMPTY : mainType))) {
                case 0:
                    subType = ResourceStringDecoder.decode(new byte[]{});
                    break;
                case 1:
                    subType = ResourceStringDecoder.decode(new byte[]{});
                    break;
            }
        }
    }

    ContentType(String contentType, boolean createdManually) {
        this(contentType);
        this.createdManually = createdManually;
    }

    /**
     * Gets or sets a value that indicates the boundary for multipart entities.
     *
     * @return The boundary for multipart entities.
     */
    public final String getBoundary() {
        return getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
    }

    public final void setBoundary(String value) {
        if (Strings.isNullOrEmpty(value)) {
            getParameters().remove(ResourceStringDecoder.decode(new byte[]{}));
        } else {
            getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), value);
        }
    }

    /**
     * Gets or sets the character set used to encode the entity's content.
     *
     * @return The character set used to encode the entity's content.
     */
    public final String getCharSet() {
        return getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
    }

    public final void setCharSet(String value) {
        if (Strings.isNullOrEmpty(value)) {
            getParameters().remove(ResourceStringDecoder.decode(new byte[]{}));
        } else {
            getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), value);
        }
    }

    /**
     * Gets or sets the media type of the content.
     *
     * @return The media type of the content.
     */
    public final String getMediaType() {
        return Strings.concat(new String[]{mainType, "/", subType});
    }

    public final void setMediaType(String value) {
        if (value == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (Strings.areEqual(value, Strings.EMPTY)) {
            throw new ArgumentException("This property cannot be set to an empty string.", ResourceStringDecoder.decode(new byte[]{}));
        }

        int[] startPos = new int[]{0};
        mainType = HeaderHelper.readToken(value, startPos, null);
        int pos = startPos[0];
        if ((mainType.length() == 0) || (pos >= value.length()) || (value.charAt(pos++) != '/')) {
            throw new FormatException("The specified media type is invalid.");
        }

        startPos[0] = pos;
        subType = HeaderHelper.readToken(value, startPos, null);
        pos = startPos[0];
        if ((subType.length() == 0) || (pos < value.length())) {
            throw new FormatException("The specified media type is invalid.");
        }

        modified = true;
        structureModified = false;
    }

    private static final String DEFAULT_TYPE = ResourceStringDecoder.decode(new byte[]{});

    /**
     * Tells whether the content type is the default one (the one a header without Content-Type has).
     */
    final boolean isDefault() {
        return Strings.areEqual(toString(), DEFAULT_TYPE);
    }

    TrackingStringDictionary parameters;

    private String mainType;
    private String subType;
    private boolean modified;
    private boolean structureModified;

    private void parseContentType(String contentType) {
        int pos = 0;
        boolean parseFailed = false;
        this.parameters = new TrackingStringDictionary();

        try {
            rawValue = contentType;
            int[] startPos = new int[]{pos};
            mainType = HeaderHelper.readToken(contentType, startPos, null);
            pos = startPos[0];


            subType = null;
            //-- Additional validation for invalid content-type header, eg [Header: content-type;].
            if (Strings.isNullOrEmpty(mainType)
                    || pos >= contentType.length()
                    || contentType.charAt(pos) == ';'
                    || contentType.charAt(pos++) != '/') {
                subType = Strings.EMPTY; //couldn't find '/' so subType is empty
            }

            if (subType == null) {
                startPos[0] = pos;
                subType = HeaderHelper.readToken(contentType, startPos, null);
                pos = startPos[0];
                if (Strings.isNullOrEmpty(subType)) {
                    parseFailed = true;
                }
            }
            if (!parseFailed) {
                this.parameters.parseParameters(contentType, pos);
            }
            this.parameters.setModified(false);
        } catch (FormatException ex) {
            //stop parsing encountered bad format
        }
    }

    private static final CharsetMap typeMatcher = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

    final ContentType copy() {
        ContentType type = new ContentType();
        type.mainType = mainType;
        type.subType = subType;
        type.rawValue = rawValue;
        type.modified = modified;
        type.structureModified = structureModified;
        for (String cp : parameters.getKeyList()) {
            type.parameters.set_Item(cp, parameters.get_Item(cp));
        }
        return type;
    }

    /**
     * Gets a dictionary that contains one or more name/value pair parameters to be associated
     * with the media type
     *
     * @return The set parameters.
     */
    public final TrackingStringDictionary getParameters() {
        if ((parameters == null) && (rawValue == null)) {
            parameters = new TrackingStringDictionary();
        }
        return parameters;
    }

    //cache for the whole object, was the instance modified (structure, header, parameter)
    final boolean hasChanges() {
        return modified || ((parameters != null) ? parameters.isModified() : false);
    }

    /**
     * Gets or sets the name value.
     *
     * @return The name value.
     */
    public final String getName() {
        String encodedName = getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        if (encodedName == null) {
            encodedName = ExtendedParameters.getValue(ResourceStringDecoder.decode(new byte[]{}), getParameters());
        }
        if (EncodingConverter.isEncodedWordPresent(encodedName)) {
            return EncodingConverter.decodeHeaderValue(encodedName);
        }
        return encodedName;
    }

    public final void setName(String value) {
        if (Strings.isNullOrEmpty(value)) {
            getParameters().remove(ResourceStringDecoder.decode(new byte[]{}));
        } else if (EncodingConverter.isValidAsciiHeader(value, true)) {
            getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), value);
        } else {
            com.aspose.email.internal.text.Encoding charset = CodePages.getEncodingByName(EncodingConverter.defaultEncodingName);
            getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), EncodingConverter.encodeText(value, charset, !EncodingConverter.isUnicodeEncoding(charset)));
        }
    }

    @Override
    public String toString() {
        // rawValue caches the joined header. It should be refreshed only when
        // one of the relevant properties (MediaType or parameters) changes,
        // indicated by modified or the parameters' modified flag. rawValue could be set
        // prematurely by constructor, assuming the raw value matches what
        // would normally be produced by rewriting the header.
        if (rawValue == null || this.hasChanges()) {
            StringAccumulator joinedParams = new StringAccumulator();
            joinedParams.append(mainType);
            joinedParams.appendChar('/');
            joinedParams.append(subType);

            for (String paramName : getParameters().getKeyList()) {
                joinedParams.append("; ");
                joinedParams.append(paramName);
                joinedParams.appendChar('=');
                try {
                    String value = parameters.get_Item(paramName);
                    if (EncodingConverter.isValidAsciiHeader(value, true)) {
                        HeaderHelper.appendQuoted(value, joinedParams);
                    } else {
                        joinedParams.append(value);
                    }
                } catch (FormatException e) {
                }
            }
            // Update state variables
            rawValue = joinedParams.toString();
            modified = false;
            parameters.setModified(false);
            structureModified = false;
        }
        return rawValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        return Strings.compare(toString(), obj.toString(), (short) 5) == 0;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

}
