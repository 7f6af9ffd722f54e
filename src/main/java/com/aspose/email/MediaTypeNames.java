/*
 * Holds MIME type name constants grouped into Application, Image and Text, and maps a file name to
 * one of them by its extension. parseName takes the text after the last dot, lowercases it and
 * looks up its position in typeIndex. The switch then turns that position into a constant, with
 * some positions sharing a type and anything unmatched falling back to Application.OCTET. The
 * order of typeIndex entries must therefore stay in step with the case numbers.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;

public class MediaTypeNames {
    public static final class Application {
        /**
         * The private constructor means the group is only a holder for constants and is never
         * instantiated.
         */
        private Application() { }
        public static final String OCTET = ResourceStringDecoder.decode(new byte[] { });
        public static final String PDF = ResourceStringDecoder.decode(new byte[] { });
        public static final String RTF = ResourceStringDecoder.decode(new byte[] { });
        public static final String SOAP = ResourceStringDecoder.decode(new byte[] { });
        public static final String ZIP = ResourceStringDecoder.decode(new byte[] { });
    }
    public static final class Image {
        private Image() { }
        public static final String GIF = ResourceStringDecoder.decode(new byte[] { });
        public static final String JPEG = ResourceStringDecoder.decode(new byte[] { });
        public static final String TIFF = ResourceStringDecoder.decode(new byte[] { });
        public static final String PNG = ResourceStringDecoder.decode(new byte[] { });
        public static final String BMP = ResourceStringDecoder.decode(new byte[] { });
        public static final String WMF = ResourceStringDecoder.decode(new byte[] { });
    }
    public static final class Text {
        private Text() { }
        public static final String HTML = ResourceStringDecoder.decode(new byte[] { });
        public static final String PLAIN = ResourceStringDecoder.decode(new byte[] { });
        public static final String RICH_TEXT = ResourceStringDecoder.decode(new byte[] { });
        public static final String XML = ResourceStringDecoder.decode(new byte[] { });
    }
    
    /**
     * A null or empty name maps to Application.OCTET without any lookup.
     */
    public static String parseName(String name)  {
    	if(StringHelper.isNullOrEmpty(name))
    		return com.aspose.email.MediaTypeNames.Application.OCTET;
    	
        String string3 = StringHelper.trim(name);
        // A name with no dot yields a single element, so the whole trimmed name is treated as the
        // extension; for "a.b.c" only "c" is looked up.
        String[] substring = StringHelper.split(string3, '.');
        String ext = substring[substring.length - 1];
        // The lookup is case-insensitive because the extension is lowercased first; an index
        // outside 0 to 16 reaches the default branch.
        switch(typeIndex.indexOf(StringHelper.toLowerInvariant(ext)))
        {
            case 0:
                return com.aspose.email.MediaTypeNames.Image.GIF;
            case 1:
                return com.aspose.email.MediaTypeNames.Image.BMP;
            // Two typeIndex entries, at positions 2 and 3, both map to JPEG.
            case 2:
            case 3:
                return com.aspose.email.MediaTypeNames.Image.JPEG;
            case 4:
                return com.aspose.email.MediaTypeNames.Image.PNG;
            case 5:
                return com.aspose.email.MediaTypeNames.Image.TIFF;
            case 6:
                return com.aspose.email.MediaTypeNames.Image.WMF;
            case 7:
                return com.aspose.email.MediaTypeNames.Application.PDF;
            case 8:
                return com.aspose.email.MediaTypeNames.Application.RTF;
            case 9:
                return com.aspose.email.MediaTypeNames.Application.SOAP;
            case 10:
                return com.aspose.email.MediaTypeNames.Application.ZIP;
            // Entries 11 and 12 share HTML, and entries 13 to 15 share PLAIN.
            case 11:
            case 12:
                return com.aspose.email.MediaTypeNames.Text.HTML;
            case 13:
            case 14:
            case 15:
                return com.aspose.email.MediaTypeNames.Text.PLAIN;
            case 16:
                return com.aspose.email.MediaTypeNames.Text.XML;
            default:
                break;
        }
        
        return com.aspose.email.MediaTypeNames.Application.OCTET;
    }
    
    /**
     * There are seventeen entries, and each entry's position is the case number that parseName
     * switches on, so inserting or reordering an entry shifts every type after it.
     */
    private static final CharsetMap typeIndex = new CharsetMap(
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }), 
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }), 
            ResourceStringDecoder.decode(new byte[] { }), 
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }), 
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { }),
            ResourceStringDecoder.decode(new byte[] { })
    );
}
