package com.aspose.email;

/** 
 <p>Represents file format type.</p>
*/
public final class FileFormatType extends com.aspose.email.system.Enum
{
    /** 
     <p>Format type is unknown.</p>
 
    */
    public static final int Unknown = 0;

    /** 
     <p>Microsoft Outlook Message File.</p>
*/
    public static final int Msg = 1;

    /** 
     <p>Mail message format.</p>
*/
    public static final int Eml = 2;

    /** 
     <p>Apple mail message file format.</p>
*/
    public static final int Emlx = 3;

    /** 
     <p>iCalendar file format.</p>
*/
    public static final int Ics = 4;

    /** 
     <p>vCard file format.</p>
*/
    public static final int Vcf = 5;

    /** 
     <p>Offline Storage Table.</p>
*/
    public static final int Ost = 6;

    /** 
     <p>Personal Storage Table.</p>
*/
    public static final int Pst = 7;

    /** 
     <p>Microsoft Outlook winmail.dat format.</p>
*/
    public static final int Tnef = 8;

    /** 
     <p>Berkley mailbox format.</p>
*/
    public static final int Mbox = 9;

    /** 
     <p>Microsoft Outlook Template File.</p>
*/
    public static final int Oft = 10;

    static
    {
        register(new SimpleEnum(FileFormatType.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 5L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 6L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 7L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 8L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 9L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 10L);
            }
        });

    }

    private FileFormatType()
    {
    }
}
