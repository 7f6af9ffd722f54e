package com.aspose.email;

// Type Int32 specifies the data type of a Property instance.
public final class PropertyDataType extends com.aspose.email.system.Enum {
    /**
     Indicates that the property data type is unspecified.
     */
    public final static int Unspecified = 0x0000;

    /**
     Indicates that the property data type is Null.
     */
    public final static int Null = 0x0001;

    /**
     Indicates that the property data type is int16.
     */
    public final static int Integer16 = 0x0002;

    /**
     Indicates that the property data type is Integer32.
     */
    public final static int Integer32 = 0x0003;

    /**
     Indicates that the property data type is Floating point value with 32-bit precision.
     */
    public final static int Floating32 = 0x0004;

    /**
     Indicates that the property data type is a floating point value with 64-bit precision.
     */
    public final static int Floating64 = 0x0005;

    /**
     Indicates that the property data type is a currency.
     */
    public final static int Currency = 0x0006;

    /**
     Indicates that the property data type is an application time.
     */
    public final static int FloatingTime = 0x0007;

    /**
     Indicates that the property data type is a 32-bit error value.
     */
    public final static int ErrorCode = 0x000a;

    /**
     Indicates that the property data type is a boolean value.
     */
    public final static int Boolean = 0x000b;

    /**
     Indicates that the property data type is an 64-bit value.
     */
    public final static int Integer64 = 0x0014;

    /**
     Indicates that the property data type is a string value.
     */
    public final static int String = 0x001f;

    /**
     Indicates that the property data type is a string value in the 8-bit character set.
     */
    public final static int String8 = 0x001e;

    /**
     Indicates that the property data type is a filetime value.
     */
    public final static int Time = 0x0040;

    /**
     Indicates that the property data type is a GUID value.
     */
    public final static int Guid = 0x0048;

    /**
     A type of binary value that represents a database GUID (REPLID) and a global counter value (GLOBCNT) that together can refer to a unique object in a mailbox.
     */
    public final static int ServerId = 0x00fb;

    /**
     Indicates that the property data type is a restriction.
     */
    public final static int Restriction = 0x00fd;

    /**
     Indicates that the property data type is a rule.
     */
    public final static int RuleAction = 0x00fe;

    /**
     Indicates that the property data type is a binary value.
     */
    public final static int Binary = 0x0102;

    /**
     Indicates that the property data type is a counted array of Int16 values.
     */
    public final static int MultipleInteger16 = 0x1002;

    /**
     Indicates that the property data type is a counted array of Int32 values.
     */
    public final static int MultipleInteger32 = 0x1003;

    /**
     Indicates that the property data type is a counted array of Float values.
     */
    public final static int MultipleFloating32 = 0x1004;

    /**
     Indicates that the property data type is a counted array of Double values.
     */
    public final static int MultipleFloating64 = 0x1005;

    /**
     Indicates that the property data type is a counted array of Currency values.
     */
    public final static int MultipleCurrency = 0x1006;

    /**
     Indicates that the property data type is a counted array of Time values.
     */
    public final static int MultipleFloatingTime = 0x1007;

    /**
     Indicates that the property data type is a counted array of Boolean values.
     */
    public final static int MultipleBoolean = 0x100b;

    /**
     Indicates that the property data type is a counted array of Long values.
     */
    public final static int MultipleInteger64 = 0x1014;

    /**
     Indicates that the property data type is a counted array of String values.
     */
    public final static int MultipleString = 0x101f;

    /**
     Indicates that the property data type is a counted array of String8 values.
     */
    public final static int MultipleString8 = 0x101e;

    /**
     Indicates that the property data type is a counted array of DateTime values.
     */
    public final static int MultipleTime = 0x1040;

    /**
     Indicates that the property data type is a counted array of guids.
     */
    public final static int MultipleGuid = 0x1048;

    /**
     Indicates that the property data type is an array of binary values.
     */
    public final static int MultipleBinary = 0x1102;

    /**
     Indicates that the property data type is an object.
     */
    public final static int Object = 0x000d;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(PropertyDataType.class, Integer.class) {
            {

                addConstant(ResourceStringDecoder.decode(new byte[]{}), Unspecified);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Null);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Integer16);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Integer32);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Floating32);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Floating64);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Currency);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), FloatingTime);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), ErrorCode);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Boolean);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Integer64);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), String);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), String8);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Time);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Guid);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), ServerId);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Restriction);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), RuleAction);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Binary);

                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleInteger16);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleInteger32);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleFloating32);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleFloating64);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleCurrency);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleFloatingTime);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleBoolean);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleInteger64);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleString);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleString8);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleTime);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleGuid);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), MultipleBinary);
                addConstant(ResourceStringDecoder.decode(new byte[]{}), Object);
            }
        });
    }

    private PropertyDataType() {}
}
