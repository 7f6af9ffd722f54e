package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * Represents MapiContact photo.
*/
public final class MapiContactPhoto extends ContactPhoto
{
    private static final String photoPropertySetId = ResourceStringDecoder.decode(new byte[]{});
    private static final CharsetMap imageFormatKey;

    /**
     * Initializes a new instance of the MapiContactPhoto class.
     * 
     * @param content
     * @param imageFormat
    */
    public MapiContactPhoto(byte[] content, int imageFormat){
        super(content,imageFormat);
    }

    /**
     * Creates an instance of the MapiContactPhoto class from the MapiMessage instance's binary data.
     *
    */
    static MapiContactPhoto fromMessage(MapiMessage message)
    {
        long photoFlagTag = message.getNamedPropertyTag(32789);
        boolean isPhotoNeeded = false;

        if (message.getNamedProperties().containsKey(photoFlagTag))
        {
            isPhotoNeeded = message.getNamedProperties().get_Item(photoFlagTag).getBoolean();
        
            if ((isPhotoNeeded == true))
            {
                for (MapiAttachment att : message.getAttachments())
                {
                    if (att.getProperties().containsKey(MapiPropertyTag.PR_ATTACHMENT_CONTACTPHOTO))
                    {
                        boolean isContactPhoto = att.getProperties().get_Item(MapiPropertyTag.PR_ATTACHMENT_CONTACTPHOTO).getBoolean();

                        if (isContactPhoto == true)
                        {
                            if (ResourceStringDecoder.decode(new byte[]{}).equals(att.getDisplayName()) && ResourceStringDecoder.decode(new byte[]{}).equals(att.getExtension()))
                            {
                                return new MapiContactPhoto(Operators.castToClass(Array.boxing(att.getBinaryData()).deepClone(),byte[].class),  0);
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Creates an instance of the MapiContactPhoto class based on the informed VCardPhoto instance.
     * 
     * @param photo The VCardPhoto instance whose data will be used on the new MapiContactPhoto.
     * @return A new MapiContactPhoto instance based on the informed VCardPhoto instance's data.
    */
    static MapiContactPhoto fromVCardPhoto(VCardPhoto photo)
    {
        if (photo == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
    
        if (photo.getValueLocation() != 0)
        {
            return null;
        }
    
        byte[] data = (byte[])photo.getData().clone();
        int photoImageFormat = photoTypeToFormat(photo.getPhotoType());

        if (photoImageFormat == -1)
        {
            photoImageFormat = MapiPropertyWriter.detectFormatCode(data);
        }

        return new MapiContactPhoto(data, photoImageFormat);
    }

    /**
     * Writes contact photo to informed MapiMessage.
     * 
     * @param targetMessage 
    */
    final void writeToMessage(MapiMessage targetMessage)
    {
        ArgumentChecks.checkNotNull(targetMessage, ResourceStringDecoder.decode(new byte[]{}));
    
        targetMessage.setNamedProperty(11, BitConverter.getBytesInt64(1L), 32789L, new PropertySetId(photoPropertySetId));    
        targetMessage.setProperty(MapiProperty.createMapiPropertyFromLong(MapiPropertyTag.PR_HASATTACH, (long)1));
    
        long attachmentFlag = MapiMessageFlags.MSGFLAG_HASATTACH;       
        long messageFlags = attachmentFlag | targetMessage.getFlags();
        targetMessage.setMessageFlags(messageFlags);

        MapiAttachment attachment = new MapiAttachment(
            ResourceStringDecoder.decode(new byte[]{}),
            (byte[])Array.unboxing((Array)Array.boxing(this.getData()).deepClone()),            
            targetMessage.getAttachments().size(),
            1,
            false,
            targetMessage.codePage);
    
        attachment.setProperty(MapiProperty.createMapiPropertyFromLong(MapiPropertyTag.PR_ATTACHMENT_CONTACTPHOTO, (long)1));
        attachment.setProperty(MapiProperty.createMapiPropertyFromLong(236978179L, (long)(attachment.getPropertySize() + 4)));
    
        targetMessage.getAttachments().addMapiAttachment(attachment);
    }

    /**
     * Writes contact photo to the vCard entry collection.
     * 
     * @param targetVCardItems
    */
    final void writeToVCard(ContactEntryCollection targetVCardItems)
    {
        ArgumentChecks.checkNotNull(targetVCardItems, ResourceStringDecoder.decode(new byte[]{}));

        VCardPhoto photo = new VCardPhoto();
        photo.setPhotoType(formatToPhotoType(this.getPhotoImageFormat()));
        photo.setValueLocation(0);
        photo.setData(((byte[])Array.unboxing((Array)Array.boxing(this.getData()).deepClone())));

        targetVCardItems.addItem(photo.toProperty(ResourceStringDecoder.decode(new byte[]{})));
    }

    /**
     * Converts MIME type to native photo image format
     * 
     * @param mimeType MIME type
     * @return  Image format according to MapiContactPhotoImageFormat enumeration
    */
    static int mimeTypeToFormat(String mimeType)
    {
        if (StringHelper.isNullOrEmpty(mimeType))
        {
            return -1;
        }

        switch (imageFormatKey.lookup(StringHelper.trimLower(mimeType)))
        {
                case 0:  return 3;
                case 1:  return 1;
                case 2:  return 0;
                case 3:  return 4;
                case 4:  return 2;
                default:            
                return -1;
        }
    }

    /**
     * Converts native photo image format to MIME type
     * 
     * @param imageFormat
     * @return MIME type
    */
    static String formatToMimeType(int imageFormat)
    {
        if (imageFormat == -1)
        {
            return MediaTypeNames.Application.OCTET;
        }

        switch (imageFormat)
        {
            case 0: return MediaTypeNames.Image.JPEG;
            case 1: return MediaTypeNames.Image.GIF;
            case 2: return MediaTypeNames.Image.WMF;
            case 3: return MediaTypeNames.Image.BMP;
            case 4: return MediaTypeNames.Image.TIFF;
            default:            
            return MediaTypeNames.Application.OCTET;
        }    
    }

    /**
     * Converts vCard photo type to native photo image format
     * 
     * @param photoType
     * @return Image format according to MapiContactPhotoImageFormat enumeration
    */
    static int photoTypeToFormat(int photoType)
    {
        switch (photoType)
        {
            case 0:  return 1;
            case 2:  return 2;
            case 3:  return 3;
            case 8:  return 4;
            case 11: return 0;
            default:            
            return -1;
        }    
    }

    /**
     * Converts native photo image format to vCard photo type
     * 
     * @param imageFormat
     * @return vCard photo type
    */
    static int formatToPhotoType(int imageFormat)
    {
        switch (imageFormat)
        {
            case 0: return 11;
            case 1: return 0;
            case 2: return 2;
            case 3: return 3;
            case 4: return 8;
            default:            
            throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { EnumExtensions.toString(MapiContactPhotoImageFormat.class, imageFormat) }));
        }    
    }

    static
    {
        imageFormatKey = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));
    }
}
