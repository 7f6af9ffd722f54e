/*
 * Holds one vCard-style content line: a name, the parameters left unrecognized, the raw value, and
 * the value type, location and character encoding taken from the parameters. parse breaks a
 * "name;params:value" line into these parts, and toString puts the line back together from them.
 * The value is stored in its transfer form. getDecodedValue, getEscapedValue and getEncodedBytes
 * run it through the codec that FilterFactory picks for the value type, and setEncodedValue and
 * setBytes run text or bytes the other way. The static split and join helpers take apart and
 * rebuild structured components.
 */
package com.aspose.email;

import com.aspose.email.internal.text.AsciiCodePage;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

class ContactEntry
{
    private String name;
    public final String getName()
    {
        return name;
    }
    public final void setName(String value)
    {
        // Null or empty names are refused here. copy assigns the field directly, so it does not
        // pass through this check.
        if (StringHelper.isNullOrEmpty(value))
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        this.name = value;
    }
    private String value;
    public final String getValue()
    {
        return value;
    }
    public final void setValue(String value)
    {
        this.value = value;
    }
    /**
     * -1 means that no type parameter was recognized. Every switch on the value type sends -1 to
     * its default branch, so toString writes no type marker for it.
     */
    private int valueType = -1;
    public final int getValueType()
    {
        return valueType;
    }
    public final void setValueType(int value)
    {
        this.valueType = value;
    }
    private CodePage encoding;
    public final CodePage getEncoding()
    {
        // A null field means the encoding is unset. The getter then answers CodePage.getDefault().
        // detectEncoding and parse read the field directly so they can tell an unset encoding from
        // one that was set.
        CodePage returnValue = encoding;
        if (returnValue == null)
        {
            returnValue = CodePage.getDefault();
        }
        
        return returnValue;
    }
    public final void setEncoding(CodePage value)
    {
        this.encoding = value;
    }

    /**
     * Holds only the parameters that parse did not recognize. copy hands the same array reference
     * to the new entry, so both entries share it.
     */
    private String[] parameters;
    public final String[] getParameters()
    {
        return parameters;
    }
    public final void setParameters(String[] value)
    {
        this.parameters = value;
    }

    public final String getEscapedValue()
    {
        // The value is decoded first. One decoded marker is then replaced with
        // TimeStamps.newLine() and another with a comma.
        String contactValue = decodeValue() ;
        String value = StringHelper.replace(contactValue, ResourceStringDecoder.decode(new byte[]{}), TimeStamps.newLine());
        return StringHelper.replace(value, ResourceStringDecoder.decode(new byte[]{}), ",");
    }
    public final String getDecodedValue()
    {
        return decodeValue();
    }
    public final void setEncodedValue(String value)
    {
        encodeValue(value);
    }

    /**
     * 0 is the starting value, and toString writes no location for it.
     */
    private int location;
    /**
     Gets value location indication.
     <seealso cref="VCardValueLocation"/>
     */
    public final int getLocation()
    {
        return location;
    }
    /**
     Sets value location indication.
     <seealso cref="VCardValueLocation"/>
     */
    public final void setLocation(int value)
    {
        // Only values defined in VCardValueLocation are accepted. Any other value throws and
        // leaves the location unchanged.
        if (!com.aspose.email.system.Enum.isDefined(IntegerFormatter.typeOf(VCardValueLocation.class), value))
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        
        this.location = value;
    }

    /**
     * Splits a structured value (N, ADR, ORG ...) into its components: at each ';' that no '\\' escapes.
     */
    static String[] splitValues(String value)
    {
        // Example: a\;b;c gives ["a;b", "c"], and a; gives ["a", ""].
        java.util.ArrayList<String> parts = new java.util.ArrayList<String>();
        StringBuilder part = new StringBuilder();
        if (value != null)
        {
            for (int i = 0; i < value.length(); i++)
            {
                char c = value.charAt(i);
                // A backslash is taken as an escape only when a character follows it. A backslash
                // in the last position is kept as a literal character.
                if (c == '\\' && i + 1 < value.length())
                {
                    part.append(value.charAt(++i));
                }
                else if (c == ';')
                {
                    parts.add(part.toString());
                    part.setLength(0);
                }
                else
                {
                    part.append(c);
                }
            }
        }
        // The last part is always added. So null or "" gives one empty string, not an empty array,
        // which differs from splitSemicolonValues.
        parts.add(part.toString());
        return parts.toArray(new String[0]);
    }

