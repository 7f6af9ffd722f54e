package com.aspose.email;

import com.aspose.email.internal.globalization.CultureInfo;
import com.aspose.email.internal.core.Convert;
import com.aspose.email.internal.lang.Strings;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

import java.util.Date;

public class ContentDisposition {
    private String dispositionType;
    private TrackingStringDictionary parameters;
    private boolean dirty;

    final ContentDisposition copy() {
        ContentDisposition disposition = new ContentDisposition();
        disposition.dispositionType = dispositionType;
        disposition.rawValue = rawValue;
        disposition.dirty = dirty;
        disposition.parametersDirty = parametersDirty;
        for (String parameterName : parameters.getKeyList()) {
            disposition.parameters.set_Item(parameterName, parameters.get_Item(parameterName));
        }
        return disposition;
    }

    /**
     * Initializes a new instance of the ContentDisposition class.
     */
    public ContentDisposition() {
        dirty = true;
        rawValue = ResourceStringDecoder.decode(new byte[]{});
        parseHeader();
    }

    /**
     * Initializes a new instance of the ContentDisposition class with the specified disposition information.
     *
     * @param disposition Disposition header.
     */
    public ContentDisposition(String disposition) {
        if (disposition == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        dirty = true;
        rawValue = disposition;
        parseHeader();
    }

    /**
     * Gets or sets the disposition type.
     *
     * @return Disposition type.
     */
    public final String getDispositionType() {
        return dispositionType;
    }

    public final void setDispositionType(String value) {
        if (value == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (Strings.areEqual(value, Strings.EMPTY)) {
            throw new ArgumentException("This property cannot be set to an empty string.", ResourceStringDecoder.decode(new byte[]{}));
        }

        dirty = true;
        dispositionType = value;
    }

    /**
     * Gets an association list of strings containing zero or more explicit parameters of the disposition information.
     *
     * @return Parameters.
     */
    public final TrackingStringDictionary getParameters() {
        if (parameters == null) {
            parameters = new TrackingStringDictionary();
        }
        return parameters;
    }

    /**
     * Gets or sets the name of the attached file.
     *
     * @return Name of the attached file.
     */
    public final String getFileName() {
        String fileName = getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        if (fileName == null) {
            fileName = ExtendedParameters.getValue(ResourceStringDecoder.decode(new byte[]{}), getParameters());
        }

        if (EncodingConverter.isEncodedWordPresent(fileName)) {
            return EncodingConverter.decodeHeaderValue(fileName);
        } else if (EncodingConverter.isEncodedParameter(fileName)) {
            return EncodingConverter.decodeCharsetText(fileName);
        } else {
            return fileName;
        }
    }

    public final void setFileName(String value) {
        if (Strings.isNullOrEmpty(value)) {
            getParameters().remove(ResourceStringDecoder.decode(new byte[]{}));
        } else if (Strings.isNullOrEmpty(value) || EncodingConverter.isValidAsciiHeader(value, true)) {
            getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), value);
        } else {
            com.aspose.email.internal.text.Encoding charset = CodePages.getEncodingByName(EncodingConverter.defaultEncodingName);
            getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), EncodingConverter.encodeText(value, charset, !EncodingConverter.isUnicodeEncoding(charset)));
        }

    }

    public final Date getCreationDate() {
        return DateConverter.toJavaDate(getCreationDateTime());
    }

    /**
     * Gets the date and time that the file was created.
     *
     * @return The file creation date and time.
     */
    DateTime getCreationDateTime() {
        String date = getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        if (date == null) {
            return DateTime.MinValue.Clone();
        }

        DateTime time = new DateTime();
        DateTime[] result = {time};
        boolean tryParseRes = DateTime.tryParse(Strings.trimChars(date, new char[]{}), result);
        result[0].CloneTo(time);
        if (tryParseRes) {
            return time.toUniversalTime();
        } else {
            try {
                return DateHeaderParser.parseDate(date);
            } catch (RuntimeException ex) {
                return DateTime.MinValue.Clone();
            }
        }
    }

    public final void setCreationDate(Date value) {
        setCreationDateTime(DateTime.fromJava(value));
    }

    /**
     * Sets the date and time that the file was created.
     *
     * @param value The file creation date and time.
     */
    void setCreationDateTime(DateTime value) {
        getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), DateHeaderFormatter.format(value.Clone(), null));
    }

    /**
     * Gets the date and time that the file was last modified.
     * <p>
     * return The file's last modification date and time.
     */
    public final Date getModificationDate() {
        return DateConverter.toJavaDate(getModificationDateTime());
    }

    DateTime getModificationDateTime() {
        String date = getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        if (date == null) {
            return DateTime.MinValue.Clone();
        }

        DateTime time = new DateTime();
        DateTime[] result = {time};
        boolean tryParseRes = DateTime.tryParse(Strings.trimChars(date, new char[]{}), result);
        result[0].CloneTo(time);
        if (tryParseRes) {
            return time.toUniversalTime();
        } else {
            try {
                return DateHeaderParser.parseDate(date);
            } catch (RuntimeException ex) {
                return DateTime.MinValue.Clone();
            }
        }
    }

    public final void setModificationDate(Date value) {
        setModificationDateTime(DateTime.fromJava(value));
    }

    /**
     * Sets the date and time that the file was last modified.
     *
     * @param value The file's last modification date and time.
     */
    void setModificationDateTime(DateTime value) {
        getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), DateHeaderFormatter.format(value.Clone(), null));
    }

    /**
     * Gets or sets a value to indicate whether the body part should be displayed inline.
     *
     * @return If true, the body part should be displayed inline.
     */
    public final boolean getInline() {
        return DispositionTypeNames.INLINE.equals(dispositionType);
    }

    public final void setInline(boolean value) {
        dirty = true;
        dispositionType = value ? DispositionTypeNames.INLINE : DispositionTypeNames.ATTACHMENT;
    }

    /**
     * Gets the date and time that the file was last read.
     *
     * @return The date and time that the file was last read.
     */
    public final Date getReadDate() {
        return DateConverter.toJavaDate(getReadDateTime());
    }

    DateTime getReadDateTime() {
        String date = getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        if (date == null) {
            return DateTime.MinValue.Clone();
        }

        DateTime time = new DateTime();
        DateTime[] result = {time};
        boolean tryParseRes = DateTime.tryParse(Strings.trimChars(date, new char[]{}), result);
        result[0].CloneTo(time);
        if (tryParseRes) {
            return time.toUniversalTime();
        } else {
            try {
                return DateHeaderParser.parseDate(date);
            } catch (RuntimeException ex) {
                return DateTime.MinValue.Clone();
            }
        }
    }

    /**
     * Sets the date and time that the file was last read.
     *
     * @param value The date and time that the file was last read.
     */
    public final void setReadDate(Date value) {
        setReadDateTime(DateTime.fromJava(value));
    }

    void setReadDateTime(DateTime value) {
        getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), DateHeaderFormatter.format(value.Clone(), null));
    }

    /**
     * Gets the size of the attached file in bytes.
     *
     * @return The size of the attached file in bytes.
     */
    public final long getSize() {
        String size = getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        return size == null ? -1 : Convert.toInt64(size, CultureInfo.getInvariantCulture());
    }

    public final void setSize(long value) {
        getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), Convert.toString(value, CultureInfo.getInvariantCulture()));
    }

    @Override
    public String toString() {

        // rawValue caches the joined header. It should be refreshed only when
        // one of the relevant properties (disposition type or parameters) changes,
        // indicated by dirty or the parameters' modified flag. rawValue could be set
        // prematurely by constructor, assuming the raw value matches what
        // would normally be produced by rewriting the header.
        if ((rawValue == null) || dirty || ((parameters == null) ? false : parameters.isModified())) {
            StringAccumulator builder = new StringAccumulator();
            builder.append(dispositionType);
            for (String name : getParameters().getKeyList()) {
                builder.append("; ");
                builder.append(name);
                builder.appendChar('=');

                String value = parameters.get_Item(name);
                if (EncodingConverter.isValidAsciiHeader(value, true)) {
                    HeaderHelper.appendQuoted(value, builder);
                } else {
                    builder.append(value);
                }
            }

            rawValue = builder.toString();
            dirty = false;
            parameters.setModified(false);
            parametersDirty = false;
        }
        return rawValue;
    }


    /// <summary>
    /// Determines whether the specified <see cref="System.Object"/> is equal to this instance.
    /// </summary>
    /// <param name="obj">The <see cref="System.Object"/> to compare with this instance.</param>
    /// <returns>
    /// 	<c>true</c> if the specified <see cref="System.Object"/> is equal to this instance; otherwise, <c>false</c>.
    /// </returns>
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        return Strings.compare(toString(), obj.toString(), (short) 5) == 0;
    }

    /// <summary>
    /// Returns a hash code for this instance.
    /// </summary>
    /// <returns>
    /// A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table. 
    /// </returns>
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /// <summary>
    /// We keep it as the header string
    /// </summary>
    private String rawValue;
    private boolean parametersDirty;

    private void parseHeader() {
        parameters = new TrackingStringDictionary();
        int[] startPos = {0};

        dispositionType = HeaderHelper.readToken(rawValue, startPos, null);
        int pos = startPos[0];
        if (Strings.isNullOrEmpty(dispositionType)) {
            throw new FormatException("An invalid character was found in the mail header.");
        }
        parameters.parseParameters(rawValue, pos);
        parameters.setModified(false);
    }
}
