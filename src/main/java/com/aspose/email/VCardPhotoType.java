/*
 * Lists the image formats a VCardPhoto can carry as int constants 0 through 15. It registers them
 * with the Enum framework so other code can test a value with isDefined and turn it into a name
 * with EnumExtensions.toString. VCardPhoto relies on both: a defined value is written by name, and
 * anything else, such as its -1 default, falls back to the raw type text it read.
 */
package com.aspose.email;

/** 
 <p>Enumerates possible photo types</p>
*/
public final class VCardPhotoType extends com.aspose.email.system.Enum
{

	/**
	 * Runs once, when the class is initialized, and pairs each constant's name with its value in
	 * the registry.
	 */
	static
	{

		// The constants are consecutive rather than powers of two, so one photo holds exactly one
		// of them; this is registered as a SimpleEnum, not the FlaggedEnum that VCardTelephoneType
		// uses for combinable values.
		register(new SimpleEnum(VCardPhotoType.class, Integer.class)

		{
			{
                // Constants are added in value order, one per constant, each value widened to long
                // for registration.
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.GIF);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.CGM);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.WMF);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.BMP);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.MET);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.PMB);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.DIB);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.PICT);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.TIFF);
                addConstant("", (long)VCardPhotoType.PS);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.PDF);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.JPEG);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.MPEG);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.MPEG2);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.AVI);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardPhotoType.QTIME);
            }
		}
		); }


	/** 
     <p>GIF</p>
    */
	public static final int GIF = 0;
	/** 
     <p>CGM</p>
    */
	public static final int CGM = 1;
	/** 
     <p>WMF</p>
    */
	public static final int WMF = 2;
	/** 
     <p>BMP</p>
    */
	public static final int BMP = 3;
	/** 
     <p>MET</p>
    */
	public static final int MET = 4;
	/** 
     <p>PMB</p>
    */
	public static final int PMB = 5;
	/** 
     <p>DIB</p>
    */
	public static final int DIB = 6;
	/** 
     <p>PICT</p>
    */
	public static final int PICT = 7;
	/** 
     <p>TIFF</p>
    */
	public static final int TIFF = 8;
	/** 
     <p>PS</p>
    */
	public static final int PS = 9;
	/** 
     <p>PDF</p>
    */
	public static final int PDF = 10;
	/** 
     <p>JPEG</p>
    */
	public static final int JPEG = 11;
	/** 
     <p>MPEG</p>
    */
	public static final int MPEG = 12;
	/** 
     <p>MPEG2</p>
    */
	public static final int MPEG2 = 13;
	/** 
     <p>AVI</p>
    */
	public static final int AVI = 14;
	/** 
     <p>QTIME</p>
    */
	public static final int QTIME = 15;
}
