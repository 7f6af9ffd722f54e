package com.aspose.email;

/**
 Provides values that specify the format of image data.
*/
public final class MapiContactPhotoImageFormat extends com.aspose.email.system.Enum
{
    /**
     Format is undefined.
    */
    public static final int Undefined = -1;

    /**
     Joint Photographic Experts Group (JPEG) image format.
    */
    public static final int Jpeg = 0;

    /**
     Graphics Interchange Format (GIF) image format.
    */
    public static final int Gif = 1;

    /**
     Windows Metafile Format (WMF) image format.
    */
    public static final int Wmf = 2;

    /**
     Bitmap (BMP) image format.
    */
    public static final int Bmp = 3;

    /**
     The tagged image file format (TIFF), which stores raster images in a flexible format.
    */
    public static final int Tiff = 4;

    private MapiContactPhotoImageFormat()
    {
    };

    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiContactPhotoImageFormat.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), -1l);
                    
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0l);
                    
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 1l);
                    
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 2l);
                    
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 3l);
                    
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 4l);
                    
            }
        });
    }

}