    /**
     * Joins components into a structured value, escaping the ';' and '\\' they hold.
     */
    static String joinNames(String[] names)
    {
        // Example: ["a;b", null, "c\"] gives a\;b;;c\\. Passing that to splitValues gives back
        // "a;b", "" and "c\".
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < names.length; i++)
        {
            if (i > 0)
            {
                result.append(';');
            }
            String name = names[i] == null ? "" : names[i];
            // Backslashes are doubled before each ';' gets its escape. This keeps the backslashes
            // added for ';' from being doubled as well.
            result.append(name.replace("\\", "\\\\").replace(";", "\\;"));
        }
        return result.toString();
    }

    /**
     * A null input gives null. The fields are copied by direct assignment, which skips the setName
     * and setLocation checks, and the parameters array is shared rather than cloned.
     */
    public static ContactEntry copy(ContactEntry value)
    {
        if (value == null)
        {
            return null;
        }
        
        ContactEntry obj = new ContactEntry();
        obj.encoding = value.encoding;
        obj.value = value.value;
        obj.valueType = value.valueType;
        obj.name = value.name;
        obj.parameters = value.parameters;
        obj.location = value.location;
        return obj;
    }



    public static ContactEntry parse(String source, CodePage defaultEncoding)
    {
        if (source == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        
        // first, split name and value
        int posColon = StringHelper.indexOf(source, ':');
        // -1 means there is no colon, and 0 means the name would be empty. Both cases are
        // rejected.
        if (posColon <= 0)
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        
        // Only the text before the first colon holds the name and parameters. Any later colons
        // stay part of the value.
        String nameAndParams = StringHelper.substring(source, 0, posColon);
        List<String> nameAndParamsArray = new List<String>(Array.<String>toGenericList(splitSemicolonValues(nameAndParams)));
        if (nameAndParamsArray.size() <= 0)
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        
        ContactEntry objContEntry = new ContactEntry();
        // The field is left null on purpose. If no encoding parameter sets it, the encoding is
        // worked out from the value after the loop.
        objContEntry.encoding = null; // default
        // take name
        objContEntry.setName(nameAndParamsArray.get_Item(0));
        // take value
        objContEntry.value = (posColon + 1 < source.length()) ? StringHelper.substring(source, posColon + 1) :
                StringHelper.EMPTY;
        // remove name from array
        nameAndParamsArray.removeAt(0);

        // collect recognized parameters
        List<String> processed = new List<String>();
        // Recognized parameters are collected in processed and removed after the loop, so the list
        // being iterated is not changed during the iteration.
        for (String param : nameAndParamsArray)
        {
            // The text after the first '=' is trimmed, lowercased and looked up in typeLookup.
            // Indexes 0 and 1 set value type 1, 2 and 3 set type 0, and 4 sets type 3. An unknown
            // index leaves the parameter in the list. With no '=', indexOf gives -1, so
            // substring(0) looks up the whole parameter.
            if (StringHelper.startsWith(param, ResourceStringDecoder.decode(new byte[]{}), (short) 5) ) // explicit type
            {
                String sValue = param;
                int posEqual = StringHelper.indexOf(sValue, '=');
                sValue = StringHelper.substring(sValue, posEqual + 1);
                sValue = StringHelper.trim(sValue);
                sValue = StringHelper.toLower(sValue);
                int nType = typeLookup.getIndex(sValue);
                switch (nType)
                {
                    case 0:
                    case 1:
                        objContEntry.setValueType(1);
                        processed.addItem(param);
                        break;

                    case 2:
                    case 3:
                        objContEntry.setValueType(0);
                        processed.addItem(param);
                        break;

                    case 4:
                        objContEntry.setValueType(3);
                        processed.addItem(param);
                        break;

                    default:
                        // no instructions
                        break;
                } //switch (nType)
                
                // A parameter with the type prefix is never tested against the encoding or
                // location prefixes, even when its value was not recognized.
                continue;
            } //if
            
            if (StringHelper.startsWith(param, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
            {
                String sParamEnc = param;
                int idxEquals = StringHelper.indexOf(sParamEnc, '=');
                sParamEnc = StringHelper.substring(sParamEnc, idxEquals + 1);
                sParamEnc = StringHelper.trim(sParamEnc);
                // The trimmed text after '=' is passed as-is, without lowercasing, to
                // CodePages.getEncodingByName.
                objContEntry.encoding = CodePages.getEncodingByName(sParamEnc);
                processed.addItem(param);
            }
            else if (StringHelper.startsWith(param, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
            {
                String sValue = param;
                int idxEquals = StringHelper.indexOf(sValue, '=');
                sValue = StringHelper.substring(sValue, idxEquals + 1);
                sValue = StringHelper.trim(sValue);
                sValue = StringHelper.toLower(sValue);
                int nType = typeLookup.getIndex(sValue);
                // This uses the same typeLookup table as the type branch. Index 5 sets location 1,
                // index 6 sets location 3, and indexes 7 and 8 set location 2.
                switch (nType)
                {
                    case 5:
                        objContEntry.setLocation(1);
                        processed.addItem(param);
                        break;

                    case 6:
                        objContEntry.setLocation(3);
                        processed.addItem(param);
                        break;

                    case 7:
                    case 8:
                        objContEntry.setLocation(2);
                        processed.addItem(param);
                        break;

                    default:
                        // no instructions
                        break;
                } //switch (nType)
            } //else if
        } //for

        for (String name : processed)
        {
            nameAndParamsArray.removeItem(name);
        }

        // determine encoding
        if (objContEntry.encoding == null)
        {
            if (objContEntry.value != null)
            {
                for (int i = 0; i < objContEntry.value.length(); ++i)
                {
                    if (objContEntry.value.charAt(i) > 0x7f)
                    {
                        objContEntry.encoding = defaultEncoding; 
                        break;
                    }
                }
                if (objContEntry.encoding == null)
                {
                    objContEntry.setEncoding(CodePage.getAscii()); // plain ascii
                }
            }
            else
            {
                objContEntry.encoding = CodePage.getAscii();
            }
        }
        // Only the unrecognized parameters are kept.
        objContEntry.setParameters(nameAndParamsArray.toArray(new String[0]));
        return objContEntry;
    }

    /** <summary>
     *  Returns VCard-escaped representation of the line
     *  <remarks>This function does not verify parameters of a vCard.</remarks>
     *  </summary>
             * @return  */      
    @Override
    public String toString()
    {
        // The line is built in this order: the name, each non-empty parameter, a type marker for
        // value types 0, 1 and 3, the location, the encoding, a colon, and then the stored value
        // as it is, without re-encoding.
        StringAccumulator sb = new StringAccumulator(getName());
        if (getParameters() != null)
        {
            for (String parm : getParameters())
            {
                if (!StringHelper.isNullOrEmpty(parm))
                {
                    sb.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{parm});
                }
            }
        }
        switch (getValueType())
        {
            case 0:
                sb.append(ResourceStringDecoder.decode(new byte[]{}));
                break;
            case 1:
                sb.append(ResourceStringDecoder.decode(new byte[]{}));
                break;
            case 3:
                sb.append(ResourceStringDecoder.decode(new byte[]{}));
                break;
            default:
                // nothing
                break;
        }
        // The location is written only when it is defined and non-zero, and it is spelled out by
        // its VCardValueLocation constant name.
        if (com.aspose.email.system.Enum.isDefined(IntegerFormatter.typeOf(VCardValueLocation.class), getLocation()) && getLocation() != 0)
        {
            sb.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{EnumExtensions.toString(com.aspose.email.VCardValueLocation.class, this.location)});
        }
        // getEncoding never returns null. An unset encoding is therefore written as the default
        // code page's web name, unless that code page is an AsciiCodePage.
        if (getEncoding() != null && !(getEncoding() instanceof AsciiCodePage))
        {
            sb.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getEncoding().getWebName()});
        }
        sb.append(":");
        sb.append(getValue());

        String name = getName();
        if (name == null)
        {
            name = "";
        }
        // A decoded suffix is added for every name except one decoded name. A null name is
        // compared as "".
        if (!StringHelper.equals(name, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
        {
            sb.append(ResourceStringDecoder.decode(new byte[]{}));
        }
        return sb.toString();
    }

    /** <summary>
     *  Attempts to parse value into DateTime.
     *  </summary>
             * @param value
             * @return  */
    public final boolean tryParseDate(DateTime[] value)
    {
        // A general parse is tried first, then three exact formats in order, and the first success
        // wins with its result in value[0]. Each attempt decodes the value again. The first exact
        // attempt passes 64 as its styles argument, and the other two pass 0.
        if (DateTime.tryParse(getDecodedValue(), value))
        {
            return true;
        }
        else if (DateTime.tryParseExact(getDecodedValue(),
                ResourceStringDecoder.decode(new byte[]{}),
                null, 64, value))
        {
            return true;
        }
        else if (DateTime.tryParseExact(getDecodedValue(), ResourceStringDecoder.decode(new byte[]{}), null, 0, value))
        {
            return true;
        }
        else if (DateTime.tryParseExact(getDecodedValue(), ResourceStringDecoder.decode(new byte[]{}), null, 0, value))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // splits on unescaped separators and unescapes semicolons
    static String[] splitSemicolonValues(String value)
    {
        // Null or empty input gives an empty array, whereas splitValues gives one empty string.
        // After splitting, a decoded escape in each piece is turned back into ';'.
        if (StringHelper.isNullOrEmpty(value))
        {
            return new String [] {};
        }
        
        String [] aryTmp = StringFormatter.split(value, ResourceStringDecoder.decode(new byte[]{}));
        for (int i = 0; i < aryTmp.length; ++i)
        {
            aryTmp[i] = StringHelper.replace(aryTmp[i], ResourceStringDecoder.decode(new byte[]{}), ";");
        }
        return aryTmp;
    }
    
    // splits on unescaped separators and unescapes commas
    static String[] splitCommaValues(String value)
    {
        // This works like splitSemicolonValues, but the decoded separator and escape differ, and
        // pieces get ',' back instead of ';'.
        if (StringHelper.isNullOrEmpty(value))
        {
            return new String [] {};
        }
        
        String [] aryTmp = StringFormatter.split(value, ResourceStringDecoder.decode(new byte[]{}));
        for (int i = 0; i < aryTmp.length; ++i)
        {
            aryTmp[i] = StringHelper.replace(aryTmp[i], ResourceStringDecoder.decode(new byte[]{}), ",");
        }
        return aryTmp;
    }
    
    static String joinValues(String [] source)
    {
        // A null or empty array gives an empty string. Null elements become empty components.
        if (source != null && source.length > 0)
        {
            StringAccumulator sb = new StringAccumulator();
            // Each ';' inside an element is replaced with a decoded sequence before the elements
            // are joined with plain ';'.
            sb.append((source[0] != null) ? StringHelper.replace(source[0], ";", ResourceStringDecoder.decode(new byte[]{})) :
                    StringHelper.EMPTY);
            for (int i = 1; i < source.length; ++i)
            {
                sb.append(";");
                sb.append((source[i] != null) ? StringHelper.replace(source[i], ";", ResourceStringDecoder.decode(new byte[]{})) :
                        StringHelper.EMPTY);
            }

            // A decoded pattern is replaced with an empty string across the whole joined text,
            // separators included.
            return StringFormatter.replace(sb.toString(),
                    ResourceStringDecoder.decode(new byte[]{}), "");
        }
        else
        {
            return StringHelper.EMPTY;
        }
    }

    /**
     * Applies the value type's codec to the stored value and returns the bytes that result. With
     * no codec, the stored value is converted by the current encoding.
     */
    final byte[] getEncodedBytes()
    {
        if (StringHelper.isNullOrEmpty(getValue()))
        {
            return CodePage.getAscii().getBytes(getValue());
        }
        
        CodecBase t = FilterFactory.createFilterByType(getValueType());
        if (t != null)
        {
            byte[] inputData = null;        // contact entry value
            byte[] encodedData = null;
            // Value types 0, 1, 5 and 6 have their text read as ASCII before the transform. Every
            // other type uses getEncoding.
            switch (getValueType())
            {
                case 0:
                case 1:
                case 5:
                case 6:
                    inputData = CodePage.getAscii().getBytes(getValue());
                    break;
                default:
                    inputData = getEncoding().getBytes(getValue());
                    break;
            }
            
            MemoryStream input = new MemoryStream(inputData);
            MemoryStream output = new MemoryStream();
            t.transform(input, output);
            return output.toArray();
        }
        else
        {
            // default behavior
            return getEncoding().getBytes(getValue());
        }
    }

    /**
     * Stores bytes as the value. A null array gives an empty value.
     */
    final void setBytes(byte[] value)
    {
        if (value == null)
        {
            this.value = StringHelper.EMPTY;
            return;
        }
        // The codec comes from createFilterForStream, which differs from the createFilterByType
        // call used when reading.
        CodecBase t = FilterFactory.createFilterForStream(null, getValueType());
        if (t != null)
        {
            MemoryStream input = new MemoryStream(value);
            MemoryStream output = new MemoryStream();
            t.transform(input, output);
            switch (getValueType())
            {
                case 0:
                    this.value = CodePage.getAscii().getString(output.toArray());
                    // For type 0, the ASCII text is stored first and then has one decoded sequence
                    // replaced with another through setValue.
                    this.setValue(StringFormatter.replace(getValue(), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})));
                    break;
                case 1:
                case 5:
                case 6:
                    // Types 1, 5 and 6 decode the output as ASCII and replace one decoded sequence
                    // with another.
                    this.setValue(StringHelper.replace(CodePage.getAscii().getString(output.toArray()), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})));
                    break;
                default:
                    this.value = getEncoding().getString(output.toArray());
                    break;
            }
        }
        else
        {
            // default behavior
            this.setValue(CodePage.getAscii().getString(value));
        }
    }

    private String decodeValue()
    {
        // Null or empty values come back unchanged, and no codec is created for them.
        if (StringHelper.isNullOrEmpty(getValue()))
        {
            return getValue();
        }

        CodecBase t = FilterFactory.createFilterByType(getValueType());
        if (t != null)
        {
            byte[] inputData = null;        // contact entry value
            byte[] outputData = null;
            switch (getValueType())
            {
                case 0:
                case 1:
                case 5:
                case 6:
                    inputData = CodePage.getAscii().getBytes(getValue());
                    break;
                default:
                    inputData = getEncoding().getBytes(getValue());
                    break;
            }
            MemoryStream input = new MemoryStream(inputData);
            MemoryStream output = new MemoryStream();
            t.transform(input, output);
            // The transform's output is always decoded with getEncoding, even for the types whose
            // input was read as ASCII.
            return getEncoding().getString(output.toArray());
        }
        else
        {
            return getValue();
        }
    } //decodeValue

    private void encodeValue(String value)
    {
        // A null or empty value is stored directly, and the encoding is not detected for it.
        if (StringHelper.isNullOrEmpty(value))
        {
            this.value = value;
            return;
        }
        
        // The encoding is detected before getEncoding is used for the bytes. This keeps text
        // containing characters above 0x7f from being converted with a leftover ASCII encoding.
        detectEncoding(value);
        
        CodecBase t = FilterFactory.createFilterForStream(null, getValueType());
        if (t != null)
        {
            byte[] inputData = getEncoding().getBytes(value);
            MemoryStream input = new MemoryStream(inputData);
            MemoryStream output = new MemoryStream();
            t.transform(input, output);
            switch (getValueType())
            {
                case 0:
                    this.value = CodePage.getAscii().getString(output.toArray());
                    // For type 0, trailing '=', CR and LF characters are trimmed before the
                    // decoded replacement is applied.
                    this.value = StringHelper.trimEnd(this.value, '=', '\r', '\n');
                    this.setValue(StringFormatter.replace(getValue(),
                            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})));
                    break;
                case 1:
                case 5:
                case 6:
                    this.value = CodePage.getAscii().getString(output.toArray());
                    break;
                default:
                    this.value  = getEncoding().getString(output.toArray());
                    break;
            }
        }
        else
        {
            // With no codec, the text is stored unchanged.
            this.value = value;
        }
    }

    private void detectEncoding(String value)
    {
        // check if encoding not mentioned already
        if (encoding == null || encoding instanceof AsciiCodePage)
        {
            if (value != null)
            {
                for (int i = 0; i < value.length(); ++i)
                {
                    if (value.charAt(i) > 0x7f)
                    {
                        encoding = CodePage.getDefault(); // default encoding
                        return;
                    }
                }
                encoding = CodePage.getAscii();
            }
        }
    }
    // Maps parameter values to the indexes used in parse
    private static final CharsetMap typeLookup = new CharsetMap(
        ResourceStringDecoder.decode(new byte[]{}), "",
        ResourceStringDecoder.decode(new byte[]{}), "",
        ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})
        );
}
