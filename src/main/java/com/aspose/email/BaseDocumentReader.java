/*
 * Produces the body bytes and an optional text value for an embedded OLE storage. extractBody
 * first calls readText and caches its result in text. readText picks a named stream and accepts it
 * only if it contains a marker string encoded in either of two code pages. It then strips NUL
 * characters, matches the pattern built by getSignature, and keeps the last backslash-separated
 * field of the last match. extractBody then writes the whole property bag through CompoundDocument
 * and returns the bytes. getFormat returns the format built from a supplied PropertySetId, or the
 * unknown format when none was given.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.MatchCollection;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class BaseDocumentReader implements MapiPropertyResult
{
    BaseDocumentReader()
    {
    } 

    BaseDocumentReader(PropertySetId propertySetId)
    {
        format = new OleDocumentFormat(propertySetId.copy());
    } 
	
    /**
     * The markers serve two purposes: joined without a separator inside the getSignature pattern,
     * and encoded per code page in matchesCharset to decide whether a stream's bytes are accepted
     * at all.
     */
    private final String[] markers =
    {
    	ResourceStringDecoder.decode(new byte[]{}),  
    	ResourceStringDecoder.decode(new byte[]{}),    
    	ResourceStringDecoder.decode(new byte[]{}), 
    	ResourceStringDecoder.decode(new byte[]{}),           
    	ResourceStringDecoder.decode(new byte[]{}),     
    	ResourceStringDecoder.decode(new byte[]{}), 
    	ResourceStringDecoder.decode(new byte[]{}),   
    };

    /**
     * The pattern is a decoded head, then every marker concatenated in order, then an empty tail;
     * readText hands it to StringFormatter.findAll.
     */
    public final String getSignature()
    {
        return StringHelper.concat(
        		new String[]{ResourceStringDecoder.decode(new byte[]{}), StringHelper.join("", markers), ""});
    } 
	
    /**
     * Splits the last signature match into fields; readText keeps only the final field.
     */
    static char[] separators = new char[]{0x5C};

    /**
     * Set by extractBody from readText, replaceable through setText, and returned by getText; it
     * is null until one of those writes it.
     */
    private String text;

    /**
     * Example: "a\0b\0" becomes "ab", so characters padded with zero bytes can still match the
     * signature pattern.
     */
    private String stripNulls(String text)
    {
    	StringAccumulator accumulator = new StringAccumulator(100);
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            if (ch != '\0')
                accumulator.append(ch);
        }

    	return accumulator.toString(); 
    } 

    /**
     * The first entry whose name compares equal decides the result; the method returns from inside
     * the loop and never looks at later entries. When no entry matches, getText is returned, which
     * is whatever text already holds.
     */
    public String readText(StorageEntry rootEntry, StorageEntryList entries, PropertyBag docProperties)
    {
        for (StorageEntry oleEntry : entries) 
        {
            if (StringHelper.compare(oleEntry.getName(), "", (short)5) == 0)
            {
            	byte[] data = new byte[(int)oleEntry.getSize()];
            	Stream stream = docProperties.getStream(oleEntry.getName());
            	// The stream is rewound first so that an earlier read of the same stream does not
            	// shift the bytes copied into data.
            	stream.seek(0,0);
            	stream.read(data, 0, data.length);

            	String text;

                // Markers encoded in either code page cause the stream to be accepted, but the
                // bytes are always decoded with the primary encoding.
                if (matchesCharset(data, CodePage.getPrimaryEncoding()) || matchesCharset(data, CodePage.getSecondaryEncoding()))
                {
                    text = CodePage.getPrimaryEncoding().getString(data);
                }
                else
                {
                    // If neither encoding's markers appear, null is returned without falling back
                    // to the cached text.
                    return null;
                }

                if (!StringHelper.isNullOrEmpty(text))
                    text = stripNulls(text);

                MatchCollection paraGetter = StringFormatter.findAll(text, getSignature());
                // Only the last match counts; when there is no match, or the last match's value is
                // null or empty, the result is null.
                if (paraGetter.getCount() > 0 && !StringHelper.isNullOrEmpty(paraGetter.get(paraGetter.getCount()-1).getValue()))
                {

                    // Example: a last match "x\y\150" splits into x, y and 150, and trimming '0'
                    // from 150 gives "15".
                    String[] revisionNumbers = StringHelper.split(paraGetter.get(paraGetter.getCount()-1).getValue(), separators);
		    if(revisionNumbers!= null && revisionNumbers.length > 0)
                        return StringHelper.trimChars(revisionNumbers[revisionNumbers.length-1], new char[]{'0'});
		    else return null;
                }
                
                return null;
            }
        }
        return getText();
    } 

    /**
     * True when the buffer contains the given code page's bytes for any marker; the list of
     * encoded markers is rebuilt on every call.
     */
    private boolean matchesCharset(byte[] buffer, CodePage codePage)
    {
    	List<byte[]> headers = new List<byte[]>();
        for (String name : markers)
            headers.addItem(codePage.getBytes(name));

        return ByteUtils.containsAny(buffer, 
        		headers);
    } 

    @Override
    public byte[] extractBody(StorageEntry rootEntry, StorageEntryList children, PropertyBag properties)
    {
        // readText runs first so getText reflects this storage, even though the returned bytes
        // come from the property bag and not from the stream readText inspected.
        text = readText(rootEntry, children, properties);
        byte[] result = null;

        CompoundDocument document = new CompoundDocument(properties);
        MemoryStream stream = new MemoryStream();
        // The memory stream is disposed even when writing throws; the exception then propagates
        // and no bytes are returned.
        try
        {
            document.write(stream);
            result = stream.toArray();
        }
        finally
        {
        	if(stream!=null)
        		stream.dispose();
        }

        return result;
    } 

    @Override
    public OleDocumentFormat getFormat()
    {
        // Falls back to the unknown format for readers built without a PropertySetId.
        OleDocumentFormat result = format;
        if (result == null)
            result = OleDocumentFormat.getUnknown();
        return result;
    } 
	
    private OleDocumentFormat format;

    @Override
    public String getText()
    {
        return text;
    } 

    public void setText(String value)
    {
        text = value;
    } 

}
