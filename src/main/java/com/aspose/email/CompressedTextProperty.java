/*
 * Holds the PR_RTF_COMPRESSED property and builds its bytes lazily. getData returns preset data if
 * there is any. Otherwise it encodes the text with a detected code page, or falls back to the raw
 * bytes. It then compresses or stores those bytes and caches the result in data.
 */
package com.aspose.email;

import com.aspose.email.internal.text.Encoding;

class CompressedTextProperty extends MapiProperty 
{
	private byte[] rawData;
	
    /**
     * Stays true for the text constructor; the raw-byte constructors set false unless told
     * otherwise, so their bytes are stored rather than compressed.
     */
    private boolean compressed = true;
	
	private CompressedTextProperty() 
	{
		super(MapiPropertyTag.PR_RTF_COMPRESSED);
	}

    public CompressedTextProperty(String str) 
	{
        this();
        this.text = str;
        this.signedFlag = 6L;
    }
    
    public CompressedTextProperty(byte[] rawData, boolean compressed) 
	{
        this();
        this.rawData = rawData;
        this.compressed = compressed;
    }

    public CompressedTextProperty(byte[] rawData) {
        this(rawData, false);
    }

    public CompressedTextProperty(byte[] mvEntries, byte[] data) {
        this(mvEntries, false);
        // With data preset, getData returns it untouched and ignores rawData.
        this.data = data;
    }

    private String text;

    public final byte[] joinMVEntries() 
	{
        return rawData;
    }

    @Override
    public byte[] getData()
	{
        if (data != null) 
		{
            return data;
        }
        if (text != null) 
		{
            String prepared = BodyEncoder.prepareText(text);
            Encoding codepage = null;
            try {
                // guess encoding
                CharsetDetector detector = new CharsetDetector();
                detector.analyze(prepared);
                codepage = TextUtils.getEncoding(detector.getCodePage());
                detector.close();
            }
            catch (RuntimeException e) {
                codepage = Encoding.getDefault();
            }
            rawData = codepage.getBytes(prepared);
        }
        if (rawData == null) {
            return null;
        }
        data = compressed ? new PropertyDecoder().compress(rawData) : PropertyDecoder.store(rawData);
        return data;
    }

    @Override
    MapiProperty copy() 
	{
        // The arrays are shared with the copy by reference, not cloned.
        CompressedTextProperty copy = new CompressedTextProperty();
        copy.signedFlag = signedFlag;
        copy.text = text;
        copy.rawData = rawData;
        copy.data = data;
        copy.compressed = compressed;
        return copy;
    }
}
