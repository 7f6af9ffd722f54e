package com.aspose.email;

/** 
 <p>VCard sound type</p>
*/
public final class VCardSoundType extends com.aspose.email.system.Enum
{

	static
	{

		register(new SimpleEnum(VCardSoundType.class, Integer.class)

		{
			{
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardSoundType.BASIC);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardSoundType.WAVE);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardSoundType.PCM);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardSoundType.AIFF);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardSoundType.MPEG);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardSoundType.MP4);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardSoundType.OGG);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), (long)VCardSoundType.WMA);
            }
		}
		); }


	/** 
     <p> Uncompressed, 8-bit, mono PCM μ-law</p>
    */
	public static final int BASIC = 0;
	/** 
     <p>PCM waveform format without compression</p>
    */
	public static final int WAVE = 1;
	/** 
     <p>Uncompressed Pulse Code Modulated data</p>
    */
	public static final int PCM = 2;
	/** 
     <p>The AIFF file extension indicates an audio file in the Audio Interchange File Format</p>
    */
	public static final int AIFF = 3;
	/** 
     <p>MP3 format</p>
    */
	public static final int MPEG = 4;
	/** 
     <p>MP4 file extension indicates an audio file in the MPEG-4 Audio format</p>
    */
	public static final int MP4 = 5;
	/** 
     <p>Ogg Vorbis is a free software audio codec project</p>
    */
	public static final int OGG = 6;
	/** 
     <p>WMA (Windows Media Audio) is an audio data compression technology developed by Microsoft</p>
    */
	public static final int WMA = 7;
}
